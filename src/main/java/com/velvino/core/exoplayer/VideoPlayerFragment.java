/*
 * Hosts one embedded progressive video: it reads the URL, thumbnail URL, start position and paused
 * flag from its arguments, shows the thumbnail with a play button, and builds an ExoPlayer only
 * when the button is tapped or a saved position must be restored. Playback is tracked twice, as
 * the integer mEmbedPlayerState and as the PlaybackState enum, and the player callbacks, the
 * controller's paused/resumed callbacks and the lifecycle methods all update these together.
 * Pausing and resuming flip playWhenReady, so each flip is gated on the matching state. Full
 * screen either rotates the current activity or launches a separate activity that returns the
 * position through onActivityResult.
 */
package com.velvino.core.exoplayer;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.toolbox.NetworkImageView;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer.DecoderInitializationException;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil.DecoderQueryException;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.velvino.core.R;
import com.velvino.core.util.FirebaseAnalyticsHelper;
import com.velvino.core.analytics.GAHandler;
import com.velvino.core.analytics.GTMHandler;
import com.velvino.core.io.VolleyRequestQueue;
import com.velvino.core.nativedetail.ui.NativeDetailFragment;
import com.velvino.core.nativedetail.ui.embeds.NativeFullScreenVideoDisplayActivity;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.NetworkUtil;
import com.velvino.core.utils.UiUtil;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;

/**
 * Acts as click listener for its own play/pause button, as the player's event listener, and as the
 * embed controller's callback target for full-screen, pause and resume.
 */
public class VideoPlayerFragment extends BaseFragment implements View.OnClickListener, ExoPlayer.EventListener, BaseFragment.OnEmbedPlayBackListner {

    public static final String TAG = "Video - Embed " ;
    public static final String FIRE_TAG = "Video_Embed ";

    /**
     * A single static meter is shared by every instance and fed to both the track selector and the
     * data source factories.
     */
    public static final DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();
    /**
     * Static so that one cookie store serves all instances; onCreate installs it as the
     * process-wide default.
     */
    public static final CookieManager DEFAULT_COOKIE_MANAGER;

    static {
        DEFAULT_COOKIE_MANAGER = new CookieManager();
        DEFAULT_COOKIE_MANAGER.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
    }

    public Handler mainHandler;
    public EventLogger eventLogger;
    public DataSource.Factory mediaDataSourceFactory;
    public SimpleExoPlayer player;
    public MappingTrackSelector trackSelector;
    /**
     * When true, the next initializePlayer call builds a media source and prepares the player; an
     * error sets it again so a later call prepares the same player anew.
     */
    public boolean playerNeedsSource;

    /**
     * Copied into playWhenReady when a player is created; releaseVideoPlayer reads it back from
     * the old player.
     */
    public boolean shouldAutoPlay;
    /**
     * When true, initializePlayer seeks to the saved window and position and prepare keeps that
     * position instead of resetting it.
     */
    public boolean isTimelineStatic;
    public int playerWindow;
    /**
     * Scratch window filled in place by getWindow calls, to avoid allocating one per lookup.
     */
    public Timeline.Window window;
    /**
     * Set from the full-screen activity's result; it makes the next resume in state 2 restore the
     * paused UI or playback and seek to the returned position.
     */
    public boolean bIsFromFullScreen;

    public ExoPlayerView mVideoPlayerView;
    public String mVideoUrl,mThumnailUrl;
    /**
     * Milliseconds; C.TIME_UNSET after releasing a non-seekable stream, and any value above zero
     * triggers a rebuild on resume while no player exists.
     */
    public long mPlayerPosition;
    public NetworkImageView mVideoThumbnailView;
    public ProgressBar mProgressIndicator;
    public ImageButton mPlayPauseBtn;
    /**
     * PAUSED here makes a later STATE_IDLE callback map to embed state 2 rather than 0.
     */
    public PlaybackState mPlayBackState;
    public int mEmbedPlayerState; //0. Idle 1. Playing 2. Paused 3. Paused before the player was ready
    /**
     * True once the user or the lifecycle has paused; it decides whether restored playback starts
     * playing or waits.
     */
    public boolean bIsUserPaused;


