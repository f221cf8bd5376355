/*
 * Runs the app's login screen. It animates the background, auto-advances a promo pager, and lets
 * the user sign in or sign up by email, Google through Firebase, or Facebook through a Graph
 * request. Clicks and sign-in results are handed to a LoginPresenter, which decides the next step
 * and calls back into this class through the View contract to slide panels, show errors or
 * navigate. The viewStates array and the inSignIn flag record which panel is showing and are
 * passed to the presenter on each move. While the screen is resumed, a background executor also
 * writes a small data item to the Wearable data layer every five seconds.
 */
package com.pelderio.alsahabah.auth.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.Wearable;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthProvider;
import com.google.firebase.messaging.FirebaseMessaging;
import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.auth.adapter.LoginViewPagerAdapter;
import com.pelderio.alsahabah.auth.contracts.Presenter;
import com.pelderio.alsahabah.auth.contracts.View;
import com.pelderio.alsahabah.auth.presenter.LoginPresenter;
import com.pelderio.alsahabah.changeislamiccenter.view.ChangeIslamicCenterActivity;
import com.pelderio.alsahabah.commons.ui.BaseActivity;
import com.pelderio.alsahabah.drawer.settings.termsncons.view.TermsAndConditionsActivity;
import com.pelderio.alsahabah.firebase.MyFirebaseInstanceIDService;
import com.pelderio.alsahabah.firebase.MyFirebaseMessagingService;
import com.pelderio.alsahabah.home.view.HomeActivity;
import com.pelderio.alsahabah.services.context.ContextService;
import com.pelderio.alsahabah.utilities.UIUtility;
import com.pelderio.alsahabah.utilities.dialog.DialogClass;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the presenter's View, the single click listener for every button and the page listener
 * that keeps the promo title in step with the pager.
 */
public class LoginActivity extends BaseActivity implements View, android.view.View.OnClickListener, ViewPager.OnPageChangeListener {
    private RelativeLayout rootMain;
    /**
     * Keeps the current global-layout listener so setEmailLayoutPosition can remove it before
     * adding a new one.
     */
    private ViewTreeObserver.OnGlobalLayoutListener emailLayoutListener;
    private LinearLayout mainLogoLayout, mainPagerLayout;
    private FrameLayout progressbarFrameLayout, signInFullNameLayout;
    private TextView masjid_service_textView, signUpTermsTextView, termsTextView;
    private Button facebookButton, emailButton, resetButton, signInButton, signInMainButton, signUpMainButton, googleButtonWrapper;
    private SignInButton googleButton;
    private EditText signInEmailEditText, signInPasswordEditText, forgotEmailEditText, signInFullNameEditText;
    private TextView forgotPasswordTextView, cancelTextView;
    private TabLayout dotsTabLayout;

    // animation
    private AnimationDrawable animationDrawable;

    // promo
    private ViewPager loginViewPager;
    /**
     * Index of the promo page on screen. The timer runnable advances it, and onPageSelected
     * overwrites it when the user swipes.
     */
    private int positionCount = 0;
    /**
     * Titles are looked up by pager page index, both in the timer runnable and in onPageSelected,
     * so each page index needs a title.
     */
    private List<String> promoTitleList;
    /**
     * Supplies the pages of the pager adapter.
     */
    private List<String> promoDescriptionList;
    /**
     * Fires on its own background thread and only posts work to a main-thread Handler. onDestroy
     * cancels it.
     */
    private Timer promoTimer;

    // for signIn or SignUp
    private boolean inSignIn = false;
    /**
     * Panel flags handed to the presenter. The sign-in and sign-up main buttons set (true, false,
     * false), the email button sets (false, true, false) and forgot password sets (false, false,
     * true).
     */
    private boolean[] viewStates = new boolean[]{false, false, false};

    //google and facebook sign in
    private int RC_SIGN_IN = 9000;
    private GoogleSignInOptions googleSignInOptions;
    /**
     * Built in setGoogleSignInFirebaseOptions. signInToGoogle launches its sign-in intent.
     */
    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Receives the activity results that onActivityResult does not route to Google, and passes
     * them to the callback registered in setFacebookSignInOptions.
     */
    private CallbackManager callbackManager;
    /**
     * Set only by the Google wrapper click. Together with RC_SIGN_IN it routes the next activity
     * result to the Google handler, then it is cleared.
     */
    private boolean isGoogleSignIn = false;

