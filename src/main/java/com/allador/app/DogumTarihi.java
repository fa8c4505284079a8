/*
 * Birth-date step of a sign-up flow. Tapping the day, month or year field opens the same date
 * dialog. Its result is kept in birthDate as an unpadded "y-m-d" string and shown zero-padded in
 * the three fields. The next button requires a picked date and an age of at least eighteen. It
 * then shows a heart animation and queues a RegisterRequest with a long timeout; on error it hides
 * the animation and shows a toast. onCreate also sets up OneSignal push, makes the status bar
 * transparent over full-screen layout, and copies the "fid", "pass" and "img" extras into fields,
 * using "&&&" for empty values.
 */
package com.allador.app;

import android.graphics.Color;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import app.callbacks.EmailCheckResponseListener;
import app.callbacks.RegisterRequest;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.onesignal.OneSignal;

import java.util.Calendar;

public class DogumTarihi extends AppCompatActivity {

    /**
     * Empty means no date picked yet; the next button tests length and splits on "-", so the
     * format must stay year-month-day with a 1-based month, e.g. "1990-3-7".
     */
    public String birthDate = "";
    public AppCompatButton next_step;

    public RequestQueue requestQueue;
    /**
     * birthYear stays 0 until a date is picked. current_year is set once in onCreate.
     */
    public int birthYear = 0, current_year = 0;

    /**
     * fid_value, profil_pass and image_value are filled from intent extras at the end of onCreate;
     * empty extras become "&&&".
     */
    public String country_code = "", oneSignalId = "", profil_pass = "", fid_value = "", image_value = "", android_id = "";

    public LottieAnimationView heartAnimation;

    /**
     * Clears only FLAG_TRANSLUCENT_STATUS by ANDing with its complement, leaving the window's
     * other flags untouched; a translucent status bar would keep setStatusBarColor from taking
     * effect.
     */
    public static void clearTranslucentStatus(Activity activity) {
        Window window = (Window)activity.getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        window.setAttributes(attrs);
    }


    public TextView day, month, year;


