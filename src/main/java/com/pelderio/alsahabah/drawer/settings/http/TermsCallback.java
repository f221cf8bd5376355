package com.pelderio.alsahabah.drawer.settings.http;

import com.pelderio.alsahabah.commons.http.SuccessWrapper;
import com.pelderio.alsahabah.drawer.settings.contracts.SettingsPresenter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the fetched terms or privacy text to the presenter; a failed fetch keeps the stored text.
 */
public class TermsCallback implements Callback<SuccessWrapper<String>> {

    private SettingsPresenter presenter;
    private boolean isPrivacy;

    public TermsCallback(SettingsPresenter presenter, boolean isPrivacy) {
        this.presenter = presenter;
        this.isPrivacy = isPrivacy;
    }

    @Override
    public void onResponse(Call<SuccessWrapper<String>> call, Response<SuccessWrapper<String>> response) {
        if (response.isSuccessful() && response.body() != null && response.body().getSuccess() != null) {
            presenter.onTermsSuccess(isPrivacy, response.body().getSuccess());
        }
    }

    @Override
    public void onFailure(Call<SuccessWrapper<String>> call, Throwable t) {
    }
}
