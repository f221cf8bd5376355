/*
 * Calls the app's own Retrofit interfaces against the shared local server, with no screens
 * involved. Tests that need a token register a fresh user by a new email, and most then choose
 * masjid 1. They check response bodies, status codes and error messages. Error bodies go through
 * the app's NetworkUtility parser, so the expected text is what the app would show. Because each
 * test makes its own account, the tests do not share users.
 */
package com.pelderio.alsahabah.server;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;
import com.pelderio.alsahabah.TestSupport;
import com.pelderio.alsahabah.auth.http.api.LoginApi;
import com.pelderio.alsahabah.auth.http.model.wrappers.login.LoginWrapper;
import com.pelderio.alsahabah.changeislamiccenter.http.api.MasjidApi;
import com.pelderio.alsahabah.changeislamiccenter.http.models.wrappers.masjiddetail.MasjidDto;
import com.pelderio.alsahabah.changeislamiccenter.http.models.wrappers.masjidnearby.Success;
import com.pelderio.alsahabah.commons.http.ICAClient;
import com.pelderio.alsahabah.drawer.membership.http.MembershipApi;
import com.pelderio.alsahabah.drawer.newsletter.http.NewsletterApi;
import com.pelderio.alsahabah.drawer.settings.http.SettingsApi;
import com.pelderio.alsahabah.home.http.api.HomeApi;
import com.pelderio.alsahabah.home.http.model.wrappers.Distance.Leg;
import com.pelderio.alsahabah.home.http.model.wrappers.Distance.Route;
import com.pelderio.alsahabah.home.http.model.wrappers.notifcations.NotificationsSuccess;
import com.pelderio.alsahabah.quotes.https.api.LearnIslamAPI;
import com.pelderio.alsahabah.ramadan.timetable.http.api.RamadanAPI;
import com.pelderio.alsahabah.services.prayertimings.http.api.PrayerTimingsAPI;
import com.pelderio.alsahabah.services.prayertimings.http.model.wrappers.month.PrayerTimingsSuccess;
import com.pelderio.alsahabah.utilities.NetworkUtility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.List;

import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The local server answers the app's own Retrofit APIs, one test per endpoint group. */
@RunWith(RobolectricTestRunner.class)
public class ServerEndpointsTest {

    /** The tests' shared LocalServer (TestSupport): the app's ICAClient keeps the address it was built with. */
    @Before
    public void setUp() {
        TestSupport.server();
    }

    /**
     * Builds the interface on ICAClient's Retrofit for the given token; an empty token serves
     * calls made before login.
     */
    private static <T> T api(String token, Class<T> type) {
        return ICAClient.getInstance(token).getRetrofit().create(type);
    }

    private static String error(Response<?> response) {
        // Parses the error body together with the status code into the message the app displays.
        return NetworkUtility.extractErrorBody(response.errorBody(), response.code());
    }

    private static String register(String email) throws Exception {
        // Registers through TestSupport and keeps only the new account's token.
        return TestSupport.register("Amina", email, "secret1").getSuccess().getToken();
    }

    @Test
    public void authRegistersLogsInResetsAndLogsOut() throws Exception {
        // There is no token yet; registration and login run without one.
        LoginApi login = api("", LoginApi.class);
        String email = TestSupport.newEmail();
        LoginWrapper registered = login.registerUser("Amina", email, "secret1").execute().body();
        assertEquals(email, registered.getSuccess().getData().getEmail());
        // A new account has no masjid until one is chosen.
        assertEquals(null, registered.getSuccess().getData().getMasjidId());
        // Registering the same email again fails with the server's duplicate message.
        assertEquals("The email has already been taken.", error(login.registerUser("A", email, "secret1").execute()));
        Response<LoginWrapper> wrong = login.loginUser(email, "wrong12").execute();
        assertEquals(401, wrong.code());
        assertEquals("These credentials do not match our records.", error(wrong));
        String token = login.loginUser(email, "secret1").execute().body().getSuccess().getToken();
        // The reset reply's success text names the email, while an unknown email gets 404.
        assertTrue(login.requestResetPassword(email).execute().body().get("success").getAsString().contains(email));
        assertEquals(404, login.requestResetPassword("nobody@example.org").execute().code());
        // Social login with new identifiers creates another account, and its profile image URL
        // comes back as sent.
        LoginWrapper social = login.socialMediaLogin("Omar", "o" + email, "o" + email, "g-42", "http://x/p.png").execute().body();
        assertEquals("http://x/p.png", social.getSuccess().getData().getProfileImage().getUrl());

        // Logout invalidates the token, so the same token is then refused with 401.
        assertTrue(api(token, HomeApi.class).logout().execute().isSuccessful());
        assertEquals(401, api(token, HomeApi.class).getMasjidDetailById(1).execute().code());
    }

