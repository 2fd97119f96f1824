/*
 * Plays one inline video inside a RecyclerView row and routes the player's callbacks to analytics,
 * mute controls and a fullscreen detail screen. setRequiredData stores the row's video data and
 * then calls initViews, so it must run first. initViews finds the row's views and branches on the
 * autoplay preference: with autoplay on it resumes or builds a player at once, and with it off it
 * shows a thumbnail until the play layout is tapped. setupPlayer builds an ImaInLinePlayer and
 * registers this holder for its callbacks. It needs initViews to have found the container and
 * progress bar, and it casts the context to Activity. The mute state, the last position snapshot
 * and the pause flags are shared across clicks, lifecycle calls and player callbacks.
 */
package com.velvino.core.video.videoplayerutil.customvideoplayer

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.android.libraries.mediaframework.exoplayerextensions.Video
import com.google.android.libraries.mediaframework.layeredvideo.ImaPlaybackController
import com.velvino.core.NdtvApplication
import com.velvino.core.R
import com.velvino.core.ads.util.AdUtils
import com.velvino.core.analytics.ComscoreVideoAnalytics
import com.velvino.core.analytics.GAAnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.ui.BaseFragment
import com.velvino.core.utils.ApplicationUtils
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.UiUtil
import com.velvino.core.video.ui.InLineVideoDetailActivity
import com.velvino.core.views.StyledTextView

/**
 * Implements the player's fullscreen, GA, error and playback listener interfaces so that a single
 * object can receive every callback from the player it builds.
 */
