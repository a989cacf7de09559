// Stand-in for the Facebook SDK: the token of a login, carrying the profile typed on the sign-in screen.
package com.facebook;

/**
 * Real tokens carry an access token string and ids, not a name and email.
 */
public class AccessToken {
    final String name;
    final String email;

    public AccessToken(String name, String email) {
        this.name = name;
        this.email = email;
    }
}
