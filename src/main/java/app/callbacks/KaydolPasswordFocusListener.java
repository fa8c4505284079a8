/*
 * Focus handler for the Kaydol password field that sets the password box background to the ovlhy
 * drawable and tints the password icon with generalcolor.
 */
package app.callbacks;

import android.graphics.PorterDuff;
import android.view.View;

import com.allador.app.Kaydol;
import com.allador.app.R;
import androidx.core.content.ContextCompat;

public final class KaydolPasswordFocusListener implements View.OnFocusChangeListener {
    public final Kaydol signupActivity;

    @Override
    public final void onFocusChange(final View view, final boolean hasFocus) {
        // Both branches apply the same drawable and tint, so gaining and losing focus look the
        // same.
        if (hasFocus) {
            signupActivity.passwordBox.setBackground(ContextCompat.getDrawable(signupActivity, R.drawable.ovlhy));
            // ContextCompat.getColor resolves the color resource to an ARGB int, and SRC_IN paints
            // it over the icon's shape.
            this.signupActivity.passwordIcon.setColorFilter(ContextCompat.getColor(this.signupActivity, R.color.generalcolor), PorterDuff.Mode.SRC_IN);
        } else {
            signupActivity.passwordBox.setBackground(ContextCompat.getDrawable(signupActivity, R.drawable.ovlhy));
            this.signupActivity.passwordIcon.setColorFilter(ContextCompat.getColor(this.signupActivity, R.color.generalcolor), PorterDuff.Mode.SRC_IN);
        }
    }

    public KaydolPasswordFocusListener(final Kaydol signupActivity) {
        this.signupActivity = signupActivity;
    }
}
