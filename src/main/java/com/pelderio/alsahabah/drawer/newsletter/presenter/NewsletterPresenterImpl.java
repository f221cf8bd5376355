/*
 * Checks an email typed into the newsletter form and posts it to the newsletter endpoint through
 * Retrofit. subscribe tests for empty input, then for network, and only then enqueues the call.
 * The asynchronous answer comes back through onSubscribeSuccess or onSubscribeFailure, which pass
 * it on to the NewsletterView held since construction.
 */
package com.pelderio.alsahabah.drawer.newsletter.presenter;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.commons.http.ApiCallback;
import com.pelderio.alsahabah.commons.http.ICAClient;
import com.pelderio.alsahabah.drawer.newsletter.contracts.NewsletterPresenter;
import com.pelderio.alsahabah.drawer.newsletter.contracts.NewsletterView;
import com.pelderio.alsahabah.drawer.newsletter.http.NewsletterApi;
import com.pelderio.alsahabah.persistent.db.token.TokenModelImpl;
import com.pelderio.alsahabah.services.context.ContextService;
import com.pelderio.alsahabah.utilities.UIUtility;

public class NewsletterPresenterImpl implements NewsletterPresenter {

    private NewsletterView newsletterView;
    private NewsletterApi newsletterApi;

    public NewsletterPresenterImpl(NewsletterView newsletterView) {
        this.newsletterView = newsletterView;
        // The authentication token is read once, here, so this presenter's api keeps whatever
        // token was stored when it was built.
        newsletterApi = ICAClient.getInstance(new TokenModelImpl().getAuthenticationToken()).getRetrofit().create(NewsletterApi.class);
    }

    @Override
    public void subscribe(String email) {
        if (UIUtility.isEmptyOrNull(email)) {
            newsletterView.showMessage(ContextService.getInstance().getContext().getString(R.string.err_empty_email));
        } else if (UIUtility.isNetworkAvailable()) {
            // Only the trimmed address is sent. enqueue returns at once, and ApiCallback is given
            // the two handlers below for the later answer.
            newsletterApi.subscribe(email.trim()).enqueue(new ApiCallback<>(this::onSubscribeSuccess, this::onSubscribeFailure));
        } else {
            newsletterView.showMessage(ContextService.getInstance().getContext().getString(R.string.err_internet_not_found));
        }
    }

    @Override
    public void onSubscribeSuccess(String message) {
        newsletterView.onSubscribed(message);
    }

    @Override
    public void onSubscribeFailure(String errorMessage) {
        newsletterView.showMessage(errorMessage);
    }
}
