/*
 * What the magazines presenter calls: a list of magazines to show, or a message.
 */
package com.pelderio.alsahabah.drawer.magazines.contracts;

import com.pelderio.alsahabah.drawer.magazines.http.model.wrappers.Success;

import java.util.List;

public interface MagazinesView {

    void setMagazines(List<Success> magazines);

    void showMessage(String message);
}
