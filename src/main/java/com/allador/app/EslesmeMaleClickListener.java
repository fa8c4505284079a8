/*
 * Selects the male option on the match screen. It highlights the male button, dims the female one,
 * stores gender code 2, and updates the label and chat icon. It then animates the gender area out
 * and hides the dark backdrop when the animation ends.
 */
package com.allador.app;

import android.view.View;
import android.view.animation.Animation;

public final class EslesmeMaleClickListener
implements View.OnClickListener {
    public final Eslesme eslesme;

    public EslesmeMaleClickListener(Eslesme eslesme) {
        this.eslesme = eslesme;
    }

    @Override
    public final void onClick(View view) {
        this.eslesme.femaleButton.setTextColor(this.eslesme.getColor(R.color.acik_siyah));
        this.eslesme.maleButton.setTextColor(this.eslesme.getColor(R.color.acik_sari));
        // 2 stands for male here; the female listener stores 1.
        this.eslesme.genderCode = 2;
        this.eslesme.genderText.setText(this.eslesme.getString(R.string.erkek));
        this.eslesme.chatIcon.setImageResource(R.drawable.male);
        this.eslesme.genderArea.startAnimation(this.eslesme.hideAnimation);
        // The listener is attached after the animation starts and replaces any listener already on
        // the shared hideAnimation.
        this.eslesme.hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public final void onAnimationEnd(Animation animation) {
                EslesmeMaleClickListener.this.eslesme.blackArea.setVisibility(View.GONE);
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
