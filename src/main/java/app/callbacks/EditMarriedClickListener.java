package app.callbacks;

import android.view.View;

import com.allador.app.Duzenle;
import com.allador.app.R;

public final class EditMarriedClickListener implements View.OnClickListener {
    public final Duzenle editScreen;
    public EditMarriedClickListener(Duzenle editScreen){ this.editScreen=editScreen; }
    /**
     * Selects married. Only maritalMarriedButton gets yazi_rengi and the others get acik_siyah.
     * Then the label updates and all sections close.
     */
    @Override public final void onClick(View v){
        editScreen.maritalMarriedButton.setTextColor(editScreen.getColor(R.color.yazi_rengi));
        editScreen.maritalSingleButton.setTextColor(editScreen.getColor(R.color.acik_siyah));
        editScreen.maritalWidowedButton.setTextColor(editScreen.getColor(R.color.acik_siyah));
        editScreen.weightValue="1";
        editScreen.maritalLabel.setText(editScreen.getString(R.string.evli));
        editScreen.hideAllSections();
    }
}
