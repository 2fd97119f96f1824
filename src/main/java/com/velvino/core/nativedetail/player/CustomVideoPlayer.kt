/*
 * Embeds a video in a layout that first waits on an APS pre-roll bid, then builds an ExoPlayer
 * whose media item carries an IMA ad tag, and reports playback to ComscoreVideoAnalytics and GA4.
 * Construction inflates the views, rewrites the ad URL, builds the IMA ads loader and calls
 * requestAdsThenPlay. The bid callbacks or a 3 s timeout then call initializePlayer, and the
 * adLoaded flag lets only the first of them build the player. An AnalyticsListener and the
 * companion's handleAdEvent share the isVideoResumed and isVideoPlayCalledFromAds flags, so a
 * single Play event is sent whether an ad or the content plays first. Full-screen hands the
 * content position to another activity, onActivityResult resumes from the returned position with
 * no ad tag, and releasePlayer frees the ads loader and the player.
 */
package com.velvino.core.nativedetail.player

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.SurfaceView
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView

import androidx.annotation.OptIn
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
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
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.velvino.core.R
import com.velvino.core.ads.util.ApsContentUrl
import com.velvino.core.analytics.ComscoreVideoAnalytics
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.nativedetail.ui.embeds.NativeFullScreenVideoDisplayActivity
import com.velvino.core.ui.player.AdBreakAudioController
import com.velvino.core.utils.addOrUpdateUriParameter
import com.velvino.core.utils.addVideoAdParams
import com.velvino.core.utils.replaceParamValue
import com.velvino.core.utils.ApplicationUtils
import com.velvino.core.utils.CrashlyticsHandler
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.video.videoplayerutil.ima.player.Video

import java.io.IOException
import java.util.Objects

/**
 * mAdUrl is the only constructor value that changes: it is rewritten during construction and
 * cleared after a full-screen return. videoType HLS is handled as live throughout, so there is no
 * seek restore, the progress controls stay hidden, and analytics are keyed by channel.
 */
