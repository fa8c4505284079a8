package app.callbacks;

import com.allador.app.Vip;

import java.util.HashMap;
import java.util.Map;

public final class VipRequest extends y2.k_2 {
    public final Vip vip;

    public VipRequest(Vip vip, x2.q_2.b_2 response, x2.q_2.a_2 error) {
        super(1,
                "http://backend.example/api.php?param=VipAl",
                response,
                error);
        this.vip = vip;
    }

    @Override
    public final Map<String, String> j() {
        HashMap<String, String> params = new HashMap<>();

        params.put("uyeId", String.valueOf(vip.prefs.getInt("uyeId", 0)));
        params.put("Content-Type", "application/json; charset=utf-8");
        return params;
    }
}
