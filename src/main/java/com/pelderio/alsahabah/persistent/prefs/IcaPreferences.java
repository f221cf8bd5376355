/*
 * Every setting is read straight from one private SharedPreferences file named ica_preferences, so
 * all instances see the same values as soon as any of them writes. The constructor fetches that
 * file through ContextService, which must already hold a context. Each setter writes with apply(),
 * which updates memory at once and saves to disk in the background without reporting failure. When
 * a key was never written, each getter falls back to its own default, and these defaults differ
 * from key to key.
 */
package com.pelderio.alsahabah.persistent.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import com.pelderio.alsahabah.services.context.ContextService;

/**
 * App settings kept in one SharedPreferences file. Colours are stored as "#rrggbb" strings.
 */
public class IcaPreferences {

    private static final String PREF_NAME = "ica_preferences";
    private SharedPreferences sharedPreferences;

    public IcaPreferences() {
        // Context.MODE_PRIVATE keeps the file readable only by this app.
        sharedPreferences = ContextService.getInstance().getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    private void putString(String key, String value) {
        // A new editor per call, so each setter saves on its own, and several settings changed
        // together are several separate writes.
        sharedPreferences.edit().putString(key, value).apply();
    }

    private void putBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public String getColorPrimary() {
        return sharedPreferences.getString("color_primary", null);
    }

    public void setColorPrimary(String colorPrimary) {
        putString("color_primary", colorPrimary);
    }

    public String getColorAccent() {
        return sharedPreferences.getString("color_accent", null);
    }

    public void setColorAccent(String colorAccent) {
        putString("color_accent", colorAccent);
    }

    /**
     * The primary colour darkened by 20%, or null while no primary colour is stored.
     */
    public String getStatusBarColor() {
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so a
        // malformed stored primary colour makes this method throw.
        String primary = getColorPrimary();
        if (primary == null) {
            return null;
        }
        float[] hsv = new float[3];
        Color.colorToHSV(Color.parseColor(primary), hsv);
        // Only the HSV value is scaled, so hue and saturation stay put; for "#ff0000" the value
        // goes from 1.0 to 0.8 and the result is "#cc0000".
        hsv[2] *= 0.8f;
        // The mask drops the alpha byte that HSVToColor adds, so %06x gives six lowercase hex
        // digits.
        return String.format("#%06x", Color.HSVToColor(hsv) & 0xffffff);
    }

    public void setThemeStatus(boolean themeStatus) {
        putBoolean("theme_status", themeStatus);
    }

    public String getNotificationTopic() {
        return sharedPreferences.getString("notification_topic", null);
    }

    public void setNotificationTopic(String notificationTopic) {
        putString("notification_topic", notificationTopic);
    }

    public boolean getNotificationStatus() {
        // Defaults to false, whereas the iqama notification flag below defaults to true.
        return sharedPreferences.getBoolean("notification_status", false);
    }

    public void setNotificationStatus(boolean notificationStatus) {
        putBoolean("notification_status", notificationStatus);
    }

    public String getDestinationDistance() {
        return sharedPreferences.getString("destination_distance", null);
    }

    public void setDestinationDistance(String destinationDistance) {
        putString("destination_distance", destinationDistance);
    }

    public String getDestinationTime() {
        return sharedPreferences.getString("destination_time", null);
    }

    public void setDestinationTime(String destinationTime) {
        putString("destination_time", destinationTime);
    }

    public String getPolygonPoint() {
        return sharedPreferences.getString("polygon_point", null);
    }

    public void setPolygonPoint(String polygonPoint) {
        putString("polygon_point", polygonPoint);
    }

    public int getHijriDiff() {
        // 0 when never set.
        return sharedPreferences.getInt("hijri_diff", 0);
    }

    public void setHijriDiff(int hijriDiff) {
        sharedPreferences.edit().putInt("hijri_diff", hijriDiff).apply();
    }

    /**
     * Holds "metric" or "imperial"; null until the user picks one.
     */
    public String isKilometer() {
        return sharedPreferences.getString("distance_unit", null);
    }

    /**
     * Stores whatever string it gets; nothing here checks it against the two values isKilometer
     * names.
     */
    public void setIsKilometer(String unit) {
        putString("distance_unit", unit);
    }

    public boolean getIqamaNotificationEnabled() {
        // True when never set, so iqama notifications start out on.
        return sharedPreferences.getBoolean("iqama_notification_enabled", true);
    }

    public void setIqamaNotificationEnabled(boolean enabled) {
        putBoolean("iqama_notification_enabled", enabled);
    }

    public boolean getIqamaNotificationAlarmScheduled() {
        // False when never set.
        return sharedPreferences.getBoolean("iqama_alarm_scheduled", false);
    }

    public void setIqamaNotificationAlarmScheduled(boolean scheduled) {
        putBoolean("iqama_alarm_scheduled", scheduled);
    }

    public String getLastIqamahStoredDate() {
        // The date's format is whatever the caller stores; nothing here checks it.
        return sharedPreferences.getString("last_iqamah_date", null);
    }

    public void setLastIqamahStoredDate(String date) {
        putString("last_iqamah_date", date);
    }

    public boolean getVideoAutoplayEnabled() {
        // True when never set, so autoplay starts out on.
        return sharedPreferences.getBoolean("video_autoplay", true);
    }

    public void setVideoAutoplayEnabled(boolean enabled) {
        putBoolean("video_autoplay", enabled);
    }

    public void setBuildNumberLater(boolean later) {
        putBoolean("build_number_later", later);
    }

    /**
     * False once the user chose "later" in the update dialog of getUpdateBuildNumber().
     */
    public boolean getBuildNumberLater() {
        // Reads true when the key was never written.
        return sharedPreferences.getBoolean("build_number_later", true);
    }

    /**
     * The newer build the update dialog last offered; 0 before any.
     */
    public int getUpdateBuildNumber() {
        return sharedPreferences.getInt("update_build_number", 0);
    }

    public void setUpdateBuildNumber(int buildNumber) {
        sharedPreferences.edit().putInt("update_build_number", buildNumber).apply();
    }

    public String getApiKey() {
        // Null until setApiKey is first called.
        return sharedPreferences.getString("api_key", null);
    }

    /**
     * The YouTube player key, from the masjid detail.
     */
    public void setApiKey(String apiKey) {
        putString("api_key", apiKey);
    }

    public String getTermsConditions() {
        // Both texts read null until their setters below have run.
        return sharedPreferences.getString("terms_conditions", null);
    }

    public String getPrivacyPolicy() {
        return sharedPreferences.getString("privacy_policy", null);
    }

    public void setTermsConditions(String termsConditions) {
        putString("terms_conditions", termsConditions);
    }

    public void setPrivacyPolicy(String privacyPolicy) {
        putString("privacy_policy", privacyPolicy);
    }
}
