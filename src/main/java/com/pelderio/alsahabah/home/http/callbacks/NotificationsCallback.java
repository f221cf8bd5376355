/*
 * Each request gets its own callback, which holds the page it asked for and hands it back with the
 * body's success part; failures go under CALL_NOTIFICATIONS.
 */
package com.pelderio.alsahabah.home.http.callbacks;

import com.pelderio.alsahabah.home.contracts.Presenter;
import com.pelderio.alsahabah.home.http.model.wrappers.notifcations.NotificationsWrapper;

public class NotificationsCallback extends HomeCallback<NotificationsWrapper> {

    private int page;

    public NotificationsCallback(Presenter presenter, int page) {
        super(presenter, CALL_NOTIFICATIONS);
        this.page = page;
    }

    @Override
    protected void onSuccess(NotificationsWrapper body) {
        presenter.onNotificationsSuccess(body.getSuccess(), page);
    }
}
