/*
 * Hosts an IMA-backed embedded video player inside a fragment, set up entirely from the argument
 * bundle that the two newInstance factories build and onCreate reads back. onViewCreated either
 * builds the player at once or, for "Embed" tagged videos with the autoplay preference off, shows
 * a thumbnail and waits for a tap on video_btn before calling createImaPlayer. The player calls
 * back into this fragment for fullscreen, errors, play, pause and preroll ad results, which become
 * GA and Comscore events. Lifecycle methods capture the content position, pause, and finally
 * release the player. releaseVideoPlayer nulls mImaPlayer, so later release calls do nothing. Mute
 * state lives in the unmute button's tag, not in a separate field.
 */
package com.velvino.core.video.videoplayerutil.customvideoplayer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.libraries.mediaframework.exoplayerextensions.ExoplayerWrapper;
import com.google.android.libraries.mediaframework.exoplayerextensions.Video;
import com.google.android.libraries.mediaframework.layeredvideo.ImaPlaybackController;
import com.velvino.core.NdtvApplication;
import com.velvino.core.R;
import com.velvino.core.analytics.ComscoreVideoAnalytics;
import com.velvino.core.analytics.GAAnalyticsHandler;
import com.velvino.core.config.manager.ConfigManager;
import com.velvino.core.livetv.ui.LiveTvPlayFragment;
import com.velvino.core.nativedetail.ui.embeds.NativeFullScreenVideoDisplayActivity;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.UiUtil;

/**
 * Fragment to display IMAPlayer as embed video player
 */
public class NativeEmbedImaVideoFragment extends Fragment implements ImaPlaybackController.FullscreenCallback, BaseFragment.OnGAEventListener, BaseFragment.OnExoPlayerErrorListener, BaseFragment.OnNativeVidoePlaybackListener, View.OnClickListener {

    /**
     * Replaced on each createImaPlayer call and set to null by releaseVideoPlayer.
     */
    private ImaPlayer mImaPlayer;
    private FrameLayout mVideoContainer; //Video Container to hold IMAPlayer
    private String mVideoId; //videoId of video to be played
    private String mVideoTitle; //Video Title of video to be played for GA event tracking
    private String mVideoUrl; //playing video url
    /**
     * Start position read from the "seektime" argument and overwritten with the current position
     * when fullscreen opens; onResume seeks to it once when it is above zero and then resets it to
     * 0.
     */
    private long mSeekTime; //start pos of video
    private ProgressBar mProgressIndicator;
    private boolean bIsUserPaused;
    private String mVideoShowType;//type of video fetched from native detail
    private String mVideoContentType;//content type of video fetched from native detail
    private String mVideoChannelId; //channel id of video fetched from native detail
    private String mAdUrl; //Pre roll ad to be played before video play
    public static String sVideoId = "";
    public static boolean isDeleted = false;
    /**
     * Decides the Comscore setup in onCreate and gates DAI in createImaPlayer, where an "mp4"
     * string form turns DAI off.
     */
    private Video.VideoType mType; //video type - can be of hls or mpeg type
    private boolean isDaiEnabled; //dynamic ad insertion enabled
    private boolean isPipMenuClicked; //picture-in-picture menu clicked
    public boolean isFanEnabled; // fan stream enabled
    private boolean isDetailFragment; // flag to check if fragment is detail or not
    public String mChannelName; // name of Other Stream(like live tv) to track ga event tracking
    private String mDaiAssestKEy; //dynamic ad inseretion assest key,
    /**
     * GA tag name that also selects UI behaviour. "Embed" enables the thumbnail-until-tap mode
     * when autoplay is off. "Live TV" and "Video - Detail" hide the unmute button and always
     * resume in onResume.
     */
    private String mGAVideoTAGKey = "";
    /**
     * Last content position and duration, captured from the content player right before it is
     * paused, stopped or released.
     */
    private int mCurrentDuration;
    private int mTotalDuration;
    private boolean bIsDynamic;
    private FrameLayout mTempImageLAyout;

    private ComscoreVideoAnalytics analytics = null;
	/**
	 * Set when pauseVideo pauses the player and cleared in onResume once a player exists.
	 */
	private boolean bIsVideoPaused;

    /**
     * Its tag holds the drawable id of the icon on show, and that tag is the only record of
     * whether the videos are muted.
     */
    private ImageButton mUnmuteBtn;
    private String mVideoImage;
    private boolean mShowMuteUnMute;

