/*
 * Volley response handler for the KimlikDogrula screen that parses the string reply as JSON, reads
 * its integer durum field and hides the loading animation.
 */
package app.callbacks;

import android.view.View;

import com.allador.app.KimlikDogrula;

import org.json.JSONObject;

import com.android.volley.Response;

public final class IdCardSaveResponseListener implements Response.Listener {
    public final KimlikDogrula verifyScreen;

    @Override
    public final void onResponse(Object response) {
        String resp = (String) response;
        try {
            JSONObject jObj = new JSONObject(resp);
            int value = jObj.getInt("durum");

            // Both branches hide the loading animation, so the value of durum does not change what
            // the user sees.
            if (value == 0) {
                verifyScreen.loadingAnimation.setVisibility(View.GONE);
            } else {
                verifyScreen.loadingAnimation.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // A reply that is not JSON or lacks durum still hides the animation.
            e.printStackTrace();
            verifyScreen.loadingAnimation.setVisibility(View.GONE);
        }
    }

    public IdCardSaveResponseListener(KimlikDogrula verifyScreen) {
        this.verifyScreen = verifyScreen;
    }
}
