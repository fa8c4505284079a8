/*
 * Tests the members page of MainActivity: the uye_rc grid inside the uye_rc2 scroll view, the
 * swipe-to-refresh layout, the filter panel and the banner pager. grid() waits for an exact row
 * count, so each test states how many members it expects the backend to return. Members are added
 * through api, as another member's app would add them, or changed directly in backend.member
 * before launch or before a refresh. The tests then read names, ages, icons, visibilities and the
 * intents the page starts.
 */
package com.allador.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

import org.junit.Test;

import java.util.List;
import java.util.Map;

/** The members tab (MemberListFragment): grid, refresh, load more, filter panel, banners. */
public class MembersJobsTest extends MainJobsBase {
    /**
     * Waits for exactly rows children; the tests rely on the grid holding one child per member
     * shown, such as 20 and then 23 in the paging test.
     */
    static RecyclerView grid(MainActivity main, int rows) {
        RecyclerView grid = page(main, 0).findViewById(R.id.uye_rc);
        waitFor(() -> grid.getChildCount() == rows);
        return grid;
    }

    @Test
    public void gridShowsMembersAndOpensOne() {
        MainActivity main = mainAs(1, "ayse@example.com");
        RecyclerView grid = grid(main, 2);
        View mehmet = grid.getChildAt(0), john = grid.getChildAt(1);
        assertEquals(List.of("Mehmet Demir", "John Smith"), names(grid));
        // The age is worked out from the birthday against today, so the expected value stays right
        // as years pass.
        assertEquals(age("1990-09-30"), text(mehmet, R.id.yas));
        assertEquals(View.VISIBLE, mehmet.findViewById(R.id.online).getVisibility());
        assertEquals(View.GONE, john.findViewById(R.id.online).getVisibility());
        // Mehmet's gender icon is the male drawable, while his online mark is shown and John's is
        // hidden.
        assertEquals(R.drawable.male, shownRes(mehmet.findViewById(R.id.cinsiyet)));
        // a file name for a mail member, a full address for a Google one
        waitFor(() -> loadedFromWeb(mehmet.findViewById(R.id.resim)) && loadedFromWeb(john.findViewById(R.id.resim)));

        john.performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(UyeDetay.class.getName(), detail.getComponent().getClassName());
        // The detail screen is given John's member id, 4, as a string extra.
        assertEquals("4", detail.getStringExtra("uyeid"));
    }

    @Test
    public void scrollToTheEndLoadsTheNextPageOnceAndPullRefreshes() {
        for (int i = 1; i <= 21; i++) { // 23 men to show: more than one page of the backend's
            api("NewUyeKayit&tur=1&cinsiyet=2&ulke=TR&isim=Uye" + i + "&mail=uye" + i + "@example.com&device_id=d" + i);
        }
        MainActivity main = mainAs(1, "ayse@example.com");
        // The first page stops at 20 rows out of the 23 men.
        RecyclerView grid = grid(main, 20);
        NestedScrollView scroll = page(main, 0).findViewById(R.id.uye_rc2);
        waitFor(() -> scroll.getHeight() > 0);
        // The largest scroll position is content height minus viewport height; with content 3000
        // px tall and a viewport of 800 px, that is 2200.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        // The progress view shows as soon as the end is reached, before the next page arrives.
        assertEquals(View.VISIBLE, page(main, 0).findViewById(R.id.progress).getVisibility());
        waitFor(() -> grid.getChildCount() == 23);
        // The second page brings the last three members registered above.
        assertEquals(List.of("Uye19", "Uye20", "Uye21"), names(grid).subList(20, 23));
        settle();
        // A second scroll to the end must add nothing: once YeniUyeGetir has been answered twice
        // and the looper has settled, the grid still has 23 rows.
        scroll.scrollTo(0, scroll.getChildAt(0).getMeasuredHeight() - scroll.getMeasuredHeight());
        waitFor(() -> backend.answered("YeniUyeGetir") == 2);
        settle();
        assertEquals(23, grid.getChildCount());

        // Banning member 4, John Smith, before the pull-down means the refreshed list must leave
        // him out.
        backend.member(4).put("ban", 1);
        scroll.scrollTo(0, 0);
        // A drag from y 20 to y 300 is a pull-down on the refresh layout; kapali_kutu shows at
        // once, and the grid then returns to one page of 20 rows.
        drag(page(main, 0).findViewById(R.id.swipeRefreshLayout), 100, 20, 100, 300);
        assertEquals(View.VISIBLE, page(main, 0).findViewById(R.id.kapali_kutu).getVisibility());
        waitFor(() -> grid.getChildCount() == 20 && !names(grid).contains("John Smith"));
    }

