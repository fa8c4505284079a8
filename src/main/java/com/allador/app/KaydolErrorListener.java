package com.allador.app;

/**
 * Volley error handler for the sign-up check; it takes no action at all.
 */
public final class KaydolErrorListener implements com.android.volley.Response.ErrorListener {
    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // Errors are ignored.
    }
}
