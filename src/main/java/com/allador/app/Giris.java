/*
 * Handles sign-in. onCreate sets up OneSignal and reads the push user id, binds the form, hands
 * its events to listener classes and mirrors the layout for Arabic. It then prepares Facebook and
 * Google sign-in and gets FirebaseAuth. Facebook results arrive through FacebookLoginCallback, and
 * Google results through onActivityResult, which both calls loginWithSocial and signs in to
 * Firebase. loginWithSocial posts the account to the backend and, by the returned durum code,
 * either shows a message or stores the member in shared preferences and opens MainActivity,
 * closing this task. Every path uses fields set in onCreate, so onCreate must run first.
 */
package com.allador.app;

import app.callbacks.LayoutParamsHelper;
import app.callbacks.GirisSignInCompleteListener;
import app.callbacks.OpenSignUpClickListener;
import app.callbacks.LoginClickListener;
import app.callbacks.ForgotPasswordClickListener;
import app.callbacks.GirisPasswordToggleListener;
import app.callbacks.GirisMailFocusListener;
import app.callbacks.GirisPasswordFocusListener;
import app.callbacks.GirisFacebookClickListener;
import app.callbacks.GirisGoogleClickListener;

import android.text.InputType;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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
import androidx.core.app.ActivityCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;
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

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class Giris extends AppCompatActivity {
    public TextView signUpText;
    /**
     * Created once in onCreate and reused by loginWithSocial.
     */
    public com.android.volley.RequestQueue requestQueue;
    public TextView forgotText;
    public AppCompatButton loginButton;
    public RelativeLayout layoutMail;
    public TextView mailText,passwordText;
    public RelativeLayout layoutPassword;
    public ImageView buttonEye;
    public ImageView mailIcon,passwordIcon;
    public LoginButton loginFacebook;
    public GoogleSignInClient mGoogleSignInClient;
    public LayoutParamsHelper mLayoutHelper = new LayoutParamsHelper();
    public SharedPreferences preferences;
    public int passwordVisible = 0;
    public CallbackManager callbackManager;
    public FirebaseAuth mAuth;

    public SignInButton googleSignButton;
    /**
     * oneSignalToken is the push user id sent with social login; it keeps its initial value when
     * OneSignal reports no id during onCreate.
     */
    public String oneSignalToken = "",countryCode;

    /**
     * Request code that marks an activity result as a Google sign-in result.
     */
    public int GOOGLE_SIGN_IN = 200;

    /*
    Login Functionalities Start!
     */
    public final void startFacebookLogin() {
        // With no Facebook session, registers FacebookLoginCallback on callbackManager and gives
        // the login button its profile and email permissions, so the login happens when that
        // button is used. With a session already present, it goes straight to MainActivity, and
        // finishAffinity closes this task so back cannot return here.
        if (AccessToken.getCurrentAccessToken() == null) {
            Log.d("hn","Facebook Access Token Start");
            LoginManager loginManager = LoginManager.getInstance();
            CallbackManager manager = callbackManager;
            FacebookLoginCallback callback = new FacebookLoginCallback(this);
            // Registers the login callback with the Facebook callback manager
            loginManager.registerCallback(manager, callback);

            loginFacebook.setReadPermissions(Arrays.asList(new String[]{"public_profile", "email"}));

        } else {
            Intent intent = new Intent(Giris.this, MainActivity.class);
            startActivity(intent);
            ActivityCompat.finishAffinity(this);
        }

    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, Intent data) {

        // Used for Login with Facebook
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding every result to callbackManager is what delivers Facebook login results to
        // FacebookLoginCallback. The Google branch below runs only for request code 200.
        callbackManager.onActivityResult(requestCode, resultCode, data);

        // Used for Login with GMail
        if (requestCode == GOOGLE_SIGN_IN) {

            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when sign-in failed or was cancelled. That case is
                // only logged, and neither login request is made.
                GoogleSignInAccount account = task.getResult(ApiException.class);

                String mail = account.getEmail();
                String fid = account.getId();
                String name = account.getDisplayName();
                String profilePic = account.getPhotoUrl().toString();

                // Backend login and Firebase sign-in start one after the other but both run
                // asynchronously, and neither waits for the other.
                loginWithSocial(mail,name,fid,profilePic);

                String idToken = account.getIdToken();

                // Signin to Firebase

                AuthCredential credential = GoogleAuthProvider.getCredential(idToken,null);
                mAuth.signInWithCredential(credential)
                        .addOnCompleteListener(Giris.this, new GirisSignInCompleteListener(this));

            } catch (ApiException e) {
                Log.w("asd", "Google sign in failed", e);
            }

        }
    }

    public String deviceId;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_giris);

        preferences = this.getSharedPreferences("com.allador.app", Context.MODE_PRIVATE);
        requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(Giris.this);

        deviceId = Settings.System.getString(getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);

        //One-Signal
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE);

        // OneSignal is given a context before setAppId and the other OneSignal calls below.
        OneSignal.initWithContext(Giris.this);
        OneSignal.setAppId(getString(R.string.one_signal_id));

        OneSignal.promptForPushNotifications();


        // Push subscription follows the system notification setting.
        OneSignal.unsubscribeWhenNotificationsAreDisabled(true);

        OneSignal.getDeviceState();

        // getDeviceState can return null, and its user id can be null right after initialisation.
        // In either case the oneSignalToken field keeps its initial value.
        com.onesignal.OSDeviceState oneSignalToken = OneSignal.getDeviceState();

        String tokn = null;
        if (oneSignalToken != null)
            tokn = oneSignalToken.getUserId();
        if (tokn != null)
            this.oneSignalToken = tokn;
        System.out.println("Token: " + tokn);
        Log.d("htn", "OneSignal Token: " + tokn);

        //Layout Items

        mailText = (TextView) findViewById(R.id.mail);

        passwordText = (TextView) findViewById(R.id.sifre);

        loginButton = (AppCompatButton) findViewById(R.id.giris);

        signUpText = (TextView) findViewById(R.id.kaydol);

        loadingRobot = (LottieAnimationView) findViewById(R.id.kalp);

        forgotText = (TextView) findViewById(R.id.forgot);

        buttonEye = (ImageView) findViewById(R.id.goz_btn);

        // Class text combined with the password variation masks the typed characters.
        passwordText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);

        layoutMail = (RelativeLayout) findViewById(R.id.mail_box);

        layoutPassword = (RelativeLayout) findViewById(R.id.sifre_box);

        mailIcon = (ImageView) findViewById(R.id.mail_icon);

        passwordIcon = (ImageView) findViewById(R.id.sifre_icon);

        loginFacebook = (LoginButton) findViewById(R.id.face_btn);
        googleSignButton = (SignInButton)findViewById(R.id.google_btn);


        // The SDK and callbackManager must exist before startFacebookLogin runs further down,
        // because it registers on that manager.
        FacebookSdk.sdkInitialize(getApplicationContext());
        // Initialize Facebook Login button
        callbackManager = CallbackManager.Factory.create();


        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;


        decorView.setSystemUiVisibility(uiOptions);
        setStatusBarTransparent(this);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        // Region of the first configured locale, sent to the backend as ulke.
        countryCode = getApplicationContext().getResources().getConfiguration().getLocales().get(0).getCountry();

        getWindow().getDecorView().getSystemUiVisibility();

        // Form events are handled by separate listener classes, each of which receives this
        // activity.
        signUpText.setOnClickListener(new OpenSignUpClickListener(this));

        loginButton.setOnClickListener(new LoginClickListener(this));

        forgotText.setOnClickListener(new ForgotPasswordClickListener(this));

        buttonEye.setOnClickListener(new GirisPasswordToggleListener(this));

        mailText.setOnFocusChangeListener(new GirisMailFocusListener(this));

        passwordText.setOnFocusChangeListener(new GirisPasswordFocusListener(this));

        loginFacebook.setOnClickListener(new GirisFacebookClickListener(this));

        googleSignButton.setOnClickListener(new GirisGoogleClickListener(this));

        //Arabic Checks

        ImageView border = (ImageView)findViewById(R.id.border);

        ImageView nextGoogleSocial = (ImageView)findViewById(R.id.next_google);

        ImageView nextFacebookSocial = (ImageView)findViewById(R.id.next_facebook);


        // dil must already be stored, since equals on a null value throws. "ar" mirrors the border
        // and arrow images with scaleX -1, moves the arrows and eye button left and right-aligns
        // the input text. Any other value restores the left-to-right layout.
        if (preferences.getString("dil",null).equals("ar")){

            border.setScaleX(-1);

            nextGoogleSocial.setScaleX(-1);

            nextFacebookSocial.setScaleX(-1);

            mLayoutHelper.alignLeft(nextGoogleSocial);

            mLayoutHelper.alignLeft(nextFacebookSocial);

            mLayoutHelper.alignLeft(buttonEye);

            mailText.setGravity(Gravity.RIGHT | Gravity.CENTER);

            passwordText.setGravity(Gravity.RIGHT | Gravity.CENTER);

            forgotText.setGravity(Gravity.LEFT | Gravity.CENTER);

        } else {

            border.setScaleX(1);

            nextGoogleSocial.setScaleX(1);

            nextFacebookSocial.setScaleX(1);

            mLayoutHelper.alignRight(nextGoogleSocial);

            mLayoutHelper.alignRight(nextFacebookSocial);

            mLayoutHelper.alignRight(buttonEye);

            mailText.setGravity(Gravity.LEFT | Gravity.CENTER);

            passwordText.setGravity(Gravity.LEFT | Gravity.CENTER);

            forgotText.setGravity(Gravity.RIGHT | Gravity.CENTER);

        }

        //facebook
        startFacebookLogin();



        // requestIdToken with the web client id makes the signed-in account carry the id token the
        // Firebase credential needs, and requestEmail makes getEmail available.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();

        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);

        // Set last in onCreate; onStart checks it and onActivityResult uses it.
        mAuth = FirebaseAuth.getInstance();
    }

    /**
     * Clears the same flag as Eslesme.clearTranslucentStatus, so the transparent status bar colour
     * takes effect.
     */
    public static void setStatusBarTransparent(Activity activity) {

        Window window = activity.getWindow();

        WindowManager.LayoutParams layoutParams = window.getAttributes();

        int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;

        layoutParams.flags &= ~flagTranslucentStatus;

        window.setAttributes(layoutParams);


    }

    /**
     * Loading animation shown while a social login is in progress.
     */
    public LottieAnimationView loadingRobot;


    public final void loginWithSocial(String mail,String name,String fID, String photo) {




        // Shown at once. Only durum branches 0 to 4 and a JSON parse failure hide it again. An
        // unlisted durum, or a network failure whose listener takes no action, leaves it visible.
        loadingRobot.setVisibility(View.VISIBLE);

        Log.d("hn","SosyalGiris Start");

        String loginURL = "https://backend.example/api.php?param=FaceGiris";

        com.android.volley.Request socialRequest = new com.android.volley.toolbox.StringRequest(com.android.volley.Request.Method.POST,loginURL, new com.android.volley.Response.Listener() {
            @Override
            public final void onResponse(Object response) {

                // The raw Listener type delivers an Object. StringRequest passes the body as a
                // String, so the cast holds.
                String hesapkontrol = (String) response;

                try {

                    JSONObject object = new JSONObject(hesapkontrol);
                    System.out.println(hesapkontrol);
                    int durum;

                    // getInt throws JSONException when durum is missing, and that exception lands
                    // in the catch below.
                    durum = object.getInt("durum");

                    if (durum == 0) {

                        Toast.makeText(Giris.this, getString(R.string.kayitli_mail), Toast.LENGTH_SHORT).show();

                        loadingRobot.setVisibility(View.GONE);

                    } else if (durum == 1) {

                        // Existing account: FinishLogin stores giris and mail but, unlike durum 2,
                        // writes no uyeId from the response.
                        FinishLogin(Giris.this, mail);

                    } else if (durum == 3) {

                        String hataMesaji = getString(R.string.hesabiniz_banli);

                        Toast.makeText(Giris.this, hataMesaji, Toast.LENGTH_SHORT).show();

                        loadingRobot.setVisibility(View.GONE);

                    } else if (durum == 2) {

                        // New account: stores policy 1, giris 2, the returned id as uyeId and the
                        // mail, then opens MainActivity and closes the task.
                        preferences.edit().putInt("policy",1).apply();

                        preferences.edit().putInt("giris", 2).apply();

                        // A missing id throws JSONException here, after policy and giris have
                        // already been written.
                        int userId = object.getInt("id");

                        preferences.edit().putInt("uyeId", userId).apply();

                        preferences.edit().putString("mail", mail).apply();

                        loadingRobot.setVisibility(View.GONE);

                        Intent intent = new Intent(Giris.this, MainActivity.class);

                        startActivity(intent);

                        ActivityCompat.finishAffinity(Giris.this);

                    } else if(durum == 4) {

                        Toast.makeText(Giris.this,getString(R.string.coklu_hesap_yasagi),Toast.LENGTH_SHORT).show();
                        loadingRobot.setVisibility(View.GONE);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    loadingRobot.setVisibility(View.GONE);
                }

            }
        }, new LoginErrorListener()) {
            @Override
            public final Map<String, String> getParams() {

                // Returned as the POST form body, which Volley encodes from these pairs.
                Map<String, String> signVars = new HashMap<String, String>();

                signVars.put("mail", mail);

                signVars.put("fid", fID);

                signVars.put("resim", photo);

                // Spaces in the name become %20 first; for example "a b" is sent as "a%20b" before
                // form encoding.
                signVars.put("isim", name.replace(" ","%20"));

                signVars.put("onesignal", oneSignalToken);

                signVars.put("ulke", countryCode);

                signVars.put("device_id",deviceId);

                signVars.put("app_id",getString(R.string.app_id));

                signVars.put("Content-Type", "application/json; charset=utf-8");

                return signVars;

            }
        };

        // First timeout is 10 s, with Volley's default retry count and backoff multiplier. With
        // the defaults of one retry and multiplier 1, the retry waits up to 20 s (10000 + 10000 ×
        // 1).
        socialRequest.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(10000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(socialRequest);
    }

    /**
     * Completes an existing-account login: records giris 2 and the mail, hides the loader, opens
     * MainActivity and lets finishAffinity close this activity and those below it in the task.
     */
    public static void FinishLogin(Giris giris, String mail) {
        giris.preferences.edit().putInt("giris", 2).apply();
        giris.preferences.edit().putString("mail", mail).apply();
        giris.loadingRobot.setVisibility(View.GONE);
        giris.startActivity(new Intent(giris,MainActivity.class));
        ActivityCompat.finishAffinity(giris);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Fails fast if onStart runs without onCreate having set mAuth.
        Objects.requireNonNull(mAuth);
    }

}
