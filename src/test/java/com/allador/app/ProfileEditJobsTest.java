/*
 * Robolectric tests of the profile-editing screen Duzenle and the ID-verification screen
 * KimlikDogrula, run against the test backend. Each test logs in, launches a screen, and waits for
 * it to fill from the member's record. It then drives the panels, pickers and buttons, and checks
 * both the labels and what the backend stores or returns through api. Image picking goes through
 * pickAndCrop, which answers the gallery request with a file and lets UCrop return the cropped
 * result. FileImageDecoder lets those file URIs be shown. The open and choose helpers check the
 * overlay and panel state around each edit.
 */
package com.allador.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.ImageDecoder;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yalantis.ucrop.UCropActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.util.Map;

/** Edit profile (Duzenle) and ID verification (KimlikDogrula). */
@Config(shadows = ProfileEditJobsTest.FileImageDecoder.class)
public class ProfileEditJobsTest extends AppTest {
    /** Robolectric's legacy ImageDecoder can't decode from a file descriptor (ImageView.setImageURI of a file): read it as a stream. */
    @Implements(value = ImageDecoder.class, isInAndroidSdk = false)
    public static class FileImageDecoder extends ShadowImageDecoder {
        /**
         * Applies from SDK 31 only. The descriptor is wrapped in a stream and handed to the
         * stream-based nCreate with a 4096-byte buffer.
         */
        @Implementation(minSdk = 31)
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation, ImageDecoder.Source source) {
            return nCreate(new FileInputStream(fd), new byte[4096], preferAnimation, source);
        }
    }

    @Test
    public void editScreenFillsFromMyRecord() {
        loggedInAs(1, "ayse@example.com");
        Duzenle d = launch(Duzenle.class);
        // The name filling in shows that the record has arrived.
        waitFor(() -> d.isim_text.getText().toString().equals("Ayşe Yılmaz"));
        assertEquals(d.getString(R.string.kahverengi), d.hairLabel.getText().toString());
        assertEquals(d.getString(R.string.ela), d.eyeLabel.getText().toString());
        assertEquals(d.getString(R.string.zayif), d.bodyLabel.getText().toString());
        assertEquals(d.getString(R.string.bekar), d.medeni_text.getText().toString());
        assertEquals(d.getString(R.string.kadin), d.cinsiyet_text.getText().toString());
        assertEquals("168 cm", d.boy_text.getText().toString());
        assertEquals("55 kg", d.kilo_text.getText().toString());
        // The date is shown day first.
        assertEquals("12-04-1996", d.dtarih_text.getText().toString());
        assertEquals("Kitap ve kahve.", d.bio_text.getText().toString());
        assertEquals("Türkiye", d.ulke_text.getText().toString());
        // No instagram value in this record, so the label offers ekle.
        assertEquals(d.getString(R.string.ekle), d.instagram.getText().toString());
        // The profile picture loads apart from the text fields, so it is awaited on its own.
        waitFor(() -> showsPicture(d.resim1));
    }

    @Test
    public void eachPanelSetsItsChoiceAndSavingStoresThem() throws Exception {
        loggedInAs(1, "ayse@example.com");
        Duzenle d = launch(Duzenle.class);
        waitFor(() -> d.isim_text.getText().length() > 0);

        open(d, d.hairLabel, d.hairSection);
        open(d, d.eyeLabel, d.eyeSection);
        // Opening the eye panel closed the hair panel: only one panel shows at a time.
        assertEquals(View.GONE, d.hairSection.getVisibility());
        choose(d, d.eyeGreenButton, d.eyeLabel, d.getString(R.string.yesil));
        open(d, d.hairLabel, d.hairSection);
        choose(d, d.hairBlondeButton, d.hairLabel, d.getString(R.string.sari));
        open(d, d.bodyLabel, d.bodySection);
        choose(d, d.bodyAthleticButton, d.bodyLabel, d.getString(R.string.atletik));
        open(d, d.medeni_text, d.maritalSection);
        choose(d, d.medeni_evli_btn, d.medeni_text, d.getString(R.string.evli));
        open(d, d.boy_text, d.heightSection);
        d.boy_txt.setText("175");
        // A typed value is shown with its unit once confirmed: 175 becomes 175 cm.
        choose(d, d.boy_btn, d.boy_text, "175 cm");
        open(d, d.kilo_text, d.weightSection);
        d.kilo_txt.setText("60");
        choose(d, d.kilo_btn, d.kilo_text, "60 kg");
        open(d, d.isim_text, d.nameSection);
        d.isim_txt.setText("Ayşe Kaya");
        choose(d, d.isim_btn, d.isim_text, "Ayşe Kaya");
        open(d, d.cinsiyet_text, d.genderSection);
        choose(d, d.cinsiyet_erkek_btn, d.cinsiyet_text, d.getString(R.string.erkek));
        open(d, d.bio_text, d.bioSection);
        d.bio_txt.setText("Deniz ve kedi.");
        choose(d, d.bio_btn, d.bio_text, "Deniz ve kedi.");
        open(d, d.dtarih_text, d.birthDateSection);
        d.tarih_txt.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months count from zero, so 2 is March and the field shows 05-03-1990.
        picker.updateDate(1990, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> d.tarih_txt.getText().toString().equals("05-03-1990"));
        choose(d, d.tarih_btn, d.dtarih_text, "05-03-1990");

        // The country list opens in its own box, outside the overlay panels.
        d.ulke_text.performClick();
        assertEquals(View.VISIBLE, d.countryBox.getVisibility());
        // Four countries are listed.
        waitFor(() -> d.countryRecycler.getChildCount() == 4);
        View germany = find(d.countryRecycler, "Deutschland");
        germany.performClick();
        assertEquals("Deutschland", d.ulke_text.getText().toString());
        assertEquals(View.GONE, d.countryBox.getVisibility());

        d.kaydet.performClick();
        waitFor(() -> d.getString(R.string.profiliniz_guncellendi).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, d.heartAnimation.getVisibility());
        Map<String, Object> me = backend.member(1);
        assertEquals("Ayşe Kaya", me.get("isim"));
        assertEquals(2, me.get("cinsiyet"));
        // The shown name is stored as its code: Deutschland becomes DE.
        assertEquals("DE", me.get("ulke"));
        // Stored year first: 05-03-1990 becomes 1990-03-05.
        assertEquals("1990-03-05", me.get("dgunu"));
        // The member's own record and the view another member gets both carry the new values, as
        // strings.
        for (JSONObject answer : new JSONObject[] {
                api("UyeBilgileri&uyeId=1"), api("UyeDetay&uye_id=1&mail=mehmet@example.com")}) {
            assertEquals("Ayşe Kaya", answer.getString("isim"));
            assertEquals("175", answer.getString("boy"));
            assertEquals("60", answer.getString("kilo"));
            // Green eyes, blonde hair and an athletic body come back as 4, 3 and 3, and married as
            // 1.
            assertEquals("4", answer.getString("goz"));
            assertEquals("3", answer.getString("sac"));
            assertEquals("3", answer.getString("vucut_tipi"));
            assertEquals("1", answer.getString("medeni_hal"));
            assertEquals("Deniz ve kedi.", answer.getString("hakkinda"));
        }
    }

    @Test
    public void emptyRecordShowsAddAndSavingItUnchangedKeepsIt() {
        // Member 5 has none of the optional fields set.
        loggedInAs(5, "fatma@example.com");
        // A copy taken before launch, so changes to the live record cannot hide a difference.
        Map<String, Object> before = Map.copyOf(backend.member(5));
        Duzenle d = launch(Duzenle.class);
        waitFor(() -> d.isim_text.getText().toString().equals("Fatma Kaya"));
        // Every empty field shows ekle instead of a value.
        for (TextView label : new TextView[] {d.hairLabel, d.eyeLabel, d.bodyLabel, d.boy_text, d.kilo_text, d.medeni_text, d.bio_text}) {
            assertEquals(d.getString(R.string.ekle), label.getText().toString());
        }
        d.kaydet.performClick();
        waitFor(() -> d.getString(R.string.profiliniz_guncellendi).equals(ShadowToast.getTextOfLatestToast()));
        for (String k : new String[] {"isim", "cinsiyet", "dgunu", "ulke", "boy", "kilo", "goz", "sac", "vucut_tipi", "medeni_hal", "hakkinda"}) {
            // Compared as strings, so a number and its text form count as equal.
            assertEquals(k, String.valueOf(before.get(k)), String.valueOf(backend.member(5).get(k)));
        }
        // a save the backend refuses (a member it doesn't know) is not reported as done
        prefs().edit().putInt("uyeId", 99).commit();
        d.kaydet.performClick();
        waitFor(() -> d.getString(R.string.sistem_uyarisi).equals(ShadowToast.getTextOfLatestToast()));
        // The loading heart is hidden on failure as well.
        assertEquals(View.GONE, d.heartAnimation.getVisibility());
    }

    @Test
    public void pickedAndCroppedPhotoIsUploadedAndShows() throws Exception {
        loggedInAs(1, "ayse@example.com");
        Duzenle d = launch(Duzenle.class);
        waitFor(() -> d.isim_text.getText().length() > 0);
        // resim2 is the second photo slot. The main resim must stay as it is.
        d.resim2.performClick();
        pickAndCrop(d);
        assertTrue(showsPicture(d.resim2));
        // A picked photo is shown stretched with FIT_XY.
        assertEquals(ImageView.ScaleType.FIT_XY, d.resim2.getScaleType());
        // The upload finishes after the picture shows, so the stored file name is awaited.
        waitFor(() -> !"".equals(backend.member(1).get("resim2")));
        assertNotNull(backend.asset("profiller/" + backend.member(1).get("resim2")));
        assertEquals("ayse.png", backend.member(1).get("resim"));
        assertFalse(backend.overHttp("ResimKaydet"));
        waitFor(() -> d.heartAnimation.getVisibility() == View.GONE);
    }

    @Test
    public void idCardsAreSentAndVerifyRequestIsPending() throws Exception {
        loggedInAs(1, "ayse@example.com");
        KimlikDogrula k = launch(KimlikDogrula.class);
        // The name is prefilled from the record and the phone starts empty.
        waitFor(() -> k.nameField.getText().toString().equals("Ayşe Yılmaz"));
        assertEquals("", k.phoneField.getText().toString());
        assertEquals(View.VISIBLE, k.verifyButton.getVisibility());
        k.frontImage.performClick();
        pickAndCrop(k);
        // Each card is uploaded as soon as it is cropped.
        waitFor(() -> !"".equals(backend.member(1).get("id_card_front")));
        k.reverseImage.performClick();
        pickAndCrop(k);
        waitFor(() -> !"".equals(backend.member(1).get("id_card_revrese")));
        assertNotNull(backend.asset("kimlikler/" + backend.member(1).get("id_card_front")));
        assertNotNull(backend.asset("kimlikler/" + backend.member(1).get("id_card_revrese")));

        k.phoneField.setText("+90 555 000 0001");
        k.verifyButton.performClick();
        waitFor(() -> k.getString(R.string.kimlik_dogrulama_talebi).equals(ShadowToast.getTextOfLatestToast()));
        // After the request, the verify button gives way to the pending one.
        assertEquals(View.GONE, k.verifyButton.getVisibility());
        assertEquals(View.VISIBLE, k.pendingButton.getVisibility());
        assertEquals("+90 555 000 0001", backend.member(1).get("telefon"));
        assertFalse(backend.overHttp("Dogrula") || backend.overHttp("UyeBilgileri"));

        // A fresh launch reads the pending state back: phone filled, both cards shown, and the
        // front image no longer tappable.
        KimlikDogrula again = launch(KimlikDogrula.class);
        waitFor(() -> again.phoneField.getText().toString().equals("+90 555 000 0001"));
        assertEquals(View.VISIBLE, again.pendingButton.getVisibility());
        assertFalse(again.frontImage.isEnabled());
        waitFor(() -> showsPicture(again.frontImage) && showsPicture(again.reverseImage));
    }

    @Test
    public void verifyIsRefusedWithoutNamePhoneOrBothCards() throws Exception {
        loggedInAs(1, "ayse@example.com");
        KimlikDogrula k = launch(KimlikDogrula.class);
        waitFor(() -> k.nameField.getText().length() > 0);
        // A name of spaces counts as empty.
        k.nameField.setText(" ");
        k.verifyButton.performClick();
        assertEquals(k.getString(R.string.isim_giriniz), ShadowToast.getTextOfLatestToast());
        k.nameField.setText("Ayşe Yılmaz");
        k.verifyButton.performClick();
        assertEquals(k.getString(R.string.telefon_gir), ShadowToast.getTextOfLatestToast());

        k.phoneField.setText("+90 555 000 0001");
        k.verifyButton.performClick();
        // Name and phone are refused at once. The missing front card is reported only after a
        // wait.
        waitFor(() -> k.getString(R.string.lutfen_kimlik_on_yuz_sec).equals(ShadowToast.getTextOfLatestToast()));
        // The refusal leaves the button usable and the loader hidden.
        assertTrue(k.verifyButton.isEnabled());
        assertEquals(View.GONE, k.loadingAnimation.getVisibility());
        k.frontImage.performClick();
        pickAndCrop(k);
        waitFor(() -> !"".equals(backend.member(1).get("id_card_front")));
        k.verifyButton.performClick();
        waitFor(() -> k.getString(R.string.lutfen_kimlik_arka_yuz_sec).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, k.verifyButton.getVisibility());
        // A refused request stores no phone.
        assertEquals("", backend.member(1).get("telefon"));
    }

    private static void open(Duzenle d, View label, View section) {
        // Tapping a label must show both the overlay and that label's panel.
        label.performClick();
        assertEquals(View.VISIBLE, d.blackOverlay.getVisibility());
        assertEquals(View.VISIBLE, section.getVisibility());
    }

    private static void choose(Duzenle d, View option, TextView label, String shown) {
        // Confirming an option sets the label, then closes the overlay and every panel, so the
        // next open starts from a closed screen.
        option.performClick();
        assertEquals(shown, label.getText().toString());
        for (View v : new View[] {d.blackOverlay, d.hairSection, d.eyeSection, d.bodySection, d.maritalSection, d.heightSection,
                d.weightSection, d.nameSection, d.genderSection, d.bioSection, d.birthDateSection}) {
            assertEquals(View.GONE, v.getVisibility());
        }
    }

    /** The view shows a picture it was given (loaded or picked), not one of the app's own drawables. */
    private static boolean showsPicture(ImageView view) {
        // Bitmaps that Robolectric makes from the app's resources carry "resource:" in their
        // description. A loaded or picked picture does not.
        return view.getDrawable() instanceof BitmapDrawable
                && !shadowOf(((BitmapDrawable) view.getDrawable()).getBitmap()).getDescription().contains("resource:");
    }

    /**
     * Finds a country row by its ulke_adi text and fails the test if no row matches.
     */
    private static View find(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.ulke_adi);
            if (name.getText().toString().equals(text)) return list.getChildAt(i);
        }
        throw new AssertionError("no " + text);
    }

    /** Picks an image in the gallery the screen opened (request 1), then lets the UCrop stand-in crop it (request 69). */
    private void pickAndCrop(Activity screen) throws Exception {
        File picked = new File(screen.getCacheDir(), "picked.png");
        // The picked file holds real image bytes from the backend's assets, so decoding and
        // cropping run on a real image.
        Files.write(picked.toPath(), backend.asset("profiller/elena.png"));
        // getNextStartedActivity takes the intents in the order they were started: gallery first,
        // then the crop.
        Intent pick = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = shadowOf(screen).getNextStartedActivity();
        // UCropActivity runs on the screen's crop intent, and its recorded result is fed back as
        // the crop's answer.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        shadowOf(screen).receiveResult(crop, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
    }

    /** The stand-in's answer to api.php?param=..., first member. */
    private static JSONObject api(String query) throws Exception {
        // Unwraps the answer's uye array to its first member object. Parsing fails the test if the
        // answer lacks that shape.
        return new JSONObject(MainJobsBase.api(query)).getJSONArray("uye").getJSONObject(0);
    }
}
