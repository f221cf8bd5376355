package com.pelderio.alsahabah.utilities;

import android.util.Log;

/**
 * Debug logging in one place.
 */
public class Applog {

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
