/*
 * Screen operations the presenter calls: showing and hiding progress, showing errors, opening the
 * masjid list or home, setting up the list adapter, and starting or stopping the animated
 * gradient.
 */
package com.pelderio.alsahabah.changeislamiccenter.contracts;

import com.pelderio.alsahabah.changeislamiccenter.http.models.wrappers.masjidnearby.GetMasjidsByCoordinatesEnt;

/*
 * this interface contains method between view and presenter
 */
public interface View {

    void navigateToMasjidsSelection(GetMasjidsByCoordinatesEnt masjidsByCoordinatesEnt);

    void navigateToHome();

    void showProgressBar();

    void hideProgressBar();

    void setRecyclerAdapter();

    void showError(String error);

    void setGradientProgrammatically();

    void stopAnimationThread();
}
