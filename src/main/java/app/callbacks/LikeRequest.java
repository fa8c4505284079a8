/*
 * Volley POST for the BegeniAt action, sent from LikesFragment; the form body pairs the current
 * member id from the fragment's preferences with the target id given to the constructor.
 */
package app.callbacks;

import java.util.HashMap;
import java.util.Map;

public final class LikeRequest extends com.android.volley.toolbox.StringRequest {
   public final LikesFragment host;
   public final String targetId;

   @Override
   public final Map<String, String> getParams() {
      HashMap<String, String> params = new HashMap<>();
      // A missing uyeId preference falls back to 0, so the request is still sent with "0" instead
      // of failing.
      params.put("uyeId", String.valueOf(host.prefs.getInt("uyeId", 0)));
      params.put("toid", targetId);
      params.put("Content-Type", "application/json; charset=utf-8");
      return params;
   }

   public LikeRequest(LikesFragment host, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener error, String targetId) {
      super(com.android.volley.Request.Method.POST, "https://app-server.example/api.php?param=BegeniAt", listener, error);
      this.host = host;
      this.targetId = targetId;
   }
}
