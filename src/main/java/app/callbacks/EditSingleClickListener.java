/*
 * Marital-status option handler on the Duzenle screen. It highlights medeni_bekar_btn, dims the
 * other two buttons, stores code "2" in maritalValue, shows the matching label and then calls
 * hideAllSections.
 */
package app.callbacks;

import android.view.View;

import com.allador.app.Duzenle;
import com.allador.app.R;

public final class EditSingleClickListener implements View.OnClickListener {
    public final Duzenle editScreen;
    public EditSingleClickListener(Duzenle editScreen){ this.editScreen=editScreen; }
    @Override public final void onClick(View v){
        editScreen.medeni_evli_btn.setTextColor(editScreen.getColor(R.color.acik_siyah));
        editScreen.medeni_bekar_btn.setTextColor(editScreen.getColor(R.color.yazi_rengi));
        editScreen.medeni_dul_btn.setTextColor(editScreen.getColor(R.color.acik_siyah));
        // EditMarriedClickListener stores "1" for its option, so each button writes its own code.
        editScreen.maritalValue="2";
        editScreen.medeni_text.setText(editScreen.getString(R.string.bekar));
        editScreen.hideAllSections();
    }
}
