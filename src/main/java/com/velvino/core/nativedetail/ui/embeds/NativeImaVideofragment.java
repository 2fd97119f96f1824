/*
 * Fragment that embeds an inline video player: it shows a thumbnail and a play button, creates an
 * ImaPlayer (optionally with a pre-roll ad) on the first tap, and then toggles pause and resume
 * using playState (0 stopped, 1 playing, 2 paused). Arguments packed by newInstance are read in
 * onCreate, views are bound in onViewCreated, and onActivityCreated loads the thumbnail and may
 * autoplay by simulating a tap, so the player is only created after both. The player calls back
 * into this fragment for state, errors, fullscreen and analytics. Fullscreen playback is handed to
 * another activity with request code 999, and its result restores the position and pause flags.
 * Lifecycle callbacks pause and restore playback, and user actions are reported to three analytics
 * services.
 */
package com.velvino.core.nativedetail.ui.embeds;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.android.volley.toolbox.NetworkImageView;
import com.google.android.libraries.mediaframework.exoplayerextensions.Video;
import com.google.android.libraries.mediaframework.layeredvideo.ImaPlaybackController;
import com.velvino.core.R;
import com.velvino.core.ads.util.AdUtils;
import com.velvino.core.util.FirebaseAnalyticsHelper;
import com.velvino.core.analytics.GAHandler;
import com.velvino.core.analytics.GTMHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.io.VolleyRequestQueue;
import com.velvino.core.nativedetail.ui.NativeDetailFragment;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.NetworkUtil;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.UiUtil;
import com.velvino.core.video.videoplayerutil.customvideoplayer.ImaPlayer;

