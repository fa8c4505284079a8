/*
 * Settings screen: its rows open the password, language and other screens, a delete row slides in
 * a confirmation popup, a switch stores the notification choice and queues a NotificationRequest
 * through Volley, and a logout button wipes the stored login before restarting at VideoGiris.
 * Preferences live in the "com.allador.app" file, which the notifications screen also reads, under
 * the keys "giris", "mail", "bildirim" and "dil". The row holding the switch is aligned left for
 * Arabic and right otherwise.
 */
package com.allador.app;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;

import app.callbacks.AyarlarClickListener;
import app.callbacks.EmptyResponseListener;
import app.callbacks.LayoutParamsHelper;
import app.callbacks.NotificationRequest;
import app.callbacks.SilentErrorListener;

public class Ayarlar extends AppCompatActivity {

    public SharedPreferences prefs;
    public LayoutParamsHelper rtlHelper = new LayoutParamsHelper();
    public Animation showAnimation, hideAnimation;
    public RelativeLayout languageLayout, modalPopup, modalContent;
    public AppCompatButton logoutButton, modalButton;
    public Switch notificationSwitch;
    /**
     * The cast of 0.0 gives 0, the default used when "giris" or "bildirim" has never been stored.
     */
    public static final int defaultCode = (int) 0.0d;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ayarlar);

        this.prefs = getSharedPreferences("com.allador.app", Context.MODE_PRIVATE);

        Animation animationSliceDown = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.asagi);
        Animation animationSliceUp = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.yukari);
        this.showAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.goster);
        this.hideAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.kapan);

        this.languageLayout = findViewById(R.id.dil);
        this.logoutButton = findViewById(R.id.cikis);

        RelativeLayout passwordChangeLayout = findViewById(R.id.sifre_degistir);

        passwordChangeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Opens the password change screen on top, and this screen stays in the back
                // stack.
                Ayarlar.this.startActivity(new Intent(Ayarlar.this, Sifre.class));
            }
        });

        ((ImageView) findViewById(R.id.geri)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Ayarlar.this.onBackPressed();
            }
        });

        this.modalContent = findViewById(R.id.modal_content);
        this.modalButton = findViewById(R.id.modal_btn);
        this.modalPopup = findViewById(R.id.modal_popup);

        this.modalContent.setOnClickListener(new SettingsPanelClickListener(this));
        this.modalButton.setOnClickListener(new AyarlarClickListener(this));

        RelativeLayout passwordDeleteLayout = findViewById(R.id.sil);

        passwordDeleteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Makes the overlay visible before animating the popup inside it, since an
                // animation on a view under a hidden parent would not be seen.
                Ayarlar.this.modalContent.setVisibility(View.VISIBLE);
                RelativeLayout relativeLayout = Ayarlar.this.modalPopup;
                relativeLayout.startAnimation(Ayarlar.this.showAnimation);
            }
        });

        this.languageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Ayarlar.this.startActivity(new Intent(Ayarlar.this, DilAyari.class));
            }
        });

        this.logoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Only a stored "giris" of 2 also calls the Facebook LoginManager's logOut; both
                // branches then reset "giris" to 0 and drop "mail".
                if (Ayarlar.this.prefs.getInt("giris", Ayarlar.defaultCode) == 2) {
                    com.facebook.login.LoginManager.getInstance().logOut();
                    Ayarlar.this.prefs.edit().putInt("giris", 0).apply();
                    Ayarlar.this.prefs.edit().putString("mail", (String) null).apply();

                    Ayarlar.this.startActivity(new Intent(Ayarlar.this, VideoGiris.class));

                    // finishAffinity clears the screens below in this task, so Back from
                    // VideoGiris cannot return to a signed-in screen.
                    ActivityCompat.finishAffinity(Ayarlar.this);
                } else {
                    Ayarlar.this.prefs.edit().putInt("giris", 0).apply();
                    Ayarlar.this.prefs.edit().putString("mail", (String) null).apply();

                    Ayarlar.this.startActivity(new Intent(Ayarlar.this, VideoGiris.class));

                    ActivityCompat.finishAffinity(Ayarlar.this);
                }
            }
        });

        this.notificationSwitch = findViewById(R.id.bildirim);

        this.notificationSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // isChecked already reflects the new state when the click listener runs, so 1 is
                // stored and "1" sent when turned on, 0 and "0" when off.
                if (Ayarlar.this.notificationSwitch.isChecked()) {
                    Ayarlar.this.prefs.edit().putInt("bildirim", 1).apply();

                    Ayarlar.updateNotificationSetting(Ayarlar.this, "1");
                } else {
                    Ayarlar.this.prefs.edit().putInt("bildirim", 0).apply();

                    Ayarlar.updateNotificationSetting(Ayarlar.this, "0");
                }
            }
        });


        // Restoring the switch with setChecked does not fire the click listener, so opening the
        // screen sends no request; only user taps do.
        if (this.prefs.getInt("bildirim", Ayarlar.defaultCode) == 1) {
            this.notificationSwitch.setChecked(true);
        } else {
            this.notificationSwitch.setChecked(false);
        }

        LinearLayout notificationLayout = findViewById(R.id.bildirim_box);

        // The stored "dil" value is compared directly, so it must have been saved before this
        // screen opens; "ar" puts the box on the left, as Arabic reads right to left.
        if (this.prefs.getString("dil", null).equals("ar")) {
            this.rtlHelper.alignLeft(notificationLayout);
            return;
        }

        this.rtlHelper.alignRight(notificationLayout);
    }

    /**
     * Builds a new Volley request queue on every call and adds a NotificationRequest carrying the
     * value "1" or "0".
     */
    public static void updateNotificationSetting(Ayarlar ayarlar, String value) {
        com.android.volley.toolbox.Volley.newRequestQueue(ayarlar).add(new NotificationRequest(ayarlar, new EmptyResponseListener(), new SilentErrorListener(), value));
    }
}
