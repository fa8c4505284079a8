package app.callbacks;

import android.view.View;
import android.animation.Animator;

/**
 * Hides animationView when the animation ends. Start, cancel and repeat do nothing.
 */
public final class HideAnimationViewListener implements Animator.AnimatorListener {
    public final ProfileFragment owner;

    public HideAnimationViewListener(ProfileFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // View.GONE also stops the view taking layout space.
        this.owner.animationView.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }
}
