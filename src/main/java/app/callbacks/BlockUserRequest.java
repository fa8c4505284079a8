package app.callbacks;

import com.allador.app.Mesaj;

import java.util.HashMap;
import java.util.Map;

public final class BlockUserRequest extends y2.k_2 {
    public final Mesaj blockActivity;

    @Override
    public final Map<String, String> j() {
        final HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("userid", this.blockActivity.ownUserId);
        hashMap.put("blockid", this.blockActivity.guestId);
        hashMap.put("Content-Type", "application/json; charset=utf-8");
        return hashMap;
    }

    public BlockUserRequest(final Mesaj blockActivity, final x2.q_2.b_2 responseListener, final x2.q_2.a_2 errorListener) {
        super(1, "http://app-backend.example/api.php?param=Engelle", responseListener, errorListener);
        this.blockActivity = blockActivity;
    }
}
