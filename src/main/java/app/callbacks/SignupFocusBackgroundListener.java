package app.callbacks;

import android.graphics.PorterDuff;
import android.view.View;

import com.allador.app.Kaydol;
import com.allador.app.R;

public final class SignupFocusBackgroundListener implements View.OnFocusChangeListener {
    public final Kaydol signupActivity;

    @Override
    public final void onFocusChange(final View view, final boolean hasFocus) {
        if (hasFocus) {
            final Kaydol signupActivity = this.signupActivity;
            signupActivity.inputFrame.setBackground(c0.a_2.b_2.b(signupActivity, R.drawable.ovlhy));
            this.signupActivity.inputIcon.setColorFilter(c0.a_2.c_2.a(this.signupActivity, R.color.generalcolor), PorterDuff.Mode.SRC_IN);
        } else {
            final Kaydol signupActivity2 = this.signupActivity;
            signupActivity2.inputFrame.setBackground(c0.a_2.b_2.b(signupActivity2, R.drawable.ovlhy));
            this.signupActivity.inputIcon.setColorFilter(c0.a_2.c_2.a(this.signupActivity, R.color.generalcolor), PorterDuff.Mode.SRC_IN);
        }
    }

    public SignupFocusBackgroundListener(final Kaydol signupActivity) {
        this.signupActivity = signupActivity;
    }
}
