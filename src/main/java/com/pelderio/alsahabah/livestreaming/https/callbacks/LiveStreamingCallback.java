/*
 * Receives the result of a queued live stream Call on Retrofit's callback and hands it to the
 * Presenter given at construction.
 */
package com.pelderio.alsahabah.livestreaming.https.callbacks;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.livestreaming.contracts.Presenter;
import com.pelderio.alsahabah.livestreaming.https.model.wrappers.LiveStreamingWrapper;
import com.pelderio.alsahabah.services.context.ContextService;
import com.pelderio.alsahabah.utilities.NetworkUtility;

import java.net.ConnectException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns each Retrofit outcome of the live-stream call into one presenter call. A body without a
 * list counts as an empty list.
 */
public class LiveStreamingCallback implements Callback<LiveStreamingWrapper> {

    private Presenter presenter;

    public LiveStreamingCallback(Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<LiveStreamingWrapper> call, Response<LiveStreamingWrapper> response) {
        // Both checks are needed because a 2xx response can still have a null body, and that case
        // goes to the failure branch with the response code.
        if (response.isSuccessful() && response.body() != null) {
            presenter.onLiveStreamingAPISuccess(response.body().getSuccess() == null ?
                    new ArrayList<>() : response.body().getSuccess());
        } else {
            // The message comes from NetworkUtility, built from the error body and the HTTP code.
            presenter.onLiveStreamingAPIFailure(NetworkUtility.extractErrorBody(response.errorBody(), response.code()));
        }
    }

    @Override
    public void onFailure(Call<LiveStreamingWrapper> call, Throwable t) {
        // Only a ConnectException counts as no connection; a timeout or an unknown host is a
        // different exception type and gets the generic message.
        presenter.onLiveStreamingAPIFailure(ContextService.getInstance().getContext().getString(
                t instanceof ConnectException ? R.string.err_internet_not_found : R.string.err_went_wrong));
    }
}
