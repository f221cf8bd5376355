/*
 * Runs two unrelated settings flows. requestLoginTV shows a progress bar before posting the
 * secret, and both onLoginTVSuccess and onLoginTVFailure hide that bar before telling the view.
 * getTermsAndPrivacy chooses a masjid id and fires two independent requests, whose texts
 * onTermsSuccess saves through separate IcaPreferences setters.
 */
package com.pelderio.alsahabah.drawer.settings.presenter;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.changeislamiccenter.http.models.wrappers.masjiddetail.MasjidDto;
import com.pelderio.alsahabah.commons.http.ApiCallback;
import com.pelderio.alsahabah.commons.http.ICAClient;
import com.pelderio.alsahabah.drawer.settings.contracts.SettingsPresenter;
import com.pelderio.alsahabah.drawer.settings.contracts.SettingsView;
import com.pelderio.alsahabah.drawer.settings.http.SettingsApi;
import com.pelderio.alsahabah.persistent.db.DBHelper;
import com.pelderio.alsahabah.persistent.db.token.TokenModelImpl;
import com.pelderio.alsahabah.persistent.prefs.IcaPreferences;
import com.pelderio.alsahabah.services.context.ContextService;
import com.pelderio.alsahabah.utilities.UIUtility;

/**
 * Logs a TV in with the scanned secret, and keeps the masjid's terms and privacy texts in
 * preferences for TermsAndConditionsActivity.
 */
public class SettingsPresenterImpl implements SettingsPresenter {

    private SettingsView settingsView;
    private SettingsApi settingsApi;

    public SettingsPresenterImpl(SettingsView settingsView) {
        this.settingsView = settingsView;
        // The token is read once, at construction.
        settingsApi = ICAClient.getInstance(new TokenModelImpl().getAuthenticationToken()).getRetrofit().create(SettingsApi.class);
    }

    @Override
    public void requestLoginTV(String secretKey) {
        if (UIUtility.isNetworkAvailable()) {
            settingsView.showProgressBar();
            // The server's success text is dropped; only the outcome reaches the view.
            settingsApi.requestLoginTV(secretKey).enqueue(new ApiCallback<>(message -> onLoginTVSuccess(), this::onLoginTVFailure));
        } else {
            settingsView.showMessage(ContextService.getInstance().getContext().getString(R.string.err_internet_not_found));
        }
    }

    @Override
    public void getTermsAndPrivacy() {
        // Null when no masjid is stored, which the check below handles. If premium_masjid_id is
        // not a whole number, Integer.parseInt below throws NumberFormatException.
        MasjidDto masjid = DBHelper.getInstance().getMasjidInfo(null, null, null).getSuccess();
        // Before sign-in no masjid is stored: the app's own masjid's texts
        int masjidId = masjid != null && masjid.getId() != null ? masjid.getId()
                : Integer.parseInt(ContextService.getInstance().getContext().getString(R.string.premium_masjid_id));
        // Offline, nothing is fetched and no message is shown, so preferences keep their earlier
        // texts.
        if (UIUtility.isNetworkAvailable()) {
            // A failed fetch keeps the stored text.
            settingsApi.getTermsConditions(masjidId).enqueue(new ApiCallback<>(text -> onTermsSuccess(false, text), error -> {
            }));
            // Either request may finish first, and each success writes only its own text.
            settingsApi.getPrivacyPolicy(masjidId).enqueue(new ApiCallback<>(text -> onTermsSuccess(true, text), error -> {
            }));
        }
    }

    @Override
    public void onLoginTVSuccess() {
        settingsView.hideProgressBar();
        settingsView.onLoginTVSuccess();
    }

    @Override
    public void onLoginTVFailure(String errorMessage) {
        settingsView.hideProgressBar();
        settingsView.onLoginTVFailure(errorMessage);
    }

    @Override
    public void onTermsSuccess(boolean isPrivacy, String text) {
        // true stores the privacy policy and false the terms; a fresh IcaPreferences is built on
        // each call.
        if (isPrivacy) {
            new IcaPreferences().setPrivacyPolicy(text);
        } else {
            new IcaPreferences().setTermsConditions(text);
        }
    }
}
