package com.pelderio.alsahabah.drawer.settings.feedback.http;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.commons.http.SuccessWrapper;
import com.pelderio.alsahabah.drawer.settings.feedback.contracts.FeedbackPresenter;
import com.pelderio.alsahabah.services.context.ContextService;
import com.pelderio.alsahabah.utilities.NetworkUtility;

import java.net.ConnectException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackCallback implements Callback<SuccessWrapper<String>> {

    private FeedbackPresenter presenter;

    public FeedbackCallback(FeedbackPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<SuccessWrapper<String>> call, Response<SuccessWrapper<String>> response) {
        if (response.isSuccessful() && response.body() != null) {
            presenter.onFeedbackSuccess(response.body().getSuccess());
        } else {
            presenter.onFeedbackFailure(NetworkUtility.extractErrorBody(response.errorBody(), response.code()));
        }
    }

    @Override
    public void onFailure(Call<SuccessWrapper<String>> call, Throwable t) {
        presenter.onFeedbackFailure(ContextService.getInstance().getContext().getString(
                t instanceof ConnectException ? R.string.err_internet_not_found : R.string.err_went_wrong));
    }
}