class ImaVideoViewHolder(context: Context, val rootView: View) : RecyclerView.ViewHolder(rootView),
    View.OnClickListener, ImaPlaybackController.FullscreenCallback, BaseFragment.OnGAEventListener,
    BaseFragment.OnExoPlayerErrorListener, BaseFragment.OnNativeVidoePlaybackListener,
    ImaPlaybackController.InlineFullscreenCallback {
    /**
     * Must be an Activity at runtime, because setupPlayer and returnFromFullscreen cast it.
     */
    private var mContext: Context = context
    private var mVideoContainer: FrameLayout? = null
    private var mImaPlayer: ImaInLinePlayer? = null
    private var mVideoUrl: String? = null
    private var mType: Video.VideoType? = null
    private var mChannelName: String? = null
    private var mVideoTitle: String? = null
    private var mVideoId: String? = null
    private var mVideoChannelId: String? = null
    private var mVideoContentType: String? = null
    private var mVideoShowType: String? = null
    private var isDaiEnabled = false
    private var mDaiAssestKEy: String? = null
    private var mVideoImage: String? = null
    private var isPipMenuClicked = false
    private var mVideoTitleView: StyledTextView? = null
    private var mProgressIndicator: ProgressBar? = null
    /**
     * A positive value makes onResume seek to that position instead of applying the autoplay and
     * mute rules.
     */
    private var mSeekTime: Long = 0
    private var mAdUrl: String? = null
    private var isFanEnabled = false
    /**
     * Position and duration snapshot, taken just before the inner player is paused or released.
     */
    private var mCurrentDuration = 0
    private var mTotalDuration = 0
    private var mVideoPlayPause: ImageView? = null
    private var mMuteUnMuteBtn: ImageButton? = null
    private var mShowMuteUnMute = false
    /**
     * While true, onClick ignores the button tag, so the next tap unmutes whatever icon is
     * showing.
     */
    private var isMuted = true
    private var mPlayPauseLayout: FrameLayout? = null
    private var mGAVideoTAGKey = ""
    private var mTempImageLayout: FrameLayout? = null
    private var imgTempView: ImageView? = null
    private var parentView: View = rootView
    private var link: String? = null
    private var description: String? = null
    private var mNodeType: String? = null
    private var mAppLink: String? = null
    /**
     * True only when this bind repeats the video id of the previous bind, which lets a tap or
     * autoplay reuse the existing player.
     */
    private var isVideoResumed = false
    var sVideoId = ""
    var isDeleted = false
    /**
     * Set by the player's pause and resume callbacks; while true, handlePlayerOnResume does
     * nothing.
     */
    private var bIsUserPaused = false
    private var bIsVideoPaused = false
    /**
     * Comscore tracker, recreated on every bind and notified on play and pause.
     */
    private var sa: ComscoreVideoAnalytics? = null
    private var mIsAlreadyTagged = false

    /**
     * Records the paused fragment's tag before pausing, so the UiUtil state is set even when no
     * player exists.
     */
    fun handleFragmentPause(tag: String) {
        UiUtil.setCurrentPAusedVideoFragmentTag(tag)
        pauseVideo()
    }

    /**
     * Resumes with an empty fragment tag, and only if the last pause came from the player's own
     * pause callback being cleared since.
     */
    fun handlePlayerOnResume() {
        if (!isUserPaused) {
            onResume("")
        }
    }

    /**
     * Binds one row. Every field is assigned before initViews runs, because initViews may start
     * playback using the URL, title and image.
     */
    fun setRequiredData(
        videoUrl: String, type: Video.VideoType,
        channelName: String, videoTitle: String, videoId: String,
        videoChannelId: String, videoContentType: String, videoShowType: String,
        videoImage: String, mSeekTime: Long, isDaiEnabled: Boolean,
        daiAssetKey: String, pipMenuClick: Boolean, showMuteUnMute: Boolean,
        gaTagScreenName: String, link: String, description: String,
        nodeType: String, appLink: String
    ) {
        parentView = rootView
        mVideoUrl = videoUrl
        mType = type
        mChannelName = channelName
        mVideoTitle = videoTitle
        // Read before mVideoId is overwritten so the comparison below sees the old id.
        val previousVideoId = mVideoId
        mVideoId = videoId
        mVideoChannelId = videoChannelId
        mVideoContentType = videoContentType
        mVideoShowType = videoShowType
        mVideoImage = videoImage
        this.isDaiEnabled = isDaiEnabled
        this.mSeekTime = mSeekTime
        mDaiAssestKEy = daiAssetKey
        isPipMenuClicked = pipMenuClick
        mShowMuteUnMute = showMuteUnMute
        mGAVideoTAGKey = gaTagScreenName
        AdUtils.getVideoPreRollAdId()
        // mAdUrl is assigned only here, so the player and the preroll-fail event both receive an
        // empty ad tag.
        mAdUrl = ""
        isFanEnabled = false
        // A case-insensitive repeat counts: "abc" followed by "ABC" gives true, while a first bind
        // with a null previous id gives false.
        isVideoResumed = !TextUtils.isEmpty(previousVideoId) && previousVideoId.equals(mVideoId, ignoreCase = true)
        this.link = link
        this.description = description
        mNodeType = nodeType
        mAppLink = appLink
        initViews()
        // Created after initViews, so analytics start fresh for the new video id.
        sa = ComscoreVideoAnalytics(videoId, false)
    }

    /**
     * Releases any earlier player and clears the container before building a new one, so the
     * container holds only one player's views. mLiveTvUrl is the stream that is actually played;
     * callers pass mVideoUrl.
     */
    fun setupPlayer(isTimeForPreRolls: Boolean, mLiveTvUrl: String?) {
        if (mImaPlayer != null) {
            if (mImaPlayer != null) {
                mImaPlayer!!.release()
            }
        }
        if (mVideoContainer != null) {
            mVideoContainer!!.removeAllViews()
        }
        println("Assest key :$mDaiAssestKEy")
        var player: ImaInLinePlayer? = null
        if (!TextUtils.isEmpty(mDaiAssestKEy)) {
            val application: Application = NdtvApplication.getApplication()
            val preferencesManager: PreferencesManager = PreferencesManager.getInstance(application.applicationContext)
            val userSubscribed = preferencesManager.isSubscribedUser
            // A null mType turns into the text "null" here, so it does not match "mp4". Subscribed
            // users and mp4 streams skip this branch and fall through to the construction below,
            // which uses the same arguments.
            if (!userSubscribed && !mType.toString().equals("mp4", ignoreCase = true)) {
                player = ImaInLinePlayer(
                    mContext as Activity,
                    mVideoContainer,
                    Video(mLiveTvUrl, mType),
                    mVideoTitle,
                    mAdUrl,
                    mProgressIndicator,
                    isTimeForPreRolls,
                    null,
                    false,
                    false,
                    "",
                    isPipMenuClicked,
                    isFanEnabled,
                    mGAVideoTAGKey
                )
            }
        }
        if (player == null) {
            player = ImaInLinePlayer(
                mContext as Activity, mVideoContainer,
                Video(mLiveTvUrl, mType), mVideoTitle, mAdUrl,
                mProgressIndicator, isTimeForPreRolls, null, false,
                false, "", isPipMenuClicked, isFanEnabled, mGAVideoTAGKey
            )
        }
        // The player is assigned before the listeners are registered, and each setter targets this
        // same instance.
        mImaPlayer = player
        LogUtils.LOGD("isPipMenuClicked", "$isPipMenuClicked" + "pip")
        if (mImaPlayer != null) {
            mImaPlayer!!.setFullscreenCallback(this)
        }
        if (mImaPlayer != null) {
            mImaPlayer!!.setInLineFullscreenCallback(this)
        }
        if (mImaPlayer != null) {
            mImaPlayer!!.setGAEventListner(this)
        }
        if (mImaPlayer != null) {
            mImaPlayer!!.setExpPlayerErrorListener(this)
        }
        if (mImaPlayer != null) {
            mImaPlayer!!.setNativeVideoCallbackListner(this)
        }
        if (mVideoTitleView != null) {
            mVideoTitleView!!.text = mVideoTitle
        }
        // After every rebuild the holder counts as muted, so the first mute tap unmutes.
        isMuted = true
    }

    /**
     * Snapshots position and duration before the release because the values are unreadable
     * afterwards. It then shows the thumbnail layout and releases the wrapper and any static
     * running players.
     */
    fun releaseVideoPlayer() {
        if (mImaPlayer != null) {
            if (mImaPlayer?.simpleVideoPlayer != null) {
                mCurrentDuration = mImaPlayer?.simpleVideoPlayer?.currentPosition!!
                mTotalDuration = mImaPlayer?.simpleVideoPlayer?.duration!!
                mImaPlayer?.simpleVideoPlayer!!.release()
                mTempImageLayout?.visibility = View.VISIBLE
            }
        }
        if (mImaPlayer != null) {
            if (mImaPlayer != null) {
                mImaPlayer!!.release()
            }
            mTempImageLayout?.visibility = View.VISIBLE
            releaseRunningPlayers()
        }
    }


    /**
     * release if any running player exists.
     */
    private fun releaseRunningPlayers() {
        // Both players come from ImaInLinePlayer's static accessors, so a player started by
        // another holder can be released here too.
        val videoPlayer = ImaInLinePlayer.getRunningVideoPlayer()
        val runningAdPlayer = ImaInLinePlayer.getRunningAddPlayer()
        try {
            if (videoPlayer != null) {
                videoPlayer.release()
            }
            if (runningAdPlayer != null) {
                runningAdPlayer.release()
            }
        } catch (exe: NullPointerException) {
            exe.printStackTrace()
        }
    }

    /**
     * When picture-in-picture is enabled in config, a lifecycle pause leaves the video playing.
     */
    fun onPause() {
        if (!ConfigManager.getInstance().isPipEnabled) {
            pauseVideo()
        }
    }

    /**
     * Does nothing to playback without a player, but the fragment tag is recorded first either
     * way.
     */
    fun onResume(TAG: String) {
        UiUtil.setCurrentVideoFragmentTag(TAG)
        if (mImaPlayer != null) {
            // For example, mSeekTime 12000 seeks to 12000 and skips the resume and mute handling
            // below.
            if (mSeekTime > 0 && mImaPlayer != null) {
                mImaPlayer!!.seekTo(mSeekTime)
            } else {
                val preferencesManager = PreferencesManager.getInstance(mContext)
                // Without autoplay the mute button is hidden and sound is forced on; the !! here
                // requires initViews to have found the button.
                if (!preferencesManager.autoplay) {
                    mMuteUnMuteBtn!!.visibility = View.GONE
                    ApplicationUtils.unMuteInLineVideos(
                        mImaPlayer!!.simpleVideoPlayer,
                        mImaPlayer!!.simpleVideoAdPlayer
                    )
                } else {
                    val preferencesManager = PreferencesManager.getInstance(mContext)
                    // Always true in this else branch. It resumes the player muted and shows the
                    // button so the user can unmute.
                    if (preferencesManager.autoplay) {
                        if (mImaPlayer != null) {
                            mImaPlayer!!.resume()
                        }
                        mMuteUnMuteBtn!!.visibility = View.VISIBLE
                        ApplicationUtils.muteInLineVideos(
                            mImaPlayer?.simpleVideoPlayer,
                            mImaPlayer?.simpleVideoAdPlayer
                        )
                    }
                }
            }
            bIsVideoPaused = false
        }
    }

    /**
     * Only shows the spinner for manual play; it never hides it.
     */
    fun updateProgressVisibility(autoplay: Boolean) {
        if (!autoplay) {
            mProgressIndicator!!.visibility = View.VISIBLE
        }
    }

    /**
     * Returns null rather than false when no player exists, so callers can tell "no player" apart
     * from "not fullscreen".
     */
    fun isFullScreen(): Boolean? {
        return if (mImaPlayer != null) mImaPlayer!!.isFullScreen else null
    }


    fun toggleOrientation(toFullScreen: Boolean, isConfigChanged: Boolean) {
        if (mImaPlayer != null ) {
            mImaPlayer!!.toggleOrientation(toFullScreen, isConfigChanged)
        }
    }

    /**
     * The inner content player is paused first, with its position saved, and then the wrapper
     * pauses and gives up audio focus.
     */
    fun pauseVideo() {
        if (mImaPlayer != null) {
            if (mImaPlayer!!.simpleVideoPlayer != null) {
                mCurrentDuration = mImaPlayer!!.simpleVideoPlayer.currentPosition
                mTotalDuration = mImaPlayer!!.simpleVideoPlayer.duration
                mImaPlayer!!.simpleVideoPlayer.pause()
            }
        }
        if (mImaPlayer != null) {
            if (mImaPlayer != null) mImaPlayer!!.pause()
            if (mImaPlayer != null) mImaPlayer!!.releaseAudioFocus()
            bIsVideoPaused = true
        }
    }

    override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.id_ib_unmute) {
            println("Mute Unmute  ..  . . .. . ")
            val muteButton = mMuteUnMuteBtn!!
            val tag = muteButton.tag as? Int

            // While muted the stored tag is ignored, so a tap always unmutes
            run {
                // Example: right after setupPlayer, isMuted is true, so the tag counts as 0 and
                // the else branch unmutes and stores the volume-up tag. The next tap matches
                // volume-up and mutes again.
                if ((if (tag == null || isMuted) 0 else tag) == R.drawable.ic_volume_up_black_24dp) {
                    muteButton.setImageResource(R.drawable.ic_volume_off_black_24dp)
                    muteButton.tag = R.drawable.ic_volume_off_black_24dp
                    ApplicationUtils.muteInLineVideos(
                        mImaPlayer?.simpleVideoPlayer,
                        mImaPlayer?.simpleVideoAdPlayer
                    )
                    isMuted = true
                } else {
                    muteButton.setImageResource(R.drawable.ic_volume_up_black_24dp)
                    muteButton.tag = R.drawable.ic_volume_up_black_24dp
                    ApplicationUtils.unMuteInLineVideos(
                        mImaPlayer?.simpleVideoPlayer,
                        mImaPlayer?.simpleVideoAdPlayer
                    )
                    isMuted = false
                }
            }
        } else if (id == R.id.fl_play_pause) {
            // A play tap hides the thumbnail, then either resumes the existing player for a
            // repeated video or builds a new one from mVideoUrl.
            if (mTempImageLayout != null) {
                mTempImageLayout!!.visibility = View.GONE
            }
            var shouldAutoPlay: Boolean
            val preferencesManager = PreferencesManager.getInstance(mContext)
            shouldAutoPlay = preferencesManager.autoplay
            updateProgressVisibility(shouldAutoPlay)
            if (mImaPlayer != null && mImaPlayer?.simpleVideoPlayer != null && isVideoResumed) {
                handlePlayerOnResume()
            } else {
                mVideoUrl?.apply {
                    setupPlayer(false, this)
                }
            }
            // After 3000 ms the mute button follows the autoplay preference; without autoplay,
            // sound is turned on for whatever player exists by then.
            Handler().postDelayed({
                val preferencesManager = PreferencesManager.getInstance(
                    mContext
                )
                val shouldAutoPlay = preferencesManager.autoplay
                if (shouldAutoPlay) {
                    mMuteUnMuteBtn!!.visibility = View.VISIBLE
                } else {
                    mMuteUnMuteBtn!!.visibility = View.GONE
                    ApplicationUtils.unMuteInLineVideos(
                        mImaPlayer?.simpleVideoPlayer,
                        mImaPlayer?.simpleVideoAdPlayer
                    )
                }
            }, 3000)

        }
    }

    /**
     * Only logs, with a label that depends on whether the click was on a preroll.
     */
    override fun onSendClickEvent(isPreroll: Boolean) {
        if (mContext != null) {
            if (isPreroll) {
                LogUtils.LOGD(
                    "GA",
                    mGAVideoTAGKey + "Preroll"
                )
            } else {
                LogUtils.LOGD(
                    "GA",
                    "Video Play-" + mVideoTitle + " - " + mVideoId
                )
            }
        }
    }

    override fun onSendPreRollAdsSuccessEvent() {
    }

    override fun onSendPreRollAdsFailEvent() {
        // A key of "Home" gives the screen name "Home -  Preroll"; the ad tag is sent empty when
        // mAdUrl is empty.
        val screenName = "$mGAVideoTAGKey -  Preroll"
        var adTagURL = ""
        if (mAdUrl != null && !TextUtils.isEmpty(mAdUrl)) adTagURL = mAdUrl!!
        GAAnalyticsHandler.prerollAdFailEvents(mContext, "adfail", screenName, adTagURL, "pre_roll_ad_fail")
    }

    val imaPlayer: ImaInLinePlayer?
        get() {
            // Exposes the current player, or null before the first setupPlayer.
            val player = if (mImaPlayer != null) mImaPlayer else null
            return player
        }


    override fun onVideoPrepared(isAd: Boolean) {

    }

    override fun onVideoResumed() {
        // Clearing the user-paused flag lets later handlePlayerOnResume calls resume playback
        // again.
        isUserPaused = false
        var scrrenName = mGAVideoTAGKey
        val preferencesManager = PreferencesManager.getInstance(mContext)
        // Subscribers are reported under the screen key with " - Premium" appended.
        if (preferencesManager.isSubscribedUser) scrrenName = "$mGAVideoTAGKey - Premium"
        GAAnalyticsHandler.playPauseVideoEvents(
            mContext, scrrenName,
            "Play", "$mVideoId - $mVideoTitle", "play"
        )
        if (sa != null) sa!!.notifyPlay()
    }

    override fun onVideoPaused() {
        // Marks the pause as the user's own, so handlePlayerOnResume will not restart playback.
        isUserPaused = true
        var scrrenName = mGAVideoTAGKey
        val preferencesManager = PreferencesManager.getInstance(mContext)
        if (preferencesManager.isSubscribedUser) scrrenName = "$mGAVideoTAGKey - Premium"
        GAAnalyticsHandler.playPauseVideoEvents(
            mContext, scrrenName,
            "Pause ", "$mVideoId - $mVideoTitle", "pause"
        )
        if (sa != null)
            sa!!.notifyPause()
    }

    override fun onVideoStateChanged(state: Int) {

    }

    override fun onError() {
        // Any player error rebuilds the player from scratch without prerolls, starting from
        // mVideoUrl.
        setupPlayer(false, mVideoUrl.toString())
    }

    override fun gotoFullscreen() {
        LogUtils.LOGD("ImaVideoViewHolder", "gotoFullscreen")
    }

    override fun returnFromFullscreen() {
        LogUtils.LOGD("ImaVideoViewHolder", "gotoFullscreen")
        (mContext as Activity).finish()
    }

    override fun onGoToFullscreen() {
        LogUtils.LOGD("ImaVideoViewHolder", "onGoToFullscreen")
        // Inline fullscreen is not handled in place; the detail activity is opened instead.
        openFullscreenDetail()
    }

    override fun onReturnFromFullscreen() {
        LogUtils.LOGD("ImaVideoViewHolder", "onReturnFromFullscreen")
    }


    /**
     * Passes this row's data to InLineVideoDetailActivity. The total time and the seek position
     * are read from the static content player, or 0 when there is none, so the detail screen can
     * continue from the current point.
     */
    fun openFullscreenDetail() {
        val detailIntent = Intent(mContext, InLineVideoDetailActivity::class.java)
        val bundle = Bundle()
        bundle.putBoolean("isFromInline", true)
        bundle.putString("video_channel_name", ConfigManager.getInstance().getDeeplinkSubcategory(mAppLink))
        bundle.putString("video_node_type", mNodeType)
        bundle.putString("video_item_title", mVideoTitle)
        bundle.putString("video_item_id", mVideoId)
        bundle.putString("video_item_image", mVideoImage)
        bundle.putString("video_item_link", link)
        bundle.putString("video_item_desc", description)
        bundle.putString("video_item_path", mVideoUrl)
        bundle.putString("video_show_type", mType?.name)
        bundle.putString(
            "video_show_ads",
            "0"
        )
        bundle.putString("video_ads_url", mAdUrl)
        bundle.putLong(
            "video_total_time",
            if (ImaInLinePlayer.contentPlayer != null
            ) ImaInLinePlayer.contentPlayer
                .duration.toLong() else 0L
        )
        bundle.putLong(
            "video_seek_time",
            if (ImaInLinePlayer.contentPlayer != null
            ) ImaInLinePlayer.contentPlayer
                .currentPosition.toLong() else 0L
        )
        detailIntent.putExtras(bundle)
        mContext.startActivity(detailIntent)
    }

    /**
     * Every view lookup tolerates a missing view. The mute button starts hidden with the muted
     * icon, and the progress spinner is tinted red.
     */
    fun initViews() {

        mVideoContainer = parentView.findViewById(R.id.video_frame)
        if (mVideoContainer != null) {
            mVideoContainer!!.visibility = View.VISIBLE
        }

        mVideoTitleView = parentView.findViewById(R.id.tv_video_title)
        if (mVideoTitleView != null) {
            mVideoTitleView!!.visibility = View.VISIBLE
        }

        mVideoPlayPause = parentView.findViewById(R.id.video_btn)
        mPlayPauseLayout = parentView.findViewById(R.id.fl_play_pause)
        mMuteUnMuteBtn = parentView.findViewById(R.id.id_ib_unmute)
        if (mMuteUnMuteBtn != null) {
            mMuteUnMuteBtn!!.visibility = View.GONE
        }

        if (mMuteUnMuteBtn != null) {
            mMuteUnMuteBtn!!.setImageDrawable(mContext.resources.getDrawable(R.drawable.ic_volume_off_black_24dp))
        }

        mProgressIndicator = parentView.findViewById(R.id.loading_indicator)
        // BlendModeColorFilter needs API 29; older versions use the PorterDuff overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (mProgressIndicator != null && mProgressIndicator!!.indeterminateDrawable != null) {
                mProgressIndicator!!.indeterminateDrawable.colorFilter =
                    BlendModeColorFilter(Color.RED, BlendMode.SRC_IN);
            }
        } else {
            if (mProgressIndicator != null && mProgressIndicator!!.indeterminateDrawable != null) {
                mProgressIndicator!!.indeterminateDrawable.setColorFilter(
                    Color.RED,
                    PorterDuff.Mode.SRC_IN
                );
            }
        }

        mTempImageLayout = parentView.findViewById(R.id.tempImgae_layout)
        // The thumbnail image is searched inside the temp layout, so it stays null when that
        // layout is absent.
        imgTempView = if (mTempImageLayout != null) mTempImageLayout!!.findViewById(R.id.img_temp_frame) else null


        if (mTempImageLayout != null) {
            mTempImageLayout!!.setOnClickListener(this)
        }
        var shouldAutoPlay = false
        val preferencesManager = PreferencesManager.getInstance(mContext)
        shouldAutoPlay = preferencesManager.autoplay
        // With autoplay, playback starts during binding: the thumbnail is hidden and the spinner
        // and mute button are shown.
        if (shouldAutoPlay){
            mTempImageLayout?.visibility = View.GONE
            imgTempView?.visibility = View.GONE
            mMuteUnMuteBtn?.visibility = View.VISIBLE
            mProgressIndicator?.visibility = View.VISIBLE
            // Same reuse rule as the play tap: only an existing player on a repeated video id is
            // resumed.
            if(mImaPlayer  != null && mImaPlayer?.simpleVideoPlayer != null && isVideoResumed){
                handlePlayerOnResume()
            }else{
                mVideoUrl?.apply {
                    setupPlayer(false,this)
                }
            }
        }else{
            mTempImageLayout?.visibility = View.VISIBLE
            imgTempView?.visibility = View.VISIBLE
            mMuteUnMuteBtn?.visibility = View.GONE
            mProgressIndicator?.visibility = View.GONE
        }
        // The thumbnail is loaded only when it will be visible, using a placeholder and a 1-pixel
        // corner radius.
        if (!shouldAutoPlay) {
            if (mVideoTitleView != null) {
                mVideoTitleView!!.text = mVideoTitle
            }
            if (imgTempView != null) {
                Glide.with(mContext)
                    .load(mVideoImage)
                    .apply(
                        RequestOptions().placeholder(
                            ContextCompat.getDrawable(
                                mContext,
                                R.drawable.ic_place_holder
                            )
                        )
                    )
                    .apply(RequestOptions().transforms(RoundedCorners(1)))
                    .into(imgTempView!!)
            }
        }

        // Click listeners are attached after any autoplay setup, so taps cannot reach onClick
        // before the player branch above has run.
        if (mMuteUnMuteBtn != null) {
            mMuteUnMuteBtn!!.setOnClickListener(this)
        }

        if (mPlayPauseLayout != null) {
            mPlayPauseLayout!!.setOnClickListener(this)
        }
    }


    /**
     * Sends a screen view named "id - title", but only for the picture-in-picture case.
     */
    fun sendPageViewGA(isfromPip: Boolean) {
        if (isfromPip) {
            val screenName = "$mVideoId - $mVideoTitle"
            GAAnalyticsHandler.pushScreenView(mContext, screenName, "")
        }
    }

    /**
     * Public view of the user-paused flag, written by the pause and resume callbacks and read by
     * handlePlayerOnResume.
     */
    var isUserPaused: Boolean
        get() = bIsUserPaused
        set(isUserPaused) {
            this.bIsUserPaused = isUserPaused
        }
}
