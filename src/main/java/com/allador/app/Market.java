/*
 * Runs the store screen: a rotating banner pager above a list of gold packages. onCreate starts a
 * Timer that fires after 1 second and then every 5 seconds, passing a main-thread Handler and a
 * MarketSlideRunnable to its task. It also sets status-bar appearance and left/right alignment
 * from the stored "dil", sends a PackagesRequest handled by MarketPackageHandler, and builds a
 * BillingClient. onStart requests the banner list for the current language and passes it to
 * MarketBannerHandler. onDestroy cancels the timer and ends the billing connection when one is
 * ready. BannerAdapter and GoldAdapter turn the fetched data into pager pages and list rows.
 */
package com.allador.app;

import app.callbacks.BannerErrorListener;
import app.callbacks.BillingUpdateListener;
import app.callbacks.LayoutParamsHelper;
import app.callbacks.MarketSlideRunnable;
import app.callbacks.PackagesRequest;
import app.callbacks.PostRunnableTask;
import app.callbacks.SilentErrorHandler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.PagerAdapter;

import com.android.billingclient.api.BillingClient;

import games.moisoni.google_iab.BillingConnector;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import me.relex.circleindicator.CircleIndicator;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

public class Market extends AppCompatActivity {
    public static final int DEFAULT_FLAG = 0;
    public RecyclerView goldList;
    public LinearLayoutManager goldLayoutManager;
    public TextView goldText;
    public ImageView goldBackground;
    public ArrayList<GoldItem> goldItems;
    public GoldAdapter goldAdapter;
    public ViewPager mPager;
    public LayoutParamsHelper rtlHelper = new LayoutParamsHelper();
    public CircleIndicator mIndicator;
    public Timer timer;
    public int pendingIndex = 0;
    public BannerAdapter mAdapter;

    public BillingConnector billingConnector;
    /**
     * Built in onCreate with BillingUpdateListener.instance as its purchases listener; onCreate
     * does not start a connection on it.
     */
    public BillingClient billingClient;
    public SharedPreferences prefs;

    public String pendingLanguage = "";
    public int pendingFlag = 0;

    public final ArrayList itemNames = new ArrayList();
    public final ArrayList itemIcons = new ArrayList();
    public ArrayList itemPrices = new ArrayList();
    public ArrayList itemTitles = new ArrayList();
    public ArrayList itemLinks = new ArrayList();

    /**
     * Same bit-clearing as in MainActivity: only FLAG_TRANSLUCENT_STATUS is removed, and all other
     * window flags are kept.
     */
    public static void disableTranslucentStatus(Activity activity) {
        final Window window = activity.getWindow();
        final WindowManager.LayoutParams winParams = window.getAttributes();
        winParams.flags &= ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        window.setAttributes(winParams);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_market);
        prefs = getSharedPreferences(
                "com.allador.app", Context.MODE_PRIVATE);
        Volley.newRequestQueue(this);

        goldList = findViewById(R.id.rc_altin);
        goldText = findViewById(R.id.altin);
        goldBackground = findViewById(R.id.altin_bg);

        goldItems = new ArrayList<GoldItem>();

        ImageView button = (ImageView) findViewById(R.id.geri);
        button.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mIndicator = findViewById(R.id.indicator);
        mPager = findViewById(R.id.viewpager);
        // Created on the main thread, so it is tied to the main looper; the Timer below runs its
        // tasks on its own background thread.
        final Handler handler = new Handler();

        final MarketSlideRunnable Update = new MarketSlideRunnable(this);

        timer = new Timer();

        // First run after 1000 ms, then every 5000 ms, until onDestroy cancels the timer.
        timer.schedule(new PostRunnableTask(handler, Update), 1000, 5000);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        disableTranslucentStatus(this);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        final ImageView kupaBtn = findViewById(R.id.kupa);

        // Needs a stored "dil", as in MainActivity. For "ar" the cup button goes left and the gold
        // background is mirrored with scaleX -1; otherwise the button goes right and the
        // background is drawn unmirrored.
        if (prefs.getString("dil", null).equals("ar")) {
            rtlHelper.alignLeft(kupaBtn);
            goldBackground.setScaleX(-1);
        } else {
            rtlHelper.alignRight(kupaBtn);
            goldBackground.setScaleX(1);
        }

        int currentFlags = getWindow().getDecorView().getSystemUiVisibility();
        // XOR toggles LIGHT_STATUS_BAR. The flags were just replaced with LAYOUT_STABLE |
        // LAYOUT_FULLSCREEN, which lacks that bit, so the toggle turns it on and the status bar
        // icons become dark.
        currentFlags ^= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        getWindow().getDecorView().setSystemUiVisibility(currentFlags);

        goldItems.clear();

        // The package list response goes to MarketPackageHandler, which is given this activity;
        // errors go to SilentErrorHandler.
        final PackagesRequest registerRequest = new PackagesRequest(this, new MarketPackageHandler(this), new SilentErrorHandler());
        Volley.newRequestQueue(this).add(registerRequest);

