/*
 * Stand-in for the Facebook SDK's LoginManager: no Facebook app or page; the login activity is started for its result
 * and the result intent (fed to CallbackManager.onActivityResult) says how it went. Result intent extras (String):
 * "facebook_access_token" and "facebook_user_id" with RESULT_OK -> onSuccess; the profile the "me" request then answers:
 * "facebook_name", "facebook_email", "facebook_picture_url"; "facebook_error" -> onError; anything else -> onCancel.
 */
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {
    public static final String ACTION_LOGIN = "com.facebook.stand_in.LOGIN";
    public static final String EXTRA_ACCESS_TOKEN = "facebook_access_token", EXTRA_USER_ID = "facebook_user_id";
    public static final String EXTRA_NAME = "facebook_name", EXTRA_EMAIL = "facebook_email", EXTRA_PICTURE_URL = "facebook_picture_url";
    public static final String EXTRA_ERROR = "facebook_error";
    private static final LoginManager INSTANCE = new LoginManager();

    public static LoginManager getInstance() { return INSTANCE; }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(CallbackManagerImpl.LOGIN_REQUEST_CODE, (resultCode, data) -> {
            if (data != null && data.getStringExtra(EXTRA_ERROR) != null) {
                callback.onError(new FacebookException(data.getStringExtra(EXTRA_ERROR)));
            } else if (resultCode == Activity.RESULT_OK && data != null && data.getStringExtra(EXTRA_ACCESS_TOKEN) != null) {
                Bundle profile = new Bundle();
                profile.putString("name", data.getStringExtra(EXTRA_NAME));
                profile.putString("email", data.getStringExtra(EXTRA_EMAIL));
                profile.putString("picture", data.getStringExtra(EXTRA_PICTURE_URL));
                callback.onSuccess(new LoginResult(new AccessToken(data.getStringExtra(EXTRA_USER_ID), profile)));
            } else {
                callback.onCancel();
            }
            return true;
        });
    }

    /** Starts the login for a result under the SDK's login request code; the permissions travel as "permissions". */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        activity.startActivityForResult(new Intent(ACTION_LOGIN).putStringArrayListExtra("permissions", new ArrayList<>(permissions)),
                CallbackManagerImpl.LOGIN_REQUEST_CODE);
    }
}
