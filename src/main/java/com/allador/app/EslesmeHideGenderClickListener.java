/*
 * Closes the gender area of Eslesme: hideAnimation plays on genderArea and, once it ends,
 * blackArea is set GONE.
 */
package com.allador.app;

import android.view.View;
import android.view.animation.Animation;

public final class EslesmeHideGenderClickListener implements View.OnClickListener {

    public final Eslesme matches;

    public EslesmeHideGenderClickListener(Eslesme matches) {
        this.matches = matches;

    }

    @Override
    public final void onClick(View view) {
        matches.genderArea.startAnimation(matches.hideAnimation);
        // The animation runs on genderArea, but blackArea is the view hidden. The listener, set
        // after startAnimation, replaces any earlier one on hideAnimation.
        matches.hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public final void onAnimationStart(Animation animation) {

            }

            @Override
            public final void onAnimationEnd(Animation animation) {
                matches.blackArea.setVisibility(View.GONE);
            }

            @Override
            public final void onAnimationRepeat(Animation animation) {

            }
        });
    }
}
