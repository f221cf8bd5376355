package com.pelderio.alsahabah.services.context;

import android.content.Context;

/**
 * Holds the application context for classes that have no context of their own.
 */
public class ContextService {

    private static ContextService instance;
    private Context context;

    public static synchronized ContextService getInstance() {
        if (instance == null) {
            instance = new ContextService();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
