package app.callbacks;

import java.util.HashMap;
import java.util.Map;

public final class NewMessagesRequest extends y2.k_2 {
    public final MessagesFragment screen;
    public final int count;

    public NewMessagesRequest(MessagesFragment screen, x2.q_2.b_2 listener, x2.q_2.a_2 errorListener, int count) {
        super(1, "http://backend.example/api.php?param=YeniMesajGetir", listener, errorListener);
        this.screen = screen;
        this.count = count;
    }

    @Override
    public final Map<String, String> j() {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("uyeId", String.valueOf(screen.prefs.getInt("uyeId", 0)));
        hashMap.put("numara", String.valueOf(count));
        hashMap.put("Content-Type", "application/json; charset=utf-8");
        return hashMap;
    }
}
