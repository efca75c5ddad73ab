// Stand-in for Google sign-in: a sign-in result gives the account that a run or test set with
// setSignedInAccount, else fails as "no account" (ApiException with status SIGN_IN_REQUIRED, 4).
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
    private static final int SIGN_IN_REQUIRED = 4;

    private static volatile GoogleSignInAccount account;

    private GoogleSignIn() {
    }

    /** Sets the Google account that signs in (null: none). */
    public static void setSignedInAccount(GoogleSignInAccount signedIn) {
        account = signedIn;
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInAccount signedIn = account;
        return signedIn != null
                ? Tasks.forResult(signedIn)
                : Tasks.forException(new ApiException(new Status(SIGN_IN_REQUIRED)));
    }
}
