package app.callbacks;

import android.view.View;

import com.allador.app.Duzenle;

public final class EditHeightConfirmClick implements View.OnClickListener {
    public EditHeightConfirmClick(Duzenle duzenle) {
        editActivity = duzenle;
    }

    @Override
    public final void onClick(View view) {
        Duzenle duzenle = editActivity;
        // Text is stored as typed with no number check; an empty field gives an empty value and
        // the label " cm".
        duzenle.heightValue = duzenle.boy_txt.getText().toString();
        duzenle.boy_text.setText(duzenle.boy_txt.getText().toString() + " cm");
        // Closes the overlay and every section, then also calls hideAllSections().
        duzenle.blackOverlay.setVisibility(8);
        duzenle.hairSection.setVisibility(8);
        duzenle.eyeSection.setVisibility(8);
        duzenle.bodySection.setVisibility(8);
        duzenle.maritalSection.setVisibility(8);
        duzenle.heightSection.setVisibility(8);
        duzenle.weightSection.setVisibility(8);
        duzenle.hideAllSections();
    }
    public final Duzenle editActivity;
}
