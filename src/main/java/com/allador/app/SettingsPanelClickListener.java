/*
 * Closes the settings modal with an animation: the popup plays hideAnimation, and the modal
 * content is hidden when it ends.
 */
package com.allador.app;

import android.view.View;
import android.view.animation.Animation;

public final class SettingsPanelClickListener implements View.OnClickListener {

    public final Ayarlar settings;
    public SettingsPanelClickListener(Ayarlar settings) {
        this.settings = settings;
    }

    @Override
    public final void onClick(View view) {
        // The listener is set just after the animation starts; it still gets the end callback,
        // because the animation begins on the next frame.
        settings.modalPopup.startAnimation(settings.hideAnimation);
        // Each click installs a new listener, which replaces the previous one on the shared
        // animation.
        settings.hideAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public final void onAnimationStart(Animation animation) {

            }

            @Override
            public final void onAnimationEnd(Animation animation) {
               // modalContent is hidden only after the animation ends, so the popup stays visible
               // while it animates out.
               settings.modalContent.setVisibility(View.GONE);
            }

            @Override
            public final void onAnimationRepeat(Animation animation) {

            }
        });
    }
}