    public VideoPlayerFragment() {
    }


    /**
     * Keys here match the extras put by onFullScreenBtnClicked, so the same argument set can start
     * this fragment in either host. With no arguments, every field keeps its default.
     */
    public void extractBundleData(){
        Bundle args = getArguments();
        if (args != null) {
            mVideoUrl = args.getString("play_url");
            mThumnailUrl = args.getString("tumbnail_url");
            mPlayerPosition = args.getLong("play_position",0);
            boolean youTubeEmbed = args.getBoolean("is_youtube");
            setUserPaused(args.getBoolean("perform_video_resume"));
        }

    }

    /**
     * Accepts any int; only 0 to 3 are acted on anywhere in this class.
     */
    public final void setEmbedPlayerState(int iPlayerStatus){
        mEmbedPlayerState = iPlayerStatus;
    }

    public final int getEmbedPlayerState(){
        return  mEmbedPlayerState;
    }

    public boolean isUserPaused(){
        return bIsUserPaused;
    }

    public final void setUserPaused(boolean isUserPaused){
        bIsUserPaused = isUserPaused;
    }

    /**
     * Must run before any show/hide helper does anything, since those helpers skip silently while
     * the views are null.
     */
    public final void initViews(View view) {
        mVideoPlayerView = (ExoPlayerView) view.findViewById(R.id.player_view);
        mVideoPlayerView.requestFocus();
        if(mVideoPlayerView.getExpPlayerControllerView() != null) {
            mVideoPlayerView.getExpPlayerControllerView().setNativeVideoCallbackListner(this);
        }
        mVideoThumbnailView = (NetworkImageView) view.findViewById(R.id.video_thumnail);
        mPlayPauseBtn = (ImageButton) view.findViewById(R.id.play_pause);
        mProgressIndicator = (ProgressBar)view.findViewById(R.id.loading_indicator);
        // The button's tag, not its id, tells onClick whether it is in reload mode.
        mPlayPauseBtn.setOnClickListener(this);
    }

    public final void setPlaybackState(PlaybackState state){
        mPlayBackState = state;
    }

    /**
     * Skipped when detached or when the shared image queue has not been created; the placeholder
     * shows until the image loads.
     */
    public final void loadThumbnail(){
        if((mThumnailUrl != null) && (getActivity() != null)){
            if(VolleyRequestQueue.getInstance() != null) {
                mVideoThumbnailView.setDefaultImageResId(R.drawable.ic_place_holder);
                mVideoThumbnailView.setImageUrl(mThumnailUrl, VolleyRequestQueue.getInstance().getImageLoader());
            }
        }
    }

    /**
     * Passing true hides the thumbnail (GONE) and false shows it, so callers pass true once video
     * will cover the view.
     */
    public final void setThumbnailVisible(boolean bIsVisible){
        if(mVideoThumbnailView != null){
            if(bIsVisible){
                mVideoThumbnailView.setVisibility(View.GONE);
            }else {
                mVideoThumbnailView.setVisibility(View.VISIBLE);
            }
        }
    }



    /**
     * The tag is set to the same drawable id as the image so onClick can compare it with the
     * reload drawable. If the state matches no case, id and tag stay 0.
     */
    public final void updatePlayButton(BaseFragment.ButtonState buttonState){

        int id = 0;
        int tag = 0;

        if(mPlayPauseBtn == null)
            return;


        switch (buttonState){

            case BUTTON_RELOAD:
                id = R.drawable.ic_icon_reload;
                tag = R.drawable.ic_icon_reload;
                break;

            case BUTTON_PAUSE:
                id = R.drawable.ic_action_av_pause_arrow;
                tag = R.drawable.ic_action_av_pause_arrow;
                break;

            case BUTTON_PLAY:
                id = R.drawable.ic_action_av_play_arrow;
                tag = R.drawable.ic_action_av_play_arrow;
                break;
        }
        mPlayPauseBtn.setImageResource(id);
        mPlayPauseBtn.setBackgroundColor(mPlayPauseBtn.getContext().getResources().getColor(R.color.play_icon_rect_color));
        mPlayPauseBtn.setAlpha(0.8f);
        mPlayPauseBtn.setColorFilter(Color.WHITE);
        mPlayPauseBtn.setTag(tag);
    }

