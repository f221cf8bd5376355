/*
 * Turns the result of a Retrofit directions request into exactly one presenter call: the parsed
 * body on a successful response, otherwise an error message. HTTP error bodies are decoded by
 * NetworkUtility, and transport exceptions are mapped to localized strings through the app-wide
 * context held by ContextService.
 */
package com.pelderio.alsahabah.location.http.Callbacks;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.home.http.model.wrappers.Distance.DistanceGoogleWrapper;
import com.pelderio.alsahabah.location.contracts.Presenter;
import com.pelderio.alsahabah.services.context.ContextService;
import com.pelderio.alsahabah.utilities.NetworkUtility;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DistanceCallback implements Callback<DistanceGoogleWrapper> {

    private Presenter presenter;

    public DistanceCallback(Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<DistanceGoogleWrapper> call, Response<DistanceGoogleWrapper> response) {
        // isSuccessful is true only for 2xx codes. Any other HTTP status still arrives here rather
        // than in onFailure, so its error body becomes the failure message.
        if (response.isSuccessful()) {
            presenter.onDistanceAPISuccess(response.body());
        } else {
            presenter.onDistanceAPIFailure(NetworkUtility.extractErrorBody(response.errorBody(),0));
        }
    }

    @Override
    public void onFailure(Call<DistanceGoogleWrapper> call, Throwable t) {
        // A refused connection reports missing internet and a TLS handshake failure is reported as
        // a device clock problem. A timeout or any other exception gives the generic error, and
        // only that last case prints a stack trace.
        if (t instanceof ConnectException) {
            presenter.onDistanceAPIFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_internet_not_found));
        }else if (t instanceof SocketTimeoutException){
            presenter.onDistanceAPIFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        }else if (t instanceof SSLHandshakeException){
            presenter.onDistanceAPIFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_device_time));
        }else {
            t.printStackTrace();
            presenter.onDistanceAPIFailure(ContextService.getInstance().getContext().getResources().getString(R.string.err_went_wrong));
        }
    }
}
