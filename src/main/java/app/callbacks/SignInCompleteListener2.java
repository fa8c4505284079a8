package app.callbacks;

import android.util.Log;

import com.allador.app.VideoGiris;

import java.util.Objects;

public final class SignInCompleteListener2 implements f8.d_2<Object> {
    public final VideoGiris giris;

    @Override
    public final void a(f8.i_2<Object> task) {
        if (task.p()) {
            Log.d("asd", "signInWithCredential:success");
            Objects.requireNonNull(this.giris.firebaseAuth);
        } else {
            Log.w("asd", "signInWithCredential:failure", task.k());
        }

    }

    public SignInCompleteListener2(VideoGiris giris) {
        this.giris = giris;
    }
}
