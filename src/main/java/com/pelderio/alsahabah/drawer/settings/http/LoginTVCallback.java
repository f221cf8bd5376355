package com.pelderio.alsahabah.drawer.settings.http;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.commons.http.SuccessWrapper;
import com.pelderio.alsahabah.drawer.settings.contracts.SettingsPresenter;
import com.pelderio.alsahabah.services.context.ContextService;
import com.pelderio.alsahabah.utilities.NetworkUtility;

import java.net.ConnectException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns the TV login outcome into one presenter call; a refused secret reports the server's error.
 */
public class LoginTVCallback implements Callback<SuccessWrapper<String>> {

    private SettingsPresenter presenter;

    public LoginTVCallback(SettingsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<SuccessWrapper<String>> call, Response<SuccessWrapper<String>> response) {
        if (response.isSuccessful()) {
            presenter.onLoginTVSuccess();
        } else {
            presenter.onLoginTVFailure(NetworkUtility.extractErrorBody(response.errorBody(), response.code()));
        }
    }

    @Override
    public void onFailure(Call<SuccessWrapper<String>> call, Throwable t) {
        presenter.onLoginTVFailure(ContextService.getInstance().getContext().getString(
                t instanceof ConnectException ? R.string.err_internet_not_found : R.string.err_went_wrong));
    }
}
