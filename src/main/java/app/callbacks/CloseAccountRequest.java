/*
 * Volley POST request that closes the signed-in account, identified by the uyeId stored in the
 * Ayarlar screen's preferences; the reply goes to the listeners passed in.
 */
package app.callbacks;

import com.allador.app.Ayarlar;

import java.util.HashMap;
import java.util.Map;

public final class CloseAccountRequest extends com.android.volley.toolbox.StringRequest {
    public final Ayarlar settings;

    @Override
    public final Map<String, String> getParams() {
        final HashMap<String, String> hashMap = new HashMap<>();
        // Falls back to 0 when no uyeId is stored.
        hashMap.put("uyeId", String.valueOf(this.settings.prefs.getInt("uyeId", 0)));
        hashMap.put("Content-Type", "application/json; charset=utf-8");
        return hashMap;
    }

    public CloseAccountRequest(final Ayarlar settings, final com.android.volley.Response.Listener responseListener, final com.android.volley.Response.ErrorListener errorListener) {
        super(com.android.volley.Request.Method.POST, "http://app-backend.example/api.php?param=HesapKapat", responseListener, errorListener);
        this.settings = settings;
    }
}
