/*
 * Opens the gender picker on the Duzenle edit screen. blackOverlay and genderSection become
 * visible, and all eight other sections, from hair through name, are set to GONE, so the gender
 * picker is the one panel open over the overlay.
 */
package app.callbacks;

import android.view.View;

import com.allador.app.Duzenle;

public final class ShowGenderSectionClickListener implements View.OnClickListener {
    public final Duzenle duzenle;

    public ShowGenderSectionClickListener(Duzenle duzenle) {
        this.duzenle = duzenle;
    }

    @Override
    public final void onClick(View v) {
        duzenle.blackOverlay.setVisibility(View.VISIBLE);
        duzenle.hairSection.setVisibility(View.GONE);
        duzenle.eyeSection.setVisibility(View.GONE);
        duzenle.bodySection.setVisibility(View.GONE);
        duzenle.maritalSection.setVisibility(View.GONE);
        duzenle.heightSection.setVisibility(View.GONE);
        duzenle.weightSection.setVisibility(View.GONE);
        duzenle.birthDateSection.setVisibility(View.GONE);
        duzenle.nameSection.setVisibility(View.GONE);
        duzenle.genderSection.setVisibility(View.VISIBLE);
    }
}
