package app.callbacks;

import com.allador.app.Mesaj;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends encodedImage from ownUserId to guestId. The fields are read when j() runs, so they reflect
 * Mesaj at that time.
 */
public final class SendImageRequest extends y2.k_2 {
    public final Mesaj activity;

    @Override
    public final Map<String, String> j() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("gonderen", this.activity.ownUserId);
        hashMap.put("alici", this.activity.guestId);
        hashMap.put("resim", this.activity.encodedImage);
        hashMap.put("Content-Type", "application/json; charset=utf-8");
        return hashMap;
    }

    public SendImageRequest(Mesaj mesaj, x2.q_2.b_2 responseListener, x2.q_2.a_2 errorListener) {
        super(1, "https://api.example/api.php?param=ResimGonder", responseListener, errorListener);
        this.activity = mesaj;
    }
}
