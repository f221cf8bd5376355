/*
 * Drives the map screen's route lookup. getDistanceThroughApi parses the user's "lat,lng" origin,
 * picks a metric or imperial unit from the device locale, and queues a HomeApi directions request.
 * Its DistanceCallback reports back to onDistanceAPISuccess, which attaches the stored user
 * coordinates and passes the first route's duration and distance texts, split on spaces, to the
 * View. The first request goes out whenever the network is up; later ones go out only while the
 * straight-line distance to the destination exceeds 10 meters.
 */
package com.pelderio.alsahabah.location.presenter;

import android.location.Location;

import com.pelderio.alsahabah.commons.http.ICAClient;
import com.pelderio.alsahabah.home.http.api.HomeApi;
import com.pelderio.alsahabah.home.http.model.wrappers.Distance.DistanceGoogleWrapper;
import com.pelderio.alsahabah.location.contracts.Presenter;
import com.pelderio.alsahabah.location.contracts.View;
import com.pelderio.alsahabah.location.http.Callbacks.DistanceCallback;
import com.pelderio.alsahabah.persistent.db.token.Model;
import com.pelderio.alsahabah.persistent.db.token.TokenModelImpl;
import com.pelderio.alsahabah.utilities.UIUtility;
import com.pelderio.alsahabah.utilities.UnitLocale;

import retrofit2.Call;

public class MapsPresenter implements Presenter {
    private View mapsView;
    private Model tokenModel;

    private String authToken = "";

    private HomeApi homeApi;

    private String[] userLatLng;
    private String[] masjidLatLng;

    private String []pointFirstLatLng;
    private String []pointSecondLatLng;

    private float distanceUserMasjid;

    /**
     * Stays true until a request has actually been queued. A first call made while offline
     * therefore leaves the next call to be treated as first again, without the distance check.
     */
    boolean isFirstCall = true;


    /**
     * Reads the stored auth token and builds HomeApi from ICAClient's Retrofit instance for that
     * token; every later request reuses this HomeApi.
     */
    public MapsPresenter(View mapsView) {
        this.mapsView = mapsView;

        tokenModel = new TokenModelImpl();

        authToken = tokenModel.getAuthenticationToken();

        ICAClient icaClient = ICAClient.getInstance(authToken);
        homeApi = icaClient.getRetrofit().create(HomeApi.class);
    }

    @Override
    public void onDistanceAPISuccess(DistanceGoogleWrapper distanceGoogleWrapper) {
        // An empty route list leaves the view untouched. userLatLng comes from the latest
        // getDistanceThroughApi call, which may be newer than the request that produced this
        // response.
        if (distanceGoogleWrapper.getRoutes().size() > 0) {
            distanceGoogleWrapper.setUserLat(userLatLng[0]);
            distanceGoogleWrapper.setUserLng(userLatLng[1]);

            String duration = distanceGoogleWrapper.getRoutes().get(0).getLegs().get(0).getDuration().getText().toString();
            // For example, a text "12 mins" yields ["12", "mins"]. Only the first leg of the first
            // route is read.
            String[] durationParts = duration.split(" ");

            duration = distanceGoogleWrapper.getRoutes().get(0).getLegs().get(0).getDistance().getText().toString();
            String[] distanceParts = duration.split(" ");

            mapsView.setDataWithService(distanceGoogleWrapper, durationParts, distanceParts);
        }

    }


    @Override
    public void onDistanceAPIFailure(String statusMessage) {

    }

    @Override
    public void getDistanceThroughApi(String origin, String destination) {

        userLatLng = new String[2];
        // origin must be "lat,lng" with latitude first, e.g. "21.42,39.82" gives ["21.42",
        // "39.82"].
        userLatLng = origin.split(",");
        String distanceUnit = null;
        if (UnitLocale.getDefault() == UnitLocale.Metric) {
            distanceUnit = UnitLocale.Metric.getMetric();
        } else {
            distanceUnit = UnitLocale.Imperial.getImperial();
        }

        if (isFirstCall) {

            if (UIUtility.isNetworkAvailable()) {
                Call<DistanceGoogleWrapper> distanceGoogleCall = homeApi.getDirectionalRoute(distanceUnit, origin, destination);
                distanceGoogleCall.enqueue(new DistanceCallback(this));
                pointFirstLatLng = userLatLng;
                // On the first call the result does not gate the request; the call only fills
                // masjidLatLng and distanceUserMasjid.
                calculateDistance(userLatLng, destination);
                isFirstCall = false;
            }
        } else {

            // request a new route only while the user is more than 10 meters from the masjid

            if (calculateDistance(userLatLng, destination) > 10) {

                // The distance is measured from this call's position, so a user who leaves the
                // masjid gets a route again.
                if (UIUtility.isNetworkAvailable()) {

                    Call<DistanceGoogleWrapper> distanceGoogleCall = homeApi.getDirectionalRoute(distanceUnit, origin, destination);
                    distanceGoogleCall.enqueue(new DistanceCallback(this));
                    pointFirstLatLng = userLatLng;

                }

            }
        }
    }


    /**
     * Splits the destination the same way as the origin and returns Location.distanceTo in meters,
     * also caching it in distanceUserMasjid. A malformed number throws NumberFormatException, and
     * a string without a comma throws ArrayIndexOutOfBoundsException.
     */
    private float calculateDistance(String []pointFirstLatLng,String masjidPoint) {

        masjidLatLng = masjidPoint.split(",");

        Location locPointA = new Location("point A");
        locPointA.setLatitude(Double.parseDouble(pointFirstLatLng[0]));
        locPointA.setLongitude(Double.parseDouble(pointFirstLatLng[1]));

        Location locPointB = new Location("point B");
        locPointB.setLatitude(Double.parseDouble(masjidLatLng[0]));
        locPointB.setLongitude(Double.parseDouble(masjidLatLng[1]));


        distanceUserMasjid = locPointA.distanceTo(locPointB);

        return distanceUserMasjid;
    }


}
