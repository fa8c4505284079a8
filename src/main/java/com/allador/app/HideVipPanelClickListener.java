/*
 * Closes Mesaj's modal popup: hideAnimation plays on modalPopup, and at its end modalContent is
 * set GONE. Each tap installs a new end listener on that one Animation object, and that listener
 * controls the final step.
 */
package com.allador.app;

import android.view.View;
import android.view.animation.Animation;

public final class HideVipPanelClickListener implements View.OnClickListener {
    public final Mesaj activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Starting the animation before setting the listener still works, because a view animation
        // only begins on the next frame.
        this.activity.modalPopup.startAnimation(this.activity.hideAnimation);
        // hideAnimation is shared with HideChargeBoxClickListener. The last listener set decides
        // which container gets hidden at the end.
        this.activity.hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override // android.view.animation.Animation.AnimationListener
            public final void onAnimationEnd(Animation animation) {
                // modalPopup is the view that animates, but modalContent is the one taken out of
                // the layout.
                HideVipPanelClickListener.this.activity.modalContent.setVisibility(View.GONE);
            }

            @Override // android.view.animation.Animation.AnimationListener
            public final void onAnimationRepeat(Animation animation) {
            }

            @Override // android.view.animation.Animation.AnimationListener
            public final void onAnimationStart(Animation animation) {
            }
        });
    }

    public HideVipPanelClickListener(Mesaj mesaj) {
        this.activity = mesaj;
    }
}
