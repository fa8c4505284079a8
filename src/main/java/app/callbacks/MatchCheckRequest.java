/*
 * Volley POST request that asks the backend for a match for the Eslesme screen's user. It sends
 * the stored member id, gender code, country code and app id, and the reply goes to the listeners
 * passed in (see MatchResponseListener).
 */
package app.callbacks;

import com.allador.app.Eslesme;
import com.allador.app.R;

import java.util.HashMap;
import java.util.Map;

public final class MatchCheckRequest extends com.android.volley.toolbox.StringRequest {
    public final Eslesme matchActivity;

    @Override
    public final Map<String, String> getParams() {
        final HashMap<String, String> hashMap = new HashMap<>();
        // Member id falls back to 0 when none is stored; gender and country come from the screen's
        // fields at send time.
        hashMap.put("uyeId", String.valueOf(this.matchActivity.preferences.getInt("uyeId", 0)));
        hashMap.put("cinsiyet", String.valueOf(this.matchActivity.genderCode));
        hashMap.put("ulke", this.matchActivity.countryCode);
        hashMap.put("app_id", this.matchActivity.getString(R.string.app_id));
        hashMap.put("Content-Type", "application/json; charset=utf-8");
        return hashMap;
    }

    public MatchCheckRequest(final Eslesme matchActivity, final com.android.volley.Response.Listener responseListener, final com.android.volley.Response.ErrorListener errorListener) {
        super(com.android.volley.Request.Method.POST, "http://app-backend.example/api.php?param=EslesmeKontrol", responseListener, errorListener);
        this.matchActivity = matchActivity;
    }
}
