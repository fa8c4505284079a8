/*
 * Checks Splash routing: on a fresh install it stores uyeId 0 and policy 0, read with -1 defaults
 * so missing keys fail, and starts VideoGiris. A logged-in member goes to MainActivity.
 */
package com.allador.app;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SplashTest extends AppTest {
    @Test
    public void freshInstallStoresDefaultsAndOpensWelcome() {
        Splash splash = launch(Splash.class);
        assertEquals(0, prefs().getInt("uyeId", -1));
        assertEquals(0, prefs().getInt("policy", -1));
        assertEquals(VideoGiris.class.getName(), nextStarted(splash).getComponent().getClassName());
    }

    @Test
    public void loggedInMemberGoesToMainScreen() {
        loggedInAs(1, "ayse@example.com");
        Splash splash = launch(Splash.class);
        assertEquals(MainActivity.class.getName(), nextStarted(splash).getComponent().getClassName());
    }
}
