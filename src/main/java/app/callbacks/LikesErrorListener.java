package app.callbacks;

import android.util.Log;

import x2.q_2.a_2;
import x2.u_2;

public final class LikesErrorListener implements a_2 {
    @Override
    public final void a(u_2 error) {
        Log.d("Error.Response", error.toString());
    }
}
