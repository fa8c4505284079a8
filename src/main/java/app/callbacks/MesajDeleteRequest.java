package app.callbacks;

import com.allador.app.Mesaj;

import java.util.HashMap;
import java.util.Map;

public final class MesajDeleteRequest extends y2.k_2 {
    public final Mesaj mesaj;

    public MesajDeleteRequest(Mesaj mesaj, x2.q_2.b_2 response, x2.q_2.a_2 error) {
        super(1,
                "http://backend.example/api.php?param=MesajSil",
                response,
                error);
        this.mesaj = mesaj;
    }

    @Override
    public final Map<String, String> j() {
        Map<String, String> params = new HashMap<>();

        params.put("gonderen", mesaj.ownUserId);
        params.put("alici", mesaj.guestId);
        params.put("Content-Type", "application/json; charset=utf-8");

        return params;
    }
}
