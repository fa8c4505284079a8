package app.callbacks;

import java.util.HashMap;
import java.util.Map;

import x2.q_2.a_2;
import x2.q_2.b_2;
import y2.k_2;

public final class BoostPurchaseRequest extends k_2 {
    public final ProfileFragment owner;

    @Override
    public final Map<String, String> j() {
        Map<String, String> params = new HashMap<String, String>();

        params.put("uyeId", String.valueOf(owner.prefs.getInt("uyeId", 0)));
        params.put("Content-Type", "application/json; charset=utf-8");

        return params;
    }

    public BoostPurchaseRequest(ProfileFragment owner, b_2 responseListener, a_2 errorListener) {
        super(
                1,
                "http://api.example/api.php?param=BoostAl",
                responseListener,
                errorListener
        );

        this.owner = owner;
    }
}
