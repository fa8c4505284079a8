/*
 * Opens the body section of Duzenle: the black overlay becomes visible, and bodySection is the
 * only one of the six choice sections shown.
 */
package app.callbacks;

import android.view.View;

import com.allador.app.Duzenle;

public final class ShowBodySectionClickListener implements View.OnClickListener {
    public final Duzenle editScreen;
    public ShowBodySectionClickListener(Duzenle editScreen){ this.editScreen=editScreen; }
    @Override public final void onClick(View v){
        // birthDateSection, nameSection and bioSection are left in whatever state they had.
        editScreen.blackOverlay.setVisibility(View.VISIBLE);
        editScreen.hairSection.setVisibility(View.GONE);
        editScreen.eyeSection.setVisibility(View.GONE);
        editScreen.bodySection.setVisibility(View.VISIBLE);
        editScreen.maritalSection.setVisibility(View.GONE);
        editScreen.heightSection.setVisibility(View.GONE);
        editScreen.weightSection.setVisibility(View.GONE);
    }
}
