package app.callbacks;

import android.util.Log;

import com.allador.app.Kaydol;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

import java.util.Objects;

public final class KaydolSignInCompleteListener implements OnCompleteListener<AuthResult> {
    public KaydolSignInCompleteListener(Kaydol kaydol) {
        signupActivity = kaydol;
    }

    @Override
    public final void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            Log.d("asd", "signInWithCredential:success");
            // Only verifies that the sign-in instance is present.
            Objects.requireNonNull(signupActivity.firebaseAuth);
        } else {
            // On this path only a warning with task.getException() is logged; the signup screen is left
            // unchanged.
            Log.w("asd", "signInWithCredential:failure", task.getException());
        }
    }
    public final Kaydol signupActivity;
}
