/*
 * Plays a list of news videos one after another inside an inline layout, with an optional pre-roll
 * ad before each item. The constructor picks a starting index and calls loadCurrentVideo, which
 * copies that item's fields, builds the IMA ads loader and calls loadVideoAd. loadVideoAd either
 * requests a header bid or skips it, and every path ends in initializePlayer. initializePlayer
 * builds the ExoPlayer only once adLoaded is true. When an item ends, the analytics listener saves
 * it as watched, moves the index on, and runs a five-second up-next countdown that rebuilds the
 * player for the next item. The resume position and the continuous-play flag live in the companion
 * object, so all instances share them.
 */
package com.velvino.core.video.videoplayerutil

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.SurfaceView
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaItem.AdsConfiguration
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.Util
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.ima.ImaAdsLoader
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.upstream.DefaultAllocator
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import androidx.media3.ui.PlayerView

import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdNetwork
import com.amazon.device.ads.DTBAdNetworkInfo
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.velvino.core.NdtvApplication
import com.velvino.core.R
import com.velvino.core.ads.util.AdUtils
import com.velvino.core.ads.util.ApsContentUrl
import com.velvino.core.analytics.ComscoreVideoAnalytics
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.Navigation
import com.velvino.core.config.model.NewsItems
import com.velvino.core.nativedetail.ui.embeds.NativeFullScreenVideoDisplayActivity
import com.velvino.core.ui.player.AdBreakAudioController
import com.velvino.core.utils.ApplicationUtils
import com.velvino.core.utils.CrashlyticsHandler
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.UiUtil
import com.velvino.core.utils.addOrUpdateUriParameter
import com.velvino.core.utils.addVideoAdParams
import com.velvino.core.utils.isInTargetRange
import com.velvino.core.utils.redirectWatchMore
import com.velvino.core.utils.replaceParamValue
import com.velvino.core.utils.sectionFontColor
import com.velvino.core.utils.setCurrentVideoToBePlayed
import com.velvino.core.video.videoplayerutil.ima.player.Video
import com.velvino.core.views.HtmlTextview
import com.velvino.core.views.StyledTextView

import java.io.IOException
import java.util.Objects

/**
 * The constructor needs the list of items and the host Activity. The Activity is used for
 * preferences, Glide, strings, starting the fullscreen screen and picking the next index.
 */
