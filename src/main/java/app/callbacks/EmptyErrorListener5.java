package app.callbacks;

public final class EmptyErrorListener5 implements com.android.volley.Response.ErrorListener {
    /**
     * Errors are dropped: no message, retry or state reset.
     */
    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error){
    }
}
