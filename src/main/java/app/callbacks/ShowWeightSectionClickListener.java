/*
 * Opens the weight section of Duzenle: shows the black overlay and makes weightSection the only
 * visible one of the six choice sections.
 */
package app.callbacks;

import android.view.View;

import com.allador.app.Duzenle;

public final class ShowWeightSectionClickListener implements View.OnClickListener {
    public ShowWeightSectionClickListener(Duzenle duzenle) {
        editActivity = duzenle;
    }

    @Override
    public final void onClick(View view) {
        // Follows the same pattern as the body and height handlers; the birth date, name and bio
        // sections are left untouched.
        editActivity.blackOverlay.setVisibility(View.VISIBLE);
        editActivity.hairSection.setVisibility(View.GONE);
        editActivity.eyeSection.setVisibility(View.GONE);
        editActivity.bodySection.setVisibility(View.GONE);
        editActivity.maritalSection.setVisibility(View.GONE);
        editActivity.heightSection.setVisibility(View.GONE);
        editActivity.weightSection.setVisibility(View.VISIBLE);
    }
    public final Duzenle editActivity;
}
