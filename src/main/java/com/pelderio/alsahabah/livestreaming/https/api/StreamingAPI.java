/*
 * Retrofit declaration of one GET on ApiConstants.LIVE_STREAMING, whose JSON body Retrofit maps to
 * a LiveStreamingWrapper.
 */
package com.pelderio.alsahabah.livestreaming.https.api;

import com.pelderio.alsahabah.commons.http.ApiConstants;
import com.pelderio.alsahabah.livestreaming.https.model.wrappers.LiveStreamingWrapper;

import retrofit2.Call;
import retrofit2.http.GET;

public interface StreamingAPI {

    @GET(ApiConstants.LIVE_STREAMING)
    Call<LiveStreamingWrapper> getLiveStreamingData();
}
