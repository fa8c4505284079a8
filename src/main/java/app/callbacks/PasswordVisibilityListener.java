package app.callbacks;

import android.view.View;

import com.allador.app.Giris;

public final class PasswordVisibilityListener implements View.OnClickListener {
    public final Giris giris;

    @Override
    public final void onClick(View view) {
        if (this.giris.clickCount == 0) {
            this.giris.clickCount = 1;
            this.giris.passwordText.setInputType(1);
        } else {
            this.giris.clickCount = 0;
            this.giris.passwordText.setInputType(129);
        }
    }

    public PasswordVisibilityListener(Giris giris) {
        this.giris = giris;
    }
}
