/*
 * Contract for loading the magazine list, with one handler for the arriving list and one for an
 * error message.
 */
package com.pelderio.alsahabah.drawer.magazines.contracts;

import com.pelderio.alsahabah.drawer.magazines.http.model.wrappers.Success;

import java.util.List;

public interface MagazinesPresenter {

    void getMagazines();

    void onMagazinesSuccess(List<Success> magazines);

    void onMagazinesFailure(String errorMessage);
}
