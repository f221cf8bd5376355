/*
 * Robolectric tests of the watch home screen. Each test writes the phone's data-layer item or the
 * preferences, then checks which of menu, error panel and install prompt WearHomeActivity shows,
 * what the install button sends, and the Firebase topic subscription. One test walks every menu
 * item into its screen and waits for data from a LocalServer, started once and shared through a
 * static field, whose URL reaches the app through the ica.base.url system property. Helpers read
 * visibility and visible text from the view tree, so assertions compare plain strings.
 */
package com.pelderio.alsahabah.wear;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.wearable.view.ConfirmationOverlay;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;
import com.google.android.wearable.intent.RemoteIntent;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonParser;
import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.events.view.WearEventsActivity;
import com.pelderio.alsahabah.firebase.MyWearFirebaseMessagingService;
import com.pelderio.alsahabah.home.view.WearHomeActivity;
import com.pelderio.alsahabah.location.view.WearLocationActivity;
import com.pelderio.alsahabah.masjidservices.view.WearMasjidServicesActivity;
import com.pelderio.alsahabah.notifications.view.WearNotificationsActivity;
import com.pelderio.alsahabah.persistent.prefs.IcaPreferences;
import com.pelderio.alsahabah.prayertimings.view.WearPrayerTimingsActivity;
import com.pelderio.alsahabah.ramadantimetable.view.RamadanActivity;
import com.pelderio.alsahabah.server.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The watch home screen on the data layer, RemoteIntent, ConfirmationOverlay and Firebase stand-ins, and the local server. */
@RunWith(RobolectricTestRunner.class)
public class WearHomeTest {

    /**
     * Started lazily by server() and never stopped here, so all tests in the JVM share one server.
     */
    private static LocalServer server;

    private static LocalServer server() {
        if (server == null) {
            // The serverData system property is passed to LocalServer.start only on the first
            // call.
            server = LocalServer.start(System.getProperty("serverData"));
        }
        // Set on every call, not only the first, because unreachableServerShowsTheErrorText points
        // the same property at a port nothing listens on; the next server() call restores it.
        System.setProperty("ica.base.url", server.baseUrl());
        return server;
    }

    /** What the phone's HomeActivity puts on "/count" (LoginActivity puts the token "1" only). */
    private static void phonePuts(String token, String topic, String masjidName, String masjidLat, String masjidLng, String userLat, String userLng) {
        // Puts all seven values on every call, nulls included; a null is expected to clear the
        // matching preference, as the sign-out check on the masjid name shows.
        PutDataMapRequest request = PutDataMapRequest.create("/count");
        request.getDataMap().putString("key_wear_token", token);
        request.getDataMap().putString("key_notification_topic", topic);
        request.getDataMap().putString("key_wear_masjid_name", masjidName);
        request.getDataMap().putString("key_wear_masjid_lat", masjidLat);
        request.getDataMap().putString("key_wear_masjid_lng", masjidLng);
        request.getDataMap().putString("key_wear_user_lat", userLat);
        request.getDataMap().putString("key_wear_user_lng", userLng);
        Wearable.getDataClient(RuntimeEnvironment.getApplication()).putDataItem(request.asPutDataRequest());
        // Idling delivers the data-changed callback before returning, so callers can assert the
        // new state right away.
        ShadowLooper.idleMainLooper();
    }

    private static WearHomeActivity launchHome(Intent intent) {
        // setup() runs create, start, postCreate, resume and visible, so the first layout and
        // state choice are done when get() returns.
        return Robolectric.buildActivity(WearHomeActivity.class, intent).setup().get();
    }

