/*
 * Focus listener for the password field of the Giris login screen. Whether focus arrives or
 * leaves, layoutPassword gets the ovlhy background and passwordIcon gets a generalcolor tint in
 * SRC_IN mode. The return after the focus branch keeps the focus-loss code from also running.
 */
package app.callbacks;

import android.graphics.PorterDuff;
import android.view.View;

import com.allador.app.Giris;
import com.allador.app.R;
import androidx.core.content.ContextCompat;

public final class GirisPasswordFocusListener implements View.OnFocusChangeListener {
    public final Giris loginScreen;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            loginScreen.layoutPassword.setBackground(ContextCompat.getDrawable(loginScreen, R.drawable.ovlhy));
            loginScreen.passwordIcon.setColorFilter(ContextCompat.getColor(loginScreen, R.color.generalcolor), PorterDuff.Mode.SRC_IN);
            return;
        }
        loginScreen.layoutPassword.setBackground(ContextCompat.getDrawable(loginScreen, R.drawable.ovlhy));
        loginScreen.passwordIcon.setColorFilter(ContextCompat.getColor(loginScreen, R.color.generalcolor), PorterDuff.Mode.SRC_IN);
    }

    public GirisPasswordFocusListener(Giris loginScreen) {
        this.loginScreen = loginScreen;
    }
}
