/*
 * Fills the UyeDetay profile screen from the JSON reply of a member lookup. Each object in the
 * "uye" array is read in turn. Photo names become URLs appended to the screen's image list. Coded
 * fields for hair, eye, body and marital status are mapped to string resources. Ids, name, email
 * and flags are stored on the screen for later requests such as the like. The approval icon, VIP
 * badge, contact texts and online box follow those flags. Any exception stops the loop and is
 * printed; fields set before it stay in place.
 */
package app.callbacks;

import android.view.View;

import com.allador.app.R;
import com.allador.app.UyeDetay;

import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class UyeDetayProfileResponseListener implements com.android.volley.Response.Listener<JSONObject> {
    public final UyeDetay screen;

    @Override
    public final void onResponse(JSONObject response) {
        try {

            // getJSONArray throws if "uye" is absent, so nothing on the screen changes. An empty
            // array runs no iteration.
            JSONArray members = response.getJSONArray("uye");

            // members üye bilgisini içermektedir
            for (int index = 0; index < members.length(); ++index) {
                JSONObject data = members.getJSONObject(index);

                // An empty "resim" adds nothing to the image list.
                if (data.getString("resim").length() > 0) {

                    // When "tur" is "mail", the profile-folder prefix is added to "resim". For any
                    // other "tur" the value is used unchanged.
                    if (data.getString("tur").equals("mail")) {

                        UyeDetay.getImageUrls(screen).add("http://backend.example/assets/profiller/" + data.getString("resim"));

                    } else {

                        UyeDetay.getImageUrls(screen).add(data.getString("resim"));

                    }
                }

                // "resim2" and "resim3" get the prefix whatever "tur" is. For example, an empty
                // "resim" with "resim2" and "resim3" filled adds two URLs, and the slider later
                // gets two pages.
                if (data.getString("resim2").length() > 0) {

                    UyeDetay.getImageUrls(screen).add("http://backend.example/assets/profiller/" + data.getString("resim2"));

                }

                if (data.getString("resim3").length() > 0) {
                    UyeDetay.getImageUrls(screen).add("http://backend.example/assets/profiller/" + data.getString("resim3"));
                }

                // isim
                UyeDetay.getNameText(screen).setText(data.getString("isim"));

                // country ülke
                UyeDetay.getCountryText(screen).setText(data.getString("ulke"));

                // hakkında metni
                UyeDetay.getAboutText(screen).setText(data.getString("hakkinda"));

                // saç rengi: "0" ise gizlenir, değilse ilgili metin gösterilir
                if (data.getString("sac").equals("0")) {
                    // Code "0" hides the view instead of setting text. Codes "1" to "6" pick a
                    // colour string, and any other code leaves the previous text as it was.
                    UyeDetay.getHairText(screen).setVisibility(View.GONE);
                } else if (data.getString("sac").equals("1")) {
                    UyeDetay.getHairText(screen).setText(screen.getString(R.string.siyah));
                } else if (data.getString("sac").equals("2")) {
                    UyeDetay.getHairText(screen).setText(screen.getString(R.string.kahverengi));
                } else if (data.getString("sac").equals("3")) {
                    UyeDetay.getHairText(screen).setText(screen.getString(R.string.sari));
                } else if (data.getString("sac").equals("4")) {
                    UyeDetay.getHairText(screen).setText(screen.getString(R.string.kizil));
                } else if (data.getString("sac").equals("5")) {
                    UyeDetay.getHairText(screen).setText(screen.getString(R.string.beyaz));
                } else if (data.getString("sac").equals("6")) {
                    UyeDetay.getHairText(screen).setText(screen.getString(R.string.kumral));
                }

                // göz rengi: "0" ise gizlenir, değilse ilgili metin gösterilir
                if (data.getString("goz").equals("0")) {
                    // Eye codes "1" to "5" pick a string and "0" hides the view. Other codes leave
                    // the text unchanged.
                    UyeDetay.getEyeText(screen).setVisibility(View.GONE);
                } else if (data.getString("goz").equals("1")) {
                    UyeDetay.getEyeText(screen).setText(screen.getString(R.string.siyah));
                } else if (data.getString("goz").equals("2")) {
                    UyeDetay.getEyeText(screen).setText(screen.getString(R.string.kahverengi));
                } else if (data.getString("goz").equals("3")) {
                    UyeDetay.getEyeText(screen).setText(screen.getString(R.string.ela));
                } else if (data.getString("goz").equals("4")) {
                    UyeDetay.getEyeText(screen).setText(screen.getString(R.string.yesil));
                } else if (data.getString("goz").equals("5")) {
                    UyeDetay.getEyeText(screen).setText(screen.getString(R.string.mavi));
                }

                // vücut tipi: "0" ise gizlenir, değilse ilgili metin gösterilir
                if (data.getString("vucut_tipi").equals("0")) {
                    // Body codes "1" to "5" pick a string and "0" hides the view. Other codes
                    // leave the text unchanged.
                    UyeDetay.getBodyText(screen).setVisibility(View.GONE);
                } else if (data.getString("vucut_tipi").equals("1")) {
                    UyeDetay.getBodyText(screen).setText(screen.getString(R.string.zayif));
                } else if (data.getString("vucut_tipi").equals("2")) {
                    UyeDetay.getBodyText(screen).setText(screen.getString(R.string.normal));
                } else if (data.getString("vucut_tipi").equals("3")) {
                    UyeDetay.getBodyText(screen).setText(screen.getString(R.string.atletik));
                } else if (data.getString("vucut_tipi").equals("4")) {
                    UyeDetay.getBodyText(screen).setText(screen.getString(R.string.balik_etli));
                } else if (data.getString("vucut_tipi").equals("5")) {
                    UyeDetay.getBodyText(screen).setText(screen.getString(R.string.kilolu));
                }

                // medeni hal: "0" ise gizlenir, değilse ilgili metin gösterilir
                if (data.getString("medeni_hal").equals("0")) {
                    // Marital codes "1" to "3" pick a string and "0" hides the view. Other codes
                    // leave the text unchanged.
                    UyeDetay.getMaritalText(screen).setVisibility(View.GONE);
                } else if (data.getString("medeni_hal").equals("1")) {
                    UyeDetay.getMaritalText(screen).setText(screen.getString(R.string.evli));
                } else if (data.getString("medeni_hal").equals("2")) {
                    UyeDetay.getMaritalText(screen).setText(screen.getString(R.string.bekar));
                } else if (data.getString("medeni_hal").equals("3")) {
                    UyeDetay.getMaritalText(screen).setText(screen.getString(R.string.dul));
                }

                // boy doluysa cm ile gösterilir
                if (data.getString("boy").length() > 0) {

                    String key = "boy";
                    // The raw value gets the unit appended, so "175" shows as "175 cm". An empty
                    // value leaves the earlier text.
                    UyeDetay.getHeightText(screen).setText(data.getString(key) + " cm");
                }


                // kilo doluysa kg ile gösterilir
                if (data.getString("kilo").length() > 0) {
                    String key = "kilo";
                    UyeDetay.getWeightText(screen).setText(data.getString(key) + " kg");
                }

                // setMemberId and setGuestId below both receive the same "id" value.
                UyeDetay.setMemberId(screen, data.getString("id"));

                // isim data setter
                UyeDetay.setMemberName(screen, data.getString("isim"));

                // This follows the same prefix rule as the first photo, but it runs even when
                // "resim" is empty; with "tur" of "mail" that stores the bare prefix.
                UyeDetay.setImageUrl(screen, data.getString("tur").equals("mail") ? "http://backend.example/assets/profiller/" + data.getString("resim") : data.getString("resim"));

                UyeDetay.setGuestId(screen, data.getString("id"));

                //memberkey set
                UyeDetay.setMemberKey(screen, data.getString("kimlik"));

                //mail set
                UyeDetay.setEmail(screen, data.getString("mail"));

                // online is kept on the screen and read at the end of this iteration to choose the
                // online or offline style.
                screen.online = data.getInt("online");

                // beğeni sayısı gösteriliyor
                UyeDetay.getKissCountText(screen).setText(data.getString("begeni") + " " + screen.getString(R.string.begeni_aldi));

                data.getInt("opucuk");

                // pendingIndex takes the "begeni" count as an int. A non-numeric value throws
                // here, and the rest of the update is skipped.
                screen.pendingIndex = data.getInt("begeni");

                // resim sayısı kadar sayfa göstergesi ayarlanıyor
                screen.slider.setPageCount(UyeDetay.getImageUrls(screen).size());

                // Approved hesap icin Icon
                if (data.getString("onay").equals("1")) {
                    // Üye onayli ise onay simgesi goster
                    UyeDetay.getApprovedIcon(screen).setVisibility(View.VISIBLE);
                    // verified mirrors the icon: it is 1 when "onay" is "1", otherwise 0.
                    screen.verified = 1;
                } else {
                    UyeDetay.getApprovedIcon(screen).setVisibility(View.GONE);
                    screen.verified = 0;
                }

                String key = "acilis_ses";
                Objects.requireNonNull(data.getString(key));

                if (data.getString("vip").equals("1")) {
                    // The badge reflects the viewed member's "vip" field. The viewer's own status
                    // comes from "my_vip" below.
                    UyeDetay.getVipBadge(screen).setVisibility(View.VISIBLE);
                } else {
                    UyeDetay.getVipBadge(screen).setVisibility(View.GONE);
                }

                if (data.getString("my_vip").equals("1")) {
                    // oturum açmış kullanıcı VIP ise telefon ve instagram gösterilir
                    UyeDetay.getPhoneText(screen).setText(data.getString("telefon"));
                    UyeDetay.getInstagramText(screen).setText(data.getString("instagram"));
                    // vip records whether the viewer is VIP, using "my_vip" from this reply.
                    screen.vip = 1;
                } else {
                    screen.vip = 0;

                    // kendi profili ise bilgiler yine gösterilir
                    if (screen.prefs.getString("mail", (String) null).equals(UyeDetay.getEmail(screen))) {
                        // The own-profile test compares the saved "mail" preference with the email
                        // stored by setEmail above, so it must stay after that call. A missing
                        // preference gives null, and equals then throws into the catch, ending the
                        // update.
                        UyeDetay.getPhoneText(screen).setText(data.getString("telefon"));
                        UyeDetay.getInstagramText(screen).setText(data.getString("instagram"));
                    } else {
                        UyeDetay.getPhoneText(screen).setText(screen.getString(R.string.vipler_görebilir));
                        UyeDetay.getInstagramText(screen).setText(screen.getString(R.string.vipler_görebilir));
                    }
                }

                if (screen.prefs.getString("dil", (String) null).equals("ar")) {
                    UyeDetay.getAgeText(screen).setText(data.getString("yas"));
                } else {
                    UyeDetay.getAgeText(screen).setText(data.getString("yas"));
                }

                //online değeri
                if (screen.online == 1) {
                    // An online value of 1 uses the online drawable, text and colour. Any other
                    // value, 0 included, uses the offline set.
                    screen.onlineBox.setBackground(screen.getDrawable(R.drawable.online));
                    screen.onlineText.setText(R.string.online);
                    screen.onlineText.setTextColor(screen.getColor(R.color.online));
                } else {
                    screen.onlineBox.setBackground(screen.getDrawable(R.drawable.offline));
                    screen.onlineText.setText(R.string.offline);
                    screen.onlineText.setTextColor(screen.getColor(R.color.offline));
                }
            }


        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public UyeDetayProfileResponseListener(UyeDetay detay) {
        this.screen = detay;
    }
}
