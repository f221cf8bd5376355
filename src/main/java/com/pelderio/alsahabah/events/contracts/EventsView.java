/*
 * Receives the event list to show, and short messages, from EventsPresenterImpl.
 */
package com.pelderio.alsahabah.events.contracts;

import com.pelderio.alsahabah.events.https.models.wrappers.eventlist.Success;

import java.util.List;

public interface EventsView {

    void setEvents(List<Success> events);

    void showMessage(String message);
}
