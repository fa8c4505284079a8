/*
 * Fills the Eslesme match screen from a Volley JSON response whose "uye" array holds profile
 * objects. For each object it loads the same photo into searchImage and matchPhoto, sets both
 * sides' gender labels and icons, country names, name, age and gold cost, and stores genderCode
 * and countryCode on the activity. Every element writes to the same views, so with several
 * elements the last one wins, and an empty array changes nothing.
 */
package app.callbacks;

import com.allador.app.Eslesme;
import com.allador.app.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EslesmeProfileResponseListener implements com.android.volley.Response.Listener {
    public final Eslesme eslesme;

    public EslesmeProfileResponseListener(Eslesme eslesme) {
        this.eslesme = eslesme;
    }

    @Override
    public final void onResponse(Object result) {
        JSONObject response = (JSONObject) result;
        try {
            JSONArray users = response.getJSONArray("uye");
            for (int i = 0; i < users.length(); i++) {
                JSONObject item = users.getJSONObject(i);
                int gender_coin;
                // For "mail" accounts, resim is a file name appended to the profile image path;
                // for any other tur it is used as the image address unchanged. An empty resim
                // falls back to default_resim in both cases.
                if (item.getString("tur").equals("mail")) {
                    if (item.getString("resim").length() > 0) {
                        com.squareup.picasso.RequestCreator imgprop = com.squareup.picasso.Picasso.get().load("http://backend.example/assets/profiller/" + item.getString("resim"));
                        // fit() scales the image to the ImageView's bounds and waits for layout
                        // when the size is not yet known.
                        imgprop.fit();
                        imgprop.into(eslesme.searchImage, null);
                        imgprop = com.squareup.picasso.Picasso.get().load("http://backend.example/assets/profiller/" + item.getString("resim"));
                        imgprop.fit();
                        imgprop.into(eslesme.matchPhoto, null);
                    } else {
                        com.squareup.picasso.RequestCreator imgprop = com.squareup.picasso.Picasso.get().load(R.drawable.default_resim);
                        imgprop.fit();
                        imgprop.into(eslesme.searchImage, null);
                        imgprop = com.squareup.picasso.Picasso.get().load(R.drawable.default_resim);
                        imgprop.fit();
                        imgprop.into(eslesme.matchPhoto, null);
                    }
                } else {
                    if (item.getString("resim").length() > 0) {
                        com.squareup.picasso.RequestCreator imgprop = com.squareup.picasso.Picasso.get().load(item.getString("resim"));
                        imgprop.fit();
                        imgprop.into(eslesme.searchImage, null);
                        imgprop = com.squareup.picasso.Picasso.get().load(item.getString("resim"));
                        imgprop.fit();
                        imgprop.into(eslesme.matchPhoto, null);
                    } else {
                        com.squareup.picasso.RequestCreator imgprop = com.squareup.picasso.Picasso.get().load(R.drawable.default_resim);
                        imgprop.fit();
                        imgprop.into(eslesme.searchImage, null);
                        imgprop = com.squareup.picasso.Picasso.get().load(R.drawable.default_resim);
                        imgprop.fit();
                        imgprop.into(eslesme.matchPhoto, null);
                    }
                }
                // A t_cinsiyet of 1 gives the kadin label, genderCode 1 and the female icon, with
                // femaleButton in acik_kahve and maleButton in acik_siyah. Every other value, not
                // only 2, gives erkek, genderCode 2 and the colours swapped.
                if (item.getInt("t_cinsiyet") == 1) {
                    eslesme.genderText.setText(eslesme.getString(R.string.kadin));
                    eslesme.genderCode = 1;
                    eslesme.chatIcon.setImageResource(R.drawable.female);
                    eslesme.femaleButton.setTextColor(eslesme.getColor(R.color.acik_kahve));
                    eslesme.maleButton.setTextColor(eslesme.getColor(R.color.acik_siyah));
                } else {
                    eslesme.genderText.setText(eslesme.getString(R.string.erkek));
                    eslesme.genderCode = 2;
                    eslesme.chatIcon.setImageResource(R.drawable.male);
                    eslesme.femaleButton.setTextColor(eslesme.getColor(R.color.acik_siyah));
                    eslesme.maleButton.setTextColor(eslesme.getColor(R.color.acik_kahve));
                }
                // The left side follows the same rule: 1 is kadin and any other value is erkek.
                int m_cinsiyet = item.getInt("m_cinsiyet");
                if (m_cinsiyet == 1) {
                    eslesme.tvCins.setText(eslesme.getString(R.string.kadin));
                    eslesme.leftGenderIcon.setImageResource(R.drawable.female);
                } else {
                    eslesme.tvCins.setText(eslesme.getString(R.string.erkek));
                    eslesme.leftGenderIcon.setImageResource(R.drawable.male);
                }
                // A country name longer than 6 characters is cut to its first 6 plus "...", so
                // "Azerbaijan" becomes "Azerba...".
                if (item.getString("t_ulke_adi").length() > 6) {
                    eslesme.countryText.setText(item.getString("t_ulke_adi").substring(0, 6) + "...");
                } else {
                    eslesme.countryText.setText(item.getString("t_ulke_adi"));
                }
                if (item.getString("ulkem").length() > 6) {
                    eslesme.leftCountryText.setText(item.getString("ulkem").substring(0, 6) + "...");
                } else {
                    eslesme.leftCountryText.setText(item.getString("ulkem"));
                }
                eslesme.countryCode = item.getString("t_ulke_kodu");
                eslesme.leftName.setText(item.getString("isim"));
                eslesme.tvyas1.setText(item.getString("yas"));
                // eslesme_coin is shown followed by a space and the altin string; for example, 50
                // gives "50 " plus that label.
                gender_coin = item.getInt("eslesme_coin");
                eslesme.txtAltin.setText(String.valueOf(gender_coin) + " " + eslesme.getString(R.string.altin));
            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }
}
