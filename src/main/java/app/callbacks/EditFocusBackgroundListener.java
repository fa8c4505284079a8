package app.callbacks;

import android.graphics.PorterDuff;
import android.view.View;

import com.allador.app.Kaydol;
import com.allador.app.R;
import androidx.core.content.ContextCompat;

public final class EditFocusBackgroundListener implements View.OnFocusChangeListener {
    public final Kaydol signupActivity;

    @Override
    public final void onFocusChange(final View view, final boolean hasFocus) {
        if (hasFocus) {
            final Kaydol signupActivity = this.signupActivity;
            signupActivity.nameBox.setBackground(ContextCompat.getDrawable(signupActivity, R.drawable.ovlhy));
            this.signupActivity.nameIcon.setColorFilter(ContextCompat.getColor(this.signupActivity, R.color.generalcolor), PorterDuff.Mode.SRC_IN);
        } else {
            final Kaydol signupActivity2 = this.signupActivity;
            signupActivity2.nameBox.setBackground(ContextCompat.getDrawable(signupActivity2, R.drawable.ovlhy));
            this.signupActivity.nameIcon.setColorFilter(ContextCompat.getColor(this.signupActivity, R.color.generalcolor), PorterDuff.Mode.SRC_IN);
        }
    }

    public EditFocusBackgroundListener(final Kaydol signupActivity) {
        this.signupActivity = signupActivity;
    }
}
