// Stand-in for Play services' GoogleMap: records markers, polylines and camera moves (no rendering).
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

/**
 * Records each marker, polyline and camera move in a list whose getter returns a copy; nothing is
 * rendered, and animateCamera only appends the move.
 */
public final class GoogleMap {
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<CameraUpdate> cameraUpdates = new ArrayList<>();
    private OnMapLoadedCallback onMapLoadedCallback;

    GoogleMap() {}

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        polylines.add(polyline);
        return polyline;
    }

    public void animateCamera(CameraUpdate update) { cameraUpdates.add(update); }

    /** False when the style is not a JSON array. */
    public boolean setMapStyle(MapStyleOptions style) {
        try {
            if (style != null) new JSONArray(style.getJson());
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    /**
     * Does nothing here, whereas the real map shows a my-location layer.
     */
    public void setMyLocationEnabled(boolean enabled) {}

    /** Nothing is rendered, so the map counts as loaded: the callback runs once, on the main thread. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        onMapLoadedCallback = callback;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (onMapLoadedCallback == callback && callback != null) {
                onMapLoadedCallback = null;
                callback.onMapLoaded();
            }
        });
    }

    public List<Marker> getMarkers() { return new ArrayList<>(markers); }

    public List<Polyline> getPolylines() { return new ArrayList<>(polylines); }

    public List<CameraUpdate> getCameraUpdates() { return new ArrayList<>(cameraUpdates); }
}
