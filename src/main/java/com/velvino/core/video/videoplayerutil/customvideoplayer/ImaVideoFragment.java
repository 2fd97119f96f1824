/*
 * Hosts a single ImaPlayer inside a fragment. newInstance packs the setup into Bundle arguments,
 * onCreate reads them back, and onViewCreated builds the player through createImaPlayer. The
 * mGAVideoTAGKey string steers much of the behaviour: which screens show the mute button, whether
 * an Embed waits behind a thumbnail, whether onResume restarts playback, and whether
 * continue-watching progress is stored. Lifecycle callbacks copy the content position and duration
 * into mCurrentDuration and mTotalDuration before calling updateContinueWatchingList, which keeps
 * a preferences list that drops its oldest entry once it holds ten. Player callbacks arrive
 * through the listener interfaces this class implements and become GA events and
 * comscoreVideoAnalytics play, pause and end notifications.
 */
package com.velvino.core.video.videoplayerutil.customvideoplayer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Html;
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
import com.velvino.core.config.model.NewsItems;
import com.velvino.core.livetv.ui.LiveTvPlayFragment;
import com.velvino.core.ui.BackgroundVideoItem;
import com.velvino.core.ui.BaseFragment;
import com.velvino.core.utils.ApplicationUtils;
import com.velvino.core.utils.LogUtils;
import com.velvino.core.utils.PreferencesManager;
import com.velvino.core.utils.UiUtil;

import java.util.List;

public class ImaVideoFragment extends Fragment implements ImaPlaybackController.FullscreenCallback, BaseFragment.OnGAEventListener, BaseFragment.OnExoPlayerErrorListener, BaseFragment.OnNativeVidoePlaybackListener, View.OnClickListener, ImaPlaybackController.InlineFullscreenCallback {
    /**
     * Static, so shared by every instance: set together with sVideoId when
     * updateContinueWatchingList removes a finished video from the continue-watching list, and
     * nothing in this class sets it back to false.
     */
    public static boolean isDeleted = false;
    public static String sVideoId = "";
    public boolean isFanEnabled;
    public String mChannelName;
    /**
     * Snapshot of the content player's position and duration, taken just before each
     * updateContinueWatchingList call; a position of -1 stops that method from writing an entry.
     */
    private int mCurrentDuration, mTotalDuration;
    /**
     * Set only through setUserPaused; when true, handleFragmentResume does not restart playback.
     */
    private boolean bIsUserPaused;
    private boolean bIsVideoPaused;
    private FrameLayout mTempImageLAyout;
    private ImaPlayer mImaPlayer;
    private String mAdUrl;
    private boolean isPipMenuClicked;
    private String mVideoTitle;
    private String mVideoId;
    private String mVideoChannelId;
    private String mVideoShowType;
    private String mVideoImage;
    private String mVideoContentType;
    private boolean isDaiEnabled;
    private String mDaiAssestKEy;
    private FrameLayout mVideoContainer;
    private ImageButton mUnmuteBtn;
    private boolean mShowMuteUnMute;
    private ProgressBar mProgressIndicator;
    /**
     * One-shot start position: onResume seeks to it once and then sets it to 0.
     */
    private long mSeekTime;
    /**
     * Screen tag compared against "Live TV", "Video - Detail", "Inline Detail" and "Embed" to
     * choose behaviour, and used as the base of analytics labels; onCreate replaces the initial
     * empty value with the argument.
     */
    private String mGAVideoTAGKey = "";
    private String mVideoUrl;
    private Video.VideoType mType;
    private boolean mIsAlreadyTagged;
    private ComscoreVideoAnalytics comscoreVideoAnalytics = null;

