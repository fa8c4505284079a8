package com.allador.app;

import android.util.Log;

/**
 * Only logs the failure. Nothing here stops the refresh spinner.
 */
public final class VisitErrorListener implements com.android.volley.Response.ErrorListener {

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        Log.d("Error.Response", error.toString());
    }
}
