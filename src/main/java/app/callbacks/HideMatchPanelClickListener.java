/*
 * Closes the country panel on the Eslesme screen by setting its countryBox to GONE, so it no
 * longer takes up layout space.
 */
package app.callbacks;

import android.view.View;

import com.allador.app.Eslesme;

public final class HideMatchPanelClickListener implements View.OnClickListener {
    public HideMatchPanelClickListener(Eslesme matchScreen) {
        this.matchScreen = matchScreen;
    }

    @Override
    public final void onClick(View view) {
        matchScreen.countryBox.setVisibility(View.GONE);
    }

    public final Eslesme matchScreen;
}
