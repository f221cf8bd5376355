/*
 * Drives the quotes screens in Robolectric against the shared local server. The list activity
 * loads the server's three quotes into a ViewPager, with one dot tab per page, and caches them in
 * the database. A tap on a quote's text opens a share-choice dialog, and a tap on its detail text
 * starts the detail screen. A second test feeds the activity missing or empty data directly to
 * reach the no-data layout. A third exercises the font and color lists and the image sharing of
 * the share screen. setUp wipes cached quotes and stores one masjid whose name and website the
 * plain-text share appends.
 */
package com.pelderio.alsahabah.quotes;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.TestSupport;
import com.pelderio.alsahabah.changeislamiccenter.http.models.daos.MasjidDao;
import com.pelderio.alsahabah.changeislamiccenter.http.models.wrappers.masjiddetail.MasjidDto;
import com.pelderio.alsahabah.persistent.db.DBHelper;
import com.pelderio.alsahabah.quotes.https.model.LearnIslamDao;
import com.pelderio.alsahabah.quotes.https.model.wrappers.LearnIslamWrapper;
import com.pelderio.alsahabah.quotes.presenter.LearnIslamPresenter;
import com.pelderio.alsahabah.quotes.sharecontroller.activity.ShareActivityContractDetail.view.ShareActivity;
import com.pelderio.alsahabah.quotes.sharecontroller.utility.Shadow;
import com.pelderio.alsahabah.quotes.view.QuoteDetailActivity;
import com.pelderio.alsahabah.quotes.view.QuotesActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Quotes from the local server: pager with dots, share as text or in ShareActivity, detail; no quotes.
 */
@RunWith(RobolectricTestRunner.class)
public class QuotesTest {

    /**
     * Body text of the second quote from the server. The test moves the pager to index 1 and finds
     * the page by this text, so it must match the server's data exactly.
     */
    private static final String KINDNESS = "On gentleness in dealing with people.";

    @Before
    public void setUp() {
        // Runs the shared server setup before any screen fetches quotes.
        TestSupport.server();
        // Clears cached quotes so the count of 3 checked later comes only from this run's fetch.
        DBHelper.getInstance().deleteLearnIslamCollection();
        DBHelper.getInstance().deleteMasjid();
        // Replaces the stored masjid with one parsed from JSON, so only id, name, website and
        // topic are set. The plain-text share must append the name and website.
        MasjidDao masjid = new MasjidDao();
        masjid.setSuccess(new Gson().fromJson("{\"id\":1,\"name\":\"Al-Sahabah Islamic Center\","
                + "\"website\":\"https://alsahabah.example\",\"notification_topic\":\"t\"}", MasjidDto.class));
        DBHelper.getInstance().insertMasjid(masjid);
    }

