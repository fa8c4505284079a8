/*
 * Click handler for the likes tab that sets its icon to the active image, resets the other three
 * icons to default and moves the view pager to page 1.
 */
package app.callbacks;

import android.view.View;

import com.allador.app.MainActivity;
import com.allador.app.R;

// beğeni sekmesini aktif yapıp ilgili sayfaya geçer
public final class LikesTabClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        activity.menuHome.setImageResource(R.drawable.menu_home_default);
        activity.menuLikes.setImageResource(R.drawable.menu_begeni_aktif);
        activity.menuMessages.setImageResource(R.drawable.menu_mesaj_default);
        activity.menuProfile.setImageResource(R.drawable.menu_profil_default);
        // ProfileTabClickListener uses index 3 in the same way for the profile tab.
        activity.viewPager.setCurrentItem(1);
    }

    public LikesTabClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
