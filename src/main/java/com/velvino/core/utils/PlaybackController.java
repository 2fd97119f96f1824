/*
 * Binds one `NewsItem` and a `VideoView` to an Android `MediaSession`. The constructor creates and
 * activates the session and attaches a `MediaController` to the activity. `setVideoView` installs
 * the player listeners, then `playPause` and the session callbacks start, pause, seek and report
 * state. `mCurrentPlaybackState`, `mPosition` and `mDuration` are shared between the public
 * methods, the `VideoView` listeners and the session callbacks. `setVideoView` must be called
 * before any method that touches `mVideoView`, apart from `finishPlayback` and `isVideoPlaying`,
 * which check for null.
 */
package com.velvino.core.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadata;
import android.media.MediaPlayer;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.velvino.core.analytics.GAHandler;
import com.velvino.core.analytics.GTMHandler;
import com.velvino.core.model.NewsItem;

import timber.log.Timber;

/**
 * Manages playback of videos, audio, etc.
 */
public class PlaybackController {
    public static final int MSG_STOP = 0;
    public static final int MSG_PAUSE = 1;
    public static final int MSG_PLAY = 2;

    public static final int MSG_REWIND = 3;
    public static final int MSG_SKIP_TO_PREVIOUS = 4;
    public static final int MSG_SKIP_TO_NEXT = 5;
    public static final int MSG_FAST_FORWARD = 6;

    public static final int MSG_SET_RATING = 7;
    public static final int MSG_SEEK_TO = 8;
    public static final int MSG_PLAY_PAUSE = 9;

    public static final int MSG_PLAY_FROM_MEDIA_ID = 10;
    public static final int MSG_PLAY_FROM_SEARCH = 11;
    public static final int MSG_SKIP_TO_QUEUE_ITEM = 12;

    /**
     * Passed to the `MediaSession` constructor as its debug tag.
     */
    private static final String MEDIA_SESSION_TAG = "AndroidTVappTutorialSession";
    private static final String TAG = PlaybackController.class.getSimpleName();


    private final Activity mActivity;
    private final NewsItem mNewsItem;

    /**
     * Starts as `STATE_NONE`. `playPause` treats `NONE` as first playback and reinstalls
     * listeners, and `updatePlaybackState` reports it as paused.
     */
    private int mCurrentPlaybackState = PlaybackState.STATE_NONE;
    /**
     * Milliseconds; `setPosition` keeps it at `0` or above, and at or below `mDuration` once the
     * duration is known.
     */
    private int mPosition = 0;
    /**
     * `-1` means unknown; it turns off the upper clamp in `setPosition` and makes `fastForward` do
     * nothing.
     */
    private long mDuration = -1;
    /**
     * Set from the media id in `onPlayFromMediaId`. Playback itself always uses `mNewsItem`.
     */
    private int mCurrentItem;
    private VideoView mVideoView;
    private MediaSession mSession;

    private long mStartTimeMillis;

    /**
     * MediaSession Callback methods implemented here.
     */
    private MediaSessionCallback mMediaSessionCallback;

    /**
     * The session is created immediately, so each controller owns one session that should be
     * released with `finishPlayback` or `releaseMediaSession`.
     */
    public PlaybackController(Activity mActivity, NewsItem newsItem) {
        this.mActivity = mActivity;
        this.mNewsItem = newsItem;
        createMediaSession(this.mActivity);
    }

    public int getCurrentPlaybackState() {
        return mCurrentPlaybackState;
    }

    public void setCurrentPlaybackState(int currentPlaybackState) {
        this.mCurrentPlaybackState = currentPlaybackState;
    }

    public long getDuration() {
        return mDuration;
    }

    public void setDuration(long mDuration) {
        this.mDuration = mDuration;
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int index) {
        Log.v(TAG, "setCurrentItem: " + index);
        this.mCurrentItem = index;
    }

    /**
     * Creates a new instance of MediaSession
     */
    private void createMediaSession(Activity mActivity) {
        // Guard so that at most one session is created per controller.
        if (mSession == null) {
            mSession = new MediaSession(mActivity, MEDIA_SESSION_TAG);
            mMediaSessionCallback = new MediaSessionCallback();
            mSession.setCallback(mMediaSessionCallback);
            // Asks to receive media button and transport control events, which arrive in
            // `MediaSessionCallback`.
            mSession.setFlags(MediaSession.FLAG_HANDLES_MEDIA_BUTTONS |
                    MediaSession.FLAG_HANDLES_TRANSPORT_CONTROLS);
            mSession.setActive(true);
            MediaController mediaController = new MediaController(mActivity, mSession.getSessionToken());
            // Attaching the controller to the activity routes the activity's media key events to
            // this session.
            mActivity.setMediaController(mediaController);
        }
    }

