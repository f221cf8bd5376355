/*
 * Settings screen that mirrors stored preferences into two switches and a distance-unit spinner,
 * and writes every user change straight back through their listeners. The rows open the terms or
 * privacy page, passing the "isPrivacy" flag that TermsAndConditionsActivity reads, plus feedback,
 * the store listing, and a QR scanner for TV login. The scanner returns a key through
 * onActivityResult. The presenter sends that key and reports back through onLoginTVSuccess or
 * onLoginTVFailure. The same presenter, created in onCreate, also fetches and stores the terms and
 * privacy texts. Progress and messages are shown through the SettingsView methods near the end.
 */
package com.pelderio.alsahabah.drawer.settings.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.auth.contracts.Model;
import com.pelderio.alsahabah.auth.http.model.repos.login.LoginModelImpl;
import com.pelderio.alsahabah.commons.ui.BaseActivity;
import com.pelderio.alsahabah.drawer.settings.contracts.SettingsPresenter;
import com.pelderio.alsahabah.drawer.settings.contracts.SettingsView;
import com.pelderio.alsahabah.drawer.settings.feedback.view.FeedbackActivity;
import com.pelderio.alsahabah.drawer.settings.login_tv.view.ScanQRForTVActivity;
import com.pelderio.alsahabah.drawer.settings.presenter.SettingsPresenterImpl;
import com.pelderio.alsahabah.drawer.settings.termsncons.view.TermsAndConditionsActivity;
import com.pelderio.alsahabah.ramadan.bookseharIftar.adapter.SeharOrIftarSpinnerAdapter;
import com.pelderio.alsahabah.services.context.ContextService;
import com.pelderio.alsahabah.utilities.UIUtility;
import com.pelderio.alsahabah.utilities.UnitLocale;

public class SettingsActivity extends BaseActivity implements SettingsView, View.OnClickListener, AdapterView.OnItemSelectedListener {

    private Toolbar settingsToolbar;

