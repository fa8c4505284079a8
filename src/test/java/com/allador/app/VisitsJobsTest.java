/*
 * Robolectric tests of Ziyaretler, the list of members who visited the signed-in member's profile.
 * When one member opens a profile, a visits row is added. The list then shows visitors newest
 * first and opens a visitor's profile from the photo. It reloads on a pull, loads more at its end,
 * stops its spinner when the backend is down and shows an empty box when there are no visitors.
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import backend.Backend;

public class VisitsJobsTest extends AppTest {
    @Test
    public void visitorsOfMyProfileOpenTheirProfileAndPullShowsNewOnes() throws IOException {
        // Elena opens Ayşe's profile on her phone
        loggedInAs(3, "elena@example.com");
        UyeDetay detail = launch(UyeDetay.class, new Intent().putExtra("uyeid", "1"));
        // Waits for the visit row from member 3 to member 1 before switching to member 1.
        waitFor(() -> backend.rows("visits").stream().anyMatch(v -> v.get("gonderen").equals(3) && v.get("alici").equals(1)));
        detail.finish();

        loggedInAs(1, "ayse@example.com");
        Ziyaretler screen = launch(Ziyaretler.class);
        waitFor(() -> screen.recyclerView.getChildCount() > 0);
        // The visit just made puts member 3 first.
        assertEquals(List.of("Elena Petrova", "John Smith", "Mehmet Demir"), names(screen.recyclerView, R.id.isim));
        View first = screen.recyclerView.getChildAt(0);
        assertEquals(screen.getString(R.string.profilinizi_ziyaret_etti), ((TextView) first.findViewById(R.id.durum)).getText().toString());
        // The visit is only moments old, so its age reads 0 minutes.
        assertEquals("0 min. ago", ((TextView) first.findViewById(R.id.tarih)).getText().toString());
        // the list loads in onCreate and again in onStart: the second answer may rebind the rows
        waitFor(() -> MainJobsBase.loadedFromWeb(screen.recyclerView.getChildAt(0).findViewById(R.id.resim)));

        screen.recyclerView.getChildAt(0).findViewById(R.id.resim).performClick();
        Intent profile = nextStarted(screen);
        assertEquals(UyeDetay.class.getName(), profile.getComponent().getClassName());
        // The extra is the visitor's id, not the signed-in member's.
        assertEquals("3", profile.getStringExtra("uyeid"));

        // A direct UyeDetay call as member 2 on member 1's profile. After the reload, member 2 is
        // expected first.
        api("UyeDetay&uye_id=1&mail=mehmet@example.com&z=1");
        // Dragging down from y 10 to 400 triggers the pull to refresh.
        drag(screen.refreshLayout, 50, 10, 50, 400);
        assertEquals(View.VISIBLE, screen.closedBox.getVisibility());
        // the reload empties the list with its data until the answer comes
        waitFor(() -> screen.closedBox.getVisibility() == View.GONE);
        assertEquals(0, screen.recyclerView.getChildCount());
        waitFor(() -> names(screen.recyclerView, R.id.isim).equals(List.of("Mehmet Demir", "Elena Petrova", "John Smith")));
        assertEquals(View.GONE, screen.closedBox.getVisibility());
    }

    @Test
    public void scrollingToTheEndBringsTheEarlierVisitors() {
        // twenty newer visits of members not in the list yet
        for (int id = 100; id < 120; id++) {
            Map<String, Object> visit = new HashMap<>(Map.of("gonderen", id, "alici", 1, "tarih", "2025-01-01 10:00:00", "durum", 1));
            backend.rows("visits").add(visit);
        }
        loggedInAs(1, "ayse@example.com");
        Ziyaretler screen = launch(Ziyaretler.class);
        bothFirstLoadsIn("ZiyaretGetir");
        waitFor(() -> screen.recyclerView.getChildCount() == 20);
        // Scrolling 10000 pixels reaches the end, which shows the heart animation while the next
        // page loads.
        screen.recyclerView.scrollBy(0, 10000);
        assertEquals(View.VISIBLE, screen.heartAnimation.getVisibility());
        waitFor(() -> screen.recyclerView.getChildCount() == 22);
        assertEquals(List.of("John Smith", "Mehmet Demir"), names(screen.recyclerView, R.id.isim).subList(20, 22));
        assertEquals(View.GONE, screen.heartAnimation.getVisibility());
    }

    @Test
    public void failedLoadStopsTheSpinner() {
        // With the backend stopped the load fails, and the spinner must still end.
        Backend.stop();
        loggedInAs(1, "ayse@example.com");
        Ziyaretler screen = launch(Ziyaretler.class);
        waitFor(() -> !screen.refreshLayout.isRefreshing());
    }

    @Test
    public void noVisitorsShowTheEmptyBox() {
        // Member 4 has no visitors, so the empty box replaces the list.
        loggedInAs(4, "john@example.com");
        Ziyaretler screen = launch(Ziyaretler.class);
        waitFor(() -> screen.emptyBox.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.recyclerView.getVisibility());
    }
}
