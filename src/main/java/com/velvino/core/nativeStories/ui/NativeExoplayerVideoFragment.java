/*
 * Plays one embedded video inside a parent story screen. It first requests an IMA pre-roll ad,
 * then hands over to a content player. The ad and the content each run on their own DemoPlayer,
 * both drawing to one VideoSurfaceView, and both load their media through an HTTP caching proxy.
 * One EmbedPlayerState field is changed by taps, lifecycle callbacks, IMA callbacks and player
 * state events, and it decides what the next tap, onPause or onResume does. The usual path is:
 * play tap in IDLE, initAdsLoader, the SDK calls loadAd and playAd on the ad player, then stopAd
 * or an ad error leads to prepareContentPlayer, and the content player's READY event sets PLAYING.
 * Rotation and the full-screen button resize the video and ask the parent fragment to hide or show
 * its other content.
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
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.volley.toolbox.NetworkImageView;
import com.danikula.videocache.HttpProxyCacheServer;
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.android.ndtvexoplayer.VideoSurfaceView;
import com.google.android.ndtvexoplayer.audio.AudioCapabilities;
import com.google.android.ndtvexoplayer.audio.AudioCapabilitiesReceiver;
import com.google.android.ndtvexoplayer.extractor.mp4.Mp4Extractor;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.common.util.Utility;
import com.velvino.core.common.util.util.UiUtils;
import com.velvino.core.constants.ApplicationConstants;
import com.velvino.core.radio.player.DemoPlayer;
import com.velvino.core.radio.player.DemoUtil;
import com.velvino.core.radio.player.ExtractorRendererBuilder;
import com.velvino.core.ui.BaseActivity;
import com.velvino.core.ui.NativeFullScreenVideoDisplayActivity;
import com.velvino.core.ui.NewsDetailNativeFragment;
import com.velvino.core.util.FirebaseAnalyticsHelper;
import com.velvino.core.analytics.GAHandler;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.NetworkUtil;
import com.velvino.core.video.ui.VideoExoControllerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment playing an embedded video with ExoPlayer, preceded by an IMA pre-roll ad.
 * The play url, thumbnail url and related options are read from the fragment arguments.
 */

