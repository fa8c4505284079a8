package app.callbacks;

import android.view.View;
import android.view.animation.Animation;

public final class HideOnAnimationEndListener2 implements Animation.AnimationListener {
    public final ToggleResponseListener owner;

    public HideOnAnimationEndListener2(final ToggleResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(final Animation animation) {
        owner.fragment.modal_content.setVisibility(View.GONE);
    }

    @Override
    public final void onAnimationRepeat(final Animation animation) {
    }

    @Override
    public final void onAnimationStart(final Animation animation) {
    }
}
