/*
 * Handles a tap on the normal body-type option of the edit screen. It gives the normal button the
 * yazi_rengi colour and the other four the acik_siyah colour, stores "2" as the body-type value,
 * sets the label and then calls the screen's hideAllSections.
 */
package app.callbacks;

import android.view.View;

import com.allador.app.Duzenle;
import com.allador.app.R;

public final class NormalStyleClickListener implements View.OnClickListener {
    public final Duzenle duzenle;

    @Override
    public final void onClick(View view) {
        this.duzenle.bodySlimButton.setTextColor(this.duzenle.getColor(R.color.acik_siyah));
        this.duzenle.bodyNormalButton.setTextColor(this.duzenle.getColor(R.color.yazi_rengi));
        this.duzenle.bodyAthleticButton.setTextColor(this.duzenle.getColor(R.color.acik_siyah));
        this.duzenle.bodyPearButton.setTextColor(this.duzenle.getColor(R.color.acik_siyah));
        this.duzenle.bodyHeavyButton.setTextColor(this.duzenle.getColor(R.color.acik_siyah));
        // Stores "2" as this option's code, in the same body-type field where the athletic option
        // stores "3".
        this.duzenle.bodyTypeValue = "2";
        this.duzenle.bodyLabel.setText(this.duzenle.getString(R.string.normal));

        // This runs last, so the button colours, value and label are already updated when
        // hideAllSections is called.
        this.duzenle.hideAllSections();
    }

    public NormalStyleClickListener(Duzenle duzenle) {
        this.duzenle = duzenle;
    }
}
