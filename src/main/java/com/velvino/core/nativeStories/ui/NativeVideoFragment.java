/*
 * Plays one embedded story video inline inside a parent story fragment and drives its thumbnail,
 * play/pause/reload button, loading bar and floating controller. Arguments give the URL,
 * thumbnail, start position and resume flags; onResume sets the idle UI and may auto-start from a
 * passed or returned position. A start goes through startVideo, which routes the URL through the
 * app's caching proxy, then onPrepared takes audio focus, starts playback and builds the
 * controller. Fullscreen either opens a separate activity, when bIsDynamic, or rotates to
 * landscape and asks the parent fragment to hide its other content. The last known position,
 * mVideoPosition, is shared by nearly every path and is also rewritten as a side effect of
 * getCurrentPosition.
 */
package com.velvino.core.nativeStories.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.volley.toolbox.NetworkImageView;
import com.danikula.videocache.HttpProxyCacheServer;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.common.util.Utility;
import com.velvino.core.common.util.util.UiUtils;
import com.velvino.core.common.util.views.TextureVideoView;
import com.velvino.core.constants.ApplicationConstants;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.NativeFullScreenVideoDisplayActivity;
import com.velvino.core.ui.NewsDetailNativeFragment;
import com.velvino.core.util.FirebaseAnalyticsHelper;
import com.velvino.core.analytics.GAHandler;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.NetworkUtil;
import com.velvino.core.video.ui.VideoControllerView;

/**
 * The fragment is its own media listener, touch and click handler, and the MediaPlayerControl that
 * VideoControllerView drives, so every controller action ends up in the methods below.
 */
