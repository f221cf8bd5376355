/*
 * Turns each incoming Firebase message into a system notification. The title and body come from
 * the message's notification part when it has one, and otherwise from the "title" and "body" data
 * keys. Tapping the notification opens WearHomeActivity with the body in the "key_notifications"
 * extra.
 */
package com.pelderio.alsahabah.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.home.view.WearHomeActivity;

/**
 * Shows a message of the masjid's topic as a notification; tapping it starts WearHomeActivity with
 * the message as extras, which opens the notifications screen.
 */
public class MyWearFirebaseMessagingService extends FirebaseMessagingService {

    private static final String CHANNEL_ID = "masjid_notifications";

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        // In a data-only message, a missing key gives null here, and the notification is built
        // with that null.
        String title = notification != null ? notification.getTitle() : remoteMessage.getData().get("title");
        String body = notification != null ? notification.getBody() : remoteMessage.getData().get("body");
        Intent intent = new Intent(this, WearHomeActivity.class)
                .putExtra("key_notifications", body)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // With request code 0 and FLAG_UPDATE_CURRENT, every notification shares one PendingIntent
        // whose extras are replaced each time, so tapping an older notification carries the newest
        // body. FLAG_IMMUTABLE is required from Android 12 on.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O; creating the same channel again each time changes
        // nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.notification), NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The id is the current time cut to an int, so each message usually gets its own
        // notification instead of replacing the last one; two messages in the same millisecond
        // share one.
        manager.notify((int) System.currentTimeMillis(), new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.notification)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .build());
    }
}
