/*
 * Closes the VIP screen's modal: the popup plays the shared hide animation, and its content view
 * is hidden once the animation ends.
 */
package com.allador.app;

import android.view.View;
import android.view.animation.Animation;

public final class VipHideClickListener
implements View.OnClickListener {
    public final Vip vip;

    public VipHideClickListener(Vip vip) {
        this.vip = vip;
    }

    @Override
    public final void onClick(View view) {
        this.vip.modalPopup.startAnimation(this.vip.hideAnimation);
        // The listener is attached after the animation starts and replaces any listener the shared
        // hideAnimation already held.
        this.vip.hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public final void onAnimationEnd(Animation animation) {
                VipHideClickListener.this.vip.modalContent.setVisibility(View.GONE);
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
