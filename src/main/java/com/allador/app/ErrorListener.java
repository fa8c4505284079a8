package com.allador.app;

import android.util.Log;

/**
 * Only logs the error; callers show no message and keep their previous state.
 */
public final class ErrorListener implements x2.q_2.a_2 {
    @Override
    public void a(x2.u_2 error) {
        Log.d("Error.Response", error.toString());
    }
}
