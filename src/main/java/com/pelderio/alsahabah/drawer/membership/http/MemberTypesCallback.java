package com.pelderio.alsahabah.drawer.membership.http;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.commons.http.SuccessWrapper;
import com.pelderio.alsahabah.drawer.membership.contracts.MembershipPresenter;
import com.pelderio.alsahabah.drawer.membership.http.model.wrappers.MemberType;
import com.pelderio.alsahabah.services.context.ContextService;
import com.pelderio.alsahabah.utilities.NetworkUtility;

import java.net.ConnectException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MemberTypesCallback implements Callback<SuccessWrapper<List<MemberType>>> {

    private MembershipPresenter presenter;

    public MemberTypesCallback(MembershipPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<SuccessWrapper<List<MemberType>>> call, Response<SuccessWrapper<List<MemberType>>> response) {
        if (response.isSuccessful() && response.body() != null && response.body().getSuccess() != null) {
            presenter.onMemberTypesSuccess(response.body().getSuccess());
        } else {
            presenter.onMembershipFailure(NetworkUtility.extractErrorBody(response.errorBody(), response.code()));
        }
    }

    @Override
    public void onFailure(Call<SuccessWrapper<List<MemberType>>> call, Throwable t) {
        presenter.onMembershipFailure(ContextService.getInstance().getContext().getString(
                t instanceof ConnectException ? R.string.err_internet_not_found : R.string.err_went_wrong));
    }
}
