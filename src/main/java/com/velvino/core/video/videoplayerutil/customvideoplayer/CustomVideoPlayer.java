/*
 * A VideoView that tracks whether it is stopped, paused or playing, turns those changes into
 * onPlay, onResume, onPause, onCompleted and onError calls to registered callbacks, and handles
 * audio focus. Each constructor wires completion, error, prepared and touch listeners straight
 * onto the superclass, and the public setters for completion and error throw, so these internal
 * listeners cannot be replaced. On preparation it builds and shows a controller overlay anchored
 * to the parent and requests music-stream focus; touches then toggle the overlay. stopPlayback
 * gives up focus and drops the controller, and a one-shot layout listener sets the height to three
 * quarters of the width.
 */
package com.velvino.core.video.videoplayerutil.customvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.VideoView;

import com.velvino.core.R;
import com.velvino.core.livetv.ui.LiveTVPlayActivity;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.video.ui.VideoControllerView;
import com.velvino.core.video.ui.VideoPlayActivity;

import java.util.ArrayList;
import java.util.List;

public class CustomVideoPlayer extends VideoView implements AudioManager.OnAudioFocusChangeListener, ViewTreeObserver.OnGlobalLayoutListener, VideoControllerView.MediaPlayerControl, VideoPlayer {
    /**
     * Built anew in each onPrepared and set to null by stopPlayback, so it is null before the
     * first preparation and after a stop; the touch handler checks for that.
     */
    public VideoControllerView mMediaController;
    /**
     * Starts false and is flipped only by toggleFullScreen.
     */
    public boolean mIsFullScreen;
    private static final String TAG = LogUtils.makeLogTag(CustomVideoPlayer.class);
    private AudioManager mAudioManager;
    /**
     * Decides whether start() reports onPlay or onResume; PLAYING is reached only through start()
     * with focus granted.
     */
    private PlaybackState mPlaybackState;
    // result of the last audio focus request
    private int status;
    /**
     * Callbacks are never removed or deduplicated, so one added twice is notified twice for every
     * event.
     */
    private final List<PlayerCallback> mVideoPlayerCallbacks = new ArrayList<>(
            1);
    /**
     * Handed to the controller only inside onPrepared, so a listener set after preparation reaches
     * a controller only at the next preparation.
     */
    private BaseFragment.PlayPauseGAEventListener mGAPlayPauseListner;

    static String getLogTag() {
        return TAG;
    }


    enum PlaybackState {
        STOPPED,
        PAUSED,
        PLAYING
    }

    /**
     * Implements this method to handle events for sizing the main layout depending
     * on the loaded content.
     */
    @Override
    public void onGlobalLayout() {
        // Example: a width of 1080 gives a height of 810.
        int width = getWidth();
        double height = width * 0.75;
        getLayoutParams().height = (int) height;
        // Removing itself after the first pass makes the sizing happen once, so later layouts do
        // not resize the view again.
        getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    /**
     * Implements this method to handle events for gaining audio focus in
     * playback mode.
     *
     * @param focusChange the direction of the change in focus
     */
    @Override
    public void onAudioFocusChange(int focusChange) {
        // A transient or permanent loss pauses. Ducking is only logged, and a regained focus does
        // not restart playback.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            LogUtils.LOGD("FOCUS", "AUDIOFOCUS_LOSS_TRANSIENT");
            // Pause playback
            pause();

        } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            LogUtils.LOGD("FOCUS", "AUDIOFOCUS_GAIN");
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
            LogUtils.LOGD("FOCUS", "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            LogUtils.LOGD("FOCUS", "AUDIOFOCUS_LOSS");
            pause();
        }
    }

    /**
     * Parameterized constructor for {@link VideoView }.
     *
     * @param context to fetch the context related elements.
     */
    public CustomVideoPlayer(Context context) {
        super(context);
        initListeners();
    }

