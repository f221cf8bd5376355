/*
 * Retrofit callback for the gallery request. It turns every outcome into exactly one presenter
 * call, either onGallerySuccess or onGalleryFailure.
 */
package com.pelderio.alsahabah.drawer.gallery.http;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.drawer.gallery.contracts.GalleryPresenter;
import com.pelderio.alsahabah.drawer.gallery.http.model.wrappers.GalleryWrapper;
import com.pelderio.alsahabah.services.context.ContextService;
import com.pelderio.alsahabah.utilities.NetworkUtility;

import java.net.ConnectException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns each Retrofit outcome of the albums call into one presenter call.
 */
public class GalleryDataCallback implements Callback<GalleryWrapper> {

    private GalleryPresenter presenter;

    public GalleryDataCallback(GalleryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<GalleryWrapper> call, Response<GalleryWrapper> response) {
        // A 2xx response with an empty body is treated as a failure. Its message then comes from
        // extractErrorBody, using the error body and the status code.
        if (response.isSuccessful() && response.body() != null) {
            presenter.onGallerySuccess(response.body());
        } else {
            presenter.onGalleryFailure(NetworkUtility.extractErrorBody(response.errorBody(), response.code()));
        }
    }

    @Override
    public void onFailure(Call<GalleryWrapper> call, Throwable t) {
        // When the request never completed, a ConnectException is reported with the no-internet
        // string. Any other throwable gets the generic error string.
        presenter.onGalleryFailure(ContextService.getInstance().getContext().getString(
                t instanceof ConnectException ? R.string.err_internet_not_found : R.string.err_went_wrong));
    }
}
