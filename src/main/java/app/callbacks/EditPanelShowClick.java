package app.callbacks;

import android.view.View;

import com.allador.app.Duzenle;

public final class EditPanelShowClick implements View.OnClickListener {
    public EditPanelShowClick(Duzenle duzenle) {
        editActivity = duzenle;
    }

    @Override
    public final void onClick(View view) {
        Duzenle duzenle = editActivity;
        // Shows the overlay and only the weight section; every other section is hidden so one
        // panel is open.
        duzenle.blackOverlay.setVisibility(0);
        duzenle.hairSection.setVisibility(8);
        duzenle.eyeSection.setVisibility(8);
        duzenle.bodySection.setVisibility(8);
        duzenle.maritalSection.setVisibility(8);
        duzenle.heightSection.setVisibility(8);
        duzenle.weightSection.setVisibility(0);
    }
    public final Duzenle editActivity;
}
