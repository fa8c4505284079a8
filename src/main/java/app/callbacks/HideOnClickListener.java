/*
 * Closes the profile fragment's modal on click. It starts the fragment's hideAnimation on
 * modalPopup and sets modal_content to GONE only when that animation ends, so the overlay stays up
 * while the popup animates out.
 */
package app.callbacks;

import android.view.View;
import android.view.animation.Animation;

public final class HideOnClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public HideOnClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View hideView) {
        fragment.modalPopup.startAnimation(fragment.hideAnimation);

        // This replaces any listener set earlier on the fragment's shared hideAnimation.
        fragment.hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public final void onAnimationStart(Animation animation) {}

            @Override
            public final void onAnimationRepeat(Animation animation) {}

            @Override
            public final void onAnimationEnd(Animation animation) {
                fragment.modal_content.setVisibility(View.GONE);
            }
        });
    }
}
