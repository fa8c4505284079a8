package app.callbacks;

import com.allador.app.Market;
import com.allador.app.R;

import java.util.HashMap;
import java.util.Map;

import x2.q_2.a_2;
import x2.q_2.b_2;
import y2.k_2;

public final class GoldPurchaseRequest extends k_2 {
    public final Market market;
    public final String signature;
    public final String purchaseJson;

    @Override
    public final Map<String, String> j() {
        Map<String, String> params = new HashMap<String, String>();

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
            b_2 responseListener,
            a_2 errorListener,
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
