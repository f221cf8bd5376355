/*
 * Contract for the membership screen: fetching its description and member types, requesting
 * membership of one type, and the handlers that each network result is routed to.
 */
package com.pelderio.alsahabah.drawer.membership.contracts;

import com.pelderio.alsahabah.drawer.membership.http.model.wrappers.MemberType;

import java.util.List;

public interface MembershipPresenter {

    /**
     * Fetches the signup description and the member types.
     */
    void getMembershipData();

    /**
     * Sends the chosen type's id. The answer comes back through onMemberRequestSuccess or
     * onMembershipFailure.
     */
    void becomeMember(int memberTypeId);

    void onDescriptionSuccess(String description);

    void onMemberTypesSuccess(List<MemberType> memberTypes);

    void onMemberRequestSuccess(String message);

    void onMembershipFailure(String errorMessage);
}
