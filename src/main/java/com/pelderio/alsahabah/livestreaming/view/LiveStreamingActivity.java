/*
 * Hosts the live-streaming screen: a YouTube player above a list of videos, with progress, no-data
 * and message states driven by StreamingPresenter. onCreate binds views and starts player
 * initialization when an API key is stored. onResume builds a fresh presenter, shows cached videos
 * and refreshes from the network when online. The player and the list arrive separately, so both
 * setAdapter and onInitializationSuccess ask the presenter whether to play the first video.
 * Whichever call sees both a player and a non-empty list can start playback. Row taps ask the
 * presenter to play that row whatever the autoplay preference says.
 */
package com.pelderio.alsahabah.livestreaming.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.pelderio.alsahabah.R;
import com.pelderio.alsahabah.livestreaming.adapters.LiveStreamingAdapter;
import com.pelderio.alsahabah.livestreaming.contracts.Presenter;
import com.pelderio.alsahabah.livestreaming.contracts.View;
import com.pelderio.alsahabah.livestreaming.https.model.wrappers.LiveStreamingSuccess;
import com.pelderio.alsahabah.livestreaming.presenter.StreamingPresenter;
import com.pelderio.alsahabah.persistent.prefs.IcaPreferences;
import com.pelderio.alsahabah.utilities.UIUtility;
import com.pelderio.alsahabah.utilities.recyclerviewutils.CustomItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class LiveStreamingActivity extends YouTubeBaseActivity implements View,
        YouTubePlayer.OnInitializedListener, CustomItemClickListener {

    /**
     * The most recently chosen video. onInitializationSuccess cues it, so it must be set before
     * the player is ready for anything to be cued.
     */
    private String videoId;
    /**
     * Request code for the recovery dialog, matched again in onActivityResult.
     */
    private static final int RECOVERY_REQUEST = 1;
    private RecyclerView videosRecyclerView;
    private LiveStreamingAdapter liveStreamingAdapter;
    private Presenter presenter;
    private TextView videoAuthorTextView, videoTitleTextView;
    private ImageView noDataImageView;
    private FrameLayout progressbarFrameLayout;
    private LinearLayout playerLayout, noDataLayout;
    private YouTubePlayerView youTubeView;
    private YouTubePlayer youTubePlayer;
    private MyPlaybackEventListener playbackEventListener;
    private MyPlayerStateChangeListener playerStateChangeListener;
    /**
     * Shared with the adapter. Row positions from clicks and from playVideo index into this list,
     * so it must be replaced together with the adapter.
     */
    private List<LiveStreamingSuccess> streamingSuccessList = new ArrayList<>();
    /**
     * Supplies the player API key and the autoplay flag.
     */
    IcaPreferences icaPreferences = new IcaPreferences();
    private Toolbar streamingToolbar;
    private android.view.View historyView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_streaming);
        initViews();
        // initViews must run first, because initializePlayer uses youTubeView and setListeners
        // uses the toolbar.
        initializePlayer();
        setListeners();
    }

    private void setListeners() {

        streamingToolbar.setNavigationOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View v) {
                finish();
            }
        });
    }

    private void initViews(){
        youTubeView = (YouTubePlayerView) findViewById(R.id.youtube_view);
        progressbarFrameLayout = (FrameLayout) findViewById(R.id.progressbar_FrameLayout);
        videoTitleTextView = (TextView) findViewById(R.id.video_title_TextView);
        playerLayout = (LinearLayout) findViewById(R.id.player_Layout);
        videoAuthorTextView = (TextView) findViewById(R.id.video_author_TextView);
        videosRecyclerView = (RecyclerView) findViewById(R.id.videos_recyclerView);
        noDataLayout = (LinearLayout) findViewById(R.id.no_data_Layout);
        streamingToolbar = (Toolbar) findViewById(R.id.streaming_Toolbar);
        historyView = findViewById(R.id.history_View);
        noDataImageView = (ImageView) findViewById(R.id.no_data_ImageView);
    }

    private void initializePlayer(){
        // With no stored key the player is never initialized, youTubePlayer stays null, and the
        // presenter never asks for playback.
        if(!UIUtility.isEmptyOrNull(icaPreferences.getApiKey())){
            youTubeView.initialize(icaPreferences.getApiKey(),this);
        }
        // These listeners are attached to the player only in onInitializationSuccess.
        playerStateChangeListener = new MyPlayerStateChangeListener();
        playbackEventListener = new MyPlaybackEventListener();
    }

    /**
     * Empty handlers that satisfy the playback listener interface.
     */
    private final class MyPlaybackEventListener implements YouTubePlayer.PlaybackEventListener {

        @Override
        public void onPlaying() {
        }

        @Override
        public void onPaused() {
        }

        @Override
        public void onStopped() {
        }

        @Override
        public void onBuffering(boolean b) {
        }

        @Override
        public void onSeekTo(int arg0) {
        }
    }

    private final class MyPlayerStateChangeListener implements YouTubePlayer.PlayerStateChangeListener {

        @Override
        public void onLoading() {
        }

        @Override
        public void onLoaded(String s) {
        }

        @Override
        public void onAdStarted() {
        }

        @Override
        public void onVideoStarted() {
        }

        @Override
        public void onVideoEnded() {
            Log.d("Youtube", "onError()");
        }

        @Override
        public void onError(YouTubePlayer.ErrorReason reason) {
            Log.d("Youtube", "onError()");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new presenter is built on every resume. The local read runs first so that cached
        // videos appear immediately; the network refresh then replaces them.
        presenter = new StreamingPresenter(this);
        presenter.getLiveStreamingDataFromLocal();
        if(UIUtility.isNetworkAvailable()){
            presenter.getLiveStreamingDataFromAPI();
        } else {
            // Hides any progress bar that the local read showed because the cache was empty.
            hideProgressBar();
        }
    }

    @Override
    public void hideNoData() {
        noDataLayout.setVisibility(android.view.View.GONE);
    }

    @Override
    public void showMessage(String msg) {
        UIUtility.showToast(this,msg);
    }

    @Override
    public void showProgressBar() {
        progressbarFrameLayout.setVisibility(android.view.View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        // INVISIBLE keeps the progress bar's layout space, unlike the GONE used for the no-data
        // layout.
        progressbarFrameLayout.setVisibility(android.view.View.INVISIBLE);
    }

    @Override
    public void setAdapter(List<LiveStreamingSuccess> streamingSuccessList) {
        // An empty list shows the no-data layout and leaves the previous list, adapter and videoId
        // untouched.
        if(streamingSuccessList.size() > 0) {
            playerLayout.setVisibility(android.view.View.VISIBLE);
            this.streamingSuccessList = streamingSuccessList;
            // The first video becomes the default. Whether it plays now is left to the presenter's
            // autoplay rules, using the player as it stands, which may still be null.
            videoId = this.streamingSuccessList.get(0).getVideoId();
            presenter.isYoutubePlayerNull(icaPreferences,youTubePlayer,0,videoId,
                    this.streamingSuccessList,false);
            // A new layout manager and adapter are created on each call, so a network refresh
            // rebuilds the list over the cached one.
            videosRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            liveStreamingAdapter = new LiveStreamingAdapter(this, this.streamingSuccessList, this);
            videosRecyclerView.setAdapter(liveStreamingAdapter);

            noDataLayout.setVisibility(android.view.View.GONE);
        } else {
            noDataLayout.setVisibility(android.view.View.VISIBLE);
        }
    }

    @Override
    public void playVideo(int position, String videoId) {
        // A null videoId is ignored. With no player, only the stored videoId changes, and it is
        // cued later when the player is ready.
        if(videoId != null){
            this.videoId = videoId;
            if(youTubePlayer != null){
                // If loadVideo throws IllegalStateException, the title and author are not updated,
                // and the view is initialized again with the stored key to obtain a new player.
                try {
                    youTubePlayer.loadVideo(videoId);
                    // position must be a valid index into streamingSuccessList; both callers pass
                    // 0 or an adapter row.
                    videoAuthorTextView.setText(streamingSuccessList.get(position).getAuthor());
                    videoTitleTextView.setText(streamingSuccessList.get(position).getTitle());
                }
                catch (IllegalStateException e) {
                    if(!UIUtility.isEmptyOrNull(icaPreferences.getApiKey())){
                        youTubeView.initialize(icaPreferences.getApiKey(),this);
                    }
                }
            }
        }
    }

    @Override
    public void onItemClick(android.view.View view, int position) {
        // The adapter was built from this same list, so the clicked row's position maps directly
        // to its entry.
        videoId = streamingSuccessList.get(position).getVideoId();
        presenter.isYoutubePlayerNull(icaPreferences,youTubePlayer,position,videoId,
                streamingSuccessList,true);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        // Storing the player lets later setAdapter calls and row taps play videos.
        this.youTubePlayer = youTubePlayer;
        youTubePlayer.setPlayerStateChangeListener(playerStateChangeListener);
        youTubePlayer.setPlaybackEventListener(playbackEventListener);
        // If the list is still empty at this point, nothing plays; setAdapter will retry once data
        // arrives.
        presenter.isYoutubePlayerNull(icaPreferences,youTubePlayer,0,videoId,
                streamingSuccessList,false);
        // When not restored, the current video is cued (loaded without starting). An empty or null
        // videoId is skipped.
        if (!wasRestored && videoId != null && !videoId.equals("")) {
            youTubePlayer.cueVideo(videoId);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The custom exit animation applies to every finish, including the toolbar's back
        // navigation.
        overridePendingTransition(R.anim.animation_finish_enter, R.anim.animation_finish_exit);
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        // Recoverable errors show the library's dialog under RECOVERY_REQUEST. Other errors show a
        // toast built from the player_error format and the result text.
        if (result.isUserRecoverableError()) {
            result.getErrorDialog(this, RECOVERY_REQUEST).show();
        } else {
            UIUtility.showToast(this,
                    String.format(getString(R.string.player_error), result.toString()));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Initialization is retried whenever the recovery dialog returns, whatever its resultCode,
        // provided a key is stored.
        if (requestCode == RECOVERY_REQUEST) {
            if(!UIUtility.isEmptyOrNull(icaPreferences.getApiKey())){
                youTubeView.initialize(icaPreferences.getApiKey(),this);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The player is released before the activity is torn down, and only if one was ever
        // delivered.
        if(youTubePlayer!=null){
            youTubePlayer.release();
        }
        super.onDestroy();
    }
}
