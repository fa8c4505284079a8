/*
 * Click handler for the black eye-colour option on the Duzenle screen: it highlights this option,
 * dims the other four, stores colour code "1", shows the black label and closes the sections.
 */
package app.callbacks;

import android.view.View;

import com.allador.app.Duzenle;
import com.allador.app.R;

public final class SelectBlackOptionListener implements View.OnClickListener {
    public final Duzenle editActivity;

    @Override
    public final void onClick(final View view) {
        // Only the chosen button gets yazi_rengi; the rest are set to acik_siyah, so exactly one
        // option looks selected.
        this.editActivity.eyeBlackButton.setTextColor(this.editActivity.getColor(R.color.yazi_rengi));
        this.editActivity.eyeBrownButton.setTextColor(this.editActivity.getColor(R.color.acik_siyah));
        this.editActivity.eyeHazelButton.setTextColor(this.editActivity.getColor(R.color.acik_siyah));
        this.editActivity.eyeGreenButton.setTextColor(this.editActivity.getColor(R.color.acik_siyah));
        this.editActivity.eyeBlueButton.setTextColor(this.editActivity.getColor(R.color.acik_siyah));
        // Stored as a string code; the brown option uses "2".
        this.editActivity.eyeColorValue = "1";
        this.editActivity.eyeLabel.setText(this.editActivity.getString(R.string.siyah));
        this.editActivity.hideAllSections();
    }

    public SelectBlackOptionListener(final Duzenle editActivity) {
        this.editActivity = editActivity;
    }
}
