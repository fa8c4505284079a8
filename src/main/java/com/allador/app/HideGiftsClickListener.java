/*
 * Click handler that slides the Mesaj gift box down and sets giftContent to GONE once the
 * slide-down animation ends. It does not send anything or change the selected gift.
 */
package com.allador.app;

import android.view.View;
import android.view.animation.Animation;

public final class HideGiftsClickListener implements View.OnClickListener {
    public final Mesaj activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.giftBox.startAnimation(this.activity.slideDownAnimation);
        // This listener replaces any listener GiftSendClickListener set on the same shared
        // animation. Both do the same thing at the end.
        this.activity.slideDownAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override // android.view.animation.Animation.AnimationListener
            public final void onAnimationEnd(Animation animation) {
                HideGiftsClickListener.this.activity.giftContent.setVisibility(View.GONE);
            }

            @Override // android.view.animation.Animation.AnimationListener
            public final void onAnimationRepeat(Animation animation) {
            }

            @Override // android.view.animation.Animation.AnimationListener
            public final void onAnimationStart(Animation animation) {
            }
        });
    }

    public HideGiftsClickListener(Mesaj mesaj) {
        this.activity = mesaj;
    }
}
