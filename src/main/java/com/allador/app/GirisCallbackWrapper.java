/*
 * Without a profile object it only hides the loading view. Otherwise it reads email, name, id and
 * the nested picture.data.url and passes them to loginWithSocial.
 */
package com.allador.app;

import android.view.View;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import org.json.JSONObject;

/**
 * Receives the Facebook profile asked for by the login callback it is given and signs in with it.
 */
public final class GirisCallbackWrapper
implements GraphRequest.GraphJSONObjectCallback {
    public final FacebookLoginCallback owner;

    public GirisCallbackWrapper(FacebookLoginCallback facebookLoginCallback) {
        this.owner = facebookLoginCallback;
    }

    @Override
    public void onCompleted(JSONObject object, GraphResponse response) {
        Giris giris = owner.giris;
        // No profile means no sign-in attempt, so the loading indicator is hidden and the method
        // returns.
        if (object == null) {
            giris.loadingRobot.setVisibility(View.GONE);
            return;
        }
        JSONObject picture = object.optJSONObject("picture");
        // A missing "picture" or "data" object leaves the photo as an empty string.
        JSONObject pictureData = picture != null ? picture.optJSONObject("data") : null;
        String photo = pictureData != null ? pictureData.optString("url") : "";
        // Missing email, name or id fields reach loginWithSocial as empty strings, because
        // optString is used.
        giris.loginWithSocial(object.optString("email"), object.optString("name"), object.optString("id"), photo);
    }
}
