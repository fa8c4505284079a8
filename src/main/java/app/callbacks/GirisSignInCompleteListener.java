/*
 * Completion callback for a Firebase credential sign-in on the Giris screen. Success and failure
 * are logged under tag asd, and failure logs include the task's exception. On success it also
 * checks that activity.mAuth is non-null and throws NullPointerException if it is not.
 */
package app.callbacks;

import android.util.Log;

import com.allador.app.Giris;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;

import java.util.Objects;

public final class GirisSignInCompleteListener implements OnCompleteListener<AuthResult> {
   public final Giris activity;

   @Override
   public final void onComplete(Task<AuthResult> task) {
      if (task.isSuccessful()) {
         Log.d("asd", "signInWithCredential:success");
         Objects.requireNonNull(this.activity.mAuth);
      } else {
         Log.w("asd", "signInWithCredential:failure", task.getException());
      }

   }

   public GirisSignInCompleteListener(Giris activity) {
      this.activity = activity;
   }
}
