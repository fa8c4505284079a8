/*
 * Click handler that opens the editor's hair section together with its black overlay.
 */
package app.callbacks;

import android.view.View;

import com.allador.app.Duzenle;

public final class HairLabelClickListener implements View.OnClickListener {
    public final Duzenle editor;

    @Override
    public final void onClick(View view) {
        editor.hairSection.setVisibility(View.VISIBLE);
        editor.blackOverlay.setVisibility(View.VISIBLE);
        // The five other sections are set GONE so they take no space and only the hair picker
        // shows over the overlay.
        editor.eyeSection.setVisibility(View.GONE);
        editor.bodySection.setVisibility(View.GONE);
        editor.weightSection.setVisibility(View.GONE);
        editor.maritalSection.setVisibility(View.GONE);
        editor.genderSection.setVisibility(View.GONE);
    }

    public HairLabelClickListener(Duzenle editor) {
        this.editor = editor;
    }
}
