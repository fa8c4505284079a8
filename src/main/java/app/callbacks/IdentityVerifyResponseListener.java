package app.callbacks;

import android.view.View;

import com.allador.app.KimlikDogrula;

import org.json.JSONObject;

import x2.q_2.b_2;

public final class IdentityVerifyResponseListener implements b_2 {
    public final KimlikDogrula verifyScreen;

    @Override
    public final void a(Object response) {
        String resp = (String) response;
        try {
            JSONObject jObj = new JSONObject(resp);
            int value = jObj.getInt("durum");

            if (value == 0) {
                verifyScreen.progressView.setVisibility(View.GONE);
            } else {
                verifyScreen.progressView.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            verifyScreen.progressView.setVisibility(View.GONE);
        }
    }

    public IdentityVerifyResponseListener(KimlikDogrula verifyScreen) {
        this.verifyScreen = verifyScreen;
    }
}
