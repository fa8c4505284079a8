package com.allador.app;

import app.callbacks.ApplyFilterListener;
import app.callbacks.ApplyTextFieldListener;
import app.callbacks.AthleticStyleClickListener;
import app.callbacks.BlackOptionClickListener;
import app.callbacks.BlueOptionClickListener;
import app.callbacks.BodyLabelClickListener;
import app.callbacks.BrownOptionClickListener;
import app.callbacks.CountryLoadClickListener;
import app.callbacks.DuzenleTabFirstClickListener;
import app.callbacks.DuzenleTabLastClickListener;
import app.callbacks.DuzenleTabVisibleClickListener;
import app.callbacks.EditPanelClickListener;
import app.callbacks.EditPanelShowClick;
import app.callbacks.EditProgressClickListener;
import app.callbacks.ErrorLogListener2;
import app.callbacks.EyeColorGreenClickListener;
import app.callbacks.EyeColorHazelClickListener;
import app.callbacks.EyeLabelClickListener;
import app.callbacks.GenderFemaleClickListener;
import app.callbacks.GenderMaleClickListener;
import app.callbacks.HairBrownClickListener;
import app.callbacks.HairLabelClickListener;
import app.callbacks.HeightButtonListener;
import app.callbacks.HeightLabelClickListener;
import app.callbacks.HideBannerClickListener;
import app.callbacks.HideViewsClickListener;
import app.callbacks.LayoutParamsHelper;
import app.callbacks.NormalStyleClickListener;
import app.callbacks.Photo1ClickListener;
import app.callbacks.Photo2ClickListener;
import app.callbacks.Photo3ClickListener;
import app.callbacks.PhotoSaveRequest;
import app.callbacks.ProfileHideResponseListener;
import app.callbacks.ProfileResponseListener3;
import app.callbacks.RedColorClickListener;
import app.callbacks.SearchApplyClickListener;
import app.callbacks.SelectBlackOptionListener;
import app.callbacks.SelectBrownOptionListener;
import app.callbacks.SetBodyHeavyListener;
import app.callbacks.SetBodyPearListener;
import app.callbacks.SetMaritalMarriedListener;
import app.callbacks.SetMaritalSingleListener;
import app.callbacks.SetMaritalWidowedListener;
import app.callbacks.SilentErrorListener3;
import app.callbacks.SwitchPanelClickListener;
import app.callbacks.WeakOptionClickListener;
import app.callbacks.WeightButtonListener;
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
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class Duzenle extends AppCompatActivity {

    public SharedPreferences ayar;
    public LayoutParamsHelper directionHelper = new LayoutParamsHelper();
    public ImageView kaydet, ulke_kapat;
    public LinearLayout goz_alani, sac_alani, vucut_alani, medeni_alani, boy_alani, kilo_alani, tarih_alani, isim_alani,cinsiyet_alani,bio_alani;
    public TextView sac_siyah_btn, sac_kahverengi_btn,sac_sari_btn, sac_kumral_btn, sac_kizil_btn, sac_beyaz_btn;
    public TextView goz_siyah_btn, goz_kahverengi_btn, goz_ela_btn, goz_yesil_btn, goz_mavi_btn;
    public TextView vucut_atletik_btn, vucut_zayif_btn, vucut_normal_btn, vucut_balik_btn, vucut_kilo_btn;
    public TextView medeni_evli_btn, medeni_bekar_btn, medeni_dul_btn;
    public Button boy_btn, kilo_btn, isim_btn;
    public EditText boy_txt, kilo_txt, isim_txt,bio_txt;
    public TextView sac_text,goz_text, vucut_text, boy_text, kilo_text,medeni_text,isim_text,dtarih_text,cinsiyet_text,bio_text,tarih_txt,ulke_text;
    public TextView tarih_btn,cinsiyet_kadin_btn,cinsiyet_erkek_btn,bio_btn;
    public TextView instagram,facebook;
    public RelativeLayout siyah_alan;
    public LinearLayout ulkebox;
    public RoundedImageView resim1,resim2,resim3;
    public LottieAnimationView kalp;
    public RecyclerView ulk;
    public GridLayoutManager mng;
    public CountryAdapter ulkeAdapter;
    public ArrayList<CountryItem> ulkeliste;

    public String goz = "";
    public String sac = "";
    public String vucut = "";
    public String medeni = "";
    public String boyValue = "";
    public String kiloValue = "";
    public String cinsiyet = "";
    public String dtarih = "";
    public String isimval = "";
    public String bio = "";
    public String ulkeV = "";
    public String addresim = "";
    // which of the three profile photos is being replaced (1..3)
    public int resimNo = 0;

    // hides the dim overlay and every edit panel
    public final void hideAllSections() {
        siyah_alan.setVisibility(View.GONE);
        sac_alani.setVisibility(View.GONE);
        goz_alani.setVisibility(View.GONE);
        vucut_alani.setVisibility(View.GONE);
        medeni_alani.setVisibility(View.GONE);
        boy_alani.setVisibility(View.GONE);
        kilo_alani.setVisibility(View.GONE);
        cinsiyet_alani.setVisibility(View.GONE);
        isim_alani.setVisibility(View.GONE);
        bio_alani.setVisibility(View.GONE);
        tarih_alani.setVisibility(View.GONE);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Uri sourceUri = data.getData();
            if (sourceUri != null) {
                Uri destinationUri = Uri.fromFile(new File(getCacheDir(), "CropImg.jpg"));
                UCrop crop = UCrop.of(sourceUri, destinationUri);
                crop.withAspectRatio(1, 1);
                UCrop.Options options = new UCrop.Options();
                options.setCompressionQuality(70);
                options.setHideBottomControls(false);
                options.setFreeStyleCropEnabled(false);
                options.setStatusBarColor(getColor(R.color.icon_rengi));
                options.setToolbarColor(getColor(R.color.icon_rengi));
                options.setToolbarTitle(getString(R.string.resim_duzenle));
                crop.withOptions(options);
                crop.start(Duzenle.this);
            }

        } else if (requestCode == 69 && resultCode == RESULT_OK) {
            // the cropped image
            Uri resultUri = UCrop.getOutput(data);
            if (resultUri != null) {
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

                    InputStream inputStream = getContentResolver().openInputStream(resultUri);

                    Bitmap secilenResim = BitmapFactory.decodeStream(inputStream);
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    secilenResim.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    // '+' is escaped so the Base64 text survives form encoding
                    addresim = Base64.encodeToString(baos.toByteArray(), android.util.Base64.NO_WRAP).replace("+", "%2B");

                    kalp.setVisibility(View.VISIBLE);
                    PhotoSaveRequest istek = new PhotoSaveRequest(Duzenle.this, new ProfileHideResponseListener(this), new SilentErrorListener3());
                    com.android.volley.toolbox.Volley.newRequestQueue(Duzenle.this).add(istek);

                } catch (FileNotFoundException e) {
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
        siyah_alan = findViewById(R.id.siyah_alan);
        instagram = findViewById(R.id.instagram);
        facebook = findViewById(R.id.facebook);
        sac_text = findViewById(R.id.sac_text);
        goz_text = findViewById(R.id.goz_text);
        vucut_text = findViewById(R.id.vucut_text);
        boy_text = findViewById(R.id.boy_text);
        kilo_text = findViewById(R.id.kilo_text);
        medeni_text = findViewById(R.id.medeni_text);
        isim_text = findViewById(R.id.isim_text);
        dtarih_text = findViewById(R.id.dtarih_text);
        cinsiyet_text = findViewById(R.id.cinsiyet_text);
        bio_text = findViewById(R.id.bio_text);
        goz_alani = findViewById(R.id.goz_alani);
        sac_alani = findViewById(R.id.sac_alani);
        vucut_alani= findViewById(R.id.vucut_alani);
        medeni_alani= findViewById(R.id.medeni_alani);
        boy_alani= findViewById(R.id.boy_alani);
        kilo_alani= findViewById(R.id.kilo_alani);
        tarih_alani= findViewById(R.id.tarih_alani);
        isim_alani = findViewById(R.id.isim_alani);
        cinsiyet_alani= findViewById(R.id.cinsiyet_alani);
        bio_alani = findViewById(R.id.bio_alani);
        ulkeliste = new ArrayList<>();

        kalp = findViewById(R.id.kalp);

        ImageView geri = findViewById(R.id.geri);
        geri.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        goz_siyah_btn = findViewById(R.id.goz_siyah_btn);
        goz_kahverengi_btn = findViewById(R.id.goz_kahverengi_btn);
        goz_ela_btn = findViewById(R.id.goz_ela_btn);
        goz_yesil_btn = findViewById(R.id.goz_yesil_btn);
        goz_mavi_btn = findViewById(R.id.goz_mavi_btn);

        goz_siyah_btn.setOnClickListener(new SelectBlackOptionListener(this));
        goz_kahverengi_btn.setOnClickListener(new SelectBrownOptionListener(this));
        goz_ela_btn.setOnClickListener(new EyeColorHazelClickListener(this));
        goz_yesil_btn.setOnClickListener(new EyeColorGreenClickListener(this));
        goz_mavi_btn.setOnClickListener(new BlueOptionClickListener(this));

        sac_siyah_btn = findViewById(R.id.sac_siyah_btn);
        sac_kahverengi_btn = findViewById(R.id.sac_kahverengi_btn);
        sac_sari_btn = findViewById(R.id.sac_sari_btn);
        sac_kizil_btn = findViewById(R.id.sac_kizil_btn);
        sac_beyaz_btn = findViewById(R.id.sac_beyaz_btn);
        sac_kumral_btn = findViewById(R.id.sac_kumral_btn);

        sac_siyah_btn.setOnClickListener(new BlackOptionClickListener(this));
        sac_kahverengi_btn.setOnClickListener(new BrownOptionClickListener(this));
        sac_sari_btn.setOnClickListener(new YellowOptionClickListener(this));
        sac_kizil_btn.setOnClickListener(new RedColorClickListener(this));
        sac_beyaz_btn.setOnClickListener(new WhiteColorClickListener(this));
        sac_kumral_btn.setOnClickListener(new HairBrownClickListener(this));


        vucut_zayif_btn = findViewById(R.id.vucut_zayif_btn);
        vucut_normal_btn = findViewById(R.id.vucut_normal_btn);
        vucut_atletik_btn = findViewById(R.id.vucut_atletik_btn);
        vucut_balik_btn = findViewById(R.id.vucut_balik_btn);
        vucut_kilo_btn = findViewById(R.id.vucut_kilo_btn);

        vucut_zayif_btn.setOnClickListener(new WeakOptionClickListener(this));
        vucut_normal_btn.setOnClickListener(new NormalStyleClickListener(this));
        vucut_atletik_btn.setOnClickListener(new AthleticStyleClickListener(this));
        vucut_balik_btn.setOnClickListener(new SetBodyPearListener(this));
        vucut_kilo_btn.setOnClickListener(new SetBodyHeavyListener(this));

        medeni_evli_btn = findViewById(R.id.medeni_evli_btn);
        medeni_bekar_btn = findViewById(R.id.medeni_bekar_btn);
        medeni_dul_btn = findViewById(R.id.medeni_dul_btn);

        medeni_evli_btn.setOnClickListener(new SetMaritalMarriedListener(this));
        medeni_bekar_btn.setOnClickListener(new SetMaritalSingleListener(this));
        medeni_dul_btn.setOnClickListener(new SetMaritalWidowedListener(this));

        boy_btn = findViewById(R.id.boy_btn);
        boy_txt = findViewById(R.id.boy_txt);
        boy_btn.setOnClickListener(new HeightButtonListener(this));

        kilo_btn = findViewById(R.id.kilo_btn);
        kilo_txt = findViewById(R.id.kilo_txt);
        kilo_btn.setOnClickListener(new WeightButtonListener(this));

        resim1 = findViewById(R.id.resim1);
        resim2 = findViewById(R.id.resim2);
        resim3 = findViewById(R.id.resim3);

        resim1.setOnClickListener(new Photo1ClickListener(this));
        resim2.setOnClickListener(new Photo2ClickListener(this));
        resim3.setOnClickListener(new Photo3ClickListener(this));

        isim_btn = findViewById(R.id.isim_btn);
        isim_txt = findViewById(R.id.isim_txt);

        isim_btn.setOnClickListener(new ApplyTextFieldListener(this));

        tarih_txt = findViewById(R.id.tarih_txt);
        tarih_btn = findViewById(R.id.tarih_btn);

        tarih_txt.setOnClickListener(new EditProfileBirthdayClickListener(this));
        tarih_btn.setOnClickListener(new ApplyFilterListener(this));

        cinsiyet_kadin_btn = findViewById(R.id.cinsiyet_kadin_btn);
        cinsiyet_erkek_btn = findViewById(R.id.cinsiyet_erkek_btn);

        cinsiyet_kadin_btn.setOnClickListener(new GenderFemaleClickListener(this));
        cinsiyet_erkek_btn.setOnClickListener(new GenderMaleClickListener(this));

        bio_btn = findViewById(R.id.bio_btn);
        bio_txt = findViewById(R.id.bio_txt);
        bio_btn.setOnClickListener(new SearchApplyClickListener(this));

        siyah_alan.setOnClickListener(new HideViewsClickListener(this));
        sac_text.setOnClickListener(new HairLabelClickListener(this));
        goz_text.setOnClickListener(new EyeLabelClickListener(this));
        vucut_text.setOnClickListener(new BodyLabelClickListener(this));
        boy_text.setOnClickListener(new HeightLabelClickListener(this));
        kilo_text.setOnClickListener(new EditPanelShowClick(this));
        medeni_text.setOnClickListener(new EditPanelClickListener(this));
        dtarih_text.setOnClickListener(new DuzenleTabFirstClickListener(this));
        isim_text.setOnClickListener(new DuzenleTabLastClickListener(this));
        cinsiyet_text.setOnClickListener(new DuzenleTabVisibleClickListener(this));
        bio_text.setOnClickListener(new SwitchPanelClickListener(this));
        kaydet.setOnClickListener(new EditProgressClickListener(this));


        String url = "http://app-server.example/api.php?param=UyeBilgileri&uyeId=" + ayar.getInt("uyeId", 0);
        System.out.println(url);
        com.android.volley.toolbox.JsonObjectRequest istek = new com.android.volley.toolbox.JsonObjectRequest(url, new ProfileResponseListener3(this), new ErrorLogListener2());
        com.android.volley.toolbox.Volley.newRequestQueue(this).add(istek);

        ulkebox = findViewById(R.id.ulkebox);
        ulke_kapat = findViewById(R.id.ulke_kapat);

        ulk = findViewById(R.id.ulke_rc);
        ulke_text = findViewById(R.id.ulke_text);
        ulke_text.setOnClickListener(new CountryLoadClickListener(this));

        ulke_kapat.setOnClickListener(new HideBannerClickListener(this));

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

    public static TextView getMedeniDulBtn(Duzenle duzenle) {
        return duzenle.medeni_dul_btn;
    }

    public static TextView getMedeniEvliBtn(Duzenle duzenle) {
        return duzenle.medeni_evli_btn;
    }

    public static TextView getMedeniText(Duzenle duzenle) {
        return duzenle.medeni_text;
    }

    public static RoundedImageView getResim1(Duzenle duzenle) {
        return duzenle.resim1;
    }

    public static RoundedImageView getResim2(Duzenle duzenle) {
        return duzenle.resim2;
    }

    public static RoundedImageView getResim3(Duzenle duzenle) {
        return duzenle.resim3;
    }

    public static TextView getSacBeyazBtn(Duzenle duzenle) {
        return duzenle.sac_beyaz_btn;
    }

    public static TextView getSacKahverengiBtn(Duzenle duzenle) {
        return duzenle.sac_kahverengi_btn;
    }

    public static TextView getSacKizilBtn(Duzenle duzenle) {
        return duzenle.sac_kizil_btn;
    }

    public static TextView getSacKumralBtn(Duzenle duzenle) {
        return duzenle.sac_kumral_btn;
    }

    public static TextView getSacText(Duzenle duzenle) {
        return duzenle.sac_text;
    }

    public static TextView getSacSariBtn(Duzenle duzenle) {
        return duzenle.sac_sari_btn;
    }

    public static TextView getSacSiyahBtn(Duzenle duzenle) {
        return duzenle.sac_siyah_btn;
    }

    public static TextView getTarihTxt(Duzenle duzenle) {
        return duzenle.tarih_txt;
    }

    public static TextView getUlkeText(Duzenle duzenle) {
        return duzenle.ulke_text;
    }

    public static TextView getVucutText(Duzenle duzenle) {
        return duzenle.vucut_text;
    }

    public static TextView getVucutAtletikBtn(Duzenle duzenle) {
        return duzenle.vucut_atletik_btn;
    }

    public static TextView getVucutBalikBtn(Duzenle duzenle) {
        return duzenle.vucut_balik_btn;
    }

    public static TextView getVucutKiloBtn(Duzenle duzenle) {
        return duzenle.vucut_kilo_btn;
    }

    public static TextView getVucutNormalBtn(Duzenle duzenle) {
        return duzenle.vucut_normal_btn;
    }

    public static TextView getVucutZayifBtn(Duzenle duzenle) {
        return duzenle.vucut_zayif_btn;
    }

    public static TextView getBioText(Duzenle duzenle) {
        return duzenle.bio_text;
    }

    public static TextView getBoyText(Duzenle duzenle) {
        return duzenle.boy_text;
    }

    public static EditText getBoyTxt(Duzenle duzenle) {
        return duzenle.boy_txt;
    }

    public static TextView getCinsiyetText(Duzenle duzenle) {
        return duzenle.cinsiyet_text;
    }

    public static TextView getCinsiyetErkekBtn(Duzenle duzenle) {
        return duzenle.cinsiyet_erkek_btn;
    }

    public static TextView getCinsiyetKadinBtn(Duzenle duzenle) {
        return duzenle.cinsiyet_kadin_btn;
    }

    public static TextView getDtarihText(Duzenle duzenle) {
        return duzenle.dtarih_text;
    }

    public static TextView getFacebook(Duzenle duzenle) {
        return duzenle.facebook;
    }

    public static TextView getGozElaBtn(Duzenle duzenle) {
        return duzenle.goz_ela_btn;
    }

    public static TextView getGozKahverengiBtn(Duzenle duzenle) {
        return duzenle.goz_kahverengi_btn;
    }

    public static TextView getGozMaviBtn(Duzenle duzenle) {
        return duzenle.goz_mavi_btn;
    }

    public static TextView getGozText(Duzenle duzenle) {
        return duzenle.goz_text;
    }

    public static TextView getGozSiyahBtn(Duzenle duzenle) {
        return duzenle.goz_siyah_btn;
    }

    public static TextView getGozYesilBtn(Duzenle duzenle) {
        return duzenle.goz_yesil_btn;
    }

    public static TextView getInstagram(Duzenle duzenle) {
        return duzenle.instagram;
    }

    public static TextView getIsimText(Duzenle duzenle) {
        return duzenle.isim_text;
    }

    public static EditText getIsimTxt(Duzenle duzenle) {
        return duzenle.isim_txt;
    }

    public static TextView getKiloText(Duzenle duzenle) {
        return duzenle.kilo_text;
    }

    public static TextView getMedeniBekarBtn(Duzenle duzenle) {
        return duzenle.medeni_bekar_btn;
    }

    public final class CountryItem {
        public String name;
        public String flag;

        public CountryItem(String name, String flag) {
            this.name = name;
            this.flag = flag;
        }
    }

    public final class CountryViewHolder extends RecyclerView.ViewHolder implements View. OnClickListener
    {
        public TextView ulkeAdi;



        public CountryViewHolder(View itemView) {
            super(itemView);


            ulkeAdi = (TextView) itemView.findViewById(R.id.ulke_adi);


            itemView.setOnClickListener(this);

        }

        @Override
        public final void onClick(View v) {
        }

    }

    public final class CountryAdapter extends RecyclerView.Adapter {

        public List<CountryItem> ulkeListesi;

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CountryViewHolder viewHolder = (CountryViewHolder) holder;
            CountryItem countryItem = ulkeListesi.get(position);
            viewHolder.ulkeAdi.setText(String.valueOf(countryItem.name));
            viewHolder.itemView.setOnClickListener(new EditProfileCountryPickListener(this, position, countryItem));
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View ulkeView = inflater.inflate(R.layout.ulke_listesi, parent, false);
            return new CountryViewHolder(ulkeView);
        }

        public CountryAdapter(List<CountryItem> ulkeListesi) {
            this.ulkeListesi =ulkeListesi;
        }

        @Override
        public final int getItemCount() {
            return ulkeListesi.size();
        }
    }

}
