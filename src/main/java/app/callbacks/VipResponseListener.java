/*
 * Handles a VIP purchase reply given as a JSON string. "durum" 0 shows the activity's modal with
 * its show animation. "durum" 1 finishes and restarts the activity with its own intent to reload
 * it. Other values, and parse errors, which are only logged, change nothing.
 */
package app.callbacks;

import android.view.View;

import com.allador.app.Vip;

import org.json.JSONObject;

public final class VipResponseListener implements com.android.volley.Response.Listener {
    public final Vip activity;

    public VipResponseListener(Vip activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        // The cast assumes a string request, since the body is parsed here instead of by Volley.
        String body = (String) response;
        try {
            JSONObject jsonObject = new JSONObject(body);
            int result = jsonObject.getInt("durum");
            if (result == 0) {
                activity.modalContent.setVisibility(View.VISIBLE);
                activity.modalPopup.startAnimation(activity.showAnimation);
            } else if (result == 1) {
                activity.finish();
                activity.startActivity(activity.getIntent());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
