/*
 * Background service that removes a posted notification when its Dismiss action fires. It reads
 * the notification id from the NOTIFICATION_KEY extra and cancels that id if the intent's action
 * contains the dismiss action string; other intents are only logged.
 */
package com.pelderio.alsahabah.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationManagerCompat;

public class BigTextIntentService extends IntentService {

        public static final String ACTION_DISMISS =
                "com.pelderio.naif.services.action.DISMISS";

        private static final String TAG = "BigTextService";

        public BigTextIntentService() {
            super("BigTextIntentService");
        }

        @Override
        protected void onHandleIntent(@Nullable Intent intent) {
            Log.d(TAG, "onHandleIntent(): " + intent);

            if (intent != null) {
                final String action = intent.getAction();
                Bundle extras = intent.getExtras();
                // NotificationReceiver stores an int under this key, so the value unboxes straight
                // to int.
                int notificationId=(int) extras.get("NOTIFICATION_KEY");
                // The check uses contains rather than equals because the sender appends the
                // notification id to the action, for example the dismiss string followed by 888.
                if (action.contains(ACTION_DISMISS)) {
                    handleActionDismiss(notificationId);
                }
            }
        }

        /**
         * Remove the notification with the given id.
         *
         */
        private void handleActionDismiss(int notificationId) {
            Log.d(TAG, "handleActionDismiss()");
            NotificationManagerCompat.from(getApplicationContext()).cancel(notificationId);
        }
    }
