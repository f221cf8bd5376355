package com.pelderio.alsahabah.location.contracts;

import com.pelderio.alsahabah.home.http.model.wrappers.Distance.DistanceGoogleWrapper;

/*
 * this interface contains method between view and presenter
 */

public interface View {

    /**
     * durationParts and distanceParts hold the route's duration and distance texts, split on
     * spaces.
     */
    void setDataWithService(DistanceGoogleWrapper distanceGoogleWrapper, String[] durationParts, String[] distanceParts);

    void addPolyLine();
}
