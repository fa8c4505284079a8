/*
 * Sends a POST with a notification setting for the current member from the Ayarlar screen. The
 * form body carries the stored member id and the status string given at construction.
 */
package app.callbacks;

import com.allador.app.Ayarlar;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class NotificationRequest extends StringRequest {

    public final Ayarlar settings;
    public final String status;


    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();

        // A missing uyeId sends "0". The id is read when Volley builds the body, so it reflects
        // the preferences at send time.
        params.put("uyeId", String.valueOf(settings.prefs.getInt("uyeId", 0)));
        params.put("durum", status);

        params.put("Content-Type", "application/json; charset=utf-8");

        return params;
    }

    public NotificationRequest(
            Ayarlar settings,
            Response.Listener responseListener,
            Response.ErrorListener errorListener,
            String status
    ) {
        super(
                com.android.volley.Request.Method.POST,
                "http://api.example/api.php?param=Bildirim",
                responseListener,
                errorListener
        );

        this.settings = settings;
        this.status = status;
    }
}
