/*
 * Volley POST that saves a photo for the signed-in member. It sends the stored uyeId and mail
 * along with the Duzenle screen's addresim data and its resimNo value.
 */
package app.callbacks;

import com.allador.app.Duzenle;

import java.util.HashMap;
import java.util.Map;

public final class PhotoSaveRequest extends com.android.volley.toolbox.StringRequest {
    public final Duzenle editor;

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<String, String>();
        // uyeId defaults to 0 and mail to null when missing from preferences; all values are read
        // when Volley builds the body.
        params.put("uyeId", String.valueOf(editor.ayar.getInt("uyeId", 0)));
        params.put("mail", editor.ayar.getString("mail", (String) null));
        params.put("resim", editor.addresim);
        params.put("resim_no", String.valueOf(editor.resimNo));
        params.put("Content-Type", "application/json; charset=utf-8");
        return params;
    }

    public PhotoSaveRequest(Duzenle duzenle, com.android.volley.Response.Listener listener, com.android.volley.Response.ErrorListener errorListener) {
        super(com.android.volley.Request.Method.POST, "https://backend.example/api.php?param=ResimKaydet", listener, errorListener);
        this.editor = duzenle;
    }
}
