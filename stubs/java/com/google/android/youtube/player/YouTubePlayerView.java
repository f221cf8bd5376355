// Stand-in for the YouTube player API's YouTubePlayerView: an empty frame whose initialize hands over a recording player
// (getPlayer for tests): it keeps the id it loads or cues and reports loading, loaded and start to its listeners.
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    private Player player;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The listener hears on the main thread, after the caller's current step; a blank key fails. */
    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (developerKey == null || developerKey.trim().isEmpty()) {
                listener.onInitializationFailure(this, YouTubeInitializationResult.DEVELOPER_KEY_INVALID);
                return;
            }
            if (player != null) player.release();
            player = new Player();
            listener.onInitializationSuccess(this, player, false);
        });
    }

    public Player getPlayer() { return player; }

    public static final class Player implements YouTubePlayer {
        private PlayerStateChangeListener stateListener;
        private PlaybackEventListener playbackListener;
        private String videoId;
        private boolean playing, released;

        @Override
        public void loadVideo(String videoId) {
            if (cue(videoId)) {
                playing = true;
                if (stateListener != null) stateListener.onVideoStarted();
                if (playbackListener != null) playbackListener.onPlaying();
            }
        }

        @Override
        public void cueVideo(String videoId) { cue(videoId); }

        private boolean cue(String videoId) {
            if (released) throw new IllegalStateException("This YouTubePlayer has been released");
            playing = false;
            this.videoId = videoId;
            if (stateListener != null) stateListener.onLoading();
            if (videoId == null || videoId.trim().isEmpty()) {
                if (stateListener != null) stateListener.onError(ErrorReason.NOT_PLAYABLE);
                return false;
            }
            if (stateListener != null) stateListener.onLoaded(videoId);
            return true;
        }

        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener listener) { stateListener = listener; }

        @Override
        public void setPlaybackEventListener(PlaybackEventListener listener) { playbackListener = listener; }

        @Override
        public void release() { released = true; playing = false; }

        /** The id last loaded or cued. */
        public String getVideoId() { return videoId; }

        /** True after a loadVideo whose id could be loaded, until the next load, cue or release. */
        public boolean isPlaying() { return playing; }
    }
}
