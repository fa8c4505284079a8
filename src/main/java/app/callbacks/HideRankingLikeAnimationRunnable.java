/*
 * Runnable that removes the begeniAnim view of the screen held by the given
 * SiralamaLikeResponseListener from the layout.
 */
package app.callbacks;

import android.view.View;

public final class HideRankingLikeAnimationRunnable implements Runnable {
    public final SiralamaLikeResponseListener owner;

    public HideRankingLikeAnimationRunnable(SiralamaLikeResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        owner.screen.begeniAnim.setVisibility(View.GONE);
    }
}
