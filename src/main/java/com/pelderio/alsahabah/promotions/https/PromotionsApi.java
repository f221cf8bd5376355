package com.pelderio.alsahabah.promotions.https;

import com.pelderio.alsahabah.commons.http.ApiConstants;
import com.pelderio.alsahabah.commons.http.SuccessWrapper;
import com.pelderio.alsahabah.promotions.https.models.wrappers.Success;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface PromotionsApi {

    /**
     * Each item holds the masjid's own promotions under "local" or the app-wide ones under "super".
     */
    @GET(ApiConstants.PROMOTIONS)
    Call<SuccessWrapper<List<Success>>> getPromotions();
}
