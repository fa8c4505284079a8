package app.callbacks;

import com.allador.app.Mesaj;

import java.util.HashMap;
import java.util.Map;

import x2.q_2.a_2;
import x2.q_2.b_2;
import y2.k_2;

public final class UnblockUserRequest extends k_2 {
    public final Mesaj messageScreen;

    @Override
    public final Map<String, String> j() {
        Map<String, String> params = new HashMap<String, String>();

        params.put("userid", messageScreen.ownUserId);
        params.put("blockid", messageScreen.guestId);

        params.put("Content-Type", "application/json; charset=utf-8");

        return params;
    }

    public UnblockUserRequest(Mesaj messageScreen, b_2 responseListener, a_2 errorListener) {
        super(
                1,
                "http://api.example/api.php?param=EngelKaldir",
                responseListener,
                errorListener
        );

        this.messageScreen = messageScreen;
    }
}
