// Stand-in for the Facebook SDK: logs in through the stand-in sign-in screen instead of Facebook.
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;

import com.facebook.AccessToken;

import java.util.Collection;

import standin.SignInScreen;

public class LoginManager {
    public static final int REQUEST_CODE = 64206;
    private static LoginManager instance;
    private AccessToken current;

    public static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(SignInScreen.intent(activity, "Facebook sign-in"), REQUEST_CODE);
    }

    /** Returns the login typed on the sign-in screen, or null when it was cancelled. */
    public LoginResult finishLogIn(int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return null;
        }
        current = new AccessToken(text(data, SignInScreen.EXTRA_NAME), text(data, SignInScreen.EXTRA_EMAIL));
        return new LoginResult(current);
    }

    private static String text(Intent data, String extra) {
        String value = data.getStringExtra(extra);
        return value == null ? "" : value;
    }

    public void logOut() {
        current = null;
    }
}
