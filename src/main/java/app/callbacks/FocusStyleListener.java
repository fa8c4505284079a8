package app.callbacks;

import android.graphics.PorterDuff;
import android.view.View;

import com.allador.app.Giris;
import com.allador.app.R;
import androidx.core.content.ContextCompat;

public final class FocusStyleListener implements View.OnFocusChangeListener {
    public final Giris loginScreen;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            View view2 = loginScreen.layoutPassword;
            view2.setBackground(ContextCompat.getDrawable(loginScreen, R.drawable.ovlhy));
            loginScreen.passwordIcon.setColorFilter(ContextCompat.getColor(loginScreen, R.color.generalcolor), PorterDuff.Mode.SRC_IN);
            return;
        }
        View view4 = loginScreen.layoutPassword;
        view4.setBackground(ContextCompat.getDrawable(loginScreen, R.drawable.ovlhy));
        loginScreen.passwordIcon.setColorFilter(ContextCompat.getColor(loginScreen, R.color.generalcolor), PorterDuff.Mode.SRC_IN);
    }

    public FocusStyleListener(Giris loginScreen) {
        this.loginScreen = loginScreen;
    }
}
