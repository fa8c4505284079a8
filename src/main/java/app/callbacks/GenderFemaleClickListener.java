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
        editScreen.genderFemaleButton.setTextColor(
                editScreen.getColor(R.color.yazi_rengi)
        );
        editScreen.genderMaleButton.setTextColor(
                editScreen.getColor(R.color.acik_siyah)
        );

        editScreen.nameValue = "1";
        editScreen.genderLabel.setText(editScreen.getString(R.string.kadin));

        editScreen.hideAllSections();
    }

    public final Duzenle editScreen;
}