public class NativeExoplayerVideoFragment extends Fragment implements SurfaceHolder.Callback, View.OnClickListener, View.OnTouchListener,
        AudioCapabilitiesReceiver.Listener, ApplicationConstants.BundleKeys, DemoPlayer.Listener, VideoExoControllerView.MediaControllerListener {
    /**
     * Action labels given to addGATag, which joins each one with a tag prefix to build the
     * analytics event name.
     */
    private static final String ACTION_PLAY = "Play";
    private static final String ACTION_PAUSE = "Pause ";
    private static final String ACTION_RELOAD = "Reload";
    /**
     * Event-name prefix that addGATag uses when the is_ndtv_video argument is true; TAG is used
     * otherwise.
     */
    private static final String NDTVTAG = "NDTV Video - Embed ";
    /**
     * Set by toggleFullScreen, onConfigurationChanged and forceVideoNormalSCreen, and reported to
     * the controller through isFullScreen.
     */
    protected boolean mIsFullScreen;
    /**
     * Holds the IMA ad UI container while an ad is loaded and is the anchor view for the media
     * controller.
     */
    protected FrameLayout mMediaContainer;
    private static final String TAG = "Video - Embed ";
    private static final String FIRE_TAG = "Video_Embed ";
    private static final String TAG_VIDEO_EMBED_PLAY = "Video embed play ";
    private static final String TAG_EMBED_PREROLL = "embed preroll";
    private static final String TAG_PRE_ROLL_EMBED_FAIL = "embed preroll fail";
    private boolean mAudioCapabilitiesChanged;
    private VideoSurfaceView mVideoView;
    private ProgressBar mLoadingBar;
    private ImageButton mPlayPause;
    private String mVideoUrl;
    private String mThumbnailUrl;
    private NetworkImageView mVideoThumbNail;
    private boolean playerNeedsPrepare;
    /**
     * Resume position in milliseconds. It comes from the arguments, full-screen toggles or
     * onActivityResult, and it is used once: playContent or the READY state seeks to it and then
     * resets it to 0.
     */
    private long playerPosition;
    /**
     * Chooses how full screen works: true opens a separate activity, false rotates this one.
     */
    private boolean bIsDynamic;
    private boolean mPerformVideoResume;
    private boolean mPerformVideoResumeBackPress;
    /**
     * True from the BUFFERING state until READY or an error; while it is set, onTouch ignores
     * touches.
     */
    private boolean bIsBuffering;
    private boolean bIsYoutube;
    private boolean mIsNdtvVideo;
    /**
     * Content player. It stays null until prepareContentPlayer runs and is set back to null by
     * releaseContentPlayer, so a null check tells whether content exists.
     */
    private DemoPlayer player;
    private String mVideoStoryTitle;
    private VideoExoControllerView mMediaController;
    /**
     * Non-null only while ad media is loaded. Taps, lifecycle pauses and surface callbacks check
     * whether it is null to decide if they act on the ad or on the content.
     */
    private DemoPlayer mAdPLayer;
    /**
     * mAdUrl is the ad tag URL from the arguments, used for the ads request; mAdMediaUrl is the
     * media file URL the SDK later passes to loadAd.
     */
    private String mAdUrl;
    private String mAdMediaUrl;
    /**
     * Shared playback state that nearly every handler reads. It starts IDLE and is reset to IDLE
     * on destroyView and at the end of playback.
     */
    private EmbedPlayerState mEmbedPlayerState = EmbedPlayerState.STATE_IDLE;
    /**
     * True only after the user paused. It stops handleFragmentResume from restarting playback that
     * was left PAUSED.
     */
    private boolean userPaused;
    /**
     * Set in onAttach; every audio focus request and release goes through it.
     */
    private AudioManager mAudioManager;

    public boolean isUserPaused() {
        return userPaused;
    }

    public void setUserPaused(boolean userPaused) {
        this.userPaused = userPaused;
    }

    /**
     * The only place the state changes; no transition is checked here.
     */
    private void setEmbedPlayerState(EmbedPlayerState mEmbedPlayerState) {
        this.mEmbedPlayerState = mEmbedPlayerState;
    }

    /**
     * Created anew by each initAdsLoader call and dropped by releaseAdLoader.
     */
    private AdsLoader adsLoader;

    /**
     * Arrives through onAdsManagerLoaded; it stays null until the ad server answers.
     */
    private AdsManager adsManager;

    /**
     * SDK callbacks registered through videoAdPlayer.addCallback. The ad player events are
     * forwarded to them.
     */
    private List<VideoAdPlayer.VideoAdPlayerCallback> callbacks;

    private FrameLayout adUiContainer;

    private AdListener adListener;

    /**
     * Set in onError and cleared by prepareContentPlayer, and passed to the controller in both
     * places.
     */
    public boolean isErroredOut;

    /**
     * Starts the ad phase. The ad container and callback list must exist before requestAds,
     * because buildAdsRequest attaches the container and the SDK may register callbacks during the
     * request.
     */
    private void initAdsLoader() {
        setEmbedPlayerState(EmbedPlayerState.STATE_AD_INITIALISING);
        // Create an ad container for the SDK to render ads in.
        adUiContainer = new FrameLayout(getActivity());
        // Create an AdsLoader.
        adsLoader = ImaSdkFactory.getInstance().createAdsLoader(getActivity(), ImaSdkFactory.getInstance().createImaSdkSettings());
        // Add listeners for ad loading and ad errors.
        adListener = new AdListener();
        // One listener handles both loading results; any error makes it fall back to the content
        // player.
        adsLoader.addAdErrorListener(adListener);
        adsLoader.addAdsLoadedListener(adListener);

        // Replaces any earlier list, so callbacks from a previous loader are dropped on reload.
        callbacks = new ArrayList<>();
        // Request ads from the ad server.
        adsLoader.requestAds(buildAdsRequest(mAdUrl));
    }

    /**
     * Called from the SDK's loadAd. It does nothing if the fragment was paused during loading
     * (INTERRUPTED) or is detached, which stops an ad from starting in the background.
     */
    private void prepareAdPLayer() {
        if (mEmbedPlayerState != EmbedPlayerState.STATE_INTERRUPTED && getActivity() != null) {
            setEmbedPlayerState(EmbedPlayerState.STATE_PREPARING);
            // Removing first keeps the container from being added twice, because addView throws
            // when the child already has a parent; re-adding also puts it on top.
            mMediaContainer.removeView(adUiContainer);
            mMediaContainer.addView(adUiContainer);
            mAdPLayer = getAdPLayer();
            // The surface is set before prepare, and surfaceCreated covers a surface that shows up
            // later.
            mAdPLayer.setSurface(mVideoView.getHolder().getSurface());
            mAdPLayer.setPlayWhenReady(true);
            UiUtils.setCurrentVideoFragmentTag(getTag());
            mAdPLayer.prepare(getRendererBuilder(mAdMediaUrl));
        }
    }

    /**
     * Reached from an ad error, from stopAd and from onResume. It skips if the fragment is
     * INTERRUPTED or detached, and also if the state is PREPARING while a content player already
     * exists, so two triggers cannot prepare twice; for example PAUSED with an existing player
     * prepares that same player again.
     */
    private void prepareContentPlayer() {
        isErroredOut = false;
        if (mEmbedPlayerState != EmbedPlayerState.STATE_INTERRUPTED && getActivity() != null && (mEmbedPlayerState != EmbedPlayerState.STATE_PREPARING || player == null)) {
            // Releasing the ad player sets mAdPLayer to null, which moves tap and lifecycle
            // routing over to the content player and removes the ad UI container.
            releaseAdPLayer();
            setEmbedPlayerState(EmbedPlayerState.STATE_PREPARING);
            setUpMediaController();
            hideVideoThumbnail();
            showLoadingBar();

            if (mMediaController != null)
                mMediaController.isErrored(isErroredOut);

            // A new player is made only when none exists; a paused player is reused and prepared
            // again.
            if (player == null && getActivity() != null) {
                player = getmMediaPlayer();
                playerNeedsPrepare = true;
                // The controller was created just above by setUpMediaController, so it is non-null
                // here.
                mMediaController.setMediaPlayer(player.getPlayerControl());
                mMediaController.setEnabled(true);
            }
            player.setPlayWhenReady(true);
            UiUtils.setCurrentVideoFragmentTag(getTag());
            player.prepare(getRendererBuilder(mVideoUrl));
            player.setSurface(mVideoView.getHolder().getSurface());
        }
    }

    /**
     * Clears the thumbnail and the play overlay before the ad shows; no player is touched.
     */
    private void hideContentPlayer() {
        hideVideoThumbnail();
        hidePlayPauseIcon();
    }

    /**
     * Pauses the ad player and tells each SDK callback onPause, so the ad UI matches. It also
     * records this fragment as the paused one.
     */
    private void pausePrerollAd() {
        UiUtils.setCurrentPAusedVideoFragmentTag(getTag());
        setEmbedPlayerState(EmbedPlayerState.STATE_PAUSED);
        if (mAdPLayer != null)
            mAdPLayer.pause();
        if (callbacks != null) {
            for (VideoAdPlayer.VideoAdPlayerCallback callback : callbacks) {
                callback.onPause();
            }
        }
    }

    /**
     * Starts or resumes the ad only when audio focus is granted and the fragment was not
     * interrupted. If focus is refused, the state and the player stay as they were.
     */
    private void playPrerollAd() {

        // The shared focus listener is registered here, so a later loss of focus calls
        // pauseContent.
        int result = mAudioManager.requestAudioFocus(audioFocusChangeListener,
                // Use the music stream.
                AudioManager.STREAM_MUSIC,
                // Request permanent focus.
                AudioManager.AUDIOFOCUS_GAIN);

        LogUtils.LOGD("Audio Focus", ":" + result);

        if (mEmbedPlayerState != EmbedPlayerState.STATE_INTERRUPTED && result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            setEmbedPlayerState(EmbedPlayerState.STATE_PLAYING);
            if (mAdPLayer != null) {
                mAdPLayer.start();
                LogUtils.LOGD("Audio Focus", "gained");
            }
            if (callbacks != null) {
                for (VideoAdPlayer.VideoAdPlayerCallback callback : callbacks) {
                    callback.onResume();
                }
            }
        } else {
            LogUtils.LOGD("Audio Focus", "loss of audio focus");
        }

    }

    /**
     * Resumes content after a user pause, under the same audio focus rule as the ad. A saved
     * position is used only once, then reset to 0, so later plays do not seek again.
     */
    private void playContent() {
        int result = mAudioManager.requestAudioFocus(audioFocusChangeListener,
                // Use the music stream.
                AudioManager.STREAM_MUSIC,
                // Request permanent focus.
                AudioManager.AUDIOFOCUS_GAIN);

        LogUtils.LOGD("Audio Focus", ":" + result);
        if (mEmbedPlayerState != EmbedPlayerState.STATE_INTERRUPTED && result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            setEmbedPlayerState(EmbedPlayerState.STATE_PLAYING);
            setPlayPauseIcon(ButtonState.BUTTON_PAUSE); // usually play/pause button with pause icon show
            if (playerPosition > 0) {
                player.seekTo(playerPosition);
                playerPosition = 0;
            }
            if (player != null) {
                player.start();
                addGATag(ACTION_PLAY, mVideoStoryTitle);
                LogUtils.LOGD("Audio Focus", "gained");
            }

        } else {
            LogUtils.LOGD("Audio Focus", "not gained");
        }
    }

    /**
     * Moves to PAUSED, shows the play icon, pauses the content player if it exists and syncs the
     * controller's button.
     */
    private void pauseContent() {
        UiUtils.setCurrentPAusedVideoFragmentTag(getTag());
        setEmbedPlayerState(EmbedPlayerState.STATE_PAUSED);
        setPlayPauseIcon(ButtonState.BUTTON_PLAY);
        showPlayPauseIcon();
        if (player != null) {
            player.pause();
            addGATag(ACTION_PAUSE, mVideoStoryTitle);
        }

        if (mMediaController != null)
            mMediaController.updatePausePlay();
    }

    /**
     * Builds an ads request for the specified ad tag.
     */
    private AdsRequest buildAdsRequest(String tagUrl) {
        // Create the ad display container.
        AdDisplayContainer adDisplayContainer = ImaSdkFactory.getInstance().createAdDisplayContainer();
        // Binding videoAdPlayer lets the SDK drive ad playback through this fragment's DemoPlayer
        // instead of its own player.
        adDisplayContainer.setPlayer(videoAdPlayer);
        adDisplayContainer.setAdContainer(adUiContainer);
        // Create the ads request.
        AdsRequest request = ImaSdkFactory.getInstance().createAdsRequest();
        request.setAdTagUrl(tagUrl);
        // The SDK reads content time through this provider; it reports not ready while an ad is
        // loaded.
        request.setContentProgressProvider(contentProgressProvider);
        request.setAdDisplayContainer(adDisplayContainer);
        return request;
    }


    /**
     * Receives loader results and ads manager events. The same instance is also registered on the
     * manager.
     */
    private class AdListener implements AdErrorEvent.AdErrorListener, AdEvent.AdEventListener, AdsLoader.AdsLoadedListener {

        /**
         * Any failure, from the loader or the manager, is logged and the content starts without an
         * ad.
         */
        @Override
        public void onAdError(AdErrorEvent adErrorEvent) {
            addGATag(TAG, TAG_PRE_ROLL_EMBED_FAIL);
            prepareContentPlayer();
        }

        @Override
        public void onAdEvent(AdEvent event) {
            // LOADED starts the manager, STARTED hides the spinner and logs a pre-roll call, and
            // SKIPPED shows the spinner while playback moves on to content.
            switch (event.getType()) {
                case CONTENT_RESUME_REQUESTED:
                    hideLoadingBar();
                    break;
                case STARTED:
                    hideLoadingBar();
                    addGATag(TAG_EMBED_PREROLL, "Call");
                    break;
                case LOADED:
                    if (adsManager != null)
                        adsManager.start();
                    break;
                case SKIPPED:
                    showLoadingBar();
                    break;
                default:
                    break;
            }

        }

        @Override
        public void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
            // Stores the manager, attaches this listener and calls init; the LOADED event that
            // follows then calls start.
            adsManager = adsManagerLoadedEvent.getAdsManager();

            // Attach event and error event listeners.
            adsManager.addAdErrorListener(this);
            adsManager.addAdEventListener(this);
            adsManager.init();
        }
    }

    /**
     * The SDK calls these methods to control the ad. Each one maps onto this fragment's ad or
     * content helpers, and its calls stay ignored or harmless until initAdsLoader has created the
     * callback list.
     */
    private final VideoAdPlayer videoAdPlayer = new VideoAdPlayer() {
        @Override
        public void playAd() {
            playPrerollAd();
        }

        @Override
        public void loadAd(String mediaUri) {
            // The ad media URI is kept apart from the tag URL read from the arguments.
            mAdMediaUrl = mediaUri;
            // The content overlays are hidden before the ad player is prepared, so the thumbnail
            // does not cover the ad.
            hideContentPlayer();
            prepareAdPLayer();
        }

        @Override
        public void stopAd() {
            // When the ad stops, for any reason, the content player takes over.
            prepareContentPlayer();
        }

        @Override
        public void pauseAd() {
            pausePrerollAd();
        }

        @Override
        public void resumeAd() {
            playPrerollAd();
        }

        @Override
        public void addCallback(VideoAdPlayerCallback videoAdPlayerCallback) {
            // Before initAdsLoader runs, the list is null and registrations are ignored.
            if (callbacks != null)
                callbacks.add(videoAdPlayerCallback);
        }

        @Override
        public void removeCallback(VideoAdPlayerCallback videoAdPlayerCallback) {
            if (callbacks != null)
                callbacks.remove(videoAdPlayerCallback);
        }

        // Reports the ad player's position if it exists, otherwise the content player's, otherwise
        // not ready. The result is stored in oldVpu for the next poll.
        @Override
        public VideoProgressUpdate getAdProgress() {
            VideoProgressUpdate vpu = null;
            if (mAdPLayer == null && player == null) {
                vpu = VideoProgressUpdate.VIDEO_TIME_NOT_READY;
            } else if (mAdPLayer != null) {
                vpu = new VideoProgressUpdate(mAdPLayer.getCurrentPosition(), mAdPLayer.getDuration());
            } else if (player != null) {
                vpu = new VideoProgressUpdate(player.getCurrentPosition(), player.getDuration());
            }
            if (oldVpu == null) {
                oldVpu = vpu;
            } else {
                if (!vpu.equals(VideoProgressUpdate.VIDEO_TIME_NOT_READY))
                    if (vpu.getCurrentTime() == oldVpu.getCurrentTime())
                        if (mAdPLayer != null) {
                            if (!mAdPLayer.isPlaying()) {
                            }
                        }
            }
            oldVpu = vpu;
            return vpu;
        }
    };

    /**
     * Last value returned by getAdProgress.
     */
    private VideoProgressUpdate oldVpu;
    /**
     * Reports not ready while an ad player exists or the content duration is unknown (0 or less),
     * so the SDK never reads ad time as content time.
     */
    private final ContentProgressProvider contentProgressProvider = new ContentProgressProvider() {
        @Override
        public VideoProgressUpdate getContentProgress() {
            if (mAdPLayer != null || player == null || player.getDuration() <= 0) {
                return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
            }
            return new VideoProgressUpdate(player.getCurrentPosition(), player.getDuration());
        }
    };

    /**
     * Both transient and permanent focus loss pause the content; gain and ducking are only logged.
     */
    AudioManager.OnAudioFocusChangeListener audioFocusChangeListener =
            new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {
                    if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                        LogUtils.LOGD("FOCUS", "AUDIOFOCUS_LOSS_TRANSIENT");
                        pauseContent();
                    } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                        LogUtils.LOGD("FOCUS", "AUDIOFOCUS_GAIN");
                    } else if (focusChange ==
                            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                        LogUtils.LOGD("FOCUS", "AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK");
                    } else if (focusChange ==
                            AudioManager.AUDIOFOCUS_LOSS) {
                        LogUtils.LOGD("FOCUS", "AUDIOFOCUS_LOSS");
                        pauseContent();
                    }
                }
            };

    /**
     * Reads the arguments before any view exists and sets the default cookie manager used by the
     * players' network requests.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extractBundleData();
        DemoUtil.setDefaultCookieManager();
    }

    /**
     * Needs arguments to be set. Defaults: position 0, flags false, title empty; the ad tag and
     * the URLs are null when their keys are missing.
     */
    public void extractBundleData() {
        Bundle bundle = getArguments();
        mVideoUrl = bundle.getString("play_url");
        mThumbnailUrl = bundle.getString("tumbnail_url");
        playerPosition = bundle.getLong("play_position", 0);
        bIsDynamic = bundle.getBoolean("is_dynamic");
        mPerformVideoResume = bundle.getBoolean("perform_video_resume", false);
        mIsNdtvVideo = bundle.getBoolean("is_ndtv_video", false);
        mVideoStoryTitle = bundle.getString("video_story_title", "");
        // Ad tag URL for the pre-roll.
        mAdUrl = bundle.getString("video_preroll_ad");
    }

    /**
     * Releases both players and the ad objects and goes back to IDLE, so a new view starts again
     * from the thumbnail.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseContentPlayer();
        releaseAdPLayer();
        releaseAdLoader();
        setEmbedPlayerState(EmbedPlayerState.STATE_IDLE);
    }

    /**
     * The audio manager is fetched here because every play path requests focus from it.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mAudioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.native_exo_video_fragment, container, false);
        initViews(view);
        return view;
    }

    /**
     * Registers the surface callback, the touch handler and the click handler, and hides all
     * overlays. handleFragmentResume then shows the thumbnail and the play icon for the IDLE
     * state.
     */
    protected void initViews(View view) {
        mVideoView = (VideoSurfaceView) view.findViewById(R.id.native_video_view);
        mVideoView.getHolder().addCallback(this);
        mMediaContainer = (FrameLayout) view.findViewById(R.id.media_container);
        mLoadingBar = (ProgressBar) view.findViewById(R.id.loading_indicator);
        // Tints the indeterminate spinner with the theme's primary color.
        mLoadingBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(view.getContext(), R.color.theme_primary), PorterDuff.Mode.SRC_IN);
        mVideoThumbNail = (NetworkImageView) view.findViewById(R.id.video_thumnail);
        mPlayPause = (ImageButton) view.findViewById(R.id.play_pause);
        mVideoView.setOnTouchListener(this);
        mPlayPause.setOnClickListener(this);
        hideLoadingBar();
        hidePlayPauseIcon();
        hideVideoThumbnail();
    }

    @Override
    public void onResume() {
        super.onResume();
        handleFragmentResume();

    }

    @Override
    public void onPause() {
        super.onPause();
        handleFragmentPause();

    }

    /**
     * Handler for fragment paused. Called in on pause in the fragment lifecycle.
     */
    public void handleFragmentPause() {
        // Pausing during loading marks the state INTERRUPTED, so the pending prepare steps and the
        // READY handlers pause or stop instead of starting. Pausing while playing pauses the ad
        // (and the IMA manager) or the content.
        switch (mEmbedPlayerState) {
            case STATE_AD_INITIALISING:
            case STATE_PREPARING:
                // stop
                setEmbedPlayerState(EmbedPlayerState.STATE_INTERRUPTED);
                break;
            case STATE_PLAYING:
                // pause
                if (mAdPLayer != null) {
                    pausePrerollAd();
                    if (adsManager != null)
                        adsManager.pause();
                } else if (player != null)
                    pauseContent();
                break;
            case STATE_PAUSED:
            case STATE_INTERRUPTED:
            case STATE_IDLE:
            default:
                break;
        }
    }

    /**
     * Handler for fragment resumed. Called in on resume in the fragment lifecycle.
     */
    public void handleFragmentResume() {
        // IDLE shows the thumbnail and the play icon, and with a saved position it prepares
        // content right away, skipping the ad. PAUSED restarts only if the user did not pause.
        // INTERRUPTED tears everything down back to IDLE. Example: user taps pause, then onPause,
        // then onResume: userPaused is true, so nothing restarts.
        switch (mEmbedPlayerState) {
            case STATE_IDLE:
                setVideoThumbnail(true);
                setPlayPauseIcon(ButtonState.BUTTON_PLAY);
                showPlayPauseIcon();
                if (playerPosition > 0)
                    prepareContentPlayer();
                break;
            case STATE_PAUSED:
                if (!isUserPaused()) {
                    if (mAdPLayer != null) {
                        if (adsManager != null)
                            adsManager.resume();
                    } else if (player != null)
                        prepareContentPlayer();
                }
                break;
            case STATE_INTERRUPTED:
                releaseAdPLayer();
                releaseContentPlayer();
                releaseAdLoader();
                setVideoThumbnail(true);
                setPlayPauseIcon(ButtonState.BUTTON_PLAY);
                setEmbedPlayerState(EmbedPlayerState.STATE_IDLE);
                break;
            case STATE_PREPARING:
            case STATE_AD_INITIALISING:
            case STATE_PLAYING:
            default:
                break;
        }
    }

    /**
     * Current content position in milliseconds, or 0 when no content player exists.
     */
    public long getSavedVideoPosition() {
        if (player != null)
            return player.getCurrentPosition();
        else
            return 0;
    }


    /**
     * Restores the non-fullscreen window flags and asks the parent fragment to drop this child.
     */
    @Override
    public void onStop() {
        super.onStop();
        LogUtils.LOGD("VDIEOPLAY", "POSITION STOP:" + playerPosition);
        getActivity().getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        removeChildFragments();
        LogUtils.LOGD("Native Video", "Video stopped");
    }

    /**
     * Clears the resume position. If the screen is landscape it forces portrait and shows the
     * BaseActivity bottom menu again.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        LogUtils.LOGD("Native Video", "Detached");
        playerPosition = 0;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (getActivity() != null && getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).showBottomMenu();
            }
        }
    }

    /**
     * Only three parent types are handled; under any other parent nothing is removed.
     */
    private void removeChildFragments() {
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
     * Gives up audio focus, then stops and releases the player and sets it to null, so the next
     * prepare builds a new one.
     */
    private void releaseContentPlayer() {
        releaseAudioFocus();
        // Release the player.
        if (player != null) {
            player.stop();
            player.release();
        }
        player = null;
    }

    /**
     * Gives up focus, removes the ad UI and releases the ad player. Setting it to null routes
     * later taps to the content player.
     */
    private void releaseAdPLayer() {
        releaseAudioFocus();
        if (adUiContainer != null)
            mMediaContainer.removeView(adUiContainer);

        if (mAdPLayer != null) {
            mAdPLayer.release();
        }
        mAdPLayer = null;
    }

    /**
     * Detaches this fragment's listeners and destroys the manager, so a reload starts from a new
     * loader.
     */
    private void releaseAdLoader() {
        // Detach the listeners from the ads loader and drop it.
        if (adsLoader != null) {
            adsLoader.removeAdsLoadedListener(adListener);
            adsLoader.removeAdErrorListener(adListener);
            adsLoader = null;
        }
        // Destroy the ads manager.
        if (adsManager != null) {
            adsManager.removeAdErrorListener(adListener);
            adsManager.removeAdErrorListener(adListener);
            adsManager.destroy();
            adsManager = null;
        }
    }


    private void releaseAudioFocus() {
        if (mAudioManager != null)
            mAudioManager.abandonAudioFocus(audioFocusChangeListener);
    }

    /**
     * Toggles the controller, shows the play/pause overlay and hides it one second later. It
     * ignores touches while buffering, swallows IllegalStateException from the controller, and
     * returns false so the touch is not consumed.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (!bIsBuffering) {

            try {
                if (mMediaController != null) {
                    if (mMediaController.isShowing()) {
                        mMediaController.hide();
                    } else
                        mMediaController.show();
                    showPlayPauseIcon();
                    setTimerToHidePause();
                }
            } catch (IllegalStateException e) {

            }
        }

        return false;
    }

    @Override
    public void onClick(View v) {
        ImageButton imgBtn = (ImageButton) v;
        // setPlayPauseIcon stores the drawable id as an Integer tag, so the reload button is found
        // by its tag rather than its view id.
        if (imgBtn.getTag().equals(R.drawable.ic_icon_reload)) {
            if (getActivity() != null && !NetworkUtil.isInternetOn(getActivity())) {
                Toast.makeText(getActivity(), getString(R.string.no_network_msg), Toast.LENGTH_SHORT).show();
            } else {
                addGATag(ACTION_RELOAD, mVideoStoryTitle);
                hidePlayPauseIcon();
                hideVideoThumbnail();
                releaseContentPlayer();
                releaseAdPLayer();
                releaseAdLoader();
                // A reload starts again from the ad request, with the same flow as the first play
                // tap.
                initAdsLoader();
            }
        } else if (v.getId() == R.id.play_pause) {
            // The tap's meaning depends on the state: resume if PAUSED, start the ad request if
            // IDLE, pause if PLAYING; during loading or interruption it only clears userPaused.
            switch (mEmbedPlayerState) {
                case STATE_PAUSED:
                    // resume content/ad
                    if (mAdPLayer != null) {
                        playPrerollAd();
                    } else if (player != null)
                        playContent();
                    setUserPaused(false);
                    break;
                case STATE_INTERRUPTED:
                    setUserPaused(false);
                    break;
                case STATE_IDLE:
                    // start loading
                    hidePlayPauseIcon(); // usually play/pause button hide
                    showLoadingBar();   // loading button show
                    // Content starts only after the ad ends or fails, through stopAd or onAdError.
                    initAdsLoader();
                    setUserPaused(false);
                    break;
                case STATE_AD_INITIALISING:
                case STATE_PREPARING:
                    setUserPaused(false);
                    // do nothing
                    break;
                case STATE_PLAYING:
                    // pause ad/content
                    if (mAdPLayer != null)
                        pausePrerollAd();
                    else if (player != null)
                        pauseContent();
                    // Marks the pause as a user pause so handleFragmentResume does not restart
                    // playback.
                    setUserPaused(true);
                    break;
                default:
                    break;
            }
        }
    }

    /* SET PLAY BUTTON */
    private void setPlayPauseIcon(ButtonState buttonState) {
        if (mPlayPause != null) {
            int imageResource = 0;
            int tag = 0;
            switch (buttonState) {
                case BUTTON_PAUSE:
                    imageResource = android.R.drawable.ic_media_pause;
                    tag = android.R.drawable.ic_media_pause;
                    break;
                case BUTTON_PLAY:
                    imageResource = android.R.drawable.ic_media_play;
                    tag = android.R.drawable.ic_media_play;
                    break;
                case BUTTON_RELOAD:
                    imageResource = R.drawable.ic_icon_reload;
                    tag = R.drawable.ic_icon_reload;
                    break;
            }
            mPlayPause.setImageResource(imageResource);
            mPlayPause.setBackgroundColor(mPlayPause.getContext().getResources().getColor(R.color.play_icon_rect_color));
            mPlayPause.setAlpha(0.8f);
            mPlayPause.setColorFilter(Color.WHITE);
            mPlayPause.setTag(tag);
        }

    }

    /**
     * Timer to hide pause button on the screen after 1 second of the click.
     */
    private void setTimerToHidePause() {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hidePlayPauseIcon();
            }
        }, 1000);
    }

    /**
     * Shows the loading bar progress. Usually shown on video is prepared/buffering state.
     */
    protected void showLoadingBar() {
        mLoadingBar.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the loading bar progress. Usually hidden on video is on playing state.
     */
    protected void hideLoadingBar() {
        mLoadingBar.setVisibility(View.GONE);
    }

    /**
     * sets the video thumbnail of the video.
     */
    private void setVideoThumbnail(boolean isCalledFromOnCompletion) {
        if (playerPosition <= 100 || isCalledFromOnCompletion) {
            if (mThumbnailUrl != null && mVideoThumbNail != null) {
                mVideoThumbNail.setImageUrl(mThumbnailUrl, NdtvApplication.getInstance().getmImageLoader());
                mVideoThumbNail.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Acts only when a thumbnail URL exists and the view is visible.
     */
    private void hideVideoThumbnail() {
        if (mThumbnailUrl != null && mVideoThumbNail != null && mVideoThumbNail.getVisibility() == View.VISIBLE) {
            mVideoThumbNail.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the Pause/Play image over the video screen.
     */
    private void showPlayPauseIcon() {
        if (mPlayPause != null)
            mPlayPause.setVisibility(View.VISIBLE);

    }

    /**
     * Hides the Pause/play image over the video screen.
     */
    private void hidePlayPauseIcon() {
        if (mPlayPause != null)
            mPlayPause.setVisibility(View.GONE);
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the current resume position under the seek_position key.
        outState.putLong("seek_position", playerPosition);
    }

    /**
     * The controller's own pause button: this only updates the overlays, userPaused and analytics;
     * mEmbedPlayerState is not changed.
     */
    @Override
    public void onPauseBtnClicked() {
        hideVideoThumbnail();
        setTimerToHidePause();
        setUserPaused(true);
        addGATag(ACTION_PAUSE, mVideoStoryTitle);
    }

    @Override
    public void onPlayBtnClicked() {
        hideVideoThumbnail();
        hidePlayPauseIcon();
        setUserPaused(false);
        addGATag(ACTION_PLAY, mVideoStoryTitle);
    }

    /**
     * When offline it shows a toast; otherwise it only hides the overlays and clears userPaused,
     * and no player is rebuilt here.
     */
    @Override
    public void onReloadBtnClicked() {
        if (getActivity() != null && !NetworkUtil.isInternetOn(getActivity())) {
            Toast.makeText(getActivity(), getString(R.string.no_network_msg), Toast.LENGTH_SHORT).show();
        } else {
            hidePlayPauseIcon();
            hideVideoThumbnail();
            setUserPaused(false);
        }
    }

    /**
     * With bIsDynamic, it opens the full-screen activity with the current position, asking for a
     * resume when that position is above 0 (request code 999). Otherwise it rotates this screen
     * through toggleFullScreen, but only if a content player exists.
     */
    @Override
    public void onFullScreenBtnClicked() {
        if (bIsDynamic) {
            LogUtils.LOGD(TAG, "Video Embed in FullScreen Mode");
            if (player != null) {
                playerPosition = player.getCurrentPosition();
            }
            Intent ytIntent = new Intent(getActivity(), NativeFullScreenVideoDisplayActivity.class);
            ytIntent.putExtra("play_url", mVideoUrl);
            ytIntent.putExtra("tumbnail_url", mThumbnailUrl);
            ytIntent.putExtra("play_position", playerPosition);
            ytIntent.putExtra("perform_video_resume", playerPosition > 0 ? true : false);
            getActivity().startActivityForResult(ytIntent, 999);
        } else {
            LogUtils.LOGD(TAG, "Ndtv Video in FullScreen Mode");
            if (player != null) {
                toggleFullScreen();
            }
            if (mMediaController != null)
                mMediaController.show();

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Example: saved_position 42000 hides the overlays; onResume in IDLE then prepares
        // content, and READY seeks to 42000 and resets it to 0.
        if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            Bundle extras = data.getExtras();
            playerPosition = extras.getLong("saved_position", 0);
            mPerformVideoResume = extras.getBoolean("perform_video_resume", false);
            if (playerPosition > 0) {
                hidePlayPauseIcon();
                hideVideoThumbnail();
            }

        }
    }

    /**
     * Attaches the new surface to the content player if it exists, otherwise to the ad player.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (player != null)
            player.setSurface(holder.getSurface());
        else if (mAdPLayer != null)
            mAdPLayer.setSurface(holder.getSurface());
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Do nothing.
    }

    /**
     * Only the content player's surface is cleared, and the call blocks until that is done.
     */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (player != null)
            player.blockingClearSurface();
    }

    /**
     * Listener for the content player. PREPARING and BUFFERING show the spinner, and BUFFERING
     * also hides the controls. READY starts real playback. ENDED resets to IDLE. Each event is
     * logged as text.
     */
    @Override
    public void onStateChanged(boolean playWhenReady, int playbackState) {
        String text = "playWhenReady=" + playWhenReady + ", playbackState=";
        switch (playbackState) {
            case DemoPlayer.STATE_IDLE:
                LogUtils.LOGD(TAG, "idle");
                text += "idle";
                break;
            case DemoPlayer.STATE_PREPARING:
                showLoadingBar();
                LogUtils.LOGD(TAG, "preparing");
                text += "preparing";
                break;
            case DemoPlayer.STATE_BUFFERING:
                LogUtils.LOGD(TAG, "buffering");
                text += "buffering";

                showLoadingBar();
                hidePlayPauseIcon();
                if (mMediaController != null)
                    mMediaController.hide();
                bIsBuffering = true;
                break;
            case DemoPlayer.STATE_READY:
                LogUtils.LOGD(TAG, "ready");
                text += "ready";
                hideLoadingBar();
                if (player != null && player.getPlayWhenReady()) {
                    // INTERRUPTED here means the fragment was paused while the content was
                    // preparing, so playback pauses at once.
                    if (mEmbedPlayerState == EmbedPlayerState.STATE_INTERRUPTED) {
                        // pause immediately
                        pauseContent();
                    } else {
                        int result = mAudioManager.requestAudioFocus(audioFocusChangeListener,
                                // Use the music stream.
                                AudioManager.STREAM_MUSIC,
                                // Request permanent focus.
                                AudioManager.AUDIOFOCUS_GAIN);

                        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                            setEmbedPlayerState(EmbedPlayerState.STATE_PLAYING);
                            setPlayPauseIcon(ButtonState.BUTTON_PAUSE); // usually play/pause button with pause icon show
                            if (mMediaController != null) {
                                mMediaController.updatePausePlay();
                            }
                            // Example: position 30000 seeks to 30000 and resets to 0, so a later
                            // READY after buffering does not seek again.
                            if (playerPosition > 0) {
                                player.seekTo(playerPosition);
                                playerPosition = 0;
                            }
                        }
                    }
                }
                bIsBuffering = false;
                break;
            case DemoPlayer.STATE_ENDED:
                LogUtils.LOGD(TAG, "ended");
                text += "ended";
                // Shows the thumbnail and play icon, releases the player and returns to IDLE, so
                // the next tap starts again from the ad request.
                setVideoThumbnail(true);
                setPlayPauseIcon(ButtonState.BUTTON_PLAY);
                clearCurrentFrame();
                releaseContentPlayer();
                setEmbedPlayerState(EmbedPlayerState.STATE_IDLE);
                playerPosition = 0;

                break;
            default:
                text += "unknown";
                break;
        }
        LogUtils.LOGD("Exo", text);


    }

    @Override
    public void onError(Exception e) {
        // Marks the error for the controller, shows the reload icon and releases the player. The
        // state is not changed; the reload tag sends the next tap to the reload branch in any
        // state.
        isErroredOut = true;
        if (mMediaController != null)
            mMediaController.isErrored(isErroredOut);

        setPlayPauseIcon(ButtonState.BUTTON_RELOAD);
        showPlayPauseIcon();
        releaseContentPlayer();
        setVideoThumbnail(true);
        hideLoadingBar();
        bIsBuffering = false;
    }

    @Override
    public void onAudioCapabilitiesChanged(AudioCapabilities audioCapabilities) {

    }

    /**
     * Runs at the end of playback, just before the content player is released; it does nothing if
     * the view was never inflated.
     */
    private void clearCurrentFrame() {
        if (mVideoView != null) {
            mVideoView.setVisibility(View.GONE);
            mVideoView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Creates the controller once, anchored to the media container with this fragment as its
     * listener, and shows it on every call.
     */
    private void setUpMediaController() {
        if (mMediaController == null) {
            mMediaController = new VideoExoControllerView(getActivity());
            mMediaController.setAnchorView(mMediaContainer);
            mMediaController.setMediaControlelrListener(this);
        }
        mMediaController.show();
    }

    /**
     * Adds this fragment as a listener on every call; here it is only called when player is null,
     * so it is registered once per player.
     */
    public DemoPlayer getmMediaPlayer() {
        if (player == null) {
            player = new DemoPlayer();
        }
        player.addListener(this);
        return player;
    }

    /**
     * Builds a new ad player for each ad. Its listener turns player events into SDK callbacks:
     * READY with focus calls onPlay and sets PLAYING, ENDED calls onEnded, and errors call
     * onError.
     */
    public DemoPlayer getAdPLayer() {
        DemoPlayer demoPlayer = new DemoPlayer();
        demoPlayer.addListener(new DemoPlayer.Listener() {
            @Override
            public void onStateChanged(boolean playWhenReady, int playbackState) {
                switch (playbackState) {
                    case DemoPlayer.STATE_BUFFERING:
                        showLoadingBar();
                        break;
                    case DemoPlayer.STATE_IDLE:
                        showLoadingBar();
                        break;
                    case DemoPlayer.STATE_PREPARING:
                        showLoadingBar();
                        break;
                    case DemoPlayer.STATE_READY:
                        hideLoadingBar();
                        // mAdPLayer is assigned right after this method returns and before
                        // prepare, so it is set by the time READY arrives.
                        if (mAdPLayer.getPlayWhenReady()) {
                            if (mEmbedPlayerState == EmbedPlayerState.STATE_INTERRUPTED) {
                                pausePrerollAd();
                            } else {
                                int result = mAudioManager.requestAudioFocus(audioFocusChangeListener,
                                        // Use the music stream.
                                        AudioManager.STREAM_MUSIC,
                                        // Request permanent focus.
                                        AudioManager.AUDIOFOCUS_GAIN);
                                // onPlay is sent on each READY with playWhenReady, including the
                                // READY that follows a buffering pause.
                                if (callbacks != null && result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                                    for (VideoAdPlayer.VideoAdPlayerCallback callback : callbacks) {
                                        callback.onPlay();
                                    }
                                    setEmbedPlayerState(EmbedPlayerState.STATE_PLAYING);
                                }
                            }
                        }
                        break;
                    case DemoPlayer.STATE_ENDED:
                        if (callbacks != null) {
                            for (VideoAdPlayer.VideoAdPlayerCallback callback : callbacks) {
                                callback.onEnded();
                            }
                        }
                        break;
                }
            }

            @Override
            public void onError(Exception e) {
                if (callbacks != null) {
                    for (VideoAdPlayer.VideoAdPlayerCallback callback : callbacks) {
                        callback.onError();
                    }
                }
            }

            @Override
            public void onVideoSizeChanged(int width, int height, float pixelWidthHeightRatio) {
            }
        });
        return demoPlayer;
    }

    /**
     * Aspect ratio is width times pixel ratio divided by height, or 1 when the height is 0.
     * Example: 1280x720 at 1.0 gives about 1.78, and 720x576 at 1.4222 gives 1024/576, also about
     * 1.78.
     */
    @Override
    public void onVideoSizeChanged(int width, int height, float pixelWidthAspectRatio) {
        mVideoView.setVideoWidthHeightRatio(height == 0 ? 1 : (width * pixelWidthAspectRatio) / height);
    }

    /**
     * Sends the URL through the app's caching proxy and plays the proxy URL with an MP4 extractor
     * and the app user agent; the activity must be attached.
     */
    private DemoPlayer.RendererBuilder getRendererBuilder(String mUrl) {
        HttpProxyCacheServer proxy = NdtvApplication.getProxy(getActivity().getApplicationContext());
        String proxyUrl = proxy.getProxyUrl(mUrl);
        String userAgent = DemoUtil.getUserAgent(getActivity());
        return new ExtractorRendererBuilder(getActivity(), userAgent, Uri.parse(proxyUrl), new Mp4Extractor());
    }

    /**
     * Asked by the controller to pick its full-screen button state.
     */
    @Override
    public boolean isFullScreen() {
        return mIsFullScreen;
    }

    /**
     * Saves the position and requests an orientation. The layout itself changes in
     * onConfigurationChanged. Leaving full screen forces portrait if the screen is landscape,
     * otherwise it gives orientation back to the sensor.
     */
    private void toggleFullScreen() {
        mIsFullScreen = !mIsFullScreen;

        if (mIsFullScreen) {
            playerPosition = player.getCurrentPosition();
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            playerPosition = player.getCurrentPosition();
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            } else {
                getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            }
        }
    }

    /**
     * Orientation decides full screen here, whatever the flag was before: landscape sets the
     * fullscreen window flags and enlarges the video, portrait does the opposite.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mMediaController != null) {
            mMediaController.show();
        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mIsFullScreen = true;
            makeVideoFullScreen();
        } else {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mIsFullScreen = false;
            makeVideoNormalScreen();
        }
    }

    /**
     * For the three known parent types, it hides the parent's other content, banner and action
     * bar, then sets full height. With no parent or no activity it only sets the height. Under any
     * other parent it does nothing.
     */
    private void makeVideoFullScreen() {
        Fragment fragment = getParentFragment();
        if (fragment != null && getActivity() != null) {
            if (fragment instanceof CheatSheetNativeFragment) {
                ((CheatSheetNativeFragment) fragment).hideAllNonVideoContainer();
                ((CheatSheetNativeFragment) fragment).makeVideoContairFullscreen();
                ((CheatSheetNativeFragment) fragment).hideBannerAd();
                ((CheatSheetNativeFragment) fragment).translateActionBarUp();
                setVideoFullscreenHieght();
            } else if (fragment instanceof NewsDetailNativeFragment) {
                ((NewsDetailNativeFragment) fragment).hideAllNonVideoContainer();
                ((NewsDetailNativeFragment) fragment).makeVideoContairFullscreen();
                ((NewsDetailNativeFragment) fragment).hideBannerAd();
                ((NewsDetailNativeFragment) fragment).translateActionBarUp();
                setVideoFullscreenHieght();
            } else if (fragment instanceof LiveBlogNativeFragment) {
                ((LiveBlogNativeFragment) fragment).hideAllNonVideoContainer();
                ((LiveBlogNativeFragment) fragment).makeVideoContairFullscreen();
                ((LiveBlogNativeFragment) fragment).hideBannerAd();
                ((LiveBlogNativeFragment) fragment).translateActionBarUp();
                setVideoFullscreenHieght();
            }
        } else {
            setVideoFullscreenHieght();
        }
    }

    /**
     * Sets both the video view and the thumbnail to screen height, so the thumbnail covers the
     * same area as the video.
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
     * Both views get the fixed normal height from the dimension resource.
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
     * Mirror of makeVideoFullScreen: for the same three parent types it restores the action bar,
     * the other content and the banner ads, then sets the normal height.
     */
    private void makeVideoNormalScreen() {
        Fragment fragment = getParentFragment();
        if (fragment != null && getActivity() != null) {
            if (fragment instanceof CheatSheetNativeFragment) {
                ((CheatSheetNativeFragment) fragment).translateActionBarDown();
                ((CheatSheetNativeFragment) fragment).showAllNonVideoContainer();
                ((CheatSheetNativeFragment) fragment).makeVideoContairNormalscreen();
                ((CheatSheetNativeFragment) fragment).loadBannerAds();
                setVideoNormalScreenHeight();
            } else if (fragment instanceof NewsDetailNativeFragment) {
                ((NewsDetailNativeFragment) fragment).showAllNonVideoContainer();
                ((NewsDetailNativeFragment) fragment).translateActionBarDown();
                ((NewsDetailNativeFragment) fragment).makeVideoContairNormalscreen();
                ((NewsDetailNativeFragment) fragment).loadBannerAds();
                setVideoNormalScreenHeight();
            } else if (fragment instanceof LiveBlogNativeFragment) {
                ((LiveBlogNativeFragment) fragment).translateActionBarDown();
                ((LiveBlogNativeFragment) fragment).showAllNonVideoContainer();
                ((LiveBlogNativeFragment) fragment).makeVideoContairNormalscreen();
                ((LiveBlogNativeFragment) fragment).loadBannerAds();
                setVideoNormalScreenHeight();
            }
        } else {
            setVideoNormalScreenHeight();

        }
    }

    /**
     * INTERRUPTED means the fragment paused while the ad or content was still loading;
     * handleFragmentResume turns it back into IDLE.
     */
    private enum EmbedPlayerState {
        STATE_IDLE,
        STATE_AD_INITIALISING,
        STATE_PREPARING,
        STATE_PLAYING,
        STATE_PAUSED,
        STATE_INTERRUPTED,
    }

    /* buttonState MANAGEMENT */
    private enum ButtonState {
        BUTTON_PLAY,
        BUTTON_PAUSE,
        BUTTON_RELOAD
    }

    /**
     * Sends a click event and a Firebase event, and does nothing when detached. Example: action
     * Play with the flag false gives the click name "Video - Embed  - Play" with the video URL as
     * its category; with the flag true, category and title are used instead.
     */
    void addGATag(String action, String category) {
        if (getActivity() != null) {
            if (mIsNdtvVideo) {
                GAHandler.getInstance(getActivity()).SendClickEvent(NDTVTAG + " - " + action, category);
                Bundle params = new Bundle();
                params.putString("VideoEmbed", NDTVTAG + " - " + action + " - " + mVideoStoryTitle + " - " + mVideoUrl);
                FirebaseAnalyticsHelper.getInstance(getActivity()).logEvent(FIRE_TAG, params);
            } else {
                GAHandler.getInstance(getActivity()).SendClickEvent(TAG + " - " + action, mVideoUrl);
                Bundle params = new Bundle();
                params.putString("VideoEmbed", TAG + " - " + action + " - " + mVideoUrl);
                FirebaseAnalyticsHelper.getInstance(getActivity()).logEvent(FIRE_TAG, params);
            }
        }
    }

    /**
     * Public route for the host to leave full screen without rotating: it restores the window
     * flags and the normal layout, and does nothing when detached.
     */
    public void forceVideoNormalSCreen() {
        // Restore the normal window flags and layout.
        if (getActivity() != null) {
            getActivity().getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            mIsFullScreen = false;
            makeVideoNormalScreen();
        }
    }
}
