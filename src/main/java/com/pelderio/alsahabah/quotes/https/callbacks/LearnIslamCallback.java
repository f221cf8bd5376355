/*
 * A response with a successful status and a body goes to onLearnIslamSuccess; every other outcome
 * becomes a message for onLearnIslamFailure.
 */
package com.pelderio.alsahabah.quotes.https.callbacks;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.quotes.https.model.wrappers.LearnIslamWrapper;
import com.pelderio.alsahabah.quotes.presenter.LearnIslamPresenter;
import com.pelderio.alsahabah.services.context.ContextService;
import com.pelderio.alsahabah.utilities.NetworkUtility;

import java.net.ConnectException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns each Retrofit outcome of the quotes call into one presenter call.
 */
public class LearnIslamCallback implements Callback<LearnIslamWrapper> {

    private LearnIslamPresenter presenter;

    public LearnIslamCallback(LearnIslamPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<LearnIslamWrapper> call, Response<LearnIslamWrapper> response) {
        // A successful status with a null body is still treated as a failure and goes through the
        // error-body path.
        if (response.isSuccessful() && response.body() != null) {
            presenter.onLearnIslamSuccess(response.body());
        } else {
            presenter.onLearnIslamFailure(NetworkUtility.extractErrorBody(response.errorBody(), response.code()));
        }
    }

    @Override
    public void onFailure(Call<LearnIslamWrapper> call, Throwable t) {
        // A ConnectException means the server could not be reached, so it shows the no-internet
        // message. Any other throwable, conversion errors included, gets the generic message.
        presenter.onLearnIslamFailure(ContextService.getInstance().getContext().getString(
                t instanceof ConnectException ? R.string.err_internet_not_found : R.string.err_went_wrong));
    }
}
