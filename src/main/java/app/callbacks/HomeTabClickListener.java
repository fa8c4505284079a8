/*
 * Handles a click by setting the held MainActivity's four menu icons, the home one to its own
 * drawable and the rest to defaults, then moving its pager to the first page.
 */
package app.callbacks;

import android.view.View;

import com.allador.app.MainActivity;
import com.allador.app.R;

public final class HomeTabClickListener implements View.OnClickListener {
    public HomeTabClickListener(MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = mainActivity;
        activity.menuHome.setImageResource(R.drawable.menu_home_aktif);
        activity.menuLikes.setImageResource(R.drawable.menu_begeni_default);
        activity.menuMessages.setImageResource(R.drawable.menu_mesaj_default);
        activity.menuProfile.setImageResource(R.drawable.menu_profil_default);
        // Index 0 ties this listener to the pager's first page, so reordering the pager's pages
        // changes what this click shows.
        activity.viewPager.setCurrentItem(0);
    }
    /**
     * Set once in the constructor, and each click reads the activity's views through it.
     */
    public final MainActivity mainActivity;
}
