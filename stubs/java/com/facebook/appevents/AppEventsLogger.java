// Stand-in for the Facebook SDK's AppEventsLogger: activating the app initialises the SDK with it (no events are sent).
package com.facebook.appevents;

import android.app.Application;

import com.facebook.FacebookSdk;

public class AppEventsLogger {
    public static void activateApp(Application application) { FacebookSdk.sdkInitialize(application); }
}
