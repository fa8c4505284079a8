package app.callbacks;

import android.util.Log;

import com.allador.app.Giris;

import java.util.Objects;

public final class SignInCompleteListener implements f8.d_2<Object> {
   public final Giris activity;

   @Override
   public final void a(f8.i_2<Object> task) {
      if (task.p()) {
         Log.d("asd", "signInWithCredential:success");
         Objects.requireNonNull(this.activity.firebaseAuth);
      } else {
         Log.w("asd", "signInWithCredential:failure", task.k());
      }

   }

   public SignInCompleteListener(Giris activity) {
      this.activity = activity;
   }
}
