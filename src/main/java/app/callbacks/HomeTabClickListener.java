package app.callbacks;

import android.view.View;

import com.allador.app.MainActivity;
import com.allador.app.R;

public final class HomeTabClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.m4.setImageResource(R.drawable.menu_home_default);
        this.activity.m5.setImageResource(R.drawable.menu_begeni_default);
        this.activity.m6.setImageResource(R.drawable.menu_mesaj_aktif);
        this.activity.m7.setImageResource(R.drawable.menu_profil_default);
        this.activity.viewPager.setCurrentItem(2);
    }

    public HomeTabClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
