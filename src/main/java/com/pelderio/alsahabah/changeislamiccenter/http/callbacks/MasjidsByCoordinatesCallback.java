/*
 * Retrofit callback that hands the nearby-masjids answer, or error text built from the response or
 * the throwable, to the presenter.
 */
package com.pelderio.alsahabah.changeislamiccenter.http.callbacks;

import com.pelderio.alsahabah.changeislamiccenter.contracts.Presenter;
import com.pelderio.alsahabah.changeislamiccenter.http.models.wrappers.masjidnearby.GetMasjidsByCoordinatesEnt;
import com.pelderio.alsahabah.utilities.NetworkUtility;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands the masjids near a point, or the error text, to the presenter.
 */
public class MasjidsByCoordinatesCallback implements Callback<GetMasjidsByCoordinatesEnt> {

    private Presenter presenter;

    public MasjidsByCoordinatesCallback(Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<GetMasjidsByCoordinatesEnt> call, Response<GetMasjidsByCoordinatesEnt> response) {
        // Unlike ChangeMasjidCallback, success is not checked here, so a 2xx body whose success
        // list is null or empty still reaches onMasjidsByCoordinatesSuccess.
        if (response.isSuccessful() && response.body() != null) {
            presenter.onMasjidsByCoordinatesSuccess(response.body());
        } else {
            // A non-2xx status or a missing body goes to onFailure with text built from the error
            // body and the status code.
            presenter.onFailure(NetworkUtility.extractErrorBody(response.errorBody(), response.code()));
        }
    }

    @Override
    public void onFailure(Call<GetMasjidsByCoordinatesEnt> call, Throwable t) {
        // Reached only when no HTTP answer arrived, for example a network error.
        presenter.onFailure(NetworkUtility.getFailureMessage(t));
    }
}
