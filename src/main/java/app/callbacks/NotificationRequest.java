package app.callbacks;

import com.allador.app.Ayarlar;

import java.util.HashMap;
import java.util.Map;

import x2.q_2.a_2;
import x2.q_2.b_2;
import y2.k_2;

public final class NotificationRequest extends k_2 {

    public final Ayarlar settings;
    public final String status;


    @Override
    public final Map<String, String> j() {
        Map<String, String> params = new HashMap<String, String>();

        params.put("uyeId", String.valueOf(settings.prefs.getInt("uyeId", 0)));
        params.put("durum", status);

        params.put("Content-Type", "application/json; charset=utf-8");

        return params;
    }

    public NotificationRequest(
            Ayarlar settings,
            b_2 responseListener,
            a_2 errorListener,
            String status
    ) {
        super(
                1,
                "http://api.example/api.php?param=Bildirim",
                responseListener,
                errorListener
        );

        this.settings = settings;
        this.status = status;
    }
}
