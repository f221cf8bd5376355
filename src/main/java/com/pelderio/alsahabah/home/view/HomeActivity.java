/*
 * Runs the home screen: a start-side menu drawer, an end-side notifications drawer, an
 * auto-advancing slide pager, an options pager, and a card that flips every ten seconds between
 * prayer, khutba, date and distance faces. It is the View for HomePresenter and the
 * PrayerTimingsView for the prayer timings service. Both load data and call back setters here,
 * which store it in shared fields and fill the views. onResume builds a fresh presenter and starts
 * timers, animators, the location flow (permission, settings check, one fix, distance lookup) and
 * a repeating wearable sync. onPause, onStop and onDestroy stop them.
 */
package com.pelderio.alsahabah.home.view;

import android.Manifest;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.Wearable;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.auth.http.model.wrappers.login.Data;
import com.pelderio.alsahabah.auth.view.LoginActivity;
import com.pelderio.alsahabah.changeislamiccenter.http.models.wrappers.masjiddetail.Meta;
import com.pelderio.alsahabah.commons.ui.BaseActivity;
import com.pelderio.alsahabah.drawer.EditProfile.view.EditProfileActivity;
import com.pelderio.alsahabah.drawer.aboutus.view.AboutUsActivity;
import com.pelderio.alsahabah.drawer.contactus.view.ContactUsActivity;
import com.pelderio.alsahabah.drawer.gallery.view.GalleryActivity;
import com.pelderio.alsahabah.drawer.magazines.view.MagazinesActivity;
import com.pelderio.alsahabah.drawer.membership.view.MembershipActivity;
import com.pelderio.alsahabah.drawer.newsletter.view.NewsletterActivity;
import com.pelderio.alsahabah.drawer.settings.view.SettingsActivity;
import com.pelderio.alsahabah.drawer.utilities.qibladirection.view.QiblaDirectionActivity;
import com.pelderio.alsahabah.drawer.volunteersignup.view.VolunteerSignUpActivity;
import com.pelderio.alsahabah.events.view.EventsActivity;
import com.pelderio.alsahabah.firebase.MyFirebaseMessagingService;
import com.pelderio.alsahabah.firebase.NotificationStatus;
import com.pelderio.alsahabah.home.adapters.HomeOptionsPagerAdapter;
import com.pelderio.alsahabah.home.adapters.HomeViewPagerAdapter;
import com.pelderio.alsahabah.home.adapters.NotificationsAdapter;
import com.pelderio.alsahabah.home.contracts.Presenter;
import com.pelderio.alsahabah.home.contracts.View;
import com.pelderio.alsahabah.home.http.model.daos.NotificationsDao;
import com.pelderio.alsahabah.home.http.model.wrappers.Distance.DistanceGoogleWrapper;
import com.pelderio.alsahabah.home.http.model.wrappers.Distance.Leg;
import com.pelderio.alsahabah.home.http.model.wrappers.Distance.Route;
import com.pelderio.alsahabah.home.http.model.wrappers.Success;
import com.pelderio.alsahabah.home.http.model.wrappers.notifcations.Datum;
import com.pelderio.alsahabah.home.presenter.HomePresenter;
import com.pelderio.alsahabah.location.view.MapsActivity;
import com.pelderio.alsahabah.prayertimings.view.PrayerTimingsActivity;
import com.pelderio.alsahabah.promotions.view.PromotionsActivity;
import com.pelderio.alsahabah.quotes.view.QuotesActivity;
import com.pelderio.alsahabah.services.context.ContextService;
import com.pelderio.alsahabah.services.prayertimings.PrayerTimingsPresenterService;
import com.pelderio.alsahabah.services.prayertimings.PrayerTimingsServiceImpl;
import com.pelderio.alsahabah.services.prayertimings.contracts.PrayerTimingsView;
import com.pelderio.alsahabah.services.prayertimings.http.model.wrappers.friday.FridayPrayerTimingsSuccess;
import com.pelderio.alsahabah.services.prayertimings.http.model.wrappers.month.PrayerTimingsSuccess;
import com.pelderio.alsahabah.utilities.DateUtil;
import com.pelderio.alsahabah.utilities.ThemeUtils.GradientGenerator;
import com.pelderio.alsahabah.utilities.UIUtility;
import com.pelderio.alsahabah.utilities.UnitLocale;
import com.pelderio.alsahabah.utilities.dialog.AppUpdateDialog;
import com.pelderio.alsahabah.utilities.dialog.DialogClass;
import com.pelderio.alsahabah.utilities.recyclerviewutils.CustomItemClickListener;
import com.pelderio.alsahabah.utilities.recyclerviewutils.IslamicDate;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Besides the presenter contract, the class handles clicks for every view registered in
 * setListeners, swipe-to-refresh on the notifications list, the prayer timings callbacks, page
 * events from the options pager and the notification-status callback from the messaging service
 * instance below.
 */
public class HomeActivity extends BaseActivity implements View, android.view.View.OnClickListener, SwipeRefreshLayout.OnRefreshListener, PrayerTimingsView, ViewPager.OnPageChangeListener, NotificationStatus {


    private static final String TAG = HomeActivity.class.getSimpleName();
    //FireBase
    MyFirebaseMessagingService firebaseMessagingService = new MyFirebaseMessagingService();
    /**
     * Holds the last snackbar built by showSnackbar. snackBarIsShow is set true when it is shown,
     * and onPause reads that flag before dismissing it, because the snackbar is indefinite and
     * would otherwise stay up.
     */
    private Snackbar snackBar;
    private Boolean snackBarIsShow = false;

    //Views
    private Toolbar toolbar;
    private ImageView toolbarTitle;
    private ImageView bellImageView;
    private TextView homeTitleTextView;
    private ViewPager homeScreenViewPager;
    private ViewPager optionsViewPager;
    private TabLayout dotsHomeTabLayout;
    private TabLayout dotsOptionsTabLayout;
    private DrawerLayout homeScreenDrawer;
    private NavigationView leftNavigationView;
    private TextView version_TextView;
    private RelativeLayout profile_drawer_logout;
    private RelativeLayout newsletterRelativeLayout;
    private RelativeLayout aboutUsRelativeLayout;
    private RelativeLayout volunteerRelativeLayout;
    private RelativeLayout settings_RelativeLayout;
    private RelativeLayout contactUsRelativeLayout;
    private RelativeLayout termsRelativeLayout;
    private RelativeLayout social_share_RelativeLayout;
    private RelativeLayout membership_RelativeLayout;
    private RelativeLayout utilities_RelativeLayout;
    private RelativeLayout gallery_RelativeLayout;
    private RelativeLayout magazine_RelativeLayout;
    private TextView username_TextView;
    private TextView address_TextView;
    private TextView copyRightYearTextView;
    private ImageView profile_ImageView;
    private RelativeLayout userInfoContainer;
    private ImageView locationImageView;
    private LinearLayout ica_LinearLayout;
    ImageView khutbaImageView;
    private TextView nKhutbaTextView;
    private RelativeLayout favoritesLayout;
    private RelativeLayout learnIslamLayout;
    private RelativeLayout promotionsLlayout;
    private RecyclerView homeOptionsRecyclerView;
    private LinearLayout khutbaHeadLinearLayout;
    private UnitLocale unitLocale;
    private int count = 0;

    private TextView newsLetterTextView;
    private TextView aboutUsTextView;
    private TextView contactUsTextView;
    private TextView volunteerTextView;
    private TextView socialShareTextView;
    private TextView membershipTextView;
    private TextView privacyTextView;
    private TextView logoutTextView;
    private RelativeLayout notificationsRelativeLayout;
    private ImageView newsLetterImageView;
    private ImageView aboutUsImageView;
    private ImageView contactUsImageView;
    private ImageView volunteerImageView;
    private ImageView socialShareImageView;
    private ImageView membershipImageView;
    private ImageView privacyImageView;
    private ImageView notificationImageView;
    private ImageView logoutImageView;
    private TextView iqamahTimeHeaderTextView;
    private RelativeLayout masjidServiceLayout;
    private RelativeLayout ramadanLayout;
    private RelativeLayout prayerTimingsLayout;
    private LinearLayout locationLayout;
    private RelativeLayout disableLocationLayout;
    private LinearLayout enableLocationLayout;
    private ImageView locationenableImageView;
    private LinearLayout khutbaParentLinearLayout;
    private LinearLayout khutbaOneLinearLayout;
    private TextView khutbaOneTitleTextView;
    private TextView khutbaOneDescTextView;
    android.view.View khutbaOneView;
    private LinearLayout khutbaTwoLinearLayout;
    private TextView khutbaTwoTitleTextView;
    private TextView khutbaTwoDescTextView;
    android.view.View khutbaTwoView;
    private LinearLayout khutbaThreeLinearLayout;
    private TextView khutbaThreeTitleTextView;
    private TextView khutbaThreeDescTextView;
    private LinearLayout khutbaRemainingLinearLayout;
    private TextView khutbaRemainingTimeTextView;
    private TextView khutbaCurrentTimeRemainingTextView;
    private ImageView fajrImageView;
    private TextView fajrTitleTextView;
    private TextView fajrTextView;
    private ImageView duhrImageView;
    private TextView duhrTitleTextView;
    private TextView duhrTextView;
    private ImageView asrImageView;
    private TextView asrTitleTextView;
    private TextView asrTextView;
    private ImageView maghribImageView;
    private TextView maghribTitleTextView;
    private TextView maghribTextView;
    private ImageView ishaImageView;
    private TextView ishaTitleTextView;
    private TextView ishaTextView;
    private TextView remainingTimeTextVIew;
    private TextView islamicMonthTextView;
    private TextView islamicDateTextView;
    private TextView distanceReachKmTextvView;
    private TextView destinationTimeTextView;
    private LinearLayout prayerTimingLayout;
    private TextView iqamahTimeTextView;
    private RecyclerView notificationsRecyclerView;
    private ProgressBar notificationsProgressBar;
    private LinearLayout gradientLinearLayout;
    private TextView noDataTextView;
    private SwipeRefreshLayout notificationsSwipeRefreshLayout;
    private FrameLayout progressbarFrameLayout;
    private LinearLayout noDataLayout;
    private LinearLayoutManager linearLayoutManager;
    private NotificationsAdapter notificationsAdapter;
    //CardView
    private FrameLayout cardLayout;
    private CardView editCardView;
    /**
     * Both animator sets are inflated again on each resume. Before every flip mSetRightOut is
     * retargeted to the face that is leaving and mSetLeftIn to the face that is arriving, so the
     * same pair serves every step of the cycle.
     */
    private AnimatorSet mSetRightOut;
    private AnimatorSet mSetLeftIn;
    /**
     * Drives the automatic flip. autoFlipCard replaces it with a new Timer on each call, and
     * flipCard and destroyTimer cancel it, so only one auto-flip schedule is live after any of
     * those calls.
     */
    private Timer cardTimer;
    /**
     * Index of the card face now in front: 0 prayer timings, 1 Friday khutba, 2 Islamic date, 3
     * location. State 3 is only reached in the four-face cycle. The location tap in onClick reads
     * this to choose between opening the map and flipping.
     */
    private int state = 0;

