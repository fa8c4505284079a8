/*
 * Fills the VIP screen from a JSON reply. Each entry of the "uye" array sets the gold label, and
 * its "vip" flag decides which VIP button shows.
 */
package app.callbacks;

import android.view.View;
import com.allador.app.Vip;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class VipCountListener implements com.android.volley.Response.Listener {
    public VipCountListener(Vip vipActivity) {
        this.vipActivity = vipActivity;
    }

    @Override
    public final void onResponse(Object obj) {
        JSONObject response = (JSONObject) obj;
        try {
            try {
                JSONArray members = response.getJSONArray("uye");
                // Every entry overwrites the same views, so with several members the last one
                // decides what stays visible; an empty array leaves the screen unchanged.
                for (int i = 0; i < members.length(); i++) {
                    JSONObject member = members.getJSONObject(i);
                    this.vipActivity.goldTitle.setText(member.getString("vip_miktari"));
                    // Exactly one of the two buttons shows.
                    if (member.getString("vip").equals("1")) {
                        this.vipActivity.activeVipButton.setVisibility(View.VISIBLE);
                        this.vipActivity.vipButton.setVisibility(View.GONE);
                    } else {
                        this.vipActivity.vipButton.setVisibility(View.VISIBLE);
                        this.vipActivity.activeVipButton.setVisibility(View.GONE);
                    }
                }
            } catch (JSONException e) {
                // A missing key stops the loop at that entry and leaves in place the views set by
                // earlier entries.
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
        }
    }
    public final Vip vipActivity;
}
