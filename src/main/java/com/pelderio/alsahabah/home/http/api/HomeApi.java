package com.pelderio.alsahabah.home.http.api;

import com.google.gson.JsonObject;
import com.pelderio.alsahabah.changeislamiccenter.http.models.wrappers.masjiddetail.MasjidDetailWrapper;
import com.pelderio.alsahabah.commons.http.ApiConstants;
import com.pelderio.alsahabah.drawer.gallery.http.model.wrappers.GalleryWrapper;
import com.pelderio.alsahabah.home.http.model.wrappers.Distance.DistanceGoogleWrapper;
import com.pelderio.alsahabah.home.http.model.wrappers.SliderImagesWrapper;
import com.pelderio.alsahabah.home.http.model.wrappers.notifcations.NotificationsWrapper;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Endpoints of the home screen, the map and the gallery. Each answers {"success": ...}; errors come
 * as HTTP 4xx with {"error": "..."}.
 */
public interface HomeApi {

    @GET(ApiConstants.HOME_SLIDER_IMAGES)
    Call<SliderImagesWrapper> getSliderImages();

    /**
     * The masjid with its imams, the app-version meta and is_expired.
     */
    @GET(ApiConstants.GET_MASJID_DETAIL_BY_ID)
    Call<MasjidDetailWrapper> getMasjidDetailById(@Query("masjid_id") int masjidId);

    @GET(ApiConstants.NOTIFICATION_CLIENT)
    Call<NotificationsWrapper> getNotifications(@Query("page") int page);

    /**
     * units is "metric" or "imperial"; origin and destination are "lat,lng".
     */
    @GET(ApiConstants.GOOGLE_MAP_DIRECTIONS)
    Call<DistanceGoogleWrapper> getDirectionalRoute(@Query("units") String units, @Query("origin") String origin, @Query("destination") String destination);

    @POST(ApiConstants.LOGOUT)
    Call<JsonObject> logout();

    @GET(ApiConstants.ALBUMS)
    Call<GalleryWrapper> getGalleryData(@Query("page") int page);
}
