/*
 * Receives the volunteer services list to display, and short messages, from
 * VolunteerPresenterImpl.
 */
package com.pelderio.alsahabah.drawer.volunteersignup.contracts;

import com.pelderio.alsahabah.drawer.volunteersignup.http.model.wrappers.volunteerservice.Success;

import java.util.List;

public interface VolunteerView {

    void setServices(List<Success> services);

    void showMessage(String message);
}
