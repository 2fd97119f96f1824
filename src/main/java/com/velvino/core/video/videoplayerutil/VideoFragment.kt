/*
 * Plays one video stream in a fragment, with optional ads, and gives the host screen methods to
 * control it. onCreate copies the arguments bundle written by newInstance into fields, and
 * onViewCreated then builds a DaiVideoPlayer on the inflated views. With a non-empty DAI asset
 * key, playback goes through a DaiAdsWrapper live-stream request; otherwise the URL and ad tag go
 * straight to the player. The player and the binding exist only between onViewCreated and
 * onDestroyView, so the public methods and the companion's static click handlers use null-safe
 * calls and do nothing outside that window.
 */
package com.velvino.core.video.videoplayerutil

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.source.ads.AdsLoader
import androidx.media3.common.MediaItem
import androidx.media3.ui.AspectRatioFrameLayout
import com.amazon.device.ads.DTBAdRequest
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.velvino.core.analytics.ComscoreVideoAnalytics
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.databinding.FragmentVideoBinding
import com.velvino.core.ui.PipActivity
import com.velvino.core.video.ui.HLSQualityControlBottomSheet
import com.velvino.core.video.videoplayerutil.ima.player.Video

/**
 * The player screen part used by live TV, video detail, shows, PiP and story embeds: plays one
 * stream (HLS or progressive) through DaiVideoPlayer, with a preroll when an ad tag is given and
 * a dynamic-ad-insertion stream when a DAI asset key is given.
 */
class VideoFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws while it is
     * null, so methods a host may call late go through _binding instead.
     */
    private var _binding: FragmentVideoBinding? = null
    private val binding get() = _binding!!

    /**
     * Created in initPlayer and nulled by releasePlayer; every control method checks it for null
     * first.
     */
    private var daiVideoPlayer: DaiVideoPlayer? = null
    /**
     * Non-null only on the DAI branch of initPlayer, so releasePlayer has a wrapper to release
     * only in that case.
     */
    private var daiAdsWrapper: DaiAdsWrapper? = null
    /**
     * The most recently shown quality sheet, kept so onBackPressed can close it.
     */
    private var qualitySheet: HLSQualityControlBottomSheet? = null

    private var mVideoUrl: String? = null
    private var mAdTagUrl: String? = null
    var isLiveStream = false
    var mChannelName: String? = null
    private var mVideoTitle: String? = null
    var mVideoId: String? = null
    private var mContentType: String? = null
    private var mVideoImage: String? = null
    /**
     * Resume position handed to seekTo; the bundle default of 0 means no seek.
     */
    private var mSeekTime = 0L
    private var mDaiAssetKey: String? = null
    private var mScreenName: String? = null
    private var mShareUrl: String? = null
    private var mGaType: String? = null
    private var mWebUrl: String? = null
    private var mClink: String? = null
    /**
     * Both flags must be true for the player to start muted (see initPlayer).
     */
    private var isMultiTab = false
    private var startMuted = false

    var sa: ComscoreVideoAnalytics? = null
    /**
     * Flipped only by toggleFullscreen; the quality sheet and the end callback receive its current
     * value.
     */
    var isFullscreen = false
        private set

    private var videoList: List<*> = emptyList<Any>()
    private var videoIndex = 0

    /**
     * Null before initPlayer and after releasePlayer.
     */
    val player: Player?
        get() = daiVideoPlayer?.getPlayer()

    /** Tells the host screen (a VideoEndCallback) when the video itself, not its preroll, ends. */
    private val endListener = object : Player.Listener {
        // One callback can carry several events, so the state change is looked up in the set. The
        // identity check drops events from any player other than the one held now, and after
        // releasePlayer the right side is null, so nothing fires. A parent fragment that is not a
        // VideoEndCallback gets no call.
        override fun onEvents(eventPlayer: Player, events: Player.Events) {
            if (events.contains(Player.EVENT_PLAYBACK_STATE_CHANGED) && eventPlayer.playbackState == Player.STATE_ENDED
                && eventPlayer === daiVideoPlayer?.player
            ) {
                (parentFragment as? VideoEndCallback)?.onVideoEnd(isFullscreen)
            }
        }
    }

    /**
     * With no arguments bundle, every field keeps its default; missing keys give null strings,
     * false and 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mVideoUrl = it.getString(ARG_URL)
            mAdTagUrl = it.getString(ARG_AD_TAG)
            isLiveStream = it.getBoolean(ARG_IS_LIVE)
            mChannelName = it.getString(ARG_CHANNEL)
            mVideoTitle = it.getString(ARG_TITLE)
            mVideoId = it.getString(ARG_ID)
            mContentType = it.getString(ARG_CONTENT_TYPE)
            mVideoImage = it.getString(ARG_IMAGE)
            mSeekTime = it.getLong(ARG_SEEK)
            mDaiAssetKey = it.getString(ARG_DAI_KEY)
            mScreenName = it.getString(ARG_SCREEN)
            mShareUrl = it.getString(ARG_SHARE_URL)
            mGaType = it.getString(ARG_GA_TYPE)
            mWebUrl = it.getString(ARG_WEB_URL)
            mClink = it.getString(ARG_CLINK)
            isMultiTab = it.getBoolean(ARG_MULTITAB)
            startMuted = it.getBoolean(ARG_START_MUTED)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Not attached here, because the fragment manager adds the returned root itself.
        _binding = FragmentVideoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clicks go through the companion's static handlers, which take the fragment and the
        // clicked view.
        binding.buttonUnmute.setOnClickListener { onUnmuteButtonClicked(this, it) }
        binding.autoplay.setOnClickListener { onPlayClicked(this, it) }
        // Must follow binding setup, because the player is built on the binding's views.
        initPlayer()
    }

    /**
     * Builds the player and starts either the DAI path or the direct-URL path; the choice depends
     * only on the asset key.
     */
    private fun initPlayer() {
        val videoPlayer = DaiVideoPlayer(
            requireContext(), binding.playerView, null, mVideoId ?: "", mVideoTitle ?: "", mScreenName ?: "",
            sa, binding.playerProgress, binding.videoImage, binding.autoplay, mGaType, mContentType,
            mChannelName, mGaType, endListener, isLiveStream, mWebUrl, mClink
        )
        daiVideoPlayer = videoPlayer
        // Example: isMultiTab true and startMuted true start muted with the unmute button shown;
        // isMultiTab false ignores startMuted and hides the button.
        videoPlayer.muteOnLaunch = isMultiTab && startMuted
        binding.buttonUnmute.visibility = if (videoPlayer.muteOnLaunch) View.VISIBLE else View.GONE
        videoPlayer.showProgress()
        // A null or empty key takes the direct path.
        if (!TextUtils.isEmpty(mDaiAssetKey)) {
            // The wrapper also gets the ad tag and the plain URL.
            val wrapper = DaiAdsWrapper(requireContext(), videoPlayer, binding.adUiContainer, mAdTagUrl)
            wrapper.setVideoUrl(mVideoUrl)
            daiAdsWrapper = wrapper
            // Live-stream request for the asset key, with no API key.
            wrapper.requestAndPlayAds(ImaSdkFactory.getInstance().createLiveStreamRequest(mDaiAssetKey, null))
        } else {
            // URL and ad tag are set before play, and seekTo follows play.
            videoPlayer.setStreamUrl(mVideoUrl, mAdTagUrl)
            videoPlayer.play()
            // Live streams start at their own edge; only on-demand videos resume where they left.
            if (!isLiveStream && mSeekTime > 0) {
                videoPlayer.seekTo(mSeekTime)
            }
        }
    }

    fun setVideoListArray(list: List<*>, index: Int) {
        videoList = list
        videoIndex = index
    }

    /**
     * Also used by the autoplay button and the APS callback to start playback.
     */
    fun resume() {
        daiVideoPlayer?.play()
    }

    fun pause() {
        daiVideoPlayer?.pause()
    }

    /**
     * False when there is no player.
     */
    fun isPlaying(): Boolean = player?.isPlaying == true

    fun mute() {
        daiVideoPlayer?.mute()
    }

    /**
     * True only at a volume of exactly 0f; with no player the null volume gives false.
     */
    fun isMultiTabMuted(): Boolean = player?.volume == 0f

    fun muteMultiTabIfPlaying() {
        if (isPlaying()) mute()
    }

    /**
     * Uses _binding so a call after onDestroyView does nothing.
     */
    fun hideController() {
        _binding?.playerView?.hideController()
    }

    fun showPlayerControls() {
        _binding?.playerView?.showController()
    }

    /** Drops the container's margins while the window is a PiP window, and puts them back after. */
    fun setMarginOnMediaContainer(hasMargin: Boolean) {
        // Without a binding, or with layout params that carry no margins, nothing changes.
        val params = _binding?.videoLayout?.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        // The first call records the margins as they are, and later calls restore from that
        // record, so the zeros set for PiP never overwrite it. Example: margins 16,8,16,0 become
        // 0,0,0,0 with false and return to 16,8,16,0 with true.
        if (savedMargins == null) savedMargins = intArrayOf(params.leftMargin, params.topMargin, params.rightMargin, params.bottomMargin)
        val m = if (hasMargin) savedMargins!! else intArrayOf(0, 0, 0, 0)
        params.setMargins(m[0], m[1], m[2], m[3])
        // Assigning the params again makes the view lay out with the new margins.
        binding.videoLayout.layoutParams = params
    }

    private var savedMargins: IntArray? = null

    fun sendPageViewGA(isFromPip: Boolean) {
        // A fragment not attached to a context sends no event.
        val context = context ?: return
        GA4AnalyticsHandler.pushGA4ListScreenView(context, mScreenName ?: "", "VideoFragment", mVideoTitle, mWebUrl, isFromPip, mWebUrl)
    }

    fun toggleFullscreen() {
        // Example: false becomes true and asks for sensor landscape; the next call asks for
        // portrait. With no activity, only the flag changes.
        isFullscreen = !isFullscreen
        activity?.requestedOrientation = if (isFullscreen) {
            ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    fun onBackPressed() {
        // A sheet that was never shown, or is no longer added, is left alone.
        qualitySheet?.takeIf { it.isAdded }?.dismiss()
    }

    fun shareLiveTvUrl() {
        // The share URL falls back to the web URL when it is null or empty; if both are empty,
        // nothing is shared.
        val url = if (TextUtils.isEmpty(mShareUrl)) mWebUrl else mShareUrl
        if (TextUtils.isEmpty(url)) return
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, mVideoTitle)
            .putExtra(Intent.EXTRA_TEXT, url)
        // The chooser lets the user pick the receiving app, titled with the video title.
        startActivity(Intent.createChooser(intent, mVideoTitle))
    }

    fun showQualitySelectionBottomSheet() {
        // Each call makes a new sheet, and qualitySheet then points to it.
        val sheet = HLSQualityControlBottomSheet()
        sheet.setFullScreen(isFullscreen)
        sheet.setDeviceLink(mWebUrl ?: "")
        sheet.setQualitySelectionCallBack(object : OnQualitySelectListener {
            override fun onQualitySelect() {
                // Applies the limits to whichever player exists when the user picks; after release
                // nothing happens.
                player?.let { daiVideoPlayer?.applyVideoQualityLimits(it) }
            }
        })
        qualitySheet = sheet
        sheet.show(childFragmentManager, "quality")
    }

    /** A video taller than wide is fitted inside the frame rather than cropped to fill it. */
    fun handleVideoSize(videoSize: VideoSize) {
        // Example: 1080×1920 gives FIT; 1920×1080 or a square video gives FIXED_WIDTH, where the
        // width fills the view and the height follows the aspect ratio.
        _binding?.playerView?.resizeMode = if (videoSize.height > videoSize.width) {
            AspectRatioFrameLayout.RESIZE_MODE_FIT
        } else {
            AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
        }
    }

    /**
     * The wrapper is released before the player it wraps. Nulling both makes later control calls
     * no-ops and stops endListener from matching.
     */
    fun releasePlayer() {
        daiAdsWrapper?.release()
        daiAdsWrapper = null
        daiVideoPlayer?.release()
        daiVideoPlayer = null
    }

    override fun onPause() {
        super.onPause()
        // In PiP the activity is paused but still shown, so playback goes on.
        if (activity?.isInPictureInPictureMode != true) pause()
    }

    override fun onResume() {
        super.onResume()
        // Resumes only a player whose played flag is set.
        if (daiVideoPlayer != null && daiVideoPlayer!!.played) resume()
    }

    override fun onDestroyView() {
        // The player goes first, while the views it was built on still exist.
        releasePlayer()
        _binding = null
        super.onDestroyView()
    }

    companion object {
        private const val ARG_URL = "video_url"
        private const val ARG_AD_TAG = "ad_tag_url"
        private const val ARG_IS_LIVE = "is_live_stream"
        private const val ARG_CHANNEL = "channel_name"
        private const val ARG_TITLE = "video_title"
        private const val ARG_ID = "video_id"
        private const val ARG_CONTENT_TYPE = "content_type"
        private const val ARG_IMAGE = "video_image"
        private const val ARG_SEEK = "seek_time"
        private const val ARG_DAI_KEY = "dai_asset_key"
        private const val ARG_SCREEN = "screen_name"
        private const val ARG_SHARE_URL = "share_url"
        private const val ARG_GA_TYPE = "ga_type"
        private const val ARG_WEB_URL = "web_url"
        private const val ARG_CLINK = "clink"
        private const val ARG_MULTITAB = "is_multitab"
        private const val ARG_START_MUTED = "start_muted"

        /** Set when the playing video was taken off Continue Watching; the home list drops it. */
        var isDeleted = false
        var sVideoId = ""

        /**
         * Writes the values into the arguments bundle under the ARG keys, so onCreate reads them
         * back after the fragment is recreated.
         */
        @JvmStatic
        fun newInstance(
            videoUrl: String?, adTagUrl: String?, isLiveStream: Boolean, channelName: String?, videoTitle: String?,
            videoId: String?, channel: String?, contentType: String?, showName: String?, imageUrl: String?,
            seekTime: Long, isHls: Boolean, daiAssetKey: String?, isFromDeeplink: Boolean, screenName: String?,
            isEmbed: Boolean, isInline: Boolean, isTaboolaEnabled: Boolean, isLiveTv: Boolean, shareUrl: String?,
            programName: String?, gaType: String?, category: String?, vertical: Int, webUrl: String?,
            pubDate: String?, isMultiTab: Boolean?, adPosition: String?, domainUrl: String?, clink: String?,
            startMuted: Boolean
        ): VideoFragment = VideoFragment().apply {
            arguments = Bundle().also {
                it.putString(ARG_URL, videoUrl)
                it.putString(ARG_AD_TAG, adTagUrl)
                it.putBoolean(ARG_IS_LIVE, isLiveStream)
                it.putString(ARG_CHANNEL, channelName)
                it.putString(ARG_TITLE, videoTitle)
                it.putString(ARG_ID, videoId)
                it.putString(ARG_CONTENT_TYPE, contentType)
                it.putString(ARG_IMAGE, imageUrl)
                it.putLong(ARG_SEEK, seekTime)
                it.putString(ARG_DAI_KEY, daiAssetKey)
                it.putString(ARG_SCREEN, screenName)
                it.putString(ARG_SHARE_URL, shareUrl)
                it.putString(ARG_GA_TYPE, gaType)
                it.putString(ARG_WEB_URL, webUrl)
                it.putString(ARG_CLINK, clink)
                // A null isMultiTab is stored as false.
                it.putBoolean(ARG_MULTITAB, isMultiTab == true)
                it.putBoolean(ARG_START_MUTED, startMuted)
            }
        }

        /** The inline-detail form: the stream type stands where the live flag stands in the other. */
        @JvmStatic
        fun newInstance(
            videoUrl: String?, adTagUrl: String?, videoType: Video.VideoType, channelName: String?, videoTitle: String?,
            videoId: String?, channel: String?, contentType: String?, showName: String?, imageUrl: String?,
            seekTime: Long, isHls: Boolean, daiAssetKey: String?, isFromDeeplink: Boolean, screenName: String?,
            isEmbed: Boolean, isInline: Boolean, isTaboolaEnabled: Boolean, isLiveTv: Boolean, shareUrl: String?,
            programName: String?, gaType: String?, category: String?, vertical: Int, webUrl: String?,
            pubDate: String?, isMultiTab: Boolean, adPosition: String?
        ): VideoFragment = newInstance(
            videoUrl, adTagUrl, videoType == Video.VideoType.HLS, channelName, videoTitle, videoId, channel,
            contentType, showName, imageUrl, seekTime, isHls, daiAssetKey, isFromDeeplink, screenName, isEmbed,
            isInline, isTaboolaEnabled, isLiveTv, shareUrl, programName, gaType, category, vertical, webUrl,
            pubDate, isMultiTab, adPosition, "", "", false
        )

        @JvmStatic
        fun onPlayClicked(fragment: VideoFragment, view: View) {
            // Hides the autoplay overlay and then starts playback.
            view.visibility = View.GONE
            fragment.resume()
        }

        @JvmStatic
        fun onUnmuteButtonClicked(fragment: VideoFragment, view: View) {
            // The unmute button hides itself once used.
            view.visibility = View.GONE
            fragment.daiVideoPlayer?.unMute()
        }

        @JvmStatic
        fun enableAudio(fragment: VideoFragment, view: View) {
            // Unlike onUnmuteButtonClicked, this leaves the view visible.
            fragment.daiVideoPlayer?.unMute()
        }

        @JvmStatic
        fun onShareClicked(fragment: VideoFragment, view: View) {
            fragment.shareLiveTvUrl()
        }

        /**
         * Only works when the host activity is a PipActivity; otherwise it does nothing.
         */
        @JvmStatic
        fun onPipClicked(fragment: VideoFragment, view: View) {
            (fragment.activity as? PipActivity)?.enterPipMode()
        }

        @JvmStatic
        fun onDaiPlayClicked(fragment: VideoFragment, daiAdsWrapper: DaiAdsWrapper, view: View) {
            // Sends a new live-stream request with the fragment's own asset key through the
            // wrapper that is passed in.
            view.visibility = View.GONE
            daiAdsWrapper.requestAndPlayAds(ImaSdkFactory.getInstance().createLiveStreamRequest(fragment.mDaiAssetKey, null))
        }

        /**
         * The configuration is ignored and the player's own loader is returned; null when there is
         * no player.
         */
        @JvmStatic
        fun getAdsLoader(fragment: VideoFragment, adsConfiguration: MediaItem.AdsConfiguration): AdsLoader? =
            fragment.daiVideoPlayer?.adsLoader

        /** An APS bid has answered: the preroll and content start. */
        @JvmStatic
        fun onAdRequestLoaded(fragment: VideoFragment, adRequest: DTBAdRequest) {
            fragment.resume()
        }
    }
}