    //firebase and navigation
    private FirebaseAuth mAuth;
    /**
     * Stays false when the starting intent lacks the "key_is_from_home" extra.
     */
    private boolean isFromHome = false;

    // wear data sync
    private ScheduledExecutorService mGeneratorExecutor;
    /**
     * Handle to the repeating wear task. onResume creates it and onPause cancels it, so it only
     * runs while the screen is resumed.
     */
    private ScheduledFuture<?> mDataItemGeneratorFuture;
    /**
     * Key inside the data map written under the "/count" path.
     */
    private static final String COUNT_KEY = "count";

    /**
     * Receives user input for validation and flow decisions, and answers through this class's View
     * methods.
     */
    private Presenter loginPresenter;

    private static final String TAG = LoginActivity.class.getSimpleName();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full-screen mode is applied before the content view is inflated.
        UIUtility.fullScreenApp(this);
        setContentView(R.layout.activity_login);
        //setup presenter
        loginPresenter = new LoginPresenter(this);
        // Must run before initViewPager, because the adapter and the timer runnable read these
        // lists.
        setPromoData();
        // Views must be looked up before setListeners and initViewPager use them.
        initViews();


        setListeners();
        initViewPager();
        setValues();
        // Sets mAuth, which prepareGoogleDataForBackendApi later uses.
        setGoogleSignInFirebaseOptions();
        // Creates callbackManager, which onActivityResult needs for Facebook results.
        setFacebookSignInOptions();
        makeClickableText();
        isFromHome = getIntent().getBooleanExtra("key_is_from_home", false);
        // onCreate always runs before onResume, so the executor exists when onResume schedules on
        // it.
        initializeThread();

    }

    private void initializeThread() {
        // One thread, so generator runs never overlap.
        mGeneratorExecutor = new ScheduledThreadPoolExecutor(1);
    }

    private void setPromoData() {

        promoTitleList = new ArrayList<>();
        // Read through the application context held by ContextService. Arrays.asList returns a
        // fixed-size list, so add or remove on it would throw.
        promoTitleList = Arrays.asList(ContextService.getInstance().getContext().getResources().getStringArray(R.array.loginPromoTitleArray));

        promoDescriptionList = new ArrayList<>();
        promoDescriptionList = Arrays.asList(ContextService.getInstance().getContext().getResources().getStringArray(R.array.loginPromoContentArray));

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops the background animation while hidden. onResume starts it again.
        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
        }
        // cancel(true) interrupts a run blocked in Tasks.await. The generator catches that
        // InterruptedException and logs it.
        mDataItemGeneratorFuture.cancel(true);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each frame switch of the animated background fades the old frame out over 2000 ms.
        animationDrawable.setExitFadeDuration(2000);
        if (animationDrawable != null && !animationDrawable.isRunning()) {
            animationDrawable.start();

        }

        // The first run comes 1 s after resume. scheduleWithFixedDelay then waits 5 s after each
        // run finishes, including its blocking await, before starting the next.
        mDataItemGeneratorFuture =
                mGeneratorExecutor.scheduleWithFixedDelay(
                        new DataItemGenerator(), 1, 5, TimeUnit.SECONDS);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this the Timer thread would keep posting page moves after the activity is gone.
        promoTimer.cancel();
        // Lets no further generator runs start once the activity is destroyed.
        mGeneratorExecutor.shutdown();
    }

    private void setFacebookSignInOptions() {

        // Ties LoginManager results to the callback below. Results reach it only through
        // onActivityResult.
        callbackManager = CallbackManager.Factory.create();

        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {

                        // A successful login leads straight into the Graph "me" request for
                        // profile fields.
                        handleFacebookSignInResult(loginResult);


                    }

                    @Override
                    public void onCancel() {
                        // A cancelled Facebook login is shown to the user as a snackbar.
                        showError("Request denied from Facebook");

                    }

                    @Override
                    public void onError(FacebookException exception) {
                        // An error is only logged. The screen shows nothing.
                        Log.d("facebook", "error");
                    }
                });


    }

    private void setGoogleSignInStandAloneOptions() {
        googleSignInOptions =
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().build();

        mGoogleSignInClient = GoogleSignIn.getClient(this, googleSignInOptions);
        new GoogleSignInOptions.Builder(googleSignInOptions)
                .requestProfile();
    }

    /**
     * Requesting an ID token for the web client id is what lets prepareGoogleDataForBackendApi
     * turn the account into a Firebase credential.
     */
    private void setGoogleSignInFirebaseOptions() {

// Configure Google Sign In
        mGoogleSignInClient = GoogleSignIn.getClient(this,
                new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestIdToken(getString(R.string.default_web_client_id))
                        .requestEmail()
                        .build());

        // Initialize Firebase Auth
        mAuth = FirebaseAuth.getInstance();

    }

    @Override
    public void navigateToIslamicCenter() {
        changeActivity(ChangeIslamicCenterActivity.class, true);
    }

    private void initViews() {
        rootMain = findViewById(R.id.root_main);
        mainLogoLayout = findViewById(R.id.first_main_layout);
        mainPagerLayout = findViewById(R.id.second_main_layout);
        progressbarFrameLayout = findViewById(R.id.progressbar_FrameLayout);
        signInFullNameLayout = findViewById(R.id.sign_in_full_name_Layout);

        signInEmailEditText = findViewById(R.id.sign_in_email_EditText);
        signInPasswordEditText = findViewById(R.id.sign_in_password_EditText);
        signInFullNameEditText = findViewById(R.id.sign_in_full_name_EditText);
        forgotEmailEditText = findViewById(R.id.forgot_email_EditText);
        // The cast requires the root layout's background to be an AnimationDrawable. Any other
        // drawable throws ClassCastException here.
        animationDrawable = (AnimationDrawable) rootMain.getBackground();
        rootMain.getBackground();

        loginViewPager = findViewById(R.id.login_viewPager);
        masjid_service_textView = findViewById(R.id.masjid_service_textView);


        facebookButton = findViewById(R.id.facebook_Button);
        googleButton = findViewById(R.id.google_Button);
        emailButton = findViewById(R.id.email_Button);
        resetButton = findViewById(R.id.reset_Button);
        googleButtonWrapper = findViewById(R.id.google_Button_Wrapper);
        forgotPasswordTextView = findViewById(R.id.forgot_password_TextView);

        signInButton = findViewById(R.id.sign_in_button);
        signInMainButton = findViewById(R.id.sign_in_main_button);
        signUpMainButton = findViewById(R.id.sign_up_main_button);
        dotsTabLayout = findViewById(R.id.dots_tabLayout);
        cancelTextView = findViewById(R.id.cancel_textView);

        termsTextView = findViewById(R.id.terms_TextView);
        signUpTermsTextView = findViewById(R.id.sign_up_terms_TextView);

    }
    private void setValues() {

    }

    private void makeClickableText() {

        // A span whose "isPrivacy" extra is true opens the privacy text in
        // TermsAndConditionsActivity. False opens the terms.
        ClickableSpan clickableSpan_one = new ClickableSpan() {

            @Override
            public void onClick(android.view.View widget) {

                Bundle data = new Bundle();
                data.putBoolean("isPrivacy", true);
                changeActivity(TermsAndConditionsActivity.class, data, false);
            }

        };

        ClickableSpan clickableSpan_two = new ClickableSpan() {

            @Override
            public void onClick(android.view.View widget) {
                Bundle data = new Bundle();
                data.putBoolean("isPrivacy", false);
                changeActivity(TermsAndConditionsActivity.class, data, false);

            }

        };

        // Strings and spans pair up by array position. The terms string gets clickableSpan_two
        // (isPrivacy false), and the privacy policy string gets clickableSpan_one (isPrivacy
        // true).
        UIUtility.makeLinksOfText(getContext(), termsTextView, new String[]{getString(R.string.terms), getString(R.string.privacy_policy)}, new ClickableSpan[]{clickableSpan_two, clickableSpan_one}, R.color.colorWhite);

        //sign up
        ClickableSpan clickableSpan_three = new ClickableSpan() {

            @Override
            public void onClick(android.view.View widget) {

                Bundle data = new Bundle();
                data.putBoolean("isPrivacy", true);
                changeActivity(TermsAndConditionsActivity.class, data, false);
            }

        };

        ClickableSpan clickableSpan_four = new ClickableSpan() {

            @Override
            public void onClick(android.view.View widget) {
                Bundle data = new Bundle();
                data.putBoolean("isPrivacy", false);
                changeActivity(TermsAndConditionsActivity.class, data, false);

            }

        };

        // Same pairing for the sign-up form's text: terms get clickableSpan_four and the privacy
        // policy gets clickableSpan_three.
        UIUtility.makeLinksOfText(getContext(), signUpTermsTextView, new String[]{getString(R.string.terms), getString(R.string.privacy_policy)}, new ClickableSpan[]{clickableSpan_four, clickableSpan_three}, R.color.colorWhite);

    }

    @Override
    public void setThemeColor(String colorPrimary, String colorAccent) {
        // Stores the colors in the inherited preferences object. Nothing is redrawn here.
        preferences.setColorPrimary(colorPrimary);
        preferences.setColorAccent(colorAccent);
    }

    private void setListeners() {

        signInMainButton.setOnClickListener(this);
        signUpMainButton.setOnClickListener(this);
        forgotPasswordTextView.setOnClickListener(this);
        signInButton.setOnClickListener(this);
        resetButton.setOnClickListener(this);
        emailButton.setOnClickListener(this);
        googleButton.setOnClickListener(this);
        facebookButton.setOnClickListener(this);
        cancelTextView.setOnClickListener(this);
        // A tap on the background reaches onClick as root_main and steps back one panel.
        rootMain.setOnClickListener(this);
        googleButtonWrapper.setOnClickListener(this);
    }

    private void initViewPager() {

        // set the adapter
        loginViewPager.setAdapter(new LoginViewPagerAdapter(ContextService.getInstance().getContext(), promoDescriptionList));
        // Starts the auto-advance timer before the dots are attached.
        moveViewPager();
        //dotsTabLayout
        dotsTabLayout.setupWithViewPager(loginViewPager, true);

        //viewpager indicate next
        loginViewPager.addOnPageChangeListener(LoginActivity.this);

    }

    private void moveViewPager() {

        // Created while onCreate runs on the main thread, so posted runnables run on the UI thread
        // even though the Timer fires elsewhere.
        final Handler handler = new Handler();
        final Runnable update = new Runnable() {
            @Override
            public void run() {

                // Wraps at the last title. With 3 titles, positionCount starts at 0 and the ticks
                // go 1, 2, 0, 1 and so on.
                if (positionCount >= promoTitleList.size() - 1) {
                    positionCount = 0;
                } else {
                    positionCount++;
                }

                // Changing the page also fires onPageSelected, which sets the same title and index
                // again.
                loginViewPager.setCurrentItem(positionCount, true);
                masjid_service_textView.setText(promoTitleList.get(positionCount));


            }
        };

        //1s delay then move to next image every 3 seconds
        promoTimer = new Timer();
        promoTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The first tick comes after 1 s, then one every 3 s, until onDestroy cancels the
                // Timer.
                handler.post(update);
            }
        }, 1000, 3000);

    }

    @Override
    public void navigateToFacebook() {

    }

    @Override
    public void navigateToGoogle() {

    }

    /**
     * The visibility arguments are passed straight to setVisibility, so they must be View.VISIBLE,
     * INVISIBLE or GONE. The current layout is translated down by its own height over 500 ms.
     */
    @Override
    public void slideDown(final int currentLayout, final int nextLayout, final int currentLayoutVisibility, final int nextLayoutVisibility, final int textViewVisibility) {

        //animation code
        TranslateAnimation animate = new TranslateAnimation(
                0,
                0,
                0,
                findViewById(currentLayout).getHeight());
        animate.setDuration(500);
        // Fill-after keeps the layout at its lowered position until onAnimationEnd, so it does not
        // jump back before it is hidden.
        animate.setFillAfter(true);
        findViewById(currentLayout).startAnimation(animate);

        // The listener is attached after startAnimation, but the animation only begins on the next
        // draw, so the end callback still arrives.
        animate.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                findViewById(currentLayout).setVisibility(currentLayoutVisibility);
                // Clearing the animation removes the fill-after offset, so the view's real
                // position and new visibility take effect.
                findViewById(currentLayout).clearAnimation();
                findViewById(nextLayout).setVisibility(nextLayoutVisibility);
                findViewById(nextLayout).clearAnimation();
                cancelTextView.setVisibility(textViewVisibility);

                // Only now is the next layout slid in, so the two panels never move at the same
                // time.
                slideUp(findViewById(nextLayout));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    /**
     * Moves the view from one view-height below its place up to its place over 500 ms. A view that
     * has not been laid out yet has height 0 and does not appear to move.
     */
    private void slideUp(final android.view.View view) {
        TranslateAnimation animate = new TranslateAnimation(
                0,
                0,
                view.getHeight(),
                0);
        animate.setDuration(500);
        animate.setFillAfter(true);
        view.startAnimation(animate);

    }

    @Override
    public void invisibleLogoPagerLayouts() {

        // INVISIBLE rather than GONE keeps the space these layouts take, so the rest of the screen
        // does not shift.
        mainLogoLayout.setVisibility(android.view.View.INVISIBLE);
        mainPagerLayout.setVisibility(android.view.View.INVISIBLE);

    }

    /**
     * Writes into the same array object that onClick passes to the presenter.
     */
    @Override
    public void setViewStates(boolean first, boolean second, boolean third) {
        viewStates[0] = first;
        viewStates[1] = second;
        viewStates[2] = third;

    }

    @Override
    public void signInToGoogle() {

        //firebase
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        // The chosen account returns in onActivityResult under RC_SIGN_IN.
        startActivityForResult(signInIntent, RC_SIGN_IN);

    }

    @Override
    public void handleGoogleSignInResult(Task<GoogleSignInAccount> completedTask) {

        try {
            // getResult rethrows a failed sign-in as ApiException.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            // Signed in successfully, show authenticated UI.
            prepareGoogleDataForBackendApi(account);
        } catch (ApiException e) {
            // The ApiException status code indicates the detailed failure reason.
            // Please refer to the GoogleSignInStatusCodes class reference for more information.
            Log.w("Google SignIn", "signInResult:failed code=" + e.getStatusCode());
            // Passing null makes prepareGoogleDataForBackendApi do nothing, so a failed Google
            // sign-in leaves only the log entry.
            prepareGoogleDataForBackendApi(null);

        }
    }

    @Override
    public void handleFacebookSignInResult(LoginResult result) {

        // newMeRequest asks for the logged-in user's profile with the token from the login result.
        GraphRequest request = GraphRequest.newMeRequest(
                result.getAccessToken(),
                new GraphRequest.GraphJSONObjectCallback() {

                    @Override

                    public void onCompleted(
                            JSONObject object,
                            GraphResponse response) {
                        Log.v("LoginActivity", response.toString());

                        // A JSONException from a missing field is printed, and the presenter is
                        // never called, so the login stops there.
                        try {
                            String email = "";
                            String name = object.getString("name");
                            if (object.has("email"))
                                email = object.getString("email");
                            else
                                email = object.getString("email");

                            String socialId = object.getString("id");
                            String pictureUrl = "";

                            // The picture URL is read from picture.data.url in the response JSON
                            // and stays empty when there is no picture.
                            JSONObject profilePict = response.getJSONObject();
                            if (profilePict.has("picture"))
                                pictureUrl = profilePict.getJSONObject("picture").getJSONObject("data").getString("url");

                            // The email goes in both the email and the username positions.
                            prepareFacebookDataForBackendApi(name, email, email, socialId, pictureUrl);
                        } catch (JSONException e) {
                            e.printStackTrace();

                        }
                    }



                });
        Bundle parameters = new Bundle();
        // The fields parameter limits the reply to name, email and a large picture.
        parameters.putString("fields", "name,email,picture.type(large)");
        request.setParameters(parameters);
        // Returns at once. onCompleted runs when the response arrives.
        request.executeAsync();


    }

    /**
     * A null account returns without any effect. Otherwise the account's ID token becomes a
     * Firebase credential, and the Firebase user's name, email, uid and photo URL go to the
     * presenter.
     */
    @Override
    public void prepareGoogleDataForBackendApi(GoogleSignInAccount acct) {
        if (acct != null) {

            //firebase

            AuthCredential credential = GoogleAuthProvider.getCredential(acct.getIdToken(), null);
            // Passing the activity scopes the listener to it, so the listener is removed when the
            // activity stops.
            mAuth.signInWithCredential(credential)
                    .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                        @Override
                        public void onComplete(@NonNull Task<AuthResult> task) {
                            if (task.isSuccessful()) {
                                // Sign in success, update UI with the signed-in user's information
                                Log.d(TAG, "signInWithCredential:success");
                                FirebaseUser user = mAuth.getCurrentUser();
                                if (user != null) {
                                    // Name, email address, and profile photo Url
                                    String name = user.getDisplayName();
                                    String email = user.getEmail();
                                    String socialId = user.getUid();
                                    // Avoids calling toString on null when the user has no photo.
                                    Uri photoUrl = user.getPhotoUrl() != null ? user.getPhotoUrl() : new Uri.Builder().build();


                                    // Uses the same presenter entry as the Facebook path. The
                                    // Firebase uid serves as the social id and the email fills
                                    // both the email and the username.
                                    loginPresenter.socialMediaLoginValidation(name, email, email, socialId, photoUrl.toString());
                                }
                            } else {
                                // If sign in fails, display a message to the user.
                                Log.w(TAG, "signInWithCredential:failure", task.getException());
                                Snackbar.make(findViewById(R.id.main_layout), "Authentication Failed.", Snackbar.LENGTH_SHORT).show();
                            }
                        }
                    });


        }

    }


    @Override
    public void prepareFacebookDataForBackendApi(String name, String email, String username, String socialId, String profilePicture) {

        // Uses the same presenter validation as the Google path, with the email passed in the
        // username slot.
        loginPresenter.socialMediaLoginValidation(name, email, email, socialId, profilePicture);

    }



    @Override
    public void finishActivity() {
        finish();
    }


    @Override
    public void navigateToHome() {

        changeActivity(HomeActivity.class, true);
    }


    @Override
    public void showError(String message) {
        UIUtility.showSnackBar(rootMain, message, false);
    }

    @Override
    public void showErrorOnEditText(int id, String ErrorMessage) {
        EditText view = findViewById(id);
        // The id must belong to an EditText, or the assignment above throws ClassCastException.
        view.setError(ErrorMessage);
    }

    @Override
    public void navigateToMain(int startViewId,
                               int endViewId,
                               int startLayoutVisibility,
                               int endLayoutVisibility,
                               int buttonVisibility,
                               int logoLayoutVisibility, int pagerLayoutVisibility) {
        // Logo and pager visibility change at once, while the panel swap waits for the slide-down
        // to end.
        slideDown(startViewId, endViewId, startLayoutVisibility, endLayoutVisibility, buttonVisibility);
        mainLogoLayout.setVisibility(logoLayoutVisibility);
        mainPagerLayout.setVisibility(pagerLayoutVisibility);
        hideSoftKeyboard();

    }

    @Override
    public void navigateToSignInWithEmail(int fullNameLayoutVisibilty, int forgotPasswordVisibilty, int buttonText) {
        // One form serves both sign in and sign up. The presenter picks the visibilities, and
        // buttonText is a string resource id.
        signInFullNameLayout.setVisibility(fullNameLayoutVisibilty);
        forgotPasswordTextView.setVisibility(forgotPasswordVisibilty);
        signInButton.setText(buttonText);
        hideSoftKeyboard();
    }

    @Override
    public void showProgressBar() {
        showProgressBar(progressbarFrameLayout);
    }

    @Override
    public void hideProgressBar() {
        hideProgressBar(progressbarFrameLayout);
    }

    @Override
    public boolean isLoading() {
        // Reads the same frame that showProgressBar and hideProgressBar toggle.
        return findViewById(R.id.progressbar_FrameLayout).getVisibility() == android.view.View.VISIBLE;
    }

    @Override
    public void requestFocus(int id) {
        findViewById(id).requestFocus();

    }

    //Clears editTexts on Login layout

    private void resetEditTexts() {
        // Clears both the errors and the text on all four fields, so whichever form shows next
        // starts blank.
        signInFullNameEditText.setError(null);
        signInEmailEditText.setError(null);
        signInPasswordEditText.setError(null);
        forgotEmailEditText.setError(null);

        signInFullNameEditText.setText("");
        signInEmailEditText.setText("");
        signInPasswordEditText.setText("");
        forgotEmailEditText.setText("");


    }
    @Override
    public void onClick(android.view.View view) {

        switch (view.getId()) {

            // Cancel and a background tap both step back. They differ only in the first flag given
            // to the presenter.
            case R.id.cancel_textView:
                hideSoftKeyboard();
                resetEditTexts();
                loginPresenter.backToPreviousLayout(false, viewStates);
                break;
            case R.id.root_main:
                hideSoftKeyboard();
                resetEditTexts();
                loginPresenter.backToPreviousLayout(true, viewStates);
                break;

            //in main
            case R.id.email_Button:
                resetEditTexts();
                // The presenter uses inSignIn to choose between the sign-in and sign-up layouts of
                // the email form.
                setViewStates(false, true, false);
                loginPresenter.isComingFromSignIn(inSignIn, viewStates);
                // In sign-up, focus goes to the full-name field, which only that mode shows.
                if (!inSignIn){
                    signInFullNameEditText.requestFocus();
                }
                break;
            case R.id.google_Button_Wrapper:
                if (UIUtility.isNetworkAvailable()){
                    // Must be set before the intent launches, or onActivityResult would send the
                    // Google result to Facebook's callbackManager.
                    isGoogleSignIn = true;
                    googleButton.performClick();
                    signInToGoogle();
                }else {
                    showError(ContextService.getInstance().getContext().getString(R.string.err_internet_not_found));
                }

                break;
            case R.id.facebook_Button:
                if (UIUtility.isNetworkAvailable()){
                    // The result comes back through onActivityResult to callbackManager and then
                    // to the callback registered in setFacebookSignInOptions.
                    LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("email", "public_profile"));

                }else {
                    showError(ContextService.getInstance().getContext().getString(R.string.err_internet_not_found));
                }

                break;
            case R.id.sign_in_main_button:
                // Both main buttons open the same options panel. Only this flag differs, and it
                // later picks the form layout and the validation call.
                inSignIn = true;
                setViewStates(true, false, false);
                loginPresenter.navigateToOptionsPresenter(viewStates);

                break;
            case R.id.sign_up_main_button:
                inSignIn = false;
                setViewStates(true, false, false);
                loginPresenter.navigateToOptionsPresenter(viewStates);
                break;

            //in sign in or up
            case R.id.sign_in_button:
                hideSoftKeyboard();
                // In sign-up mode the full name is validated along with the email and password.
                // Sign-in sends only the email and password.
                if (!inSignIn) {
                    loginPresenter.signUpValidation(signInFullNameEditText.getText().toString(), signInEmailEditText.getText().toString(), signInPasswordEditText.getText().toString());

                } else {
                    loginPresenter.loginValidation(signInEmailEditText.getText().toString(), signInPasswordEditText.getText().toString());
                }
                break;
            case R.id.forgot_password_TextView:
                resetEditTexts();
                // Marks the forgot panel as current before sliding it in, so back and cancel know
                // where they are.
                setViewStates(false, false, true);

                showForgotLayout();
                break;

            // in forgot email
            case R.id.reset_Button:
                hideSoftKeyboard();
                // The presenter validates the address and asks for the reset.
                loginPresenter.requestResetPassword(forgotEmailEditText.getText().toString());

                break;

        }

    }

    private void showForgotLayout() {
        // Hides the email form, shows the forgot form and shows the cancel text once the
        // slide-down ends.
        slideDown(R.id.sign_in_email_layout, R.id.forgot_email_layout, android.view.View.INVISIBLE, android.view.View.VISIBLE, android.view.View.VISIBLE);
        // Keeps the forgot form above the soft keyboard while it is showing.
        setEmailLayoutPosition(R.id.forgot_email_layout);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both checks must hold. Every other result, Facebook's included, goes to callbackManager.
        if (requestCode == RC_SIGN_IN && isGoogleSignIn) {
            Task<GoogleSignInAccount> accountTask = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleGoogleSignInResult(accountTask);
            isGoogleSignIn = false;
        } else {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onBackPressed() {

        resetEditTexts();
        // super is never called, so Back never finishes the activity here. The presenter decides
        // whether to step back a panel or leave.
        loginPresenter.backToPreviousLayout(false, viewStates);

    }


    @Override
    public void setEmailLayoutPosition(final int id) {
        // This runs on every layout pass of rootMain, so the translation follows the soft keyboard
        // as it opens and closes.
        // Only the newest listener is kept, so showing the layout again adds no second one.
        rootMain.getViewTreeObserver().removeOnGlobalLayoutListener(emailLayoutListener);
        rootMain.getViewTreeObserver().addOnGlobalLayoutListener(emailLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootMain.getWindowVisibleDisplayFrame(r);


                int neededHeight = 0;
                Resources resources = getResources();
                // Looks up the platform's navigation bar height. getIdentifier returns 0 when it
                // is missing, so neededHeight stays 0.
                int navigationBarHeightId = resources.getIdentifier("navigation_bar_height", "dimen", "android");

                if (navigationBarHeightId > 0) {
                    neededHeight = resources.getDimensionPixelSize(navigationBarHeightId);
                }
                int screenHeight = rootMain.getRootView().getHeight();

                // r.bottom is the position above soft keypad or device button.
                // if keypad is shown, the r.bottom is smaller than that before.
                boolean isFullyVisible = screenHeight - r.bottom == 0;
                boolean isBottomCovered = !isFullyVisible;

                if (isFullyVisible) {
                    // nothing covers the bottom of the window
                    int offset = -(screenHeight - r.bottom);
                    Log.d("Keyboard Size", "Size: " + offset);
                    findViewById(id).setTranslationY(offset);

                } else if (isBottomCovered) {
                    // move the layout above the covered part, allowing for the navigation bar
                    int offset = -(screenHeight - r.bottom) + neededHeight;
                    // Example: r.bottom 1950 with a 100 px bar gives -50 + 100 = 50, which is
                    // clamped to 0, so the form never moves below its place.
                    if (offset > 0) {
                        offset = 0;
                    }
                    Log.d("Keyboard Size", "Size: " + offset);
                    findViewById(id).setTranslationY(offset);
                }
            }
        });

        // Opening the keyboard causes the layout passes that the listener above responds to.
        showSoftKeyboard();

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        // A swipe by the user also resets positionCount, so the next timer tick continues from
        // this page.
        masjid_service_textView.setText(promoTitleList.get(i));
        positionCount = i;
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public void subscribeNotificationTopic(String topicName) {

        startService(new Intent(this, MyFirebaseInstanceIDService.class));
        startService(new Intent(this, MyFirebaseMessagingService.class));

        //Subscribe to the given notification topic.
        FirebaseMessaging.getInstance().subscribeToTopic(topicName);

    }

    @Override
    public void showDialog(String Title) {

        // Shows the given title with the R.string.message text. The button only dismisses the
        // dialog.
        DialogClass.createMessageDialog(this, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }

        }, Title, ContextService.getInstance().getContext().getString(R.string.message)).show();
    }

    /**
     * Runs on the executor thread. Each run writes the same two values under "/count" and blocks
     * until the Wearable data client finishes the write.
     */
    private class DataItemGenerator implements Runnable {

        @Override
        public void run() {
            PutDataMapRequest putDataMapRequest = PutDataMapRequest.create("/count");
            putDataMapRequest.getDataMap().putString(COUNT_KEY, "1");
            putDataMapRequest.getDataMap().putString("key_wear_token", "1");
            PutDataRequest request = putDataMapRequest.asPutDataRequest();

            Task<DataItem> dataItemTask =
                    Wearable.getDataClient(getApplicationContext()).putDataItem(request);

            try {
                // Block on a task and get the result synchronously (because this is on a background
                // thread).
                DataItem dataItem = Tasks.await(dataItemTask);

            } catch (ExecutionException exception) {
                // A failed write is only logged. The next scheduled run tries again.
                Log.e(TAG, "Task failed: " + exception);

            } catch (InterruptedException exception) {
                // Reached when onPause cancels the future with interruption while the run is
                // waiting here.
                Log.e(TAG, "Interrupt occurred: " + exception);

            }
        }
    }


}
