package app.callbacks;

import com.allador.app.UyeDetay;

import java.util.HashMap;
import java.util.Map;

public final class LikeRequest2 extends y2.k_2 {
    public final UyeDetay profile;

    @Override
    public final Map<String, String> j() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uyeId", String.valueOf(profile.prefs.getInt("uyeId", 0)));
        params.put("toid", profile.memberId);
        params.put("Content-Type", "application/json; charset=utf-8");
        return params;
    }

    public LikeRequest2(UyeDetay detay, x2.q_2.b_2 listener, x2.q_2.a_2 errorListener) {
        super(1, "http://backend.example/api.php?param=BegeniAt", listener, errorListener);
        this.profile = detay;
    }
}
