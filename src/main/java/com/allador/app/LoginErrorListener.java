/*
 * Volley error listener that drops every error without taking any action.
 */
package com.allador.app;

public final class LoginErrorListener implements com.android.volley.Response.ErrorListener {
    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
    }
}
