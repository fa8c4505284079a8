package app.callbacks;

import android.os.Handler;
import android.view.View;

import com.allador.app.Eslesme;
import com.allador.app.EslesmeCountdownTask;
import com.allador.app.R;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MatchResponseListener implements x2.q_2.b_2 {
    public final Eslesme matchActivity;

    @Override
    public final void a(final Object o) {
        final String s = (String) o;
        try {
            final JSONObject jsonObject = new JSONObject(s);
            final int status = jsonObject.getInt("durum");
            int delay = 0;
            if (status == 0) {
                this.matchActivity.modalContent.setVisibility(View.VISIBLE);
                final Eslesme matchActivity = this.matchActivity;
                matchActivity.modalPopup.startAnimation(matchActivity.showAnimation);
            } else if (status == 1) {
                final JSONArray jsonArray = jsonObject.getJSONArray("uye");
                System.out.println(jsonArray);
                int i = 0;
                while (i < jsonArray.length()) {
                    final JSONObject partner = jsonArray.getJSONObject(i);
                    if (partner.getString("es_tur").equals("mail")) {
                        if (partner.getString("es_resim").length() > 0) {
                            final yb.w_2 photoRequest = yb.s_2.d().f("http://app-backend.example/assets/profiller/" + partner.getString("es_resim"));
                            photoRequest.c = true;
                            photoRequest.f(this.matchActivity.rightPhoto, null);
                            this.matchActivity.partnerImage = "http://app-backend.example/assets/profiller/"
                                    + partner.getString("es_resim");
                        } else {
                            final yb.w_2 defaultPhotoRequest = yb.s_2.d().e(R.drawable.default_resim);
                            defaultPhotoRequest.c = true;
                            defaultPhotoRequest.f(this.matchActivity.rightPhoto, null);
                            this.matchActivity.partnerImage = "";
                        }
                    } else {
                        final yb.w_2 externalPhotoRequest = yb.s_2.d().f(partner.getString("es_resim"));
                        externalPhotoRequest.c = true;
                        externalPhotoRequest.f(this.matchActivity.rightPhoto, null);
                        this.matchActivity.partnerImage = partner.getString("es_resim");
                    }
                    this.matchActivity.rightName.setText(partner.getString("es_isim"));
                    this.matchActivity.partnerName = partner.getString("es_isim");
                    this.matchActivity.guestId = partner.getString("es_id");
                    this.matchActivity.approval = partner.getInt("es_onay");
                    this.matchActivity.vipLevel = partner.getInt("es_vip");
                    this.matchActivity.partnerIdentity = partner.getString("es_kimlik");
                    this.matchActivity.rightCountry.setText(partner.getString("es_ulke"));
                    this.matchActivity.rightAgeText.setText(partner.getString("es_yas"));
                    if (partner.getInt("es_cinsiyet") == 1) {
                        final Eslesme matchActivity2 = this.matchActivity;
                        matchActivity2.rightGenderText.setText(matchActivity2.getString(R.string.kadin));
                        this.matchActivity.rightGenderIcon.setImageResource(R.drawable.female);
                    } else {
                        final Eslesme matchActivity3 = this.matchActivity;
                        matchActivity3.rightGenderText.setText(matchActivity3.getString(R.string.erkek));
                        this.matchActivity.rightGenderIcon.setImageResource(R.drawable.male);
                    }
                    ++i;
                }
                final Eslesme matchActivity4 = this.matchActivity;
                matchActivity4.header.startAnimation(matchActivity4.hideAnimation);
                final Eslesme matchActivity5 = this.matchActivity;
                matchActivity5.startBox.startAnimation(matchActivity5.hideAnimation);
                this.matchActivity.hideAnimation.setAnimationListener(new MatchAnimationListener(this));
                final Random random = new Random();
                for (int j = 5; j < 20; ++j) {
                    delay = (random.nextInt(10) + 1) * 2000;
                }
                final Handler handler = new Handler();
                handler.postDelayed(new EslesmeCountdownTask(this, handler), delay);
            }
        } catch (final Exception ex) {
            ex.printStackTrace();
        }
    }

    public MatchResponseListener(final Eslesme matchActivity) {
        this.matchActivity = matchActivity;
    }
}
