/*
 * Retrofit interface for one page of the client notifications list, with the page number sent as
 * the "page" query parameter.
 */
package com.pelderio.alsahabah.notifications.http.api;

import com.pelderio.alsahabah.commons.http.ApiConstants;
import com.pelderio.alsahabah.home.http.model.wrappers.notifcations.NotificationsWrapper;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface WearNotificationsApi {

    @GET(ApiConstants.NOTIFICATION_CLIENT)
    Call<NotificationsWrapper> getNotifications(@Query("page") int page);
}
