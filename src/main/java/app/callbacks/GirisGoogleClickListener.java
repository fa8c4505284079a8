/*
 * Starts Google sign-in from the Giris screen after storing policy=1 in preferences. The sign-in
 * result comes back to Giris through onActivityResult with request code GOOGLE_SIGN_IN.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import com.allador.app.Giris;

public final class GirisGoogleClickListener implements View.OnClickListener {
    public final Giris loginScreen;
    public GirisGoogleClickListener(Giris loginScreen){ this.loginScreen=loginScreen; }
    @Override public final void onClick(View v){
        loginScreen.preferences.edit().putInt("policy",1).apply();
        Intent intent = loginScreen.mGoogleSignInClient.getSignInIntent();
        loginScreen.startActivityForResult(intent, loginScreen.GOOGLE_SIGN_IN);
    }
}
