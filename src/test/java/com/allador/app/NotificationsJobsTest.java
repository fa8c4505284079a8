package com.allador.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class NotificationsJobsTest extends AppTest {
    /** What another member's app sends to the backend. */
    static void api(String query) throws IOException {
        try (InputStream in = new URL("http://backend.example/api.php?" + query).openStream()) {
            in.readAllBytes();
        }
    }

    /** A finger pulling the list down from its top. */
    static void pull(View layout) {
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 50, 200, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_MOVE, 50, 400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 150, MotionEvent.ACTION_UP, 50, 400, 0));
    }

    static List<String> texts(android.view.ViewGroup list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
        }
        return out;
    }

    @Test
    public void myNotificationsWithTimeOpenTheMemberAndPullShowsNewOnes() throws IOException {
        api("param=MesajGonder&gonderen=2&alici=1&mesaj=Selam");
        loggedInAs(1, "ayse@example.com");
        Bildirimler screen = launch(Bildirimler.class);
        waitFor(() -> screen.recyclerView.getChildCount() > 0);
        assertEquals(List.of("Mehmet Demir sana mesaj gönderdi", "Mehmet Demir sana hediye gönderdi",
                "John Smith profilini ziyaret etti", "Mehmet Demir profilini ziyaret etti", "John Smith seni beğendi",
                "Mehmet Demir seni beğendi"), texts(screen.recyclerView, R.id.durum));
        View first = screen.recyclerView.getChildAt(0);
        assertEquals("0 min. ago", ((TextView) first.findViewById(R.id.tarih)).getText().toString());
        waitFor(() -> RankingsJobsTest.loaded(first.findViewById(R.id.resim)));

        screen.recyclerView.getChildAt(2).performClick();
        Intent profile = nextStarted(screen);
        assertEquals(UyeDetay.class.getName(), profile.getComponent().getClassName());
        assertEquals("4", profile.getStringExtra("uyeid"));

        api("param=BegeniAt&uyeId=3&toid=1");
        pull(screen.swipeRefresh);
        assertEquals(View.VISIBLE, screen.closedPopup.getVisibility());
        waitFor(() -> texts(screen.recyclerView, R.id.durum).get(0).equals("Elena Petrova seni beğendi"));
        assertEquals(7, screen.recyclerView.getChildCount());
        assertEquals(View.GONE, screen.closedPopup.getVisibility());
    }

    @Test
    public void scrollingToTheEndBringsTheNextOnesOnce() throws IOException {
        for (int i = 0; i < 20; i++) {
            api("param=MesajGonder&gonderen=2&alici=1&mesaj=" + i);
        }
        loggedInAs(1, "ayse@example.com");
        Bildirimler screen = launch(Bildirimler.class);
        waitFor(() -> screen.recyclerView.getChildCount() == 20);
        screen.recyclerView.scrollBy(0, 10000);
        assertEquals(View.VISIBLE, screen.heartAnimation.getVisibility());
        // the next page brings John's visit; Mehmet, already listed, is not repeated
        waitFor(() -> screen.recyclerView.getChildCount() == 21);
        assertEquals("John Smith profilini ziyaret etti", texts(screen.recyclerView, R.id.durum).get(20));
        assertEquals(View.GONE, screen.heartAnimation.getVisibility());
        assertEquals(View.GONE, screen.closedPopup.getVisibility());
    }

    @Test
    public void noNotificationsShowTheEmptyBox() {
        loggedInAs(4, "john@example.com");
        Bildirimler screen = launch(Bildirimler.class);
        waitFor(() -> screen.emptyBox.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.recyclerView.getVisibility());
    }
}
