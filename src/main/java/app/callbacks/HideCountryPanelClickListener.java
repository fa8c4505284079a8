/*
 * Hides the country panel of a MemberListFragment by setting countryBox to GONE, which also
 * removes it from the layout.
 */
package app.callbacks;

import android.view.View;

public final class HideCountryPanelClickListener implements View.OnClickListener {
    public HideCountryPanelClickListener(MemberListFragment filterScreen) {
        this.filterScreen = filterScreen;
    }

    @Override
    public final void onClick(View view) {
        filterScreen.countryBox.setVisibility(View.GONE);
    }

    public final MemberListFragment filterScreen;
}
