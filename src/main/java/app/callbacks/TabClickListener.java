package app.callbacks;

import android.view.View;

import com.allador.app.MainActivity;
import com.allador.app.R;

// beğeni sekmesini aktif yapıp ilgili sayfaya geçer
public final class TabClickListener implements View.OnClickListener {
    public final MainActivity activity;

    @Override
    public final void onClick(View view) {
        activity.m4.setImageResource(R.drawable.menu_home_default);
        activity.m5.setImageResource(R.drawable.menu_begeni_aktif);
        activity.m6.setImageResource(R.drawable.menu_mesaj_default);
        activity.m7.setImageResource(R.drawable.menu_profil_default);
        activity.viewPager.setCurrentItem(1);
    }

    public TabClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
