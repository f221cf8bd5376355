/*
 * Retrofit declaration of the single GET that returns the whole quotes collection as a
 * LearnIslamWrapper.
 */
package com.pelderio.alsahabah.quotes.https.api;

import com.pelderio.alsahabah.commons.http.ApiConstants;
import com.pelderio.alsahabah.quotes.https.model.wrappers.LearnIslamWrapper;

import retrofit2.Call;
import retrofit2.http.GET;

public interface LearnIslamAPI {

    @GET(ApiConstants.LEARN_ISLAM_COLLECTION)
    Call<LearnIslamWrapper> getLearnIslamCollection();
}
