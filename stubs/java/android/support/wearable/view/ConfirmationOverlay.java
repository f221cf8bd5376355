// Stand-in for the old wearable support library's ConfirmationOverlay: records what it was shown with (getLastShown for tests); nothing is drawn.
package android.support.wearable.view;

import android.app.Activity;

public class ConfirmationOverlay {
    public static final int SUCCESS_ANIMATION = 0;
    public static final int FAILURE_ANIMATION = 1;
    private static volatile ConfirmationOverlay lastShown;
    private int type = SUCCESS_ANIMATION;

    public ConfirmationOverlay setType(int type) { this.type = type; return this; }

    public void showOn(Activity activity) {
        lastShown = this;
    }

    public static ConfirmationOverlay getLastShown() { return lastShown; }

    public int getType() { return type; }
}
