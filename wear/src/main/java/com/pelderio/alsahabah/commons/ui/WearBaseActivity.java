package com.pelderio.alsahabah.commons.ui;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.wearable.DataClient;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.Wearable;
import com.pelderio.alsahabah.persistent.prefs.IcaPreferences;

/**
 * Common base for the watch screens. While a screen is in front it listens to the data layer and
 * copies what the phone puts on "/count" (its HomeActivity and LoginActivity) into preferences.
 */
public class WearBaseActivity extends AppCompatActivity implements DataClient.OnDataChangedListener {

    public static final String PATH_COUNT = "/count";
    protected IcaPreferences preferences;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = new IcaPreferences();
    }

    public <T> void changeActivity(Class<T> cls, boolean finish) {
        startActivity(new Intent(this, cls));
        if (finish) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Wearable.getDataClient(this).addListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Wearable.getDataClient(this).removeListener(this);
    }

    /**
     * Every key is copied, present or not: the phone's sign-out puts only the token "1", which
     * clears the masjid and route of the previous user.
     */
    @Override
    public void onDataChanged(DataEventBuffer dataEvents) {
        for (DataEvent event : dataEvents) {
            if (event.getType() != DataEvent.TYPE_CHANGED || !PATH_COUNT.equals(event.getDataItem().getUri().getPath())) {
                continue;
            }
            DataMap dataMap = DataMapItem.fromDataItem(event.getDataItem()).getDataMap();
            preferences.setTokenFromPref(dataMap.getString(AppConstants.KEY_WEAR_TOKEN));
            preferences.setNotificationTopic(dataMap.getString(AppConstants.KEY_NOTIFICATION_TOPIC));
            preferences.setMasjidName(dataMap.getString(AppConstants.KEY_WEAR_MASJID_NAME));
            preferences.setMasjidLat(dataMap.getString(AppConstants.KEY_WEAR_MASJID_LAT));
            preferences.setMasjidLng(dataMap.getString(AppConstants.KEY_WEAR_MASJID_LNG));
            preferences.setUserLat(dataMap.getString(AppConstants.KEY_WEAR_USER_LAT));
            preferences.setUserLng(dataMap.getString(AppConstants.KEY_WEAR_USER_LNG));
            preferences.setPolygonPoint(dataMap.getString(AppConstants.KEY_WEAR_POLYGON));
        }
    }
}
