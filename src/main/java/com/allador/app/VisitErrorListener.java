package com.allador.app;

import android.util.Log;

/**
 * Only logs the failure. Nothing here stops the refresh spinner.
 */
public final class VisitErrorListener implements x2.q_2.a_2 {

    @Override
    public final void a(x2.u_2 error) {
        Log.d("Error.Response", error.toString());
    }
}
