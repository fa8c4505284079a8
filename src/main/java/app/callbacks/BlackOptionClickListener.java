/*
 * Handles a tap on the black hair option in Duzenle. hairBlackButton gets the yazi_rengi color and
 * the other five hair buttons go back to acik_siyah, so only one hair option is highlighted. The
 * listener then stores the choice and updates hairLabel before calling hideAllSections.
 */
package app.callbacks;

import android.view.View;

import com.allador.app.Duzenle;
import com.allador.app.R;

public final class BlackOptionClickListener implements View.OnClickListener {
    public final Duzenle activity;

    @Override
    public final void onClick(View view) {
        this.activity.hairBlackButton.setTextColor(this.activity.getColor(R.color.yazi_rengi));
        this.activity.hairBrownButton.setTextColor(this.activity.getColor(R.color.acik_siyah));
        this.activity.hairBlondeButton.setTextColor(this.activity.getColor(R.color.acik_siyah));
        this.activity.hairRedButton.setTextColor(this.activity.getColor(R.color.acik_siyah));
        this.activity.hairWhiteButton.setTextColor(this.activity.getColor(R.color.acik_siyah));
        this.activity.hairChestnutButton.setTextColor(this.activity.getColor(R.color.acik_siyah));
        // hairColorValue holds a code, not the label text; this listener writes "1", while the
        // brown and yellow listeners write "2" and "3".
        this.activity.hairColorValue = "1";
        this.activity.hairLabel.setText(this.activity.getString(R.string.siyah));
        this.activity.hideAllSections();
    }

    public BlackOptionClickListener(Duzenle activity) {
        this.activity = activity;
    }
}
