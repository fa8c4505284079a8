/*
 * Volley error listener that ignores every error.
 */
package app.callbacks;

public final class SilentErrorHandler implements com.android.volley.Response.ErrorListener {
    @Override
    public final void onErrorResponse(final com.android.volley.VolleyError volleyError) {
    }
}
