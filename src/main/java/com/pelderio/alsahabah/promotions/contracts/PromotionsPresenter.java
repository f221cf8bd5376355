package com.pelderio.alsahabah.promotions.contracts;

import com.pelderio.alsahabah.promotions.https.models.wrappers.Success;

import java.util.List;

public interface PromotionsPresenter {

    /**
     * Shows the cached promotions; then getPromotions replaces them with the server's when online.
     */
    void getPromotionsFromLocal();

    void getPromotions();

    void onPromotionsSuccess(List<Success> promotions);

    void onPromotionsFailure(String errorMessage);
}
