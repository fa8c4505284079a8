/*
 * Click handler on the Giris login screen that makes loadingRobot visible and then calls
 * startFacebookLogin. Nothing here hides the indicator again.
 */
package app.callbacks;

import android.view.View;

import com.allador.app.Giris;

public final class GirisFacebookClickListener implements View.OnClickListener {
    public final Giris loginScreen;

    @Override
    public final void onClick(View view) {
        loginScreen.loadingRobot.setVisibility(View.VISIBLE);
        loginScreen.startFacebookLogin();
    }

    public GirisFacebookClickListener(Giris loginScreen) {
        this.loginScreen = loginScreen;
    }
}
