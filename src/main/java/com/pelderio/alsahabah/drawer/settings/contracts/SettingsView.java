/*
 * Receives from the settings presenter the TV login outcome, short messages and progress-bar
 * toggles.
 */
package com.pelderio.alsahabah.drawer.settings.contracts;

public interface SettingsView {

    void onLoginTVSuccess();

    void onLoginTVFailure(String errorMessage);

    void showMessage(String message);

    void showProgressBar();

    void hideProgressBar();
}
