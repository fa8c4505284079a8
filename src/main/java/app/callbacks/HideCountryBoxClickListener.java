/*
 * Click handler that removes the country box of the Duzenle screen from the layout by setting it
 * to View.GONE.
 */
package app.callbacks;

import android.view.View;

import com.allador.app.Duzenle;

public final class HideCountryBoxClickListener implements View.OnClickListener {
    public final Duzenle duzenle;

    @Override
    public final void onClick(View view) {
        this.duzenle.countryBox.setVisibility(View.GONE);
    }

    public HideCountryBoxClickListener(Duzenle duzenle) {
        this.duzenle = duzenle;
    }
}
