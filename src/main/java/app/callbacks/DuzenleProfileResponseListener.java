/*
 * Fills the Duzenle profile editor from a JSON reply whose uye array holds member records. For
 * each record it loads up to three profile pictures with Picasso, then works through the text
 * fields and coded choices. Each label gets the value or the ekle prompt, the matching choice
 * button is marked with yazi_rengi, and the raw string is copied into the editor field that the
 * click listeners also write. Fields are read in a fixed order with getString. A missing key or an
 * unparseable birthday throws, and every later field and record is left as it was. With several
 * records, the last one read wins.
 */
package app.callbacks;

import com.allador.app.Duzenle;
import com.allador.app.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DuzenleProfileResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    public final Duzenle editor;

    @Override
    public final void onResponse(JSONObject response) {
        try {
            // getJSONArray throws when uye is missing or not an array, which skips everything. An
            // empty array changes nothing.
            JSONArray members = response.getJSONArray("uye");
            for (int i = 0; i < members.length(); i++) {
                JSONObject member = members.getJSONObject(i);
                // Type "mail" always treats resim as a file name under the profile folder. For
                // other types the value itself decides.
                if (member.getString("tur").equals("mail")) {
                    com.squareup.picasso.RequestCreator imageRequest = com.squareup.picasso.Picasso.get().load("http://backend.example/assets/profiller/" + member.getString("resim"));
                    // fit() resizes the image to the ImageView's bounds and delays the load until
                    // the view has been laid out.
                    imageRequest.fit();
                    imageRequest.into(Duzenle.getProfileImage(editor));
                } else if (member.getString("resim").length() > 0) {
                    // contains matches "http" anywhere in the string, not only at the start. A
                    // match is loaded as a full address; any other non-empty value is a file name.
                    if (member.getString("resim").contains("http")) {
                        com.squareup.picasso.RequestCreator imageRequest = com.squareup.picasso.Picasso.get().load(member.getString("resim"));
                        imageRequest.fit();
                        imageRequest.into(Duzenle.getProfileImage(editor));
                    } else {
                        com.squareup.picasso.RequestCreator imageRequest = com.squareup.picasso.Picasso.get().load("http://backend.example/assets/profiller/" + member.getString("resim"));
                        imageRequest.fit();
                        imageRequest.into(Duzenle.getProfileImage(editor));
                    }
                } else {
                    // An empty resim for a non-mail member shows the bundled default_resim.
                    com.squareup.picasso.RequestCreator imageRequest = com.squareup.picasso.Picasso.get().load(R.drawable.default_resim);
                    imageRequest.fit();
                    imageRequest.into(Duzenle.getProfileImage(editor));
                }
                // The second and third pictures are always treated as file names and load only
                // when non-empty. With an empty value, the view keeps whatever it showed before.
                if (member.getString("resim2").length() > 0) {
                    com.squareup.picasso.RequestCreator imageRequest = com.squareup.picasso.Picasso.get().load("http://backend.example/assets/profiller/" + member.getString("resim2"));
                    imageRequest.fit();
                    imageRequest.into(Duzenle.getProfileImage2(editor));
                }
                if (member.getString("resim3").length() > 0) {
                    com.squareup.picasso.RequestCreator imageRequest = com.squareup.picasso.Picasso.get().load("http://backend.example/assets/profiller/" + member.getString("resim3"));
                    imageRequest.fit();
                    imageRequest.into(Duzenle.getProfileImage3(editor));
                }
                // An empty birthday shows the ekle prompt and leaves the birthday input untouched.
                if (member.getString("dgunu").length() <= 0) {
                    Duzenle.getBirthdayLabel(editor).setText(editor.getString(R.string.ekle));
                } else {
                    // Reformats the stored date for display: "1990-05-17" parses as yyyy-MM-dd and
                    // prints as "17-05-1990". Locale.US keeps parsing the same whatever the device
                    // language. Text that does not start in yyyy-MM-dd form throws ParseException.
                    // The default parser is lenient, so "1990-13-01" rolls over into January 1991.
                    String format = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(member.getString("dgunu")));
                    Duzenle.getBirthdayLabel(editor).setText(format);
                    Duzenle.getBirthdayInput(editor).setText(format);
                }
                // birthDateValue keeps the server's yyyy-MM-dd string, not the dd-MM-yyyy display
                // text.
                editor.birthDateValue = member.getString("dgunu");
                // The name follows the empty-means-ekle rule, and only a non-empty name also fills
                // the name input.
                if (member.getString("isim").length() <= 0) {
                    Duzenle.getNameLabel(editor).setText(editor.getString(R.string.ekle));
                } else {
                    Duzenle.getNameLabel(editor).setText(member.getString("isim"));
                    Duzenle.getNameInput(editor).setText(member.getString("isim"));
                }
                editor.nameValue = member.getString("isim");
                // Instagram and facebook set only their labels; no editor field keeps these values
                // here.
                if (member.getString("instagram").length() <= 0) {
                    Duzenle.getInstagramLabel(editor).setText(editor.getString(R.string.ekle));
                } else {
                    Duzenle.getInstagramLabel(editor).setText(member.getString("instagram"));
                }
                // throws if the key is missing
                member.getString("instagram");
                if (member.getString("facebook").length() <= 0) {
                    Duzenle.getFacebookLabel(editor).setText(editor.getString(R.string.ekle));
                } else {
                    Duzenle.getFacebookLabel(editor).setText(member.getString("facebook"));
                }
                // throws if the key is missing
                member.getString("facebook");
                // Hair codes 1 to 6 each set a color name and highlight one button, and 0 shows
                // ekle with no highlight. Any other code, such as "7", leaves the label and
                // buttons as they were but is still stored below. Only the matching button is
                // recolored; the others keep their current color.
                if (member.getString("sac").equals("0")) {
                    Duzenle.getHairLabel(editor).setText(editor.getString(R.string.ekle));
                    editor.hairColorValue = "0";
                } else if (member.getString("sac").equals("1")) {
                    Duzenle.getHairLabel(editor).setText(editor.getString(R.string.siyah));
                    Duzenle.getHairBlackOption(editor).setTextColor(editor.getColor(R.color.yazi_rengi));
                } else if (member.getString("sac").equals("2")) {
                    Duzenle.getHairLabel(editor).setText(editor.getString(R.string.kahverengi));
                    Duzenle.getHairBrownOption(editor).setTextColor(editor.getColor(R.color.yazi_rengi));
                } else if (member.getString("sac").equals("3")) {
                    Duzenle.getHairLabel(editor).setText(editor.getString(R.string.sari));
                    Duzenle.getHairBlondOption(editor).setTextColor(editor.getColor(R.color.yazi_rengi));
                } else if (member.getString("sac").equals("4")) {
                    Duzenle.getHairLabel(editor).setText(editor.getString(R.string.kizil));
                    Duzenle.getHairRedOption(editor).setTextColor(editor.getColor(R.color.yazi_rengi));
                } else if (member.getString("sac").equals("5")) {
                    Duzenle.getHairLabel(editor).setText(editor.getString(R.string.beyaz));
                    Duzenle.getHairWhiteOption(editor).setTextColor(editor.getColor(R.color.yazi_rengi));
                } else if (member.getString("sac").equals("6")) {
                    Duzenle.getHairLabel(editor).setText(editor.getString(R.string.kumral));
                    Duzenle.getHairChestnutOption(editor).setTextColor(editor.getColor(R.color.yazi_rengi));
                }
                // The raw code is stored whichever branch ran. It is the same string code that
                // HairChestnutClickListener writes, for example "6" for kumral.
                editor.hairColorValue = member.getString("sac");
                // Eye codes 0 to 5 follow the hair pattern; code 3 (ela) highlights the option
                // returned by getThirdEyeOption.
                if (member.getString("goz").equals("0")) {
                    Duzenle.getEyeLabel(editor).setText(editor.getString(R.string.ekle));
                } else if (member.getString("goz").equals("1")) {
                    Duzenle.getEyeLabel(editor).setText(editor.getString(R.string.siyah));
                    Duzenle.getEyeBlackOption(editor).setTextColor(editor.getColor(R.color.yazi_rengi));
                } else if (member.getString("goz").equals("2")) {
                    Duzenle.getEyeLabel(editor).setText(editor.getString(R.string.kahverengi));
                    Duzenle.getEyeBrownOption(editor).setTextColor(editor.getColor(R.color.yazi_rengi));
                } else if (member.getString("goz").equals("3")) {
                    Duzenle.getEyeLabel(editor).setText(editor.getString(R.string.ela));
                    Duzenle.getThirdEyeOption(editor).setTextColor(editor.getColor(R.color.yazi_rengi));
                } else if (member.getString("goz").equals("4")) {
                    Duzenle.getEyeLabel(editor).setText(editor.getString(R.string.yesil));
                    Duzenle.getEyeGreenOption(editor).setTextColor(editor.getColor(R.color.yazi_rengi));
                } else if (member.getString("goz").equals("5")) {
                    Duzenle.getEyeLabel(editor).setText(editor.getString(R.string.mavi));
                    Duzenle.getEyeBlueOption(editor).setTextColor(editor.getColor(R.color.yazi_rengi));
                }
                editor.eyeColorValue = member.getString("goz");
                // Body codes 0 to 5 follow the same pattern. They match the values the body click
                // listeners write into bodyTypeValue, for example "5" for kilolu.
                if (member.getString("vucut_tipi").equals("0")) {
                    Duzenle.getBodyLabel(editor).setText(editor.getString(R.string.ekle));
                } else if (member.getString("vucut_tipi").equals("1")) {
                    Duzenle.getBodyLabel(editor).setText(editor.getString(R.string.zayif));
                    Duzenle.getBodySlimOption(editor).setTextColor(editor.getColor(R.color.yazi_rengi));
                } else if (member.getString("vucut_tipi").equals("2")) {
                    Duzenle.getBodyLabel(editor).setText(editor.getString(R.string.normal));
                    Duzenle.getBodyNormalOption(editor).setTextColor(editor.getColor(R.color.yazi_rengi));
                } else if (member.getString("vucut_tipi").equals("3")) {
                    Duzenle.getBodyLabel(editor).setText(editor.getString(R.string.atletik));
                    Duzenle.getBodyAthleticOption(editor).setTextColor(editor.getColor(R.color.yazi_rengi));
                } else if (member.getString("vucut_tipi").equals("4")) {
                    Duzenle.getBodyLabel(editor).setText(editor.getString(R.string.balik_etli));
                    Duzenle.getBodyPearOption(editor).setTextColor(editor.getColor(R.color.yazi_rengi));
                } else if (member.getString("vucut_tipi").equals("5")) {
                    Duzenle.getBodyLabel(editor).setText(editor.getString(R.string.kilolu));
                    Duzenle.getBodyHeavyOption(editor).setTextColor(editor.getColor(R.color.yazi_rengi));
                }
                editor.bodyTypeValue = member.getString("vucut_tipi");
                // A non-empty height shows with a unit on the label, so "175" becomes "175 cm",
                // while the input gets the bare number.
                if (member.getString("boy").length() <= 0) {
                    Duzenle.getHeightLabel(editor).setText(editor.getString(R.string.ekle));
                } else {
                    Duzenle.getHeightLabel(editor).setText(member.getString("boy") + " cm");
                    Duzenle.getHeightInput(editor).setText(member.getString("boy"));
                }
                editor.heightValue = member.getString("boy");
                // Weight likewise shows, for example, "70 kg" on its label when non-empty.
                if (member.getString("kilo").length() <= 0) {
                    Duzenle.getWeightLabel(editor).setText(editor.getString(R.string.ekle));
                } else {
                    Duzenle.getWeightLabel(editor).setText(member.getString("kilo") + " kg");
                }
                editor.weightValue = member.getString("kilo");
                // Marital codes 1, 2 and 3 map to evli, bekar and dul; 0 shows ekle.
                if (member.getString("medeni_hal").equals("0")) {
                    Duzenle.getMaritalLabel(editor).setText(editor.getString(R.string.ekle));
                } else if (member.getString("medeni_hal").equals("1")) {
                    Duzenle.getMaritalLabel(editor).setText(editor.getString(R.string.evli));
                    Duzenle.getMarriedOption(editor).setTextColor(editor.getColor(R.color.yazi_rengi));
                } else if (member.getString("medeni_hal").equals("2")) {
                    Duzenle.getMaritalLabel(editor).setText(editor.getString(R.string.bekar));
                    Duzenle.getSingleOption(editor).setTextColor(editor.getColor(R.color.yazi_rengi));
                } else if (member.getString("medeni_hal").equals("3")) {
                    Duzenle.getMaritalLabel(editor).setText(editor.getString(R.string.dul));
                    Duzenle.getWidowedOption(editor).setTextColor(editor.getColor(R.color.yazi_rengi));
                }
                editor.maritalValue = member.getString("medeni_hal");
                // m_cinsiyet 1 selects kadin and 2 selects erkek, 0 shows ekle, and other codes
                // are only stored.
                if (member.getString("m_cinsiyet").equals("0")) {
                    Duzenle.getGenderLabel(editor).setText(editor.getString(R.string.ekle));
                } else if (member.getString("m_cinsiyet").equals("1")) {
                    Duzenle.getGenderLabel(editor).setText(editor.getString(R.string.kadin));
                    Duzenle.getFemaleOption(editor).setTextColor(editor.getColor(R.color.yazi_rengi));
                } else if (member.getString("m_cinsiyet").equals("2")) {
                    Duzenle.getGenderLabel(editor).setText(editor.getString(R.string.erkek));
                    Duzenle.getMaleOption(editor).setTextColor(editor.getColor(R.color.yazi_rengi));
                }
                editor.genderValue = member.getString("m_cinsiyet");
                // Non-empty about text is shown as it stands.
                if (member.getString("hakkinda").length() <= 0) {
                    Duzenle.getAboutLabel(editor).setText(editor.getString(R.string.ekle));
                } else {
                    Duzenle.getAboutLabel(editor).setText(member.getString("hakkinda"));
                }
                editor.bioValue = member.getString("hakkinda");
                if (member.getString("ulkem").length() <= 0) {
                    Duzenle.getCountryLabel(editor).setText(editor.getString(R.string.ekle));
                } else {
                    Duzenle.getCountryLabel(editor).setText(member.getString("ulkem"));
                }
                editor.countryValue = member.getString("lokasyon");
            }
        } catch (JSONException | ParseException e) {
            e.printStackTrace();
        }
    }

    public DuzenleProfileResponseListener(Duzenle editor) {
        this.editor = editor;
    }
}
