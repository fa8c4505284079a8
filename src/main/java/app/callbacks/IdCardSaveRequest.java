package app.callbacks;

import com.allador.app.KimlikDogrula;

import java.util.HashMap;
import java.util.Map;

public final class IdCardSaveRequest extends y2.k_2 {
    public final KimlikDogrula activity;

    @Override
    public final Map<String, String> j() {
        HashMap<String, String> hashMap = new HashMap<>();
        // Falls back to uyeId 0 and a null mail when prefs lack them.
        hashMap.put("uyeId", String.valueOf(this.activity.prefs.getInt("uyeId", 0)));
        hashMap.put("mail", this.activity.prefs.getString("mail", null));
        // imageData and imageNumber are read when j() runs, not when the request is built.
        hashMap.put("resim", this.activity.imageData);
        hashMap.put("resim_no", String.valueOf(this.activity.imageNumber));
        hashMap.put("Content-Type", "application/json; charset=utf-8");
        return hashMap;
    }

    public IdCardSaveRequest(KimlikDogrula kimlikDogrula, x2.q_2.b_2 responseListener, x2.q_2.a_2 errorListener) {
        super(1, "https://api.example/api.php?param=KimlikKaydet", responseListener, errorListener);
        this.activity = kimlikDogrula;
    }
}
