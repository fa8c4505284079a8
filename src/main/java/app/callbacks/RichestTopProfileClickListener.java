/*
 * Click handler for a ranking entry that opens UyeDetay from the host's ranking screen for the
 * member whose userid is in the given JSON profile.
 */
package app.callbacks;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.allador.app.RankingResponseListener;
import com.allador.app.UyeDetay;

import org.json.JSONException;
import org.json.JSONObject;

public final class RichestTopProfileClickListener implements View.OnClickListener {
    public final RankingResponseListener host;
    public final JSONObject profile;

    @Override
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        try {
            // If userid is missing, the error is only printed and UyeDetay still opens with no
            // uyeid extra.
            bundle.putString("uyeid", profile.getString("userid"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(host.ranking, UyeDetay.class);
        intent.putExtras(bundle);
        host.ranking.startActivity(intent);
    }

    public RichestTopProfileClickListener(RankingResponseListener host, JSONObject profile) {
        this.host = host;
        this.profile = profile;
    }
}
