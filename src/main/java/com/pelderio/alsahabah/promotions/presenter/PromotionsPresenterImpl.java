/*
 * Connects the promotions screen to the local store and to the server. getPromotionsFromLocal
 * reads every cached group from DBHelper and hands it to the view. getPromotions enqueues the
 * Retrofit call, and its ApiCallback routes the result to onPromotionsSuccess or
 * onPromotionsFailure. On success the cache is wiped, refilled with the server's groups and read
 * again, so the view is shown what the database now holds.
 */
package com.pelderio.alsahabah.promotions.presenter;

import com.pelderio.alsahabah.commons.http.ApiCallback;
import com.pelderio.alsahabah.commons.http.ICAClient;
import com.pelderio.alsahabah.persistent.db.DBHelper;
import com.pelderio.alsahabah.persistent.db.token.TokenModelImpl;
import com.pelderio.alsahabah.promotions.contracts.PromotionsPresenter;
import com.pelderio.alsahabah.promotions.contracts.PromotionsView;
import com.pelderio.alsahabah.promotions.https.PromotionsApi;
import com.pelderio.alsahabah.promotions.https.models.wrappers.Success;

import java.util.List;

public class PromotionsPresenterImpl implements PromotionsPresenter {

    private PromotionsView promotionsView;
    private PromotionsApi promotionsApi;

    public PromotionsPresenterImpl(PromotionsView promotionsView) {
        this.promotionsView = promotionsView;
        // The authentication token is read once, here, when the presenter is built.
        promotionsApi = ICAClient.getInstance(new TokenModelImpl().getAuthenticationToken()).getRetrofit().create(PromotionsApi.class);
    }

    @Override
    public void getPromotionsFromLocal() {
        promotionsView.setPromotions(DBHelper.getInstance().getAllPromotions(null, null, null));
    }

    @Override
    public void getPromotions() {
        promotionsApi.getPromotions().enqueue(new ApiCallback<>(this::onPromotionsSuccess, this::onPromotionsFailure));
    }

    @Override
    public void onPromotionsSuccess(List<Success> promotions) {
        // Delete runs before insert so that rows the server no longer returns don't stay beside
        // the new ones.
        DBHelper.getInstance().deletePromotions();
        DBHelper.getInstance().insertAllPromotions(promotions);
        getPromotionsFromLocal();
    }

    @Override
    public void onPromotionsFailure(String errorMessage) {
        promotionsView.showMessage(errorMessage);
    }
}
