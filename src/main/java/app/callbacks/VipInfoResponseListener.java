/*
 * Fills the title and description of a SilverVipFragment from the ayar array in the JSON reply.
 * The boost value is formatted into v2_desc, and the minimum ratio plus the min and max
 * percentages into v3_desc.
 */
package app.callbacks;

import com.allador.app.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class VipInfoResponseListener implements com.android.volley.Response.Listener {
    public final SilverVipFragment screen;

    @Override
    public final void onResponse(Object result) {

        // The cast means this listener expects a JSONObject reply, such as one from a
        // JsonObjectRequest.
        JSONObject response = (JSONObject) result;

        // A missing key, or an ayar value that is not an array, ends parsing with a logged stack
        // trace and leaves the views as they were.
        try {
            JSONArray settings = (response).getJSONArray("ayar");

            // Each entry overwrites both texts, so with several entries the last one shows; an
            // empty array leaves both texts unchanged.
            for (int index = 0; index < settings.length(); ++index) {
                JSONObject data = settings.getJSONObject(index);
                String text1 = screen.getString(R.string.v3_desc,
                        data.getString("vip_min_oran"),
                        data.getString("vip_min_yuzde") + "%",
                        data.getString("vip_max_yuzde") + "%");
                String text2 = screen.getString(R.string.v2_desc,
                        data.getString("boost"));

                screen.title.setText(text2);
                screen.description.setText(text1);

            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    public VipInfoResponseListener(SilverVipFragment fragment) {
        this.screen = fragment;
    }
}
