/*
 * Sits between the sign-in screen, the server and the local user store. The layout methods turn
 * the screen's viewStates flags into slideDown and navigateToMain calls. The validation methods
 * check the fields, then canSend gates the request and starts it. The callback later calls
 * onLoginSuccess, onLoginFailure or one of the reset pair, each of which hides the progress bar
 * first. A successful sign-in is saved, its masjid stored and applied, and navigateOn chooses home
 * or the masjid picker, the same choice the constructor makes for a user already stored.
 */
package com.pelderio.alsahabah.auth.presenter;

import android.util.Patterns;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.auth.contracts.Model;
import com.pelderio.alsahabah.auth.contracts.Presenter;
import com.pelderio.alsahabah.auth.contracts.View;
import com.pelderio.alsahabah.auth.http.api.LoginApi;
import com.pelderio.alsahabah.auth.http.callbacks.LoginCallback;
import com.pelderio.alsahabah.auth.http.callbacks.ResetPasswordCallback;
import com.pelderio.alsahabah.auth.http.model.daos.UserDao;
import com.pelderio.alsahabah.auth.http.model.repos.login.LoginModelImpl;
import com.pelderio.alsahabah.auth.http.model.wrappers.login.Data;
import com.pelderio.alsahabah.changeislamiccenter.http.models.repos.MasjidModelImpl;
import com.pelderio.alsahabah.changeislamiccenter.http.models.wrappers.masjiddetail.MasjidDto;
import com.pelderio.alsahabah.commons.http.ICAClient;
import com.pelderio.alsahabah.commons.ui.AppConstants;
import com.pelderio.alsahabah.persistent.prefs.IcaPreferences;
import com.pelderio.alsahabah.services.context.ContextService;
import com.pelderio.alsahabah.utilities.UIUtility;

/**
 * Drives the sign-in screen: which layout shows, the form checks, and the sign-in requests. A
 * stored user skips the screen.
 */
public class LoginPresenter implements Presenter {

    /**
     * Local aliases are needed because View in this class means the auth contract, which shadows
     * android.view.View.
     */
    private static final int VISIBLE = android.view.View.VISIBLE;
    private static final int INVISIBLE = android.view.View.INVISIBLE;
    private static final int GONE = android.view.View.GONE;

    private View loginView;
    private Model loginModel;
    private LoginApi loginApi;

    /**
     * Navigation can fire inside this constructor, before the caller has even stored the returned
     * presenter.
     */
    public LoginPresenter(View loginView) {
        this.loginView = loginView;
        loginModel = new LoginModelImpl();
        UserDao user = loginModel.getUserInfo();
        if (user != null) {
            // A stored user must carry both success and data, since both are read here without
            // checks.
            navigateOn(user.getSuccess().getData());
        }
    }

    /**
     * Created only on the first request, so opening the screen with a stored user never builds the
     * Retrofit service.
     */
    private LoginApi getLoginApi() {
        if (loginApi == null) {
            loginApi = ICAClient.getInstance("").getRetrofit().create(LoginApi.class);
        }
        return loginApi;
    }

    private static String getString(int id) {
        return ContextService.getInstance().getContext().getString(id);
    }

    /**
     * Example: masjidId 12 leads to navigateToHome; null or 0 leads to navigateToIslamicCenter.
     */
    private void navigateOn(Data data) {
        if (data.getMasjidId() != null && data.getMasjidId() != 0) {
            loginView.navigateToHome();
        } else {
            loginView.navigateToIslamicCenter();
        }
    }

    @Override
    public void navigateToOptionsPresenter(boolean[] viewStates) {
        // Always slides the main buttons out in favour of the options layout and shows the cancel
        // text.
        loginView.slideDown(R.id.main_buttons_layout, R.id.options_layout, INVISIBLE, VISIBLE, VISIBLE);
    }

    @Override
    public void isComingFromSignIn(boolean inSignIn, boolean[] viewStates) {
        // Sign-in and sign-up share one email layout; the call below hides the full-name field or
        // the forgot-password link and sets the button label.
        loginView.slideDown(R.id.options_layout, R.id.sign_in_email_layout, INVISIBLE, VISIBLE, VISIBLE);
        loginView.invisibleLogoPagerLayouts();
        if (inSignIn) {
            loginView.navigateToSignInWithEmail(GONE, VISIBLE, R.string.sign_in);
            // Only sign-in moves the focus, to the email field.
            loginView.requestFocus(R.id.sign_in_email_EditText);
        } else {
            loginView.navigateToSignInWithEmail(VISIBLE, GONE, R.string.sign_up);
        }
    }

    /**
     * The checks run in priority order. Example: with flags {false,true,false}, a back press
     * returns to options, while an outside tap goes straight to the main buttons. With all flags
     * false, a back press finishes the activity and an outside tap does nothing.
     */
    @Override
    public void backToPreviousLayout(boolean isOutsideTap, boolean[] viewStates) {
        // Back from forgot password goes one step, to the email form, and no further.
        if (viewStates[2] && !isOutsideTap) {
            loginView.setViewStates(false, true, false);
            loginView.slideDown(R.id.forgot_email_layout, R.id.sign_in_email_layout, INVISIBLE, VISIBLE, VISIBLE);
        } else if (viewStates[1] && !isOutsideTap) {
            loginView.setViewStates(true, false, false);
            loginView.navigateToMain(R.id.sign_in_email_layout, R.id.options_layout, INVISIBLE, VISIBLE, VISIBLE, VISIBLE, VISIBLE);
        } else if (viewStates[0] || viewStates[1] || viewStates[2]) {
            // Uses whichever layout is showing as the start of the slide, checking options first,
            // then the email form, then forgot password.
            int current = viewStates[0] ? R.id.options_layout : viewStates[1] ? R.id.sign_in_email_layout : R.id.forgot_email_layout;
            loginView.setViewStates(false, false, false);
            loginView.navigateToMain(current, R.id.main_buttons_layout, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE, VISIBLE);
        } else if (!isOutsideTap) {
            // back on the first layout leaves the app
            loginView.finishActivity();
        }
    }

