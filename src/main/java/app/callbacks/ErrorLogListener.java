/*
 * Logs each Volley request error at debug level under the tag Error.Response.
 */
package app.callbacks;

import android.util.Log;

public final class ErrorLogListener implements com.android.volley.Response.ErrorListener {
    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        // Only the error's toString text is logged, without a stack trace.
        Log.d("Error.Response", error.toString());
    }
}
