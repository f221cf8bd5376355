/*
 * Drives the home screen: each section first shows what the local database holds, then, when the
 * network is up, asks the server through HomeApi. The callbacks return into the matching
 * on...Success or onHomeApiFailure method, which stores the answer and refreshes the View.
 * Notifications build up page by page in notifications, and notificationsPage lets late answers
 * for other pages be dropped. getDistanceThroughApi must run before onDistanceSuccess, which
 * splits the origin and destination it saved. extractFridayKhutbaTimings must set friday before
 * setTintOnPrayerTiming can count down to a khutba, and nextKhutba writes nextKhutbaNumber for
 * both.
 */
package com.pelderio.alsahabah.home.presenter;

import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.auth.http.model.daos.UserDao;
import com.pelderio.alsahabah.auth.http.model.repos.login.LoginModelImpl;
import com.pelderio.alsahabah.changeislamiccenter.http.models.repos.MasjidModelImpl;
import com.pelderio.alsahabah.changeislamiccenter.http.models.wrappers.masjiddetail.MasjidDto;
import com.pelderio.alsahabah.changeislamiccenter.http.models.wrappers.masjiddetail.Meta;
import com.pelderio.alsahabah.commons.http.ICAClient;
import com.pelderio.alsahabah.drawer.utilities.view.UtilitiesActivity;
import com.pelderio.alsahabah.events.view.EventsActivity;
import com.pelderio.alsahabah.home.adapters.HomeOptionsPagerAdapter;
import com.pelderio.alsahabah.home.adapters.NotificationsAdapter;
import com.pelderio.alsahabah.home.contracts.Model;
import com.pelderio.alsahabah.home.contracts.Presenter;
import com.pelderio.alsahabah.home.contracts.View;
import com.pelderio.alsahabah.home.contracts.notifications.ModelNotifications;
import com.pelderio.alsahabah.home.http.api.HomeApi;
import com.pelderio.alsahabah.home.http.callbacks.HomeCallback;
import com.pelderio.alsahabah.home.http.callbacks.HomeDistanceCallback;
import com.pelderio.alsahabah.home.http.callbacks.LogoutCallback;
import com.pelderio.alsahabah.home.http.callbacks.MasjidDetailCallback;
import com.pelderio.alsahabah.home.http.callbacks.NotificationsCallback;
import com.pelderio.alsahabah.home.http.callbacks.SliderImagesCallback;
import com.pelderio.alsahabah.home.http.model.daos.NotificationsDao;
import com.pelderio.alsahabah.home.http.model.daos.SliderImagesDao;
import com.pelderio.alsahabah.home.http.model.repos.notifications.NotificationsModelImpl;
import com.pelderio.alsahabah.home.http.model.repos.sliderimages.SliderImagesModelImpl;
import com.pelderio.alsahabah.home.http.model.wrappers.Distance.DistanceGoogleWrapper;
import com.pelderio.alsahabah.home.http.model.wrappers.Distance.Leg;
import com.pelderio.alsahabah.home.http.model.wrappers.Success;
import com.pelderio.alsahabah.home.http.model.wrappers.notifcations.Datum;
import com.pelderio.alsahabah.home.http.model.wrappers.notifcations.NotificationsSuccess;
import com.pelderio.alsahabah.livestreaming.view.LiveStreamingActivity;
import com.pelderio.alsahabah.persistent.db.DBHelper;
import com.pelderio.alsahabah.persistent.db.token.TokenModelImpl;
import com.pelderio.alsahabah.persistent.prefs.IcaPreferences;
import com.pelderio.alsahabah.prayertimings.view.PrayerTimingsActivity;
import com.pelderio.alsahabah.promotions.view.PromotionsActivity;
import com.pelderio.alsahabah.quotes.view.QuotesActivity;
import com.pelderio.alsahabah.ramadan.qayamullail.view.QayamUlLailActivity;
import com.pelderio.alsahabah.services.context.ContextService;
import com.pelderio.alsahabah.services.prayertimings.http.model.wrappers.friday.FridayPrayerTimingsSuccess;
import com.pelderio.alsahabah.services.prayertimings.http.model.wrappers.month.PrayerTimingsSuccess;
import com.pelderio.alsahabah.utilities.DateUtil;
import com.pelderio.alsahabah.utilities.UIUtility;
import com.pelderio.alsahabah.utilities.UnitLocale;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The home screen's logic: cached data first, then the server; the notifications' pages; the
 * current prayer and khutba with their countdowns; the distance card; logout and the expiry check.
 */
