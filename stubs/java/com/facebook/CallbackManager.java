// Stand-in for the Facebook SDK: hands the sign-in screen's result to the registered login callback.
package com.facebook;

import android.content.Intent;

import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

public class CallbackManager {
    private FacebookCallback<LoginResult> loginCallback;

    public static class Factory {
        public static CallbackManager create() {
            return new CallbackManager();
        }
    }

    public void setLoginCallback(FacebookCallback<LoginResult> callback) {
        loginCallback = callback;
    }

    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != LoginManager.REQUEST_CODE) {
            return false;
        }
        LoginResult result = LoginManager.getInstance().finishLogIn(resultCode, data);
        if (loginCallback != null) {
            // A missing result counts as a cancel; onError is never called here, unlike the real
            // SDK on a failed login.
            if (result != null) {
                loginCallback.onSuccess(result);
            } else {
                loginCallback.onCancel();
            }
        }
        return true;
    }
}
