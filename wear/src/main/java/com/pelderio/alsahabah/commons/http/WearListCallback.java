/*
 * Passes the result of a Retrofit call to the watch list screen that made it: a successful,
 * non-null body goes to showBody, and anything else goes to showMessage as text built by
 * NetworkUtility.
 */
package com.pelderio.alsahabah.commons.http;

import com.pelderio.alsahabah.commons.ui.WearListActivity;
import com.pelderio.alsahabah.utilities.NetworkUtility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands a watch list screen the body of its call, or the error text.
 */
public class WearListCallback<T> implements Callback<T> {

    private WearListActivity<T> view;

    public WearListCallback(WearListActivity<T> view) {
        this.view = view;
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // A successful response with a null body counts as an error, and its text is built from
        // the error body and the status code.
        if (response.isSuccessful() && response.body() != null) {
            view.showBody(response.body());
        } else {
            view.showMessage(NetworkUtility.extractErrorBody(response.errorBody(), response.code()));
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Covers calls that got no response at all.
        view.showMessage(NetworkUtility.getFailureMessage(t));
    }
}
