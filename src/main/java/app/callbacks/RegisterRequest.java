package app.callbacks;

import com.allador.app.DogumTarihi;
import com.allador.app.R;

import java.util.HashMap;
import java.util.Map;

public final class RegisterRequest extends y2.k_2 {
    public RegisterRequest(DogumTarihi tarihi, x2.q_2.b_2 responseListener, x2.q_2.a_2 errorListener) {
        super(1, "https://service.example/api.php?param=NewUyeKayit", responseListener, errorListener);
        birthActivity = tarihi;
    }

    @Override
    public final Map<String, String> j() {
        HashMap<String, String> hashMap = new HashMap<>();
        // Only spaces in the name become "%20"; no other value here is encoded. The intent must
        // carry extras with "name", or this line throws.
        hashMap.put("isim", birthActivity.getIntent().getExtras().getString("name").replace(" ", "%20"));
        hashMap.put("mail", birthActivity.getIntent().getExtras().getString("email"));
        hashMap.put("sifre", birthActivity.password);
        hashMap.put("fid", birthActivity.fidValue);
        hashMap.put("resim", birthActivity.imageValue);
        hashMap.put("onesignal", birthActivity.unusedText);
        hashMap.put("ulke", birthActivity.countryCode);
        hashMap.put("device_id", birthActivity.androidId);
        hashMap.put("app_id", birthActivity.getString(R.string.app_id));
        // A missing "type" or "gender" extra is sent as "0", since Bundle.getInt defaults to 0.
        hashMap.put("tur", String.valueOf(birthActivity.getIntent().getExtras().getInt("type")));
        hashMap.put("cinsiyet", String.valueOf(birthActivity.getIntent().getExtras().getInt("gender")));
        hashMap.put("dtarih", birthActivity.birthDate);
        hashMap.put("Content-Type", "application/json; charset=utf-8");
        return hashMap;
    }
    public final DogumTarihi birthActivity;
}