	private boolean mIsAlreadyTagged; // variable to track Video GA tagging

    /**
     * Instantiates a new Native embed ima video fragment.
     *
     * @param str_url               videoUrl to be played in player
     * @param str_adurl             pre roll ad url
     * @param s_type                HLS or MPEG type
     * @param channelName           channel name to be tracked in GA
     * @param video_title           video title to be tracked in GA
     * @param videoID               videoId of video to be tracked in GA
     * @param videoChannelId        native detail video channel tag id to be tracked in GA
     * @param videoContentType      native detail  video content type to be tracked in GA
     * @param videoShowType         native detail video show type to be tracked in GA
     * @param videoImage            native detail Image url to be shown in temp
     * @param nSeekTime             position time from where video to be played
     * @param isDAIEnabled          dynamic ad insertion enabled
     * @param mDaiAssestKey         dynamic ad insertion assest key
     * @param isPipMenuClick        pipenabled user click
     * @param isFanEnabled          fan stream enabled
     * @param showMuteUnMute        show mute btn or not
     * @param mVideoGATAG           video GA tag tobe tracked in GA
     * @param isDynamic             flagged video is dynamic
     * @return instance of Native Embed IMA Video Fragement
     */
    public static NativeEmbedImaVideoFragment newInstance(String str_url, String str_adurl, Video.VideoType s_type, String channelName, String video_title, String videoID, String videoChannelId,
                                                          String videoContentType, String videoShowType, String videoImage, long nSeekTime, boolean isDAIEnabled, String mDaiAssestKey, boolean isPipMenuClick, boolean isFanEnabled, boolean showMuteUnMute, String mVideoGATAG, boolean isDynamic) {
        // Each value is stored under the key that onCreate reads back, so renaming a key here
        // needs the same change there.
        Bundle mBundle = new Bundle();
        mBundle.putString("play_url", str_url);
        mBundle.putString("pre_roll_ad_id", str_adurl);
        mBundle.putSerializable("Type", s_type);
        mBundle.putString("video_title", video_title);
        mBundle.putString("video_id", videoID);
        mBundle.putString(LiveTvPlayFragment.LIVETV_CHANNEL_NAME, channelName);
        mBundle.putString("video_channel_id", videoChannelId);
        mBundle.putString("video_content_type", videoContentType);
        mBundle.putString("video_show_type", videoShowType);
        mBundle.putString("video_image", videoImage);
        mBundle.putBoolean("isDai_enabled", isDAIEnabled);
        mBundle.putLong("seektime", nSeekTime);
        mBundle.putBoolean("pipMenuClick", isPipMenuClick);
        mBundle.putString("daiAssest_Key", mDaiAssestKey);
        mBundle.putBoolean("isFan_enabled", isFanEnabled);
        mBundle.putBoolean("SHOW_MUTE_UNMUTE", showMuteUnMute);
        mBundle.putString("GA_VIDEO_TAG", mVideoGATAG);
        mBundle.putBoolean("is_dynamic", isDynamic);
        // This overload always marks the fragment as not a detail fragment, so onResume never
        // schedules the delayed mute toggle for instances built here.
        mBundle.putBoolean("is_detail_fragment", false);
        NativeEmbedImaVideoFragment pNativeEmbedImaVideoFragment = new NativeEmbedImaVideoFragment();
        pNativeEmbedImaVideoFragment.setArguments(mBundle);
        return pNativeEmbedImaVideoFragment;
    }

