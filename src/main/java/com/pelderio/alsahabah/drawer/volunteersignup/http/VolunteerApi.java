/*
 * Retrofit endpoints for volunteering: one lists the services, the other signs up for a service by
 * its id.
 */
package com.pelderio.alsahabah.drawer.volunteersignup.http;

import com.pelderio.alsahabah.commons.http.ApiConstants;
import com.pelderio.alsahabah.commons.http.SuccessWrapper;
import com.pelderio.alsahabah.drawer.volunteersignup.http.model.wrappers.volunteerservice.Success;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface VolunteerApi {

    /**
     * Lists the services as Success entries inside SuccessWrapper; VolunteerPresenterImpl caches
     * each fetched list in the database.
     */
    @GET(ApiConstants.VOLUNTEER_SERVICE)
    Call<SuccessWrapper<List<Success>>> getVolunteerServices();

    /**
     * Signs the user up for one service; answers a confirmation text.
     */
    @FormUrlEncoded
    @POST(ApiConstants.VOLUNTEER_REQUEST)
    Call<SuccessWrapper<String>> sendVolunteerRequest(@Field("volunteer_service_id") int serviceId);
}
