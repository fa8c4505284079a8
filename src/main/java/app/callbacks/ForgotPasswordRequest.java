/*
 * Volley POST that sends the e-mail typed on a SifremiUnuttum screen, together with the stored
 * member id, to the password-sending endpoint. The caller supplies both listeners and must add the
 * request to a queue.
 */
package app.callbacks;

import com.allador.app.SifremiUnuttum;

import java.util.HashMap;
import java.util.Map;

public final class ForgotPasswordRequest extends com.android.volley.toolbox.StringRequest {
    public final SifremiUnuttum screen;

    @Override
    public final Map<String, String> getParams() {
        // Volley calls this when it builds the body, so the e-mail field is read at send time
        // rather than at construction.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mail", screen.emailField.getText().toString());
        // Falls back to 0 when no uyeId is saved in preferences.
        params.put("uyeId", String.valueOf(screen.prefs.getInt("uyeId", 0)));
        params.put("Content-Type", "application/json; charset=utf-8");
        return params;
    }

    public ForgotPasswordRequest(SifremiUnuttum unuttum, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
        super(com.android.volley.Request.Method.POST, "http://backend.example/api.php?param=SifreGonder", listener, errorListener);
        this.screen = unuttum;
    }
}
