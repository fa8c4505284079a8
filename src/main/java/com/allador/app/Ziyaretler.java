/*
 * Screen that lists members who visited the user's profile, loaded from the server with Volley.
 * loadVisits clears the shared visits list, requests the visits, and on success refills the list
 * and attaches a new VisitAdapter to the RecyclerView. The screen calls it from onCreate, onStart
 * and swipe-to-refresh. VisitAdapter binds VisitItem rows to VisitHolder views and mirrors each
 * row for the "ar" language setting. The refresh spinner is turned off by the success path, by a
 * JSON failure, or by VisitErrorListener.
 */
package com.allador.app;

import app.callbacks.LayoutParamsHelper;
import app.callbacks.VisitsScrollListener;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;

import com.airbnb.lottie.LottieAnimationView;
import com.github.curioustechizen.ago.RelativeTimeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own refresh listener, so a swipe calls onRefresh.
 */
public class Ziyaretler extends AppCompatActivity implements
        SwipeRefreshLayout.OnRefreshListener {
    public ImageView backButton;
    public RelativeLayout closedBox;
    public SwipeRefreshLayout refreshLayout;
    public LottieAnimationView heartAnimation;
    public SharedPreferences prefs;
    /**
     * A new adapter is created after every successful load, and it is null until the first
     * response.
     */
    public VisitAdapter visitAdapter;
    public LayoutParamsHelper layoutDirection = new LayoutParamsHelper();
    public LinearLayout emptyBox;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    /**
     * One list shared by loadVisits and the adapter; it is created in onCreate.
     */
    public ArrayList<VisitItem> visits;

    public int firstVisibleItem;
    public int visibleItemCount;

    public int totalItemCount;

    public boolean loading = false;

    /**
     * The closedBox overlay stays up for 1.5 s before the reload starts.
     */
    @Override
    public final void onRefresh() {
        closedBox.setVisibility(View.VISIBLE);
        // The Handler posts to the looper of the thread running onRefresh, the main thread here,
        // so the views can be touched in run().
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                loadVisits();
                closedBox.setVisibility(View.GONE);
            }
        }, 1500L);
    }

    /**
     * Binds visit rows and reads the activity's prefs and helpers directly.
     */
    public final class VisitAdapter extends RecyclerView.Adapter {
        /**
         * Outer activity reference, available to code that receives this adapter.
         */
        public final Ziyaretler ziyaretler = Ziyaretler.this;
        public List<VisitItem> list;

        public VisitAdapter(List<VisitItem> list) {
            this.list = list;
        }

        /**
         * Fills one row with name, avatar, a fixed "visited your profile" status, and a relative
         * time.
         */
        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            VisitHolder myViewHolder = (VisitHolder) holder;
            VisitItem visitItem = list.get(position);
            // Rows are not recycled, so each position gets a fresh holder, and any state set here
            // stays with that row.
            myViewHolder.setIsRecyclable(false);
            myViewHolder.nameView.setText(visitItem.name);
            // fit() sizes the avatar to the view.
            com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get().load(visitItem.image);
            request.fit();
            request.into(myViewHolder.avatarView, null);
            myViewHolder.statusView.setText(getString(R.string.profilinizi_ziyaret_etti));
            myViewHolder.statusView.setTextColor(getColor(R.color.light_color));
            myViewHolder.likeIcon.setVisibility(View.GONE);

            myViewHolder.avatarView.setOnClickListener(new VisitProfileClickListener(this, visitItem));

            // The server time is parsed as "yyyy-MM-dd HH:mm:ss"; if it does not parse, the error
            // is logged and the reference time is left unchanged.
            DateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            try {
                Date d = f.parse(visitItem.date);
                myViewHolder.dateView.setReferenceTime(d.getTime());

            } catch (ParseException e) {
                e.printStackTrace();
            }

            // For "ar" the row is mirrored: date box and like icon to the left and name to the
            // right; every other language uses the reverse.
            if (prefs.getString("dil", null).equals("ar")) {
                layoutDirection.alignLeft(myViewHolder.dateBox);
                layoutDirection.alignLeft(myViewHolder.likeIcon);

                layoutDirection.alignRight(myViewHolder.nameView);
            } else   {

                layoutDirection.alignRight(myViewHolder.dateBox);
                layoutDirection.alignRight(myViewHolder.likeIcon);

                layoutDirection.alignLeft(myViewHolder.nameView);
            }
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // attachToRoot is false because RecyclerView adds the row itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.begeni_listesi, parent, false);
            VisitHolder visitHolder = new VisitHolder(v);
            return visitHolder;
        }

        @Override
        public final int getItemCount() {
            return list.size();
        }
    }

    /**
     * Empties the shown list, then starts a fresh request for the current member's visits.
     */
    public final void loadVisits() {

        // Clearing and notifying at once makes the old rows disappear before the answer arrives.
        visits.clear();
        if (visitAdapter != null) {
            visitAdapter.notifyDataSetChanged();
        }

        // The member id comes from prefs and is 0 when not stored.
        String url = "https://service.example/api.php?param=ZiyaretGetir&uyeId=" + prefs.getInt("uyeId", 0);
        Log.d("asd", url);

        // The answer, a JSON failure or a request error turns the spinner off.
        refreshLayout.setRefreshing(true);
        com.android.volley.toolbox.JsonObjectRequest ziyaretler = new com.android.volley.toolbox.JsonObjectRequest(url,

                new com.android.volley.Response.Listener() {
                    @Override
                    public final void onResponse(Object jsonResponse) {

                        JSONObject response = (JSONObject) jsonResponse;
                        try {
                            JSONArray uye = response.getJSONArray("ziyaret");

                            // An empty array shows emptyBox in place of the list.
                            if (uye.length() > 0) {
                                recyclerView.setVisibility(View.VISIBLE);
                                emptyBox.setVisibility(View.GONE);
                            } else {
                                recyclerView.setVisibility(View.GONE);
                                emptyBox.setVisibility(View.VISIBLE);
                            }

                            // Overlapping loads (onCreate and onStart) must not append twice
                            visits.clear();

                            for (int i = 0; i < uye.length(); i++) {
                                JSONObject member = uye.getJSONObject(i);

                                // "durum" must be present even though it is not used
                                member.getInt("durum");
                                visits.add(new VisitItem(
                                        member.getInt("id"),
                                        member.getString("isim"),
                                        member.getString("resim"),
                                        member.getString("tarih")
                                ));
                            }

                            // The adapter and layout manager are rebuilt on every successful
                            // answer and wrap the same visits list.
                            visitAdapter = new VisitAdapter(visits);
                            layoutManager = new LinearLayoutManager(Ziyaretler.this);
                            recyclerView.setLayoutManager(layoutManager);
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                            recyclerView.setAdapter(visitAdapter);

                            // The spinner is stopped before the final notify; a JSON failure stops
                            // it in the catch below.
                            refreshLayout.setRefreshing(false);
                            visitAdapter.notifyDataSetChanged();


                        } catch (JSONException e) {
                            e.printStackTrace();
                            refreshLayout.setRefreshing(false);
                        }

                    }
                },

                new VisitErrorListener(this));
        // Each call builds a new Volley request queue for this one request.
        com.android.volley.toolbox.Volley.newRequestQueue(Ziyaretler.this).add(ziyaretler);
    }

    /**
     * One visit as parsed from the response: member id, name, avatar URL and server time string.
     */
    public static final class VisitItem {
        public int id;
        public String name, date;

        public String image;

        /**
         * Parameter order is id, name, image, date, which differs from the field order; the
         * parsing code passes them in this order.
         */
        public VisitItem(int id, String name, String image, String date) {
            this.id = id;
            this.name = name;
            this.image = image;
            this.date = date;
        }
    }

    /**
     * Holds one visit row's views, looked up once when the row is created.
     */
    public final class VisitHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView nameView, statusView;
        public RelativeTimeTextView dateView;
        public CircleImageView avatarView;
        public LinearLayout dateBox;
        public ImageView likeIcon;

        public VisitHolder(View view) {
            super(view);

            nameView = (TextView) view.findViewById(R.id.isim);
            dateView = (RelativeTimeTextView) view.findViewById(R.id.tarih);
            statusView = (TextView) view.findViewById(R.id.durum);
            avatarView = (CircleImageView) view.findViewById(R.id.resim);
            likeIcon = (ImageView) view.findViewById(R.id.begeni_at);
            dateBox = (LinearLayout) view.findViewById(R.id.tarih_box);

            // The whole row is registered for clicks, but onClick is empty, so only the avatar
            // listener set in binding does anything.
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
        }
    }


    /**
     * Sets up the views, the refresh and scroll listeners and prefs, then starts the first load.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ziyaretler);

        // prefs must be set before loadVisits, which reads the member id and language from it.
        prefs = getSharedPreferences("com.allador.app", MODE_PRIVATE);

        recyclerView = (RecyclerView) findViewById(R.id.rc);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setOnRefreshListener(this);
        visits = new ArrayList<>();


        LottieAnimationView like = (LottieAnimationView) findViewById(R.id.like);
        heartAnimation = (LottieAnimationView) findViewById(R.id.kalp);

        closedBox = (RelativeLayout) findViewById(R.id.kapali_kutu);
        backButton = (ImageView) findViewById(R.id.geri);
        emptyBox = (LinearLayout) findViewById(R.id.bos_kutu);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBackPressed();
            }
        });

        // The scroll listener gets the activity, which gives it access to the public layout and
        // paging fields.
        recyclerView.addOnScrollListener(new VisitsScrollListener(this));

        loadVisits();
    }

    /**
     * Reloads each time the screen becomes visible, including right after onCreate.
     */
    @Override
    public final void onStart() {
        super.onStart();

        loadVisits();
    }
}
