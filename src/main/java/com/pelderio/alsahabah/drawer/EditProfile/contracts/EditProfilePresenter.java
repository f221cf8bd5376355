package com.pelderio.alsahabah.drawer.EditProfile.contracts;

import com.pelderio.alsahabah.auth.http.model.wrappers.login.Success;

public interface EditProfilePresenter {

    /**
     * An empty name is refused with a message and not sent.
     */
    void saveProfile(String name, String phoneNumber, String address);

    void onProfileSuccess(Success success);

    void onProfileFailure(String errorMessage);
}
