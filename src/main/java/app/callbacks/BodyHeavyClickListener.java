/*
 * Handles a tap on bodyHeavyButton in Duzenle: the other four body buttons go back to acik_siyah,
 * this one turns yazi_rengi, bodyTypeValue becomes "5" and bodyLabel shows the kilolu string
 * before hideAllSections closes the panels.
 */
package app.callbacks;

import android.view.View;

import com.allador.app.Duzenle;
import com.allador.app.R;

public final class BodyHeavyClickListener implements View.OnClickListener {
    public final Duzenle editScreen;
    public BodyHeavyClickListener(Duzenle editScreen){ this.editScreen=editScreen; }
    @Override public final void onClick(View v){
        editScreen.bodySlimButton.setTextColor(editScreen.getColor(R.color.acik_siyah));
        editScreen.bodyNormalButton.setTextColor(editScreen.getColor(R.color.acik_siyah));
        editScreen.bodyAthleticButton.setTextColor(editScreen.getColor(R.color.acik_siyah));
        editScreen.bodyPearButton.setTextColor(editScreen.getColor(R.color.acik_siyah));
        editScreen.bodyHeavyButton.setTextColor(editScreen.getColor(R.color.yazi_rengi));
        // Stored as a string code, in the same form as the "3" that the marital handler writes.
        editScreen.bodyTypeValue="5";
        editScreen.bodyLabel.setText(editScreen.getString(R.string.kilolu));
        editScreen.hideAllSections();
    }
}