    public MediaSessionCallback getMediaSessionCallback() {
        return mMediaSessionCallback;
    }

    public void setVideoView(VideoView videoView) {
        this.mVideoView = videoView;
        // Listeners are installed as soon as a view is supplied, so prepare, error and completion
        // events update the shared state from the start.
        setupCallbacks();
    }

    /**
     * Set's the Movie to be played back
     */
    public void setMovie(NewsItem media) {
        // Unlike `setVideoPath`, this leaves `mPosition` and `mDuration` unchanged.
        mVideoView.setVideoPath(media.getVideoUrl());
    }

    /**
     * Set's the Videourl to be played back
     */
    public void setVideoPath(String baseurl) {
        // Runs before the new duration is computed, but position `0` is in range for any duration.
        setPosition(0);
        mVideoView.setVideoPath(baseurl);
        mStartTimeMillis = 0;
        // Duration comes from `Utils.getDuration` on the same URL and feeds the clamping in
        // `setPosition`.
        mDuration = Utils.getDuration(baseurl);

    }


    public int getPosition() {
        return mPosition;
    }

    /**
     * Helper method to ensure you never jump beyond video bounds
     */
    public void setPosition(int newPosition) {
        // With `mDuration` 60000, 65000 becomes 60000 and -4000 becomes 0. With `mDuration` -1,
        // 65000 is kept as is.
        if (mDuration != -1 && newPosition > mDuration) {
            Timber.d("position: " + newPosition + ", mDuration: " + mDuration);

            mPosition = (int) mDuration;
        } else if (newPosition < 0) {
            mPosition = 0;
            mStartTimeMillis = System.currentTimeMillis();
        } else {
            mPosition = newPosition;
        }
        // The start time is stamped on every path, whichever branch ran.
        mStartTimeMillis = System.currentTimeMillis();
        Timber.d("position set to %s", mPosition);
    }

    public int getCurrentPosition() {
        return mVideoView.getCurrentPosition();
    }

    /**
     * Update playback state of the media session
     */
    private void updatePlaybackState() {
        PlaybackState.Builder playbackStateBuilder = new PlaybackState.Builder()
                .setActions(getAvailableActions());
        int state;
        // `NONE` is reported as paused so controllers offer Play; every other state is reported as
        // playing, at the view's current position and speed 1.0.
        if (mCurrentPlaybackState == PlaybackState.STATE_PAUSED ||
                mCurrentPlaybackState == PlaybackState.STATE_NONE) {
            state = PlaybackState.STATE_PAUSED;
        } else {
            state = PlaybackState.STATE_PLAYING;
        }
        playbackStateBuilder.setState(state, getCurrentPosition(), 1.0f);
        mSession.setPlaybackState(playbackStateBuilder.build());
    }

    public void finishPlayback() {
        // The view may never have been set. It is stopped, suspended and cleared of its URI before
        // the session is released.
        if (null != mVideoView) {
            mVideoView.stopPlayback();
            mVideoView.suspend();
            mVideoView.setVideoURI(null);
        }

        releaseMediaSession();
    }

    public int getBufferPercentage() {
        return mVideoView.getBufferPercentage();
    }

    public int calcBufferedTime(int progress) {
        // Buffered share of the remaining time. With `mDuration` 100000, progress 20000 and 50%
        // buffered: 20000 + (80000 × 50) / 100 = 60000.
        int secondaryProgress = progress + (int) ((mDuration - progress) * getBufferPercentage()) / 100;
        return secondaryProgress;
    }

