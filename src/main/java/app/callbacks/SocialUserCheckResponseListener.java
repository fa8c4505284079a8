/*
 * Handles the server's reply to a social-account login check on the VideoGiris screen. The "durum"
 * field picks the path. A value of 0 saves the session values to preferences and opens
 * MainActivity. Values 2, 3 and 4 show a toast and hide heartAnimation. A value of 1 passes the
 * stored credentials to VideoGiris.openGenderScreen to go on with registration. A parse error also
 * hides heartAnimation.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.allador.app.MainActivity;
import com.allador.app.R;
import com.allador.app.VideoGiris;

import org.json.JSONObject;
import androidx.core.app.ActivityCompat;

public final class SocialUserCheckResponseListener implements com.android.volley.Response.Listener {

    public final VideoGiris activity;
    public final String mail;
    public final String password;
    public final String referrer;
    public final String nickname;
    public final String source;
    /**
     * The constructor sets this to 2, and it is handed unchanged to openGenderScreen when the
     * member is not found.
     */
    public final int mode;

    @Override
    public final void onResponse(Object response) {
        String body = (String) response;

        try {
            JSONObject result = new JSONObject(body);
            // getInt throws if "durum" is missing or not numeric. That lands in the catch below,
            // which hides the animation.
            int status = result.getInt("durum");
            Log.d("durum", String.valueOf(status));
            // A value outside 0 to 4, such as 5, matches no branch, so no toast appears and
            // heartAnimation stays visible.
            if (status == 0) {

                // giriş başarılı: oturum bilgileri sharedPreferences'a kaydediliyor
                this.activity.preferences.edit().putInt("policy", 1).apply();
                this.activity.preferences.edit().putInt("giris", 2).apply();

                // sunucudan gelen üye id sharedpreferences kayıt edilmesi.
                this.activity.preferences.edit().putInt("uyeId", result.getInt("id")).apply();

                //tutulan mailin sharedpreferences kayıt edilmesi.
                this.activity.preferences.edit().putString("mail", this.mail).apply();


                // loadingAnimation gizleniyor
                this.activity.heartAnimation.setVisibility(View.GONE);

                //bir sonraki açılacak activity için MainActivity oluşturuyoruz
                Intent mainIntent = new Intent(this.activity, MainActivity.class);

                //oluşturulan intent kullanarak startactivity ile  MainActivity i açıyoruz
                this.activity.startActivity(mainIntent);
                VideoGiris itemActivity = this.activity;
                // finishAffinity closes this activity and the ones below it in the same task. Back
                // from MainActivity therefore does not return to the login screens.
                ActivityCompat.finishAffinity(itemActivity);

                this.activity.heartAnimation.setVisibility(View.GONE);

            } else if (status == 2) {
                // geçersiz mail
                Context context = this.activity;
                Toast.makeText(context, context.getString(R.string.gecerli_mail_giriniz), Toast.LENGTH_SHORT).show();

                this.activity.heartAnimation.setVisibility(View.GONE);

            } else if (status == 3) {
                // hesap banlı
                Context context = this.activity;
                Toast.makeText(context, context.getString(R.string.hesabiniz_banli), Toast.LENGTH_SHORT).show();
                this.activity.heartAnimation.setVisibility(View.GONE);
            } else if (status == 4) {
                // çoklu hesap yasağı
                Context context = this.activity;
                Toast.makeText(context, context.getString(R.string.coklu_hesap_yasagi), Toast.LENGTH_SHORT).show();

                this.activity.heartAnimation.setVisibility(View.GONE);
            } else if (status == 1) {
                // üye bulunamadı: kayıt işlemine geçiliyor
                VideoGiris screen = this.activity;
                String passwordValue = this.password;
                String mailValue = this.mail;
                String referrerValue = this.referrer;
                String nicknameValue = this.nickname;
                String sourceValue = this.source;
                int modeValue = this.mode;
                // heartAnimation is not hidden on this path; control moves on to the gender screen
                // with the same mail, password, nickname and source.
                VideoGiris.openGenderScreen(screen, passwordValue, mailValue, referrerValue, nicknameValue, sourceValue, modeValue);
            }
        } catch (Exception e) {
            e.printStackTrace();

            // hata durumunda da loadingAnimation gizleniyor
            this.activity.heartAnimation.setVisibility(View.GONE);
        }
    }

    public SocialUserCheckResponseListener(
            VideoGiris giris,
            String mail, String password, String nickname, String source) {
        this.activity = giris;
        this.mail = mail;
        this.password = password;
        // The referrer is fixed to an empty string, so openGenderScreen always receives "" for it
        // from this listener.
        this.referrer = "";
        this.nickname = nickname;
        this.source = source;
        this.mode = 2;
    }

}
