/*
 * Volunteer screen built on the shared drawer list layout. On creation it shows the cached
 * services at once and, only when online, asks the presenter for a fresh list, which arrives later
 * through another setServices call. Each setServices call rebuilds the rows and the tap listener
 * from the list it is given, so ListView positions and list indices match.
 */
package com.pelderio.alsahabah.drawer.volunteersignup.view;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.commons.ui.BaseActivity;
import com.pelderio.alsahabah.drawer.volunteersignup.contracts.VolunteerPresenter;
import com.pelderio.alsahabah.drawer.volunteersignup.contracts.VolunteerView;
import com.pelderio.alsahabah.drawer.volunteersignup.http.model.wrappers.volunteerservice.Success;
import com.pelderio.alsahabah.drawer.volunteersignup.presenter.VolunteerPresenterImpl;
import com.pelderio.alsahabah.utilities.UIUtility;

import java.util.ArrayList;
import java.util.List;

/**
 * The masjid's volunteer services; tapping one sends the user's request for it.
 */
public class VolunteerSignUpActivity extends BaseActivity implements VolunteerView {

    private Toolbar drawer_Toolbar;
    private TextView list_header_TextView, no_data_TextView;
    private ListView drawer_ListView;
    private VolunteerPresenter volunteerPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer_list);
        initViews();
        volunteerPresenter = new VolunteerPresenterImpl(this);
        // Local data comes first so the screen is filled even offline; the network result, if one
        // arrives, replaces it.
        volunteerPresenter.getServicesFromLocal();
        if (UIUtility.isNetworkAvailable())
            volunteerPresenter.getServices();
    }

    private void initViews() {
        drawer_Toolbar = findViewById(R.id.drawer_Toolbar);
        list_header_TextView = findViewById(R.id.list_header_TextView);
        no_data_TextView = findViewById(R.id.no_data_TextView);
        drawer_ListView = findViewById(R.id.drawer_ListView);
        drawer_Toolbar.setTitle(R.string.volunteer);
        drawer_Toolbar.setNavigationOnClickListener(view -> finish());
        list_header_TextView.setText(R.string.volunteer_hint);
        list_header_TextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setServices(List<Success> services) {
        List<String> rows = new ArrayList<>();
        for (Success service : services) {
            // A null title or description appears as the text "null", as string concatenation
            // writes it.
            rows.add(service.getTitle() + "\n" + service.getDescription());
        }
        drawer_ListView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        // The no-data text shows only when the given list is empty.
        no_data_TextView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        // services is the same list the rows came from, so position indexes it directly; a null id
        // would throw when unboxed for sendRequest.
        drawer_ListView.setOnItemClickListener((parent, view, position, id) -> volunteerPresenter.sendRequest(services.get(position).getId()));
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
