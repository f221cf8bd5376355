/*
 * Robolectric tests that sign in through DrawerFixture before each test, then check two things:
 * that the home screen's drawer rows and its notification-type extras start the right screens, and
 * that each drawer screen, started on its own, shows or sends what the local server returns. Small
 * helpers do the shared work: they start an activity through its full lifecycle, read a TextView,
 * wait for the shared drawer ListView to fill and join its rows, tap a row, and pop started
 * intents until an explicit one appears. Server replies arrive asynchronously, so checks on them
 * poll with TestSupport.waitFor, either directly or inside rows. Several tests then read back
 * through DBHelper to show that fetched lists were also stored.
 */
package com.pelderio.alsahabah.drawer;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.TestSupport;
import com.pelderio.alsahabah.auth.http.model.repos.login.LoginModelImpl;
import com.pelderio.alsahabah.drawer.EditProfile.view.EditProfileActivity;
import com.pelderio.alsahabah.drawer.aboutus.view.AboutUsActivity;
import com.pelderio.alsahabah.drawer.contactus.view.ContactUsActivity;
import com.pelderio.alsahabah.drawer.magazines.view.MagazinesActivity;
import com.pelderio.alsahabah.drawer.membership.view.MembershipActivity;
import com.pelderio.alsahabah.drawer.newsletter.view.NewsletterActivity;
import com.pelderio.alsahabah.drawer.volunteersignup.view.VolunteerSignUpActivity;
import com.pelderio.alsahabah.events.view.EventsActivity;
import com.pelderio.alsahabah.home.view.HomeActivity;
import com.pelderio.alsahabah.persistent.db.DBHelper;
import com.pelderio.alsahabah.promotions.view.PromotionsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The drawer rows and the notification routing open these screens (checked once); each screen is
 * then started directly against the local server.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerScreensTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test method, so each screen below starts with a user already signed
        // in.
        DrawerFixture.signIn();
    }

    private static <T extends Activity> T start(Class<T> screen) {
        // setup() runs create, start, post-create, resume and visible, so the views exist and
        // onCreate work has run before a test touches them.
        return Robolectric.buildActivity(screen).setup().get();
    }

    private static String text(Activity activity, int id) {
        // The view is cast to TextView, so the id must name a TextView or a subclass such as
        // EditText; any other id fails with an exception instead of returning text.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for the list to fill, then gives its rows' texts joined by "|". */
    private static String rows(Activity activity) {
        // Every list screen tested here uses the same drawer_ListView id, so this one helper
        // serves volunteers, membership, magazines, events and promotions.
        ListView list = activity.findViewById(R.id.drawer_ListView);
        // An adapter with zero rows counts as not loaded yet; if no rows arrive within waitFor's
        // limit, the assertion fails rather than returning an empty string.
        assertTrue(TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0));
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // append(Object) uses the item's toString, so expected strings follow the model's text
            // form, and a '|' follows every row; for example, two membership types give
            // "Individual|Family|".
            rows.append(list.getAdapter().getItem(i)).append('|');
        }
        return rows.toString();
    }

    private static void tapRow(Activity activity, int position) {
        ListView list = activity.findViewById(R.id.drawer_ListView);
        // The row view is passed as null and the position doubles as the id, so the list's
        // item-click listener must work without the clicked view.
        list.performItemClick(null, position, position);
    }

    /** The next screen of this app that the activity started, skipping system intents. */
    private static String nextScreen(Activity activity) {
        Intent next;
        do {
            // Pops started intents in order; implicit ones have no component and are dropped until
            // an explicit intent turns up or the queue is empty, in which case null is returned.
            next = shadowOf(activity).getNextStartedActivity();
        } while (next != null && next.getComponent() == null);
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void drawerRowsAndNotificationsOpenTheScreens() {
        HomeActivity home = start(HomeActivity.class);
        // rows and screens are parallel arrays: entry i of one is clicked and entry i of the other
        // is expected, so they must keep the same length and order.
        int[] rows = {R.id.about_us_RelativeLayout, R.id.contact_us_RelativeLayout, R.id.newsletter_RelativeLayout,
                R.id.volunteer_RelativeLayout, R.id.membership_RelativeLayout, R.id.magazine_RelativeLayout, R.id.gradient_user_info_RelativeLayout};
        Class<?>[] screens = {AboutUsActivity.class, ContactUsActivity.class, NewsletterActivity.class,
                VolunteerSignUpActivity.class, MembershipActivity.class, MagazinesActivity.class, EditProfileActivity.class};
        for (int i = 0; i < rows.length; i++) {
            home.findViewById(rows[i]).performClick();
            // Each click is checked right after it, so the intent it queued is the next explicit
            // one and cannot be confused with another row's.
            assertEquals(screens[i].getName(), nextScreen(home));
        }
        // Each pair holds a notificationType extra and the screen it should open: "4" leads to
        // EventsActivity and "1" to PromotionsActivity.
        for (String[] route : new String[][]{{"4", EventsActivity.class.getName()}, {"1", PromotionsActivity.class.getName()}}) {
            Intent intent = new Intent().putExtra("isFromNotification", true).putExtra("notificationType", route[0]);
            // A fresh HomeActivity is built for each route, so the queue checked holds only that
            // launch's intents.
            HomeActivity routed = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
            assertEquals(route[1], nextScreen(routed));
        }
    }

    @Test
    public void aboutUsShowsTheMasjidAndItsImams() {
        String about = text(start(AboutUsActivity.class), R.id.drawer_TextView);
        for (String part : new String[]{"Al-Sahabah Islamic Center", "serving Mississauga", "2200 South Sheridan Way", "Sheikh Abdullah Rahman, Head Imam"}) {
            // Only substrings are checked, so other content in the text does not break the test;
            // the full text is the failure message.
            assertTrue(about, about.contains(part));
        }
    }

    @Test
    public void contactUsShowsTheContacts() {
        String contact = text(start(ContactUsActivity.class), R.id.drawer_TextView);
        for (String part : new String[]{"Yusuf Khan", "+1 905 555 0101", "+1 905 555 0102", "info@alsahabah.example", "https://alsahabah.example", "2200 South Sheridan Way"}) {
            assertTrue(contact, contact.contains(part));
        }
    }

    @Test
    public void newsletterSubscribesAnEmailAndRefusesAnEmptyField() {
        NewsletterActivity activity = start(NewsletterActivity.class);
        activity.findViewById(R.id.form_Button).performClick();
        // With the field empty, the click must only toast err_empty_email; ShadowToast gives the
        // latest toast's text, so nothing about earlier toasts is checked.
        assertEquals(activity.getString(R.string.err_empty_email), ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.form_EditText)).setText("reader@example.org");
        activity.findViewById(R.id.form_Button).performClick();
        // The answer line comes back from the server, so it is awaited, and the sentence must
        // match exactly.
        assertTrue(TestSupport.waitFor(() -> text(activity, R.id.form_answer_TextView).equals("reader@example.org is subscribed to the newsletter.")));
    }

    @Test
    public void volunteerServicesAreCachedAndOneIsRequested() {
        VolunteerSignUpActivity activity = start(VolunteerSignUpActivity.class);
        // A row reads title, a newline, then description, and only the start of the list is
        // checked, so extra services may follow.
        assertTrue(rows(activity).startsWith("Cleaning crew\nKeep the prayer hall clean after Jumuah.|"));
        // The first stored volunteer service matches the first row, which shows the list was saved
        // locally as well as shown.
        assertEquals("Cleaning crew", DBHelper.getInstance().getVolunteerServices(null, null, null).get(0).getTitle());
        tapRow(activity, 0);
        // Tapping row 0 requests that service; the confirmation toast follows the server reply,
        // hence the wait.
        assertTrue(TestSupport.waitFor(() -> "Your request to volunteer for Cleaning crew was sent.".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void membershipShowsDescriptionAndTypesAndSendsARequest() {
        MembershipActivity activity = start(MembershipActivity.class);
        // Exact equality means the server gives exactly two membership types, in this order.
        assertEquals("Individual|Family|", rows(activity));
        // The header text fills separately from the rows, so it is awaited on its own.
        assertTrue(TestSupport.waitFor(() -> !text(activity, R.id.list_header_TextView).isEmpty()));
        // Position 1 is "Family", the second row of the list just checked.
        tapRow(activity, 1);
        assertTrue(TestSupport.waitFor(() -> "Your Family membership request was sent.".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void magazinesOpenTheirFile() {
        MagazinesActivity activity = start(MagazinesActivity.class);
        assertTrue(rows(activity).startsWith("Al-Sahabah Monthly, January|"));
        tapRow(activity, 0);
        Intent open = shadowOf(activity).getNextStartedActivity();
        // The tapped magazine opens through an ACTION_VIEW intent, so the system picks the viewer.
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // Only the path end is compared, because the start of the address belongs to the local
        // test server.
        assertTrue(open.getDataString(), open.getDataString().endsWith("/files/magazine-2024-01.pdf"));
    }

    @Test
    public void editProfileSavesToServerAndStoredUser() {
        EditProfileActivity activity = start(EditProfileActivity.class);
        // The name field starts from the stored user that LoginModelImpl returns.
        assertEquals(new LoginModelImpl().getUserInfo().getSuccess().getData().getName(), text(activity, R.id.name_EditText));
        ((EditText) activity.findViewById(R.id.name_EditText)).setText("Admin Ali");
        ((EditText) activity.findViewById(R.id.phone_EditText)).setText("+1 905 555 0199");
        activity.findViewById(R.id.save_Button).performClick();
        // The activity finishes only after saving, so waiting for isFinishing also waits for the
        // server call.
        assertTrue(TestSupport.waitFor(activity::isFinishing));
        // A new LoginModelImpl reads the stored user again, showing that the local copy was
        // updated too, not only the server.
        assertEquals("Admin Ali", new LoginModelImpl().getUserInfo().getSuccess().getData().getName());
        assertEquals("+1 905 555 0199", new LoginModelImpl().getUserInfo().getSuccess().getData().getPhoneNumber());
    }

    @Test
    public void eventsAreShownAndCached() {
        // An event row reads title, a newline, then the start and end times joined by " - ".
        assertTrue(rows(start(EventsActivity.class)).startsWith("Family night\n2030-06-15 19:00:00 - 2030-06-15 22:00:00|"));
        assertEquals("Family night", DBHelper.getInstance().getEvents(null, null, null).get(0).getTitle());
    }

    @Test
    public void promotionsAreShownAndCached() {
        assertTrue(rows(start(PromotionsActivity.class)).startsWith("Halal food fair\nLocal restaurants, one Saturday a month.|"));
        // Stored promotions come back grouped; the first entry's getLocal() list holds the fair
        // shown first on screen.
        assertEquals("Halal food fair", DBHelper.getInstance().getAllPromotions(null, null, null).get(0).getLocal().get(0).getTitle());
    }
}
