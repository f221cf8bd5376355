package com.pelderio.alsahabah.quotes.contracts.collection;

import com.pelderio.alsahabah.quotes.https.model.LearnIslamDao;
import com.pelderio.alsahabah.quotes.https.model.wrappers.Dua;

/*
 * this interface contains method between view and presenter
 */
public interface LearnIslamView {

    void showMessage(String message);

    /**
     * from is LearnIslamPresenter.FROM_LOCAL or FROM_API.
     */
    void setViewPagerData(LearnIslamDao learnIslamDao, int from);

    void navigateToLearnIslamDetail(Dua dua);

    void hideNoData();

    void showProgressBar();

    void hideProgressBar();
}
