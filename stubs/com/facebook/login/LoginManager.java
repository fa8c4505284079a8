// Stand-in for the Facebook Android SDK's LoginManager: there is no Facebook login here, so every login is canceled unless a test set a result.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {
    private static LoginManager instance;
    private static LoginResult testLoginResult;

    /** Test hook (stand-in only): the result the next login answers with; null (the default) = the login is canceled. */
    public static void setTestLoginResult(LoginResult result) {
        testLoginResult = result;
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        if (!(callbackManager instanceof CallbackManagerImpl)) {
            throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
        }
        ((CallbackManagerImpl) callbackManager).registerCallback(CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(),
                (resultCode, data) -> {
                    LoginResult result = testLoginResult;
                    if (result == null) {
                        callback.onCancel();
                    } else {
                        AccessToken.setCurrentAccessToken(result.getAccessToken());
                        callback.onSuccess(result);
                    }
                    return true;
                });
    }

    /** Starts the login screen for result; its answer comes back through the CallbackManager. */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        Intent intent = new Intent().setClassName(activity, "com.facebook.FacebookActivity");
        intent.putStringArrayListExtra("permissions", new ArrayList<>(permissions));
        activity.startActivityForResult(intent, CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode());
    }
}
