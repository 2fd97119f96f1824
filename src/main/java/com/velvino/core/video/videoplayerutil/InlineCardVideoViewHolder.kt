/*
 * Plays a news item's video inside a RecyclerView card, either through an ExoPlayer wired to IMA
 * preroll ads or, for live TV with an asset key, through a DAI player, and sizes the card to a
 * portrait, 4:3, 16:9 or measured video frame. onVisible resets per-bind state and chooses the ad
 * tag, title and layout, then initializePlayer either builds the IMA player directly or asks for
 * live TV details, whose callback picks the IMA or DAI path. play, stop, pauseAndReleaseCodec and
 * release move the player between playing, paused, idle and torn down, while listeners report
 * play, pause, mute, fullscreen and viewport events to the analytics handlers. A companion object
 * shares the last active player, DAI player and ads wrapper, plus aspect and poster caches, across
 * all holders, and bindToken lets late async callbacks detect a rebind or release.
 */
package com.velvino.core.video.videoplayerutil

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.ImageButton
import android.widget.TextView
import androidx.annotation.OptIn
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.ima.ImaAdsLoader
import androidx.media3.ui.DefaultTimeBar
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings
import com.velvino.core.NdtvApplication
import com.velvino.core.R
import com.velvino.core.ads.util.AdUtils
import com.velvino.core.analytics.ComscoreVideoAnalytics
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.analytics.MarfeelAnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.ItemInlineCardVideoViewBinding
import com.velvino.core.io.response.LiveTvUrlDetails
import com.velvino.core.livetv.dto.LiveTvDetailNewResponse
import com.velvino.core.moengage.MoEngageHelper
import com.velvino.core.nativedetail.ui.embeds.NativeFullScreenVideoDisplayActivity
import com.velvino.core.shorts.ui.FullscreenResumeStore
import com.velvino.core.shorts.ui.ShortsPlayActivity
import com.velvino.core.singular.SingularEventHandler
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.HomeActivity
import com.velvino.core.utils.ApplicationUtils
import com.velvino.core.utils.LocaleHelper
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.UiUtil
import com.velvino.core.utils.replaceParamValue
import com.velvino.core.video.ui.InlineVideoActivity
import com.velvino.core.video.videoplayerutil.ima.player.Video
import java.util.Objects
import kotlin.math.abs
import unnamed.AppConstant

/**
 * One holder per inline video card. It owns at most one IMA-backed ExoPlayer (player plus
 * adsLoader) and one DaiVideoPlayer with its DaiAdsWrapper at a time. Its public entry points
 * onVisible, play, stop, pauseAndReleaseCodec and release cover binding, entering and leaving the
 * screen, and recycling.
 */
