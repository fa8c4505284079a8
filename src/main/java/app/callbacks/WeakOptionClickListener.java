/*
 * Selects the slim body type on the Duzenle screen. It highlights bodySlimButton, greys the other
 * four, stores "1" in bodyTypeValue, shows the zayif label and closes all sections.
 */
package app.callbacks;

import android.view.View;

import com.allador.app.Duzenle;
import com.allador.app.R;

public final class WeakOptionClickListener implements View.OnClickListener {
    public final Duzenle editor;

    @Override
    public final void onClick(View view) {
        // Every option's colour is reset, so only this button looks selected whichever option was
        // chosen before.
        editor.bodySlimButton.setTextColor(this.editor.getColor(R.color.yazi_rengi));
        editor.bodyNormalButton.setTextColor(this.editor.getColor(R.color.acik_siyah));
        editor.bodyAthleticButton.setTextColor(editor.getColor(R.color.acik_siyah));
        editor.bodyPearButton.setTextColor(editor.getColor(R.color.acik_siyah));
        editor.bodyHeavyButton.setTextColor(editor.getColor(R.color.acik_siyah));
        editor.bodyTypeValue = "1";
        editor.bodyLabel.setText(editor.getString(R.string.zayif));
        editor.hideAllSections();
    }

    public WeakOptionClickListener(Duzenle duzenle) {
        this.editor = duzenle;
    }
}
