package app.callbacks;

import com.allador.app.SifremiUnuttum;

import java.util.HashMap;
import java.util.Map;

public final class ForgotPasswordRequest extends y2.k_2 {
    public final SifremiUnuttum screen;

    @Override
    public final Map<String, String> j() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("mail", screen.emailField.getText().toString());
        params.put("uyeId", String.valueOf(screen.prefs.getInt("uyeId", 0)));
        params.put("Content-Type", "application/json; charset=utf-8");
        return params;
    }

    public ForgotPasswordRequest(SifremiUnuttum unuttum, x2.q_2.b_2 listener, x2.q_2.a_2 errorListener) {
        super(1, "http://backend.example/api.php?param=SifreGonder", listener, errorListener);
        this.screen = unuttum;
    }
}
