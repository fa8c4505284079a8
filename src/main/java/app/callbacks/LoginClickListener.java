/*
 * Login button handler for Giris. It checks that both e-mail and password are non-blank, then
 * disables the button, shows the loading view and queues a LoginRequest whose reply goes to
 * LoginResponseListener.
 */
package app.callbacks;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.allador.app.Giris;
import com.allador.app.LoginErrorListener;
import com.allador.app.R;

public final class LoginClickListener implements View.OnClickListener {

    public final Giris activity;

    @Override
    public final void onClick(View view) {
        // Trimming makes input of only spaces count as empty. E-mail is checked first, so when
        // both fields are empty only the e-mail toast appears.
        if (this.activity.mailText.getText().toString().trim().length() > 0) {
            if (this.activity.passwordText.getText().toString().trim().length() > 0) {
                // Disabled to block repeat submissions while the request runs;
                // LoginResponseListener re-enables it on failure replies.
                this.activity.loginButton.setEnabled(false);

                this.activity.loadingRobot.setVisibility(View.VISIBLE);
                this.activity.loadingRobot.setVisibility(View.VISIBLE);
                com.android.volley.Request loginRequest = new LoginRequest(this.activity, new LoginResponseListener(this.activity), new LoginErrorListener());
                // Sets an initial timeout of 100000 ms (100 s) with Volley's default retry count
                // and backoff multiplier.
                com.android.volley.DefaultRetryPolicy retryPolicy = new com.android.volley.DefaultRetryPolicy(100000, com.android.volley.DefaultRetryPolicy.DEFAULT_MAX_RETRIES, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

                loginRequest.setRetryPolicy(retryPolicy);
                this.activity.requestQueue.add(loginRequest);
            } else {
                Context context = this.activity;
                Toast.makeText(context, context.getString(R.string.sifre_giriniz), Toast.LENGTH_SHORT).show();
            }

        } else {
            Context context = this.activity;
            Toast.makeText(context, context.getString(R.string.mail_giriniz), Toast.LENGTH_SHORT).show();
        }

    }


    public LoginClickListener(Giris giris) {
        this.activity = giris;
    }


}
