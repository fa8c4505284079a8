/*
 * Click handler for the Mesaj screen's send-gift button. With no gift selected it only shows a
 * toast. Otherwise it slides the gift box down, hides the gift content when that animation ends,
 * and queues a GiftRequest. The reply goes to GiftSendResponseListener and any error to
 * SilentErrorListener.
 */
package com.allador.app;

import app.callbacks.SilentErrorListener;
import app.callbacks.GiftRequest;
import app.callbacks.GiftSendResponseListener;
import com.android.volley.toolbox.Volley;

import android.view.View;
import android.view.animation.Animation;
import android.widget.Toast;

public final class GiftSendClickListener implements View.OnClickListener {
    public final Mesaj activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // selectedGiftSvga is filled by GiftSelectClickListener. While it is empty, nothing is
        // sent.
        if (this.activity.selectedGiftSvga.length() <= 0) {
            Toast.makeText(this.activity, "Lütfen hediye seçiniz", Toast.LENGTH_SHORT).show();
            return;
        }
        this.activity.giftBox.startAnimation(this.activity.slideDownAnimation);
        // slideDownAnimation is shared with HideGiftsClickListener. Each click sets its own
        // listener, replacing the earlier one, and both listeners hide giftContent at the end.
        this.activity.slideDownAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override // android.view.animation.Animation.AnimationListener
            public final void onAnimationEnd(Animation animation) {
                GiftSendClickListener.this.activity.giftContent.setVisibility(View.GONE);
            }

            @Override // android.view.animation.Animation.AnimationListener
            public final void onAnimationRepeat(Animation animation) {
            }

            @Override // android.view.animation.Animation.AnimationListener
            public final void onAnimationStart(Animation animation) {
            }
        });
        // The request is queued right away without waiting for the animation, and a new
        // RequestQueue is created on each accepted tap.
        Volley.newRequestQueue(this.activity).add(new GiftRequest(this.activity, new GiftSendResponseListener(this.activity), new SilentErrorListener()));
    }

    public GiftSendClickListener(Mesaj mesaj) {
        this.activity = mesaj;
    }
}
