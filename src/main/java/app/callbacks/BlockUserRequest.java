/*
 * Volley POST request that blocks another user from the Mesaj screen; the form parameters carry
 * the user's own id and the guest's id, and the reply goes to the listeners passed in.
 */
package app.callbacks;

import com.allador.app.Mesaj;

import java.util.HashMap;
import java.util.Map;

public final class BlockUserRequest extends com.android.volley.toolbox.StringRequest {
    public final Mesaj blockActivity;

    @Override
    public final Map<String, String> getParams() {
        final HashMap<String, String> hashMap = new HashMap<>();
        // Both ids are read from the screen when Volley builds the body, not when the request is
        // constructed.
        hashMap.put("userid", this.blockActivity.ownUserId);
        hashMap.put("blockid", this.blockActivity.guestId);
        hashMap.put("Content-Type", "application/json; charset=utf-8");
        return hashMap;
    }

    public BlockUserRequest(final Mesaj blockActivity, final com.android.volley.Response.Listener responseListener, final com.android.volley.Response.ErrorListener errorListener) {
        super(com.android.volley.Request.Method.POST, "http://app-backend.example/api.php?param=Engelle", responseListener, errorListener);
        this.blockActivity = blockActivity;
    }
}
