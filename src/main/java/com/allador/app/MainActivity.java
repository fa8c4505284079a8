/*
 * Runs the app's main screen: a four-page ViewPager with a bottom bar of tab icons and one header
 * per page, kept in step with the selected page. onCreate binds the views and attaches click
 * listeners to the tabs, back buttons and top buttons. It aligns the top menu from the stored
 * "dil" language, starts OneSignal and reads its user id into token, then calls userInfo. userInfo
 * fetches the member record from the backend. It copies the notification count into bcount and the
 * server address, VIP level and member id into shared preferences. onRestart repeats that fetch
 * with the same token.
 */
package com.allador.app;

import app.callbacks.ErrorLogListener;
import app.callbacks.EditOpenClickListener;
import app.callbacks.MessagesTabClickListener;
import app.callbacks.LayoutParamsHelper;
import app.callbacks.LikesFragment;
import app.callbacks.HomeTabClickListener;
import app.callbacks.MarketOpenClickListener;
import app.callbacks.MemberListFragment;
import app.callbacks.MessagesFragment;
import app.callbacks.ProfileTabClickListener;
import app.callbacks.NotificationsOpenClickListener;
import app.callbacks.ProfileFragment;
import app.callbacks.RankingClickListener;
import app.callbacks.LikesTabClickListener;
import app.callbacks.VipClickListener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.onesignal.OneSignal;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

/**
 * userId, filterButton, layout, bcount and msgcount are static, so each new instance overwrites them and
 * they always point at the views of the most recently created screen.
 */
public class MainActivity extends AppCompatActivity   {
    /**
     * Replaced by the "id" string of the last element in the "uye" array of each successful
     * userInfo response.
     */
    public static String userId = "";
    public ViewPager viewPager;
    public static ImageView filterButton;
    public ImageView rankingButton, vipButton, marketButton;
    public ImageView likesBackButton, messagesBackButton, profileBackButton;
    public ImageView menuHome, menuLikes, menuMessages, menuProfile;
    public static RelativeLayout layout;
    public RelativeLayout homeHeader, likesHeader, messagesHeader, profileHeader;
    public static TextView bcount, msgcount;
    public ImageView ustLogo, ziyaretBtn;
    public SharedPreferences prefs;
    /**
     * Used once in onCreate to push the top menu and the edit button to the left or right edge,
     * depending on the language.
     */
    public LayoutParamsHelper rtlHelper = new LayoutParamsHelper();

    /**
     * Holds the OneSignal user id read in onCreate, or null when no device state is available;
     * onRestart sends this same value again instead of asking OneSignal.
     */
    public String token = "";

    /**
     * Page adapter for the main pager. pageCount must match the cases in getItem(int), which returns
     * null for any index outside 0..3.
     */
    public final class MyFragmentAdapter extends FragmentPagerAdapter {

        public int pageCount = 4;

        public MyFragmentAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public Fragment getItem(int i) {

            switch (i) {
                case 0:
                    return new MemberListFragment();
                case 1:
                    return new LikesFragment();
                case 2:
                    return new MessagesFragment();
                case 3:
                    return new ProfileFragment();
            }
            return null;
        }
    }

    /**
     * Fetches the member record asynchronously through Volley; the listener runs on the main
     * thread when the response arrives, so it may touch views. The member id comes from the stored
     * "uyeId", or 0 when none is stored. token is appended as the os parameter; a null token is
     * concatenated as the text "null". Each call builds a new request queue.
     */
    public final void userInfo(String token) {
        // Prepare user info url
        String url = "https://backend.example/api.php?param=UyeBilgileri&uyeId=" + prefs.getInt("uyeId", 0) + "&os=" + token;

        // Request a JSONObject response from the provided URL
        JsonObjectRequest eventsArrayRequest = new JsonObjectRequest(url,
                new com.android.volley.Response.Listener() {
                    @Override
                    public void onResponse(Object result) {
                        // The raw Listener hands over an Object, and JsonObjectRequest delivers a
                        // JSONObject, so the cast holds.
                        JSONObject response = (JSONObject) result;
                        try {
                            try {
                                // Every element of "uye" overwrites the same field, label and
                                // preferences, so with several elements the last one wins; an
                                // empty array changes nothing.
                                JSONArray e = response.getJSONArray("uye");
                                for (int i = 0; i < e.length(); i++) {
                                    JSONObject object = e.getJSONObject(i);
                                    userId = object.getString("id");
                                    // These fields are all read before anything is written, so a
                                    // missing field throws JSONException and leaves bcount and the
                                    // preferences untouched for that element. The catch below then
                                    // ends the whole loop, skipping any later elements.
                                    String cinsiyet = object.getString("cinsiyet");
                                    String ulkeKodu = object.getString("ulke");
                                    int kucukYas = object.getInt("kucuk_yas");
                                    int buyukYas = object.getInt("buyuk_yas");
                                    String bildirimSayisi = object.getString("bildirim");
                                    bcount.setText(bildirimSayisi);
                                    // The three preference writes are separate apply calls, so
                                    // order matters: if "vip" is missing, server1_ip is already
                                    // stored while vip and uyeId are not.
                                    prefs.edit().putString("server1_ip", object.getString("server1_ip")).apply();
                                    prefs.edit().putInt("vip", object.getInt("vip")).apply();
                                    // The stored uyeId is what the next userInfo call, for example
                                    // from onRestart, puts into its URL.
                                    prefs.edit().putInt("uyeId", object.getInt("id")).apply();
                                }
                            } catch (JSONException e) {
                                // Parse errors are only printed, so the notification count and
                                // preferences keep their previous values.
                                e.printStackTrace();
                            }
                        } finally {

                        }
                    }
                }, new ErrorLogListener());
        // Failures go to ErrorLogListener, which only logs them, so the screen keeps its old values.
        Volley.newRequestQueue(MainActivity.this).add(eventsArrayRequest);
    }

