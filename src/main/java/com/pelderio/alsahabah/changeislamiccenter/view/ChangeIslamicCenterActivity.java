/*
 * Lets the user pick an Islamic center either by typing its code or by choosing a location in a
 * Play Services place picker, and passes each choice to the presenter, which answers through the
 * View callbacks implemented here. A picked place's coordinates go to the presenter, and the
 * search result comes back through navigateToMasjidsSelection, which forwards it to
 * MasjidSelectionActivity. The isFromDrawer extra decides both whether the back arrow shows and
 * how navigateToHome leaves the screen. The background gradient animation runs on a Handler loop
 * that setGradientProgrammatically starts and stopAnimationThread cancels.
 */
package com.pelderio.alsahabah.changeislamiccenter.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlacePicker;
import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.changeislamiccenter.contracts.Presenter;
import com.pelderio.alsahabah.changeislamiccenter.contracts.View;
import com.pelderio.alsahabah.changeislamiccenter.http.models.wrappers.masjidnearby.GetMasjidsByCoordinatesEnt;
import com.pelderio.alsahabah.changeislamiccenter.presenter.ChangeIslamicCenterPresenter;
import com.pelderio.alsahabah.commons.ui.BaseActivity;
import com.pelderio.alsahabah.home.view.HomeActivity;
import com.pelderio.alsahabah.services.context.ContextService;
import com.pelderio.alsahabah.utilities.ThemeUtils.GradientGenerator;
import com.pelderio.alsahabah.utilities.UIUtility;

public class ChangeIslamicCenterActivity extends BaseActivity implements View, android.view.View.OnClickListener {


    private static final String TAG = "BarcodeMain";
    private static final int RC_BARCODE_CAPTURE = 9001;
    private Button btnSelectLoc;
    private Button btnQR;
    private EditText islamicCenterIdEditText;
    /**
     * Request code that ties the place picker launch in onClick to the matching branch in
     * onActivityResult, so the two values must stay equal.
     */
    private int RC_PLACE_PICKER = 9002;
    private Presenter changeIslamicPresenter;
    private RelativeLayout rootRelativeLayout;
    private FrameLayout progressbarFrameLayout;
    private Button submitButton;
    private ImageView islamiCenterImageView, back_ImageView;
    private boolean isFromDrawer = false;

