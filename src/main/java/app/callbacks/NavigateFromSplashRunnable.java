/*
 * Decides where the splash screen goes next. A stored giris value above 0 opens MainActivity and
 * finishes every activity in the task through finishAffinity. A value of 0 or a missing key opens
 * VideoGiris and finishes only the splash screen.
 */
package app.callbacks;

import android.content.Intent;

import com.allador.app.MainActivity;
import com.allador.app.Splash;
import com.allador.app.VideoGiris;
import androidx.core.app.ActivityCompat;

public final class NavigateFromSplashRunnable implements Runnable {
    public NavigateFromSplashRunnable(Splash splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public final void run() {
        if (splashScreen.prefs.getInt("giris", 0) > 0) {
            splashScreen.startActivity(new Intent(splashScreen, MainActivity.class));
            ActivityCompat.finishAffinity(splashScreen);
        } else {
            splashScreen.startActivity(new Intent(splashScreen, VideoGiris.class));
            splashScreen.finish();
        }
    }

    public final Splash splashScreen;
}
