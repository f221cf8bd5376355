package com.pelderio.alsahabah.drawer.volunteersignup.contracts;

import com.pelderio.alsahabah.drawer.volunteersignup.http.model.wrappers.volunteerservice.Success;

import java.util.List;

public interface VolunteerPresenter {

    /**
     * Shows the cached services; then getServices replaces them with the server's when online.
     */
    void getServicesFromLocal();

    void getServices();

    void sendRequest(int serviceId);

    void onServicesSuccess(List<Success> services);

    void onRequestSuccess(String message);

    void onVolunteerFailure(String errorMessage);
}
