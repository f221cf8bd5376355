/*
 * Callbacks through which the promotions presenter hands the view the grouped promotions or an
 * error message.
 */
package com.pelderio.alsahabah.promotions.contracts;

import com.pelderio.alsahabah.promotions.https.models.wrappers.Success;

import java.util.List;

public interface PromotionsView {

    void setPromotions(List<Success> promotions);

    void showMessage(String message);
}
