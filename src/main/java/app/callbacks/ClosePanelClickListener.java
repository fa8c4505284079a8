/*
 * Click handler that closes the filter panel of MemberListFragment. It resets the shared open
 * flag, plays the slide-up animation on the filter box, and hides the filter content only once
 * that animation ends.
 */
package app.callbacks;

import android.view.View;
import android.view.animation.Animation;

import com.allador.app.MainActivity;

public final class ClosePanelClickListener implements View.OnClickListener {
    public final MemberListFragment fragment;
    public ClosePanelClickListener(MemberListFragment fragment){ this.fragment=fragment; }
    @Override
    public final void onClick(View v){
        // 0 is the value PanelToggleClickListener reads as closed, so the next toggle opens the
        // panel again.
        MainActivity.exitArmed=0;
        fragment.filterBox.startAnimation(fragment.slideUpAnimation);
        // The listener is set on the shared slideUpAnimation object and replaces any listener set
        // on it earlier.
        fragment.slideUpAnimation.setAnimationListener(new Animation.AnimationListener(){
            @Override
            public void onAnimationStart(Animation animation){}
            @Override
            public void onAnimationEnd(Animation animation){
                fragment.filterContent.setVisibility(View.GONE);
            }
            @Override
            public void onAnimationRepeat(Animation animation){}
        });
    }
}