	/**
	 * Builds the same bundle as the overload above, except that is_detail_fragment comes from the
	 * caller; passing true makes every onResume with a live player run toggleMuteDelayed.
	 */
	public static NativeEmbedImaVideoFragment newInstance(String str_url, String str_adurl, Video.VideoType s_type, String channelName, String video_title, String videoID, String videoChannelId,
	                                                          String videoContentType, String videoShowType, String videoImage, long nSeekTime, boolean isDAIEnabled, String mDaiAssestKey, boolean isPipMenuClick, boolean isFanEnabled, boolean showMuteUnMute, String mVideoGATAG, boolean isDynamic, boolean isDetailFragment) {
	    Bundle mBundle = new Bundle();
	    mBundle.putString("play_url", str_url);
	    mBundle.putString("pre_roll_ad_id", str_adurl);
	    mBundle.putSerializable("Type", s_type);
	    mBundle.putString("video_title", video_title);
	    mBundle.putString("video_id", videoID);
	    mBundle.putString(LiveTvPlayFragment.LIVETV_CHANNEL_NAME, channelName);
	    mBundle.putString("video_channel_id", videoChannelId);
	    mBundle.putString("video_content_type", videoContentType);
	    mBundle.putString("video_show_type", videoShowType);
	    mBundle.putString("video_image", videoImage);
	    mBundle.putBoolean("isDai_enabled", isDAIEnabled);
	    mBundle.putLong("seektime", nSeekTime);
	    mBundle.putBoolean("pipMenuClick", isPipMenuClick);
	    mBundle.putString("daiAssest_Key", mDaiAssestKey);
	    mBundle.putBoolean("isFan_enabled", isFanEnabled);
	    mBundle.putBoolean("SHOW_MUTE_UNMUTE", showMuteUnMute);
	    mBundle.putString("GA_VIDEO_TAG", mVideoGATAG);
	    mBundle.putBoolean("is_dynamic", isDynamic);
	    mBundle.putBoolean("is_detail_fragment", isDetailFragment);
	    NativeEmbedImaVideoFragment pNativeEmbedImaVideoFragment = new NativeEmbedImaVideoFragment();
	    pNativeEmbedImaVideoFragment.setArguments(mBundle);
	    return pNativeEmbedImaVideoFragment;
	}

    /**
     * Create ima player.
     *
     * @param autoPlay auto play a video
     * @param videoUrl videoUrl to be loaded and played in player
     */
    public void createImaPlayer(boolean autoPlay, String videoUrl) {
        // Releases any earlier player and empties the container before building a new one, so
        // repeated calls from a thumbnail tap or from onError do not stack players in the same
        // view.
        if (mImaPlayer != null)
            mImaPlayer.release();
        mVideoContainer.removeAllViews();
        System.out.println("Assest key :" + mDaiAssestKEy);
		// Dynamic ad insertion is used only when an asset key is present, the user is not
		// subscribed and the video type's string form is not "mp4". For example, a subscribed user
		// with an HLS stream and a key still takes the else branch, where DAI is off and the key
		// is passed as an empty string.
		if(!TextUtils.isEmpty(mDaiAssestKEy) && !PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser() && !mType.toString().equalsIgnoreCase("mp4")) {
            mImaPlayer = new ImaPlayer(getLifecycleActivity(), mVideoContainer, new Video(videoUrl, mType), null, mAdUrl, mProgressIndicator, autoPlay, NativeEmbedImaVideoFragment.this, bIsDynamic, isDaiEnabled, mDaiAssestKEy, isPipMenuClicked, isFanEnabled,mGAVideoTAGKey);
        }else{

            mImaPlayer = new ImaPlayer(getLifecycleActivity(), mVideoContainer, new Video(videoUrl, mType), null, mAdUrl, mProgressIndicator, autoPlay, NativeEmbedImaVideoFragment.this, bIsDynamic, false, "", isPipMenuClicked, isFanEnabled,mGAVideoTAGKey);
		}
        // When the player is opened from the picture-in-picture menu, both the content and the ad
        // player start muted.
        if (isPipMenuClicked) {
            ApplicationUtils.muteVideos(getContext(),mImaPlayer.contentPlayer,mImaPlayer.adPlayer);
        }
        LogUtils.LOGD("isPipMenuClicked",isPipMenuClicked+"pip");
        // Registering this fragment for all four callbacks routes fullscreen requests, playback
        // errors, GA events and play/pause notifications from the player into the methods below.
        mImaPlayer.setFullscreenCallback(NativeEmbedImaVideoFragment.this);
        mImaPlayer.setGAEventListner(NativeEmbedImaVideoFragment.this);
        mImaPlayer.setExpPlayerErrorListener(NativeEmbedImaVideoFragment.this);
        mImaPlayer.setNativeVideoCallbackListner(NativeEmbedImaVideoFragment.this);
		// Added to the content player of the newly built instance; this listener only reports
		// playback end to Comscore and ignores errors and size changes.
		mImaPlayer.getSimpleVideoPlayer().addPlaybackListener(new ExoplayerWrapper.PlaybackListener() {

			@Override
			public void onStateChanged(boolean playWhenReady, int i) {
				// state 5: playback ended
				if (i == 5) {
					analytics.notifyEnd();
				}
			}

			@Override
			public void onError(Exception e) {
			}

			@Override
			public void onVideoSizeChanged(int i, int i1, int i2, float v) {

			}
		});
    }

