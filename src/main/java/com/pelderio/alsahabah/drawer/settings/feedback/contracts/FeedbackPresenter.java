package com.pelderio.alsahabah.drawer.settings.feedback.contracts;

public interface FeedbackPresenter {

    /**
     * An empty message is refused with a message and not sent.
     */
    void sendFeedback(String message);

    void onFeedbackSuccess(String answer);

    void onFeedbackFailure(String errorMessage);
}
