/*
 * Sends a new-member signup as a form POST. Its fields are collected when the request asks for its
 * parameters: name, email, type and gender come from the birth-date screen's starting intent, and
 * the rest from that screen's fields.
 */
package app.callbacks;

import com.allador.app.DogumTarihi;
import com.allador.app.R;

import java.util.HashMap;
import java.util.Map;

public final class RegisterRequest extends com.android.volley.toolbox.StringRequest {
    public RegisterRequest(DogumTarihi tarihi, com.android.volley.Response.Listener responseListener, com.android.volley.Response.ErrorListener errorListener) {
        super(com.android.volley.Request.Method.POST, "https://service.example/api.php?param=NewUyeKayit", responseListener, errorListener);
        birthActivity = tarihi;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        // The starting intent must carry extras that include "name", because replace fails on
        // null. Each space becomes %20, so "Ada Lee" is sent as "Ada%20Lee".
        hashMap.put("isim", birthActivity.getIntent().getExtras().getString("name").replace(" ", "%20"));
        hashMap.put("mail", birthActivity.getIntent().getExtras().getString("email"));
        hashMap.put("sifre", birthActivity.profil_pass);
        hashMap.put("fid", birthActivity.fid_value);
        hashMap.put("resim", birthActivity.image_value);
        hashMap.put("onesignal", birthActivity.oneSignalId);
        hashMap.put("ulke", birthActivity.country_code);
        hashMap.put("device_id", birthActivity.android_id);
        hashMap.put("app_id", birthActivity.getString(R.string.app_id));
        // Bundle.getInt gives 0 when a key is absent, so a missing "type" or "gender" is sent as
        // "0".
        hashMap.put("tur", String.valueOf(birthActivity.getIntent().getExtras().getInt("type")));
        hashMap.put("cinsiyet", String.valueOf(birthActivity.getIntent().getExtras().getInt("gender")));
        hashMap.put("dtarih", birthActivity.birthDate);
        hashMap.put("Content-Type", "application/json; charset=utf-8");
        return hashMap;
    }
    public final DogumTarihi birthActivity;
}
