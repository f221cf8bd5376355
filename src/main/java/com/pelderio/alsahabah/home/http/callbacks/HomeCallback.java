/*
 * Base for each home request's Retrofit callback. A subclass fixes its kind of call in the
 * constructor and handles only the body in onSuccess. An HTTP error or an empty body sends the
 * server's error text, and a transport failure sends a localized message. Both go to
 * presenter.onHomeApiFailure with that kind, so the presenter can tell which request failed.
 */
package com.pelderio.alsahabah.home.http.callbacks;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.home.contracts.Presenter;
import com.pelderio.alsahabah.services.context.ContextService;
import com.pelderio.alsahabah.utilities.NetworkUtility;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.net.ssl.SSLHandshakeException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns each Retrofit outcome of a home call into exactly one presenter call: the body to
 * onSuccess, or an error text to the presenter's onHomeApiFailure with the kind of call.
 */
public abstract class HomeCallback<T> implements Callback<T> {

    /**
     * Kinds of call passed to onHomeApiFailure; each subclass fixes one of them.
     */
    public static final int CALL_SLIDES = 0;
    public static final int CALL_MASJID_DETAIL = 1;
    public static final int CALL_NOTIFICATIONS = 2;
    public static final int CALL_DISTANCE = 3;
    public static final int CALL_LOGOUT = 4;

    protected Presenter presenter;
    /**
     * This field is the kind of call, not the Retrofit Call that onResponse and onFailure receive
     * under the same name, hence this.call below.
     */
    private int call;

    HomeCallback(Presenter presenter, int call) {
        this.presenter = presenter;
        this.call = call;
    }

    protected abstract void onSuccess(T body);

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // A 2xx answer with a null body counts as a failure, so onSuccess never gets null.
        if (response.isSuccessful() && response.body() != null) {
            onSuccess(response.body());
        } else {
            presenter.onHomeApiFailure(this.call, NetworkUtility.extractErrorBody(response.errorBody(), response.code()));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Default text for unexpected errors. A refused connection is reported as no internet, and
        // a failed TLS handshake as a device-time problem. Timeouts keep the default text and
        // print no stack trace.
        int message = R.string.err_went_wrong;
        if (t instanceof ConnectException) {
            message = R.string.err_internet_not_found;
        } else if (t instanceof SSLHandshakeException) {
            message = R.string.err_device_time;
        } else if (!(t instanceof SocketTimeoutException)) {
            t.printStackTrace();
        }
        // The callback holds no context, so it takes the app context from ContextService to read
        // the string.
        presenter.onHomeApiFailure(this.call, ContextService.getInstance().getContext().getString(message));
    }
}
