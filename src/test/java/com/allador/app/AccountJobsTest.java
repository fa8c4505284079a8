/*
 * Drives the account screens end to end under Robolectric against a test backend. Each test
 * launches an activity, types into its fields and taps buttons, then follows the intents it starts
 * by launching the next screen with them. Outcomes are checked through the started intent's target
 * class, the toasts, the preference keys uyeId, giris, mail and policy, and the backend's member
 * records. freshInstall seeds logged-out preferences before each test and resetSignIn clears the
 * Google and Facebook test hooks after it, so no test depends on another's order.
 */
package com.allador.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.util.Calendar;
import java.util.Map;
import java.util.Set;

import backend.Backend;

/** Welcome, mail login, Google/Facebook login, sign-up, password reset and activation, from the screens the app opens. */
public class AccountJobsTest extends AppTest {

    /** What Splash leaves on a fresh install. */
    @Before
    public void freshInstall() {
        // uyeId 0 and giris 0 are the logged-out state that every refusal test asserts is still
        // there at the end. policy 0 lets the welcome test see the buttons set it to 1.
        prefs().edit().putInt("bildirim", 1).putInt("uyeId", 0).putInt("giris", 0).putString("dil", "tr")
                .putInt("vip", 0).putInt("policy", 0).commit();
    }

    @After
    public void resetSignIn() {
        // Without this reset, a Google account or Facebook result set by one test would leak into
        // the next, and withNoAccountSetNobodyIsLoggedIn relies on none being set.
        GoogleSignIn.setTestAccount(null);
        LoginManager.setTestLoginResult(null);
        GraphRequest.setTestProfile(null);
        AccessToken.setCurrentAccessToken(null);
    }

    private static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    private static void click(Activity screen, int id) {
        // performClick returns true only when a click listener ran, so a view with no listener
        // fails here instead of silently doing nothing.
        assertTrue(screen.findViewById(id).performClick());
    }

