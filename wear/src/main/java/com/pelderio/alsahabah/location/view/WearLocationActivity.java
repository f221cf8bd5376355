/*
 * Shows the masjid's name and its distance from the user, using values that WearBaseActivity
 * copied from the phone into preferences. They are read once in onCreate, so values that arrive
 * while the screen is open only appear when it is created again.
 */
package com.pelderio.alsahabah.location.view;

import android.location.Location;
import android.os.Bundle;
import android.widget.TextView;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.commons.ui.WearBaseActivity;
import com.pelderio.alsahabah.utilities.UIUtility;

/**
 * The masjid's name and its straight-line distance from the user, both as the phone handed them
 * over. The phone sends "0" for what it does not know.
 */
public class WearLocationActivity extends WearBaseActivity {

    private TextView masjidNameTextView;
    private TextView distanceTextView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wear_location);
        initViews();
        showLocation();
    }

    private void initViews() {
        masjidNameTextView = findViewById(R.id.masjid_name_TextView);
        distanceTextView = findViewById(R.id.distance_TextView);
    }

    private void showLocation() {
        // Order is name, masjid lat, masjid lng, user lat, user lng, and the indexes below depend
        // on it.
        String[] values = {preferences.getMasjidName(), preferences.getMasjidLat(), preferences.getMasjidLng(), preferences.getUserLat(), preferences.getUserLng()};
        // The name can still be shown when the coordinates are unknown.
        if (isKnown(values[0])) {
            masjidNameTextView.setText(values[0]);
        }
        // If any of the five values, the name included, is empty or "0", location_unknown is shown
        // in place of a distance.
        for (String value : values) {
            if (!isKnown(value)) {
                distanceTextView.setText(R.string.location_unknown);
                return;
            }
        }
        float[] meters = new float[1];
        // distanceBetween writes the distance in meters to meters[0]; a stored value that is not a
        // number throws NumberFormatException.
        Location.distanceBetween(Double.parseDouble(values[3]), Double.parseDouble(values[4]), Double.parseDouble(values[1]), Double.parseDouble(values[2]), meters);
        // Converted to kilometres for the format, so 2500 m is passed as 2.5.
        distanceTextView.setText(getString(R.string.distance_km, meters[0] / 1000));
    }

    private boolean isKnown(String value) {
        return !UIUtility.isEmptyOrNull(value) && !value.equals("0");
    }
}
