package com.pelderio.alsahabah.drawer.EditProfile.http;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.auth.http.model.wrappers.login.LoginWrapper;
import com.pelderio.alsahabah.drawer.EditProfile.contracts.EditProfilePresenter;
import com.pelderio.alsahabah.services.context.ContextService;
import com.pelderio.alsahabah.utilities.NetworkUtility;

import java.net.ConnectException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditProfileCallback implements Callback<LoginWrapper> {

    private EditProfilePresenter presenter;

    public EditProfileCallback(EditProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<LoginWrapper> call, Response<LoginWrapper> response) {
        if (response.isSuccessful() && response.body() != null && response.body().getSuccess() != null) {
            presenter.onProfileSuccess(response.body().getSuccess());
        } else {
            presenter.onProfileFailure(NetworkUtility.extractErrorBody(response.errorBody(), response.code()));
        }
    }

    @Override
    public void onFailure(Call<LoginWrapper> call, Throwable t) {
        presenter.onProfileFailure(ContextService.getInstance().getContext().getString(
                t instanceof ConnectException ? R.string.err_internet_not_found : R.string.err_went_wrong));
    }
}
