package com.pelderio.alsahabah.drawer.settings.contracts;

public interface SettingsPresenter {

    /**
     * Sends the secret scanned from the TV to device-auth-by-secret.
     */
    void requestLoginTV(String secretKey);

    /**
     * Fetches the stored masjid's terms and privacy texts into preferences, the app's own masjid's
     * while none is stored; does nothing offline.
     */
    void getTermsAndPrivacy();

    void onLoginTVSuccess();

    void onLoginTVFailure(String errorMessage);

    void onTermsSuccess(boolean isPrivacy, String text);
}
