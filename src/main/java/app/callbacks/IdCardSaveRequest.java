/*
 * Builds the Volley POST to the KimlikKaydet endpoint that uploads one identity card image. It
 * takes the member id, mail, image data and side number from KimlikDogrula.
 */
package app.callbacks;

import com.allador.app.KimlikDogrula;

import java.util.HashMap;
import java.util.Map;

public final class IdCardSaveRequest extends com.android.volley.toolbox.StringRequest {
    public final KimlikDogrula activity;

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> hashMap = new HashMap<>();
        // An unset uyeId is sent as "0", and an unset mail puts a null value in the map.
        hashMap.put("uyeId", String.valueOf(this.activity.prefs.getInt("uyeId", 0)));
        hashMap.put("mail", this.activity.prefs.getString("mail", null));
        // imageBase64 and selectedSide are read when getParams() runs, not when the request is built.
        hashMap.put("resim", this.activity.imageBase64);
        hashMap.put("resim_no", String.valueOf(this.activity.selectedSide));
        // Content-Type here is a body parameter, since getParams feeds the form body rather than
        // the headers.
        hashMap.put("Content-Type", "application/json; charset=utf-8");
        return hashMap;
    }

    public IdCardSaveRequest(KimlikDogrula kimlikDogrula, com.android.volley.Response.Listener responseListener, com.android.volley.Response.ErrorListener errorListener) {
        super(com.android.volley.Request.Method.POST, "https://api.example/api.php?param=KimlikKaydet", responseListener, errorListener);
        this.activity = kimlikDogrula;
    }
}