    private static String opened(Intent intent) {
        return intent.getComponent().getClassName();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static void waitForToast(int id) {
        // Polls because the toast may come only after a background request. The comparison is on
        // the resolved string, not the id.
        waitFor(() -> string(id).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Types mail and password into Giris and taps its login button. */
    private static Giris loginWith(String mail, String password) {
        Giris giris = launch(Giris.class);
        type(giris, R.id.mail, mail);
        type(giris, R.id.sifre, password);
        click(giris, R.id.giris);
        return giris;
    }

    private static String shownHtml(WebView view) {
        // The pages are loaded as Base64 data, so the text is decoded before the contains checks.
        return new String(Base64.decode(shadowOf(view).getLastLoadData().data, Base64.DEFAULT));
    }

    // ---- Welcome

    @Test
    public void welcomePlaysVideoShowsTermsAndOpensLoginAndSignUp() {
        VideoGiris welcome = launch(VideoGiris.class);
        ShadowVideoView video = shadowOf((VideoView) welcome.findViewById(R.id.Video));
        // The video comes from the raw resource and has been started before the test looks. The
        // prepared callback must turn on looping.
        assertEquals("android.resource://" + welcome.getPackageName() + "/" + R.raw.video, video.getVideoURIString());
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
        MediaPlayer player = new MediaPlayer();
        video.getOnPreparedListener().onPrepared(player);
        assertTrue(player.isLooping());

        View box = welcome.findViewById(R.id.sozlesme_box);
        // privacy_link opens the terms box and tapping the box itself closes it. Choosing kullanim
        // inside it starts Sozlesme and also closes the box.
        click(welcome, R.id.privacy_link);
        assertEquals(View.VISIBLE, box.getVisibility());
        click(welcome, R.id.sozlesme_box);
        assertEquals(View.GONE, box.getVisibility());
        click(welcome, R.id.privacy_link);
        click(welcome, R.id.kullanim);
        assertEquals(Sozlesme.class.getName(), opened(nextStarted(welcome)));
        assertEquals(View.GONE, box.getVisibility());
        click(welcome, R.id.privacy_link);
        click(welcome, R.id.politika);
        assertEquals(Gizlilik.class.getName(), opened(nextStarted(welcome)));

        assertEquals(0, prefs().getInt("policy", -1));
        click(welcome, R.id.mail_btn);
        assertEquals(1, prefs().getInt("policy", -1));
        assertEquals(Giris.class.getName(), opened(nextStarted(welcome)));
        // policy is put back to 0 so the sign-up button is seen to accept the terms on its own.
        prefs().edit().putInt("policy", 0).commit();
        click(welcome, R.id.kaydol_btn);
        assertEquals(1, prefs().getInt("policy", -1));
        assertEquals(Kaydol.class.getName(), opened(nextStarted(welcome)));
    }

    @Test
    public void termsAndPrivacyShowTheBackendsText() {
        Sozlesme terms = launch(Sozlesme.class);
        // webView is set and filled only after the page text arrives, so both are polled.
        waitFor(() -> terms.webView != null && shadowOf(terms.webView).getLastLoadData() != null);
        assertTrue(shownHtml(terms.webView).contains("Kullanım Koşulları"));
        Gizlilik privacy = launch(Gizlilik.class);
        waitFor(() -> privacy.webView != null && shadowOf(privacy.webView).getLastLoadData() != null);
        assertTrue(shownHtml(privacy.webView).contains("Gizlilik Politikası"));
        assertFalse(backend.overHttp("Kullanim") || backend.overHttp("Gizlilik"));
    }

    // ---- Mail login

    @Test
    public void memberLogsInWithMailAndPassword() {
        Giris giris = loginWith("ayse@example.com", "ayse123");
        // A good login starts MainActivity and stores member 1's id, giris 1 for a mail login, and
        // the address.
        assertEquals(MainActivity.class.getName(), opened(nextStarted(giris)));
        assertEquals(1, prefs().getInt("uyeId", 0));
        assertEquals(1, prefs().getInt("giris", 0));
        assertEquals("ayse@example.com", prefs().getString("mail", null));
        assertFalse(backend.overHttp("UyeGiris"));
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() {
        Giris giris = loginWith("", "ayse123");
        // Blank-field refusals appear without waiting, since no request is made.
        assertEquals(string(R.string.mail_giriniz), ShadowToast.getTextOfLatestToast());
        type(giris, R.id.mail, "ayse@example.com");
        // A password of a single space is refused like an empty one.
        type(giris, R.id.sifre, " ");
        click(giris, R.id.giris);
        assertEquals(string(R.string.sifre_giriniz), ShadowToast.getTextOfLatestToast());
        // The button stays enabled because nothing was sent.
        assertTrue(giris.loginButton.isEnabled());
    }

    /** Logs in with the given mail and password and expects the given message and no login. */
    private static void refused(String mail, String password, int message) {
        // Clearing the toasts first keeps a toast left from the previous call from satisfying the
        // wait.
        ShadowToast.reset();
        Giris giris = loginWith(mail, password);
        waitForToast(message);
        assertTrue(giris.loginButton.isEnabled());
        // No started activity means the refused member never reached MainActivity.
        assertNull(shadowOf(giris).getNextStartedActivity());
    }

    @Test
    public void wrongPasswordInvalidMailUnactivatedAndBannedMembersStayOut() {
        refused("ayse@example.com", "wrong", R.string.yanlis_giris);
        // A mail without a domain gets the same wrong-login message as a wrong password.
        refused("ayse", "ayse123", R.string.yanlis_giris);
        // Member 5 is switched to unactivated just for this attempt.
        backend.member(5).put("aktivasyon", 0);
        refused("fatma@example.com", "fatma123", R.string.mail_aktive);
        refused("can@example.com", "can123", R.string.hesabiniz_banli);
        // After four refusals the preferences still hold the fresh-install zeros.
        assertEquals(0, prefs().getInt("uyeId", -1));
        assertEquals(0, prefs().getInt("giris", -1));
    }

    // ---- Google and Facebook login

    private static GoogleSignInAccount google(String id, String mail, String name) {
        // Builds a Google account with id, token, mail and name, and a photo URL derived from the
        // id.
        return new GoogleSignInAccount(id, "token-" + id, mail, name, Uri.parse("http://media-host.example/" + id + ".jpg"));
    }

    /** Taps the Google button and answers the sign-in screen it starts. */
    private static void signInWithGoogle(Activity screen, int button) {
        click(screen, button);
        // The Google button must start the sign-in intent. It is answered with OK and an empty
        // result, because the account itself comes from setTestAccount.
        Intent signIn = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.google.android.gms.auth.GOOGLE_SIGN_IN", signIn.getAction());
        shadowOf(screen).receiveResult(signIn, Activity.RESULT_OK, new Intent());
    }

    @Test
    public void knownGoogleAccountOnWelcomeLogsIn() {
        GoogleSignIn.setTestAccount(google("g-1004", "john@example.com", "John Smith"));
        VideoGiris welcome = launch(VideoGiris.class);
        signInWithGoogle(welcome, R.id.google_btn);
        assertEquals(MainActivity.class.getName(), opened(nextStarted(welcome)));
        assertEquals(4, prefs().getInt("uyeId", 0));
        // giris is 2 after a Google or Facebook login, and 1 after a mail login or mail sign-up.
        assertEquals(2, prefs().getInt("giris", 0));
        assertEquals("john@example.com", prefs().getString("mail", null));
    }

    @Test
    public void unknownGoogleAccountOnWelcomeGoesToSignUp() {
        GoogleSignIn.setTestAccount(google("g-77", "deniz@example.com", "Deniz Ak"));
        VideoGiris welcome = launch(VideoGiris.class);
        signInWithGoogle(welcome, R.id.google_btn);
        Intent gender = nextStarted(welcome);
        assertEquals(Cinsiyet.class.getName(), opened(gender));
        assertEquals("deniz@example.com", gender.getStringExtra("email"));
        // The name reaches Cinsiyet URL-encoded: the space in Deniz Ak becomes %20.
        assertEquals("Deniz%20Ak", gender.getStringExtra("name"));
        assertEquals("g-77", gender.getStringExtra("fid"));
        // type 2 marks a social sign-up; the hand-made mail intent further down uses 1.
        assertEquals(2, gender.getIntExtra("type", 0));
        // At this point no member has been created and nobody is logged in.
        assertNull(backend.memberByMail("deniz@example.com"));
        assertEquals(0, prefs().getInt("uyeId", -1));
    }

    @Test
    public void facebookOnLoginScreenCreatesAndLogsInTheMember() throws Exception {
        LoginManager.setTestLoginResult(new LoginResult(new AccessToken("fb-token", "app", "fb-55"), Set.of("email"), Set.of()));
        // The Graph profile supplies the id, name, mail and picture that the new member is built
        // from.
        GraphRequest.setTestProfile(new JSONObject("{\"id\":\"fb-55\",\"name\":\"Ece Su\",\"email\":\"ece@example.com\","
                + "\"picture\":{\"data\":{\"url\":\"http://media-host.example/ece.jpg\"}}}"));
        Giris giris = launch(Giris.class);
        click(giris, R.id.face_btn);
        // Facebook's login activity is answered with OK; the login result itself comes from
        // setTestLoginResult.
        shadowOf(giris).receiveResult(shadowOf(giris).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        assertEquals(MainActivity.class.getName(), opened(nextStarted(giris)));
        Map<String, Object> ece = backend.memberByMail("ece@example.com");
        assertEquals("fb-55", ece.get("fid"));
        assertEquals("Ece Su", ece.get("isim"));
        // uyeId is whatever id the backend gave the new member.
        assertEquals(ece.get("id"), prefs().getInt("uyeId", 0));
        assertEquals(2, prefs().getInt("giris", 0));
        assertFalse(backend.overHttp("FaceGiris"));
    }

    @Test
    public void socialLoginRefusesMailAccountsAndBannedMembers() {
        GoogleSignIn.setTestAccount(google("g-1", "ayse@example.com", "Ayse"));
        Giris giris = launch(Giris.class);
        // ayse's mail already belongs to a mail account, so a Google login with it is refused with
        // kayitli_mail.
        signInWithGoogle(giris, R.id.google_btn);
        waitForToast(R.string.kayitli_mail);
        ShadowToast.reset();
        GoogleSignIn.setTestAccount(google("g-6", "can@example.com", "Can"));
        VideoGiris welcome = launch(VideoGiris.class);
        signInWithGoogle(welcome, R.id.google_btn);
        // The banned member can is refused on the welcome screen as well.
        waitForToast(R.string.hesabiniz_banli);
        assertNull(shadowOf(giris).getNextStartedActivity());
        assertNull(shadowOf(welcome).getNextStartedActivity());
        assertEquals(0, prefs().getInt("uyeId", -1));
    }

    @Test
    public void withNoAccountSetNobodyIsLoggedIn() {
        VideoGiris welcome = launch(VideoGiris.class);
        signInWithGoogle(welcome, R.id.google_btn);
        Giris giris = launch(Giris.class);
        signInWithGoogle(giris, R.id.google_btn);
        click(giris, R.id.face_btn);
        // With no test account and no login result, both Google attempts and the Facebook one end
        // with the loading view hidden, no screen started, nothing stored and no access token.
        shadowOf(giris).receiveResult(shadowOf(giris).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        assertEquals(View.GONE, giris.loadingRobot.getVisibility());
        assertNull(shadowOf(welcome).getNextStartedActivity());
        assertNull(shadowOf(giris).getNextStartedActivity());
        assertEquals(0, prefs().getInt("uyeId", -1));
        assertEquals(0, prefs().getInt("giris", -1));
        assertNull(AccessToken.getCurrentAccessToken());
    }

    // ---- Sign-up

    /** Picks a birth date in the picker that the day field opens. */
    private static void pickBirthDate(DogumTarihi screen, int year, int month, int day) {
        click(screen, R.id.day_txt);
        // The day field opens a DatePickerDialog. Setting the date there and pressing OK fills the
        // screen's fields.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the date callback posted before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newMailSignsUpThroughGenderAndBirthDate() {
        Kaydol signUp = launch(Kaydol.class);
        type(signUp, R.id.isim, "Deniz Ak");
        type(signUp, R.id.mail, "deniz@example.com");
        type(signUp, R.id.sifre, "deniz123");
        click(signUp, R.id.kaydol);
        Cinsiyet gender = launch(Cinsiyet.class, nextStarted(signUp));
        click(gender, R.id.female);
        click(gender, R.id.next_step);
        DogumTarihi birth = launch(DogumTarihi.class, nextStarted(gender));
        // The picker's month is zero-based: month 4 with day 7 is stored below as 1999-05-07, and
        // the day shows zero-padded as 07.
        pickBirthDate(birth, 1999, 4, 7);
        assertEquals("07", ((TextView) birth.findViewById(R.id.day_txt)).getText().toString());
        click(birth, R.id.next_step);
        assertEquals(MainActivity.class.getName(), opened(nextStarted(birth)));

        Map<String, Object> deniz = backend.memberByMail("deniz@example.com");
        assertEquals("Deniz Ak", deniz.get("isim"));
        assertEquals("deniz123", deniz.get("sifre"));
        // Tapping female stores cinsiyet 1.
        assertEquals(1, deniz.get("cinsiyet"));
        assertEquals("1999-05-07", deniz.get("dgunu"));
        assertEquals(deniz.get("id"), prefs().getInt("uyeId", 0));
        assertEquals(1, prefs().getInt("giris", 0));
        assertEquals("deniz@example.com", prefs().getString("mail", null));
        assertFalse(backend.overHttp("UyeKontrol"));
    }

    @Test
    public void signUpChecksFieldsTakenMailGenderAndAge() {
        Kaydol signUp = launch(Kaydol.class);
        // Empty fields are reported one per tap, in the order name, mail, password.
        click(signUp, R.id.kaydol);
        assertEquals(string(R.string.lutfen_isim_gir), ShadowToast.getTextOfLatestToast());
        type(signUp, R.id.isim, "Deniz");
        click(signUp, R.id.kaydol);
        assertEquals(string(R.string.lutfen_mail_gir), ShadowToast.getTextOfLatestToast());
        type(signUp, R.id.mail, "ayse@example.com");
        click(signUp, R.id.kaydol);
        assertEquals(string(R.string.lutfen_sifre_gir), ShadowToast.getTextOfLatestToast());
        type(signUp, R.id.sifre, "deniz123");
        click(signUp, R.id.kaydol);
        // A mail already in use is found only through a request, hence the wait. An address
        // without a domain is refused next.
        waitForToast(R.string.kayitli_mail);
        ShadowToast.reset();
        type(signUp, R.id.mail, "deniz@");
        click(signUp, R.id.kaydol);
        waitForToast(R.string.gecerli_mail_giriniz);
        assertNull(shadowOf(signUp).getNextStartedActivity());

        // Hands Cinsiyet and DogumTarihi the extras a mail sign-up carries, so each screen's check
        // can be tested alone.
        Intent handed = new Intent().putExtra("name", "Deniz").putExtra("email", "deniz@example.com")
                .putExtra("pass", "deniz123").putExtra("img", "").putExtra("fid", "").putExtra("type", 1);
        Cinsiyet gender = launch(Cinsiyet.class, handed);
        click(gender, R.id.next_step);
        // With no gender chosen, next step only shows cinsiyet_seciniz.
        assertEquals(string(R.string.cinsiyet_seciniz), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(gender).getNextStartedActivity());

        DogumTarihi birth = launch(DogumTarihi.class, handed.putExtra("gender", 2));
        click(birth, R.id.next_step);
        // With no date picked, the birth screen shows d_desc.
        assertEquals(string(R.string.d_desc), ShadowToast.getTextOfLatestToast());
        // A birth date of January 1st seventeen years ago is under eighteen.
        pickBirthDate(birth, Calendar.getInstance().get(Calendar.YEAR) - 17, 0, 1);
        click(birth, R.id.next_step);
        assertEquals(string(R.string.yas_kontrol), ShadowToast.getTextOfLatestToast());
        // eighteen tomorrow is still too young
        Calendar birthday = Calendar.getInstance();
        birthday.add(Calendar.YEAR, -18);
        birthday.add(Calendar.DAY_OF_MONTH, 1);
        pickBirthDate(birth, birthday.get(Calendar.YEAR), birthday.get(Calendar.MONTH), birthday.get(Calendar.DAY_OF_MONTH));
        ShadowToast.reset();
        click(birth, R.id.next_step);
        assertEquals(string(R.string.yas_kontrol), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, birth.heartAnimation.getVisibility()); // nothing sent
        assertNull(shadowOf(birth).getNextStartedActivity());
        assertNull(backend.memberByMail("deniz@example.com"));
        // eighteen today passes; with the backend out of reach the user is told and the wait ends
        birthday.add(Calendar.DAY_OF_MONTH, -1);
        pickBirthDate(birth, birthday.get(Calendar.YEAR), birthday.get(Calendar.MONTH), birthday.get(Calendar.DAY_OF_MONTH));
        // Backend.stop() comes after the date is picked, so the failure hits the request that next
        // step sends.
        Backend.stop();
        click(birth, R.id.next_step);
        // The heart is shown at once, before the request has answered.
        assertEquals(View.VISIBLE, birth.heartAnimation.getVisibility());
        waitForToast(R.string.sistem_uyarisi);
        assertEquals(View.GONE, birth.heartAnimation.getVisibility());
        assertNull(shadowOf(birth).getNextStartedActivity());
    }

    // ---- Password reset and activation

    @Test
    public void knownMailGetsANewPasswordThatLogsIn() {
        Giris giris = launch(Giris.class);
        click(giris, R.id.forgot);
        SifremiUnuttum reset = launch(SifremiUnuttum.class, nextStarted(giris));
        type(reset, R.id.email, "ayse@example.com");
        click(reset, R.id.gonder);
        Intent done = nextStarted(reset);
        assertEquals(Aktivasyon.class.getName(), opened(done));
        // The reset writes a new password into member 1's record. The test reads it from there and
        // confirms it changed.
        String sent = (String) backend.member(1).get("sifre");
        assertNotEquals("ayse123", sent);

        Aktivasyon activation = launch(Aktivasyon.class, done);
        // Aktivasyon's title tells the user a new password was sent, and its button leads back to
        // Giris.
        assertEquals(string(R.string.yeni_sifre_gonderildi), ((TextView) activation.findViewById(R.id.title)).getText().toString());
        click(activation, R.id.giris);
        assertEquals(Giris.class.getName(), opened(nextStarted(activation)));
        // The new password logs member 1 in through the usual mail login.
        assertEquals(MainActivity.class.getName(), opened(nextStarted(loginWith("ayse@example.com", sent))));
        assertEquals(1, prefs().getInt("uyeId", 0));
    }

    @Test
    public void emptyOrUnknownMailGetsNoNewPassword() {
        SifremiUnuttum reset = launch(SifremiUnuttum.class);
        click(reset, R.id.gonder);
        // An empty mail is refused at once; an unknown one is refused after a request, with
        // yanlis_mail.
        assertEquals(string(R.string.lutfen_mail_gir), ShadowToast.getTextOfLatestToast());
        type(reset, R.id.email, "nobody@example.com");
        click(reset, R.id.gonder);
        waitForToast(R.string.yanlis_mail);
        assertEquals(View.GONE, reset.heartAnimation.getVisibility());
        assertNull(shadowOf(reset).getNextStartedActivity());
        // Member 1's stored password is unchanged by the failed attempts.
        assertEquals("ayse123", backend.member(1).get("sifre"));
    }
}
