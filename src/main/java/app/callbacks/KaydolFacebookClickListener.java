/*
 * Click handler for the Kaydol signup screen that only makes the heart animation visible, and it
 * starts no request and changes no other state.
 */
package app.callbacks;

import android.view.View;

import com.allador.app.Kaydol;

public final class KaydolFacebookClickListener implements View.OnClickListener {
    public final Kaydol signupActivity;

    public KaydolFacebookClickListener(final Kaydol signupActivity) {
        this.signupActivity = signupActivity;
    }

    @Override
    public final void onClick(final View view) {
        this.signupActivity.heartAnimation.setVisibility(View.VISIBLE);
    }
}
