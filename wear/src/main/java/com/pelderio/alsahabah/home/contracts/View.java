package com.pelderio.alsahabah.home.contracts;

/**
 * The watch home screen as its presenter sees it.
 */
public interface View {

    <T> void changeActivityFromHomeActivity(Class<T> className);

    void showToast(String text);

    void subscribeNotificationTopic(String topic);
}
