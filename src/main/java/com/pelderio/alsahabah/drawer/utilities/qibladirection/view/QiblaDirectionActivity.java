package com.pelderio.alsahabah.drawer.utilities.qibladirection.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.commons.ui.BaseActivity;

/**
 * Shows a compass card and a needle toward the Kaba. The orientation sensor is registered only
 * after the first location fix, because the needle needs the user's position.
 */
public class QiblaDirectionActivity extends BaseActivity implements SensorEventListener {

    static final double AlHaram_Coordinates_Latitude = 21.4225;
    static final double AlHaram_Coordinates_Longitude = 39.8262;

    TextView mDirection;

    private SensorManager mSensorManager;

    Location userLoc;
    Location destinationLoc;
    private Toolbar qibla_Toolbar;
    //Animation
    private float currentDegree = 0f;
    private float currentDegreeNeedle = 0f;
    ImageView compassImageView, directionToKaba;
    private Context context;

    //request code used when asking the user for location permissions
    protected static  int MY_PERMISSIONS_REQUESTS = 993;
    //this object from play services location, used to create the location request
    protected LocationRequest mLocationRequest;

    LocationCallback locationCallback;
    FusedLocationProviderClient fusedLocationProviderClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qibla_direction);

        initViews();

        mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        //Kaba Latitude and Longitude
        destinationLoc = new Location("service Provider");
        destinationLoc.setLatitude(21.422487);
        destinationLoc.setLongitude(39.826206);
        //this object from play services, to get user location after check all permission, and got the location request
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);

        setListeners();
        if (checkPermissions()) {
            //if all location permission is granted, check the location settings and ask to turn location on if needed
            settingRequest();
        } else {
            //if the permission is not granted, launch a pop up request to grant it
            startLocationPermissionRequest();
        }
    }

    private void initViews() {
        qibla_Toolbar = findViewById(R.id.qibla_Toolbar);
        // getSupportActionBar() can return null. Catching the exception lets the screen still open
        // without hiding the title.
        try {
            setSupportActionBar(qibla_Toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
        // Get the compass and needle imageviews
        compassImageView = findViewById(R.id.imageView2);
        directionToKaba = findViewById(R.id.imageView);
        mDirection = findViewById(R.id.direction);
    }

    private void setListeners() {
        // The toolbar navigation icon behaves like the system back button.
        qibla_Toolbar.setNavigationOnClickListener(view ->
                onBackPressed()

        );
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // An empty result is ignored. Only the first location is used.
                if (locationResult.getLocations().size() != 0) {
                    // Only latitude and longitude are copied, so getAltitude() on userLoc stays 0
                    // for the declination lookup.
                    userLoc = new Location("service Provider");
                    userLoc.setLatitude(locationResult.getLocations().get(0).getLatitude());
                    userLoc.setLongitude(locationResult.getLocations().get(0).getLongitude());

                    // onSensorChanged reads userLoc, so the listener is registered only here,
                    // after userLoc has been set.
                    mSensorManager.registerListener(QiblaDirectionActivity.this, mSensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_NORMAL);
                }
            }
        };
    }

    /**
     * Below API 23, permissions are granted at install time.
     */
    private boolean checkPermissions() {
        if (Build.VERSION.SDK_INT >= 23) {
            return  checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED &&
                    checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }

    private void startLocationPermissionRequest() {
        ActivityCompat.requestPermissions(QiblaDirectionActivity.this,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION},
                MY_PERMISSIONS_REQUESTS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty grantResults means the request was cancelled. Results follow the request order,
        // so index 0 is ACCESS_FINE_LOCATION.
        if (requestCode == MY_PERMISSIONS_REQUESTS && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                settingRequest();
            } else {
                // On denial, the user is sent to the system location settings screen.
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            }
        }
    }

    public void settingRequest() {
        // set all properties of LocationRequest
        mLocationRequest = LocationRequest.create();

        // interval time to get the location in millisecond
        mLocationRequest.setInterval(1000);
        // how often should get the location
        mLocationRequest.setFastestInterval(5000);
        // Only one fix is delivered, so the callback runs once per started request.
        mLocationRequest.setNumUpdates(1);
        // priority of the request
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        // LocationSettingsRequest object, it's used to make sure device setting is optimal
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().
                addLocationRequest(mLocationRequest);
        // represent the location settings configuration on the current device
        SettingsClient client = LocationServices.getSettingsClient(this);
        // task represent asynchronous operation
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());

        // used to handle success events
        task.addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                // all location settings are satisfied,
                // start location update request
                startLocationUpdates();
            }
        });

        // used to handle failure events
        task.addOnFailureListener(this, new OnFailureListener() {
            //pop up a request if failed to get location
            @Override
            public void onFailure(@NonNull Exception e) {
                // Only resolvable failures show the system dialog. Any other failure leaves the
                // screen with no location and no sensor updates.
                if (e instanceof ResolvableApiException) {
                    ResolvableApiException resolvable = (ResolvableApiException) e;
                    try {
                        // The dialog's outcome arrives in onActivityResult.
                        resolvable.startResolutionForResult(QiblaDirectionActivity.this, 1000);
                    } catch (IntentSender.SendIntentException sendEx) {}
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK means the location settings dialog was accepted, so updates can start.
        switch (resultCode) {
            case Activity.RESULT_OK:
                startLocationUpdates();
                break;
        }
    }

    /**
     * Reached only through settingRequest, which runs after the permission check or grant.
     */
    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
        fusedLocationProviderClient.requestLocationUpdates(mLocationRequest, locationCallback, null);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {

        /*
         * Gets the azimuth angle from the event.
         * It represents the position of the device relative to magnetic north.
         * Allowable values are from 0 degrees (facing magnetic north)
         * through 90 degrees (East), 180 degrees (South), and 270 degrees (West).
         */

        float azimuth = Math.round(event.values[0]);

        // Same azimuth reading, used to turn the needle
        float needleDegree = Math.round(event.values[0]);

        // bearingTo returns -180..180 degrees east of true north.
        float degree = userLoc.bearingTo(destinationLoc);
        // The text uses calculateBearing, which returns 0..360, so it never shows a negative
        // angle.
        mDirection.setText("The Qibla Direction " + Math.round(calculateBearing(userLoc.getLatitude(), userLoc.getLongitude(), destinationLoc.getLatitude(), destinationLoc.getLongitude())) + "° from North.");

        // Bearing to the Kaba relative to the device heading, corrected by the magnetic declination
        if (degree < 0) needleDegree = 360 + degree - (needleDegree + new GeomagneticField(Double.valueOf(userLoc.getLatitude()).floatValue(), Double.valueOf(userLoc.getLongitude()).floatValue(), Double.valueOf(userLoc.getAltitude()).floatValue(), System.currentTimeMillis()).getDeclination());
        else needleDegree = degree - (needleDegree + new GeomagneticField(Double.valueOf(userLoc.getLatitude()).floatValue(), Double.valueOf(userLoc.getLongitude()).floatValue(), Double.valueOf(userLoc.getAltitude()).floatValue(), System.currentTimeMillis()).getDeclination());

        // The reading plus the declination gives the true heading, and the bearing minus that
        // heading points the needle. Example: bearing -30, reading 100, declination 2 gives 360 -
        // 30 - 102 = 228. Bearing 40 with the same reading gives 40 - 102 = -62, which becomes 298
        // here.
        if (needleDegree < 0) needleDegree = 360 + needleDegree;

        // Create a rotation animation (reverse turn degree degrees)
        RotateAnimation ra = new RotateAnimation(
                currentDegreeNeedle, needleDegree,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);

        // how long the animation will take place
        ra.setDuration(210);

        // keep the rotated state after the animation ends
        ra.setFillAfter(true);

        // Start the animation
        directionToKaba.startAnimation(ra);

        // Each animation starts from the last end angle. With setFillAfter, the needle turns from
        // where it stopped instead of jumping back to 0.
        currentDegreeNeedle = needleDegree;

        // Create a rotation animation (reverse turn degree degrees)
        RotateAnimation ra2 = new RotateAnimation(
                currentDegree, -azimuth,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f);

        // how long the animation will take place
        ra2.setDuration(210);

        // keep the rotated state after the animation ends
        ra2.setFillAfter(true);

        // Start the animation
        compassImageView.startAnimation(ra2);

        // Negated so the card turns opposite to the device and keeps north aligned. It is stored
        // as the start angle for the next reading.
        currentDegree = -azimuth;
    }

    /**
     * Initial great-circle bearing in degrees, clockwise from true north, in the range 0..360.
     * Example: from (0, 0) to (0, 90), atan2(1, 0) gives 90, which is due east.
     */
    public double calculateBearing(double startLatitude, double startLongitude, double endLatitude, double endLongitude) {

        double startLatRadian = startLatitude * (Math.PI / 180);
        double endLatRadian = endLatitude * (Math.PI / 180);
        double deltaLongitude = endLongitude * (Math.PI / 180) - startLongitude * (Math.PI / 180);

        double θ = Math.atan2(
                Math.sin(deltaLongitude) * Math.cos(endLatRadian),
                Math.cos(startLatRadian) * Math.sin(endLatRadian) - Math.sin(startLatRadian) * Math.cos(endLatRadian) * Math.cos(deltaLongitude));
        θ = θ * (180 / Math.PI);
        // atan2 yields -180..180. Negative values are shifted, so -45 becomes 315.
        return θ < 0 ? θ + 360 : θ;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onDestroy() {
        // Stops the location request and sensor updates so neither calls back into the destroyed
        // activity.
        super.onDestroy();
        fusedLocationProviderClient.removeLocationUpdates(locationCallback);
        mSensorManager.unregisterListener(this);
    }
}
