package com.pelderio.alsahabah.utilities;

import android.app.Activity;
import android.graphics.Color;

import com.pelderio.alsahabah.persistent.prefs.IcaPreferences;

/**
 * Paints an activity's status bar with the stored masjid's status bar colour, when one is stored.
 */
public class StatusBar {

    private Activity activity;

    public StatusBar(Activity activity) {
        this.activity = activity;
    }

    public void changerStatusBarColor() {
        String color = new IcaPreferences().getStatusBarColor();
        if (color != null) {
            activity.getWindow().setStatusBarColor(Color.parseColor(color));
        }
    }
}