    //Views of card
    private android.view.View prayerTimingCardBackLayout;
    private android.view.View datesCardMiddleLayout;
    private android.view.View fridayKhutbaCardLayout;
    private android.view.View locationCardFrontLayout;


    //Presenter
    private Presenter homePresenter;
    /**
     * Starts as an empty object so the tint refresh run on every flip has a non-null argument
     * before setPrayerTimingsToday delivers real data.
     */
    private PrayerTimingsSuccess prayerTimingsToday = new PrayerTimingsSuccess();
    /**
     * Shared record of masjid and user coordinates. setMasjidDetails fills the masjid side and the
     * location callback the user side. setDistancePropertiesInCard may replace it with the
     * distance response. The wear task reads it, and it is handed to the map screen as a
     * Serializable.
     */
    private DistanceGoogleWrapper distanceGoogleWrapper = new DistanceGoogleWrapper();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_home);
        // Views must be looked up before the drawer listener, version label and listeners below
        // touch them.
        initViews();
        navigationDrawerListener();
        setVersionName();
        Log.d(TAG, "onCreate");

        FirebaseInstanceId.getInstance().getToken();
        Log.i("testing", "Refreshed token");
        // Registers this activity on the messaging service instance so that instance can call
        // setNotificationStatus to switch the bell icon.
        firebaseMessagingService.setListenerNotification(this);

        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        prayerTimingsPresenterService = new PrayerTimingsServiceImpl(this);
        // Each fix stores the latest location and asks the presenter for the distance from
        // "userLat,userLng" to "masjidLat,masjidLng". It then records the user coordinates for the
        // wear task and the map screen. Example: a fix at 24.5, 54.3 with the masjid at 24.6, 54.4
        // sends origin "24.5,54.3" and destination "24.6,54.4".
        mLocationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                // A null result carries no fix, so the stored location and the distance are left
                // unchanged.
                if (locationResult == null) {
                    return;
                }
                mLastLocation = locationResult.getLastLocation();
                homePresenter.getDistanceThroughApi(String.valueOf(mLastLocation.getLatitude()) + "," + String.valueOf(mLastLocation.getLongitude()), distanceGoogleWrapper.getMasjidLat() + "," + distanceGoogleWrapper.getMasjidLng());
                distanceGoogleWrapper.setUserLat(String.valueOf(mLastLocation.getLatitude()));
                distanceGoogleWrapper.setUserLng(String.valueOf(mLastLocation.getLongitude()));
            }

        };

        setListeners();
        setNotificationsRecyclerViewAdapter();
        // Every scroll-state change hands the current paging values to the presenter, which
        // decides whether to fetch the next page. totalRecords, isPaginationCall and pageCount are
        // passed by value, as they stand at that moment.
        notificationsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                homePresenter.setPaginationOfNotificationRecyclerView(linearLayoutManager, notificationsAdapter, totalRecords, isPaginationCall, pageCount, notificationsProgressBar);
            }
        });
        // The executor has to exist before onResume schedules the wear task on it. onDestroy shuts
        // it down.
        initializeThread();
        setTintImageView();

        // When the screen is opened from a notification tap, the notificationType extra picks
        // where to go next.
        if (getIntent().getBooleanExtra("isFromNotification", false)) {
            handleNotification(getIntent().getStringExtra("notificationType"));

        }
    }

    /**
     * Maps the notification type code to a destination. "0" opens prayer timings, "1" promotions,
     * "2" quotes and "4" events. "3" opens the notifications drawer on the end side instead of
     * leaving the screen. Any other code leaves the home screen as it is.
     */
    private void handleNotification(String notificationType) {
        switch (notificationType) {
            case "0":
                changeActivity(PrayerTimingsActivity.class, false);
                break;
            case "1":
                changeActivity(PromotionsActivity.class, false);
                break;
            case "4":
                changeActivity(EventsActivity.class, false);
                break;
            case "2":
                changeActivity(QuotesActivity.class, false);
                break;
            case "3":
                homeScreenDrawer.openDrawer(Gravity.END);
                break;
        }
    }

    private void initializeThread() {
        mGeneratorExecutor =
                new ScheduledThreadPoolExecutor(1);
    }

    /**
     * Builds today's Hijri date with the adjustment stored in preferences. The month name goes on
     * one line, and "day, year" plus the hijri symbol string on the other. Example: day 12 of year
     * 1446 prints "12, 1446" followed by the symbol.
     */
    private void setIslamicDate() {
        IslamicDate islamicDate = DateUtil.getCurrentIslamicDate(ContextService.getInstance().getContext(), preferences.getHijriDiff());
        islamicMonthTextView.setText(islamicDate.getMonthName());
        islamicDateTextView.setText(islamicDate.getDay() + ", " + islamicDate.getYear() + getString(R.string.hijriSymbol));
    }

    /**
     * Shows the default profile image tinted with the primary color. setDrawerData falls back to
     * this when the user has neither a local picture path nor a remote URL.
     */
    private void setTintImageView() {
        Drawable myDrawable = getContext().getResources().getDrawable(R.drawable.profile_img);
        DrawableCompat.setTint(myDrawable, getContext().getResources().getColor(R.color.colorPrimary));
        profile_ImageView.setImageDrawable(myDrawable);
    }

    @Override
    protected void onResume() {
        super.onResume();
        setIslamicDate();
        // Animators and the card timer are rebuilt here because onPause and onStop cancel them.
        setUpAnimation();
        setNotificationStatus();


        hideSoftKeyboard();
        // A new presenter is created on every resume, so presenter state does not carry over a
        // pause. Listeners and callbacks made earlier reach it through this field and use the new
        // instance.
        homePresenter = new HomePresenter(this);

        homePresenter.checkBuildNumberFromPreference();

        // The options pager gets a new adapter on each resume, built from today's Hijri date.
        // setCurrentItem then restores the page last recorded in adapterPosition.
        initOptionsViewPager();
        optionsViewPager.addOnPageChangeListener(this);
        optionsViewPager.setCurrentItem(adapterPosition);

        // With location permission, either run the settings check and start a fix
        // (isLocationDailogShow true), or only dim the location card and show the disabled overlay
        // when device location is off. Without permission, ask for it.
        if (checkPermissions()) {
            if (isLocationDailogShow) {
                settingRequest();
            } else {
                if (!UIUtility.isLocationEnabled(ContextService.getInstance().getContext())) {
                    enableLocationLayout.setAlpha(0.3f);
                    disableLocationLayout.setVisibility(android.view.View.VISIBLE);
                } else {
                    enableLocationLayout.setAlpha(1.0f);
                    disableLocationLayout.setVisibility(android.view.View.GONE);
                }
            }

        } else {
            requestPermissions();
        }

        homePresenter.checkSliderDB();


        // Notifications are reloaded from page 1 into an emptied adapter, so returning to the
        // screen does not append to the list held before.
        pageCount = 1;
        notificationsAdapter.clearAllList();
        homePresenter.checkNotificationsDB(pageCount);

        homePresenter.setDrawerUserData();
        // Starts loading the prayer timings. Results return through the PrayerTimingsView
        // callbacks further down.
        prayerTimingsPresenterService.checkPrayerTimingsMonthsDB();
        //wear
        mDataItemGeneratorFuture = mGeneratorExecutor.scheduleWithFixedDelay(new DataItemGenerator(), 1, 5, TimeUnit.SECONDS);

        System.out.println("Print color primary" + preferences.getColorPrimary() + "color accent " + preferences.getColorAccent() + "color status" + preferences.getStatusBarColor());
        // The masjid detail request, which can lead to showUpdateDialog, runs on the first resume.
        // After that it runs again only once the flag is cleared by the update dialog's buttons or
        // by onPause dismissing that dialog.
        if (!isUpdateDialogVisible) {
            homePresenter.getMasjidDetailById();
            isUpdateDialogVisible = true;
        }
    }

    /**
     * Called from setImagesAdapter with the slides. It sets a fresh adapter, restarts auto-advance
     * for that many pages and binds the dot indicator to the pager.
     */
    private void initSliderViewPager(List<Success> mValues) {
        homeScreenViewPager.setAdapter(new HomeViewPagerAdapter(ContextService.getInstance().getContext(), mValues));
        moveViewPager(mValues);
        dotsHomeTabLayout.setupWithViewPager(homeScreenViewPager, true);
    }


    /**
     * Each tap forwards both the options page in adapterPosition and the tapped item's position,
     * so the presenter knows which option on which page was chosen. The Hijri month and date are
     * taken at build time, which is every resume.
     */
    private void initOptionsViewPager() {
        IslamicDate islamicDate = DateUtil.getCurrentIslamicDate(ContextService.getInstance().getContext(), preferences.getHijriDiff());
        optionsViewPager.setAdapter(new HomeOptionsPagerAdapter(ContextService.getInstance().getContext(), islamicDate.getMonthName(), islamicDate, new CustomItemClickListener() {
            @Override
            public void onItemClick(android.view.View view, int position) {
                homePresenter.onTapOptions(adapterPosition, position);
            }
        }));
        dotsOptionsTabLayout.setupWithViewPager(optionsViewPager, true);
    }

    //moveViewPager

    private final long DELAY_MS = 3000; //delay in milliseconds before task is to be executed
    /**
     * The first slide advance comes three seconds after moveViewPager, and each later one follows
     * three seconds after the previous.
     */
    private final long PERIOD_MS = 3000; // time in milliseconds between successive task executions


    /**
     * Next slide to show. It wraps to 0 on reaching NUM_PAGES and is overwritten by onPageSelected
     * after a manual swipe, so auto-advance carries on from the page the user chose.
     */
    private int currentPage = 0;
    /**
     * Replaced by the slide count in moveViewPager before the timer starts.
     */
    private int NUM_PAGES = 2;
    private Timer timerViewPager;


    /**
     * The Timer thread only posts Update to a Handler made on the calling thread, so
     * setCurrentItem runs on the main thread. Example with 3 slides: ticks show pages 0, 1 and 2,
     * then currentPage is 3, which equals NUM_PAGES, so it wraps to 0 before the next call. With
     * an empty list NUM_PAGES is 0 and every tick sets item 0.
     */
    private void moveViewPager(List<Success> mValues) {
        NUM_PAGES = mValues.size();
        // Auto start of viewpager
        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            public void run() {
                if (currentPage == NUM_PAGES) {
                    currentPage = 0;
                }
                homeScreenViewPager.setCurrentItem(currentPage++, true);
            }
        };
        // Cancelling the previous timer and task keeps only one thread driving the slider when
        // new slides arrive.
        if (timerViewPager != null) {
            timerViewPager.cancel();
        }
        timerViewPager = new Timer();
        if (timerTask != null) {
            timerTask.cancel();
        }
        timerTask = new TimerTask() { // task to be scheduled

            @Override
            public void run() {
                handler.post(Update);
            }
        };
        timerViewPager.schedule(timerTask, DELAY_MS, PERIOD_MS);
    }

    /**
     * Kept so the next moveViewPager call can cancel the task it replaces.
     */
    TimerTask timerTask = null;


    /**
     * Runs once from onCreate, so these listeners stay attached across pauses and resumes. Each
     * view's clicks go to onClick, and the swipe layout goes to onRefresh.
     */
    private void setListeners() {
        profile_drawer_logout.setOnClickListener(this);
        toolbarTitle.setOnClickListener(this);
        bellImageView.setOnClickListener(this);
        newsletterRelativeLayout.setOnClickListener(this);
        aboutUsRelativeLayout.setOnClickListener(this);
        volunteerRelativeLayout.setOnClickListener(this);
        cardLayout.setOnClickListener(this);
        contactUsRelativeLayout.setOnClickListener(this);
        social_share_RelativeLayout.setOnClickListener(this);
        membership_RelativeLayout.setOnClickListener(this);
        utilities_RelativeLayout.setOnClickListener(this);
        magazine_RelativeLayout.setOnClickListener(this);
        gallery_RelativeLayout.setOnClickListener(this);
        notificationsSwipeRefreshLayout.setOnRefreshListener(HomeActivity.this);
        userInfoContainer.setOnClickListener(this);
        locationLayout.setOnClickListener(this);
        locationenableImageView.setOnClickListener(this);
        settings_RelativeLayout.setOnClickListener(this);
        ica_LinearLayout.setOnClickListener(this);


        // Keeps currentPage in step with manual swipes on the slide pager, so the timer resumes
        // from the page the user left rather than its own count.
        homeScreenViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Animators have to be loaded before the flip timer starts, because the timer's task uses them
     * through the fields.
     */
    private void setUpAnimation() {
        loadAnimations();
        autoFlipCard();
    }

    /**
     * Manual flip. It cancels the pending auto-flip and flips only when the out animation is not
     * mid-run, so quick repeated taps do not start overlapping animations. It then starts a new
     * timer, so the next automatic flip comes a full ten seconds later.
     */
    public void flipCard() {
        cardTimer.cancel();
        if (!mSetRightOut.isRunning()) {
            if (isShowLocation) {
                changeCardAnimationStates();
            } else {
                changeCardAnimationStatesWithoutLocation();
            }

        }
        autoFlipCard();
    }

    /**
     * Four-face cycle: 0 prayer timings, 1 khutba, 2 dates, 3 location, then back to 0. Each step
     * aims the out animator at the leaving face and the in animator at the arriving face, starts
     * both and advances state.
     */
    private void changeCardAnimationStates() {
        if (state == 0) {
            // The location and dates faces stay hidden until their first turn. Dates is shown
            // again at step 1 and location at step 2, and each flag is then cleared so this
            // happens once per activity instance.
            if (isFirstTimeCardIssue) {
                locationCardFrontLayout.setVisibility(android.view.View.INVISIBLE);
                datesCardMiddleLayout.setVisibility(android.view.View.INVISIBLE);
            }
            mSetRightOut.setTarget(prayerTimingCardBackLayout);
            mSetLeftIn.setTarget(fridayKhutbaCardLayout);
            mSetRightOut.start();
            mSetLeftIn.start();
            state++;

        } else if (state == 1) {
            mSetRightOut.setTarget(fridayKhutbaCardLayout);
            mSetLeftIn.setTarget(datesCardMiddleLayout);
            mSetRightOut.start();
            mSetLeftIn.start();
            state++;
            if (isSecondTimeCardIssue) {
                datesCardMiddleLayout.setVisibility(android.view.View.VISIBLE);
                isSecondTimeCardIssue = false;
            }

        } else if (state == 2) {
            mSetRightOut.setTarget(datesCardMiddleLayout);
            mSetLeftIn.setTarget(locationCardFrontLayout);
            mSetRightOut.start();
            mSetLeftIn.start();
            state++;
            if (isFirstTimeCardIssue) {
                locationCardFrontLayout.setVisibility(android.view.View.VISIBLE);
                isFirstTimeCardIssue = false;
            }

        } else if (state == 3) {

            mSetRightOut.setTarget(locationCardFrontLayout);
            mSetLeftIn.setTarget(prayerTimingCardBackLayout);
            mSetRightOut.start();
            mSetLeftIn.start();
            state = 0;
        }

        // After every step the khutba timings and prayer highlight are worked out again, so the
        // face coming in shows the current countdown and tint.
        homePresenter.extractFridayKhutbaTimings(fridaySuccessList);
        homePresenter.setTintOnPrayerTiming(prayerTimingsToday, fajrImageView, duhrImageView, asrImageView, maghribImageView, ishaImageView, fajrTitleTextView, duhrTitleTextView, fajrTextView, duhrTextView, asrTitleTextView, asrTextView, maghribTitleTextView, maghribTextView, ishaTitleTextView, ishaTextView);
    }

    /**
     * Three-card cycle used when the location card is disabled: 0 prayer timings, 1 khutba, 2
     * dates, then back to 0. State 3, where the location cycle left the location card, also goes
     * back to 0.
     */
    private void changeCardAnimationStatesWithoutLocation() {
        // The location face is hidden on every step here because it is not part of this cycle.
        locationCardFrontLayout.setVisibility(android.view.View.INVISIBLE);

        if (state == 0) {
            mSetRightOut.setTarget(prayerTimingCardBackLayout);
            mSetLeftIn.setTarget(fridayKhutbaCardLayout);
            mSetRightOut.start();
            mSetLeftIn.start();
            state++;
        } else if (state == 1) {
            mSetRightOut.setTarget(fridayKhutbaCardLayout);
            mSetLeftIn.setTarget(datesCardMiddleLayout);
            mSetRightOut.start();
            mSetLeftIn.start();
            state++;

        } else if (state == 2 || state == 3) {
            mSetRightOut.setTarget(datesCardMiddleLayout);
            mSetLeftIn.setTarget(prayerTimingCardBackLayout);
            mSetRightOut.start();
            mSetLeftIn.start();
            state = 0;
        }
        homePresenter.setTintOnPrayerTiming(prayerTimingsToday, fajrImageView, duhrImageView, asrImageView, maghribImageView, ishaImageView, fajrTitleTextView, duhrTitleTextView, fajrTextView, duhrTextView, asrTitleTextView, asrTextView, maghribTitleTextView, maghribTextView, ishaTitleTextView, ishaTextView);
        homePresenter.extractFridayKhutbaTimings(fridaySuccessList);

    }


    /**
     * Each call inflates new AnimatorSet instances from the out and in animator resources.
     * animationDestroy has already ended and cancelled the previous pair when this runs again on
     * resume.
     */
    private void loadAnimations() {

        mSetRightOut = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.out_animation);
        mSetLeftIn = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.animator.in_animation);

    }

    /**
     * Schedules a flip every ten seconds, the first after ten seconds, and reads isShowLocation at
     * each tick to choose the four- or three-face cycle. The Timer thread posts to a Handler
     * created here on the main thread, so animations run on the UI thread. Each call makes a new
     * Timer, so callers cancel the old one first.
     */
    private void autoFlipCard() {
        //set auto run timer
        final Handler handler = new Handler();
        cardTimer = new Timer();
        final Runnable Update = new Runnable() {
            public void run() {
                if (isShowLocation) {
                    changeCardAnimationStates();
                } else {
                    changeCardAnimationStatesWithoutLocation();
                }
            }
        };
        cardTimer.schedule(new TimerTask() { // task to be scheduled

            @Override
            public void run() {
                handler.post(Update);
            }
        }, 10000, 10000);
    }


    /**
     * Looks up every view in activity_home. It must run after setContentView and before any
     * listener or data setter touches a field.
     */
    private void initViews() {
        leftNavigationView = findViewById(R.id.left_NavigationView);
        homeScreenDrawer = findViewById(R.id.home_screen_drawer_Layout);
        cardLayout = findViewById(R.id.card_Layout);
        prayerTimingCardBackLayout = findViewById(R.id.prayer_timing_Layout);
        datesCardMiddleLayout = findViewById(R.id.islamic_date_Layout);
        fridayKhutbaCardLayout = findViewById(R.id.friday_khutba_card_layout);
        locationCardFrontLayout = findViewById(R.id.location_card_Layout);
        notificationsRelativeLayout = findViewById(R.id.notifications_RelativeLayout);
        settings_RelativeLayout = findViewById(R.id.settings_RelativeLayout);


        editCardView = findViewById(R.id.edit_CardView);

        notificationImageView = findViewById(R.id.notification_ImageView);


        ////Masjid Timing

        iqamahTimeHeaderTextView = findViewById(R.id.iqamah_time_header_TextView);
        masjidServiceLayout = findViewById(R.id.masjid_service_Layout);


        ramadanLayout = findViewById(R.id.ramadan_Layout);


        prayerTimingsLayout = findViewById(R.id.prayer_timings_Layout);
        locationLayout = findViewById(R.id.location_Layout);
        disableLocationLayout = findViewById(R.id.disable_location_Layout);
        enableLocationLayout = findViewById(R.id.enable_location_Layout);
        locationenableImageView = findViewById(R.id.location_enable_ImageView);


        ////Khutba Layout

        khutbaParentLinearLayout = findViewById(R.id.khutba_parent_LinearLayout);

        khutbaOneLinearLayout = findViewById(R.id.khutba_one_LinearLayout);
        khutbaOneTitleTextView = findViewById(R.id.khutba_one_title_TextView);

        khutbaOneDescTextView = findViewById(R.id.khutba_one_desc_TextView);
        khutbaOneView = findViewById(R.id.khutba_one_View);

        khutbaTwoLinearLayout = findViewById(R.id.khutba_two_LinearLayout);
        khutbaTwoTitleTextView = findViewById(R.id.khutba_two_title_TextView);

        khutbaTwoDescTextView = findViewById(R.id.khutba_two_desc_TextView);
        khutbaTwoView = findViewById(R.id.khutba_two_View);

        khutbaThreeLinearLayout = findViewById(R.id.khutba_three_LinearLayout);
        khutbaThreeTitleTextView = findViewById(R.id.khutba_three_title_TextView);

        khutbaThreeDescTextView = findViewById(R.id.khutba_three_desc_TextView);

        //remaining view
        khutbaRemainingLinearLayout = findViewById(R.id.khutba_remaining_LinearLayout);
        khutbaRemainingTimeTextView = findViewById(R.id.khutba_remaining_time_TextView);
        khutbaCurrentTimeRemainingTextView = findViewById(R.id.khutba_current_time_remaining_TextView);

        ///Prayer timings

        fajrImageView = findViewById(R.id.fajr_ImageView);
        fajrTitleTextView = findViewById(R.id.fajr_title_TextView);
        fajrTextView = findViewById(R.id.fajr_TextView);

        duhrImageView = findViewById(R.id.duhr_ImageView);
        duhrTitleTextView = findViewById(R.id.duhr_title_TextView);
        duhrTextView = findViewById(R.id.duhr_TextView);

        asrImageView = findViewById(R.id.asr_ImageView);
        asrTitleTextView = findViewById(R.id.asr_title_TextView);
        asrTextView = findViewById(R.id.asr_TextView);

        maghribImageView = findViewById(R.id.maghrib_ImageView);
        maghribTitleTextView = findViewById(R.id.maghrib_title_TextView);
        maghribTextView = findViewById(R.id.maghrib_TextView);

        ishaImageView = findViewById(R.id.isha_ImageView);
        ishaTitleTextView = findViewById(R.id.isha_title_TextView);
        ishaTextView = findViewById(R.id.isha_TextView);

        remainingTimeTextVIew = findViewById(R.id.remaining_time_TextVIew);

        // Dates
        islamicMonthTextView = findViewById(R.id.islamic_month_TextView);
        islamicDateTextView = findViewById(R.id.islamic_date_TextView);

        // location
        distanceReachKmTextvView = findViewById(R.id.distance_reach_TextView);
        destinationTimeTextView = findViewById(R.id.destination_time_TextView);
        iqamahTimeTextView = findViewById(R.id.iqamah_time_TextView);
        prayerTimingLayout = findViewById(R.id.prayer_timing_Layout);

        notificationsRecyclerView = findViewById(R.id.notifications_RecyclerView);
        notificationsProgressBar = findViewById(R.id.notifications_ProgressBar);
        gradientLinearLayout = findViewById(R.id.gradient_notification_LinearLayout);
        noDataTextView = findViewById(R.id.no_data_TextView);
        notificationsSwipeRefreshLayout = findViewById(R.id.notifications_SwipeRefreshLayout);
        progressbarFrameLayout = findViewById(R.id.progressbar_FrameLayout);
        noDataLayout = findViewById(R.id.no_data_Layout);
        toolbar = findViewById(R.id.home_toolbar);
        toolbarTitle = findViewById(R.id.toolbar_title);
        bellImageView = findViewById(R.id.bell_ImageView);
        homeTitleTextView = findViewById(R.id.home_title_TextView);
        homeScreenViewPager = findViewById(R.id.home_screen_ViewPager);
        optionsViewPager = findViewById(R.id.options_ViewPager);
        dotsHomeTabLayout = findViewById(R.id.dots_home_TabLayout);
        dotsOptionsTabLayout = findViewById(R.id.dots_options_TabLayout);
        version_TextView = findViewById(R.id.version_TextView);
        profile_drawer_logout = findViewById(R.id.profile_drawer_logout_button);
        newsletterRelativeLayout = findViewById(R.id.newsletter_RelativeLayout);
        aboutUsRelativeLayout = findViewById(R.id.about_us_RelativeLayout);
        volunteerRelativeLayout = findViewById(R.id.volunteer_RelativeLayout);
        contactUsRelativeLayout = findViewById(R.id.contact_us_RelativeLayout);
        social_share_RelativeLayout = findViewById(R.id.social_share_RelativeLayout);
        membership_RelativeLayout = findViewById(R.id.membership_RelativeLayout);
        utilities_RelativeLayout = findViewById(R.id.utilities_RelativeLayout);
        magazine_RelativeLayout = findViewById(R.id.magazine_RelativeLayout);
        gallery_RelativeLayout = findViewById(R.id.gallery_RelativeLayout);
        //navigation drawer headers data
        username_TextView = findViewById(R.id.username_TextView);
        address_TextView = findViewById(R.id.useraddress_TextView);
        copyRightYearTextView = findViewById(R.id.copy_right_year_textview);
        profile_ImageView = findViewById(R.id.profile_ImageView);
        userInfoContainer = findViewById(R.id.gradient_user_info_RelativeLayout);
        locationImageView = findViewById(R.id.location_ImageView);
        ica_LinearLayout = findViewById(R.id.ica_LinearLayout);

        //textview  of Navigation drawer
        newsLetterTextView = findViewById(R.id.news_Letter_TextView);
        aboutUsTextView = findViewById(R.id.about_us_TextView);
        contactUsTextView = findViewById(R.id.contact_us_TextView);
        volunteerTextView = findViewById(R.id.volunteer_TextView);
        socialShareTextView = findViewById(R.id.social_share_TextView);
        membershipTextView = findViewById(R.id.membership_TextView);
        privacyTextView = findViewById(R.id.privacy_TextView);
        logoutTextView = findViewById(R.id.logout_TextView);

        //Image view of Navigation drawer
        newsLetterImageView = findViewById(R.id.news_Letter_ImageView);
        aboutUsImageView = findViewById(R.id.about_us_ImageView);
        contactUsImageView = findViewById(R.id.contact_us_ImageView);
        volunteerImageView = findViewById(R.id.volunteer_ImageView);
        socialShareImageView = findViewById(R.id.social_share_ImageView);
        membershipImageView = findViewById(R.id.membership_ImageView);
        privacyImageView = findViewById(R.id.privacy_ImageView);
        logoutImageView = findViewById(R.id.logout_ImageView);

        // Makes the custom toolbar the action bar and hides its default title. A null action bar
        // is caught and logged, so view lookup above is not lost.
        try {
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        /*************************************Gradient Colors Section*****************/
        Point p = new Point(userInfoContainer.getWidth(), userInfoContainer.getHeight());
        // Each color has its alpha masked off and is written as six lowercase hex digits, e.g.
        // 0xFF1A2B3C becomes "#1a2b3c". The single drawable built from primary and primary-dark is
        // used as the background of both the drawer header and the notifications header.
        GradientDrawable gd = new GradientGenerator(getContext(), p, String.format("#%06x", ContextCompat.getColor(this, R.color.colorPrimary) & 0xffffff), String.format("#%06x", (ContextCompat.getColor(this, R.color.colorPrimaryDark) & 0xffffff))).getRandomGradientDrawable();
        gd.setOrientation(GradientDrawable.Orientation.BOTTOM_TOP);
        userInfoContainer.setBackground(gd);
        gradientLinearLayout.setBackground(gd);
        /*************************************Gradient Colors Section*****************/
    }

    /**
     * Highlights one prayer. All five are reset to white first, so only the given icon gets the
     * yellow multiply filter and only its two labels turn yellow.
     */
    @Override
    public void setYellowIshTint(ImageView imageView, TextView textView, TextView textViewTwo) {
        clearAllTints();
        imageView.setColorFilter(ContextCompat.getColor(ContextService.getInstance().getContext(), R.color.colorYellow), PorterDuff.Mode.MULTIPLY);
        textView.setTextColor(getResources().getColor(R.color.colorYellow));
        textViewTwo.setTextColor(getResources().getColor(R.color.colorYellow));
    }

    /**
     * A MULTIPLY filter with white leaves each icon's own colors unchanged, which undoes an
     * earlier yellow filter without removing the filter object.
     */
    @Override
    public void clearAllTints() {
        fajrImageView.setColorFilter(ContextCompat.getColor(ContextService.getInstance().getContext(), R.color.colorWhite), PorterDuff.Mode.MULTIPLY);
        duhrImageView.setColorFilter(ContextCompat.getColor(ContextService.getInstance().getContext(), R.color.colorWhite), PorterDuff.Mode.MULTIPLY);
        asrImageView.setColorFilter(ContextCompat.getColor(ContextService.getInstance().getContext(), R.color.colorWhite), PorterDuff.Mode.MULTIPLY);
        maghribImageView.setColorFilter(ContextCompat.getColor(ContextService.getInstance().getContext(), R.color.colorWhite), PorterDuff.Mode.MULTIPLY);
        ishaImageView.setColorFilter(ContextCompat.getColor(ContextService.getInstance().getContext(), R.color.colorWhite), PorterDuff.Mode.MULTIPLY);

        fajrTitleTextView.setTextColor(getResources().getColor(R.color.colorWhite));
        duhrTitleTextView.setTextColor(getResources().getColor(R.color.colorWhite));
        asrTitleTextView.setTextColor(getResources().getColor(R.color.colorWhite));
        maghribTitleTextView.setTextColor(getResources().getColor(R.color.colorWhite));
        ishaTitleTextView.setTextColor(getResources().getColor(R.color.colorWhite));

        duhrTextView.setTextColor(getResources().getColor(R.color.colorWhite));
        fajrTextView.setTextColor(getResources().getColor(R.color.colorWhite));
        asrTextView.setTextColor(getResources().getColor(R.color.colorWhite));
        maghribTextView.setTextColor(getResources().getColor(R.color.colorWhite));
        ishaTextView.setTextColor(getResources().getColor(R.color.colorWhite));
    }

    /**
     * The card line leaves out the hour part when it is zero. Example with unit strings "h" and
     * "min": 0 hours 25 minutes ends in "25 min", and 1 hour 5 minutes ends in "1 h 5 min". The
     * larger text always shows hours and minutes on two lines, e.g. "0 h" then "25 min".
     */
    @Override
    public void setIqamahTimingsView(int remainingTimeTitle, long mHoursLeft, long mMinutesLeft, String hour, String minute) {
        remainingTimeTextVIew.setText(getString(remainingTimeTitle) + " " + getString(R.string.iqamah_time_remaining) + "" + (mHoursLeft == 0 ? "" : mHoursLeft + " ") + (mHoursLeft == 0 ? "" : hour + " ") + String.valueOf(mMinutesLeft) + " " + minute);
        iqamahTimeTextView.setText(mHoursLeft + " " + hour + "\n" + mMinutesLeft + " " + minute);
        iqamahTimeHeaderTextView.setText(getString(R.string.iqamah_time_remaining_other));
    }

    /**
     * Tapping a notification opens its URL in a browser when it has one, otherwise the presenter
     * moves to the screen for its type. The position is looked up in notificationsList, which
     * setNotificationsAdapter refills with each delivered page.
     */
    private void setNotificationsRecyclerViewAdapter() {
        linearLayoutManager = new LinearLayoutManager(ContextService.getInstance().getContext());
        notificationsRecyclerView.setLayoutManager(linearLayoutManager);
        notificationsAdapter = new NotificationsAdapter(preferences.getColorPrimary(),new CustomItemClickListener() {
            @Override
            public void onItemClick(android.view.View view, int position) {
                if (!UIUtility.isEmptyOrNull(notificationsList.get(position).getUrl())){
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(notificationsList.get(position).getUrl()));
                    startActivity(browserIntent);
                }else {
                    homePresenter.moveFromNotificationToActivity(notificationsList.get(position).getType());
                }

            }
        });
        notificationsRecyclerView.setAdapter(notificationsAdapter);
    }

    /**
     * Reads the installed versionName. If the package lookup fails the label still shows "V " with
     * an empty version.
     */
    private void setVersionName() {
        String versionName = "";
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        version_TextView.setText("V " + versionName);
    }

    /**
     * Menu items from the NavigationView are only checked, and they close the drawer. The drawer
     * rows wired in setListeners do the actual navigation through onClick.
     */
    private void navigationDrawerListener() {
        leftNavigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                item.setChecked(true);
                homeScreenDrawer.closeDrawers();
                return true;
            }
        });
    }

    /**
     * Held in a field so its button callbacks can dismiss it and onPause can close it if it is
     * still showing.
     */
    private AppUpdateDialog appUpdateDialog;
    private boolean isUpdateDialogVisible = false;
    private Meta meta;

    /**
     * Both buttons dismiss the dialog and clear isUpdateDialogVisible, so the next resume asks for
     * the masjid detail again. "Later" also stores false through setBuildNumberLater. "Update"
     * opens the app's store page through UIUtility.
     */
    @Override
    public void showUpdateDialog(boolean isForceUpdate, String message, Meta meta) {
        this.meta = meta;
        appUpdateDialog = new AppUpdateDialog(this, isForceUpdate, message, preferences.getColorPrimary(), new AppUpdateDialog.DialogItemClickListener() {
            @Override
            public void onLaterButtonClick(boolean isForceUpdate) {
                appUpdateDialog.dismiss();
                preferences.setBuildNumberLater(false);
                isUpdateDialogVisible = false;
            }

            @Override
            public void onUpdateButtonClick() {
                appUpdateDialog.dismiss();
                UIUtility.openAppInPlayStore(HomeActivity.this);
                isUpdateDialogVisible = false;
            }
        });
        appUpdateDialog.show();
    }

    /**
     * The dialog is not cancelable, so back presses and outside taps do not dismiss it. Its button
     * hands off to homePresenter.onLogOutSuccess with a null argument.
     */
    @Override
    public void showExpiredUserDialog(String message) {
        Dialog dialog = DialogClass.createMessageDialog(this, (dialog1, which) -> homePresenter.onLogOutSuccess(null), message, ContextService.getInstance().getContext().getString(R.string.error));
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * Repeats the timer and animation teardown of onPause. Timer.cancel and AnimatorSet end or
     * cancel may be called again on objects already stopped.
     */
    @Override
    protected void onStop() {
        super.onStop();
        destroyTimer();
        animationDestroy();

    }

    /**
     * Everything started in onResume is stopped here: the card and slider timers, the animations, location
     * updates and the wear task. cancel(true) interrupts a wear run blocked in Tasks.await, which
     * ends in the InterruptedException branch.
     */
    @Override
    protected void onPause() {
        super.onPause();
        destroyTimer();
        // The snackbar is indefinite, so it is dismissed here or it would outlive the pause.
        if (snackBarIsShow) {
            snackBar.dismiss();
        }
        animationDestroy();
        stopLocationUpdates();
        mDataItemGeneratorFuture.cancel(true);
        // A dialog closed here was not answered, so the next resume asks for the masjid detail again.
        if (appUpdateDialog != null && appUpdateDialog.isShowing()) {
            appUpdateDialog.dismiss();
            isUpdateDialogVisible = false;
        }

    }

    /**
     * The slider timer exists only after a slide list has arrived, so each timer is checked for
     * null before it is cancelled.
     */
    private void destroyTimer() {
        if (cardTimer != null) {
            cardTimer.cancel();
        }
        // The slider is loaded again on resume, which starts its timer again.
        if (timerViewPager != null) {
            timerViewPager.cancel();
        }
    }

    /**
     * Stops the wear executor thread. A later onCreate builds its own executor, since this one
     * cannot be reused once shut down.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        destroyTimer();
        animationDestroy();
        mGeneratorExecutor.shutdown();
        isLocationDailogShow = true;

    }

    /**
     * end() moves each animation to its final values before cancel(), so a face caught mid-flip is
     * left in its finished position rather than half-turned.
     */
    private void animationDestroy() {
        mSetRightOut.end();
        mSetRightOut.cancel();
        mSetLeftIn.end();
        mSetLeftIn.cancel();
    }


    @Override
    public void onClick(android.view.View view) {

        switch (view.getId()) {
            case R.id.toolbar_title:
                homeScreenDrawer.openDrawer(Gravity.START);
                break;

            // Logout needs a network connection. When online, a confirm dialog closes the drawer
            // and asks the presenter to log out. When offline, only a toast is shown.
            case R.id.profile_drawer_logout_button:

                if (UIUtility.isNetworkAvailable()) {
                    DialogClass.createSimpleDialog(this, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            homeScreenDrawer.closeDrawer(Gravity.START);
                            homePresenter.logoutUser();
                        }
                    }, getResources().getString(R.string.logout), getResources().getString(R.string.confirm_logout), R.string.yes, R.string.no).show();
                } else {
                    Toast.makeText(this, R.string.err_internet_not_found, Toast.LENGTH_SHORT).show();
                }
                break;

            // Reloads notifications from page 1, opens the end drawer, and clears the unread flag
            // and the active bell icon that setNotificationStatus set.
            case R.id.bell_ImageView:
                pageCount = 1;
                notificationsAdapter.clearAllList();
                homePresenter.checkNotificationsDB(pageCount);

                homeScreenDrawer.openDrawer(Gravity.END);
                preferences.setNotificationStatus(false);
                bellImageView.setImageResource(R.drawable.notification_icon);
                break;

            // Drawer rows start their screen and close the start drawer. The order of these two
            // calls differs from row to row, but both always run.
            case R.id.about_us_RelativeLayout:
                changeActivity(AboutUsActivity.class, false);
                homeScreenDrawer.closeDrawer(Gravity.START);
                break;

            case R.id.newsletter_RelativeLayout:
                homeScreenDrawer.closeDrawer(Gravity.START);
                changeActivity(NewsletterActivity.class, false);
                break;
            case R.id.volunteer_RelativeLayout:
                changeActivity(VolunteerSignUpActivity.class, false);
                homeScreenDrawer.closeDrawer(Gravity.START);
                break;
            case R.id.contact_us_RelativeLayout:
                homeScreenDrawer.closeDrawer(Gravity.START);
                changeActivity(ContactUsActivity.class, false);
                break;
            case R.id.card_Layout:
                flipCard();
                break;
            // Shares the presenter's text as text/html through the system chooser.
            case R.id.social_share_RelativeLayout:
                Intent sharingIntent = new Intent();
                sharingIntent.setAction(Intent.ACTION_SEND);
                sharingIntent.putExtra(Intent.EXTRA_TEXT, homePresenter.getSharingText());
                sharingIntent.setType("text/html");
                startActivity(Intent.createChooser(sharingIntent, "send"));
                break;
            case R.id.membership_RelativeLayout:
                changeActivity(MembershipActivity.class, false);
                homeScreenDrawer.closeDrawer(Gravity.START);
                break;


            case R.id.utilities_RelativeLayout:
                changeActivity(QiblaDirectionActivity.class, false);
                homeScreenDrawer.closeDrawer(Gravity.START);
                break;

            case R.id.gallery_RelativeLayout:
                homeScreenDrawer.closeDrawer(Gravity.START);
                changeActivity(GalleryActivity.class, false);
                break;

            case R.id.magazine_RelativeLayout:
                homeScreenDrawer.closeDrawer(Gravity.START);
                changeActivity(MagazinesActivity.class, false);
                break;

            case R.id.gradient_user_info_RelativeLayout:
                homeScreenDrawer.closeDrawer(Gravity.START);
                changeActivity(EditProfileActivity.class, false);
                break;

            // A tap on the location area opens the map only when the location face is in front
            // (state 3) and the settings dialog has not been cancelled. On any other face the tap
            // just flips the card.
            case R.id.location_Layout:
                if (state == 3) {
                    if (isLocationDailogShow) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("distance_api_key", distanceGoogleWrapper);
                        changeActivity(MapsActivity.class, bundle, false);
                    }
                } else {
                    flipCard();
                }

                break;
            // Turns the settings check back on and asks for permission again.
            // onRequestPermissionsResult goes on to settingRequest when the permission is granted.
            case R.id.location_enable_ImageView:
                isLocationDailogShow = true;
                startLocationPermissionRequest();
                break;
            case R.id.settings_RelativeLayout:
                changeActivity(SettingsActivity.class, false);
                homeScreenDrawer.closeDrawer(Gravity.START);
                break;

            // Opens the web address held in the ica_web string resource with an ACTION_VIEW
            // intent.
            case R.id.ica_LinearLayout:
                Intent openReg = new Intent(Intent.ACTION_VIEW, Uri.parse(ContextService.getInstance().getContext().getString(R.string.ica_web)));
                startActivity(openReg);
                break;
        }
    }

    /**
     * Passes the current distance wrapper to the map screen under "distance_api_key" and closes
     * the start drawer first.
     */
    @Override
    public void showLocationActivity() {

        if (distanceGoogleWrapper != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("distance_api_key", distanceGoogleWrapper);
            homeScreenDrawer.closeDrawer(Gravity.START);
            changeActivity(MapsActivity.class, bundle, false);

        }


    }

    @Override
    public void showError(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgressBar() {
        showProgressBar(progressbarFrameLayout);
    }

    @Override
    public void hideProgressBar() {
        hideProgressBar(progressbarFrameLayout);
    }

    /**
     * Marks the login screen as opened from home. Unlike the other navigations here,
     * changeActivity gets true as its flag.
     */
    @Override
    public void navigateToSignIn() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_is_from_home", true);
        changeActivity(LoginActivity.class, bundle, true);
    }

    @Override
    public void setImagesAdapter(List<Success> mValues) {
        initSliderViewPager(mValues);
    }

    @Override
    public void setMasjidName(String masjidName) {
        homeTitleTextView.setText(masjidName);
    }

    /**
     * Data of the latest delivered notification page, used to look up a tapped row's URL and type.
     */
    private List<Datum> notificationsList = new ArrayList<>();

    /**
     * The old list size is taken before the list is replaced, so the presenter can place a
     * paginated load where the earlier rows ended. Example: 10 rows are shown and page 2 arrives,
     * so currentCount is 10. isPaginationCall is then cleared, so the next load counts as fresh
     * unless the presenter sets it again.
     */
    @Override
    public void setNotificationsAdapter(NotificationsDao notificationsDao) {
        setSwipeRefreshLayout();
        int currentCount = notificationsList.size();
        notificationsList.clear();
        notificationsList.addAll(notificationsDao.getSuccess().getData());
        notificationsAdapter.addAllList(notificationsDao.getSuccess());
        notificationsProgressBar.setVisibility(android.view.View.INVISIBLE);
        homePresenter.setRecyclerViewPosition(isPaginationCall, currentCount, notificationsRecyclerView);
        isPaginationCall = false;
    }

    @Override
    public void setDrawerData(Data data) {
        username_TextView.setText(data.getName());
        address_TextView.setText(data.getAddress());
        String copyRightYear = DateUtil.getCurrentDate("MMMM yyyy");

        if (copyRightYear != null && copyRightYear.length() > 0) {
            copyRightYearTextView.setText(getResources().getString(R.string.copy_right_symbol) + " " + copyRightYear.split(" ")[1] + " " + getResources().getString(R.string.llc));
        }

        // A local picture path is used first, then the remote URL, then the tinted placeholder.
        // Any exception, such as a missing profile image object, is caught and logged, so the
        // header text set above stays.
        try {
            if (data.getProfilePictureLocal() != null && !data.getProfilePictureLocal().equals("")) {
                File image = new File(data.getProfilePictureLocal());
                UIUtility.setCircularImage(profile_ImageView, image, R.drawable.profile_img);
            } else {
                if (data.getProfileImage().getUrl().isEmpty()) {
                    setTintImageView();
                } else {
                    UIUtility.setCircularImage(profile_ImageView, data.getProfileImage().getUrl(), R.drawable.profile_img);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //this is used for pagination
    private int totalRecords;

    @Override
    public void setTotalRecordsValue(int mTotalRecords) {
        this.totalRecords = mTotalRecords;
    }


    /**
     * Back first closes whichever drawer is open, checking the start side first. It leaves the
     * screen only when both drawers are closed.
     */
    @Override
    public void onBackPressed() {

        if (homeScreenDrawer.isDrawerOpen(Gravity.START)) {
            homeScreenDrawer.closeDrawer(Gravity.START);
        } else if (homeScreenDrawer.isDrawerOpen(Gravity.END)) {
            homeScreenDrawer.closeDrawer(Gravity.END);
        } else {
            super.onBackPressed();
        }

    }

    /**
     * True while a next-page load is in progress. The presenter sets it, it is passed back to the
     * presenter on scroll, and it is cleared when a page is delivered.
     */
    private boolean isPaginationCall = false;

    @Override
    public void setPaginationCall(boolean isPaginationCall) {
        this.isPaginationCall = isPaginationCall;
    }

    /**
     * Page to request next. It is reset to 1 on resume, on a bell tap and on refresh, each time
     * together with clearing the adapter.
     */
    private int pageCount = 1;

    @Override
    public void onRefresh() {
        // this page count must be 1 to refresh our data
        pageCount = 1;
        notificationsAdapter.clearAllList();
        homePresenter.checkNotificationsDB(pageCount);
    }

    @Override
    public void setSwipeRefreshLayout() {
        notificationsSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Stops the refresh spinner and switches between the list and the empty-state layout, using
     * the View visibility constants chosen by the presenter.
     */
    @Override
    public void setVisibilityOfNotificationsRecyclerView(int recyclerViewVisibility, int noDataVisibility) {
        notificationsSwipeRefreshLayout.setRefreshing(false);
        notificationsRelativeLayout.setVisibility(recyclerViewVisibility);
        noDataLayout.setVisibility(noDataVisibility);
    }


    private PrayerTimingsPresenterService prayerTimingsPresenterService;

    @Override
    public void setDailyPrayerTimingsAdapter() {

    }

    /**
     * Hands the month's timings to the prayer timings service through getCurrentPrayerTimings.
     */
    @Override
    public void setPrayerTimingsAdapter(List<PrayerTimingsSuccess> mModel) {
        prayerTimingsPresenterService.getCurrentPrayerTimings(mModel);

    }

    /**
     * Starts empty so card flips that happen before Friday data arrives still pass a non-null
     * object to extractFridayKhutbaTimings.
     */
    FridayPrayerTimingsSuccess fridaySuccessList = new FridayPrayerTimingsSuccess();

    /**
     * Stores the Friday timings and has the presenter work out the khutba rows right away, instead
     * of waiting for the next card flip.
     */
    @Override
    public void setFridayPrayerTimingsAdapter(FridayPrayerTimingsSuccess fridayModel) {
        this.fridaySuccessList = fridayModel;
        homePresenter.extractFridayKhutbaTimings(fridaySuccessList);

    }

    /**
     * Stores today's timings, which every card flip also uses for its tint refresh, and shows them
     * at once.
     */
    @Override
    public void setPrayerTimingsToday(PrayerTimingsSuccess timingsToday) {
        this.prayerTimingsToday = timingsToday;
        setPrayerTimingsTime();


    }

    /**
     * Sent as key_bundle_prayer when the presenter opens a screen through
     * changeActivityFromHomeActivityWithBundle.
     */
    private boolean isPrayerTimings = true;

    @Override
    public void dataStatusMonthly(boolean isPrayerTimings) {
        this.isPrayerTimings = isPrayerTimings;
    }

    @Override
    public void dataStatusFriday(boolean isFridayTimings) {

    }

    /**
     * Converts each of today's times from 24-hour "HH:mm:ss" to 12-hour "hh:mm aa", e.g.
     * "13:30:00" becomes "01:30 PM" in an English locale. It then has the presenter highlight the
     * matching prayer.
     */
    private void setPrayerTimingsTime() {

        this.fajrTextView.setText(DateUtil.getFormattedDate(prayerTimingsToday.getFajrI(), "HH:mm:ss", "hh:mm aa"));
        this.duhrTextView.setText(DateUtil.getFormattedDate(prayerTimingsToday.getDahurI(), "HH:mm:ss", "hh:mm aa"));
        this.asrTextView.setText(DateUtil.getFormattedDate(prayerTimingsToday.getAsarI(), "HH:mm:ss", "hh:mm aa"));
        this.maghribTextView.setText(DateUtil.getFormattedDate(prayerTimingsToday.getMagribI(), "HH:mm:ss", "hh:mm aa"));
        this.ishaTextView.setText(DateUtil.getFormattedDate(prayerTimingsToday.getIshaI(), "HH:mm:ss", "hh:mm aa"));
        homePresenter.setTintOnPrayerTiming(prayerTimingsToday, fajrImageView, duhrImageView, asrImageView, maghribImageView, ishaImageView, fajrTitleTextView, duhrTitleTextView, fajrTextView, duhrTextView, asrTitleTextView, asrTextView, maghribTitleTextView, maghribTextView, ishaTitleTextView, ishaTextView);

    }


    /**
     * Options pager page, updated on every scroll callback, so during a swipe it holds the
     * left-hand page. It routes option taps and restores the page on resume.
     */
    private int adapterPosition = 0;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        adapterPosition = position;
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void setDefaultTheme() {

    }

    /**
     * With a non-null result, this stores the wrapper and caches travel time, distance and route
     * polyline in preferences, then shows them. A four-part time such as ["1","hour","5","mins"]
     * shows "1 hour" and "5 mins" on two lines, and two parts such as ["12","mins"] stay on one
     * line. With a null result the card shows the values cached by the last success.
     */
    @Override
    public void setDistancePropertiesInCard(DistanceGoogleWrapper distanceGoogleWrapper, String[] destinationTimeStringArray) {
        if (distanceGoogleWrapper != null) {
            this.distanceGoogleWrapper = distanceGoogleWrapper;
            if (destinationTimeStringArray.length > 2) {
                preferences.setDestinationTime(destinationTimeStringArray[0] + " " + destinationTimeStringArray[1] + "\n" + destinationTimeStringArray[2] + " " + destinationTimeStringArray[3]);
                destinationTimeTextView.setText(preferences.getDestinationTime());

            } else {
                preferences.setDestinationTime(destinationTimeStringArray[0] + " " + destinationTimeStringArray[1]);
                destinationTimeTextView.setText(preferences.getDestinationTime());
            }
            // Only the first leg of the first route is read, for both the shown distance and the
            // cached distance.
            distanceReachKmTextvView.setText(String.valueOf(distanceGoogleWrapper.getRoutes().get(0).getLegs().get(0).getDistance().getText().toString()));
            preferences.setPolygonPoint(distanceGoogleWrapper.getRoutes().get(0).getOverviewPolyline().getPoints());
            preferences.setDestinationDistance(distanceGoogleWrapper.getRoutes().get(0).getLegs().get(0).getDistance().getText().toString());
        } else {
            destinationTimeTextView.setText(preferences.getDestinationTime());

            distanceReachKmTextvView.setText(preferences.getDestinationDistance());
        }
    }

    @Override
    public void setTodayEngAndIslDates(String engDate, String islDate) {

    }

    /**
     * Fills the masjid side of the shared wrapper, which the location callback uses as the
     * destination of the distance request and the wear task sends as masjid coordinates.
     */
    @Override
    public void setMasjidDetails(String masjidLat, String masjidLng, String masjidName) {
        distanceGoogleWrapper.setMasjidLat(masjidLat);
        distanceGoogleWrapper.setMasjidLng(masjidLng);
        distanceGoogleWrapper.setMasjidName(masjidName);
    }

    @Override
    public void setLocationImageViewColor(int drawable) {
        locationImageView.setImageDrawable(ContextCompat.getDrawable(ContextService.getInstance().getContext(), drawable));
    }

    private FusedLocationProviderClient mFusedLocationClient;
    private LocationCallback mLocationCallback;
    private boolean mRequestingLocationUpdates = false;

    /**
     * Both flags start true and are each cleared once during the first pass of the four-face cycle
     * in changeCardAnimationStates.
     */
    private boolean isFirstTimeCardIssue = true;
    private boolean isSecondTimeCardIssue = true;

    /**
     * Set by the presenter through locationCardStatus and read at every flip to choose the four-
     * or three-face cycle.
     */
    private boolean isShowLocation = true;

    @Override
    public void locationCardStatus(boolean status) {
        this.isShowLocation = status;
    }

    /**
     * Seeds mLastLocation with the cached fix while the single update requested next is pending. A
     * failed or empty result is only logged.
     */
    @SuppressLint("MissingPermission")
    private void getLastLocation() {
        mFusedLocationClient.getLastLocation().addOnCompleteListener(this, new OnCompleteListener<Location>() {
            @Override
            public void onComplete(@NonNull Task<Location> task) {
                if (task.isSuccessful() && task.getResult() != null) {
                    mLastLocation = task.getResult();
                } else {
                    Log.w(TAG, "getLastLocation:exception", task.getException());
                }
            }
        });
    }

    /**
     * Runtime permission checks exist from API 23. Earlier versions grant manifest permissions at
     * install, so true is returned. Coarse and fine location must both be granted.
     */
    private boolean checkPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        } else {
            return true;
        }
    }

    /**
     * Only grantResults[0] is checked, which is fine location in the order
     * startLocationPermissionRequest asks. On grant the settings check follows unless it was
     * declined. On denial an indefinite snackbar offers a link to this app's system settings page.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        Log.i(TAG, "onRequestPermissionResult");
        if (requestCode == MY_PERMISSIONS_REQUESTS) {
            if (grantResults.length <= 0) {
                // If user interaction was interrupted, the permission request is cancelled and you
                // receive empty arrays.
                Log.i(TAG, "User interaction was cancelled.");
            } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (isLocationDailogShow) {
                    settingRequest();
                }
                // Permission was granted.
            } else {

                // Permission denied.
                showSnackbar(R.string.permission_denied_explanation, R.string.settings, new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View view) {

                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", "com.pelderio.alsahabah", null);
                        intent.setData(uri);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);

                    }
                });
            }
        }
    }

    /**
     * Request code that ties onRequestPermissionsResult to the request made in
     * startLocationPermissionRequest.
     */
    protected static int MY_PERMISSIONS_REQUESTS = 993;


    /**
     * Both branches ask the system at most once per activity instance, through
     * isFirsTimePermission, so later resumes after a denial do not reopen the prompt. The card is
     * dimmed only when a rationale is due.
     */
    private void requestPermissions() {
        boolean shouldProvideRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION);
        if (shouldProvideRationale) {
            enableLocationLayout.setAlpha(0.3f);
            disableLocationLayout.setVisibility(android.view.View.VISIBLE);
            Log.i(TAG, "Displaying permission rationale to provide additional context.");
            if (!isFirsTimePermission) {
                startLocationPermissionRequest();
                isFirsTimePermission = true;
            }

        } else {
            Log.i(TAG, "Requesting permission");
            // Request permission. It's possible this can be auto answered if device policy
            // sets the permission in a given state or the user denied the permission
            // previously and checked "Never ask again".
            if (!isFirsTimePermission) {
                startLocationPermissionRequest();
                isFirsTimePermission = true;
            }


        }

    }

    private boolean isFirsTimePermission = false;

    /**
     * Indefinite snackbar on the content root with one action. It records snackBarIsShow so
     * onPause can dismiss it.
     */
    private void showSnackbar(final int mainTextStringId, final int actionStringId, android.view.View.OnClickListener listener) {
        snackBar =
                Snackbar.make(
                        findViewById(android.R.id.content),
                        getString(mainTextStringId),
                        Snackbar.LENGTH_INDEFINITE)
                        .setAction(getString(actionStringId), listener);

        snackBar.show();
        snackBarIsShow = true;
    }

    private void startLocationPermissionRequest() {
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, MY_PERMISSIONS_REQUESTS);
    }


    /**
     * Asks for a single high-accuracy fix and checks the device location settings against it. On
     * success the card is enabled, the cached last location is read and the single update starts,
     * and its callback then requests the distance. On a resolvable failure the system dialog is
     * shown and its answer arrives in onActivityResult. Other failures are only logged.
     */
    public void settingRequest() {
        mLocationRequest = LocationRequest.create();
        mLocationRequest.setInterval(10000L);
        mLocationRequest.setFastestInterval(5000L);
        mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        mLocationRequest.setNumUpdates(1);

        LocationSettingsRequest.Builder builder = new
                LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);

        SettingsClient client = LocationServices.getSettingsClient(this);
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());
        task.addOnSuccessListener(this, new OnSuccessListener<LocationSettingsResponse>() {

            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse) {
                enableLocationLayout.setAlpha(1.0f);
                disableLocationLayout.setVisibility(android.view.View.GONE);
                getLastLocation();
                startLocationUpdates();
                Log.d(TAG, "onSuccess: ");
            }
        });

        task.addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                if (e instanceof ResolvableApiException) {
                    try {
                        ResolvableApiException apiException = (ResolvableApiException) e;
                        apiException.startResolutionForResult(HomeActivity.this, 1000);
                    } catch (IntentSender.SendIntentException ee) {

                    }
                }
                Log.d(TAG, "onFailure: ");
            }
        });

    }

    /**
     * Any OK result turns the settings check back on, and any cancel turns it off, which also
     * stops the location face from opening the map. The request code is not checked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            String result = data.getStringExtra("result");
            isLocationDailogShow = true;

        }
        if (resultCode == Activity.RESULT_CANCELED) {
            isLocationDailogShow = false;
        }
    }

    /**
     * A null looper makes the callback run on the calling thread's looper, which here is the main
     * thread, so the callback can touch views and the presenter.
     */
    @SuppressLint("MissingPermission")
    private void startLocationUpdates() {
        mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, null);
    }

    /**
     * Called on every pause, including pauses where no updates were started.
     */
    private void stopLocationUpdates() {
        mFusedLocationClient.removeLocationUpdates(mLocationCallback);
    }

    @Override
    public <T> void changeActivityFromHomeActivity(Class<T> classes) {
        changeActivity(classes, false);
    }

    /**
     * Same as changeActivityFromHomeActivity, but tells the target screen whether monthly prayer
     * data was reported through dataStatusMonthly.
     */
    @Override
    public <T> void changeActivityFromHomeActivityWithBundle(Class<T> classes) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_bundle_prayer", isPrayerTimings);
        changeActivity(classes, bundle, false);
    }

    @Override
    public void closeDrawer() {
        homeScreenDrawer.closeDrawer(Gravity.START);
    }

    private String encodedPolylinePoints;
    private String strPrayerTint;
    /**
     * True until the user cancels the location settings dialog. It gates settingRequest on resume
     * and after a permission grant, and the map opening from the location face. The
     * location-enable icon and onDestroy set it back to true.
     */
    private boolean isLocationDailogShow = true;

    /*******************************************
     * for Wear Datalayer update methods
     ********************************************/
    private ScheduledFuture<?> mDataItemGeneratorFuture;
    /**
     * Single background thread for the wear task. mDataItemGeneratorFuture is the handle that
     * onPause cancels.
     */
    private ScheduledExecutorService mGeneratorExecutor;
    // DataItem generation

    private class DataItemGenerator implements Runnable {

        /**
         * Runs on the executor thread while the screen is resumed: first one second after resume,
         * then five seconds after each run ends. It writes the token, route polyline, masjid and
         * user coordinates, masjid name and notification topic into the "/count" data item. A
         * missing coordinate or name is sent as "0".
         */
        @Override
        public void run() {

            PutDataMapRequest putDataMapRequest = PutDataMapRequest.create("/count");

            Log.d(TAG, "DataItemGenerator");
            putDataMapRequest.getDataMap().putString("key_wear_token", homePresenter.getToken());
            putDataMapRequest.getDataMap().putString("key_wear_polygon", preferences.getPolygonPoint());
            putDataMapRequest.getDataMap().putString("key_wear_masjid_lat", distanceGoogleWrapper.getMasjidLat() == null ? "0" : distanceGoogleWrapper.getMasjidLat());
            putDataMapRequest.getDataMap().putString("key_wear_masjid_lng", distanceGoogleWrapper.getMasjidLng() == null ? "0" : distanceGoogleWrapper.getMasjidLng());
            putDataMapRequest.getDataMap().putString("key_wear_user_lat", distanceGoogleWrapper.getUserLat() == null ? "0" : distanceGoogleWrapper.getUserLat());
            putDataMapRequest.getDataMap().putString("key_wear_user_lng", distanceGoogleWrapper.getUserLng() == null ? "0" : distanceGoogleWrapper.getUserLng());
            putDataMapRequest.getDataMap().putString("key_wear_masjid_name", distanceGoogleWrapper.getMasjidName() == null ? "0" : distanceGoogleWrapper.getMasjidName());
            putDataMapRequest.getDataMap().putString("key_notification_topic", preferences.getNotificationTopic());

            PutDataRequest request = putDataMapRequest.asPutDataRequest();
            // Urgent requests are synced to the paired device right away rather than being batched
            // by the data layer.
            request.setUrgent();
            Task<DataItem> dataItemTask = Wearable.getDataClient(getApplicationContext()).putDataItem(request);
            try {
                // Block on a task and get the result synchronously (because this is on a background
                // thread).
                DataItem dataItem = Tasks.await(dataItemTask);
            } catch (ExecutionException exception) {
                Log.e(TAG, "Task failed: " + exception);
            } catch (InterruptedException exception) {
                Log.e(TAG, "Interrupt occurred: " + exception);
            }
        }
    }

    /**
     * Only switches the bell to the active icon. The bell tap in onClick resets it to the plain
     * icon and clears the preference.
     */
    @Override
    public void setNotificationStatus() {
        if (preferences.getNotificationStatus()) {
            bellImageView.setImageResource(R.drawable.active_notification);
        }
    }

    /*******************************************
     * Khutba Designing
     ********************************************/

    @Override
    public void setKhutbaOne(FridayPrayerTimingsSuccess success) {
        // A single khutba is shown in the middle row views under the khutba-one title. The first
        // and third rows keep whatever visibility they had.
        khutbaTwoLinearLayout.setVisibility(android.view.View.VISIBLE);
        khutbaTwoTitleTextView.setText(R.string.khutba_one);
        khutbaTwoDescTextView.setText(DateUtil.getFormattedDate(success.getAdhanTime1(), "HH:mm:ss", "hh:mm aa"));
    }


    /**
     * Two khutbas fill rows one and two, with the divider after row one shown. The third row is
     * left as it was.
     */
    @Override
    public void setKhutbaTwo(FridayPrayerTimingsSuccess success) {
        khutbaOneLinearLayout.setVisibility(android.view.View.VISIBLE);
        khutbaOneTitleTextView.setText(R.string.khutba_one);
        khutbaOneDescTextView.setText(DateUtil.getFormattedDate(success.getAdhanTime1(), "HH:mm:ss", "hh:mm aa"));
        khutbaOneView.setVisibility(android.view.View.VISIBLE);

        khutbaTwoLinearLayout.setVisibility(android.view.View.VISIBLE);
        khutbaTwoTitleTextView.setText(R.string.khutba_two);
        khutbaTwoDescTextView.setText(DateUtil.getFormattedDate(success.getAdhanTime2(), "HH:mm:ss", "hh:mm aa"));
    }

    /**
     * Three khutbas fill all three rows with both dividers shown. Each time goes from "HH:mm:ss"
     * to "hh:mm aa".
     */
    @Override
    public void setKhutbaThree(FridayPrayerTimingsSuccess success) {
        khutbaOneLinearLayout.setVisibility(android.view.View.VISIBLE);
        khutbaOneTitleTextView.setText(R.string.khutba_one);
        khutbaOneDescTextView.setText(DateUtil.getFormattedDate(success.getAdhanTime1(), "HH:mm:ss", "hh:mm aa"));
        khutbaOneView.setVisibility(android.view.View.VISIBLE);

        khutbaTwoLinearLayout.setVisibility(android.view.View.VISIBLE);
        khutbaTwoTitleTextView.setText(R.string.khutba_two);
        khutbaTwoDescTextView.setText(DateUtil.getFormattedDate(success.getAdhanTime2(), "HH:mm:ss", "hh:mm aa"));
        khutbaTwoView.setVisibility(android.view.View.VISIBLE);

        khutbaThreeLinearLayout.setVisibility(android.view.View.VISIBLE);
        khutbaThreeTitleTextView.setText(R.string.khutba_three);
        khutbaThreeDescTextView.setText(DateUtil.getFormattedDate(success.getAdhanTime3(), "HH:mm:ss", "hh:mm aa"));
    }


    /**
     * i and j are view ids found at call time, and the casts require both to be TextViews. Every
     * khutba row is reset to white, and the countdown is reset to its placeholder, before the two
     * views turn yellow.
     */
    @Override
    public void setTintOnKhutba(int i, int j) {
        clearAllPreviousKhutbatTint();
        ((TextView) findViewById(i)).setTextColor(getResources().getColor(R.color.colorYellow));
        ((TextView) findViewById(j)).setTextColor(getResources().getColor(R.color.colorYellow));
    }


    /**
     * refKey fills the placeholder in the khutba_time_remaining string. A zero hour or minute part
     * is left out, and seconds are shown in every branch. With units "h", "m" and "s": 1h 0m 30s
     * gives "1 h" then "30 s", 0h 0m 30s gives "30 s", and 0h 12m 5s gives "12 m" then "5 s".
     */
    @Override
    public void setRemainingKhutbaTimingsView(int refKey, long mHoursLeft, long mMinutesLeft, long mSecondsLeft, String hour, String minute, String seconds) {
        khutbaCurrentTimeRemainingTextView.setText(getString(R.string.khutba_time_remaining, refKey));
        if (mHoursLeft > 0L && mMinutesLeft > 0L) {
            khutbaRemainingTimeTextView.setText(mHoursLeft + " " + hour + "\n" + mMinutesLeft + " " + minute + " " + mSecondsLeft + " " + seconds);
        } else if (mHoursLeft > 0L && mMinutesLeft == 0L) {
            khutbaRemainingTimeTextView.setText(mHoursLeft + " " + hour + "\n" + mSecondsLeft + " " + seconds);
        } else if (mHoursLeft == 0L && mMinutesLeft == 0L) {
            khutbaRemainingTimeTextView.setText(mSecondsLeft + " " + seconds);
        } else {
            khutbaRemainingTimeTextView.setText(mMinutesLeft + " " + minute + "\n" + mSecondsLeft + " " + seconds);
        }

    }

    /**
     * Same zero-dropping branches for the countdown shown on the other card faces, reusing the
     * iqamah header and texts. The one-line form starts with the khutba_time_remaining_other
     * string formatted with refKey.
     */
    @Override
    public void setRemainingKhutbaTimingsViewOnOtherCards(int refKey, long mHoursLeft, long mMinutesLeft, long mSecondsLeft, String hour, String minute, String seconds) {
        iqamahTimeHeaderTextView.setText(getString(R.string.khutba_time_remaining, refKey));
        if (mHoursLeft > 0L && mMinutesLeft > 0L) {
            remainingTimeTextVIew.setText(getString(R.string.khutba_time_remaining_other, refKey) + mHoursLeft + " " + hour + " " + mMinutesLeft + " " + minute + " " + mSecondsLeft + " " + seconds);
            iqamahTimeTextView.setText(mHoursLeft + " " + hour + mMinutesLeft + " " + minute + "\n" + mSecondsLeft + " " + seconds);
        } else if (mHoursLeft > 0L && mMinutesLeft == 0L) {
            remainingTimeTextVIew.setText(getString(R.string.khutba_time_remaining_other, refKey) + mHoursLeft + " " + hour + mSecondsLeft + " " + seconds);
            iqamahTimeTextView.setText(mHoursLeft + " " + hour + "\n" + mSecondsLeft + " " + seconds);
        } else if (mHoursLeft == 0L && mMinutesLeft == 0L) {
            remainingTimeTextVIew.setText(getString(R.string.khutba_time_remaining_other, refKey) + "\n" + mSecondsLeft + " " + seconds);
            iqamahTimeTextView.setText(mSecondsLeft + " " + seconds);
        } else {
            remainingTimeTextVIew.setText(getString(R.string.khutba_time_remaining_other, refKey) + "\n" + mMinutesLeft + " " + minute + " " + mSecondsLeft + " " + seconds);
            iqamahTimeTextView.setText(mMinutesLeft + " " + minute + "\n" + mSecondsLeft + " " + seconds);
        }

    }

    /**
     * Puts the three khutba rows back to white and restores the dotted placeholder in the
     * countdown, so a highlight or time from an earlier call does not linger.
     */
    @Override
    public void clearAllPreviousKhutbatTint() {
        khutbaOneTitleTextView.setTextColor(getResources().getColor(R.color.colorWhite));
        khutbaOneDescTextView.setTextColor(getResources().getColor(R.color.colorWhite));
        khutbaTwoTitleTextView.setTextColor(getResources().getColor(R.color.colorWhite));
        khutbaTwoDescTextView.setTextColor(getResources().getColor(R.color.colorWhite));
        khutbaThreeTitleTextView.setTextColor(getResources().getColor(R.color.colorWhite));
        khutbaThreeDescTextView.setTextColor(getResources().getColor(R.color.colorWhite));
        khutbaRemainingTimeTextView.setText(R.string.dotted_timings);
    }

}
