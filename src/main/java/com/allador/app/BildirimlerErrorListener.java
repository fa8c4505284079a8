/*
 * Handles a failed notifications request by logging the error and stopping the screen's refresh
 * spinner, which loadNotifications had turned on.
 */
package com.allador.app;

import android.util.Log;

public final class BildirimlerErrorListener implements com.android.volley.Response.ErrorListener {
    public final Bildirimler screen;

    public BildirimlerErrorListener(Bildirimler screen) {
        this.screen = screen;
    }

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        Log.d("Error.Response", error.toString());
        screen.swipeRefresh.setRefreshing(false);
    }
}
