package com.allador.app;

import android.util.Log;

public final class BildirimlerErrorListener implements com.android.volley.Response.ErrorListener {
    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        Log.d("Error.Response", error.toString());
    }
}
