/*
 * Collects app-wide constants: values sent as request headers, asset file names, web page
 * addresses, bundle keys and keys for watch messages.
 */
package com.pelderio.alsahabah.commons.ui;

/**
 * Simple Interface serve all App related Global constants
 */

public interface AppConstants {

    Integer PASSWORD_LENGTH = 8;
    /**
     * Sent by ICAClient as the app header on each request. It is a string, not a number.
     */
    String APP = "0";
    /**
     * Sent by ICAClient as the platform header on each request.
     */
    String PLATFORM = "android";
    String APP_VERSION = "1.5";
    String APP_UPDATE_CRITICAL = "Update_Critical";
    String APP_UPDATE_NORMAL = "Normal";

    //json
    String JSON_COUNTRIES = "countries.json";
    String JSON_STATES = "states.json";
    String JSON_CITIES = "cities.json";

    String PRIVACY_POLICY_URL = "https://appvendor.example/privacy-policy";
    String TERMS_AND_CONDS_URL = "https://appvendor.example/terms-and-conditions/";
    String DONATION_URL = "https://www.appmaker.example/donation/";

    //bundles
    String KEY_BUNDLE_AMAAL = "key_bundle_amaal";
    String KEY_BUNDLE_PRAYER = "key_bundle_prayer";

    //Android to Android Watch Messages
    String KEY_WEAR_POLYGON = "key_wear_polygon";
    String KEY_WEAR_USER_LAT = "key_wear_user_lat";
    String KEY_WEAR_USER_LNG = "key_wear_user_lng";
    String KEY_WEAR_MASJID_LAT = "key_wear_masjid_lat";
    String KEY_WEAR_MASJID_LNG = "key_wear_masjid_lng";
    String KEY_WEAR_MASJID_NAME = "key_wear_masjid_name";

    String KEY_WEAR_TOKEN = "key_wear_token";

    String KEY_NOTIFICATION_TOPIC = "key_notification_topic";
}
