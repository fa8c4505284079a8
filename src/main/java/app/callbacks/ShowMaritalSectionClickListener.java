/*
 * Opens the marital-status picker on the Duzenle edit screen. blackOverlay and maritalSection are
 * shown, and the hair, eye, body, height and weight sections are set to GONE. The birth-date, name
 * and gender sections are not touched.
 */
package app.callbacks;

import android.view.View;

import com.allador.app.Duzenle;

public final class ShowMaritalSectionClickListener implements View.OnClickListener {
    public final Duzenle editActivity;

    public ShowMaritalSectionClickListener(Duzenle editActivity) {
        this.editActivity = editActivity;
    }

    @Override
    public final void onClick(View v) {
        editActivity.blackOverlay.setVisibility(View.VISIBLE);
        editActivity.hairSection.setVisibility(View.GONE);
        editActivity.eyeSection.setVisibility(View.GONE);
        editActivity.bodySection.setVisibility(View.GONE);
        editActivity.maritalSection.setVisibility(View.VISIBLE);
        editActivity.heightSection.setVisibility(View.GONE);
        editActivity.weightSection.setVisibility(View.GONE);
    }
}
