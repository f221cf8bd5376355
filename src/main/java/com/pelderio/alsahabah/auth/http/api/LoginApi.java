/*
 * Retrofit declaration of the four form-encoded POST calls that sign-in uses; each @Field name is
 * the exact form key sent. Three of them are parsed into LoginWrapper. The reset request keeps the
 * raw JsonObject so that its callback can read the message text.
 */
package com.pelderio.alsahabah.auth.http.api;

import com.google.gson.JsonObject;
import com.pelderio.alsahabah.auth.http.model.wrappers.login.LoginWrapper;
import com.pelderio.alsahabah.commons.http.ApiConstants;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Sign-in endpoints. Each answers {"success": ...}; errors come as HTTP 4xx with {"error": "..."}.
 */
public interface LoginApi {

    /**
     * Only the email and name arrive trimmed; the presenter sends the password exactly as typed.
     */
    @FormUrlEncoded
    @POST(ApiConstants.REGISTER_USER)
    Call<LoginWrapper> registerUser(@Field("name") String name, @Field("email") String email, @Field("password") String password);

    @FormUrlEncoded
    @POST(ApiConstants.LOGIN)
    Call<LoginWrapper> loginUser(@Field("email") String email, @Field("password") String password);

    /**
     * When the provider gives no name, LoginPresenter sends the email in the name field instead.
     */
    @FormUrlEncoded
    @POST(ApiConstants.SOCIAL_MEDIA_SIGN_IN)
    Call<LoginWrapper> socialMediaLogin(@Field("name") String name, @Field("email") String email, @Field("username") String username,
                                   @Field("social_id") String socialId, @Field("profile_picture") String profilePicture);

    /**
     * Answers {"success": "<message for the user>"}.
     */
    @FormUrlEncoded
    @POST(ApiConstants.REQUEST_FORGOT_PASSWORD)
    Call<JsonObject> requestResetPassword(@Field("email") String email);
}
