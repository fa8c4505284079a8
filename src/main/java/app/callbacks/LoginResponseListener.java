/*
 * Handles the string reply to a login request from the Giris screen: it parses it as JSON, reads
 * the "durum" code, and either shows a message and lets the user retry, or saves the login in the
 * screen's preferences and opens MainActivity. All UI and storage state it touches belongs to the
 * screen passed in.
 */
package app.callbacks;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.allador.app.Giris;
import com.allador.app.MainActivity;
import com.allador.app.R;

import org.json.JSONObject;
import androidx.core.app.ActivityCompat;

public final class LoginResponseListener implements com.android.volley.Response.Listener {
    public final Giris loginScreen;
    public LoginResponseListener(Giris loginScreen){
        this.loginScreen = loginScreen;
    }
    @Override
    public final void onResponse(Object obj){
        // Assumes the response body is delivered as a String.
        String resp = (String) obj;
        try {
            JSONObject result = new JSONObject(resp);
            // 0: wrong credentials, 3: banned, 5: e-mail not activated, otherwise logged in
            int durum = result.getInt("durum");
            Log.d("ban", durum + " " + loginScreen.deviceId);
            if(durum == 0){
                Toast.makeText(loginScreen, loginScreen.getString(R.string.yanlis_giris), Toast.LENGTH_SHORT).show();
                loginScreen.loadingRobot.setVisibility(View.GONE);
                loginScreen.loginButton.setEnabled(true);
            } else if(durum == 3){
                Toast.makeText(loginScreen, loginScreen.getString(R.string.hesabiniz_banli), Toast.LENGTH_SHORT).show();
                loginScreen.loadingRobot.setVisibility(View.GONE);
                loginScreen.loginButton.setEnabled(true);
            } else if(durum == 5){
                Toast.makeText(loginScreen, loginScreen.getString(R.string.mail_aktive), Toast.LENGTH_SHORT).show();
                loginScreen.loadingRobot.setVisibility(View.GONE);
                loginScreen.loginButton.setEnabled(true);
            } else {
                // Each key is applied through its own editor, so when "id" is missing, "giris" is
                // already stored before getInt throws into the catch.
                loginScreen.preferences.edit().putInt("giris",1).apply();
                loginScreen.preferences.edit().putInt("uyeId", result.getInt("id")).apply();
                loginScreen.preferences.edit().putString("mail", loginScreen.mailText.getText().toString()).apply();
                loginScreen.loadingRobot.setVisibility(View.GONE);
                Intent intent = new Intent(loginScreen, MainActivity.class);
                loginScreen.startActivity(intent);
                // Closes this screen and the activities below it in the task, so back does not
                // return to login.
                ActivityCompat.finishAffinity(loginScreen);
            }
        } catch (Exception ex){
            // Any parse or missing-key error hides the loader and re-enables the button so login
            // can be retried.
            ex.printStackTrace();
            loginScreen.loadingRobot.setVisibility(View.GONE);
            loginScreen.loginButton.setEnabled(true);
        }
    }
}
