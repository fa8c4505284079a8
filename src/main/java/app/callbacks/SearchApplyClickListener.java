package app.callbacks;

import android.view.View;

import com.allador.app.Duzenle;

public final class SearchApplyClickListener implements View.OnClickListener {
    public final Duzenle activity;

    @Override
    public final void onClick(View view) {
        // Reads the input twice, so bioValue and bioLabel always hold the same text.
        this.activity.bioValue = this.activity.bio_txt.getText().toString();
        this.activity.bio_text.setText(this.activity.bio_txt.getText().toString());
        // 8 is View.GONE, so the overlay and every section leave the layout before hideAllSections
        // runs.
        this.activity.blackOverlay.setVisibility(8);
        this.activity.hairSection.setVisibility(8);
        this.activity.eyeSection.setVisibility(8);
        this.activity.bodySection.setVisibility(8);
        this.activity.maritalSection.setVisibility(8);
        this.activity.heightSection.setVisibility(8);
        this.activity.weightSection.setVisibility(8);
        this.activity.birthDateSection.setVisibility(8);
        this.activity.nameSection.setVisibility(8);
        this.activity.bioSection.setVisibility(8);
        this.activity.hideAllSections();
    }

    public SearchApplyClickListener(Duzenle activity) {
        this.activity = activity;
    }
}
