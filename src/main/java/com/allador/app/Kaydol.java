/*
 * Runs the sign-up screen. onCreate wires the name, e-mail and password fields and the Facebook
 * and Google buttons to separate listener classes, mirrors the layout for Arabic, and prepares a
 * Volley queue, OneSignal push registration, Google sign-in and Firebase auth. checkRegistration
 * posts the e-mail, device id and app id to the server and reads an integer 'durum' from the JSON
 * reply; only status 1 opens the gender screen, carrying all collected values in a Bundle. Google
 * results arrive in onActivityResult, which feeds the account into the same check and then signs
 * in to Firebase. requestQueue, deviceId, callbackManager, googleClient and firebaseAuth are set
 * in onCreate, so checkRegistration and onActivityResult depend on it having run.
 */
package com.allador.app;

import android.graphics.Color;
import app.callbacks.KaydolNameFocusListener;
import app.callbacks.KaydolMailFocusListener;
import app.callbacks.KaydolLoginClickListener;
import app.callbacks.KaydolPasswordToggleListener;
import app.callbacks.KaydolSubmitClickListener;
import app.callbacks.LayoutParamsHelper;
import app.callbacks.KaydolGoogleClickListener;
import app.callbacks.KaydolFacebookClickListener;
import app.callbacks.KaydolSignInCompleteListener;
import app.callbacks.KaydolPasswordFocusListener;

