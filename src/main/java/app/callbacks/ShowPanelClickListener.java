package app.callbacks;

import android.view.View;

import com.allador.app.Giris;

public final class ShowPanelClickListener implements View.OnClickListener {
    public final Giris loginScreen;

    @Override
    public final void onClick(View view) {
        loginScreen.loadingRobot.setVisibility(View.VISIBLE);
        loginScreen.startFacebookLogin();
    }

    public ShowPanelClickListener(Giris loginScreen) {
        this.loginScreen = loginScreen;
    }
}
