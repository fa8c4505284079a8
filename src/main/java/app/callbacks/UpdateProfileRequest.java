/*
 * Volley POST for the UyeGuncelle action from the Duzenle editor. The body combines the member id
 * and mail from the ayar preferences with the editor's current field values, such as the hair code
 * set by the colour listeners ("4" or "5"), so each edit must update its value field before this
 * request is queued.
 */
package app.callbacks;

import com.allador.app.Duzenle;

import java.util.HashMap;
import java.util.Map;

public final class UpdateProfileRequest extends com.android.volley.toolbox.StringRequest {
   public final Duzenle activity;

   @Override
   public final Map<String, String> getParams() {
      HashMap<String, String> params = new HashMap<>();
      // A missing uyeId is sent as "0", while a missing mail puts null into the map.
      params.put("uyeId", String.valueOf(activity.ayar.getInt("uyeId", 0)));
      params.put("mail", activity.ayar.getString("mail", null));
      params.put("isim", activity.nameValue);
      params.put("medeni_hal", activity.maritalValue);
      params.put("boy", activity.heightValue);
      params.put("goz", activity.eyeColorValue);
      params.put("sac", activity.hairColorValue);
      params.put("vucut_tipi", activity.bodyTypeValue);
      params.put("hakkinda", activity.bioValue);
      params.put("kilo", activity.weightValue);
      params.put("cinsiyet", activity.genderValue);
      params.put("dgunu", activity.birthDateValue);
      params.put("ulke", activity.countryValue);
      params.put("Content-Type", "application/json; charset=utf-8");
      return params;
   }

   public UpdateProfileRequest(Duzenle activity, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener error) {
      super(com.android.volley.Request.Method.POST, "https://app-server.example/api.php?param=UyeGuncelle", listener, error);
      this.activity = activity;
   }
}
