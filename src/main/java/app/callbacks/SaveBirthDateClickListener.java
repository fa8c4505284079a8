/*
 * Click handler that copies the typed birth date into the displayed date text, hides the overlay
 * and the edit sections, then calls hideAllSections.
 */
package app.callbacks;

import android.view.View;

import com.allador.app.Duzenle;

public final class SaveBirthDateClickListener implements View.OnClickListener {
    public final Duzenle editActivity;

    @Override
    public final void onClick(final View view) {
        // Only the label changes here and no value field is set, unlike the weight save, which
        // also stores weightValue.
        this.editActivity.dtarih_text.setText(this.editActivity.tarih_txt.getText().toString());
        this.editActivity.blackOverlay.setVisibility(View.GONE);
        this.editActivity.hairSection.setVisibility(View.GONE);
        this.editActivity.eyeSection.setVisibility(View.GONE);
        this.editActivity.bodySection.setVisibility(View.GONE);
        this.editActivity.maritalSection.setVisibility(View.GONE);
        this.editActivity.heightSection.setVisibility(View.GONE);
        this.editActivity.weightSection.setVisibility(View.GONE);
        this.editActivity.birthDateSection.setVisibility(View.GONE);
        this.editActivity.hideAllSections();
    }

    public SaveBirthDateClickListener(final Duzenle editActivity) {
        this.editActivity = editActivity;
    }
}