@SuppressLint("UnsafeOptInUsageError")
class InfiniteInlineVideoPlayer @JvmOverloads constructor(
    private val mContext: Activity, private val mNewsItems: ArrayList<NewsItems>
) : ConstraintLayout(mContext) {

    /**
     * Index into mNewsItems of the item that is loaded or up next. It is -1 before a choice is
     * made. A value equal to mNewsItems.size means the list is used up.
     */
    private var currentPosition: Int = -1
    /**
     * Mute state for this instance. It starts false, so playback begins silent. Once the user
     * unmutes or returns from fullscreen, it stays true.
     */
    private var unmute = false
    /**
     * Set once here. Every HLS comparison in the class reads it to choose between live and
     * on-demand labels, ad parameters, seeking and controller handling.
     */
    private val videoType = Video.VideoType.MP4
    /**
     * Built in loadCurrentVideo and returned by getAdsLoader for every ad configuration. It must
     * exist before initializePlayer attaches a player to it.
     */
    private lateinit var adsLoader: ImaAdsLoader
    private var videoTitle: String? = ""
    private var videoId: String? = ""
    private var videoImage: String? = ""
    private var shareUrl: String? = ""
    private var mediaCategory: String? = ""
    private var webUrl: String? = ""
    private var vertical = 0
    private var videoPubDate: String? = ""
    private var mIsEmbed = false
    private var mVideoUrl: String? = ""
    private var mAdUrl: String = ""
    private var channelName: String? = ""
    private var domainUrl: String? = ""
    private var clink: String? = ""
    /**
     * Replaced by a new instance on every initializePlayer call. Methods that can run before the
     * first build guard with ::mPlayer.isInitialized.
     */
    lateinit var mPlayer: ExoPlayer
    /**
     * Gate for initializePlayer. It becomes true on bid success, bid failure, bid timeout or when
     * no bid is needed. No code here sets it back to false.
     */
    var adLoaded = false
    private var videoTitleTextView: StyledTextView? = null
    /**
     * Repeating watched check. It is assigned at the end of each initializePlayer call and stopped
     * once isAddedToWatchedList is true.
     */
    private var addRunnable: Runnable? = null
    /**
     * Main-thread handler that carries both the bid timeout and the watched-check loop.
     * releasePlayer removes everything posted to it.
     */
    val infiniteHandler = Handler(Looper.getMainLooper())
    var playerView: PlayerView
    private var thumbImage: ImageView? = null
    private var autoPlay: AppCompatImageView? = null
    private var buttonUnmute: ImageButton? = null
    private var progressBar: CircularProgressIndicator? = null
    /**
     * Once true, the watched-check runnable returns without posting itself again.
     */
    private var isAddedToWatchedList: Boolean = false
    private var noMoreView: View? = null
    private var upNextLayout: View? = null
    private var upNextLayoutVertical: View? = null
    /**
     * Together with the next flag, this decides whether a content play is reported as "Play", as
     * "Resume" or not at all.
     */
    private var isVideoResumed: Boolean = false
    /**
     * Set when an ad start has already sent "Play". The first content play after that ad is then
     * not reported a second time.
     */
    private var isVideoPlayCalledFromAds: Boolean = false
    private lateinit var comScoreVideoAnalytics: ComscoreVideoAnalytics
    /**
     * Registered on each new player in initializePlayer. It drives the spinner, controller, screen
     * wake and analytics from the player's state, and advances to the next item on end.
     */
    private var analyticsListener: AnalyticsListener? = object : AnalyticsListener {
        override fun onLoadError(
            eventTime: AnalyticsListener.EventTime, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData,
            error: IOException, wasCanceled: Boolean
        ) {
            // Hides the spinner when a media load fails, so it does not keep spinning. Any
            // exception raised while doing so is logged rather than thrown.
            super.onLoadError(eventTime, loadEventInfo, mediaLoadData, error, wasCanceled)
            try {
                progressBar?.visibility = View.GONE
            } catch (e: Exception) {
                CrashlyticsHandler.getInstance().logException(e)
            }
        }

        // A playback error also stops the spinner. The player is left as it is.
        override fun onPlayerError(eventTime: AnalyticsListener.EventTime, error: PlaybackException) {
            super.onPlayerError(eventTime, error)
            progressBar?.visibility = View.GONE
        }

        // The screen stays on only while something is actually playing, whether an ad or content.
        override fun onIsPlayingChanged(eventTime: AnalyticsListener.EventTime, isPlaying: Boolean) {
            super.onIsPlayingChanged(eventTime, isPlaying)
            playerView.keepScreenOn = isPlaying
            if (isPlaying) {
                progressBar?.visibility = View.GONE
                // The controller is disabled in loadCurrentVideo and only enabled once playback
                // has really started.
                playerView.useController = true
                // Ad playback is skipped here because ad starts are reported from handleAdEvent.
                // Example: ad STARTED sends "Play" and sets both flags; the first content play
                // then only clears isVideoPlayCalledFromAds; a later play after a pause sends
                // "Resume".
                if (!mPlayer.isPlayingAd) {
                    if (isVideoResumed) {
                        if (isVideoPlayCalledFromAds) {
                            isVideoPlayCalledFromAds = false
                        } else {
                            trackPlayPauseEvent("Resume")
                        }
                    } else {
                        isVideoResumed = true
                        trackPlayPauseEvent("Play")
                    }
                }
                // Comscore is told about every play, ad or content.
                comScoreVideoAnalytics.notifyPlay()
            } else {
                // Buffering also reports isPlaying false. Returning here keeps a stall from
                // counting as a pause or an end.
                if (mPlayer.playbackState == Player.STATE_BUFFERING) {
                    return
                }
                // End of the current item. The order below matters: notify Comscore, save the item
                // as watched, then move the index. Saving after the move would save the wrong
                // item.
                if (mPlayer.playbackState == Player.STATE_ENDED) {
                    comScoreVideoAnalytics.notifyEnd()
                    // A new Comscore tracker is created for the next session.
                    initComScoreAnalytics()
                    if (!mPlayer.isPlayingAd) {
                        // The 100 percent consumption event is sent only for content endings, not
                        // ad endings.
                        trackAudioConsumption("100")
                    }
                    // The finished item is stamped with the current time and then saved to the
                    // watched list in preferences.
                    mNewsItems[currentPosition].continueWatchingExpiryTime =
                        System.currentTimeMillis()
                    PreferencesManager.getInstance(mContext)
                        .saveInfiniteInlineWatchedList(mNewsItems[currentPosition])
                    // true asks for the item after currentPosition. The result may equal
                    // mNewsItems.size, which is checked next.
                    currentPosition =
                        mContext.setCurrentVideoToBePlayed(true, currentPosition, mNewsItems)
                    // An index equal to the list size means nothing is left to play, and the
                    // watched check ends here as markAsWatched ends it.
                    if (currentPosition == mNewsItems.size) {
                        isAddedToWatchedList = true
                        addRunnable?.let { infiniteHandler.removeCallbacks(it) }
                        showNoMoreVideos()
                    } else {
                        // Continuous mode starts at position 0. isVideoPlayCalledFromAds is set so
                        // the first content play of the next item sends no "Resume".
                        isVideoResumed = true
                        isVideoPlayCalledFromAds = true
                        mSeekTime = 0
                        isPlayingContinuously = true

                        videoTitleTextView?.text = UiUtil.getFromHtml(videoTitle)
                        // The spinner stays visible until the next player reports that it is
                        // playing.
                        progressBar?.visibility = View.VISIBLE
                        // Vertical items (vertical == 1) use the vertical up-next card and hide
                        // the horizontal one; all other items do the opposite.
                        var currentlyActiveLayout = upNextLayout
                        if (mNewsItems[currentPosition].vertical == 1) {
                            currentlyActiveLayout = upNextLayoutVertical
                            upNextLayout?.visibility = View.GONE
                            upNextLayoutVertical?.visibility = View.VISIBLE
                        } else {
                            upNextLayout?.visibility = View.VISIBLE
                            upNextLayoutVertical?.visibility = View.GONE
                        }

                        // These views are looked up inside whichever card is active, because each
                        // card has its own copies of these ids.
                        val thumbnailItem = currentlyActiveLayout?.findViewById<ImageView>(
                            R.id.thumbnail
                        )
                        val itemTitle =
                            currentlyActiveLayout?.findViewById<HtmlTextview>(R.id.video_title)
                        val showName =
                            currentlyActiveLayout?.findViewById<HtmlTextview>(R.id.show_name)


                        // The next item's thumbnail loads with 18-pixel rounded corners, and a
                        // placeholder shows while it loads.
                        if (thumbnailItem != null) {
                            Glide.with(mContext)
                                .load(mNewsItems[currentPosition].getMediaThumbnail())
                                .apply(
                                    RequestOptions().transforms(RoundedCorners(18)).placeholder(
                                        ContextCompat.getDrawable(
                                            mContext, R.drawable.ic_place_holder
                                        )
                                    )
                                )
                                .into(thumbnailItem)
                        }
                        itemTitle?.setHtmlFromString(mNewsItems[currentPosition].title, mContext)
                        showName?.setHtmlFromString(
                            mNewsItems[currentPosition].description, mContext
                        )
                        // The unmute button is hidden while the card is shown.
                        // autoPlayGalleryIntent shows it again if the video is still muted.
                        buttonUnmute?.visibility = View.GONE
                        // Fails if the chosen card view is absent from the layout. Both the lambda
                        // and the buttons below need it.
                        val layout = currentlyActiveLayout!!
                        // Switches to the next item without going through loadCurrentVideo.
                        // adLoaded is still true and the existing ads loader is reused, so
                        // initializePlayer runs at once with no new bid. addRunnable must already
                        // be set by an earlier initializePlayer call. The card goes, as Cancel hides it.
                        val autoPlayGalleryIntent: () -> Unit = {
                            layout.visibility = View.GONE
                            playerView.player!!.release()
                            isAddedToWatchedList = false
                            infiniteHandler.removeCallbacks(addRunnable!!)
                            adsLoader.setPlayer(null)
                            initComScoreAnalytics()
                            isVideoResumed = false
                            isPlayingContinuously = true
                            isVideoPlayCalledFromAds = false
                            mSeekTime = 0
                            mIsEmbed = false

                            videoTitle = mNewsItems[currentPosition].title
                            videoId = mNewsItems[currentPosition].id
                            videoImage =
                                if (TextUtils.isEmpty(mNewsItems[currentPosition].media_fullImage)) mNewsItems[currentPosition].media_thumbnail
                                else mNewsItems[currentPosition].media_fullImage
                            shareUrl = mNewsItems[currentPosition].link // SHARE URL
                            clink = mNewsItems[currentPosition].link // click link
                            mediaCategory = mNewsItems[currentPosition].getMediaCategory()
                            vertical = mNewsItems[currentPosition].vertical
                            videoPubDate = mNewsItems[currentPosition].pubDate
                            mVideoUrl = mNewsItems[currentPosition].mediaFilePath
                            domainUrl = mNewsItems[currentPosition].domain // Domain URL
                            mAdUrl = AdUtils.getVideoPreRollAdId() ?: ""
                            addAdTagParams()
                            channelName = ""
                            videoTitleTextView?.text = UiUtil.getFromHtml(videoTitle)
                            buttonUnmute?.visibility = View.VISIBLE
                            buttonUnmute?.visibility =
                                if (unmute) View.GONE else View.VISIBLE
                            initializePlayer()
                        }

                        // The card's buttons and countdown text are looked up inside the same
                        // active card.
                        val playNow =
                            layout.findViewById<StyledTextView>(R.id.play_button)
                        val cancelButton =
                            layout.findViewById<StyledTextView>(R.id.cancel_button)
                        val upNext = layout.findViewById<StyledTextView>(R.id.up_next_text)

                        // A separate handler is used for the countdown. releasePlayer clears only
                        // infiniteHandler, so it does not cancel this countdown.
                        val mainHandler = Handler(Looper.getMainLooper())
                        // The card counts down from 5. Trace: ticks at 0, 1, 2, 3 and 4 seconds
                        // show 5, 4, 3, 2 and 1. At 5 seconds secondsLeft is 0, and the next item
                        // starts.
                        var secondsLeft = 5
                        val countdownRunnable = object : Runnable {
                            override fun run() {
                                if (secondsLeft > 0) {
                                    val upNextText =
                                        context.getString(
                                            R.string.text_up_next_in, secondsLeft
                                        )
                                    val countdownTimer = SpannableString(upNextText)

                                    // Only the last character of the formatted text is styled, in
                                    // red, bold and 1.2 times the size.
                                    val spanStart: Int = upNextText.length - 1
                                    val spanEnd: Int = upNextText.length

                                    // Apply the color span
                                    countdownTimer.setSpan(
                                        ForegroundColorSpan(Color.RED),
                                        spanStart,
                                        spanEnd,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                    // set text to be bold
                                    countdownTimer.setSpan(
                                        StyleSpan(Typeface.BOLD),
                                        spanStart,
                                        spanEnd,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )
                                    countdownTimer.setSpan(
                                        RelativeSizeSpan(1.2f),
                                        spanStart,
                                        spanEnd,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                    )

                                    upNext.text = countdownTimer
                                    // The value is decremented after the text is set, so the value
                                    // shown is the one before this tick.
                                    secondsLeft--
                                    mainHandler.postDelayed(this, 1000)
                                } else {
                                    autoPlayGalleryIntent()
                                }
                            }
                        }

                        // The first tick is posted at once, so the card shows a number without
                        // waiting a second.
                        mainHandler.post(countdownRunnable)
                        // Play now removes the pending tick first, so the countdown cannot start
                        // the same item a second time.
                        playNow.setOnClickListener {
                            mainHandler.removeCallbacks(countdownRunnable)
                            autoPlayGalleryIntent()
                        }
                        // Cancel stops the countdown and hides the card. currentPosition has
                        // already moved on, so the index still points at the skipped item.
                        cancelButton.setOnClickListener {
                            cancelCountdown(
                                this@InfiniteInlineVideoPlayer, mainHandler,
                                countdownRunnable, layout
                            )
                        }
                    }
                } else {
                    // Reached only when playback stops in a state other than buffering or ended,
                    // which is a pause.
                    comScoreVideoAnalytics.notifyPause()
                }
            }
        }

        // Every seek or other position jump, including ad-to-content transitions, is reported to
        // Comscore as a seek.
        override fun onPositionDiscontinuity(eventTime: AnalyticsListener.EventTime, reason: Int) {
            super.onPositionDiscontinuity(eventTime, reason)
            comScoreVideoAnalytics.notifySeek()
        }
    }

    init {
        // These are shared by all instances, so a new player must not inherit continuous mode
        // or a resume point from an earlier one.
        isPlayingContinuously = false
        mSeekTime = 0
        // The layout is inflated before any findViewById below, since they all look inside it.
        inflate(context, R.layout.infinite_inline_video_player, this)
        playerView = findViewById(R.id.styledPlayerView)
        thumbImage = findViewById(R.id.thumbImage)
        autoPlay = findViewById(R.id.autoPlay)
        buttonUnmute = findViewById(R.id.unmuteBtn)
        progressBar = findViewById(R.id.circular_progress)
        upNextLayout = findViewById(R.id.infinite_inline_up)
        upNextLayoutVertical = findViewById(R.id.infinite_inline_up_vertical)
        // false asks for the item to start with rather than the next one.
        currentPosition =
            mContext.setCurrentVideoToBePlayed(false, currentPosition, mNewsItems)
        // A result of -1 or the list size means nothing can play, so only the no-more-videos view
        // is shown.
        if (currentPosition != -1 && currentPosition != mNewsItems.size) {
            loadCurrentVideo()
        } else {
            showNoMoreVideos()
        }
    }

    /**
     * Builds a new Comscore tracker. It is keyed by channelName for HLS with a channel, and by
     * videoId otherwise. Objects.requireNonNull throws NullPointerException if the chosen key is
     * null.
     */
    fun initComScoreAnalytics() {
        // Comscore Analytics Implementation
        comScoreVideoAnalytics =
            if (videoType == Video.VideoType.HLS && !TextUtils.isEmpty(channelName)) ComscoreVideoAnalytics(
                Objects.requireNonNull<String>(channelName),
                true
            )
            else ComscoreVideoAnalytics(Objects.requireNonNull<String>(videoId), false)
    }

    /**
     * The second argument turns audio-focus handling on only when unmuted. A muted inline video
     * then does not take focus from other audio.
     */
    private fun setAudioAttributes(mPlayer: ExoPlayer) {
        val audioAttributes = AudioAttributes.Builder().setUsage(C.USAGE_MEDIA)
            .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).build()
        mPlayer.setAudioAttributes(audioAttributes, unmute)
    }

    // Load Google IMA SDK ADS
    private fun getAdsLoader(adTagUrl: AdsConfiguration): ImaAdsLoader {
        // The ad configuration argument is ignored, so every ad tag uses the single loader built
        // in loadCurrentVideo.
        return adsLoader
    }

    /**
     * Progress and time are always hidden here, along with fast-forward and rewind. During an ad,
     * fullscreen, share and unmute are hidden too. ALL_ADS_COMPLETED in handleAdEvent shows them
     * again.
     */
    private fun setControllerVisibility(isAdStart: Boolean) {
        playerView.findViewById<View>(R.id.exo_progress).visibility = View.INVISIBLE
        playerView.findViewById<View>(R.id.exo_time).visibility = View.INVISIBLE
        if (isAdStart) {
            playerView.findViewById<View>(R.id.exo_fullscreen).visibility = View.INVISIBLE
            playerView.findViewById<View>(R.id.mShareContainer).visibility = View.INVISIBLE
            buttonUnmute?.visibility = View.GONE
        }
        playerView.setShowFastForwardButton(false)
        playerView.setShowRewindButton(false)
    }

    fun initializePlayer() {
        // This is called from every bid outcome. The early return keeps a player from being built
        // before one of them has set adLoaded.
        if (!adLoaded) {
            return
        }
        val playerBuilder = ExoPlayer.Builder(mContext)
        val playbackUri = Uri.parse(mVideoUrl)
        var mediaItem: MediaItem
        // With an ad URL, the item carries an ads configuration, so IMA plays a pre-roll through
        // getAdsLoader. With an empty mAdUrl, as after fullscreen, only content is played.
        if (!TextUtils.isEmpty(mAdUrl)) {
            val adTagUri = Uri.parse(mAdUrl.addVideoAdParams())
            mediaItem = MediaItem.Builder().setUri(playbackUri).setAdsConfiguration(
                AdsConfiguration.Builder(adTagUri).build()
            ).build()
        } else {
            mediaItem = MediaItem.Builder().setUri(playbackUri).build()
        }

        // HTTP data source factory creation
        val dataSourceFactory = DefaultHttpDataSource.Factory().setUserAgent(
            Util.getUserAgent(mContext, mContext.getString(R.string.app_name))
        )
        // The media source factory supplies the ads loader and uses playerView as the view that
        // shows ads.
        val mediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory)
        mediaSourceFactory.setAdsLoaderProvider { adsConfiguration ->
            getAdsLoader(adsConfiguration)
        }.setAdViewProvider(playerView)

        // Initialize Bandwidth Meter object with INITIAL Bit Rate Estimate value
        val bandwidthMeter = DefaultBandwidthMeter.Builder(mContext)
            .setInitialBitrateEstimate("IN").build()

        // Track Selector Object Initialization
        val trackSelectionFactory = AdaptiveTrackSelection.Factory(
            MIN_DURATION_FOR_QUALITY_INCREASE_MS,
            MAX_DURATION_FOR_QUALITY_DECREASE_MS,
            MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS,
            BANDWIDTH_FRACTION
        )
        // Adaptive selection uses the companion timings. It uses only half the estimated
        // bandwidth, per BANDWIDTH_FRACTION.
        val trackSelector = DefaultTrackSelector(mContext, trackSelectionFactory)
        // The buffer holds 2 to 5 seconds. Playback starts after 1.5 seconds are buffered and
        // resumes after 2 seconds. Time limits take priority over the byte target.
        val loadControl =
            DefaultLoadControl.Builder().setAllocator(DefaultAllocator(true, 16))
                .setBufferDurationsMs(
                    MIN_BUFFER_DURATION,
                    MAX_BUFFER_DURATION,
                    MIN_PLAYBACK_START_BUFFER,
                    MIN_PLAYBACK_RESUME_BUFFER
                )
                .setTargetBufferBytes(DefaultLoadControl.DEFAULT_TARGET_BUFFER_BYTES)
                .setPrioritizeTimeOverSizeThresholds(true).build()
        playerBuilder.setTrackSelector(trackSelector).setLoadControl(loadControl)
            .setBandwidthMeter(bandwidthMeter)
        // Seek steps are 10 seconds in both directions.
        playerBuilder.setSeekForwardIncrementMs(
            10000L
        ).setSeekBackIncrementMs(10000L)
        playerBuilder.setMediaSourceFactory(mediaSourceFactory)

        //Player Builder Creation
        mPlayer = playerBuilder.build()
        // Audio attributes are applied right after the build, so focus handling follows the
        // current mute state.
        setAudioAttributes(mPlayer)
        AdBreakAudioController.attach(mPlayer, unmute)
        playerView.player = mPlayer
        // The shared ads loader is pointed at the new player before media is set. Otherwise the ad
        // in the media item would have no player to attach to.
        adsLoader.setPlayer(mPlayer)
        analyticsListener?.let { mPlayer.addAnalyticsListener(it) }
        mPlayer.setMediaItem(mediaItem)
        if (videoType != Video.VideoType.HLS) {
            // The shared resume point is applied only when it is positive. A fresh instance or
            // continuous mode sets it to 0, so those start from the beginning.
            if (mSeekTime > 0) {
                mPlayer.seekTo(mSeekTime)
            }
        }
        mPlayer.prepare()

        // playerState initializers
        if (::mPlayer.isInitialized) {
            autoPlay?.setOnClickListener { startPlayback(this@InfiniteInlineVideoPlayer) }

            // Play Back Automatically
            mPlayer.playWhenReady = PreferencesManager.getInstance(context).autoplay
            // With autoplay off, the spinner goes away and the play overlay and still image are
            // shown. The image is skipped if the Activity is already destroyed.
            if (!mPlayer.playWhenReady) {
                progressBar?.visibility = View.GONE
                autoPlay?.visibility = View.VISIBLE
                if (!TextUtils.isEmpty(videoImage)) {
                    if (thumbImage != null && !mContext.isDestroyed) {
                        thumbImage!!.visibility = View.VISIBLE
                        Glide.with(NdtvApplication.getApplication().applicationContext)
                            .load(videoImage).into(thumbImage!!)
                    }
                }
            } else {
                if (unmute) buttonUnmute?.visibility = View.GONE
                else buttonUnmute?.visibility = View.VISIBLE
            }
            // The volume follows the mute state, so video stays silent until unmuted.
            mPlayer.volume = if (unmute) 1f else 0f
            // Continuous mode plays regardless of the autoplay preference and hides the overlay
            // that the branch above may have shown.
            if (isPlayingContinuously) {
                autoPlay?.visibility = View.GONE
                progressBar?.visibility = View.VISIBLE
                thumbImage?.visibility = View.GONE
                mPlayer.playWhenReady = true
                mPlayer.play()
            } else if (PreferencesManager.getInstance(context).autoplay) {
                mPlayer.playWhenReady = true
                mPlayer.play()
            } else {
                mPlayer.playWhenReady = false
            }
        }

        // Periodically check whether the current video counts as watched
        infiniteHandler.postDelayed({ addRunnable?.run() }, 1000)
        // The delayed lambda above reads addRunnable when it runs, one second later. By then this
        // assignment has completed, so the new loop starts. Each pass checks the position and
        // posts itself again a second later until the item counts as watched.
        addRunnable = object : Runnable {
            override fun run() {
                if (isAddedToWatchedList) return
                markAsWatched(this@InfiniteInlineVideoPlayer)
                infiniteHandler.postDelayed(this, 1000)
            }
        }
    }

    /**
     * Sets up everything for mNewsItems[currentPosition] and then starts the ad step.
     * currentPosition must be a valid index here, or the list access throws.
     */
    fun loadCurrentVideo() {
        // Any earlier player is released and detached before a new one is built for this item.
        playerView.player?.release()
        playerView.player = null
        videoTitle = mNewsItems[currentPosition].title
        videoId = mNewsItems[currentPosition].id
        videoImage =
            if (TextUtils.isEmpty(mNewsItems[currentPosition].media_fullImage)) mNewsItems[currentPosition].media_thumbnail
            else mNewsItems[currentPosition].media_fullImage
        shareUrl = mNewsItems[currentPosition].link // SHARE URL
        mediaCategory = mNewsItems[currentPosition].getMediaCategory()
        vertical = mNewsItems[currentPosition].vertical
        mIsEmbed = false
        videoPubDate = mNewsItems[currentPosition].pubDate
        mVideoUrl = mNewsItems[currentPosition].mediaFilePath
        domainUrl = mNewsItems[currentPosition].domain // Domain URL
        clink = mNewsItems[currentPosition].link // click link
        // The pre-roll tag comes fresh for every item, or is empty when none is configured.
        // addAdTagParams then fills in this item's share URL.
        mAdUrl = AdUtils.getVideoPreRollAdId() ?: ""
        channelName = ""
        // Both play-tracking flags are reset, so the new item's first play is reported as "Play".
        isVideoResumed = false
        isVideoPlayCalledFromAds = false
        videoTitleTextView?.text = UiUtil.getFromHtml(videoTitle)
        initComScoreAnalytics()
        addAdTagParams()

        // PlayerView Initializations
        playerView.useController = false

        // Draw the video surface as a media overlay
        if (playerView.videoSurfaceView is SurfaceView) {
            (playerView.videoSurfaceView as SurfaceView).setZOrderMediaOverlay(true)
        }
        // The fullscreen button hands the current position and the list to the fullscreen screen.
        val fullscreenButton = playerView.findViewById<ImageButton>(R.id.exo_fullscreen)
        fullscreenButton.visibility = View.VISIBLE
        fullscreenButton.setOnClickListener {
            onFullScreenButtonClicked(
                this@InfiniteInlineVideoPlayer
            )
        }
        buttonUnmute?.setOnClickListener { unmuteAudio(this@InfiniteInlineVideoPlayer) }
        // A player left from an earlier item picks up the unmuted state at once. The next
        // initializePlayer sets volume again anyway.
        if (unmute) {
            buttonUnmute?.visibility = View.GONE
            if (::mPlayer.isInitialized) mPlayer.volume = 1f // Unmute the Video
        }
        if (videoType == Video.VideoType.HLS) setControllerVisibility(
            false
        )
        playerView.findViewById<ImageView>(R.id.share).visibility = View.GONE
        playerView.findViewById<ImageView>(R.id.pip).visibility = View.GONE
        playerView.findViewById<View>(R.id.media_route_button).visibility = View.GONE
        if (mIsEmbed) {
            buttonUnmute?.visibility = View.GONE
        }
        // The timeout comes from config under a live or on-demand key, with "4" as the default for
        // both. The same value is used for preload, VAST load and media load timeouts.
        val adsDelayKey: String
        val defaultAdsDelay: String
        val AD_PRELOAD_TIMEOUT_MS: Int
        if (videoType == Video.VideoType.HLS) {
            adsDelayKey = "livetv_preroll_ads_delay"
            defaultAdsDelay = "4"
            AD_PRELOAD_TIMEOUT_MS = ConfigManager.getInstance().getCustomAdsApiTimeout(
                adsDelayKey,
                defaultAdsDelay
            )
        } else {
            adsDelayKey = "vod_preroll_ads_delay"
            defaultAdsDelay = "4"
            AD_PRELOAD_TIMEOUT_MS = ConfigManager.getInstance().getCustomAdsApiTimeout(
                adsDelayKey,
                defaultAdsDelay
            )
        }

        // Google IMA SDK ADs Loader Initializations
        val imaSdkFactory = ImaSdkFactory.getInstance()
        val settings = imaSdkFactory.createImaSdkSettings()
        // The publisher-provided ID is passed to IMA only when the preference enables it.
        if (PreferencesManager.getInstance(mContext).isPPIDEnabled) {
            settings.ppid = PreferencesManager.getInstance(mContext).uniquePPID
        }
        // Set Google IMA SDK ADs Loader Settings Values
        adsLoader = ImaAdsLoader.Builder(mContext).setImaSdkSettings(settings).setAdPreloadTimeoutMs(
            AD_PRELOAD_TIMEOUT_MS.toLong()
        ).setVastLoadTimeoutMs(AD_PRELOAD_TIMEOUT_MS)
            .setMediaLoadTimeoutMs(AD_PRELOAD_TIMEOUT_MS).setAdErrorListener { adErrorEvent: AdErrorEvent ->
                // Log the exception in case of an Error
                CrashlyticsHandler.getInstance().logException(adErrorEvent.error)
            }.setAdEventListener { adEvent: AdEvent ->
                handleAdEvent(this, adEvent)
            }.build()

        // Loading the Ad using DTB SDK Amazon
        loadVideoAd()
    }

    /**
     * Runs only when both the ad URL and the share URL are set. It first puts the share URL in
     * place of DESCRIPTION_PARAM. It then adds cust_params such as "SDK=<app
     * version>,mediatype=on-demand", or "mediatype=live" for HLS.
     */
    private fun addAdTagParams() {
        if (!TextUtils.isEmpty(mAdUrl) && !TextUtils.isEmpty(shareUrl)) {
            mAdUrl = mAdUrl.replaceParamValue(
                DESCRIPTION_PARAM,
                shareUrl!!
            )
        }
        if (!TextUtils.isEmpty(mAdUrl) && !TextUtils.isEmpty(shareUrl)) {
            val sb = StringBuilder()
            sb.append("SDK").append("=").append(ApplicationUtils.getAppVersionName())
            if (videoType == Video.VideoType.HLS) {
                sb.append(",").append("mediatype").append("=").append("live")
            } else {
                sb.append(",").append("mediatype").append("=").append("on-demand")
            }
            mAdUrl = mAdUrl.addOrUpdateUriParameter(
                "cust_params",
                sb.toString()
            )
        }
    }

    /**
     * Load the Ad using DTB SDK
     */
    fun loadVideoAd() {
        // Subscribers and items without an ad tag skip the bid, and go straight to the else branch
        // that builds the player.
        if (!PreferencesManager.getInstance(mContext).isSubscribedUser && mAdUrl.isNotEmpty()) {
            val dtbAdRequest =
                DTBAdRequest(DTBAdNetworkInfo(DTBAdNetwork.GOOGLE_AD_MANAGER))
            var adType = mContext.resources?.getString(R.string.aps_preroll_livetv_vod)
            var width = 320
            var height = 480
            // The request asks for a 320x480 video slot of the type named by the string resource.
            dtbAdRequest.setSizes(DTBAdSize.DTBVideo(width, height, adType))
            // The page's share URL is registered for the bid before the request goes out.
            ApsContentUrl.applyBeforeBid(shareUrl)
            dtbAdRequest.loadAd(object : DTBAdCallback {
                // A failed bid still plays: the player is built with the ad tag unchanged.
                override fun onFailure(adError: AdError) {
                    LogUtils.LOGD("APP", "Failed to get the video ad from Amazon" + adError.message)
                    adLoaded = true
                    initializePlayer()
                }

                override fun onSuccess(dtbAdResponse: DTBAdResponse) {
                    LogUtils.LOGD("APP", "Got the video ad from Amazon$dtbAdResponse")
                    // Bid keys are joined as "k=v&" pairs, and the trailing "&" is removed.
                    // Example: {a=1, b=2} gives "a=1&b=2&" and then "a=1&b=2". An empty or null
                    // map gives an empty string.
                    val videoAdParams = dtbAdResponse.defaultVideoAdsRequestCustomParams
                    adLoaded = true
                    val strCustomParam = StringBuilder()
                    videoAdParams?.entries?.forEach {
                        strCustomParam.append(it.key).append("=").append("${it.value}&")
                    }
                    val lastSeparator = strCustomParam.lastIndexOf("&")
                    if (lastSeparator >= 0) {
                        strCustomParam.deleteCharAt(lastSeparator)
                    }
                    mAdUrl = mAdUrl.addOrUpdateUriParameter(
                        "cust_params", strCustomParam.toString()
                    )
                    initializePlayer()
                }
            })

            // Timer Initialization
            infiniteHandler.postDelayed(
                { onAdRequestTimeout(this@InfiniteInlineVideoPlayer, dtbAdRequest) },
                3000L
            )
        } else {
            adLoaded = true
            initializePlayer()
        }
    }

    /**
     * Detaches and releases the ads loader and the player, and stores the current position in the
     * shared mSeekTime. The position is read before playerView.player is cleared, so it is not
     * lost.
     */
    fun releasePlayer() {
        // A pending bid timeout would build a player after the release.
        infiniteHandler.removeCallbacksAndMessages(null)
        if (::adsLoader.isInitialized) {
            adsLoader.release()
            adsLoader.adDisplayContainer?.adContainer?.removeAllViews()
            adsLoader.setPlayer(null)
        }
        mSeekTime = playerView.player?.currentPosition ?: 0
        playerView.player = null
        if (::mPlayer.isInitialized) {
            mPlayer.release()
        }
    }

    /**
     * Restoring is delayed by 1.5 seconds and then goes through restorePlayback. That method
     * either continues the attached player or reloads the item.
     */
    fun play() {
        Handler(Looper.getMainLooper()).postDelayed(
            { restorePlayback(this@InfiniteInlineVideoPlayer) },
            1500
        )
    }

    /**
     * Used by the play overlay. It hides the overlay and still image and shows the spinner until
     * playback actually starts.
     */
    private fun startPlayback(infiniteInlineVideoPlayer: InfiniteInlineVideoPlayer) {
        infiniteInlineVideoPlayer.autoPlay?.visibility = View.GONE
        infiniteInlineVideoPlayer.progressBar?.visibility = View.VISIBLE
        infiniteInlineVideoPlayer.thumbImage?.visibility = View.GONE
        infiniteInlineVideoPlayer.mPlayer.playWhenReady = true
        infiniteInlineVideoPlayer.mPlayer.play()
    }

    /**
     * Before pausing on-demand content, consumption is reported in quarter buckets. Example: 30 s
     * of 120 s gives 30000*100/120000 = 25, so "25" is sent. Since the position must be below the
     * duration, the result is at most 99, and "100" comes only from the ended path.
     */
    fun pause() {
        if (::mPlayer.isInitialized && !mPlayer.isPlayingAd && !TextUtils.isEmpty(
                videoType.toString()
            ) && videoType != Video.VideoType.HLS
        ) {
            val currentPosition = mPlayer.currentPosition
            val totalDuration = mPlayer.duration
            if (currentPosition > 0 && totalDuration > 0 && currentPosition < totalDuration) {
                val percentage = (currentPosition * 100 / totalDuration).toInt()
                if (percentage < 25) {
                    trackAudioConsumption("<25")
                } else if (percentage in 25..49) {
                    trackAudioConsumption("25")
                } else if (percentage in 50..74) {
                    trackAudioConsumption("50")
                } else if (percentage in 75..99) {
                    trackAudioConsumption("75")
                }
            }
        }
        // The shared resume point is saved; it is 0 when no player is attached.
        mSeekTime = if (playerView.player != null) playerView.player?.currentPosition ?: 0 else 0
        playerView.onPause()
        if (::mPlayer.isInitialized) {
            mPlayer.pause()
        }
    }

    /**
     * Seeks the attached player to the shared resume point. Playback then continues only if the
     * autoplay preference is on.
     */
    fun resume() {
        if (playerView.player != null) {
            playerView.player!!.seekTo(mSeekTime)
        }
        if (playerView.player != null) playerView.player!!.playWhenReady =
            PreferencesManager.getInstance(
                context
            ).autoplay
    }

    /**
     * false before any player has been built.
     */
    val isPlaying: Boolean
        get() = if (::mPlayer.isInitialized) {
            mPlayer.isPlaying
        } else false

    /**
     * On-demand events have an empty category and a "title - id" label. Example: title Rain with
     * id 42 gives "Rain - 42". Live events use the title as the category with an empty label.
     */
    fun trackPlayPauseEvent(action: String) {
        val category: String?
        val label: String
        if (videoType == Video.VideoType.HLS) {
            category = videoTitle
            label = ""
        } else {
            category = ""
            label = "$videoTitle - $videoId"
        }
        val mediaCat = if (!TextUtils.isEmpty(mediaCategory)) mediaCategory!! else ""
        GA4AnalyticsHandler.playPauseVideoEvents(
            mContext, "video_interaction", action, category,
            "Infinite Inline Video", label, mediaCat, "", videoId, "", "infiniteInline",
            domainUrl, clink
        )
    }

    /**
     * The local copy gets " - id" appended only when the id is non-empty. The label is one of
     * "<25", "25", "50", "75" or "100".
     */
    fun trackAudioConsumption(label: String) {
        var videoTitle = videoTitle
        if (!TextUtils.isEmpty(videoId)) {
            videoTitle = "$videoTitle - $videoId"
        }
        GA4AnalyticsHandler.sendVideoAudioConsumptionGA(
            mContext,
            "video_interaction", "Infinite Inline Video", videoTitle, label, "",
            mediaCategory, videoId, domainUrl, clink
        )
    }

    /**
     * The title view is stored for later title updates. Text is set only once an index has been
     * chosen. The font colour is applied only when both section colours are non-empty;
     * Color.parseColor throws IllegalArgumentException on a malformed colour.
     */
    fun setInfiniteVideoTitleTextView(
        videoTitleTextView: StyledTextView,
        selectedNavigation: Navigation
    ) {
        this.videoTitleTextView = videoTitleTextView
        if (currentPosition != -1) {
            this.videoTitleTextView?.text = UiUtil.getFromHtml(videoTitle)
            if (!TextUtils.isEmpty(selectedNavigation.sectionbgcolor) && !TextUtils.isEmpty(
                    selectedNavigation.sectionfontcolor
                )
            ) {
                this.videoTitleTextView?.setTextColor(
                    Color.parseColor(
                        selectedNavigation.sectionFontColor
                    )
                )
            }
        }
    }

    /**
     * No more videos view
     */
    fun showNoMoreVideos() {
        // Shows the end-of-list view and wires it to the watch-more redirect. It fails if the
        // inflated layout lacks no_more_videos.
        progressBar?.visibility = View.GONE
        noMoreView = findViewById(R.id.no_more_videos)
        noMoreView?.visibility = View.VISIBLE
        mContext.redirectWatchMore(noMoreView!!)
    }

    private fun onAdRequestTimeout(
        infiniteInlineVideoPlayer: InfiniteInlineVideoPlayer,
        dtbAdLoader: DTBAdRequest
    ) {
        // Acts only if no bid callback has already set adLoaded. That covers a failure before the
        // 3-second mark, after which this does nothing.
        if (!adLoaded) {
            dtbAdLoader.stop()
            infiniteInlineVideoPlayer.adLoaded = true
            initializePlayer()
        }
    }

    /**
     * Mark video as watched
     */
    private fun markAsWatched(infiniteInlineVideoPlayer: InfiniteInlineVideoPlayer) {
        // isInTargetRange decides from the current position and duration whether the item counts
        // as watched. Until it does, the loop keeps checking every second.
        val percentage: Boolean = infiniteInlineVideoPlayer.mPlayer.currentPosition
            .isInTargetRange(infiniteInlineVideoPlayer.mPlayer.duration)
        if (percentage) {
            // The item is stamped and saved as in the ended path. Then the flag is set and the
            // loop is removed, so it is saved once per item.
            infiniteInlineVideoPlayer.mNewsItems[infiniteInlineVideoPlayer.currentPosition].continueWatchingExpiryTime =
                System.currentTimeMillis()
            PreferencesManager.getInstance(context)
                .saveInfiniteInlineWatchedList(
                    infiniteInlineVideoPlayer.mNewsItems[infiniteInlineVideoPlayer.currentPosition])
            infiniteInlineVideoPlayer.isAddedToWatchedList = true
            infiniteInlineVideoPlayer.addRunnable?.let { infiniteInlineVideoPlayer.infiniteHandler.removeCallbacks(it) }
        }
    }

    /**
     * To handle the ad events
     */
    private fun handleAdEvent(
        videoPlayer: InfiniteInlineVideoPlayer,
        adEvent: AdEvent
    ) {
        when (adEvent.type) {
            // The first ad start counts as the item's "Play". isVideoPlayCalledFromAds then keeps
            // the following content start from sending "Resume".
            AdEvent.AdEventType.STARTED -> {
                setControllerVisibility(true)
                if (!isVideoResumed) {
                    isVideoResumed = true
                    isVideoPlayCalledFromAds = true
                    trackPlayPauseEvent("Play")
                }
            }
            // Ad duration arrives in seconds and is sent in milliseconds. Example: 15.0 becomes
            // 15000.0. A missing ad gives an empty id and 0.
            AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED -> comScoreVideoAnalytics.setAdvertisementMetadata(
                adEvent.ad?.adId ?: "",
                211,
                (adEvent.ad?.duration ?: 0.0) * 1000
            )
            AdEvent.AdEventType.CONTENT_RESUME_REQUESTED -> comScoreVideoAnalytics.setContentMetaData()
            // When IMA pauses the ad, the player is paused too and the controller is shown, so the
            // user can resume.
            AdEvent.AdEventType.PAUSED ->{
                playerView.player?.pause()
                if (!playerView.isControllerFullyVisible)
                    playerView.showController()
            }
            AdEvent.AdEventType.SKIPPED -> comScoreVideoAnalytics.notifyPlay()
            AdEvent.AdEventType.COMPLETED -> comScoreVideoAnalytics.notifyPlay()
            // Tapping the ad toggles the controller, and pauses the player if an ad is playing.
            AdEvent.AdEventType.TAPPED ->{
                if (playerView.isControllerFullyVisible)
                    playerView.hideController()
                else playerView.showController()
                if(playerView.player?.isPlayingAd == true){
                    mPlayer.pause()
                }
            }
            // Puts back what setControllerVisibility(true) hid. Unmute shows only if still muted
            // and not embedded. Progress, time and seek buttons return only for non-HLS content.
            AdEvent.AdEventType.ALL_ADS_COMPLETED -> {
                playerView.findViewById<View>(R.id.exo_fullscreen).visibility =
                    View.VISIBLE
                playerView.findViewById<View>(R.id.mShareContainer).visibility =
                    View.VISIBLE
                if (!mIsEmbed) {
                    buttonUnmute?.visibility = if (unmute) View.GONE else View.VISIBLE
                }
                if (videoType == Video.VideoType.HLS) return
                playerView.findViewById<View>(R.id.exo_progress).visibility = View.VISIBLE
                playerView.findViewById<View>(R.id.exo_time).visibility = View.VISIBLE
                playerView.setShowFastForwardButton(true)
                playerView.setShowRewindButton(true)
            }
            else -> {
            }
        }
    }

    /**
     * Unmuting applies volume 1, records the flag and re-applies audio attributes so focus is now
     * handled. Callers pass this same instance, so the isInitialized checks refer to the same
     * player.
     */
    private fun unmuteAudio(infiniteInlineVideoPlayer: InfiniteInlineVideoPlayer) {
        infiniteInlineVideoPlayer.buttonUnmute?.visibility = View.GONE
        if (::mPlayer.isInitialized) {
            infiniteInlineVideoPlayer.mPlayer.volume = 1f
        }
        infiniteInlineVideoPlayer.unmute = true
        if (::mPlayer.isInitialized) {
            infiniteInlineVideoPlayer.setAudioAttributes(infiniteInlineVideoPlayer.mPlayer)
        }
    }

    /**
     * contentPosition leaves out ad time, so the fullscreen screen resumes the content itself. The
     * position is also stored in the shared mSeekTime.
     */
    private fun onFullScreenButtonClicked(infiniteInlineVideoPlayer: InfiniteInlineVideoPlayer) {
        val player =
            infiniteInlineVideoPlayer.playerView.player
        mSeekTime = player?.contentPosition ?: 0L
        val intent = Intent(
            infiniteInlineVideoPlayer.mContext.applicationContext,
            NativeFullScreenVideoDisplayActivity::class.java
        )
        intent.putExtra("play_url", infiniteInlineVideoPlayer.mVideoUrl)
        intent.putExtra("video_image", infiniteInlineVideoPlayer.videoImage)
        intent.putExtra("play_position", mSeekTime)
        intent.putExtra("video_title", infiniteInlineVideoPlayer.videoTitle)
        intent.putExtra("ga_type", "Infinite Inline Video")
        intent.putExtra("video_media_category", infiniteInlineVideoPlayer.mediaCategory)
        intent.putExtra("video_vertical", infiniteInlineVideoPlayer.vertical)
        intent.putExtra("web_url", infiniteInlineVideoPlayer.webUrl)
        intent.putExtra("Type", infiniteInlineVideoPlayer.videoType)
        intent.putExtra("video_item_pubdate", infiniteInlineVideoPlayer.videoPubDate)
        intent.putExtra("domain_url", infiniteInlineVideoPlayer.domainUrl)
        intent.putExtra("c_link", infiniteInlineVideoPlayer.clink)
        intent.putParcelableArrayListExtra(
            "video_array_list_inline", infiniteInlineVideoPlayer.mNewsItems
        )
        intent.putExtra("is_from_infinite_inline", true)
        intent.putExtra(
            "infinite_current_position", infiniteInlineVideoPlayer.currentPosition
        )
        // Request code 999 is matched in onActivityResult.
        infiniteInlineVideoPlayer.mContext.startActivityForResult(intent, 999)
    }

    /**
     * Stops the countdown and hides the card and spinner. It does not start the next item.
     */
    private fun cancelCountdown(
        infiniteInlineVideoPlayer: InfiniteInlineVideoPlayer,
        mainHandler: Handler, countdownRunnable: Runnable, upNextLayout: View
    ) {
        infiniteInlineVideoPlayer.progressBar?.visibility = View.GONE
        mainHandler.removeCallbacks(countdownRunnable)
        upNextLayout.visibility = View.GONE
    }

    /**
     * Only for non-embedded players that have been built at least once. With a player attached, it
     * seeks to the shared position and plays if in continuous mode or autoplay is on. Without one,
     * as after releasePlayer, it reloads the item unless the list is used up.
     */
    private fun restorePlayback(infiniteInlineVideoPlayer: InfiniteInlineVideoPlayer) {
        if (!infiniteInlineVideoPlayer.mIsEmbed && ::mPlayer.isInitialized) {
            if (infiniteInlineVideoPlayer.playerView.player != null) {
                infiniteInlineVideoPlayer.playerView.player
                    ?.seekTo(mSeekTime)
                if (isPlayingContinuously) {
                    infiniteInlineVideoPlayer.mPlayer.play()
                } else {
                    if (PreferencesManager.getInstance(context).autoplay) {
                        infiniteInlineVideoPlayer.mPlayer.play()
                    }
                }
            } else {
                infiniteInlineVideoPlayer.progressBar?.visibility = View.VISIBLE
                if (infiniteInlineVideoPlayer.currentPosition != infiniteInlineVideoPlayer.mNewsItems.size) {
                    infiniteInlineVideoPlayer.loadCurrentVideo()
                }
            }
        }
    }

    /**
     * On return from fullscreen, the saved position becomes the resume point. The ad tag is
     * cleared so no second pre-roll plays. loadVideoAd then skips the bid and builds a player at
     * once, which seeks there because the position is above 0.
     */
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            mSeekTime = data?.getLongExtra(
                "saved_position",
                0L
            ) ?: 0L
            mAdUrl = ""
            // Audio is forced on after fullscreen, and the unmute button, overlay and still image
            // are hidden.
            unmute = true
            loadVideoAd()
            buttonUnmute?.visibility = View.GONE
            autoPlay?.visibility = View.GONE
            thumbImage?.visibility = View.GONE
            if (::mPlayer.isInitialized) {
                mPlayer.volume = 1f
            }
            if (::mPlayer.isInitialized) {
                mPlayer.play()
            }
        }
    }

    companion object {
        /**
         * Buffer durations below are in milliseconds and feed DefaultLoadControl in
         * initializePlayer.
         */
        const val MIN_BUFFER_DURATION = 2000 // 2sec
        const val MAX_BUFFER_DURATION = 5000 // 5sec
        const val MIN_PLAYBACK_START_BUFFER = 1500 // 1.5sec
        const val MIN_PLAYBACK_RESUME_BUFFER = 2000 // 2sec
        /**
         * Milliseconds for AdaptiveTrackSelection. Quality rises after 10 s of buffer and falls
         * below 15 s. At least 20 s is kept after a discard.
         */
        const val MIN_DURATION_FOR_QUALITY_INCREASE_MS = 10000
        const val MAX_DURATION_FOR_QUALITY_DECREASE_MS = 15000
        const val MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS = 20000
        /**
         * Only half of the measured bandwidth is counted when picking a track.
         */
        const val BANDWIDTH_FRACTION = 0.5f
        /**
         * Placeholder in the ad tag that addAdTagParams replaces with the share URL.
         */
        const val DESCRIPTION_PARAM = "[description_url]"
        /**
         * Shared by every instance through the companion object, so one player's pause, release or
         * fullscreen return moves the resume point for all of them. Each new instance also resets
         * isPlayingContinuously to false and mSeekTime to 0.
         */
        private var mSeekTime: Long = 0
        /**
         * Set true when auto-advancing to the next item, so later builds and restores play
         * regardless of the autoplay preference. Like mSeekTime, it is shared by all instances.
         */
        private var isPlayingContinuously = false
    }
}
