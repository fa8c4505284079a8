// Stand-in for Google Sign-In (play-services-auth): there is no Google account here, so sign-in is canceled unless a test set an account.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    /** Status code of a canceled sign-in (GoogleSignInStatusCodes.SIGN_IN_CANCELLED). */
    static final int SIGN_IN_CANCELLED = 12501;

    private static GoogleSignInAccount testAccount;
    private static GoogleSignInAccount lastSignedInAccount;

    private GoogleSignIn() {
    }

    /**
     * Test hook (stand-in only): the account the next sign-in answers with; null (the default) = the sign-in is
     * canceled. Also forgets the last signed-in account.
     */
    public static void setTestAccount(GoogleSignInAccount account) {
        testAccount = account;
        lastSignedInAccount = null;
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, options);
    }

    /** Reads the answer of the sign-in screen started with GoogleSignInClient.getSignInIntent(). */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount account = testAccount;
        if (account == null) {
            return Tasks.forException(new ApiException(SIGN_IN_CANCELLED));
        }
        lastSignedInAccount = account;
        return Tasks.forResult(account);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return lastSignedInAccount;
    }
}
