/*
 * Closes the member list's filter panel: a tap resets MainActivity.exitArmed, plays
 * slideUpAnimation on filterBox and hides filterContent when the animation ends.
 */
package app.callbacks;

import android.view.View;
import android.view.animation.Animation;

import com.allador.app.MainActivity;

public final class HideFilterPanelClickListener implements View.OnClickListener {
    public final MemberListFragment fragment;
    public HideFilterPanelClickListener(MemberListFragment fragment){ this.fragment=fragment; }
    @Override public final void onClick(View v){
        MainActivity.exitArmed=0;
        fragment.filterBox.startAnimation(fragment.slideUpAnimation);
        // The listener is set after startAnimation but still fires, because a view animation only
        // begins on the next draw. Each tap replaces the previous listener.
        fragment.slideUpAnimation.setAnimationListener(new Animation.AnimationListener(){
            @Override public void onAnimationStart(Animation animation){}
            @Override public void onAnimationEnd(Animation animation){ fragment.filterContent.setVisibility(View.GONE); }
            @Override public void onAnimationRepeat(Animation animation){}
        });
    }
}
