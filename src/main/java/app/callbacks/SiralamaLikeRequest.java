/*
 * Volley POST request that sends a like from the logged-in member to another member from the
 * Siralama ranking screen. getParams builds the form body from the saved "uyeId" preference and
 * the target id given to the constructor, and the reply goes to the listeners passed in.
 */
package app.callbacks;

import com.allador.app.Siralama;

import java.util.HashMap;
import java.util.Map;

public final class SiralamaLikeRequest extends com.android.volley.toolbox.StringRequest {
    public final Siralama rankingScreen;
    public final String targetId;

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        // When no "uyeId" preference is saved, the value sent is "0".
        hashMap.put("uyeId", String.valueOf(rankingScreen.prefs.getInt("uyeId", 0)));
        hashMap.put("toid", targetId);
        hashMap.put("Content-Type", "application/json; charset=utf-8");
        return hashMap;
    }

    public SiralamaLikeRequest(Siralama siralama, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener, String memberId) {
        super(com.android.volley.Request.Method.POST, "https://backend.example/api.php?param=BegeniAt", listener, errorListener);
        this.rankingScreen = siralama;
        this.targetId = memberId;
    }
}
