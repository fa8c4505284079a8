/*
 * Posts a boost purchase for the signed-in member: the request is sent with POST, and its form
 * body carries the member id that ProfileFragment keeps in ayarlar2.
 */
package app.callbacks;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class BoostPurchaseRequest extends StringRequest {
    public final ProfileFragment owner;

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();

        // This is read when Volley builds the body, so the id stored at send time is the one used.
        // A missing key sends "0".
        params.put("uyeId", String.valueOf(owner.ayarlar2.getInt("uyeId", 0)));
        params.put("Content-Type", "application/json; charset=utf-8");

        return params;
    }

    public BoostPurchaseRequest(ProfileFragment owner, Response.Listener responseListener, Response.ErrorListener errorListener) {
        super(
                1,
                "http://api.example/api.php?param=BoostAl",
                responseListener,
                errorListener
        );

        this.owner = owner;
    }
}
