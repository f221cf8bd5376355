// Stand-in for the Facebook SDK's AccessToken: the user of a login result, with the profile the login result carried.
package com.facebook;

import android.os.Bundle;

public final class AccessToken {
    private final String userId;
    final Bundle profile;

    public AccessToken(String userId, Bundle profile) {
        this.userId = userId;
        this.profile = profile;
    }

    public String getUserId() { return userId; }
}
