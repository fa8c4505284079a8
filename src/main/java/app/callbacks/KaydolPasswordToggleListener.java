/*
 * Each click flips Kaydol.passwordVisible between 0 and 1 and sets passwordView's input type to
 * match: plain text for 1, masked password text for 0.
 */
package app.callbacks;

import android.text.InputType;
import android.view.View;

import com.allador.app.Kaydol;

public final class KaydolPasswordToggleListener implements View.OnClickListener {
    public final Kaydol kaydol;

    public KaydolPasswordToggleListener(Kaydol kaydol) {
        this.kaydol = kaydol;
    }

    @Override
    public final void onClick(View it) {
        // Any value other than 0 counts as visible, so the next click masks the field again.
        if (kaydol.passwordVisible == 0) {
            kaydol.passwordVisible = 1;
            kaydol.passwordView.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
            kaydol.passwordVisible = 0;
            kaydol.passwordView.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        }
    }
}