public class HomePresenter implements Presenter {

    /**
     * Milliseconds in a minute; dividing a millisecond gap by it truncates to whole minutes for
     * the iqamah countdown.
     */
    private static final long MINUTE = 60 * 1000L;
    /**
     * The screens of the options pager, page after page.
     */
    private static final Class<?>[] OPTION_SCREENS = {PrayerTimingsActivity.class, null, EventsActivity.class, PromotionsActivity.class,
            LiveStreamingActivity.class, QuotesActivity.class, QayamUlLailActivity.class, UtilitiesActivity.class};

    private View homeView;
    private HomeApi homeApi;
    private Model sliderModel;
    private ModelNotifications notificationsModel;
    private IcaPreferences preferences;
    /**
     * Read once in the constructor; it is handed to ICAClient to build homeApi and returned as-is
     * by getToken.
     */
    private String authToken;

    /**
     * The notifications page last asked for, and every notification loaded from page 1 on.
     */
    private int notificationsPage = 1;
    private List<Datum> notifications = new ArrayList<>();
    /**
     * Remembered from the last pagination request so that a failed page can hide it again in
     * onHomeApiFailure.
     */
    private ProgressBar paginationProgressBar;
    /**
     * Null until extractFridayKhutbaTimings runs; while it is null, getKhutbaTimes is empty and
     * nextKhutba returns null, so no khutba countdown is shown.
     */
    private FridayPrayerTimingsSuccess friday;
    /**
     * One-based number of the khutba that nextKhutba last returned, written as its side effect; it
     * is read only right after a non-null result.
     */
    private int nextKhutbaNumber;
    /**
     * Both are "lat,lng" strings kept by getDistanceThroughApi for onDistanceSuccess to split; a
     * newer request overwrites them, so any answer is paired with the latest pair.
     */
    private String origin;
    private String destination;

    public HomePresenter(View homeView) {
        this.homeView = homeView;
        sliderModel = new SliderImagesModelImpl();
        notificationsModel = new NotificationsModelImpl();
        preferences = new IcaPreferences();
        authToken = new TokenModelImpl().getAuthenticationToken();
        homeApi = ICAClient.getInstance(authToken).getRetrofit().create(HomeApi.class);
    }

    private Context getContext() {
        return ContextService.getInstance().getContext();
    }

    /**
     * Reads the masjid that onMasjidDetailSuccess saved; callers treat a null result as no masjid
     * stored yet.
     */
    private MasjidDto getStoredMasjid() {
        return new MasjidModelImpl().getMasjidInfo().getSuccess();
    }

    /*******************************************
     * Slider
     ********************************************/

    @Override
    public void checkSliderDB() {
        // Cached slides reach the view before any request, so the slider isn't blank while
        // loading; an empty cache leaves the view as it is.
        List<Success> cached = sliderModel.getSliderInfoFromDB().get(0).getSuccess();
        if (!cached.isEmpty()) {
            homeView.setImagesAdapter(cached);
        }
        // When offline, the cached slides simply stay and no error is shown.
        if (UIUtility.isNetworkAvailable()) {
            homeApi.getSliderImages().enqueue(new SliderImagesCallback(this));
        }
    }

