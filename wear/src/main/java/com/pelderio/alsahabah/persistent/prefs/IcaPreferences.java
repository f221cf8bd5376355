/*
 * Stores the watch's copy of what the phone sends (sign-in token, notification topic, masjid and
 * user coordinates) as strings under fixed keys in one private SharedPreferences file. Every
 * instance opens that same file through the context WearApp hands to ContextService, so a value
 * written through one instance is read by the next, which the tests rely on.
 */
package com.pelderio.alsahabah.persistent.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelderio.alsahabah.services.context.ContextService;

/**
 * The watch's settings: what the phone hands over on the data layer. A null value removes the entry.
 */
public class IcaPreferences {

    /**
     * Every instance opens the file by this name; renaming it would leave all saved values behind
     * in the old file.
     */
    private static final String PREF_NAME = "ica_preferences";
    private SharedPreferences sharedPreferences;

    public IcaPreferences() {
        // Needs ContextService to hold a context already; WearApp sets it in Application.onCreate,
        // which runs before any activity.
        sharedPreferences = ContextService.getInstance().getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    private String get(String key) {
        // Returns null for a key never written or cleared by a null put.
        return sharedPreferences.getString(key, null);
    }

    private void putString(String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // get right after sees the new value.
        sharedPreferences.edit().putString(key, value).apply();
    }

    /**
     * The phone's API token; "1" while nobody is signed in on the phone, null while the phone has
     * sent nothing.
     */
    public String getTokenFromPref() {
        return get("wear_token");
    }

    public void setTokenFromPref(String token) {
        putString("wear_token", token);
    }

    public String getNotificationTopic() {
        return get("notification_topic");
    }

    public void setNotificationTopic(String notificationTopic) {
        putString("notification_topic", notificationTopic);
    }

    public void setPolygonPoint(String polygonPoint) {
        putString("polygon_point", polygonPoint);
    }

    public String getMasjidName() {
        return get("masjid_name");
    }

    public void setMasjidName(String masjidName) {
        putString("masjid_name", masjidName);
    }

    public String getMasjidLat() {
        return get("masjid_lat");
    }

    public void setMasjidLat(String masjidLat) {
        putString("masjid_lat", masjidLat);
    }

    public String getMasjidLng() {
        return get("masjid_lng");
    }

    public void setMasjidLng(String masjidLng) {
        putString("masjid_lng", masjidLng);
    }

    public String getUserLat() {
        return get("user_lat");
    }

    public void setUserLat(String userLat) {
        putString("user_lat", userLat);
    }

    public String getUserLng() {
        return get("user_lng");
    }

    public void setUserLng(String userLng) {
        putString("user_lng", userLng);
    }
}
