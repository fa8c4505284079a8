/*
 * Selects the female option on the Duzenle edit screen. Its button gets yazi_rengi and the other
 * button gets acik_siyah. genderValue becomes "1", the label text is set to match, and
 * hideAllSections closes the open panels.
 */
package app.callbacks;

import android.view.View;

import com.allador.app.Duzenle;
import com.allador.app.R;

public final class GenderFemaleClickListener implements View.OnClickListener {
    public GenderFemaleClickListener(Duzenle editScreen) {
        this.editScreen = editScreen;
    }

    @Override
    public final void onClick(View v) {
        editScreen.cinsiyet_kadin_btn.setTextColor(
                editScreen.getColor(R.color.yazi_rengi)
        );
        editScreen.cinsiyet_erkek_btn.setTextColor(
                editScreen.getColor(R.color.acik_siyah)
        );

        editScreen.genderValue = "1";
        editScreen.cinsiyet_text.setText(editScreen.getString(R.string.kadin));

        editScreen.hideAllSections();
    }

    public final Duzenle editScreen;
}
