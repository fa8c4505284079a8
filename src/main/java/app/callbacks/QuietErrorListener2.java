package app.callbacks;

public final class QuietErrorListener2 implements com.android.volley.Response.ErrorListener {

    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
    }
}
