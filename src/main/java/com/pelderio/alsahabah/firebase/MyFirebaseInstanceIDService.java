package com.pelderio.alsahabah.firebase;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.pelderio.alsahabah.utilities.Applog;

/**
 * Told when this device's messaging token changes. The app only listens to topics, so the token
 * is just logged.
 */
public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        Applog.debug("MyFirebaseIIDService", "Refreshed token: " + FirebaseInstanceId.getInstance().getToken());
    }
}
