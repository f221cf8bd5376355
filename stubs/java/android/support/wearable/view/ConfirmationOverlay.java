// Stand-in for the old wearable support library's ConfirmationOverlay: records what it was shown with (getLastShown for tests); nothing is drawn.
package android.support.wearable.view;

import android.app.Activity;

public class ConfirmationOverlay {
    public static final int SUCCESS_ANIMATION = 0;
    public static final int FAILURE_ANIMATION = 1;
    public static final int OPEN_ON_PHONE_ANIMATION = 2;
    private static volatile ConfirmationOverlay lastShown;
    private int type = SUCCESS_ANIMATION;
    private String message;

    public ConfirmationOverlay setType(int type) { this.type = type; return this; }

    public ConfirmationOverlay setMessage(String message) { this.message = message; return this; }

    public void showOn(Activity activity) {
        lastShown = this;
    }

    public static ConfirmationOverlay getLastShown() { return lastShown; }

    public int getType() { return type; }

    public String getMessage() { return message; }
}
