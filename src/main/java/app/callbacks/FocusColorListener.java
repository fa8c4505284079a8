package app.callbacks;

import android.graphics.PorterDuff;
import android.view.View;

import com.allador.app.Kaydol;
import com.allador.app.R;
import androidx.core.content.ContextCompat;

public final class FocusColorListener implements View.OnFocusChangeListener {
    public final Kaydol owner;

    public FocusColorListener(Kaydol kaydol) {
        this.owner = kaydol;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            Kaydol kaydol = owner;
            kaydol.mailBox.setBackground(ContextCompat.getDrawable(kaydol, R.drawable.ovlhy));
            owner.mailIcon.setColorFilter(ContextCompat.getColor(owner, R.color.generalcolor), PorterDuff.Mode.SRC_IN);
        } else {
            Kaydol kaydol = owner;
            kaydol.mailBox.setBackground(ContextCompat.getDrawable(kaydol, R.drawable.ovlhy));
            owner.mailIcon.setColorFilter(ContextCompat.getColor(owner, R.color.generalcolor), PorterDuff.Mode.SRC_IN);
        }
    }
}
