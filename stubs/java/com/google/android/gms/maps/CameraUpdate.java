// Stand-in for Play services' CameraUpdate: where a camera move goes (a point and zoom, or bounds).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdate {
    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;

    CameraUpdate(LatLng target, float zoom, LatLngBounds bounds) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
    }

    /** The point the camera centres on: the given point, or the middle of the bounds. */
    public LatLng getTarget() { return target; }

    /** -1 for a move that fits bounds (the zoom then follows from the map size). */
    public float getZoom() { return zoom; }

    public LatLngBounds getBounds() { return bounds; }
}
