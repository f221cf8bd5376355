/*
 * Base for watch screens that fetch one list from the server and show it. onCreate sets up the
 * views and the title, then takes the token from preferences, gets a Retrofit call from the
 * subclass's createCall and enqueues it with a WearListCallback. The callback answers with
 * showBody or showMessage. showBody turns the body into rows through toRows and hands them to the
 * shared adapter, while an empty result or an error puts text in the message view instead.
 * Subclasses supply only the title, the call and the row mapping.
 */
package com.pelderio.alsahabah.commons.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.wear.widget.WearableLinearLayoutManager;
import androidx.wear.widget.WearableRecyclerView;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.commons.adapters.WearListAdapter;
import com.pelderio.alsahabah.commons.http.ICAClient;
import com.pelderio.alsahabah.commons.http.WearListCallback;

import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;

/**
 * A watch screen that loads one server list, with the token the phone handed over, and shows its
 * rows (title and detail) or the error text.
 */
public abstract class WearListActivity<T> extends WearBaseActivity {

    private TextView titleTextView;
    private TextView messageTextView;
    private WearableRecyclerView listWearableRecyclerView;
    /**
     * Created with the field, so initViews can attach it before any rows arrive.
     */
    private WearListAdapter adapter = new WearListAdapter();

    protected abstract int getTitleId();

    protected abstract Call<T> createCall(Retrofit retrofit);

    /**
     * Each row is {title, detail}.
     */
    protected abstract List<String[]> toRows(T body);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wear_list);
        initViews();
        titleTextView.setText(getTitleId());
        // A missing token becomes "", so ICAClient always gets a string.
        String token = preferences.getTokenFromPref();
        // initViews has to run first, because the callback writes to the views it finds.
        createCall(ICAClient.getInstance(token == null ? "" : token).getRetrofit()).enqueue(new WearListCallback<>(this));
    }

    private void initViews() {
        titleTextView = findViewById(R.id.title_TextView);
        messageTextView = findViewById(R.id.message_TextView);
        listWearableRecyclerView = findViewById(R.id.list_WearableRecyclerView);
        listWearableRecyclerView.setLayoutManager(new WearableLinearLayoutManager(this));
        listWearableRecyclerView.setAdapter(adapter);
    }

    public void showBody(T body) {
        List<String[]> rows = toRows(body);
        // With no rows, the no_data text is shown and the list keeps its earlier rows.
        if (rows.isEmpty()) {
            showMessage(getString(R.string.no_data));
            return;
        }
        // Hides the message view once there are rows to show.
        messageTextView.setVisibility(View.GONE);
        adapter.setRows(rows);
    }

    /**
     * "05:34:00" as "05:34".
     */
    protected static String time(String time) {
        // Null and strings of five characters or fewer come back unchanged: "05:34" stays "05:34",
        // while "05:34:00" is cut to its first five characters.
        return time != null && time.length() > 5 ? time.substring(0, 5) : time;
    }

    public void showMessage(String message) {
        messageTextView.setVisibility(View.VISIBLE);
        messageTextView.setText(message);
    }
}
