package com.allador.app;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Discards every request error, so callers get no notice that a request failed.
 */
public final class NoOpErrorListener implements Response.ErrorListener {
    @Override // com.android.volley.Response.ErrorListener
    public final void onErrorResponse(VolleyError error) {
    }
}
