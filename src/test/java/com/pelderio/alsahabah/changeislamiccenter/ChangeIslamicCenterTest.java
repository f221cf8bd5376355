/*
 * Before each test, a new user with no masjid is registered and stored. A masjid is then chosen
 * either by typing a code or by picking a place, which opens MasjidSelectionActivity with the
 * server's nearby masjids passed as a serialized extra. Each outcome is checked through the stored
 * user's masjid id, the colours saved in IcaPreferences, the next started activity, toasts and
 * dialogs. The last test checks that the background transition runs only while a primary colour is
 * stored and the screen is in the foreground.
 */
package com.pelderio.alsahabah.changeislamiccenter;

import static com.pelderio.alsahabah.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.location.places.ui.PlacePicker;
import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.TestSupport;
import com.pelderio.alsahabah.auth.http.model.repos.login.LoginModelImpl;
import com.pelderio.alsahabah.changeislamiccenter.http.models.wrappers.masjidnearby.GetMasjidsByCoordinatesEnt;
import com.pelderio.alsahabah.changeislamiccenter.view.ChangeIslamicCenterActivity;
import com.pelderio.alsahabah.changeislamiccenter.view.MasjidSelectionActivity;
import com.pelderio.alsahabah.home.view.HomeActivity;
import com.pelderio.alsahabah.persistent.prefs.IcaPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Choosing the islamic center by code or from the masjids near a picked place, against the local
 * server, as a signed-in user without a masjid.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeIslamicCenterTest {

    @Before
    public void setUp() throws Exception {
        // The stored user starts with masjid id 0, which the unchanged-state assertions rely on.
        TestSupport.signedInUser();
    }

    private static int storedMasjidId() {
        return new LoginModelImpl().getUserInfo().getSuccess().getData().getMasjidId();
    }

    private static Intent nextActivity(Activity activity) {
        assertTrue("no activity started", waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void submitCode(ChangeIslamicCenterActivity activity, String code) {
        ((EditText) activity.findViewById(R.id.islamic_center_id_EditText)).setText(code);
        activity.findViewById(R.id.submit_Button).performClick();
    }

    @Test
    public void codeSetsMasjidAndOpensHome() {
        ChangeIslamicCenterActivity activity = Robolectric.buildActivity(ChangeIslamicCenterActivity.class).setup().get();
        submitCode(activity, "NOOR02");
        assertEquals(HomeActivity.class.getName(), nextActivity(activity).getComponent().getClassName());
        assertEquals(2, storedMasjidId());
        assertEquals("#0D47A1", new IcaPreferences().getColorPrimary());
    }

    @Test
    public void emptyAndUnknownCodesShowTheirErrors() {
        ChangeIslamicCenterActivity activity = Robolectric.buildActivity(ChangeIslamicCenterActivity.class).setup().get();
        // An empty code is rejected at once with a toast, so no waiting is needed. An unknown code
        // goes to the server, and its message arrives later, hence waitFor.
        submitCode(activity, "");
        assertEquals(activity.getString(R.string.err_code_not_provided), ShadowToast.getTextOfLatestToast());
        submitCode(activity, "NOPE99");
        assertTrue(waitFor(() -> "No islamic center has the code NOPE99.".equals(ShadowToast.getTextOfLatestToast())));
        assertEquals(0, storedMasjidId());
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    /** Picks a place near Masjid An-Noor and opens the selection screen with the masjids found. */
    private MasjidSelectionActivity pickPlace() {
        ChangeIslamicCenterActivity activity = Robolectric.buildActivity(ChangeIslamicCenterActivity.class).setup().get();
        activity.findViewById(R.id.btnSelectLoc).performClick();
        // Consumes the picker request so that nextActivity below finds the selection screen.
        Intent request = shadowOf(activity).getNextStartedActivity(); // the picker, answered below
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK,
                new Intent().putExtra(PlacePicker.EXTRA_LAT, 43.589).putExtra(PlacePicker.EXTRA_LNG, -79.644));
        Intent selection = nextActivity(activity);
        assertEquals(MasjidSelectionActivity.class.getName(), selection.getComponent().getClassName());
        // Building the screen from the captured intent gives it the same masjid list the test
        // reads back.
        return Robolectric.buildActivity(MasjidSelectionActivity.class, selection).setup().get();
    }

    /** Taps the row of the named masjid and returns the dialog it opens. */
    private static AlertDialog tapMasjid(MasjidSelectionActivity activity, String name) {
        GetMasjidsByCoordinatesEnt found = (GetMasjidsByCoordinatesEnt) activity.getIntent().getSerializableExtra("masjidsByCoordinates");
        RecyclerView list = activity.findViewById(R.id.masjid_RecyclerView);
        assertEquals(found.getSuccess().size(), list.getAdapter().getItemCount());
        // Linear search by name; a name missing from the list ends in IndexOutOfBoundsException.
        int position = 0;
        while (!found.getSuccess().get(position).getName().equals(name)) {
            position++;
        }
        // Scrolling and idling binds the row, so findViewHolderForAdapterPosition returns a holder
        // instead of null.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void nearbyMasjidChosenFromListOpensHome() {
        MasjidSelectionActivity activity = pickPlace();
        GetMasjidsByCoordinatesEnt found = (GetMasjidsByCoordinatesEnt) activity.getIntent().getSerializableExtra("masjidsByCoordinates");
        assertEquals("Masjid An-Noor", found.getSuccess().get(0).getName());
        // Ar-Rahmah is masjid 4, and confirming it stores both of its colours.
        tapMasjid(activity, "Masjid Ar-Rahmah").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(HomeActivity.class.getName(), nextActivity(activity).getComponent().getClassName());
        assertEquals(4, storedMasjidId());
        assertEquals("#880E4F", new IcaPreferences().getColorPrimary());
        assertEquals("#F48FB1", new IcaPreferences().getColorAccent());
    }

    @Test
    public void suspendedMasjidShowsDialogAndChangesNothing() {
        MasjidSelectionActivity activity = pickPlace();
        AlertDialog dialog = tapMasjid(activity, "Masjid Al-Huda");
        // A suspended masjid gets a dialog titled masjid_suspended. Its positive button only
        // closes the dialog: the id stays 0, no colour is stored and nothing starts.
        assertEquals(activity.getString(R.string.masjid_suspended), shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(0, storedMasjidId());
        assertNull(new IcaPreferences().getColorPrimary());
        assertNull(shadowOf(activity).peekNextStartedActivity());
    }

    @Test
    public void gradientAnimatesOnlyWhileAPrimaryColourIsStored() {
        ActivityController<ChangeIslamicCenterActivity> plain = Robolectric.buildActivity(ChangeIslamicCenterActivity.class).setup();
        // With no stored colour, the background is still the same object after 6 s.
        Drawable layoutBackground = plain.get().findViewById(R.id.root_RelativeLayout).getBackground();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertSame(layoutBackground, plain.get().findViewById(R.id.root_RelativeLayout).getBackground());
        // The first screen is closed before the colours are stored.
        plain.pause().stop().destroy();

        new IcaPreferences().setColorPrimary("#1B5E20");
        new IcaPreferences().setColorAccent("#FFB300");
        ActivityController<ChangeIslamicCenterActivity> themed = Robolectric.buildActivity(ChangeIslamicCenterActivity.class).setup();
        android.view.View root = themed.get().findViewById(R.id.root_RelativeLayout);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        Drawable animated = root.getBackground();
        // With colours stored, the background becomes a TransitionDrawable within 6 s.
        assertTrue(animated instanceof TransitionDrawable);
        // After pause and stop, 11 s of looper time must not replace the drawable.
        themed.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertSame(animated, root.getBackground());
    }
}
