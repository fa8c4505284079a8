/*
 * Handles a tap on the blue eye option in Duzenle. eyeBlueButton gets yazi_rengi and the other
 * four eye buttons get acik_siyah. eyeColorValue becomes "5", eyeLabel shows the mavi string, and
 * then hideAllSections runs.
 */
package app.callbacks;

import android.view.View;

import com.allador.app.Duzenle;
import com.allador.app.R;

public final class BlueOptionClickListener implements View.OnClickListener {
    public final Duzenle activity;

    @Override
    public final void onClick(View view) {
        this.activity.eyeBlackButton.setTextColor(this.activity.getColor(R.color.acik_siyah));
        this.activity.eyeBrownButton.setTextColor(this.activity.getColor(R.color.acik_siyah));
        this.activity.eyeHazelButton.setTextColor(this.activity.getColor(R.color.acik_siyah));
        this.activity.eyeGreenButton.setTextColor(this.activity.getColor(R.color.acik_siyah));
        this.activity.eyeBlueButton.setTextColor(this.activity.getColor(R.color.yazi_rengi));
        // Only the eye fields change here; the hair selection set by the hair listeners is left as
        // it was.
        this.activity.eyeColorValue = "5";
        this.activity.eyeLabel.setText(this.activity.getString(R.string.mavi));
        this.activity.hideAllSections();
    }

    public BlueOptionClickListener(Duzenle activity) {
        this.activity = activity;
    }
}
