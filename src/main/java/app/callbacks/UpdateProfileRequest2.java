package app.callbacks;

import com.allador.app.KimlikDogrula;

import java.util.HashMap;
import java.util.Map;

public final class UpdateProfileRequest2 extends y2.k_2 {
    public final KimlikDogrula owner;

    @Override
    public final Map<String, String> j() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uyeId", String.valueOf(owner.prefs.getInt("uyeId", 0)));
        params.put("mail", owner.prefs.getString("mail", (String) null));
        params.put("isim", owner.nameInput.getText().toString());
        params.put("telefon", owner.phoneInput.getText().toString());
        params.put("Content-Type", "application/json; charset=utf-8");
        return params;
    }

    public UpdateProfileRequest2(KimlikDogrula dogrula, x2.q_2.b_2 listener, x2.q_2.a_2 errorListener) {
        super(1, "http://backend.example/api.php?param=Dogrula", listener, errorListener);
        this.owner = dogrula;
    }
}
