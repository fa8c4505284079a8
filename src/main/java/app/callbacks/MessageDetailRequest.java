/*
 * Volley POST to the message-detail endpoint for a Mesaj conversation, sending the own user id as
 * gonderen and the other party's id as alici.
 */
package app.callbacks;

import com.allador.app.Mesaj;

import java.util.HashMap;
import java.util.Map;

public final class MessageDetailRequest extends com.android.volley.toolbox.StringRequest {
    public final Mesaj screen;

    @Override
    public final Map<String, String> getParams() {
        // Both ids are read from the screen when Volley builds the body, so any change made before
        // sending is picked up.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("gonderen", screen.ownUserId);
        params.put("alici", screen.guestId);
        params.put("Content-Type", "application/json; charset=utf-8");
        return params;
    }

    public MessageDetailRequest(Mesaj mesaj, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
        super(com.android.volley.Request.Method.POST, "http://backend.example/api.php?param=MesajDetay", listener, errorListener);
        this.screen = mesaj;
    }
}