    /** The page of the pager whose quote text is the given one. */
    private static View page(ViewPager pager, String text) {
        // Searches the pager's current children instead of indexing by position, because a
        // ViewPager holds only the pages near its current item as children.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (text.equals(((TextView) page.findViewById(R.id.quote_TextView)).getText().toString()))
                return page;
        }
        // A missing page fails the test with the searched text in the message.
        throw new AssertionError("no page " + text);
    }

    /**
     * Opens the share dialog from a page, picks the item at the given index and confirms with the
     * positive button. It then idles the main looper so the started activity is recorded before
     * the caller reads it.
     */
    private static AlertDialog chooseShare(QuotesActivity activity, View page, int choice) {
        // A click on the quote text is what shows the dialog, which getLatestDialog then returns.
        page.findViewById(R.id.quote_TextView).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Only selects the item; the choice takes effect on the positive button below.
        shadowOf(dialog).clickOnItem(choice);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void quotesShareAndDetail() {
        QuotesActivity activity = Robolectric.buildActivity(QuotesActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // The adapter is set asynchronously, so the test waits until it exists and holds the three
        // server quotes.
        assertTrue(TestSupport.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 3));
        assertEquals(3, ((TabLayout) activity.findViewById(R.id.dots_tabLayout)).getTabCount());
        // The fetched quotes are also stored; the null arguments read the whole collection.
        assertEquals(3, DBHelper.getInstance().getLearnIslamCollection(null, null, null).getSuccess().getQuote().size());
        // Passing false skips the scroll animation, and idling the looper then lets the pager lay
        // out the page at index 1.
        pager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        View page = page(pager, KINDNESS);

        // Choice 0 shares plain text through a chooser. The wrapped EXTRA_INTENT carries the text:
        // the reference, a blank line and the body, plus the masjid name and website stored in
        // setUp.
        chooseShare(activity, page, 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Sahih al-Bukhari 6927\n\n" + KINDNESS));
        assertTrue(text, text.contains("Al-Sahabah Islamic Center") && text.contains("https://alsahabah.example"));

        // choices: whole as text, translation, quote
        chooseShare(activity, page, 1);
        // Choice 1 goes to ShareActivity instead, with only the translation in the "Text" extra.
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("Allah is kind and loves kindness in all matters.", share.getStringExtra("Text"));

        // The recorded intent is replayed to build QuoteDetailActivity with the same extras.
        page.findViewById(R.id.detail_TextView).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        QuoteDetailActivity detailActivity = Robolectric.buildActivity(QuoteDetailActivity.class, detail).setup().get();
        assertEquals(KINDNESS, ((TextView) detailActivity.findViewById(R.id.description_TextView)).getText().toString());
        assertEquals(View.GONE, detailActivity.findViewById(R.id.arabic_TextView).getVisibility());
    }

    @Test
    public void noQuotesShowsNoData() {
        // offline with nothing stored: a first call with no dao, or a dao without success, shows no data
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Keeps the real active network so it can be restored for the online half of the test.
        NetworkInfo network = cm.getActiveNetworkInfo();
        // A null active network makes the activity run offline, and with the cache cleared it has
        // nothing to show.
        shadowOf(cm).setActiveNetworkInfo(null);
        QuotesActivity offline = Robolectric.buildActivity(QuotesActivity.class).setup().get();
        offline.setViewPagerData(null, LearnIslamPresenter.FROM_LOCAL);
        offline.setViewPagerData(new LearnIslamDao(), LearnIslamPresenter.FROM_LOCAL);
        assertEquals(View.VISIBLE, offline.findViewById(R.id.no_data_LinearLayout).getVisibility());
        // Restores the network so the next activity, and later tests, are online.
        shadowOf(cm).setActiveNetworkInfo(network);

        QuotesActivity activity = Robolectric.buildActivity(QuotesActivity.class).setup().get();
        // A success holding an empty quote list, in the shape the server sends.
        LearnIslamWrapper none = new Gson().fromJson("{\"success\":{\"quote\":[]}}", LearnIslamWrapper.class);
        // A new presenter bound to the activity delivers the empty result without any network
        // call. The view must then swap the pager for the no-data layout.
        new LearnIslamPresenter(activity).onLearnIslamSuccess(none);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_data_LinearLayout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.viewPager).getVisibility());
    }

    @Test
    public void shareActivityStylesAndSharesImage() {
        // Shadow keeps static state across tests, so this test puts it in a known state here and
        // again at its end.
        Shadow.selectTab = false;
        // "Text" is the extra QuotesActivity passes, and it becomes the shown text.
        Intent intent = new Intent().putExtra("Text", "Patience");
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        TextView text = activity.findViewById(R.id.share_TextView);
        assertEquals("Patience", text.getText().toString());
        // Picks position 1 of the font list; the check is only that a typeface was set.
        click(activity.findViewById(R.id.fonts_RecyclerView), 1);
        assertTrue(text.getTypeface() != null);
        // While the first color-target tab is active, a color from the list colors the text
        // itself.
        click(activity.findViewById(R.id.colors_RecyclerView), 2);
        assertEquals(Color.parseColor("#212121"), text.getCurrentTextColor());
        ((TabLayout) activity.findViewById(R.id.color_target_TabLayout)).getTabAt(1).select();
        // After tab 1 is selected, the same list sets the shadow color instead, and Shadow records
        // it as a hex string.
        click(activity.findViewById(R.id.colors_RecyclerView), 3);
        assertEquals("#f9a825", Shadow.currenttextShadow);
        assertEquals(Color.parseColor("#f9a825"), text.getShadowColor());

        // Sharing sends an image/png stream through a chooser, with the stream given as a content
        // URI.
        activity.findViewById(R.id.share_ImageView).performClick();
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", image.getScheme());
        // Puts the static Shadow fields back to fixed values so later tests start from the same
        // state.
        Shadow.selectTab = false;
        Shadow.currenttextColor = Shadow.currenttextShadow = "#ffebee";
    }

    /**
     * A RecyclerView creates view holders only after layout, so it is measured and laid out wide
     * before the holder is looked up. A position outside the laid-out items makes
     * findViewHolderForAdapterPosition return null.
     */
    private static void click(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 2000, 200);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
