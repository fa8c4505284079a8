package app.callbacks;

import android.content.Intent;

import com.allador.app.Ayarlar;
import com.allador.app.VideoGiris;

import org.json.JSONObject;

public final class AyarlarLoginResponseListener implements x2.q_2.b_2 {
    public final Ayarlar ayarlar;

    public AyarlarLoginResponseListener(Ayarlar ayarlar) {
        this.ayarlar = ayarlar;
    }

    @Override
    public final void a(Object result) {
        String response = (String) result;
        try {
            int status = new JSONObject(response).getInt("durum");
            if (status != 0 && status == 1) {
                if (ayarlar.prefs.getInt("giris", 0) == 2) {
                    a5.y.b().d();
                    ayarlar.prefs.edit().putInt("giris", 0).apply();
                    ayarlar.prefs.edit().putString("mail", null).apply();
                    Intent girisIntent = new Intent(ayarlar, VideoGiris.class);
                    ayarlar.startActivity(girisIntent);
                    b0.b_2.a_2.a(ayarlar);
                } else {
                    ayarlar.prefs.edit().putInt("giris", 0).apply();
                    ayarlar.prefs.edit().putString("mail", null).apply();
                    Intent girisIntent = new Intent(ayarlar, VideoGiris.class);
                    ayarlar.startActivity(girisIntent);
                    b0.b_2.a_2.a(ayarlar);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
