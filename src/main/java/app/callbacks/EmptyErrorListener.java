package app.callbacks;

public final class EmptyErrorListener implements com.android.volley.Response.ErrorListener {
   @Override
   public final void onErrorResponse(com.android.volley.VolleyError error) {}
}
