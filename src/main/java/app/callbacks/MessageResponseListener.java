package app.callbacks;

import com.allador.app.Mesaj;

import org.json.JSONObject;

public final class MessageResponseListener implements com.android.volley.Response.Listener {
    public final Mesaj activity;

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        try {
            // A durum of 0 opens the charge box with the show animation; other values and parse
            // errors leave the screen unchanged.
            if (new JSONObject(str).getInt("durum") == 0) {
                this.activity.chargeBox.setVisibility(0);
                this.activity.chargePopup.startAnimation(this.activity.showAnimation);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public MessageResponseListener(Mesaj activity) {
        this.activity = activity;
    }
}
