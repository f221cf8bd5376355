/*
 * Retrofit endpoint that fetches the event list as Success entries inside SuccessWrapper; it takes
 * no parameters.
 */
package com.pelderio.alsahabah.events.https;

import com.pelderio.alsahabah.commons.http.ApiConstants;
import com.pelderio.alsahabah.commons.http.SuccessWrapper;
import com.pelderio.alsahabah.events.https.models.wrappers.eventlist.Success;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface EventsApi {

    @GET(ApiConstants.EVENTS)
    Call<SuccessWrapper<List<Success>>> getEvents();
}
