// Stand-in for Play services' DataMap: the string entries of a data item.
package com.google.android.gms.wearable;

import java.util.HashMap;
import java.util.Map;

public class DataMap {
    final Map<String, String> entries = new HashMap<>();

    public void putString(String key, String value) { entries.put(key, value); }

    public String getString(String key) { return entries.get(key); }
}
