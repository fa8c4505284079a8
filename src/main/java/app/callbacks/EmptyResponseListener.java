/*
 * Volley response listener that ignores every response.
 */
package app.callbacks;

public final class EmptyResponseListener implements com.android.volley.Response.Listener {
    @Override
    public final void onResponse(final Object o) {
    }
}
