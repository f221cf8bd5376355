/*
 * Connects the gallery screens to a local gallery store and a remote API. The local methods give
 * the view a non-empty cached list, or else show the progress bar. getGalleryData starts an
 * asynchronous request and passes this presenter to its callback. On success the cache is replaced
 * and the view is refilled from the store. On failure only a message is shown.
 */
package com.pelderio.alsahabah.drawer.gallery.presenter;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.commons.http.ICAClient;
import com.pelderio.alsahabah.drawer.gallery.contracts.GalleryModel;
import com.pelderio.alsahabah.drawer.gallery.contracts.GalleryPresenter;
import com.pelderio.alsahabah.drawer.gallery.contracts.GalleryView;
import com.pelderio.alsahabah.drawer.gallery.http.GalleryDataCallback;
import com.pelderio.alsahabah.drawer.gallery.http.model.repo.GalleryModelImpl;
import com.pelderio.alsahabah.drawer.gallery.http.model.wrappers.GalleryWrapper;
import com.pelderio.alsahabah.home.http.api.HomeApi;
import com.pelderio.alsahabah.persistent.db.token.Model;
import com.pelderio.alsahabah.persistent.db.token.TokenModelImpl;
import com.pelderio.alsahabah.services.context.ContextService;
import com.pelderio.alsahabah.utilities.UIUtility;

public class GalleryPresenterImpl implements GalleryPresenter {

    private GalleryView galleryView;
    private HomeApi homeClient;
    private GalleryModel galleryModel;
    private Model tokenModel;
    private String authToken ="";


    public GalleryPresenterImpl(GalleryView galleryView) {
        this.galleryView = galleryView;
        this.galleryModel = new GalleryModelImpl();
        this.tokenModel = new TokenModelImpl();
        // The token is read once here, so the API client below is built with whatever token is
        // stored when the screen opens.
        this.authToken = tokenModel.getAuthenticationToken();
        this.homeClient = ICAClient.getInstance(authToken).getRetrofit().create(HomeApi.class);
    }


    @Override
    public void getGalleryData() {
        if (UIUtility.isNetworkAvailable()){
            // The request runs asynchronously, and the no-data view is hidden right away, before
            // any result arrives.
            homeClient.getGalleryData(1).enqueue(new GalleryDataCallback(this));
            galleryView.hideNoData();
        }else
            galleryView.showMessage(ContextService.getInstance().getContext().getString(R.string.err_internet_not_found));
    }

    @Override
    public void getGalleryDataFromLocal() {
        GalleryWrapper galleryWrapper = galleryModel.getGalleryCover();
        // A null wrapper, a null list and an empty list all count as no cache, and in each case
        // the progress bar is shown instead.
        if (galleryWrapper != null && galleryWrapper.getSuccess() != null && galleryWrapper.getSuccess().size()>0)
            galleryView.setCoverData(galleryWrapper.getSuccess());
        else
            galleryView.showProgressBar();
    }

    @Override
    public void getAlbumDataFromLocal(int albumId) {
        // Same checks as the cover lookup, but against the stored items of one album, selected by
        // albumId.
        GalleryWrapper galleryWrapper = galleryModel.getAlbumData(albumId);
        if (galleryWrapper != null && galleryWrapper.getSuccess() != null && galleryWrapper.getSuccess().size()>0)
            galleryView.setCoverData(galleryWrapper.getSuccess());
        else
            galleryView.showProgressBar();
    }


    @Override
    public void onGallerySuccess(GalleryWrapper homeWrapper) {
        // Deleting before inserting makes the fetched data replace the cache rather than add to
        // it. The view is then filled from what the store returns, not from homeWrapper directly.
        galleryModel.deleteGalleryData();
        galleryModel.insertGalleryData(homeWrapper);
        galleryView.setCoverData(galleryModel.getGalleryCover().getSuccess());
        galleryView.hideProgressBar();
    }

    @Override
    public void onGalleryFailure(String error) {
        galleryView.showMessage(error);
        galleryView.hideProgressBar();
    }
}