/**
 * <p/>
 * use the {@link NativeImaVideofragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class NativeImaVideofragment extends BaseFragment implements View.OnClickListener, BaseFragment.OnExoPlayerErrorListener, BaseFragment.OnNativeVidoePlaybackListener, ImaPlaybackController.FullscreenCallback, BaseFragment.OnGAEventListener, BaseFragment.PlayPauseGAEventListener {
    /**
     * Used as the GA category, the GTM screen name and the prefix of the Firebase event text.
     */
    public static final String TAG = "Video - Embed ";
    public static final String FIRE_TAG = "Video_Embed " ;
    public static final String NDTVTAG = "NDTV Video - Embed " ;
    public static final String VIDEO_PREROLL_AD_URL = "video_preroll_ad";
    /**
     * Action passed to sendAnalyticsEvent when the player reports a pre-roll ad event.
     */
    public static final String VIDEO_EMBED_PRE_ROLL_PLAY_ACTION = "preroll embed";
    public static final String VIDEO_EMBED_PRE_ROLL_FAIL_ACTION = "preroll embed fail";
    public static final String IS_NDTV_VIDEO = "is_ndtv_video";
    public static final String VIDEO_STORY_TITLE = "video_story_title";
    /**
     * Saved playback position: 0 from arguments when absent, captured on entering fullscreen,
     * replaced by the fullscreen result; restorePlayback seeks to it only when above zero.
     */
    public Long mPlayerPos;
    public String mThumnailUrl;
    public String mVideoUrl;
    public String mAdUrl;
    public Video.VideoType mType;

    public ImaPlayer mImaPlayer;
    public NetworkImageView mVideoThumnailView;
    public FrameLayout mVideoContainer;
    public ProgressBar mProgressIndicator;
    public ImageButton mUnmuteBtn;
    public ImageButton mPlayPauseBtn;

    /**
     * True from onGoToFullscreen until onReturnFromFullscreen; while true, onDestroyView does not
     * remove this fragment from its parent.
     */
    public boolean bIsFullScreen = false;
    /**
     * Read from arguments and passed to ImaPlayer; when false, onStop forces the activity window
     * out of fullscreen.
     */
    public boolean bIsDynamic = false;
    /**
     * Set on user pause and cleared on user resume; handleFragmentResume and the post-fullscreen
     * path of restorePlayback will not restart playback while it is set.
     */
    public boolean bIsUserPaused = false;
    /**
     * Set only from the fullscreen result; makes restorePlayback honour the user-paused flag and
     * seek to the saved position.
     */
    public boolean bIsBackFromFullScreen;
    /**
     * Set only through setVideoId; stays null otherwise, so analytics labels read like "null
     * -title".
     */
    public String mVideoId;
    public String mVideoTitle;
    // 0 = stopped, 1 = playing, 2 = paused
    public int playState = 0;

    public String mStoryTitle;

    /**
     * The keys written here must match those restoreArguments reads; storyTitle is stored under
     * VIDEO_STORY_TITLE and read back into mVideoTitle.
     */
    public static NativeImaVideofragment newInstance(String videoUrl, String thumbnailUrl, long playerPosition, String preRollAdUrl, Video.VideoType type, String storyTitle, boolean bIsDynamic) {

        Bundle args = new Bundle();
        args.putString("play_url", videoUrl);
        args.putString("pre_roll_ad_id", preRollAdUrl);
        args.putString("tumbnail_url", thumbnailUrl);
        args.putLong("play_position", playerPosition);
        args.putSerializable("Type", type);
        args.putString(VIDEO_STORY_TITLE, storyTitle);
        args.putBoolean("is_dynamic", bIsDynamic);

        NativeImaVideofragment fragment = new NativeImaVideofragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Static accessors used by the unmute listener to reach the player and thumbnail view.
     */
    public static ImaPlayer getImaPlayer(NativeImaVideofragment nativeVideoFragment) {
        return nativeVideoFragment.mImaPlayer;
    }

    public static NetworkImageView getVideoThumnailView(NativeImaVideofragment nativeVideoFragment) {
        return nativeVideoFragment.mVideoThumnailView;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fields are filled here, before any view callback, so createPlayer later has the URL and
        // type.
        restoreArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.native_ima_video_fragment, container, false);
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before onActivityCreated, which uses every bound view.
        initViews(view);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Starting state: thumbnail loading, play icon with its tag, button visible, loader
        // hidden.
        loadThumbnail();
        showPlayIcon();
        showPlayPauseButton();
        hideLoader();
        // With autoplay on, the unmute button is shown and a tap on play is simulated; because
        // showPlayIcon set the play-arrow tag and playState is 0, onClick creates the player with
        // a pre-roll ad.
        if(getActivity() != null && PreferencesManager.getInstance(getActivity()) != null && PreferencesManager.getInstance(getActivity()).getAutoplay()){
            mUnmuteBtn.setVisibility(View.VISIBLE);
            mPlayPauseBtn.performClick();
        } else{
            // Without autoplay the unmute button stays hidden, but its icon is set to volume-up.
            mUnmuteBtn.setVisibility(View.GONE);
            mUnmuteBtn.setImageDrawable(getResources().getDrawable(R.drawable.ic_volume_up_black_24dp));
        }
        mUnmuteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles sound only when autoplay is on (or the activity or preferences are
                // missing), the player is playing or has no state yet, and the thumbnail is not
                // showing.
                if (getActivity() == null || ( PreferencesManager.getInstance(getActivity()) == null || PreferencesManager.getInstance(getActivity()).getAutoplay() ) ){
                    if ( getImaPlayer(NativeImaVideofragment.this).getmPlaybackState() == null || getImaPlayer(NativeImaVideofragment.this).getmPlaybackState() == ImaPlayer.PlaybackState.PLAYING){
                        if ( getVideoThumnailView(NativeImaVideofragment.this) == null || (getVideoThumnailView(NativeImaVideofragment.this) != null && getVideoThumnailView(NativeImaVideofragment.this).getVisibility() != View.VISIBLE) ){

                            ImageButton button = (ImageButton) view;
                            // The tag records the icon currently shown; a missing tag counts as 0,
                            // so the first tap takes the first branch, showing volume-up and
                            // unmuting, and the next tap mutes.
                            Integer currentTag = (Integer) button.getTag();
                            int currentStateTag = currentTag == null ? 0 : currentTag.intValue();
                            if (currentStateTag != R.drawable.ic_volume_up_black_24dp) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                                    button.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                button.setImageResource(R.drawable.ic_volume_up_black_24dp);
                                button.setTag(Integer.valueOf(R.drawable.ic_volume_up_black_24dp));
                                unMute();
                            } else {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                                    button.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                                button.setImageResource(R.drawable.ic_volume_off_black_24dp);
                                button.setTag(Integer.valueOf(R.drawable.ic_volume_off_black_24dp));
                                mute();
                            }
                        }
                    }
                }

            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();

        // Pauses on every stop, whether or not picture-in-picture is enabled; the window flags are
        // reset only for non-dynamic embeds.
        pausePlayback();
        if (!bIsDynamic) {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // With picture-in-picture enabled, onPause leaves the video playing.
        if (!ConfigManager.getInstance().isPipEnabled)
        {
            pausePlayback();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Playback resumes only if the parent fragment is visible to the user and
        // picture-in-picture is off.
        if (getParentFragment() != null && getParentFragment().getUserVisibleHint() && !ConfigManager.getInstance().isPipEnabled)
            restorePlayback();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        releaseVideoPlayer();

        // While the fullscreen activity is showing, the parent fragment's child list is left as
        // is.
        if (!bIsFullScreen) {
            removeFromParent();
        }
    }

    /**
     * The reference is kept after release; createPlayer replaces it with a new player.
     */
    public void releaseVideoPlayer() {
        if (mImaPlayer != null) {
            mImaPlayer.release();
        }
    }

    /**
     * Each action goes to GA, GTM and Firebase; for "reload" the Firebase text is "Video - Embed
     * - reload - " followed by the video URL.
     */
    public void sendAnalyticsEvent(String action) {
        if (getActivity() != null){
            GAHandler.getInstance(getActivity()).SendClickEvent(TAG, action);
            GTMHandler.pushScreenEvent(getActivity(), TAG, action);
            Bundle bundle = new Bundle();
            bundle.putString("VideoEmbed",TAG +" - "+ action + " - "+mVideoUrl);
            FirebaseAnalyticsHelper.getInstance(getActivity()).logEvent(FIRE_TAG,bundle);
        }
    }

    @Override
    public void onClick(View v) {
        // Records this fragment as the current video fragment before any tap is handled.
        UiUtil.setCurrentVideoFragmentTag(getTag());

        ImageButton ib = (ImageButton) v;

        // The tag is boxed by setTag, so equals compares drawable ids by value; onError is what
        // sets the reload tag.
        if (ib.getTag().equals(R.drawable.ic_icon_reload)) {
            if (getActivity() != null && !NetworkUtil.isInternetOn(getActivity())) {
                Toast.makeText(getActivity(), getString(R.string.no_network_msg),
                        Toast.LENGTH_SHORT).show();
                return;
            }

            // After an error the player is rebuilt without a pre-roll ad, and the thumbnail is
            // hidden.
            sendAnalyticsEvent("reload");
            hidePlayPauseButton();
            setThumbnailVisible(true);
            releaseVideoPlayer();
            createPlayer(false);
            return;
        }

        switch (v.getId()) {

            case R.id.play_pause:

                // A tap is handled by state: 0 builds the player with a pre-roll ad, 2 resumes and
                // 1 pauses; any other value set through onVideoStateChanged makes the tap do
                // nothing.
                switch (playState) {
                    case 0: // stopped
                        hidePlayPauseButton();
                        showLoader();
                        this.createPlayer(true);
                        break;
                    case 2: // paused
                        updatePlayPauseButton(ButtonState.BUTTON_PLAY);
                        // Cleared before restorePlayback so that, after a fullscreen return,
                        // playback actually restarts instead of staying paused.
                        setUserPaused(false);
                        restorePlayback();
                        break;
                    case 1: // playing
                        updatePlayPauseButton(ButtonState.BUTTON_PAUSE);
                        // Set before pausing so later automatic resumes from handleFragmentResume
                        // leave the video paused.
                        setUserPaused(true);
                        pausePlayback();
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    public void sendPlayEvent() {
        // Despite its name, setThumbnailVisible(true) hides the thumbnail here.
        setThumbnailVisible(true);
        GAHandler.getInstance(getActivity()).sendPlayEvent(getActivity(), "Embed", mVideoId + " -" + mVideoTitle);
    }

    public void sendPauseEvent() {
        GAHandler.getInstance(getActivity()).sendPauseEvent(getActivity(), "Embed", mVideoId + " -" + mVideoTitle);
    }

    /**
     * Sets icon and tag to the same drawable id so that onClick can read the state from the tag;
     * also applies 80% alpha and a white tint. Does nothing before the views are bound.
     */
    public final void updatePlayPauseButton(ButtonState state) {
        if (mPlayPauseBtn == null)
            return;

        int iconResId = 0;
        int tag = 0;

        switch (state) {
            case BUTTON_PAUSE:
                iconResId = R.drawable.ic_action_av_pause_arrow;
                tag = R.drawable.ic_action_av_pause_arrow;
                break;
            case BUTTON_PLAY:
                iconResId = R.drawable.ic_action_av_play_arrow;
                tag = R.drawable.ic_action_av_play_arrow;
                break;
            case BUTTON_RELOAD:
                iconResId = R.drawable.ic_icon_reload;
                tag = R.drawable.ic_icon_reload;
                break;
        }

        mPlayPauseBtn.setImageResource(iconResId);
        mPlayPauseBtn.setAlpha(0.8f);
        mPlayPauseBtn.setColorFilter(0xFFFFFFFF);
        mPlayPauseBtn.setTag(tag);
    }

    /**
     * Changes only the icon and tag, leaving the alpha and tint as they were.
     */
    public final void showPlayIcon() {
        if (mPlayPauseBtn != null) {
            mPlayPauseBtn.setImageResource(R.drawable.ic_action_av_play_arrow);
            mPlayPauseBtn.setTag(R.drawable.ic_action_av_play_arrow);
        }
    }

    /**
     * Needs a thumbnail URL, an attached activity and an existing Volley queue; the placeholder is
     * shown until the image loads.
     */
    public final void loadThumbnail() {
        if (mThumnailUrl != null && getActivity() != null) {
            if (VolleyRequestQueue.getInstance() != null) {
                mVideoThumnailView.setDefaultImageResId(R.drawable.ic_place_holder);
                mVideoThumnailView.setImageUrl(mThumnailUrl, VolleyRequestQueue.getInstance().getImageLoader());
            }
        }
    }
    public final void restoreArguments() {

        if (getArguments() != null) {

            mVideoUrl = getArguments().getString("play_url");
            mThumnailUrl = getArguments().getString("tumbnail_url");
            mAdUrl = getArguments().getString("pre_roll_ad_id");
            // getLong returns 0 when the key is absent, so mPlayerPos is never null after this.
            mPlayerPos = getArguments().getLong("play_position");
            mType = (Video.VideoType) getArguments().getSerializable("Type");
            bIsDynamic = getArguments().getBoolean("is_dynamic");
            mVideoTitle = getArguments().getString(VIDEO_STORY_TITLE);

        }
    }

    /**
     * Any previous player is released and the container emptied before a new one is built. The
     * pre-roll ad id comes from AdUtils; mAdUrl is only used in analytics labels. Requires
     * initViews and restoreArguments to have run.
     */
    public final void createPlayer(boolean loadAd) {

        if (mImaPlayer != null) {
            mImaPlayer.release();

        }

        mVideoContainer.removeAllViews();
        String preRollAdId = AdUtils.getVideoPreRollAdId();

        mImaPlayer = new ImaPlayer(getActivity(), mVideoContainer,
                new Video(mVideoUrl, mType),
                null,
                preRollAdId,
                mProgressIndicator,
                loadAd,
                this,
                 bIsDynamic, false,"",false,false);

        // Five callbacks are routed to this fragment: fullscreen, GA events, play/pause GA events,
        // player errors and native playback state.
        mImaPlayer.setFullscreenCallback(this);
        mImaPlayer.setGAEventListner(this);
        mImaPlayer.setPlayPauseGAListener(this);
        mImaPlayer.setExpPlayerErrorListener(this);
        mImaPlayer.setNativeVideoCallbackListner(this);
    }

    public final void hidePlayPauseButton() {
        if (mPlayPauseBtn != null)
            mPlayPauseBtn.setVisibility(View.GONE);
    }

    public final void showPlayPauseButton() {
        if (mPlayPauseBtn != null)
            mPlayPauseBtn.setVisibility(View.VISIBLE);
    }

    /**
     * true sets the thumbnail GONE and false makes it VISIBLE.
     */
    public final void setThumbnailVisible(boolean visible) {
        if (mVideoThumnailView != null) {
            if (visible)
                mVideoThumnailView.setVisibility(View.GONE);
            else
                mVideoThumnailView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Does nothing before a player exists, so playState stays 0 until the first play. Otherwise it
     * also gives up audio focus, sets state 2 and sends a pause event.
     */
    public final void pausePlayback() {

        if (null != mImaPlayer) {
            mImaPlayer.pause();
            mImaPlayer.releaseAudioFocus();
            playState = 2;
            sendPauseEvent();
        }
    }

    public final void hideLoader() {
        if (mProgressIndicator != null)
            mProgressIndicator.setVisibility(View.GONE);
    }

    public final void showLoader() {
        if (mProgressIndicator != null)
            mProgressIndicator.setVisibility(View.VISIBLE);
    }

    public final void removeFromParent() {
        Fragment parent = getParentFragment();

        // Only a NativeDetailFragment parent is asked to drop this child; other parents are left
        // alone.
        if (parent != null && parent instanceof NativeDetailFragment) {
            ((NativeDetailFragment) parent).removeChildFragments(this);
        }
    }

    public final void setPlayState(int state) {
        playState = state;
    }

    /**
     * After a fullscreen return, playback resumes unless the user had paused; in that case the
     * play button shows in state 2. Either way it then seeks to the saved position, e.g.
     * saved_position 12000 means play, then seek to 12000.
     */
    public final void restorePlayback() {
        if (bIsBackFromFullScreen) {

            if (!isUserPaused()) {
                startPlayback();
            } else {
                showPlayIcon();
                showPlayPauseButton();
                setPlayState(2);
                hideLoader();
            }
            if (mPlayerPos > 0) {
                if (mImaPlayer != null)
                    mImaPlayer.seekTo(mPlayerPos);
            }

        } else {
            startPlayback();
        }
    }

    /**
     * Sets state 1 only when a player exists. A resume event is sent only when the position is not
     * 0, so a fresh start sends none.
     */
    public final void startPlayback() {
        if (mImaPlayer != null) {
            mImaPlayer.play();
            playState = 1;
            LogUtils.LOGD("imaplayerposition",
                    Long.toString(mImaPlayer.getPlayerPosiiton()));
            if (mImaPlayer.getPlayerPosiiton() != 0) // checking if playback is from some previous point or video is just started and goes to pause or resume
            {
                GAHandler.getInstance(getActivity()).sendResumeEvent(getActivity(), "Embed", mVideoId + " -" + mVideoTitle);
            }

        }
    }

    @Override
    public void onSendPlayEvent() {
        sendPlayEvent();
    }

    @Override
    public void onSendPauseClickEvent() {
        sendPauseEvent();
    }

    @Override
    public void onSendClickEvent(boolean adVideoEvent) {
        StringBuilder sb = new StringBuilder();

        // Ad events go through sendAnalyticsEvent as "preroll embed" and also as an ad-call-init
        // event labelled with mAdUrl, or "" when it is null or empty.
        if (adVideoEvent) {
            sendAnalyticsEvent(sb.append(VIDEO_EMBED_PRE_ROLL_PLAY_ACTION).toString());
            GAHandler.getInstance(getActivity()).SendAdVideoCallInitEvent(getActivity(), "Preroll", "Video Embed", !TextUtils.isEmpty(mAdUrl) ? mAdUrl : "");
        } else {
            GAHandler.getInstance(getActivity()).sendPlayEvent(getActivity(), "Embed", mVideoId + " - " + mVideoTitle);
        }
    }

    @Override
    public void onSendPreRollAdsSuccessEvent() {
        GAHandler.getInstance(getActivity()).SendAdVideoCallSuccessedEvent(getActivity(), "Preroll", "Video Embed", !TextUtils.isEmpty(mAdUrl) ? mAdUrl : "");
    }

    @Override
    public void onSendPreRollAdsFailEvent() {
        GAHandler.getInstance(getActivity()).SendAdCallFailEvent(getActivity(), "Preroll", "Video Embed", !TextUtils.isEmpty(mAdUrl) ? mAdUrl : "");
    }

    /**
     * Asks the player; false before any player is created. This is separate from bIsFullScreen.
     */
    public boolean isFullScreen() {
        if(mImaPlayer != null){
            return mImaPlayer.isFullScreen();
        } else return false;

    }

    @Override
    public void onGoToFullscreen() {
        LogUtils.LOGD("Video - Embed ", "Video Embed in FullScreen Mode");
        // Position and user-paused flag travel to the fullscreen activity, and bIsFullScreen keeps
        // this fragment attached to its parent while it runs.
        mPlayerPos = mImaPlayer.getPlayerPosiiton();
        bIsFullScreen = true;
        Intent intent = new Intent(getActivity().getApplicationContext(),
                NativeFullScreenVideoDisplayActivity.class);

        intent.putExtra("play_url", mVideoUrl);
        intent.putExtra("tumbnail_url", mThumnailUrl);
        intent.putExtra("play_position", mPlayerPos);
        intent.putExtra("perform_video_resume", isUserPaused());

        // Request code 999 must match the check in onActivityResult.
        getActivity().startActivityForResult(intent, 999);
    }

    @Override
    public void onReturnFromFullscreen() {
        bIsFullScreen = false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result for request 999 is used; missing extras default to position 0 and both
        // flags false.
        if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            mPlayerPos = bundle.getLong("saved_position", 0);
            setUserPaused(bundle.getBoolean("perform_video_resume", false));
            bIsBackFromFullScreen = bundle.getBoolean("perform_video_resume_back_press", false);

            // With a saved position, the button and thumbnail are hidden so the player view shows
            // while onResume restores playback.
            if (mPlayerPos > 0) {
                hidePlayPauseButton();
                setThumbnailVisible(true);
            }
        }
    }

    @Override
    public void onVideoStateChanged(int state) {
        // The player writes playState directly; onClick understands only 0, 1 and 2.
        setPlayState(state);
    }

    @Override
    public void onVideoResumed() {
        // Only the icon changes, not the tag; the button is then hidden while playing.
        if (mPlayPauseBtn != null)
            mPlayPauseBtn.setImageResource(R.drawable.ic_action_av_pause_arrow);

        hidePlayPauseButton();
    }

    @Override
    public void onVideoPaused() {
        if (mPlayPauseBtn != null)
            mPlayPauseBtn.setImageResource(R.drawable.ic_action_av_play_arrow);

        showPlayPauseButton();
    }

    @Override
    public void onVideoPrepared(boolean bIsAdPlayingWhilePrepared) {
        // The thumbnail is hidden when an ad was playing at prepare time, and shown otherwise.
        setThumbnailVisible(bIsAdPlayingWhilePrepared);
    }

    @Override
    public void onError() {
        // Puts the reload tag on the button so the next tap takes the reload path in onClick.
        updatePlayPauseButton(ButtonState.BUTTON_RELOAD);
        showPlayPauseButton();
    }

    public boolean isUserPaused() {
        return bIsUserPaused;
    }

    public void setUserPaused(boolean mIsUserPaused) {
        this.bIsUserPaused = mIsUserPaused;
    }

    public void toggleOrientation(boolean isLandscape) {
        if (mImaPlayer != null)
            mImaPlayer.toggleOrientation(isLandscape, false);
    }

    /**
     * Only the play/pause button gets this fragment as its listener here; the unmute listener is
     * attached in onActivityCreated.
     */
    public final void initViews(View view) {
        mVideoContainer = (FrameLayout) view.findViewById(R.id.video_frame);
        mPlayPauseBtn = (ImageButton) view.findViewById(R.id.play_pause);
        mUnmuteBtn = (ImageButton) view.findViewById(R.id.id_ib_unmute);
        mProgressIndicator = (ProgressBar) view.findViewById(R.id.loading_indicator);
        mVideoThumnailView = (NetworkImageView) view.findViewById(R.id.video_thumnail);

        mPlayPauseBtn.setOnClickListener(this);
    }

    public void setVideoId(String videoId) {
        this.mVideoId = videoId;
    }

    /**
     * Mutes both the content player and the ad player; does nothing without a player.
     */
    public void mute() {
        if (mImaPlayer != null)
            ApplicationUtils.muteVideos(getContext(), mImaPlayer.getSimpleVideoPlayer(),
                    mImaPlayer.getSimpleVideoAdPlayer());
    }

    public void unMute() {
        if (mImaPlayer != null)
            ApplicationUtils.unmuteVideos(getContext(), mImaPlayer.getSimpleVideoPlayer(),
                    mImaPlayer.getSimpleVideoAdPlayer());
    }

    /**
     * Changes the icon but not the tag, so the unmute listener still decides its next action from
     * the earlier tag.
     */
    public void setButtonImgOnSwiping() {
        mUnmuteBtn.setImageResource(R.drawable.ic_volume_off_black_24dp);
    }

    /**
     * Leaves bIsUserPaused untouched, so handleFragmentResume restarts playback unless the user
     * had paused.
     */
    public void handleFragmentPause() {
        UiUtil.setCurrentPAusedVideoFragmentTag(getTag());
        pausePlayback();
    }

    public void handleFragmentResume() {
        if (!isUserPaused()) {
            restorePlayback();
        }
    }
}
