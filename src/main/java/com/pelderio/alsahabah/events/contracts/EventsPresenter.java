package com.pelderio.alsahabah.events.contracts;

import com.pelderio.alsahabah.events.https.models.wrappers.eventlist.Success;

import java.util.List;

public interface EventsPresenter {

    /**
     * Shows the cached events; then getEvents replaces them with the server's when online.
     */
    void getEventsFromLocal();

    void getEvents();

    void onEventsSuccess(List<Success> events);

    void onEventsFailure(String errorMessage);
}
