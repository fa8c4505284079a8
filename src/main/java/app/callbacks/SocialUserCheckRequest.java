/*
 * Volley POST that checks a social-login e-mail with the backend. It also sends the device id, the
 * OneSignal user id and the app id string from resources.
 */
package app.callbacks;

import com.allador.app.R;
import com.allador.app.VideoGiris;

import java.util.HashMap;
import java.util.Map;

public final class SocialUserCheckRequest extends com.android.volley.toolbox.StringRequest {
    public final VideoGiris activity;
    /**
     * Passed in by the caller rather than read from the screen, so it stays fixed for this
     * request.
     */
    public final String mail;

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mail", this.mail);
        // androidId and oneSignalUserId are read from VideoGiris when Volley builds the body, so
        // they must be set before the request is sent.
        params.put("device_id", this.activity.androidId);
        params.put("onesignal", this.activity.oneSignalUserId);
        params.put("app_id", this.activity.getString(R.string.app_id));
        params.put("Content-Type", "application/json; charset=utf-8");
        return params;
    }

    public SocialUserCheckRequest(VideoGiris giris, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener, String mail) {
        super(com.android.volley.Request.Method.POST, "https://backend.example/api.php?param=SosyalUyeKontrol", listener, errorListener);
        this.activity = giris;
        this.mail = mail;
    }
}
