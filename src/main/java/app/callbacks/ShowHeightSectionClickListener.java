/*
 * Opens the height section of Duzenle: shows the black overlay and makes heightSection the only
 * visible one of the six choice sections.
 */
package app.callbacks;

import android.view.View;

import com.allador.app.Duzenle;

public final class ShowHeightSectionClickListener implements View.OnClickListener {
    public final Duzenle editScreen;
    public ShowHeightSectionClickListener(Duzenle editScreen){ this.editScreen=editScreen; }
    @Override public final void onClick(View v){
        // Only these six sections are switched; the birth date, name and bio sections keep
        // whatever state they had.
        editScreen.blackOverlay.setVisibility(View.VISIBLE);
        editScreen.hairSection.setVisibility(View.GONE);
        editScreen.eyeSection.setVisibility(View.GONE);
        editScreen.bodySection.setVisibility(View.GONE);
        editScreen.maritalSection.setVisibility(View.GONE);
        editScreen.heightSection.setVisibility(View.VISIBLE);
        editScreen.weightSection.setVisibility(View.GONE);
    }
}
