/*
 * A Volley POST (method 1) to the VipAl API that sends the stored uyeId as a form parameter, read
 * from the preferences that Vip supplies.
 */
package app.callbacks;

import com.allador.app.Vip;

import java.util.HashMap;
import java.util.Map;

public final class VipRequest extends com.android.volley.toolbox.StringRequest {
    public final Vip vip;

    public VipRequest(Vip vip, com.android.volley.Response.Listener response, com.android.volley.Response.ErrorListener error) {
        super(1,
                "http://backend.example/api.php?param=VipAl",
                response,
                error);
        this.vip = vip;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();

        // When no uyeId preference is stored, "0" is sent.
        params.put("uyeId", String.valueOf(vip.prefs.getInt("uyeId", 0)));
        params.put("Content-Type", "application/json; charset=utf-8");
        return params;
    }
}
