package app.callbacks;

import com.allador.app.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class VipInfoResponseListener implements x2.q_2.b_2 {
    public final SilverVipFragment screen;

    @Override
    public final void a(Object result) {

        JSONObject response = (JSONObject) result;

        try {
            JSONArray settings = (response).getJSONArray("ayar");

            for (int index = 0; index < settings.length(); ++index) {
                JSONObject data = settings.getJSONObject(index);
                String text1 = screen.getString(R.string.v3_desc,
                        data.getString("vip_min_oran"),
                        data.getString("vip_min_yuzde") + "%",
                        data.getString("vip_max_yuzde") + "%");
                String text2 = screen.getString(R.string.v2_desc,
                        data.getString("boost"));

                screen.titleText.setText(text2);
                screen.subtitleText.setText(text1);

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
