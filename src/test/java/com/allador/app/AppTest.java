package com.allador.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.provider.Settings;

import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.Backend;

/** Shared set-up of the app's tests: the backend and chat stand-ins up and seeded, the app's preferences. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Backend backend;

    @Before
    public void startStandIns() {
        Backend.reset();
        backend = Backend.get();
        chat.ChatServer.start();
        // Android creates the manifest's providers at start; Robolectric leaves that to the test
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        // the device's id: a device's Settings.System hands android_id on from Settings.Secure; Robolectric's doesn't
        ContentResolver settings = RuntimeEnvironment.getApplication().getContentResolver();
        Settings.Secure.putString(settings, Settings.Secure.ANDROID_ID, "test-device");
        Settings.System.putString(settings, Settings.Secure.ANDROID_ID, "test-device");
    }

    /**
     * Each test is a new app process, which starts with a new Picasso. The one a test used would outlive it (it is
     * static), with the loads it had under way when Robolectric emptied the loopers' queues: those never end, and a
     * later test's load of the same picture at the same size would wait on them for ever. The new one is made here,
     * while this test's app is up, for a timer that an earlier screen left running may load a picture before the
     * next test's app is.
     */
    @After
    public void newPicasso() throws ReflectiveOperationException {
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        Picasso used = (Picasso) singleton.get(null);
        if (used != null) {
            singleton.set(null, null);
            used.shutdown();
            Picasso.setSingletonInstance(new Picasso.Builder(RuntimeEnvironment.getApplication()).build());
        }
    }

    protected static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.allador.app", Context.MODE_PRIVATE);
    }

    /** Stores what a logged-in member's app holds (as Giris does after UyeGiris). */
    protected static void loggedInAs(int id, String mail) {
        prefs().edit().putInt("uyeId", id).putString("mail", mail).putInt("giris", 1)
                .putString("dil", "tr").putInt("policy", 1).putInt("bildirim", 1).commit();
    }

    /** Runs the main looper (Volley delivers there) until the condition holds, for at most thirty seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 3000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not met in time");
        }
    }

    /** Waits until the backend answered both first loads of a list that loads in onCreate and again in onStart, and the app got them. */
    protected void bothFirstLoadsIn(String param) {
        waitFor(() -> backend.answered(param) == 2);
        MainJobsBase.settle();
    }

    /** The java.util.Timer threads alive: a Timer's thread ends once the timer is cancelled. */
    protected static long timerThreads() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.isAlive() && t.getName().startsWith("Timer-")).count();
    }

    protected static <T extends Activity> T launch(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** The next Activity the screen started, waiting for it. */
    protected static Intent nextStarted(Activity screen) {
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        return shadowOf(screen).getNextStartedActivity();
    }
}
