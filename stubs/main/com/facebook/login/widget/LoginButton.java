// Stand-in for the Facebook SDK (facebook-login): a click starts the login for a result (request
// code 64206); that result gives the account a run or test set (AccessToken), else "no account".
package com.facebook.login.widget;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

/**
 * Unlike the SDK, whose login opens the Facebook app or a web dialog and reads the outcome from
 * the result Intent, this stub starts an Intent only this app's package can answer, and on any
 * result but cancel it reports the current AccessToken without reading the Intent.
 */
public class LoginButton extends Button {
    private static final int LOGIN_REQUEST_CODE = 64206;
    private static final String LOGIN_ACTION = "com.facebook.login.LOGIN";

    private Fragment fragment;
    private FacebookCallback<LoginResult> callback;

    public LoginButton(Context context) {
        this(context, null);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> logIn());
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
        if (callbackManager != null) {
            callbackManager.registerCallback(LOGIN_REQUEST_CODE, (resultCode, data) -> deliver(resultCode));
        }
    }

    private void logIn() {
        Intent intent = new Intent(LOGIN_ACTION).setPackage(getContext().getPackageName());
        try {
            if (fragment != null) {
                fragment.startActivityForResult(intent, LOGIN_REQUEST_CODE);
            } else if (getContext() instanceof Activity) {
                ((Activity) getContext()).startActivityForResult(intent, LOGIN_REQUEST_CODE);
            } else {
                throw new ActivityNotFoundException("no activity to log in from");
            }
        } catch (ActivityNotFoundException e) {
            if (callback != null) {
                callback.onError(new FacebookException("Log in attempt failed: " + e.getMessage()));
            }
        }
    }

    private boolean deliver(int resultCode) {
        if (callback == null) {
            return false;
        }
        AccessToken token = AccessToken.getCurrentAccessToken();
        if (resultCode == Activity.RESULT_CANCELED) {
            callback.onCancel();
        } else if (token != null) {
            callback.onSuccess(new LoginResult(token));
        } else {
            callback.onError(new FacebookException("no account"));
        }
        return true;
    }
}
