package com.pelderio.alsahabah.firebase;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;
import com.pelderio.alsahabah.utilities.Applog;

/**
 * The watch subscribes to its masjid's topic and sends no token to the server, so a new token is
 * only logged.
 */
public class MyWearFirebaseInstanceIDService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        String token = FirebaseInstanceId.getInstance().getToken();
        Applog.debug("MyWearFirebaseIIDService", "Refreshed token: " + (token != null ? "present" : "null"));
    }
}
