/*
 * Confirms the height picker on the edit screen. The typed height is saved and shown with a unit,
 * then the dark overlay and every picker section are hidden.
 */
package app.callbacks;

import android.view.View;

import com.allador.app.Duzenle;

public final class EditHeightConfirmClick implements View.OnClickListener {
    public EditHeightConfirmClick(Duzenle duzenle) {
        editActivity = duzenle;
    }

    @Override
    public final void onClick(View view) {
        // The stored value keeps the raw text while the label gets the suffix, so typing 175
        // stores "175" and shows "175 cm".
        editActivity.heightValue = editActivity.boy_txt.getText().toString();
        editActivity.boy_text.setText(editActivity.boy_txt.getText().toString() + " cm");
        editActivity.blackOverlay.setVisibility(View.GONE);
        editActivity.hairSection.setVisibility(View.GONE);
        editActivity.eyeSection.setVisibility(View.GONE);
        editActivity.bodySection.setVisibility(View.GONE);
        editActivity.maritalSection.setVisibility(View.GONE);
        editActivity.heightSection.setVisibility(View.GONE);
        editActivity.weightSection.setVisibility(View.GONE);
        editActivity.hideAllSections();
    }
    public final Duzenle editActivity;
}
