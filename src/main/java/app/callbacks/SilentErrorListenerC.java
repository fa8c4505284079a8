package app.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class SilentErrorListenerC implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError error) {
    }
}
