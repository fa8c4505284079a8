/*
 * POST request that sends the stored member id and mail of the KimlikDogrula screen, plus the name
 * and phone typed into its fields, as form parameters.
 */
package app.callbacks;

import com.allador.app.KimlikDogrula;

import java.util.HashMap;
import java.util.Map;

public final class IdentityVerifyRequest extends com.android.volley.toolbox.StringRequest {
    public final KimlikDogrula owner;

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        // A missing uyeId falls back to 0.
        params.put("uyeId", String.valueOf(owner.prefs.getInt("uyeId", 0)));
        params.put("mail", owner.prefs.getString("mail", (String) null));
        params.put("isim", owner.nameField.getText().toString());
        params.put("telefon", owner.phoneField.getText().toString());
        // Content-Type is sent here as an ordinary form field, not as an HTTP header.
        params.put("Content-Type", "application/json; charset=utf-8");
        return params;
    }

    public IdentityVerifyRequest(KimlikDogrula dogrula, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
        super(com.android.volley.Request.Method.POST, "https://backend.example/api.php?param=Dogrula", listener, errorListener);
        this.owner = dogrula;
    }
}
