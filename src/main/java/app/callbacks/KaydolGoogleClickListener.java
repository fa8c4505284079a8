/*
 * Click handler that stores 1 under the preference key policy and then launches the Google sign-in
 * intent for a result.
 */
package app.callbacks;

import android.view.View;

import com.allador.app.Kaydol;

public final class KaydolGoogleClickListener implements View.OnClickListener {
    public KaydolGoogleClickListener(Kaydol registerscreen) {
        this.registerScreen = registerscreen;
    }

    @Override
    public final void onClick(View v) {
        registerScreen.prefs.edit().putInt("policy", 1).apply();

        // The result comes back to Kaydol's onActivityResult with signInRequestCode as its request
        // code.
        registerScreen.startActivityForResult(registerScreen.googleClient.getSignInIntent(), registerScreen.signInRequestCode);
    }

    public final Kaydol registerScreen;
}
