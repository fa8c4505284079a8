package app.callbacks;

import android.graphics.PorterDuff;
import android.view.View;

import com.allador.app.Giris;
import com.allador.app.R;

public final class FocusStyleListener implements View.OnFocusChangeListener {
    public final Giris loginScreen;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            View view2 = loginScreen.passwordBox;
            view2.setBackground(c0.a_2.b_2.b(loginScreen, R.drawable.ovlhy));
            loginScreen.passwordIcon.setColorFilter(c0.a_2.c_2.a(loginScreen, R.color.generalcolor), PorterDuff.Mode.SRC_IN);
            return;
        }
        View view4 = loginScreen.passwordBox;
        view4.setBackground(c0.a_2.b_2.b(loginScreen, R.drawable.ovlhy));
        loginScreen.passwordIcon.setColorFilter(c0.a_2.c_2.a(loginScreen, R.color.generalcolor), PorterDuff.Mode.SRC_IN);
    }

    public FocusStyleListener(Giris loginScreen) {
        this.loginScreen = loginScreen;
    }
}