	/**
	 * Does the same toggle as toggleMute; this private copy is the one run by the delayed callback
	 * in toggleMuteDelayed.
	 */
	private void toggleMuteVideos() {
        Integer tag = (Integer) mUnmuteBtn.getTag();
        int resId = tag == null ? 0 : tag;
        // A missing tag counts as 0, which never equals the volume-up id. The first toggle on a
        // fresh button therefore always takes the else branch and unmutes, even though
        // onViewCreated shows the volume-off icon without setting a tag.
        if (resId == R.drawable.ic_volume_up_black_24dp) {
            mUnmuteBtn.setImageResource(R.drawable.ic_volume_off_black_24dp);
            mUnmuteBtn.setTag(R.drawable.ic_volume_off_black_24dp);
            ApplicationUtils.muteVideos(getContext(), mImaPlayer.getSimpleVideoPlayer(), mImaPlayer.getSimpleVideoAdPlayer());
        } else {
            mUnmuteBtn.setImageResource(R.drawable.ic_volume_up_black_24dp);
            mUnmuteBtn.setTag(R.drawable.ic_volume_up_black_24dp);
            ApplicationUtils.unmuteVideos(getContext(), mImaPlayer.getSimpleVideoPlayer(), mImaPlayer.getSimpleVideoAdPlayer());
        }
    }

    /**
     * Runs on a click of the unmute button. It flips the icon, the tag and the mute state of both
     * the content and the ad player together, so the three stay in step.
     */
    public final void toggleMute() {
        Integer tag = (Integer) mUnmuteBtn.getTag();
        int resId = tag == null ? 0 : tag;
        // A volume-up icon means sound is on, so this branch mutes and switches to the volume-off
        // icon; the other branch does the reverse.
        if (resId == R.drawable.ic_volume_up_black_24dp) {
            mUnmuteBtn.setImageResource(R.drawable.ic_volume_off_black_24dp);
            mUnmuteBtn.setTag(R.drawable.ic_volume_off_black_24dp);
            ApplicationUtils.muteVideos(getContext(), mImaPlayer.getSimpleVideoPlayer(), mImaPlayer.getSimpleVideoAdPlayer());
        } else {
            mUnmuteBtn.setImageResource(R.drawable.ic_volume_up_black_24dp);
            mUnmuteBtn.setTag(R.drawable.ic_volume_up_black_24dp);
            ApplicationUtils.unmuteVideos(getContext(), mImaPlayer.getSimpleVideoPlayer(), mImaPlayer.getSimpleVideoAdPlayer());
        }
    }

    /**
     * Pause video.
     */
    public final void pauseVideo() {
        // Position and duration are read before the pause so they reflect where playback stopped.
        if(mImaPlayer != null && mImaPlayer.contentPlayer != null) {
            mCurrentDuration = mImaPlayer.contentPlayer.getCurrentPosition();
            mTotalDuration =  mImaPlayer.contentPlayer.getDuration();

        }
        if (mImaPlayer != null) {
            mImaPlayer.pause();
            // Audio focus is given up as well as pausing, so other apps may take the audio while
            // this video is paused.
            mImaPlayer.releaseAudioFocus();
			bIsVideoPaused = true;
        }

	}

    /**
     * Event tracking hook; currently does nothing.
     *
     * @param eCategory  The category of video to be track
     * @param eEventName the event name to be tracked
     */
    public final void trackEvent(String eCategory, String eEventName) {
    }

    /**
     * Toggle mute videos after an interval of 2s
     */
    public final void toggleMuteDelayed(){
        // The no-argument Handler binds to the calling thread's looper, so this has to be called
        // from a thread that has one, such as the main thread.
        try {
            Handler handler = new Handler();

            // The null check runs when the 2000 ms delay expires, so a player released in the
            // meantime skips the toggle.
            handler.postDelayed(() -> {
                // Actions to do after 2 seconds
                if (mImaPlayer != null)
                    toggleMuteVideos();
            }, 2000);
        } catch (IllegalStateException exp) {
            exp.printStackTrace();
        }
    }

