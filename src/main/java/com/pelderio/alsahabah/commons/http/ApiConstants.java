/*
 * Holds the server base addresses and the relative endpoint paths that network calls resolve
 * against them. Segments in braces, such as {id}, {month}, {cat} or {code}, are placeholders
 * filled in for each call, in the style of Retrofit path parameters.
 */
package com.pelderio.alsahabah.commons.http;

/**
 * Simple Interface serve all constants related to network calls
 * like - base URLs and API paths
 */

public interface ApiConstants {

    /**
     * The trailing slash keeps relative paths such as "login" beneath the api segment instead of
     * replacing it. ICAClient uses this address unless the ica.base.url system property is set.
     */
    String BASE_URL = "https://premium.appvendor.example/premium-api/api/";
    /**
     * Host only, with no path segment, so any path given with it starts at the root of that host.
     */
    String BASE_URL_GOOGLE_DISTANCE = "https://maps.googleapis.com";

    //paths
    String SOCIAL_MEDIA_SIGN_IN = "register-social";
    String REQUEST_FORGOT_PASSWORD = "password/email";
    String CHANGE_PASSWORD = "change-password";
    String REGISTER_USER = "register/user";
    String LOGIN = "login";
    String LOGOUT = "logout";
    String LOGIN_TV = "device-auth-by-secret";
    String USER_PROFILE = "user/profile";
    String GOOGLE_MAP_DIRECTIONS = "fetch-direction";
    String GET_MASJID_DETAIL_BY_ID = "masjid";
    String GET_NEARBY_MASJIDS = "masjid/get-by-coordinates";
    String GET_DONATION = "masjid-donation";
    String PRAYER_DAY = "prayer/day";
    String PRAYER_MONTH = "prayer/month/{month}";
    String PRAYER_FRIDAY = "jumma-v2";
    String GET_AMAAL_MONTHS = "islamic-month/{cat}/{month}";
    String EVENTS = "event";
    /**
     * This has the same path string as SEHAR_IFTAR_ALL_DAYS, so the two constants differ only by
     * name.
     */
    String BOOK_SEHAR_IFTAR = "sehr-iftar-request";
    /**
     * The {id} value must be supplied for each call, and the ampersand is part of the literal path
     * segment.
     */
    String TERMS_CONDITIONS = "t&c/{id}";
    String PRIVACY_POLICY = "p&p/{id}";
    String RAMADAN_SCHEDULE = "ramadan/year";
    String HOME_SLIDER_IMAGES = "v2/slides";
    String LIVE_STREAMING = "live-stream";
    String MEMBERSHIP_BECOME_MEMBER = "member";
    /**
     * The masjid can be chosen either by its numeric id or by a code on the next line, each
     * through its own placeholder.
     */
    String CHANGE_ISLAMIC_CENTER_BY_ID = "user/set-masjid/id/{id}";
    String CHANGE_ISLAMIC_CENTER_BY_CODE = "user/set-masjid/code/{code}";
    String MASJID_REQUEST_SERVICES = "service-request";
    String MASJID_SERVICES = "services/enabled";
    String MEMBERSHIP_RELATIONS = "sub-member/relation";
    String MEMBERSHIP_TYPES = "member-type";
    /**
     * The last segment is a fixed literal key rather than a placeholder, so this path takes no
     * per-call value.
     */
    String MEMBERSHIP_SIGNUP_DESC = "setting/MEMBERSHIP_SIGNUP_DESCRIPTION";
    String LEARN_ISLAM_COLLECTION = "islamic-collection/random";
    String PROMOTIONS = "v2/promo";
    String NOTIFICATION_CLIENT = "notification/client";
    String SUBSCRIBE_EVENTS = "event-sub/subscribe";
    String SEHAR_IFTAR_MY_DAYS = "sehr-iftar-request/my";
    String GET_QUESTIONS_BY_CATEGORY_ID = "ask-imam/category/{id}";
    String ASK_IMAM_WRITE_QUESTION = "ask-imam";
    String ASK_IMAM_CATEGORIES = "ask-imam-category";
    String ASK_IMAM_FAQS = "ask-imam/faq";
    String ASK_IMAM_MY_QUESTIONS = "ask-imam/my-questions";
    String SEHAR_IFTAR_ALL_DAYS = "sehr-iftar-request";
    String USER_IMAGE = "user/set-image";
    String MAGAZINES = "masjid-magazine";
    String ALBUMS = "albums";
    String DELETE_ATTACHMENT = "attachment/{id}";
    String NEWSLETTER_SUBSCRIBE = "newsletter";
    String SEND_FEEDBACK = "feedback";
    String VOLUNTEER_SERVICE = "volunteer-service/enabled";
    String VOLUNTEER_REQUEST = "volunteer-request";
}
