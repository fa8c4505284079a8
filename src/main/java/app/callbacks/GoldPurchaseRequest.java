/*
 * Reports a completed store purchase to the server with POST. The form body combines values read
 * from Market when the request is sent (the member id and pendingLanguage) with the app id
 * resource. It also carries the signature and purchase JSON, which are fixed when the request is
 * built.
 */
package app.callbacks;

import com.allador.app.Market;
import com.allador.app.R;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class GoldPurchaseRequest extends StringRequest {
    public final Market market;
    public final String signature;
    public final String purchaseJson;

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();

        // Market fields are read when Volley assembles the body, not at construction. For that
        // reason, MarketPurchaseListener clearing pendingLanguage later does not change a body
        // that has already been built. A missing uyeId sends "0".
        params.put("uyeId", String.valueOf(market.prefs.getInt("uyeId", 0)));
        params.put("googleid", market.pendingLanguage);
        params.put("app_id", market.getString(R.string.app_id));
        params.put("signature", signature);
        params.put("json", purchaseJson);

        params.put("Content-Type", "application/json; charset=utf-8");

        return params;
    }

    public GoldPurchaseRequest(
            Market market,
            Response.Listener responseListener,
            Response.ErrorListener errorListener,
            String signature,
            String purchaseJson
    ) {
        super(
                1,
                "http://api.example/api.php?param=AltinAl",
                responseListener,
                errorListener
        );

        this.market = market;
        this.signature = signature;
        this.purchaseJson = purchaseJson;
    }
}
