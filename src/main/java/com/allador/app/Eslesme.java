/*
 * Runs the matching screen. onCreate binds the layout to public fields and loads the country list
 * and the signed-in member's profile with Volley. It also wires click listeners, most of which
 * live in separate callback classes that each receive this activity so they can reach its public
 * views and fields. A search starts from the start area or the skip button, and both go through
 * the static search method, which queues a match check request. The talk button copies the partner
 * fields into a Bundle for Mesaj. Layout direction follows the stored "dil" preference.
 */
package com.allador.app;

import app.callbacks.EslesmeProfileResponseListener;
import app.callbacks.ErrorLogListener;
import app.callbacks.EslesmeMarketClickListener;
import app.callbacks.MatchResponseListener;
import app.callbacks.SilentErrorListener;
import app.callbacks.MatchCheckRequest;
import app.callbacks.ShowMatchPanelClickListener;
import app.callbacks.HideMatchPanelClickListener;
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
    public EslesmeCountryAdapter countryAdapter;
    public RelativeLayout modalContent;
    public AppCompatButton modalButton;
    public LinearLayout genderArea;
    public GridLayoutManager countryLayoutManager;
    public ArrayList<EslesmeCountryItem> countryItems;
    public LinearLayout matchPeople;
    public Animation showAnimation;
    public Animation hideAnimation;
    public SharedPreferences preferences;
    public RecyclerView countryList;
    public TextView leftName,rightName;
    public TextView genderText;
    public ImageView closeCountryBox;
    public ImageView chatIcon;
    public CircleImageView searchImage,rightPhoto,matchPhoto;
    public LinearLayout matchLayout,talkButton,goButton;
    public ImageView goHome,goBack;
    /**
     * Both counters start at zero; the skip button puts matchCount back to zero before it searches
     * again.
     */
    public int matchCount = 0,genderCode = 0;
    public LayoutParamsHelper mLayoutHelper = new LayoutParamsHelper();
    public String countryCode;
    public TextView txtAltin;

    /**
     * These partner details are read by the talk button when it builds the chat Bundle. Nothing in
     * this class assigns them, so they stay null or zero unless set from outside.
     */
    public String partnerName;
    public String partnerImage;
    public String partnerKimlik;
    public String misafirId;
    public int partnerVerified;
    public int partnerLevel;

    /**
     * Holds the country name view for one row. The listener set in the constructor is replaced in
     * onBindViewHolder by a per-position EslesmeCountrySelectListener, and that one receives the
     * row's taps.
     */
    public final class EslesmeCountryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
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

    /**
     * Raw-typed adapter over the list given at construction. The reference is kept, not copied, so
     * the rows and getItemCount follow the current contents of that list.
     */
    public final class EslesmeCountryAdapter extends RecyclerView.Adapter {
        public final Eslesme eslesme = Eslesme.this;
        public List<EslesmeCountryItem> mExampleList;

        public EslesmeCountryAdapter(List<EslesmeCountryItem> countryItems) {
            mExampleList = countryItems;
        }

        @Override
        public final EslesmeCountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.ulke_listesi, parent, false);
            EslesmeCountryViewHolder evh = new EslesmeCountryViewHolder(v);

            return evh;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // The cast holds because onCreateViewHolder only ever creates
            // EslesmeCountryViewHolder. The raw adapter type is why the parameter is declared as
            // the base class.
            EslesmeCountryViewHolder holder = (EslesmeCountryViewHolder) viewHolder;
            final EslesmeCountryItem currentItem = mExampleList.get(position);

            // String.valueOf turns a null name into the text "null" instead of throwing.
            holder.tvUlkeAdi.setText(String.valueOf(currentItem.ulkeAdi));

            // A new listener is made on each bind and captures this adapter, the position and the
            // item. A recycled holder therefore reports the row it currently shows, not the one it
            // was created for.
            holder.itemView.setOnClickListener(new EslesmeCountrySelectListener(this, position, currentItem));
        }

        @Override
        public final int getItemCount() {
            return mExampleList.size();
        }


    }

    /**
     * Pairs a display name with a code; only the name is shown in the list.
     */
    public static final class EslesmeCountryItem {

        public String ulkeAdi, ulkeKodu;

        public EslesmeCountryItem(String ulkeAdi, String ulkeKodu) {
            this.ulkeAdi = ulkeAdi;
            this.ulkeKodu = ulkeKodu;
        }

    }

    /**
     * Removes FLAG_TRANSLUCENT_STATUS from the window attributes. The status bar colour set later
     * in onCreate only takes effect while that flag is off.
     */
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

        // Same preferences file as the login screen; the uyeId and dil values read below come from
        // it.
        preferences = this.getSharedPreferences("com.allador.app",Context.MODE_PRIVATE);

        showAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.goster);
        hideAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.kapan);

        txtAltin = (TextView)findViewById(R.id.altin_txt);

        countryItems = new ArrayList<>();

        //Layouts

        header = (RelativeLayout)findViewById(R.id.header);

        generalBox = (RelativeLayout) findViewById(R.id.baslat_box);

        baslat = (RelativeLayout)findViewById(R.id.baslat);

        genderText = (TextView)findViewById(R.id.cinsiyet_txt);

        genderArea = (LinearLayout)findViewById(R.id.cinsiyet_alani);

        blackArea = (RelativeLayout)findViewById(R.id.siyah_alan);

        tile1 = (RelativeLayout)findViewById(R.id.t1);

        tile2 = (RelativeLayout)findViewById(R.id.t2);

        matchBox = (RelativeLayout)findViewById(R.id.eslesme_box);

        matchLayout = (LinearLayout)findViewById(R.id.eslesme);

        matchPeople = (LinearLayout)findViewById(R.id.eslesme_kisiler);

        //ProfilBox Items

        searchImage = (CircleImageView)findViewById(R.id.resim_arama);

        matchPhoto = (CircleImageView)findViewById(R.id.r_resim);

        rightPhoto = (CircleImageView)findViewById(R.id.m_resim);

        leftName = (TextView)findViewById(R.id.r_isim);

        rightName = (TextView)findViewById(R.id.m_isim);

        LottieAnimationView kalp = (LottieAnimationView)findViewById(R.id.kalpler);

        talkButton = (LinearLayout)findViewById(R.id.konus);

        goButton = (LinearLayout)findViewById(R.id.gec);

        goHome = (ImageView)findViewById(R.id.home);

        goBack = (ImageView)findViewById(R.id.back);

        chatIcon = (ImageView)findViewById(R.id.c_icon);

        leftCountryText = (TextView)findViewById(R.id.l_ulke);

        rightCountryText = (TextView)findViewById(R.id.r_ulke);

        tvyas1 = (TextView)findViewById(R.id.l_yas_txt);

        tvyas2 = (TextView)findViewById(R.id.r_yas_txt);

        tvCins = (TextView)findViewById(R.id.l_cinsiyet_txt);

        tvCins2 = (TextView)findViewById(R.id.r_cinsiyet_txt);

        leftGenderIcon = (ImageView)findViewById(R.id.l_cinsiyet_icon);

        rightGenderIcon = (ImageView)findViewById(R.id.r_cinsiyet_icon);

        //Country Popup Items

        countryBox = (LinearLayout)findViewById(R.id.ulkebox);

        closeCountryBox = (ImageView)findViewById(R.id.ulke_kapat);

        countryList = (RecyclerView)findViewById(R.id.ulke_rc);

        countryText = (TextView)findViewById(R.id.ulke_txt);

        countryText.setOnClickListener(new ShowMatchPanelClickListener(Eslesme.this));

        closeCountryBox.setOnClickListener(new HideMatchPanelClickListener(Eslesme.this));



        countryItems.clear();

        // Country list request: a response goes to EslesmeCountryHandler and a failure to
        // SilentErrorListener. Each request in this class is added to its own newly created
        // request queue.
        com.android.volley.toolbox.JsonObjectRequest countriesRequest = new com.android.volley.toolbox.JsonObjectRequest("http://backend.example/api.php?param=UlkeGetir&statu=1",new EslesmeCountryHandler(this),new SilentErrorListener());

        com.android.volley.toolbox.Volley.newRequestQueue(this).add(countriesRequest);

        genderText.setOnClickListener(new MatchAnimateClick(this));

        blackArea.setOnClickListener(new EslesmeHideGenderClickListener(this));

        //Gender-Buttons

        femaleButton = (TextView)findViewById(R.id.cinsiyet_kadin_btn);

        maleButton = (TextView)findViewById(R.id.cinsiyet_erkek_btn);

        femaleButton.setOnClickListener(new EslesmeFemaleClickListener(this));

        maleButton.setOnClickListener(new EslesmeMaleClickListener(this));

        // uyeId falls back to 0 when no member id was stored. The profile request is still sent in
        // that case, with uyeId=0.
        String profilUrl = "https://backend.example/api.php?param=UyeBilgileri&uyeId="+preferences.getInt("uyeId",0);

        Log.d("asd",profilUrl);

        // The profile response is handled by EslesmeProfileResponseListener and failures by
        // ErrorLogListener.
        com.android.volley.toolbox.JsonObjectRequest profilRequest = new com.android.volley.toolbox.JsonObjectRequest(profilUrl,new EslesmeProfileResponseListener(this),new ErrorLogListener());
        com.android.volley.toolbox.Volley.newRequestQueue(this).add(profilRequest);

        //Modal

        modalContent = (RelativeLayout)findViewById(R.id.modal_content);

        modalButton = (AppCompatButton)findViewById(R.id.modal_btn);

        modalPopup = (RelativeLayout)findViewById(R.id.modal_popup);


        modalContent.setOnClickListener(new EslesmeHideClickListener(this));

        modalButton.setOnClickListener(new EslesmeMarketClickListener(this));


        ImageView downLeft = (ImageView)findViewById(R.id.down_l);
        ImageView downRight = (ImageView)findViewById(R.id.down_r);

        // getString returns null when dil was never stored, and equals on it then throws, so a
        // language must be saved before this screen opens. For "ar" both arrow images move to the
        // left; any other value puts them on the right.
        if (preferences.getString("dil",null).equals("ar")){
            mLayoutHelper.alignLeft(downLeft);
            mLayoutHelper.alignLeft(downRight);
        } else {
            mLayoutHelper.alignRight(downLeft);
            mLayoutHelper.alignRight(downRight);
        }

        // LAYOUT_STABLE plus LAYOUT_FULLSCREEN lets content draw under the status bar. With the
        // translucent flag cleared, the transparent colour then shows that content through the
        // bar.
        View decorView = getWindow().getDecorView();
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        uiOptions |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

        decorView.setSystemUiVisibility(uiOptions);
        clearTranslucentStatus(this);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        // Each tap on the start area queues its own match request.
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
                // Resets the search state before asking again: searchingNow becomes false and
                // matchCount 0, the search box is shown and the previous match result is hidden.
                searchingNow = false;
                matchCount = 0;
                matchBox.setVisibility(View.VISIBLE);
                matchLayout.setVisibility(View.GONE);
                search(Eslesme.this);
            }
        });

        talkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Bundle bundle = new Bundle();

                // The member's own id comes from the static MainActivity.userId. The other extras
                // are the partner fields as they are when the button is tapped.
                bundle.putString("id",MainActivity.userId);

                bundle.putString("isim",partnerName);

                bundle.putString("resim",partnerImage);

                bundle.putString("kimlik",partnerKimlik);

                bundle.putString("misafirid",misafirId);

                bundle.putInt("onay",partnerVerified);

                bundle.putInt("vip",partnerLevel);

                Intent intent = new Intent(Eslesme.this,Mesaj.class);

                intent.putExtras(bundle);

                startActivity(intent);

                // finish removes this screen, so leaving the chat does not come back to the match
                // result.
                finish();

            }
        });

        goHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The home and back icons both act like the system back action.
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

    /**
     * These fields are declared after onCreate but are all assigned inside it; field order in the
     * class does not affect that.
     */
    public RelativeLayout blackArea;
    public RelativeLayout baslat;
    public TextView femaleButton,maleButton;

    /**
     * Search-in-progress flag, cleared by the skip button. It is public, so code outside this
     * class can read and change it.
     */
    public boolean searchingNow = false;

    public RelativeLayout matchBox;
    public RelativeLayout header;

    public TextView tvyas1,tvyas2;
    public ImageView leftGenderIcon,rightGenderIcon;
    public TextView tvCins2;

    /**
     * Fails fast on a null activity, then queues a MatchCheckRequest. Success goes to
     * MatchResponseListener and errors are passed to SilentErrorListener.
     */
    public static void search(Eslesme eslesme) {
        Objects.requireNonNull(eslesme);
        MatchCheckRequest matchRequest = new MatchCheckRequest(eslesme, new MatchResponseListener(eslesme), new SilentErrorListener());

        com.android.volley.toolbox.Volley.newRequestQueue(eslesme).add(matchRequest);
    }

    /**
     * Adds nothing beyond the base onStart.
     */
    @Override
    public final void onStart() {
        super.onStart();
    }
}
