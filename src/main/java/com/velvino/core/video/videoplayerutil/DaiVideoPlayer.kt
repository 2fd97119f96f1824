/*
 * Plays one HLS or DASH stream in a PlayerView with media3 ExoPlayer, optionally preceded by an
 * IMA preroll whose ad tag may first be enriched by a DTB video bid. setStreamUrl stores the
 * stream and ad tag. play() sends control to preroll() while a tag exists and the preroll is not
 * complete. preroll() builds the ImaAdsLoader and starts the bid with a 3000 ms fallback timer;
 * every outcome ends in playPrerollAd, which builds a separate prerollPlayer carrying the ads
 * configuration, and ALL_ADS_COMPLETED releases it and calls play() again to build the content
 * player. Shared flags (isprerollcomplete, isStreamRequested, isVideoResumed,
 * isVideoPlayCalledFromAds) carry state across the two players and their analytics listeners, and
 * release() tears down both players, the loader and any pending fallback.
 */
package com.velvino.core.video.videoplayerutil

import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView

import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.util.Util
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSourceFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.analytics.AnalyticsListener
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.dash.DefaultDashChunkSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.ima.ImaAdsLoader
import androidx.media3.exoplayer.source.BaseMediaSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.LoadEventInfo
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.extractor.metadata.emsg.EventMessage
import androidx.media3.extractor.metadata.id3.TextInformationFrame
import androidx.media3.ui.PlayerView

import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdNetwork
import com.amazon.device.ads.DTBAdNetworkInfo
import com.amazon.device.ads.DTBAdRequest
import com.amazon.device.ads.DTBAdResponse
import com.amazon.device.ads.DTBAdSize
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.player.VideoStreamPlayer
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.velvino.core.NdtvApplication
import com.velvino.core.R
import com.velvino.core.ads.util.ApsContentUrl
import com.velvino.core.analytics.ComscoreVideoAnalytics
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.livetv.ui.LiveTvActivity
import com.velvino.core.moengage.MoEngageHelper
import com.velvino.core.singular.SingularEventHandler
import com.velvino.core.ui.PipActivity
import com.velvino.core.ui.player.AdBreakAudioController
import com.velvino.core.utils.addOrUpdateUriParameter
import com.velvino.core.utils.addVideoAdParams
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.PreferencesManager

import java.io.IOException

import kotlin.text.Charsets

import unnamed.CoroutineErrors

/**
 * playerView hosts whichever player is active, storyImage and autoplay are overlays shown while
 * nothing has played, sa receives play, pause, seek and end notices, and playerlistener is added
 * to both the preroll and the content player.
 */
