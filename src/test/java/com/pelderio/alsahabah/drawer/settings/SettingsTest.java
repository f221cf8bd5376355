/*
 * Robolectric tests of SettingsActivity for a user signed in by DrawerFixture. Switch and unit
 * choices go into IcaPreferences and come back when the screen is built again; the terms and
 * privacy texts are fetched into preferences, shown in a WebView as stored, and refused with a
 * toast when offline; feedback, store review and TV login each start their own screen or intent.
 * Each check builds fresh activities, and checks that depend on the server poll with
 * TestSupport.waitFor. The TV test passes the scan screen's result back to settings by hand with
 * receiveResult.
 */
package com.pelderio.alsahabah.drawer.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.TestSupport;
import com.pelderio.alsahabah.drawer.DrawerFixture;
import com.pelderio.alsahabah.drawer.settings.feedback.view.FeedbackActivity;
import com.pelderio.alsahabah.drawer.settings.login_tv.view.ScanQRForTVActivity;
import com.pelderio.alsahabah.drawer.settings.termsncons.view.TermsAndConditionsActivity;
import com.pelderio.alsahabah.drawer.settings.view.SettingsActivity;
import com.pelderio.alsahabah.persistent.prefs.IcaPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Before
    public void setUp() throws Exception {
        // Runs before every test, so each settings screen opens for a signed-in user.
        DrawerFixture.signIn();
    }

    private static SettingsActivity settings() {
        // Every call builds and sets up a new SettingsActivity, which lets a test check what a
        // second screen reads from stored preferences.
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    @Test
    public void switchesAndUnitAreStoredAndShownOnReturn() {
        SettingsActivity activity = settings();
        ((SwitchCompat) activity.findViewById(R.id.prayer_Notifications_Switch)).setChecked(false);
        ((SwitchCompat) activity.findViewById(R.id.video_autoplay_Switch)).setChecked(false);
        Spinner spinner = activity.findViewById(R.id.choice_Spinner);
        // Invokes the spinner's listener directly so the choice is stored at once; position 2
        // stores "imperial" as the value isKilometer returns.
        spinner.getOnItemSelectedListener().onItemSelected(spinner, null, 2, 2);
        // A new IcaPreferences reads what the screen stored, not values held by the activity.
        IcaPreferences preferences = new IcaPreferences();
        assertFalse(preferences.getIqamaNotificationEnabled());
        assertFalse(preferences.getVideoAutoplayEnabled());
        assertEquals("imperial", preferences.isKilometer());

        // The second screen must show the stored values rather than its defaults, including
        // spinner position 2.
        SettingsActivity again = settings();
        assertFalse(((SwitchCompat) again.findViewById(R.id.prayer_Notifications_Switch)).isChecked());
        assertFalse(((SwitchCompat) again.findViewById(R.id.video_autoplay_Switch)).isChecked());
        assertEquals(2, ((Spinner) again.findViewById(R.id.choice_Spinner)).getSelectedItemPosition());
    }

    @Test
    public void termsAndPrivacyAreFetchedShownAndRefusedOffline() {
        SettingsActivity activity = settings();
        IcaPreferences preferences = new IcaPreferences();
        // Opening settings fetches both texts; the test waits until neither stored value is null.
        assertTrue(TestSupport.waitFor(() -> preferences.getTermsConditions() != null && preferences.getPrivacyPolicy() != null));

        activity.findViewById(R.id.privacy_policy_RelativeLayout).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TermsAndConditionsActivity.class.getName(), intent.getComponent().getClassName());
        TermsAndConditionsActivity terms = Robolectric.buildActivity(TermsAndConditionsActivity.class, intent).setup().get();
        // The WebView must receive exactly the stored text through loadDataWithBaseURL.
        assertEquals(preferences.getPrivacyPolicy(), shadowOf((WebView) terms.findViewById(R.id.terms_webView)).getLastLoadDataWithBaseURL().data);
        // a "#", a "%" and Arabic text are shown as written (a data URL would cut or decode them)
        preferences.setPrivacyPolicy("<p>Section #2: 100% of gifts reach the masjid. \u0628\u0633\u0645 \u0627\u0644\u0644\u0647</p>");
        // A new viewer is built from the same intent so that it reads the changed preference.
        terms = Robolectric.buildActivity(TermsAndConditionsActivity.class, intent).setup().get();
        assertEquals(preferences.getPrivacyPolicy(), shadowOf((WebView) terms.findViewById(R.id.terms_webView)).getLastLoadDataWithBaseURL().data);

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the screen sees no connection; this happens after the fetch, so
        // only the tap runs offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        activity.findViewById(R.id.terms_cons_RelativeLayout).performClick();
        // Offline, tapping terms shows err_internet_not_found, and the test checks only that
        // toast.
        assertEquals(activity.getString(R.string.err_internet_not_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackIsSentWithItsAnswerShownAndAnEmptyOneRefused() {
        SettingsActivity activity = settings();
        activity.findViewById(R.id.send_feedback_RelativeLayout).performClick();
        assertEquals(FeedbackActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Started directly; the intent captured above only proves that the settings row routes
        // here.
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        feedback.findViewById(R.id.form_Button).performClick();
        // An empty field is refused with err_empty_feedback before anything is sent.
        assertEquals(feedback.getString(R.string.err_empty_feedback), ShadowToast.getTextOfLatestToast());
        ((EditText) feedback.findViewById(R.id.form_EditText)).setText("Please add more parking.");
        feedback.findViewById(R.id.form_Button).performClick();
        TextView answer = feedback.findViewById(R.id.form_answer_TextView);
        // The shown answer echoes the sent text and follows the server reply, hence the wait.
        assertTrue(TestSupport.waitFor(() -> answer.getText().toString().contains("Please add more parking.")));
    }

    @Test
    public void reviewOpensTheStore() {
        SettingsActivity activity = settings();
        activity.findViewById(R.id.review_on_play_store_RelativeLayout).performClick();
        assertEquals("market://details?id=" + activity.getPackageName(), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void tvLogsInWithTheScannedSecretAndAnUnknownOneIsRefused() {
        SettingsActivity activity = settings();
        // The TV login row must be visible for this signed-in user before it is tapped.
        assertTrue(activity.findViewById(R.id.login_TV_RelativeLayout).isShown());
        activity.findViewById(R.id.login_TV_RelativeLayout).performClick();
        // The scan screen is started for a result, so its intent is taken from the for-result
        // queue.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ScanQRForTVActivity.class.getName(), request.intent.getComponent().getClassName());

        // The first secret is known to the local server and the second is not; the expected toast
        // is chosen by the last character, so "TV-7Q4K-1" expects success and "TV-0000-0" the
        // unknown-code message.
        for (String secret : new String[]{"TV-7Q4K-1", "TV-0000-0"}) {
            // A new scan screen is built for each secret from the request intent.
            ScanQRForTVActivity scan = Robolectric.buildActivity(ScanQRForTVActivity.class, request.intent).setup().get();
            ((EditText) scan.findViewById(R.id.form_EditText)).setText(secret);
            scan.findViewById(R.id.form_Button).performClick();
            assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
            // The scan screen returns RESULT_OK with the typed text under "secret_key" whatever
            // its value; the check against the server happens in settings.
            assertEquals(secret, shadowOf(scan).getResultIntent().getStringExtra("secret_key"));
            // Robolectric does not hand results between activities by itself, so the scan's result
            // is fed into settings, which then sends the secret.
            shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(scan).getResultIntent());
            String expected = secret.endsWith("1") ? "Login TV Successful" : "This TV code is unknown or was already used.";
            assertTrue(TestSupport.waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast())));
        }
    }
}
