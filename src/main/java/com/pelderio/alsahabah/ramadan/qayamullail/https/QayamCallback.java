/*
 * Bridges Retrofit and the presenter for the Ramadan schedule request, so that each response or
 * failure ends in exactly one call to onQayamAPISuccess or onQayamAPIFailure.
 */
package com.pelderio.alsahabah.ramadan.qayamullail.https;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.ramadan.qayamullail.contracts.Presenter;
import com.pelderio.alsahabah.ramadan.timetable.http.model.wrappers.RamadanScheduleWrapper;
import com.pelderio.alsahabah.services.context.ContextService;
import com.pelderio.alsahabah.utilities.NetworkUtility;

import java.net.ConnectException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns each Retrofit outcome of the Ramadan schedule call into one presenter call. A body without
 * a list counts as an empty schedule.
 */
public class QayamCallback implements Callback<RamadanScheduleWrapper> {

    private Presenter presenter;

    public QayamCallback(Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<RamadanScheduleWrapper> call, Response<RamadanScheduleWrapper> response) {
        // Both checks are needed: a 2xx answer with no body goes to the failure branch like a
        // non-2xx one, with the text NetworkUtility extracts from the error body and status code.
        if (response.isSuccessful() && response.body() != null) {
            presenter.onQayamAPISuccess(response.body().getSuccess() == null ?
                    new ArrayList<>() : response.body().getSuccess());
        } else {
            presenter.onQayamAPIFailure(NetworkUtility.extractErrorBody(response.errorBody(), response.code()));
        }
    }

    @Override
    public void onFailure(Call<RamadanScheduleWrapper> call, Throwable t) {
        // Network-level failures: a ConnectException gives the no-internet text and any other
        // throwable the generic one; the strings come from the context held by ContextService, so
        // it must have been set.
        presenter.onQayamAPIFailure(ContextService.getInstance().getContext().getString(
                t instanceof ConnectException ? R.string.err_internet_not_found : R.string.err_went_wrong));
    }
}
