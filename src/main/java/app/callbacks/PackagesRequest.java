/*
 * Volley POST request that fetches the market packages for the Market screen, sending the stored
 * member id, a fixed type and the app id; the reply goes to the listeners passed in.
 */
package app.callbacks;

import com.allador.app.Market;
import com.allador.app.R;

import java.util.HashMap;
import java.util.Map;

public final class PackagesRequest extends com.android.volley.toolbox.StringRequest {
    public final Market marketActivity;

    @Override
    public final Map<String, String> getParams() {
        final HashMap<String, String> hashMap = new HashMap<>();
        // Member id falls back to 0 when none is stored.
        hashMap.put("uyeId", String.valueOf(this.marketActivity.prefs.getInt("uyeId", 0)));
        // The type is always sent as "2".
        hashMap.put("tur", "2");
        hashMap.put("app_id", marketActivity.getString(R.string.app_id));
        hashMap.put("Content-Type", "application/json; charset=utf-8");
        return hashMap;
    }

    public PackagesRequest(final Market marketActivity, final com.android.volley.Response.Listener responseListener, final com.android.volley.Response.ErrorListener errorListener) {
        super(com.android.volley.Request.Method.POST, "http://app-backend.example/api.php?param=Paketler", responseListener, errorListener);
        this.marketActivity = marketActivity;
    }
}
