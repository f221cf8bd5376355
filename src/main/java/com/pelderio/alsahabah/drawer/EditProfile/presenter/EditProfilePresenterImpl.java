/*
 * Checks and sends profile edits, then writes the server's updated user into the local store. The
 * API is built once in the constructor with the token read at that moment. saveProfile checks the
 * name, then the network, and enqueues an ApiCallback whose method references lead back to
 * onProfileSuccess or onProfileFailure.
 */
package com.pelderio.alsahabah.drawer.EditProfile.presenter;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.auth.http.model.daos.UserDao;
import com.pelderio.alsahabah.auth.http.model.wrappers.login.Success;
import com.pelderio.alsahabah.commons.http.ApiCallback;
import com.pelderio.alsahabah.commons.http.ICAClient;
import com.pelderio.alsahabah.drawer.EditProfile.contracts.EditProfilePresenter;
import com.pelderio.alsahabah.drawer.EditProfile.contracts.EditProfileView;
import com.pelderio.alsahabah.drawer.EditProfile.http.EditProfileApi;
import com.pelderio.alsahabah.persistent.db.DBHelper;
import com.pelderio.alsahabah.persistent.db.token.TokenModelImpl;
import com.pelderio.alsahabah.services.context.ContextService;
import com.pelderio.alsahabah.utilities.UIUtility;

public class EditProfilePresenterImpl implements EditProfilePresenter {

    private EditProfileView editProfileView;
    private EditProfileApi editProfileApi;

    public EditProfilePresenterImpl(EditProfileView editProfileView) {
        this.editProfileView = editProfileView;
        // The token is read once here, so a presenter keeps the token it was created with.
        editProfileApi = ICAClient.getInstance(new TokenModelImpl().getAuthenticationToken()).getRetrofit().create(EditProfileApi.class);
    }

    @Override
    public void saveProfile(String name, String phoneNumber, String address) {
        // Only the name is checked; phone and address may be sent empty.
        if (UIUtility.isEmptyOrNull(name)) {
            editProfileView.showMessage(ContextService.getInstance().getContext().getString(R.string.err_empty_full_name));
        } else if (UIUtility.isNetworkAvailable()) {
            // All three values are trimmed with no null check, so callers must pass non-null text;
            // the activity passes EditText contents.
            editProfileApi.updateProfile(name.trim(), phoneNumber.trim(), address.trim()).enqueue(new ApiCallback<>(this::onProfileSuccess, this::onProfileFailure));
        } else {
            // Nothing is sent when offline; the user sees the no-internet message instead.
            editProfileView.showMessage(ContextService.getInstance().getContext().getString(R.string.err_internet_not_found));
        }
    }

    @Override
    public void onProfileSuccess(Success success) {
        // The stored user takes the saved values; the drawer header reads them on its next resume.
        UserDao userDao = new UserDao();
        userDao.setSuccess(success);
        DBHelper.getInstance().updateUserProfile(userDao);
        // The view is told only after the store has been written.
        editProfileView.onProfileSaved();
    }

    @Override
    public void onProfileFailure(String errorMessage) {
        editProfileView.showMessage(errorMessage);
    }
}
