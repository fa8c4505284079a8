/*
 * Focus listener for the mail field of the Giris login screen. On focus gain and on focus loss,
 * layoutMail gets the ovlhy background and mailIcon gets a generalcolor tint. SRC_IN mode replaces
 * the icon's own colors with that tint while keeping its shape.
 */
package app.callbacks;

import android.graphics.PorterDuff;
import android.view.View;

import com.allador.app.Giris;
import com.allador.app.R;
import androidx.core.content.ContextCompat;

public final class GirisMailFocusListener implements View.OnFocusChangeListener {
    public final Giris giris;

    @Override
    public final void onFocusChange(View view, boolean connected) {
        if (connected) {
            this.giris.layoutMail.setBackground(ContextCompat.getDrawable(this.giris, R.drawable.ovlhy));
            this.giris.mailIcon.setColorFilter(ContextCompat.getColor(this.giris, R.color.generalcolor), PorterDuff.Mode.SRC_IN);
        } else {
            this.giris.layoutMail.setBackground(ContextCompat.getDrawable(this.giris, R.drawable.ovlhy));
            this.giris.mailIcon.setColorFilter(ContextCompat.getColor(this.giris, R.color.generalcolor), PorterDuff.Mode.SRC_IN);
        }

    }

    public GirisMailFocusListener(Giris giris) {
        this.giris = giris;
    }
}
