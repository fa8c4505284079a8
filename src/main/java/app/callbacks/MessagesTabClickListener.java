/*
 * Switches the main screen to the messages page. The messages icon gets its active image, the
 * home, likes and profile icons get their default images, and the pager moves to index 2, its
 * third page.
 */
package app.callbacks;

import android.view.View;

import com.allador.app.MainActivity;
import com.allador.app.R;

public final class MessagesTabClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.menuHome.setImageResource(R.drawable.menu_home_default);
        this.activity.menuLikes.setImageResource(R.drawable.menu_begeni_default);
        this.activity.menuMessages.setImageResource(R.drawable.menu_mesaj_aktif);
        this.activity.menuProfile.setImageResource(R.drawable.menu_profil_default);
        this.activity.viewPager.setCurrentItem(2);
    }

    public MessagesTabClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