    @Test
    public void masjidsByDistanceAndChoiceByCodeOrId() throws Exception {
        String token = register(TestSupport.newEmail());
        MasjidApi masjids = api(token, MasjidApi.class);
        // These coordinates put masjid 2 first and masjid 1 second, and the list holds four
        // masjids.
        List<Success> near = masjids.getMasjidsByCoordinates(43.589, -79.6441).execute().body().getSuccess();
        assertEquals(2, (int) near.get(0).getId());
        assertEquals(1, (int) near.get(1).getId());
        assertEquals(4, near.size());
        assertEquals("No islamic center has the code NOPE.", error(masjids.setMasjidByCode("NOPE").execute()));
        // This code is refused with 403 rather than the unknown-code message.
        assertEquals(403, masjids.setMasjidByCode("HUDA03").execute().code());
        // Choosing by code returns the updated user, now tied to masjid 1 along with its colors.
        LoginWrapper chosen = masjids.setMasjidByCode("als001").execute().body();
        assertEquals(1, (int) chosen.getSuccess().getData().getMasjidId());
        assertEquals("#1B5E20", chosen.getSuccess().getData().getMasjid().getPrimaryColor());

        MasjidDto detail = api(token, HomeApi.class).getMasjidDetailById(1).execute().body().getSuccess();
        assertEquals(2, detail.getImams().size());
        // getIsExpired is an integer flag: 0 for masjid 1 here, and 1 for masjid 4 below.
        assertEquals(0, (int) detail.getIsExpired());
        assertEquals(2, (int) detail.getMeta().getBuildNumber());
        // Chooses masjid 4 before reading its detail.
        masjids.setMasjidById(4).execute();
        assertEquals(1, (int) api(token, HomeApi.class).getMasjidDetailById(4).execute().body().getSuccess().getIsExpired());
    }

    @Test
    public void homeNotificationsPagedAndDirectionsComputed() throws Exception {
        String token = register(TestSupport.newEmail());
        // Chooses masjid 1 so the masjid-scoped calls below have one.
        api(token, MasjidApi.class).setMasjidById(1).execute();
        HomeApi home = api(token, HomeApi.class);
        assertEquals(2, home.getSliderImages().execute().body().getSuccess().size());
        // With 7 notifications in all, page 2 starts at item 6 and holds 2. That fits five per
        // page: items 1 to 5, then 6 and 7.
        NotificationsSuccess page2 = home.getNotifications(2).execute().body().getSuccess();
        assertEquals(7, (int) page2.getTotal());
        assertEquals(6, (int) page2.getFrom());
        assertEquals(2, page2.getData().size());

        // Arguments are the unit system, then origin and destination as "lat,lng" strings.
        Route route = home.getDirectionalRoute("metric", "43.5890,-79.6441", "43.5183,-79.6237").execute().body().getRoutes().get(0);
        Leg leg = route.getLegs().get(0);
        assertEquals("8.0 km", leg.getDistance().getText());
        assertEquals("12 mins", leg.getDuration().getText());
        // The overview polyline is encoded. Decoded, its first point has the origin's longitude
        // and its second point the destination's latitude.
        List<LatLng> line = PolyUtil.decode(route.getOverviewPolyline().getPoints());
        assertEquals(43.5183, line.get(1).latitude, 1e-5);
        assertEquals(-79.6441, line.get(0).longitude, 1e-5);
        // The imperial unit system gives a distance text ending in miles.
        assertTrue(home.getDirectionalRoute("imperial", "43.5890,-79.6441", "43.5183,-79.6237").execute().body()
                .getRoutes().get(0).getLegs().get(0).getDistance().getText().endsWith(" mi"));
    }