    /**
     * Every parameter goes into the argument Bundle under a string key that onCreate reads back by
     * the same name, so a key renamed on only one side reads back as null or false. The fragment
     * has no constructor state, so these arguments are what the framework restores when it
     * recreates the fragment.
     */
    public static ImaVideoFragment newInstance(String videoUrl, String adTagUrl, Video.VideoType type,
                                               String channelName, String videoTitle, String videoId,
                                               String videoChannelId, String videoContentType,
                                               String videoShowType, String videoImage, long seekTime,
                                               boolean isDaiEnabled, String daiAssestKey, boolean isPipMenuClicked,
                                               boolean isFanEnabled, boolean showMuteUnmute, String gaVideoTAGKey) {
        Bundle args = new Bundle();
        args.putString("play_url", videoUrl);
        args.putString("pre_roll_ad_id", adTagUrl);
        args.putSerializable("Type", type);
        args.putString("video_title", videoTitle);
        args.putString("video_id", videoId);
        args.putString(LiveTvPlayFragment.LIVETV_CHANNEL_NAME, channelName);
        args.putString("video_channel_id", videoChannelId);
        args.putString("video_content_type", videoContentType);
        args.putString("video_show_type", videoShowType);
        args.putString("video_image", videoImage);
        args.putBoolean("isDai_enabled", isDaiEnabled);
        args.putLong("seektime", seekTime);
        args.putBoolean("pipMenuClick", isPipMenuClicked);
        args.putString("daiAssest_Key", daiAssestKey);
        args.putBoolean("isFan_enabled", isFanEnabled);
        args.putBoolean("SHOW_MUTE_UNMUTE", showMuteUnmute);
        args.putString("GA_VIDEO_TAG", gaVideoTAGKey);
        ImaVideoFragment fragment = new ImaVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Forwards to the player, and does nothing before createImaPlayer has run.
     */
    public void toggleOrientation(boolean isFullscreen, boolean restoreOrientation) {
        if (mImaPlayer != null) {
            mImaPlayer.toggleOrientation(isFullscreen, restoreOrientation);
        }
    }

    /**
     * Position and duration are captured and progress is saved before pausing, so the stored seek
     * point is the pause point. Audio focus is then released, and the paused flag is set only when
     * a player exists.
     */
    public final void pauseVideo() {
        if (mImaPlayer != null) {
            if (mImaPlayer.contentPlayer != null) {
                mCurrentDuration = mImaPlayer.contentPlayer.getCurrentPosition();
                mTotalDuration = mImaPlayer.contentPlayer.getDuration();
                updateContinueWatchingList();
            }
        }

        if (mImaPlayer != null) {
            mImaPlayer.pause();
            mImaPlayer.releaseAudioFocus();
            bIsVideoPaused = true;
        }
    }

    /**
     * Runs only for the "Video - Detail" tag. The cached mCurrentDuration and mTotalDuration only
     * decide which branch runs; the seek position and total time that get stored are read again
     * from the live content player.
     */
    public final void updateContinueWatchingList() {

        if (mGAVideoTAGKey.equalsIgnoreCase("Video - Detail")) {
            PreferencesManager preferencesManager = PreferencesManager.getInstance(getLifecycleActivity());
            List<NewsItems> continueWatchingList = preferencesManager.loadSharedPreferencesLogList();
            System.out.println("***** Pref size - ---" + continueWatchingList.size());
            int maxNoOfItems = 10;
            boolean flag = false;
            // The oldest entry at index 0 is dropped when the list holds ten or more, and this
            // happens before the lookup below, so it applies even when this video already has an
            // entry; the trimmed list is written back only if a later branch saves.
            if (continueWatchingList.size() >= maxNoOfItems) {
                continueWatchingList.remove(0);
            }

            // An empty id or the placeholder "-" skips adding and updating, and the removal pass
            // below is skipped for the same ids.
            if (!TextUtils.isEmpty(mVideoId) && !mVideoId.equalsIgnoreCase("-")) {

                NewsItems item;

                if (continueWatchingList.size() > 0) {
                    for (int index = 0; index < continueWatchingList.size(); index++) {
                        item = continueWatchingList.get(index);
                        // Existing entries are matched on videoIdCW, while the removal pass below
                        // matches on id; a match is updated in place, gets
                        // continueWatchingExpiryTime set to the current time, is saved, and ends
                        // the search.
                        if (item.videoIdCW.equalsIgnoreCase(mVideoId)) {
                            if (mCurrentDuration != -1) {
                                if (mImaPlayer != null && mImaPlayer.contentPlayer != null) {
                                    item.setSeekPosition(mImaPlayer.contentPlayer.getCurrentPosition());
                                    item.setTotalVideoTime(mImaPlayer.contentPlayer.getDuration());
                                    item.type = "video";
                                    item.id = mVideoId;
                                    item.media_fullImage = mVideoImage;
                                    item.title = mVideoTitle;
                                    item.applink = "ndtv://category=videos&subcategory=featured&id=" + mVideoId;
                                    item.continueWatchingExpiryTime = System.currentTimeMillis();
                                    continueWatchingList.set(index, item);
                                    preferencesManager.saveSharedPreferencesLogList(continueWatchingList);
                                    flag = true;

                                    break;
                                }
                            }
                        }
                    }

                    if (!flag) {
                        // A new entry is added only for a partly watched video. For example, 45000
                        // of 120000 is appended, but 120000 of 120000 or a position of -1 adds
                        // nothing.
                        if (mCurrentDuration != -1 && mCurrentDuration != mTotalDuration) {
                            if (mImaPlayer != null && mImaPlayer.contentPlayer != null) {
                                item = new NewsItems();
                                item.type = "video";
                                item.id = mVideoId;
                                item.setVideoId(mVideoId);
                                item.setSeekPosition(mImaPlayer.contentPlayer.getCurrentPosition());
                                item.setTotalVideoTime(mImaPlayer.contentPlayer.getDuration());
                                item.media_fullImage = mVideoImage;
                                item.title = mVideoTitle;
                                item.applink = "ndtv://category=videos&subcategory=featured&id=" + mVideoId;
                                item.continueWatchingExpiryTime = System.currentTimeMillis();
                                continueWatchingList.add(item);
                                preferencesManager.saveSharedPreferencesLogList(continueWatchingList);
                            }

                        }
                    }


                } else {
                    // An empty list takes the same add rule as a missed lookup; the only
                    // difference is that there is no search first.
                    if (mCurrentDuration != -1 && mCurrentDuration != mTotalDuration) {
                        if (mImaPlayer != null && mImaPlayer.contentPlayer != null) {
                            item = new NewsItems();
                            item.id = mVideoId;

                            item.setVideoId(mVideoId);
                            item.setSeekPosition(mImaPlayer.contentPlayer.getCurrentPosition());
                            item.setTotalVideoTime(mImaPlayer.contentPlayer.getDuration());
                            item.media_fullImage = mVideoImage;
                            item.title = mVideoTitle;
                            item.type = "video";
                            item.applink = "ndtv://category=videos&subcategory=featured&id=" + mVideoId;
                            item.continueWatchingExpiryTime = System.currentTimeMillis();
                            continueWatchingList.add(item);
                            preferencesManager.saveSharedPreferencesLogList(continueWatchingList);
                        }

                    }
                }
            }


            if (!TextUtils.isEmpty(mVideoId) && !mVideoId.equalsIgnoreCase("-")) {
                // A finished video is removed from the list. For example, 120000 of 120000 removes
                // the entry whose id matches and sets isDeleted and sVideoId. A total of 0 skips
                // removal even when the position is also 0.
                if (mCurrentDuration >= mTotalDuration && mTotalDuration > 0) {
                    NewsItems item;
                    for (int i = 0; i < continueWatchingList.size(); i++) {
                        item = continueWatchingList.get(i);
                        if (mVideoId.equalsIgnoreCase(item.id)) {
                            continueWatchingList.remove(item);
                            isDeleted = true;
                            sVideoId = mVideoId;
                            break;
                        }
                    }

                    // The list is saved whenever the finished condition holds, even if no entry
                    // matched.
                    preferencesManager.saveSharedPreferencesLogList(continueWatchingList);
                }
            }


        }

    }

    /**
     * Any previous player is released and its views are cleared from mVideoContainer before the
     * new one is built. Both onViewCreated and onError depend on this order so that the old
     * player's surface and playback don't stay next to the new one.
     */
    public void createImaPlayer(boolean playOnStart, String videoURL) {
        if (mImaPlayer != null) {
            mImaPlayer.release();
        }
        mVideoContainer.removeAllViews();

        System.out.println("Assest key :" + mDaiAssestKEy);
        // The Dai flag and asset key are passed only when a key is present, the user is not
        // subscribed, and the type's string form is not "mp4". Otherwise the player is built with
        // the flag false and an empty key, whatever isDaiEnabled holds.
        if (!TextUtils.isEmpty(mDaiAssestKEy) && !PreferencesManager.getInstance(NdtvApplication.getApplication().getApplicationContext()).getIsSubscribedUser() && !mType.toString().equalsIgnoreCase("mp4")) {
            mImaPlayer = new ImaPlayer(getLifecycleActivity(), mVideoContainer, new Video(videoURL, mType), null,
                    mAdUrl, mProgressIndicator, playOnStart, this, false, isDaiEnabled, mDaiAssestKEy, isPipMenuClicked, isFanEnabled, mGAVideoTAGKey);
        } else {
            mImaPlayer = new ImaPlayer(getLifecycleActivity(), mVideoContainer, new Video(videoURL, mType), null,
                    mAdUrl, mProgressIndicator, playOnStart, this, false, false, "", isPipMenuClicked, isFanEnabled, mGAVideoTAGKey);
        }

        // A player opened from the picture-in-picture menu starts with both content and ad players
        // muted.
        if (isPipMenuClicked) {
            ApplicationUtils.muteVideos(getContext(), mImaPlayer.contentPlayer, mImaPlayer.adPlayer);
        }
        LogUtils.LOGD("isPipMenuClicked", isPipMenuClicked+"pip");

        mImaPlayer.setFullscreenCallback(this);

        mImaPlayer.setNativeVideoCallbackListner(this);

        // Only the "Inline Detail" screen registers the inline fullscreen callback, whose
        // returnFromFullscreen finishes the host activity; every other screen passes null.
        if (mGAVideoTAGKey.equalsIgnoreCase("Inline Detail")) {
            mImaPlayer.setInLineFullscreenCallback(this);
        } else {
            mImaPlayer.setInLineFullscreenCallback(null);
        }
        mImaPlayer.setGAEventListner(this);
        mImaPlayer.setExpPlayerErrorListener(this);
        // This listener only turns the player's ended state into a comscore end notification.
        // Errors reach this fragment through setExpPlayerErrorListener and onError instead.
        mImaPlayer.getSimpleVideoPlayer().addPlaybackListener(new ExoplayerWrapper.PlaybackListener() {
            @Override
            public void onStateChanged(boolean playWhenReady, int playbackState) {
                // 5 is the player's "ended" state
                if (playbackState == 5) {

                    comscoreVideoAnalytics.notifyEnd();

                }
            }

            @Override
            public void onError(Exception e) {

            }

            @Override
            public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {

            }
        });
    }

    public final void trackEvent(String category, String action) {
    }


    /**
     * Depends on onCreate having already read the arguments, because the tag, image URL and type
     * steer every branch here.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mVideoContainer = (FrameLayout) view.findViewById(R.id.video_frame);
        mUnmuteBtn = (ImageButton) view.findViewById(R.id.id_ib_unmute);
        // The first icon is volume-off, but no tag is set, and onClick treats a missing tag as the
        // muted state.
        mUnmuteBtn.setVisibility(View.VISIBLE);
        mUnmuteBtn.setImageDrawable(getResources().getDrawable(R.drawable.ic_volume_off_black_24dp));

        // These three screens never show the mute toggle.
        if (mGAVideoTAGKey.equalsIgnoreCase("Live TV") || mGAVideoTAGKey.equalsIgnoreCase("Video - Detail") || mGAVideoTAGKey.equalsIgnoreCase("Inline Detail")) {
            mUnmuteBtn.setVisibility(View.GONE);
        }

        mUnmuteBtn.setOnClickListener(this);

        mProgressIndicator = (ProgressBar) view.findViewById(R.id.loading_indicator);
        // Tints the indeterminate spinner red through an SRC_IN colour filter.
        mProgressIndicator.getIndeterminateDrawable().setColorFilter(Color.RED, android.graphics.PorterDuff.Mode.SRC_IN);
        mTempImageLAyout = (FrameLayout) view.findViewById(R.id.tempImgae_layout);
        view.findViewById(R.id.video_btn).setOnClickListener(this);

        ImageView tempImg = (ImageView) mTempImageLAyout.findViewById(R.id.img_temp_frame);
        mTempImageLAyout.setOnClickListener(this);

        // For an Embed with autoplay off, a thumbnail loaded by Glide (with a placeholder while
        // loading) covers the player, and the mute button stays hidden until video_btn is tapped.
        // An Embed with autoplay on shows the mute button and no thumbnail.
        if (mGAVideoTAGKey.equalsIgnoreCase("Embed")) {
            if (!PreferencesManager.getInstance(getLifecycleActivity()).getAutoplay()) {
                mUnmuteBtn.setVisibility(View.GONE);
                mTempImageLAyout.setVisibility(View.VISIBLE);
                tempImg.setVisibility(View.VISIBLE);
                Glide.with(getLifecycleActivity())
                        .load(mVideoImage)
                        .apply(new RequestOptions().placeholder(ContextCompat.getDrawable(getLifecycleActivity(), R.drawable.ic_place_holder)))
                        .apply(new RequestOptions().transforms(new RoundedCorners(1))).into(tempImg);
            } else {
                mTempImageLAyout.setVisibility(View.GONE);
                tempImg.setVisibility(View.GONE);
                mUnmuteBtn.setVisibility(View.VISIBLE);

            }
        } else {
            mTempImageLAyout.setVisibility(View.GONE);
            tempImg.setVisibility(View.GONE);
        }


        // Created with playOnStart true, except for an Embed with autoplay off, which waits for a
        // tap. onError rebuilds the player with false.
        createImaPlayer(!(mGAVideoTAGKey.equalsIgnoreCase("Embed") && !PreferencesManager.getInstance(getLifecycleActivity()).getAutoplay()), mVideoUrl);

    }

    /**
     * Saves continue-watching progress from the live player before releasing it; called from both
     * onDestroyView and onDestroy.
     */
    public void releaseVideoPlayer() {
        if (mImaPlayer != null) {
            if (mImaPlayer.contentPlayer != null) {
                mCurrentDuration = mImaPlayer.contentPlayer.getCurrentPosition();
                mTotalDuration = mImaPlayer.contentPlayer.getDuration();
                updateContinueWatchingList();
            }
        }

        if (mImaPlayer != null) {
            mImaPlayer.release();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseVideoPlayer();
    }

    /**
     * Html.fromHtml strips markup from the title. The position is 0 when there is no player or
     * content player.
     */
    public BackgroundVideoItem getBackgroundVideoItem() {
        return new BackgroundVideoItem(mVideoId, Html.fromHtml(mVideoTitle).toString(), mVideoUrl, mVideoImage, mImaPlayer != null && mImaPlayer.contentPlayer != null ? mImaPlayer.contentPlayer.getCurrentPosition() : 0L);
    }

    /**
     * Null until onViewCreated has built the player.
     */
    public ImaPlayer getmImaPlayer() {
        return mImaPlayer;
    }

    public boolean isFullScreen() {
        return mImaPlayer.isFullScreen();
    }

    /**
     * Leaving inline fullscreen closes the whole host activity rather than returning to an inline
     * view.
     */
    @Override
    public void returnFromFullscreen() {
        LogUtils.LOGD("ImaVideoFragment", "InLineVideo returnFromFullscreen");
        getLifecycleActivity().finish();
    }

    @Override
    public void gotoFullscreen() {
        LogUtils.LOGD("ImaVideoFragment", "InLineVideo gotoFullscreen");
    }

    /**
     * Arguments are read here, before any view exists, so onViewCreated and createImaPlayer can
     * use them. mType must be present, because the equals call below dereferences it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        mShowMuteUnMute = getArguments().getBoolean("SHOW_MUTE_UNMUTE");
        mGAVideoTAGKey = getArguments().getString("GA_VIDEO_TAG");


        // HLS streams key the comscore tracker by channel name with true; every other type keys it
        // by video id with false.
        if (mType.equals(Video.VideoType.HLS)) {
            comscoreVideoAnalytics = new ComscoreVideoAnalytics(mChannelName, true);
        } else {
            comscoreVideoAnalytics = new ComscoreVideoAnalytics(mVideoId, false);
        }


    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated without attaching it; the fragment manager adds the returned view
        // to its container.
        View view = inflater.inflate(R.layout.fragment_ima_video, null, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    /**
     * When the config enables picture-in-picture, the video is not paused here, so playback can
     * continue in the PiP window.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (!ConfigManager.getInstance().isPipEnabled) {
            pauseVideo();
        }

    }

    /**
     * Records this fragment's tag as the current video fragment in UiUtil, then applies the seek
     * or resume rules.
     */
    @Override
    public void onResume() {
        super.onResume();
        UiUtil.setCurrentVideoFragmentTag(getTag());

        if (mImaPlayer != null) {
            // A positive seek time takes precedence over the resume rules. mSeekTime is
            // cleared after the seek, so later resumes follow the resume rules.
            if (mSeekTime > 0) {
                mImaPlayer.seekTo(mSeekTime);
                mSeekTime = 0;
            } else if (mGAVideoTAGKey.equalsIgnoreCase("Live TV") || mGAVideoTAGKey.equalsIgnoreCase("Video - Detail") || mGAVideoTAGKey.equalsIgnoreCase("Inline Detail") || PreferencesManager.getInstance(getLifecycleActivity()).getAutoplay()) {
                mImaPlayer.resume();
            }

            // Cleared whenever a player exists, even when neither a seek nor a resume ran.
            bIsVideoPaused = false;
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mImaPlayer != null) {
            mImaPlayer.release();
        }
    }

    /**
     * The player is released first, which also saves continue-watching progress. Then a "Quit" GA
     * event is sent and comscore gets a pause.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseVideoPlayer();

        String GrtAnalyticsTag = mGAVideoTAGKey;

        // A subscriber gets a suffix on the label; for example, "Video - Detail" becomes "Video -
        // Detail - Premium".
        if (PreferencesManager.getInstance(getLifecycleActivity()).getIsSubscribedUser()) {
            GrtAnalyticsTag += " - Premium";
        }

        GAAnalyticsHandler.INSTANCE.playPauseVideoEvents(getLifecycleActivity(), GrtAnalyticsTag, "Quit", mVideoId + " - " + mVideoTitle, "quit");
        comscoreVideoAnalytics.notifyPause();

    }


    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Pauses first, then records progress from the values captured just before. The comscore pause
     * is reported only when a content player exists.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (mImaPlayer != null) {
            if (mImaPlayer.contentPlayer != null) {
                mCurrentDuration = mImaPlayer.contentPlayer.getCurrentPosition();
                mTotalDuration = mImaPlayer.contentPlayer.getDuration();
                mImaPlayer.pause();
                updateContinueWatchingList();
                comscoreVideoAnalytics.notifyPause();
            }
        }
    }

    public void setUserPaused(boolean isUserPaused) {
        bIsUserPaused = isUserPaused;
    }

    public boolean isUserPaused() {
        return bIsUserPaused;
    }

    @Override
    public void onGoToFullscreen() {
    }

    /**
     * Records this fragment's tag as the paused one in UiUtil before pausing, including the
     * continue-watching save.
     */
    public void handleFragmentPause() {
        UiUtil.setCurrentPAusedVideoFragmentTag(getTag());
        pauseVideo();
    }

    /**
     * Calls onResume directly, so the one-shot seek and the per-screen resume rules apply; does
     * nothing if the user paused the video.
     */
    public void handleFragmentResume() {
        if (!isUserPaused()) {
            onResume();
        }
    }

    @Override
    public void onSendPreRollAdsSuccessEvent() {
        if (getLifecycleActivity() != null) {
            trackEvent(mGAVideoTAGKey +" Preroll", "adsuccess");
        }
    }

    /**
     * Sends a GA preroll failure event labelled with the tag plus " -  Preroll", using the ad tag
     * URL as the value, or an empty string when there is none.
     */
    @Override
    public void onSendPreRollAdsFailEvent() {
        if (getLifecycleActivity() != null) {
            GAAnalyticsHandler.INSTANCE.prerollAdFailEvents(getLifecycleActivity(), "adfail", ""+mGAVideoTAGKey + " -  Preroll", !TextUtils.isEmpty(mAdUrl) ? mAdUrl : "", "pre_roll_ad_fail");
            trackEvent(mGAVideoTAGKey +" Preroll", "adfail");
        }
    }

    /**
     * Builds a label that is only written to the log. For a preroll on an "Embed" screen, the
     * label is "EmbedPreroll", with no separator.
     */
    @Override
    public void onSendClickEvent(boolean isPreRoll) {
        if (getLifecycleActivity() != null) {
            String title = "Video Play-" + mVideoTitle + " - " + mVideoId;
            if (isPreRoll) {
                title = mGAVideoTAGKey + "Preroll";
            }

            LogUtils.LOGD("GA", title +","+ getLifecycleActivity().toString());
        }
    }

    /**
     * Like the other player callbacks, this does nothing once the fragment has no activity.
     * Otherwise it sends a "Play" GA event with the same subscriber suffix and notifies comscore.
     */
    @Override
    public void onVideoResumed() {
        if (getLifecycleActivity() != null) {
            String GrtAnalyticsTag = mGAVideoTAGKey;

            if (PreferencesManager.getInstance(getLifecycleActivity()).getIsSubscribedUser()) {
                GrtAnalyticsTag += " - Premium";
            }

            GAAnalyticsHandler.INSTANCE.playPauseVideoEvents(getLifecycleActivity(), GrtAnalyticsTag, "Play", mVideoId + " - " + mVideoTitle, "play");
            comscoreVideoAnalytics.notifyPlay();
            trackEvent("Play", mGAVideoTAGKey);
        }
    }

    @Override
    public void onVideoPrepared(boolean isPreRoll) {

    }

    /**
     * Mirrors onVideoResumed for pauses, using the "Pause " action text with its trailing space.
     */
    @Override
    public void onVideoPaused() {
        if (getLifecycleActivity() != null) {
            String GrtAnalyticsTag = mGAVideoTAGKey;

            if (PreferencesManager.getInstance(getLifecycleActivity()).getIsSubscribedUser()) {
                GrtAnalyticsTag += " - Premium";
            }

            GAAnalyticsHandler.INSTANCE.playPauseVideoEvents(getLifecycleActivity(), GrtAnalyticsTag, "Pause ", mVideoId + " - " + mVideoTitle, "pause");
            comscoreVideoAnalytics.notifyPause();
            trackEvent("Pause ", mGAVideoTAGKey);
        }
    }

    @Override
    public void onVideoStateChanged(int playerState) {

    }

    /**
     * Rebuilds the player from scratch after an error, so the user has to start playback again.
     */
    @Override
    public void onError() {
        createImaPlayer(false, mVideoUrl);//it will not play on start
    }

    /**
     * Pushes a screen view titled as the id, a dash and the title, and only when the fragment is
     * visible.
     */
    public void sendPageViewGA(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            String title = mVideoId + " - " + mVideoTitle;

            GAAnalyticsHandler.INSTANCE.pushScreenView(getLifecycleActivity(), title, "");
        }
    }

    /**
     * The mute button's tag holds the icon it now shows. For example, the first tap finds no tag,
     * treats it as 0, switches to volume-up and unmutes; the next tap finds volume-up and mutes
     * again.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.id_ib_unmute) {

            System.out.println("Mute Unmute  ..  . . .. . ");
            // no tag yet means the button still shows its initial muted state
            Integer tag = (Integer) mUnmuteBtn.getTag();
            int resourceId = tag != null ? tag : 0;
            if (resourceId == R.drawable.ic_volume_up_black_24dp) {
                mUnmuteBtn.setImageResource(R.drawable.ic_volume_off_black_24dp);
                mUnmuteBtn.setTag(R.drawable.ic_volume_off_black_24dp);
                ApplicationUtils.muteVideos(getContext(), mImaPlayer.getSimpleVideoPlayer(), mImaPlayer.getSimpleVideoAdPlayer());
            } else {
                mUnmuteBtn.setImageResource(R.drawable.ic_volume_up_black_24dp);
                mUnmuteBtn.setTag(R.drawable.ic_volume_up_black_24dp);
                ApplicationUtils.unmuteVideos(getContext(), mImaPlayer.getSimpleVideoPlayer(), mImaPlayer.getSimpleVideoAdPlayer());
            }
        } else if (id == R.id.video_btn) {
            // video_btn hides the thumbnail and resumes playback. On an Embed with autoplay off it
            // also unmutes and keeps the mute button hidden; on an Embed with autoplay on it shows
            // the button.
            mTempImageLAyout.setVisibility(View.GONE);
            mImaPlayer.resume();
            if (mGAVideoTAGKey.equalsIgnoreCase("Embed") && !PreferencesManager.getInstance(getLifecycleActivity()).getAutoplay()) {
                mUnmuteBtn.setVisibility(View.GONE);
                ApplicationUtils.unmuteVideos(getContext(), mImaPlayer.getSimpleVideoPlayer(), mImaPlayer.getSimpleVideoAdPlayer());
            } else if (mGAVideoTAGKey.equalsIgnoreCase("Embed") && PreferencesManager.getInstance(getLifecycleActivity()).getAutoplay()) {
                mUnmuteBtn.setVisibility(View.VISIBLE);
            }
        }
    }
}
