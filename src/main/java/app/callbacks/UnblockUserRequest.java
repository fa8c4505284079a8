/*
 * Sends a POST to unblock a user in the open Mesaj conversation. userid is the screen's own id and
 * blockid is the guest's id, and both are read from the screen when Volley builds the form body.
 */
package app.callbacks;

import com.allador.app.Mesaj;

import java.util.HashMap;
import java.util.Map;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public final class UnblockUserRequest extends StringRequest {
    public final Mesaj messageScreen;

    @Override
    public final Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();

        params.put("userid", messageScreen.ownUserId);
        params.put("blockid", messageScreen.guestId);

        params.put("Content-Type", "application/json; charset=utf-8");

        return params;
    }

    /**
     * The screen itself is kept rather than its ids, so any ids changed before sending are the
     * ones sent.
     */
    public UnblockUserRequest(Mesaj messageScreen, Response.Listener responseListener, Response.ErrorListener errorListener) {
        super(
                com.android.volley.Request.Method.POST,
                "http://api.example/api.php?param=EngelKaldir",
                responseListener,
                errorListener
        );

        this.messageScreen = messageScreen;
    }
}
