/*
 * Retrofit declarations for three endpoints: a GET that sends latitude and longitude as query
 * parameters, and two POSTs that put a code or an id into the URL path. Each method returns an
 * unsent Call that the caller must enqueue or execute.
 */
package com.pelderio.alsahabah.changeislamiccenter.http.api;

import com.pelderio.alsahabah.auth.http.model.wrappers.login.LoginWrapper;
import com.pelderio.alsahabah.changeislamiccenter.http.models.wrappers.masjidnearby.GetMasjidsByCoordinatesEnt;
import com.pelderio.alsahabah.commons.http.ApiConstants;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Finding masjids and setting the user's masjid. Setting answers with the user, as login does.
 */
public interface MasjidApi {

    /**
     * The presenter fills both values straight from a LatLng, so they are decimal degrees.
     */
    @GET(ApiConstants.GET_NEARBY_MASJIDS)
    Call<GetMasjidsByCoordinatesEnt> getMasjidsByCoordinates(@Query("latitude") double latitude, @Query("longitude") double longitude);

    @POST(ApiConstants.CHANGE_ISLAMIC_CENTER_BY_CODE)
    Call<LoginWrapper> setMasjidByCode(@Path("code") String code);

    @POST(ApiConstants.CHANGE_ISLAMIC_CENTER_BY_ID)
    Call<LoginWrapper> setMasjidById(@Path("id") Integer id);
}