    private RelativeLayout privacy_policy_RelativeLayout;
    private RelativeLayout terms_cons_RelativeLayout;
    private RelativeLayout review_on_play_store_RelativeLayout;
    private RelativeLayout send_feedback_RelativeLayout;
    private SwitchCompat prayer_Notifications_Switch, video_autoplay_Switch;
    private String[] arrayHijri, arrayOptions;
    private ImageView hijriImageView, distance_ImageView;
    private SeharOrIftarSpinnerAdapter seharOrIftarAdapter;
    private Spinner choiceSpinner, hijriSpinner;
    private TextView appSettingsTextView, generalTextView, hijriTextView;
    private FrameLayout progressbarFrameLayout;
    private RelativeLayout login_TV_RelativeLayout;
    private SettingsPresenter settingsPresenter;
    /**
     * Matches the scanner's result in onActivityResult to the request made from the TV login row.
     */
    private static final int SCAN_QR_REQUEST_CODE = 5555;
    Model userModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        userModel = new LoginModelImpl();
        initViews();
        // Must come after initViews, because it reads login_TV_RelativeLayout, which is null until
        // then.
        setViewVisibility();
        setListener();
        setSpinnerAdapter();
        // Runs after setListener, so setChecked may fire the switch listeners; they only write
        // back the same stored value.
        setUIFromPreferencesData();
        // Stores the masjid's terms and privacy texts that the terms rows show.
        settingsPresenter = new SettingsPresenterImpl(this);
        settingsPresenter.getTermsAndPrivacy();
    }

    private void setViewVisibility() {
        int userType = 0;
        try {
            // Any exception in this chain, such as a missing user or empty response, sets userType
            // to -1, which hides the row.
            userType = userModel.getUserInfo().getSuccess().getData().getUserType();
        } catch (Exception e) {
            e.printStackTrace();
            userType = -1;
        }

        // Only user types 1 and 2 see the TV login row; every other value, including the -1
        // fallback, removes it from the layout.
        if (userType == 1 || userType == 2) {
            login_TV_RelativeLayout.setVisibility(View.VISIBLE);
        } else {
            login_TV_RelativeLayout.setVisibility(View.GONE);
        }
    }

    private void setUIFromPreferencesData() {
        prayer_Notifications_Switch.setChecked(preferences.getIqamaNotificationEnabled());
        video_autoplay_Switch.setChecked(preferences.getVideoAutoplayEnabled());
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void setListener() {
        // implementing listener on back key button in toolbar
        settingsToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        privacy_policy_RelativeLayout.setOnClickListener(this);
        terms_cons_RelativeLayout.setOnClickListener(this);
        review_on_play_store_RelativeLayout.setOnClickListener(this);
        send_feedback_RelativeLayout.setOnClickListener(this);
        login_TV_RelativeLayout.setOnClickListener(this);
        distance_ImageView.setOnClickListener(this);

        prayer_Notifications_Switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle is saved at once; there is no separate save step.
                preferences.setIqamaNotificationEnabled(isChecked);
            }
        });

        video_autoplay_Switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                preferences.setVideoAutoplayEnabled(isChecked);
            }
        });
        choiceSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                // Entry 0 leaves distanceCurrent as it was; entry n above 0 becomes n - 1. For
                // example, entry 2 becomes 1 and stores "imperial".
                if (position > 0) {
                    position = position - 1;
                    distanceCurrent = position;
                }
                // Entries past 2 give values of 2 or more, which match neither branch, so nothing
                // is written.
                if (distanceCurrent == 0) {
                    preferences.setIsKilometer("metric");
                } else if (distanceCurrent == 1) {
                    preferences.setIsKilometer("imperial");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void initViews() {
        settingsToolbar = findViewById(R.id.settings_toolbar);
        progressbarFrameLayout = findViewById(R.id.progressbar_FrameLayout);
        privacy_policy_RelativeLayout = findViewById(R.id.privacy_policy_RelativeLayout);
        terms_cons_RelativeLayout = findViewById(R.id.terms_cons_RelativeLayout);
        review_on_play_store_RelativeLayout = findViewById(R.id.review_on_play_store_RelativeLayout);
        send_feedback_RelativeLayout = findViewById(R.id.send_feedback_RelativeLayout);
        login_TV_RelativeLayout = findViewById(R.id.login_TV_RelativeLayout);
        prayer_Notifications_Switch = findViewById(R.id.prayer_Notifications_Switch);
        video_autoplay_Switch = findViewById(R.id.video_autoplay_Switch);
        choiceSpinner = findViewById(R.id.choice_Spinner);
        distance_ImageView = findViewById(R.id.distance_ImageView);
        appSettingsTextView = findViewById(R.id.app_settings_TextView);
        generalTextView = findViewById(R.id.general_TextView);
        // setting view to toolbar
        try {
            setSupportActionBar(settingsToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void setSpinnerAdapter() {
        arrayOptions = getContext().getResources().getStringArray(R.array.appSettingUnit);
        seharOrIftarAdapter = new SeharOrIftarSpinnerAdapter(ContextService.getInstance().getContext(), R.layout.custom_setting_spinner_item, preferences.getColorPrimary(), arrayOptions);
        choiceSpinner.setAdapter(seharOrIftarAdapter);
        // Stored "metric" selects entry 1, and any other non-null value selects entry 2. Those are
        // the entries that the listener maps back to "metric" and "imperial".
        if (preferences.isKilometer() != null) {
            if (!preferences.isKilometer().equals("metric")) {
                choiceSpinner.setSelection(2);
            } else {
                choiceSpinner.setSelection(1);
            }
        } else {
            // With no stored unit, the device locale's default picks the entry. The listener then
            // saves that choice when the selection is delivered.
            UnitLocale unitLocale = UnitLocale.getDefault();
            String locale = unitLocale == UnitLocale.Metric ? UnitLocale.Metric.getMetric() : UnitLocale.Imperial.getImperial();
            if (locale.equals("metric")) {
                choiceSpinner.setSelection(1);
            } else {
                choiceSpinner.setSelection(2);
            }
        }
    }

    private void setHijriAdapter() {
        arrayHijri = getContext().getResources().getStringArray(R.array.arrHijri);
        seharOrIftarAdapter = new SeharOrIftarSpinnerAdapter(ContextService.getInstance().getContext(), R.layout.custom_setting_spinner_item, preferences.getColorPrimary(), arrayHijri);
        hijriSpinner.setAdapter(seharOrIftarAdapter);
        int hijriDiff = preferences.getHijriDiff();
        switch (hijriDiff) {
            case -2:
                hijriSpinner.setSelection(1);
                break;
            case -3:
                hijriSpinner.setSelection(3);
                break;
            case -1:
                hijriSpinner.setSelection(2);
                break;
            case 0:
                hijriSpinner.setSelection(3);
                break;
            case 1:
                hijriSpinner.setSelection(4);
                break;
            case 2:
                hijriSpinner.setSelection(3);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.terms_cons_RelativeLayout:
                // Both terms rows check connectivity first and show an error toast instead of
                // opening the page when offline.
                if (UIUtility.isNetworkAvailable()) {
                    Bundle bundle = new Bundle();
                    // The flag chooses which text TermsAndConditionsActivity shows; false means
                    // terms, true means privacy.
                    bundle.putBoolean("isPrivacy", false);
                    changeActivity(TermsAndConditionsActivity.class, bundle, false);
                } else {
                    showMessage(ContextService.getInstance().getContext().getString(R.string.err_internet_not_found));
                }
                break;
            case R.id.privacy_policy_RelativeLayout:
                if (UIUtility.isNetworkAvailable()) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isPrivacy", true);
                    changeActivity(TermsAndConditionsActivity.class, bundle, false);
                } else {
                    showMessage(ContextService.getInstance().getContext().getString(R.string.err_internet_not_found));
                }
                break;
            case R.id.send_feedback_RelativeLayout:
                changeActivity(FeedbackActivity.class, false);
                break;
            case R.id.review_on_play_store_RelativeLayout:
                openMarket();
                break;
            case R.id.login_TV_RelativeLayout:
                Intent intentForSeek = new Intent(SettingsActivity.this, ScanQRForTVActivity.class);
                // Started for a result so the scanned key comes back to onActivityResult with
                // SCAN_QR_REQUEST_CODE.
                startActivityForResult(intentForSeek, SCAN_QR_REQUEST_CODE);
                break;
            case R.id.distance_ImageView:
                // Tapping the unit icon opens the spinner's dropdown as if the spinner itself were
                // tapped.
                choiceSpinner.performClick();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // With RESULT_OK, data is read without a null check.
        if (requestCode == SCAN_QR_REQUEST_CODE && resultCode == RESULT_OK) {
            String key = data.getStringExtra("secret_key");
            // Null or empty keys are ignored, so no TV login request is sent without a scanned
            // value.
            if (key != null && !key.equals("")) {
                requestLoginTV(key);
            }
        }
    }

    private void requestLoginTV(String key) {
        // Creates the presenter again if it is missing; it normally exists from onCreate.
        if (settingsPresenter == null)
            settingsPresenter = new SettingsPresenterImpl(this);
        settingsPresenter.requestLoginTV(key);
    }

    @Override
    public void onLoginTVSuccess() {
        // The presenter calls this after a successful TV login; failures come through
        // onLoginTVFailure with the presenter's message.
        showMessage("Login TV Successful");
    }

    @Override
    public void onLoginTVFailure(String errorMessage) {
        showMessage(errorMessage);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressBar() {
        // Passes this screen's progress overlay to the BaseActivity overload that shows it.
        showProgressBar(progressbarFrameLayout);
    }

    @Override
    public void hideProgressBar() {
        hideProgressBar(progressbarFrameLayout);
    }

    private void openMarket() {
        // The market scheme is handled by an installed store app; when none resolves it,
        // startActivity throws and the catch opens the web listing.
        Uri marketUri = Uri.parse("market://details?id=" + ContextService.getInstance().getContext().getPackageName());
        Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
        // NO_HISTORY keeps the store out of the back stack. NEW_DOCUMENT and MULTIPLE_TASK open it
        // as its own task and recents entry, separate from this app.
        marketIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(marketIntent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + ContextService.getInstance().getContext().getPackageName())));
        }
    }

    /**
     * Starts at 3, outside the 0 and 1 the listener acts on, so a first selection of entry 0
     * writes no unit.
     */
    private int distanceCurrent = 3;

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {

        // Entry 0 is treated like entry 1; every other entry n stores n - 3 as the Hijri day
        // offset. For example, entry 1 stores -2, entry 3 stores 0 and entry 5 stores 2.
        if (position > 0) {
            position = position - 1;
        } else {
            position = 0;
        }
        // Only offsets -2 through 2 can be stored; entries past 5 map to none of these branches
        // and write nothing.
        if (position == 0) {
            preferences.setHijriDiff(-2);
        } else if (position == 1) {
            preferences.setHijriDiff(-1);
        } else if (position == 2) {
            preferences.setHijriDiff(0);
        } else if (position == 3) {
            preferences.setHijriDiff(1);
        } else if (position == 4) {
            preferences.setHijriDiff(2);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }
}
