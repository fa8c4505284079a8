/*
 * Reacts to the end of an animation on the Eslesme screen, which it reaches through the given
 * MatchResponseListener's matchActivity. It hides the header, generalBox and tile1, shows tile2,
 * and then starts showAnimation on matchBox.
 */
package app.callbacks;

import android.view.View;
import android.view.animation.Animation;

import com.allador.app.Eslesme;

public final class MatchAnimationListener implements Animation.AnimationListener {
    public final MatchResponseListener match;

    public MatchAnimationListener(MatchResponseListener match) {
        this.match = match;
    }

    @Override
    public final void onAnimationStart(Animation animation) {}

    @Override
    public final void onAnimationRepeat(Animation animation) {}

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The visibility swap is done before matchBox's animation starts, so the next animation
        // begins only after this one has finished.
        match.matchActivity.header.setVisibility(View.GONE);
        match.matchActivity.generalBox.setVisibility(View.GONE);
        match.matchActivity.tile1.setVisibility(View.GONE);
        match.matchActivity.tile2.setVisibility(View.VISIBLE);
        Eslesme activity = match.matchActivity;
        activity.matchBox.startAnimation(activity.showAnimation);
    }
}
