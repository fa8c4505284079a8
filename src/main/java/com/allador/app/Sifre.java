/*
 * Lets the user set a new password by typing it twice, with a show/hide toggle for each field, and
 * sends it to the server. A tap on the change button checks that both fields are non-empty and
 * identical, then shows the heart animation and queues a PasswordChangeRequest on a Volley queue.
 * That request is built with this activity, a PasswordChangeResponseListener and a
 * SilentErrorListener. The rest of onCreate wires the exit icon and the focus styling, draws the
 * content under a transparent status bar, and mirrors the layout when the stored "dil" preference
 * is "ar".
 */
package com.allador.app;

import app.callbacks.LayoutParamsHelper;
import app.callbacks.PasswordChangeRequest;
import app.callbacks.PasswordChangeResponseListener;
import app.callbacks.SilentErrorListener;

import androidx.core.content.ContextCompat;

import com.android.volley.toolbox.Volley;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.airbnb.lottie.LottieAnimationView;

public class Sifre extends AppCompatActivity{
    public LottieAnimationView heartAnimation;
    public AppCompatButton changeButton;
    public ImageView exitIcon, passwordIcon, confirmIcon, eyeButton, confirmEyeButton;
    /**
     * Visibility flags for the two fields: 0 means masked, 1 means plain text. Each eye button
     * flips its flag and the field's input type together, and because both start at 0 the first
     * tap reveals the text.
     */
    public int passwordShown = 0, confirmShown = 0;
    public RelativeLayout passwordBox, confirmBox;
    /**
     * Used only at the end of onCreate to pin the exit and eye icons to the left or right edge for
     * the chosen language.
     */
    public LayoutParamsHelper directionHelper = new LayoutParamsHelper();
    public EditText passwordField, confirmField;
    public SharedPreferences prefs;
    /**
     * Stays null until the first tap that passes both checks.
     */
    public com.android.volley.RequestQueue requestQueue;

    /**
     * ANDing with the complement clears only FLAG_TRANSLUCENT_STATUS and keeps every other window
     * flag. A window with that flag still set ignores setStatusBarColor, so onCreate calls this
     * before making the bar transparent.
     */
    public static void clearTranslucentStatus(Activity _activity) {
        Window _window = _activity.getWindow();
        WindowManager.LayoutParams _winParams = _window.getAttributes();
        _winParams.flags &= (~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        _window.setAttributes(_winParams);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sifre);
        prefs = getSharedPreferences("com.allador.app", Activity.MODE_PRIVATE);
        changeButton = findViewById(R.id.degistir);
        passwordField = findViewById(R.id.yenisifre);
        confirmField = findViewById(R.id.sifre_tekrar);
        heartAnimation = findViewById(R.id.kalp);
        exitIcon = findViewById(R.id.cikis);
        passwordBox = findViewById(R.id.sifre_box);
        confirmBox = findViewById(R.id.sifre_box_n);
        passwordIcon = findViewById(R.id.sifre_icon);
        confirmIcon = findViewById(R.id.sifre_icon_n);
        eyeButton = findViewById(R.id.goz_btn);
        confirmEyeButton = findViewById(R.id.goz_btn_n);
        
        changeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                // If either field is empty, the sifre_uyari toast is shown and nothing is sent.
                if(passwordField.getText().toString().length() > 0 && confirmField.getText().toString().length() > 0){
                    // The comparison is exact and case-sensitive, so "abc" against "abC" goes to
                    // the sifreler_uyusmuyor toast.
                    if(passwordField.getText().toString().equals(confirmField.getText().toString())){
                        // The animation is shown before the request is queued, so it covers the
                        // wait for the reply.
                        heartAnimation.setVisibility(View.VISIBLE);
                        // The screen's one dispatcher is made at the first tap and kept in a field.
                        PasswordChangeRequest stringRequest = new PasswordChangeRequest(Sifre.this, new PasswordChangeResponseListener(Sifre.this), new SilentErrorListener());
                        if (requestQueue == null) {
                            requestQueue = Volley.newRequestQueue(Sifre.this);
                        }
                        // Volley sends the request off the main thread and hands the result to the
                        // listeners on the main thread. Each valid tap adds another request to the
                        // same queue.
                        requestQueue.add(stringRequest);
                    }
                    else{
                        Toast.makeText(Sifre.this, getString(R.string.sifreler_uyusmuyor), Toast.LENGTH_SHORT).show();
                    }
                }
                else{
                    Toast.makeText(Sifre.this, getString(R.string.sifre_uyari), Toast.LENGTH_SHORT).show();
                }
            }
        });
        
        exitIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                // Makes the exit icon act like the system back button.
                onBackPressed();
            }
        });

        // Both branches set the same drawable and tint, so the box looks the same whether or not
        // the field has focus.
        passwordField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    passwordBox.setBackground(ContextCompat.getDrawable(Sifre.this, R.drawable.ovlhy));
                    passwordIcon.setColorFilter(ContextCompat.getColor(Sifre.this, R.color.generalcolor), PorterDuff.Mode.SRC_IN);
                }
                else{
                    passwordBox.setBackground(ContextCompat.getDrawable(Sifre.this, R.drawable.ovlhy));
                    passwordIcon.setColorFilter(ContextCompat.getColor(Sifre.this, R.color.generalcolor), PorterDuff.Mode.SRC_IN);
                }
            }
        });
        
        confirmField.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus){
                    confirmBox.setBackground(ContextCompat.getDrawable(Sifre.this, R.drawable.ovlhy));
                    confirmIcon.setColorFilter(ContextCompat.getColor(Sifre.this, R.color.generalcolor), PorterDuff.Mode.SRC_IN);
                }
                else{
                    confirmBox.setBackground(ContextCompat.getDrawable(Sifre.this, R.drawable.ovlhy));
                    confirmIcon.setColorFilter(ContextCompat.getColor(Sifre.this, R.color.generalcolor), PorterDuff.Mode.SRC_IN);
                }
            }
        });
        
        eyeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                if(passwordShown == 0){
                    passwordShown = 1;
                    // Setting only TYPE_CLASS_TEXT drops the password variation, so the characters
                    // become readable.
                    passwordField.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                else{
                    passwordShown = 0;
                    // ORing the password variation back in masks the characters again.
                    passwordField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
        
        confirmEyeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View _view) {
                if(confirmShown == 0){
                    confirmShown = 1;
                    confirmField.setInputType(InputType.TYPE_CLASS_TEXT);
                }
                else{
                    confirmShown = 0;
                    confirmField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
            }
        });
        
        // This call replaces the whole visibility value, so only these two flags are set
        // afterwards, and the content is laid out under the status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        clearTranslucentStatus(Sifre.this);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // After the assignment above the light-status-bar bit is clear, so the XOR turns it on and
        // the status bar icons are drawn dark.
        getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() ^ View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        ImageView border = findViewById(R.id.border);
        // Arabic mirrors the border and aligns the inputs to the right
        if(prefs.getString("dil", null).equals("ar")){
            // A scale of -1 flips the border image horizontally about its pivot.
            border.setScaleX(-1);
            // In Arabic the icons move to the left edge, the side opposite where the right-aligned
            // text starts.
            directionHelper.alignLeft(exitIcon);
            directionHelper.alignLeft(eyeButton);
            directionHelper.alignLeft(confirmEyeButton);
            passwordField.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            confirmField.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        }
        else{
            border.setScaleX(1);
            directionHelper.alignRight(exitIcon);
            directionHelper.alignRight(eyeButton);
            directionHelper.alignRight(confirmEyeButton);
            passwordField.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            confirmField.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }
    }
}
