package app.callbacks;

import com.allador.app.Duzenle;

import java.util.HashMap;
import java.util.Map;

public final class PhotoSaveRequest extends y2.k_2 {
    public final Duzenle editor;

    @Override
    public final Map<String, String> j() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("uyeId", String.valueOf(editor.preferences.getInt("uyeId", 0)));
        params.put("mail", editor.preferences.getString("mail", (String) null));
        params.put("resim", editor.photoBase64);
        params.put("resim_no", String.valueOf(editor.selectedPhotoIndex));
        params.put("Content-Type", "application/json; charset=utf-8");
        return params;
    }

    public PhotoSaveRequest(Duzenle duzenle, x2.q_2.b_2 listener, x2.q_2.a_2 errorListener) {
        super(1, "http://backend.example/api.php?param=ResimKaydet", listener, errorListener);
        this.editor = duzenle;
    }
}
