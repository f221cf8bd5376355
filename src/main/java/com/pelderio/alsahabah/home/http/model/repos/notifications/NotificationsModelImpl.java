package com.pelderio.alsahabah.home.http.model.repos.notifications;

import com.pelderio.alsahabah.home.contracts.notifications.ModelNotifications;
import com.pelderio.alsahabah.home.http.model.daos.NotificationsDao;

import java.util.List;

/**
 * Notification storage behind ModelNotifications; every read and write goes through the one repo
 * built in the constructor.
 */
public class NotificationsModelImpl implements ModelNotifications {

    private NotificationsRepoImpl notificationsRepo;

    public NotificationsModelImpl() {
        this.notificationsRepo = new NotificationsRepoImpl();
    }

    @Override
    public void insertNotificationsInfoInDB(NotificationsDao data) {
        notificationsRepo.add(data);
    }

    @Override
    public NotificationsDao getNotificationsFromDB() {
        // Nulls pass no column list or filter through to DBHelper. DBHelper always returns one dao,
        // whose list is empty when nothing is stored, so get(0) is safe.
        List<NotificationsDao> notificationsDaos = notificationsRepo.query(null, null, null);
        return notificationsDaos.get(0);
    }

    @Override
    public void deleteNotificationsFromDB() {
        notificationsRepo.deleteAll();
    }
}
