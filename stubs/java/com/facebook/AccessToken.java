// Stand-in for the Facebook SDK's AccessToken: the token of a login result, with the profile the login result carried.
package com.facebook;

import android.os.Bundle;

public final class AccessToken {
    private final String token, userId;
    final Bundle profile;

    public AccessToken(String token, String userId, Bundle profile) {
        this.token = token;
        this.userId = userId;
        this.profile = profile;
    }

    public String getToken() { return token; }

    public String getUserId() { return userId; }
}
