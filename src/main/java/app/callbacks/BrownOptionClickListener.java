/*
 * Handles a tap on the brown hair option in Duzenle. hairBrownButton gets yazi_rengi and the other
 * five hair buttons return to acik_siyah, so only one hair option stays highlighted. hairLabel and
 * hideAllSections follow.
 */
package app.callbacks;

import android.view.View;

import com.allador.app.Duzenle;
import com.allador.app.R;

public final class BrownOptionClickListener implements View.OnClickListener {
    public final Duzenle activity;

    @Override
    public final void onClick(View view) {
        this.activity.hairBlackButton.setTextColor(this.activity.getColor(R.color.acik_siyah));
        this.activity.hairBrownButton.setTextColor(this.activity.getColor(R.color.yazi_rengi));
        this.activity.hairBlondeButton.setTextColor(this.activity.getColor(R.color.acik_siyah));
        this.activity.hairRedButton.setTextColor(this.activity.getColor(R.color.acik_siyah));
        this.activity.hairWhiteButton.setTextColor(this.activity.getColor(R.color.acik_siyah));
        this.activity.hairChestnutButton.setTextColor(this.activity.getColor(R.color.acik_siyah));
        // Code "2" sits between "1" from the black listener and "3" from the yellow one; the label
        // text is set separately, from the kahverengi string.
        this.activity.hairColorValue = "2";
        this.activity.hairLabel.setText(this.activity.getString(R.string.kahverengi));
        this.activity.hideAllSections();
    }

    public BrownOptionClickListener(Duzenle activity) {
        this.activity = activity;
    }
}
