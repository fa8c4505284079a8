/*
 * Closes UyeDetay's charge popup: hideAnimation plays on popup and, when it ends, chargeBox is set
 * GONE.
 */
package com.allador.app;

import android.view.View;
import android.view.animation.Animation;

public final class UyeDetayHideChargeClickListener
implements View.OnClickListener {
    public final UyeDetay detay;

    public UyeDetayHideChargeClickListener(UyeDetay uyeDetay) {
        this.detay = uyeDetay;
    }

    @Override
    public final void onClick(View view) {
        this.detay.popup.startAnimation(this.detay.hideAnimation);
        // UyeDetayHideModalClickListener also sets a listener on detay.hideAnimation, and
        // setAnimationListener keeps only the last one, so the latest tap decides which container
        // disappears.
        this.detay.hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public final void onAnimationEnd(Animation animation) {
                UyeDetayHideChargeClickListener.this.detay.chargeBox.setVisibility(View.GONE);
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
