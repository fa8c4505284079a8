package app.callbacks;

import android.util.Log;

public final class ResponseErrorLogger implements com.android.volley.Response.ErrorListener {
    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        Log.d("Error.Response", error.toString());
    }

    public ResponseErrorLogger() {
    }
}