    @Test
    public void filterPanelSavesPreferencesAndTheListObeys() {
        MainActivity main = mainAs(1, "ayse@example.com");
        grid(main, 2);
        View tab = page(main, 0);
        main.filterButton.performClick();
        // checkbox1 selects the gender shown as R.string.kadin, stored as f_cinsiyet 1.
        tab.findViewById(R.id.checkbox1).performClick(); // women
        assertEquals(main.getString(R.string.kadin), text(tab, R.id.cinsiyet_txt));

        tab.findViewById(R.id.ulke_txt).performClick();
        RecyclerView countries = tab.findViewById(R.id.ulke_rc);
        // One "all" row plus the three active countries gives four rows.
        waitFor(() -> countries.getChildCount() == 4); // all, and the three active countries
        countries.getChildAt(names(countries, R.id.ulke_adi).indexOf("Türkiye")).performClick();
        assertEquals(View.GONE, tab.findViewById(R.id.ulkebox).getVisibility());
        assertEquals("Türkiye", text(tab, R.id.ulke_txt));

        CrystalRangeSeekbar ages = tab.findViewById(R.id.yas_bar);
        waitFor(() -> ages.getWidth() > 0);
        // The thumbs are taken to move over the width left after a 10 dp margin on each side, so x
        // is r + w times the fraction. At density 1 and a width of 220, r is 10 and w is 200, so
        // 80 % is x 170 and 40 % is x 90.
        float r = 10 * ages.getResources().getDisplayMetrics().density, w = ages.getWidth() - 2 * r, y = ages.getHeight() / 2f;
        drag(ages, r + w * .80f, y, r + w * .40f, y); // the upper thumb (bar 0..100) from 80 to 40
        assertEquals("18 - 40", text(tab, R.id.yas_araligi));

        // ara saves the filter and restarts the main screen: the new intent is captured and the
        // current screen finishes.
        tab.findViewById(R.id.ara).performClick();
        Intent again = nextStarted(main);
        assertTrue(main.isFinishing());
        Map<String, Object> me = backend.member(1);
        // The backend member now holds the chosen gender, country and age bounds.
        assertEquals(List.of(1, "TR", 18, 40), List.of(me.get("f_cinsiyet"), me.get("f_ulke"), me.get("k_yas"), me.get("b_yas")));
        // Relaunching with the captured intent shows only Fatma Kaya, the one member matching
        // those filters.
        MainActivity next = launch(MainActivity.class, again);
        assertEquals(List.of("Fatma Kaya"), names(grid(next, 1)));
    }

    @Test
    public void noMatchShowsTheEmptyBox() {
        // Filters set before launch that no member matches: the empty box shows, the grid hides,
        // and the country text shows the saved country's name.
        backend.member(1).put("f_ulke", "GB");
        backend.member(1).put("f_cinsiyet", 1);
        MainActivity main = mainAs(1, "ayse@example.com");
        View empty = page(main, 0).findViewById(R.id.bos_kutu);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page(main, 0).findViewById(R.id.uye_rc).getVisibility());
        assertEquals("United Kingdom", text(page(main, 0), R.id.ulke_txt));
    }

    @Test
    public void bannersOpenBrowserOrTheirScreen() {
        MainActivity main = mainAs(1, "ayse@example.com");
        ViewPager banners = page(main, 0).findViewById(R.id.viewpager);
        waitFor(() -> banners.getAdapter() != null);
        // Item 3 is the last of the four banners; the last attached child of the pager is taken as
        // its view.
        banners.setCurrentItem(3); // swiped to the last banner: a web page
        ((ViewGroup) banners.getChildAt(banners.getChildCount() - 1)).getChildAt(0).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        assertEquals(Browser.class.getName(), web.getComponent().getClassName());
        assertEquals("Gizlilik", web.getStringExtra("baslik"));
        assertEquals("http://backend.example/api.php?param=Gizlilik&d=tr", web.getStringExtra("url"));

        // With item 0 current, child 0 is the first banner, which opens the market.
        banners.setCurrentItem(0); // the first one opens the market
        ((ImageView) banners.getChildAt(0).findViewById(R.id.banner)).performClick();
        assertEquals(Market.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
