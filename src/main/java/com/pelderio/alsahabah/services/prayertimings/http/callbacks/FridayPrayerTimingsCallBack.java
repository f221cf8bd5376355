/*
 * Bridges Retrofit and PrayerTimingsPresenterService for the Friday timings request, so each
 * response or failure ends in exactly one success or failure call on the service.
 */
package com.pelderio.alsahabah.services.prayertimings.http.callbacks;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.services.context.ContextService;
import com.pelderio.alsahabah.services.prayertimings.PrayerTimingsPresenterService;
import com.pelderio.alsahabah.services.prayertimings.http.model.wrappers.friday.FridayPrayerTimingsWrapper;
import com.pelderio.alsahabah.utilities.NetworkUtility;

import java.net.ConnectException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns each Retrofit outcome of the Friday call into one service call, success or failure.
 */
public class FridayPrayerTimingsCallBack implements Callback<FridayPrayerTimingsWrapper> {

    private PrayerTimingsPresenterService presenter;

    public FridayPrayerTimingsCallBack(PrayerTimingsPresenterService presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<FridayPrayerTimingsWrapper> call, Response<FridayPrayerTimingsWrapper> response) {
        // Both a 2xx status and a body are required; otherwise the text extracted from the error
        // body and status code goes to the failure call.
        if (response.isSuccessful() && response.body() != null) {
            // The wrapper's success goes on as is, so it may be null when the body lacks it; no
            // empty substitute is made here.
            presenter.onFridayPrayerTimingsAPISuccess(response.body().getSuccess());
        } else {
            presenter.onFridayPrayerTimingsAPIFailure(NetworkUtility.extractErrorBody(response.errorBody(), response.code()));
        }
    }

    @Override
    public void onFailure(Call<FridayPrayerTimingsWrapper> call, Throwable t) {
        // A ConnectException gives the no-internet text and any other throwable the generic one,
        // read through the context ContextService holds.
        presenter.onFridayPrayerTimingsAPIFailure(ContextService.getInstance().getContext().getString(t instanceof ConnectException ? R.string.err_internet_not_found : R.string.err_went_wrong));
    }
}
