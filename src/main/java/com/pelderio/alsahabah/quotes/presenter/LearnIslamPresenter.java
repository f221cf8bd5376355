/*
 * Drives the quotes screen from two sources. getLearnIslamDataFromLocal shows the cached
 * collection or the progress bar. getLearnIslamData asks the server only when the network is up,
 * and LearnIslamCallback routes the reply to onLearnIslamSuccess or onLearnIslamFailure. Each
 * hand-off to the view is tagged FROM_LOCAL or FROM_API so the view can tell the two apart.
 */
package com.pelderio.alsahabah.quotes.presenter;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.commons.http.ICAClient;
import com.pelderio.alsahabah.persistent.db.DBHelper;
import com.pelderio.alsahabah.persistent.db.token.TokenModelImpl;
import com.pelderio.alsahabah.quotes.contracts.collection.LearnIslamView;
import com.pelderio.alsahabah.quotes.https.api.LearnIslamAPI;
import com.pelderio.alsahabah.quotes.https.callbacks.LearnIslamCallback;
import com.pelderio.alsahabah.quotes.https.model.LearnIslamDao;
import com.pelderio.alsahabah.quotes.https.model.wrappers.Dua;
import com.pelderio.alsahabah.quotes.https.model.wrappers.LearnIslamWrapper;
import com.pelderio.alsahabah.quotes.https.model.wrappers.Success;
import com.pelderio.alsahabah.services.context.ContextService;
import com.pelderio.alsahabah.utilities.UIUtility;

import java.util.ArrayList;

/**
 * Quotes: the cached ones first, then the server's, which replace the cache.
 */
public class LearnIslamPresenter {

    public static final int FROM_LOCAL = 0;
    public static final int FROM_API = 1;
    private LearnIslamView learnIslamView;
    private LearnIslamAPI learnIslamAPI;

    public LearnIslamPresenter(LearnIslamView learnIslamView) {
        this.learnIslamView = learnIslamView;
        // The authentication token is read once, here, when the presenter is built.
        learnIslamAPI = ICAClient.getInstance(new TokenModelImpl().getAuthenticationToken()).getRetrofit()
                .create(LearnIslamAPI.class);
    }

    public void getLearnIslamDataFromLocal() {
        // An empty cache shows the progress bar while the server is asked.
        LearnIslamDao learnIslamDao = DBHelper.getInstance().getLearnIslamCollection(null, null, null);
        // Only the quote list is checked, so cached dua or sunnah items alone still lead to the
        // progress bar.
        if (learnIslamDao.getSuccess().getQuote().size() > 0)
            learnIslamView.setViewPagerData(learnIslamDao, FROM_LOCAL);
        else
            learnIslamView.showProgressBar();
    }

    public void getLearnIslamData() {
        if (UIUtility.isNetworkAvailable()) {
            learnIslamAPI.getLearnIslamCollection().enqueue(new LearnIslamCallback(this));
            // Runs right after enqueue and before any reply, so the no-data state is cleared while
            // the request is in flight.
            learnIslamView.hideNoData();
        } else
            learnIslamView.showMessage(ContextService.getInstance().getContext().getString(R.string.err_internet_not_found));
    }

    public void onLearnIslamSuccess(LearnIslamWrapper learnIslamWrapper) {
        // A body without quotes counts as no quotes, which the view shows as its no-data state.
        LearnIslamDao learnIslamDao = new LearnIslamDao();
        learnIslamDao.setSuccess(learnIslamWrapper.getSuccess() == null ? new Success() : learnIslamWrapper.getSuccess());
        if (learnIslamDao.getSuccess().getQuote() == null)
            learnIslamDao.getSuccess().setQuote(new ArrayList<>());
        // The view gets the new data first; the cache is then cleared and refilled so that the
        // next local read matches it.
        learnIslamView.setViewPagerData(learnIslamDao, FROM_API);
        DBHelper.getInstance().deleteLearnIslamCollection();
        DBHelper.getInstance().insertLearnIslamColletion(learnIslamDao);
        learnIslamView.hideProgressBar();
    }

    public void onLearnIslamFailure(String message) {
        learnIslamView.showMessage(message);
        // The progress bar is hidden on failure too, so that on a first run with an empty cache it
        // does not keep spinning.
        learnIslamView.hideProgressBar();
    }

    public void navigateToDetail(Dua dua) {
        // Passes the item straight to the view; ViewPagerAdapter calls this when a page's detail
        // text is tapped.
        learnIslamView.navigateToLearnIslamDetail(dua);
    }
}
