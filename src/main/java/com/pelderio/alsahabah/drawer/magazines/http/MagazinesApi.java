/*
 * Retrofit endpoint that fetches the magazines. Its body is a SuccessWrapper holding the list of
 * entries with titles and files.
 */
package com.pelderio.alsahabah.drawer.magazines.http;

import com.pelderio.alsahabah.commons.http.ApiConstants;
import com.pelderio.alsahabah.commons.http.SuccessWrapper;
import com.pelderio.alsahabah.drawer.magazines.http.model.wrappers.Success;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;

public interface MagazinesApi {

    @GET(ApiConstants.MAGAZINES)
    Call<SuccessWrapper<List<Success>>> getMagazines();
}
