/*
 * Closes UyeDetay's modal popup: hideAnimation plays on modalPopup and, when it ends, modalContent
 * is set GONE.
 */
package com.allador.app;

import android.view.View;
import android.view.animation.Animation;

public final class UyeDetayHideModalClickListener
implements View.OnClickListener {
    public final UyeDetay detay;

    public UyeDetayHideModalClickListener(UyeDetay uyeDetay) {
        this.detay = uyeDetay;
    }

    @Override
    public final void onClick(View view) {
        this.detay.modalPopup.startAnimation(this.detay.hideAnimation);
        // UyeDetayHideChargeClickListener also sets a listener on detay.hideAnimation, and
        // setAnimationListener keeps only the last one, so the latest tap decides which container
        // disappears.
        this.detay.hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public final void onAnimationEnd(Animation animation) {
                UyeDetayHideModalClickListener.this.detay.modalContent.setVisibility(View.GONE);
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
