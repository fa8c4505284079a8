/*
 * Selects the female option on the match screen. It highlights the female button, dims the male
 * one, stores gender code 1, and updates the label and chat icon. It then plays the shared hide
 * animation on the gender area and hides the dark backdrop once the animation ends.
 */
package com.allador.app;

import android.view.View;
import android.view.animation.Animation;

public final class EslesmeFemaleClickListener
implements View.OnClickListener {
    public final Eslesme eslesme;

    public EslesmeFemaleClickListener(Eslesme eslesme) {
        this.eslesme = eslesme;
    }

    @Override
    public final void onClick(View view) {
        this.eslesme.femaleButton.setTextColor(this.eslesme.getColor(R.color.acik_sari));
        this.eslesme.maleButton.setTextColor(this.eslesme.getColor(R.color.acik_siyah));
        // 1 stands for female here; the male listener stores 2.
        this.eslesme.genderCode = 1;
        this.eslesme.genderText.setText(this.eslesme.getString(R.string.kadin));
        this.eslesme.chatIcon.setImageResource(R.drawable.female);
        this.eslesme.genderArea.startAnimation(this.eslesme.hideAnimation);
        // The listener is set after the animation starts and replaces any listener already on the
        // shared hideAnimation; the backdrop stays visible until the animation finishes.
        this.eslesme.hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public final void onAnimationEnd(Animation animation) {
                EslesmeFemaleClickListener.this.eslesme.blackArea.setVisibility(View.GONE);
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