    @Test
    public void prayerMonthFridayRamadanAndQuotes() throws Exception {
        String token = register(TestSupport.newEmail());
        api(token, MasjidApi.class).setMasjidById(1).execute();
        // Month "03" returns one row per day of March in the current year, with dates as
        // "yyyy-MM-dd 00:00:00" and times as HH:mm:ss.
        List<PrayerTimingsSuccess> march = api(token, PrayerTimingsAPI.class).requestPrayerTimingsMonth("03").execute().body().getSuccess();
        assertEquals(31, march.size());
        assertEquals(LocalDate.now().getYear() + "-03-01 00:00:00", march.get(0).getDate());
        assertEquals("05:50:00", march.get(0).getFajrI());
        String friday = api(token, PrayerTimingsAPI.class).requestPrayerTimingsFriday().execute().body().getSuccess().getDate();
        // The first ten characters are the yyyy-MM-dd part of the date.
        assertEquals(DayOfWeek.FRIDAY, LocalDate.parse(friday.substring(0, 10)).getDayOfWeek());
        int days = api(token, RamadanAPI.class).getRamadanSchedule().execute().body().getSuccess().size();
        assertTrue(days == 29 || days == 30);
        assertEquals(3, api(token, LearnIslamAPI.class).getLearnIslamCollection().execute().body().getSuccess().getQuote().size());
        // After switching to masjid 2, the quote list comes back empty rather than missing.
        api(token, MasjidApi.class).setMasjidById(2).execute();
        assertTrue(api(token, LearnIslamAPI.class).getLearnIslamCollection().execute().body().getSuccess().getQuote().isEmpty());
    }

    @Test
    public void drawerAndSettingsForms() throws Exception {
        String token = register(TestSupport.newEmail());
        api(token, MasjidApi.class).setMasjidById(1).execute();
        SettingsApi settings = api(token, SettingsApi.class);
        assertTrue(settings.getTermsConditions(1).execute().body().getSuccess().startsWith("Terms of use"));
        assertTrue(settings.getPrivacyPolicy(1).execute().body().getSuccess().startsWith("Privacy policy"));
        // Empty feedback is rejected as a validation error with 422.
        assertEquals(422, settings.sendFeedback("").execute().code());
        assertTrue(settings.sendFeedback("Jazakallah").execute().body().getSuccess().contains("Jazakallah"));
        // The ordinary user is refused TV login with 403.
        assertEquals(403, settings.requestLoginTV("TV-3M8P-2").execute().code());
        // An account with this address is accepted where the ordinary user was not; nanoTime keeps
        // the email unique per run.
        String admin = register("tv." + System.nanoTime() + "@alsahabah.example");
        assertEquals("This TV code is unknown or was already used.", error(api(admin, SettingsApi.class).requestLoginTV("TV-0000").execute()));
        assertTrue(api(admin, SettingsApi.class).requestLoginTV("TV-3M8P-2").execute().isSuccessful());
        // A TV code works once, so its second use fails.
        assertFalse(api(admin, SettingsApi.class).requestLoginTV("TV-3M8P-2").execute().isSuccessful());

        NewsletterApi newsletter = api(token, NewsletterApi.class);
        String news = TestSupport.newEmail();
        assertTrue(newsletter.subscribe(news).execute().isSuccessful());
        // Subscribing the same email twice gives 422.
        assertEquals(422, newsletter.subscribe(news).execute().code());
        MembershipApi membership = api(token, MembershipApi.class);
        assertEquals("Family", membership.getMemberTypes().execute().body().getSuccess().get(1).getName());
        // Becoming a member with this type id returns a message naming the type, while an unknown
        // id gets 404.
        assertTrue(membership.becomeMember(182).execute().body().getSuccess().contains("Family"));
        assertEquals(404, membership.becomeMember(999).execute().code());
    }
}
