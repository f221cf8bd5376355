// Stand-in for Play services' PutDataMapRequest: a data map being filled for a path.
package com.google.android.gms.wearable;

public class PutDataMapRequest {
    private final String path;
    private final DataMap dataMap = new DataMap();

    private PutDataMapRequest(String path) { this.path = path; }

    public static PutDataMapRequest create(String path) {
        if (path == null || !path.startsWith("/")) throw new IllegalArgumentException("A path must start with a single / .");
        return new PutDataMapRequest(path);
    }

    public DataMap getDataMap() { return dataMap; }

    /** A copy of the map as it is now. */
    public PutDataRequest asPutDataRequest() {
        DataMap copy = new DataMap();
        copy.entries.putAll(dataMap.entries);
        return new PutDataRequest(path, copy);
    }
}
