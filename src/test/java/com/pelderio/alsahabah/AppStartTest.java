/*
 * Checks that the application is IcaApp and that the database opens. With no stored user, it waits
 * for the promo pager to turn by itself to its second page and compares that page's title.
 */
package com.pelderio.alsahabah;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pelderio.alsahabah.auth.view.LoginActivity;
import com.pelderio.alsahabah.persistent.db.DBHelper;
import com.pelderio.alsahabah.root.IcaApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app starts: IcaApp opens the encrypted database and the launcher's promo pager shows its titles.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appOpensDatabaseAndLoginShowsPromoTitles() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof IcaApp);
        assertNotNull(DBHelper.getInstance().getOptimizedWritableDatabase());
        // Clearing the stored user keeps LoginActivity on its sign-in screen instead of forwarding
        // a signed-in user onward.
        DBHelper.getInstance().deleteUser();
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Waits up to 6 s while draining the main looper. The next line then fails if the title
        // shown is not entry 1 of loginPromoTitleArray.
        TestSupport.waitFor(() -> ((ViewPager) activity.findViewById(R.id.login_viewPager)).getCurrentItem() == 1, 6000);
        assertEquals(activity.getResources().getStringArray(R.array.loginPromoTitleArray)[1],
                ((TextView) activity.findViewById(R.id.masjid_service_textView)).getText().toString());
    }
}
