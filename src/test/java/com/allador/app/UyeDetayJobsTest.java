/*
 * Robolectric tests of the member profile screen UyeDetay. Each test uses openDetail, which signs
 * one member in, opens UyeDetay for another member's id and waits until the name is filled. It
 * then clicks the screen's boxes and checks shown text, visibility, toasts, started intents and
 * backend rows. Members are the ids 1 to 4 with their mails, and a test sets fields in
 * backend.member maps before it opens the screen.
 */
package com.allador.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.synnapps.carouselview.CarouselView;

import java.time.LocalDate;
import java.time.Period;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class UyeDetayJobsTest extends AppTest {

    /** UyeDetay as the app's lists open it ("uyeid"), for the signed-in member; waits for the profile. */
    static UyeDetay openDetail(int me, String mail, int member) {
        loggedInAs(me, mail);
        // The member id goes as a string extra, so member 2 is sent as "2".
        UyeDetay detay = launch(UyeDetay.class, new Intent().putExtra("uyeid", String.valueOf(member)));
        // A non-empty name is the sign that the profile answer has been bound, so the tests read
        // fields only after it.
        waitFor(() -> detay.nameText.getText().length() > 0);
        return detay;
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The shown TextView under root with the text, or null. */
    static TextView find(View root, String text) {
        // Searches depth first in child order and returns the first match, so with two equal texts
        // the earlier one in the tree wins. isShown also needs every ancestor to be visible, so
        // rows in hidden parts are skipped.
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        // The instanceof test sits in the loop condition, so a leaf view skips the loop and yields
        // null.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void showsPhotosNameAgeCountryAndProfileFields() {
        // Body type 3 and marital status 1 are expected to show as R.string.atletik and
        // R.string.evli.
        backend.member(2).put("vucut_tipi", "3");
        backend.member(2).put("medeni_hal", "1");
        UyeDetay d = openDetail(1, "ayse@example.com", 2);
        assertEquals("Mehmet Demir", text(d, R.id.isim));
        // Age is worked out from today with Period, so the check holds on any day and counts a
        // year only once the birthday has passed.
        assertEquals(String.valueOf(Period.between(LocalDate.of(1990, 9, 30), LocalDate.now()).getYears()), text(d, R.id.yas));
        assertEquals("Türkiye", text(d, R.id.ulke));
        assertEquals(d.getString(R.string.siyah), text(d, R.id.sac_text));
        assertEquals(d.getString(R.string.kahverengi), text(d, R.id.goz_text));
        assertEquals(d.getString(R.string.atletik), text(d, R.id.vucut_text));
        assertEquals(d.getString(R.string.evli), text(d, R.id.medeni_text));
        assertEquals("182 cm", text(d, R.id.boy_text));
        assertEquals("80 kg", text(d, R.id.kilo_text));
        assertFalse(backend.overHttp("UyeDetay"));
        // the pager holds both photos and shows the first, loaded from the backend
        assertEquals(2, d.imageUrls.size());
        // Child 0 of the CarouselView is taken as the first page's ImageView.
        ImageView page = (ImageView) ((CarouselView) d.findViewById(R.id.slider)).getChildAt(0);
        // A BitmapDrawable on the page means the first photo was decoded and set.
        waitFor(() -> page.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void unsetFieldsAreHiddenAndContactsOnlyForVip() {
        UyeDetay d = openDetail(1, "ayse@example.com", 2);
        // Unset fields hide their rows entirely: GONE, not INVISIBLE.
        assertEquals(View.GONE, d.bodyText.getVisibility());
        assertEquals(View.GONE, d.maritalText.getVisibility());
        // A viewer who is not VIP sees R.string.vipler_görebilir where the phone would be.
        assertEquals(d.getString(R.string.vipler_görebilir), text(d, R.id.tel_txt));
        // a VIP viewer sees them
        UyeDetay vip = openDetail(3, "elena@example.com", 2);
        assertEquals("+90 555 000 0002", text(vip, R.id.tel_txt));
        assertEquals("mehmet.demir", text(vip, R.id.instagram_txt));
    }

    @Test
    public void likeIsStoredAndShownInTheLikedMembersLikes() {
        UyeDetay d = openDetail(1, "ayse@example.com", 3);
        d.likeBox.performClick();
        // The kiss animation marks the like as done before the backend is checked.
        waitFor(() -> d.kissAnimation.getVisibility() == View.VISIBLE);
        assertTrue(backend.rows("likes").stream().anyMatch(l -> l.get("gonderen").equals(1) && l.get("alici").equals(3)));
        assertFalse(backend.overHttp("BegeniAt"));
        // Member 3 then signs in and should find the liker among the likes. find is used because
        // the name sits inside the list's row views.
        loggedInAs(3, "elena@example.com");
        MainActivity main = launch(MainActivity.class);
        main.menuLikes.performClick();
        waitFor(() -> find(main.findViewById(R.id.rc_like), "Ayşe Yılmaz") != null);
    }

    @Test
    public void ownProfileRefusesLikeMessageAndGift() {
        UyeDetay d = openDetail(1, "ayse@example.com", 1);
        d.likeBox.performClick();
        assertEquals(d.getString(R.string.kendine_opucuk_atamazsin), ShadowToast.getTextOfLatestToast());
        d.messageBox.performClick();
        assertEquals(d.getString(R.string.kendine_mesaj_atamazsin), ShadowToast.getTextOfLatestToast());
        d.giftBox.performClick();
        assertEquals(d.getString(R.string.kendine_hediye_atamazsin), ShadowToast.getTextOfLatestToast());
        // No self-like row and no started activity show that the refusals had no side effects.
        assertTrue(backend.rows("likes").stream().noneMatch(l -> l.get("alici").equals(1) && l.get("gonderen").equals(1)));
        assertEquals(null, shadowOf(d).getNextStartedActivity());
    }

    @Test
    public void messageButtonOpensChatWithTheIdsItReads() {
        UyeDetay d = openDetail(1, "ayse@example.com", 2);
        d.messageBox.performClick();
        Intent chat = nextStarted(d);
        assertEquals(Mesaj.class.getName(), chat.getComponent().getClassName());
        Bundle b = chat.getExtras();
        // misafirid is the viewed member's id. kimlik joins the viewer's id 1 and the viewed id 2
        // with an underscore.
        assertEquals("2", b.getString("misafirid"));
        assertEquals("1_2", b.getString("kimlik"));
        assertEquals("Mehmet Demir", b.getString("isim"));
        assertEquals("http://backend.example/assets/profiller/mehmet.png", b.getString("resim"));
        // hbox is 0 for the message box and 1 for the gift box, which opens the same Mesaj screen.
        assertEquals(0, b.getInt("hbox"));
        // the gift button opens the same chat with its gift panel
        d.giftBox.performClick();
        assertEquals(1, nextStarted(d).getExtras().getInt("hbox"));
        // a Google member's photo is a whole address already
        UyeDetay john = openDetail(1, "ayse@example.com", 4);
        john.messageBox.performClick();
        // Member 4's photo extra ends up in the same form as member 2's.
        assertEquals("http://backend.example/assets/profiller/john.png", nextStarted(john).getStringExtra("resim"));
    }

    @Test
    public void blockAndReportBoxesTellTheUser() {
        UyeDetay d = openDetail(1, "ayse@example.com", 2);
        d.reportBox.performClick();
        assertEquals(d.getString(R.string.sikayet_uyari), ShadowToast.getTextOfLatestToast());
        d.blockBox.performClick();
        assertEquals(d.getString(R.string.engel_uyari), ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), nextStarted(d).getComponent().getClassName());
    }
}
