/*
 * Robolectric tests of HomeActivity after sign-in against the local server. signIn clears the
 * stored masjid, imams, notifications and slider data, then signs in a user of the given masjid id
 * through TestSupport; open also stores update-build preferences and runs the activity through
 * setup. The masjid id selects the server's data: 1 is used for the full screen, 2 yields no
 * notifications, and 4 gives an expired user. Checks on server data and timers poll with waitFor,
 * sometimes with longer limits, and nextActivity drains queued intents to the first explicit one.
 */
package com.pelderio.alsahabah.home;

import static com.pelderio.alsahabah.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.Wearable;
import com.google.firebase.messaging.RemoteMessage;
import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.TestSupport;
import com.pelderio.alsahabah.auth.http.model.daos.UserDao;
import com.pelderio.alsahabah.auth.http.model.repos.login.LoginModelImpl;
import com.pelderio.alsahabah.auth.view.LoginActivity;
import com.pelderio.alsahabah.changeislamiccenter.http.models.repos.MasjidModelImpl;
import com.pelderio.alsahabah.drawer.newsletter.view.NewsletterActivity;
import com.pelderio.alsahabah.drawer.utilities.view.UtilitiesActivity;
import com.pelderio.alsahabah.events.view.EventsActivity;
import com.pelderio.alsahabah.firebase.MyFirebaseMessagingService;
import com.pelderio.alsahabah.home.http.model.repos.sliderimages.SliderImagesModelImpl;
import com.pelderio.alsahabah.home.view.HomeActivity;
import com.pelderio.alsahabah.persistent.db.DBHelper;
import com.pelderio.alsahabah.persistent.prefs.IcaPreferences;
import com.pelderio.alsahabah.prayertimings.view.PrayerTimingsActivity;
import com.pelderio.alsahabah.utilities.dialog.AppUpdateDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The home screen after sign-in, against the local server: slider, masjid detail, update and expiry
 * dialogs, notifications, drawer, options, logout, push routing, wear sync and the distance card.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Set by signIn; the wear test compares its token with the one sent to the watch.
     */
    private UserDao user;

    /** The database outlives a test: each starts from a user of the masjid (by id) and nothing stored. */
    private void signIn(int masjidId) throws Exception {
        DBHelper db = DBHelper.getInstance();
        // Stored rows are cleared before signing in, so nothing left by an earlier test can
        // satisfy a wait.
        db.deleteMasjid();
        db.deleteMasjidImams();
        db.deleteNotificationsData();
        db.deleteSliderImagesData();
        user = TestSupport.signedInUser(masjidId);
    }

    /** Signs in a user of the masjid (by id), with the update dialog put off, and opens home. */
    private ActivityController<HomeActivity> open(int masjidId) throws Exception {
        signIn(masjidId);
        IcaPreferences preferences = new IcaPreferences();
        // These two stored values keep the update dialog from appearing on the screens that most
        // tests use; the update test calls signIn alone to see the dialog.
        preferences.setUpdateBuildNumber(2);
        preferences.setBuildNumberLater(false);
        // The controller is returned, not the activity, so tests can pause and resume it.
        return Robolectric.buildActivity(HomeActivity.class).setup();
    }

    private static HomeActivity withMasjidName(ActivityController<HomeActivity> controller) {
        HomeActivity activity = controller.get();
        // The masjid name in the title shows that the masjid detail has arrived from the server.
        assertTrue(waitFor(() -> "Al-Sahabah Islamic Center".equals(((TextView) activity.findViewById(R.id.home_title_TextView)).getText().toString())));
        return activity;
    }

    /** The screen started last, past the permission request. */
    private static String nextActivity(HomeActivity activity) {
        // A one-element array lets the lambda hand back the intent it found.
        Intent[] next = new Intent[1];
        assertTrue(waitFor(() -> {
            // Each poll pops every queued intent and discards those without a component, so a
            // componentless intent queued first cannot hide the screen that was opened.
            for (Intent intent = shadowOf(activity).getNextStartedActivity(); intent != null; intent = shadowOf(activity).getNextStartedActivity()) {
                if (intent.getComponent() != null) {
                    next[0] = intent;
                    return true;
                }
            }
            return false;
        }));
        return next[0].getComponent().getClassName();
    }

    @Test
    public void sliderShowsAndStoresTheSlides() throws Exception {
        ActivityController<HomeActivity> controller = open(1);
        HomeActivity activity = controller.get();
        ViewPager slider = activity.findViewById(R.id.home_screen_ViewPager);
        // The server returns two slides; the wait ends when the adapter holds both.
        assertTrue(waitFor(() -> slider.getAdapter() != null && slider.getAdapter().getCount() == 2));
        // The same two slides are also stored and read back through SliderImagesModelImpl.
        assertEquals(2, new SliderImagesModelImpl().getSliderInfoFromDB().get(0).getSuccess().size());
        // The dot indicator has one tab per slide.
        assertEquals(2, ((com.google.android.material.tabs.TabLayout) activity.findViewById(R.id.dots_home_TabLayout)).getTabCount());

        // paused, the slider no longer moves (it turns every 3 s, the first turn keeps the page)
        controller.pause();
        int page = slider.getCurrentItem();
        // 6500 ms spans two 3 s turns, and because the first turn keeps the page only the second
        // would change it; the wait must therefore run out and return false.
        assertFalse(waitFor(() -> slider.getCurrentItem() != page, 6500));
    }

    @Test
    public void masjidDetailIsStoredAndUpdateOfferedUntilLater() throws Exception {
        signIn(1);
        // No update preferences are stored here, unlike in open, so the update dialog is shown.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        withMasjidName(controller);
        assertEquals("Al-Sahabah Islamic Center", new MasjidModelImpl().getMasjidInfo().getSuccess().getName());
        assertEquals(2, DBHelper.getInstance().getMasjidImams(null, null, null).size());
        // The notification topic is stored from the masjid detail reply.
        assertEquals("alsahabahnews", new IcaPreferences().getNotificationTopic());
        // This is the dialog that is left unanswered when the screen is paused.
        Dialog unanswered = ShadowDialog.getLatestDialog();
        assertTrue(unanswered instanceof AppUpdateDialog && unanswered.isShowing());
        // closed by leaving the screen, it is offered again on return
        controller.pause().resume();
        // After resuming, a different dialog instance must be showing, not the closed one
        // reopened.
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() != unanswered && ShadowDialog.getLatestDialog().isShowing()));
        Dialog update = ShadowDialog.getLatestDialog();
        update.findViewById(R.id.update_later_Button).performClick();
        assertFalse(new IcaPreferences().getBuildNumberLater());

        // With the masjid row deleted, resuming fetches the detail again; the latest dialog is
        // still the one answered with later, so no new update dialog was offered.
        DBHelper.getInstance().deleteMasjid();
        controller.pause().resume();
        assertTrue(waitFor(() -> new MasjidModelImpl().getMasjidInfo().getSuccess() != null));
        assertSame(update, ShadowDialog.getLatestDialog());
    }

    @Test
    public void expiredUserCanOnlyLogOut() throws Exception {
        // The masjid 4 user is expired, so an alert appears instead of the normal screen.
        HomeActivity activity = open(4).get();
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing()));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.expired_user_message), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming signs out: the login screen opens, the stored user is null and the masjid
        // detail is emptied.
        assertEquals(LoginActivity.class.getName(), nextActivity(activity));
        assertNull(new LoginModelImpl().getUserInfo());
        assertNull(new MasjidModelImpl().getMasjidInfo().getSuccess());
    }

    private static void layOut(RecyclerView list) {
        // An exact 1000×5000 size lets every row fit and get a view holder, which
        // findViewHolderForAdapterPosition needs.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
    }

    @Test
    public void notificationsPageRefreshAndOpen() throws Exception {
        HomeActivity activity = open(1).get();
        RecyclerView list = activity.findViewById(R.id.notifications_RecyclerView);
        // The first page of notifications holds five items.
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 5));
        layOut(list);
        // Scrolling by one pixel asks for the next page, which adds two items for a total of
        // seven.
        list.smoothScrollBy(0, 1);
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 7));
        // Laid out again so the two new rows get holders before they are clicked.
        layOut(list);
        // newest first: page 2 holds 52 (type 0, prayer timings) and 51; 56 has a url
        list.findViewHolderForAdapterPosition(5).itemView.performClick();
        assertEquals(PrayerTimingsActivity.class.getName(), nextActivity(activity));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // An item with a url starts an implicit intent whose data is that url, so it is read
        // straight from the queue.
        assertEquals(Uri.parse("https://alsahabah.example/donate"), shadowOf(activity).getNextStartedActivity().getData());

        // pull to refresh starts again from page 1 of the server
        DBHelper.getInstance().deleteNotificationsData();
        activity.onRefresh();
        // onRefresh empties the adapter at once, so the count is 0 before page 1 arrives again
        // with five items.
        assertEquals(0, list.getAdapter().getItemCount());
        assertTrue(waitFor(() -> list.getAdapter().getItemCount() == 5));
    }

    @Test
    public void emptyNotificationsShowTheNoDataText() throws Exception {
        HomeActivity activity = open(2).get();
        // The masjid 2 user has no notifications, so the list container is hidden and the no-data
        // layout is shown.
        assertTrue(waitFor(() -> activity.findViewById(R.id.notifications_RelativeLayout).getVisibility() == View.GONE));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_data_Layout).getVisibility());
    }

    @Test
    public void drawerShowsUserAndOpensScreens() throws Exception {
        HomeActivity activity = withMasjidName(open(1));
        // The drawer shows the signed-in user's name.
        assertEquals("Test User", ((TextView) activity.findViewById(R.id.username_TextView)).getText().toString());
        activity.findViewById(R.id.newsletter_RelativeLayout).performClick();
        assertEquals(NewsletterActivity.class.getName(), nextActivity(activity));
        activity.findViewById(R.id.social_share_RelativeLayout).performClick();
        // Sharing goes through a chooser, so the actual share intent is the chooser's
        // EXTRA_INTENT, whose text names the masjid.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Al-Sahabah Islamic Center"));
        activity.findViewById(R.id.ica_LinearLayout).performClick();
        // The ica_LinearLayout row opens the address held in the ica_web string.
        assertEquals(activity.getString(R.string.ica_web), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void optionTilesOpenTheirScreens() throws Exception {
        HomeActivity activity = open(1).get();
        PagerAdapter options = ((ViewPager) activity.findViewById(R.id.options_ViewPager)).getAdapter();
        // The option tiles are split over two pages.
        assertEquals(2, options.getCount());
        // instantiateItem inflates a page into a throwaway container, so its tiles can be clicked
        // without laying out the ViewPager.
        View first = (View) options.instantiateItem(new FrameLayout(activity), 0);
        first.findViewById(R.id.option_one_TextView).performClick();
        Intent prayer = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrayerTimingsActivity.class.getName(), prayer.getComponent().getClassName());
        // Prayer timings are started with the "key_bundle_prayer" extra.
        assertTrue(prayer.hasExtra("key_bundle_prayer"));
        // A scroll to page 1 is reported to the activity before the second page's tile is used.
        activity.onPageScrolled(1, 0f, 0);
        View second = (View) options.instantiateItem(new FrameLayout(activity), 1);
        second.findViewById(R.id.option_four_TextView).performClick();
        assertEquals(UtilitiesActivity.class.getName(), nextActivity(activity));
    }

    @Test
    public void logoutClearsTheUserAndOpensSignIn() throws Exception {
        HomeActivity activity = withMasjidName(open(1));
        activity.findViewById(R.id.profile_drawer_logout_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(LoginActivity.class.getName(), nextActivity(activity));
        assertNull(new LoginModelImpl().getUserInfo());
        // Logout also empties the stored slider images: the first stored entry has no slides.
        assertEquals(0, new SliderImagesModelImpl().getSliderInfoFromDB().get(0).getSuccess().size());
    }

    @Test
    public void pushMarksTheBellAndOpensItsScreen() throws Exception {
        HomeActivity activity = open(1).get();
        Bundle message = new Bundle();
        // The bundle uses the keys FCM delivers: gcm.notification.title and body give the
        // notification text, and "type" 4 is the route.
        message.putString("gcm.notification.title", "Family night");
        message.putString("gcm.notification.body", "Join us this Saturday after Maghrib.");
        message.putString("type", "4");
        // The service is set up and its onMessageReceived is called directly with the message.
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(message));
        ImageView bell = activity.findViewById(R.id.bell_ImageView);
        // The bell switches to the active_notification drawable once the push has been handled.
        assertTrue(waitFor(() -> shadowOf(bell.getDrawable()).getCreatedFromResId() == R.drawable.active_notification));

        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // The posted notification's content intent is read back from its PendingIntent, and its
        // title must be the pushed one.
        Intent opened = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals("Family night", shadowOf(manager).getAllNotifications().get(0).extras.getCharSequence("android.title").toString());
        HomeActivity fromPush = Robolectric.buildActivity(HomeActivity.class, opened).setup().get();
        // Opening home from that intent routes type 4 to EventsActivity.
        assertEquals(EventsActivity.class.getName(), nextActivity(fromPush));
    }

    @Test
    public void wearGetsTokenAndMasjidEveryFewSeconds() throws Exception {
        withMasjidName(open(1));
        Context app = RuntimeEnvironment.getApplication();
        DataItem[] item = new DataItem[1];
        // Polls the wear data item for up to 12000 ms, and the wait ends only once the item
        // carries the masjid latitude, not merely once it exists.
        assertTrue(waitFor(() -> (item[0] = Wearable.getDataClient(app).getDataItem(Uri.parse("wear://*/count")).getResult()) != null
                && "43.5183".equals(DataMapItem.fromDataItem(item[0]).getDataMap().getString("key_wear_masjid_lat")), 12000));
        // The token sent to the watch is the signed-in user's.
        assertEquals(user.getSuccess().getToken(), DataMapItem.fromDataItem(item[0]).getDataMap().getString("key_wear_token"));
        assertEquals("Al-Sahabah Islamic Center", DataMapItem.fromDataItem(item[0]).getDataMap().getString("key_wear_masjid_name"));
    }

    @Test
    public void distanceCardShowsTheRouteInTheChosenUnit() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Granting location permissions and enabling GPS lets the simulated fix reach the
        // activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // "imperial" is stored before home opens, so the distance is shown in miles.
        new IcaPreferences().setIsKilometer("imperial");
        HomeActivity activity = withMasjidName(open(1));
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(43.60);
        here.setLongitude(-79.70);
        here.setTime(System.currentTimeMillis());
        // The simulated fix at 43.60, -79.70 is stamped with the current time before it is
        // delivered.
        shadowOf(locationManager).simulateLocation(here);
        TextView distance = activity.findViewById(R.id.distance_reach_TextView);
        // The wait ends once the distance text ends with " mi".
        assertTrue(waitFor(() -> distance.getText().toString().endsWith(" mi")));
        IcaPreferences preferences = new IcaPreferences();
        // The distance and time shown equal the values stored in preferences, and a non-empty
        // route polygon is stored too.
        assertEquals(preferences.getDestinationDistance(), distance.getText().toString());
        assertEquals(preferences.getDestinationTime(), ((TextView) activity.findViewById(R.id.destination_time_TextView)).getText().toString());
        assertTrue(preferences.getPolygonPoint().length() > 0);
    }
}
