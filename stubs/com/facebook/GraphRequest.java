// Stand-in for the Facebook Android SDK's GraphRequest: there is no Graph API here; a "me" request answers the profile a test set, else no profile.
package com.facebook;

import android.os.Bundle;

import org.json.JSONObject;

public class GraphRequest {
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private static JSONObject testProfile;

    /** Test hook (stand-in only): the profile that "me" requests answer for a logged-in user; null (the default) = none. */
    public static void setTestProfile(JSONObject profile) {
        testProfile = profile;
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        JSONObject me = accessToken != null ? testProfile : null;
        callback.onCompleted(me, new GraphResponse(me));
    }
}