    /**
     * Static, so one value is shared by every instance of this screen; it is only reset to 0 here.
     */
    public static int exitArmed = 0;

    /**
     * ANDing the flags with the complement clears only FLAG_TRANSLUCENT_STATUS and keeps every
     * other window flag as it was. onCreate calls it between the layout-fullscreen flags and the
     * transparent status bar color, so content draws under a clear status bar.
     */
    public static void disableTranslucentStatus(Activity activity) {
        final Window window = activity.getWindow();
        final WindowManager.LayoutParams winParams = window.getAttributes();
        winParams.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        window.setAttributes(winParams);
    }

    @Override
    public void onBackPressed() {
        // Example: with exitArmed at 1, the first back press only sets it to 0 and the screen
        // stays; the second press finishes it as usual.
        if (exitArmed == 0) {
            super.onBackPressed();
        } else {
            exitArmed = 0;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise find
        // nothing.
        setContentView(R.layout.activity_main);
        // The Market screen opens the same preferences file; the keys used here are "dil",
        // "uyeId", "server1_ip" and "vip".
        prefs = getSharedPreferences(
                "com.allador.app", Context.MODE_PRIVATE);
        homeHeader = findViewById(R.id.mb1);
        likesHeader = findViewById(R.id.mb2);
        messagesHeader = findViewById(R.id.mb3);
        profileHeader = findViewById(R.id.mb4);
        likesBackButton = findViewById(R.id.prev_m1);
        messagesBackButton = findViewById(R.id.prev_m2);
        profileBackButton = findViewById(R.id.prev_m3);
        ustLogo = findViewById(R.id.ust_logo);
        ziyaretBtn= findViewById(R.id.ziyaret_btn);
        bcount = findViewById(R.id.bcount);
        msgcount = findViewById(R.id.msgcount);
        menuHome = findViewById(R.id.menu1);
        menuLikes = findViewById(R.id.menu2);
        menuMessages = findViewById(R.id.menu4);
        menuProfile = findViewById(R.id.menu5);

        viewPager = findViewById(R.id.viewpager);
        // A limit of 6 is larger than the four pages, so every page stays within range of the
        // current one and none is destroyed when switching tabs.
        viewPager.setOffscreenPageLimit(6);
        MyFragmentAdapter settingsPagerAdapter = new MyFragmentAdapter(getSupportFragmentManager());
        viewPager.setAdapter(settingsPagerAdapter);

        menuHome.setOnClickListener(new HomeTabClickListener(this));
        menuLikes.setOnClickListener(new LikesTabClickListener(this));
        menuMessages.setOnClickListener(new MessagesTabClickListener(this));
        menuProfile.setOnClickListener(new ProfileTabClickListener(this));

        filterButton = findViewById(R.id.tm1);
        rankingButton = findViewById(R.id.tm2);
        vipButton = findViewById(R.id.tm3);
        marketButton = findViewById(R.id.tm4);
        layout = findViewById(R.id.bildirim);

        rankingButton.setOnClickListener(new RankingClickListener(this));
        vipButton.setOnClickListener(new VipClickListener(this));
        marketButton.setOnClickListener(new MarketOpenClickListener(this));
        layout.setOnClickListener(new NotificationsOpenClickListener(this));

        ImageView editBtn = findViewById(R.id.edit_profil);

        LinearLayout ustMenu = findViewById(R.id.ust_menu);

        // A stored "dil" value is required here, because getString returns null for an absent key
        // and equals is called on the result. For "ar" the top menu and edit button go to the
        // left; for any other language they go to the right. Both branches set the same logo.
        if (prefs.getString("dil", null).equals("ar")) {
            rtlHelper.alignLeft(ustMenu);
            rtlHelper.alignLeft(editBtn);
            ustLogo.setImageResource(R.drawable.top_angle);
        } else {
            rtlHelper.alignRight(ustMenu);
            rtlHelper.alignRight(editBtn);
            ustLogo.setImageResource(R.drawable.top_angle);
        }

        editBtn.setOnClickListener(new EditOpenClickListener(this));

        // Initializing OneSignal
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.initWithContext(this);

        OneSignal.setAppId(getString(R.string.one_signal_id));
        OneSignal.promptForPushNotifications();
        OneSignal.unsubscribeWhenNotificationsAreDisabled(true);

        //Retrieve the users OneSignal token
        OneSignal.getDeviceState();
        com.onesignal.OSDeviceState deviceState = OneSignal.getDeviceState();

        // The null check covers OneSignal having no device state to return; a device state may
        // still report a null user id.
        token = (deviceState != null) ? deviceState.getUserId() : null;

        System.out.println("Token: " + token);
        Log.d("htn", "OneSignal Token: " + token);
        // Called only after the token is read, so the first request already carries it.
        userInfo(token);

        ImageView eslesmeBtn = findViewById(R.id.eslesme_btn);
        eslesmeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, Eslesme.class);
                startActivity(intent);
            }
        });

        // Keeps the bottom bar in step with the pager. Exactly one tab icon is active and exactly
        // one of homeHeader..profileHeader is visible for each of the four positions.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions are tested with separate ifs, so a value outside 0..3 leaves both
                // icons and headers unchanged.
                if (position == 0) {
                    menuHome.setImageResource(R.drawable.menu_home_aktif);
                    menuLikes.setImageResource(R.drawable.menu_begeni_default);
                    menuMessages.setImageResource(R.drawable.menu_mesaj_default);
                    menuProfile.setImageResource(R.drawable.menu_profil_default);

                    homeHeader.setVisibility(View.VISIBLE);
                    likesHeader.setVisibility(View.GONE);
                    messagesHeader.setVisibility(View.GONE);
                    profileHeader.setVisibility(View.GONE);

                }
                if (position == 1) {
                    menuHome.setImageResource(R.drawable.menu_home_default);
                    menuLikes.setImageResource(R.drawable.menu_begeni_aktif);
                    menuMessages.setImageResource(R.drawable.menu_mesaj_default);
                    menuProfile.setImageResource(R.drawable.menu_profil_default);

                    homeHeader.setVisibility(View.GONE);
                    likesHeader.setVisibility(View.VISIBLE);
                    messagesHeader.setVisibility(View.GONE);
                    profileHeader.setVisibility(View.GONE);

                }
                if (position == 2) {
                    menuHome.setImageResource(R.drawable.menu_home_default);
                    menuLikes.setImageResource(R.drawable.menu_begeni_default);
                    menuMessages.setImageResource(R.drawable.menu_mesaj_aktif);
                    menuProfile.setImageResource(R.drawable.menu_profil_default);

                    homeHeader.setVisibility(View.GONE);
                    likesHeader.setVisibility(View.GONE);
                    messagesHeader.setVisibility(View.VISIBLE);
                    profileHeader.setVisibility(View.GONE);

                }
                if (position == 3) {
                    menuHome.setImageResource(R.drawable.menu_home_default);
                    menuLikes.setImageResource(R.drawable.menu_begeni_default);
                    menuMessages.setImageResource(R.drawable.menu_mesaj_default);
                    menuProfile.setImageResource(R.drawable.menu_profil_aktif);

                    homeHeader.setVisibility(View.GONE);
                    likesHeader.setVisibility(View.GONE);
                    messagesHeader.setVisibility(View.GONE);
                    profileHeader.setVisibility(View.VISIBLE);

                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The icons are set here as well as in onPageSelected because setCurrentItem to the page
        // already shown does not fire onPageSelected. likesBackButton, messagesBackButton and profileBackButton all lead to page 0.
        likesBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuHome.setImageResource(R.drawable.menu_home_aktif);
                menuLikes.setImageResource(R.drawable.menu_begeni_default);
                menuMessages.setImageResource(R.drawable.menu_mesaj_default);
                menuProfile.setImageResource(R.drawable.menu_profil_default);

                viewPager.setCurrentItem(0);
            }
        });

        messagesBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                menuHome.setImageResource(R.drawable.menu_home_aktif);
                menuLikes.setImageResource(R.drawable.menu_begeni_default);
                menuMessages.setImageResource(R.drawable.menu_mesaj_default);
                menuProfile.setImageResource(R.drawable.menu_profil_default);

                viewPager.setCurrentItem(0);
            }
        });

        profileBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuHome.setImageResource(R.drawable.menu_home_aktif);
                menuLikes.setImageResource(R.drawable.menu_begeni_default);
                menuMessages.setImageResource(R.drawable.menu_mesaj_default);
                menuProfile.setImageResource(R.drawable.menu_profil_default);

                viewPager.setCurrentItem(0);
            }
        });

        ziyaretBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, Ziyaretler.class);
                startActivity(intent);
            }
        });

        if (!prefs.contains("server1_ip")) {
            prefs.edit().putString("server1_ip", null).apply();
        }

        // LAYOUT_STABLE together with LAYOUT_FULLSCREEN lets the content extend under the status
        // bar. The two calls that follow make that bar transparent over it.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        disableTranslucentStatus(this);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        getApplicationContext().getResources().getConfiguration().getLocales().get(0).getCountry();

        int currentFlags = getWindow().getDecorView().getSystemUiVisibility();
    }

    @Override
    public void onRestart() {
        super.onRestart();

        // Refreshes the member data and notification count each time the screen comes back from
        // being stopped.
        userInfo(token);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