    @Override
    public void onSliderImagesSuccess(List<Success> successList) {
        SliderImagesDao sliderImagesDao = new SliderImagesDao();
        // A null answer is stored as an empty list, so the row read back two lines later still
        // holds a list.
        sliderImagesDao.setSuccess(successList == null ? new ArrayList<Success>() : successList);
        // Deleting first leaves a single stored row, which is the one get(0) reads here and in
        // checkSliderDB.
        sliderModel.deleteSliderInfoFromDB();
        sliderModel.insertSliderInfoInDB(sliderImagesDao);
        // The stored rows keep the one picture of each slide that suits the device
        homeView.setImagesAdapter(sliderModel.getSliderInfoFromDB().get(0).getSuccess());
    }

    /*******************************************
     * Masjid detail, app update and expiry
     ********************************************/

    @Override
    public void getMasjidDetailById() {
        // The stored masjid is shown at once, and the server's answer replaces it in
        // onMasjidDetailSuccess.
        MasjidDto stored = getStoredMasjid();
        if (stored != null) {
            showMasjid(stored);
        }
        // The user's choice decides; the stored masjid stands in when the user has none yet
        UserDao user = new LoginModelImpl().getUserInfo();
        // With no stored user, or a user whose masjid id is null, the id starts at 0.
        int masjidId = user != null && user.getSuccess().getData().getMasjidId() != null ? user.getSuccess().getData().getMasjidId() : 0;
        // For example, a user id of null with a stored masjid 12 requests 12; with neither, the
        // request asks for id 0.
        if (masjidId == 0 && stored != null) {
            masjidId = stored.getId();
        }
        // When offline, only the stored masjid is on screen.
        if (UIUtility.isNetworkAvailable()) {
            homeApi.getMasjidDetailById(masjidId).enqueue(new MasjidDetailCallback(this));
        }
    }

    @Override
    public void onMasjidDetailSuccess(MasjidDto masjid) {
        // An expired subscription keeps nothing and lets the user only log out
        if (masjid.getIsExpired() != null && masjid.getIsExpired() == 1) {
            homeView.showExpiredUserDialog(getContext().getString(R.string.expired_user_message));
            return;
        }
        // Saved first, because getStoredMasjid reads this copy for sharing, for the distance card
        // and on the next launch.
        new MasjidModelImpl().saveMasjidInfo(masjid);
        // Old imams are deleted even when the new list is null, so the imams of a previous masjid
        // never linger.
        DBHelper.getInstance().deleteMasjidImams();
        if (masjid.getImams() != null) {
            DBHelper.getInstance().insertMasjidImams(masjid.getImams());
        }
        // insertMasjid has taken the spaces out of the topic, as the topic subscription needs
        preferences.setNotificationTopic(masjid.getNotificationTopic());
        // the live streaming player's key comes with the masjid's settings
        preferences.setApiKey(masjid.getApiKey());
        showMasjid(masjid);
        // The update check comes last, after the masjid is saved and shown; an expired user never
        // reaches it because of the early return.
        checkUpdate(masjid.getMeta());
    }

    private void showMasjid(MasjidDto masjid) {
        homeView.setMasjidName(masjid.getName());
        // Spaces are removed before splitting, so "24.7, 46.6" gives ["24.7","46.6"]; null, empty
        // or three-part values give another length and hide the location card.
        String[] latLng = masjid.getCoordinates() == null ? new String[0] : masjid.getCoordinates().replace(" ", "").split(",");
        if (latLng.length == 2) {
            homeView.setMasjidDetails(latLng[0], latLng[1], masjid.getName());
        }
        homeView.locationCardStatus(latLng.length == 2);
    }

    private int getAppBuildNumber() {
        try {
            // versionCode of the installed app, compared with the server's build number.
            return getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // With 0, any positive server build counts as newer.
            return 0;
        }
    }

