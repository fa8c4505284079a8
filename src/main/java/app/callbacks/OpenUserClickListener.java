/*
 * Opens a member's detail screen when a row's view is tapped, passing the member id read from the
 * row's JSON under the key "userid" as the "uyeid" extra and launching from the host's siralama
 * context.
 */
package app.callbacks;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.allador.app.SiralamaListHandler;
import com.allador.app.UyeDetay;

import org.json.JSONException;
import org.json.JSONObject;

public final class OpenUserClickListener implements View.OnClickListener {
    public final SiralamaListHandler host;
    public final JSONObject userJson;

    public OpenUserClickListener(SiralamaListHandler host, JSONObject userJson) {
        this.host = host;
        this.userJson = userJson;
    }

    @Override
    public final void onClick(View v) {
        Bundle bundle = new Bundle();
        try {
            bundle.putString("uyeid", userJson.getString("userid"));
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        Intent intent = new Intent(host.siralama, UyeDetay.class);
        intent.putExtras(bundle);
        host.siralama.startActivity(intent);
    }
}
