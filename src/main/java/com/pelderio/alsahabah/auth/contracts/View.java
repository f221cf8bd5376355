/*
 * Declares what the sign-in presenter needs from its screen: layout changes with slide animations,
 * errors on fields, a progress state, sign-in through Google and Facebook, and navigation away.
 * LoginPresenter passes R.id layout ids, R.string ids and android View visibility constants as
 * plain ints. It reads isLoading to avoid starting a second request.
 */
package com.pelderio.alsahabah.auth.contracts;

import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;

/*
 * this interface contains method between view and presenter
 */
public interface View {

    void navigateToIslamicCenter();

    void setThemeColor(String colorPrimary, String colorAccent);

    void navigateToFacebook();

    void navigateToGoogle();

    /**
     * Slides the currentLayout out, then sets both visibilities and the cancel text's visibility.
     */
    void slideDown(int currentLayout, int nextLayout, int currentLayoutVisibility, int nextLayoutVisibility, int textViewVisibility);

    void invisibleLogoPagerLayouts();

    /**
     * The presenter passes the flags in the order options, email form, forgot password, the same
     * order as the viewStates arrays it receives.
     */
    void setViewStates(boolean first, boolean second, boolean third);

    void signInToGoogle();

    void handleGoogleSignInResult(Task<GoogleSignInAccount> completedTask);

    void handleFacebookSignInResult(LoginResult result);

    void prepareGoogleDataForBackendApi(GoogleSignInAccount acct);

    void prepareFacebookDataForBackendApi(String name, String email, String username, String socialId, String profilePicture);

    void finishActivity();

    void navigateToHome();

    void showError(String message);

    /**
     * id is the R.id of the EditText that should show the message; the presenter then calls
     * requestFocus with the same id.
     */
    void showErrorOnEditText(int id, String errorMessage);

    /**
     * Every argument is an R.id or a visibility constant; LoginPresenter sends options_layout or
     * an email layout as start and main_buttons_layout or options_layout as end.
     */
    void navigateToMain(int startViewId, int endViewId, int startLayoutVisibility, int endLayoutVisibility,
                        int buttonVisibility, int logoLayoutVisibility, int pagerLayoutVisibility);

    /**
     * buttonText is a string resource id, such as R.string.sign_in, not the text itself.
     */
    void navigateToSignInWithEmail(int fullNameLayoutVisibility, int forgotPasswordVisibility, int buttonText);

    void showProgressBar();

    void hideProgressBar();

    /**
     * The presenter treats true as a request already in flight and quietly drops new submits.
     */
    boolean isLoading();

    void requestFocus(int id);

    void setEmailLayoutPosition(int id);

    /**
     * LoginPresenter strips the spaces from the topic name before passing it here.
     */
    void subscribeNotificationTopic(String topicName);

    void showDialog(String title);
}
