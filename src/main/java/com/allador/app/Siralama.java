/*
 * Shows two member rankings on one screen and switches between them with the two tab labels.
 * onCreate binds the views and wires the tabs, the back button and the trophy position. onStart
 * empties richestEntries and popularEntries, then queues one Volley request per list. The richest
 * response goes to RankingResponseListener and the popular one to SiralamaListHandler, each built
 * with this activity. PopularAdapter and RichestAdapter bind entries into sira_list rows and
 * attach a message, like and profile listener to each row, while sendLike posts a like for a
 * member id. The entry lists, adapters and layout managers are public fields, so those callbacks
 * can reach them through the activity they receive.
 */
package com.allador.app;

import android.graphics.Color;
import app.callbacks.SilentErrorListener;
import app.callbacks.LayoutParamsHelper;
import app.callbacks.SiralamaLikeRequest;
import app.callbacks.SiralamaLikeResponseListener;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class Siralama extends AppCompatActivity {

    public RecyclerView zenginList,populerList;
    public PopularAdapter popularAdapter;
    /**
     * Row data for the two rankings, created empty in onCreate and cleared in onStart before each
     * refetch, so rows from an earlier visit are not carried over.
     */
    public ArrayList<PopularEntry> popularEntries;
    public ArrayList<RichestEntry> richestEntries;
    public RichestAdapter richestAdapter;
    public LinearLayoutManager zenginLayoutManager,populerLayoutManager;
    public LottieAnimationView begeniAnim;
    /**
     * h1Tab and h2Tab come from the h_t1 and h_t2 ids and act as the two tab labels; they are
     * distinct from h1Name, h1Gold and the other h-prefixed slot views.
     */
    public TextView t1Name,t1Gold,t2Name,t2Gold,t3Name,t3Gold,h1Name,h1Gold,h2Name,h2Gold,h3Name,h3Gold,h1Tab,h2Tab,titleText,enZenginText,enPopulerText;
    public RoundedImageView t1Image,t2Image,t3Image,h1Image,h2Image,h3Image;
    public SharedPreferences prefs;
    public LinearLayout zenginSiralama,populerSiralama,zenginTop3,populerTop3;
    public ImageView basamakImage,backButton;
    public RelativeLayout siralamaLayout;
    /**
     * Used once, at the end of onCreate, to pin the trophy image to one side of its parent.
     */
    public LayoutParamsHelper trophyHelper = new LayoutParamsHelper();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_siralama);

        // Splash seeds uyeId and writes dil in this same preferences file; onCreate reads dil and
        // onStart reads uyeId.
        prefs = getSharedPreferences("com.allador.app", Context.MODE_PRIVATE);
        zenginList = (RecyclerView)findViewById(R.id.rc_sira);
        richestEntries = new ArrayList<RichestEntry>();
        t1Image = (RoundedImageView)findViewById(R.id.t1_resim);
        t2Image = (RoundedImageView)findViewById(R.id.t2_resim);
        t3Image = (RoundedImageView)findViewById(R.id.t3_resim);
        t1Name = (TextView)findViewById(R.id.t1_isim);
        t2Name = (TextView)findViewById(R.id.t2_isim);
        t3Name = (TextView)findViewById(R.id.t3_isim);
        t1Gold = (TextView)findViewById(R.id.t1_altin);
        t2Gold = (TextView)findViewById(R.id.t2_altin);
        t3Gold = (TextView)findViewById(R.id.t3_altin);
        populerList = (RecyclerView)findViewById(R.id.h_rc_sira);
        popularEntries = new ArrayList<PopularEntry>();
        h1Image = (RoundedImageView)findViewById(R.id.h_t1_resim);
        h2Image = (RoundedImageView)findViewById(R.id.h_t2_resim);
        h3Image = (RoundedImageView)findViewById(R.id.h_t3_resim);
        h1Name = (TextView)findViewById(R.id.h_t1_isim);
        h2Name = (TextView)findViewById(R.id.h_t2_isim);
        h3Name = (TextView)findViewById(R.id.h_t3_isim);
        h1Gold = (TextView)findViewById(R.id.h_t1_altin);
        h2Gold = (TextView)findViewById(R.id.h_t2_altin);
        h3Gold = (TextView)findViewById(R.id.h_t3_altin);
        siralamaLayout = (RelativeLayout)findViewById(R.id.siralama);
        titleText = (TextView)findViewById(R.id.title);
        basamakImage = (ImageView)findViewById(R.id.basamak) ;
        backButton = (ImageView)findViewById(R.id.back) ;

        zenginSiralama = findViewById(R.id.zengin_siralama);
        populerSiralama = findViewById(R.id.populer_siralama);
        zenginTop3 = findViewById(R.id.zengin_top3);
        populerTop3 = findViewById(R.id.populer_top3);

        enZenginText = (TextView)findViewById(R.id.enzengin_txt);
        enPopulerText = (TextView)findViewById(R.id.enpopuler_txt);


        h2Tab = (TextView)findViewById(R.id.h_t2);
        // Switches to the popular ranking. It sets each of the four list, header and top-three
        // pairs plus the two caption texts so only the populer side is visible. It also marks
        // h2Tab with the accent color and h1Tab gray, and swaps the title and the back button
        // background. h1Tab is assigned further down, but onClick only runs after onCreate has
        // returned, so it is set by then.
        h2Tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                basamakImage.setImageResource(R.drawable.bg_rankz);
                siralamaLayout.setBackgroundResource(R.drawable.rich_bg);
                h1Tab.setTextColor(getColor(R.color.gray_400));
                h2Tab.setTextColor(getColor(R.color.acik_kahve));
                titleText.setText(getString(R.string.en_populer));
                titleText.setTextColor(getColor(R.color.inpcolor));
                backButton.setBackgroundResource(R.drawable.btn_bg);
                backButton.setColorFilter(ContextCompat.getColor(Siralama.this,R.color.white), PorterDuff.Mode.SRC_IN);

                populerList.setVisibility(View.VISIBLE);
                zenginList.setVisibility(View.GONE);
                zenginSiralama.setVisibility(View.GONE);
                populerSiralama.setVisibility(View.VISIBLE);
                zenginTop3.setVisibility(View.GONE);
                populerTop3.setVisibility(View.VISIBLE);
                enZenginText.setVisibility(View.GONE);
                enPopulerText.setVisibility(View.VISIBLE);
            }
        });

        h1Tab = (TextView)findViewById(R.id.h_t1);
        // Mirror of the h2Tab handler: every visibility it sets is the opposite one. A view added
        // to one handler needs the inverse setting in the other, or both rankings end up showing
        // together. Here the title turns white and the back button uses cikis_bg.
        h1Tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                basamakImage.setImageResource(R.drawable.bg_rankz);
                siralamaLayout.setBackgroundResource(R.drawable.rich_bg);
                h1Tab.setTextColor(getColor(R.color.acik_kahve));
                h2Tab.setTextColor(getColor(R.color.gray_400));
                titleText.setText(getString(R.string.en_zengin));
                titleText.setTextColor(getColor(R.color.white));

                backButton.setBackgroundResource(R.drawable.cikis_bg);
                backButton.setColorFilter(ContextCompat.getColor(Siralama.this,R.color.white), PorterDuff.Mode.SRC_IN);

                populerList.setVisibility(View.GONE);
                zenginList.setVisibility(View.VISIBLE);
                zenginSiralama.setVisibility(View.VISIBLE);
                populerSiralama.setVisibility(View.GONE);
                zenginTop3.setVisibility(View.VISIBLE);
                populerTop3.setVisibility(View.GONE);
                enZenginText.setVisibility(View.VISIBLE);
                enPopulerText.setVisibility(View.GONE);
            }
        });

        begeniAnim = (LottieAnimationView)findViewById(R.id.begeni_anim);

        // Lets the layout extend under the status bar with stable insets; with the next two lines
        // the content is drawn behind a transparent status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        // setStatusBarColor has no effect while FLAG_TRANSLUCENT_STATUS is set, so the flag is
        // cleared before the color is applied.
        clearTranslucentStatus(this);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        final ImageView kupa = (ImageView)findViewById(R.id.kupa);

        // The trophy is placed differently for the right-to-left Arabic layout
        if(prefs.getString("dil",null).equals("ar")){
            trophyHelper.alignLeft(kupa);
        }else {
            trophyHelper.alignRight(kupa);
        }
    }


    /**
     * Binds PopularEntry rows from the list given to the constructor. The list is held by
     * reference, so later changes to it show once the adapter is notified.
     */
    public final class PopularAdapter extends RecyclerView.Adapter {

        public final Siralama siralama = Siralama.this;
        public List<PopularEntry> rankItems;

        public PopularAdapter(List<PopularEntry> list_data){
            this.rankItems = list_data;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LayoutInflater inflter = LayoutInflater.from(context);
            // attachToRoot is false because RecyclerView adds and lays out the row itself; both
            // adapters inflate this same sira_list layout.
            View view = inflter.inflate(R.layout.sira_list, parent, false);
            PopularViewHolder viewHolder = new PopularViewHolder(view);
            return viewHolder;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // The cast holds because onCreateViewHolder in this adapter only creates
            // PopularViewHolder instances.
            PopularViewHolder holder = (PopularViewHolder) viewHolder;
            final PopularEntry rankItem = this.rankItems.get(position);
            TextView isim = holder.nameText;
            // String.valueOf turns a null name into the visible text null rather than an empty
            // field.
            isim.setText(String.valueOf(rankItem.name));
            TextView altin = holder.goldText;
            altin.setText(String.valueOf(rankItem.gold));
            ImageView online = holder.onlineIcon;
            TextView yas = holder.ageText;
            ImageView kalp = holder.likeIcon;
            ImageView cerceve = holder.frameIcon;


            CircleImageView resim = holder.photo;
            // An empty photoUrl falls back to the bundled default_resim image. fit() waits until
            // the view is measured and scales the image to its size, and the null callback means
            // load results are not reported.
            if(rankItem.photoUrl.length()>0) {
                com.squareup.picasso.RequestCreator d2 = com.squareup.picasso.Picasso.get().load(rankItem.photoUrl);
                d2.fit();
                d2.into(resim, null);
            }else{
                com.squareup.picasso.RequestCreator d2 = com.squareup.picasso.Picasso.get().load(R.drawable.default_resim);
                d2.fit();
                d2.into(resim,null);
            }

            TextView no = holder.rankText;
            no.setText(String.valueOf(rankItem.rank));
            // age goes to setText as is, so a null age leaves the field empty, unlike the name
            // above.
            yas.setText(rankItem.age);
            // Only the value 1 shows the icon; any other value hides it. Both branches set
            // visibility because rows are recycled and would otherwise keep the previous entry's
            // state.
            if(rankItem.online ==1){
                online.setVisibility(View.VISIBLE);
            }else{
                online.setVisibility(View.GONE);
            }
            ImageView mesaj = holder.messageButton;
            // Listeners are attached on every bind, so a recycled row acts on the entry it now
            // shows, not the one it first showed; the adapter and holder are passed in for the
            // listeners.
            mesaj.setOnClickListener(new PopularMessageClickListener(this, rankItem));

            kalp.setOnClickListener(new PopularLikeClickListener(this, rankItem, holder));

            // Same rule as the online icon: frame 1 shows the overlay, anything else hides it, set
            // on both branches for recycled rows.
            if(rankItem.frame==1){
                cerceve.setVisibility(View.VISIBLE);
            }else{
                cerceve.setVisibility(View.GONE);
            }

            resim.setOnClickListener(new PopularProfileClickListener(this, rankItem));
        }

        @Override
        public final int getItemCount() {
            // Counts the list passed at construction, so additions to it and clears of it in
            // onStart are reflected here.
            return rankItems.size();
        }
    }

    /**
     * Looks up each child view of a sira_list row once, when the row is created, so every later
     * bind reuses these references instead of searching the view tree.
     */
    public final class PopularViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView nameText, goldText,rankText,ageText;
        public CircleImageView photo;
        public ImageView messageButton,onlineIcon,likeIcon,frameIcon;

        public PopularViewHolder(View itemView) {
            super(itemView);
            rankText = (TextView)itemView.findViewById(R.id.no);
            nameText = (TextView)itemView.findViewById(R.id.isim);
            goldText = (TextView)itemView.findViewById(R.id.altin);
            photo = (CircleImageView)itemView.findViewById(R.id.resim);
            messageButton = (ImageView)itemView.findViewById(R.id.mesaj);
            onlineIcon = (ImageView)itemView.findViewById(R.id.online);
            ageText = (TextView)itemView.findViewById(R.id.yas);
            likeIcon = (ImageView)itemView.findViewById(R.id.begeni);
            frameIcon = (ImageView)itemView.findViewById(R.id.cerceve);

            itemView.setOnClickListener(this);


        }

        @Override
        public final void onClick(View v) {

        }
    }

    /**
     * One popular-ranking row, held as strings except online and frame, which the adapter compares
     * with 1 to show or hide its icons.
     */
    public static final class PopularEntry {

        public String rank, name, memberId,photoUrl,gold,city;
        public int online;
        public String age;
        public int frame;

        public PopularEntry(String rank, String name, String memberId, String photoUrl, String gold, String city,int online,String age,int frame) {
            this.rank = rank;
            this.name = name;
            this.memberId = memberId;
            this.photoUrl = photoUrl;
            this.gold = gold;
            this.city = city;
            this.online = online;
            this.age= age;
            this.frame= frame;
        }
    }

    /**
     * Same binding flow as PopularAdapter over RichestEntry. It differs only in its entry, holder
     * and listener classes and in how age is written.
     */
    public final class RichestAdapter extends RecyclerView.Adapter {

        public final Siralama siralama = Siralama.this;
        public List<RichestEntry> entries;

        public RichestAdapter(List<RichestEntry> list_data){
            this.entries = list_data;
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Context context = parent.getContext();
            LayoutInflater inflter = LayoutInflater.from(context);
            View view = inflter.inflate(R.layout.sira_list, parent, false);
            RichestViewHolder viewHolder = new RichestViewHolder(view);
            return viewHolder;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            // The cast holds because this adapter only creates RichestViewHolder instances.
            RichestViewHolder holder = (RichestViewHolder) viewHolder;
            final RichestEntry entry = this.entries.get(position);
            TextView isim = holder.nameText;
            isim.setText(String.valueOf(entry.name));
            TextView altin = holder.goldText;
            altin.setText(String.valueOf(entry.gold));
            ImageView online = holder.onlineIcon;
            TextView yas = holder.ageText;
            ImageView kalp = holder.likeIcon;
            ImageView cerceve = holder.frameIcon;

            CircleImageView resim = holder.photo;
            // An empty photoUrl uses default_resim, with the same fit and null callback as in
            // PopularAdapter.
            if(entry.photoUrl.length()>0) {
                com.squareup.picasso.RequestCreator d2 = com.squareup.picasso.Picasso.get().load(entry.photoUrl);
                d2.fit();
                d2.into(resim, null);
            }else{

                com.squareup.picasso.RequestCreator d2 = com.squareup.picasso.Picasso.get().load(R.drawable.default_resim);
                d2.fit();
                d2.into(resim,null);
            }
            TextView no = holder.rankText;
            no.setText(String.valueOf(entry.rank));
            // String.valueOf writes a null age as the text null here, whereas PopularAdapter
            // passes age straight to setText and shows nothing.
            yas.setText(String.valueOf(entry.age));
            // 1 shows the icon and any other value hides it; both branches are needed for recycled
            // rows.
            if(entry.online ==1){
                online.setVisibility(View.VISIBLE);
            }else{
                online.setVisibility(View.GONE);
            }

            ImageView mesaj = holder.messageButton;
            // Rebound on each bind so a recycled row's buttons refer to this entry.
            mesaj.setOnClickListener(new RichestMessageClickListener(this, entry));

            kalp.setOnClickListener(new RichestLikeClickListener(this, entry, holder));

            if(entry.frame==1){
                cerceve.setVisibility(View.VISIBLE);
            }else{
                cerceve.setVisibility(View.GONE);
            }
            resim.setOnClickListener(new RichestProfileClickListener(this, entry));
        }

        @Override
        public final int getItemCount() {
            return entries.size();

        }
    }

    /**
     * Caches the child views of a sira_list row once per row for reuse by RichestAdapter's binds.
     */
    public final class RichestViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView nameText, goldText,rankText,ageText;
        public CircleImageView photo;
        public ImageView messageButton,onlineIcon,likeIcon,frameIcon;

        public RichestViewHolder(View itemView) {
            super(itemView);
            rankText = (TextView)itemView.findViewById(R.id.no);
            nameText = (TextView)itemView.findViewById(R.id.isim);
            goldText = (TextView)itemView.findViewById(R.id.altin);
            photo = (CircleImageView)itemView.findViewById(R.id.resim);
            messageButton = (ImageView)itemView.findViewById(R.id.mesaj);
            onlineIcon = (ImageView)itemView.findViewById(R.id.online);
            ageText = (TextView)itemView.findViewById(R.id.yas);
            likeIcon = (ImageView)itemView.findViewById(R.id.begeni);
            frameIcon = (ImageView)itemView.findViewById(R.id.cerceve);

            itemView.setOnClickListener(this);


        }

        @Override
        public final void onClick(View v) {

        }
    }

    /**
     * Field for field the same as PopularEntry, including the 1-only meaning the adapter gives
     * online and frame.
     */
    public static final class RichestEntry {

        public String rank, name, memberId,photoUrl,gold,city;
        public int online;
        public String age;
        public int frame;

        public RichestEntry(String rank, String name, String memberId, String photoUrl, String gold, String city,int online,String age,int frame) {
            this.rank = rank;
            this.name = name;
            this.memberId = memberId;
            this.photoUrl = photoUrl;
            this.gold = gold;
            this.city = city;
            this.online = online;
            this.age= age;
            this.frame= frame;
        }
    }

    /**
     * AND NOT clears only the translucent-status bit and leaves every other window flag as it was.
     * The attributes must be set back on the window for the change to apply.
     */
    public static void clearTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        window.setAttributes(attributes);
    }

    /**
     * Queues one like request for memberId: success goes to SiralamaLikeResponseListener with this
     * activity and errors to SilentErrorListener. Each call builds a new Volley request queue.
     */
    public final void sendLike(String memberId){
        SiralamaLikeRequest likeRequest = new SiralamaLikeRequest(this, new SiralamaLikeResponseListener(this), new SilentErrorListener(),memberId);
        com.android.volley.toolbox.Volley.newRequestQueue(this).add(likeRequest);
    }

    @Override
    public final void onStart() {
        super.onStart();

        // Reloads the richest and the most popular member rankings
        richestEntries.clear();
        // uyeId falls back to 0 when the key is absent, and app_id comes from string resources.
        String url = "http://backend.example/api.php?param=EnZengin&uyeId=" + prefs.getInt("uyeId", 0) + "&app_id="+getString(R.string.app_id);
        // Without a request body this constructor issues a GET, and the parsed JSON object goes to
        // RankingResponseListener.
        com.android.volley.toolbox.JsonObjectRequest jar = new com.android.volley.toolbox.JsonObjectRequest(url, new RankingResponseListener(this), new SilentErrorListener());
        com.android.volley.toolbox.Volley.newRequestQueue(this).add(jar);
        popularEntries.clear();
        String url2 = "http://backend.example/api.php?param=EnPopuler&uyeId=" + prefs.getInt("uyeId", 0) + "&app_id="+getString(R.string.app_id);
        // The popular ranking's response goes to SiralamaListHandler instead, and errors on either
        // request go to SilentErrorListener.
        com.android.volley.toolbox.JsonObjectRequest jar2 = new com.android.volley.toolbox.JsonObjectRequest(url2, new SiralamaListHandler(this), new SilentErrorListener());
        com.android.volley.toolbox.Volley.newRequestQueue(this).add(jar2);
    }
}
