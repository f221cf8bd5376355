// Stand-in for Firebase Auth (not served): sign-in with a credential succeeds with a user made from its ID token's claims.
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() { return INSTANCE; }

    public FirebaseUser getCurrentUser() { return currentUser; }

    /** Fails with IllegalArgumentException when the token is missing or is not the claims JSON the Google sign-in stand-in issues. */
    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential.idToken == null) return Tasks.forException(new IllegalArgumentException("The supplied auth credential has no ID token"));
        try {
            JSONObject claims = new JSONObject(new String(Base64.decode(credential.idToken, Base64.URL_SAFE), StandardCharsets.UTF_8));
            currentUser = new FirebaseUser(claims.getString("sub"), claims.optString("name", null),
                    claims.optString("email", null), claims.optString("picture", null));
            return Tasks.forResult(new AuthResult());
        } catch (JSONException | IllegalArgumentException e) {
            return Tasks.forException(new IllegalArgumentException("The supplied auth credential is malformed", e));
        }
    }
}
