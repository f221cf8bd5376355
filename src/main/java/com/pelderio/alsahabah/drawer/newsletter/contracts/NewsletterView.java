/*
 * What the newsletter presenter calls on success or with a message.
 */
package com.pelderio.alsahabah.drawer.newsletter.contracts;

public interface NewsletterView {

    void onSubscribed(String message);

    void showMessage(String message);
}
