// Stand-in for Play services' DataEventBuffer: the events one data layer change delivers.
package com.google.android.gms.wearable;

import java.util.Iterator;
import java.util.List;

public class DataEventBuffer implements Iterable<DataEvent> {
    private final List<DataEvent> events;

    DataEventBuffer(List<DataEvent> events) { this.events = events; }

    public int getCount() { return events.size(); }

    @Override
    public Iterator<DataEvent> iterator() { return events.iterator(); }

    /** Nothing to free here. */
    public void release() {}
}
