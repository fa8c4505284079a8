/*
 * Click handler for the brown eye-colour option on the Duzenle screen: it highlights this option,
 * dims the other four, stores colour code "2", shows the brown label and closes the sections.
 */
package app.callbacks;

import android.view.View;

import com.allador.app.Duzenle;
import com.allador.app.R;

public final class SelectBrownOptionListener implements View.OnClickListener {
    public final Duzenle editActivity;

    @Override
    public final void onClick(final View view) {
        // Brown gets yazi_rengi and the other four acik_siyah, so only this option looks selected.
        this.editActivity.eyeBlackButton.setTextColor(this.editActivity.getColor(R.color.acik_siyah));
        this.editActivity.eyeBrownButton.setTextColor(this.editActivity.getColor(R.color.yazi_rengi));
        this.editActivity.eyeHazelButton.setTextColor(this.editActivity.getColor(R.color.acik_siyah));
        this.editActivity.eyeGreenButton.setTextColor(this.editActivity.getColor(R.color.acik_siyah));
        this.editActivity.eyeBlueButton.setTextColor(this.editActivity.getColor(R.color.acik_siyah));
        // Stored as a string code; the black option uses "1".
        this.editActivity.eyeColorValue = "2";
        this.editActivity.eyeLabel.setText(this.editActivity.getString(R.string.kahverengi));
        this.editActivity.hideAllSections();
    }

    public SelectBrownOptionListener(final Duzenle editActivity) {
        this.editActivity = editActivity;
    }
}
