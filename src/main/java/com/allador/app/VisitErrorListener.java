package com.allador.app;

import android.util.Log;

/**
 * Logs the failure and stops the visits screen's refresh spinner.
 */
public final class VisitErrorListener implements com.android.volley.Response.ErrorListener {
    public final Ziyaretler screen;

    public VisitErrorListener(Ziyaretler screen) {
        this.screen = screen;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        Log.d("Error.Response", error.toString());
        screen.refreshLayout.setRefreshing(false);
    }
}
