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
        duzenle.medeni_evli_btn.setTextColor(duzenle.getColor(R.color.acik_siyah));
        duzenle.medeni_bekar_btn.setTextColor(duzenle.getColor(R.color.acik_siyah));
        duzenle.medeni_dul_btn.setTextColor(duzenle.getColor(R.color.yazi_rengi));
        // The choice is kept in maritalValue as the string "3".
        duzenle.maritalValue = "3";
        duzenle.medeni_text.setText(duzenle.getString(R.string.dul));
        duzenle.hideAllSections();
    }
    public final Duzenle editActivity;
}
