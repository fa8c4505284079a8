/*
 * Receives the result of a Firebase credential sign-in for VideoGiris. Both outcomes are logged
 * under the "asd" tag, the failure together with the task's exception. On success it also checks
 * that giris.firebaseAuth is not null and throws if it is.
 */
package app.callbacks;

import android.util.Log;

import com.allador.app.VideoGiris;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

import java.util.Objects;

public final class VideoGirisSignInCompleteListener implements OnCompleteListener<AuthResult> {
    public final VideoGiris giris;

    @Override
    public final void onComplete(Task<AuthResult> task) {
        if (task.isSuccessful()) {
            Log.d("asd", "signInWithCredential:success");
            Objects.requireNonNull(this.giris.firebaseAuth);
        } else {
            Log.w("asd", "signInWithCredential:failure", task.getException());
        }

    }

    public VideoGirisSignInCompleteListener(VideoGiris giris) {
        this.giris = giris;
    }
}
