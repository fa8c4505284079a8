/*
 * Covers the likes, messages and profile pages of the main screen, reached as pages 1, 2 and 3
 * through the base class's page helper. Tests seed data with api calls, open a tab and wait
 * through list until the RecyclerView shows the expected rows. They then compare names, status
 * texts and started Intents with what the backend holds. The two scroll tests add an entry after
 * the first load and scroll to show that it is fetched then. The profile tests compare the non-VIP
 * and VIP boost flows by the member's boost fields.
 */
package com.allador.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** The likes, messages and profile tabs of the main screen. */
public class TabsJobsTest extends MainJobsBase {
    /**
     * Finds the RecyclerView on the given page and waits until it shows exactly the given number
     * of rows, so callers can index children right away.
     */
    static RecyclerView list(MainActivity main, int page, int id, int rows) {
        RecyclerView list = page(main, page).findViewById(id);
        waitFor(() -> list.getChildCount() == rows);
        return list;
    }

    /**
     * getNextStartedActivity returns null when nothing was started, so this throws
     * NullPointerException for a click that started no screen.
     */
    static String next(MainActivity main) {
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void likersShownOnceOpenAndLikedBack() {
        MainActivity main = mainAs(1, "ayse@example.com"); // not VIP: the code shows likers to everyone
        main.menuLikes.performClick();
        // Member 1 has two likers, and the order of their names is asserted.
        RecyclerView likes = list(main, 1, R.id.rc_like, 2);
        settle();
        assertEquals(List.of("John Smith", "Mehmet Demir"), names(likes));
        View john = likes.getChildAt(0), mehmet = likes.getChildAt(1);
        assertEquals(main.getString(R.string.size_kalbini_gonderdi), text(john, R.id.durum));
        assertEquals(main.getString(R.string.ask_kokusu), text(mehmet, R.id.durum)); // liked back already
        assertEquals(View.GONE, mehmet.findViewById(R.id.begeni_at).getVisibility());

        // John's photo opens UyeDetay with "uyeid" "4".
        john.findViewById(R.id.resim).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(UyeDetay.class.getName(), detail.getComponent().getClassName());
        assertEquals("4", detail.getStringExtra("uyeid"));

        // Liking back changes the status text at once. The backend row from 1 to 4 arrives later,
        // hence the wait.
        john.findViewById(R.id.begeni_at).performClick();
        assertEquals(main.getString(R.string.ask_kokusu), text(john, R.id.durum));
        waitFor(() -> backend.rows("likes").stream().anyMatch(l -> l.get("gonderen").equals(1) && l.get("alici").equals(4)));
        assertFalse(backend.overHttp("BegeniAt"));
    }

    @Test
    public void newLikerAppearsWhenScrolledToTheEnd() {
        // Members 3 and 5 like member 1 before login, which makes four likers with the two already
        // there.
        api("BegeniAt&uyeId=3&toid=1");
        api("BegeniAt&uyeId=5&toid=1");
        MainActivity main = mainAs(1, "ayse@example.com");
        main.menuLikes.performClick();
        RecyclerView likes = list(main, 1, R.id.rc_like, 4);
        bothFirstLoadsIn("BegeniGetir");
        // Member 6's "ban" is set to 0 before its like is recorded after the first load.
        backend.member(6).put("ban", 0);
        api("BegeniAt&uyeId=6&toid=1");
        settle();
        // Right after the scroll kapali_kutu must be visible. The fifth liker then arrives.
        likes.scrollBy(0, 100);
        assertEquals(View.VISIBLE, page(main, 1).findViewById(R.id.kapali_kutu).getVisibility());
        waitFor(() -> likes.getChildCount() == 5);
        // Members 5 and 3, whose likes were recorded first in this test, come ahead of the two
        // earlier likers. Member 6's like, fetched by the scroll, is added last.
        assertEquals(List.of("Fatma Kaya", "Elena Petrova", "John Smith", "Mehmet Demir", "Can Öztürk"), names(likes));
    }

    @Test
    public void memberWithoutLikesOrMessagesSeesEmptyBoxes() {
        // With messages cleared, member 5 has no likes and no conversations, so both pages show
        // their empty box and the unread counter is hidden.
        backend.rows("messages").clear();
        MainActivity main = mainAs(5, "fatma@example.com");
        waitFor(() -> page(main, 1).findViewById(R.id.bos_kutu).getVisibility() == View.VISIBLE
                && page(main, 2).findViewById(R.id.bos_kutu).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.msgcount.getVisibility());
    }

    @Test
    public void conversationShowsLastMessageAndOpensChat() {
        String text = "Akşam kahve içmeye ne dersin, saat yedide?";
        // URL-encoding keeps the spaces, the comma, the question mark and the Turkish letters
        // intact in the query string.
        api("MesajGonder&gonderen=2&alici=1&mesaj=" + java.net.URLEncoder.encode(text, java.nio.charset.StandardCharsets.UTF_8));
        MainActivity main = mainAs(1, "ayse@example.com");
        main.menuMessages.performClick();
        View row = list(main, 2, R.id.rc_mesaj, 1).getChildAt(0);
        assertEquals("Mehmet Demir", text(row, R.id.isim));
        // The 42-character message is shown as its first 27 characters plus "...". msgcount reads
        // "1" for the one unread conversation.
        assertEquals(text.substring(0, 27) + "...", text(row, R.id.mesaj));
        assertFalse(text(row, R.id.tarih).isEmpty());
        assertEquals(View.VISIBLE, row.findViewById(R.id.yeni_mesaj).getVisibility());
        assertEquals("1", main.msgcount.getText().toString());

        // pulled, the list empties with its data until the answer comes
        RecyclerView chats = page(main, 2).findViewById(R.id.rc_mesaj);
        // A downward drag from y 10 to 400 pulls the swipe-refresh layout.
        drag(page(main, 2).findViewById(R.id.swipeRefreshLayout), 50, 10, 50, 400);
        waitFor(() -> page(main, 2).findViewById(R.id.kapali_kutu).getVisibility() == View.GONE);
        assertEquals(0, chats.getChildCount());
        row = list(main, 2, R.id.rc_mesaj, 1).getChildAt(0);

        row.performClick();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(Mesaj.class.getName(), chat.getComponent().getClassName());
        assertEquals(List.of("2", "1_2", "Mehmet Demir"), List.of(chat.getStringExtra("misafirid"), chat.getStringExtra("kimlik"), chat.getStringExtra("isim")));
    }

    @Test
    public void newConversationAppearsWhenScrolledToTheEnd() {
        // Member 1 writes to members 3, 4 and 5, which makes four conversations with the one with
        // member 2.
        for (int to : new int[] {3, 4, 5}) api("MesajGonder&gonderen=1&alici=" + to + "&mesaj=Selam");
        MainActivity main = mainAs(1, "ayse@example.com");
        main.menuMessages.performClick();
        RecyclerView chats = list(main, 2, R.id.rc_mesaj, 4);
        // Member 6 gets "ban" 0 and 10 gold before writing. The scroll must then fetch that
        // conversation as the fifth row.
        backend.member(6).putAll(Map.of("ban", 0, "altin", 10));
        api("MesajGonder&gonderen=6&alici=1&mesaj=Merhaba");
        settle();
        chats.scrollBy(0, 100);
        waitFor(() -> chats.getChildCount() == 5);
        assertEquals("Can Öztürk", names(chats).get(4));
    }

    @Test
    public void deletedConversationLeavesStandInAndList() {
        loggedInAs(1, "ayse@example.com");
        // A controller lets the main screen be paused while the chat is open and resumed
        // afterward, as when the user comes back from the chat.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        main.menuMessages.performClick();
        list(main, 2, R.id.rc_mesaj, 1).getChildAt(0).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        screen.pause().stop();

        Mesaj chat = launch(Mesaj.class, open);
        // The test waits for ownUserId to be loaded before using the chat menu.
        waitFor(() -> chat.ownUserId != null && !chat.ownUserId.isEmpty());
        chat.menuButton.performClick();
        chat.deleteMessageButton.performClick();
        waitFor(chat::isFinishing);
        // deleted on my side: each of my messages marked as deleted by me
        assertTrue(backend.rows("messages").stream().filter(m -> m.get("gonderen").equals(1) || m.get("alici").equals(1))
                .allMatch(m -> m.get(m.get("gonderen").equals(1) ? "silen_gonderen" : "silen_alici").equals(1)));

        // Resuming reloads the messages page. With every conversation deleted on member 1's side,
        // only the empty box is shown.
        screen.restart().resume();
        waitFor(() -> page(main, 2).findViewById(R.id.bos_kutu).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page(main, 2).findViewById(R.id.rc_mesaj).getVisibility());
    }

    @Test
    public void profileShowsMeAndItsButtonsOpenScreens() {
        MainActivity main = mainAs(1, "ayse@example.com");
        main.menuProfile.performClick();
        View me = page(main, 3);
        waitFor(() -> text(me, R.id.isim).equals("Ayşe Yılmaz"));
        // The expected age comes from the age helper, so the assertion does not depend on today's
        // date.
        assertEquals(main.getString(R.string.yas) + ": " + age("1996-04-12"), text(me, R.id.yas));
        assertEquals(main.getString(R.string.ulke) + ": Türkiye", text(me, R.id.ulke));
        assertEquals(View.GONE, me.findViewById(R.id.cerceve).getVisibility()); // no VIP frame
        assertFalse(backend.overHttp("UyeBilgileri"));
        waitFor(() -> loadedFromWeb(me.findViewById(R.id.avatar)));

        // Each pair holds a view and the Activity its click must start. next pops one Intent per
        // click, so each click is checked against its own start. edit_profil is looked up on the
        // whole screen, the rest on the profile page.
        Object[][] buttons = {{main.findViewById(R.id.edit_profil), Duzenle.class}, {me.findViewById(R.id.ayarlar), Ayarlar.class},
                {me.findViewById(R.id.vip), Vip.class}, {me.findViewById(R.id.cuzdan), Market.class},
                {me.findViewById(R.id.kimlik), KimlikDogrula.class}, {me.findViewById(R.id.avatar), UyeDetay.class}};
        for (Object[] b : buttons) {
            ((View) b[0]).performClick();
            assertEquals(((Class<?>) b[1]).getName(), next(main));
        }

        me.findViewById(R.id.boost_btn).performClick(); // not VIP: the boost offer leads to VIP
        assertEquals(View.VISIBLE, me.findViewById(R.id.modal_content).getVisibility());
        assertEquals(main.getString(R.string.vip_uye_ol), text(me, R.id.modal_btn));
        me.findViewById(R.id.modal_btn).performClick();
        assertEquals(Vip.class.getName(), next(main));
        // The non-VIP path leaves "boost_durum" at 0.
        assertEquals(0, backend.member(1).get("boost_durum"));
    }

    @Test
    public void vipUsesABoostOnceWhileItIsActive() {
        // Member 2 is VIP, so the boost modal offers aktif_et. Confirming it leaves "boost_adet"
        // at 2 and sets "boost_durum" to 1.
        MainActivity main = mainAs(2, "mehmet@example.com");
        main.menuProfile.performClick();
        View me = page(main, 3);
        waitFor(() -> text(me, R.id.modal_btn).equals(main.getString(R.string.aktif_et)));
        assertEquals(View.VISIBLE, me.findViewById(R.id.top_box).getVisibility()); // first of the ranking
        ImageView boost = me.findViewById(R.id.boost_btn);
        boost.performClick();
        me.findViewById(R.id.modal_btn).performClick();
        waitFor(() -> shownRes(boost) == R.drawable.boost_aktif);
        assertEquals(List.of(2, 1), List.of(backend.member(2).get("boost_adet"), backend.member(2).get("boost_durum")));

        // A second tap while the boost is active only shows the toast and does not use another
        // boost.
        boost.performClick();
        assertEquals("Popülerlik arttırma zaten aktif", ShadowToast.getTextOfLatestToast());
        assertEquals(2, backend.member(2).get("boost_adet"));
    }
}
