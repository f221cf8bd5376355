/*
 * Callbacks the edit-profile presenter uses to report a saved profile or show a message.
 */
package com.pelderio.alsahabah.drawer.EditProfile.contracts;

public interface EditProfileView {

    void onProfileSaved();

    void showMessage(String message);
}
