/*
 * Adapts Retrofit's callback for the monthly prayer timings request into the presenter's two
 * outcomes. A 2xx response with a body gives the presenter the day rows, with an empty list when
 * the JSON had no "success" key. Any other response gives the server's error text. A transport
 * failure gives a localized string chosen by the exception's type.
 */
package com.pelderio.alsahabah.services.prayertimings.http.callbacks;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.services.context.ContextService;
import com.pelderio.alsahabah.services.prayertimings.PrayerTimingsPresenterService;
import com.pelderio.alsahabah.services.prayertimings.http.model.wrappers.month.PrayerTimingsSuccess;
import com.pelderio.alsahabah.services.prayertimings.http.model.wrappers.month.PrayerTimingsWrapper;
import com.pelderio.alsahabah.utilities.NetworkUtility;

import java.net.ConnectException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns each Retrofit outcome of the month call into one service call, success or failure.
 */
public class PrayerTimingsCallBack implements Callback<PrayerTimingsWrapper> {

    /**
     * The only state; each outcome Retrofit reports becomes one call on it.
     */
    private PrayerTimingsPresenterService presenter;

    public PrayerTimingsCallBack(PrayerTimingsPresenterService presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<PrayerTimingsWrapper> call, Response<PrayerTimingsWrapper> response) {
        // A 2xx with a null body also takes the else branch, where errorBody() is null, so
        // extractErrorBody's catch falls back to the generic text.
        if (response.isSuccessful() && response.body() != null) {
            // Null "success" becomes an empty list, so the presenter never receives null here.
            presenter.onPrayerTimingsAPISuccess(response.body().getSuccess() == null ? new ArrayList<PrayerTimingsSuccess>() : response.body().getSuccess());
        } else {
            presenter.onPrayerTimingsAPIFailure(NetworkUtility.extractErrorBody(response.errorBody(), response.code()));
        }
    }

    @Override
    public void onFailure(Call<PrayerTimingsWrapper> call, Throwable t) {
        // Only ConnectException gives the no-internet text; timeouts, SSL errors and every other
        // throwable give the generic one.
        presenter.onPrayerTimingsAPIFailure(ContextService.getInstance().getContext().getString(t instanceof ConnectException ? R.string.err_internet_not_found : R.string.err_went_wrong));
    }
}
