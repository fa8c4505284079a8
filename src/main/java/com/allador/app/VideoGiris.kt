/*
 * Plays a bundled video on loop behind a sign-in screen. onCreate initialises OneSignal, a Volley
 * queue, the Facebook callback manager, a Google sign-in client and Firebase auth, mirrors the
 * arrow images when the stored language is Arabic, and attaches listener objects to the buttons.
 * Results of launched flows return through onActivityResult. Every result is passed to the
 * Facebook callback manager. A Google result also queues a Volley request built from the account's
 * email, name, photo and id, then signs in to Firebase with the account's ID token. The
 * companion's openGenderScreen packs account fields into an intent for the Cinsiyet activity.
 */
package com.allador.app

import app.callbacks.LayoutParamsHelper
import app.callbacks.SocialUserCheckResponseListener
import app.callbacks.SilentErrorListener
import app.callbacks.SocialUserCheckRequest
import app.callbacks.VideoGirisSignInCompleteListener
import app.callbacks.VideoLoginClickListener
import app.callbacks.VideoFacebookClickListener
import app.callbacks.VideoGoogleClickListener
import app.callbacks.VideoSignUpClickListener

import android.content.Context
import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.VideoView

import androidx.appcompat.app.AppCompatActivity

import com.airbnb.lottie.LottieAnimationView
import com.facebook.CallbackManager
import com.facebook.FacebookSdk
import com.facebook.login.widget.LoginButton
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.SignInButton
import com.google.android.gms.common.api.ApiException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.onesignal.OneSignal

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Objects

class VideoGiris : AppCompatActivity() {
    /**
     * Created in onCreate, and onActivityResult adds to it, so a sign-in result always finds the
     * queue in place.
     */
    lateinit var requestQueue: com.android.volley.RequestQueue
    lateinit var heartAnimation: LottieAnimationView
    lateinit var facebookButton: LoginButton
    lateinit var mailButton: Button
    lateinit var signUpButton: Button
    @JvmField var androidId: String? = null
    /**
     * Starts empty and is overwritten in onCreate with the OneSignal user id, or with empty again
     * when none is available.
     */
    @JvmField var oneSignalUserId: String? = ""
    lateinit var privacyLink: TextView
    lateinit var firebaseAuth: FirebaseAuth
    lateinit var googleSignInClient: GoogleSignInClient
    /**
     * onActivityResult compares against this value, and only results carrying it are parsed as a
     * Google account.
     */
    @JvmField var googleRequestCode = 200
    lateinit var googleButton: SignInButton
    lateinit var termsBox: RelativeLayout
    lateinit var termsLink: TextView
    lateinit var policyLink: TextView
    lateinit var videoView: VideoView
    lateinit var callbackManager: CallbackManager
    lateinit var preferences: SharedPreferences

    val rtlHelper = LayoutParamsHelper()


