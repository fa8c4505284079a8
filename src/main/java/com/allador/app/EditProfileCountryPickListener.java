/*
 * Handles a tap on one row of the country list: it copies that country onto the owning activity
 * and hides the picker box.
 */
package com.allador.app;

import android.view.View;

public final class EditProfileCountryPickListener implements View.OnClickListener {
    public final Duzenle.CountryAdapter countryAdapter;
    public final Duzenle.CountryItem countryItem;

    public EditProfileCountryPickListener(Duzenle.CountryAdapter countryAdapter, int position, Duzenle.CountryItem countryItem) {

        this.countryAdapter = countryAdapter;
        this.countryItem = countryItem;
    }

    @Override
    public final void onClick(View view) {
        // The adapter is notified before the activity fields change; the tapped row's own data is
        // not altered.
        countryAdapter.notifyDataSetChanged();
        // The item's flag becomes the stored countryValue, its name is shown in ulke_text, and
        // countryBox is then hidden.
        countryAdapter.activity.countryValue = countryItem.flag;
        countryAdapter.activity.ulke_text.setText(countryItem.name);
        countryAdapter.activity.countryBox.setVisibility(View.GONE);

    }
}
