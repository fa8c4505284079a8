/*
 * Closes the match screen's modal: the popup plays the shared hide animation, and its content view
 * is hidden only after the animation ends.
 */
package com.allador.app;

import android.view.View;
import android.view.animation.Animation;

public final class EslesmeHideClickListener
implements View.OnClickListener {
    public final Eslesme eslesme;

    public EslesmeHideClickListener(Eslesme eslesme) {
        this.eslesme = eslesme;
    }

    @Override
    public final void onClick(View view) {
        this.eslesme.modalPopup.startAnimation(this.eslesme.hideAnimation);
        // Setting this listener replaces any earlier listener on the shared hideAnimation,
        // including those set by the gender and countdown handlers.
        this.eslesme.hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public final void onAnimationEnd(Animation animation) {
                EslesmeHideClickListener.this.eslesme.modalContent.setVisibility(View.GONE);
            }

            @Override
            public final void onAnimationRepeat(Animation animation) {
            }

            @Override
            public final void onAnimationStart(Animation animation) {
            }
        });
    }
}
