/*
 * Android screen for editing a member's profile: it inflates the edit layout, binds its views to
 * public fields and attaches a listener object to each option button, label and photo, most of
 * them built with this activity so they reach its fields. At creation it sends a Volley JSON
 * request for the member's current data, keyed by the "uyeId" int in shared preferences, and hands
 * the reply to DuzenleProfileResponseListener. A photo change runs through two activity results in
 * order: the request code 1 result is sent to uCrop for a square crop, and the crop result is
 * shown in the slot chosen by resimNo, Base64-encoded into addresim and uploaded with
 * PhotoSaveRequest. Country rows are shown by the nested CountryAdapter and CountryViewHolder over
 * CountryItem values, and static getters hand single views to outside code.
 */
package com.allador.app;

import app.callbacks.SaveBirthDateClickListener;
import app.callbacks.ApplyTextFieldListener;
import app.callbacks.AthleticStyleClickListener;
import app.callbacks.BlackOptionClickListener;
import app.callbacks.BlueOptionClickListener;
import app.callbacks.ShowBodySectionClickListener;
import app.callbacks.BrownOptionClickListener;
import app.callbacks.CountryLoadClickListener;
import app.callbacks.ShowBirthDateSectionClickListener;
import app.callbacks.ShowNameSectionClickListener;
import app.callbacks.ShowGenderSectionClickListener;
import app.callbacks.ShowMaritalSectionClickListener;
import app.callbacks.ShowWeightSectionClickListener;
import app.callbacks.SaveProfileClickListener;
import app.callbacks.ErrorLogListener;
import app.callbacks.EyeColorGreenClickListener;
import app.callbacks.EyeColorHazelClickListener;
import app.callbacks.EyeLabelClickListener;
import app.callbacks.GenderFemaleClickListener;
import app.callbacks.GenderMaleClickListener;
import app.callbacks.HairChestnutClickListener;
import app.callbacks.HairLabelClickListener;
import app.callbacks.EditHeightConfirmClick;
import app.callbacks.ShowHeightSectionClickListener;
import app.callbacks.HideCountryBoxClickListener;
import app.callbacks.BlackOverlayClickListener;
import app.callbacks.LayoutParamsHelper;
import app.callbacks.NormalStyleClickListener;
import app.callbacks.Photo1ClickListener;
import app.callbacks.Photo2ClickListener;
import app.callbacks.Photo3ClickListener;
import app.callbacks.PhotoSaveRequest;
import app.callbacks.UploadResponseListener;
import app.callbacks.DuzenleProfileResponseListener;
import app.callbacks.RedColorClickListener;
import app.callbacks.SaveBioClickListener;
import app.callbacks.SelectBlackOptionListener;
import app.callbacks.SelectBrownOptionListener;
import app.callbacks.BodyHeavyClickListener;
import app.callbacks.SetBodyPearListener;
import app.callbacks.EditMarriedClickListener;
import app.callbacks.EditSingleClickListener;
import app.callbacks.MaritalWidowedClickListener;
import app.callbacks.SilentErrorListener;
import app.callbacks.ShowBioSectionClickListener;
import app.callbacks.WeakOptionClickListener;
import app.callbacks.SaveWeightClickListener;
import app.callbacks.WhiteColorClickListener;
import app.callbacks.YellowOptionClickListener;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.yalantis.ucrop.UCrop;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class Duzenle extends AppCompatActivity {

    /**
     * Preferences file opened in onCreate; read there for the "uyeId" int used in the profile URL
     * and the "dil" string that picks the alignment side.
     */
    public SharedPreferences ayar;
    /**
     * Used only at the end of onCreate to put the name label, country label and save icon on the
     * left or right side.
     */
    public LayoutParamsHelper directionHelper = new LayoutParamsHelper();
    public ImageView kaydet, ulke_kapat;
    /**
     * Edit panels, each bound in onCreate and collapsed together by hideAllSections.
     */
    public LinearLayout eyeSection, hairSection, bodySection, maritalSection, heightSection, weightSection, birthDateSection, nameSection,genderSection,bioSection;
    public TextView hairBlackButton, hairBrownButton,hairBlondeButton, hairChestnutButton, hairRedButton, hairWhiteButton;
    public TextView eyeBlackButton, eyeBrownButton, eyeHazelButton, eyeGreenButton, eyeBlueButton;
    public TextView bodyAthleticButton, bodySlimButton, bodyNormalButton, bodyPearButton, bodyHeavyButton;
    public TextView medeni_evli_btn, medeni_bekar_btn, medeni_dul_btn;
    public Button boy_btn, kilo_btn, isim_btn;
    public EditText boy_txt, kilo_txt, isim_txt,bio_txt;
    public TextView hairLabel,eyeLabel, bodyLabel, boy_text, kilo_text,medeni_text,isim_text,dtarih_text,cinsiyet_text,bio_text,tarih_txt,ulke_text;
    public TextView tarih_btn,cinsiyet_kadin_btn,cinsiyet_erkek_btn,bio_btn;
    public TextView instagram,facebook;
    public RelativeLayout blackOverlay;
    public LinearLayout countryBox;
    public RoundedImageView resim1,resim2,resim3;
    public LottieAnimationView heartAnimation;
    public RecyclerView countryRecycler;
    public GridLayoutManager gridLayoutManager;
    public CountryAdapter countryAdapter;
    public ArrayList<CountryItem> countries;

    /**
     * These profile values start empty and this class never assigns them itself, so any value they
     * hold is written by code outside it, such as the listeners that receive this activity.
     */
    public String eyeColorValue = "";
    public String hairColorValue = "";
    public String bodyTypeValue = "";
    public String maritalValue = "";
    public String heightValue = "";
    public String weightValue = "";
    public String genderValue = "";
    public String birthDateValue = "";
    public String nameValue = "";
    public String bioValue = "";
    public String countryValue = "";
    /**
     * Holds the Base64 JPEG of the latest cropped photo; it is set just before PhotoSaveRequest is
     * queued with this activity.
     */
    public String addresim = "";
    // which of the three profile photos is being replaced (1..3)
    public int resimNo = 0;

    // hides the dim overlay and every edit panel
    public final void hideAllSections() {
        // The overlay goes first, together with every panel; the country box is not part of this
        // set.
        blackOverlay.setVisibility(View.GONE);
        hairSection.setVisibility(View.GONE);
        eyeSection.setVisibility(View.GONE);
        bodySection.setVisibility(View.GONE);
        maritalSection.setVisibility(View.GONE);
        heightSection.setVisibility(View.GONE);
        weightSection.setVisibility(View.GONE);
        genderSection.setVisibility(View.GONE);
        nameSection.setVisibility(View.GONE);
        bioSection.setVisibility(View.GONE);
        birthDateSection.setVisibility(View.GONE);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Uri sourceUri = data.getData();
            if (sourceUri != null) {
                // A fixed file name in the cache directory, so each new crop overwrites the
                // previous one.
                Uri destinationUri = Uri.fromFile(new File(getCacheDir(), "CropImg.jpg"));
                UCrop crop = UCrop.of(sourceUri, destinationUri);
                // A 1:1 ratio, together with free-style cropping turned off below, keeps every
                // crop square; the user cannot drag the frame to another shape.
                crop.withAspectRatio(1, 1);
                UCrop.Options options = new UCrop.Options();
                // uCrop saves its output at JPEG quality 70; the re-encode below at quality 100
                // starts from this already-compressed file.
                options.setCompressionQuality(70);
                options.setHideBottomControls(false);
                options.setFreeStyleCropEnabled(false);
                options.setStatusBarColor(getColor(R.color.icon_rengi));
                options.setToolbarColor(getColor(R.color.icon_rengi));
                options.setToolbarTitle(getString(R.string.resim_duzenle));
                crop.withOptions(options);
                // Opens the crop screen; its result comes back into this same method under
                // UCrop.REQUEST_CROP.
                crop.start(Duzenle.this);
            }

        } else if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            // the cropped image
            Uri resultUri = UCrop.getOutput(data);
            if (resultUri != null) {
                // resimNo picks the slot, for example 2 puts the crop into resim2. resimNo is not
                // set anywhere in this class, and any value outside 1..3, such as its initial 0,
                // updates no view, yet the upload below still runs.
                if (resimNo==1) {
                    resim1.setImageURI(resultUri);
                    resim1.setScaleType(ImageView.ScaleType.FIT_XY);
                } else if (resimNo==2) {
                    resim2.setImageURI(resultUri);
                    resim2.setScaleType(ImageView.ScaleType.FIT_XY);
                } else if (resimNo==3) {
                    resim3.setImageURI(resultUri);
                    resim3.setScaleType(ImageView.ScaleType.FIT_XY);
                }
                try {

                    // The cropped file is read back through the content resolver so it can be
                    // decoded into a Bitmap and re-encoded in memory.
                    InputStream inputStream = getContentResolver().openInputStream(resultUri);

                    Bitmap secilenResim = BitmapFactory.decodeStream(inputStream);
                    inputStream.close();
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // Re-encodes the decoded bitmap as JPEG at quality 100 into the in-memory
                    // buffer that feeds the Base64 step.
                    secilenResim.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    // '+' is escaped so the Base64 text survives form encoding
                    addresim = Base64.encodeToString(baos.toByteArray(), android.util.Base64.NO_WRAP).replace("+", "%2B");

                    // The heart animation is made visible before the request is queued; this
                    // method never hides it again.
                    heartAnimation.setVisibility(View.VISIBLE);
                    // The request receives the activity; a reply goes to UploadResponseListener,
                    // also given the activity, and an error goes to SilentErrorListener.
                    PhotoSaveRequest istek = new PhotoSaveRequest(Duzenle.this, new UploadResponseListener(this), new SilentErrorListener());
                    // A new Volley request queue is created for each upload.
                    com.android.volley.toolbox.Volley.newRequestQueue(Duzenle.this).add(istek);

                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duzenle);
        ayar = getSharedPreferences("com.allador.app", MODE_PRIVATE);

        kaydet = findViewById(R.id.kaydet);
        blackOverlay = findViewById(R.id.siyah_alan);
        instagram = findViewById(R.id.instagram);
        facebook = findViewById(R.id.facebook);
        hairLabel = findViewById(R.id.sac_text);
        eyeLabel = findViewById(R.id.goz_text);
        bodyLabel = findViewById(R.id.vucut_text);
        boy_text = findViewById(R.id.boy_text);
        kilo_text = findViewById(R.id.kilo_text);
        medeni_text = findViewById(R.id.medeni_text);
        isim_text = findViewById(R.id.isim_text);
        dtarih_text = findViewById(R.id.dtarih_text);
        cinsiyet_text = findViewById(R.id.cinsiyet_text);
        bio_text = findViewById(R.id.bio_text);
        eyeSection = findViewById(R.id.goz_alani);
        hairSection = findViewById(R.id.sac_alani);
        bodySection= findViewById(R.id.vucut_alani);
        maritalSection= findViewById(R.id.medeni_alani);
        heightSection= findViewById(R.id.boy_alani);
        weightSection= findViewById(R.id.kilo_alani);
        birthDateSection= findViewById(R.id.tarih_alani);
        nameSection = findViewById(R.id.isim_alani);
        genderSection= findViewById(R.id.cinsiyet_alani);
        bioSection = findViewById(R.id.bio_alani);
        countries = new ArrayList<>();

        heartAnimation = findViewById(R.id.kalp);

        ImageView geri = findViewById(R.id.geri);
        // The back arrow does the same as the system back action.
        geri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        eyeBlackButton = findViewById(R.id.goz_siyah_btn);
        eyeBrownButton = findViewById(R.id.goz_kahverengi_btn);
        eyeHazelButton = findViewById(R.id.goz_ela_btn);
        eyeGreenButton = findViewById(R.id.goz_yesil_btn);
        eyeBlueButton = findViewById(R.id.goz_mavi_btn);

        // Each eye option gets its own listener class, built with this activity.
        eyeBlackButton.setOnClickListener(new SelectBlackOptionListener(this));
        eyeBrownButton.setOnClickListener(new SelectBrownOptionListener(this));
        eyeHazelButton.setOnClickListener(new EyeColorHazelClickListener(this));
        eyeGreenButton.setOnClickListener(new EyeColorGreenClickListener(this));
        eyeBlueButton.setOnClickListener(new BlueOptionClickListener(this));

        hairBlackButton = findViewById(R.id.sac_siyah_btn);
        hairBrownButton = findViewById(R.id.sac_kahverengi_btn);
        hairBlondeButton = findViewById(R.id.sac_sari_btn);
        hairRedButton = findViewById(R.id.sac_kizil_btn);
        hairWhiteButton = findViewById(R.id.sac_beyaz_btn);
        hairChestnutButton = findViewById(R.id.sac_kumral_btn);

        // Hair options follow the same pattern, one listener class per color button.
        hairBlackButton.setOnClickListener(new BlackOptionClickListener(this));
        hairBrownButton.setOnClickListener(new BrownOptionClickListener(this));
        hairBlondeButton.setOnClickListener(new YellowOptionClickListener(this));
        hairRedButton.setOnClickListener(new RedColorClickListener(this));
        hairWhiteButton.setOnClickListener(new WhiteColorClickListener(this));
        hairChestnutButton.setOnClickListener(new HairChestnutClickListener(this));


        bodySlimButton = findViewById(R.id.vucut_zayif_btn);
        bodyNormalButton = findViewById(R.id.vucut_normal_btn);
        bodyAthleticButton = findViewById(R.id.vucut_atletik_btn);
        bodyPearButton = findViewById(R.id.vucut_balik_btn);
        bodyHeavyButton = findViewById(R.id.vucut_kilo_btn);

        // Body-type options, one listener class per button.
        bodySlimButton.setOnClickListener(new WeakOptionClickListener(this));
        bodyNormalButton.setOnClickListener(new NormalStyleClickListener(this));
        bodyAthleticButton.setOnClickListener(new AthleticStyleClickListener(this));
        bodyPearButton.setOnClickListener(new SetBodyPearListener(this));
        bodyHeavyButton.setOnClickListener(new BodyHeavyClickListener(this));

        medeni_evli_btn = findViewById(R.id.medeni_evli_btn);
        medeni_bekar_btn = findViewById(R.id.medeni_bekar_btn);
        medeni_dul_btn = findViewById(R.id.medeni_dul_btn);

        // Marital status options; getters below expose these same three buttons.
        medeni_evli_btn.setOnClickListener(new EditMarriedClickListener(this));
        medeni_bekar_btn.setOnClickListener(new EditSingleClickListener(this));
        medeni_dul_btn.setOnClickListener(new MaritalWidowedClickListener(this));

        boy_btn = findViewById(R.id.boy_btn);
        boy_txt = findViewById(R.id.boy_txt);
        // The height and weight panels each pair an input field with a confirm button whose
        // listener gets this activity.
        boy_btn.setOnClickListener(new EditHeightConfirmClick(this));

        kilo_btn = findViewById(R.id.kilo_btn);
        kilo_txt = findViewById(R.id.kilo_txt);
        kilo_btn.setOnClickListener(new SaveWeightClickListener(this));

        resim1 = findViewById(R.id.resim1);
        resim2 = findViewById(R.id.resim2);
        resim3 = findViewById(R.id.resim3);

        // Each photo slot gets its own listener; which slot a finished crop lands in depends on
        // resimNo, which only code outside this class sets.
        resim1.setOnClickListener(new Photo1ClickListener(this));
        resim2.setOnClickListener(new Photo2ClickListener(this));
        resim3.setOnClickListener(new Photo3ClickListener(this));

        isim_btn = findViewById(R.id.isim_btn);
        isim_txt = findViewById(R.id.isim_txt);

        isim_btn.setOnClickListener(new ApplyTextFieldListener(this));

        tarih_txt = findViewById(R.id.tarih_txt);
        tarih_btn = findViewById(R.id.tarih_btn);

        // The date text and its save button get separate listeners.
        tarih_txt.setOnClickListener(new EditProfileBirthdayClickListener(this));
        tarih_btn.setOnClickListener(new SaveBirthDateClickListener(this));

        cinsiyet_kadin_btn = findViewById(R.id.cinsiyet_kadin_btn);
        cinsiyet_erkek_btn = findViewById(R.id.cinsiyet_erkek_btn);

        cinsiyet_kadin_btn.setOnClickListener(new GenderFemaleClickListener(this));
        cinsiyet_erkek_btn.setOnClickListener(new GenderMaleClickListener(this));

        bio_btn = findViewById(R.id.bio_btn);
        bio_txt = findViewById(R.id.bio_txt);
        bio_btn.setOnClickListener(new SaveBioClickListener(this));

        // Tapping the dim overlay or a profile label triggers the listener attached to it; the
        // save icon gets SaveProfileClickListener.
        blackOverlay.setOnClickListener(new BlackOverlayClickListener(this));
        hairLabel.setOnClickListener(new HairLabelClickListener(this));
        eyeLabel.setOnClickListener(new EyeLabelClickListener(this));
        bodyLabel.setOnClickListener(new ShowBodySectionClickListener(this));
        boy_text.setOnClickListener(new ShowHeightSectionClickListener(this));
        kilo_text.setOnClickListener(new ShowWeightSectionClickListener(this));
        medeni_text.setOnClickListener(new ShowMaritalSectionClickListener(this));
        dtarih_text.setOnClickListener(new ShowBirthDateSectionClickListener(this));
        isim_text.setOnClickListener(new ShowNameSectionClickListener(this));
        cinsiyet_text.setOnClickListener(new ShowGenderSectionClickListener(this));
        bio_text.setOnClickListener(new ShowBioSectionClickListener(this));
        kaydet.setOnClickListener(new SaveProfileClickListener(this));


        // The member id comes from preferences, with 0 used when none is stored.
        String url = "https://app-server.example/api.php?param=UyeBilgileri&uyeId=" + ayar.getInt("uyeId", 0);
        System.out.println(url);
        // This Volley constructor, given only a URL and two listeners, sends a GET with no body;
        // the JSON reply goes to DuzenleProfileResponseListener with this activity, and failures
        // go to ErrorLogListener.
        com.android.volley.toolbox.JsonObjectRequest istek = new com.android.volley.toolbox.JsonObjectRequest(url, new DuzenleProfileResponseListener(this), new ErrorLogListener());
        // Volley delivers replies on the main thread, so the reply cannot arrive before onCreate
        // returns, and the country views bound below are already set when the response listener
        // runs.
        com.android.volley.toolbox.Volley.newRequestQueue(this).add(istek);

        countryBox = findViewById(R.id.ulkebox);
        ulke_kapat = findViewById(R.id.ulke_kapat);

        countryRecycler = findViewById(R.id.ulke_rc);
        ulke_text = findViewById(R.id.ulke_text);
        ulke_text.setOnClickListener(new CountryLoadClickListener(this));

        ulke_kapat.setOnClickListener(new HideCountryBoxClickListener(this));

        // A stored language of "ar" aligns the three views to the left; any other value aligns
        // them to the right.
        if(ayar.getString("dil",null).equals("ar")){
            directionHelper.alignLeft(isim_text);
            directionHelper.alignLeft(ulke_text);
            directionHelper.alignLeft(kaydet);
        }else {
            directionHelper.alignRight(isim_text);
            directionHelper.alignRight(ulke_text);
            directionHelper.alignRight(kaydet);
        }

    }

    /**
     * Static getters, each returning one view field of the given activity for callers outside this
     * class; they return whatever the field holds, which is null before onCreate binds it.
     */
    public static TextView getWidowedOption(Duzenle duzenle) {
        return duzenle.medeni_dul_btn;
    }

    public static TextView getMarriedOption(Duzenle duzenle) {
        return duzenle.medeni_evli_btn;
    }

    public static TextView getMaritalLabel(Duzenle duzenle) {
        return duzenle.medeni_text;
    }

    public static RoundedImageView getProfileImage(Duzenle duzenle) {
        return duzenle.resim1;
    }

    public static RoundedImageView getProfileImage2(Duzenle duzenle) {
        return duzenle.resim2;
    }

    public static RoundedImageView getProfileImage3(Duzenle duzenle) {
        return duzenle.resim3;
    }

    public static TextView getHairWhiteOption(Duzenle duzenle) {
        return duzenle.hairWhiteButton;
    }

    public static TextView getHairBrownOption(Duzenle duzenle) {
        return duzenle.hairBrownButton;
    }

    public static TextView getHairRedOption(Duzenle duzenle) {
        return duzenle.hairRedButton;
    }

    public static TextView getHairChestnutOption(Duzenle duzenle) {
        return duzenle.hairChestnutButton;
    }

    public static TextView getHairLabel(Duzenle duzenle) {
        return duzenle.hairLabel;
    }

    public static TextView getHairBlondOption(Duzenle duzenle) {
        return duzenle.hairBlondeButton;
    }

    public static TextView getHairBlackOption(Duzenle duzenle) {
        return duzenle.hairBlackButton;
    }

    public static TextView getBirthdayInput(Duzenle duzenle) {
        return duzenle.tarih_txt;
    }

    public static TextView getCountryLabel(Duzenle duzenle) {
        return duzenle.ulke_text;
    }

    public static TextView getBodyLabel(Duzenle duzenle) {
        return duzenle.bodyLabel;
    }

    public static TextView getBodyAthleticOption(Duzenle duzenle) {
        return duzenle.bodyAthleticButton;
    }

    public static TextView getBodyPearOption(Duzenle duzenle) {
        return duzenle.bodyPearButton;
    }

    public static TextView getBodyHeavyOption(Duzenle duzenle) {
        return duzenle.bodyHeavyButton;
    }

    public static TextView getBodyNormalOption(Duzenle duzenle) {
        return duzenle.bodyNormalButton;
    }

    public static TextView getBodySlimOption(Duzenle duzenle) {
        return duzenle.bodySlimButton;
    }

    public static TextView getAboutLabel(Duzenle duzenle) {
        return duzenle.bio_text;
    }

    public static TextView getHeightLabel(Duzenle duzenle) {
        return duzenle.boy_text;
    }

    public static EditText getHeightInput(Duzenle duzenle) {
        return duzenle.boy_txt;
    }

    public static TextView getGenderLabel(Duzenle duzenle) {
        return duzenle.cinsiyet_text;
    }

    public static TextView getMaleOption(Duzenle duzenle) {
        return duzenle.cinsiyet_erkek_btn;
    }

    public static TextView getFemaleOption(Duzenle duzenle) {
        return duzenle.cinsiyet_kadin_btn;
    }

    public static TextView getBirthdayLabel(Duzenle duzenle) {
        return duzenle.dtarih_text;
    }

    public static TextView getFacebookLabel(Duzenle duzenle) {
        return duzenle.facebook;
    }

    public static TextView getThirdEyeOption(Duzenle duzenle) {
        return duzenle.eyeHazelButton;
    }

    public static TextView getEyeBrownOption(Duzenle duzenle) {
        return duzenle.eyeBrownButton;
    }

    public static TextView getEyeBlueOption(Duzenle duzenle) {
        return duzenle.eyeBlueButton;
    }

    public static TextView getEyeLabel(Duzenle duzenle) {
        return duzenle.eyeLabel;
    }

    public static TextView getEyeBlackOption(Duzenle duzenle) {
        return duzenle.eyeBlackButton;
    }

    public static TextView getEyeGreenOption(Duzenle duzenle) {
        return duzenle.eyeGreenButton;
    }

    public static TextView getInstagramLabel(Duzenle duzenle) {
        return duzenle.instagram;
    }

    public static TextView getNameLabel(Duzenle duzenle) {
        return duzenle.isim_text;
    }

    public static EditText getNameInput(Duzenle duzenle) {
        return duzenle.isim_txt;
    }

    public static TextView getWeightLabel(Duzenle duzenle) {
        return duzenle.kilo_text;
    }

    public static TextView getSingleOption(Duzenle duzenle) {
        return duzenle.medeni_bekar_btn;
    }

    /**
     * A country row: the adapter shows only name, and flag is carried along with the item.
     */
    public static final class CountryItem {
        public String name;
        public String flag;

        public CountryItem(String name, String flag) {
            this.name = name;
            this.flag = flag;
        }
    }

    /**
     * Row holder that looks up the country name view once per inflated row.
     */
    public final class CountryViewHolder extends RecyclerView.ViewHolder implements View. OnClickListener
    {
        public TextView ulkeAdi;



        public CountryViewHolder(View itemView) {
            super(itemView);


            ulkeAdi = (TextView) itemView.findViewById(R.id.ulke_adi);


            // The holder registers itself for clicks, but each onBindViewHolder call replaces this
            // with a pick listener, so once a row is bound its clicks go to that listener instead.
            itemView.setOnClickListener(this);

        }

        @Override
        public final void onClick(View v) {
        }

    }

    /**
     * Adapter over a list of CountryItem values; as an inner class it belongs to one activity
     * instance.
     */
    public final class CountryAdapter extends RecyclerView.Adapter {
        /**
         * Exposes the enclosing activity to code holding the adapter, such as the pick listener
         * built in onBindViewHolder.
         */
        public final Duzenle activity = Duzenle.this;

        public List<CountryItem> ulkeListesi;

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever creates CountryViewHolder
            // instances.
            CountryViewHolder viewHolder = (CountryViewHolder) holder;
            CountryItem countryItem = ulkeListesi.get(position);
            // String.valueOf turns a null name into the text "null" instead of throwing.
            viewHolder.ulkeAdi.setText(String.valueOf(countryItem.name));
            // A fresh listener is built on every bind with the adapter, the position and the item;
            // binding position 4, for example, gives a listener holding 4 and the fifth item of
            // the list.
            viewHolder.itemView.setOnClickListener(new EditProfileCountryPickListener(this, position, countryItem));
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Inflating with the parent but not attaching lets the row take its layout params from
            // the RecyclerView, which attaches the view itself.
            View ulkeView = inflater.inflate(R.layout.ulke_listesi, parent, false);
            return new CountryViewHolder(ulkeView);
        }

        /**
         * Keeps the given list itself rather than a copy, so later changes to that list are what
         * the adapter shows and counts.
         */
        public CountryAdapter(List<CountryItem> ulkeListesi) {
            this.ulkeListesi =ulkeListesi;
        }

        @Override
        public final int getItemCount() {
            // The row count is read from the held list on each call, so it follows any later
            // change to that list.
            return ulkeListesi.size();
        }
    }

}