class DaiVideoPlayer(
    private val context: Context,
    val playerView: PlayerView,
    val adPause: View?,
    val videoId: String,
    val videoTitle: String,
    val gaTag: String,
    val sa: ComscoreVideoAnalytics?,
    val playerProgress: CircularProgressIndicator,
    val storyImage: ImageView?,
    val autoplay: View?,
    val gaType: String?,
    val mediaCategory: String?,
    val mChannelName: String?,
    val ga4Type: String?,
    val playerlistener: Player.Listener?,
    val isLiveStream: Boolean,
    val domainUrl: String?,
    val clink: String?
) {
    private var totalDataUsage: Long = 0
    /**
     * Read when a player is built: true gives volume 0 and no audio focus request, so it must be
     * set before play() or playPrerollAd().
     */
    var muteOnLaunch = false
    /**
     * Set on the first isPlaying from either player; once true, a pause no longer brings back the
     * poster and autoplay overlays.
     */
    var played = false
    /**
     * Together with isVideoPlayCalledFromAds this reports Play once across the ad-to-content
     * switch. For example, the preroll starts and sends Play with both flags set true; then the
     * content starts, finds both true, clears the ads flag and sends nothing; a later resume of
     * the content sends Resume.
     */
    private var isVideoResumed = false
    private var isVideoPlayCalledFromAds = false
    private val TAG = "DaiVideoPlayer"

    /**
     * Returns the player currently attached to the view, which is prerollPlayer during the ad and
     * player afterwards.
     */
    fun getPlayer(): Player? {
        return playerView.player
    }

    /**
     * Caps the video resolution from the stored quality using substring matches: High gives
     * 1920x1080, Medium gives 1280x720, and anything else, including empty, gives 854x480. A
     * non-subscriber holding High is first rewritten to Low in preferences, so that user ends at
     * 854x480.
     */
    fun applyVideoQualityLimits(player: Player) {
        var selectedQuality =
            PreferencesManager.getInstance(NdtvApplication.getApplication().applicationContext).selectedVideoQuality

        if (!PreferencesManager.getInstance(context).isSubscribedUser) {
            if (!TextUtils.isEmpty(selectedQuality) && selectedQuality.contains("High")) {
                selectedQuality = "Low"
                // Update preference to Low
                PreferencesManager.getInstance(NdtvApplication.getApplication().applicationContext)
                    .setSelectedVideoQuality(selectedQuality)
            }
        }

        // buildUpon keeps every other track selection parameter and changes only the maximum video
        // size.
        val parametersBuilder = player.trackSelectionParameters.buildUpon()
        if (!TextUtils.isEmpty(selectedQuality) && selectedQuality.contains("High")) {
            parametersBuilder.setMaxVideoSize(1920, 1080)
            player.trackSelectionParameters = parametersBuilder.build()
        } else {
            if (!TextUtils.isEmpty(selectedQuality) && selectedQuality.contains("Medium")) {
                parametersBuilder.setMaxVideoSize(1280, 720)
            } else {
                parametersBuilder.setMaxVideoSize(854, 480)
            }
            player.trackSelectionParameters = parametersBuilder.build()
        }
    }

    /**
     * Created only in playPrerollAd; the other methods check isInitialized before touching it.
     */
    lateinit var prerollPlayer: ExoPlayer
    /**
     * Either empty or a tag that onSuccess may rewrite with a cust_params parameter before the
     * preroll plays.
     */
    private var adTag: String? = null

    /**
     * Rebuilt on each preroll() call; releaseAdsLoader checks isInitialized because play() can run
     * without any preroll.
     */
    lateinit var adsLoader: ImaAdsLoader
    /**
     * Content player: null until play() builds it and again after release().
     */
    var player: ExoPlayer? = null
    private var streamUrl: String? = null
    private var currentlyPlayingStreamType = C.CONTENT_TYPE_OTHER
    /**
     * True once play() has built and started the content player, so a later play() only resumes
     * it. setStreamUrl and release() clear it.
     */
    var isStreamRequested = false
    /**
     * Mirrors controller visibility as set by enableControls.
     */
    private var canSeek = true
    var pv: String = gaTag
    /**
     * Callers assign this before calling sendPlayResumeGA4Event, which reads the field for the
     * MoEngage and Singular calls.
     */
    private var action = ""
    /**
     * Gates play(). It becomes true for an empty ad tag, an ad error, ad PAUSED or RESUMED, and
     * after all ads complete; CONTENT_PAUSE_REQUESTED sets it back to false.
     */
    var isprerollcomplete = false
    private var playerCallback: SampleVideoPlayerCallback? = null
    /**
     * Runs the bid fallback on the main thread; release() removes anything still pending.
     */
    private val apsFallbackHandler = Handler(Looper.getMainLooper())

    /**
     * Builds the preroll player. Its MediaItem holds the content URI plus an ads configuration, so
     * IMA plays the ad before the content inside this same player. It depends on preroll() having
     * built adsLoader, because the media source factory hands out that loader.
     */
    fun playPrerollAd() {
        val videoUri = Uri.parse(streamUrl)
        val adUri = Uri.parse(addVideoAdParams(adTag ?: "", false, 1))
        val prerollItem =
            MediaItem.Builder().setUri(videoUri)
                .setAdsConfiguration(MediaItem.AdsConfiguration.Builder(adUri).build())
                .build()
        val dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(
            /* context = */ context,
            Util.getUserAgent(/* context = */ context, context.getString(R.string.app_name))
        )

        // The provider returns the same adsLoader for every ads configuration, and playerView
        // supplies the overlay that IMA draws on.
        val playerFactory = DefaultMediaSourceFactory(dataSourceFactory)
            .setAdsLoaderProvider { adsLoader }
            .setAdViewProvider(playerView)

        val playerBuilder = ExoPlayer.Builder(context)

        if (isLiveStream) {
            val trackSelector: DefaultTrackSelector = DefaultTrackSelector(context)
            playerBuilder.setTrackSelector(trackSelector)
        }
        prerollPlayer = playerBuilder
            .setMediaSourceFactory(playerFactory)
            .build()

        if (muteOnLaunch) {
            prerollPlayer.volume = 0f
        }

        // The view must hold the new player first, because applyVideoQualityLimits is given
        // getPlayer(), which reads playerView.player.
        playerView.player = prerollPlayer

        if (isLiveStream) {
            applyVideoQualityLimits(getPlayer()!!)
        }

        val prerollAudioAttributes = androidx.media3.common.AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
            .build()

        // With muteOnLaunch the second argument is false, so a muted preroll does not take audio
        // focus.
        prerollPlayer.setAudioAttributes(prerollAudioAttributes, !muteOnLaunch)
        AdBreakAudioController.attach(prerollPlayer, !muteOnLaunch)
        // The loader is given the player before setMediaItem and prepare, so it can drive the ad
        // break when the source loads.
        adsLoader.setPlayer(prerollPlayer)

        prerollPlayer.addAnalyticsListener(prerollAnalyticsListener)
        if (playerlistener != null) {
            prerollPlayer.addListener(playerlistener)
        }

        prerollPlayer.setMediaItem(prerollItem)
        prerollPlayer.prepare()

        // Tapping the ad pause view only hides the controller; it does not pause playback.
        adPause?.setOnClickListener { playerView.hideController() }

        prerollPlayer.playWhenReady = true
    }

    /**
     * Clears isStreamRequested so the next play() rebuilds the content player. A null or empty
     * adUrl marks the preroll complete, so play() goes straight to content.
     */
    fun setStreamUrl(streamUrl: String?, adUrl: String?) {
        this.streamUrl = streamUrl
        isStreamRequested = false
        adTag = adUrl
        if (TextUtils.isEmpty(adUrl)) {
            isprerollcomplete = true
        }
    }

    fun setSampleVideoPlayerCallback(callback: SampleVideoPlayerCallback?) {
        playerCallback = callback
    }

    /**
     * canSeek follows the same flag as controller visibility.
     */
    fun enableControls(doEnable: Boolean) {
        if (doEnable) {
            playerView.showController()
        } else {
            playerView.hideController()
        }
        canSeek = doEnable
    }

    /**
     * Reads only the content player, so it returns 0 during the preroll. For a live window it adds
     * the window start, for example 30,000 ms into a window starting at 5,000 gives 35,000; an
     * empty timeline returns the raw position.
     */
    fun getCurrentPositionMs(): Long {
        if (player == null) {
            return 0
        }
        val timeline: Timeline = player!!.currentTimeline
        if (timeline.isEmpty) {
            return player!!.currentPosition
        }

        val window = Timeline.Window()
        val isLiveStream = player!!.currentTimeline
            .getWindow(player!!.currentWindowIndex, window).isLive()
        return if (isLiveStream) {
            player!!.currentPosition + window.windowStartTimeMs
        } else {
            player!!.currentPosition
        }
    }

    /**
     * Returns 0 without a content player, otherwise the player's duration, which media3 reports as
     * C.TIME_UNSET until it is known.
     */
    fun getDuration(): Long {
        if (player == null) {
            return 0
        }
        return if (player != null) player!!.duration else 0
    }

    /**
     * Silences both players, whichever of them exist.
     */
    fun mute() {
        if (::prerollPlayer.isInitialized) {
            prerollPlayer.volume = 0f
        }
        if (player != null) {
            player!!.volume = 0f
        }
    }

    /**
     * The preroll player is only stopped through playWhenReady, while the content player also gets
     * pause().
     */
    fun pause() {
        if (::prerollPlayer.isInitialized) {
            prerollPlayer.playWhenReady = false
        }
        if (player != null) {
            player!!.pause()
        }
        if (player != null) {
            player!!.playWhenReady = false
        }
    }

    /**
     * Has three paths: start the preroll while an ad tag is pending, resume an already built
     * content player, or release everything and build a new content player.
     */
    fun play() {
        if (!TextUtils.isEmpty(adTag) && !isprerollcomplete) {
            preroll()
            return
        }
        if (isStreamRequested) {
            player?.playWhenReady = true
            return
        } else {
            // Releasing first leaves only one content player alive, and it also frees the finished
            // preroll player and the ads loader.
            release()
        }
        val playerBuilder = ExoPlayer.Builder(context)
        if (isLiveStream) {
            val trackSelector: DefaultTrackSelector = DefaultTrackSelector(context)
            playerBuilder.setTrackSelector(trackSelector)
        }
        player = playerBuilder.build()
        if (playerlistener != null) {
            player?.let { it.addListener(playerlistener) }
        }

        playerView.player = player

        if (isLiveStream) {
            applyVideoQualityLimits(getPlayer()!!)
        }

        // Hide the time bar
        playerView.findViewById<View>(R.id.exo_time).visibility = View.INVISIBLE
        playerView.setShowFastForwardButton(false)
        playerView.setShowRewindButton(false)

        // The content stream uses the fixed USER_AGENT from the companion object, while the
        // preroll uses the app-name agent.
        val dataSourceFactory: DataSource.Factory = DefaultDataSourceFactory(context, USER_AGENT)

        val playerFactory = DefaultMediaSourceFactory(dataSourceFactory).setAdViewProvider(
            playerView
        )

        val videoUri = Uri.parse(streamUrl)
        val mediaItem = MediaItem.Builder().setUri(videoUri).build()
        val mediaSource: BaseMediaSource
        // inferContentType reads the URI path, so ".m3u8" gives HLS and ".mpd" gives DASH. For any
        // other type the error is reported and the method returns before setMediaSource, which
        // leaves the new player attached but unprepared and isStreamRequested false.
        currentlyPlayingStreamType = Util.inferContentType(Uri.parse(streamUrl))
        when (currentlyPlayingStreamType) {
            C.CONTENT_TYPE_HLS -> mediaSource =
                HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)

            C.CONTENT_TYPE_DASH -> {
                val mediaSourceFactory =
                    DashMediaSource.Factory(
                        DefaultDashChunkSource.Factory(
                            dataSourceFactory
                        ), dataSourceFactory
                    )
                mediaSource = mediaSourceFactory.createMediaSource(mediaItem)
            }

            else -> {
                CoroutineErrors.reportError("Unknown stream type.")
                return
            }
        }

        player?.setMediaSource(mediaSource)
        if (player != null) {
            val mainAudioAttributes = androidx.media3.common.AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                .build()

            // The audio focus request follows muteOnLaunch, the same way as for the preroll.
            player!!.setAudioAttributes(mainAudioAttributes, !muteOnLaunch)
        }

        // unMute also calls setAudioAttributes again with focus handling on, so it requests focus
        // as well as restoring volume.
        if (muteOnLaunch) {
            mute()
        } else {
            unMute()
        }

        if (player != null) {
            player!!.addAnalyticsListener(analyticsListener)
        }

        if (player != null) {
            player!!.prepare()
        }


        // Forwards timed metadata to playerCallback: ID3 frames whose id is TXXX pass their value,
        // and emsg event messages pass their payload decoded as UTF-8.
        player!!.addListener(object : Player.Listener {
            override fun onMetadata(metadata: Metadata) {
                for (i in 0 until metadata.length()) {
                    val entry: Metadata.Entry = metadata[i]
                    if (entry is TextInformationFrame) {
                        val textInformationFrame: TextInformationFrame =
                            entry as TextInformationFrame
                        if ("TXXX" == textInformationFrame.id) {
                            LogUtils.LOGD(TAG, "Client Frame: $entry.value")
                            // This is where the user text frame is received.
                            if (playerCallback != null) {
                                playerCallback!!.onUserTextReceived(textInformationFrame.value)
                            }
                        }
                    } else if (entry is EventMessage) {
                        val eventMessage: EventMessage = entry as EventMessage
                        val messageValue: String = String(
                            eventMessage.messageData,
                            Charsets.UTF_8
                        )
                        LogUtils.LOGD(TAG, "Client event: $messageValue")
                        if (playerCallback != null) {
                            playerCallback!!.onUserTextReceived(messageValue)
                        }
                    }
                }
            }
        })


        if (player != null) {
            player!!.playWhenReady = true
        }
        // Set last, so a later play() just sets playWhenReady instead of rebuilding.
        isStreamRequested = true
    }

    /**
     * Builds a fresh ImaAdsLoader from the configured timeout, which is passed as the preload,
     * VAST load and media load timeout in milliseconds. With a non-empty tag it then bids before
     * playing the preroll.
     */
    fun preroll() {
        val adTimeOut = ConfigManager.getInstance().getCustomAdsApiTimeout(
            "livetv_preroll_ads_delay",
            "4"
        )
        val imaSdkFactory = ImaSdkFactory.getInstance()
        val imaSdkSettings = imaSdkFactory.createImaSdkSettings()
        // The PPID is set on the IMA settings only when the preference enables it.
        if (PreferencesManager.getInstance(context).isPPIDEnabled) {
            imaSdkSettings.ppid = PreferencesManager.getInstance(context).uniquePPID
        }
        adsLoader = ImaAdsLoader.Builder(context)
            .setImaSdkSettings(imaSdkSettings)
            .setAdPreloadTimeoutMs(adTimeOut.toLong())
            .setVastLoadTimeoutMs(adTimeOut)
            .setMediaLoadTimeoutMs(adTimeOut)
            .setAdEventListener { event -> onAdEvent(event) }
            .setAdErrorListener { event -> onAdError(event) }
            .build()


        if (adTag != null && adTag!!.isNotEmpty()) {


            val dtbAdLoader =
                DTBAdRequest(DTBAdNetworkInfo(DTBAdNetwork.GOOGLE_AD_MANAGER))

            val slotApsPreroll = context.resources.getString(R.string.aps_preroll_livetv_vod)

            // Shared by the callback and the fallback runnable: whichever callback answers first
            // sets it, so the runnable does nothing once a response has arrived.
            var apsFinished = false

            dtbAdLoader.setSizes(DTBAdSize.DTBVideo(320, 480, slotApsPreroll))
            ApsContentUrl.applyBeforeBid(clink)

            dtbAdLoader.loadAd(object : DTBAdCallback {
                override fun onFailure(adError: AdError) {
                    Log.e("APP", "Failed to get the video ad from Amazon" + adError.message)
                    apsFinished = true

                    this@DaiVideoPlayer.playPrerollAd()
                }

                override fun onSuccess(dtbAdResponse: DTBAdResponse) {
                    Log.d("APP", "Got the video ad from Amazon" + dtbAdResponse)
                    val loadedAdsRequest = dtbAdResponse.defaultVideoAdsRequestCustomParams
                    apsFinished = true

                    // Flattens the bid's custom parameters into a query-style string, for example
                    // a=1 and b=2 become "a=1&b=2"; a null map gives "".
                    val dtbAdCustomParams = loadedAdsRequest
                        ?.entries
                        ?.joinToString(separator = "&") {
                            "${it.key}=${it.value}"
                        } ?: ""


                    // Adds the bid string to the tag as its cust_params parameter, or replaces one
                    // already there, before playPrerollAd reads adTag.
                    adTag = this@DaiVideoPlayer.adTag!!.addOrUpdateUriParameter("cust_params", dtbAdCustomParams)

                    playPrerollAd()
                }

            })

            // Fall back to the plain preroll if the bid has not answered in time
            apsFallbackHandler.postDelayed(
                Runnable {
                    if (!apsFinished) {
                        dtbAdLoader.stop()
                        this@DaiVideoPlayer.playPrerollAd()

                    }
                },
                3000
            )
        } else {
            // Reached only when preroll() runs with an empty tag. It moves to content only if a
            // preroll player was already built; otherwise nothing starts here.
            if (::prerollPlayer.isInitialized) {
                prerollPlayer.release()
                isprerollcomplete = true
                play()
            }

        }
    }

    /**
     * Cancels the fallback first, so a pending runnable cannot build a new preroll player after
     * teardown. It then frees the loader, reports a pause if something was playing, detaches the
     * view and releases both players.
     */
    fun release() {
        apsFallbackHandler.removeCallbacksAndMessages(null)
        releaseAdsLoader()
        if (playerView.player != null && playerView.player!!.isPlaying) {
            if (sa != null) {
                sa.notifyPause()
            }
        }
        playerView.player = null

        if (::prerollPlayer.isInitialized) {
            prerollPlayer.release()
        }

        if (player != null) {
            if (player != null) {
                player!!.release()
            }
            player = null
            isStreamRequested = false
        }
    }

    /**
     * Detaches the player before releasing the loader, then empties the ad container views. The
     * content listener also calls this when playback goes idle.
     */
    fun releaseAdsLoader() {
        if (::adsLoader.isInitialized) {
            adsLoader.setPlayer(null)
            adsLoader.release()
            val adContainer = adsLoader!!.adDisplayContainer
            if (adContainer != null) {
                val adContainerView = adContainer
                    .adContainer
                if (adContainerView != null) {
                    adContainerView.removeAllViews()
                }
            }
        }
    }

    /**
     * Seeks act on the content player only; during the preroll they do nothing.
     */
    fun seekTo(positionMs: Long) {
        if (player != null) {
            player!!.seekTo(positionMs)
        }
    }

    fun seekTo(windowIndex: Int, positionMs: Long) {
        if (player != null) {
            player!!.seekTo(windowIndex, positionMs)
        }
    }

    /**
     * Maps a percentage to volume, for example 50 gives 0.5; the value is not clamped and only the
     * content player changes.
     */
    fun setVolume(percentage: Int) {
        if (player != null) {
            player!!.volume = percentage / 100f
        }
    }

    fun showProgress() {
        playerProgress.visibility = View.VISIBLE
    }

    /**
     * Extends the IMA stream player callback; onUserTextReceived, used by the metadata listener,
     * comes from that base interface.
     */
    interface SampleVideoPlayerCallback : VideoStreamPlayer.VideoStreamPlayerCallback {
        fun onSeek(windowIndex: Int, positionMs: Long)
    }

    /**
     * Sets full volume and requests audio focus on every player that exists.
     */
    fun unMute() {
        if (::prerollPlayer.isInitialized) {
            prerollPlayer!!.volume = 1f
        }
        if (player != null) {
            player!!.volume = 1f
        }
        val audioAttributes = androidx.media3.common.AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
            .build()
        if (::prerollPlayer.isInitialized) {
            prerollPlayer!!.setAudioAttributes(audioAttributes, true)
        }
        if (player != null) {
            player!!.setAudioAttributes(audioAttributes, true)
        }
    }

    /**
     * Listener for the content player: it keeps the screen on while playing, hides the overlays,
     * sends play, pause, seek and end notices to sa, and sends Play or Resume events.
     */
    private val analyticsListener: AnalyticsListener = object : AnalyticsListener {


        override fun onIsPlayingChanged(eventTime: AnalyticsListener.EventTime, isPlaying: Boolean) {
            super.onIsPlayingChanged(eventTime, isPlaying)
            playerView.keepScreenOn = isPlaying
            if (isPlaying) {
                played = true
                playerProgress.visibility = View.GONE
                playerView.useController = true
                if (storyImage != null) {
                    storyImage.visibility = View.GONE
                }
                if (autoplay != null) {
                    autoplay.visibility = View.GONE
                }
                if (sa != null) {
                    sa.notifyPlay()
                }

                // isVideoPlayCalledFromAds set by the preroll means Play was already sent, so the
                // first content start only clears the flag.
                if (isVideoResumed) {
                    if (isVideoPlayCalledFromAds) {
                        isVideoPlayCalledFromAds = false
                    } else {
                        action = "Resume"
                        sendPlayResumeGA4Event(action)
                    }
                } else {
                    isVideoResumed = true
                    action = "Play"
                    sendPlayResumeGA4Event(action)
                }

                // The live TV screen's quality settings are shown once content actually plays.
                if (context is LiveTvActivity) {
                    val activity = context as LiveTvActivity
                    activity.showQualitySettings()
                }

            } else {
                // The poster and autoplay overlays come back only while nothing has played yet and
                // autoplay is off.
                if (!played && !PreferencesManager.getInstance(context).autoplay) {
                    if (storyImage != null) {
                        storyImage.visibility = View.VISIBLE
                    }
                    if (autoplay != null) {
                        autoplay.visibility = View.VISIBLE
                    }
                }
                if (sa != null) {
                    sa.notifyPause()
                }
            }

        }

        // Both discontinuity overloads report to sa for any reason except an automatic transition,
        // so user seeks count and item-to-item moves do not.
        override fun onPositionDiscontinuity(
            eventTime: AnalyticsListener.EventTime,
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int
        ) {
            super.onPositionDiscontinuity(eventTime, oldPosition, newPosition, reason)
            if (reason != Player.DISCONTINUITY_REASON_AUTO_TRANSITION && sa != null) {
                sa.notifySeek()
            }
        }

        override fun onPositionDiscontinuity(
            eventTime: AnalyticsListener.EventTime,
            reason: Int
        ) {
            super.onPositionDiscontinuity(eventTime, reason)
            if (reason != Player.DISCONTINUITY_REASON_AUTO_TRANSITION && sa != null) {
                sa.notifySeek()
            }
        }

        override fun onPlaybackStateChanged(eventTime: AnalyticsListener.EventTime, state: Int) {
            super.onPlaybackStateChanged(eventTime, state)
            when (state) {
                // Going idle frees the ads loader; the buffering and ready states do nothing.
                Player.STATE_IDLE -> releaseAdsLoader()
                Player.STATE_BUFFERING -> {}
                Player.STATE_READY -> {}
                Player.STATE_ENDED -> if (sa != null) {
                    sa.notifyEnd()
                }
            }
        }

        // Load errors and player errors only hide the spinner; nothing is retried.
        override fun onLoadError(
            eventTime: AnalyticsListener.EventTime,
            loadEventInfo: LoadEventInfo,
            mediaLoadData: MediaLoadData,
            error: IOException,
            wasCanceled: Boolean
        ) {
            super.onLoadError(eventTime, loadEventInfo, mediaLoadData, error, wasCanceled)
            playerProgress.visibility = View.GONE
        }

        override fun onPlayerError(eventTime: AnalyticsListener.EventTime, error: PlaybackException) {
            super.onPlayerError(eventTime, error)
            playerProgress.visibility = View.GONE
        }

        override fun onBandwidthEstimate(
            eventTime: AnalyticsListener.EventTime,
            totalLoadTimeMs: Int,
            totalBytesLoaded: Long,
            bitrateEstimate: Long
        ) {
        }
    }

    /**
     * Listener for the preroll player. Unlike the content listener it sends nothing to sa and does
     * not show quality settings, and its first Play marks isVideoPlayCalledFromAds so the content
     * does not send Play again.
     */
    private val prerollAnalyticsListener: AnalyticsListener = object : AnalyticsListener {
        override fun onIsPlayingChanged(eventTime: AnalyticsListener.EventTime, isPlaying: Boolean) {
            super.onIsPlayingChanged(eventTime, isPlaying)

            playerView.keepScreenOn = isPlaying
            if (isPlaying) {
                played = true
                playerProgress.visibility = View.GONE
                playerView.useController = true
                if (storyImage != null) {
                    storyImage.visibility = View.GONE
                }
                if (autoplay != null) {
                    autoplay.visibility = View.GONE
                }
                if (isVideoResumed) {
                    action = "Resume"
                    sendPlayResumeGA4Event(action)
                } else {
                    isVideoResumed = true
                    isVideoPlayCalledFromAds = true
                    action = "Play"
                    sendPlayResumeGA4Event(action)
                }
            } else {
                // While paused before anything has played, only the autoplay overlay returns, not
                // the story image.
                if (!played && !PreferencesManager.getInstance(context).autoplay) {
                    if (autoplay != null) {
                        autoplay.visibility = View.VISIBLE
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
            playerProgress.visibility = View.GONE
        }


        override fun onPlayerError(eventTime: AnalyticsListener.EventTime, error: PlaybackException) {
            super.onPlayerError(eventTime, error)
            playerProgress.visibility = View.GONE
        }
    }

    /**
     * The type becomes "PIP" when the context is a PipActivity with PIP enabled, otherwise it is
     * ga4Type. The event then goes through LiveTvActivity or MoEngageHelper, and in both branches
     * a Play also fires the Singular live TV event.
     */
    private fun sendPlayResumeGA4Event(action: String) {
        var type = ga4Type
        if (context is PipActivity) {
            val activity = context as PipActivity
            if (activity.isPipEnabled) {
                type = "PIP"
            }
        }
        GA4AnalyticsHandler.playPauseVideoEvents(
            context,
            "video_interaction",
            action,
            mChannelName,
            type,
            "",
            mediaCategory,
            "",
            videoId,
            "",
            "",
            domainUrl,
            clink
        )
        if (context is LiveTvActivity) {
            val activity = context as LiveTvActivity
            activity.sendMoEngageLiveTvEvent("livetv_view", this.action)
            if (this.action.equals("Play", true)) {
                SingularEventHandler.singularLiveTvEvent(mChannelName)
            }
        } else {
            MoEngageHelper.trackMoEngagePlayResumeEvent(
                NdtvApplication.getApplication().applicationContext,
                "livetv_view",
                "action",
                this.action,
                mChannelName,
                ""
            )
            if (this.action.equals("Play", true)) {
                SingularEventHandler.singularLiveTvEvent(mChannelName)
            }
        }

    }

    /**
     * Maps IMA ad events to UI and state. PAUSED and RESUMED mark the preroll complete, so a later
     * play() skips preroll() and builds the content player.
     */
    private fun onAdEvent(event: AdEvent) {
        when (event.type) {
            AdEvent.AdEventType.STARTED ->                 // hide fullscreen button for ad.
                playerView.findViewById<View>(R.id.exo_fullscreen).visibility = View.INVISIBLE

            AdEvent.AdEventType.PAUSED -> isprerollcomplete = true
            AdEvent.AdEventType.RESUMED -> isprerollcomplete = true
            AdEvent.AdEventType.TAPPED ->                 // When you tap surface of AdView will display the default video player control
                // to hide the default control here and show exo player control.
                if (playerView.isControllerFullyVisible) {
                    playerView.hideController()
                } else {
                    playerView.showController()
                }

            // Puts the preroll back in progress and passes the ad id and duration to sa,
            // converting seconds to milliseconds, for example 15.0 s becomes 15000.0.
            AdEvent.AdEventType.CONTENT_PAUSE_REQUESTED -> {
                isprerollcomplete = false
                if (sa != null) {
                    sa.setAdvertisementMetadata(
                        event.ad?.adId ?: "",
                        211,
                        (event.ad?.duration ?: 0.0) * 1000.0
                    )
                }
            }

            AdEvent.AdEventType.CONTENT_RESUME_REQUESTED ->
                if (sa != null) {
                    sa.setContentMetaData()
                }

            // Swaps to content: the preroll player is released and play() builds the content
            // player, and the fullscreen button hidden at STARTED is shown again.
            AdEvent.AdEventType.ALL_ADS_COMPLETED -> {
                // Release the preroll player
                if (::prerollPlayer.isInitialized) {
                    prerollPlayer.release()
                    isprerollcomplete = true
                    play()
                }
                playerView.findViewById<View>(R.id.exo_fullscreen).visibility = View.VISIBLE
            }

            else -> {}
        }
    }

    /**
     * Marks the preroll complete but starts no content here; playback continues only on the next
     * play().
     */
    fun onAdError(event: AdErrorEvent) {
        isprerollcomplete = true
        if (context is LiveTvActivity) {
            val activity = context as LiveTvActivity
            activity.showQualitySettings()
        }
    }

    /**
     * Built once per process from the Android release string.
     */
    companion object {
        private val USER_AGENT =
            "DaiVideoPlayer (Linux;Android " + Build.VERSION.RELEASE + ") ImaSample/1.0"
    }
}
