package app.callbacks;

import android.util.Log;

public final class ErrorLogListener2 implements com.android.volley.Response.ErrorListener {
    @Override
    public final void onErrorResponse(final com.android.volley.VolleyError volleyError) {
        Log.d("Error.Response", volleyError.toString());
    }
}
