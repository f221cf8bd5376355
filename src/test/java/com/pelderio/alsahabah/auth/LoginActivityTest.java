/*
 * Each test starts from the shared local server with no stored user and builds LoginActivity. It
 * taps buttons and fills fields by view id, then waits on the main looper for the asynchronous
 * network answers. Outcomes are read from the next started activity, the stored user and
 * preferences, snackbars, dialogs and EditText errors.
 */
package com.pelderio.alsahabah.auth;

import static com.pelderio.alsahabah.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.wearable.DataItem;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.Wearable;
import com.google.firebase.messaging.FirebaseMessaging;
import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.TestSupport;
import com.pelderio.alsahabah.auth.http.model.daos.UserDao;
import com.pelderio.alsahabah.auth.http.model.repos.login.LoginModelImpl;
import com.pelderio.alsahabah.auth.view.LoginActivity;
import com.pelderio.alsahabah.changeislamiccenter.view.ChangeIslamicCenterActivity;
import com.pelderio.alsahabah.drawer.settings.termsncons.view.TermsAndConditionsActivity;
import com.pelderio.alsahabah.home.view.HomeActivity;
import com.pelderio.alsahabah.persistent.db.DBHelper;
import com.pelderio.alsahabah.persistent.prefs.IcaPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The sign-in screen's jobs, driven through LoginActivity against the local server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Nine characters, so it passes the form's minimum length, whose error message mentions 8;
     * every registration here uses it.
     */
    private static final String PASSWORD = "secret123";
    /**
     * Set only by start(), so every helper that touches the screen needs start() to have run
     * first.
     */
    private LoginActivity activity;

    /**
     * Signing out before each test matters because a stored user with a masjid makes LoginActivity
     * go straight to HomeActivity.
     */
    @Before
    public void setUp() {
        TestSupport.server();
        DBHelper.getInstance().deleteUser();
    }

    private static String newEmail() {
        return TestSupport.newEmail();
    }

    private static UserDao register(String name, String email) throws Exception {
        return TestSupport.register(name, email, PASSWORD);
    }

    private void start() {
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * performClick runs the listener at once. Anything that waits on the server completes later,
     * which is why the assertions poll with waitFor.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private void type(int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * true follows the sign-in path and false the sign-up path; both end on the same email form.
     */
    private void openEmailForm(boolean signIn) {
        click(signIn ? R.id.sign_in_main_button : R.id.sign_up_main_button);
        click(R.id.email_Button);
    }

    /**
     * Peeking waits without consuming the intent. get then removes it, so a later call sees the
     * next started activity.
     */
    private Intent nextActivity() {
        assertTrue("no activity started", waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertStarted(Class<?> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
    }

    /**
     * Polls until the material snackbar text view exists in this activity's hierarchy.
     */
    private String snackbarText() {
        assertTrue(waitFor(() -> activity.findViewById(com.google.android.material.R.id.snackbar_text) != null));
        return ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /**
     * Only VISIBLE counts; INVISIBLE and GONE are both reported as not visible.
     */
    private static boolean visible(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void promoPagerShowsContentsAndAdvances() {
        start();
        ViewPager pager = activity.findViewById(R.id.login_viewPager);
        String[] titles = activity.getResources().getStringArray(R.array.loginPromoTitleArray);
        // The pager has one page per entry of the content array.
        assertEquals(activity.getResources().getStringArray(R.array.loginPromoContentArray).length, pager.getAdapter().getCount());
        // the layout opens on the first title; the pager may have turned already while the screen started
        assertEquals(titles[0], ((TextView) activity.getLayoutInflater().inflate(R.layout.activity_login, null).findViewById(R.id.masjid_service_textView)).getText().toString());
        // Wraps around: with three titles and the pager on item 2, next becomes 0.
        int next = (pager.getCurrentItem() + 1) % titles.length;
        assertTrue(waitFor(() -> pager.getCurrentItem() == next, 6000));
        assertEquals(titles[next], ((TextView) activity.findViewById(R.id.masjid_service_textView)).getText().toString());
        // a closed screen's pager no longer advances (a turn posted before it closed may still run)
        ViewPager closed = Robolectric.buildActivity(LoginActivity.class).setup().pause().stop().destroy().get().findViewById(R.id.login_viewPager);
        ShadowLooper.idleMainLooper();
        int closedAt = closed.getCurrentItem();
        assertFalse(waitFor(() -> closed.getCurrentItem() != closedAt, 3500));
    }

    @Test
    public void layoutsFollowSignInOptionsEmailAndBack() {
        start();
        click(R.id.sign_in_main_button);
        assertTrue(waitFor(() -> visible(activity, R.id.options_layout) && !visible(activity, R.id.main_buttons_layout)));
        click(R.id.email_Button);
        assertTrue(waitFor(() -> visible(activity, R.id.sign_in_email_layout)));
        // The full-name field is hidden on the sign-in form; on the sign-up form it is filled in.
        assertEquals(View.GONE, activity.findViewById(R.id.sign_in_full_name_Layout).getVisibility());
        assertEquals(str(R.string.sign_in), ((TextView) activity.findViewById(R.id.sign_in_button)).getText().toString());
        assertTrue(!visible(activity, R.id.first_main_layout) && !visible(activity, R.id.second_main_layout));
        activity.onBackPressed();
        assertTrue(waitFor(() -> visible(activity, R.id.options_layout) && visible(activity, R.id.first_main_layout)));
        activity.onBackPressed();
        assertTrue(waitFor(() -> visible(activity, R.id.main_buttons_layout)));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void registerStoresUserAndOpensIslamicCenterChoice() {
        start();
        openEmailForm(false);
        String email = newEmail();
        type(R.id.sign_in_full_name_EditText, "New Member");
        type(R.id.sign_in_email_EditText, email);
        type(R.id.sign_in_password_EditText, PASSWORD);
        click(R.id.sign_in_button);
        assertStarted(ChangeIslamicCenterActivity.class, nextActivity());
        UserDao user = new LoginModelImpl().getUserInfo();
        assertEquals(email, user.getSuccess().getData().getEmail());
        // A non-empty token shows that the server's answer, not only the typed email, was stored.
        assertTrue(user.getSuccess().getToken().length() > 0);
    }

    @Test
    public void emptyFieldsAreShownOnTheirEditTexts() {
        start();
        openEmailForm(false);
        click(R.id.sign_in_button);
        assertEquals(str(R.string.err_empty_full_name), ((EditText) activity.findViewById(R.id.sign_in_full_name_EditText)).getError().toString());
        type(R.id.sign_in_full_name_EditText, "Someone");
        type(R.id.sign_in_email_EditText, "not-an-email");
        click(R.id.sign_in_button);
        assertEquals(str(R.string.err_invalid_email), ((EditText) activity.findViewById(R.id.sign_in_email_EditText)).getError().toString());
        type(R.id.sign_in_email_EditText, newEmail());
        type(R.id.sign_in_password_EditText, "short");
        click(R.id.sign_in_button);
        assertTrue(((EditText) activity.findViewById(R.id.sign_in_password_EditText)).getError().toString().contains("8"));
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void wrongPasswordShowsServerErrorAndStoresNothing() throws Exception {
        String email = newEmail();
        assertNotNull(register("Member", email));
        start();
        openEmailForm(true);
        type(R.id.sign_in_email_EditText, email);
        type(R.id.sign_in_password_EditText, "wrongpassword");
        click(R.id.sign_in_button);
        assertEquals("These credentials do not match our records.", snackbarText());
        assertNull(new LoginModelImpl().getUserInfo());
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void loginWithMasjidStoresThemeAndTopicThenOpensHome() throws Exception {
        String email = "staff" + System.nanoTime() + "@alsahabah.example"; // staff domain of masjid 1
        assertNotNull(register("Staff", email));
        start();
        openEmailForm(true);
        type(R.id.sign_in_email_EditText, email);
        type(R.id.sign_in_password_EditText, PASSWORD);
        click(R.id.sign_in_button);
        assertStarted(HomeActivity.class, nextActivity());
        assertEquals(1, (int) new LoginModelImpl().getUserInfo().getSuccess().getData().getMasjidId());
        assertEquals("#1B5E20", new IcaPreferences().getColorPrimary());
        assertTrue(FirebaseMessaging.getSubscribedTopics().contains("alsahabahnews"));
    }

    @Test
    public void forgotPasswordShowsServerAnswerInDialog() throws Exception {
        String email = newEmail();
        register("Forgetful", email);
        start();
        openEmailForm(true);
        click(R.id.forgot_password_TextView);
        type(R.id.forgot_email_EditText, email);
        click(R.id.reset_Button);
        assertTrue(waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains(email));
    }

    @Test
    public void googleSignInRegistersSocialUser() {
        start();
        click(R.id.sign_in_main_button);
        click(R.id.google_Button_Wrapper);
        // Consuming the sign-in request here means nextActivity later sees only the screen opened
        // after the result.
        Intent request = shadowOf(activity).getNextStartedActivity(); // the sign-in screen, answered below
        String email = newEmail();
        // The returned id, email and display name stand for the Google account. The app registers
        // them on the server as a social user with no masjid.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(GoogleSignIn.EXTRA_ID, "g-" + email).putExtra(GoogleSignIn.EXTRA_EMAIL, email)
                .putExtra(GoogleSignIn.EXTRA_DISPLAY_NAME, "Google User"));
        assertStarted(ChangeIslamicCenterActivity.class, nextActivity());
        assertEquals(email, new LoginModelImpl().getUserInfo().getSuccess().getData().getEmail());
    }

    @Test
    public void facebookSignInRegistersSocialUser() {
        start();
        click(R.id.sign_up_main_button);
        click(R.id.facebook_Button);
        Intent request = shadowOf(activity).getNextStartedActivity(); // the sign-in screen, answered below
        String email = newEmail();
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent()
                .putExtra(LoginManager.EXTRA_ACCESS_TOKEN, "fb-token").putExtra(LoginManager.EXTRA_USER_ID, "fb-" + email)
                .putExtra(LoginManager.EXTRA_NAME, "Facebook User").putExtra(LoginManager.EXTRA_EMAIL, email));
        assertStarted(ChangeIslamicCenterActivity.class, nextActivity());
        assertEquals("Facebook User", new LoginModelImpl().getUserInfo().getSuccess().getData().getName());
    }

    @Test
    public void termsAndPrivacyLinksOpenTermsScreen() {
        DBHelper.getInstance().deleteMasjid(); // before sign-in: the app's own masjid's texts
        start();
        TextView terms = activity.findViewById(R.id.terms_TextView);
        Spanned text = (Spanned) terms.getText();
        // For each clickable span, its text decides which page opens. Only the span whose text
        // equals privacy_policy sets isPrivacy, and the terms screen built from that intent must
        // load the matching page into its WebView.
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            String linked = text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString();
            span.onClick(terms);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertStarted(TermsAndConditionsActivity.class, intent);
            assertEquals(linked.equals(str(R.string.privacy_policy)), intent.getBooleanExtra("isPrivacy", false));
            WebView page = Robolectric.buildActivity(TermsAndConditionsActivity.class, intent).setup().get().findViewById(R.id.terms_webView);
            String expected = intent.getBooleanExtra("isPrivacy", false) ? "Privacy policy of the Al-Sahabah" : "Terms of use of the Al-Sahabah";
            assertTrue(waitFor(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null && shadowOf(page).getLastLoadDataWithBaseURL().data.startsWith(expected)));
        }
        // Exactly two links, terms and privacy.
        assertEquals(2, text.getSpans(0, text.length(), ClickableSpan.class).length);
    }

    @Test
    public void storedUserGoesStraightToHome() throws Exception {
        UserDao user = register("Returning", newEmail());
        user.getSuccess().getData().setMasjidId(1);
        new LoginModelImpl().saveUserInfo(user);
        start();
        assertStarted(HomeActivity.class, nextActivity());
    }

    @Test
    public void resumedScreenPutsCountOnWearDataLayer() {
        start();
        // The host * matches items from any node; the item is read at path /count.
        Uri uri = Uri.parse("wear://*/count");
        // Polls up to 5 s until the data item exists. After the resume it holds the string "1"
        // under key_wear_token.
        assertTrue(waitFor(() -> Wearable.getDataClient(activity).getDataItem(uri).getResult() != null, 5000));
        DataItem item = Wearable.getDataClient(activity).getDataItem(uri).getResult();
        assertEquals("1", DataMapItem.fromDataItem(item).getDataMap().getString("key_wear_token"));
    }
}
