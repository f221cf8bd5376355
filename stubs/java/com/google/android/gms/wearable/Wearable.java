// Stand-in for Play services' Wearable: hands out the data layer of the caller's application.
package com.google.android.gms.wearable;

import android.content.Context;

import java.util.Map;
import java.util.WeakHashMap;

public class Wearable {
    private static final Map<Context, DataClient> clients = new WeakHashMap<>();

    public static DataClient getDataClient(Context context) {
        synchronized (clients) {
            return clients.computeIfAbsent(context.getApplicationContext(), c -> new DataClient());
        }
    }
}
