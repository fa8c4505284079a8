/*
 * Volley listener for the match check. It parses the JSON reply: status 0 shows the "no match"
 * modal, and status 1 fills the right-hand card of the Eslesme screen with the partner's photo,
 * name, country, age and gender and stores the partner's details on the screen. It then plays the
 * hide animation on the header and the general box, attaches MatchAnimationListener to it, and
 * posts an EslesmeCountdownTask after a random delay. Any other status does nothing.
 */
package app.callbacks;

import android.os.Handler;
import android.view.View;

import com.allador.app.Eslesme;
import com.allador.app.EslesmeCountdownTask;
import com.allador.app.R;

import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MatchResponseListener implements com.android.volley.Response.Listener {
    public final Eslesme matchActivity;

    @Override
    public final void onResponse(final Object o) {
        // The cast is outside the try, so a non-String response is not caught below.
        final String s = (String) o;
        try {
            final JSONObject jsonObject = new JSONObject(s);
            final int status = jsonObject.getInt("durum");
            int delay = 0;
            // Status 0 means no partner was found: the modal is made visible first and then its
            // popup animates in.
            if (status == 0) {
                this.matchActivity.modalContent.setVisibility(View.VISIBLE);
                final Eslesme matchActivity = this.matchActivity;
                matchActivity.modalPopup.startAnimation(matchActivity.showAnimation);
            } else if (status == 1) {
                // Each entry overwrites the same fields, so with several partners the card shows
                // the last one.
                final JSONArray jsonArray = jsonObject.getJSONArray("uye");
                System.out.println(jsonArray);
                int i = 0;
                while (i < jsonArray.length()) {
                    final JSONObject partner = jsonArray.getJSONObject(i);
                    // A "mail" entry holds a file name under the backend's profile folder; any
                    // other type holds a full image URL, which is loaded as it is.
                    if (partner.getString("es_tur").equals("mail")) {
                        // An empty file name loads the bundled default picture and stores an empty
                        // partnerImage.
                        if (partner.getString("es_resim").length() > 0) {
                            final com.squareup.picasso.RequestCreator photoRequest = com.squareup.picasso.Picasso.get().load("http://app-backend.example/assets/profiller/" + partner.getString("es_resim"));
                            photoRequest.fit();
                            photoRequest.into(this.matchActivity.rightPhoto, null);
                            this.matchActivity.partnerImage = "http://app-backend.example/assets/profiller/"
                                    + partner.getString("es_resim");
                        } else {
                            final com.squareup.picasso.RequestCreator defaultPhotoRequest = com.squareup.picasso.Picasso.get().load(R.drawable.default_resim);
                            defaultPhotoRequest.fit();
                            defaultPhotoRequest.into(this.matchActivity.rightPhoto, null);
                            this.matchActivity.partnerImage = "";
                        }
                    } else {
                        final com.squareup.picasso.RequestCreator externalPhotoRequest = com.squareup.picasso.Picasso.get().load(partner.getString("es_resim"));
                        externalPhotoRequest.fit();
                        externalPhotoRequest.into(this.matchActivity.rightPhoto, null);
                        this.matchActivity.partnerImage = partner.getString("es_resim");
                    }
                    this.matchActivity.rightName.setText(partner.getString("es_isim"));
                    this.matchActivity.partnerName = partner.getString("es_isim");
                    // These fields hold the partner's id, verification flag, VIP level and
                    // identity value for later use by the screen.
                    this.matchActivity.misafirId = partner.getString("es_id");
                    this.matchActivity.partnerVerified = partner.getInt("es_onay");
                    this.matchActivity.partnerLevel = partner.getInt("es_vip");
                    this.matchActivity.partnerKimlik = partner.getString("es_kimlik");
                    this.matchActivity.rightCountryText.setText(partner.getString("es_ulke"));
                    this.matchActivity.tvyas2.setText(partner.getString("es_yas"));
                    // A gender code of 1 shows the female label and icon; every other value shows
                    // male.
                    if (partner.getInt("es_cinsiyet") == 1) {
                        final Eslesme matchActivity2 = this.matchActivity;
                        matchActivity2.tvCins2.setText(matchActivity2.getString(R.string.kadin));
                        this.matchActivity.rightGenderIcon.setImageResource(R.drawable.female);
                    } else {
                        final Eslesme matchActivity3 = this.matchActivity;
                        matchActivity3.tvCins2.setText(matchActivity3.getString(R.string.erkek));
                        this.matchActivity.rightGenderIcon.setImageResource(R.drawable.male);
                    }
                    ++i;
                }
                final Eslesme matchActivity4 = this.matchActivity;
                // Header and box share one Animation object, so the listener set on it below
                // applies to both runs.
                matchActivity4.header.startAnimation(matchActivity4.hideAnimation);
                final Eslesme matchActivity5 = this.matchActivity;
                matchActivity5.generalBox.startAnimation(matchActivity5.hideAnimation);
                this.matchActivity.hideAnimation.setAnimationListener(new MatchAnimationListener(this));
                final Random random = new Random();
                // Each pass replaces delay, so only the last draw counts: (nextInt(10) + 1) * 2000
                // gives a multiple of 2000 ms from 2000 to 20000, e.g. a draw of 4 gives 10000 ms.
                for (int j = 5; j < 20; ++j) {
                    delay = (random.nextInt(10) + 1) * 2000;
                }
                final Handler handler = new Handler();
                // The task gets this listener and the same Handler.
                handler.postDelayed(new EslesmeCountdownTask(this, handler), delay);
            }
        } catch (final Exception ex) {
            // Bad JSON or a missing field is printed and stops the rest of the update partway.
            ex.printStackTrace();
        }
    }

    public MatchResponseListener(final Eslesme matchActivity) {
        this.matchActivity = matchActivity;
    }
}