    public SharedPreferences prefs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dogum_tarihi);
        prefs = getSharedPreferences("com.allador.app", MODE_PRIVATE);


        // Each instance of this activity gets its own queue, stopped when it is destroyed. The
        // registration request below is added to it.
        requestQueue = Volley.newRequestQueue(DogumTarihi.this);

        // Reads the ANDROID_ID setting by its Settings.Secure key name through
        // Settings.System.getString.
        android_id = android.provider.Settings.System.getString(getApplicationContext().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID);

        // Verbose logcat output and no on-screen logs; initWithContext runs before setAppId, and
        // the user is then asked for notification permission.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        OneSignal.initWithContext(this);
        OneSignal.setAppId(getString(R.string.one_signal_id));
        OneSignal.promptForPushNotifications();
        OneSignal.unsubscribeWhenNotificationsAreDisabled(true);
        OneSignal.getDeviceState();
        OneSignal.getDeviceState();

        next_step = findViewById(R.id.next_step);
        day = findViewById(R.id.day_txt);
        month = findViewById(R.id.month_txt);
        year = findViewById(R.id.year_txt);
        Calendar c = Calendar.getInstance();
        // Read once when the screen is created; it is not refreshed if the screen stays open past
        // New Year.
        current_year = c.get(Calendar.YEAR);
        heartAnimation = findViewById(R.id.kalp);

        day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar c = Calendar.getInstance();
                // Opens on today's date each time, not on a date picked earlier.
                DatePickerDialog dialog = new DatePickerDialog(
                        DogumTarihi.this,
                        3, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        // DatePicker months are 0-based, so +1 is needed: picking 7 March 1990
                        // gives month 2, birthDate "1990-3-7", and fields "07", "03" and "1990".
                        birthDate = year + "-" + (month + 1) + "-" + day;
                        String f_day ="", f_month = ""; int f_year = year;
                        if((month + 1) < 10)
                            f_month = "0" + (month + 1);
                        else
                            f_month = (month + 1) + "";
                        if(day < 10)
                            f_day = "0" + day;
                        else
                            f_day = day + "";

                        birthYear = year;

                        DogumTarihi.this.day.setText(f_day);
                        DogumTarihi.this.month.setText(f_month);
                        DogumTarihi.this.year.setText(f_year + "");
                    }
                },
                        c.get(Calendar.YEAR),
                        c.get(Calendar.MONTH),
                        c.get(Calendar.DAY_OF_MONTH)
                );

                dialog.show();

            }
        });
        // Same dialog and callback as the day field, so tapping any of the three fields sets all
        // three values together.
        month.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar c = Calendar.getInstance();
                DatePickerDialog dialog = new DatePickerDialog(
                        DogumTarihi.this,
                        3, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        birthDate = year + "-" + (month + 1) + "-" + day;
                        String f_day ="", f_month = ""; int f_year = year;
                        if((month + 1) < 10)
                            f_month = "0" + (month + 1);
                        else
                            f_month = (month + 1) + "";
                        if(day < 10)
                            f_day = "0" + day;
                        else
                            f_day = day + "";

                        birthYear = year;

                        DogumTarihi.this.day.setText(f_day);
                        DogumTarihi.this.month.setText(f_month);
                        DogumTarihi.this.year.setText(f_year + "");
                    }
                },
                        c.get(Calendar.YEAR),
                        c.get(Calendar.MONTH),
                        c.get(Calendar.DAY_OF_MONTH)
                );

                dialog.show();

            }
        });
        // Third copy of the same picker; a change to the date handling must be made in all three
        // listeners.
        year.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Calendar c = Calendar.getInstance();

                DatePickerDialog dialog = new DatePickerDialog(
                        DogumTarihi.this,
                        3, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                        birthDate = year + "-" + (month + 1) + "-" + day;
                        String f_day ="", f_month = ""; int f_year = year;
                        if((month + 1) < 10)
                            f_month = "0" + (month + 1);
                        else
                            f_month = (month + 1) + "";
                        if(day < 10)
                            f_day = "0" + day;
                        else
                            f_day = day + "";

                        birthYear = year;

                        DogumTarihi.this.day.setText(f_day);
                        DogumTarihi.this.month.setText(f_month);
                        DogumTarihi.this.year.setText(f_year + "");
                    }
                },
                        c.get(Calendar.YEAR),
                        c.get(Calendar.MONTH),
                        c.get(Calendar.DAY_OF_MONTH)
                );

                dialog.show();

            }
        });

        next_step.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty birthDate means the dialog was never confirmed, so the d_desc prompt is
                // shown instead.
                if(birthDate.length() > 0) {
                    // Passes from the eighteenth birthday on: the picked date moved eighteen years
                    // on must not be after now.
                    String[] picked = birthDate.split("-");
                    Calendar adulthood = Calendar.getInstance();
                    // The month goes back to 0-based with -1, and the time of day stays at the
                    // moment of creation. For "2006-5-20" this gives 20 May 2024. On that date it
                    // is created a moment before the comparison instance, so it is not after it,
                    // and the check passes on the birthday itself.
                    adulthood.set(Integer.parseInt(picked[0]) + 18, Integer.parseInt(picked[1]) - 1, Integer.parseInt(picked[2]));
                    if(!adulthood.after(Calendar.getInstance())) {

                        heartAnimation.setVisibility(View.VISIBLE);

                        // Success handling is passed to EmailCheckResponseListener; only the error
                        // path is defined here, and it undoes the animation shown above.
                        RegisterRequest registerRequest = new RegisterRequest(
                                DogumTarihi.this,
                                new EmailCheckResponseListener(
                                        DogumTarihi.this
                                ),
                                error -> {
                                    heartAnimation.setVisibility(View.GONE);
                                    Toast.makeText(DogumTarihi.this, getString(R.string.sistem_uyarisi), Toast.LENGTH_SHORT).show();
                                });

                        // Each attempt may wait up to 100000 ms, with Volley's default retry count
                        // and backoff multiplier.
                        registerRequest.setRetryPolicy(new DefaultRetryPolicy(
                                100000,
                                DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                        // The heart animation stays visible while the request is pending; this
                        // file hides it only in the error callback.
                        requestQueue.add(registerRequest);
                    }else {
                        Toast.makeText(DogumTarihi.this, getString(R.string.yas_kontrol), Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(DogumTarihi.this, getString(R.string.d_desc), Toast.LENGTH_SHORT).show();

                }
            }
        });



        // LAYOUT_STABLE with LAYOUT_FULLSCREEN lets content draw under the status bar, which is
        // made transparent just below.
        this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // Must run before setStatusBarColor below.
        clearTranslucentStatus(this);
        this.getWindow().setStatusBarColor(Color.TRANSPARENT);


        // The country comes from the first locale in the app configuration, e.g. "TR" for a tr-TR
        // device, and may be empty for a language-only locale.
        country_code = getApplicationContext().getResources().getConfiguration().getLocales().get(0).getCountry();
        getWindow().getDecorView().getSystemUiVisibility();

        // The launching intent must carry "fid", "pass" and "img" string extras, since each is
        // dereferenced directly; an empty string becomes "&&&".
        if(getIntent().getExtras().getString("fid").length() <= 0)
            fid_value = "&&&";
        else
            fid_value = getIntent().getExtras().getString("fid");

        if(getIntent().getExtras().getString("pass").length() <= 0)
            profil_pass = "&&&";
        else
            profil_pass = getIntent().getExtras().getString("pass");

        if(getIntent().getExtras().getString("img").length() <= 0)
            image_value = "&&&";
        else
            image_value = getIntent().getExtras().getString("img");

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The queue belongs to this instance, so stopping it here keeps its dispatchers from
        // outliving the screen.
        requestQueue.stop();
    }
}
