package com.pelderio.alsahabah.firebase;

import com.google.firebase.messaging.FirebaseMessagingService;

/**
 * Receives the pushed messages of the subscribed topic. The message handling belongs to the home
 * screen's notifications.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
}
