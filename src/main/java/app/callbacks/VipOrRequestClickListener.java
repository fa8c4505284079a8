/*
 * Handles the profile modal's action button. When the fragment's vip_goster is 1, it sends a
 * BoostPurchaseRequest whose response goes to ToggleResponseListener and whose errors are ignored.
 * Otherwise it opens the Vip screen and closes the modal the same way HideOnClickListener does.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;
import android.view.animation.Animation;

import com.allador.app.Vip;

public final class VipOrRequestClickListener implements View.OnClickListener {
    public final ProfileFragment fragment;

    public VipOrRequestClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Any value other than 1 takes the Vip branch.
        if (fragment.vip_goster == 1) {
            BoostPurchaseRequest request = new BoostPurchaseRequest(fragment, new ToggleResponseListener(fragment), new SilentErrorListener());
            // Every click builds a new RequestQueue.
            com.android.volley.toolbox.Volley.newRequestQueue(fragment.getContext()).add(request);
        } else {
            fragment.startActivity(new Intent(fragment.getContext(), Vip.class));

            // The modal starts hiding while the Vip activity launches; modal_content is set to
            // GONE only once hideAnimation ends.
            fragment.modalPopup.startAnimation(fragment.hideAnimation);

            // Replaces whichever listener the fragment's shared hideAnimation held before.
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
}
