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

import com.android.billingclient.api.BillingClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import me.relex.circleindicator.CircleIndicator;

import y2.g_2;
import y2.m_2;

/**
 * Shop screen with a sliding banner, the gold package list and a billing client. It reads the same
 * preference file as MainActivity.
 */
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
    public int currentPage = 0;
    public BannerAdapter mAdapter;

    public ac.r_2 billingConnector;
    public BillingClient billingClient;
    public SharedPreferences prefs;

    public String purchaseId = "";
    public int purchaseClass = 0;

    public final ArrayList itemNames = new ArrayList();
    public final ArrayList itemIcons = new ArrayList();
    public ArrayList itemPrices = new ArrayList();
    public ArrayList itemTitles = new ArrayList();
    public ArrayList itemLinks = new ArrayList();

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
        m_2.a(this);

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
        final Handler handler = new Handler();

        final MarketSlideRunnable Update = new MarketSlideRunnable(this);

        Timer timer = new Timer();

        // The first slide runs after 1000 ms and then every 5000 ms. The task receives the handler
        // created on this thread together with the slide runnable.
        timer.schedule(new PostRunnableTask(handler, Update), 1000, 5000);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        disableTranslucentStatus(this);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        final ImageView kupaBtn = findViewById(R.id.kupa);

        // For "ar" the trophy button moves left and the gold background is mirrored with scaleX
        // -1. Otherwise 1 keeps its normal orientation.
        if (prefs.getString("dil", null).equals("ar")) {
            rtlHelper.alignLeft(kupaBtn);
            goldBackground.setScaleX(-1);
        } else {
            rtlHelper.alignRight(kupaBtn);
            goldBackground.setScaleX(1);
        }

        int currentFlags = getWindow().getDecorView().getSystemUiVisibility();
        currentFlags ^= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        getWindow().getDecorView().setSystemUiVisibility(currentFlags);

        goldItems.clear();

        final PackagesRequest registerRequest = new PackagesRequest(this, new MarketPackageHandler(this), new SilentErrorHandler());
        m_2.a(this).a(registerRequest);

        BillingClient.Builder builder = new BillingClient.Builder(this);
        builder.a = true;
        builder.c = BillingUpdateListener.INSTANCE;
        billingClient = builder.a();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The billing connection is ended only when the connector and its client exist and e()
        // returns true.
        if (billingConnector != null) {
            BillingClient billingClient = billingConnector.c;
            if (billingClient != null && billingClient.e()) {
                billingConnector.c("BillingConnector instance release: ending connection...");
                billingConnector.c.c();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Banners are requested on every onStart, so returning to this screen reloads them in the
        // stored language.
        String url = "https://backend.example/api.php?param=Banner&d=" + prefs.getString("dil", null);
        g_2 banner = new g_2(url, new BannerResponseListener(this), new BannerErrorListener());
        m_2.a(this).a(banner);
    }

    /**
     * The five lists are parallel: index i of each list describes banner i. The count follows
     * imageUrls, so the other lists must be at least as long.
     */
    public final class BannerAdapter extends t1.a_2 {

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
            // Each page object is the inflated view itself, matching what instantiateItem returns.
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            View view = inflater.inflate(R.layout.banner, container, false);

            ImageView imageView = view.findViewById(R.id.banner);

            yb.s_2.d().f(imageUrls.get(position)).f(imageView, null);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Action 1 opens Browser with url and baslik. Action 2 opens the screen
                    // selected by targetId 1, 2 or 3. Any other value does nothing on tap.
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

            // The cast requires the root of the banner layout to be a LinearLayout; any other root
            // type throws ClassCastException here.
            container.removeView((LinearLayout) object);
        }
    }

    /**
     * Holds one gold package's amount and label texts.
     */
    public final class GoldItem {
        public String amount;
        public String label;

        public GoldItem(String amount, String label) {

            this.amount = amount;
            this.label = label;
        }
    }

    public final class GoldViewHolder extends RecyclerView.a0 implements View.OnClickListener {

        public TextView amountText;

        public GoldViewHolder(View itemView) {
            super(itemView);

            TextView labelText = itemView.findViewById(R.id.altin_tutari);
            amountText = itemView.findViewById(R.id.altin_miktari);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }
    }

    public final class GoldAdapter extends RecyclerView.d_2 {

        public List<GoldItem> items;

        public GoldAdapter(List<GoldItem> items) {
            this.items = items;
        }

        @Override
        public RecyclerView.a0 e(ViewGroup parent) {

            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.altin_list, parent, false);
            return new GoldViewHolder(itemView);
        }

        @Override
        public void d(RecyclerView.a0 holder, int position) {

            GoldViewHolder viewHolder = (GoldViewHolder) holder;

            GoldItem item = items.get(position);

            viewHolder.C(false);

            // For example, amount "100" is shown as "100" followed by a space and the altin
            // string.
            viewHolder.amountText.setText(item.amount + " " + getString(R.string.altin));

            // The listener is replaced on every bind, so a recycled row always acts on the item it
            // currently shows.
            viewHolder.w.setOnClickListener(new GoldItemClickListener(this, item));
        }

        @Override
        public int a() {
            return items.size();
        }
    }
}
