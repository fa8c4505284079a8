package app.callbacks;

import android.util.Log;

public final class ErrorLogListener2 implements x2.q_2.a_2 {
    @Override
    public final void a(final x2.u_2 volleyError) {
        Log.d("Error.Response", volleyError.toString());
    }
}
