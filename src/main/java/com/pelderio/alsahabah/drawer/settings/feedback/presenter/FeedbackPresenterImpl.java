/*
 * Checks a typed feedback message and, when the device is online, posts its trimmed text through
 * SettingsApi. Empty input and a missing network each put a localized message on the FeedbackView
 * without sending any request. Otherwise the asynchronous reply goes to onFeedbackSuccess, which
 * shows the answer, or to onFeedbackFailure, which shows the error.
 */
package com.pelderio.alsahabah.drawer.settings.feedback.presenter;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.commons.http.ApiCallback;
import com.pelderio.alsahabah.commons.http.ICAClient;
import com.pelderio.alsahabah.drawer.settings.feedback.contracts.FeedbackPresenter;
import com.pelderio.alsahabah.drawer.settings.feedback.contracts.FeedbackView;
import com.pelderio.alsahabah.drawer.settings.http.SettingsApi;
import com.pelderio.alsahabah.persistent.db.token.TokenModelImpl;
import com.pelderio.alsahabah.services.context.ContextService;
import com.pelderio.alsahabah.utilities.UIUtility;

public class FeedbackPresenterImpl implements FeedbackPresenter {

    private FeedbackView feedbackView;
    private SettingsApi settingsApi;

    public FeedbackPresenterImpl(FeedbackView feedbackView) {
        this.feedbackView = feedbackView;
        // Shares SettingsApi with the settings screen; the stored token is read once, at
        // construction.
        settingsApi = ICAClient.getInstance(new TokenModelImpl().getAuthenticationToken()).getRetrofit().create(SettingsApi.class);
    }

    @Override
    public void sendFeedback(String message) {
        if (UIUtility.isEmptyOrNull(message)) {
            feedbackView.showMessage(ContextService.getInstance().getContext().getString(R.string.err_empty_feedback));
        } else if (UIUtility.isNetworkAvailable()) {
            // enqueue returns at once, so sendFeedback finishes before either handler runs.
            settingsApi.sendFeedback(message.trim()).enqueue(new ApiCallback<>(this::onFeedbackSuccess, this::onFeedbackFailure));
        } else {
            feedbackView.showMessage(ContextService.getInstance().getContext().getString(R.string.err_internet_not_found));
        }
    }

    @Override
    public void onFeedbackSuccess(String answer) {
        feedbackView.showAnswer(answer);
    }

    @Override
    public void onFeedbackFailure(String errorMessage) {
        feedbackView.showMessage(errorMessage);
    }
}
