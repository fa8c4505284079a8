/*
 * Lets the user ask for a password reset by entering an email address. A tap on the send button
 * that finds the field non-empty shows the heart animation and queues a ForgotPasswordRequest. The
 * request carries a PasswordResetResponseListener, a SilentErrorListener and a longer timeout, and
 * goes on a Volley queue made once in onCreate. Two text links open the Giris and Kaydol screens.
 * onCreate also makes the status bar transparent with dark icons and swaps the alignment of the
 * email field and the sign-up link when the stored "dil" preference is "ar".
 */
package com.allador.app;

import app.callbacks.SilentErrorListener;
import app.callbacks.ForgotPasswordRequest;
import app.callbacks.PasswordResetResponseListener;

import androidx.core.content.ContextCompat;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.DefaultRetryPolicy;

import com.android.volley.toolbox.Volley;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.airbnb.lottie.LottieAnimationView;

public class SifremiUnuttum extends AppCompatActivity{
    public LottieAnimationView heartAnimation;
    public EditText emailField;
    public AppCompatButton sendButton;
    public TextView loginLink, signUpLink;
    public RelativeLayout mailBox;
    public ImageView mailIcon;
    /**
     * Made eagerly in onCreate, so every tap on the send button reuses this one queue.
     */
    public RequestQueue authHelper;
    public SharedPreferences prefs;

    public static void clearTranslucentStatus(Activity _activity) {
        Window _window = _activity.getWindow();
        WindowManager.LayoutParams _winParams = _window.getAttributes();
        _winParams.flags &= (~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        _window.setAttributes(_winParams);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sifremi_unuttum);
        prefs = getSharedPreferences("com.allador.app", Activity.MODE_PRIVATE);
        authHelper = Volley.newRequestQueue(this);
        emailField = findViewById(R.id.email);
        sendButton = findViewById(R.id.gonder);
        heartAnimation = findViewById(R.id.kalp);
        loginLink = findViewById(R.id.giris);
        signUpLink = findViewById(R.id.kaydol);
        mailBox = findViewById(R.id.mail_box);
        mailIcon = findViewById(R.id.mail_icon);
        
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                // Only the length is checked, so any non-empty text, even a single space, passes.
                // An empty field shows the lutfen_mail_gir toast instead.
                if(emailField.getText().toString().length() > 0){
                    heartAnimation.setVisibility(View.VISIBLE);
                    Request stringRequest = new ForgotPasswordRequest(SifremiUnuttum.this, new PasswordResetResponseListener(SifremiUnuttum.this), new SilentErrorListener());
                    // Each attempt waits up to 100000 ms, that is 100 seconds, before timing out.
                    // The retry count and backoff multiplier keep the library defaults.
                    stringRequest.setRetryPolicy(new DefaultRetryPolicy(100000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                    authHelper.add(stringRequest);
                }
                else{
                    Toast.makeText(SifremiUnuttum.this, getString(R.string.lutfen_mail_gir), Toast.LENGTH_SHORT).show();
                }
            }
        });
        
        loginLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                Intent login = new Intent(SifremiUnuttum.this, Giris.class);
                // The login screen is started without finishing this one, so the back button
                // returns here.
                startActivity(login);
            }
        });
        
        signUpLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                Intent signUp = new Intent(SifremiUnuttum.this, Kaydol.class);
                // Like the login link, this leaves the current screen on the back stack.
                startActivity(signUp);
            }
        });
        
        emailField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    // Both branches set the same drawable and tint, so focus does not change how
                    // the mail box looks.
                    mailBox.setBackground(ContextCompat.getDrawable(SifremiUnuttum.this, R.drawable.ovlhy));
                    mailIcon.setColorFilter(ContextCompat.getColor(SifremiUnuttum.this, R.color.generalcolor), PorterDuff.Mode.SRC_IN);
                }
                else{
                    mailBox.setBackground(ContextCompat.getDrawable(SifremiUnuttum.this, R.drawable.ovlhy));
                    mailIcon.setColorFilter(ContextCompat.getColor(SifremiUnuttum.this, R.color.generalcolor), PorterDuff.Mode.SRC_IN);
                }
            }
        });
        
        // This replaces all visibility flags, which leaves the light-status-bar bit clear for the
        // XOR below to set.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        clearTranslucentStatus(SifremiUnuttum.this);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() ^ View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ImageView border = findViewById(R.id.border);
        ImageView google = findViewById(R.id.next_google);
        ImageView facebook = findViewById(R.id.next_facebook);
        // Arabic mirrors the border and swaps the text alignment
        if(prefs.getString("dil", null).equals("ar")){
            border.setScaleX(-1);
            emailField.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            signUpLink.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }
        else{
            border.setScaleX(1);
            emailField.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            signUpLink.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        }
    }
}
