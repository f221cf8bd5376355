/*
 * Fills the volunteer list from the local cache, refreshes that cache from the server, and posts
 * sign-up requests. A fetched list replaces the cache wholesale and is then shown by reading the
 * cache again, so the view always receives database contents rather than the raw response. Errors
 * from either request reach the view as a message and leave the shown list untouched.
 */
package com.pelderio.alsahabah.drawer.volunteersignup.presenter;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.commons.http.ApiCallback;
import com.pelderio.alsahabah.commons.http.ICAClient;
import com.pelderio.alsahabah.drawer.volunteersignup.contracts.VolunteerPresenter;
import com.pelderio.alsahabah.drawer.volunteersignup.contracts.VolunteerView;
import com.pelderio.alsahabah.drawer.volunteersignup.http.VolunteerApi;
import com.pelderio.alsahabah.drawer.volunteersignup.http.model.wrappers.volunteerservice.Success;
import com.pelderio.alsahabah.persistent.db.DBHelper;
import com.pelderio.alsahabah.persistent.db.token.TokenModelImpl;
import com.pelderio.alsahabah.services.context.ContextService;
import com.pelderio.alsahabah.utilities.UIUtility;

import java.util.List;

public class VolunteerPresenterImpl implements VolunteerPresenter {

    private VolunteerView volunteerView;
    private VolunteerApi volunteerApi;

    public VolunteerPresenterImpl(VolunteerView volunteerView) {
        this.volunteerView = volunteerView;
        volunteerApi = ICAClient.getInstance(new TokenModelImpl().getAuthenticationToken()).getRetrofit().create(VolunteerApi.class);
    }

    @Override
    public void getServicesFromLocal() {
        volunteerView.setServices(DBHelper.getInstance().getVolunteerServices(null, null, null));
    }

    @Override
    public void getServices() {
        // Unlike sendRequest, this method has no network check; VolunteerSignUpActivity checks
        // before calling it.
        volunteerApi.getVolunteerServices().enqueue(new ApiCallback<>(this::onServicesSuccess, this::onVolunteerFailure));
    }

    @Override
    public void sendRequest(int serviceId) {
        if (UIUtility.isNetworkAvailable())
            volunteerApi.sendVolunteerRequest(serviceId).enqueue(new ApiCallback<>(this::onRequestSuccess, this::onVolunteerFailure));
        else
            volunteerView.showMessage(ContextService.getInstance().getContext().getString(R.string.err_internet_not_found));
    }

    @Override
    public void onServicesSuccess(List<Success> services) {
        // Old rows are deleted before the new list is inserted, so services the server no longer
        // lists leave the cache too.
        DBHelper.getInstance().deleteVolunteerService();
        DBHelper.getInstance().insertVolunteerServices(services);
        // An empty server list leaves the cache empty, and the view then shows its no-data text.
        getServicesFromLocal();
    }

    @Override
    public void onRequestSuccess(String message) {
        volunteerView.showMessage(message);
    }

    @Override
    public void onVolunteerFailure(String errorMessage) {
        volunteerView.showMessage(errorMessage);
    }
}
