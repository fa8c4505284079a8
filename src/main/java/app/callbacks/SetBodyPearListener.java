/*
 * Records the pear body choice in the editor: its button gets the yazi_rengi color and the other
 * four acik_siyah, the value becomes "4" with the matching label, then hideAllSections runs.
 */
package app.callbacks;

import android.view.View;

import com.allador.app.Duzenle;
import com.allador.app.R;

public final class SetBodyPearListener implements View.OnClickListener {
    public final Duzenle editor;

    @Override
    public final void onClick(View view) {
        editor.bodySlimButton.setTextColor(editor.getColor(R.color.acik_siyah));
        editor.bodyNormalButton.setTextColor(editor.getColor(R.color.acik_siyah));
        editor.bodyAthleticButton.setTextColor(editor.getColor(R.color.acik_siyah));
        editor.bodyPearButton.setTextColor(editor.getColor(R.color.yazi_rengi));
        editor.bodyHeavyButton.setTextColor(editor.getColor(R.color.acik_siyah));
        editor.bodyTypeValue = "4";
        editor.bodyLabel.setText(editor.getString(R.string.balik_etli));
        // The sections are hidden only after the value and label are stored, which ends the pick.
        editor.hideAllSections();
    }

    public SetBodyPearListener(Duzenle editor) {
        this.editor = editor;
    }
}
