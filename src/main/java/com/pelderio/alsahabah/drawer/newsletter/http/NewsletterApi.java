/*
 * Retrofit endpoint that subscribes an email to the newsletter, sending it as the form-encoded
 * field "email".
 */
package com.pelderio.alsahabah.drawer.newsletter.http;

import com.pelderio.alsahabah.commons.http.ApiConstants;
import com.pelderio.alsahabah.commons.http.SuccessWrapper;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface NewsletterApi {

    /**
     * Answers the subscription's confirmation text.
     */
    @FormUrlEncoded
    @POST(ApiConstants.NEWSLETTER_SUBSCRIBE)
    Call<SuccessWrapper<String>> subscribe(@Field("email") String email);
}
