package com.allador.app;

import android.view.View;
import android.view.animation.Animation;

/**
 * Closes the photo popup: popupLayout animates out, then chargeBox is hidden.
 */
public final class UyeDetayPhotoClickListener
implements View.OnClickListener {
    public final UyeDetay detay;

    public UyeDetayPhotoClickListener(UyeDetay uyeDetay) {
        this.detay = uyeDetay;
    }

    @Override
    public final void onClick(View view) {
        this.detay.popup.startAnimation(this.detay.hideAnimation);
        // hideAnimation is shared, so this listener replaces any earlier one. chargeBox is hidden
        // when this run ends.
        this.detay.hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public final void onAnimationEnd(Animation animation) {
                UyeDetayPhotoClickListener.this.detay.chargeBox.setVisibility(8);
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
