/*
 * Adapts the generic repository interface to DBHelper for stored notifications. add writes the
 * payload held by a dao, query reads rows of the notifications table back as a list of daos, and
 * deleteAll clears that data. Each call goes through DBHelper's shared instance, so no state is
 * kept in this class.
 */
package com.pelderio.alsahabah.home.http.model.repos.notifications;

import com.pelderio.alsahabah.commons.data.BaseRepo;
import com.pelderio.alsahabah.home.http.model.daos.NotificationsDao;
import com.pelderio.alsahabah.persistent.db.DBHelper;

import java.util.List;

public class NotificationsRepoImpl implements BaseRepo<NotificationsDao> {

    public NotificationsRepoImpl() {
    }

    @Override
    public void add(NotificationsDao notificationsDao) {
        // Only the success payload reaches DBHelper, and it is passed on as getSuccess returns it,
        // null included.
        DBHelper.getInstance().insertNotifications(notificationsDao.getSuccess());
    }

    @Override
    public void update(NotificationsDao notificationsDao) {

    }

    @Override
    public void deleteAll() {
        DBHelper.getInstance().deleteNotificationsData();
    }

    @Override
    public void deleteQuery(String[] cols, String where, String[] whereClause) {

    }

    @Override
    public List<NotificationsDao> queryAll() {
        return null;
    }

    @Override
    public List<NotificationsDao> query(String[] cols, String where, String[] whereClause) {
        // The table name is fixed here, while the column list and filter arguments go to DBHelper
        // unchanged.
        return DBHelper.getInstance().getNotificationsData("tbl_notifications", cols, where, whereClause);
    }

    @Override
    public NotificationsDao queryWithoutList(String[] cols, String where, String[] whereClause) {
        return null;
    }
}
