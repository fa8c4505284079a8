/*
 * Saves the bio typed in Duzenle: bio_txt's text goes both to bioValue and to the bio_text label.
 * The black overlay and every editor section are then hidden before hideAllSections runs.
 */
package app.callbacks;

import android.view.View;

import com.allador.app.Duzenle;

public final class SaveBioClickListener implements View.OnClickListener {
    public final Duzenle activity;

    @Override
    public final void onClick(View view) {
        // bio_txt is read once for each target on the same tap, so both get the same text.
        this.activity.bioValue = this.activity.bio_txt.getText().toString();
        this.activity.bio_text.setText(this.activity.bio_txt.getText().toString());
        // With View.GONE the overlay and every section leave the layout before hideAllSections
        // runs.
        this.activity.blackOverlay.setVisibility(View.GONE);
        this.activity.hairSection.setVisibility(View.GONE);
        this.activity.eyeSection.setVisibility(View.GONE);
        this.activity.bodySection.setVisibility(View.GONE);
        this.activity.maritalSection.setVisibility(View.GONE);
        this.activity.heightSection.setVisibility(View.GONE);
        this.activity.weightSection.setVisibility(View.GONE);
        // Unlike the Show*SectionClickListener handlers, this also hides the birth date, name and
        // bio sections.
        this.activity.birthDateSection.setVisibility(View.GONE);
        this.activity.nameSection.setVisibility(View.GONE);
        this.activity.bioSection.setVisibility(View.GONE);
        this.activity.hideAllSections();
    }

    public SaveBioClickListener(Duzenle activity) {
        this.activity = activity;
    }
}
