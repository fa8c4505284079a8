package app.callbacks;

import com.allador.app.Ayarlar;

import java.util.HashMap;
import java.util.Map;

public final class CloseAccountRequest extends y2.k_2 {
    public final Ayarlar settings;

    @Override
    public final Map<String, String> j() {
        final HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("uyeId", String.valueOf(this.settings.prefs.getInt("uyeId", 0)));
        hashMap.put("Content-Type", "application/json; charset=utf-8");
        return hashMap;
    }

    public CloseAccountRequest(final Ayarlar settings, final x2.q_2.b_2 responseListener, final x2.q_2.a_2 errorListener) {
        super(1, "http://app-backend.example/api.php?param=HesapKapat", responseListener, errorListener);
        this.settings = settings;
    }
}
