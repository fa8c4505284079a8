/*
 * Shows the VIP offer screen. onCreate fills a one-page pager with SilverVipFragment, requests the
 * user record for MainActivity.userId and the stored mail with VipCountListener taking the reply,
 * and wires the modal and VIP buttons, the VIP button sending a VipRequest on each tap. The window
 * is then made edge-to-edge with a transparent status bar and dark icons. Finally the button box
 * and trophy are aligned left with a mirrored background when the stored language is "ar", and
 * right otherwise.
 */
package com.allador.app;

import app.callbacks.SilentErrorListener;
import app.callbacks.LayoutParamsHelper;
import app.callbacks.ErrorLogListener;
import app.callbacks.SilverVipFragment;
import app.callbacks.VipCountListener;
import app.callbacks.VipMarketClickListener;
import app.callbacks.VipRequest;
import app.callbacks.VipResponseListener;

import android.content.Context;
import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

public class Vip extends AppCompatActivity {

    public ViewPager pager;

    public RelativeLayout modalContent;
    public RelativeLayout modalPopup;

    public AppCompatButton modalButton;

    public AppCompatButton vipButton;
    public AppCompatButton activeVipButton;


    public SharedPreferences prefs;

    public Animation showAnimation;
    public Animation hideAnimation;

    /**
     * Helper that realigns the views for the language switch at the end of onCreate.
     */
    public LayoutParamsHelper layoutAnimator = new LayoutParamsHelper();

    public TextView silverTab;
    public TextView goldTab;

    public ImageView backButton;
    public ImageView trophyIcon;
    public ImageView background;
    public TextView goldTitle;

    public static final int DEFAULT_INDEX = 0;

    /**
     * Serves a single page: pageCount is 1, so the pager asks only for index 0, and getItem
     * returns null for any other index.
     */
    public final class VipPagerAdapter extends FragmentPagerAdapter {

        public int pageCount = 1;
        public VipPagerAdapter(FragmentManager fm) {
            super(fm);
        }


        @Override
        public final Fragment getItem(int index) {
            if (index != 0) {
                return null;
            }

            // Builds a new fragment per call; FragmentPagerAdapter reuses a fragment it has
            // already attached for a position instead of calling getItem again.
            return new SilverVipFragment();
        }

        @Override
        public final int getCount() {
            return pageCount;
        }
    }

    /**
     * Clears only the translucent status flag and leaves the other window flags as they were; with
     * that flag set, the colour given later to setStatusBarColor would not be applied.
     */
    public static void clearTranslucentStatus(Activity activity) {
        final Window window = activity.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.flags = layoutParams.flags & ~WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        window.setAttributes(layoutParams);
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_vip);

        prefs = getSharedPreferences("com.allador.app", Context.MODE_PRIVATE);

        silverTab = (TextView) findViewById(R.id.silver);
        goldTab = (TextView) findViewById(R.id.gold);
        backButton = (ImageView) findViewById(R.id.geri);
        trophyIcon = (ImageView) findViewById(R.id.kupa);
        goldTitle = (TextView) findViewById(R.id.altin);
        background = (ImageView) findViewById(R.id.vip_bg);

        Animation slideUp = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.asagi);
        Animation slideDown = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.yukari);

        showAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.goster);
        hideAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.kapan);

        pager = (ViewPager) findViewById(R.id.viewpager);
        // Keeps one page on each side of the current one alive; with a single page this changes
        // nothing visible.
        pager.setOffscreenPageLimit(1);

        VipPagerAdapter adapter = new VipPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);

        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public final void onPageSelected(int position) {

                // Only position 0 exists, so only the silver styling has a case: silver in the
                // main colour at 25 sp, gold dimmed at 18 sp.
                switch (position) {
                    case 0:
                        silverTab.setTextColor(getColor(R.color.main_color));
                        goldTab.setTextColor(getColor(R.color.acik_siyah));

                        silverTab.setTextSize(25);
                        goldTab.setTextSize(18);


                        break;


                }

            }

            @Override
            public final void onPageScrollStateChanged(int state) {

            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Behaves like the system back button.
                onBackPressed();
            }
        });


        vipButton = (AppCompatButton) findViewById(R.id.vip_btn);
        activeVipButton = (AppCompatButton) findViewById(R.id.vip_aktif_btn);

        // Unlike the profile screen's request, this one carries no z or app_id parameters; the
        // mail is URI-encoded and MainActivity.userId is appended as-is.
        String url = new StringBuilder()
                .append("https://service.example/api.php?param=UyeDetay&uye_id=")
                .append(MainActivity.userId).append("&mail=").
                        append(android.net.Uri.encode(prefs.getString("mail", null))).
                        toString();


        // VipCountListener is built with this activity to handle the reply; failures are logged by
        // ErrorLogListener.
        JsonObjectRequest sr = new JsonObjectRequest(url, new VipCountListener(this), new ErrorLogListener());

        Volley.newRequestQueue(this).add(sr);


        modalContent = (RelativeLayout) findViewById(R.id.modal_content);
        modalButton = (AppCompatButton) findViewById(R.id.modal_btn);
        modalPopup = (RelativeLayout) findViewById(R.id.modal_popup);

        // Both modal handlers are separate classes constructed with this activity.
        modalContent.setOnClickListener(new VipHideClickListener(this));
        modalButton.setOnClickListener(new VipMarketClickListener(this));

        vipButton.setOnClickListener(new View.OnClickListener() {


            @Override
            public final void onClick(View view) {

                // Each tap queues a new VipRequest on a new queue; its reply goes to
                // VipResponseListener and errors to SilentErrorListener.
                VipRequest request = new VipRequest(Vip.this, new VipResponseListener(Vip.this), new SilentErrorListener());
                Volley.newRequestQueue(Vip.this).add(request);


            }
        });


        // Lays the content out under the status bar; this call sets the visibility to exactly
        // these two flags, dropping any earlier ones.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        clearTranslucentStatus(this);
        getWindow().setStatusBarColor(Color.TRANSPARENT);


        // XOR toggles the light-status-bar bit: after the call above only STABLE and FULLSCREEN
        // are set, so the bit goes from 0 to 1, giving dark status bar icons. Had it already been
        // set, the same line would clear it.
        int flag = getWindow().getDecorView().getSystemUiVisibility();
        flag ^= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        getWindow().getDecorView().setSystemUiVisibility(flag);

        LinearLayout v1b = (LinearLayout) findViewById(R.id.vip1_btn_box);




        // Requires a stored "dil" preference; getString returns null without one and equals then
        // throws.
        String dil = prefs.getString("dil",null);

        // For "ar" the box and trophy move to the left and scaleX -1 mirrors the background
        // horizontally; any other language aligns them right with scaleX 1.
        if(dil.equals("ar")) {


            layoutAnimator.alignLeft(v1b);
            layoutAnimator.alignLeft(trophyIcon);
            background.setScaleX(-1f);


        } else {


            layoutAnimator.alignRight(v1b);
            layoutAnimator.alignRight(trophyIcon);
            background.setScaleX(1f);



        }



    }
}
