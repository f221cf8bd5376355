/*
 * Shows a map with a route from the user to a masjid point that arrives in the intent as a
 * DistanceGoogleWrapper, with travel time and distance on a card and buttons to centre on the user
 * or open directions. Each time the screen resumes, getAllPermissions asks for location permission
 * or, once granted, runs settingRequest, which checks device location settings and requests a
 * single location fix. The fix is written into the wrapper, and any action a button left pending
 * is run; if no travel time is cached, the presenter is asked for one. The presenter answers
 * through setDataWithService, which caches time, encoded polyline and distance in preferences,
 * then refreshes the card and map. The map arrives asynchronously in onMapReady, so code that
 * touches mMap before then checks it for null.
 */
package com.pelderio.alsahabah.location.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.maps.android.PolyUtil;
import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.commons.ui.BaseActivity;
import com.pelderio.alsahabah.home.http.model.wrappers.Distance.DistanceGoogleWrapper;
import com.pelderio.alsahabah.location.contracts.Presenter;
import com.pelderio.alsahabah.location.presenter.MapsPresenter;
import com.pelderio.alsahabah.services.context.ContextService;
import com.pelderio.alsahabah.utilities.UIUtility;

import java.util.List;

public class MapsActivity extends BaseActivity implements OnMapReadyCallback, View.OnClickListener,
        com.pelderio.alsahabah.location.contracts.View {
    private static String TAG = "MapsActivity";
    /**
     * Request code for the location permission dialog; onRequestPermissionsResult ignores results
     * carrying any other code.
     */
    protected static int MY_PERMISSIONS_REQUESTS = 993;
    private GoogleMap mMap;
    private LatLng currentLatLng;
    private View viewCard;
    private TextView currentLocationTextView, timeTextView, distanceTextView, destinationTextView;
    /**
     * Replaced by the split of the cached distance text in setData, so this starting length of
     * three is not kept.
     */
    private String[] distance = new String[3];
    private String[] time = new String[3];
    private Toolbar mapToolbar;
    private FloatingActionButton navigationFab, locationFab;
    private DistanceGoogleWrapper distanceGoogleWrapper;
    private Presenter presenter;
    private ImageView locationImageView, routeImageView;
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationCallback mLocationCallback;
    /**
     * Stays true until the settings resolution dialog is cancelled; while false, neither
     * getAllPermissions nor a permission grant starts settingRequest.
     */
    private boolean isLocationDailogShow = true;
    /**
     * Cleared after a permission denial so that each onResume does not ask again; a button press
     * sets it back to true to ask once more.
     */
    private boolean isPermissionDialogShow = true;
    /**
     * Pending actions from a button pressed before any location was known; they are carried out
     * when the fix or the service data arrives.
     */
    private boolean isMyLocationShow = false;
    private boolean isRouteShow = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maps);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // Holds the masjid coordinates and name and receives the user's coordinates; every later
        // step reads this one object.
        distanceGoogleWrapper = (DistanceGoogleWrapper) getIntent().getSerializableExtra("distance_api_key");


        // onMapReady runs later, so mMap stays null until then.
        mapFragment.getMapAsync(this);
        initViews();

        setListeners();
        setData();
        // Created after the views exist, because its results come back through setDataWithService,
        // which writes to them.
        presenter = new MapsPresenter(this);
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);

        UIUtility.setFabIconColor(ContextService.getInstance().getContext(), R.drawable.icon_loc, locationFab, R.color.colorPrimary);
        // Receives the single fix that settingRequest asks for.
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                if (locationResult == null) {
                    return;
                }

                mLastLocation = locationResult.getLastLocation();
                // This point is reached only after location updates were requested, which happens
                // only with permission granted. A map not ready yet enables it in onMapReady.
                if (mMap != null) mMap.setMyLocationEnabled(true);

                // The fix is stored as strings in the wrapper and parsed back, so currentLatLng,
                // showRoute and the map bounds all use the same values.
                distanceGoogleWrapper.setUserLat(String.valueOf(mLastLocation.getLatitude()));
                distanceGoogleWrapper.setUserLng(String.valueOf(mLastLocation.getLongitude()));
                currentLatLng = new LatLng(Double.parseDouble(distanceGoogleWrapper.getUserLat()), Double.parseDouble(distanceGoogleWrapper.getUserLng()));
                // A button pressed before any fix was known sets one of these flags. The pending
                // action then runs as soon as the first fix arrives; the route opens only once.
                if (isMyLocationShow) {
                    setLocation();

                } else if (isRouteShow) {
                    isRouteShow = false;
                    showRoute();
                } else {
                    // Runs only when no travel time is cached; the origin and destination are sent
                    // as "lat,lng" text, for example "24.7,46.6".
                    if (preferences.getDestinationTime() == null)
                        presenter.getDistanceThroughApi(String.valueOf(mLastLocation.getLatitude()) + "," + String.valueOf(mLastLocation.getLongitude()), distanceGoogleWrapper.getMasjidLat() + "," + distanceGoogleWrapper.getMasjidLng());
                }
            }
        };
    }

    /**
     * The toolbar's navigation button closes the screen.
     */
    private void setListeners() {
        navigationFab.setOnClickListener(this);
        locationFab.setOnClickListener(this);
        mapToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Fills the card from the cached route data; time and distance are cached together with the
     * polyline in setDataWithService, so only the polyline is checked. For example a time of "1
     * hour\n5 mins" shows as "1 hour 5 mins", and a distance of "12.3\nkm" splits into two parts
     * shown as "12.3 km", while "12.3 km" stays one part and is shown as is.
     */
    private void setData() {
        if (preferences.getPolygonPoint() != null) {
            distance = preferences.getDestinationDistance().split("\n");
            timeTextView.setText(preferences.getDestinationTime().replace("\n", " "));
            if (distance.length > 1) {
                distanceTextView.setText(distance[0] + " " + distance[1]);
            } else if (distance.length == 1) {
                distanceTextView.setText(distance[0]);
            }
        }
        destinationTextView.setText(distanceGoogleWrapper.getMasjidName());
    }

    @Override
    public void setDataWithService(DistanceGoogleWrapper distanceGoogleWrapper, String[] durationParts, String[] distanceParts) {


        // More than two parts are joined as two lines, for example ["1","hour","5","mins"] becomes
        // "1 hour\n5 mins"; two parts such as ["25","mins"] become "25 mins".
        if (durationParts.length > 2)
            preferences.setDestinationTime(durationParts[0] + " " + durationParts[1] + "\n" + durationParts[2] + " " + durationParts[3]);
        else
            preferences.setDestinationTime(durationParts[0] + " " + durationParts[1]);
        // Uses the first route's encoded overview polyline and the first leg's distance text, so
        // both lists must hold at least one entry.
        preferences.setPolygonPoint(distanceGoogleWrapper.getRoutes().get(0).getOverviewPolyline().getPoints());
        preferences.setDestinationDistance(distanceGoogleWrapper.getRoutes().get(0).getLegs().get(0).getDistance().getText().toString());

        setData();
        // A map not ready yet draws the same in onMapReady.
        if (mMap != null) setMarkerOnMap();
        // A button pressed while data was loading gets its action here, now that the data exists.
        if (isMyLocationShow) {
            setLocation();
        } else if (isRouteShow) {
            showRoute();
        }
    }

    /**
     * The toolbar becomes the action bar; a null action bar is caught and its stack trace printed
     * so the screen still opens.
     */
    private void initViews() {
        currentLocationTextView = findViewById(R.id.current_location_TextView);
        timeTextView = findViewById(R.id.time_TextView);
        distanceTextView = findViewById(R.id.distance_TextView);
        destinationTextView = findViewById(R.id.destination_TextView);
        navigationFab = findViewById(R.id.navigation_fab);
        locationFab = findViewById(R.id.location_fab);
        mapToolbar = findViewById(R.id.map_Toolbar);
        locationImageView = findViewById(R.id.location_ImageView);
        routeImageView = findViewById(R.id.route_ImageView);
        viewCard = findViewById(R.id.view_card);
        try {
            setSupportActionBar(mapToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void addPolyLine() {
        if (preferences.getPolygonPoint() != null) {
            List<LatLng> decodePath = PolyUtil.decode(preferences.getPolygonPoint());
            mMap.addPolyline(new PolylineOptions()
                    .addAll(decodePath)
                    .width(10)
                    .color(Color.WHITE));
        }

    }

    /**
     * The my-location layer is turned on here only when a fix already exists, since a fix is
     * obtained only after permission was granted.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        if (mLastLocation != null) mMap.setMyLocationEnabled(true);
        addPolyLine();


        try {
            boolean success = mMap.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(this, R.raw.aubergine_map_style));
            if (!success) {
                Log.e(getClass().getSimpleName(), "Style parsing failed.");
            }
        } catch (Resources.NotFoundException e) {
            Log.e(getClass().getSimpleName(), "Can't find style. Error: ", e);
        }
        // Marker and camera wait for the map to be laid out, because newLatLngBounds with padding
        // needs the map's size; 70 is the padding in pixels. The bounds hold the masjid and, once
        // known, the user, so with no fix yet they shrink to the masjid point alone.
        mMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                LatLng masjidLatLng = new LatLng(Double.parseDouble(distanceGoogleWrapper.getMasjidLat()), Double.parseDouble(distanceGoogleWrapper.getMasjidLng()));
                if (distanceGoogleWrapper.getUserLat() != null)
                    currentLatLng = new LatLng(Double.parseDouble(distanceGoogleWrapper.getUserLat()), Double.parseDouble(distanceGoogleWrapper.getUserLng()));
                mMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_icon)).position(masjidLatLng).title(distanceGoogleWrapper.getMasjidName()));
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                if (distanceGoogleWrapper.getUserLat() != null)
                    builder.include(currentLatLng);
                builder.include(masjidLatLng);
                CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), 70);
                mMap.animateCamera(cu);

            }
        });
    }

    /**
     * Repeats onMapReady's drawing with the freshly cached polyline; called only once mMap is set.
     */
    void setMarkerOnMap() {
        addPolyLine();

        try {
            boolean success = mMap.setMapStyle(
                    MapStyleOptions.loadRawResourceStyle(MapsActivity.this, R.raw.aubergine_map_style));
            if (!success) {
                Log.e(getClass().getSimpleName(), "Style parsing failed.");
            }
        } catch (Resources.NotFoundException e) {
            Log.e(getClass().getSimpleName(), "Can't find style. Error: ", e);
        }
        mMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                LatLng masjidLatLng = new LatLng(Double.parseDouble(distanceGoogleWrapper.getMasjidLat()), Double.parseDouble(distanceGoogleWrapper.getMasjidLng()));
                if (distanceGoogleWrapper.getUserLat() != null)
                    currentLatLng = new LatLng(Double.parseDouble(distanceGoogleWrapper.getUserLat()), Double.parseDouble(distanceGoogleWrapper.getUserLng()));
                mMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_icon)).position(masjidLatLng).title(distanceGoogleWrapper.getMasjidName()));
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                if (distanceGoogleWrapper.getUserLat() != null)
                    builder.include(currentLatLng);
                builder.include(masjidLatLng);
                CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), 70);
                mMap.animateCamera(cu);

            }
        });
    }

    /**
     * Zooms to level 17 on the user; needs both mMap and currentLatLng set. It always returns
     * true.
     */
    boolean setLocation() {
        mMap.setMyLocationEnabled(true);
        CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(currentLatLng, 17);
        mMap.animateCamera(cu);
        return true;
    }


    /**
     * With no location known yet, each button stores its action as pending and restarts the
     * permission and settings flow; the location callback then runs the action.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.navigation_fab:
                if (distanceGoogleWrapper.getUserLat() != null) {
                    showRoute();
                } else {
                    isRouteShow = true;
                    isPermissionDialogShow = true;
                    getAllPermissions();
                }

                break;

            case R.id.location_fab:
                if (currentLatLng != null) {
                    setLocation();
                } else {
                    isMyLocationShow = true;
                    isPermissionDialogShow = true;
                    getAllPermissions();
                }
                break;
        }
    }

    /**
     * Hands the route to any app that opens the maps URL, with saddr as the user's coordinates and
     * daddr as the masjid's.
     */
    void showRoute() {
        startActivity(new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("https://maps.google.com/maps?saddr=" + distanceGoogleWrapper.getUserLat() + "," + distanceGoogleWrapper.getUserLng() + "&daddr=" + distanceGoogleWrapper.getMasjidLat() + "," + distanceGoogleWrapper.getMasjidLng())));
    }

    /**
     * Both coarse and fine location must be granted; below API 23 permissions are granted at
     * install, so it returns true.
     */
    private boolean checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return PackageManager.PERMISSION_GRANTED == checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) &&
                    PackageManager.PERMISSION_GRANTED == checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        return true;
    }

    /**
     * Only the first result is read, which is fine location, the first permission requested. An
     * empty result leaves the flags unchanged, so the next onResume asks again; a denial stops
     * further automatic requests.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        Log.i(TAG, "onRequestPermissionResult");
        if (requestCode == MY_PERMISSIONS_REQUESTS) {
            if (grantResults.length <= 0) {
                Log.i(TAG, "User interaction was cancelled.");
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (isLocationDailogShow)
                    settingRequest();
            } else {
                isPermissionDialogShow = false;
            }
        }
    }

    /**
     * The snackbar stays until dismissed or until its action is tapped.
     */
    private void showSnackbar(final int mainTextStringId, final int actionStringId,
                              View.OnClickListener listener) {

        Snackbar.make(
                findViewById(android.R.id.content),
                getString(mainTextStringId),
                Snackbar.LENGTH_INDEFINITE
        )
                .setAction(getString(actionStringId), listener).show();


    }


    /**
     * Restarts the permission and settings flow each time the screen returns to the foreground,
     * including after the settings dialog closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getAllPermissions();
    }

    @Override
    protected void onDestroy() {
        // Stops delivery to the callback so no fix reaches views of a destroyed screen.
        super.onDestroy();
        // A single update still pending when the screen closes is not waited for.
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
    }

    /**
     * Without permission it asks only while isPermissionDialogShow allows; with permission it
     * checks settings only while isLocationDailogShow allows.
     */
    private void getAllPermissions() {
        if (!checkPermissions()) {
            if (isPermissionDialogShow)
                requestPermissions();
        } else {
            if (isLocationDailogShow) {
                settingRequest();
            }
        }
    }

    /**
     * Builds a high-accuracy request for one fix (intervals 10 s and 5 s) and first checks that
     * device settings can serve it. On success updates start; a resolvable failure shows the
     * system dialog, whose result arrives in onActivityResult; other failures are only logged.
     */
    public void settingRequest() {
        mLocationRequest = LocationRequest.create();
        mLocationRequest.setInterval(10000);
        mLocationRequest.setFastestInterval(5000);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setNumUpdates(1);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest
                .Builder()
                .addLocationRequest(mLocationRequest);

        Task<LocationSettingsResponse> task =
                LocationServices.getSettingsClient(this).checkLocationSettings(builder.build());

        task.addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                startLocationUpdates();
                Log.d(TAG, "onSuccess: ");
            }
        });

        task.addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {

                if (e instanceof ResolvableApiException) {
                    // Location settings are not satisfied, but this can be fixed
                    // by showing the user a dialog.
                    try {
                        // Show the dialog by calling startResolutionForResult(),
                        // and check the result in onActivityResult().
                        ResolvableApiException resolvable = (ResolvableApiException) e;
                        // The request code 1000 is not checked in onActivityResult, which reacts
                        // to the result code alone.
                        resolvable.startResolutionForResult(MapsActivity.this, 1000);
                    } catch (IntentSender.SendIntentException sendEx) {
                        // Ignore the error.
                    }
                }
                Log.d(TAG, "onFailure: ");
            }
        });
    }

    /**
     * Requests location permissions.
     * <p>
     * Request the permission. It's possible this can be auto answered if device policy
     * sets the permission in a given state or the user denied the permission
     * previously and checked "Never ask again".
     */
    private void requestPermissions() {
        // Both branches make the same request; the rationale case is only logged.
        boolean shouldProvideRationale =
                ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.ACCESS_COARSE_LOCATION);
        // Provide an additional rationale to the user. This would happen if the user denied the
        // request previously, but didn't check the "Don't ask again" checkbox.
        if (shouldProvideRationale) {
            Log.i(TAG, "Displaying permission rationale to provide additional context.");
            startLocationPermissionRequest();

        } else {
            Log.i(TAG, "Requesting permission");
            // Request permission. It's possible this can be auto answered if device policy
            // sets the permission in a given state or the user denied the permission
            // previously and checked "Never ask again".
            startLocationPermissionRequest();
        }
    }

    /**
     * Reacts to the result code of any request. RESULT_OK does not start updates itself; the next
     * onResume runs settingRequest again, which then succeeds.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == RESULT_OK) {
            String result = data.getStringExtra("result");
            isLocationDailogShow = true;
        }
        if (resultCode == RESULT_CANCELED) {
            isLocationDailogShow = false;
        }
    }

    /**
     * Reached only from settingRequest, which callers start after permission is granted;
     * mLocationRequest must already be built there.
     */
    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {

        mFusedLocationClient.requestLocationUpdates(mLocationRequest,
                mLocationCallback, null);
    }

    /**
     * Fine and coarse location are requested together under MY_PERMISSIONS_REQUESTS.
     */
    private void startLocationPermissionRequest() {

        ActivityCompat.requestPermissions(this,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                },
                MY_PERMISSIONS_REQUESTS);

    }
}
