/*
 * Exercises the map, Qibla-direction and utilities screens under Robolectric, with location
 * permissions granted, GPS enabled and user fixes injected through the shadow LocationManager. The
 * map tests put the masjid's coordinates in a DistanceGoogleWrapper in the launching intent and
 * move the user. They then check the marker, the route polyline, the camera updates and the
 * intents the two buttons start, comparing the polyline with the encoded route the app saves in
 * IcaPreferences. The Qibla test sends one orientation event and checks both the printed bearing
 * and the needle angle, which it reads by reflection.
 */
package com.pelderio.alsahabah.location;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;
import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.TestSupport;
import com.pelderio.alsahabah.drawer.utilities.qibladirection.view.QiblaDirectionActivity;
import com.pelderio.alsahabah.drawer.utilities.view.UtilitiesActivity;
import com.pelderio.alsahabah.home.http.model.wrappers.Distance.DistanceGoogleWrapper;
import com.pelderio.alsahabah.location.contracts.View;
import com.pelderio.alsahabah.location.presenter.MapsPresenter;
import com.pelderio.alsahabah.location.view.MapsActivity;
import com.pelderio.alsahabah.persistent.prefs.IcaPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Map, Qibla and utilities screens on the location and maps stand-ins; the user stands in Mississauga. */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {

    /**
     * The user's position in the map tests, about 11 km from the masjid at 43.5183, -79.6237:
     * roughly 9.1 km north and 6.2 km west.
     */
    private static final double LAT = 43.60, LNG = -79.70;

    @Before
    public void setUp() {
        TestSupport.server();
        Application app = RuntimeEnvironment.getApplication();
        // Grants both location permissions and turns the GPS provider on, so the screens can
        // receive the fixes that moveUserTo injects.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /**
     * Injects one GPS fix at the given point, stamped with the current time.
     */
    private static void moveUserTo(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(System.currentTimeMillis());
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    @Test
    public void mapShowsMasjidRouteAndNavigates() {
        DistanceGoogleWrapper wrapper = new DistanceGoogleWrapper();
        wrapper.setMasjidLat("43.5183");
        wrapper.setMasjidLng("-79.6237");
        wrapper.setMasjidName("Al-Sahabah Islamic Center");
        // The masjid reaches MapsActivity as the intent extra distance_api_key.
        MapsActivity activity = Robolectric.buildActivity(MapsActivity.class, new Intent().putExtra("distance_api_key", wrapper)).setup().get();
        moveUserTo(LAT, LNG);
        IcaPreferences preferences = new IcaPreferences();
        // Waits until the app has saved an encoded route string in preferences; the drawn polyline
        // is checked against it below.
        assertTrue(TestSupport.waitFor(() -> preferences.getPolygonPoint() != null));

        // A one-element array lets the callback lambda hand the map out, since a lambda can only
        // capture effectively final locals.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(m -> map[0] = m);
        assertTrue(TestSupport.waitFor(() -> map[0] != null && !map[0].getMarkers().isEmpty() && !map[0].getPolylines().isEmpty()));
        assertEquals("Al-Sahabah Islamic Center", map[0].getMarkers().get(0).getTitle());
        assertEquals(43.5183, map[0].getMarkers().get(0).getPosition().latitude, 1e-9);
        // The last polyline drawn is taken as the route, and its point count must match the
        // decoded saved string.
        List<LatLng> route = map[0].getPolylines().get(map[0].getPolylines().size() - 1).getPoints();
        assertEquals(PolyUtil.decode(preferences.getPolygonPoint()).size(), route.size());
        // The latest camera update fits both points: southwest is (43.5183, -79.70) and northeast
        // is (43.60, -79.6237), so the user is the north-west corner and the masjid the
        // south-east.
        CameraUpdate fitted = map[0].getCameraUpdates().get(map[0].getCameraUpdates().size() - 1);
        assertEquals(43.5183, fitted.getBounds().southwest.latitude, 1e-9);
        assertEquals(LNG, fitted.getBounds().southwest.longitude, 1e-9);
        assertEquals(LAT, fitted.getBounds().northeast.latitude, 1e-9);
        assertEquals(-79.6237, fitted.getBounds().northeast.longitude, 1e-9);
        // The saved destination time may hold a line break, and the view shows it with a space
        // instead.
        assertEquals(preferences.getDestinationTime().replace("\n", " "), ((TextView) activity.findViewById(R.id.time_TextView)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.distance_TextView)).getText().length() > 0);

        activity.findViewById(R.id.navigation_fab).performClick();
        // The navigation button opens a maps URL with saddr set to the user's point and daddr to
        // the masjid's; Java prints the doubles as 43.6 and -79.7, not 43.60 and -79.70.
        assertEquals("https://maps.google.com/maps?saddr=43.6,-79.7&daddr=43.5183,-79.6237", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.location_fab).performClick();
        // The location button's update is the newest one: it centres on the user at zoom 17.
        CameraUpdate centred = map[0].getCameraUpdates().get(map[0].getCameraUpdates().size() - 1);
        assertEquals(17f, centred.getZoom(), 0f);
        assertEquals(LAT, centred.getTarget().latitude, 1e-9);
    }

    @Test
    public void routeTappedBeforeAFixOpensOnceAndIsFetchedAgainAwayFromTheMasjid() {
        DistanceGoogleWrapper wrapper = new DistanceGoogleWrapper();
        wrapper.setMasjidLat("43.5183");
        wrapper.setMasjidLng("-79.6237");
        // The controller is kept so the activity can be paused and resumed later in the test.
        ActivityController<MapsActivity> controller = Robolectric.buildActivity(MapsActivity.class, new Intent().putExtra("distance_api_key", wrapper)).setup();
        MapsActivity activity = controller.get();
        // The navigation button is tapped before any fix exists.
        activity.findViewById(R.id.navigation_fab).performClick();
        ShadowLooper.idleMainLooper();
        moveUserTo(LAT, LNG);
        // The directions intent is started once the first fix arrives, so the earlier tap is not
        // lost.
        assertTrue(TestSupport.waitFor(() -> shadowOf(activity).getNextStartedActivity() != null));
        controller.pause().resume(); // back from the directions app
        ShadowLooper.idleMainLooper();
        moveUserTo(LAT, LNG);
        // A second fix after resuming must not start the directions app again; waitFor is given a
        // limit of 1000 and is expected to return false.
        assertFalse(TestSupport.waitFor(() -> shadowOf(activity).getNextStartedActivity() != null, 1000));

        // a first request from within 10 m of the masjid, then one from 11 km away: both are sent
        List<String> distances = new ArrayList<>();
        // A minimal View records the first distance text from each result the presenter reports
        // and ignores addPolyLine.
        MapsPresenter presenter = new MapsPresenter(new View() {
            public void setDataWithService(DistanceGoogleWrapper w, String[] time, String[] distance) { distances.add(distance[0]); }
            public void addPolyLine() { }
        });
        presenter.getDistanceThroughApi("43.5183,-79.6237", "43.5183,-79.6237");
        presenter.getDistanceThroughApi(LAT + "," + LNG, "43.5183,-79.6237");
        // Two recorded results show that the second request is not dropped after the first.
        assertTrue(TestSupport.waitFor(() -> distances.size() == 2));
    }

    @Test
    public void qiblaBearingAndNeedleForMississauga() throws Exception {
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        ShadowSensorManager shadowSensors = shadowOf(sensors);
        // Registers an orientation sensor so the activity has one to listen to.
        shadowSensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));
        QiblaDirectionActivity activity = Robolectric.buildActivity(QiblaDirectionActivity.class).setup().get();
        moveUserTo(43.5183, -79.6237);
        // Waiting until the activity is a registered listener makes sure the event sent below
        // reaches it.
        assertTrue(TestSupport.waitFor(() -> shadowSensors.hasListener(activity)));

        // For an orientation sensor, values[0] is the heading in degrees, here 30.
        shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setValues(new float[]{30f, 0f, 0f})
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ORIENTATION)).build());
        // The bearing from the masjid's point to the Kaaba, about 54.5°, is shown as the whole
        // number 54.
        assertEquals("The Qibla Direction 54° from North.", ((TextView) activity.findViewById(R.id.direction)).getText().toString());

        // The device points 30° east of magnetic north; the declination here is about 9.6° west, so
        // it points 20.4° east of true north and the Kaaba (bearing ~54.5°) lies 34.1° to its right.
        Location user = new Location("");
        user.setLatitude(43.5183);
        user.setLongitude(-79.6237);
        Location kaaba = new Location("");
        kaaba.setLatitude(21.422487);
        kaaba.setLongitude(39.826206);
        // Declination is computed for the current time, so the expected needle angle follows
        // today's field model instead of a fixed number.
        float declination = new GeomagneticField(43.5183f, -79.6237f, 0f, System.currentTimeMillis()).getDeclination();
        // The needle angle is a private field, so it is read by reflection.
        Field needle = QiblaDirectionActivity.class.getDeclaredField("currentDegreeNeedle");
        needle.setAccessible(true);
        // Needle = bearing − (heading + declination); with a declination of about −9.6: 54.5 − (30
        // − 9.6) = 34.1.
        assertEquals(user.bearingTo(kaaba) - (30f + declination), needle.getFloat(activity), 1e-3);
        // The wide 1.5 tolerance around 34.1 leaves room for the declination to drift over time.
        assertEquals(34.1, needle.getFloat(activity), 1.5);
    }

    @Test
    public void utilitiesQiblaRowOpensQiblaDirection() {
        UtilitiesActivity activity = Robolectric.buildActivity(UtilitiesActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.utilities_RecyclerView);
        // Measure and layout let the list create the view holder for row 0.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals(activity.getString(R.string.qibla_direction), ((TextView) row.itemView.findViewById(R.id.tv_Title)).getText().toString());
        // The click goes to the row's utility_item_RelativeLayout, not to the item view itself.
        row.itemView.findViewById(R.id.utility_item_RelativeLayout).performClick();
        assertEquals(QiblaDirectionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
