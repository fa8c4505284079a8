package com.allador.app;

import app.callbacks.EslesmeProfileResponseListener;
import app.callbacks.ErrorLogListener;
import app.callbacks.EslesmeMarketClickListener;
import app.callbacks.MatchResponseListener;
import app.callbacks.SilentErrorHandler4;
import app.callbacks.MatchCheckRequest;
import app.callbacks.ShowMatchPanelClickListener;
import app.callbacks.HideMatchPanelClickListener;
import app.callbacks.SilentErrorListenerA;
import app.callbacks.LayoutParamsHelper;
import app.callbacks.MatchAnimateClick;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Eslesme extends AppCompatActivity {
    public RelativeLayout generalBox;
    public RelativeLayout tile1;
    public RelativeLayout tile2;
    public LinearLayout countryBox;
    public TextView countryText;
    public TextView tvCins;
    public TextView leftCountryText;
    public TextView rightCountryText;
    public RelativeLayout modalPopup;
    public EslesmeCountryAdapter mAdapter;
    public RelativeLayout modalContent;
    public AppCompatButton modalButton;
    public LinearLayout layoutCinsiyet;
    public GridLayoutManager countryGrid;
    public ArrayList<EslesmeCountryItem> exampleList;
    public LinearLayout matchPeople;
    public Animation animationUp;
    public Animation animationDown;
    public SharedPreferences preferences;
    public RecyclerView rcUlkeler;
    public TextView leftName,rightName;
    public TextView genderText;
    public ImageView closeCountryBox;
    public ImageView cIcon;
    public CircleImageView eslesenResim,lResim,rResim;
    public LinearLayout matchLayout,talkButton,goButton;
    public ImageView goHome,goBack;
    public int match_count = 0,starter = 0;
    public LayoutParamsHelper mLayoutHelper = new LayoutParamsHelper();
    public String ulke;
    public TextView txtAltin;

    public String partnerName;
    public String partnerPhoto;
    public String partnerKimlik;
    public String misafirId;
    public int partnerVerified;
    public int partnerLevel;

    public final class EslesmeCountryViewHolder extends RecyclerView.a0 implements View.OnClickListener {
        public TextView tvUlkeAdi;


        public EslesmeCountryViewHolder(View itemView) {
            super(itemView);
            tvUlkeAdi = itemView.findViewById(R.id.ulke_adi);

            itemView.setOnClickListener(this);
        }

        @Override
        public final void onClick(View v) {
        }
    }

    public final class EslesmeCountryAdapter extends RecyclerView.d_2 {
        public List<EslesmeCountryItem> mExampleList;

        public EslesmeCountryAdapter(List<EslesmeCountryItem> exampleList) {
            mExampleList = exampleList;
        }

        @Override
        public final EslesmeCountryViewHolder e(ViewGroup parent) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ulke_listesi, parent, false);
            EslesmeCountryViewHolder evh = new EslesmeCountryViewHolder(v);

            return evh;
        }

        @Override
        public final void d(RecyclerView.a0 viewHolder, int position) {
            EslesmeCountryViewHolder holder = (EslesmeCountryViewHolder) viewHolder;
            final EslesmeCountryItem currentItem = mExampleList.get(position);

            holder.tvUlkeAdi.setText(String.valueOf(currentItem.ulkeAdi));

            holder.w.setOnClickListener(new EslesmeCountryClickListener(this, position, currentItem));
        }

        @Override
        public final int a() {
            return mExampleList.size();
        }


    }

    public final class EslesmeCountryItem {

        public String ulkeAdi, ulkeKodu;

        public EslesmeCountryItem(String ulkeAdi, String ulkeKodu) {
            this.ulkeAdi = ulkeAdi;
            this.ulkeKodu = ulkeKodu;
        }

    }

    public static void clearTranslucentStatus(Activity act) {
        Window w = act.getWindow();
        WindowManager.LayoutParams attrs = w.getAttributes();
        attrs.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        w.setAttributes(attrs);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eslesme);

        preferences = this.getSharedPreferences("com.allador.app",Context.MODE_PRIVATE);

        animationUp = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.goster);
        animationDown = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.kapan);

        txtAltin = (TextView)findViewById(R.id.altin_txt);

        exampleList = new ArrayList<>();

        //Layouts

        header = (RelativeLayout)findViewById(R.id.header);

        generalBox = (RelativeLayout) findViewById(R.id.baslat_box);

        baslat = (RelativeLayout)findViewById(R.id.baslat);

        genderText = (TextView)findViewById(R.id.cinsiyet_txt);

        layoutCinsiyet = (LinearLayout)findViewById(R.id.cinsiyet_alani);

        blackArea = (RelativeLayout)findViewById(R.id.siyah_alan);

        tile1 = (RelativeLayout)findViewById(R.id.t1);

        tile2 = (RelativeLayout)findViewById(R.id.t2);

        matchBox = (RelativeLayout)findViewById(R.id.eslesme_box);

        matchLayout = (LinearLayout)findViewById(R.id.eslesme);

        matchPeople = (LinearLayout)findViewById(R.id.eslesme_kisiler);

        //ProfilBox Items

        eslesenResim = (CircleImageView)findViewById(R.id.resim_arama);

        rResim = (CircleImageView)findViewById(R.id.r_resim);

        lResim = (CircleImageView)findViewById(R.id.m_resim);

        leftName = (TextView)findViewById(R.id.r_isim);

        rightName = (TextView)findViewById(R.id.m_isim);

        LottieAnimationView kalp = (LottieAnimationView)findViewById(R.id.kalpler);

        talkButton = (LinearLayout)findViewById(R.id.konus);

        goButton = (LinearLayout)findViewById(R.id.gec);

        goHome = (ImageView)findViewById(R.id.home);

        goBack = (ImageView)findViewById(R.id.back);

        cIcon = (ImageView)findViewById(R.id.c_icon);

        leftCountryText = (TextView)findViewById(R.id.l_ulke);

        rightCountryText = (TextView)findViewById(R.id.r_ulke);

        tvyas1 = (TextView)findViewById(R.id.l_yas_txt);

        tvyas2 = (TextView)findViewById(R.id.r_yas_txt);

        tvCins = (TextView)findViewById(R.id.l_cinsiyet_txt);

        tvCins2 = (TextView)findViewById(R.id.r_cinsiyet_txt);

        imgCins = (ImageView)findViewById(R.id.l_cinsiyet_icon);

        imgCins2 = (ImageView)findViewById(R.id.r_cinsiyet_icon);

        //Country Popup Items

        countryBox = (LinearLayout)findViewById(R.id.ulkebox);

        closeCountryBox = (ImageView)findViewById(R.id.ulke_kapat);

        rcUlkeler = (RecyclerView)findViewById(R.id.ulke_rc);

        countryText = (TextView)findViewById(R.id.ulke_txt);

        countryText.setOnClickListener(new ShowMatchPanelClickListener(Eslesme.this));

        closeCountryBox.setOnClickListener(new HideMatchPanelClickListener(Eslesme.this));



        exampleList.clear();

        y2.g_2 countriesRequest = new y2.g_2("http://backend.example/api.php?param=UlkeGetir&statu=1",new EslesmeCountryStart(this),new SilentErrorListenerA());

        y2.m_2.a(this).a(countriesRequest);

        genderText.setOnClickListener(new MatchAnimateClick(this));

        blackArea.setOnClickListener(new EslesmeBlackAreaClickListener(this));

        //Gender-Buttons

        femaleButton = (TextView)findViewById(R.id.cinsiyet_kadin_btn);

        maleButton = (TextView)findViewById(R.id.cinsiyet_erkek_btn);

        femaleButton.setOnClickListener(new EslesmeFemaleClickListener(this));

        maleButton.setOnClickListener(new EslesmeMaleClickListener(this));

        String profilUrl = "http://backend.example/api.php?param=UyeBilgileri&uyeId="+preferences.getInt("uyeId",0);

        Log.d("asd",profilUrl);

        y2.g_2 profilRequest = new y2.g_2(profilUrl,new EslesmeProfileResponseListener(this),new ErrorLogListener());
        y2.m_2.a(this).a(profilRequest);

        //Modal

        modalContent = (RelativeLayout)findViewById(R.id.modal_content);

        modalButton = (AppCompatButton)findViewById(R.id.modal_btn);

        modalPopup = (RelativeLayout)findViewById(R.id.modal_popup);


        modalContent.setOnClickListener(new EslesmeHideClickListener(this));

        modalButton.setOnClickListener(new EslesmeMarketClickListener(this));


        ImageView downLeft = (ImageView)findViewById(R.id.down_l);
        ImageView downRight = (ImageView)findViewById(R.id.down_r);

        if (preferences.getString("dil",null).equals("ar")){
            mLayoutHelper.a(downLeft);
            mLayoutHelper.a(downRight);
        } else {
            mLayoutHelper.d(downLeft);
            mLayoutHelper.d(downRight);
        }

        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

        decorView.setSystemUiVisibility(uiOptions);
        clearTranslucentStatus(this);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        baslat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search(Eslesme.this);
            }
        });

        //MATCHES
        goButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchingNow = false;
                match_count = 0;
                matchBox.setVisibility(View.VISIBLE);
                matchLayout.setVisibility(View.GONE);
                search(Eslesme.this);
            }
        });

        talkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle bundle = new Bundle();

                bundle.putString("id",MainActivity.userId);

                bundle.putString("isim",partnerName);

                bundle.putString("resim",partnerPhoto);

                bundle.putString("kimlik",partnerKimlik);

                bundle.putString("misafirid",misafirId);

                bundle.putInt("onay",partnerVerified);

                bundle.putInt("vip",partnerLevel);

                Intent intent = new Intent(Eslesme.this,Mesaj.class);

                intent.putExtras(bundle);

                startActivity(intent);

                finish();

            }
        });

        goHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

    }

    public RelativeLayout blackArea;
    public RelativeLayout baslat;
    public TextView femaleButton,maleButton;

    public boolean searchingNow = false;

    public RelativeLayout matchBox;
    public RelativeLayout header;

    public TextView tvyas1,tvyas2;
    public ImageView imgCins,imgCins2;
    public TextView tvCins2;

    public static void search(Eslesme eslesme) {
        Objects.requireNonNull(eslesme);
        MatchCheckRequest matchRequest = new MatchCheckRequest(eslesme, new MatchResponseListener(eslesme), new SilentErrorHandler4());

        y2.m_2.a(eslesme).a(matchRequest);
    }

    @Override
    public final void onStart() {
        super.onStart();
    }
}
