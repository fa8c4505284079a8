/*
 * Opens the member detail screen for one ranking-list entry and passes the entry's "userid" JSON
 * field under the "uyeid" key.
 */
package app.callbacks;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.allador.app.SiralamaListHandler;
import com.allador.app.UyeDetay;

import org.json.JSONException;
import org.json.JSONObject;

public final class OpenUserDetailClick implements View.OnClickListener {
    public OpenUserDetailClick(SiralamaListHandler siralamaListHandler, JSONObject user) {
        adapter = siralamaListHandler;
        userJson = user;
    }

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        try {
            bundle.putString("uyeid", userJson.getString("userid"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(adapter.siralama, UyeDetay.class);
        intent.putExtras(bundle);
        adapter.siralama.startActivity(intent);
    }
    public final SiralamaListHandler adapter;
    public final JSONObject userJson;
}
