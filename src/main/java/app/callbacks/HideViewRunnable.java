/*
 * Posted by ShowThenHideResponseListener after a delay, it hides the owner fragment's
 * likeAnimation by setting it to View.GONE.
 */
package app.callbacks;

import android.view.View;

public final class HideViewRunnable implements Runnable {
    public final ShowThenHideResponseListener owner;

    public HideViewRunnable(ShowThenHideResponseListener showThenHideResponseListener) {
        this.owner = showThenHideResponseListener;
    }

    @Override
    public final void run() {
        this.owner.fragment.likeAnimation.setVisibility(View.GONE);
    }
}
