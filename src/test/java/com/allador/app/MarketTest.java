package com.allador.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class MarketTest extends AppTest {
    /**
     * Set by open(); a second call replaces it with a newly launched screen.
     */
    private Market market;

    @Before
    public void openMarket() {
        loggedInAs(1, "ayse@example.com");
    }

    @After
    public void noStore() {
        BillingClient.setTestPurchase(null);
    }

    private void open() {
        market = launch(Market.class);
        // Both lists fill from the backend's answers after launch, so the wait ends once all three
        // package rows and all four indicator dots are in place.
        waitFor(() -> market.goldList.getChildCount() == 3 && market.mIndicator.getChildCount() == 4);
    }

    private String row(int i) {
        // Row text is the amount followed by R.string.altin, e.g. "100 " plus that string for row
        // 0.
        return ((TextView) market.goldList.getChildAt(i).findViewById(R.id.altin_miktari)).getText().toString();
    }

    @Test
    public void showsBannersAndPackagesAndBannersOpenTheirScreens() {
        open();
        // Member 1 starts with 50.
        assertEquals("50", market.goldText.getText().toString());
        assertEquals("100 " + market.getString(R.string.altin), row(0));
        assertEquals("1200 " + market.getString(R.string.altin), row(2));

        Map<String, Intent> opened = new HashMap<>();
        // On each of the four banner pages, every page the pager currently holds is tapped, so a
        // banner can be tapped more than once. Keying the map by short class name merges those
        // repeats into one entry each.
        for (int page = 0; page < 4; page++) {
            market.mPager.setCurrentItem(page);
            for (int i = 0; i < market.mPager.getChildCount(); i++) {
                market.mPager.getChildAt(i).findViewById(R.id.banner).performClick();
                Intent next = shadowOf(market).getNextStartedActivity();
                opened.put(next.getComponent().getShortClassName(), next);
            }
        }
        assertEquals(Set.of(".Market", ".Siralama", ".KimlikDogrula", ".Browser"), opened.keySet());
        // The Browser banner carries the Gizlilik address built with dil "tr" from the logged-in
        // preferences.
        assertEquals("http://backend.example/api.php?param=Gizlilik&d=tr", opened.get(".Browser").getStringExtra("url"));
        assertEquals("Gizlilik", opened.get(".Browser").getStringExtra("baslik"));
    }

    /** Runs the main looper for a second: time enough for a purchase to reach the backend. */
    private static void settle() {
        // Used only as a clock: waitFor keeps running the main looper until a second has passed.
        long end = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    @Test
    public void leavingTheShopStopsItsBannerTimer() {
        long before = timerThreads();
        ActivityController<Market> shop = Robolectric.buildActivity(Market.class).setup();
        // At least one new Timer thread is alive, the shop's banner timer.
        assertTrue(timerThreads() >= before + 1);
        shop.pause().stop().destroy();
        waitFor(() -> timerThreads() <= before);
    }

    @Test
    public void unpaidOrUnsoldChoiceCreditsNothing() {
        open();
        // First round: no test purchase is set, so the tap buys nothing.
        market.goldList.getChildAt(1).performClick();
        BillingClient.setTestPurchase("altin_100");
        open();
        market.goldList.getChildAt(1).performClick();
        // The wait gives any purchase report time to reach the backend, so the unchanged 50 and
        // the empty purchases list are meaningful.
        settle();
        assertEquals(50, backend.member(1).get("altin"));
        assertTrue(backend.rows("purchases").isEmpty());
        assertEquals("50", market.goldText.getText().toString());
    }

    @Test
    public void paidChoiceIsReportedAndGoldCredited() {
        // Set before open so the purchase made from row 1 reports altin_500.
        BillingClient.setTestPurchase("altin_500");
        open();
        market.goldList.getChildAt(1).performClick();
        // 50 plus 500 gives 550 on screen, and the backend must hold the same.
        waitFor(() -> "550".equals(market.goldText.getText().toString()));
        assertEquals(550, backend.member(1).get("altin"));
        assertEquals("altin_500", backend.rows("purchases").get(0).get("googleid"));
        assertEquals(market.getString(R.string.yukleme_basarili), ShadowToast.getTextOfLatestToast());
        // the purchase query that follows finds the purchase again and credits nothing more
        assertTrue(ShadowLog.getLogsForTag("TAG").stream().anyMatch(l -> l.msg.equals("IN APP SUCCESS RESTORE: 1")));
        // After the restore log, another second of looper time checks that finding the purchase
        // again leaves the balance at 550.
        settle();
        assertEquals(550, backend.member(1).get("altin"));
    }
}
