package com.pelderio.alsahabah.drawer.newsletter.contracts;

public interface NewsletterPresenter {

    /**
     * An empty email is refused with a message and not sent.
     */
    void subscribe(String email);

    void onSubscribeSuccess(String message);

    void onSubscribeFailure(String errorMessage);
}
