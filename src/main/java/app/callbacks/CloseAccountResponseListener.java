/*
 * Handles the reply to an account-close request from the Ayarlar settings screen. The String reply
 * is parsed as JSON. Only durum 1 signs the user out: giris is reset to 0 and mail to null in
 * prefs, VideoGiris is opened, and finishAffinity closes every activity in the task. Other durum
 * values do nothing. Bad JSON or a missing key is printed and ignored.
 */
package app.callbacks;

import android.content.Intent;

import com.allador.app.Ayarlar;
import com.allador.app.VideoGiris;

import org.json.JSONObject;
import androidx.core.app.ActivityCompat;

public final class CloseAccountResponseListener implements com.android.volley.Response.Listener {
    public final Ayarlar ayarlar;

    public CloseAccountResponseListener(Ayarlar ayarlar) {
        this.ayarlar = ayarlar;
    }

    @Override
    public final void onResponse(Object result) {
        // The cast sits outside the try, so a non-String reply throws ClassCastException to the
        // caller.
        String response = (String) result;
        try {
            int status = new JSONObject(response).getInt("durum");
            if (status != 0 && status == 1) {
                // giris 2 also logs out of the Facebook SDK before the same reset; any other value
                // skips that step.
                if (ayarlar.prefs.getInt("giris", 0) == 2) {
                    com.facebook.login.LoginManager.getInstance().logOut();
                    ayarlar.prefs.edit().putInt("giris", 0).apply();
                    ayarlar.prefs.edit().putString("mail", null).apply();
                    Intent girisIntent = new Intent(ayarlar, VideoGiris.class);
                    ayarlar.startActivity(girisIntent);
                    ActivityCompat.finishAffinity(ayarlar);
                } else {
                    ayarlar.prefs.edit().putInt("giris", 0).apply();
                    ayarlar.prefs.edit().putString("mail", null).apply();
                    Intent girisIntent = new Intent(ayarlar, VideoGiris.class);
                    ayarlar.startActivity(girisIntent);
                    ActivityCompat.finishAffinity(ayarlar);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
