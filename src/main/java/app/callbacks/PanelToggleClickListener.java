/*
 * Click handler that opens or closes the filter panel of MemberListFragment. It uses the static
 * MainActivity.exitArmed as the open flag, where 1 means open and 0 means closed, and
 * ClosePanelClickListener also resets this flag.
 */
package app.callbacks;

import android.view.View;
import android.view.animation.Animation;

import com.allador.app.MainActivity;

public final class PanelToggleClickListener implements View.OnClickListener {
    public final MemberListFragment fragment;
    public PanelToggleClickListener(MemberListFragment fragment){
        this.fragment=fragment;
    }
    @Override
    public final void onClick(View view){
        // Any value other than 0 counts as open, so such a value makes this click close the panel.
        if(MainActivity.exitArmed==0){
            MainActivity.exitArmed=1;
            // The content is made visible before the slide-down starts, so the animation has
            // something to show.
            fragment.filterContent.setVisibility(View.VISIBLE);
            fragment.filterBox.startAnimation(fragment.slideDownAnimation);
        }else{
            MainActivity.exitArmed=0;
            fragment.filterBox.startAnimation(fragment.slideUpAnimation);
            // Hiding waits for the slide-up to end, because hiding filterContent at once would cut
            // the animation off.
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
}
