/*
 * Opens the Eslesme screen's country panel by making countryBox visible;
 * HideMatchPanelClickListener reverses this.
 */
package app.callbacks;

import android.view.View;

import com.allador.app.Eslesme;

public final class ShowMatchPanelClickListener implements View.OnClickListener {
    public ShowMatchPanelClickListener(Eslesme matchScreen) {
        this.matchScreen = matchScreen;
    }

    @Override
    public final void onClick(View view) {
        matchScreen.countryBox.setVisibility(View.VISIBLE);
    }

    public final Eslesme matchScreen;
}