@OptIn(UnstableApi::class)
class CustomVideoPlayer @JvmOverloads constructor(
    private val mContext: FragmentActivity,
    private val mVideoUrl: String?,
    internal var mAdUrl: String = "",
    private val videoType: Video.VideoType,
    private val channelName: String = "",
    private val videoTitle: String?,
    private val videoId: String?,
    private val videoImage: String?,
    private val shareUrl: String?,
    private val mediaCategory: String?,
    private val vertical: Int,
    private val mIsEmbed: Boolean,
    private val webUrl: String?,
    private val gaTag: String?,
    private val videoPubDate: String? = ""
) : ConstraintLayout(mContext) {

    /**
     * Rebuilt by each initializePlayer call, which releases the previous instance first; code that
     * may run before the first build checks isInitialized.
     */
    private lateinit var mPlayer: ExoPlayer
    /**
     * Content position to restore, in ms. The full-screen click, pause and onActivityResult set
     * it, and initializePlayer reads it only for non-HLS videos.
     */
    private var mSeekTime: Long = 0
    private var unmute = false

    private var thumbImage: ImageView? = null
    private var autoPlay: AppCompatImageView? = null
    private var buttonUnmute: ImageButton? = null
    private var progressBar: CircularProgressIndicator? = null

    /**
     * Replaced with a fresh instance when playback ends, so a replay is reported as a new session.
     */
    private lateinit var comScoreVideoAnalytics: ComscoreVideoAnalytics

    /**
     * Built once in init and handed to every player that initializePlayer builds, through the
     * media source factory's provider.
     */
    private lateinit var adsLoader: ImaAdsLoader

    var playerView: PlayerView

    @OptIn(UnstableApi::class)
    private var analyticsListener: AnalyticsListener? = object : AnalyticsListener {
        override fun onIsPlayingChanged(eventTime: AnalyticsListener.EventTime, isPlaying: Boolean) {
            super.onIsPlayingChanged(eventTime, isPlaying)

            playerView.keepScreenOn = isPlaying

            if (isPlaying) {
                progressBar?.visibility = GONE
                playerView.useController = true
                // GA events are sent only for content; ad playback is reported through
                // handleAdEvent instead.
                if (!mPlayer.isPlayingAd) {
                    // The first content play sends "Play" and later plays send "Resume". If an ad
                    // STARTED first, it has already sent "Play" and set both flags, so the first
                    // content play only clears isVideoPlayCalledFromAds and sends nothing.
                    if (isVideoResumed) {
                        if (isVideoPlayCalledFromAds) {
                            isVideoPlayCalledFromAds = false
                        } else {
                            sendPlayPauseGaEvent("Resume")
                        }
                    } else {
                        isVideoResumed = true
                        sendPlayPauseGaEvent("Play")
                    }
                }
                comScoreVideoAnalytics.notifyPlay()
            } else {
                // Buffering stalls are not reported as pauses; only a real stop reaches Comscore.
                if (mPlayer.playbackState != Player.STATE_BUFFERING) {
                    if (mPlayer.playbackState == Player.STATE_ENDED) {
                        comScoreVideoAnalytics.notifyEnd()
                        // The ended session is closed, then a new analytics object is created for
                        // any replay.
                        initComScoreAnalytics()
                        if (!mPlayer.isPlayingAd) sendConsumptionGaEvent("100")
                    } else {
                        comScoreVideoAnalytics.notifyPause()
                    }
                }
            }
        }

        override fun onLoadError(
            eventTime: AnalyticsListener.EventTime,
            loadEventInfo: LoadEventInfo,
            mediaLoadData: MediaLoadData,
            error: IOException,
            wasCanceled: Boolean
        ) {
            super.onLoadError(eventTime, loadEventInfo, mediaLoadData, error, wasCanceled)
            // The spinner is hidden on a load error so it does not spin forever; any exception
            // from that view update is logged rather than thrown out of the player callback.
            try {
                progressBar?.visibility = GONE
            } catch (e: Exception) {
                CrashlyticsHandler.getInstance().logException(e)
            }
        }

        override fun onPlayerError(eventTime: AnalyticsListener.EventTime, error: PlaybackException) {
            super.onPlayerError(eventTime, error)
            progressBar?.visibility = GONE
        }

        // Every position jump, including ad-to-content transitions, is reported to Comscore as a
        // seek.
        override fun onPositionDiscontinuity(eventTime: AnalyticsListener.EventTime, reason: Int) {
            super.onPositionDiscontinuity(eventTime, reason)
            comScoreVideoAnalytics.notifySeek()
        }
    }

    /**
     * Set once the first Play GA event has gone out, from either the listener or an ad STARTED
     * event.
     */
    private var isVideoResumed = false
    /**
     * Marks that the ad path sent "Play", so the first content play does not also send "Resume".
     */
    private var isVideoPlayCalledFromAds = false
    /**
     * Gate for initializePlayer: nothing is built until this is true. Whichever of the subscriber
     * or no-ad path, a bid callback, the timeout or releasePlayer sets it first decides the
     * outcome.
     */
    var adLoaded: Boolean = false

    init {
        View.inflate(context, R.layout.custom_video_player, this)
        playerView = findViewById(R.id.styledPlayerView)
        thumbImage = findViewById(R.id.thumbImage)
        autoPlay = findViewById(R.id.autoPlay)
        buttonUnmute = findViewById(R.id.unmuteBtn)
        progressBar = findViewById(R.id.circular_progress)

        initComScoreAnalytics()

        // Both rewrites need a non-empty ad URL and shareUrl; without them the tag is used as
        // given.
        if (!TextUtils.isEmpty(mAdUrl) && !TextUtils.isEmpty(shareUrl)) {
            mAdUrl = mAdUrl.replaceParamValue(DESCRIPTION_PARAM, shareUrl!!)
        }
        // Builds e.g. "SDK=<app version>,mediatype=live" for HLS or ",mediatype=on-demand"
        // otherwise, then sets it as the cust_params query parameter.
        if (!TextUtils.isEmpty(mAdUrl) && !TextUtils.isEmpty(shareUrl)) {
            val custParams = StringBuilder("SDK=")
            custParams.append(ApplicationUtils.getAppVersionName())
            if (videoType == Video.VideoType.HLS) {
                custParams.append(",mediatype=live")
            } else {
                custParams.append(",mediatype=on-demand")
            }
            mAdUrl = mAdUrl.addOrUpdateUriParameter("cust_params", custParams.toString())
        }

        // The controller stays off until content or an ad actually plays; the listener turns it
        // on.
        playerView.useController = false
        // Only SurfaceView supports z-ordering; this places the video surface as a media overlay
        // above other surfaces in the window.
        if (playerView.videoSurfaceView is SurfaceView) {
            (playerView.videoSurfaceView as SurfaceView).setZOrderMediaOverlay(true)
        }

        val fullScreenButton = playerView.findViewById<ImageButton>(R.id.exo_fullscreen)
        fullScreenButton.visibility = View.VISIBLE
        fullScreenButton.setOnClickListener {
            // The content position, not the ad position, is saved, so full-screen resumes the main
            // video.
            mSeekTime = playerView.player?.contentPosition ?: 0L
            val intent = Intent(mContext.applicationContext, NativeFullScreenVideoDisplayActivity::class.java)
            intent.putExtra("play_url", mVideoUrl)
            intent.putExtra("video_image", videoImage)
            intent.putExtra("play_position", mSeekTime)
            intent.putExtra("video_title", videoTitle)
            intent.putExtra("ga_type", "Video Embed")
            intent.putExtra("video_media_category", mediaCategory)
            intent.putExtra("video_vertical", vertical)
            intent.putExtra("web_url", webUrl)
            intent.putExtra("Type", videoType)
            intent.putExtra("video_item_pubdate", videoPubDate)
            // Request code 999 must match the check in onActivityResult, which reads
            // "saved_position" back.
            mContext.startActivityForResult(intent, 999)
        }

        // The volume is set only if a player exists; before the first build the click just hides
        // the button.
        buttonUnmute?.setOnClickListener {
            buttonUnmute?.visibility = View.GONE
            if (::mPlayer.isInitialized) mPlayer.volume = 1f
        }

        // Live streams have no seekable timeline, so the progress bar, time and skip buttons are
        // hidden from the start.
        if (videoType == Video.VideoType.HLS) {
            setControllerVisibility(false)
        }

        playerView.findViewById<ImageView>(R.id.share).visibility = View.GONE
        playerView.findViewById<ImageView>(R.id.pip).visibility = View.GONE
        playerView.findViewById<View>(R.id.media_route_button).visibility = View.GONE

        // Embedded players never autoplay muted, so the unmute button is never offered.
        if (mIsEmbed) {
            buttonUnmute?.visibility = View.GONE
        }

        // The config key depends on live vs on-demand, with "4" as the fallback, and the same
        // value feeds all three IMA timeouts below.
        val customAdsApiTimeout = if (videoType == Video.VideoType.HLS) {
            ConfigManager.getInstance().getCustomAdsApiTimeout("livetv_preroll_ads_delay", "4")
        } else {
            ConfigManager.getInstance().getCustomAdsApiTimeout("vod_preroll_ads_delay", "4")
        }

        val imaSdkSettings = ImaSdkFactory.getInstance().createImaSdkSettings()
        // The publisher-provided ID is sent to IMA only when the user setting enables it.
        if (PreferencesManager.getInstance(mContext).getIsPPIDEnabled()) {
            imaSdkSettings.setPpid(PreferencesManager.getInstance(mContext).getUniquePPID())
        }

        // Ad errors are only logged, and playback goes on without the ad. Ad events are routed to
        // the companion's handleAdEvent with this view.
        adsLoader = ImaAdsLoader.Builder(mContext)
            .setImaSdkSettings(imaSdkSettings)
            .setAdPreloadTimeoutMs(customAdsApiTimeout.toLong())
            .setVastLoadTimeoutMs(customAdsApiTimeout)
            .setMediaLoadTimeoutMs(customAdsApiTimeout)
            .setAdErrorListener { adErrorEvent ->
                Log.e("CustomVideoPlayer", adErrorEvent.error.message.toString())
            }
            .setAdEventListener { adEvent -> handleAdEvent(this, adEvent) }
            .build()

        // Called last, after adsLoader and the ad URL are ready, because the player it may build
        // right away depends on both.
        requestAdsThenPlay()
    }

    @OptIn(UnstableApi::class)
    private fun setAudioAttributes(player: ExoPlayer) {
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
            .build()

        // Passing true lets the player handle audio focus, so it reacts when another app takes
        // focus.
        player.setAudioAttributes(audioAttributes, true)
    }

    /**
     * Hides the progress bar, time and skip buttons, and when called for an ad start also hides
     * full-screen and share. ALL_ADS_COMPLETED in handleAdEvent restores them, and restores
     * progress and skip only for non-HLS videos.
     */
    private fun setControllerVisibility(isAdStart: Boolean) {
        val mProgress = playerView.findViewById<View>(R.id.exo_progress)
        mProgress.visibility = INVISIBLE

        val mScrubberTime = playerView.findViewById<View>(R.id.exo_time)
        mScrubberTime.visibility = INVISIBLE

        if (isAdStart) {
            val mFullScreen = playerView.findViewById<View>(R.id.exo_fullscreen)
            mFullScreen.visibility = INVISIBLE

            val mShareContainer = playerView.findViewById<View>(R.id.mShareContainer)
            mShareContainer.visibility = INVISIBLE
        }

        playerView.setShowFastForwardButton(false)
        playerView.setShowRewindButton(false)
    }

    @OptIn(UnstableApi::class)
    fun initializePlayer() {
        // Returns early until the bid step has settled, so a call made too early builds nothing.
        if (!adLoaded) {
            return
        }

        val playerBuilder = ExoPlayer.Builder(mContext)

        val mediaUri = Uri.parse(mVideoUrl)

        val mediaItem: MediaItem
        // With an ad tag, IMA inserts the ad break through the ads configuration; otherwise the
        // item holds only the content URI.
        if (!mAdUrl.isNullOrEmpty()) {
            val adsUri = Uri.parse(mAdUrl.addVideoAdParams())

            mediaItem =
                MediaItem.Builder().setUri(mediaUri).setAdsConfiguration(
                    MediaItem.AdsConfiguration.Builder(adsUri).build()
                ).build()

        } else {
            mediaItem =
                MediaItem.Builder().setUri(mediaUri).build()
        }

        // HTTP requests carry a user agent built from the app name.
        val dataSourceFactory = DefaultHttpDataSource.Factory()

        dataSourceFactory.setUserAgent(
            Util.getUserAgent(
                mContext,
                mContext.getString(R.string.app_name)
            )
        )

        val mediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory)
        // The lambda ignores the configuration and always returns the one shared adsLoader.
        // setAdViewProvider lets IMA draw its overlay inside playerView.
        mediaSourceFactory.setAdsLoaderProvider { configuration: MediaItem.AdsConfiguration -> adsLoader }
        mediaSourceFactory.setAdViewProvider(playerView)

        // The bandwidth estimate starts from the library's default for country code "IN" until
        // real measurements arrive.
        val bandwidthMeter = DefaultBandwidthMeter.Builder(mContext)
            .setInitialBitrateEstimate("IN")
            .build()

        // With BANDWIDTH_FRACTION 0.5 and an estimated 8 Mbps, only tracks up to about 4 Mbps are
        // picked. A higher quality is chosen only once 10 s are buffered, and a lower one is
        // allowed while less than 15 s are buffered.
        val abrFactory = AdaptiveTrackSelection.Factory(
            /* minDurationForQualityIncreaseMs = */ MIN_DURATION_FOR_QUALITY_INCREASE_MS,
            /* maxDurationForQualityDecreaseMs = */ MAX_DURATION_FOR_QUALITY_DECREASE_MS,
            /* minDurationToRetainAfterDiscardMs = */ MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS,
            /* bandwidthFraction = */ BANDWIDTH_FRACTION
        )

        val trackSelector = DefaultTrackSelector(mContext, abrFactory)


        // Buffering goals are 2 s min and 5 s max; playback starts after 1.5 s buffered and
        // resumes after a rebuffer at 2 s. Giving time priority lets these duration limits
        // override the byte target.
        val loadControl = DefaultLoadControl.Builder().setAllocator(
            DefaultAllocator(
                true,
                16
            )
        ).setBufferDurationsMs(
            MIN_BUFFER_DURATION,
            MAX_BUFFER_DURATION,
            MIN_PLAYBACK_START_BUFFER,
            MIN_PLAYBACK_RESUME_BUFFER
        ).setTargetBufferBytes(
            DefaultLoadControl.DEFAULT_TARGET_BUFFER_BYTES
        ).setPrioritizeTimeOverSizeThresholds(
            true
        ).build()

        playerBuilder.setTrackSelector(trackSelector)
            .setLoadControl(loadControl)
            .setBandwidthMeter(bandwidthMeter)

        // The seek forward and back buttons jump 10 s.
        playerBuilder.setSeekForwardIncrementMs(10000)
        playerBuilder.setSeekBackIncrementMs(10000)

        playerBuilder.setMediaSourceFactory(mediaSourceFactory)

        // Each rebuild releases the earlier player first, so two players never decode at once.
        if (::mPlayer.isInitialized) {
            mPlayer.release()
        }
        mPlayer = playerBuilder.build()
        setAudioAttributes(mPlayer)
        AdBreakAudioController.attach(mPlayer, true)
        playerView.player = mPlayer
        // The ads loader gets the new player before prepare, so the ad break is attached to this
        // player.
        adsLoader.setPlayer(mPlayer)

        analyticsListener?.let { mPlayer.addAnalyticsListener(it) }
        mPlayer.setMediaItem(mediaItem)

        // Live streams start at the live edge, and a saved position is restored only for on-demand
        // video with a position above 0.
        if (videoType != Video.VideoType.HLS) {
            if (mSeekTime > 0) {
                mPlayer.seekTo(mSeekTime)
            }
        }

        mPlayer.prepare()
        if (::mPlayer.isInitialized) {
            Log.d("videoImage", videoImage.toString())


            // Embedded views never autoplay. Other views autoplay only when the user's autoplay
            // setting is on and PiP is disabled in config.
            if (mIsEmbed) mPlayer.playWhenReady =
                false else mPlayer.playWhenReady =
                PreferencesManager.getInstance(mContext)
                    .autoplay && !ConfigManager.getInstance().isPipEnabled

            // With no autoplay, the spinner gives way to the play overlay. Embedded on-demand
            // videos with an image also show it as a thumbnail.
            if (!mPlayer.playWhenReady) {
                progressBar?.visibility = GONE
                autoPlay?.visibility = VISIBLE

                if (mIsEmbed && !videoImage.isNullOrEmpty() && videoType != Video.VideoType.HLS) {
                    thumbImage?.let {
                        if (!mContext.isDestroyed) {
                            Glide.with(mContext)
                                .load(videoImage)
                                .listener(object : RequestListener<Drawable> {
                                    override fun onLoadFailed(
                                        e: GlideException?,
                                        model: Any?,
                                        target: Target<Drawable>,
                                        isFirstResource: Boolean
                                    ): Boolean = false

                                    override fun onResourceReady(
                                        resource: Drawable,
                                        model: Any,
                                        target: Target<Drawable>?,
                                        dataSource: DataSource,
                                        isFirstResource: Boolean
                                    ): Boolean = false
                                })
                                .into(it)

                            it.visibility = VISIBLE
                        }
                    }
                }
            } else {
                buttonUnmute?.visibility = View.VISIBLE
            }

            // Tapping the overlay starts playback and hides the thumbnail; the spinner shows until
            // the listener reports playing.
            autoPlay?.setOnClickListener {
                autoPlay?.visibility = GONE
                progressBar?.visibility = VISIBLE
                thumbImage?.visibility = GONE
                mPlayer.playWhenReady = true
                mPlayer.play()
            }

            // Autoplay in a non-embedded view starts muted; the unmute button made visible above
            // restores volume 1.
            if (!mIsEmbed) {
                if (mPlayer.playWhenReady) {
                    mPlayer.volume = 0f
                }
            }

            if (!mIsEmbed && ::mPlayer.isInitialized && mPlayer.playWhenReady) mPlayer.play()
        }
    }

    /**
     * False until a player has been built.
     */
    val isPlaying: Boolean
        get() = if (::mPlayer.isInitialized) mPlayer.isPlaying else false

    /**
     * Subscribers and videos with no ad tag skip the bid and build the player right away.
     * Otherwise an APS video bid is sent, and its success or failure is handled the same way: the
     * first outcome sets adLoaded and builds the player.
     */
    fun requestAdsThenPlay() {
        if (PreferencesManager.getInstance(mContext)
                .isSubscribedUser || mAdUrl.isNullOrEmpty()
        ) {
            adLoaded = true
            initializePlayer()
            return
        }

        val apsAdRequest = DTBAdRequest(DTBAdNetworkInfo(DTBAdNetwork.GOOGLE_AD_MANAGER))

        val adSlotName = mContext.resources?.getString(R.string.aps_preroll_livetv_vod)
        // A 320x480 video slot whose name comes from the string resource.
        val dtbVideoAdSize = DTBAdSize.DTBVideo(320, 480, adSlotName)
        apsAdRequest.setSizes(dtbVideoAdSize)

        // The share URL is applied as the content URL before the bid goes out.
        ApsContentUrl.applyBeforeBid(shareUrl)
        apsAdRequest.loadAd(object : DTBAdCallback {
            override fun onFailure(adError: AdError) {
                if (!adLoaded) {
                    adLoaded = true
                    initializePlayer()
                }
            }

            override fun onSuccess(dtbAdResponse: DTBAdResponse) {
                if (!adLoaded) {
                    adLoaded = true
                    initializePlayer()
                }
            }
        })

        // Start the player anyway if the APS bid has not answered in time
        Handler(Looper.getMainLooper()).postDelayed(
            { onApsAdResponse(this, apsAdRequest) },
            3000
        )
    }

    /**
     * HLS with a channel name is tracked by channel as live content. Anything else is tracked by
     * videoId as on-demand content, and a null videoId throws NullPointerException.
     */
    fun initComScoreAnalytics() {
        comScoreVideoAnalytics =
            if (videoType == Video.VideoType.HLS && !TextUtils.isEmpty(channelName)) {
                ComscoreVideoAnalytics(Objects.requireNonNull(channelName), true)
            } else {
                ComscoreVideoAnalytics(videoId!!, false)
            }
    }

    // video_interaction play/resume
    fun sendPlayPauseGaEvent(action: String) {
        // HLS sends the plain title and an empty title-with-id. On-demand sends an empty title and
        // "title - id" instead.
        val videoTitle = if (videoType == Video.VideoType.HLS) this.videoTitle else ""
        val titleWithId = if (videoType == Video.VideoType.HLS) "" else this.videoTitle + " - " + this.videoId
        GA4AnalyticsHandler.playPauseVideoEvents(
            mContext,
            "video_interaction",
            action,
            videoTitle,
            gaTag,
            titleWithId,
            if (!this.mediaCategory.isNullOrEmpty()) this.mediaCategory else "",
            "",
            this.videoId,
            "",
            "",
            "",
            ""
        )
    }

    /**
     * Acts only for request 999 with RESULT_OK. The returned position replaces mSeekTime and the
     * ad tag is cleared, so requestAdsThenPlay rebuilds the player straight away with no ad break
     * and seeks to that position.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            mSeekTime = data?.getLongExtra("saved_position", 0L) ?: 0L
            mAdUrl = ""
            unmute = true
            requestAdsThenPlay()
            buttonUnmute?.visibility = View.GONE
            autoPlay?.visibility = View.GONE
            thumbImage?.visibility = View.GONE
            if (::mPlayer.isInitialized) {
                // Volume is restored, since the full-screen return hides the unmute button.
                mPlayer.volume = 1f
            }
            if (::mPlayer.isInitialized) {
                mPlayer.play()
            }
        }
    }

    /**
     * Resumes after a 3 s delay, and only for non-embedded views that have a player.
     */
    fun play() {
        Handler(Looper.getMainLooper()).postDelayed(
            {
                if (!mIsEmbed && ::mPlayer.isInitialized) mPlayer.play()
            }, 3000
        )
    }

    /**
     * Before pausing, on-demand content reports how much was watched. The position is then saved
     * for a later rebuild, and the view and player are paused.
     */
    fun pause() {
        if (::mPlayer.isInitialized) {
            // No consumption event is sent during ads or for HLS, which has no meaningful
            // duration.
            if (!mPlayer.isPlayingAd && !videoType.toString().isNullOrEmpty()) {
                if (videoType != Video.VideoType.HLS) {
                    val position = mPlayer.currentPosition
                    val duration = mPlayer.duration
                    // Needs a known, positive duration and a position strictly inside it; the
                    // ended case reports "100" from the listener instead.
                    if (position > 0L && duration > 0L && position < duration) {
                        // Integer percent, bucketed by lower bound: 30000 ms of 100000 ms gives
                        // 30, which sends "25"; 74 sends "50", and 99 sends "75".
                        val percent = ((position * 100) / duration).toInt()
                        if (percent < 25) {
                            sendConsumptionGaEvent("<25")
                        } else if (percent < 50) {
                            sendConsumptionGaEvent("25")
                        } else if (percent < 75) {
                            sendConsumptionGaEvent("50")
                        } else if (percent < 100) {
                            sendConsumptionGaEvent("75")
                        }
                    }
                }
            }
        }

        mSeekTime =
            if (playerView.player != null) playerView.player!!.currentPosition else 0
        playerView.onPause()
        if (::mPlayer.isInitialized) mPlayer.pause()
    }

    // video_interaction consumption : <25, 25, 50, 75 and 100
    fun sendConsumptionGaEvent(action: String) {
        // The title gets " - id" appended when videoId is present, otherwise the bare title is
        // sent.
        val videoTitle: String? = if (!TextUtils.isEmpty(videoId)) {
            this.videoTitle + " - " + videoId
        } else {
            this.videoTitle
        }
        GA4AnalyticsHandler.sendVideoAudioConsumptionGA(
            mContext,
            "video_interaction",
            gaTag,
            videoTitle,
            action,
            "",
            this.mediaCategory,
            this.videoId,
            "",
            ""
        )
    }

    /**
     * Detaches the loader from the player before releasing it and clears any ad views left in
     * IMA's container, then detaches the view and releases the player. Both lateinit fields are
     * checked, so calling this before any build is safe.
     */
    fun releasePlayer() {
        // Marks the bid step as settled so a late bid answer or timeout builds no player.
        adLoaded = true
        if (::adsLoader.isInitialized) {
            adsLoader.setPlayer(null)
            val adDisplayContainer = adsLoader.adDisplayContainer
            if (adDisplayContainer != null) {
                val adContainer = adDisplayContainer.adContainer
                if (adContainer != null) {
                    adContainer.removeAllViews()
                }
            }
            adsLoader.release()
        }

        playerView.player = null
        if (::mPlayer.isInitialized) {
            mPlayer.release()
        }
    }

    /**
     * The buffer and track-selection values are in milliseconds, except BANDWIDTH_FRACTION, and
     * are used only in initializePlayer. DESCRIPTION_PARAM is the ad URL placeholder that
     * construction replaces with shareUrl.
     */
    companion object {
        const val DESCRIPTION_PARAM = "[description_url]"
        const val MIN_BUFFER_DURATION = 2000 // 2 seconds
        const val MAX_BUFFER_DURATION = 5000 // 5 seconds
        const val MIN_PLAYBACK_START_BUFFER = 1500 // 1.5 seconds
        const val MIN_PLAYBACK_RESUME_BUFFER = 2000
        const val MIN_DURATION_FOR_QUALITY_INCREASE_MS = 10000
        const val MAX_DURATION_FOR_QUALITY_DECREASE_MS = 15000
        const val MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS = 20000
        const val BANDWIDTH_FRACTION = 0.5f


        /**
         * Maps IMA ad events onto the player view, Comscore and GA; any event type not listed is
         * ignored.
         */
        private fun handleAdEvent(customVideoPlayer: CustomVideoPlayer, adEvent: AdEvent) {
            when (adEvent.type) {
                // A paused ad pauses the player and shows the controller so the user can resume.
                AdEvent.AdEventType.PAUSED -> {
                    if (customVideoPlayer.playerView.player != null) customVideoPlayer.playerView.player!!
                        .pause()
                    if (!customVideoPlayer.playerView.isControllerFullyVisible) customVideoPlayer.playerView.showController()
                }

                AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED -> {
                    // The ad id and duration are passed to Comscore while the ad plays; the
                    // duration goes from seconds to ms, so 15.0 becomes 15000.0. A missing ad
                    // sends "" and 0.
                    customVideoPlayer.comScoreVideoAnalytics.setAdvertisementMetadata(
                        adEvent.ad?.adId ?: "",
                        211,
                        (adEvent.ad?.duration ?: 0.0) * 1000
                    )
                }

                AdEvent.AdEventType.CONTENT_RESUME_REQUESTED -> {
                    customVideoPlayer.comScoreVideoAnalytics.setContentMetaData()
                }

                AdEvent.AdEventType.SKIPPED -> {
                    customVideoPlayer.comScoreVideoAnalytics.notifyPlay()
                }

                // Hides seek and full-screen controls for the ad. If this ad is the first thing to
                // play, it sends the one "Play" event and flags it, so the content's first play
                // does not send "Resume".
                AdEvent.AdEventType.STARTED -> {
                    customVideoPlayer.setControllerVisibility(true)
                    if (!customVideoPlayer.isVideoResumed) {
                        customVideoPlayer.isVideoResumed = true
                        customVideoPlayer.isVideoPlayCalledFromAds = true
                        customVideoPlayer.sendPlayPauseGaEvent("Play")
                    }
                }

                AdEvent.AdEventType.COMPLETED -> {
                    customVideoPlayer.comScoreVideoAnalytics.notifyPlay()
                }

                // Restores controls hidden at ad start; HLS keeps progress, time and skip buttons
                // hidden, as set in init.
                AdEvent.AdEventType.ALL_ADS_COMPLETED -> {
                    customVideoPlayer.playerView.findViewById<View>(R.id.exo_fullscreen).visibility =
                        View.VISIBLE
                    customVideoPlayer.playerView.findViewById<View>(R.id.mShareContainer).visibility =
                        View.VISIBLE
                    if (customVideoPlayer.videoType != Video.VideoType.HLS) {
                        customVideoPlayer.playerView.findViewById<View>(R.id.exo_progress).visibility =
                            View.VISIBLE
                        customVideoPlayer.playerView.findViewById<View>(R.id.exo_time).visibility =
                            View.VISIBLE
                        customVideoPlayer.playerView.setShowFastForwardButton(true)
                        customVideoPlayer.playerView.setShowRewindButton(true)
                    }
                }

                // A tap toggles the controller and pauses a playing ad.
                AdEvent.AdEventType.TAPPED -> {
                    if (customVideoPlayer.playerView.isControllerFullyVisible) customVideoPlayer.playerView.hideController() else customVideoPlayer.playerView.showController()
                    if (customVideoPlayer.playerView.player != null && customVideoPlayer.playerView.player!!
                            .isPlayingAd
                    ) {
                        customVideoPlayer.mPlayer.pause()
                    }
                }

                else -> {}
            }
        }

        /**
         * Timeout path for the bid. If no bid callback has answered yet, the request is stopped
         * and the player is built without waiting further; otherwise nothing happens.
         */
        fun onApsAdResponse(
            customVideoPlayer: CustomVideoPlayer,
            apsAdRequest: DTBAdRequest
        ) {
            if (!customVideoPlayer.adLoaded) {
                apsAdRequest.stop()
                customVideoPlayer.adLoaded = true
                customVideoPlayer.initializePlayer()
            }
        }
    }

}
