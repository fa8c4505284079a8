/*
 * Click handler on the Giris screen that opens the SifremiUnuttum screen; Giris is not finished,
 * so going back returns to login.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.allador.app.Giris;
import com.allador.app.SifremiUnuttum;

public final class ForgotPasswordClickListener implements View.OnClickListener {
    public final Giris activity;

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.activity, SifremiUnuttum.class);
        this.activity.startActivity(intent);
    }

    public ForgotPasswordClickListener(Giris giris) {
        this.activity = giris;
    }
}
