/*
 * Shows cached events, refreshes them from the server, and replaces the cache with each successful
 * answer. getEvents sends the request without a network check. onEventsSuccess rewrites the cache
 * and then calls getEventsFromLocal, so on both paths the view is fed from the database.
 */
package com.pelderio.alsahabah.events.presenter;

import com.pelderio.alsahabah.commons.http.ApiCallback;
import com.pelderio.alsahabah.commons.http.ICAClient;
import com.pelderio.alsahabah.events.contracts.EventsPresenter;
import com.pelderio.alsahabah.events.contracts.EventsView;
import com.pelderio.alsahabah.events.https.EventsApi;
import com.pelderio.alsahabah.events.https.models.wrappers.eventlist.Success;
import com.pelderio.alsahabah.persistent.db.DBHelper;
import com.pelderio.alsahabah.persistent.db.token.TokenModelImpl;

import java.util.List;

public class EventsPresenterImpl implements EventsPresenter {

    private EventsView eventsView;
    private EventsApi eventsApi;

    public EventsPresenterImpl(EventsView eventsView) {
        this.eventsView = eventsView;
        eventsApi = ICAClient.getInstance(new TokenModelImpl().getAuthenticationToken()).getRetrofit().create(EventsApi.class);
    }

    @Override
    public void getEventsFromLocal() {
        eventsView.setEvents(DBHelper.getInstance().getEvents(null, null, null));
    }

    @Override
    public void getEvents() {
        // Asynchronous. A failure only reaches the view as a message, and the cached list stays
        // shown.
        eventsApi.getEvents().enqueue(new ApiCallback<>(this::onEventsSuccess, this::onEventsFailure));
    }

    @Override
    public void onEventsSuccess(List<Success> events) {
        // The cache is replaced, and the view shows what was stored.
        DBHelper.getInstance().deleteEvents();
        DBHelper.getInstance().insertEvents(events);
        getEventsFromLocal();
    }

    @Override
    public void onEventsFailure(String errorMessage) {
        eventsView.showMessage(errorMessage);
    }
}
