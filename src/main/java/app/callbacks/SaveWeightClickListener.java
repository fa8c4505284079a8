/*
 * Click handler that stores the typed weight in weightValue, shows it with a kg suffix, hides the
 * overlay and edit sections and calls hideAllSections.
 */
package app.callbacks;

import android.view.View;

import com.allador.app.Duzenle;

public final class SaveWeightClickListener implements View.OnClickListener {
    public final Duzenle duzenle;

    public SaveWeightClickListener(Duzenle duzenle) {
        this.duzenle = duzenle;
    }

    @Override
    public final void onClick(View v) {
        duzenle.weightValue = duzenle.kilo_txt.getText().toString();
        // The stored value has no unit but the label does; for example, input 70 gives weightValue
        // "70" and the label "70 kg".
        duzenle.kilo_text.setText(duzenle.kilo_txt.getText().toString() + " kg");
        duzenle.blackOverlay.setVisibility(View.GONE);
        duzenle.hairSection.setVisibility(View.GONE);
        duzenle.eyeSection.setVisibility(View.GONE);
        duzenle.bodySection.setVisibility(View.GONE);
        duzenle.maritalSection.setVisibility(View.GONE);
        duzenle.heightSection.setVisibility(View.GONE);
        duzenle.weightSection.setVisibility(View.GONE);
        duzenle.hideAllSections();
    }
}
