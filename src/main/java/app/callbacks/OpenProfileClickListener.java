/*
 * On a click, opens UyeDetay for this row's user, passing the JSON "userid" value under the Bundle
 * key "uyeid", and starts it from the siralama activity held by the SiralamaListHandler.
 */
package app.callbacks;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.allador.app.SiralamaListHandler;
import com.allador.app.UyeDetay;

import org.json.JSONException;
import org.json.JSONObject;

public final class OpenProfileClickListener implements View.OnClickListener {
    public final SiralamaListHandler context;
    public final JSONObject userJson;

    public OpenProfileClickListener(SiralamaListHandler context, JSONObject userJson) {
        this.context = context;
        this.userJson = userJson;
    }

    @Override
    public final void onClick(View v) {
        Bundle b = new Bundle();
        try {
            b.putString("uyeid", userJson.getString("userid"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Intent i = new Intent(context.siralama, UyeDetay.class);
        i.putExtras(b);
        context.siralama.startActivity(i);
    }
}
