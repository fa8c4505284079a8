/*
 * Lists the member's notifications, fetched as JSON from the server and keyed by the "uyeId"
 * stored in shared preferences. loadNotifications runs from onCreate, again from onStart, and
 * after a pull to refresh; each run clears the list, sends a Volley request and, on a reply,
 * rebuilds the adapter over the "bildirim" array and shows either the list or an empty box. The
 * adapter binds each item's picture through Picasso, its message, a relative time parsed from its
 * date, and a NotificationOpenProfileListener for taps; the date box is placed by text direction
 * from the stored "dil". Failures only stop the refresh spinner.
 */
package com.allador.app;

import app.callbacks.LayoutParamsHelper;
import app.callbacks.NotificationsScrollListener;

import android.content.Context;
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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.github.curioustechizen.ago.RelativeTimeTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Bildirimler extends AppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    public LayoutParamsHelper rtlHelper = new LayoutParamsHelper();
    public SharedPreferences prefs;
    public boolean loading = false;
    public RecyclerView recyclerView;
    public LinearLayoutManager layoutManager;
    public NotificationAdapter adapter;
    public SwipeRefreshLayout swipeRefresh;
    public ArrayList<NotificationItem> notifications;
    public LottieAnimationView heartAnimation;
    public RelativeLayout closedPopup;
    public LinearLayout emptyBox;
    public int visibleItemCount, totalItemCount, firstVisibleItem;
    public ImageView backButton;

    /**
     * A pull shows the closed box and waits 1500 ms on the main thread's Handler before reloading
     * and hiding it again; the reload itself turns the spinner back on.
     */
    @Override
    public final void onRefresh() {
        this.closedPopup.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public final void run() {
                Bildirimler.this.loadNotifications();
                Bildirimler.this.closedPopup.setVisibility(View.GONE);
            }
        }, 1500L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_bildirimler);

        this.prefs = getSharedPreferences("com.allador.app", Context.MODE_PRIVATE);
        this.recyclerView = findViewById(R.id.rc);

        this.swipeRefresh = findViewById(R.id.swipeRefreshLayout);
        this.swipeRefresh.setOnRefreshListener(this);

        this.notifications = new ArrayList<>();

        LottieAnimationView lottieAnimationView = findViewById(R.id.like);
        this.heartAnimation = findViewById(R.id.kalp);
        this.closedPopup = findViewById(R.id.kapali_kutu);
        this.backButton = findViewById(R.id.geri);
        this.emptyBox = findViewById(R.id.bos_kutu);

        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Bildirimler.this.onBackPressed();
            }
        });

        this.recyclerView.addOnScrollListener(new NotificationsScrollListener(this));

        // onStart runs right after this on first launch and again whenever the screen returns to
        // view, each time with a fresh load.
        loadNotifications();
    }

    @Override
    public final void onStart() {
        super.onStart();

        loadNotifications();
    }

    public final void loadNotifications() {
        // Clearing and notifying at once keeps the old adapter, which holds this same list, from
        // showing rows that no longer exist while the request is pending.
        this.notifications.clear();
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }

        // The member id defaults to 0 when "uyeId" was never stored, and the request is still
        // sent.
        String url = "http://api.example/api.php?param=BildirimGetir&uyeId=" + this.prefs.getInt("uyeId", 0);
        Log.d("asd", url);
        // The spinner stays on until the response, a JSON error or a network error turns it off.
        this.swipeRefresh.setRefreshing(true);

        com.android.volley.toolbox.JsonObjectRequest request = new com.android.volley.toolbox.JsonObjectRequest(url, new com.android.volley.Response.Listener() {
            @Override
            public final void onResponse(Object response) {
                JSONObject object = (JSONObject) response;
                try {
                    try {
                        JSONArray array = object.getJSONArray("bildirim");
                        // An empty array hides the list and shows the empty box; any element count
                        // above zero does the reverse.
                        if (array.length() > 0) {
                            Bildirimler.this.recyclerView.setVisibility(View.VISIBLE);
                            Bildirimler.this.emptyBox.setVisibility(View.GONE);
                        } else {
                            Bildirimler.this.recyclerView.setVisibility(View.GONE);
                            Bildirimler.this.emptyBox.setVisibility(View.VISIBLE);
                        }
                        // the loads of onCreate and onStart overlap: each answer replaces the list
                        Bildirimler.this.notifications.clear();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object2 = array.getJSONObject(i);

                            // Each element must hold "id", "resim", "tarih" and "mesaj"; a missing
                            // key throws JSONException, caught below, which stops the loop and
                            // skips building the adapter.
                            Bildirimler.this.notifications.add(new NotificationItem(object2.getInt("id"), object2.getString("resim"), object2.getString("tarih"), object2.getString("mesaj")));
                        }

                        Bildirimler bildirimler = Bildirimler.this;
                        // A new adapter and layout manager are made on every reply, but the
                        // adapter wraps the activity's own list rather than a copy, so later
                        // clears in loadNotifications reach it.
                        bildirimler.adapter = bildirimler.new NotificationAdapter(bildirimler.notifications);
                        Bildirimler.this.layoutManager = new LinearLayoutManager(Bildirimler.this);
                        Bildirimler.this.recyclerView.setLayoutManager(Bildirimler.this.layoutManager);
                        Bildirimler.this.recyclerView.setItemAnimator(new DefaultItemAnimator());
                        Bildirimler.this.recyclerView.setAdapter(Bildirimler.this.adapter);
                        Bildirimler.this.swipeRefresh.setRefreshing(false);
                        Bildirimler.this.adapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Bildirimler.this.swipeRefresh.setRefreshing(false);
                    }
                } catch (Throwable th) {
                    throw th;
                }
            }
        }, new BildirimlerErrorListener(this));

        com.android.volley.toolbox.Volley.newRequestQueue(this).add(request);
    }

    public final class NotificationAdapter extends RecyclerView.Adapter {
        public final Bildirimler activity = Bildirimler.this;
        public List<NotificationItem> items;

        public NotificationAdapter(List<NotificationItem> list) {
            this.items = list;
        }

        @Override
        public final int getItemCount() {
            return this.items.size();
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new NotificationViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bildiri_listesi, viewGroup, false));
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            NotificationViewHolder viewHolder = (NotificationViewHolder) holder;
            NotificationItem notificationItem = this.items.get(position);

            // Turning recycling off makes each holder serve one row only, so the listener and
            // date-box alignment set here never carry over to another notification.
            viewHolder.setIsRecyclable(false);

            com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get().load(notificationItem.imageUrl);
            // fit() scales the image to the avatar's bounds and delays the load until the view has
            // been laid out.
            request.fit();
            request.into(viewHolder.avatar, null);

            viewHolder.statusText.setText(notificationItem.message);

            // This replaces the holder's own click listener set in its constructor, so taps go to
            // NotificationOpenProfileListener.
            viewHolder.itemView.setOnClickListener(new NotificationOpenProfileListener(this, notificationItem));

            // Dates are read as "yyyy-MM-dd HH:mm:ss" in the device's default time zone; a string
            // in another shape is logged and the reference time is then not set.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date parse = simpleDateFormat.parse(notificationItem.date);
                viewHolder.timeText.setReferenceTime(parse.getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // As on the settings screen, "dil" must be stored; "ar" aligns the date box left,
            // anything else right.
            if (Bildirimler.this.prefs.getString("dil", (String) null).equals("ar")) {
                LayoutParamsHelper backup = Bildirimler.this.rtlHelper;

                backup.alignLeft(viewHolder.dateBox);
                return;
            }

            LayoutParamsHelper backup = Bildirimler.this.rtlHelper;

            backup.alignRight(viewHolder.dateBox);
        }
    }

    /**
     * Holds the row's views, looked up once by id; its own onClick does nothing and is replaced as
     * the row's listener at bind time.
     */
    public final class NotificationViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView statusText;
        public CircleImageView avatar;
        public RelativeTimeTextView timeText;
        public LinearLayout dateBox;

        public NotificationViewHolder(View view) {
            super(view);

            this.timeText = view.findViewById(R.id.tarih);
            this.statusText = view.findViewById(R.id.durum);
            this.avatar = view.findViewById(R.id.resim);
            ImageView likeImageButton = view.findViewById(R.id.begeni_at);
            this.dateBox = view.findViewById(R.id.tarih_box);
            view.setOnClickListener(this);
        }

        @Override
        public final void onClick(View view) {
        }
    }

    /**
     * Plain holder for one parsed notification; imageUrl feeds Picasso and date must follow the
     * pattern parsed in onBindViewHolder.
     */
    public static final class NotificationItem {
        public int id;
        public String imageUrl;
        public String date;
        public String message;

        public NotificationItem(int id, String imageUrl, String date, String message) {
            this.id = id;
            this.imageUrl = imageUrl;
            this.date = date;
            this.message = message;
        }
    }
}
