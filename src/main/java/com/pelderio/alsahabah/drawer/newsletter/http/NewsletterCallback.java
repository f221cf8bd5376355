package com.pelderio.alsahabah.drawer.newsletter.http;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.commons.http.SuccessWrapper;
import com.pelderio.alsahabah.drawer.newsletter.contracts.NewsletterPresenter;
import com.pelderio.alsahabah.services.context.ContextService;
import com.pelderio.alsahabah.utilities.NetworkUtility;

import java.net.ConnectException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsletterCallback implements Callback<SuccessWrapper<String>> {

    private NewsletterPresenter presenter;

    public NewsletterCallback(NewsletterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<SuccessWrapper<String>> call, Response<SuccessWrapper<String>> response) {
        if (response.isSuccessful() && response.body() != null) {
            presenter.onSubscribeSuccess(response.body().getSuccess());
        } else {
            presenter.onSubscribeFailure(NetworkUtility.extractErrorBody(response.errorBody(), response.code()));
        }
    }

    @Override
    public void onFailure(Call<SuccessWrapper<String>> call, Throwable t) {
        presenter.onSubscribeFailure(ContextService.getInstance().getContext().getString(
                t instanceof ConnectException ? R.string.err_internet_not_found : R.string.err_went_wrong));
    }
}
