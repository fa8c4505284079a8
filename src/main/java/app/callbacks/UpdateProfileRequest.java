package app.callbacks;

import com.allador.app.Duzenle;

import java.util.HashMap;
import java.util.Map;

public final class UpdateProfileRequest extends com.android.volley.toolbox.StringRequest {
   public final Duzenle activity;

   @Override
   public final Map<String, String> getParams() {
      HashMap<String, String> params = new HashMap<>();
      params.put("uyeId", String.valueOf(activity.preferences.getInt("uyeId", 0)));
      params.put("mail", activity.preferences.getString("mail", null));
      params.put("isim", activity.genderValue);
      params.put("medeni_hal", activity.weightValue);
      params.put("boy", activity.heightValue);
      params.put("goz", activity.eyeColorValue);
      params.put("sac", activity.hairColorValue);
      params.put("vucut_tipi", activity.bodyTypeValue);
      params.put("hakkinda", activity.bioValue);
      params.put("kilo", activity.maritalValue);
      params.put("cinsiyet", activity.nameValue);
      params.put("dgunu", activity.birthDateValue);
      params.put("ulke", activity.countryValue);
      params.put("Content-Type", "application/json; charset=utf-8");
      return params;
   }

   public UpdateProfileRequest(Duzenle activity, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener error) {
      super(1, "http://app-server.example/api.php?param=UyeGuncelle", listener, error);
      this.activity = activity;
   }
}