    /**
     * mStartGradient is the gradient a transition starts from and mEndGradient the target of the
     * last transition; doTask rotates them so each crossfade begins where the previous one ended.
     */
    private GradientDrawable mEndGradient, mStartGradient;
    private TransitionDrawable drawable;
    private Point mScreenSize;
    private GradientGenerator mGradientGenerator;
    private Handler mHandler;
    private Runnable mRunnable;
    /**
     * Milliseconds used both as the crossfade duration and as the delay before the next doTask, so
     * each transition finishes just as the next one is posted.
     */
    private int mInterval = 5000;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_islamic_center);
        changeIslamicPresenter = new ChangeIslamicCenterPresenter(this);
        // Read before initViews, which uses it to show or hide the back arrow.
        isFromDrawer = getIntent().getBooleanExtra("isFromDrawer", false);
        initViews();
        setListeners();
        // Hands the stored primary color to the presenter, which may then call back into
        // setGradientProgrammatically or other View methods.
        changeIslamicPresenter.checkColorPrimaryIsNull(preferences.getColorPrimary());


    }

    private void setListeners() {
        btnSelectLoc.setOnClickListener(this);
        btnQR.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        back_ImageView.setOnClickListener(this);
    }

    private void initViews() {
        btnSelectLoc = (Button) findViewById(R.id.btnSelectLoc);
        btnQR = (Button) findViewById(R.id.btnQR);
        islamicCenterIdEditText = (EditText) findViewById(R.id.islamic_center_id_EditText);
        rootRelativeLayout = (RelativeLayout) findViewById(R.id.root_RelativeLayout);
        progressbarFrameLayout = (FrameLayout) findViewById(R.id.progressbar_FrameLayout);
        submitButton = (Button) findViewById(R.id.submit_Button);
        back_ImageView = (ImageView) findViewById(R.id.back_ImageView);
        islamiCenterImageView = (ImageView) findViewById(R.id.islamic_center_ImageView);
        if (isFromDrawer) {
            back_ImageView.setVisibility(android.view.View.VISIBLE);
        } else {
            back_ImageView.setVisibility(android.view.View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Any other request code, or a cancelled picker, is ignored; on success only the place's
        // coordinates are sent to the presenter.
        if (requestCode == RC_PLACE_PICKER) {
            if (resultCode == RESULT_OK) {
                Place place = PlacePicker.getPlace(data, this);
                changeIslamicPresenter.getMasjidsByCoordinates(place.getLatLng());

            }
        }
    }

    @Override
    public void navigateToMasjidsSelection(GetMasjidsByCoordinatesEnt masjidsByCoordinatesEnt) {
        // The whole search result travels as a Serializable extra together with isFromDrawer, so
        // the selection screen keeps the same back behaviour.
        Bundle bundle = new Bundle();
        bundle.putSerializable("masjidsByCoordinates", masjidsByCoordinatesEnt);
        bundle.putBoolean("isFromDrawer", isFromDrawer);
        changeActivity(MasjidSelectionActivity.class, bundle, true);

    }


    @Override
    public void navigateToHome() {
        // When opened from the drawer, finishing returns to the screen underneath; otherwise
        // HomeActivity is started.
        if (isFromDrawer) {
            finish();
        } else {
            changeActivity(HomeActivity.class, true);
        }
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
    public void setRecyclerAdapter() {

    }

    @Override
    public void showError(String error) {
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(android.view.View view) {
        switch (view.getId()) {
            case R.id.btnSelectLoc:
                // The network check runs before the picker intent is built, so no picker opens
                // while offline.
                if (UIUtility.isNetworkAvailable()) {
                    PlacePicker.IntentBuilder builder = new PlacePicker.IntentBuilder();
                    // If Play Services is missing or needs repair, the exception is logged and an
                    // error toast is shown.
                    try {
                        startActivityForResult(builder.build(this), RC_PLACE_PICKER);
                    } catch (GooglePlayServicesRepairableException e) {
                        e.printStackTrace();
                        showError(ContextService.getInstance().getContext().getString(R.string.err_went_wrong));
                    } catch (GooglePlayServicesNotAvailableException e) {
                        e.printStackTrace();
                        showError(ContextService.getInstance().getContext().getString(R.string.err_went_wrong));
                    }
                } else {
                    showError(ContextService.getInstance().getContext().getString(R.string.err_internet_not_found));
                }
                break;
            case R.id.submit_Button:
                if (UIUtility.isNetworkAvailable()) {
                    // Only an exactly empty field is rejected; the text is not trimmed, so a
                    // single space is sent to the presenter as a code.
                    if (!islamicCenterIdEditText.getText().toString().equals("")) {
                        changeIslamicPresenter.changeMasjidByCode(islamicCenterIdEditText.getText().toString());
                    } else {
                        showError(ContextService.getInstance().getContext().getResources().getString(R.string.err_code_not_provided));
                    }

                } else {
                    showError(ContextService.getInstance().getContext().getString(R.string.err_internet_not_found));
                }
                break;
            case R.id.back_ImageView:
                navigateToHome();
                break;

        }

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Colors are applied only when a primary color is stored; Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse, and the status bar color can only
        // be set from Lollipop (API 21) on.
        if (preferences.getColorPrimary() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(Color.parseColor(preferences.getStatusBarColor()));
            }
            submitButton.setBackgroundColor(Color.parseColor(preferences.getColorPrimary()));

        }
    }

    @Override
    public void setGradientProgrammatically() {
        // Screen size and the two stored theme colors feed GradientGenerator, and the first random
        // gradient is shown at once so the background has a gradient before the first transition
        // runs.
        mScreenSize = getScreenSize();
        mHandler = new Handler();
        mGradientGenerator = new GradientGenerator(getContext(), mScreenSize, preferences.getColorPrimary(), preferences.getColorAccent());
        mStartGradient = mGradientGenerator.getRandomGradientDrawable();
        rootRelativeLayout.setBackground(mStartGradient);
        mRunnable = new Runnable() {
            @Override
            public void run() {
                doTask();
            }
        };

        // The first doTask runs after 100 ms; from then on doTask reposts itself every mInterval
        // ms until stopAnimationThread removes the callback.
        mHandler.postDelayed(mRunnable, 100);
    }

    @Override
    public void stopAnimationThread() {
        // Removes pending runs of mRunnable from this Handler, which ends the self-reposting loop
        // in doTask.
        mHandler.removeCallbacks(mRunnable);

    }



    protected void doTask() {
        // On the first run mEndGradient is null, so the transition starts from the gradient set in
        // setGradientProgrammatically; later runs start from the previous end gradient.
        if (mEndGradient != null) {
            mStartGradient = mEndGradient;
        }
        GradientDrawable[] gradients = new GradientDrawable[2];
        gradients[0] = mStartGradient;
        gradients[1] = mGradientGenerator.getRandomGradientDrawable();
        mEndGradient = gradients[gradients.length - 1];
        // TransitionDrawable crossfades from layer 0 to layer 1 over mInterval ms, e.g. 5000 ms
        // from the old gradient to the new random one.
        drawable = new TransitionDrawable(gradients);
        drawable.startTransition(mInterval);
        rootRelativeLayout.setBackground(drawable);
        mHandler.postDelayed(mRunnable, mInterval);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Passes the stored primary color to the presenter when the screen leaves view; nothing
        // else here cancels the Handler loop, which keeps reposting until stopAnimationThread is
        // called.
        changeIslamicPresenter.stopAnimationOrNot(preferences.getColorPrimary());
    }

    /**
     * Reads the default display's metrics in pixels and returns width as x and height as y, the
     * size GradientGenerator is built with.
     */
    protected Point getScreenSize() {
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager) ChangeIslamicCenterActivity.this.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getMetrics(metrics);
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }


}
