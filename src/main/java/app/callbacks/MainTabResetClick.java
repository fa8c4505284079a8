package app.callbacks;

import android.view.View;

import com.allador.app.MainActivity;
import com.allador.app.R;

public final class MainTabResetClick implements View.OnClickListener {
    public MainTabResetClick(MainActivity activity) {
        mainActivity = activity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity activity = mainActivity;
        // Only home gets its active icon; the other three are reset so one tab looks selected.
        activity.m4.setImageResource(R.drawable.menu_home_aktif);
        activity.m5.setImageResource(R.drawable.menu_begeni_default);
        activity.m6.setImageResource(R.drawable.menu_mesaj_default);
        activity.m7.setImageResource(R.drawable.menu_profil_default);
        // Moves the pager to its first page.
        activity.viewPager.setCurrentItem(0);
    }
    public final MainActivity mainActivity;
}
