/*
 * Receives the outcome of the Facebook login begun in Giris. A success requests the user's profile
 * from the Graph API, while cancel and error only hide the Giris loading animation.
 */
package com.allador.app;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;

public final class FacebookLoginCallback implements FacebookCallback<LoginResult> {
    public final Giris giris;

    public FacebookLoginCallback(Giris giris) {
        this.giris = giris;
    }

    /** Asks for the user's profile; GirisCallbackWrapper signs in with it. */
    @Override
    public void onSuccess(LoginResult loginResult) {
        GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GirisCallbackWrapper(this));
        Bundle parameters = new Bundle();
        // The large picture size is requested alongside id, name and email.
        parameters.putString("fields", "id,name,email,picture.type(large)");
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Override
    public void onCancel() {
        // Dereferences giris.loadingRobot directly, so Giris.onCreate must already have set it.
        giris.loadingRobot.setVisibility(View.GONE);
    }

    @Override
    public void onError(FacebookException error) {
        Log.w("hn", "Facebook login failed", error);
        giris.loadingRobot.setVisibility(View.GONE);
    }
}
