/*
 * Counts seconds on the match screen and, after five ticks, swaps the searching box for the match
 * layout. The task posts itself again on the given Handler every second while the screen's
 * searchingNow flag is false. The fifth tick starts the shared hide animation, and its end
 * callback swaps the views and sets the flag, which ends the cycle.
 */
package com.allador.app;

import android.view.View;
import app.callbacks.MatchResponseListener;

import android.os.Handler;
import android.util.Log;
import android.view.animation.Animation;

public final class EslesmeCountdownTask
implements Runnable {
    public final MatchResponseListener owner;
    public final Handler handler;

    public EslesmeCountdownTask(MatchResponseListener matchResponseListener, Handler handler) {
        this.owner = matchResponseListener;
        this.handler = handler;
    }

    @Override
    public final void run() {
        Eslesme eslesme = this.owner.matchActivity;
        // ticks once a second until the match layout has been shown
        if (!eslesme.searchingNow) {
            ++eslesme.matchCount;
            Log.d("asd", String.valueOf(eslesme.matchCount));
            // Rescheduling comes before the count check, so ticks go on while the hide animation
            // runs; the equality test means only the fifth tick starts it.
            this.handler.postDelayed(this, 1000L);
            if (eslesme.matchCount == 5) {
                eslesme.matchBox.startAnimation(eslesme.hideAnimation);
                // The listener is attached after the animation starts and replaces whatever
                // listener the shared hideAnimation held from other handlers.
                this.owner.matchActivity.hideAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public final void onAnimationEnd(Animation animation) {
                        EslesmeCountdownTask.this.owner.matchActivity.matchBox.setVisibility(View.GONE);
                        EslesmeCountdownTask.this.owner.matchActivity.matchLayout.setVisibility(View.VISIBLE);
                        EslesmeCountdownTask.this.owner.matchActivity.matchPeople.startAnimation(EslesmeCountdownTask.this.owner.matchActivity.showAnimation);
                        // Once the flag is set, the next tick skips its whole body and posts
                        // nothing more, so the repeating cycle stops.
                        EslesmeCountdownTask.this.owner.matchActivity.searchingNow = true;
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
    }
}
