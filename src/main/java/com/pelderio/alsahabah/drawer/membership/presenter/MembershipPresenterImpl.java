/*
 * Presenter for the membership screen. getMembershipData starts two independent requests, and
 * their results can arrive in either order; each updates its own part of the view. becomeMember
 * sends one request, and its confirmation text is shown as a message. All three requests share
 * onMembershipFailure, and every request first checks for a network.
 */
package com.pelderio.alsahabah.drawer.membership.presenter;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.commons.http.ApiCallback;
import com.pelderio.alsahabah.commons.http.ICAClient;
import com.pelderio.alsahabah.drawer.membership.contracts.MembershipPresenter;
import com.pelderio.alsahabah.drawer.membership.contracts.MembershipView;
import com.pelderio.alsahabah.drawer.membership.http.MembershipApi;
import com.pelderio.alsahabah.drawer.membership.http.model.wrappers.MemberType;
import com.pelderio.alsahabah.persistent.db.token.TokenModelImpl;
import com.pelderio.alsahabah.services.context.ContextService;
import com.pelderio.alsahabah.utilities.UIUtility;

import java.util.List;

public class MembershipPresenterImpl implements MembershipPresenter {

    private MembershipView membershipView;
    private MembershipApi membershipApi;

    public MembershipPresenterImpl(MembershipView membershipView) {
        this.membershipView = membershipView;
        // The authentication token is read once, when the presenter is built. becomeMember then
        // uses the same client, so the request is made for that token's user.
        membershipApi = ICAClient.getInstance(new TokenModelImpl().getAuthenticationToken()).getRetrofit().create(MembershipApi.class);
    }

    @Override
    public void getMembershipData() {
        if (UIUtility.isNetworkAvailable()) {
            // The description and type requests are not chained. If one fails, the other can still
            // fill its part, and if both fail, two messages are shown.
            membershipApi.getSignupDescription().enqueue(new ApiCallback<>(this::onDescriptionSuccess, this::onMembershipFailure));
            membershipApi.getMemberTypes().enqueue(new ApiCallback<>(this::onMemberTypesSuccess, this::onMembershipFailure));
        } else {
            membershipView.showMessage(ContextService.getInstance().getContext().getString(R.string.err_internet_not_found));
        }
    }

    @Override
    public void becomeMember(int memberTypeId) {
        // Offline, nothing is sent and the no-internet string is shown.
        if (UIUtility.isNetworkAvailable())
            membershipApi.becomeMember(memberTypeId).enqueue(new ApiCallback<>(this::onMemberRequestSuccess, this::onMembershipFailure));
        else
            membershipView.showMessage(ContextService.getInstance().getContext().getString(R.string.err_internet_not_found));
    }

    @Override
    public void onDescriptionSuccess(String description) {
        membershipView.setDescription(description);
    }

    @Override
    public void onMemberTypesSuccess(List<MemberType> memberTypes) {
        membershipView.setMemberTypes(memberTypes);
    }

    @Override
    public void onMemberRequestSuccess(String message) {
        membershipView.showMessage(message);
    }

    /**
     * Used as the failure handler for every request, so the view cannot tell which call failed.
     */
    @Override
    public void onMembershipFailure(String errorMessage) {
        membershipView.showMessage(errorMessage);
    }
}
