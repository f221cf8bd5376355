// Stand-in for Play services' DataClient: one data layer per application (process); a put item that changed
// reaches every listener registered in it, on the main thread, and the last item of each path is kept.
package com.google.android.gms.wearable;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataClient {
    private final List<OnDataChangedListener> listeners = new ArrayList<>();
    private final Map<String, DataItem> items = new HashMap<>();

    DataClient() {}

    public interface OnDataChangedListener {
        void onDataChanged(DataEventBuffer dataEvents);
    }

    public synchronized Task<Void> addListener(OnDataChangedListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
        return Tasks.forResult(null);
    }

    public synchronized Task<Boolean> removeListener(OnDataChangedListener listener) {
        return Tasks.forResult(listeners.remove(listener));
    }

    /** As on the real data layer, putting the same data again on a path raises no event. */
    public synchronized Task<DataItem> putDataItem(PutDataRequest request) {
        DataItem old = items.get(request.path);
        DataItem item = new DataItem(request.path, request.dataMap);
        items.put(request.path, item);
        if (old == null || !old.dataMap.entries.equals(item.dataMap.entries)) {
            for (OnDataChangedListener listener : new ArrayList<>(listeners)) {
                DataEventBuffer events = new DataEventBuffer(Collections.singletonList(new DataEvent(DataEvent.TYPE_CHANGED, item)));
                new Handler(Looper.getMainLooper()).post(() -> {
                    if (isListening(listener)) listener.onDataChanged(events);
                });
            }
        }
        return Tasks.forResult(item);
    }

    /** The last item put on the uri's path, or null. */
    public synchronized Task<DataItem> getDataItem(Uri uri) {
        return Tasks.forResult(items.get(uri.getPath()));
    }

    private synchronized boolean isListening(OnDataChangedListener listener) { return listeners.contains(listener); }
}
