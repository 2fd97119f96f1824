package com.velvino.core.video.videoplayerutil.customvideoplayer;

/**
 * A simple video player interface for decoupling the view and controller logic
 */
public interface VideoPlayer {
    /**
     * Fired by implementations on state changes. In CustomVideoPlayer, onPlay follows a stopped
     * state and onResume a paused one.
     */
    interface PlayerCallback {
        void onPlay();

        void onPause();

        void onResume();

        void onCompleted();

        void onError();
    }

    /**
     * Gets the total duration of the video
     *
     * @return duration in milliseconds
     */
    int getDuration();

    /**
     * Get's the current position/time of the player
     *
     * @return duration in milliseconds
     */
    int getCurrentPosition();

    /**
     * Seeks to a provided position
     *
     * @param msec position in milliseconds
     */
    void seekTo(int msec);

    /**
     * starts playing the media
     */
    void play();

    /**
     * Pauses playing the media
     */
    void pause();

    /**
     * Stops playing the media
     */
    void stopPlayback();

    /**
     * Set playable media path
     *
     * @param path media path to play
     */
    void setVideoPath(String path);

    /**
     * Callbacks stay registered for the player's lifetime; there is no remove.
     */
    void addPlayerCallback(PlayerCallback callback);
}
