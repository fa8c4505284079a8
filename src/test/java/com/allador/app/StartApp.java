/*
 * Runs the app under Robolectric as a walkthrough rather than a test: it starts the backend and
 * chat servers, launches Splash and follows the chain of started Activities, printing each one's
 * simple name. The walk stops after ten screens. It also stops when a screen starts nothing within
 * its waiting time, when the started Intent has no component, or when the component's class cannot
 * be loaded.
 */
package com.allador.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The app's start (not a test): the stand-ins up, Splash launched, each started Activity followed and printed. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        backend.Backend.start();
        chat.ChatServer.start();
        // Android creates the manifest's providers at start; Robolectric leaves that to the test
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        Activity screen = Robolectric.buildActivity(Splash.class).setup().get();
        for (int step = 0; screen != null && step < 10; step++) {
            System.out.println("screen: " + screen.getClass().getSimpleName());
            Intent next = null;
            // Up to 50 rounds of 100 ms main-looper idling give each screen about five seconds of
            // looper time to start its successor.
            for (int i = 0; i < 50 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                next = shadowOf(screen).getNextStartedActivity();
            }
            // An Intent without a component names no class to build, so the walk ends there.
            if (next == null || next.getComponent() == null) {
                break;
            }
            try {
                Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                screen = Robolectric.buildActivity(cls, next).setup().get();
            } catch (ClassNotFoundException e) {
                System.out.println("not an app screen: " + next.getComponent().getClassName());
                break;
            }
        }
    }
}
