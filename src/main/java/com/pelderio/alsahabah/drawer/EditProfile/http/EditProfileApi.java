/*
 * Retrofit declaration of the profile-update endpoint, which sends name, phone number and address
 * as form fields.
 */
package com.pelderio.alsahabah.drawer.EditProfile.http;

import com.pelderio.alsahabah.auth.http.model.wrappers.login.Success;
import com.pelderio.alsahabah.commons.http.ApiConstants;
import com.pelderio.alsahabah.commons.http.SuccessWrapper;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Returns an unsent Call; the presenter enqueues it.
 */
public interface EditProfileApi {

    /**
     * Answers the updated user as login does.
     */
    @FormUrlEncoded
    @POST(ApiConstants.USER_PROFILE)
    Call<SuccessWrapper<Success>> updateProfile(@Field("name") String name, @Field("phone_number") String phoneNumber, @Field("address") String address);
}
