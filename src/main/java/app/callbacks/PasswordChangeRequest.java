/*
 * Volley POST for the SifreDegistir action from the Sifre screen; the body pairs the stored member
 * id with the new password, read from passwordField when Volley builds the body.
 */
package app.callbacks;

import com.allador.app.Sifre;

import java.util.HashMap;
import java.util.Map;

public final class PasswordChangeRequest extends com.android.volley.toolbox.StringRequest {
   public final Sifre activity;

   @Override
   public final Map<String, String> getParams() {
      HashMap<String, String> params = new HashMap<>();
      // An absent uyeId preference yields "0" rather than an error, so the request is still sent.
      params.put("uyeId", String.valueOf(activity.prefs.getInt("uyeId", 0)));
      params.put("sifre", activity.passwordField.getText().toString());
      params.put("Content-Type", "application/json; charset=utf-8");
      return params;
   }

   public PasswordChangeRequest(Sifre activity, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener error) {
      super(com.android.volley.Request.Method.POST, "https://app-server.example/api.php?param=SifreDegistir", listener, error);
      this.activity = activity;
   }
}
