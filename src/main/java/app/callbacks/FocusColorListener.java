package app.callbacks;

import android.graphics.PorterDuff;
import android.view.View;

import com.allador.app.Kaydol;
import com.allador.app.R;

public final class FocusColorListener implements View.OnFocusChangeListener {
    public final Kaydol owner;

    public FocusColorListener(Kaydol kaydol) {
        this.owner = kaydol;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            Kaydol kaydol = owner;
            kaydol.inputBox.setBackground(c0.a_2.b_2.b(kaydol, R.drawable.ovlhy));
            owner.inputIcon.setColorFilter(c0.a_2.c_2.a(owner, R.color.generalcolor), PorterDuff.Mode.SRC_IN);
        } else {
            Kaydol kaydol = owner;
            kaydol.inputBox.setBackground(c0.a_2.b_2.b(kaydol, R.drawable.ovlhy));
            owner.inputIcon.setColorFilter(c0.a_2.c_2.a(owner, R.color.generalcolor), PorterDuff.Mode.SRC_IN);
        }
    }
}
