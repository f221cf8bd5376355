package com.pelderio.alsahabah.auth.contracts;

import com.pelderio.alsahabah.auth.http.model.daos.UserDao;

/*
 * this interface contains method between view/callbacks and presenter
 */
public interface Presenter {

    /**
     * viewStates: [0] options shown, [1] email form shown, [2] forgot password shown.
     */
    void navigateToOptionsPresenter(boolean[] viewStates);

    void isComingFromSignIn(boolean inSignIn, boolean[] viewStates);

    /**
     * isOutsideTap is true for a tap on the background, which goes back to the main layout at once.
     */
    void backToPreviousLayout(boolean isOutsideTap, boolean[] viewStates);

    void signUpValidation(String fullName, String email, String password);

    void loginValidation(String email, String password);

    void socialMediaLoginValidation(String name, String email, String username, String socialId, String profilePicture);

    void requestResetPassword(String email);

    void onLoginSuccess(UserDao userDao);

    void onLoginFailure(String message);

    void onResetPasswordSuccess(String message);

    void onResetPasswordFailure(String message);
}
