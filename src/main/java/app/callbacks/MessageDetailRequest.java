package app.callbacks;

import com.allador.app.Mesaj;

import java.util.HashMap;
import java.util.Map;

public final class MessageDetailRequest extends y2.k_2 {
    public final Mesaj screen;

    @Override
    public final Map<String, String> j() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("gonderen", screen.ownUserId);
        params.put("alici", screen.guestId);
        params.put("Content-Type", "application/json; charset=utf-8");
        return params;
    }

    public MessageDetailRequest(Mesaj mesaj, x2.q_2.b_2 listener, x2.q_2.a_2 errorListener) {
        super(1, "http://backend.example/api.php?param=MesajDetay", listener, errorListener);
        this.screen = mesaj;
    }
}
