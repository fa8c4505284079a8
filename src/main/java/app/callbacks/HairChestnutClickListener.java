/*
 * Selects the chestnut hair option on the Duzenle edit screen. The five other hair buttons turn
 * acik_siyah and hairChestnutButton turns yazi_rengi. hairColorValue becomes "6", hairLabel shows
 * kumral, and hideAllSections is then called.
 */
package app.callbacks;

import android.view.View;

import com.allador.app.Duzenle;
import com.allador.app.R;

public final class HairChestnutClickListener implements View.OnClickListener {
    public final Duzenle editor;

    @Override
    public final void onClick(View view) {
        editor.hairBlackButton.setTextColor(editor.getColor(R.color.acik_siyah));
        editor.hairBrownButton.setTextColor(editor.getColor(R.color.acik_siyah));
        editor.hairBlondeButton.setTextColor(editor.getColor(R.color.acik_siyah));
        editor.hairRedButton.setTextColor(editor.getColor(R.color.acik_siyah));
        editor.hairWhiteButton.setTextColor(editor.getColor(R.color.acik_siyah));
        editor.hairChestnutButton.setTextColor(editor.getColor(R.color.yazi_rengi));
        // "6" is the same code the profile loader maps to kumral, so saved and loaded values stay
        // in step.
        editor.hairColorValue = "6";
        editor.hairLabel.setText(editor.getString(R.string.kumral));
        editor.hideAllSections();
    }

    public HairChestnutClickListener(Duzenle duzenle) {
        this.editor = duzenle;
    }
}
