package com.allador.app;

import http.RequestCallbacks;
import http.RequestError;

/**
 * Discards every request error, so callers get no notice that a request failed.
 */
public final class NoOpErrorListener implements RequestCallbacks.ErrorListener {
    @Override // http.RequestCallbacks.ErrorListener
    public final void onErrorResponse(RequestError error) {
    }
}
