/*
 * Click handler that commits the name typed on the Duzenle edit screen: it saves the field's text
 * as the stored name, shows it on the name label, then hides the dark overlay and every editing
 * section so the screen returns to its summary view.
 */
package app.callbacks;

import android.view.View;

import com.allador.app.Duzenle;

public final class ApplyTextFieldListener implements View.OnClickListener {
    public final Duzenle editActivity;

    @Override
    public final void onClick(final View view) {
        // The field is read twice, once for the stored value and once for the label, so both get
        // the same text from this click.
        this.editActivity.nameValue = this.editActivity.isim_txt.getText().toString();
        this.editActivity.isim_text.setText(this.editActivity.isim_txt.getText().toString());
        this.editActivity.blackOverlay.setVisibility(View.GONE);
        this.editActivity.hairSection.setVisibility(View.GONE);
        this.editActivity.eyeSection.setVisibility(View.GONE);
        this.editActivity.bodySection.setVisibility(View.GONE);
        this.editActivity.maritalSection.setVisibility(View.GONE);
        this.editActivity.heightSection.setVisibility(View.GONE);
        this.editActivity.weightSection.setVisibility(View.GONE);
        this.editActivity.birthDateSection.setVisibility(View.GONE);
        this.editActivity.nameSection.setVisibility(View.GONE);
        // Runs after the explicit GONE calls, so every section ends up hidden even if
        // hideAllSections covers more views than those listed above.
        this.editActivity.hideAllSections();
    }

    public ApplyTextFieldListener(final Duzenle editActivity) {
        this.editActivity = editActivity;
    }
}
