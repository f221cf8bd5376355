package com.pelderio.alsahabah.home.contracts.notifications;

import com.pelderio.alsahabah.home.http.model.daos.NotificationsDao;

/*
 * this interface contains method between presenter and the stored notifications
 */
public interface ModelNotifications {

    void insertNotificationsInfoInDB(NotificationsDao data);

    /**
     * Every stored notification in one dao; its list is empty when nothing is stored.
     */
    NotificationsDao getNotificationsFromDB();

    void deleteNotificationsFromDB();
}
