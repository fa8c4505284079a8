package app.callbacks;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.allador.app.Giris;
import com.allador.app.R;

public final class LoginClickListener implements View.OnClickListener {

    public final Giris activity;

    @Override
    public final void onClick(View view) {
        if (this.activity.mailText.getText().toString().trim().length() > 0) {
            if (this.activity.passwordText.getText().toString().trim().length() > 0) {
                this.activity.loginButton.setEnabled(false);

                this.activity.loadingAnimation.setVisibility(View.VISIBLE);
                Giris currentActivity = this.activity;
                currentActivity.loadingAnimation.setVisibility(View.VISIBLE);
                x2.o loginRequest = new LoginRequest(currentActivity, new LoginResultListener(currentActivity), new LoginErrorListener());
                x2.f retryPolicy = new x2.f(100000);

                loginRequest.G = retryPolicy;
                currentActivity.requestQueue.a(loginRequest);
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
