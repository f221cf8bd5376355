/*
 * Retrofit interface the watch uses to GET the masjid services list, with no parameters, read as a
 * MasjidServicesWrapper.
 */
package com.pelderio.alsahabah.masjidservices.http.api;

import com.pelderio.alsahabah.commons.http.ApiConstants;
import com.pelderio.alsahabah.masjidservices.http.models.wrappers.MasjidServicesWrapper;

import retrofit2.Call;
import retrofit2.http.GET;

public interface WearMasjidServicesApi {

    @GET(ApiConstants.MASJID_SERVICES)
    Call<MasjidServicesWrapper> getMasjidServices();
}
