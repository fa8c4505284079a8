/*
 * Volley POST asking the backend for new messages, with the stored member id and a caller-given
 * count as form fields.
 */
package app.callbacks;

import java.util.HashMap;
import java.util.Map;

public final class NewMessagesRequest extends com.android.volley.toolbox.StringRequest {
    public final MessagesFragment screen;
    public final int count;

    public NewMessagesRequest(MessagesFragment screen, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener, int count) {
        super(com.android.volley.Request.Method.POST, "http://backend.example/api.php?param=YeniMesajGetir", listener, errorListener);
        this.screen = screen;
        this.count = count;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        // Without a stored "uyeId", 0 is sent.
        hashMap.put("uyeId", String.valueOf(screen.prefs.getInt("uyeId", 0)));
        hashMap.put("numara", String.valueOf(count));
        // getParams fills the form body, so this Content-Type travels as a field, not an HTTP
        // header.
        hashMap.put("Content-Type", "application/json; charset=utf-8");
        return hashMap;
    }
}
