/*
 * Logs a failed Volley request's error text under a debug tag and leaves the screen unchanged.
 */
package app.callbacks;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class LikesErrorListener implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError error) {
        Log.d("Error.Response", error.toString());
    }
}
