package com.pelderio.alsahabah.drawer.magazines.http;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.commons.http.SuccessWrapper;
import com.pelderio.alsahabah.drawer.magazines.contracts.MagazinesPresenter;
import com.pelderio.alsahabah.drawer.magazines.http.model.wrappers.Success;
import com.pelderio.alsahabah.services.context.ContextService;
import com.pelderio.alsahabah.utilities.NetworkUtility;

import java.net.ConnectException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MagazinesCallback implements Callback<SuccessWrapper<List<Success>>> {

    private MagazinesPresenter presenter;

    public MagazinesCallback(MagazinesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<SuccessWrapper<List<Success>>> call, Response<SuccessWrapper<List<Success>>> response) {
        if (response.isSuccessful() && response.body() != null && response.body().getSuccess() != null) {
            presenter.onMagazinesSuccess(response.body().getSuccess());
        } else {
            presenter.onMagazinesFailure(NetworkUtility.extractErrorBody(response.errorBody(), response.code()));
        }
    }

    @Override
    public void onFailure(Call<SuccessWrapper<List<Success>>> call, Throwable t) {
        presenter.onMagazinesFailure(ContextService.getInstance().getContext().getString(
                t instanceof ConnectException ? R.string.err_internet_not_found : R.string.err_went_wrong));
    }
}
