/*
 * Click handler for the profile tab that shows its icon as active, sets the other three to default
 * and switches the view pager to page 3.
 */
package app.callbacks;

import android.view.View;

import com.allador.app.MainActivity;
import com.allador.app.R;

public final class ProfileTabClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.menuHome.setImageResource(R.drawable.menu_home_default);
        this.activity.menuLikes.setImageResource(R.drawable.menu_begeni_default);
        this.activity.menuMessages.setImageResource(R.drawable.menu_mesaj_default);
        this.activity.menuProfile.setImageResource(R.drawable.menu_profil_aktif);
        // Index 3 pairs with this tab, and LikesTabClickListener uses 1 for likes.
        this.activity.viewPager.setCurrentItem(3);
    }

    public ProfileTabClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
