/*
 * Handles a tap on the hazel eye colour option of the Duzenle edit screen. It highlights that
 * button with yazi_rengi and sets the other four to acik_siyah. It then stores code "3" in
 * eyeColorValue, shows the matching label and closes every open section through hideAllSections.
 */
package app.callbacks;

import android.view.View;

import com.allador.app.Duzenle;
import com.allador.app.R;

public final class EyeColorHazelClickListener implements View.OnClickListener {
    public EyeColorHazelClickListener(Duzenle editScreen) {
        this.editScreen = editScreen;
    }

    @Override
    public final void onClick(View v) {
        editScreen.eyeBlackButton.setTextColor(editScreen.getColor(R.color.acik_siyah));
        editScreen.eyeBrownButton.setTextColor(editScreen.getColor(R.color.acik_siyah));
        editScreen.eyeHazelButton.setTextColor(editScreen.getColor(R.color.yazi_rengi));
        editScreen.eyeGreenButton.setTextColor(editScreen.getColor(R.color.acik_siyah));
        editScreen.eyeBlueButton.setTextColor(editScreen.getColor(R.color.acik_siyah));

        editScreen.eyeColorValue = "3";
        editScreen.eyeLabel.setText(editScreen.getString(R.string.ela));

        editScreen.hideAllSections();
    }

    public final Duzenle editScreen;
}
