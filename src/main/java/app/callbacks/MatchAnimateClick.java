/*
 * When the attached view is clicked, shows the dark backdrop on the match screen and starts its
 * show animation on the gender area.
 */
package app.callbacks;

import android.view.View;

import com.allador.app.Eslesme;

public final class MatchAnimateClick implements View.OnClickListener {
    public MatchAnimateClick(Eslesme eslesme) {
        matchActivity = eslesme;
    }

    @Override
    public final void onClick(View view) {
        matchActivity.blackArea.setVisibility(View.VISIBLE);
        Eslesme eslesme = matchActivity;
        eslesme.genderArea.startAnimation(eslesme.showAnimation);
    }
    public final Eslesme matchActivity;
}
