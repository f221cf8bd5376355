/*
 * Receives the feedback presenter's result: the server's answer or a message.
 */
package com.pelderio.alsahabah.drawer.settings.feedback.contracts;

public interface FeedbackView {

    void showAnswer(String answer);

    void showMessage(String message);
}
