package app.callbacks;

import android.view.View;

import com.allador.app.Duzenle;
import com.allador.app.R;

public final class EditOptionThreeClick implements View.OnClickListener {
    public EditOptionThreeClick(Duzenle duzenle) {
        editActivity = duzenle;
    }

    @Override
    public final void onClick(View view) {
        Duzenle duzenle = editActivity;
        // Only the widowed button gets the highlight color; the others are reset so one option
        // looks selected.
        duzenle.maritalMarriedButton.setTextColor(duzenle.getColor(R.color.acik_siyah));
        duzenle.maritalSingleButton.setTextColor(duzenle.getColor(R.color.acik_siyah));
        duzenle.maritalWidowedButton.setTextColor(duzenle.getColor(R.color.yazi_rengi));
        // The choice is kept in weightValue as the string "3".
        duzenle.weightValue = "3";
        duzenle.maritalLabel.setText(duzenle.getString(R.string.dul));
        duzenle.hideAllSections();
    }
    public final Duzenle editActivity;
}
