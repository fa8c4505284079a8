package com.allador.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.List;

/** Helpers of the main screen's job tests: the main screen as a member, its pages, rows, touches. */
abstract class MainJobsBase extends AppTest {
    @Before
    public void mainScreenSetUp() {
        MainActivity.exitArmed = 0;
    }

    static MainActivity mainAs(int id, String mail) {
        loggedInAs(id, mail);
        MainActivity main = launch(MainActivity.class);
        waitFor(() -> main.bcount.getText().length() > 0);
        return main;
    }

    /** The root view of pager page i (0 members, 1 likes, 2 messages, 3 profile). */
    static View page(MainActivity main, int i) {
        return main.viewPager.getChildAt(i);
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The name (R.id.isim, or the given text view) of each row. */
    static List<String> names(ViewGroup list, int... id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.add(text(list.getChildAt(i), id.length > 0 ? id[0] : R.id.isim));
        return out;
    }

    static int shownRes(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    static boolean loadedFromWeb(ImageView v) {
        return v.getDrawable() != null && v.getDrawable().getClass().getSimpleName().equals("PicassoDrawable");
    }

    static String age(String birthday) {
        return String.valueOf(Period.between(LocalDate.parse(birthday), LocalDate.now()).getYears());
    }

    /** Runs the main looper a little longer, for answers that may still come. */
    static void settle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            SystemClock.sleep(10);
        }
    }

    /** A finger drag on the view from (x, y1) to (x, y2). */
    static void drag(View v, float x1, float y1, float x2, float y2) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x1, y1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, (y1 + y2) / 2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x2, y2, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x2, y2, 0));
    }

    /** What another member's app sends to the backend (a like, a message ...). */
    static String api(String query) {
        try (InputStream in = new URL("http://backend.example/api.php?param=" + query).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