public class NativeVideoFragment extends Fragment implements AudioManager.OnAudioFocusChangeListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnInfoListener,
        MediaPlayer.OnPreparedListener, View.OnClickListener, View.OnTouchListener, ApplicationConstants.BundleKeys, VideoControllerView.MediaControllerListener, VideoControllerView.MediaPlayerControl {

    /**
     * Anchor view for the controller; onPrepared attaches each new VideoControllerView to it.
     */
    protected FrameLayout mMediaContainer;
    /**
     * Argument keys shared with callers that build this fragment's bundle.
     */
    public static final String VIDEO_STORY_TITLE = "video_story_title";
    public static final String IS_NDTV_VIDEO = "is_ndtv_video";
    public static final String VIDEO_PREROLL_AD_URL = "video_preroll_ad";
    /**
     * Serves both as the log tag and as the analytics label prefix in addGATag.
     */
    private static final String TAG = "Video - Embed ";
    private static final String NDTVTAG = "NDTV Video - Embed ";
    private static final String FIRE_TAG = "Video_Embed ";
    private AudioManager mAudioManager;
    public boolean mIsFullScreen;
    private boolean mIsNdtvVideo;
    private String mVideoUrl;
    private String mThumbnailUrl;
    private ProgressBar mLoadingBar;
    private NetworkImageView mVideoThumbNail;
    private ImageButton mPlayPause;
    private VideoControllerView mMediaController;
    private TextureVideoView mVideoView;
    /**
     * Last known playback position in milliseconds; written by getCurrentPosition,
     * releaseMediaPlayer and onPause, and read to decide between resume and fresh start.
     */
    private long mVideoPosition;
    /**
     * Position handed back by the fullscreen activity, used once by the next onResume.
     */
    private long mSavedPosition;
    /**
     * When true, the next onResume starts playback at mPassedVideoPosition without waiting for a
     * tap.
     */
    private boolean mPerformVideoResume;
    /**
     * Set by cancelLoad; onPrepared then resets the idle UI instead of starting playback.
     */
    private boolean mCancel;
    /**
     * Set from the fullscreen activity's result so that the next onResume resumes at
     * mSavedPosition.
     */
    private boolean mPerformVideoResumeBackPress;
    private String mVideoStoryTitle;
    /**
     * True after onError until the next successful prepare; makes a touch show the reload icon.
     */
    private boolean isErroredOut;
    private long mPassedVideoPosition;

    /**
     * True between the buffering start and end info events; while set, touches on the video are
     * ignored.
     */
    public boolean bIsBuffering;
    /**
     * Chooses fullscreen through a separate activity (true) or through in-place rotation (false),
     * and keeps orientation locked after prepare when true.
     */
    public boolean bIsDynamic;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extractBundleData();
    }

    /**
     * Reads the launch arguments once, in onCreate; the same keys are written by
     * onFullScreenBtnClicked for the fullscreen activity. Missing values fall back to 0, false or
     * an empty title.
     */
    public void extractBundleData() {
        Bundle bundle = getArguments();
        mVideoUrl = bundle.getString("play_url");
        mThumbnailUrl = bundle.getString("tumbnail_url");
        mPassedVideoPosition = bundle.getLong("play_position", 0);
        mPerformVideoResume = bundle.getBoolean("perform_video_resume", false);
        mIsNdtvVideo = bundle.getBoolean(IS_NDTV_VIDEO, false);
        mVideoStoryTitle = bundle.getString(VIDEO_STORY_TITLE, "");
        bIsDynamic = bundle.getBoolean("is_dynamic");
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The audio manager is kept for the fragment's lifetime so onPrepared can request focus
        // and reset can abandon it.
        mAudioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.native_video_fragment, container, false);
        initViews(view);
        return view;
    }

    /**
     * Wires every playback and touch callback to this fragment; these listeners must be set before
     * startVideo, or onPrepared and onError would never run.
     */
    protected void initViews(View view) {
        mVideoView = (TextureVideoView) view.findViewById(R.id.native_video_view);
        mMediaContainer = (FrameLayout) view.findViewById(R.id.media_container);
        mLoadingBar = (ProgressBar) view.findViewById(R.id.loading_indicator);
        // Tints the spinner in the theme's primary colour.
        mLoadingBar.getIndeterminateDrawable().
                setColorFilter(ContextCompat.getColor(view.getContext(), R.color.theme_primary), PorterDuff.Mode.SRC_IN);
        mVideoThumbNail = (NetworkImageView) view.findViewById(R.id.video_thumnail);
        mPlayPause = (ImageButton) view.findViewById(R.id.play_pause);
        mVideoView.setOnPreparedListener(this);
        mVideoView.setOnErrorListener(this);
        mVideoView.setOnCompletionListener(this);
        mVideoView.setOnTouchListener(this);
        mVideoView.setOnInfoListener(this);
        mPlayPause.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // setUpVideo runs on every resume and restores the idle look: thumbnail, play icon, no
        // spinner.
        showLoadingBar();
        setUpVideo();
        if (mPerformVideoResume) {
            mVideoPosition = mPassedVideoPosition; //Position passed in the arguments for auto resume
            hidePlayPauseIcon();                 //For resume do not show play icon
            hideVideoThumbnail();
            // The old player is stopped first, and releaseMediaPlayer records the target position
            // before startVideo seeks to it.
            releaseMediaPlayer(mVideoPosition);
            startVideo(mVideoPosition);
            // Cleared so the auto resume happens only once, not on every later onResume.
            mPerformVideoResume = false;
        } else if (mPerformVideoResumeBackPress) {
            mVideoPosition = mSavedPosition; //Saved position for resume from another video activty (Fullscreen)
            hidePlayPauseIcon();                 //For resume do not show play icon
            hideVideoThumbnail();
            releaseMediaPlayer(mVideoPosition);
            startVideo(mVideoPosition);
            // Same single-use rule for the position returned from the fullscreen activity.
            mPerformVideoResumeBackPress = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only a playing video's position is read, since getCurrentPosition also overwrites
        // mVideoPosition as a side effect.
        if (isPlaying())
            mVideoPosition = getCurrentPosition();
        pauseVideo();
        LogUtils.LOGD("Native Video", "" + mVideoPosition);
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.LOGD("VDIEOPLAY", "POSITION STOP:" + mVideoPosition);
        // Leaves the window in non-fullscreen mode in case onConfigurationChanged had switched it
        // to fullscreen.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        removeChildFragments();
        LogUtils.LOGD("Native Video", "Video stopped");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtils.LOGD("Native Video", "Detached");
        // reset stops the player, zeroes the stored position and gives up audio focus before the
        // activity is let go.
        reset();
        // A fragment detached while in landscape puts the activity back to portrait and brings
        // back its bottom menu.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (getActivity() != null && getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).showBottomMenu();
            }
        }
    }

    /**
     * Tells a parent of one of the three known types to drop this fragment from its list of
     * children; any other parent is left alone.
     */
    private void removeChildFragments() {
        // when video fragment is removed, unregister it from the parent fragment

        Fragment fragment = getParentFragment();
        if (fragment != null && fragment instanceof NewsDetailNativeFragment) {
            ((NewsDetailNativeFragment) fragment).removeChildFragments(this);
        } else if (fragment != null && fragment instanceof CheatSheetNativeFragment) {
            ((CheatSheetNativeFragment) fragment).removeChildFragments(this);
        } else if (fragment != null && fragment instanceof OpinionBlogNativeFragment) {
            ((OpinionBlogNativeFragment) fragment).removeChildFragments(this);
        }

    }

    /**
     * Returns to the initial state: thumbnail when the position allows, play icon, stopped player
     * at position 0, and no audio focus.
     */
    private void reset() {
        setVideoThumbnail(false);
        setPlayIcon();
        releaseMediaPlayer(0);
        releaseAudioFocus();
    }

    public void pauseVideo() {
        pause();
    }

    private void resumeVideo() {
        start();
    }

    /**
     * When a cancel is pending, the prepared player is not started and the UI falls back to the
     * idle state; otherwise the error flag is cleared before playback begins.
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        if (mCancel) {
            setUpVideo();
        } else {
            mCancel = false;
            isErroredOut = false;
            if (mMediaController != null) {
                mMediaController.isErrored(isErroredOut);
            }
            if (mMediaController != null) {
                mMediaController.updatePausePlay();
            }
            // Playback starts only if focus is granted; if it is refused the loading bar and
            // thumbnail stay as they are.
            int status = mAudioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            if (status == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                mVideoView.start();
                // Non-dynamic embeds let the sensor rotate the screen once playing, which is what
                // brings in the landscape fullscreen path of onConfigurationChanged.
                if (getActivity() != null && !bIsDynamic) {
                    getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                }
                // A new controller is built on every successful prepare and replaces any earlier
                // one.
                mMediaController = new VideoControllerView(getActivity());
                mMediaController.setMediaControlelrListener(this);
                mMediaController.setMediaPlayer(this);
                mMediaController.setAnchorView(mMediaContainer);
                mMediaController.show();
                hideLoadingBar();
                hidePlayPauseIcon();
                hideVideoThumbnail();
            }
        }
    }

    /**
     * Shows the reload icon so a tap on the button goes to the reload branch of onClick. Returning
     * true marks the error as handled, so MediaPlayer does not go on to call onCompletion.
     */
    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        LogUtils.LOGE(TAG, "error encountered " + what + "some more detail " + extra);
        isErroredOut = true;
        if (mMediaController != null) {
            mMediaController.isErrored(isErroredOut);
        }
        setReloadIcon();
        hideLoadingBar();
        bIsBuffering = false;
        return true;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        clearCurrentFrame();
        setVideoThumbnail(true);
        setPlayIcon();
        LogUtils.LOGD("VideoPosition", "" + getCurrentPosition());
        bIsBuffering = false;
    }

    /**
     * Hides and reshows the video view in one pass, just before onCompletion puts the thumbnail
     * back over it.
     */
    private void clearCurrentFrame() {
        if (mVideoView != null) {
            mVideoView.setVisibility(View.GONE);
            mVideoView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Records the position for the following startVideo and stops the current playback; a null
     * view only updates the position.
     */
    private void releaseMediaPlayer(long position) {
        mVideoPosition = position; //Keep the position for a later resume
        if (mVideoView != null) {
            mVideoView.stopPlayback();
        }
    }

    private void releaseAudioFocus() {
        if (mAudioManager != null)
            mAudioManager.abandonAudioFocus(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (bIsBuffering)
            return false;
        try {
            if (mMediaController != null) {
                if (mMediaController.isShowing()) {
                    mMediaController.hide();
                } else {
                    mMediaController.show();
                }

                if (mPlayPause != null) {
                    // The condition is true after an error, or when an activity exists and there
                    // is no network. Example: activity present and offline gives !(false ||
                    // false), which is true, so the video pauses and shows reload.
                    if (isErroredOut || (!(getActivity() == null || NetworkUtil.isInternetOn(getActivity())))) {
                        pauseVideo();
                        setReloadIcon();
                    } else {

                        if (isPlaying()) {
                            setPauseIcon();
                            // The pause icon is visible only briefly; setTimerToHidePause hides it
                            // after three seconds.
                            setTimerToHidePause();
                        } else {
                            setPlayIcon();
                        }
                    }

                    showPlayPauseIcon();

                }

            }
        } catch (IllegalStateException e) {

        }
        return false;
    }

    @Override
    public void onClick(View v) {
        ImageButton imgBtn = (ImageButton) v;

        if (imgBtn.getTag().equals(R.drawable.ic_icon_reload)) {
            // Same offline check as in onTouch: with an activity and no network only a toast is
            // shown, and nothing restarts.
            if ((!((getActivity() == null || NetworkUtil.isInternetOn(getActivity()))))) {

                Toast.makeText(getActivity(), getString(R.string.no_network_msg), Toast.LENGTH_SHORT).show();
            } else {
                addGATag("reload");
                hidePlayPauseIcon();
                hideVideoThumbnail();
                releaseMediaPlayer(mVideoPosition);
                startVideo(mVideoPosition);
            }
        } else if (v.getId() == R.id.play_pause && mVideoView != null) {
            doPausePlay();
        }

    }

    /**
     * The URI is set on the UI thread through the proxy URL, so the file is streamed and cached by
     * the app's HttpProxyCacheServer. seekTo is called straight after, on the calling thread, even
     * when there is no activity to set a URI.
     */
    private void startVideo(long seekTo) {
        LogUtils.LOGD("VDIEOPLAY", "POSITION RESUME:" + mVideoPosition);
        showLoadingBar();
        if (!TextUtils.isEmpty(mVideoUrl)) {
            if (getActivity() != null) {
                HttpProxyCacheServer proxy = NdtvApplication.getProxy(getActivity().getApplicationContext());
                final String proxyUrl = proxy.getProxyUrl(mVideoUrl);
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mVideoView.setVideoURI(Uri.parse(proxyUrl));
                    }
                });

            }
            // The long is cast to int milliseconds for the video view.
            mVideoView.seekTo((int) seekTo);
            LogUtils.LOGD(TAG, "duration" + mVideoView.getDuration());
        }
    }

    /**
     * Three cases: a playing video pauses; a paused one with a stored position above 0 resumes in
     * place; with no position a fresh load starts at 100 ms.
     */
    private void doPausePlay() {

        if (mVideoView.isPlaying()) {
            pauseVideo();
            setPlayIcon();
            if (mMediaController != null) {
                mMediaController.updatePausePlay();
            }

        } else if (mVideoPosition > 0) {
            hidePlayPauseIcon();
            hideVideoThumbnail();
            resumeVideo();
            if (mMediaController != null) {
                mMediaController.updatePausePlay();
            }
        } else {
            hidePlayPauseIcon();
            // Starting at 100 keeps mVideoPosition at 0, so setVideoThumbnail's threshold of 100
            // still treats this as the very start.
            startVideo(100);
            if (mMediaController != null) {
                mMediaController.updatePausePlay();
            }

            /*
            Remember this fragment as the one currently playing video
             */
            UiUtils.setCurrentVideoFragmentTag(getTag());
        }
    }

    /**
     * Each icon setter stores its drawable id as the view tag, which onClick compares against.
     */
    private void setPlayIcon() {
        if (mPlayPause != null) {
            mPlayPause.setImageResource(R.drawable.ic_media_play);
            mPlayPause.setBackgroundColor(mPlayPause.getContext().getResources().getColor(R.color.play_icon_rect_color));
            mPlayPause.setAlpha(0.8f);
            mPlayPause.setColorFilter(Color.WHITE);
            mPlayPause.setTag(R.drawable.ic_media_play);
        }
    }

    private void setReloadIcon() {
        if (mPlayPause != null) {
            mPlayPause.setImageResource(R.drawable.ic_icon_reload);
            mPlayPause.setBackgroundColor(mPlayPause.getContext().getResources().getColor(R.color.play_icon_rect_color));
            mPlayPause.setAlpha(0.8f);
            mPlayPause.setColorFilter(Color.WHITE);
            mPlayPause.setTag(R.drawable.ic_icon_reload);
        }
    }

    private void setPauseIcon() {
        if (mPlayPause != null) {
            mPlayPause.setImageResource(R.drawable.ic_media_pause);
            mPlayPause.setBackgroundColor(mPlayPause.getContext().getResources().getColor(R.color.play_icon_rect_color));
            mPlayPause.setAlpha(0.8f);
            mPlayPause.setColorFilter(Color.WHITE);
            mPlayPause.setTag(R.drawable.ic_media_pause);
        }
    }

    /**
     * The Handler is bound to the calling thread's looper, so the button is hidden on that thread
     * after 3000 ms.
     */
    private void setTimerToHidePause() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                hidePlayPauseIcon();
            }
        }, 3000);
    }

    protected void showLoadingBar() {
        mLoadingBar.setVisibility(View.VISIBLE);
    }

    protected void hideLoadingBar() {
        mLoadingBar.setVisibility(View.GONE);
    }

    /**
     * Puts the UI in its idle state: logs a play event, clears a pending cancel, shows thumbnail
     * and play button, hides the spinner.
     */
    private void setUpVideo() {
        addGATag("play ");
        mCancel = false;
        setVideoThumbnail(false);
        setPlayIcon();
        showPlayPauseIcon();
        hideLoadingBar();

        // The thumbnail stays GONE when setVideoThumbnail skipped it, for example at a position
        // past 100 ms. If the device is also offline, the button turns to reload and playback is
        // paused.
        if (mVideoThumbNail.getVisibility() == View.GONE && (getActivity() != null && (!(NetworkUtil.isInternetOn(getActivity()))))) {
            setReloadIcon();
            pauseVideo();
        }
    }

    /**
     * Shows the thumbnail only near the start or at completion. Example: with mVideoPosition 5000
     * and not from onCompletion, nothing changes; with 100 or less it loads through the app image
     * loader.
     */
    private void setVideoThumbnail(boolean isCalledFromOnCompletion) {
        if ((mVideoPosition <= 100 || isCalledFromOnCompletion) && mThumbnailUrl != null && mVideoThumbNail != null) {
            mVideoThumbNail.setImageUrl(mThumbnailUrl, NdtvApplication.getInstance().getmImageLoader());
            mVideoThumbNail.setVisibility(View.VISIBLE);
        }
    }

    private void hideVideoThumbnail() {
        // Does nothing when no thumbnail URL was passed, matching the guard in setVideoThumbnail.
        if (mThumbnailUrl != null && mVideoThumbNail != null) {
            if (mVideoThumbNail.getVisibility() == View.VISIBLE)
                mVideoThumbNail.setVisibility(View.GONE);
        }
    }

    private void showPlayPauseIcon() {
        if (mPlayPause != null) {
            mPlayPause.setVisibility(View.VISIBLE);
        }
    }

    private void hidePlayPauseIcon() {
        if (mPlayPause != null) {
            mPlayPause.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {

        // A transient loss pauses the view directly without touching the button; a permanent loss
        // pauses and refreshes the button. Gain and ducking are only logged.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
            LogUtils.LOGD("FOCUS", "AUDIOFOCUS_LOSS_TRANSIENT");
            // Pause playback
            mVideoView.pause();
        } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
            LogUtils.LOGD("FOCUS", "AUDIOFOCUS_GAIN");
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
            LogUtils.LOGD("FOCUS", "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
            LogUtils.LOGD("FOCUS", "AUDIOFOCUS_LOSS");
            pause();
            updatePausePlayBtn();
        }
    }

    /**
     * Makes the centre button match the real playing state: a pause icon that hides itself after
     * three seconds while playing, a play icon otherwise.
     */
    private void updatePausePlayBtn() {
        if (mVideoView != null) {
            if (isPlaying()) {
                LogUtils.LOGD("Native Story", "" + isPlaying());
                setPauseIcon();
                setTimerToHidePause();
            } else {
                LogUtils.LOGD("Native Story", "Not playing" + isPlaying());
                setPlayIcon();
            }
        }
        showPlayPauseIcon();
    }

    /**
     * The MediaPlayerControl methods below wrap the video view and swallow IllegalStateException,
     * so the controller can call them in any player state.
     */
    @Override
    public void start() {
        try {
            mVideoView.start();
        } catch (IllegalStateException e) {

        }

    }

    @Override
    public void pause() {
        try {
            mVideoView.pause();
        } catch (IllegalStateException e) {

        }

    }

    /**
     * Hands this fragment to the view's pauseWhileLoad and leaves the play/pause button visible.
     */
    public void pauseVideoOnPageSwipe() {
        LogUtils.LOGD(TAG, "pauseVideoOnPageSwipe called");
        mVideoView.pauseWhileLoad(this);
        showPlayPauseIcon();
    }

    @Override
    public int getDuration() {
        // Returns 0 if the view throws.
        int duration = 0;
        try {
            duration = mVideoView.getDuration();
        } catch (IllegalStateException e) {

        }
        return duration;
    }

    /**
     * Caches the position into mVideoPosition on every call, so any caller, including the
     * controller, updates the stored resume point; 0 is returned on null view or exception.
     */
    @Override
    public int getCurrentPosition() {
        try {
            if (mVideoView != null) {
                mVideoPosition = mVideoView.getCurrentPosition();
                return (int) mVideoPosition;
            }
        } catch (IllegalStateException e) {

        }

        return 0;
    }

    @Override
    public void seekTo(int pos) {
        try {
            mVideoView.seekTo(pos);
        } catch (IllegalStateException e) {

        }

    }

    @Override
    public boolean isPlaying() {
        // False when the view throws, so callers treat that state as not playing.
        boolean isPlaying = false;
        try {
            isPlaying = mVideoView.isPlaying();
        } catch (IllegalStateException e) {
            LogUtils.LOGD("Native Story", e.toString());
        }

        return isPlaying;
    }

    @Override
    public int getBufferPercentage() {
        return 0;
    }

    @Override
    public boolean canPause() {
        return true;

    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    /**
     * Reports the in-place fullscreen state kept by toggleVideoFullscreen and
     * onConfigurationChanged.
     */
    @Override
    public boolean isFullScreen() {
        return mIsFullScreen;
    }

    @Override
    public void toggleFullScreen() {

    }

    /**
     * Flips the in-place fullscreen flag and saves the position first. Entering asks for
     * landscape; leaving asks for portrait when in landscape and for sensor rotation otherwise.
     * The layout change follows in onConfigurationChanged.
     */
    private void toggleVideoFullscreen() {
        mIsFullScreen = !mIsFullScreen;

        if (mIsFullScreen) {
            mVideoPosition = getCurrentPosition();
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        } else {
            mVideoPosition = getCurrentPosition();
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            else
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Shows the controller again after every rotation.
        if (mMediaController != null) {
            mMediaController.show();
        }

        // Orientation alone chooses the mode: landscape sets the window fullscreen flags and
        // expands the video; any other orientation restores the flags and the normal height.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

            getActivity().getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getActivity().getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mIsFullScreen = true;
            makeVideoFullScreen();
        } else {
            getActivity().getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getActivity().getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mIsFullScreen = false;
            makeVideoNormalScreen();
        }
    }

    /**
     * A parent of each known type hides its other content, banner and action bar while the video
     * takes the screen height. With no parent or no activity only the heights change; a parent of
     * any other type gets no change at all.
     */
    private void makeVideoFullScreen() {

        Fragment parentFragment = getParentFragment();
        if (parentFragment != null && getActivity() != null) {
            if (parentFragment instanceof CheatSheetNativeFragment) {
                ((CheatSheetNativeFragment) parentFragment).hideAllNonVideoContainer();
                ((CheatSheetNativeFragment) parentFragment).makeVideoContairFullscreen();
                ((CheatSheetNativeFragment) parentFragment).hideBannerAd();
                ((CheatSheetNativeFragment) parentFragment).translateActionBarUp();
                setVideoFullscreenHieght();
            } else if (parentFragment instanceof NewsDetailNativeFragment) {
                ((NewsDetailNativeFragment) parentFragment).hideAllNonVideoContainer();
                ((NewsDetailNativeFragment) parentFragment).makeVideoContairFullscreen();
                ((NewsDetailNativeFragment) parentFragment).hideBannerAd();
                ((NewsDetailNativeFragment) parentFragment).translateActionBarUp();
                setVideoFullscreenHieght();
            } else if (parentFragment instanceof LiveBlogNativeFragment) {
                ((LiveBlogNativeFragment) parentFragment).hideAllNonVideoContainer();
                ((LiveBlogNativeFragment) parentFragment).makeVideoContairFullscreen();
                ((LiveBlogNativeFragment) parentFragment).hideBannerAd();
                ((LiveBlogNativeFragment) parentFragment).translateActionBarUp();
                setVideoFullscreenHieght();
            }
        } else {
            setVideoFullscreenHieght();
        }
    }

    /**
     * Sets the video and thumbnail heights alike to the screen height from Utility, so the
     * thumbnail covers the video exactly.
     */
    private void setVideoFullscreenHieght() {
        ViewGroup.LayoutParams params = mVideoView.getLayoutParams();
        params.height = Utility.getScreenHeight(getActivity());
        LogUtils.LOGD("Screen Height", String.valueOf(params.height));
        ViewGroup.LayoutParams paramsTh = mVideoThumbNail.getLayoutParams();
        paramsTh.height = Utility.getScreenHeight(getActivity());
        LogUtils.LOGD("Screen Height", String.valueOf(paramsTh.height));
    }

    /**
     * Restores both heights to the normal-screen dimension resource.
     */
    private void setVideoNormalScreenHeight() {
        ViewGroup.LayoutParams params = mVideoView.getLayoutParams();
        params.height = (int) getActivity().getResources().getDimension(R.dimen.vidoe_normal_screen_height);
        LogUtils.LOGD("Screen Height", String.valueOf(params.height));
        ViewGroup.LayoutParams paramsTh = mVideoThumbNail.getLayoutParams();
        paramsTh.height = (int) getActivity().getResources().getDimension(R.dimen.vidoe_normal_screen_height);
        LogUtils.LOGD("Screen Height", String.valueOf(paramsTh.height));
    }

    /**
     * Mirror of makeVideoFullScreen: the parent shows its content, action bar and banner ads
     * again, and the normal height is restored.
     */
    private void makeVideoNormalScreen() {
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null && getActivity() != null) {
            if (parentFragment instanceof CheatSheetNativeFragment) {
                ((CheatSheetNativeFragment) parentFragment).translateActionBarDown();
                ((CheatSheetNativeFragment) parentFragment).showAllNonVideoContainer();
                ((CheatSheetNativeFragment) parentFragment).makeVideoContairNormalscreen();
                ((CheatSheetNativeFragment) parentFragment).loadBannerAds();
                setVideoNormalScreenHeight();
            } else if (parentFragment instanceof NewsDetailNativeFragment) {
                ((NewsDetailNativeFragment) parentFragment).showAllNonVideoContainer();
                ((NewsDetailNativeFragment) parentFragment).translateActionBarDown();
                ((NewsDetailNativeFragment) parentFragment).makeVideoContairNormalscreen();
                ((NewsDetailNativeFragment) parentFragment).loadBannerAds();
                setVideoNormalScreenHeight();
            } else if (parentFragment instanceof LiveBlogNativeFragment) {
                ((LiveBlogNativeFragment) parentFragment).translateActionBarDown();
                ((LiveBlogNativeFragment) parentFragment).showAllNonVideoContainer();
                ((LiveBlogNativeFragment) parentFragment).makeVideoContairNormalscreen();
                ((LiveBlogNativeFragment) parentFragment).loadBannerAds();
                setVideoNormalScreenHeight();
            }
        } else {
            setVideoNormalScreenHeight();
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the last known position under "seek_position".
        outState.putLong("seek_position", mVideoPosition);
    }

    /**
     * The following callbacks come from VideoControllerView's buttons and keep the centre button
     * in step with the controller.
     */
    @Override
    public void onPauseBtnClicked() {
        hideVideoThumbnail();
        setPauseIcon();
        showPlayPauseIcon();
        setTimerToHidePause();
    }

    @Override
    public void onReloadBtnClicked() {
        // Same reload path as the reload branch of onClick, with only the analytics label
        // differing.
        if ((!((getActivity() == null || NetworkUtil.isInternetOn(getActivity()))))) {

            Toast.makeText(getActivity(), getString(R.string.no_network_msg), Toast.LENGTH_SHORT).show();
        } else {
            addGATag(" reload ");
            hidePlayPauseIcon();
            hideVideoThumbnail();
            releaseMediaPlayer(mVideoPosition);
            startVideo(mVideoPosition);
        }
    }

    @Override
    public void onPlayBtnClicked() {
        addGATag("play ");
        hideVideoThumbnail();
        setPlayIcon();
        showPlayPauseIcon();
    }

    /**
     * Goes through getCurrentPosition, so reading it also refreshes mVideoPosition.
     */
    public long getSavedVideoPosition() {
        return getCurrentPosition();
    }

    @Override
    public void onFullScreenBtnClicked() {
        /*For fulscreen playing in seperate Activty*/
        if (bIsDynamic) {
            LogUtils.LOGD(TAG, "Video Embed in FullScreen Mode");
            Intent ytIntent = new Intent(getActivity().getApplicationContext(), NativeFullScreenVideoDisplayActivity.class);
            ytIntent.putExtra("play_url", mVideoUrl);
            ytIntent.putExtra("tumbnail_url", mThumbnailUrl);
            ytIntent.putExtra("play_position", mVideoPosition);
            ytIntent.putExtra("perform_video_resume", mVideoPosition > 0 ? true : false);
            getActivity().startActivityForResult(ytIntent, 999);
        } else {
            LogUtils.LOGD(TAG, "Ndtv Video in FullScreen Mode");
            // Other embeds go fullscreen in place by rotating the screen.
            toggleVideoFullscreen();
            if (mMediaController != null) {
                mMediaController.show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request 999 is taken; the position and flag are used once
        // by the next onResume.
        if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            mSavedPosition = extras.getLong("saved_position", 0);
            mPerformVideoResumeBackPress = extras.getBoolean("perform_video_resume_back_press", false);
        }

    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        // 701 is treated as buffering start and 702 as buffering end, matching the log text. While
        // buffering, the spinner shows, the controller hides and touches are ignored. Returning
        // false leaves the event unhandled.
        if (what == 701) {
            LogUtils.LOGD(TAG, "Buffering Started");
            showLoadingBar();
            if (mMediaController != null) {
                mMediaController.hide();
            }
            bIsBuffering = true;
        } else if (what == 702) {
            LogUtils.LOGD(TAG, "Buffering Ended");
            hideLoadingBar();
            bIsBuffering = false;
        }

        return false;
    }

    /**
     * Takes effect only at the next onPrepared, which then resets the idle UI instead of starting
     * playback.
     */
    public void cancelLoad() {
        mCancel = true;
    }


    /**
     * This method sends tag to both GA and Firebase
     */
    void addGATag(String action) {
        if (getActivity() != null) {
            // Both branches send a click event to GA and a Firebase event under FIRE_TAG; only the
            // first branch adds the story title to the Firebase label.
            if (mIsNdtvVideo) {
                GAHandler.getInstance(getActivity()).SendClickEvent(NDTVTAG + " - " + action, mVideoUrl);

                //Firebase
                final Bundle params = new Bundle();
                params.putString("VideoEmbed", NDTVTAG + " - " + action + " - " + mVideoStoryTitle + " - " + mVideoUrl);
                FirebaseAnalyticsHelper.getInstance(getActivity()).logEvent(FIRE_TAG, params);

            } else {
                GAHandler.getInstance(getActivity()).SendClickEvent(TAG + "- " + action, mVideoUrl);

                //Firebase
                final Bundle params = new Bundle();
                params.putString("VideoEmbed", TAG + " - " + action + " - " + mVideoUrl);
                FirebaseAnalyticsHelper.getInstance(getActivity()).logEvent(FIRE_TAG, params);
            }
        }
    }


    /**
     * Forces the portrait layout and window flags without a rotation, and does nothing when the
     * fragment has no activity.
     */
    public void forceVideoNormalSCreen() {
        if (getActivity() != null) {
            getActivity().getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getActivity().getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mIsFullScreen = false;
            makeVideoNormalScreen();
        }
    }
}
