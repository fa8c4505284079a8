/*
 * Handles a tap on the yellow hair option in Duzenle, which maps to hairBlondeButton. That button
 * gets yazi_rengi and the other five hair buttons go back to acik_siyah. hairColorValue, hairLabel
 * and hideAllSections follow.
 */
package app.callbacks;

import android.view.View;

import com.allador.app.Duzenle;
import com.allador.app.R;

public final class YellowOptionClickListener implements View.OnClickListener {
    public final Duzenle activity;

    @Override
    public final void onClick(View view) {
        this.activity.hairBlackButton.setTextColor(this.activity.getColor(R.color.acik_siyah));
        this.activity.hairBrownButton.setTextColor(this.activity.getColor(R.color.acik_siyah));
        this.activity.hairBlondeButton.setTextColor(this.activity.getColor(R.color.yazi_rengi));
        this.activity.hairRedButton.setTextColor(this.activity.getColor(R.color.acik_siyah));
        this.activity.hairWhiteButton.setTextColor(this.activity.getColor(R.color.acik_siyah));
        this.activity.hairChestnutButton.setTextColor(this.activity.getColor(R.color.acik_siyah));
        // Code "3" follows "1" and "2" from the black and brown listeners; hairLabel shows the
        // sari string.
        this.activity.hairColorValue = "3";
        this.activity.hairLabel.setText(this.activity.getString(R.string.sari));
        this.activity.hideAllSections();
    }

    public YellowOptionClickListener(Duzenle activity) {
        this.activity = activity;
    }
}