    /** Which of menu, error panel and install prompt is shown. */
    private static String state(WearHomeActivity home) {
        // Every visible panel is appended in this order, so two visible at once give a joined name
        // such as menuerror and fail the equality checks.
        int[] ids = {R.id.home_WearableRecyclerView, R.id.error_LinearLayout, R.id.error_install_LinearLayout};
        String[] names = {"menu", "error", "install"};
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < ids.length; i++) {
            if (home.findViewById(ids[i]).getVisibility() == View.VISIBLE) {
                shown.append(names[i]);
            }
        }
        return shown.toString();
    }

    private static int messagingServiceStarts(WearHomeActivity home) {
        int starts = 0;
        for (Intent intent : shadowOf(home).getAllStartedServices()) {
            // Counts only started intents aimed at MyWearFirebaseMessagingService.
            starts += intent.getComponent().getClassName().equals(MyWearFirebaseMessagingService.class.getName()) ? 1 : 0;
        }
        return starts;
    }

    private static String texts(View view) {
        // Only each TextView's own visibility is checked: a visible TextView inside a hidden
        // layout still counts, while a hidden TextView adds nothing.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    /** Runs the main looper until the screen shows the text (network answers arrive on it). */
    private static String waitForText(android.app.Activity screen, String text) throws InterruptedException {
        View root = screen.findViewById(android.R.id.content);
        // At most 500 rounds of idling plus a 20 ms sleep, about ten seconds, give an answer
        // posted to the main looper from another thread time to arrive before the assertion fails
        // and prints the whole visible text.
        for (int i = 0; i < 500 && !texts(root).contains(text); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(screen.getClass().getSimpleName() + " shows " + text + ", not:\n" + texts(root), texts(root).contains(text));
        return texts(root);
    }

    private static String post(String path, String token, String form) throws Exception {
        // Sends a form-encoded POST straight to the server, outside the app; the token, when
        // given, goes in a Bearer Authorization header.
        Request.Builder request = new Request.Builder().url(server().baseUrl() + path)
                .post(RequestBody.create(MediaType.get("application/x-www-form-urlencoded"), form));
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        // try-with-resources closes the response once its body has been read.
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return response.body().string();
        }
    }

    @Test
    public void noTokenShowsInstallPromptWhoseButtonOpensTheStoreOnThePhone() {
        // Robolectric starts each test with empty preferences, so the token is null and only the
        // install prompt shows.
        WearHomeActivity home = launchHome(null);
        assertEquals("install", state(home));

        home.findViewById(R.id.button_install).performClick();
        ShadowLooper.idleMainLooper();

        // These return the last intent sent to the phone and the last overlay shown, so the
        // button's path to the phone and its confirmation on the watch are both checked.
        Intent sent = RemoteIntent.getLastIntent();
        assertEquals("market://details?id=com.pelderio.alsahabah", sent.getDataString());
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertTrue(sent.getCategories().contains(Intent.CATEGORY_BROWSABLE));
        assertNotNull("the result is confirmed on the watch", ConfirmationOverlay.getLastShown());
        assertEquals(ConfirmationOverlay.SUCCESS_ANIMATION, ConfirmationOverlay.getLastShown().getType());
    }

    @Test
    public void tokenOneShowsTheErrorPanel() {
        new IcaPreferences().setTokenFromPref("1");
        assertEquals("error", state(launchHome(null)));
    }

    @Test
    public void realTokenShowsTheSixItemMenuAndSubscribesTheTopicOnce() {
        new IcaPreferences().setTokenFromPref("a-real-token");
        new IcaPreferences().setNotificationTopic("alsahabah_news");
        // The controller is kept so the same activity can be paused and resumed further down.
        ActivityController<WearHomeActivity> controller = Robolectric.buildActivity(WearHomeActivity.class).setup();
        WearHomeActivity home = controller.get();

        assertEquals("menu", state(home));
        RecyclerView menu = home.findViewById(R.id.home_WearableRecyclerView);
        // One item per screen walked in eachMenuItemOpensItsScreenWithServerData.
        assertEquals(6, menu.getAdapter().getItemCount());
        assertTrue(FirebaseMessaging.getSubscribedTopics().contains("alsahabah_news"));
        // A pause and resume, then a new token with the same topic, must neither leave the menu
        // nor start the messaging service a second time.
        controller.pause().resume();
        phonePuts("another-token", "alsahabah_news", "Al-Sahabah Islamic Center", "0", "0", "0", "0");
        assertEquals("menu", state(home));
        assertEquals("subscribed once", 1, messagingServiceStarts(home));
    }

    @Test
    public void dataChangeFromThePhoneSwitchesTheStateAtOnce() {
        WearHomeActivity home = launchHome(null);
        assertEquals("install", state(home));
        // Each put replaces every value, so the panel follows the token: "1" gives the error
        // panel, a real token the menu, and back again.
        phonePuts("1", null, null, null, null, null, null);
        assertEquals("error", state(home));
        phonePuts("a-real-token", "alsahabah_news", "Al-Sahabah Islamic Center", "43.5183", "-79.6237", "0", "0");
        assertEquals("menu", state(home));
        assertEquals("Al-Sahabah Islamic Center", new IcaPreferences().getMasjidName());
        phonePuts("1", null, null, null, null, null, null);
        assertEquals("error", state(home));
        // Signing out sends nulls, which must remove the stored masjid name rather than keep the
        // old one.
        assertEquals("sign-out clears the masjid", null, new IcaPreferences().getMasjidName());
    }

    @Test
    public void eachMenuItemOpensItsScreenWithServerData() throws Exception {
        // Registers a new user, with nanoTime in the email so each run uses a new address, and
        // takes the token from success.token in the JSON answer.
        String token = JsonParser.parseString(post("register/user", null, "name=Watch&email=watch" + System.nanoTime() + "@example.com&password=secret1"))
                .getAsJsonObject().getAsJsonObject("success").get("token").getAsString();
        WearHomeActivity home = launchHome(null);
        // the user stands at Masjid An-Noor, about 8 km from Al-Sahabah
        phonePuts(token, "alsahabah_news", "Al-Sahabah Islamic Center", "43.5183", "-79.6237", "43.5890", "-79.6441");
        RecyclerView menu = home.findViewById(R.id.home_WearableRecyclerView);
        // screens[i] and shows[i] pair each menu position with the screen it must open and a text
        // that screen must show once its data arrives; the order must match the menu.
        @SuppressWarnings("unchecked") Class<? extends android.app.Activity>[] screens = new Class[]{WearMasjidServicesActivity.class, WearEventsActivity.class, RamadanActivity.class,
                WearPrayerTimingsActivity.class, WearLocationActivity.class, WearNotificationsActivity.class};
        // The user's point is about 8 km from the masjid: 0.0707 degrees of latitude is about 7.9
        // km and 0.0204 of longitude about 1.6 km at this latitude, giving roughly 8.0 km.
        String[] shows = {"Nikah", "Family night", "Sehar ", "Fajr\nAdhan ", "8.0 km away", "Parking notice"};
        List<Intent> opened = new ArrayList<>();
        for (int i = 0; i < screens.length; i++) {
            // Scrolling and idling lay the item out first, since findViewHolderForAdapterPosition
            // returns null for a position that is not laid out.
            menu.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            menu.findViewHolderForAdapterPosition(i).itemView.performClick();
            // The intent the click fired is taken from the queue and used, extras and all, to
            // build the opened screen.
            Intent intent = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            opened.add(intent);
            String shown = waitForText(Robolectric.buildActivity(screens[i], intent).setup().get(), shows[i]);
            if (screens[i] == WearLocationActivity.class) {
                assertTrue(shown.contains("Al-Sahabah Islamic Center"));
            }
        }

        // the calls carry the phone's token: once its user picks Masjid An-Noor, that masjid's iqamah times come
        String alSahabah = waitForText(Robolectric.buildActivity(WearPrayerTimingsActivity.class, opened.get(3)).setup().get(), "Fajr");
        // The same stored intent reopens the prayer screen before and after this server-side
        // change of the user's masjid, and the two full texts must differ.
        post("user/set-masjid/id/2", token, "");
        String anNoor = waitForText(Robolectric.buildActivity(WearPrayerTimingsActivity.class, opened.get(3)).setup().get(), "Fajr");
        assertNotEquals(alSahabah, anNoor);
    }

    @Test
    public void unreachableServerShowsTheErrorText() throws Exception {
        // Points the app at a local port nothing listens on, so the call fails and the screen must
        // show its error text.
        System.setProperty("ica.base.url", "http://127.0.0.1:1/premium-api/api/");
        new IcaPreferences().setTokenFromPref("a-real-token");
        waitForText(Robolectric.buildActivity(WearEventsActivity.class).setup().get(), "No internet connection");
    }

    @Test
    public void notificationExtrasOpenTheNotificationsScreen() {
        Bundle message = new Bundle();
        // gcm.notification.title and gcm.notification.body are the data keys Firebase reads as a
        // notification message's title and body.
        message.putString("gcm.notification.title", "Family night");
        message.putString("gcm.notification.body", "Tonight after Isha");
        Robolectric.setupService(MyWearFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(message));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        Intent tapped = shadowOf(posted.contentIntent).getSavedIntent();
        // The posted notification's tap intent must carry the body under key_notifications.
        assertEquals("Tonight after Isha", tapped.getStringExtra("key_notifications"));

        WearHomeActivity home = launchHome(tapped);
        // Home started with that intent must forward straight to the notifications screen.
        assertEquals(WearNotificationsActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
