/*
 * Turns an alarm broadcast that carries id, title and desc string extras into a high-priority
 * big-text notification. onReceive parses the id and hands it to generateExpireNotification, which
 * builds a tap intent to HomeActivity, creates the notification channel on Android O and later,
 * and adds a Dismiss action that starts BigTextIntentService with the same id. Because that id is
 * also the notification id, a broadcast whose id is already showing replaces that notification
 * instead of adding another.
 */
package com.pelderio.alsahabah.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.app.Notification;
import android.media.RingtoneManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.home.view.HomeActivity;
import com.pelderio.alsahabah.services.context.ContextService;

public class NotificationReceiver extends BroadcastReceiver {
    /**
     * Extra name under which the dismiss intent carries the id; BigTextIntentService reads the
     * same literal key back.
     */
    public static String NOTIFICATION_KEY="NOTIFICATION_KEY";
    public static final int NOTIFICATION_ID = 888;
    public void onReceive(Context context, Intent intent) {
        Log.d("Alarm Manager", "Notification Recieved");
        String id=intent.getStringExtra("id");
        String title=intent.getStringExtra("title");
        String desc=intent.getStringExtra("desc");
        Log.d("Alarm Manager", "received id : "+id);
        // Broadcasts without an id are ignored; a non-numeric id makes Integer.valueOf throw
        // NumberFormatException.
        if(id!=null){
            generateExpireNotification(Integer.valueOf(id),title,desc);
        }

    }

    private void generateExpireNotification(int id,String title,String desc) {
        Intent notificationIntent = new Intent(ContextService.getInstance().getContext().getApplicationContext(), HomeActivity.class);
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        NotificationManager notificationManager = (NotificationManager) ContextService.getInstance().getContext().getSystemService(Context.NOTIFICATION_SERVICE);

        // Request code 0 with FLAG_UPDATE_CURRENT means every notification shares one
        // PendingIntent to HomeActivity, refreshed on each call.
        PendingIntent pendingIntent = PendingIntent.getActivity(ContextService.getInstance().getContext().getApplicationContext(), 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Channels exist only from API 26; creating a channel whose id already exists keeps the
        // settings it was first created with.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            String description = "Channel description";
            String channelId = "my_channel_id_01";
            int importance = NotificationManager.IMPORTANCE_MAX;
            NotificationChannel mChannel = new NotificationChannel(channelId, "My Notifications", importance);
            mChannel.setDescription(description);
            mChannel.enableLights(true);
            mChannel.setLightColor(Color.RED);
            mChannel.setVibrationPattern(new long[0]);
            mChannel.enableVibration(true);

            notificationManager.createNotificationChannel(mChannel);

        }
        Intent dismissIntent = new Intent(ContextService.getInstance().getContext(), BigTextIntentService.class);
        dismissIntent.putExtra(NOTIFICATION_KEY, id);
        // Appending the id makes the action unique per notification, so the PendingIntents for ids
        // 5 and 6 stay distinct even with request code 0, because extras are ignored when
        // PendingIntents are matched.
        dismissIntent.setAction(BigTextIntentService.ACTION_DISMISS+id);
        PendingIntent piDismiss = PendingIntent.getService(ContextService.getInstance().getContext(), 0, dismissIntent, PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Action actionDismiss =
                new NotificationCompat.Action.Builder(R.drawable.ic_cancel_white_48dp,
                        "Dismiss", piDismiss).build();
        // This channel id must match the one created above, or the notification is not shown on
        // API 26 and later.
        NotificationCompat.Builder myNotification = new NotificationCompat.Builder(ContextService.getInstance().getContext(), "my_channel_id_01");

        myNotification
                .setSmallIcon(R.drawable.notification_icon_push)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(desc))
                .setContentTitle(title)
                .setContentText(desc)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setPriority(4)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setSmallIcon(R.drawable.notification_icon_push)
                .setDefaults(Notification.DEFAULT_SOUND)
                .addAction(actionDismiss)
        .setContentIntent(pendingIntent);

        // Whatever is showing under this id is removed first, so the new notification is posted
        // fresh rather than updating the old one.
        notificationManager.cancel(id);

        // Builds the notification and issues it.
        notificationManager.notify(id, myNotification.build());
    }

}
