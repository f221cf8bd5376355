/*
 * Sets up the app when the process starts: it stores the application context in the shared context
 * holder, turns on event logging, loads the SQLCipher native libraries and readies the database
 * helper, then closes the writable database on termination.
 */
package com.pelderio.alsahabah.root;

import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.facebook.appevents.AppEventsLogger;
import com.pelderio.alsahabah.persistent.db.DBHelper;
import com.pelderio.alsahabah.services.context.ContextService;

import net.sqlcipher.database.SQLiteDatabase;

public class IcaApp extends MultiDexApplication {


    public void onCreate() {
        super.onCreate();
        ContextService.getInstance().setContext(this);
        AppEventsLogger.activateApp(this);
        // The context is read back from the holder set just above, so that call must stay first;
        // SQLCipher's native libraries must be loaded before any encrypted database is opened.
        SQLiteDatabase.loadLibs(ContextService.getInstance().getContext());
        DBHelper.getInstance().setWriteabelDatabase();

    }

    @Override
    public void onTerminate() {
        DBHelper.getInstance().getOptimizedWritableDatabase().close();
        super.onTerminate();
        Log.e("terminate", "onTerminate: " );
    }
}
