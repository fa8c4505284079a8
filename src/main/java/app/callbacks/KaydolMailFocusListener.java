/*
 * Focus handler for the Kaydol mail field that sets the mail box background to the ovlhy drawable
 * and tints the mail icon with generalcolor.
 */
package app.callbacks;

import android.graphics.PorterDuff;
import android.view.View;

import com.allador.app.Kaydol;
import com.allador.app.R;
import androidx.core.content.ContextCompat;

public final class KaydolMailFocusListener implements View.OnFocusChangeListener {
    public final Kaydol owner;

    public KaydolMailFocusListener(Kaydol kaydol) {
        this.owner = kaydol;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Both branches apply the same drawable and tint, so gaining and losing focus look the
        // same.
        if (hasFocus) {
            owner.mailBox.setBackground(ContextCompat.getDrawable(owner, R.drawable.ovlhy));
            owner.mailIcon.setColorFilter(ContextCompat.getColor(owner, R.color.generalcolor), PorterDuff.Mode.SRC_IN);
        } else {
            owner.mailBox.setBackground(ContextCompat.getDrawable(owner, R.drawable.ovlhy));
            owner.mailIcon.setColorFilter(ContextCompat.getColor(owner, R.color.generalcolor), PorterDuff.Mode.SRC_IN);
        }
    }
}
