/*
 * Handles the server's answer to a password change in Sifre by reading durum from the JSON string
 * body. Code 0 shows the sistem_uyarisi toast. Code 1 shows sifreniz_degistirildi and clears both
 * password fields. Both codes hide heartAnimation.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import com.allador.app.R;
import com.allador.app.Sifre;

import org.json.JSONObject;

public final class PasswordChangeResponseListener implements com.android.volley.Response.Listener {
    public final Sifre activity;

    @Override
    public final void onResponse(Object obj) {
        String body = (String) obj;
        try {
            int status = new JSONObject(body).getInt("durum");
            if (status == 0) {
                Toast.makeText(this.activity, this.activity.getString(R.string.sistem_uyarisi), Toast.LENGTH_SHORT).show();
                this.activity.heartAnimation.setVisibility(View.GONE);
            } else if (status == 1) {
                Toast.makeText(this.activity, this.activity.getString(R.string.sifreniz_degistirildi), Toast.LENGTH_SHORT).show();
                this.activity.heartAnimation.setVisibility(View.GONE);
                this.activity.passwordField.setText("");
                this.activity.confirmField.setText("");
            }
        } catch (Exception exception) {
            // A body that isn't JSON or lacks durum lands here, which hides heartAnimation without
            // a toast.
            exception.printStackTrace();
            this.activity.heartAnimation.setVisibility(View.GONE);
        }
    }

    public PasswordChangeResponseListener(Sifre sifre) {
        this.activity = sifre;
    }
}
