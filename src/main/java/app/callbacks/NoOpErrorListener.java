package app.callbacks;

public final class NoOpErrorListener implements com.android.volley.Response.ErrorListener {
    /**
     * Request errors are dropped with no log and no user feedback.
     */
    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
    }
}