import android.text.InputType;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GoogleAuthProvider;
import com.onesignal.OneSignal;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Kaydol extends AppCompatActivity {
    /**
     * Arayüz veya değişken bildirimleri
     */
    public GoogleSignInClient googleClient;
    /**
     * onActivityResult handles Google results only when the request code equals this value, so the
     * sign-in launch must use the same number.
     */
    public int signInRequestCode = 200;
    public SignInButton googleButton;
    /**
     * Created in onCreate and handed every activity result first, so that Facebook login can
     * process its own results.
     */
    public CallbackManager callbackManager;
    public SharedPreferences prefs;
    public TextView loginView, nameView, mailView, passwordView;
    public RelativeLayout mailBox;
    public RelativeLayout passwordBox;
    public RelativeLayout nameBox;
    public ImageView eyeButton;
    public ImageView mailIcon;
    public ImageView passwordIcon;
    public ImageView nameIcon;
    public AppCompatButton submitButton;
    public LoginButton facebookButton;
    public LottieAnimationView heartAnimation;
    public com.android.volley.RequestQueue requestQueue;
    /**
     * This is the Android ID, read once in onCreate and sent as device_id with each registration
     * check.
     */
    public String deviceId;
    /**
     * Starts at 0, which matches the masked input type that onCreate gives the password field.
     */
    public int passwordVisible = 0;

    /**
     * onCreate uses this to pin the arrow icons and the eye button to the left or right edge.
     */
    public LayoutParamsHelper layoutHelper = new LayoutParamsHelper();

    /**
     * E-posta sunucuda kontrol edilir; uygunsa cinsiyet ekranına geçilir
     */
    public final void checkRegistration(final String name, final String email, final String password, final String profile, final String fid, final int type) {
        // The heart animation serves as a busy indicator. Every response path hides it again. On a
        // network error, KaydolErrorListener does nothing, so the animation stays visible.
        heartAnimation.setVisibility(View.VISIBLE);
        String url = "https://backend.example/api.php?param=UyeKontrol";

        com.android.volley.Request stringRequest = new com.android.volley.toolbox.StringRequest(com.android.volley.Request.Method.POST, url, new com.android.volley.Response.Listener() {
            @Override
            public void onResponse(Object response) {
                try {
                    // The response arrives as a raw string. A body that is not JSON, or that lacks
                    // 'durum', throws and lands in the catch.
                    JSONObject json = new JSONObject((String) response);
                    int durum = json.getInt("durum");
                    Log.d("durum", String.valueOf(durum));
                    // Status 0, 2 and 4 each show their own toast and stop. Status 1 opens the
                    // gender screen. Any other value does nothing beyond hiding the animation.
                    if (durum == 0) {
                        Toast.makeText(Kaydol.this, getString(R.string.kayitli_mail), Toast.LENGTH_SHORT).show();
                        heartAnimation.setVisibility(View.GONE);
                    } else if (durum == 2) {
                        Toast.makeText(Kaydol.this, getString(R.string.gecerli_mail_giriniz), Toast.LENGTH_SHORT).show();
                        heartAnimation.setVisibility(View.GONE);
                    } else if (durum == 4) {
                        Toast.makeText(Kaydol.this, getString(R.string.coklu_hesap_yasagi), Toast.LENGTH_SHORT).show();
                        heartAnimation.setVisibility(View.GONE);
                    } else if (durum == 1) {
                        // The sign-up data is passed on unchanged; for example, a Google sign-up
                        // carries an empty password and type 2.
                        openGenderScreen(Kaydol.this, name, email, password, profile, fid, type);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    heartAnimation.setVisibility(View.GONE);
                } finally {
                    // This runs on every path, so the animation is hidden even right after the
                    // gender screen is launched.
                    heartAnimation.setVisibility(View.GONE);
                }
            }
        }, new KaydolErrorListener()) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("mail", email);
                params.put("device_id", deviceId);
                params.put("app_id", getString(R.string.app_id));
                params.put("Content-Type", "application/json; charset=utf-8");
                return params;
            }
        };
        // The timeout is 100000 ms, about 100 seconds, with Volley's default retry count and
        // backoff multiplier.
        stringRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(100000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(stringRequest);
    }

    /**
     * Takes the activity explicitly. The Bundle keys 'name', 'email', 'pass', 'img', 'fid' and
     * 'type' must match what the receiving screen reads.
     */
    public static void openGenderScreen(Kaydol activity, String name, String email, String password, String profile, String fid, int type) {
        Intent i = new Intent(activity, Cinsiyet.class);
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("email", email);
        bundle.putString("pass", password);
        bundle.putString("img", profile);
        bundle.putString("fid", fid);
        bundle.putInt("type", type);
        i.putExtras(bundle);
        activity.startActivity(i);
    }

    /**
     * Set at the end of onCreate and used after a Google result to sign in with a Google
     * credential.
     */
    public FirebaseAuth firebaseAuth;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the Facebook callback manager first, whatever its request code.
        callbackManager.onActivityResult(requestCode, resultCode, data);

        if (requestCode == signInRequestCode) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // This throws ApiException when sign-in failed or was cancelled, and that case is
                // only logged.
                GoogleSignInAccount account = task.getResult(ApiException.class);

                // Spaces in the display name become '%20', so 'A B' is sent as 'A%20B'.
                String name = account.getDisplayName().replace(" ", "%20");
                String email = account.getEmail();
                // Google sign-ups always use an empty password and type 2, with the Google account
                // id as fid.
                String pass = "";
                String profilPhoto = account.getPhotoUrl().toString();
                String googleId = account.getId();
                int type = 2;

                // The server check starts before the Firebase sign-in. Both run asynchronously,
                // and neither waits for the other.
                checkRegistration(name, email, pass, profilPhoto, googleId, type);

                String idToken = account.getIdToken();
                // An ID token is present because onCreate requested one with the web client id. A
                // null second argument means no access token is used.
                AuthCredential credential = GoogleAuthProvider.getCredential(idToken, null);
                firebaseAuth.signInWithCredential(credential).addOnCompleteListener(this, new KaydolSignInCompleteListener(Kaydol.this));

            } catch (ApiException e) {
                Log.w("asd", "Google sign in failed", e);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kaydol);
        // All screens share this preference file. Its 'dil' language value decides the layout
        // direction further down.
        prefs = getSharedPreferences("com.allador.app", MODE_PRIVATE);

        // Initialize the volley request queue
        requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(this);
        deviceId = Settings.System.getString(getApplicationContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // OneSignal Initialization
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);
        // The calls follow a fixed order: initialise with the context, set the app id, then
        // prompt. The user id read afterwards may be null and is only logged.
        OneSignal.initWithContext(this);
        OneSignal.setAppId(getString(R.string.one_signal_id));
        OneSignal.promptForPushNotifications();
        OneSignal.unsubscribeWhenNotificationsAreDisabled(true);
        OneSignal.getDeviceState();
        com.onesignal.OSDeviceState status = OneSignal.getDeviceState();
        String oneSignalId = (status != null) ? status.getUserId() : null;
        System.out.println("Token: " + oneSignalId);
        Log.d("htn", "OneSignal Token: " + oneSignalId);

        /**
         * Girilen bilgiler kaydedilmek için değişkenlere kaydediliyor
         */
        nameView = (TextView)findViewById(R.id.isim);
        mailView = (TextView)findViewById(R.id.mail);
        passwordView = (TextView)findViewById(R.id.sifre);
        loginView = (TextView)findViewById(R.id.giris);
        submitButton = (AppCompatButton) findViewById(R.id.kaydol);
        heartAnimation = (LottieAnimationView) findViewById(R.id.kalp);
        eyeButton = (ImageView)findViewById(R.id.goz_btn);

        // Password field modu
        passwordView.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);

        nameBox = (RelativeLayout)findViewById(R.id.isim_box);
        mailBox = (RelativeLayout)findViewById(R.id.mail_box);
        passwordBox = (RelativeLayout)findViewById(R.id.sifre_box);

        mailIcon = (ImageView)findViewById(R.id.mail_icon);
        passwordIcon = (ImageView)findViewById(R.id.sifre_icon);
        nameIcon = (ImageView)findViewById(R.id.isim_icon);

        facebookButton = (LoginButton)findViewById(R.id.face_btn);
        googleButton = (SignInButton)findViewById(R.id.google_btn);
        // The Facebook SDK is initialised before the callback manager that onActivityResult relies
        // on is created.
        FacebookSdk.sdkInitialize(getApplicationContext());
        callbackManager = CallbackManager.Factory.create();

        // Lets the content draw behind the status bar. The translucent flag is then cleared and
        // the bar made fully transparent.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        Kaydol.clearTranslucentStatusFlag(this);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        getApplicationContext().getResources().getConfiguration().getLocales().get(0).getCountry();
        getWindow().getDecorView().getSystemUiVisibility();

        // Kaydol butonuna tıklandıktan sonra durum
        submitButton.setOnClickListener(new KaydolSubmitClickListener(this));
        loginView.setOnClickListener(new KaydolLoginClickListener(this));
        eyeButton.setOnClickListener(new KaydolPasswordToggleListener(this));

        mailView.setOnFocusChangeListener(new KaydolMailFocusListener(this));
        passwordView.setOnFocusChangeListener(new KaydolPasswordFocusListener(this));
        nameView.setOnFocusChangeListener(new KaydolNameFocusListener(this));

        facebookButton.setOnClickListener(new KaydolFacebookClickListener(this));
        googleButton.setOnClickListener(new KaydolGoogleClickListener(this));

        ImageView border = (ImageView)findViewById(R.id.border);
        ImageView g=(ImageView)findViewById(R.id.next_google);
        ImageView f=(ImageView)findViewById(R.id.next_facebook);

        // Arabic mirrors the screen: the border and arrows are flipped, the arrows and eye button
        // move to the left edge, and text is right-aligned. Every other language gets the
        // left-to-right setup.
        if(prefs.getString("dil",null).equals("ar"))
        {
            border.setScaleX(-1);
            g.setScaleX(-1);
            f.setScaleX(-1);

            layoutHelper.alignLeft(g);
            layoutHelper.alignLeft(f);
            layoutHelper.alignLeft(eyeButton);

            nameView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            mailView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            passwordView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        }
        else
        {
            border.setScaleX(1);
            g.setScaleX(1);
            f.setScaleX(1);
            layoutHelper.alignRight(g);
            layoutHelper.alignRight(f);
            layoutHelper.alignRight(eyeButton);

            nameView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            mailView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            passwordView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        }

        // requestIdToken makes the ID token available to onActivityResult for the Firebase
        // credential, and requestEmail makes getEmail return the address there.
        com.google.android.gms.auth.api.signin.GoogleSignInOptions gso = new com.google.android.gms.auth.api.signin.GoogleSignInOptions.Builder(com.google.android.gms.auth.api.signin.GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        googleClient = GoogleSignIn.getClient(this,gso);
        firebaseAuth = FirebaseAuth.getInstance();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Only the translucent-status bit is cleared before the attributes are written back; every
     * other window flag stays as it was.
     */
    public static void clearTranslucentStatusFlag(final Activity activity) {
        final Window window = activity.getWindow();
        final WindowManager.LayoutParams attrs = window.getAttributes();
        // ANDing with the inverted mask turns off just that one bit and leaves all other bits
        // unchanged.
        attrs.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        window.setAttributes(attrs);
    }
}
