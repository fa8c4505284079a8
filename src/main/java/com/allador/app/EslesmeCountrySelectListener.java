/*
 * Applies a tapped country to the match screen by storing its code, showing its name and closing
 * the picker box.
 */
package com.allador.app;

import android.view.View;

public final class EslesmeCountrySelectListener
implements View.OnClickListener {
    public final Eslesme.EslesmeCountryAdapter holder;
    public final Eslesme.EslesmeCountryItem country;

    public EslesmeCountrySelectListener(Eslesme.EslesmeCountryAdapter countryAdapter, int n, Eslesme.EslesmeCountryItem countryItem) {
        this.holder = countryAdapter;
        this.country = countryItem;
    }

    @Override
    public final void onClick(View view) {
        this.holder.notifyDataSetChanged();
        // countryCode receives the country code, not the name.
        this.holder.eslesme.countryCode = this.country.ulkeKodu;
        // long country names are cut to six characters
        if (this.country.ulkeAdi.length() > 6) {
            // A nine-letter name such as "Argentina" is shown as "Argent..."; a name of six
            // letters or fewer is shown whole.
            this.holder.eslesme.countryText.setText(this.country.ulkeAdi.substring(0, 6) + "...");
        } else {
            this.holder.eslesme.countryText.setText(this.country.ulkeAdi);
        }
        // Hiding the box closes the picker once a country is chosen.
        this.holder.eslesme.countryBox.setVisibility(View.GONE);
    }
}
