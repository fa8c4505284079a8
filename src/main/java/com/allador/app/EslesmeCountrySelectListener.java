package com.allador.app;

import android.view.View;

public final class EslesmeCountrySelectListener
implements View.OnClickListener {
    public final Eslesme.CountryAdapter holder;
    public final Eslesme.CountryItem country;

    public EslesmeCountrySelectListener(Eslesme.CountryAdapter countryAdapter, int n, Eslesme.CountryItem countryItem) {
        this.holder = countryAdapter;
        this.country = countryItem;
    }

    @Override
    public final void onClick(View view) {
        this.holder.c();
        // genderChoice receives the country code, not the name.
        this.holder.eslesme.genderChoice = this.country.code;
        // long country names are cut to six characters
        if (this.country.name.length() > 6) {
            // A 9-letter name shows its first 6 letters plus "...", 9 characters in all. A name of
            // exactly 6 letters is shown whole.
            this.holder.eslesme.countryText.setText(this.country.name.substring(0, 6) + "...");
        } else {
            this.holder.eslesme.countryText.setText(this.country.name);
        }
        // The picker closes after every choice.
        this.holder.eslesme.countryBox.setVisibility(8);
    }
}
