/*
 * Reacts to the server's answer after an image is sent in Mesaj. Durum 0 makes chargeBox visible
 * and plays showAnimation on chargePopup. Any other code, or a body that isn't JSON, leaves the
 * screen unchanged.
 */
package app.callbacks;

import android.view.View;
import com.allador.app.Mesaj;

import org.json.JSONObject;

public final class SendImageResponseListener implements com.android.volley.Response.Listener {
    public final Mesaj activity;

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        try {
            if (new JSONObject(str).getInt("durum") == 0) {
                this.activity.chargeBox.setVisibility(View.VISIBLE);
                this.activity.chargePopup.startAnimation(this.activity.showAnimation);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public SendImageResponseListener(Mesaj activity) {
        this.activity = activity;
    }
}
