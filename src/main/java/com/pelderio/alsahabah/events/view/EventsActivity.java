/*
 * Lists the masjid's events as two-line rows, each showing a title and a date range. onCreate
 * binds the views and builds the presenter with this screen as its view. It then asks for the
 * stored events, and for the server's only when a network is available. Each call to setEvents
 * rebuilds the whole list, so a later list replaces an earlier one instead of adding to it.
 * Messages from the presenter appear as short toasts.
 */
package com.pelderio.alsahabah.events.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.commons.ui.BaseActivity;
import com.pelderio.alsahabah.events.contracts.EventsPresenter;
import com.pelderio.alsahabah.events.contracts.EventsView;
import com.pelderio.alsahabah.events.https.models.wrappers.eventlist.Success;
import com.pelderio.alsahabah.events.presenter.EventsPresenterImpl;
import com.pelderio.alsahabah.utilities.UIUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * The masjid's events, title and dates; cached ones first, then the server's.
 */
public class EventsActivity extends BaseActivity implements EventsView {

    private Toolbar drawer_Toolbar;
    private ListView drawer_ListView;
    private TextView no_data_TextView;
    private EventsPresenter eventsPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer_list);
        // setEvents uses the ListView and the empty-state text, so both are found before any data
        // is requested.
        initViews();
        eventsPresenter = new EventsPresenterImpl(this);
        eventsPresenter.getEventsFromLocal();
        // With no network, only the stored events are shown and no server request is made.
        if (UIUtility.isNetworkAvailable())
            eventsPresenter.getEvents();
    }

    private void initViews() {
        drawer_Toolbar = findViewById(R.id.drawer_Toolbar);
        drawer_ListView = findViewById(R.id.drawer_ListView);
        no_data_TextView = findViewById(R.id.no_data_TextView);
        drawer_Toolbar.setTitle(R.string.events);
        drawer_Toolbar.setNavigationOnClickListener(view -> finish());
    }

    @Override
    public void setEvents(List<Success> events) {
        // Each event becomes one row, e.g. title "Talk" with dates A and B gives "Talk\nA - B".
        List<String> rows = new ArrayList<>();
        for (Success event : events) {
            rows.add(event.getTitle() + "\n" + event.getFromDate() + " - " + event.getToDate());
        }
        // A new adapter on every call drops all earlier rows, so the server's list fully takes the
        // place of the cached one.
        drawer_ListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        // The no-data text shows only when the given list is empty, and is gone otherwise.
        no_data_TextView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