        BillingClient.Builder builder = BillingClient.newBuilder(this);
        // Play Billing's build() rejects a client that has not enabled pending purchases, so this
        // call must come before build.
        builder.enablePendingPurchases();
        builder.setListener(BillingUpdateListener.instance);
        billingClient = builder.build();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the 5-second schedule that onCreate started for the banner runnable.
        timer.cancel();

        // The billing connection is ended only when the connector and its client exist and the
        // client is ready.
        if (billingConnector != null) {
            BillingClient billingClient = billingConnector.billingClient;
            if (billingClient != null && billingClient.isReady()) {
                billingConnector.Log("BillingConnector instance release: ending connection...");
                billingConnector.billingClient.endConnection();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Requested on every start, so returning to this screen reloads the banners for the
        // current language.
        String url = "https://backend.example/api.php?param=Banner&d=" + prefs.getString("dil", null);
        JsonObjectRequest banner = new JsonObjectRequest(url, new MarketBannerHandler(this), new BannerErrorListener());
        Volley.newRequestQueue(this).add(banner);
    }

    /**
     * Shows one pager page per image URL. The five lists are parallel and indexed by page
     * position, so each one must have at least as many entries as imageUrls.
     */
    public final class BannerAdapter extends PagerAdapter {

        public Context context;
        public List<String> imageUrls;
        public List<Integer> actionTypes;
        public List<String> bannerTitles;
        public List<String> bannerUrls;
        public List<Integer> targetIds;

        public BannerAdapter(Context context, List<String> imageUrls, List<Integer> actionTypes, List<String> bannerTitles, List<String> bannerUrls, List<Integer> targetIds) {
            this.imageUrls = imageUrls;
            this.actionTypes = actionTypes;
            this.bannerTitles = bannerTitles;
            this.bannerUrls = bannerUrls;
            this.targetIds = targetIds;
            this.context = context;
        }

        @Override
        public int getCount() {
            return imageUrls.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the inflated view itself as the page key, so a page matches
            // its object by identity.
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // attachToRoot is false because the view is added to the container explicitly below
            // and then returned.
            View view = inflater.inflate(R.layout.banner, container, false);

            ImageView imageView = view.findViewById(R.id.banner);

            // Picasso loads the image asynchronously; no callback is given, so a failed load
            // leaves the image empty.
            com.squareup.picasso.Picasso.get().load(imageUrls.get(position)).into(imageView, null);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Action 1 opens Browser with the banner's url and title under "url" and
                    // "baslik". Action 2 picks a screen by targetIds: 1 Market, 2 Siralama, 3
                    // KimlikDogrula. Any other value does nothing; for example, action 2 with
                    // target 2 starts Siralama. The action-2 cases start through the enclosing
                    // Market activity, not through context.
                    if (actionTypes.get(position) == 1) {
                        Intent intent = new Intent(context.getApplicationContext(), Browser.class);
                        Bundle bundle = new Bundle();
                        bundle.putString("url", bannerUrls.get(position));
                        bundle.putString("baslik", bannerTitles.get(position));
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    } else if (actionTypes.get(position) == 2) {
                        if (targetIds.get(position) == 1) {
                            Intent intent = new Intent(context.getApplicationContext(), Market.class);
                            startActivity(intent);
                        } else if (targetIds.get(position) == 2) {
                            Intent intent = new Intent(context.getApplicationContext(), Siralama.class);
                            startActivity(intent);
                        } else if (targetIds.get(position) == 3) {
                            Intent intent = new Intent(context.getApplicationContext(), KimlikDogrula.class);
                            startActivity(intent);
                        }
                    }
                }
            });

            container.addView(view);

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

            // The cast requires the root of the banner layout to be a LinearLayout.
            container.removeView((LinearLayout) object);
        }
    }

    /**
     * Holds one package: amount appears in the row text followed by the gold unit string.
     */
    public static final class GoldItem {
        public String amount;
        public String label;

        public GoldItem(String amount, String label) {

            this.amount = amount;
            this.label = label;
        }
    }

    public final class GoldViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public TextView amountText;

        public GoldViewHolder(View itemView) {
            super(itemView);

            TextView labelText = itemView.findViewById(R.id.altin_tutari);
            amountText = itemView.findViewById(R.id.altin_miktari);

            // onBindViewHolder later replaces this listener with a PurchaseClickListener, so the
            // empty onClick below does not handle clicks on bound rows.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }

    public final class GoldAdapter extends RecyclerView.Adapter {

        /**
         * Keeps the list passed in rather than a copy, so later changes to it show once the
         * adapter is notified.
         */
        public List<GoldItem> items;
        public Market market = Market.this;

        public GoldAdapter(List<GoldItem> items) {
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.altin_list, parent, false);
            return new GoldViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            GoldViewHolder viewHolder = (GoldViewHolder) holder;

            GoldItem item = items.get(position);

            // Rows are marked as not recyclable, so a bound row view is not reused for another
            // position.
            viewHolder.setIsRecyclable(false);

            // Example: amount "100" is shown as "100 " followed by the altin string resource.
            viewHolder.amountText.setText(item.amount + " " + getString(R.string.altin));

            // The purchase listener gets this adapter and the row's item.
            viewHolder.itemView.setOnClickListener(new PurchaseClickListener(this, item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
