/*
 * Prepares app-wide settings, then leaves the splash screen after a delay. onCreate reads the
 * country of the device's first locale. It seeds defaults for bildirim, uyeId, giris, vip and
 * policy only when each key is missing. It writes the dil language code derived from the country
 * and applies it as the resource locale. It also sets up a transparent status bar, initialises
 * OneSignal push, logs a digest of each signing certificate, and posts NavigateFromSplashRunnable
 * to run 2000 ms later.
 */
package com.allador.app;

import android.graphics.Color;
import app.callbacks.NavigateFromSplashRunnable;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.LocaleList;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.onesignal.OneSignal;

import java.security.MessageDigest;
import java.util.Locale;

public class Splash extends AppCompatActivity {

    public String country;
    public SharedPreferences prefs;

    public static void clearTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        window.setAttributes(attributes);
    }

    /**
     * Changes the locale on the Resources configuration in place and pushes it back with
     * updateConfiguration, so later string lookups through these resources use lang.
     */
    public final void setLocale(String lang) {

        Locale myLocale = new Locale(lang);
        Resources res = getResources();
        DisplayMetrics dm = res.getDisplayMetrics();
        Configuration conf = res.getConfiguration();
        conf.locale = myLocale;
        res.updateConfiguration(conf, dm);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        prefs = getSharedPreferences("com.allador.app", Context.MODE_PRIVATE);

        ImageView logo = (ImageView) findViewById(R.id.logo);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        Log.d("test",String.valueOf(dm.density));
        TextView dest = (TextView) findViewById(R.id.dest);

        Context context = getApplicationContext();
        Resources res = context.getResources();
        Configuration config = res.getConfiguration();
        // Only the first, highest-priority locale decides. getCountry returns an upper-case region
        // code, or an empty string when none is set, and an empty string falls to en below.
        LocaleList localeList = config.getLocales();
        Locale mainLocale = localeList.get(0);
        country = mainLocale.getCountry();

        Log.d("ulke", country);
        Log.d("htn",country);

        // Each default is written only when its key is missing, so values saved later survive the
        // next launch.
        if (!prefs.contains("bildirim")) {
            prefs.edit().putInt("bildirim", 1).apply();
        }

        if (!prefs.contains("uyeId")) {
            prefs.edit().putInt("uyeId", 0).apply();
        }

        if (!prefs.contains("giris")) {
            prefs.edit().putInt("giris", 0).apply();
        }

        // Picks the app language from the device's country
        if(country.equals("SA") || country.equals("SY") || country.equals("IR")  || country.equals("TN") || country.equals("AE") || country.equals("YE") || country.equals("KW") || country.equals("LB") || country.equals("LB") || country.equals("QA") || country.equals("EG") || country.equals("JO") || country.equals("IO") || country.equals("DZ")){
            prefs.edit().putString("dil", "ar").apply();
            setLocale("ar");
        }else if(country.equals("TR")){
            prefs.edit().putString("dil", "tr").apply();
            setLocale("tr");
        }else{
            prefs.edit().putString("dil", "en").apply();
            setLocale("en");
        }

        if (!prefs.contains("dil")) {
            if (country.equals("SA") || country.equals("SY") || country.equals("SA")  || country.equals("TN") || country.equals("AE") || country.equals("YE") || country.equals("KW") || country.equals("LB") || country.equals("LB") || country.equals("QA") || country.equals("EG") || country.equals("JO") || country.equals("IO") || country.equals("DZ")) {
                prefs.edit().putString("dil", "ar").apply();

            } else if(country.equals("TR")){
                prefs.edit().putString("dil", "tr").apply();
            }else {
                prefs.edit().putString("dil", "en").apply();
            }
        }else {
            // Re-applies the stored code as the locale. apply() updates the in-memory preferences
            // at once, so the value written just above is read back here.
            setLocale(prefs.getString("dil",null));
        }

        if (!prefs.contains("vip")) {
            prefs.edit().putInt("vip", 0).apply();
        }
        if (!prefs.contains("policy")) {
            prefs.edit().putInt("policy", 0).apply();
        }


        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        clearTranslucentStatus(this);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        // XOR toggles the light-status-bar flag. It is clear in the value set above, so this turns
        // it on and the status bar icons draw dark over the transparent bar.
        int newUiOptions = getWindow().getDecorView().getSystemUiVisibility();
        newUiOptions ^= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        getWindow().getDecorView().setSystemUiVisibility(newUiOptions);

        // Verbose output to logcat and no on-screen log alerts.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);

        // The context and app id are given before the prompt and unsubscribe setting below, which
        // use the initialised SDK.
        OneSignal.initWithContext(this);
        OneSignal.setAppId(getString(R.string.one_signal_id));


        OneSignal.promptForPushNotifications();
        OneSignal.unsubscribeWhenNotificationsAreDisabled(true);

        OneSignal.getDeviceState();
        com.onesignal.OSDeviceState status = OneSignal.getDeviceState();
        // getDeviceState can return null, in which case the id is logged as null.
        Log.d("htn", "OneSignal Token: " + (status != null ? status.getUserId() : null));


        Context ctx = getApplicationContext();
        // Logs the hash of the signing certificate
        try {
            // GET_SIGNATURES returns the signing certificates. Each is hashed with the JDK SHA
            // algorithm, which is SHA-1, and logged as Base64. Base64.DEFAULT ends the text with a
            // newline before the appended =.
            PackageInfo info = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {

                MessageDigest digest;
                digest = MessageDigest.getInstance("SHA");
                digest.update(signature.toByteArray());

                Log.i("AppLog", "key:" + new String(Base64.encode(digest.digest(), Base64.DEFAULT)) + "=");
            }
        } catch (Exception e) {
        }




        // A Handler made without arguments binds to the current thread's looper, the main thread
        // during onCreate, so the runnable runs there after 2000 ms.
        new Handler().postDelayed(new NavigateFromSplashRunnable(Splash.this), 2000);
    }

}
