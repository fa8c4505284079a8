/*
 * Closes Mesaj's charge popup: hideAnimation plays on chargePopup, and at its end chargeBox is set
 * GONE. Each tap installs a new end listener on that one Animation object, and that listener
 * controls the final step.
 */
package com.allador.app;

import android.view.View;
import android.view.animation.Animation;

public final class HideChargeBoxClickListener implements View.OnClickListener {
    public final Mesaj activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Starting the animation before setting the listener still works, because a view animation
        // only begins on the next frame.
        this.activity.chargePopup.startAnimation(this.activity.hideAnimation);
        // hideAnimation is shared with HideVipPanelClickListener. The last listener set decides which
        // container gets hidden at the end.
        this.activity.hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override // android.view.animation.Animation.AnimationListener
            public final void onAnimationEnd(Animation animation) {
                // chargePopup is the view that animates, but chargeBox is the one taken out of the
                // layout.
                HideChargeBoxClickListener.this.activity.chargeBox.setVisibility(View.GONE);
            }

            @Override // android.view.animation.Animation.AnimationListener
            public final void onAnimationRepeat(Animation animation) {
            }

            @Override // android.view.animation.Animation.AnimationListener
            public final void onAnimationStart(Animation animation) {
            }
        });
    }

    public HideChargeBoxClickListener(Mesaj mesaj) {
        this.activity = mesaj;
    }
}
