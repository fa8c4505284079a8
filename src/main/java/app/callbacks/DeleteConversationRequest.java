/*
 * Volley POST that deletes the conversation between two users, sending the fields built in
 * getParams. Volley calls getParams when it builds the request body, so ownUserId and guestId are
 * read from the Mesaj screen at send time, not at construction.
 */
package app.callbacks;

import com.allador.app.Mesaj;

import java.util.HashMap;
import java.util.Map;

public final class DeleteConversationRequest extends com.android.volley.toolbox.StringRequest {
    public final Mesaj mesaj;

    public DeleteConversationRequest(Mesaj mesaj, com.android.volley.Response.Listener response, com.android.volley.Response.ErrorListener error) {
        super(com.android.volley.Request.Method.POST,
                "http://backend.example/api.php?param=MesajSil",
                response,
                error);
        this.mesaj = mesaj;
    }

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();

        params.put("gonderen", mesaj.ownUserId);
        params.put("alici", mesaj.guestId);
        params.put("Content-Type", "application/json; charset=utf-8");

        return params;
    }
}