    /**
     * Parameterized constructor for {@link VideoView }.
     *
     * @param context to fetch the context related elements and the attribute set.
     */
    public CustomVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListeners();
    }

    /**
     * Parameterized constructor for {@link VideoView }.
     *
     * @param context to fetch the context related elements.
     * @param attrs   to get the attribute sets
     */
    public CustomVideoPlayer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initListeners();
    }

    /**
     * Initialize the Audio manager and other listeners for {@link CustomVideoPlayer }
     */
    private void initListeners() {
        // Registered from every constructor, so the height is set at the first global layout.
        getViewTreeObserver().addOnGlobalLayoutListener(this);
        // The audio manager is fetched whenever the view has a context.
        if (getContext() != null) {
            mAudioManager = (AudioManager) getContext().getSystemService(
                    Context.AUDIO_SERVICE);
        }
        // Starting as STOPPED makes the first granted start() report onPlay.
        mPlaybackState = PlaybackState.STOPPED;
        // The superclass setter is called directly because this class's own override throws.
        super.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // STOPPED makes the next start() report onPlay rather than onResume.
                mPlaybackState = PlaybackState.STOPPED;
                for (PlayerCallback callback : mVideoPlayerCallbacks) {
                    callback.onCompleted();
                }
            }
        });
        super.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                mPlaybackState = PlaybackState.STOPPED;
                for (PlayerCallback callback : mVideoPlayerCallbacks) {
                    callback.onError();
                }
                // Returning true marks the error as handled, so VideoView skips its own error
                // dialog and MediaPlayer does not follow up with a completion call.
                return true;
            }
        });

        super.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer player) {
                LogUtils.LOGD(getLogTag(), "onPrepared called");
                if (getContext() != null) {
                    // Only these two activities switch to sensor orientation; any other context
                    // keeps its current orientation.
                    if (getContext() instanceof VideoPlayActivity) {
                        ((VideoPlayActivity) getContext())
                                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                    } else if (getContext() instanceof LiveTVPlayActivity) {
                        ((LiveTVPlayActivity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                    }
                }
                // Each preparation replaces the field with a fresh controller.
                mMediaController = new VideoControllerView(getContext());
                CustomVideoPlayer.this.attachMediaController();
                mMediaController.show();
                // Until this first runs, status is 0, which is not AUDIOFOCUS_REQUEST_GRANTED, so
                // start() calls made before preparation change neither the state nor the
                // callbacks.
                status = mAudioManager.requestAudioFocus(CustomVideoPlayer.this, AudioManager.STREAM_MUSIC,
                        AudioManager.AUDIOFOCUS_GAIN);
                checkChildFragment(getCurrentFragment());
                // The listener can only be set here, after the controller exists.
                mMediaController.setPlayPauseListener(mGAPlayPauseListner);
            }
        });
        super.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    if (mMediaController != null) {
                        if (mMediaController.isShowing()) {
                            mMediaController.hide();
                        } else {
                            mMediaController.show();
                        }
                    }
                } catch (IllegalStateException e) {
                }
                // Returning false leaves the touch event unconsumed; an IllegalStateException from
                // the controller is swallowed, so the touch is simply ignored.
                return false;
            }
        });

    }

    /**
     * Looks in play_container first and then in fullscreen_content; it returns null if neither
     * holds a fragment or the context is not a FragmentActivity, since the cast failure is caught.
     */
    private Fragment getCurrentFragment() {
        Fragment f = null;
        try {
            f = ((FragmentActivity) getContext()).getSupportFragmentManager().findFragmentById(R.id.play_container);
            if(f==null){
                f = ((FragmentActivity) getContext()).getSupportFragmentManager().findFragmentById(R.id.fullscreen_content);
            }
        } catch (Exception e) {
            LogUtils.LOGE(TAG, "Exception " + e.getMessage());
            e.printStackTrace();
        }

        return f;
    }

    /**
     * Returns null when no fragment is given, so callers need no extra null check.
     */
    private Fragment findMediaFragment(Fragment fragment) {
        return fragment != null ?
                fragment.getChildFragmentManager().findFragmentById(R.id.media_container) : null;
    }

    private void checkChildFragment(Fragment fragment) {
        Fragment f = findMediaFragment(fragment);
        if (f != null) {
        }
    }

    private void attachMediaController() {

        mMediaController.setMediaPlayer(this);
        // The controller anchors to the parent when the parent is a View, and otherwise to this
        // view.
        View anchorView = this.getParent() instanceof View ?
                (View) this.getParent() : this;
        mMediaController.setAnchorView((ViewGroup) anchorView);
    }

    @Override
    public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
        // Throwing keeps outside code from replacing the internal listener that resets state and
        // notifies callbacks.
        throw new UnsupportedOperationException();
    }

    @Override
    public void setOnErrorListener(MediaPlayer.OnErrorListener l) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void play() {
        LogUtils.LOGD(TAG, "Play called");
        // Unlike start(), play() swallows an IllegalStateException, so a call in a bad player
        // state does nothing.
        try {
            start();
        } catch (IllegalStateException e) {
        }
    }

    /**
     * Start playing a video.
     */
    @Override
    public void start() {
        // The superclass starts first, and callbacks are notified afterwards.
        super.start();
        LogUtils.LOGD(TAG, "Start called");
        // Example: after pause(), a granted start() sends onResume and sets PLAYING; without a
        // grant, the state stays PAUSED. Calling it while PLAYING takes the default branch and
        // notifies no one.
        if (status == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            switch (mPlaybackState) {
                case STOPPED:
                    for (PlayerCallback callback : mVideoPlayerCallbacks) {
                        callback.onPlay();
                    }
                    break;
                case PAUSED:
                    for (PlayerCallback callback : mVideoPlayerCallbacks) {
                        callback.onResume();
                    }
                    break;
                default:
                    break;
            }
            mPlaybackState = PlaybackState.PLAYING;
        }
    }

    /**
     * Stop playing a video. Calls VideoView's native methods, abandons audio focus
     * and hides the video UI.
     */
    @Override
    public void stopPlayback() {
        super.stopPlayback();
        // Resetting to STOPPED makes the next granted start() report onPlay again.
        mPlaybackState = PlaybackState.STOPPED;
        releaseMediaController();
    }

    @Override
    public void pause() {
        super.pause();
        // Callbacks get onPause on every call, including repeated pauses and pauses caused by a
        // loss of audio focus.
        mPlaybackState = PlaybackState.PAUSED;
        for (PlayerCallback callback : mVideoPlayerCallbacks) {
            callback.onPause();
        }
    }

    /**
     * Gives up audio focus on every stop, then hides and detaches any controller so it no longer
     * drives this player.
     */
    private void releaseMediaController() {
        // Abandon audio focus when playback stops
        mAudioManager.abandonAudioFocus(CustomVideoPlayer.this);
        if (mMediaController != null) {
            mMediaController.hide();
            mMediaController.setMediaPlayer(null);
            mMediaController = null;
        }
    }



    @Override
    public boolean isFullScreen() {
        return mIsFullScreen;
    }

    /**
     * Method to toggle the full screen state based on the screen orientation
     */
    @Override
    public void toggleFullScreen() {
        // Entering full screen forces landscape. Leaving it forces portrait if the screen is in
        // landscape, and otherwise restores sensor rotation. The context must be an Activity for
        // these casts to succeed.
        mIsFullScreen = !mIsFullScreen;
        if (mIsFullScreen) {
            ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            } else {
                ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
        }
    }

    @Override
    public void addPlayerCallback(PlayerCallback callback) {
        // Callbacks are added in order and notified in that order.
        mVideoPlayerCallbacks.add(callback);
    }

    public void setPlayPauseListener(BaseFragment.PlayPauseGAEventListener mGAPlayPauseListner) {
        // Only stored here; it takes effect at the next onPrepared.
        this.mGAPlayPauseListner = mGAPlayPauseListner;
    }

}
