/*
 * Volley POST request that sends a like from the logged-in member to the member shown on UyeDetay.
 * Unlike the ranking request it takes no target argument: getParams reads profile.guestId when
 * Volley builds the body, so guestId must be set before the request runs.
 */
package app.callbacks;

import com.allador.app.UyeDetay;

import java.util.HashMap;
import java.util.Map;

public final class UyeDetayLikeRequest extends com.android.volley.toolbox.StringRequest {
    public final UyeDetay profile;

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        // When no "uyeId" preference is saved, the value sent is "0".
        params.put("uyeId", String.valueOf(profile.prefs.getInt("uyeId", 0)));
        params.put("toid", profile.guestId);
        params.put("Content-Type", "application/json; charset=utf-8");
        return params;
    }

    public UyeDetayLikeRequest(UyeDetay detay, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
        super(com.android.volley.Request.Method.POST, "https://backend.example/api.php?param=BegeniAt", listener, errorListener);
        this.profile = detay;
    }
}
