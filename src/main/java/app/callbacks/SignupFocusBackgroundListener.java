package app.callbacks;

import android.graphics.PorterDuff;
import android.view.View;

import com.allador.app.Kaydol;
import com.allador.app.R;
import androidx.core.content.ContextCompat;

public final class SignupFocusBackgroundListener implements View.OnFocusChangeListener {
    public final Kaydol signupActivity;

    @Override
    public final void onFocusChange(final View view, final boolean hasFocus) {
        if (hasFocus) {
            final Kaydol signupActivity = this.signupActivity;
            signupActivity.passwordBox.setBackground(ContextCompat.getDrawable(signupActivity, R.drawable.ovlhy));
            this.signupActivity.passwordIcon.setColorFilter(ContextCompat.getColor(this.signupActivity, R.color.generalcolor), PorterDuff.Mode.SRC_IN);
        } else {
            final Kaydol signupActivity2 = this.signupActivity;
            signupActivity2.passwordBox.setBackground(ContextCompat.getDrawable(signupActivity2, R.drawable.ovlhy));
            this.signupActivity.passwordIcon.setColorFilter(ContextCompat.getColor(this.signupActivity, R.color.generalcolor), PorterDuff.Mode.SRC_IN);
        }
    }

    public SignupFocusBackgroundListener(final Kaydol signupActivity) {
        this.signupActivity = signupActivity;
    }
}
