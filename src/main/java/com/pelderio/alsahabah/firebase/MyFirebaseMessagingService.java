/*
 * Handles each pushed message. The title and body come from the message's notification part, or
 * else from the data keys "title" and "description". It stores an unread flag in IcaPreferences,
 * tells the registered NotificationStatus listener on the main thread, and posts a system
 * notification. Tapping the notification starts HomeActivity with isFromNotification and the
 * data's "type". The listener and the id counter are static, so every instance of the service
 * shares them. A screen must call setListenerNotification to have its bell updated.
 */
package com.pelderio.alsahabah.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.home.view.HomeActivity;
import com.pelderio.alsahabah.persistent.prefs.IcaPreferences;

import java.util.Map;

/**
 * Receives the pushed messages of the subscribed topic: the bell is marked unread, and the
 * notification, opened, starts HomeActivity with the message's type ("type" in its data), which
 * opens the matching screen.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * On Android 8 and later every notification is posted on this channel. Creating a channel with
     * the same id again is allowed, so it is created before each notification.
     */
    private static final String CHANNEL_ID = "ica_push_channel";
    /**
     * The screen showing the bell; static because the system creates the service, not the screen.
     */
    private static NotificationStatus notificationStatus;
    /**
     * Next notification id, also used as the PendingIntent request code. It grows by one per
     * message, e.g. the first message gets 1000 and the next 1001, and starts again at 1000 when
     * the process restarts.
     */
    private static int notificationId = 1000;

    /**
     * Sets the shared static listener through any instance; passing null stops the bell updates.
     */
    public void setListenerNotification(NotificationStatus listener) {
        notificationStatus = listener;
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        // A data-only message has no notification part, so it falls back to the data keys, and
        // either value may be null.
        String title = remoteMessage.getNotification() != null ? remoteMessage.getNotification().getTitle() : data.get("title");
        String body = remoteMessage.getNotification() != null ? remoteMessage.getNotification().getBody() : data.get("description");
        // The unread flag is stored before the listener is told, so a screen that reads the
        // preferences later still sees it.
        new IcaPreferences().setNotificationStatus(true);
        if (notificationStatus != null) {
            // The listener is copied to a local, so a later change of the static field does not
            // affect the posted call. FCM calls onMessageReceived off the main thread, so the view
            // update is posted to the main looper.
            final NotificationStatus listener = notificationStatus;
            new Handler(Looper.getMainLooper()).post(listener::setNotificationStatus);
        }
        // A missing title falls back to the app name, and a missing type is handed on as null.
        showNotification(title == null ? getString(R.string.app_name) : title, body, data.get("type"));
    }

    private void showNotification(String title, String body, String type) {
        Intent intent = new Intent(this, HomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("isFromNotification", true);
        // HomeActivity switches on the type, so it is never null
        intent.putExtra("notificationType", type == null ? "" : type);
        int id = notificationId++;
        // A distinct request code per notification keeps each PendingIntent separate, so each one
        // keeps its own notificationType extra.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.notifications), NotificationManager.IMPORTANCE_HIGH));
        }
        // BigTextStyle shows the full body when the notification is expanded, and auto-cancel
        // removes the notification once it is tapped.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.notification_icon_push)
                .setContentTitle(title)
                .setContentText(body)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(body))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        notificationManager.notify(id, builder.build());
    }
}
