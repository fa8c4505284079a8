package app.callbacks;

import android.widget.Toast;

import com.allador.app.R;
import com.allador.app.Sifre;

import org.json.JSONObject;

public final class PasswordChangeResponseListener implements com.android.volley.Response.Listener {
    public final Sifre activity;

    @Override
    public final void onResponse(Object obj) {
        String str = (String) obj;
        try {
            // 0 shows a system warning, and 1 confirms and clears both fields. Any other value
            // changes nothing and leaves heartAnimation visible.
            int i = new JSONObject(str).getInt("durum");
            if (i == 0) {
                Sifre sifre = this.activity;
                Toast.makeText(sifre, sifre.getString(R.string.sistem_uyarisi), 0).show();
                this.activity.heartAnimation.setVisibility(8);
            } else if (i == 1) {
                Sifre sifre = this.activity;
                Toast.makeText(sifre, sifre.getString(R.string.sifreniz_degistirildi), 0).show();
                this.activity.heartAnimation.setVisibility(8);
                this.activity.passwordField.setText("");
                this.activity.confirmField.setText("");
            }
        } catch (Exception exception) {
            exception.printStackTrace();
            // Parse failures still hide heartAnimation.
            this.activity.heartAnimation.setVisibility(8);
        }
    }

    public PasswordChangeResponseListener(Sifre sifre) {
        this.activity = sifre;
    }
}