    /**
     * A newer build is offered unless the user chose "later" for this very build; a forced update
     * is always shown.
     */
    private void checkUpdate(Meta meta) {
        // For example, installed 40 and server 40 means nothing is offered.
        if (meta == null || meta.getBuildNumber() == null || meta.getBuildNumber() <= getAppBuildNumber()) {
            return;
        }
        boolean isForceUpdate = meta.getForceUpdate() != null && meta.getForceUpdate() == 1;
        // For example, stored 41, server 41, flag false and not forced gives no dialog; server 42
        // gives a dialog, and 42 is stored on the next line.
        if (isForceUpdate || preferences.getBuildNumberLater() || meta.getBuildNumber() != preferences.getUpdateBuildNumber()) {
            // Stored before the dialog, so the next check can tell whether this build was already
            // offered.
            preferences.setUpdateBuildNumber(meta.getBuildNumber());
            homeView.showUpdateDialog(isForceUpdate, meta.getMessage(), meta);
        }
    }

    @Override
    public void checkBuildNumberFromPreference() {
        // Once the installed build has caught up with the offered one (installed 42, stored 42),
        // the flag set here makes checkUpdate show its dialog for the next newer build whatever
        // number is stored.
        if (getAppBuildNumber() >= preferences.getUpdateBuildNumber()) {
            preferences.setBuildNumberLater(true);
        }
    }

    /*******************************************
     * Notifications
     ********************************************/

    @Override
    public void checkNotificationsDB(int page) {
        // Recorded before the request, so onNotificationsSuccess can drop answers for any other
        // page.
        notificationsPage = page;
        if (page == 1) {
            // A copy, so the later addAll never changes the list the model returned; page 1 always
            // restarts from the cache.
            notifications = new ArrayList<>(notificationsModel.getNotificationsFromDB().getSuccess().getData());
            if (!notifications.isEmpty()) {
                showNotifications(notifications.size());
            }
        }
        if (UIUtility.isNetworkAvailable()) {
            // The page travels with the callback so the answer can be matched to its request.
            homeApi.getNotifications(page).enqueue(new NotificationsCallback(this, page));
        } else {
            // Being offline is handled as a failed call, which stops the refresh spinner and, for
            // a later page, steps notificationsPage back.
            onHomeApiFailure(HomeCallback.CALL_NOTIFICATIONS, getContext().getString(R.string.err_internet_not_found));
        }
    }

    @Override
    public void onNotificationsSuccess(NotificationsSuccess success, int page) {
        // For example, page 2 is asked for and then a pull-to-refresh asks for page 1; the late
        // page-2 answer is ignored.
        if (page != notificationsPage) {
            return;
        }
        // Page 1 replaces everything loaded so far and becomes the only page cached for the next
        // launch.
        if (page == 1) {
            notifications = new ArrayList<>();
            NotificationsDao notificationsDao = new NotificationsDao();
            notificationsDao.setSuccess(success);
            notificationsModel.deleteNotificationsFromDB();
            notificationsModel.insertNotificationsInfoInDB(notificationsDao);
        }
        notifications.addAll(success.getData());
        // The server's total is passed on when present; otherwise the count of loaded items stands
        // in for it.
        showNotifications(success.getTotal() == null ? notifications.size() : success.getTotal());
    }

    private void showNotifications(int total) {
        // The first visibility is for the list and the second for the empty-state view, so exactly
        // one of them shows.
        boolean isEmpty = notifications.isEmpty();
        homeView.setTotalRecordsValue(total);
        homeView.setVisibilityOfNotificationsRecyclerView(isEmpty ? android.view.View.GONE : android.view.View.VISIBLE, isEmpty ? android.view.View.VISIBLE : android.view.View.GONE);
        NotificationsSuccess all = new NotificationsSuccess();
        // The adapter gets a fresh wrapper holding a copy, so pages appended here later don't
        // change its list until the next call.
        all.setData(new ArrayList<>(notifications));
        all.setTotal(total);
        NotificationsDao notificationsDao = new NotificationsDao();
        notificationsDao.setSuccess(all);
        homeView.setNotificationsAdapter(notificationsDao);
    }

