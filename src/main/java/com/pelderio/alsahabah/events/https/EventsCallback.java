package com.pelderio.alsahabah.events.https;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.commons.http.SuccessWrapper;
import com.pelderio.alsahabah.events.contracts.EventsPresenter;
import com.pelderio.alsahabah.events.https.models.wrappers.eventlist.Success;
import com.pelderio.alsahabah.services.context.ContextService;
import com.pelderio.alsahabah.utilities.NetworkUtility;

import java.net.ConnectException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventsCallback implements Callback<SuccessWrapper<List<Success>>> {

    private EventsPresenter presenter;

    public EventsCallback(EventsPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onResponse(Call<SuccessWrapper<List<Success>>> call, Response<SuccessWrapper<List<Success>>> response) {
        if (response.isSuccessful() && response.body() != null && response.body().getSuccess() != null) {
            presenter.onEventsSuccess(response.body().getSuccess());
        } else {
            presenter.onEventsFailure(NetworkUtility.extractErrorBody(response.errorBody(), response.code()));
        }
    }

    @Override
    public void onFailure(Call<SuccessWrapper<List<Success>>> call, Throwable t) {
        presenter.onEventsFailure(ContextService.getInstance().getContext().getString(
                t instanceof ConnectException ? R.string.err_internet_not_found : R.string.err_went_wrong));
    }
}
