/*
 * Handles a tap on medeni_dul_btn in Duzenle: the two other marital buttons return to acik_siyah
 * and this one turns yazi_rengi. medeni_text then shows the dul string before hideAllSections
 * closes the panels.
 */
package app.callbacks;

import android.view.View;

import com.allador.app.Duzenle;
import com.allador.app.R;

public final class MaritalWidowedClickListener implements View.OnClickListener {
    public MaritalWidowedClickListener(Duzenle duzenle) {
        editActivity = duzenle;
    }

    @Override
    public final void onClick(View view) {
        editActivity.medeni_evli_btn.setTextColor(editActivity.getColor(R.color.acik_siyah));
        editActivity.medeni_bekar_btn.setTextColor(editActivity.getColor(R.color.acik_siyah));
        editActivity.medeni_dul_btn.setTextColor(editActivity.getColor(R.color.yazi_rengi));
        // The choice is kept in maritalValue as the string "3".
        editActivity.maritalValue = "3";
        editActivity.medeni_text.setText(editActivity.getString(R.string.dul));
        editActivity.hideAllSections();
    }
    /**
     * Assigned in the constructor, so it is set before any click can arrive even though it is
     * declared below onClick.
     */
    public final Duzenle editActivity;
}