    /**
     * Points the VideoView at the raw video resource through an android.resource URI built from
     * the package name and the resource id, then starts playback. LoopingPreparedListener turns
     * looping on once the player is prepared. The method is called from onCreate and again from
     * onResume, so playback restarts whenever the activity returns to the foreground.
     */
    fun setupVideo() {
        videoView = findViewById(R.id.Video)
        val videoPath = "android.resource://" + packageName + "/" + R.raw.video
        val uri = Uri.parse(videoPath)
        videoView.setVideoURI(uri)
        videoView.setOnPreparedListener(LoopingPreparedListener())
        videoView.start()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Tüm ActivityResult işlemlerini callback yöneticisine ilet
        callbackManager.onActivityResult(requestCode, resultCode, data)
        // Results with any other request code have only gone to the Facebook callback manager
        // above and end here.
        if (requestCode == googleRequestCode) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException when the Google sign-in failed or was cancelled;
                // the catch below only logs it, so the screen simply stays as it is.
                val account = task.getResult(ApiException::class.java)

                // Spaces are encoded before the name reaches the listener, e.g. "Ada Lovelace"
                // becomes "Ada%20Lovelace".
                val username = account.displayName.replace(" ", "%20")
                val email = account.email
                val image = account.photoUrl.toString()
                val fid = account.id
                val socialCheckRequest: com.android.volley.Request<String> = SocialUserCheckRequest(
                    this,
                    SocialUserCheckResponseListener(this, email, username, image, fid),
                    SilentErrorListener(),
                    email
                )
                // The timeout is 100000 ms, with Volley's default single retry and backoff
                // multiplier 1. A retry therefore waits 100000 + 100000 × 1 = 200000 ms before the
                // request fails.
                socialCheckRequest.setRetryPolicy(com.android.volley.DefaultRetryPolicy(100000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))
                // The Volley request and the Firebase sign-in below are started independently, and
                // neither waits for the other's outcome.
                requestQueue.add(socialCheckRequest)
                val idToken = account.idToken
                // An ID token exists here only because the options built in onCreate call
                // requestIdToken. The access-token argument is passed as null.
                val credential = GoogleAuthProvider.getCredential(idToken, null)
                // Passing the activity scopes the listener to it, so the task drops the listener
                // when the activity stops.
                firebaseAuth.signInWithCredential(credential).addOnCompleteListener(this, VideoGirisSignInCompleteListener(this))

            } catch (e: ApiException) {
                Log.w("asd", "Google sign in failed", e)
            }
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_video_giris)
        // Sends verbose SDK output to logcat while keeping on-screen alerts off; it is set before
        // initialisation so SDK startup is logged too.
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE)
        OneSignal.initWithContext(this)
        OneSignal.setAppId(getString(R.string.one_signal_id))
        OneSignal.promptForPushNotifications()
        OneSignal.unsubscribeWhenNotificationsAreDisabled(true)
        OneSignal.getDeviceState()
        // The device state, or its user id, may still be null this early; either case leaves the
        // field as "".
        oneSignalUserId = OneSignal.getDeviceState()?.userId ?: ""
        // The "dil" language entry checked below is read from this private preferences file.
        preferences = getSharedPreferences("com.allador.app", Context.MODE_PRIVATE)
        requestQueue = com.android.volley.toolbox.Volley.newRequestQueue(this)
        mailButton = findViewById(R.id.mail_btn)
        signUpButton = findViewById(R.id.kaydol_btn)
        facebookButton = findViewById(R.id.face_btn)
        heartAnimation = findViewById(R.id.kalp)
        androidId = Settings.System.getString(applicationContext.contentResolver, Settings.Secure.ANDROID_ID)
        privacyLink = findViewById(R.id.privacy_link)
        termsBox = findViewById(R.id.sozlesme_box)
        termsLink = findViewById(R.id.kullanim)
        policyLink = findViewById(R.id.politika)
        val policyBox = findViewById<LinearLayout>(R.id.policy_box)
        googleButton = findViewById(R.id.google_btn)
        // The SDK is initialised before CallbackManager.Factory.create below; the settings near
        // the end of onCreate complete its configuration.
        FacebookSdk.sdkInitialize(applicationContext)
        callbackManager = CallbackManager.Factory.create()
        val border: ImageView = findViewById(R.id.border)
        val nextGoogle: ImageView = findViewById(R.id.next_google)
        val nextFacebook: ImageView = findViewById(R.id.next_facebook)
        val nextMail: ImageView = findViewById(R.id.next_mail)
        val nextHesap: ImageView = findViewById(R.id.next_hesap)
        val logo: ImageView  = findViewById(R.id.logo)



        // RTL = Sağdan Sola dil
        if (preferences.getString("dil", null)!! == "ar") {

            // A stored "dil" value is required here: if none was saved, the !! throws and onCreate
            // stops. For "ar", a scaleX of -1 mirrors the border and arrow images horizontally.
            border.scaleX = -1f
            nextGoogle.scaleX = -1f
            nextFacebook.scaleX = -1f
            nextMail.scaleX = -1f
            nextHesap.scaleX = -1f

            rtlHelper.alignLeft(nextGoogle)
            rtlHelper.alignLeft(nextFacebook)
            rtlHelper.alignLeft(nextMail)
            rtlHelper.alignLeft(nextHesap)

            logo.setImageResource(R.drawable.logo)


        } else {

            // Scale is reset to 1 explicitly, so every language other than "ar" shows the images
            // unmirrored.
            border.scaleX = 1f
            nextGoogle.scaleX = 1f
            nextFacebook.scaleX = 1f
            nextMail.scaleX = 1f
            nextHesap.scaleX = 1f

            rtlHelper.alignRight(nextGoogle)
            rtlHelper.alignRight(nextFacebook)
            rtlHelper.alignRight(nextMail)
            rtlHelper.alignRight(nextHesap)

            logo.setImageResource(R.drawable.logo)

        }


        setupVideo()

        // Each listener receives the activity itself. googleSignInClient and firebaseAuth are
        // assigned further down, which is still before any click can be delivered, since clicks
        // arrive only after onCreate returns.
        mailButton.setOnClickListener(VideoLoginClickListener(this))
        facebookButton.setOnClickListener(
            VideoFacebookClickListener(
                this
            )
        )
        googleButton.setOnClickListener(
            VideoGoogleClickListener(
                this
            )
        )
        signUpButton.setOnClickListener(
            VideoSignUpClickListener(
                this
            )
        )

        // requestIdToken with the web client id makes Google return the ID token that
        // onActivityResult exchanges for a Firebase credential, and requestEmail supplies
        // account.email.
        var gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()

        googleSignInClient = GoogleSignIn.getClient(this, gso)

        firebaseAuth = FirebaseAuth.getInstance()

        // The terms box works as an overlay: the privacy link shows it, and tapping the box itself
        // hides it.
        privacyLink.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                termsBox.visibility = View.VISIBLE
            }
        })

        termsBox.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                termsBox.visibility = View.GONE
            }
        })

        // Both links hide the box after starting their screen, so it is closed when the user comes
        // back.
        termsLink.setOnClickListener {
            startActivity(Intent(this, Sozlesme::class.java))
            termsBox.visibility = View.GONE
        }
        policyLink.setOnClickListener {
            startActivity(Intent(this, Gizlilik::class.java))
            termsBox.visibility = View.GONE
        }

        val locale = applicationContext.resources.configuration.locales[0]
        locale.country

        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // statusBarColor has no effect while FLAG_TRANSLUCENT_STATUS is set, so the flag is
        // cleared first. With the color transparent, the video then shows through the status bar.
        clearTranslucentFlag(this)
        window.statusBarColor = Color.TRANSPARENT

        window.decorView.systemUiVisibility

        // Facebook SDK settings: automatic app-event logging, auto-init (then full initialization)
        // and advertiser-id collection, each enabled.
        FacebookSdk.setAutoLogAppEventsEnabled(true)
        FacebookSdk.setAutoInitEnabled(true)
        FacebookSdk.fullyInitialize()
        FacebookSdk.setAdvertiserIDCollectionEnabled(true)

        applicationContext
         try {
            // Logs the Base64 of the SHA-1 digest of each signing certificate, which is the
            // key-hash form that Facebook login checks. Base64.DEFAULT appends a
            // newline.
            val info = packageManager.getPackageInfo(
                packageName,
                PackageManager.GET_SIGNATURES
            )
            for (signature in info.signatures) {
                val md: MessageDigest = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                Log.i("Hash Key ", "value is " + String(Base64.encode(md.digest(), Base64.DEFAULT)))
            }
        } catch (e: NoSuchAlgorithmException) {
            // Both catches only log, so a failed hash lookup never interrupts onCreate. The
            // NoSuchAlgorithmException branch must stay before the general Exception one.
            Log.e("Exception ", "is ", e)
        } catch (e: Exception) {
            Log.e("Exception ", "is ", e)
        }
    }

    override fun onResume() {
        super.onResume()
        setupVideo()
    }

    override fun onStart() {
        super.onStart()
        // firebaseAuth is assigned in onCreate, which precedes onStart, so this check passes.
        Objects.requireNonNull(firebaseAuth)
    }


    companion object {
        /**
         * Puts username, email, password, image and fid as strings and the integer type into one
         * bundle, then starts Cinsiyet with it. context is nullable in the signature, but the !!
         * means a null context throws before any activity starts.
         */
        @JvmStatic
        fun openGenderScreen(context: VideoGiris?, username: String?, email: String?, pass: String?, image: String?, fid: String?, type: Int) {
            val genderIntent = Intent(context, Cinsiyet::class.java)
            val bundle = Bundle()
            bundle.putString("name",username)
            bundle.putString("email",email)
            bundle.putString("pass",pass)
            bundle.putString("img",image)
            bundle.putString("fid",fid)
            bundle.putInt("type",type)
            genderIntent.putExtras(bundle)
            context!!.startActivity(genderIntent)
        }

        /**
         * Clears only FLAG_TRANSLUCENT_STATUS by AND-ing with its complement and leaves every
         * other flag. For example, flags 0x04000100 become 0x00000100, since that flag is
         * 0x04000000. Assigning window.attributes back applies the change to the window.
         */
        @JvmStatic
        fun clearTranslucentFlag(activity: Activity){
            val window = activity.window
            val attributes = window.attributes
            attributes.flags = attributes.flags and  WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS.inv()
            window.attributes = attributes
        }
    }
}
