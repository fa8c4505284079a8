/*
 * Robolectric tests of the notifications screen Bildirimler against the test backend.
 * Notifications are created through api calls, the screen is launched for a logged-in member, and
 * the list is read back through the durum texts of its rows. The tests cover the first load with
 * its times, tapping a row to open a profile, pull-to-refresh, paging on scroll, and the empty
 * box.
 */
package com.allador.app;

import static com.allador.app.MainJobsBase.api;
import static com.allador.app.MainJobsBase.drag;
import static com.allador.app.MainJobsBase.names;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import java.io.IOException;
import java.util.List;

public class NotificationsJobsTest extends AppTest {
    @Test
    public void myNotificationsWithTimeOpenTheMemberAndPullShowsNewOnes() throws IOException {
        // A message from member 2 to member 1, created just before launch, so it heads the list as
        // the newest entry.
        api("MesajGonder&gonderen=2&alici=1&mesaj=Selam");
        loggedInAs(1, "ayse@example.com");
        Bildirimler screen = launch(Bildirimler.class);
        waitFor(() -> screen.recyclerView.getChildCount() > 0);
        // Newest first: the fresh message, then the notifications already stored.
        assertEquals(List.of("Mehmet Demir sana mesaj gönderdi", "Mehmet Demir sana hediye gönderdi",
                "John Smith profilini ziyaret etti", "Mehmet Demir profilini ziyaret etti", "John Smith seni beğendi",
                "Mehmet Demir seni beğendi"), names(screen.recyclerView, R.id.durum));
        View first = screen.recyclerView.getChildAt(0);
        // The message was created moments ago, so its age shows as 0 minutes.
        assertEquals("0 min. ago", ((TextView) first.findViewById(R.id.tarih)).getText().toString());
        // the list loads in onCreate and again in onStart: the second answer may rebind the rows
        waitFor(() -> MainJobsBase.loadedFromWeb(screen.recyclerView.getChildAt(0).findViewById(R.id.resim)));

        // The third row is a visit, and tapping it opens the visitor's profile, member 4.
        screen.recyclerView.getChildAt(2).performClick();
        Intent profile = nextStarted(screen);
        assertEquals(UyeDetay.class.getName(), profile.getComponent().getClassName());
        assertEquals("4", profile.getStringExtra("uyeid"));

        // A new like from member 3, which the pull must bring to the top.
        api("BegeniAt&uyeId=3&toid=1");
        // Drags down from y 10 to y 400 at x 50 to start the refresh.
        drag(screen.swipeRefresh, 50, 10, 50, 400);
        assertEquals(View.VISIBLE, screen.closedPopup.getVisibility());
        // the list is emptied while it reloads
        waitFor(() -> names(screen.recyclerView, R.id.durum).indexOf("Elena Petrova seni beğendi") == 0);
        // Seven rows: the six from before plus the new like.
        assertEquals(7, screen.recyclerView.getChildCount());
        assertEquals(View.GONE, screen.closedPopup.getVisibility());
    }

    @Test
    public void scrollingToTheEndBringsTheNextOnesOnce() throws IOException {
        // Twenty messages fill the first page.
        for (int i = 0; i < 20; i++) {
            api("MesajGonder&gonderen=2&alici=1&mesaj=" + i);
        }
        loggedInAs(1, "ayse@example.com");
        Bildirimler screen = launch(Bildirimler.class);
        // Both first-page loads, from onCreate and onStart, are let through before the rows are
        // counted.
        bothFirstLoadsIn("BildirimGetir");
        waitFor(() -> screen.recyclerView.getChildCount() == 20);
        // Scrolling far past the end asks for the next page and shows the heart while it loads.
        screen.recyclerView.scrollBy(0, 10000);
        assertEquals(View.VISIBLE, screen.heartAnimation.getVisibility());
        // the next page brings John's visit; Mehmet, already listed, is not repeated
        waitFor(() -> screen.recyclerView.getChildCount() == 21);
        // Index 20 is the 21st row, the first one from the second page.
        assertEquals("John Smith profilini ziyaret etti", names(screen.recyclerView, R.id.durum).get(20));
        assertEquals(View.GONE, screen.heartAnimation.getVisibility());
        assertEquals(View.GONE, screen.closedPopup.getVisibility());
    }

    @Test
    public void noNotificationsShowTheEmptyBox() {
        // Member 4 has no notifications.
        loggedInAs(4, "john@example.com");
        Bildirimler screen = launch(Bildirimler.class);
        waitFor(() -> screen.emptyBox.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.recyclerView.getVisibility());
    }
}
