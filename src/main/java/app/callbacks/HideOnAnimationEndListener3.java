package app.callbacks;

import android.animation.Animator;

/**
 * Hides animationView when the animation ends. Start, cancel and repeat do nothing.
 */
public final class HideOnAnimationEndListener3 implements Animator.AnimatorListener {
    public final ProfileFragment owner;

    public HideOnAnimationEndListener3(ProfileFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // 8 is View.GONE, so the view also stops taking layout space.
        this.owner.animationView.setVisibility(8);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }
}
