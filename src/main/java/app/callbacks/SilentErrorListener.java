package app.callbacks;

public final class SilentErrorListener implements com.android.volley.Response.ErrorListener {
    @Override
    public final void onErrorResponse(com.android.volley.VolleyError ignored) {
    }
}
