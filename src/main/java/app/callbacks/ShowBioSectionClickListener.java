/*
 * Click handler that opens the bio editor on Duzenle by showing the dark overlay, hiding the other
 * edit sections listed and then showing the bio section.
 */
package app.callbacks;

import android.view.View;

import com.allador.app.Duzenle;

public final class ShowBioSectionClickListener implements View.OnClickListener {
    public final Duzenle screen;

    public ShowBioSectionClickListener(Duzenle screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        screen.blackOverlay.setVisibility(View.VISIBLE);

        // Hiding the others first means that whichever section was open before is closed, so only
        // the bio section shows over the overlay.
        screen.hairSection.setVisibility(View.GONE);
        screen.eyeSection.setVisibility(View.GONE);
        screen.bodySection.setVisibility(View.GONE);
        screen.maritalSection.setVisibility(View.GONE);
        screen.heightSection.setVisibility(View.GONE);
        screen.weightSection.setVisibility(View.GONE);
        screen.birthDateSection.setVisibility(View.GONE);
        screen.nameSection.setVisibility(View.GONE);
        screen.genderSection.setVisibility(View.GONE);
        screen.bioSection.setVisibility(View.VISIBLE);
    }
}
