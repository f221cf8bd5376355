// Stand-in for the wearable support library's RemoteIntent: records the intent meant for the phone (getLastIntent for
// tests) and reports RESULT_OK to the receiver; nothing opens on a phone.
package com.google.android.wearable.intent;

import android.content.Context;
import android.content.Intent;
import android.os.ResultReceiver;

public final class RemoteIntent {
    public static final int RESULT_OK = 0;
    public static final int RESULT_FAILED = 1;
    private static volatile Intent lastIntent;

    private RemoteIntent() {}

    public static void startRemoteActivity(Context context, Intent intent, ResultReceiver resultReceiver) {
        if (!Intent.ACTION_VIEW.equals(intent.getAction()) || intent.getData() == null
                || intent.getCategories() == null || !intent.getCategories().contains(Intent.CATEGORY_BROWSABLE)) {
            throw new IllegalArgumentException("The intent needs ACTION_VIEW, CATEGORY_BROWSABLE and a data uri");
        }
        lastIntent = intent;
        if (resultReceiver != null) resultReceiver.send(RESULT_OK, null);
    }

    public static Intent getLastIntent() { return lastIntent; }
}
