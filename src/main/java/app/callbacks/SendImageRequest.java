package app.callbacks;

import com.allador.app.Mesaj;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends encodedImage from ownUserId to guestId. The fields are read when getParams() runs, so they reflect
 * Mesaj at that time.
 */
public final class SendImageRequest extends com.android.volley.toolbox.StringRequest {
    public final Mesaj activity;

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("gonderen", this.activity.ownUserId);
        hashMap.put("alici", this.activity.guestId);
        hashMap.put("resim", this.activity.encodedImage);
        hashMap.put("Content-Type", "application/json; charset=utf-8");
        return hashMap;
    }

    public SendImageRequest(Mesaj mesaj, com.android.volley.Response.Listener responseListener, com.android.volley.Response.ErrorListener errorListener) {
        super(com.android.volley.Request.Method.POST, "https://api.example/api.php?param=ResimGonder", responseListener, errorListener);
        this.activity = mesaj;
    }
}
