package app.callbacks;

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
        // The cast sits outside the try, so a response that is not a JSONObject throws to the
        // caller instead of being printed.
        JSONObject response = (JSONObject) obj;
        try {
            try {
                JSONArray members = response.getJSONArray("uye");
                // Each member overwrites the same views, so the last entry wins; an empty array
                // leaves the screen unchanged.
                for (int i = 0; i < members.length(); i++) {
                    JSONObject member = members.getJSONObject(i);
                    this.vipActivity.goldTitle.setText(member.getString("vip_miktari"));
                    // 0 is View.VISIBLE and 8 is View.GONE, so exactly one button shows.
                    if (member.getString("vip").equals("1")) {
                        this.vipActivity.activeVipButton.setVisibility(0);
                        this.vipActivity.vipButton.setVisibility(8);
                    } else {
                        this.vipActivity.vipButton.setVisibility(0);
                        this.vipActivity.activeVipButton.setVisibility(8);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } finally {
        }
    }
    public final Vip vipActivity;
}
