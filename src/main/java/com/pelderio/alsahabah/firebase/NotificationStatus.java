package com.pelderio.alsahabah.firebase;

/**
 * Told when a pushed message has arrived, so the bell can show that something is unread.
 */
public interface NotificationStatus {

    void setNotificationStatus();
}
