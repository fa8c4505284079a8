package app.callbacks;

import android.util.Log;

public final class ResponseErrorLoggerAlt implements x2.q_2.a_2 {
    @Override
    public final void a(x2.u_2 error) {
        Log.d("Error.Response", error.toString());
    }

    public ResponseErrorLoggerAlt() {
    }
}
