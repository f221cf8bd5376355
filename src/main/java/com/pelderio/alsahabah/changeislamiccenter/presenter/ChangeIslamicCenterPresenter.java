/*
 * Drives the masjid search and masjid change flows between the view, the MasjidApi endpoints and
 * the local store. Each request shows the progress bar and is enqueued with a callback that
 * reports back to this presenter. Every outcome hides the bar before navigating or showing an
 * error. A successful change stores the user's new masjid id, replaces the stored masjid and saves
 * its colours before going home. The isAnimating flag pairs each gradient start with at most one
 * stop.
 */
package com.pelderio.alsahabah.changeislamiccenter.presenter;

import com.google.android.gms.maps.model.LatLng;
import com.pelderio.alsahabah.auth.http.model.daos.UserDao;
import com.pelderio.alsahabah.changeislamiccenter.contracts.Model;
import com.pelderio.alsahabah.changeislamiccenter.contracts.Presenter;
import com.pelderio.alsahabah.changeislamiccenter.contracts.View;
import com.pelderio.alsahabah.changeislamiccenter.http.api.MasjidApi;
import com.pelderio.alsahabah.changeislamiccenter.http.callbacks.ChangeMasjidCallback;
import com.pelderio.alsahabah.changeislamiccenter.http.callbacks.MasjidsByCoordinatesCallback;
import com.pelderio.alsahabah.changeislamiccenter.http.models.repos.MasjidModelImpl;
import com.pelderio.alsahabah.changeislamiccenter.http.models.wrappers.masjiddetail.MasjidDto;
import com.pelderio.alsahabah.changeislamiccenter.http.models.wrappers.masjidnearby.GetMasjidsByCoordinatesEnt;
import com.pelderio.alsahabah.commons.http.ICAClient;
import com.pelderio.alsahabah.persistent.db.token.TokenModelImpl;
import com.pelderio.alsahabah.persistent.prefs.IcaPreferences;

/**
 * Finds masjids and sets the user's masjid, for ChangeIslamicCenterActivity and
 * MasjidSelectionActivity.
 */
public class ChangeIslamicCenterPresenter implements Presenter {

    private View changeIslamicCenterView;
    private Model masjidModel;
    private MasjidApi masjidApi;
    /**
     * Set true only when a gradient was started, so stopAnimationOrNot calls stopAnimationThread
     * only after a matching start.
     */
    private boolean isAnimating = false;

    public ChangeIslamicCenterPresenter(View changeIslamicCenterView) {
        this.changeIslamicCenterView = changeIslamicCenterView;
        masjidModel = new MasjidModelImpl();
    }

    /**
     * Built on first use with the token read at that moment, then reused, so this presenter never
     * reads the token again.
     */
    private MasjidApi getMasjidApi() {
        if (masjidApi == null) {
            masjidApi = ICAClient.getInstance(new TokenModelImpl().getAuthenticationToken()).getRetrofit().create(MasjidApi.class);
        }
        return masjidApi;
    }

    @Override
    public void checkColorPrimaryIsNull(String colorPrimary) {
        if (colorPrimary != null) {
            isAnimating = true;
            changeIslamicCenterView.setGradientProgrammatically();
        }
    }

    @Override
    public void stopAnimationOrNot(String colorPrimary) {
        // Both checks must pass. Example: a start with a colour followed by two stops with a
        // colour stops the view once. A stop with no earlier start, or with null, leaves the view
        // alone.
        if (colorPrimary != null && isAnimating) {
            isAnimating = false;
            changeIslamicCenterView.stopAnimationThread();
        }
    }

    @Override
    public void getMasjidsByCoordinates(LatLng latLng) {
        changeIslamicCenterView.showProgressBar();
        getMasjidApi().getMasjidsByCoordinates(latLng.latitude, latLng.longitude).enqueue(new MasjidsByCoordinatesCallback(this));
    }

    @Override
    public void changeMasjidByCode(String code) {
        changeIslamicCenterView.showProgressBar();
        // Code and id changes both use ChangeMasjidCallback, so both end in onChangeMasjidSuccess
        // with the same handling.
        getMasjidApi().setMasjidByCode(code).enqueue(new ChangeMasjidCallback(this));
    }

    @Override
    public void setMasjidById(Integer id) {
        changeIslamicCenterView.showProgressBar();
        getMasjidApi().setMasjidById(id).enqueue(new ChangeMasjidCallback(this));
    }

    @Override
    public void onMasjidsByCoordinatesSuccess(GetMasjidsByCoordinatesEnt masjidsByCoordinatesEnt) {
        changeIslamicCenterView.hideProgressBar();
        changeIslamicCenterView.navigateToMasjidsSelection(masjidsByCoordinatesEnt);
    }

    @Override
    public void onChangeMasjidSuccess(UserDao userDao) {
        changeIslamicCenterView.hideProgressBar();
        // The id is stored even when the masjid below is null or expired and saveMasjidInfo keeps
        // nothing.
        masjidModel.updateUserMasjid(userDao);
        // Precondition: the success carries non-null data. ChangeMasjidCallback has only checked
        // that success itself is non-null.
        MasjidDto masjid = userDao.getSuccess().getData().getMasjid();
        // the month's iqamah reminders read the masjid's name from the stored masjid
        masjidModel.saveMasjidInfo(masjid);
        // This checks only for null, so an expired masjid that saveMasjidInfo skipped still has
        // its colours saved.
        if (masjid != null) {
            IcaPreferences preferences = new IcaPreferences();
            preferences.setColorPrimary(masjid.getPrimaryColor());
            preferences.setColorAccent(masjid.getAccentColor());
        }
        // Navigation to home happens whether or not a masjid came back.
        changeIslamicCenterView.navigateToHome();
    }

    @Override
    public void onFailure(String message) {
        // Network and server failures both hide the bar before showing the message.
        changeIslamicCenterView.hideProgressBar();
        changeIslamicCenterView.showError(message);
    }
}