    private boolean isEmailValid(int editTextId, String email) {
        if (email.trim().isEmpty()) {
            showFieldError(editTextId, getString(R.string.err_empty_email));
            return false;
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()) {
            showFieldError(editTextId, getString(R.string.err_invalid_email));
            return false;
        }
        return true;
    }

    /**
     * Not trimmed: spaces count toward the length and are sent as typed. Any password shorter than
     * AppConstants.PASSWORD_LENGTH fails, and its error always lands on sign_in_password_EditText.
     */
    private boolean isPasswordValid(String password) {
        if (password.isEmpty()) {
            showFieldError(R.id.sign_in_password_EditText, getString(R.string.err_empty_password));
            return false;
        }
        if (password.length() < AppConstants.PASSWORD_LENGTH) {
            showFieldError(R.id.sign_in_password_EditText, ContextService.getInstance().getContext()
                    .getString(R.string.err_short_password, AppConstants.PASSWORD_LENGTH));
            return false;
        }
        return true;
    }

    private void showFieldError(int editTextId, String message) {
        loginView.showErrorOnEditText(editTextId, message);
        loginView.requestFocus(editTextId);
    }

    /**
     * True when a request may start now: online and none already running.
     */
    private boolean canSend() {
        // A request already in flight makes this call return with no message at all.
        if (loginView.isLoading()) {
            return false;
        }
        if (!UIUtility.isNetworkAvailable()) {
            loginView.showError(getString(R.string.err_internet_not_found));
            return false;
        }
        // The progress bar shown here is hidden again by each of the four result handlers, so
        // every request started after this point must end in one of them.
        loginView.showProgressBar();
        return true;
    }

    @Override
    public void signUpValidation(String fullName, String email, String password) {
        // The full name is checked alone first; when it is blank the email and password are not
        // checked, so only one error shows at a time.
        if (fullName.trim().isEmpty()) {
            showFieldError(R.id.sign_in_full_name_EditText, getString(R.string.err_empty_full_name));
        } else if (isEmailValid(R.id.sign_in_email_EditText, email) && isPasswordValid(password) && canSend()) {
            // Because of short-circuit order, canSend and its progress bar are reached only after
            // every field passes; the name and email are trimmed, the password is not.
            getLoginApi().registerUser(fullName.trim(), email.trim(), password).enqueue(new LoginCallback(this));
        }
    }

    @Override
    public void loginValidation(String email, String password) {
        if (isEmailValid(R.id.sign_in_email_EditText, email) && isPasswordValid(password) && canSend()) {
            getLoginApi().loginUser(email.trim(), password).enqueue(new LoginCallback(this));
        }
    }

    @Override
    public void socialMediaLoginValidation(String name, String email, String username, String socialId, String profilePicture) {
        // socialId and email are both required; a missing name is allowed because the email takes
        // its place.
        if (UIUtility.isEmptyOrNull(socialId) || UIUtility.isEmptyOrNull(email)) {
            loginView.showError(getString(R.string.err_social_account));
        } else if (canSend()) {
            // Example: with an empty name and email E, the request sends E as both the name and
            // the email.
            getLoginApi().socialMediaLogin(UIUtility.isEmptyOrNull(name) ? email : name, email, username, socialId, profilePicture)
                    .enqueue(new LoginCallback(this));
        }
    }

    @Override
    public void requestResetPassword(String email) {
        // Checks the forgot-password field, so errors show there rather than on the sign-in email
        // field.
        if (isEmailValid(R.id.forgot_email_EditText, email) && canSend()) {
            getLoginApi().requestResetPassword(email.trim()).enqueue(new ResetPasswordCallback(this));
        }
    }

    @Override
    public void onLoginSuccess(UserDao userDao) {
        // Hidden first so that the loading state ends even if a later step throws.
        loginView.hideProgressBar();
        // Saved before navigating, so the constructor's stored-user check skips this screen on the
        // next launch.
        loginModel.saveUserInfo(userDao);
        // success and data must both be present here; LoginCallback only guarantees that success
        // is non-null.
        MasjidDto masjid = userDao.getSuccess().getData().getMasjid();
        // the month's iqamah reminders read the masjid's name from the stored masjid
        new MasjidModelImpl().saveMasjidInfo(masjid);
        // Without a masjid, the theme colours and the topic subscription stay as they were.
        if (masjid != null) {
            loginView.setThemeColor(masjid.getPrimaryColor(), masjid.getAccentColor());
            if (!UIUtility.isEmptyOrNull(masjid.getNotificationTopic())) {
                // Spaces are stripped once, and the same string is saved and subscribed, so the
                // two stay in step; for example "North Side" becomes "NorthSide".
                String topic = masjid.getNotificationTopic().replace(" ", "");
                new IcaPreferences().setNotificationTopic(topic);
                loginView.subscribeNotificationTopic(topic);
            }
        }
        navigateOn(userDao.getSuccess().getData());
    }

    @Override
    public void onLoginFailure(String message) {
        loginView.hideProgressBar();
        // The message comes from NetworkUtility, either the server's error text or a
        // transport-failure text.
        loginView.showError(message);
    }

    @Override
    public void onResetPasswordSuccess(String message) {
        loginView.hideProgressBar();
        loginView.showDialog(message);
    }

    @Override
    public void onResetPasswordFailure(String message) {
        loginView.hideProgressBar();
        // A failure uses the same dialog as a success; only the message differs.
        loginView.showDialog(message);
    }
}
