/*
 * Shows one member's profile and offers actions on it. onStart clears the photo list, requests the
 * profile for the "uyeid" intent extra with the signed-in user's stored mail, and hands the reply
 * to UyeDetayProfileResponseListener, which is built with this activity; the static accessors at
 * the bottom expose this instance's views and fields to outside code. The carousel's imageListener
 * reads imageUrls by position, so photos depend on that list being filled. Like, message and gift
 * taps first compare the stored mail with memberMail, so a user cannot act on their own profile;
 * message and gift both open Mesaj with the member fields and differ in the "hbox" flag.
 */
package com.allador.app;

import app.callbacks.SilentErrorListener;
import app.callbacks.UyeDetayLikeRequest;
import app.callbacks.LikeResponseListener;
import app.callbacks.OpenMarketClickListener;
import app.callbacks.OpenVipClickListener;
import app.callbacks.UyeDetayProfileResponseListener;
import app.callbacks.ErrorLogListener;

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
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import carousel.SliderImageClickListener;

import com.airbnb.lottie.LottieAnimationView;
import com.synnapps.carouselview.CarouselView;
import com.synnapps.carouselview.ImageListener;

import java.util.ArrayList;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class UyeDetay extends AppCompatActivity
{

    /**
     * Opened in onCreate from the app-private preferences file; the "mail" and "dil" entries are
     * read from it.
     */
    public SharedPreferences prefs;

    public CarouselView slider;
    /**
     * Photo addresses for the carousel; cleared at the start of every onStart so a return to the
     * screen does not append to the earlier list.
     */
    public ArrayList<String> imageUrls = new ArrayList<>();

    public TextView nameText;
    public TextView ageText;
    public TextView countryText;
    public TextView aboutText;
    public TextView eyeText;
    public TextView hairText;
    public TextView heightText;
    public TextView weightText;
    public TextView maritalText;
    public TextView bodyText;
    public TextView kissesReceivedText;
    public TextView phoneText;
    public TextView instagramText;

    /**
     * Member details sent to Mesaj as "isim", "resim", "misafirid" and "kimlik"; they stay null
     * until set through the static setters.
     */
    public String memberName;
    public String memberPhoto;
    public String guestId;
    public String memberIdentity;
    // Mail of the displayed member; compared with the signed-in user's mail
    public String memberMail;

    public LottieAnimationView kissAnimation;
    public ImageView verifiedBadge;
    public ImageView vipBadge;

    public String profileData = "";

    public int pendingIndex = 0;

    public RelativeLayout chargeBox;
    public RelativeLayout popup;
    public RelativeLayout modalContent;
    public RelativeLayout modalPopup;

    public AppCompatButton loadNowButton;
    public AppCompatButton vipButton;
    public Animation hideAnimation;
    public LinearLayout reportBox;
    public LinearLayout likeBox;
    public LinearLayout messageBox;
    public LinearLayout giftBox;
    public LinearLayout blockBox;
    public LinearLayout onlineBox;
    public TextView onlineText;

    /**
     * Flags sent to Mesaj as "onay", "vip" and "online"; they keep 0 unless other code assigns
     * them.
     */
    public int verified = 0;
    public int vip = 0;
    public int online = 0;

    /**
     * Called by the carousel for each position it shows: Picasso loads the address at index i,
     * shows the default image while loading and on failure, and scales it to fill the view with
     * centre cropping. i must be below imageUrls.size(), or get throws.
     */
    public ImageListener imageListener = new ImageListener() {
        @Override
        public final void setImageForPosition(int i, ImageView view) {
            RequestCreator request = Picasso.get().load(imageUrls.get(i));

            request.placeholder(R.drawable.default_resim);
            request.error(R.drawable.default_resim);

            request.fit();
            request.centerCrop();

            // No callback is passed, so load success or failure is not reported back.
            request.into(view, null);
        }
    };


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_uye_detay);
        prefs = getSharedPreferences("com.allador.app", Context.MODE_PRIVATE);

        slider = (CarouselView) findViewById(R.id.slider);

        nameText = (TextView) findViewById(R.id.isim);
        ageText = (TextView) findViewById(R.id.yas);
        countryText = (TextView) findViewById(R.id.ulke);
        aboutText = (TextView) findViewById(R.id.hakkinda);
        eyeText = (TextView) findViewById(R.id.goz_text);
        hairText = (TextView) findViewById(R.id.sac_text);
        heightText = (TextView) findViewById(R.id.boy_text);
        weightText = (TextView) findViewById(R.id.kilo_text);
        maritalText = (TextView) findViewById(R.id.medeni_text);
        bodyText = (TextView) findViewById(R.id.vucut_text);
        kissesReceivedText = (TextView) findViewById(R.id.opucuk_aldi);
        verifiedBadge = (ImageView) findViewById(R.id.onay);
        vipBadge = (ImageView) findViewById(R.id.vip_rozet);
        phoneText = (TextView) findViewById(R.id.tel_txt);
        instagramText = (TextView) findViewById(R.id.instagram_txt);
        reportBox = (LinearLayout) findViewById(R.id.raporet);
        likeBox = (LinearLayout) findViewById(R.id.begen);
        onlineBox = (LinearLayout) findViewById(R.id.online);
        onlineText = (TextView) findViewById(R.id.online_text);
        kissAnimation = (LottieAnimationView) findViewById(R.id.opucuk);
        blockBox = (LinearLayout) findViewById(R.id.engelle);
        messageBox = (LinearLayout) findViewById(R.id.mesaj_box);
        giftBox = (LinearLayout) findViewById(R.id.hediye_box);


        likeBox.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {


                // Requires a stored "mail" preference: getString returns null without one and
                // calling equals on it throws. Matching mails mean the user is viewing their own
                // profile.
                if (prefs.getString("mail", null).equals(memberMail)) {
                    Toast.makeText(UyeDetay.this, getString(R.string.kendine_opucuk_atamazsin), Toast.LENGTH_SHORT).show();
                } else {

                    // The like request is built with this activity, its reply goes to
                    // LikeResponseListener and errors to SilentErrorListener; each tap builds a
                    // new Volley queue.
                    UyeDetayLikeRequest request = new UyeDetayLikeRequest(UyeDetay.this, new LikeResponseListener(UyeDetay.this), new SilentErrorListener());

                    Volley.newRequestQueue(UyeDetay.this).add(request);

                    // Disabling the box right after queueing stops further taps from sending more
                    // like requests while it stays disabled.
                    likeBox.setEnabled(false);

                }

            }
        });



        // A listener that does nothing still makes the age text clickable, so taps on it are
        // consumed with no effect.
        ageText.setOnClickListener(new EmptyClickListener());



        blockBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {


                // Blocking here only shows a warning toast and opens MainActivity; no request is
                // sent.
                Toast.makeText(UyeDetay.this, getString(R.string.engel_uyari), Toast.LENGTH_SHORT).show();

                startActivity(new Intent(UyeDetay.this, MainActivity.class));


            }
        });

        messageBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {


                // Same self-check as the like box, with the same need for a stored mail.
                if(prefs.getString("mail", null).equals(memberMail)) {

                    Toast.makeText(UyeDetay.this, getString(R.string.kendine_mesaj_atamazsin), Toast.LENGTH_SHORT).show();

                } else {

                    Bundle b = new Bundle();

                    // These keys are what Mesaj receives; "hbox" 0 here marks the plain message
                    // case, against 1 in the gift handler.
                    b.putString("id", "1");
                    b.putString("isim", memberName);
                    b.putString("resim", memberPhoto);
                    b.putString("kimlik", memberIdentity);
                    b.putString("misafirid", guestId);
                    b.putInt("online", online);
                    b.putInt("onay", verified);
                    b.putInt("vip", vip);
                    b.putInt("hbox", 0);

                    Intent I = new Intent(UyeDetay.this, Mesaj.class);
                    I.putExtras(b);
                    startActivity(I);

                }

            }
        });

        giftBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {



                if(prefs.getString("mail", null).equals(memberMail)) {

                    Toast.makeText(UyeDetay.this, getString(R.string.kendine_hediye_atamazsin), Toast.LENGTH_SHORT).show();
                } else {

                    // Same bundle as the message handler except that "hbox" is 1 and no "online"
                    // entry is put.
                    Bundle b = new Bundle();

                    b.putString("id", "1");
                    b.putString("isim", memberName);
                    b.putString("resim", memberPhoto);
                    b.putString("kimlik", memberIdentity);
                    b.putString("misafirid", guestId);
                    b.putInt("onay", verified);
                    b.putInt("vip", vip);

                    b.putInt("hbox", 1);

                    Intent I = new Intent(UyeDetay.this, Mesaj.class);
                    I.putExtras(b);
                    startActivity(I);

                }

            }
        });


        Animation d = AnimationUtils.loadAnimation(this, R.anim.goster);


        // Stored on the activity, unlike the show animation loaded just above.
        hideAnimation = AnimationUtils.loadAnimation(this, R.anim.kapan);



        chargeBox = (RelativeLayout) findViewById(R.id.sarj_box);
        loadNowButton = (AppCompatButton) findViewById(R.id.hemen_yukle);
        popup = (RelativeLayout) findViewById(R.id.popup);

        // The charge and modal tap handlers are separate classes constructed with this activity.
        chargeBox.setOnClickListener(new UyeDetayHideChargeClickListener(this));

        loadNowButton.setOnClickListener(new OpenMarketClickListener(this));


        modalContent = (RelativeLayout) findViewById(R.id.modal_content);
        vipButton = (AppCompatButton) findViewById(R.id.vip_btn);
        modalPopup = (RelativeLayout) findViewById(R.id.modal_popup);



        modalContent.setOnClickListener(new UyeDetayHideModalClickListener(this));


        vipButton.setOnClickListener(new OpenVipClickListener(this));


        reportBox.setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View v) {

                // Reporting only shows a toast; nothing is sent.
                Toast.makeText(UyeDetay.this, getString(R.string.sikayet_uyari), Toast.LENGTH_SHORT).show();


            }
        });

        // The language is read, but this screen does not change its layout for it
        String dl = prefs.getString("dil", null);
        dl.equals("ar");

    }



    @Override
    public final void onStart() {
        super.onStart();

        imageUrls.clear();

        // Requires the launching intent to carry extras holding "uyeid"; getExtras returns null
        // for an intent with none.
        String uye = getIntent().getExtras().getString("uyeid");
        String mail = prefs.getString("mail", null);

        // The member id goes into the query as-is while the mail is URI-encoded, so for example
        // a+b becomes a%2Bb. z is fixed at 1 and app_id comes from a string resource.
        String url = "https://service.example/api.php?param=UyeDetay&uye_id=" + uye + "&mail=" + android.net.Uri.encode(mail) + "&z=1&app_id=" +getString(R.string.app_id);
        // The reply goes to UyeDetayProfileResponseListener built with this activity; failures go
        // to ErrorLogListener.
        JsonObjectRequest sr = new JsonObjectRequest(url, new UyeDetayProfileResponseListener(this), new ErrorLogListener());

        // onStart runs on every return to the screen, so the profile is fetched again each time,
        // matching the clear of imageUrls above.
        Volley.newRequestQueue(UyeDetay.this).add(sr);



        // The image and click listeners are applied after the request is queued and again on every
        // onStart.
        slider.setImageListener(imageListener);
        slider.setImageClickListener(new SliderImageClickListener());


    }



    @Override
    public final void onDestroy() {

        super.onDestroy();




    }

    /**
     * These static accessors let code outside this class read and assign the fields of a given
     * instance; each one only returns or stores a single field.
     */
    public static ArrayList<String> getImageUrls(UyeDetay uyeDetay) {
        return uyeDetay.imageUrls;
    }

    public static TextView getNameText(UyeDetay uyeDetay) {
        return uyeDetay.nameText;
    }

    public static TextView getAgeText(UyeDetay uyeDetay) {
        return uyeDetay.ageText;
    }

    public static TextView getCountryText(UyeDetay uyeDetay) {
        return uyeDetay.countryText;
    }

    public static TextView getAboutText(UyeDetay uyeDetay) {
        return uyeDetay.aboutText;
    }

    public static TextView getEyeText(UyeDetay uyeDetay) {
        return uyeDetay.eyeText;
    }

    public static TextView getHairText(UyeDetay uyeDetay) {
        return uyeDetay.hairText;
    }

    public static TextView getHeightText(UyeDetay uyeDetay) {
        return uyeDetay.heightText;
    }

    public static TextView getWeightText(UyeDetay uyeDetay) {
        return uyeDetay.weightText;
    }

    public static TextView getMaritalText(UyeDetay uyeDetay) {
        return uyeDetay.maritalText;
    }

    public static TextView getBodyText(UyeDetay uyeDetay) {
        return uyeDetay.bodyText;
    }

    /**
     * Returns kissesReceivedText.
     */
    public static TextView getKissCountText(UyeDetay uyeDetay) {
        return uyeDetay.kissesReceivedText;
    }

    public static TextView getPhoneText(UyeDetay uyeDetay) {
        return uyeDetay.phoneText;
    }

    public static TextView getInstagramText(UyeDetay uyeDetay) {
        return uyeDetay.instagramText;
    }

    /**
     * Returns verifiedBadge.
     */
    public static ImageView getApprovedIcon(UyeDetay uyeDetay) {
        return uyeDetay.verifiedBadge;
    }

    public static ImageView getVipBadge(UyeDetay uyeDetay) {
        return uyeDetay.vipBadge;
    }

    /**
     * Returns memberMail, the value the like, message and gift handlers compare with the stored
     * mail.
     */
    public static String getEmail(UyeDetay uyeDetay) {
        return uyeDetay.memberMail;
    }

    public static void setMemberName(UyeDetay uyeDetay, String value) {
        uyeDetay.memberName = value;
    }

    /**
     * Stores memberPhoto, which is sent to Mesaj as "resim".
     */
    public static void setImageUrl(UyeDetay uyeDetay, String value) {
        uyeDetay.memberPhoto = value;
    }

    public static void setGuestId(UyeDetay uyeDetay, String value) {
        uyeDetay.guestId = value;
    }

    public static void setMemberId(UyeDetay uyeDetay, String value) {
        uyeDetay.guestId = value;
    }

    /**
     * Stores memberIdentity, which is sent to Mesaj as "kimlik".
     */
    public static void setMemberKey(UyeDetay uyeDetay, String value) {
        uyeDetay.memberIdentity = value;
    }

    public static void setEmail(UyeDetay uyeDetay, String value) {
        uyeDetay.memberMail = value;
    }
}
