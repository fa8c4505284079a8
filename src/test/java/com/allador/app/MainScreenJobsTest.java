/*
 * Tests MainActivity as a logged-in member, mostly starting from mainAs, which seeds the
 * preferences and waits until the badge has text. The tests check that the pager's four pages, the
 * four top bars and the bottom menu icons change together, whether the page is changed by a tap or
 * a swipe. They also cover how the screen ends its Timer threads when left early, a member id
 * absent from the backend, which screens the top-bar buttons start, the back press with the filter
 * panel open, and where the "ar" language places the top menu and the edit button.
 */
package com.allador.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The main screen: its four pages, the bottom and top bars, the badge, the back press, Arabic. */
public class MainScreenJobsTest extends MainJobsBase {
    /**
     * Checks three things: the pager is on the given page, only the given bar of the four headers
     * is VISIBLE with the other three GONE, and the given menu icon shows its active drawable. For
     * page 1 that means likesHeader is shown and menuLikes shows menu_begeni_aktif.
     */
    static void assertTab(MainActivity main, int page, View bar, ImageView icon, int activeIcon) {
        assertEquals(page, main.viewPager.getCurrentItem());
        for (View b : new View[] {main.homeHeader, main.likesHeader, main.messagesHeader, main.profileHeader}) {
            assertEquals(b == bar ? View.VISIBLE : View.GONE, b.getVisibility());
        }
        assertEquals(activeIcon, shownRes(icon));
    }

    @Test
    public void fourPagesBottomBarInStepAndNotificationBadge() {
        MainActivity main = mainAs(1, "ayse@example.com");
        // The expected badge is counted from the backend's own notifications rows, those with
        // sahip 1 and okundu 0, so the check follows whatever rows the backend holds rather than a
        // fixed number.
        long unread = backend.rows("notifications").stream().filter(n -> n.get("sahip").equals(1) && n.get("okundu").equals(0)).count();
        assertEquals(String.valueOf(unread), main.bcount.getText().toString());
        // By the time the badge is filled, the chat server address is expected in the preferences
        // too; the unknown-member test below expects neither.
        assertEquals("http://chat-service.example:3000", prefs().getString("server1_ip", null));

        assertEquals(4, main.viewPager.getAdapter().getCount());
        int[] pageViews = {R.id.uye_rc, R.id.rc_like, R.id.rc_mesaj, R.id.boost_btn};
        // Each page is recognised by one view that only it holds: the members grid, the likes
        // list, the messages list and, for the profile, the boost button.
        for (int i = 0; i < 4; i++) assertTrue(page(main, i).findViewById(pageViews[i]) != null);

        // The pages are visited in the order 1, 3, 2, then a swipe to 1, so each step leaves a
        // different active icon behind; after the swipe, menuMessages must be back on its default
        // drawable.
        main.menuLikes.performClick();
        assertTab(main, 1, main.likesHeader, main.menuLikes, R.drawable.menu_begeni_aktif);
        main.menuProfile.performClick();
        assertTab(main, 3, main.profileHeader, main.menuProfile, R.drawable.menu_profil_aktif);
        main.menuMessages.performClick();
        assertTab(main, 2, main.messagesHeader, main.menuMessages, R.drawable.menu_mesaj_aktif);
        // setCurrentItem stands in for a swipe, so the bars and icons must follow the pager's own
        // page change and not only the menu taps.
        main.viewPager.setCurrentItem(1); // a swipe
        assertTab(main, 1, main.likesHeader, main.menuLikes, R.drawable.menu_begeni_aktif);
        assertEquals(R.drawable.menu_mesaj_default, shownRes(main.menuMessages));
        main.likesBackButton.performClick(); // back arrow of the likes bar
        assertTab(main, 0, main.homeHeader, main.menuHome, R.drawable.menu_home_aktif);
    }

    @Test
    public void leftBeforeItsAnswersTheMainScreenStopsItsBannerTimersAndTakesThemCalmly() {
        loggedInAs(1, "ayse@example.com");
        // The count is taken before launch because cancelled timers from earlier tests may still
        // have live threads; comparing with this baseline instead of zero keeps them out of the
        // check.
        long before = timerThreads();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // setup() runs create, start and resume, by which time the members page and the profile
        // page have each started a banner timer.
        assertTrue(timerThreads() >= before + 2); // the members and profile pages' banners
        // The screen is destroyed before its answers arrive, and the count falling back to the
        // baseline shows that both timers were cancelled.
        main.pause().stop().destroy();
        // (an earlier test's cancelled timer may end meanwhile)
        waitFor(() -> timerThreads() <= before);
        // the profile page's answer comes to a page no longer on a screen
        waitFor(() -> backend.answered("UyeBilgileri") == 2);
        // Running the looper on delivers the late answers to pages whose screen is gone; the test
        // passes only if nothing throws there.
        settle();
    }

