// Stand-in for the Facebook SDK: the login button, used here only to register the login callback.
package com.facebook.login.widget;

import android.content.Context;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.login.LoginResult;

public class LoginButton {
    public LoginButton(Context context) {
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        callbackManager.setLoginCallback(callback);
    }
}
