package com.allador.app;

import android.util.Log;

/**
 * Only logs the error; callers show no message and keep their previous state.
 */
public final class ErrorListener implements com.android.volley.Response.ErrorListener {
    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        Log.d("Error.Response", error.toString());
    }
}
