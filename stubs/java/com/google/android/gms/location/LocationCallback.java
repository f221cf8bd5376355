// Stand-in for Play services' LocationCallback: receives the updates the fused client hands on from LocationManager.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult result) {}
}
