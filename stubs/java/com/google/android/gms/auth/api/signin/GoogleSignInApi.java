// Stand-in for Google Sign-In: signs in through the stand-in sign-in screen and remembers the account for the process.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import standin.SignInScreen;

public class GoogleSignInApi {
    private static GoogleSignInAccount signedIn;

    public Intent getSignInIntent(GoogleApiClient client) {
        return SignInScreen.intent(client.getContext(), "Google sign-in");
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        if (data == null || !data.hasExtra(SignInScreen.EXTRA_EMAIL)) {
            return new GoogleSignInResult(null);
        }
        String name = data.getStringExtra(SignInScreen.EXTRA_NAME);
        signedIn = new GoogleSignInAccount(name == null ? "" : name, data.getStringExtra(SignInScreen.EXTRA_EMAIL));
        return new GoogleSignInResult(signedIn);
    }

    public OptionalPendingResult<GoogleSignInResult> silentSignIn(GoogleApiClient client) {
        // This answers at once from the last sign-in in this process; Play services may first have
        // to check with its server.
        return new OptionalPendingResult<GoogleSignInResult>(new GoogleSignInResult(signedIn));
    }

    public PendingResult<Status> signOut(GoogleApiClient client) {
        signedIn = null;
        return new PendingResult<Status>(new Status());
    }
}
