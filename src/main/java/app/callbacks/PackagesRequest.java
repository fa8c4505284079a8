package app.callbacks;

import com.allador.app.Market;
import com.allador.app.R;

import java.util.HashMap;
import java.util.Map;

public final class PackagesRequest extends y2.k_2 {
    public final Market marketActivity;

    @Override
    public final Map<String, String> j() {
        final HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("uyeId", String.valueOf(this.marketActivity.prefs.getInt("uyeId", 0)));
        hashMap.put("tur", "2");
        hashMap.put("app_id", marketActivity.getString(R.string.app_id));
        hashMap.put("Content-Type", "application/json; charset=utf-8");
        return hashMap;
    }

    public PackagesRequest(final Market marketActivity, final x2.q_2.b_2 responseListener, final x2.q_2.a_2 errorListener) {
        super(1, "http://app-backend.example/api.php?param=Paketler", responseListener, errorListener);
        this.marketActivity = marketActivity;
    }
}