@UnstableApi
class InlineCardVideoViewHolder(
    val context: Context,
    val binding: ItemInlineCardVideoViewBinding,
    private val mInlineLiveTVHeadlineClickListener: BaseFragment.InlineLiveTVHeadlineClickListener? = null,
    val mNavigationPos: Int,
    private val usePosterFromStoryImage: Boolean = false
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * State here is static and shared by every holder in the process. The last registered player,
     * DAI player and ads wrapper let any card pause or release whichever one is active, and the
     * two caches let a rebound card reuse a layout decision without waiting for the video or the
     * poster again.
     */
    companion object {
        private var currentPlayer: Player? = null
        private var currentDaiAdsWrapper: DaiAdsWrapper? = null
        private var currentDAIPlayer: DaiVideoPlayer? = null
        /**
         * Height-to-width ratio per video URL, written by applyVideoAspectRatio and read on bind,
         * so a card that played before opens at its real aspect; entries are never removed.
         */
        private val videoAspectCache = HashMap<String, Float>()
        /**
         * Height over width, used as the default frame ratio; a 1008 px wide card gets 756 px of
         * height.
         */
        private const val FOUR_BY_THREE = 0.75f  // 4:3
        /** Whether each poster URL was detected as portrait. Keyed by poster URL. */
        internal val posterPortraitCache = HashMap<String, Boolean>()

        /**
         * Pauses whatever player and DAI player were last registered, whichever holder owns them;
         * nothing is released, so they can resume later.
         */
        fun stopCurrentPlayer() {
            currentPlayer?.pause()
            currentDAIPlayer?.pause()
        }

        /**
         * The next four helpers only delegate to InlineVideoUtils.
         */
        fun getChannelName(appLink: String): String {
            return InlineVideoUtils.getChannelName(appLink)
        }

        fun isLiveStream(videoType: String?): Boolean {
            return InlineVideoUtils.isLiveStream(videoType)
        }

        fun getVideoType(type: String?): Video.VideoType {
            return InlineVideoUtils.getVideoType(type)
        }

        fun setAudioAttributes(player: ExoPlayer) {
            InlineVideoUtils.setAudioAttributes(player)
        }

        /**
         * Pauses the shared player without releasing it, releases and clears the shared DAI ads
         * wrapper, then releases the shared DAI player's ads loader before the DAI player itself.
         */
        fun releaseCurrentPlayer() {
            currentPlayer?.pause()
            currentDaiAdsWrapper?.release()
            currentDaiAdsWrapper = null
            currentDAIPlayer?.releaseAdsLoader()
            currentDAIPlayer?.release()
        }

        fun setCurrentPlayer(player: Player?) {
            currentPlayer = player
        }

        fun setCurrentDaiAdsWrapper(daiAdsWrapper: DaiAdsWrapper?) {
            currentDaiAdsWrapper = daiAdsWrapper
        }

        fun setCurrentDAIPlayer(daiVideoPlayer: DaiVideoPlayer?) {
            currentDAIPlayer = daiVideoPlayer
        }

        fun getCurrentPlayer(): Player? = currentPlayer
        fun getCurrentDaiAdsWrapper(): DaiAdsWrapper? = currentDaiAdsWrapper
        fun getCurrentDAIPlayer(): DaiVideoPlayer? = currentDAIPlayer
    }

    /**
     * Must be set before onVisible; onVisible, play, stop and pauseAndReleaseCodec return early
     * while it is still uninitialized.
     */
    lateinit var newsItem: NewsItems
    /**
     * True only when onVisible chose the live preroll tag for an HLS item; it stops
     * applyVideoAspectRatio from resizing such cards.
     */
    var isLiveTV = false
    /**
     * Becomes true when the IMA player first reports playing, ad or content; play() then resumes
     * even with autoplay off, and initializePlayer skips its autoplay/unmute button setup.
     */
    var played = false
    /**
     * Once true, the poster bitmap callback no longer overrides the layout, because a cached or
     * measured video aspect wins over the poster's shape.
     */
    private var videoAspectApplied = false  // tracks if portrait/landscape aspect ratio was applied

    /** Incremented on every bind and release so stale callbacks can detect that the holder was rebound or released. */
    @JvmField
    var bindToken = 0

    /**
     * True for items of type live-special; such items get no preroll tag, no live URL lookup and
     * no DAI player.
     */
    private var isSpecialPlayer = false
    /**
     * Set when IMA asks to resume content after an ad; initImaPlayer then builds any later player
     * of this bind without a preroll tag, so the ad is not requested again.
     */
    var prerollComplete = false
    /**
     * Preroll ad tag chosen in onVisible; empty means no ad. initImaPlayer clears it for special
     * players or once the preroll has completed.
     */
    var prerollAdtag = ""
    /**
     * Stream to play: the item's media path, replaced by a live URL when live TV details arrive;
     * it is also the key into videoAspectCache.
     */
    var videoUrl = ""
    /**
     * Asset key from the live TV details; a non-empty value routes the card to initDAIPlayer
     * instead of initImaPlayer.
     */
    var daiAssestKey = ""
    /**
     * Read once when the holder is created and used for the autoplay/unmute buttons, for resuming
     * in play() and for the DAI launch; initImaPlayer reads the preference directly instead.
     */
    var autoplay = PreferencesManager.getInstance(context).autoplay
    /**
     * Card mute state. onVisible resets it to muted, initializePlayer unmutes non-autoplay cards,
     * and updateMuteState maps it to volume 0 or 1 and the unmute button.
     */
    var isMute = true
    var adsLoader: ImaAdsLoader? = null
    /**
     * Resume position in ms, filled by stop(), onGoToFullscreen or a fullscreen resume record, and
     * applied by play() and initImaPlayer for non-live items only.
     */
    private var seekPosition: Long = 0
    var player: ExoPlayer? = null
    var pv = ""
    var daiVideoPlayer: DaiVideoPlayer? = null
    var daiAdsWrapper: DaiAdsWrapper? = null
    private lateinit var comscoreAnalytics: ComscoreVideoAnalytics
    /**
     * isVideoResumed records that Play was already sent in this bind, so later starts report
     * Resume. isVideoPlayCalledFromAds marks that the Play came from the ad STARTED event, so the
     * first content start after the ad is skipped instead of also being sent as Resume.
     */
    private var isVideoPlayCalledFromAds = false
    private var isVideoResumed = false
    private var redDotMoveAnim: Animation? = null
    /**
     * One configured value used as the ads loader's ad preload, VAST load and media load timeout.
     */
    val timeout = ConfigManager.getInstance().getCustomAdsApiTimeout("vod_preroll_ads_delay", "4")
    var sdkFactory: ImaSdkFactory = ImaSdkFactory.getInstance()
    /**
     * Settings object reused by every ads loader this holder builds; initImaPlayer sets a PPID on
     * it when that preference is enabled.
     */
    val imaSdkSettings: ImaSdkSettings = sdkFactory.createImaSdkSettings()
    // Marfeel media analytics
    @JvmField
    var marfeelMediaId: String = ""
    /**
     * Ensures the initial muted state is reported only once per player setup, on the first content
     * play, by either the IMA or the DAI listener.
     */
    private var marfeelInitialMuteTracked = false
    /** Captured from native fullscreen exit so we resume muted/unmuted like inline playback. */
    private var pendingResumeMuted: Boolean? = null
    @JvmField
    var decoderInitRetried = false
    /** Lifecycle callbacks registered while fullscreen playback is open. */
    private var fullscreenLifecycleCallbacks: Application.ActivityLifecycleCallbacks? = null

    // Listener for the IMA player; adapts the card height to the video size.
    private val playerEventListener: Player.Listener by lazy {
        // Created lazily once per holder, so initImaPlayer and releaseImaPlayer add and remove the
        // same instance; every video size report goes to applyVideoAspectRatio.
        object : Player.Listener {
            override fun onVideoSizeChanged(videoSize: VideoSize) {
                applyVideoAspectRatio(videoSize)
            }
        }
    }

    /**
     * Turns the card into a centered portrait frame and moves the title under it. On a 1080 x 2400
     * screen: maxH = 1680, contentHalf = 1680 * 9 / 16 = 945, count = (1080 - 945) / 2 = 67, so
     * the card, player, poster and blocked image become 945 x 1680 with 67 px side margins. When
     * contentHalf exceeds the screen width, the margins clamp to 0.
     */
    private fun applyVerticalCardLayout() {
        isVerticalCard = true

        val screen = ApplicationUtils.getScreenWidth(context)

        // 9:16 card whose height is 70% of the screen height, centered horizontally.
        val maxH = (ApplicationUtils.getScreenHeight(context) * 0.70f).toInt()
        val contentHalf = maxH * 9 / 16
        val count = ((screen - contentHalf) / 2).coerceAtLeast(0)

        val card = binding.cardView
        card.layoutParams = card.layoutParams.apply {
            width = contentHalf
            // Start/end and left/right margins get the same value, so the centering does not
            // depend on which pair the layout resolves.
            if (this is ViewGroup.MarginLayoutParams) {
                marginStart = count
                marginEnd = count
                leftMargin = count
                rightMargin = count
            }
        }

        val pv = binding.playerView
        pv.layoutParams = pv.layoutParams.apply {
            width = contentHalf
            height = maxH
        }

        val si = binding.storyImage
        si.layoutParams = si.layoutParams.apply {
            width = contentHalf
            height = maxH
        }

        val bi = binding.blockedImage
        bi.layoutParams = bi.layoutParams.apply {
            width = contentHalf
            height = maxH
        }

        // Portrait cards show the title below the card instead of over the player; it is not clickable.
        binding.tvVideoTitle.visibility = View.GONE
        // The outside title takes the card's width and margins so it lines up under the portrait
        // frame; an empty title hides it.
        binding.tvVideoTitleOutside.apply {
            if (TextUtils.isEmpty(newsItem.title)) {
                visibility = View.GONE
            } else {
                val titleLp = layoutParams
                titleLp.width = contentHalf
                if (titleLp is ViewGroup.MarginLayoutParams) {
                    titleLp.marginStart = count
                    titleLp.marginEnd = count
                    titleLp.leftMargin = count
                    titleLp.rightMargin = count
                }
                layoutParams = titleLp
                visibility = View.VISIBLE
                // The click handler is cleared here, unlike the inner title in the default layout,
                // so tapping the title below a portrait card does nothing.
                setOnClickListener(null)
                isClickable = false
            }
        }

        // White time / separator / progress for the dark portrait backdrop
        binding.playerView.findViewById<TextView?>(R.id.exo_position)?.setTextColor(Color.WHITE)
        binding.playerView.findViewById<TextView?>(R.id.exo_duration)?.setTextColor(Color.WHITE)
        binding.playerView.findViewById<TextView?>(R.id.exo_time_separator)?.setTextColor(Color.WHITE)
        binding.playerView.findViewById<DefaultTimeBar?>(R.id.exo_progress)?.apply {
            setPlayedColor(android.graphics.Color.parseColor("#C52829"))
            setScrubberColor(android.graphics.Color.parseColor("#C52829"))
            setBufferedColor(android.graphics.Color.parseColor("#B3FFFFFF"))
            setUnplayedColor(android.graphics.Color.parseColor("#80FFFFFF"))
        }
        binding.playerView.findViewById<ImageButton?>(R.id.exo_fullscreen)?.setColorFilter(Color.WHITE)
        binding.playerView.findViewById<ImageButton?>(R.id.exo_minimal_fullscreen)?.setColorFilter(Color.WHITE)

        // Full-size scrim behind the controls
        binding.playerView.findViewById<View?>(R.id.exo_controls_background)?.apply {
            // The controls background is stretched to fill the player and given the vertical-card
            // scrim; applyDefaultCardLayout shrinks it back to zero size.
            layoutParams = layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            setBackgroundResource(R.drawable.bg_vertical_card_scrim)
        }
        // Portrait cards open the shorts player from the fullscreen buttons rather than the native
        // fullscreen activity.
        showFullscreenButtons {
            openShortsPlayer()
        }
    }

    /**
     * Position of the view's current player in whole seconds, truncated: 12,999 ms gives 12, and
     * no attached player gives 0.
     */
    private fun getPositionSeconds(): Int {
        val player = binding.playerView.player
        return ((player?.currentPosition ?: 0L) / 1000).toInt()
    }

    /**
     * Marks the item as opened from the new home page and hands the URL and item to the optional
     * headline listener; without a listener, only the haptic feedback happens.
     */
    private fun handleHeadlineClick(item: NewsItems, url: String?) {
        item.isFromNewHomePage = true
        binding.tvVideoTitle.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
        mInlineLiveTVHeadlineClickListener?.onInlineHeadlineClicked(url, item)
    }

    /**
     * Link opened by the title and the live indicator, chosen in onVisible: clickDetail first,
     * then applink, then link.
     */
    private var titleClickUrl: String? = null

    /**
     * True after applyVerticalCardLayout and false after applyDefaultCardLayout; it blocks aspect
     * resizing and switches play/pause analytics to the vertical-card labels.
     */
    private var isVerticalCard = false

    // Marfeel analytics identity for this card is the item id; nothing is tracked without one.
    private fun initMarfeelTracking() {
        // Runs at the end of initImaPlayer and initDAIPlayer, so each player rebuild
        // re-initializes the item and re-arms the initial mute report. The source falls back from
        // videoUrl to the media path, and live types use the live TV initializer with the item id
        // as both ids.
        val mediaId = newsItem.id ?: ""
        if (mediaId.isEmpty()) return
        marfeelMediaId = mediaId
        marfeelInitialMuteTracked = false
        val videoSrc = videoUrl.ifEmpty { newsItem.mediaFilePath ?: "" }
        val coverImg = newsItem.getImageUrl()
        val title = newsItem.title
        if (isLiveStream(newsItem.type)) {
            MarfeelAnalyticsHandler.initializeLiveTvItem(mediaId, mediaId, title, videoSrc, coverImg)
        } else {
            MarfeelAnalyticsHandler.initializeVideoItem(mediaId, mediaId, title, videoSrc, coverImg)
        }
    }

    /**
     * Binds newsItem to the card. It resets all per-bind state, restores a pending fullscreen
     * resume, picks the preroll tag, wires the title, lays out the card and loads the poster. It
     * then creates the player at once, or for story-poster cards just before the next draw.
     */
    @OptIn(markerClass = [UnstableApi::class])
    fun onVisible() {
        // Nothing to bind before an item has been set.
        if (!::newsItem.isInitialized) return
        val item = newsItem

        // Invalidates pre-draw callbacks and poster loads left over from an earlier bind.
        bindToken++

        played = false
        // Holders are reused, so every flag and view below is reset; otherwise a recycled card
        // would inherit the previous item's ad, mute, analytics and resume state.
        prerollComplete = false
        prerollAdtag = ""
        isLiveTV = false
        isSpecialPlayer = false
        isVideoResumed = false
        isVideoPlayCalledFromAds = false
        marfeelMediaId = ""
        marfeelInitialMuteTracked = false
        seekPosition = 0
        decoderInitRetried = false
        videoAspectApplied = false
        pendingResumeMuted = null
        isMute = true
        binding.playerView.keepScreenOn = false
        binding.playerView.useController = true
        binding.storyImage.visibility = View.VISIBLE
        binding.playerProgress.visibility = View.VISIBLE
        binding.blockedImage.visibility = View.GONE
        binding.autoplay.visibility = View.GONE
        binding.unmute.visibility = View.GONE
        setTimeViewsHidden(false)

        // A record left by the fullscreen screen for this item id is consumed once, so the card
        // starts at that position and with that mute choice; the mute part waits until a player
        // exists.
        FullscreenResumeStore.consume(item.id)?.let { resume ->
            seekPosition = resume.positionMs
            pendingResumeMuted = resume.muted
        }

        if (!TextUtils.isEmpty(item.type) && item.type!!.equals("live-special")) isSpecialPlayer = true
        videoUrl = item.mediaFilePath

        // No preroll tag for special players, story-poster cards, restricted users, or items whose
        // media_ads equals "0". HLS items take the live tag and mark the card as live; other types
        // take the video tag. A missing tag becomes empty, which later means no ad.
        if (!isSpecialPlayer && !usePosterFromStoryImage) {
            val isNativeFullscreen = !TextUtils.isEmpty(item.media_ads) && item.media_ads == "0"
            if (!AppConstant.IS_RESTRICTED_USER() && !isNativeFullscreen) {
                if (getVideoType(item.type) == Video.VideoType.HLS) {
                    prerollAdtag = AdUtils.getLiveTvPreRollAdId() ?: ""
                    isLiveTV = true
                } else {
                    prerollAdtag = AdUtils.getVideoPreRollAdId() ?: ""
                }
                // The tag goes through replaceParamValue with the [description_url] key and the
                // item link; with no link, the tag is used unchanged.
                if (prerollAdtag.isNotEmpty() && !item.link.isNullOrEmpty()) {
                    prerollAdtag = replaceParamValue(prerollAdtag, "[description_url]", item.link)
                }
            }
        }

        // Both titles get the same HTML-decoded text; the layout methods decide which one is
        // visible.
        if (!TextUtils.isEmpty(item.title)) {
            binding.tvVideoTitle.text = UiUtil.getFromHtml(item.title)
            binding.tvVideoTitle.visibility = View.VISIBLE
            binding.tvVideoTitle.setTextColor(Color.WHITE)
            binding.tvVideoTitleOutside.text = UiUtil.getFromHtml(item.title)
        } else {
            binding.tvVideoTitle.visibility = View.GONE
            binding.tvVideoTitleOutside.text = null
        }

        // Title and live indicator open the item's link.
        titleClickUrl = when {
            !TextUtils.isEmpty(item.clickDetail) -> item.clickDetail
            !TextUtils.isEmpty(item.applink) -> item.applink
            else -> item.link
        }
        // With a URL, both the title and the live indicator open it. With none, only the
        // indicator's listener is cleared here, and applyDefaultCardLayout clears the title's.
        if (!TextUtils.isEmpty(titleClickUrl)) {
            val safeItem = NewsItems()
            val url = titleClickUrl
            binding.tvVideoTitle.setOnClickListener { handleHeadlineClick(safeItem, url) }
            binding.indicatorLayout.setOnClickListener { handleHeadlineClick(safeItem, url) }
        } else {
            binding.indicatorLayout.setOnClickListener(null)
        }

        // Every bind starts from the 4:3 default layout; later branches may switch it to portrait,
        // 16:9 or a cached aspect.
        applyDefaultCardLayout()

        // The visible poster is the story image in story-poster mode and imageUrl otherwise; this
        // is separate from the bitmap load in initializePlayer that measures the poster's shape.
        Glide.with(context).load(if (usePosterFromStoryImage) getPosterUrl() else item.imageUrl).into(binding.storyImage)

        // For story preview cards, apply the aspect ratio immediately from cache
        // and set up the player once the view is about to be drawn.
        if (usePosterFromStoryImage) {
            // Layout priority: a poster known to be portrait gives the vertical layout, then a
            // cached video aspect, then 4:3. For example, a cached 0.5625 on a 1008 px card gives
            // a 567 px frame.
            val cachedAspect = videoAspectCache[videoUrl.ifEmpty { "" }]
            val knownPortrait = getPosterUrl()?.let { posterPortraitCache[it] == true } ?: false
            if (knownPortrait) {
                applyVerticalCardLayout()
            } else if (cachedAspect != null) {
                videoAspectApplied = true
                applyAspectRatio(cachedAspect)
            } else {
                applyAspectRatio(FOUR_BY_THREE)
            }
            // The token captured now lets the pre-draw callback skip player setup if the holder
            // was rebound or released before the view drew.
            val token = bindToken
            OneShotPreDrawListener.add(binding.playerView) {
                if (token != bindToken) return@add
                initializePlayer()
                startAnimation()
            }
            return
        }
        // Cards that don't use the story poster create their player right away.
        initializePlayer()
        startAnimation()
    }

    /**
     * Applies isMute to the view's current player volume and to the unmute button. While the
     * blocked image shows, it only hides the button and leaves the volume alone.
     */
    private fun updateMuteState() {
        // Don't apply mute/unmute logic when blocked content is shown
        if (binding.blockedImage.visibility == View.VISIBLE) {
            binding.unmute.visibility = View.GONE
            return
        }
        val currPlayer = binding.playerView.player
        currPlayer?.volume = if (isMute) 0.0f else 1.0f
        binding.unmute.visibility = if (isMute) View.VISIBLE else View.GONE
    }

    /**
     * Overlays the configured blocked image and hides the spinner and unmute button; tapping the
     * image opens the host activity's subscription dialog. Any player is left as it is.
     */
    fun setBlockedContent() {
        binding.unmute.visibility = View.GONE
        binding.playerProgress.visibility = View.GONE

        val imageView = binding.blockedImage
        imageView.visibility = View.VISIBLE

        // The image URL comes from the inlineImg field of the livetv_blocked_locales config
        // object.
        val restrictedLocalesResponse = ConfigManager.getInstance().getCustomApiObj("livetv_blocked_locales")
        Glide.with(context).load(restrictedLocalesResponse.inlineImg)
            .into(imageView)

        imageView.setOnClickListener {
            (context as HomeActivity).launchSubscriptionDialog()
        }
    }

    /** Poster URL: the story `image` field when [usePosterFromStoryImage] is set, otherwise `big_image`. */
    private fun getPosterUrl(): String? {
        return if (usePosterFromStoryImage) {
            newsItem.storyImage
        } else {
            newsItem.big_image
        }
    }

    /**
     * Handles live TV details for the current bind. A null response or an error falls back to the
     * IMA player, which keeps the item's own media path.
     */
    private val liveTvExternalCallbacks = object : LiveTvUrlDetails.LiveTvExternalCallbacks {
        override fun onLiveTvSuccess(liveTvChannelDetailResponse: LiveTvDetailNewResponse?) {
            if (liveTvChannelDetailResponse == null) {
                initImaPlayer()
                return
            }

            // URL choice: switchtobg "1" (any case) selects the bg URLs, HD for subscribers;
            // otherwise subscribers get urlhd; only the remaining non-subscriber case takes url
            // and the asset key. A non-subscriber with switchtobg "0" and a non-empty asset_key
            // therefore ends in initDAIPlayer.
            daiAssestKey = ""
            if (liveTvChannelDetailResponse.switchtobg.equals("1", true)) {
                videoUrl = if (PreferencesManager.getInstance(context).isSubscribedUser)
                    liveTvChannelDetailResponse.bgurlhd
                else
                    liveTvChannelDetailResponse.bgurl
            } else if (PreferencesManager.getInstance(context).isSubscribedUser) {
                videoUrl = liveTvChannelDetailResponse.urlhd
            } else {
                videoUrl = liveTvChannelDetailResponse.url
                daiAssestKey = liveTvChannelDetailResponse.asset_key
            }

            // A blocked title shows the blocked image and creates no player, even though videoUrl
            // was already replaced.
            if (LocaleHelper.isBlocked(liveTvChannelDetailResponse.title)) {
                setBlockedContent()
                return
            }

            if (TextUtils.isEmpty(daiAssestKey)) {
                initImaPlayer()
            } else {
                initDAIPlayer()
            }
        }

        override fun onLiveTvError(throwable: Exception) {
            initImaPlayer()
        }
    }

    /**
     * Requests live TV details for the channel derived from the item's applink. Without a
     * configured livetv-stream URL, it returns without building a player.
     */
    private fun fetchLiveTvUrl() {
        val liveTvApi = ConfigManager.getInstance().getCustomApiObj("livetv-stream")
        if (liveTvApi == null || TextUtils.isEmpty(liveTvApi.url)) return

        // Responses are forwarded only while bindToken still equals the value taken here, so a
        // reply that arrives after a rebind or release cannot start a player for the wrong item.
        val token = bindToken
        LiveTvUrlDetails().getLiveTvDetails(
            liveTvApi.url,
            getChannelName(newsItem.applink),
            object : LiveTvUrlDetails.LiveTvExternalCallbacks {
                override fun onLiveTvSuccess(liveTvChannelDetailResponse: LiveTvDetailNewResponse?) {
                    if (token == bindToken) liveTvExternalCallbacks.onLiveTvSuccess(liveTvChannelDetailResponse)
                }

                override fun onLiveTvError(throwable: Exception) {
                    if (token == bindToken) liveTvExternalCallbacks.onLiveTvError(throwable)
                }
            }
        )
    }

    /**
     * Creates the analytics object, then starts the live URL lookup for non-special HLS items or
     * builds the IMA player directly, and sets up the autoplay, unmute and layout state.
     * initDAIPlayer, reached through the lookup callback, relies on the analytics object created
     * here.
     */
    private fun initializePlayer() {
        // Any ads loader left from an earlier setup is released before a new one is built.
        adsLoader?.release()
        adsLoader = null
        val type = newsItem.type

        if (getVideoType(newsItem.type) === Video.VideoType.HLS) {
            pv = "Live TV"
            comscoreAnalytics = ComscoreVideoAnalytics(Objects.requireNonNull<String?>(newsItem.title), true)
        } else {
            pv = "Inline Video"
            comscoreAnalytics = ComscoreVideoAnalytics(Objects.requireNonNull<String?>(newsItem.title), false)
        }
        pv = "$pv - ${newsItem.title}"

        // A synchronous exception from the lookup also falls back to the IMA player.
        if ((getVideoType(newsItem.type) === Video.VideoType.HLS) && !isSpecialPlayer) {
            try {
                fetchLiveTvUrl()
            } catch (e: Exception) {
                initImaPlayer()
            }
        } else {
            initImaPlayer()
        }

        currentPlayer = binding.playerView.player

        // The autoplay button starts playback on demand: it requests the DAI stream when a wrapper
        // exists, lets the DAI player launch unmuted, and sets playWhenReady on both the view's
        // player and the shared one.
        binding.autoplay.setOnClickListener {
            daiAdsWrapper?.requestAndPlayAds(ImaSdkFactory.getInstance().createLiveStreamRequest(daiAssestKey, null))
            daiVideoPlayer?.muteOnLaunch = false
            binding.playerProgress.visibility = View.VISIBLE
            binding.playerView.player?.playWhenReady = true
            currentPlayer?.playWhenReady = true
            binding.autoplay.visibility = View.GONE
            binding.unmute.visibility = View.GONE
        }

        // Before the first play, autoplay cards start muted with the unmute button; other cards
        // show the autoplay button, hide the spinner and the controller, and start unmuted.
        if (!(played)) {
            if (autoplay) {
                binding.unmute.visibility = View.VISIBLE
                isMute = true
            } else {
                binding.autoplay.visibility = View.VISIBLE
                binding.playerProgress.visibility = View.GONE
                binding.playerView.useController = false
                isMute = false
            }

            if (!isMute) {
                binding.unmute.visibility = View.GONE
            } else {
                binding.unmute.visibility = View.VISIBLE
            }
        }

        // Apply mute state after return from native fullscreen (deferred until player exists).
        pendingResumeMuted?.let { resumeMuted ->
            if (binding.playerView.player != null) {
                pendingResumeMuted = null
                isMute = resumeMuted
                updateMuteState()
            }
        }

        // Unmuting also gives the IMA player media audio attributes with audio-focus handling and
        // unmutes the DAI player; this button does not mute again.
        binding.unmute.setOnClickListener {
            isMute = false
            updateMuteState()
            daiVideoPlayer?.muteOnLaunch = false
            val attributes = AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                .build()
            player?.setAudioAttributes(attributes, true)
            daiVideoPlayer?.unMute()
            // Marfeel: fire mute-false
            if (marfeelMediaId.isNotEmpty()) {
                MarfeelAnalyticsHandler.trackMediaUnmute(marfeelMediaId, getPositionSeconds())
            }
        }

        // Card width: screen width minus 24dp of horizontal margins.
        val availableW = ApplicationUtils.getScreenWidth(context) - UiUtil.dpToPx(24, context)

        // Only the exact types livetv and live-special count as live cards here, and they never
        // take the poster path. For example, a 1008 px wide live card gets a 1008 x 567 player.
        val isLiveTvCard = !TextUtils.isEmpty(type) && (type == "livetv" || type == "live-special")
        val hasPoster = !isLiveTvCard && !TextUtils.isEmpty(getPosterUrl())

        if (isLiveTvCard) {
            binding.indicatorLayout.visibility = View.VISIBLE
            val liveTvPlayerH = availableW * 9 / 16
            binding.playerView.layoutParams = binding.playerView.layoutParams.apply {
                height = liveTvPlayerH
                width = availableW
            }
            binding.storyImage.layoutParams = binding.storyImage.layoutParams.apply {
                height = liveTvPlayerH
                width = availableW
            }
            binding.blockedImage.layoutParams = binding.blockedImage.layoutParams.apply {
                height = liveTvPlayerH
                width = availableW
            }
            showFullscreenButtons {
                onGoToFullscreen()
            }
            // Live cards keep a black title background; applyDefaultCardLayout sets it transparent
            // for all others.
            binding.tvVideoTitle.setBackgroundColor(Color.BLACK)
        } else if (hasPoster) {
            // Hide red-dot indicator for poster-based cards
            binding.indicatorLayout.visibility = View.GONE
            // For big_image posters, the portrait cache and the video aspect cache are consulted
            // here; story-poster cards already chose their layout in onVisible.
            if (!usePosterFromStoryImage) {
                binding.storyImage.layoutParams.width = availableW
                binding.blockedImage.layoutParams.width = availableW
                val cachedAspect = videoAspectCache[videoUrl.ifEmpty { "" }]
                val knownPortrait = getPosterUrl()?.let { posterPortraitCache[it] } == true
                if (knownPortrait) {
                    applyVerticalCardLayout()
                } else if (cachedAspect != null) {
                    videoAspectApplied = true
                    applyAspectRatio(cachedAspect)
                } else {
                    // With no cached decision, the card keeps the 4:3 default but gets back the
                    // fullscreen buttons that applyDefaultCardLayout hid.
                    showFullscreenButtons { onGoToFullscreen() }
                }
            }
            // Clearing the previous target stops an earlier poster load from delivering into this
            // bind.
            bigImageTarget?.let { Glide.with(context).clear(it) }
            val token = bindToken
            val posterUrl = getPosterUrl()
            // Loads the poster bitmap to pick a portrait or landscape card layout.
            val target = object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    if (token != bindToken) return
                    // The bitmap is ignored once a video aspect has been applied, and always in
                    // story-poster mode.
                    if (videoAspectApplied || usePosterFromStoryImage) return
                    val w = resource.width
                    val h = resource.height
                    // Only strictly taller-than-wide counts as portrait, and the result is cached
                    // per poster URL: 720 x 1280 gives the vertical layout, while 1280 x 720 or a
                    // square poster gives 4:3.
                    if (w > 0 && h > 0) {
                        val portrait = h > w
                        if (posterUrl != null) {
                            posterPortraitCache[posterUrl] = portrait
                        }
                        if (portrait) {
                            applyVerticalCardLayout()
                        } else {
                            applyLandscapeCardLayout()
                        }
                    }
                }

                override fun onLoadCleared(placeholder: Drawable?) = Unit
            }
            bigImageTarget = target
            Glide.with(context).asBitmap().load(posterUrl).into(target)
        } else {
            // No poster image — hide the red-dot indicator and show fullscreen button
            binding.indicatorLayout.visibility = View.GONE
            showFullscreenButtons { onGoToFullscreen() }
        }
    }

    /**
     * Sends a play, pause or resume event. For HLS items, the genre code is the item type for
     * special players and the applink channel name otherwise. Live events also go to
     * MoEngageHelper with the lowercased status and, for "Play" in any case, to
     * SingularEventHandler. Vertical cards report type "Video" with a "Vertical Card" label
     * instead of gaType.
     */
    fun trackPlayPause(status: String) {
        val gaType: String
        val liveTvGenreCode: String
        val vodTitle: String
        if (getVideoType(newsItem.type) === Video.VideoType.HLS) {
            liveTvGenreCode = if (isSpecialPlayer) newsItem.type else getChannelName(newsItem.applink)

            val mode = MoEngageHelper

            val action = status.lowercase()

            mode.trackMoEngagePlayResumeEvent(NdtvApplication.getApplication().applicationContext, "livetv_view", "action", action, liveTvGenreCode, "")

            if (status.equals("Play", true)) {
                SingularEventHandler.singularLiveTvEvent(liveTvGenreCode)
            }

            gaType = "Inline Live Tv"
            vodTitle = ""
        } else {
            liveTvGenreCode = ""

            vodTitle = "${newsItem.title} - ${newsItem.id}"
            gaType = "Inline Video"

        }
        val mediaCategory: String? = if (!TextUtils.isEmpty(newsItem.getMediaCategory())) newsItem.getMediaCategory() else ""
        if (isVerticalCard) {
            GA4AnalyticsHandler.playPauseVideoEvents(context, "video_interaction",status, liveTvGenreCode, "Video", vodTitle, mediaCategory,
                "",
                newsItem.id,
                "",
                "Vertical Card",
                newsItem.domain, newsItem.link)
            return
        }
        GA4AnalyticsHandler.playPauseVideoEvents(context, "video_interaction",status, liveTvGenreCode, gaType, vodTitle, mediaCategory,
            "",
            newsItem.id,
            "",
            "",
            newsItem.domain, newsItem.link)
    }

    /**
     * Builds a fresh IMA-backed ExoPlayer for videoUrl and binds it to the view and the shared
     * slot. The previous player and loader are released first. The preroll tag is dropped once the
     * ad has completed or for special players, and playerHasAdMediaItem records whether a tag
     * remained.
     */
    fun initImaPlayer() {
        releaseImaPlayer()

        if (prerollComplete || isSpecialPlayer) prerollAdtag = ""

        playerHasAdMediaItem = !TextUtils.isEmpty(prerollAdtag)

        if (PreferencesManager.getInstance(context).isPPIDEnabled) {
            imaSdkSettings.setPpid(PreferencesManager.getInstance(context).uniquePPID)
        }

        // Ads loader with the configured timeout for ad preload, VAST and media loading.
        adsLoader = ImaAdsLoader.Builder(context)
            .setImaSdkSettings(imaSdkSettings)
            .setAdPreloadTimeoutMs(timeout.toLong())
            .setVastLoadTimeoutMs(timeout)
            .setMediaLoadTimeoutMs(timeout)
            .setAdEventListener { event ->
                when (event.type) {
                    // While IMA plays an ad, the controller and unmute button are hidden; when
                    // content resumes, the preroll is marked complete and the controls return.
                    AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED -> updateControllerForAd(true)
                    AdEvent.AdEventType.CONTENT_RESUME_REQUESTED -> {
                        prerollComplete = true
                        updateControllerForAd(false)
                    }
                    // The first ad start of a bind counts as the Play event and flags the next
                    // content start, so it is not reported again as Resume.
                    AdEvent.AdEventType.STARTED -> {
                        updateControllerForAd(true)
                        if (!isVideoResumed) {
                            isVideoResumed = true
                            isVideoPlayCalledFromAds = true
                            trackPlayPause("Play")
                        }
                    }
                    else -> {}
                }
            }
            .build()

        // The saved position is used only for non-live items with a position above 0; anything
        // else starts at 0.
        val startPos = if (seekPosition > 0 && !isLiveStream(newsItem.type)) seekPosition else 0L
        val loader = adsLoader
        player = if (loader != null) {
            InlineImaPlayer(context, binding.playerView, videoUrl, prerollAdtag, loader, startPos, 2).player
        } else {
            null
        }

        // Listeners added here are removed in releaseImaPlayer; the time bar and seek buttons are
        // hidden for live streams.
        player?.apply {
            Companion.setAudioAttributes(this)
            addAnalyticsListener(analyticsListener)
            setTimeViewsHidden(isLiveStream(newsItem.type))
            addListener(playerEventListener)
        }
        // Autoplay both starts playback when ready and mutes the player; without it, the player is
        // prepared but waits for the autoplay button.
        player?.playWhenReady = PreferencesManager.getInstance(context).autoplay

        if (PreferencesManager.getInstance(context).autoplay) player?.volume = 0f

        player?.prepare()
        // The view and the shared slot both point to the new player, so stopCurrentPlayer called
        // from another card can pause it.
        binding.playerView.player = player
        currentPlayer = binding.playerView.player
        initMarfeelTracking()
    }

    /**
     * Listeners are detached first, so stopping and releasing this player does not run pause
     * tracking or resizing for a player being discarded. The view and the shared slot are cleared
     * only while they still hold this player, which leaves another card's player in place.
     */
    private fun releaseImaPlayer() {
        // Detach our listeners before stopping and releasing the player.
        player?.apply {
            removeListener(playerEventListener)
            removeAnalyticsListener(analyticsListener)
            stop()
            release()
        }
        if (binding.playerView.player === player) {
            binding.playerView.player = null
        }

        if (currentPlayer === player) {
            currentPlayer = null
        }
        player = null
        playerHasAdMediaItem = false
        adsLoader?.release()
        adsLoader = null
    }

    /**
     * Opens the card's video in InlineVideoActivity with the item and the current position. It
     * does so only on Android O or later with picture-in-picture supported and allowed, only when
     * unmuted, and never while an attached player is paused; muted cards do nothing.
     */
    fun launchVideoInlineFragment() {
        if (!(ApplicationUtils.isOreoAndAbove() && context.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE) && ApplicationUtils.canEnterPiPMode(
                context
            ))
        ) return

        if (!isMute) {
            // Check if player exists and is playing
            val player = binding.playerView.player
            if (player != null && !player.isPlaying) {
                // Don't launch PiP if video is paused
                return
            }

            val intent = Intent(context, InlineVideoActivity::class.java)
            intent.putExtra("NewsItem", newsItem)
            intent.putExtra("CurrentPosition", binding.playerView.player?.currentPosition)
            context.startActivity(intent)
        }
    }

    /**
     * Resumes the card. It applies a fresh fullscreen resume record and any pending mute choice,
     * seeks non-live items to the saved position, re-prepares a player left idle, and plays when
     * autoplay is on or the card has already played. Otherwise playback waits for the autoplay
     * button and the spinner is hidden.
     */
    fun play() {
        if (!::newsItem.isInitialized) return
        FullscreenResumeStore.consume(newsItem.id)?.let { resume ->
            seekPosition = resume.positionMs
            pendingResumeMuted = resume.muted
        }
        // A mute choice that onVisible could not apply, because no player existed yet, is applied
        // here.
        pendingResumeMuted?.let { resumeMuted ->
            if (binding.playerView.player != null) {
                pendingResumeMuted = null
                isMute = resumeMuted
                updateMuteState()
            }
        }
        binding.playerView.player?.apply {
            if ((seekPosition > 0) && !isLiveStream(newsItem.type)) seekTo(seekPosition)
            // A player stopped by pauseAndReleaseCodec sits in STATE_IDLE and must be prepared
            // again before it can play.
            if (playbackState == Player.STATE_IDLE) prepare()
        }
        if (autoplay || played) {
            binding.playerView.player?.playWhenReady = true
        } else {
            val isPlaying = binding.playerView.player?.isPlaying ?: false
            if (!isPlaying) {
                binding.playerProgress.visibility = View.GONE
            }
        }
        updateMuteState()
        // Marfeel: re-enter viewport on scroll-back (initial mount handled by initMarfeelTracking)
        if (marfeelMediaId.isNotEmpty()) {
            MarfeelAnalyticsHandler.trackMediaEnterViewport(marfeelMediaId, getPositionSeconds())
        }
    }

    /**
     * Builds the DAI live player for daiAssestKey, using the analytics object that
     * initializePlayer created. The stream is requested right away only with autoplay, muted on
     * launch; otherwise the autoplay button's listener requests it.
     */
    fun initDAIPlayer() {
        if (isSpecialPlayer) return

        setTimeViewsHidden(true)

        // The previous DAI player, and below it the previous wrapper, are released before the new
        // ones replace them and the shared slots.
        daiVideoPlayer?.apply { release() }
        daiVideoPlayer = DaiVideoPlayer(
            context, binding.playerView,
            null,
            "",
            newsItem.title,
            "Live TV",
            comscoreAnalytics, binding.playerProgress, binding.storyImage, null, "Inline Player", newsItem.getMediaCategory(),
            getChannelName(newsItem.applink),
            "Inline Live Tv",
            daiMarfeelListener,
            false,
            newsItem.domain, newsItem.link
        )
        binding.playerView.player = daiVideoPlayer?.player
        currentDAIPlayer = daiVideoPlayer

        // The live preroll tag is read again here, independent of the conditions onVisible applied
        // to prerollAdtag.
        var preRollAdTag = AdUtils.getLiveTvPreRollAdId() ?: ""

        if (preRollAdTag.isNotEmpty() && !(newsItem.link.isNullOrEmpty())) {
            preRollAdTag = replaceParamValue(preRollAdTag, "[description_url]", newsItem.link)
        }

        daiAdsWrapper?.apply { release() }
        // daiVideoPlayer was assigned just above, so the non-null assertion holds.
        daiAdsWrapper = DaiAdsWrapper(context, daiVideoPlayer!!, binding.adUiContainer, preRollAdTag)
        currentDaiAdsWrapper = daiAdsWrapper
        daiAdsWrapper?.setVideoUrl(videoUrl)

        if (autoplay) {
            daiVideoPlayer?.muteOnLaunch = true
            daiAdsWrapper?.requestAndPlayAds(ImaSdkFactory.getInstance().createLiveStreamRequest(daiAssestKey, null))
        }
        initMarfeelTracking()
    }

    /**
     * True while the IMA player was built with a preroll tag; pauseAndReleaseCodec then only
     * pauses it instead of also stopping it.
     */
    private var playerHasAdMediaItem = false

    /**
     * Drives the card UI and analytics from the IMA player's play state. Starting hides the
     * poster, spinner and autoplay button and keeps the screen on; stopping shows the controller
     * unless an ad is playing.
     */
    private val analyticsListener = object : AnalyticsListener {
        @OptIn(markerClass = [UnstableApi::class])
        override fun onIsPlayingChanged(eventTime: AnalyticsListener.EventTime, isPlaying: Boolean) {
            super.onIsPlayingChanged(eventTime, isPlaying)
            binding.playerView.keepScreenOn = isPlaying

            if (isPlaying) {
                played = true
                binding.playerProgress.visibility = View.GONE
                binding.storyImage.visibility = View.GONE
                binding.autoplay.visibility = View.GONE
                val isInAdMode = player?.isPlayingAd == true
                updateControllerForAd(isInAdMode)
                if (fullscreenButtonEnabled && !isInAdMode) {
                    binding.playerView.showController()
                }
                if (!isInAdMode) {
                    updateMuteState()
                }
                // Track play/resume for content only, not for ad periods.
                if (!player!!.isPlayingAd) {
                    // The first content start of a bind sends Play; later starts send Resume,
                    // except the single start right after an ad-triggered Play, which is skipped.
                    if (isVideoResumed) {
                        if (isVideoPlayCalledFromAds) { isVideoPlayCalledFromAds = false }
                        else trackPlayPause("Resume")
                    } else {
                        isVideoResumed = true
                        trackPlayPause("Play")
                    }

                    // Marfeel: fire play once — guard on isPlayingAd to skip ad periods
                    if (marfeelMediaId.isNotEmpty()) {
                        val positionSeconds = getPositionSeconds()
                        MarfeelAnalyticsHandler.trackMediaPlay(marfeelMediaId, positionSeconds)
                        if (!marfeelInitialMuteTracked && isMute) {
                            MarfeelAnalyticsHandler.trackMediaMute(marfeelMediaId, positionSeconds)
                            marfeelInitialMuteTracked = true
                        }
                    }
                }
            } else {
                val isInAdMode = player?.isPlayingAd == true
                if (isInAdMode) {
                    updateControllerForAd(true)
                } else {
                    binding.playerView.showController() // video paused: show controls
                }
                // Don't fire pause during ad playback; fire only when content itself is paused.
                val isContentPause = (player?.isPlayingAd != true) || (player?.playbackState == Player.STATE_ENDED)
                // The condition holds unless an ad is playing; an ended player also passes, but
                // its pause report is then skipped.
                if (isContentPause) {
                    // Marfeel: no pause once playback has ended
                    if (marfeelMediaId.isNotEmpty() &&
                        player?.playbackState != Player.STATE_ENDED
                    ) {
                        val positionSeconds = getPositionSeconds()
                        MarfeelAnalyticsHandler.trackMediaPause(marfeelMediaId, positionSeconds)
                    }
                }
            }
        }
    }

    /** Hides the controller and unmute button while an ad plays; restores them otherwise. */
    private fun updateControllerForAd(isAd: Boolean) {
        if (isAd) {
            binding.playerView.hideController()
            binding.playerView.useController = false
            binding.unmute.visibility = View.GONE
            return
        }
        binding.playerView.useController = true
        // Leaving ad mode restores the unmute button only while the card is still muted.
        binding.unmute.visibility = if (isMute) View.VISIBLE else View.GONE
    }

    /**
     * Pauses like stop(). A plain IMA player without a preroll is also stopped, which drops it to
     * STATE_IDLE so play() has to prepare it again; DAI players and players built with a preroll
     * are only paused.
     */
    fun pauseAndReleaseCodec() {
        if (!::newsItem.isInitialized) return
        stop()
        if (daiVideoPlayer == null && !playerHasAdMediaItem) {
            player?.stop()
        }
    }

    /**
     * Saves the current position, pauses both player kinds and reports leaving the viewport; the
     * players stay prepared.
     */
    fun stop() {
        if (!::newsItem.isInitialized) return
        binding.playerView.player?.let { seekPosition = it.currentPosition }
        binding.playerView.player?.playWhenReady = false
        binding.playerView.player?.pause()
        daiVideoPlayer?.pause()
        // Marfeel: fire leave-viewport for all pause/background scenarios.
        if (marfeelMediaId.isNotEmpty()) {
            MarfeelAnalyticsHandler.trackMediaLeaveViewport(marfeelMediaId, getPositionSeconds())
        }
    }

    /**
     * Tears down everything this bind created. The token bump invalidates pending callbacks, and a
     * player in the view that belongs to neither this holder's IMA nor its DAI player is stopped
     * and released first. Shared slots are cleared only when they still point to this holder's
     * objects, so another card's active player is kept.
     */
    fun release() {
        bindToken++
        val currentInUse = binding.playerView.player
        if (currentInUse !== player && currentInUse !== (daiVideoPlayer?.player)) {
            currentInUse?.stop()
            currentInUse?.release()
            binding.playerView.player = null
        }

        releaseImaPlayer()

        if (currentDaiAdsWrapper === daiAdsWrapper) currentDaiAdsWrapper = null
        daiAdsWrapper?.release()
        daiAdsWrapper = null

        if (currentDAIPlayer === daiVideoPlayer) currentDAIPlayer = null
        daiVideoPlayer?.release()
        daiVideoPlayer = null

        binding.playerView.player = null
        stopAnimation()
    }

    /**
     * Hands playback to NativeFullScreenVideoDisplayActivity at the current content position.
     * Before that, it pauses this card and the shared players and stops a non-DAI player.
     * Analytics and the return tracker run first, while the player still holds its position.
     */
    fun onGoToFullscreen() {
        if (marfeelMediaId.isNotEmpty()) {
            MarfeelAnalyticsHandler.trackMediaFullScreen(marfeelMediaId, getPositionSeconds())
            registerFullscreenReturnTracker()
        }

        stop()
        stopCurrentPlayer()
        // contentPosition replaces the value stop() stored, so time spent in an ad is not counted;
        // with no player, it is 0.
        seekPosition = binding.playerView.player?.contentPosition ?: 0L

        binding.playerView.hideController()

        if (daiVideoPlayer == null) {
            binding.playerView.player?.stop()
        }

        val intent = Intent(context, NativeFullScreenVideoDisplayActivity::class.java)
        intent.putExtra("play_url", videoUrl)
        intent.putExtra("video_image", newsItem.thumb_image)
        intent.putExtra("play_position", seekPosition)
        intent.putExtra("video_title", newsItem.title ?: "")
        val type = getVideoType(newsItem.type)
        // ga_type follows the same HLS rule as trackPlayPause.
        if(type === Video.VideoType.HLS) {
            intent.putExtra("ga_type", "Inline Live Tv")
        } else {
            intent.putExtra("ga_type", "Inline Video")
        }
        intent.putExtra("video_media_category", newsItem.getMediaCategory())
        intent.putExtra("video_vertical", newsItem.vertical)
        intent.putExtra("Type", newsItem.type)
        intent.putExtra("video_item_pubdate", newsItem.pubDate)
        intent.putExtra("domain_url", newsItem.domain)
        intent.putExtra("c_link", newsItem.link)
        context.startActivity(intent)
    }

    /** Opens this card's video in the shorts player (used by vertical cards). */
    private fun openShortsPlayer() {
        if (marfeelMediaId.isNotEmpty()) {
            MarfeelAnalyticsHandler.trackMediaFullScreen(marfeelMediaId, getPositionSeconds())
            registerFullscreenReturnTracker()
        }
        // Persist mute state so Shorts list items start with the correct mute.
        PreferencesManager.getInstance(context).setShortsMuted(isMute)
        // Pause and release the codec before navigating.
        pauseAndReleaseCodec()
        stopCurrentPlayer()                       // any other card's player too
        binding.playerView.hideController()
        if (daiVideoPlayer == null) binding.playerView.player?.stop()
        // The shorts screen gets a one-item list with this item selected, plus the position that
        // stop() saved inside pauseAndReleaseCodec.
        val items: ArrayList<NewsItems> = ArrayList<NewsItems>(1).apply { add(newsItem) }
        val intent = Intent(context, ShortsPlayActivity::class.java)
        intent.putParcelableArrayListExtra("news_list", items)
        intent.putExtra("selected_pos", 0)
        intent.putExtra("navigation_position", mNavigationPos)
        intent.putExtra("item_id", newsItem.id ?: "")
        intent.putExtra("is_single_shorts_video", true)
        intent.putExtra("shorts_video", true)
        // Pass the inline player position so shorts resumes from it.
        intent.putExtra("play_position", seekPosition)
        context.startActivity(intent)
    }

    /**
     * Current Glide target that measures the poster, kept so the next bind can clear it.
     */
    private var bigImageTarget: CustomTarget<Bitmap>? = null

    /**
     * Applies the default full-media layout:
     * - card margins of 12dp
     * - video frame sized to 4:3 based on screen width (consistent height across cards)
     * - tvVideoTitle moved below playerView
     */
    private fun applyDefaultCardLayout() {
        isVerticalCard = false
        // Hide standalone title below the card; it is only used by portrait cards.
        binding.tvVideoTitleOutside.visibility = View.GONE
        binding.tvVideoTitleOutside.setOnClickListener(null)
        binding.tvVideoTitleOutside.isClickable = false

        val cardMargin = UiUtil.dpToPx(12, context)

        // Update card margins
        binding.cardView.layoutParams = binding.cardView.layoutParams.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            if (this is ViewGroup.MarginLayoutParams) {
                marginStart = cardMargin
                marginEnd = cardMargin
                leftMargin = cardMargin
                rightMargin = cardMargin
            }
        }

        // Calculate 4:3 height using screen dimensions
        val fullMediaHeightPx = ((ApplicationUtils.getScreenWidth(context) - UiUtil.dpToPx(24, context)) * 0.75f).toInt()
        // For example, a 1080 px screen where 24dp is 72 px gives (1080 - 72) * 0.75 = 756 px for
        // the player, poster and blocked image.
        binding.playerView.layoutParams = binding.playerView.layoutParams.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = fullMediaHeightPx
        }
        binding.storyImage.layoutParams = binding.storyImage.layoutParams.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = fullMediaHeightPx
        }
        binding.blockedImage.layoutParams = binding.blockedImage.layoutParams.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = fullMediaHeightPx
        }

        // tvVideoTitle: placed below the video frame
        (binding.tvVideoTitle.layoutParams as? ConstraintLayout.LayoutParams)?.let { titleLp ->
            titleLp.bottomToBottom = -1
            // The title is re-anchored from over the player to below it, spanning the parent's
            // width.
            titleLp.topToTop = -1
            titleLp.topToBottom = binding.playerView.id
            titleLp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            titleLp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            titleLp.bottomMargin = 0
            binding.tvVideoTitle.layoutParams = titleLp
        }
        binding.tvVideoTitle.setBackgroundColor(Color.TRANSPARENT)
        binding.tvVideoTitle.setShadowLayer(0f, 0f, 0f, 0)
        binding.tvVideoTitle.elevation = 0f
        binding.tvVideoTitle.alpha = 1f
        binding.verticalCardScrim.visibility = View.GONE
        // Title styling is reset on this reused view, because other layouts or a previous item may
        // have changed it.
        binding.tvVideoTitle.maxLines = Integer.MAX_VALUE
        binding.tvVideoTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.resources.getDimension(R.dimen._18ssp))
        binding.tvVideoTitle.letterSpacing = 0f
        binding.tvVideoTitle.visibility = if (TextUtils.isEmpty(newsItem.title)) View.GONE else View.VISIBLE
        val url = titleClickUrl
        if (!TextUtils.isEmpty(url)) {
            binding.tvVideoTitle.isClickable = true
            binding.tvVideoTitle.setOnClickListener {
                handleHeadlineClick(NewsItems(), url)
            }
        } else {
            binding.tvVideoTitle.setOnClickListener(null)
            binding.tvVideoTitle.isClickable = false
        }
        // Fullscreen buttons are hidden and detached here; callers that want them call
        // showFullscreenButtons afterwards.
        fullscreenButtonEnabled = false
        intArrayOf(R.id.exo_fullscreen, R.id.exo_minimal_fullscreen).forEach { id ->
            binding.playerView.findViewById<ImageButton?>(id)?.apply {
                visibility = View.GONE
                setOnClickListener(null)
                clearColorFilter()
            }
        }
        // Style time views for inline card
        val mutedWhite = android.graphics.Color.parseColor("#B3FFFFFF")
        binding.playerView.findViewById<TextView?>(R.id.exo_position)?.apply { setTextColor(Color.WHITE) }
        binding.playerView.findViewById<TextView?>(R.id.exo_duration)?.apply { setTextColor(mutedWhite) }
        binding.playerView.findViewById<TextView?>(R.id.exo_time_separator)?.apply { setTextColor(mutedWhite) }
        // Style progress bar for inline card
        binding.playerView.findViewById<DefaultTimeBar?>(R.id.exo_progress)?.apply {
            setPlayedColor(android.graphics.Color.WHITE)
            setScrubberColor(android.graphics.Color.WHITE)
            setBufferedColor(android.graphics.Color.parseColor("#CCFFFFFF"))
            setUnplayedColor(android.graphics.Color.parseColor("#33FFFFFF"))
        }
        // No controller elevation
        binding.playerView.findViewById<View?>(R.id.exo_controller)?.elevation = 0f
        // Inline scrim background
        binding.playerView.findViewById<View?>(R.id.exo_controls_background)?.apply {
            // In inline mode the controls background collapses to zero size;
            // applyVerticalCardLayout stretches it back.
            layoutParams = layoutParams.apply {
                width = 0
                height = 0
            }
            setBackgroundResource(R.color.black_opacity_40)
        }
    }

    /** Shows the fullscreen buttons and routes their clicks to [onClick]. */
    private fun showFullscreenButtons(onClick: () -> Unit) {
        // fullscreenButtonEnabled makes the IMA analytics listener show the controller when
        // content starts playing.
        fullscreenButtonEnabled = true
        intArrayOf(
            R.id.exo_fullscreen,
            R.id.exo_minimal_fullscreen
        ).forEach { id ->
            binding.playerView.findViewById<ImageButton?>(id)?.apply {
                visibility = View.VISIBLE
                setOnClickListener { onClick() }
            }
        }
    }

    /**
     * INVISIBLE keeps the hidden views' space in the controller layout when live streams hide the
     * time bar, time and seek buttons.
     */
    private fun setTimeViewsHidden(hidden: Boolean) {
        val visibility = if (hidden) View.INVISIBLE else View.VISIBLE
        intArrayOf(
            R.id.exo_progress,
            R.id.exo_time,
            R.id.exo_rew_with_amount,
            R.id.exo_ffwd_with_amount
        ).forEach { id ->
            binding.playerView.findViewById<View?>(id)?.visibility = visibility
        }
    }

    /**
     * Default card layout with the video height set to [videoAspectRatio] (height/width)
     * times the card width.
     */
    private fun applyAspectRatio(videoAspectRatio: Float) {
        // Use default full-media layout
        applyDefaultCardLayout()
        // For example, on a 1008 px card a ratio of 0.5625 gives 567 px, and 1.0 gives 1008 px.
        val screenWidth = ApplicationUtils.getScreenWidth(context) - UiUtil.dpToPx(24, context) // card width
        val fourByThreeHeight = (screenWidth * videoAspectRatio).toInt()

        // Just set the height; width is already MATCH_PARENT from applyDefaultCardLayout()
        binding.playerView.layoutParams = binding.playerView.layoutParams.apply {
            height = fourByThreeHeight
        }
        // Also apply same height to storyImage and blockedImage for consistency
        binding.storyImage.layoutParams = binding.storyImage.layoutParams.apply {
            height = fourByThreeHeight
        }
        binding.blockedImage.layoutParams = binding.blockedImage.layoutParams.apply {
            height = fourByThreeHeight
        }
        // Re-show fullscreen buttons that applyDefaultCardLayout() hid
        showFullscreenButtons { onGoToFullscreen() }
    }

    /**
     * Landscape posters get the 4:3 frame; applyVideoAspectRatio may refine it once the video
     * reports its size.
     */
    private fun applyLandscapeCardLayout() {
        applyAspectRatio(FOUR_BY_THREE)
    }

    /**
     * Resizes landscape content cards to the real video aspect ratio (capped at 1:1)
     * and caches it per video URL. Skips changes of 2% or less.
     */
    private fun applyVideoAspectRatio(size: VideoSize) {
        // Vertical, live, special or zero-size videos and ad periods are ignored, so ad creatives
        // never resize the card.
        if (isVerticalCard || isLiveTV || isSpecialPlayer || size.width <= 0 || size.height <= 0) return
        if (binding.playerView.player?.isPlayingAd == true) return
        // The display width accounts for non-square pixels. A 1920 x 1080 video with ratio 1 gives
        // 0.5625; a 1080 x 1920 portrait video gives 1.78, capped to 1, so it plays in a square
        // frame.
        val displayWidth = size.width * size.pixelWidthHeightRatio
        if (displayWidth <= 0f) return
        val aspect = (size.height / displayWidth).coerceAtMost(1f)
        videoAspectApplied = true
        // The aspect is cached, and videoAspectApplied is set, even when the resize below is
        // skipped.
        if (videoUrl.isNotEmpty()) {
            videoAspectCache[videoUrl] = aspect
        }
        val newHeight = ((ApplicationUtils.getScreenWidth(context) - UiUtil.dpToPx(24, context)) * aspect).toInt()
        val currentHeight = binding.playerView.layoutParams.height
        // Changes of 2% or less are skipped: with a 756 px frame, new heights from 741 to 771
        // leave it unchanged.
        if (currentHeight > 0 && abs(newHeight - currentHeight) <= currentHeight * 0.02f) return
        binding.playerView.layoutParams = binding.playerView.layoutParams.apply { height = newHeight }
        binding.storyImage.layoutParams = binding.storyImage.layoutParams.apply { height = newHeight }
        binding.blockedImage.layoutParams = binding.blockedImage.layoutParams.apply { height = newHeight }
    }

    // ---- Fullscreen button (shown instead of red-dot for poster-based cards) ----
    private var fullscreenButtonEnabled = false

    /**
     * Analytics for the DAI player, handed to DaiVideoPlayer at construction. It reads positions
     * from the current daiVideoPlayer's player, truncated to seconds, and does nothing without a
     * media id.
     */
    private val daiMarfeelListener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            val p = daiVideoPlayer?.let { it.player } ?: return
            if (marfeelMediaId.isEmpty()) return
            val posSec = (p.currentPosition / 1000L).toInt()
            if (isPlaying) {
                MarfeelAnalyticsHandler.trackMediaPlay(marfeelMediaId, posSec)
                // First play also reports the initial mute state.
                if (!marfeelInitialMuteTracked && isMute) {
                    MarfeelAnalyticsHandler.trackMediaMute(marfeelMediaId, posSec)
                    marfeelInitialMuteTracked = true
                }
            } else if (p.playbackState != Player.STATE_ENDED) {
                // Skip pause on natural end.
                MarfeelAnalyticsHandler.trackMediaPause(marfeelMediaId, posSec)
            }
        }
        // An end is reported on each transition into STATE_ENDED, separately from the pause
        // handling above.
        override fun onPlaybackStateChanged(playbackState: Int) {
            if (playbackState != Player.STATE_ENDED || marfeelMediaId.isEmpty()) return
            val posMs = daiVideoPlayer?.player?.currentPosition ?: 0L
            MarfeelAnalyticsHandler.trackMediaEnd(marfeelMediaId, (posMs / 1000L).toInt())
        }
    }

    /**
     * The animation is loaded once per holder and restarted on each bind; release cancels it
     * through stopAnimation.
     */
    fun startAnimation() {
        if (redDotMoveAnim == null) redDotMoveAnim = AnimationUtils.loadAnimation(context, R.anim.scale_in)
        redDotMoveAnim?.let { binding.ivDot.startAnimation(it) }
    }

    fun stopAnimation() {
        redDotMoveAnim?.cancel()
        binding.ivDot.clearAnimation()
    }

    /**
     * Reports leaving the viewport when the card's own activity resumes after fullscreen playback.
     * It needs an Application context, an Activity context and a media id, and while one tracker
     * is registered, later calls do nothing. The media id is captured now, so the report names the
     * item that went fullscreen even if the card is rebound.
     */
    fun registerFullscreenReturnTracker() {
        val app = context.applicationContext as? Application ?: return
        if (fullscreenLifecycleCallbacks != null) return
        val activity = context as? Activity ?: return
        val mediaId = marfeelMediaId
        if (mediaId.isEmpty()) return
        val callbacks = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(resumedActivity: Activity) {
                // Back on the card's screen after fullscreen playback.
                if (resumedActivity !== activity) return
                MarfeelAnalyticsHandler.trackMediaLeaveViewport(mediaId, getPositionSeconds())
                // The tracker unregisters itself after the first matching resume, which allows a
                // new one on the next fullscreen launch.
                cleanup()
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit

            private fun cleanup() {
                app.unregisterActivityLifecycleCallbacks(this)
                if (fullscreenLifecycleCallbacks === this) {
                    fullscreenLifecycleCallbacks = null
                }
            }
        }

        fullscreenLifecycleCallbacks = callbacks
        app.registerActivityLifecycleCallbacks(callbacks)
    }
}
