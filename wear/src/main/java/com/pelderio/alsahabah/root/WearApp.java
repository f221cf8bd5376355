package com.pelderio.alsahabah.root;

import android.app.Application;

import com.pelderio.alsahabah.services.context.ContextService;

/**
 * The watch app's application: hands its context to ContextService for the classes that have none
 * (ICAClient, IcaPreferences, UIUtility).
 */
public class WearApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        ContextService.getInstance().setContext(this);
    }
}
