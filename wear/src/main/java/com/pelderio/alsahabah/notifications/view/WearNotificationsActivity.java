/*
 * Watch screen that lists the masjid's notifications, each with its title and its description as
 * the detail line. Only page 1 is loaded, and no later page is ever requested.
 */
package com.pelderio.alsahabah.notifications.view;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.commons.ui.WearListActivity;
import com.pelderio.alsahabah.home.http.model.wrappers.notifcations.Datum;
import com.pelderio.alsahabah.home.http.model.wrappers.notifcations.NotificationsWrapper;
import com.pelderio.alsahabah.notifications.http.api.WearNotificationsApi;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * The masjid's latest notifications (the first page).
 */
public class WearNotificationsActivity extends WearListActivity<NotificationsWrapper> {

    @Override
    protected int getTitleId() {
        return R.string.notification;
    }

    @Override
    protected Call<NotificationsWrapper> createCall(Retrofit retrofit) {
        // The page is fixed at 1, so older notifications beyond it never appear on the watch.
        return retrofit.create(WearNotificationsApi.class).getNotifications(1);
    }

    @Override
    protected List<String[]> toRows(NotificationsWrapper body) {
        List<String[]> rows = new ArrayList<>();
        // The rows come from the paged data list inside success, one per notification.
        for (Datum notification : body.getSuccess().getData()) {
            rows.add(new String[]{notification.getTitle(), notification.getDescription()});
        }
        return rows;
    }
}