    @Override
    public void setPaginationOfNotificationRecyclerView(LinearLayoutManager linearLayoutManager, NotificationsAdapter adapter, int totalRecords, boolean isPaginationCall, int pageCount, ProgressBar progressBar) {
        // The view always holds page 1 in pageCount, so the page is counted here
        int count = adapter.getItemCount();
        // Loads only when no page is in flight, something is loaded, fewer than the total are
        // loaded, the last item is visible and the network is up; for example, 20 of 45 loaded
        // with last visible position 19 asks for the next page.
        if (!isPaginationCall && count > 0 && count < totalRecords && linearLayoutManager.findLastVisibleItemPosition() >= count - 1
                && UIUtility.isNetworkAvailable()) {
            // Set before the request, so further scroll events don't ask for the same page again.
            homeView.setPaginationCall(true);
            paginationProgressBar = progressBar;
            progressBar.setVisibility(android.view.View.VISIBLE);
            checkNotificationsDB(notificationsPage + 1);
        }
    }

    @Override
    public void setRecyclerViewPosition(boolean isPaginationCall, int currentCount, RecyclerView recyclerView) {
        // After a next page the first new notification is scrolled into view
        if (isPaginationCall && recyclerView.getAdapter() != null && currentCount < recyclerView.getAdapter().getItemCount()) {
            // For example, 20 shown before and 40 now scrolls to position 20, the first new item.
            recyclerView.scrollToPosition(currentCount);
        }
    }

    @Override
    public void moveFromNotificationToActivity(Integer type) {
        // Types 0, 1, 2 and 4 open prayer timings, promotions, quotes and events; null or any
        // other code stays on home.
        if (type == null) {
            return;
        }
        switch (type) {
            case 0:
                homeView.changeActivityFromHomeActivity(PrayerTimingsActivity.class);
                break;
            case 1:
                homeView.changeActivityFromHomeActivity(PromotionsActivity.class);
                break;
            case 2:
                homeView.changeActivityFromHomeActivity(QuotesActivity.class);
                break;
            case 4:
                homeView.changeActivityFromHomeActivity(EventsActivity.class);
                break;
        }
    }

    /*******************************************
     * Drawer, options, sharing, logout
     ********************************************/

    @Override
    public void setDrawerUserData() {
        UserDao user = new LoginModelImpl().getUserInfo();
        // Without a stored user, the drawer is left as it is.
        if (user != null) {
            homeView.setDrawerData(user.getSuccess().getData());
        }
    }

    @Override
    public void onTapOptions(int page, int position) {
        // Flattens the pager's page and position into one index across all pages, which is also
        // the index into OPTION_SCREENS.
        int option = page * HomeOptionsPagerAdapter.OPTIONS_PER_PAGE + position;
        // Index 0 opens prayer timings with a bundle and index 1 the location screen, so the null
        // slot at 1 is never launched; an index past the array does nothing.
        if (option == 0) {
            homeView.changeActivityFromHomeActivityWithBundle(PrayerTimingsActivity.class);
        } else if (option == 1) {
            homeView.showLocationActivity();
        } else if (option < OPTION_SCREENS.length) {
            homeView.changeActivityFromHomeActivity(OPTION_SCREENS[option]);
        }
    }

    @Override
    public String getSharingText() {
        MasjidDto masjid = getStoredMasjid();
        // The stored masjid's name goes into the text, or the app name when none is stored; the
        // store link is built from this app's package name.
        return getContext().getString(R.string.share_app_text, masjid == null ? getContext().getString(R.string.app_name) : masjid.getName(),
                "https://play.google.com/store/apps/details?id=" + getContext().getPackageName());
    }

    @Override
    public String getToken() {
        return authToken;
    }

    @Override
    public void logoutUser() {
        // When offline, the server is not asked and only an error is shown.
        if (UIUtility.isNetworkAvailable()) {
            homeView.showProgressBar();
            homeApi.logout().enqueue(new LogoutCallback(this));
        } else {
            homeView.showError(getContext().getString(R.string.err_internet_not_found));
        }
    }

