/*
 * Volley POST for the UyeGiris action, built by the Giris screen. getParams reads the mail and
 * password fields when Volley builds the body, not when the request is constructed, and adds the
 * activity's deviceId and the app_id string resource.
 */
package app.callbacks;

import com.allador.app.Giris;
import com.allador.app.R;

import java.util.HashMap;
import java.util.Map;

public final class LoginRequest extends com.android.volley.toolbox.StringRequest {
   public final Giris activity;

   @Override
   public final Map<String, String> getParams() {
      HashMap<String, String> params = new HashMap<>();
      params.put("mail", this.activity.mailText.getText().toString());
      params.put("sifre", this.activity.passwordText.getText().toString());
      params.put("device_id", this.activity.deviceId);
      params.put("app_id", this.activity.getString(R.string.app_id));
      params.put("Content-Type", "application/json; charset=utf-8");
      return params;
   }

   public LoginRequest(Giris activity, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener error) {
      super(com.android.volley.Request.Method.POST, "https://app-server.example/api.php?param=UyeGiris", listener, error);
      this.activity = activity;
   }
}
