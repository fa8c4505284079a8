package app.callbacks;

import android.graphics.PorterDuff;
import android.view.View;

import com.allador.app.Giris;
import com.allador.app.R;

public final class FocusBackgroundListener implements View.OnFocusChangeListener {
    public final Giris giris;

    @Override
    public final void onFocusChange(View view, boolean connected) {
        if (connected) {
            this.giris.activityGiris.setBackground(c0.a_2.b_2.b(this.giris, R.drawable.ovlhy));
            this.giris.mailIcon.setColorFilter(c0.a_2.c_2.a(this.giris, R.color.generalcolor), PorterDuff.Mode.SRC_IN);
        } else {
            this.giris.activityGiris.setBackground(c0.a_2.b_2.b(this.giris, R.drawable.ovlhy));
            this.giris.mailIcon.setColorFilter(c0.a_2.c_2.a(this.giris, R.color.generalcolor), PorterDuff.Mode.SRC_IN);
        }

    }

    public FocusBackgroundListener(Giris giris) {
        this.giris = giris;
    }
}