    @Override
    public void onLogOutSuccess(String message) {
        homeView.hideProgressBar();
        // Local data is wiped only after the server answered the logout; a failed call keeps
        // everything and goes through onHomeApiFailure.
        DBHelper db = DBHelper.getInstance();
        db.deleteUser();
        db.deleteMasjid();
        db.deleteMasjidImams();
        db.deleteNotificationsData();
        db.deleteSliderImagesData();
        db.deletePrayerTimingsData();
        db.deleteFridayPrayerTimingsData();
        // The notification status is switched off along with the data before the sign-in screen
        // opens.
        preferences.setNotificationStatus(false);
        homeView.navigateToSignIn();
    }

    /*******************************************
     * Distance card
     ********************************************/

    @Override
    public void getDistanceThroughApi(String origin, String destination) {
        // Before the masjid detail reaches the view its coordinates are "null,null": the stored ones are used
        if (destination == null || destination.contains("null")) {
            MasjidDto masjid = getStoredMasjid();
            // Stored coordinates lose their spaces to match the "lat,lng" form that
            // onDistanceSuccess splits.
            destination = masjid == null || UIUtility.isEmptyOrNull(masjid.getCoordinates()) ? null : masjid.getCoordinates().replace(" ", "");
        }
        // Without a destination or a network, the card is cleared rather than left showing an old
        // distance.
        if (destination == null || !UIUtility.isNetworkAvailable()) {
            homeView.setDistancePropertiesInCard(null, null);
            return;
        }
        this.origin = origin;
        this.destination = destination;
        // A stored unit choice wins; when none is stored, the device locale picks metric or
        // imperial.
        String units = preferences.isKilometer();
        if (units == null) {
            units = UnitLocale.getDefault() == UnitLocale.Metric ? UnitLocale.Metric.getMetric() : UnitLocale.Imperial.getImperial();
        }
        homeApi.getDirectionalRoute(units, origin, destination).enqueue(new HomeDistanceCallback(this));
    }

    @Override
    public void onDistanceSuccess(DistanceGoogleWrapper distanceGoogleWrapper) {
        // No route means no distance to show, so the card is cleared.
        if (distanceGoogleWrapper.getRoutes() == null || distanceGoogleWrapper.getRoutes().isEmpty()) {
            homeView.setDistancePropertiesInCard(null, null);
            return;
        }
        // The maps screen needs both ends of the route and the masjid's name with it
        String[] user = origin.split(",");
        String[] masjid = destination.split(",");
        distanceGoogleWrapper.setUserLat(user[0]);
        distanceGoogleWrapper.setUserLng(user[1]);
        distanceGoogleWrapper.setMasjidLat(masjid[0]);
        distanceGoogleWrapper.setMasjidLng(masjid[1]);
        MasjidDto stored = getStoredMasjid();
        distanceGoogleWrapper.setMasjidName(stored == null ? "" : stored.getName());
        // Only the first leg of the first route is shown.
        Leg leg = distanceGoogleWrapper.getRoutes().get(0).getLegs().get(0);
        // The duration text is split into words: "12 mins" gives ["12","mins"], and "1 hour 5
        // mins" gives four words.
        homeView.setDistancePropertiesInCard(distanceGoogleWrapper, leg.getDuration().getText().split(" "));
    }

    @Override
    public void onHomeApiFailure(int call, String message) {
        switch (call) {
            // The refresh spinner stops, the in-flight flag is cleared and the footer bar is
            // hidden, so that scrolling can ask again.
            case HomeCallback.CALL_NOTIFICATIONS:
                homeView.setSwipeRefreshLayout();
                homeView.setPaginationCall(false);
                if (paginationProgressBar != null) {
                    paginationProgressBar.setVisibility(android.view.View.INVISIBLE);
                }
                // Steps back so the next scroll retries the page that failed: if page 3 fails,
                // notificationsPage becomes 2 and the next scroll asks for page 3 again.
                if (notificationsPage > 1) {
                    notificationsPage--;
                } else if (notifications.isEmpty()) {
                    homeView.setVisibilityOfNotificationsRecyclerView(android.view.View.GONE, android.view.View.VISIBLE);
                }
                break;
            case HomeCallback.CALL_DISTANCE:
                // A failed directions call clears the card, just as an answer with no route does.
                homeView.setDistancePropertiesInCard(null, null);
                break;
            case HomeCallback.CALL_LOGOUT:
                // This pairs with the progress bar shown in logoutUser.
                homeView.hideProgressBar();
                homeView.showError(message);
                break;
            default:
                // The slides and the masjid keep showing what is stored
                break;
        }
    }

