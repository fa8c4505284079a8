package app.callbacks;

import android.util.Log;

import com.allador.app.Kaydol;

import java.util.Objects;

public final class SignInCompleteListener3 implements f8.d_2<Object> {
    public SignInCompleteListener3(Kaydol kaydol) {
        signupActivity = kaydol;
    }

    @Override
    public final void a(f8.i_2<Object> task) {
        if (task.p()) {
            Log.d("asd", "signInWithCredential:success");
            // Only verifies that the sign-in instance is present.
            Objects.requireNonNull(signupActivity.auth);
        } else {
            // On this path only a warning with task.k() is logged; the signup screen is left
            // unchanged.
            Log.w("asd", "signInWithCredential:failure", task.k());
        }
    }
    public final Kaydol signupActivity;
}
