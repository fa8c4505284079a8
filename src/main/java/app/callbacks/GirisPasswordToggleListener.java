/*
 * Flips Giris.passwordVisible and switches passwordText between plain and masked input. Any
 * nonzero value counts as visible, so the next click masks the text and resets the flag to 0.
 */
package app.callbacks;

import android.text.InputType;
import android.view.View;

import com.allador.app.Giris;

public final class GirisPasswordToggleListener implements View.OnClickListener {
    public final Giris giris;

    @Override
    public final void onClick(View view) {
        if (this.giris.passwordVisible == 0) {
            this.giris.passwordVisible = 1;
            this.giris.passwordText.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            this.giris.passwordVisible = 0;
            // The password variation only works combined with TYPE_CLASS_TEXT.
            this.giris.passwordText.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
    }

    public GirisPasswordToggleListener(Giris giris) {
        this.giris = giris;
    }
}
