package app.callbacks;

import android.view.View;

import com.allador.app.Duzenle;

public final class DuzenleSaveHeightClickListener implements View.OnClickListener {
    public final Duzenle duzenle;

    public DuzenleSaveHeightClickListener(Duzenle duzenle) {
        this.duzenle = duzenle;
    }

    @Override
    public final void onClick(View v) {
        duzenle.maritalValue = duzenle.weightInput.getText().toString();
        duzenle.weightLabel.setText(duzenle.weightInput.getText().toString() + " cm");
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
