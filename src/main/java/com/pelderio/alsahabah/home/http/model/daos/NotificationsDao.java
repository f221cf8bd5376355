/*
 * Holds one notifications payload so the notifications model, repository and DBHelper can pass it
 * between them as a single object.
 */
package com.pelderio.alsahabah.home.http.model.daos;

import com.pelderio.alsahabah.home.http.model.wrappers.notifcations.NotificationsSuccess;

public class NotificationsDao {

    private NotificationsSuccess success;

    public NotificationsSuccess getSuccess() {
        return success;
    }

    public void setSuccess(NotificationsSuccess success) {
        this.success = success;
    }
}
