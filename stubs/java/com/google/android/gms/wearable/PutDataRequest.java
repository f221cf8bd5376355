// Stand-in for Play services' PutDataRequest: the path and data map to put on the data layer.
package com.google.android.gms.wearable;

public class PutDataRequest {
    final String path;
    final DataMap dataMap;

    PutDataRequest(String path, DataMap dataMap) {
        this.path = path;
        this.dataMap = dataMap;
    }

    /** Delivery is immediate here anyway. */
    public PutDataRequest setUrgent() { return this; }
}
