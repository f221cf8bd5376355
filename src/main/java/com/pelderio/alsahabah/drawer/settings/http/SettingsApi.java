package com.pelderio.alsahabah.drawer.settings.http;

import com.pelderio.alsahabah.commons.http.ApiConstants;
import com.pelderio.alsahabah.commons.http.SuccessWrapper;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * Settings endpoints. Each answers a text: the TV login and feedback messages, or the masjid's
 * terms and privacy HTML.
 */
public interface SettingsApi {

    @FormUrlEncoded
    @POST(ApiConstants.LOGIN_TV)
    Call<SuccessWrapper<String>> requestLoginTV(@Field("secret") String secret);

    @GET(ApiConstants.TERMS_CONDITIONS)
    Call<SuccessWrapper<String>> getTermsConditions(@Path("id") int masjidId);

    @GET(ApiConstants.PRIVACY_POLICY)
    Call<SuccessWrapper<String>> getPrivacyPolicy(@Path("id") int masjidId);

    @FormUrlEncoded
    @POST(ApiConstants.SEND_FEEDBACK)
    Call<SuccessWrapper<String>> sendFeedback(@Field("message") String message);
}
