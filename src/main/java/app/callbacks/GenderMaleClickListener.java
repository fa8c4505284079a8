package app.callbacks;

import android.view.View;

import com.allador.app.Duzenle;
import com.allador.app.R;

public final class GenderMaleClickListener implements View.OnClickListener {
    public GenderMaleClickListener(Duzenle editScreen) {
        this.editScreen = editScreen;
    }

    @Override
    public final void onClick(View v) {
        editScreen.genderFemaleButton.setTextColor(
                editScreen.getColor(R.color.acik_siyah)
        );
        editScreen.genderMaleButton.setTextColor(
                editScreen.getColor(R.color.yazi_rengi)
        );

        editScreen.nameValue = "2";
        editScreen.genderLabel.setText(editScreen.getString(R.string.erkek));

        editScreen.hideAllSections();
    }

    public final Duzenle editScreen;
}