    /**
     * Changes only the icon and tag, not visibility or styling; pair it with showPlayButton.
     */
    public final void showPlayIcon(){

        if(mPlayPauseBtn != null){
            mPlayPauseBtn.setImageResource(R.drawable.ic_action_av_play_arrow);
            mPlayPauseBtn.setTag(R.drawable.ic_action_av_play_arrow);
        }
    }

    public final void showPlayButton() {

        if(mPlayPauseBtn != null){
            mPlayPauseBtn.setVisibility(View.VISIBLE);
        }

    }

    public final void hidePlayButton(){
        if(mPlayPauseBtn != null){
            mPlayPauseBtn.setVisibility(View.GONE);
        }

    }

    public final void showLoader(){
        if(mProgressIndicator != null) {
            mProgressIndicator.setVisibility(View.VISIBLE);
        }
    }

    public final void hideLoader(){
        if(mProgressIndicator != null){
            mProgressIndicator.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadThumbnail();
        showPlayIcon();
        showPlayButton();
        hideLoader();

    }

    @Override
    public void onClick(View view) {
        if(((ImageButton)view).getTag().equals(R.drawable.ic_icon_reload)){
            // Offline reload only shows a toast and leaves the current player and UI untouched.
            if(getActivity() != null && !NetworkUtil.isInternetOn(getActivity())){
                Toast.makeText(getActivity(),getString(R.string.no_network_msg),Toast.LENGTH_SHORT).show();
                return;
            }
            // Reload tears down the old player, resets both state fields to idle and builds a
            // fresh player; shouldAutoPlay keeps whatever releaseVideoPlayer copied from the old
            // player.
            hidePlayButton();
            setThumbnailVisible(true);
            releaseVideoPlayer();
            setUserPaused(false);
            setEmbedPlayerState(0);
            setPlaybackState(PlaybackState.IDLE);
            initializePlayer();
        }else if(view.getId() == R.id.play_pause){
            UiUtil.setCurrentVideoFragmentTag(getTag());
            // State 3 and any other value fall through with no action.
            switch (getEmbedPlayerState()){

                // Idle: first play builds and prepares the player with autoplay on; the spinner
                // stays until onPlayerStateChanged reports STATE_READY.
                case 0:
                    hidePlayButton();
                    showLoader();
                    shouldAutoPlay = true;
                    setUserPaused(false);
                    initializePlayer();
                    GAHandler.getInstance(getActivity()).sendPlayEvent(getActivity(), "Video", mVideoUrl);
                    break;
                // Playing: togglePause flips playWhenReady to false and moves to state 2.
                case 1:
                    updatePlayButton(BaseFragment.ButtonState.BUTTON_PAUSE);
                    togglePause();
                    setUserPaused(true);
                    break;
                // Paused: resumePlayback flips playWhenReady back to true and moves to state 1.
                case 2:
                    updatePlayButton(BaseFragment.ButtonState.BUTTON_PLAY);
                    resumePlayback();
                    setUserPaused(false);
                    break;
            }
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if(mVideoPlayerView.getExpPlayerControllerView() != null) {
            mVideoPlayerView.getExpPlayerControllerView().show();
        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setPlayerViewFullHeight();

            } else {

            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Changes the height on the existing params object and calls no setLayoutParams, so it takes
     * effect on the next layout pass.
     */
    public final void setPlayerViewFullHeight(){
        ViewGroup.LayoutParams layoutParams = mVideoPlayerView.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        extractBundleData();
        // Setting Default state
        setEmbedPlayerState(0);
        setPlaybackState(PlaybackState.IDLE);
        mediaDataSourceFactory = buildDataSourceFactory(true);
        mainHandler = new Handler();
        window = new Timeline.Window();
        if (CookieHandler.getDefault() != DEFAULT_COOKIE_MANAGER) {
            CookieHandler.setDefault(DEFAULT_COOKIE_MANAGER);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View playerView = inflater.inflate(R.layout.native_embed_player, container,false);
        initViews(playerView);
        return playerView;

    }

    /**
     * Captures state for a later initializePlayer: autoplay flag, window index and position.
     * Position is kept only for a seekable window; otherwise it stays C.TIME_UNSET so a rebuild
     * seeks to the default position. Nulling the player is what lets initializePlayer create a new
     * one.
     */
    public final void releaseVideoPlayer(){
        if(player != null){
            shouldAutoPlay = player.getPlayWhenReady();
            playerWindow = player.getCurrentWindowIndex();
            mPlayerPosition = C.TIME_UNSET;
            Timeline timeline = player.getCurrentTimeline();
            if (timeline != null && timeline.getWindow(playerWindow, window).isSeekable) {
                mPlayerPosition = player.getCurrentPosition();
            }
            player.release();
            player = null;
            trackSelector = null;
            eventLogger = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseVideoPlayer();
        setEmbedPlayerState(0);
        removeFromNativeDetail();
    }

    @Override
    public void onPause() {
        super.onPause();
        togglePause();
    }

    @Override
    public void onStop() {
        super.onStop();
        setUserPaused(true);
    }

    public final void removeFromNativeDetail(){
        Fragment parentFragment = getParentFragment();
        if(parentFragment != null && parentFragment instanceof NativeDetailFragment) {
            NativeDetailFragment nativeFragment = (NativeDetailFragment) parentFragment;
            nativeFragment.removeChildFragments(this);
        }
    }

    /**
     * Records this fragment's tag as the paused one before pausing.
     */
    public void handleFragmentPause(){
        UiUtil.setCurrentPAusedVideoFragmentTag(getTag());
        pauseVideo();
    }

    /**
     * Idle with a position above zero means the player was released mid-video, for example by
     * onDestroyView or a return from full screen. isTimelineStatic is forced true so
     * initializePlayer seeks to mPlayerPosition, and autoplay follows the paused flag: returning
     * at 30000 ms unpaused seeks to 30000 and plays.
     */
    public void handleFragmentResume(){
        switch (getEmbedPlayerState()){

            case 0:
                if(mPlayerPosition > 0){
                    if(isUserPaused()){
                        shouldAutoPlay = false;
                        setUserPaused(true);
                        isTimelineStatic = true;
                    }else {
                        shouldAutoPlay = true;
                        setUserPaused(false);
                        isTimelineStatic = true;
                    }
                    initializePlayer();
                    hidePlayButton();
                }
                break;
            // Paused: returning from full screen either resumes or redraws the paused UI, then
            // seeks to the returned position and clears the flag; other returns resume only if the
            // user had not paused.
            case 2:
                if(bIsFromFullScreen){
                    if(!isUserPaused()){
                        resumePlayback();
                    }else {
                        showPlayIcon();
                        showPlayButton();
                        setEmbedPlayerState(2);
                        setPlaybackState(PlaybackState.PAUSED);
                        hideLoader();
                    }
                    if(mPlayerPosition > 0 && player != null){
                        player.seekTo(mPlayerPosition);
                    }
                    bIsFromFullScreen = false;
                }else {
                    bIsFromFullScreen = false;
                    if(!isUserPaused()){
                        resumePlayback();
                    }
                }
                break;
        }
    }

    /**
     * In state 0 with a player present, the player exists but has not reached STATE_READY. State 3
     * marks the pause so onPlayerStateChanged maps the later READY to paused instead of playing.
     */
    public final void pauseVideo(){
        if(player != null){
            if(getEmbedPlayerState() == 0){
                setEmbedPlayerState(3);
                player.setPlayWhenReady(false);
                updatePlayButton(BaseFragment.ButtonState.BUTTON_PLAY);
                showPlayButton();
            }else {
                togglePause();
            }
        }
    }

    /**
     * Gated on state 1 because it flips rather than sets playWhenReady; calling it while paused
     * would otherwise start playback.
     */
    public final void togglePause(){
        if((player != null) && (getEmbedPlayerState() == 1)){

            player.setPlayWhenReady(!player.getPlayWhenReady());
            setEmbedPlayerState(2);
            setPlaybackState(PlaybackState.PAUSED);
            hidePlayButton();
        }
    }

    /**
     * The mirror of togglePause, gated on state 2 so the flip always goes from paused to playing.
     */
    public final void resumePlayback(){
        if((player != null) && (getEmbedPlayerState() == 2)){
            player.setPlayWhenReady(!player.getPlayWhenReady());
            setEmbedPlayerState(1);
            setPlaybackState(PlaybackState.PLAYING);
            hidePlayButton();
            setUserPaused(false);
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException e) {
        String errorString = null;

        if (e.type == ExoPlaybackException.TYPE_RENDERER) {
            Exception cause = e.getRendererException();
            if (cause instanceof DecoderInitializationException) {
                // Special case for decoder initialization failures.
                DecoderInitializationException decoderInitializationException =
                        (DecoderInitializationException) cause;
                if (decoderInitializationException.decoderName == null) {
                    if (decoderInitializationException.getCause() instanceof DecoderQueryException) {
                        errorString = getString(R.string.error_querying_decoders);
                    } else if (decoderInitializationException.secureDecoderRequired) {
                        errorString =
                                getString(
                                        R.string.error_no_secure_decoder, decoderInitializationException.mimeType);
                    } else {
                        errorString = getString(R.string.error_no_decoder, decoderInitializationException.mimeType);
                    }
                } else {
                    errorString =
                            getString(
                                    R.string.error_instantiating_decoder,
                                    decoderInitializationException.decoderName);
                }
            }
        }
        if (errorString != null) {
            showToast(errorString);
        }
        playerNeedsSource = true;
    }

    @Override
    public void onTimelineChanged(Timeline timeline, @Nullable Object manifest, int reason) {
        // Static means at least one window and a last window that is not dynamic, for example a
        // finished-download file rather than a live stream.
        isTimelineStatic = timeline != null && timeline.getWindowCount() > 0
                && !timeline.getWindow(timeline.getWindowCount() - 1, window).isDynamic;
    }

    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {

    }

    /**
     * STATE_IDLE keeps a paused state as 2 and otherwise resets to 0. STATE_READY hides the
     * spinner and picks paused if a pre-ready pause was requested (state 3) or playWhenReady is
     * false, else playing. STATE_ENDED leaves the state unchanged.
     */
    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        switch (playbackState) {
            case ExoPlayer.STATE_IDLE:
                if(mPlayBackState == PlaybackState.PAUSED){
                    setEmbedPlayerState(2);
                }else{
                    setEmbedPlayerState(0);
                }
                break;
            case ExoPlayer.STATE_BUFFERING:
                showLoader();
                break;
            case ExoPlayer.STATE_READY:
                hideLoader();
                if(mEmbedPlayerState == 3 || !playWhenReady){
                    setEmbedPlayerState(2);
                    setPlaybackState(PlaybackState.PAUSED);
                }else{
                    setEmbedPlayerState(1);
                    setPlaybackState(PlaybackState.PLAYING);
                }
                break;
            case ExoPlayer.STATE_ENDED:
                break;
        }
    }

    /**
     * The application context is used so the toast is not tied to the activity's window.
     */
    public final void showToast(String message) {
        if(getActivity() != null) {
            Toast.makeText(getActivity().getApplicationContext(), message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Requires an attached activity for its context. The bandwidth meter is attached to both the
     * outer factory and the HTTP factory only when requested.
     */
    public final DataSource.Factory buildDataSourceFactory(boolean useBandwidthMeter) {
        return new DefaultDataSourceFactory(getActivity().getApplicationContext(), useBandwidthMeter ? BANDWIDTH_METER : null,
                buildHttpDataSourceFactory(useBandwidthMeter));
    }

    /**
     * The user agent combines the app's package details with the "ExoPlayer" label via
     * Util.getUserAgent.
     */
    public final HttpDataSource.Factory buildHttpDataSourceFactory(boolean useBandwidthMeter) {
        return new DefaultHttpDataSourceFactory(Util.getUserAgent(getActivity().getApplicationContext(), "ExoPlayer"),
                useBandwidthMeter ? BANDWIDTH_METER : null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            initializePlayer();
        } else {
            showResourceToast(R.string.storage_permission_denied);
        }
    }

    public final void showResourceToast(int resourceId) {
        showToast(getString(resourceId));
    }


    @Override
    public void onResume() {
        super.onResume();
        handleFragmentResume();
    }

    @Override
    public void onFullScreenBtnClicked() {
        LogUtils.LOGD(TAG,"Video Embed in FullScreen Mode");
        if(getActivity()!= null && getActivity() instanceof NativeFullScreenVideoDisplayActivity){
            toggleFullScreen();
        }else{
            if(player != null){
                mPlayerPosition = player.getCurrentPosition();
            }

            Intent videoIntent = new Intent(getActivity(), NativeFullScreenVideoDisplayActivity.class);
            videoIntent.putExtra("play_url", mVideoUrl);
            videoIntent.putExtra("tumbnail_url", mThumnailUrl);
            videoIntent.putExtra("play_position", mPlayerPosition);
            videoIntent.putExtra("perform_video_resume", isUserPaused());
            getActivity().startActivityForResult(videoIntent,999);
        }

    }

    @Override
    public void onVideoResumed() {
        if(mPlayPauseBtn != null)
            mPlayPauseBtn.setImageResource(R.drawable.ic_action_av_pause_arrow);
        UiUtil.setCurrentVideoFragmentTag(getTag());
        setUserPaused(false);
        setEmbedPlayerState(1);
        setPlaybackState(PlaybackState.PLAYING);
        hidePlayButton();
        sendAnalyticsEvent("Resume");
        GAHandler.getInstance(getActivity()).sendResumeEvent(getActivity(), "Video", mVideoUrl);

    }

    @Override
    public void onVideoPaused() {
        if(mPlayPauseBtn != null) {
            mPlayPauseBtn.setImageResource(R.drawable.ic_action_av_play_arrow);
        }
        setUserPaused(true);
        setEmbedPlayerState(2);
        setPlaybackState(PlaybackState.PAUSED);
        showPlayButton();
        GAHandler.getInstance(getActivity()).sendPauseEvent(getActivity(), "Video", mVideoUrl);
        sendAnalyticsEvent("Pause");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            Bundle nativePlayerData = data.getExtras();
            mPlayerPosition = nativePlayerData.getLong("saved_position", 0);
            boolean bIsNativeVideoResumed = nativePlayerData.getBoolean("perform_video_resume",false);
            setUserPaused(bIsNativeVideoResumed);
            bIsFromFullScreen = nativePlayerData.getBoolean("perform_video_resume_back_press", false);
            if(mPlayerPosition > 0) {
                hidePlayButton();
                setThumbnailVisible(true);
            }
        }
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {

    }

    @Override
    public void onPositionDiscontinuity(int reason) {

    }

    /**
     * Creation and preparation are separate steps: a new player is made only when none exists,
     * while preparation runs whenever playerNeedsSource is set. A player that errored is thus
     * prepared again without being rebuilt.
     */
    public final void initializePlayer() {
        if (player == null) {
            trackSelector = new DefaultTrackSelector(BANDWIDTH_METER);
            eventLogger = new EventLogger(trackSelector);
            player = ExoPlayerFactory.newSimpleInstance(getActivity(),trackSelector, new DefaultLoadControl());
            player.addListener(this);
            player.addListener(eventLogger);
            player.setAudioDebugListener(eventLogger);
            player.setVideoDebugListener(eventLogger);
            mVideoPlayerView.setPlayer(player);
            // Restores the spot saved by releaseVideoPlayer or handleFragmentResume; C.TIME_UNSET
            // falls back to the window's default position.
            if (isTimelineStatic) {
                if (mPlayerPosition == C.TIME_UNSET) {
                    player.seekToDefaultPosition(playerWindow);
                } else {
                    player.seekTo(playerWindow, mPlayerPosition);
                }
            }
            player.setPlayWhenReady(shouldAutoPlay);
            playerNeedsSource = true;
            // On a fresh start the thumbnail is hidden, and a user-paused start keeps the play
            // button showing because shouldAutoPlay is false.
            if(getEmbedPlayerState() == 0){
                setThumbnailVisible(true);
                if(isUserPaused()){
                    showPlayButton();
                }
            }
        }
        if (playerNeedsSource) {
            Uri uri = Uri.parse(mVideoUrl);
            // Empty, so buildMediaSource infers the type from the URL's last path segment.
            String extension = "";
            // When read permission must first be requested, this returns before preparing;
            // onRequestPermissionsResult calls back in.
            if (Util.maybeRequestReadExternalStoragePermission(getActivity(), uri)) {
                // The player will be reinitialized if the permission is granted.
                return;
            }
            MediaSource mediaSource = buildMediaSource(uri, extension);
            UiUtil.setCurrentVideoFragmentTag(getTag());
            // With a static timeline both reset flags are false so the earlier seek survives
            // prepare; otherwise position and state are reset.
            player.prepare(mediaSource, !isTimelineStatic, !isTimelineStatic);
            playerNeedsSource = false;
        }
    }

    /**
     * Only progressive media is supported: a path ending in ".mp4" infers TYPE_OTHER and gets an
     * extractor source, while ".m3u8" infers TYPE_HLS and throws, as do DASH and SmoothStreaming.
     * Events go to eventLogger on the main handler.
     */
    public final MediaSource buildMediaSource(Uri uri, String overrideExtension) {
        int type = Util.inferContentType(!TextUtils.isEmpty(overrideExtension) ? "." + overrideExtension
                : uri.getLastPathSegment());
        switch (type) {
            case C.TYPE_SS:
            case C.TYPE_DASH:
            case C.TYPE_HLS:
                throw new IllegalStateException("Unsupported type: " + type);
            case C.TYPE_OTHER:
                return new ExtractorMediaSource(uri, mediaDataSourceFactory, new DefaultExtractorsFactory(),
                        mainHandler, eventLogger);
            default: {
                throw new IllegalStateException("Unsupported type: " + type);
            }
        }
    }

    /**
     * Returns 0 when no player exists, which callers cannot tell apart from the start of the
     * video.
     */
    public long getSavedVideoPosition(){
        if(player != null)
            return player.getCurrentPosition();
        else
            return 0;
    }


    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {

    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {

    }

    @Override
    public void onVideoStateChanged(int buffering) {

    }

    @Override
    public void onVideoPrepared(boolean bIsPrepared) {

    }

    @Override
    public void onSeekProcessed() {

    }

    /**
     * Coarser mirror of mEmbedPlayerState; both are set together throughout this class.
     */
    public enum PlaybackState{
        IDLE,PAUSED,PLAYING
    }

    /**
     * Uses the sensor variants so either landscape or either portrait side is allowed; the context
     * is cast to Activity, so the fragment must be attached to one.
     */
    public void toggleFullScreen() {
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            ((Activity)getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }else {
            ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }

    /**
     * Builds the label "event - url" and sends it to three analytics helpers; nothing is sent
     * while detached.
     */
    public void sendAnalyticsEvent(String event) {

        if(getActivity() != null) {
            GAHandler.getInstance(getActivity()).SendClickEvent(TAG, event + " - " + mVideoUrl);
            GTMHandler.pushScreenEvent(getActivity(), TAG, event + " - " + mVideoUrl);
            Bundle bundle = new Bundle();
            bundle.putString("VideoEmbed", TAG + " - " + event +" - "+ mVideoUrl);
            FirebaseAnalyticsHelper.getInstance(getActivity()).logEvent(FIRE_TAG, bundle);
        }
    }
}
