/*
 * Retrofit endpoints for membership: a signup description, the list of member types, and a
 * form-encoded request that sends one type id.
 */
package com.pelderio.alsahabah.drawer.membership.http;

import com.pelderio.alsahabah.commons.http.ApiConstants;
import com.pelderio.alsahabah.commons.http.SuccessWrapper;
import com.pelderio.alsahabah.drawer.membership.http.model.wrappers.MemberType;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface MembershipApi {

    /**
     * Answers the setting's text.
     */
    @GET(ApiConstants.MEMBERSHIP_SIGNUP_DESC)
    Call<SuccessWrapper<String>> getSignupDescription();

    /**
     * Answers the types on offer, each with the id that becomeMember sends back as member_type_id.
     */
    @GET(ApiConstants.MEMBERSHIP_TYPES)
    Call<SuccessWrapper<List<MemberType>>> getMemberTypes();

    /**
     * Requests membership of one type for the user; answers a confirmation text.
     */
    @FormUrlEncoded
    @POST(ApiConstants.MEMBERSHIP_BECOME_MEMBER)
    Call<SuccessWrapper<String>> becomeMember(@Field("member_type_id") int memberTypeId);
}
