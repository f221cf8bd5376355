// Stand-in for the YouTube player API's YouTubePlayer: a player that loads and cues video ids and reports them to its listeners; nothing plays.
package com.google.android.youtube.player;

/**
 * Declares a player, its provider and the listeners that hear about loading, playback and errors;
 * ErrorReason here has only NOT_PLAYABLE.
 */
public interface YouTubePlayer {
    void loadVideo(String videoId);

    void cueVideo(String videoId);

    void setPlayerStateChangeListener(PlayerStateChangeListener listener);

    void setPlaybackEventListener(PlaybackEventListener listener);

    void release();

    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface PlayerStateChangeListener {
        void onLoading();

        void onLoaded(String videoId);

        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();

        void onError(ErrorReason reason);
    }

    interface PlaybackEventListener {
        void onPlaying();

        void onPaused();

        void onStopped();

        void onBuffering(boolean isBuffering);

        void onSeekTo(int newPositionMillis);
    }

    enum ErrorReason { NOT_PLAYABLE }
}
