// Stand-in for Google Sign-In: the account typed on the stand-in sign-in screen.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

import java.util.Locale;

public class GoogleSignInAccount {
    private final String displayName;
    private final String email;

    GoogleSignInAccount(String displayName, String email) {
        this.displayName = displayName;
        this.email = email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        // The id is hashed from the lower-cased e-mail here, unlike Google, which gives the
        // account's own id.
        return String.valueOf(email.toLowerCase(Locale.ROOT).hashCode() & 0xffffffffL);
    }

    public Uri getPhotoUrl() {
        return null;
    }
}
