// Stand-in for Play services' GoogleSignInAccount: the account a sign-in result carried, with an ID token holding its claims.
package com.google.android.gms.auth.api.signin;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class GoogleSignInAccount {
    private final String id, email, displayName, photoUrl;

    GoogleSignInAccount(String id, String email, String displayName, String photoUrl) {
        this.id = id;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    /** Base64 (URL-safe) JSON of the claims sub, email, name and picture, which the Firebase Auth stand-in reads back. */
    public String getIdToken() {
        try {
            JSONObject claims = new JSONObject().put("sub", id).put("email", email).putOpt("name", displayName).putOpt("picture", photoUrl);
            return Base64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