    /*******************************************
     * Prayer and khutba countdowns
     ********************************************/

    /**
     * The day of now (milliseconds) at the given "HH:mm:ss" time, or null when there is no time.
     */
    private static Calendar todayAt(long now, String time) {
        if (UIUtility.isEmptyOrNull(time)) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(now);
        // Hour and minute come from the server string and seconds are zeroed; the date stays
        // today's even when the time has already passed.
        calendar.set(Calendar.HOUR_OF_DAY, DateUtil.getHourFromServerTime(time));
        calendar.set(Calendar.MINUTE, DateUtil.getMinsFromServerTime(time));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    @Override
    public void setTintOnPrayerTiming(PrayerTimingsSuccess today, ImageView fajrImageView, ImageView duhrImageView, ImageView asrImageView, ImageView maghribImageView, ImageView ishaImageView,
                                      TextView fajrTitleTextView, TextView duhrTitleTextView, TextView fajrTextView, TextView duhrTextView, TextView asrTitleTextView, TextView asrTextView,
                                      TextView maghribTitleTextView, TextView maghribTextView, TextView ishaTitleTextView, TextView ishaTextView) {
        // One now is used for every comparison, so the chosen prayer and its countdown agree.
        long now = System.currentTimeMillis();
        // Without today's data or a Fajr time there is nothing to tint.
        if (today == null || todayAt(now, today.getFajrI()) == null) {
            homeView.clearAllTints();
            return;
        }
        String[] times = {today.getFajrI(), today.getDahurI(), today.getAsarI(), today.getMagribI(), today.getIshaI()};
        ImageView[] images = {fajrImageView, duhrImageView, asrImageView, maghribImageView, ishaImageView};
        TextView[] titles = {fajrTitleTextView, duhrTitleTextView, asrTitleTextView, maghribTitleTextView, ishaTitleTextView};
        TextView[] texts = {fajrTextView, duhrTextView, asrTextView, maghribTextView, ishaTextView};
        int[] names = {R.string.fajr, R.string.duhr, R.string.asr, R.string.maghrib, R.string.isha};
        int next = 0;
        Calendar nextTime = null;
        // Takes the first iqamah later than now, which relies on the times being in day order; for
        // example, at 14:00 with Duhr at 13:30 and Asr at 15:45, next is Asr (index 2).
        for (int i = 0; i < times.length && nextTime == null; i++) {
            Calendar at = todayAt(now, times[i]);
            if (at != null && at.getTimeInMillis() > now) {
                next = i;
                nextTime = at;
            }
        }
        if (nextTime == null) {
            // Every iqamah of today has passed: the next one is tomorrow's Fajr, at today's time
            nextTime = todayAt(now, times[0]);
            // For example, at 22:00 with Fajr at 05:00, the next time is tomorrow at 05:00.
            nextTime.add(Calendar.DAY_OF_MONTH, 1);
        }
        homeView.setYellowIshTint(images[next], titles[next], texts[next]);
        // Truncated to whole minutes: from 14:00 to Asr at 15:45 is 105 minutes, shown below as 1
        // h 45 m.
        long minutesLeft = (nextTime.getTimeInMillis() - now) / MINUTE;
        Calendar khutba = nextKhutba(now);
        // The day-of-year match holds only when today is Friday, because nextKhutba moves every
        // other day to the coming Friday.
        if (next == 1 && khutba != null && khutba.get(Calendar.DAY_OF_YEAR) == nextTime.get(Calendar.DAY_OF_YEAR)) {
            // On Friday the khutba takes the place of the Duhr iqamah
            long secondsLeft = (khutba.getTimeInMillis() - now) / 1000;
            homeView.setRemainingKhutbaTimingsViewOnOtherCards(nextKhutbaNumber, secondsLeft / 3600, secondsLeft / 60 % 60, secondsLeft % 60,
                    getContext().getString(R.string.hour_short), getContext().getString(R.string.minute_short), getContext().getString(R.string.second_short));
        } else {
            homeView.setIqamahTimingsView(names[next], minutesLeft / 60, minutesLeft % 60, getContext().getString(R.string.hour_short), getContext().getString(R.string.minute_short));
        }
    }

    private String[] getKhutbaTimes() {
        if (friday == null) {
            return new String[0];
        }
        String[] adhans = {friday.getAdhanTime1(), friday.getAdhanTime2(), friday.getAdhanTime3()};
        int count = 0;
        // Counts only the leading times and stops at the first empty one: times 1 and 3 set with 2
        // empty give just time 1.
        while (count < adhans.length && !UIUtility.isEmptyOrNull(adhans[count])) {
            count++;
        }
        String[] times = new String[count];
        System.arraycopy(adhans, 0, times, 0, count);
        return times;
    }

    /**
     * The next khutba of this Friday (today when it is Friday), numbered from 1 in
     * nextKhutbaNumber, or null when none is left.
     */
    private Calendar nextKhutba(long now) {
        String[] times = getKhutbaTimes();
        for (int i = 0; i < times.length; i++) {
            Calendar at = todayAt(now, times[i]);
            // Each time is moved ahead to Friday, for example from Wednesday by two days; on a
            // Friday it stays today.
            while (at.get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY) {
                at.add(Calendar.DAY_OF_MONTH, 1);
            }
            // Returns the first khutba after now; on a Friday after the last one every candidate
            // is past, so the result is null rather than next week's.
            if (at.getTimeInMillis() > now) {
                nextKhutbaNumber = i + 1;
                return at;
            }
        }
        return null;
    }

    @Override
    public void extractFridayKhutbaTimings(FridayPrayerTimingsSuccess fridayPrayerTimingsSuccess) {
        // Kept for setTintOnPrayerTiming, which reaches it through nextKhutba.
        this.friday = fridayPrayerTimingsSuccess;
        int count = getKhutbaTimes().length;
        if (count == 0) {
            return;
        }
        // The layout follows how many khutba times were found: one, two or three.
        if (count == 1) {
            homeView.setKhutbaOne(friday);
        } else if (count == 2) {
            homeView.setKhutbaTwo(friday);
        } else {
            homeView.setKhutbaThree(friday);
        }
        long now = System.currentTimeMillis();
        Calendar khutba = nextKhutba(now);
        if (khutba == null) {
            // With no khutba left this Friday, any earlier highlight is cleared.
            homeView.clearAllPreviousKhutbatTint();
            return;
        }
        // A single khutba is shown in the second row
        int[][] rows = count == 1 ? new int[][]{{R.id.khutba_two_title_TextView, R.id.khutba_two_desc_TextView}}
                : new int[][]{{R.id.khutba_one_title_TextView, R.id.khutba_one_desc_TextView}, {R.id.khutba_two_title_TextView, R.id.khutba_two_desc_TextView},
                {R.id.khutba_three_title_TextView, R.id.khutba_three_desc_TextView}};
        // nextKhutbaNumber is 1-based, so subtracting 1 picks the row; with a single khutba the
        // table has one row and index 0 is used.
        homeView.setTintOnKhutba(rows[nextKhutbaNumber - 1][0], rows[nextKhutbaNumber - 1][1]);
        // For example, 90 seconds left shows as 0 h, 1 m, 30 s.
        long secondsLeft = (khutba.getTimeInMillis() - now) / 1000;
        homeView.setRemainingKhutbaTimingsView(nextKhutbaNumber, secondsLeft / 3600, secondsLeft / 60 % 60, secondsLeft % 60,
                getContext().getString(R.string.hour_short), getContext().getString(R.string.minute_short), getContext().getString(R.string.second_short));
    }
}