    @Test
    public void unknownMemberLeavesTheBadgeAsItWas() {
        // Member 99 is not among the backend's members.
        loggedInAs(99, "nobody@example.com");
        MainActivity main = launch(MainActivity.class);
        // the members page's answer has come: give UyeBilgileri's a moment more
        waitFor(() -> ((android.view.ViewGroup) page(main, 0).findViewById(R.id.uye_rc)).getChildCount() > 0);
        // A filled members grid shows that one answer has come, and waitFor runs the looper for a
        // further second so that the UyeBilgileri answer can arrive before the checks.
        long until = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > until);
        assertEquals("", main.bcount.getText().toString());
        assertEquals(null, prefs().getString("server1_ip", null));
        // uyeId remains 99, so the stored login is left as it was.
        assertEquals(99, prefs().getInt("uyeId", 0));
    }

    @Test
    public void topBarOpensItsScreens() {
        MainActivity main = mainAs(1, "ayse@example.com");
        // Each button is paired with the screen it must start, or with null where the tap only
        // turns the pager. Taps go in order, so ziyaretBtn is tapped with the likes page current
        // and edit_profil with the profile page current.
        Object[][] buttons = {{main.rankingButton, Siralama.class}, {main.vipButton, Vip.class}, {main.marketButton, Market.class},
                {MainActivity.layout, Bildirimler.class}, {main.findViewById(R.id.eslesme_btn), Eslesme.class},
                {main.menuLikes, null}, {main.ziyaretBtn, Ziyaretler.class}, {main.menuProfile, null}, {main.findViewById(R.id.edit_profil), Duzenle.class}};
        for (Object[] b : buttons) {
            ((View) b[0]).performClick();
            if (b[1] != null) {
                // getNextStartedActivity takes the intent off Robolectric's list, so each check
                // sees only what its own tap started.
                assertEquals(((Class<?>) b[1]).getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            }
        }
    }

    @Test
    public void openFilterPanelTakesOneBackPress() {
        MainActivity main = mainAs(1, "ayse@example.com");
        main.filterButton.performClick();
        assertEquals(View.VISIBLE, page(main, 0).findViewById(R.id.filter_content).getVisibility());
        // The first back press only closes the open panel; the second one finishes the screen.
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /**
     * Returns the RelativeLayout rule for verb: RelativeLayout.TRUE when set without an anchor
     * view, 0 when not set.
     */
    static int rule(View v, int verb) {
        return ((RelativeLayout.LayoutParams) v.getLayoutParams()).getRules()[verb];
    }

    @Test
    public void arabicMovesTopMenuAndEditButtonLeft() {
        // Each pass rewrites the preferences before launching, so the second launch reads dil
        // "ar".
        for (String dil : new String[] {"tr", "ar"}) {
            loggedInAs(1, "ayse@example.com");
            prefs().edit().putString("dil", dil).commit();
            MainActivity main = launch(MainActivity.class);
            main.menuProfile.performClick();
            View edit = main.findViewById(R.id.edit_profil);
            View menu = main.findViewById(R.id.ust_menu);
            // The view's position is known only after layout, which has happened once it has a
            // width.
            waitFor(() -> edit.getWidth() > 0);
            boolean left = dil.equals("ar");
            // With "ar" the edit button's right edge must fall left of the header's middle; for a
            // header 1000 px wide, that edge must be below 500.
            assertEquals(left, edit.getRight() < main.profileHeader.getWidth() / 2);
            // ust_menu must carry exactly one of the two alignment rules: left for "ar", right for
            // "tr".
            assertEquals(left ? RelativeLayout.TRUE : 0, rule(menu, RelativeLayout.ALIGN_PARENT_LEFT));
            assertEquals(left ? 0 : RelativeLayout.TRUE, rule(menu, RelativeLayout.ALIGN_PARENT_RIGHT));
        }
    }
}
