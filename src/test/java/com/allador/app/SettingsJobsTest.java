/*
 * Exercises the settings area that the main screen's profile tab leads to: the notification
 * switch, language choice, password change, logout, account deletion and the info pages. Tests tap
 * views, then check SharedPreferences through prefs() and the member's map in the backend. The tap
 * helper returns the Intent a click started, so a test can launch the next screen with it. The
 * @After hook clears the static Facebook access token, so a token set by one test cannot reach the
 * next.
 */
package com.allador.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.AccessToken;

import org.junit.After;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Jobs of issue 11: settings, language, password change, closing the account, the info pages. */
public class SettingsJobsTest extends AppTest {

    /**
     * AccessToken's current token is process-wide static state. Clearing it after every test keeps
     * the Facebook logout test independent of the others.
     */
    @After
    public void endFacebookSession() {
        AccessToken.setCurrentAccessToken(null);
    }

    /** The main screen of a logged-in member, on its profile tab (where the settings and info rows are). */
    private static MainActivity profileTab() {
        // Opens the profile tab with menu5, then idles the main looper so loads and clicks settle
        // before the rows are tapped.
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.menu5).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The empty body is deliberate: each call pops one queued started Intent, so the loop
        // drains every start left over from launching. The next nextStarted then sees only what
        // the test taps.
        while (shadowOf(main).getNextStartedActivity() != null) { }
        return main;
    }

    /**
     * Clicks the view with the given id and returns the Intent that the click started, taken
     * through nextStarted from the base class.
     */
    private static Intent tap(Activity screen, int row) {
        screen.findViewById(row).performClick();
        return nextStarted(screen);
    }

    private static String screenOf(Intent intent) {
        return intent.getComponent().getClassName();
    }

    /**
     * innerText of the decor view joins the visible text of the whole window, so checks here use
     * contains.
     */
    private static String text(Activity screen) {
        return shadowOf(screen.getWindow().getDecorView()).innerText();
    }

    /**
     * The WebView's last load data is either raw HTML or Base64. Data containing '<' is returned
     * as it is. Otherwise it is decoded and turned into a String with the platform default
     * charset.
     */
    private static String page(WebView web) {
        String data = shadowOf(web).getLastLoadData().data;
        return data.contains("<") ? data : new String(Base64.decode(data, Base64.DEFAULT));
    }

    @Test
    public void notificationSwitchShowsStoredStateAndSendsItsChange() {
        loggedInAs(1, "ayse@example.com");
        Intent open = tap(profileTab(), R.id.ayarlar);
        assertEquals(Ayarlar.class.getName(), screenOf(open));
        Ayarlar settings = launch(Ayarlar.class, open);
        // Member 1's stored state has notifications on.
        assertTrue(settings.notificationSwitch.isChecked());

        // One click turns it off. The change is written to prefs at once as "bildirim" 0, and the
        // -1 default tells a missing key apart from 0. It reaches the backend asynchronously, so
        // "bildirim_acik" is polled. A fresh Ayarlar then starts unchecked from the stored 0.
        settings.notificationSwitch.performClick();
        assertEquals(0, prefs().getInt("bildirim", -1));
        waitFor(() -> ((Number) backend.member(1).get("bildirim_acik")).intValue() == 0);
        assertFalse(launch(Ayarlar.class).notificationSwitch.isChecked());
    }

    @Test
    public void rowsOpenTheirScreensAndLogoutOpensWelcome() {
        loggedInAs(1, "ayse@example.com");
        Ayarlar settings = launch(Ayarlar.class);
        // tap only returns the started Intent, so one settings screen can be tapped row after row
        // without leaving it.
        assertEquals(Sifre.class.getName(), screenOf(tap(settings, R.id.sifre_degistir)));
        assertEquals(DilAyari.class.getName(), screenOf(tap(settings, R.id.dil)));

        // Logout must start VideoGiris, set "giris" to 0, remove "mail" and finish the settings
        // screen.
        assertEquals(VideoGiris.class.getName(), screenOf(tap(settings, R.id.cikis)));
        assertEquals(0, prefs().getInt("giris", -1));
        assertFalse(prefs().contains("mail"));
        assertTrue(settings.isFinishing());

        // The first instance is already finishing, so the back button is tried on a new one.
        Ayarlar again = launch(Ayarlar.class);
        again.findViewById(R.id.geri).performClick();
        assertTrue(again.isFinishing());
    }

    @Test
    public void facebookMemberLogoutAlsoEndsTheFacebookSession() {
        loggedInAs(4, "john@example.com");
        // The test marks this login as a Facebook one with "giris" 2 and a current token. Logout
        // must then clear the token as well as the login prefs.
        prefs().edit().putInt("giris", 2).commit();
        AccessToken.setCurrentAccessToken(new AccessToken("token", "app", "4"));
        Ayarlar settings = launch(Ayarlar.class);
        assertEquals(VideoGiris.class.getName(), screenOf(tap(settings, R.id.cikis)));
        assertNull(AccessToken.getCurrentAccessToken());
        assertEquals(0, prefs().getInt("giris", -1));
    }

    @Test
    public void choosingLanguageStoresItAppliesTheLocaleAndRestartsIntoTheApp() {
        loggedInAs(1, "ayse@example.com");
        DilAyari language = launch(DilAyari.class, tap(profileTab(), R.id.dil));
        // The chosen language's label is white and the others are not. Turkish starts as the
        // chosen one.
        int white = language.getResources().getColor(R.color.white);
        assertEquals(white, language.t_tr.getCurrentTextColor());
        assertFalse(white == language.t_ar.getCurrentTextColor());

        // Choosing Arabic stores "ar", switches the resources' locale and restarts into
        // MainActivity with FLAG_ACTIVITY_CLEAR_TASK, so no screen built in the old language stays
        // on the task.
        language.ar.performClick();
        assertEquals("ar", prefs().getString("dil", null));
        assertEquals("ar", language.getResources().getConfiguration().locale.getLanguage());
        Intent restart = nextStarted(language);
        assertEquals(MainActivity.class.getName(), screenOf(restart));
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertTrue(text(launch(MainActivity.class, restart)).contains("الرسائل")); // its "Messages" title

        // A new DilAyari reads the stored choice, so now the Arabic label is white.
        DilAyari again = launch(DilAyari.class);
        assertEquals(white, again.t_ar.getCurrentTextColor());
        assertFalse(white == again.t_tr.getCurrentTextColor());
        // Arabic mirrors the settings screen: the notification switch moves to the left edge.
        View box = launch(Ayarlar.class).findViewById(R.id.bildirim_box);
        // getRule returns RelativeLayout.TRUE only when the rule is set on the view, so this
        // proves the box was anchored to the left edge.
        assertEquals(RelativeLayout.TRUE, ((RelativeLayout.LayoutParams) box.getLayoutParams()).getRule(RelativeLayout.ALIGN_PARENT_LEFT));
    }

    @Test
    public void changedPasswordIsStoredAndThenLogsIn() {
        loggedInAs(1, "ayse@example.com");
        Sifre screen = launch(Sifre.class);
        screen.passwordField.setText("yeni456");
        screen.confirmField.setText("yeni456");
        // A successful change shows the sifreniz_degistirildi toast, clears the field and writes
        // the new "sifre" to the backend member.
        screen.changeButton.performClick();
        waitFor(() -> screen.getString(R.string.sifreniz_degistirildi).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", screen.passwordField.getText().toString());
        assertEquals("yeni456", backend.member(1).get("sifre"));
        assertFalse(backend.overHttp("SifreDegistir"));

        // The test clears the login prefs and then logs in through Giris with the new password.
        // Reaching MainActivity shows that the backend accepts the new password.
        prefs().edit().putInt("giris", 0).putString("mail", null).commit();
        Giris login = launch(Giris.class);
        ((TextView) login.findViewById(R.id.mail)).setText("ayse@example.com");
        ((TextView) login.findViewById(R.id.sifre)).setText("yeni456");
        assertEquals(MainActivity.class.getName(), screenOf(tap(login, R.id.giris)));
    }

    @Test
    public void emptyOrMismatchedPasswordIsRefusedAndAFailedChangeWarns() {
        loggedInAs(1, "ayse@example.com");
        Sifre screen = launch(Sifre.class);
        // With only the first field filled the screen warns with sifre_uyari. Mismatched values
        // (yeni456 against yeni457) give sifreler_uyusmuyor. The stored password stays ayse123
        // after both.
        screen.passwordField.setText("yeni456");
        screen.changeButton.performClick();
        assertEquals(screen.getString(R.string.sifre_uyari), ShadowToast.getTextOfLatestToast());
        screen.confirmField.setText("yeni457");
        screen.changeButton.performClick();
        assertEquals(screen.getString(R.string.sifreler_uyusmuyor), ShadowToast.getTextOfLatestToast());
        assertEquals("ayse123", backend.member(1).get("sifre"));

        // The stand-in refuses a member it does not know (durum 0).
        prefs().edit().putInt("uyeId", 99).commit();
        // With member id 99 and matching fields the request is sent. The refusal must show the
        // sistem_uyarisi toast and leave heartAnimation hidden.
        screen.confirmField.setText("yeni456");
        screen.changeButton.performClick();
        waitFor(() -> screen.getString(R.string.sistem_uyarisi).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, screen.heartAnimation.getVisibility());
    }

    @Test
    public void closingTheAccountAfterConfirmRemovesItAndCancelKeepsIt() {
        loggedInAs(5, "fatma@example.com");
        Ayarlar settings = launch(Ayarlar.class);
        // sil only opens the confirmation modal. Tapping the modal content rather than its button
        // closes it, and the member is kept.
        settings.findViewById(R.id.sil).performClick();
        assertEquals(View.VISIBLE, settings.modalContent.getVisibility());
        settings.modalContent.performClick();
        waitFor(() -> settings.modalContent.getVisibility() == View.GONE);
        assertNotNull(backend.memberByMail("fatma@example.com"));

        // This time modal_btn confirms. It must start VideoGiris, remove the member from the
        // backend and clear "giris" and "mail".
        settings.findViewById(R.id.sil).performClick();
        assertEquals(VideoGiris.class.getName(), screenOf(tap(settings, R.id.modal_btn)));
        assertNull(backend.memberByMail("fatma@example.com"));
        assertEquals(0, prefs().getInt("giris", -1));
        assertFalse(prefs().contains("mail"));
    }

    @Test
    public void infoPagesOpenShowTheirContentAndGoBack() throws Exception {
        loggedInAs(1, "ayse@example.com");
        MainActivity main = profileTab();
        // The about page shows its string resource directly. The two web pages create their
        // WebView later, hence the waits for a non-null webView.
        Hakkimizda about = launch(Hakkimizda.class, tap(main, R.id.hakkimizda));
        assertTrue(text(about).contains(about.getString(R.string.hakkimizda_metni)));
        about.findViewById(R.id.geri).performClick();
        assertTrue(about.isFinishing());

        Gizlilik privacy = launch(Gizlilik.class, tap(main, R.id.gizlilik));
        waitFor(() -> privacy.webView != null);
        assertTrue(page(privacy.webView).contains("Gizlilik Politikası"));
        privacy.findViewById(R.id.geri).performClick();
        assertTrue(privacy.isFinishing());

        Sozlesme terms = launch(Sozlesme.class, tap(main, R.id.kullanici));
        waitFor(() -> terms.webView != null);
        assertTrue(page(terms.webView).contains("Kullanım Koşulları"));
        terms.findViewById(R.id.geri).performClick();
        assertTrue(terms.isFinishing());

        // Nothing in the app opens Sesler or Videolar: they are reached through the manifest.
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // getActivityInfo throws NameNotFoundException for a component missing from the manifest,
        // and the test declares throws Exception, so an undeclared Sesler or Videolar fails it
        // here.
        pm.getActivityInfo(new ComponentName(RuntimeEnvironment.getApplication(), Sesler.class), 0);
        pm.getActivityInfo(new ComponentName(RuntimeEnvironment.getApplication(), Videolar.class), 0);
        Sesler sounds = launch(Sesler.class);
        // Sesler's WebView page must contain "videoembed". Both screens must finish on back.
        assertTrue(page(sounds.findViewById(R.id.webView)).contains("videoembed"));
        sounds.onBackPressed();
        assertTrue(sounds.isFinishing());
        Videolar videos = launch(Videolar.class);
        assertTrue(text(videos).contains(videos.getString(R.string.videolar)));
        videos.onBackPressed();
        assertTrue(videos.isFinishing());
    }
}
