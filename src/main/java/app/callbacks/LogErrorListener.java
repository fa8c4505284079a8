package app.callbacks;

import android.util.Log;

public final class LogErrorListener implements com.android.volley.Response.ErrorListener {
    @Override
    public final void onErrorResponse(com.android.volley.VolleyError error) {
        // Errors only reach the debug log; nothing else is notified.
        Log.d("Error.Response", error.toString());
    }
}
