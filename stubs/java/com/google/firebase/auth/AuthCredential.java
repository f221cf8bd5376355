// Stand-in for Firebase Auth's AuthCredential: a provider's ID token (and access token) to sign in with.
package com.google.firebase.auth;

public class AuthCredential {
    final String provider, idToken, accessToken;

    AuthCredential(String provider, String idToken, String accessToken) {
        this.provider = provider;
        this.idToken = idToken;
        this.accessToken = accessToken;
    }
}