    /**
     * Sets up callbacks for VideoView to notify the media controls
     */
    private void setupCallbacks() {

        mVideoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {

            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // State drops to `NONE`, so the next `playPause` reinstalls listeners. Returning
                // `false` leaves the `VideoView` to apply its default error handling.
                mVideoView.stopPlayback();
                mCurrentPlaybackState = PlaybackState.STATE_NONE;
                return false;
            }
        });

        mVideoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Starts only if play was already requested, for example when `playPause(true)`
                // ran before the new path finished preparing.
                if (mCurrentPlaybackState == PlaybackState.STATE_PLAYING) {
                    mVideoView.start();
                }
            }
        });

        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Back to `NONE`, so a later play is not ignored as a repeat and the listeners are
                // reinstalled.
                mCurrentPlaybackState = PlaybackState.STATE_NONE;
            }
        });
    }

    public void  updateMetadata(){
        Log.i(TAG, "updateMetadata: getCurrentItem"+getCurrentItem());
        final NewsItem newsItem = this.mNewsItem ;
        // Recomputes the duration from `mNewsItem`'s URL before building metadata, so
        // `METADATA_KEY_DURATION` matches the current item.
        mDuration = Utils.getDuration(newsItem.getVideoUrl());
        updateMetadata(newsItem);
    }

    /**
     * Update Metadata.
     * @param newsItem
     */
    public void updateMetadata(NewsItem newsItem) {
        final MediaMetadata.Builder metadataBuilder = new MediaMetadata.Builder();
        // Underscores become `" -"`; for example `"a_b"` becomes `"a -b"`.
        String title = newsItem.getTitle().replace("_", " -");

        metadataBuilder.putString(MediaMetadata.METADATA_KEY_MEDIA_ID, Long.toString(newsItem.getId()));
        metadataBuilder.putString(MediaMetadata.METADATA_KEY_DISPLAY_TITLE, title);
        metadataBuilder.putString(MediaMetadata.METADATA_KEY_DISPLAY_SUBTITLE,"");
        metadataBuilder.putString(MediaMetadata.METADATA_KEY_DISPLAY_DESCRIPTION, newsItem.getDescription());

        metadataBuilder.putString(MediaMetadata.METADATA_KEY_DISPLAY_ICON_URI, newsItem.getCardImageUrl());
        // May publish `-1` when the duration is unknown.
        metadataBuilder.putLong(MediaMetadata.METADATA_KEY_DURATION, mDuration);
        metadataBuilder.putString(MediaMetadata.METADATA_KEY_TITLE, title);
        metadataBuilder.putString(MediaMetadata.METADATA_KEY_ARTIST, (newsItem.getStudio()));

        // Load the art bitmap asynchronously and publish the metadata once it is ready.
        Glide.with(mActivity)
                .asBitmap()
                .load(newsItem.getCardImageUrl() != null ? Uri.parse(newsItem.getCardImageUrl()) : null)
                .into(new CustomTarget<Bitmap>() {
                    // Metadata is published with the art once it is ready. If the image fails to
                    // load, it is published without the art.
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        metadataBuilder.putBitmap(MediaMetadata.METADATA_KEY_ART, resource);
                        mSession.setMetadata(metadataBuilder.build());
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        // Without this branch, an unloadable image would leave the session with no
                        // metadata at all.
                        mSession.setMetadata(metadataBuilder.build());
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });

    }

    /**
     * Release MediaSession to free system resources
     */
    public void releaseMediaSession() {
        if (mSession != null) {
            mSession.release();
        }
    }

    /**
     * Toggle playback to the video either by playing or pausing
     * @param play - boolean to determine play or pause
     */
    public void playPause(boolean play) {

// first time playback
        if (mCurrentPlaybackState == PlaybackState.STATE_NONE) {
            // On first play, or after an error or completion, listeners are reinstalled and
            // replace the earlier ones; this needs `mVideoView` already set.
            setupCallbacks();
        }


        String screenEventAction;
        if (play) {
            Timber.d("playPause: play");

            // Repeat play requests return early, so no duplicate analytics event or state update
            // is sent.
            if (mCurrentPlaybackState == PlaybackState.STATE_PLAYING) {
                return;
            }

            // Set before `start()` so the `onPrepared` listener also starts the video if the
            // source was not yet prepared.
            mCurrentPlaybackState = PlaybackState.STATE_PLAYING;
            mVideoView.start();

            mStartTimeMillis = System.currentTimeMillis();
            screenEventAction = "Play";

        } else {
            Timber.d("playPause: pause");

            if (mCurrentPlaybackState == PlaybackState.STATE_PAUSED) {
                return;
            }

            mCurrentPlaybackState = PlaybackState.STATE_PAUSED;
            // Saves the clamped position at the moment of pausing.
            setPosition(mVideoView.getCurrentPosition());
            mVideoView.pause();

            screenEventAction = "Pause";

        }
        // URLs containing `m3u8` are logged as live TV with the title as label. Others are logged
        // as video with `"title, id"`, for example `"News, 42"`.
        if(mNewsItem.getVideoUrl().contains("m3u8")){
            GAHandler.getInstance(mActivity).SendEvent(Constant.GA_LIVE_TV_NAME,screenEventAction,mNewsItem.getTitle(),System.currentTimeMillis());
            GTMHandler.pushScreenEvent(mActivity,Constant.GA_LIVE_TV_NAME,screenEventAction,mNewsItem.getTitle(),System.currentTimeMillis());
        }else{
            GAHandler.getInstance(mActivity).SendEvent(Constant.GA_VIDEO_NAME,screenEventAction,mNewsItem.getTitle()+", "+mNewsItem.getId(),System.currentTimeMillis());
            GTMHandler.pushScreenEvent(mActivity,Constant.GA_VIDEO_NAME,screenEventAction,mNewsItem.getTitle()+", "+mNewsItem.getId(),System.currentTimeMillis());
        }
        // Reached only after a real state change, since the early returns skip it.
        updatePlaybackState();
    }

    public boolean isVideoPlaying() {
        // Reports `false` when no view is attached.
        return mVideoView != null ? mVideoView.isPlaying() : false;
    }

    public void fastForward() {
        // Example: at 50000 of 55000, `setPosition(60000)` clamps to 55000 and the view seeks
        // there.
        if (mDuration != -1) {
            // Fast forward 10 seconds.
            setPosition(getCurrentPosition() + (10 * 1000));
            mVideoView.seekTo(mPosition);
        }
    }

    public void rewind() {
        // rewind 10 seconds
        setPosition(getCurrentPosition() - (10 * 1000));
        mVideoView.seekTo(mPosition);
    }

    /**
     * Here we only handle some actions
     */
    private long getAvailableActions() {
        // The same bitmask is sent with every state update, whatever the current state.
        long actions = PlaybackState.ACTION_PLAY_PAUSE |
                PlaybackState.ACTION_PAUSE |
                PlaybackState.ACTION_PLAY |
                PlaybackState.ACTION_REWIND |
                PlaybackState.ACTION_SKIP_TO_PREVIOUS |
                PlaybackState.ACTION_SKIP_TO_NEXT |
                PlaybackState.ACTION_FAST_FORWARD |
                PlaybackState.ACTION_PLAY_FROM_MEDIA_ID |
                PlaybackState.ACTION_PLAY_FROM_SEARCH;

        return actions;
    }

    /**
     * Implementation of the MediaSession Callbacks
     */
    private class MediaSessionCallback extends MediaSession.Callback {
        @Override
        public void onPlay() {
            playPause(true);
        }

        @Override
        public void onPause() {
            playPause(false);
        }
        @Override
        public void onPlayFromMediaId(String mediaId, Bundle extras) {
            // `parseInt` throws `NumberFormatException` for a non-numeric media id. The id only
            // sets `mCurrentItem`; the content is always `mNewsItem`.
            mCurrentItem = Integer.parseInt(mediaId);
            NewsItem newsItem = mNewsItem;
            if (newsItem != null) {
                // Reloads the item's URL and resets the position to 0.
                setVideoPath(newsItem.getVideoUrl());
                updateMetadata();
                // If already playing, `playPause(true)` returns early and `onPrepared` starts the
                // new source. Otherwise the call pauses the video and logs a `Pause` event.
                playPause(mCurrentPlaybackState == PlaybackState.STATE_PLAYING);
            }
        }

        @Override
        public void onSeekTo(long position) {
            // Clamps, seeks and republishes state; no analytics event is sent for a seek.
            setPosition((int) position);
            mVideoView.seekTo(mPosition);
            updatePlaybackState();
        }

        @Override
        public void onFastForward() {
            // Live streams (`m3u8`) ignore fast-forward and rewind commands.
            if (!mNewsItem.getVideoUrl().contains("m3u8")){
                fastForward();
            }
        }

        @Override
        public void onRewind() {
            if (!mNewsItem.getVideoUrl().contains("m3u8")){
                rewind();
            }
        }

        @Override
        public void onSkipToPrevious() {
            // This is optional
        }

        @Override
        public void onSkipToNext() {
            // This is optional
        }
    }
}
