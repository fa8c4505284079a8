/*
 * Drives the rankings screen (Siralama) against the backend that AppTest provides, checking the
 * top-three podium views and the list rows of both rankings, then what each row's clicks start.
 * Each test logs in as member 1, launches the screen, and polls with waitFor until the lists,
 * which fill asynchronously, reach their expected size before asserting. The second test runs the
 * lifecycle through restart to show that the screen reloads rather than appends. The third makes
 * the backend refuse a like and watches that no heart appears. The likes helper reads the
 * backend's like rows to confirm what was stored.
 */
package com.allador.app;

import static com.allador.app.MainJobsBase.loadedFromWeb;
import static com.allador.app.MainJobsBase.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Map;

public class RankingsJobsTest extends AppTest {
    /**
     * Counts rows of the backend "likes" table whose "gonderen" and "alici" match. equals compares
     * the stored Object with the autoboxed Integer, so only Integer values can match.
     */
    private long likes(int from, int to) {
        return backend.rows("likes").stream().filter(l -> l.get("gonderen").equals(from) && l.get("alici").equals(to)).count();
    }

    @Test
    public void bothRankingsInOrderWithPhotosAndRowsOpenProfileChatAndLike() {
        // Fatma sent 5 gold of gifts to Mehmet: she is fourth among the senders
        backend.rows("gift_sends").add(Map.of("gonderen", 5, "alici", 2, "altin", 5));
        loggedInAs(1, "ayse@example.com");
        Siralama screen = launch(Siralama.class);
        // Asserting before both lists hold their row would race the load.
        waitFor(() -> screen.zenginList.getChildCount() == 1 && screen.populerList.getChildCount() == 1);
        assertEquals("Mehmet Demir 125", screen.t1Name.getText() + " " + screen.t1Gold.getText());
        assertEquals("John Smith 100", screen.t2Name.getText() + " " + screen.t2Gold.getText());
        assertEquals("Elena Petrova 10", screen.t3Name.getText() + " " + screen.t3Gold.getText());
        View rich = screen.zenginList.getChildAt(0);
        // The name field begins with the name, then a comma and further text, so only its prefix
        // is compared.
        assertEquals("4", text(rich, R.id.no));
        assertTrue(text(rich, R.id.isim).startsWith("Fatma Kaya, 2"));
        assertEquals("5", text(rich, R.id.altin));
        assertEquals("Elena Petrova 100", screen.h1Name.getText() + " " + screen.h1Gold.getText());
        assertEquals("Fatma Kaya 100", screen.h2Name.getText() + " " + screen.h2Gold.getText());
        assertEquals("Ayşe Yılmaz 25", screen.h3Name.getText() + " " + screen.h3Gold.getText());
        View popular = screen.populerList.getChildAt(0);
        assertEquals("4", text(popular, R.id.no));
        assertEquals("15", text(popular, R.id.altin));
        // Photos arrive after the text, so they get their own wait.
        waitFor(() -> loadedFromWeb(screen.t1Image) && loadedFromWeb(rich.findViewById(R.id.resim)));

        // The top sender on the podium is member 2 (125 gold), so its photo must open UyeDetay
        // with "uyeid" set to "2".
        screen.t1Image.performClick();
        Intent profile = nextStarted(screen);
        assertEquals(UyeDetay.class.getName(), profile.getComponent().getClassName());
        assertEquals("2", profile.getStringExtra("uyeid"));

        // The second tab swaps visibility between the two lists. The popular row held since the
        // first load is still the shown view.
        screen.h2Tab.performClick();
        assertEquals(View.VISIBLE, screen.populerList.getVisibility());
        assertEquals(View.GONE, screen.zenginList.getVisibility());
        waitFor(() -> loadedFromWeb(screen.h1Image) && loadedFromWeb(popular.findViewById(R.id.resim)));
        // The fourth most popular row belongs to member 2. Its message button opens Mesaj with
        // "misafirid" "2" and "kimlik" "1_2", the logged-in id and the other member's id joined by
        // an underscore.
        popular.findViewById(R.id.mesaj).performClick();
        Intent chat = nextStarted(screen);
        assertEquals(Mesaj.class.getName(), chat.getComponent().getClassName());
        assertEquals("2", chat.getStringExtra("misafirid"));
        assertEquals("1_2", chat.getStringExtra("kimlik"));
        assertTrue(chat.getStringExtra("isim").startsWith("Mehmet Demir, "));

        // The sender row is member 5. Liking it must show begeniAnim and store exactly one like
        // from 1 to 5.
        rich.findViewById(R.id.begeni).performClick();
        waitFor(() -> screen.begeniAnim.getVisibility() == View.VISIBLE);
        assertEquals(1, likes(1, 5));
    }

    @Test
    public void comingBackReloadsTheRankingsWithoutRepeats() {
        loggedInAs(1, "ayse@example.com");
        // A controller, rather than launch, lets the test drive pause, stop, restart and resume
        // itself.
        ActivityController<Siralama> controller = Robolectric.buildActivity(Siralama.class).setup();
        Siralama screen = controller.get();
        // Before the new gift nobody ranks below the sender podium, so that list is empty, while
        // the popular list already has its fourth entry.
        waitFor(() -> screen.populerList.getChildCount() == 1 && screen.t3Name.getText().length() > 0);
        assertEquals(0, screen.zenginList.getChildCount());
        // meanwhile Ayşe sends Elena 500 gold of gifts and goes first
        backend.rows("gift_sends").add(Map.of("gonderen", 1, "alici", 3, "altin", 500));
        // After the lifecycle round-trip the screen must load again. A reload that appended would
        // leave more than one row per list.
        controller.pause().stop().restart().resume();
        waitFor(() -> screen.t1Name.getText().toString().equals("Ayşe Yılmaz"));
        // Member 3's received total grows from 100 to 600 (100 + 500), keeping it first among
        // receivers.
        waitFor(() -> screen.zenginList.getChildCount() == 1 && screen.h1Gold.getText().toString().equals("600"));
        assertEquals("Elena Petrova", screen.h1Name.getText().toString());
        // The new sender order is 500, 125, 100, 10, so member 3, with 10, falls from the podium
        // into the single list row.
        assertEquals("Elena Petrova", text(screen.zenginList.getChildAt(0), R.id.isim).split(",")[0]);
        assertEquals(1, screen.populerList.getChildCount());
    }

    @Test
    public void aLikeTheBackendRefusesShowsNoHeart() throws InterruptedException {
        loggedInAs(1, "ayse@example.com");
        Siralama screen = launch(Siralama.class);
        waitFor(() -> screen.populerList.getChildCount() == 1);
        // fourth most popular is Mehmet, whom Ayşe already likes
        backend.member(1).put("son", 0L);
        screen.populerList.getChildAt(0).findViewById(R.id.begeni).performClick();
        // The button is disabled on tap, before any answer arrives.
        assertTrue(!screen.populerList.getChildAt(0).findViewById(R.id.begeni).isEnabled());
        waitFor(() -> !Long.valueOf(0L).equals(backend.member(1).get("son")));
        // the answer (durum 0) reaches the screen within moments; the heart must stay hidden
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
            assertEquals(View.GONE, screen.begeniAnim.getVisibility());
        }
        // The like from 1 to 2 that already existed is still the only one, so the refused like
        // added no row.
        assertEquals(1, likes(1, 2));
    }
}