    /**
     * Gets IMA player.
     *
     * @return the IMA player
     */
    public ImaPlayer getmImaPlayer() {
        return mImaPlayer;
    }

    /**
     * Handle fragment pause.
     */
    public void handleFragmentPause() {
        // Records this fragment's tag with UiUtil as the paused video fragment, then pauses.
        UiUtil.setCurrentPAusedVideoFragmentTag(getTag());
        pauseVideo();
    }

    /**
     * Handle fragment resume.
     */
    public void handleFragmentResume() {
        // Reruns this fragment's onResume logic, including the tag record and the seek or resume,
        // only when the user did not pause the video themselves.
        if(!isUserPaused()){
            onResume();
        }
    }

    /**
     * Checks if video is in fullscreen mode or not
     *
     * @return is fullscrren video
     */
    public boolean isFullScreen() {
        // Returns false when no player exists, so callers need no null check of their own.
        if (mImaPlayer != null && mImaPlayer.isFullScreen())
            return true;
        else {
            return false;
        }
    }

    /**
     * Is user paused boolean.
     *
     * @return the boolean
     */
    public boolean isUserPaused() {
        return bIsUserPaused;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 999 is the request code used by onGoToFullscreen, so this branch runs on return from the
        // fullscreen activity.
        if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            data.getExtras();
            ImageView mVideoImageLAyout= (ImageView) mTempImageLAyout.findViewById(R.id.img_temp_frame);
            mTempImageLAyout.setOnClickListener(this);
            // Restores the same thumbnail-or-unmute layout that onViewCreated chose, based on the
            // tag and the current autoplay preference; the player itself is not rebuilt here.
            if (mGAVideoTAGKey.equalsIgnoreCase("Embed")) {
                boolean isAutoPlay = PreferencesManager.getInstance(getLifecycleActivity()).getAutoplay();
                if (!isAutoPlay) {
                    mUnmuteBtn.setVisibility(View.GONE);
                    mTempImageLAyout.setVisibility(View.VISIBLE);
                    mVideoImageLAyout.setVisibility(View.VISIBLE);
                    Glide.with(getLifecycleActivity()).load(mVideoImage).apply(new   RequestOptions().placeholder(ContextCompat.getDrawable(getLifecycleActivity(),R.drawable.ic_place_holder))).apply(new   RequestOptions().transforms(new RoundedCorners(1))).into(mVideoImageLAyout);
                } else {
                    mTempImageLAyout.setVisibility(View.GONE);
                    mVideoImageLAyout.setVisibility(View.GONE);
                    mUnmuteBtn.setVisibility(View.VISIBLE);
                }
            } else {
                // Videos that are not "Embed" never show the thumbnail overlay.
                mTempImageLAyout.setVisibility(View.GONE);
                mVideoImageLAyout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onClick(View v) {
        // The clicked view's id picks the action; ids not listed here, such as the thumbnail
        // layout's own, fall through with no effect.
        switch (v.getId()) {
            case R.id.id_ib_unmute:
                System.out.println("Mute Unmute  ..  . . .. . ");
                toggleMute();
                break;
            // Tapping play on the thumbnail hides it and builds the player with autoplay on, which
            // is the creation step that onViewCreated deferred.
            case R.id.video_btn:
                mTempImageLAyout.setVisibility(View.GONE);
                createImaPlayer(true,mVideoUrl);
                // With autoplay off, the tap itself starts playback, so both players are unmuted
                // and the unmute button stays hidden; with autoplay on, the button is shown.
                if (mGAVideoTAGKey.equalsIgnoreCase("Embed")) {
                    boolean isAutoPlay = PreferencesManager.getInstance(getLifecycleActivity()).getAutoplay();
                    if (!isAutoPlay) {
                        mUnmuteBtn.setVisibility(View.GONE);
                        ApplicationUtils.unmuteVideos(getContext(), mImaPlayer.getSimpleVideoPlayer(), mImaPlayer.getSimpleVideoAdPlayer());
                    } else {
                        mUnmuteBtn.setVisibility(View.VISIBLE);
                    }
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // All arguments are read here, before onViewCreated uses them. getArguments() is
        // dereferenced directly, so the fragment has to be created through one of the newInstance
        // factories.
        mAdUrl = getArguments().getString("pre_roll_ad_id");
        mVideoUrl = getArguments().getString("play_url");
        mType = (Video.VideoType) getArguments().getSerializable("Type");
        mChannelName = getArguments().getString(LiveTvPlayFragment.LIVETV_CHANNEL_NAME);
        mVideoTitle = getArguments().getString("video_title");
        mVideoId = getArguments().getString("video_id");
        mVideoChannelId = getArguments().getString("video_channel_id");
        mVideoContentType = getArguments().getString("video_content_type");
        mVideoShowType = getArguments().getString("video_show_type");
        mVideoImage = getArguments().getString("video_image");
        isDaiEnabled = getArguments().getBoolean("isDai_enabled");
        isFanEnabled = getArguments().getBoolean("isFan_enabled");
        mSeekTime = getArguments().getLong("seektime");
        mDaiAssestKEy = getArguments().getString("daiAssest_Key");
        isPipMenuClicked = getArguments().getBoolean("pipMenuClick");
        isDetailFragment = getArguments().getBoolean("is_detail_fragment");

        mShowMuteUnMute = getArguments().getBoolean("SHOW_MUTE_UNMUTE");
        mGAVideoTAGKey = getArguments().getString("GA_VIDEO_TAG");
        bIsDynamic = getArguments().getBoolean("is_dynamic");
        // HLS streams are reported to Comscore under the channel name with the flag true; all
        // other types are reported under the video id with false.
        if (mType.equals(Video.VideoType.HLS)) {
            analytics = new ComscoreVideoAnalytics(mChannelName,true);
        } else {
            analytics = new ComscoreVideoAnalytics(mVideoId,false);
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent, so its root's XML layout params are not
        // resolved against the container.
        return inflater.inflate(R.layout.fragment_ima_video, null, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player may already be released by onDestroyView. releaseVideoPlayer clears the
        // field, so a second call does nothing.
        releaseVideoPlayer();
		// Subscribed users get " - Premium" appended to the GA category. The pause and play events
		// below follow the same rule.
		String tagName = mGAVideoTAGKey;
		if(PreferencesManager.getInstance(getLifecycleActivity()).getIsSubscribedUser())
			tagName = tagName+" - Premium";
        // The label joins video id and title; for example, id "v1" and title "News" give "v1 -
        // News".
        GAAnalyticsHandler.INSTANCE.playPauseVideoEvents(getLifecycleActivity(), tagName,"Quit", mVideoId+" - "+mVideoTitle,"quit");
		analytics.notifyPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player is released with the view because mVideoContainer belongs to that view. A new
        // view goes through onViewCreated again, which decides afresh whether to build a player.
        releaseVideoPlayer();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Usually finds the field already null after onDestroyView and onDestroy; it only releases
        // a player that is still set at detach.
        if (mImaPlayer != null)
            mImaPlayer.release();
    }

    @Override
    public void onError() {
        // Recovers from a player error by rebuilding the player for the same URL without autoplay;
        // the DAI choice is worked out again from the stored fields.
        createImaPlayer(false, mVideoUrl);
    }

    @Override
    public void onGoToFullscreen() {
        // Stores the current content position in mSeekTime, so onResume seeks to it once this
        // fragment resumes. It then launches the fullscreen activity with the URL, image and that
        // position.
        LogUtils.LOGD("", "Video EMbed in FullScreen Mode");

        // Get time from Exoplayer
        mSeekTime = mImaPlayer.contentPlayer.getCurrentPosition();
        // The request code 999 is the value onActivityResult checks, and the intent is started
        // from the host activity rather than the fragment.
        Intent nFullScreenIntent = new Intent(getLifecycleActivity().getApplicationContext(), NativeFullScreenVideoDisplayActivity.class);
        nFullScreenIntent.putExtra("play_url", mVideoUrl);
        nFullScreenIntent.putExtra("video_image", mVideoImage);
        nFullScreenIntent.putExtra("play_position", mSeekTime);
        getLifecycleActivity().startActivityForResult(nFullScreenIntent, 999);
    }

    @Override
    public void onPause() {
        super.onPause();
		// With PiP enabled in config, playback is left running so it can continue in
		// picture-in-picture; otherwise the video is paused and audio focus is released.
		if(!ConfigManager.getInstance().isPipEnabled)
        	pauseVideo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers this fragment as the current video fragment before any playback change.
        UiUtil.setCurrentVideoFragmentTag(getTag());

        if (mImaPlayer != null) {
            // A pending seek takes priority over resume. For instance, mSeekTime 15000 seeks to
            // 15000 and resets to 0, so the next resume takes the else-if branch instead of
            // seeking again.
            if(mSeekTime > 0){
                mImaPlayer.seekTo(mSeekTime);
                mSeekTime = 0;
            } else if(mGAVideoTAGKey.equalsIgnoreCase("Live TV") || mGAVideoTAGKey.equalsIgnoreCase("Video - Detail") || PreferencesManager.getInstance(getLifecycleActivity()).getAutoplay()) {
                mImaPlayer.resume();
            }
			bIsVideoPaused = false;
            // Detail fragments toggle mute 2 s after each resume; with a fresh untagged button,
            // that first toggle unmutes.
            if(isDetailFragment) {
                toggleMuteDelayed();
            }
        }
    }

    @Override
    public void onReturnFromFullscreen() {
    }

    @Override
    public void onSendClickEvent(boolean isPreRoll) {
        if (getLifecycleActivity() != null) {
            // Only logs the click; no GA event is sent from here.
            LogUtils.LOGD("GA", (isPreRoll ? mGAVideoTAGKey + "Preroll" : "Video Play-" + mVideoTitle+" - "+mVideoId) + "," + getLifecycleActivity().toString());
        }
    }

    @Override
    public void onSendPreRollAdsFailEvent() {
        if (getLifecycleActivity() == null)
            return;
        // An empty or null ad URL is sent as "", so the event label is never null.
        GAAnalyticsHandler.INSTANCE.prerollAdFailEvents(getLifecycleActivity(), "adfail", mGAVideoTAGKey+" -  Preroll", !TextUtils.isEmpty(mAdUrl)?mAdUrl:"", "pre_roll_ad_fail");
        trackEvent(mGAVideoTAGKey + " Preroll", "adfail");

    }

    @Override
    public void onSendPreRollAdsSuccessEvent() {
        if (getLifecycleActivity() == null)
            return;
        trackEvent(mGAVideoTAGKey + " Preroll", "adsuccess");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Acts only when a content player exists; a Comscore pause is reported here and again in
        // onDestroy.
        if ( mImaPlayer != null && mImaPlayer.contentPlayer != null ) {
            mCurrentDuration = mImaPlayer.contentPlayer.getCurrentPosition();
            mTotalDuration = mImaPlayer.contentPlayer.getDuration();
            mImaPlayer.pause();
            analytics.notifyPause();
        }
    }

    @Override
    public void onVideoPaused() {
        if (getLifecycleActivity() == null)
            return;
		String tagName = mGAVideoTAGKey;
		if(PreferencesManager.getInstance(getLifecycleActivity()).getIsSubscribedUser())
			tagName = tagName+" - Premium";
        // The label uses the same "id - title" form as the quit and play events, under the
        // possibly premium-suffixed tag.
        GAAnalyticsHandler.INSTANCE.playPauseVideoEvents(getLifecycleActivity(), tagName,"Pause ", mVideoId+" - "+mVideoTitle,"pause");
		analytics.notifyPause();
        trackEvent("Pause ",mGAVideoTAGKey);
    }

    @Override
    public void onVideoPrepared(boolean b) {

    }

    @Override
    public void onVideoResumed() {
        if (getLifecycleActivity() == null)
            return;
		String tagName = mGAVideoTAGKey;
		if(PreferencesManager.getInstance(getLifecycleActivity()).getIsSubscribedUser())
			tagName = tagName+" - Premium";
        GAAnalyticsHandler.INSTANCE.playPauseVideoEvents(getLifecycleActivity(), tagName,"Play", mVideoId+" - "+mVideoTitle,"play");
        // Comscore is told that playback resumed after the GA event, matching notifyPause in
        // onVideoPaused.
        analytics.notifyPlay();
        trackEvent("Play",mGAVideoTAGKey);
    }

    @Override
    public void onVideoStateChanged(int state) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mVideoContainer = (FrameLayout) view.findViewById(R.id.video_frame);
        mUnmuteBtn = view.findViewById(R.id.id_ib_unmute);
        // The button starts visible with the volume-off icon but no tag, so toggleMute treats its
        // first press as an unmute.
        mUnmuteBtn.setVisibility(View.VISIBLE);
        mUnmuteBtn.setImageDrawable(getResources().getDrawable(R.drawable.ic_volume_off_black_24dp));
        // Live TV and video detail players never show the unmute button.
        if(mGAVideoTAGKey.equalsIgnoreCase("Live TV") || mGAVideoTAGKey.equalsIgnoreCase("Video - Detail"))
            mUnmuteBtn.setVisibility(View.GONE);
        mUnmuteBtn.setOnClickListener(NativeEmbedImaVideoFragment.this);
        mProgressIndicator = view.findViewById(R.id.loading_indicator);
        // Tints the loading spinner red.
        mProgressIndicator.getIndeterminateDrawable().setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
        mTempImageLAyout= view.findViewById(R.id.tempImgae_layout);
        view.findViewById(R.id.video_btn).setOnClickListener(NativeEmbedImaVideoFragment.this);
        ImageView mVideoTempImageLAyout= (ImageView) mTempImageLAyout.findViewById(R.id.img_temp_frame);
        mTempImageLAyout.setOnClickListener(this);
        // Only "Embed" videos with autoplay off defer player creation. They hide the spinner,
        // since nothing is loading yet, and show the thumbnail with a placeholder while the image
        // loads.
        if (mGAVideoTAGKey.equalsIgnoreCase("Embed")) {
            boolean isAutoPlay = PreferencesManager.getInstance(getLifecycleActivity()).getAutoplay();
            if (!isAutoPlay) {
                mProgressIndicator.setVisibility(View.GONE);
                mUnmuteBtn.setVisibility(View.GONE);
                mTempImageLAyout.setVisibility(View.VISIBLE);
                mVideoTempImageLAyout.setVisibility(View.VISIBLE);
                // RoundedCorners(1) rounds the thumbnail's corners by a radius of 1 pixel.
                Glide.with(getLifecycleActivity()).load(mVideoImage).apply(new RequestOptions().placeholder(ContextCompat.getDrawable(getLifecycleActivity(),R.drawable.ic_place_holder)))
                        .apply(new RequestOptions().transforms(new RoundedCorners(1))).into(mVideoTempImageLAyout);
            } else {
                createImaPlayer(true,mVideoUrl);
                mTempImageLAyout.setVisibility(View.GONE);
                mVideoTempImageLAyout.setVisibility(View.GONE);
                mUnmuteBtn.setVisibility(View.VISIBLE);
            }
        } else {
            // Every video that is not "Embed" builds the player at once with autoplay, and the
            // unmute button keeps the visibility set above.
            createImaPlayer(true,mVideoUrl);
            mTempImageLAyout.setVisibility(View.GONE);
            mVideoTempImageLAyout.setVisibility(View.GONE);
        }
    }

    /**
     * Release video player.
     */
    public void releaseVideoPlayer() {
        // Captures the last position and duration before release, then nulls the field, so the
        // repeated release calls from onDestroyView, onDestroy and onDetach do nothing after the
        // first.
        if(mImaPlayer != null && mImaPlayer.contentPlayer != null) {
            mCurrentDuration = mImaPlayer.contentPlayer.getCurrentPosition();
            mTotalDuration = mImaPlayer.contentPlayer.getDuration();
        }
        if (mImaPlayer != null) {
            mImaPlayer.release();
            mImaPlayer = null;
        }
    }

    /**
     * Send page view google analytics.
     *
     * @param track The flag to track page view through google analytics
     */
    public void sendPageViewGA(boolean track) {

        if (track) {
            // The screen name is "videoId - title", the same label used for the play, pause and
            // quit events.
            String mPageTrackerName = mVideoId+" - "+mVideoTitle;
            GAAnalyticsHandler.INSTANCE.pushScreenView(getLifecycleActivity(),mPageTrackerName,"");
        }
    }

    /**
     * Sets user paused.
     *
     * @param isUserPaused the is user paused
     */
    public void setUserPaused(boolean isUserPaused) {
        // handleFragmentResume reads this through isUserPaused and skips resuming while it is
        // true.
        this.bIsUserPaused = isUserPaused;
    }

    /**
     * Toggle orientation.
     *
     * @param changeStatusBar the change status bar
     * @param hideStatusBar   the hide status bar
     */
    public void toggleOrientation(boolean changeStatusBar, boolean hideStatusBar) {
        // Does nothing when no player exists.
        if (mImaPlayer != null)
            mImaPlayer.toggleOrientation(changeStatusBar, hideStatusBar);
    }

}
