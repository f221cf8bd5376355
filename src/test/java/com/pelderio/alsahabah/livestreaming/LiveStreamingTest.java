/*
 * Drives LiveStreamingActivity under Robolectric against the local test server that TestSupport
 * starts, then checks the video list, the cached database rows and the video the YouTube player
 * holds. Before each test, setUp empties the cached streaming table and saves an API key, so every
 * test starts with no cached rows. The autoplay preference is set before the activity is built, so
 * it is already in place when setup() starts the screen. Results arrive asynchronously, so the
 * tests poll with TestSupport.waitFor before they assert.
 */
package com.pelderio.alsahabah.livestreaming;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.youtube.player.YouTubePlayerView;
import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.TestSupport;
import com.pelderio.alsahabah.livestreaming.presenter.StreamingPresenter;
import com.pelderio.alsahabah.livestreaming.view.LiveStreamingActivity;
import com.pelderio.alsahabah.persistent.db.DBHelper;
import com.pelderio.alsahabah.persistent.prefs.IcaPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Streams from the local server; autoplay loads the first one in the player stand-in, a tap loads
 * the tapped one.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveStreamingTest {

    private IcaPreferences preferences;

    @Before
    public void setUp() {
        TestSupport.server();
        // Clears rows left by an earlier test, so the row count of two checked later comes only
        // from this run's fetch.
        DBHelper.getInstance().deleteLiveStreamingData();
        preferences = new IcaPreferences();
        preferences.setApiKey("local-youtube-key-1");
    }

    /**
     * Reads the player from the activity's YouTubePlayerView; the wait conditions check it for
     * null before they ask for its video id.
     */
    private static YouTubePlayerView.Player player(LiveStreamingActivity activity) {
        return ((YouTubePlayerView) activity.findViewById(R.id.youtube_view)).getPlayer();
    }

    @Test
    public void autoplayLoadsFirstAndTapLoadsTapped() {
        preferences.setVideoAutoplayEnabled(true);
        // Robolectric's setup() takes the activity through create, start and resume, which is
        // where the screen begins its request.
        LiveStreamingActivity activity = Robolectric.buildActivity(LiveStreamingActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.videos_recyclerView);
        // the disabled stream is left out by the server
        assertTrue(TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2
                && player(activity) != null && "aqz-KE-bpKQ".equals(player(activity).getVideoId())));
        // The two videos shown in the list were also written to the table the activity caches them
        // in.
        assertEquals(2, DBHelper.getInstance().getLiveStreamingData("tbl_live_streaming_videos", null, null, null).getSuccess().size());
        // RecyclerView creates view holders only during measure and layout, so without these two
        // calls findViewHolderForAdapterPosition(1) would find no row to click.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Tapping row 1 replaces the autoplayed video with the tapped row's video, and the title
        // and author views switch to that row's fields.
        assertEquals("ScMzIvxBSi4", player(activity).getVideoId());
        assertEquals("Tafsir of Surah Al-Kahf", ((TextView) activity.findViewById(R.id.video_title_TextView)).getText().toString());
        assertEquals("Ustadh Bilal Ahmed", ((TextView) activity.findViewById(R.id.video_author_TextView)).getText().toString());
    }

    @Test
    public void autoplayOffLoadsNothing() {
        // Same start as the autoplay test, but with the preference turned off.
        preferences.setVideoAutoplayEnabled(false);
        LiveStreamingActivity activity = Robolectric.buildActivity(LiveStreamingActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.videos_recyclerView);
        // Waits only for the list and the player, because with autoplay off there is no video id
        // to wait for.
        assertTrue(TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2
                && player(activity) != null));
        // at most cued on initialisation, never loaded: nothing plays and no title is shown
        assertFalse(player(activity).isPlaying());
        // An empty title means no row was selected.
        assertEquals("", ((TextView) activity.findViewById(R.id.video_title_TextView)).getText().toString());
    }

    @Test
    public void emptyListShowsNoData() {
        LiveStreamingActivity activity = Robolectric.buildActivity(LiveStreamingActivity.class).setup().get();
        // Calls the presenter directly with an empty list, without the server, to reach the branch
        // that shows the no-data layout.
        new StreamingPresenter(activity).onLiveStreamingAPISuccess(new ArrayList<>());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.no_data_Layout).getVisibility());
        // The table is read straight after, with no wait, and is expected to be empty.
        assertEquals(0, DBHelper.getInstance().getLiveStreamingData("tbl_live_streaming_videos", null, null, null).getSuccess().size());
    }
}
