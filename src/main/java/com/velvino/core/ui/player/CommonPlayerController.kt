/*
 * Wraps one ExoPlayer for a news video: it loads items from a PlayerConfig, can attach IMA
 * client-side ads, and publishes playing, mute, ad, progress, readiness and first-frame state as
 * StateFlows. The player is created lazily. init is the first to touch it: it adds the listener,
 * loads the initial config and applies mute. Player.Listener events and a 500 ms polling loop
 * drive the PlayerCallbacks: play, resume, pause, consumption thresholds at 25/50/75/100 percent,
 * completion and errors. loadItem swaps content and resets the per-item report flags. After
 * release, every public command returns without effect.
 */
package com.velvino.core.ui.player

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.Stable
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.Util
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.ima.ImaAdsLoader
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.velvino.core.config.model.NewsItems
import com.velvino.core.utils.addVideoAdParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

@Stable
class CommonPlayerController(
    private val context: Context,
    initialConfig: PlayerConfig,
    private val callbacks: PlayerCallbacks = object : PlayerCallbacks.Adapter() {}
) {
    // Replaced by each loadItem(PlayerConfig). The listener and the threshold reports always read
    // the item, source tag and screen name from the current value.
    var currentConfig: PlayerConfig = initialConfig
        private set

    // Uses the Main dispatcher, so the progress loop reads the player on the main thread. release
    // cancels it for good.
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var progressJob: Job? = null

    private val _isPlaying = MutableStateFlow(false)
    val isPlaying: StateFlow<Boolean> = _isPlaying.asStateFlow()

    private val _isMuted = MutableStateFlow(initialConfig.startMuted)
    val isMuted: StateFlow<Boolean> = _isMuted.asStateFlow()

    private val _isPlayingAd = MutableStateFlow(false)
    val isPlayingAd: StateFlow<Boolean> = _isPlayingAd.asStateFlow()

    internal val _progress = MutableStateFlow(0f)
    val progress: StateFlow<Float> = _progress.asStateFlow()

    private val _isReady = MutableStateFlow(false)
    val isReady: StateFlow<Boolean> = _isReady.asStateFlow()

    private val _firstFrameRendered = MutableStateFlow(false)
    val firstFrameRendered: StateFlow<Boolean> = _firstFrameRendered.asStateFlow()

    private var hasReportedPlay = false
    private var stalledByBuffering = false
    // Threshold flags are cleared by loadItem, so each item reports 25, 50, 75 and 100 at most
    // once. A looped replay does not clear them.
    private var hasReported25 = false
    private var hasReported50 = false
    private var hasReported75 = false
    private var hasReported100 = false
    // Starts from the config's seekToMs. loadMedia seeks here only when the value is positive and
    // the stream is not live.
    private var savedPosition: Long = initialConfig.seekToMs

    // Assigned only while the player is being built. loadMedia attaches an ad tag only when this
    // is non-null.
    var adsLoader: ImaAdsLoader? = null
        private set
    private var trackSelector: DefaultTrackSelector? = null

    internal var released = false

    // Must first be read after the adsLoader and trackSelector initializers above. createExoPlayer
    // assigns both, and an initializer running later would reset them to null. init is the first
    // reader.
    val exoPlayer: ExoPlayer by lazy { createExoPlayer() }

    private fun createExoPlayer(): ExoPlayer {
        val dataSourceFactory = DefaultHttpDataSource.Factory()
            .setUserAgent(Util.getUserAgent(context, context.packageName))

        val mediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory).apply {
            // Client-side IMA ads are set up only for a non-empty ad tag with DAI off. The
            // provider returns the same loader for every media item.
            if (!currentConfig.adTagUrl.isNullOrEmpty() && !currentConfig.isDaiEnabled) {
                val imaSdkSettings = ImaSdkFactory.getInstance().createImaSdkSettings()

                adsLoader = ImaAdsLoader.Builder(context)
                    .setImaSdkSettings(imaSdkSettings)
                    .setAdPreloadTimeoutMs(currentConfig.adTimeoutMs.toLong())
                    .setVastLoadTimeoutMs(currentConfig.adTimeoutMs)
                    .setMediaLoadTimeoutMs(currentConfig.adTimeoutMs)
                    .build()

                setAdsLoaderProvider { adsLoader }
            }
        }

        return ExoPlayer.Builder(context)
            .setMediaSourceFactory(mediaSourceFactory)
            .setSeekForwardIncrementMs(10_000)
            .setSeekBackIncrementMs(10_000)
            .apply {
                // A DefaultTrackSelector is kept only when quality settings are shown. setQuality
                // does nothing without it.
                if (currentConfig.controls.showQualitySettings) {
                    trackSelector = DefaultTrackSelector(context)
                    setTrackSelector(trackSelector!!)
                }
            }
            .build().apply {
                // Audio focus is handled only when starting unmuted. applyMuteState sets these
                // attributes again on every mute change.
                setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(C.USAGE_MEDIA)
                        .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                        .build(),
                    /* handleAudioFocus = */ !_isMuted.value
                )
                // Lets the ads loader follow this player. release detaches it before releasing
                // either one.
                adsLoader?.setPlayer(this)
            }
    }

    private val playerListener = object : Player.Listener {
        override fun onEvents(player: Player, events: Player.Events) {
            // Refreshed on every event batch, so the ad flag follows the player without a
            // dedicated callback.
            _isPlayingAd.value = player.isPlayingAd
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            _isPlaying.value = isPlaying
            if (isPlaying) {
                // The first start after each load counts as a play and later starts as resumes.
                // loadItem clears this flag. Restarting after a rebuffer is not a resume.
                val resumedFromStall = stalledByBuffering
                stalledByBuffering = false
                if (!hasReportedPlay) {
                    hasReportedPlay = true
                    callbacks.onPlay(currentConfig.newsItem, currentConfig.sourceTag, currentConfig.screenName)
                } else if (!resumedFromStall) {
                    callbacks.onResume(currentConfig.newsItem, currentConfig.sourceTag, currentConfig.screenName)
                }
                startProgressUpdates()
            } else {
                progressJob?.cancel()
                // A rebuffer while playback is still wanted marks a stall instead of reporting
                // pause, and the next start is not reported as a resume. Reaching the end reports
                // no pause, since onComplete covers it.
                if (exoPlayer.playbackState == Player.STATE_BUFFERING && exoPlayer.playWhenReady) {
                    stalledByBuffering = true
                } else if (exoPlayer.playbackState != Player.STATE_ENDED) {
                    callbacks.onPause(currentConfig.newsItem,
                        exoPlayer.currentPosition,
                        exoPlayer.duration.coerceAtLeast(0L))
                }
            }
        }

        override fun onPlaybackStateChanged(state: Int) {
            val stateName = when (state) {
                Player.STATE_IDLE -> PlayerCallbacks.PlaybackState.IDLE
                Player.STATE_BUFFERING -> {
                    // The first-frame flag is kept while buffering; loading a new item clears it.
                    PlayerCallbacks.PlaybackState.BUFFERING
                }

                Player.STATE_READY -> {
                    // Stays true until loadItem clears it, so later rebuffering does not flip
                    // readiness back.
                    _isReady.value = true; PlayerCallbacks.PlaybackState.READY
                }

                Player.STATE_ENDED -> {
                    // The final flag makes 100 fire only once even if ENDED repeats. It is
                    // reported here because polling only checks up to 75.
                    reportThreshold("100", final = true)
                    callbacks.onComplete(currentConfig.newsItem, exoPlayer.duration.coerceAtLeast(0L))
                    // Looping seeks to the start and keeps playing without clearing any report
                    // flags, so a replay reports no thresholds again.
                    if (currentConfig.loop) {
                        exoPlayer.seekTo(0)
                        exoPlayer.playWhenReady = true
                    }
                    PlayerCallbacks.PlaybackState.ENDED
                }

                else -> PlayerCallbacks.PlaybackState.IDLE
            }
            callbacks.onPlaybackStateChanged(stateName)
        }

        override fun onPlayerError(error: PlaybackException) {
            callbacks.onError(currentConfig.newsItem, error)
        }

        override fun onRenderedFirstFrame() {
            _firstFrameRendered.value = true
            callbacks.onFirstFrameRendered()
        }
    }

    init {
        // The listener is attached before the first load, so the state changes caused by prepare
        // reach the callbacks.
        exoPlayer.addListener(playerListener)

        AdBreakAudioController.attach(exoPlayer, !currentConfig.startMuted)

        loadMedia(currentConfig)
        applyMuteState()
        if (currentConfig.autoPlay) {
            exoPlayer.playWhenReady = true
        }
    }

    private fun startProgressUpdates() {
        // Cancelling first keeps a single polling loop even when playback starts repeatedly.
        progressJob?.cancel()

        // Polls the player while playing to publish progress and report consumption thresholds
        progressJob = scope.launch {
            while (isActive) {
                val position = exoPlayer.currentPosition
                // Duration is negative (C.TIME_UNSET) until it is known, and coercing it to 0
                // skips the progress update. For example, 30 000 ms of 120 000 ms publishes 0.25.
                val duration = exoPlayer.duration.coerceAtLeast(0L)
                if (duration > 0L) {
                    _progress.value = position.toFloat() / duration
                }
                checkConsumptionThresholds(position, duration)
                delay(500L)
            }
        }
    }

    internal fun checkConsumptionThresholds(position: Long, duration: Long) {
        if (currentConfig.isLiveStream || duration <= 0L) return
        // Integer percent: 59 999 ms of 120 000 ms gives 49, so 50 is not reported until 60 000
        // ms.
        val percent = (position * 100L / duration).toInt()
        // Checked highest first, with at most one report per tick. A jump from 10 to 80 percent
        // reports 75 now, then 50 and 25 on the next two ticks.
        when {
            percent >= 75 && !hasReported75 -> {
                hasReported75 = true
                reportThreshold("75")
            }

            percent >= 50 && !hasReported50 -> {
                hasReported50 = true
                reportThreshold("50")
            }

            percent >= 25 && !hasReported25 -> {
                hasReported25 = true
                reportThreshold("25")
            }
        }
    }

    private fun loadMedia(config: PlayerConfig) {
        val url = config.urlExtractor.invoke(config.newsItem)
        // A blank URL returns before touching the player, so the previous item stays loaded even
        // though loadItem has already reset the flags and state.
        if (url.isBlank()) return

        val mediaItem = MediaItem.Builder()
            .setUri(Uri.parse(url))
            .apply {
                // Ads attach only if the loader was created along with the player, whatever the
                // new config asks for.
                if (!config.adTagUrl.isNullOrEmpty() && !config.isDaiEnabled && adsLoader != null) {
                    val adWithParams = config.adTagUrl.addVideoAdParams(
                        false,
                        if (config.isAccompanyingContent) 2 else 1
                    )
                    setAdsConfiguration(MediaItem.AdsConfiguration.Builder(Uri.parse(adWithParams)).build())
                }
            }
            .build()

        exoPlayer.setMediaItem(mediaItem)
        // Seeking before prepare makes the new item start at the saved position.
        if (savedPosition > 0 && !config.isLiveStream) {
            exoPlayer.seekTo(savedPosition)
        }
        exoPlayer.prepare()
    }

    // Builds a config for another item by copying the current settings, then lets configBlock
    // override any of them before the full reload.
    fun loadItem(
        newsItem: NewsItems,
        configBlock: PlayerConfig.Builder.() -> Unit = {}
    ) {
        if (released) return
        val builder = PlayerConfig.Builder(newsItem)
            .urlFrom(currentConfig.urlExtractor)
            .thumbnailFrom(currentConfig.thumbnailExtractor)
            .adTag(currentConfig.adTagUrl, currentConfig.adTimeoutMs)
            .accompanyingContent(currentConfig.isAccompanyingContent)
            .dai(currentConfig.isDaiEnabled, currentConfig.daiAssetKey)
            .liveStream(currentConfig.isLiveStream)
            .vertical { currentConfig.isVertical }
            .autoPlay(currentConfig.autoPlay)
            .playWhenVisible(currentConfig.playWhenVisible, currentConfig.visibilityThreshold)
            .startMuted(currentConfig.startMuted)
            .controls(currentConfig.controls)
            .source(currentConfig.sourceTag)
            .screen(currentConfig.screenName)
            .parent(currentConfig.parentItem)
            .widgetType(currentConfig.widgetType)
        builder.apply(configBlock)
        loadItem(builder.build())
    }

    // Returns 0 after release instead of touching the released player. durationMs also reports an
    // unknown, negative duration as 0.
    fun currentPositionMs(): Long = if (released) 0L else exoPlayer.currentPosition

    fun durationMs(): Long = if (released) 0L else exoPlayer.duration.coerceAtLeast(0L)

    fun loadItem(newConfig: PlayerConfig) {
        if (released) return
        currentConfig = newConfig
        progressJob?.cancel()
        savedPosition = newConfig.seekToMs
        // Clearing these makes the new item report onPlay on its first start and each threshold
        // again.
        hasReportedPlay = false; hasReported25 = false; hasReported50 = false
        hasReported75 = false; hasReported100 = false
        // Progress, readiness and first frame are reset so observers wait for the new item.
        _progress.value = 0f; _firstFrameRendered.value = false; _isReady.value = false

        loadMedia(newConfig)
        // Without autoPlay, playWhenReady keeps its previous value, so a player that was playing
        // goes on with the new item.
        if (newConfig.autoPlay) exoPlayer.playWhenReady = true
    }

    fun play() {
        if (released) return
        exoPlayer.playWhenReady = true
    }

    fun pause() { if (released) return; savedPosition = exoPlayer.currentPosition; exoPlayer.playWhenReady = false }

    fun togglePlayPause() {
        if (released) return
        // Uses the play intent rather than isPlaying, so a toggle during buffering pauses instead
        // of asking to play again.
        if (exoPlayer.playWhenReady) pause() else play()
    }

    fun seekTo(positionMs: Long) {
        if (released) return
        exoPlayer.seekTo(positionMs)
        savedPosition = positionMs
    }

    fun toggleMute() {
        if (released) return
        _isMuted.value = !_isMuted.value
        applyMuteState()
        callbacks.onMuteChanged(_isMuted.value)
    }

    fun setMuted(muted: Boolean) {
        if (released) return
        // Setting the same value does nothing and sends no callback, unlike toggleMute, which
        // always notifies.
        if (_isMuted.value == muted) return
        _isMuted.value = muted
        applyMuteState()
        callbacks.onMuteChanged(muted)
    }

    private fun applyMuteState() {
        val muted = _isMuted.value
        // Muting sets the volume to 0 and stops audio-focus handling, so muted playback leaves
        // focus to other audio.
        exoPlayer.volume = if (muted) 0f else 1f
        exoPlayer.setAudioAttributes(
            AudioAttributes.Builder()
                .setUsage(C.USAGE_MEDIA)
                .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                .build(),
            /* handleAudioFocus = */ !muted
        )
    }

    fun setQuality(quality: String) {
        if (released) return
        if (trackSelector == null) return

        // Case-insensitive substring match: "High" caps at 1920x1080, "Medium" at 1280x720, and
        // anything else, including "Low", at 854x480.
        val (width, height) = when {
            quality.contains("High", ignoreCase = true) -> 1920 to 1080
            quality.contains("Medium", ignoreCase = true) -> 1280 to 720
            else -> 854 to 480
        }

        // Only the maximum video size changes. Track selection still chooses freely below that
        // cap.
        exoPlayer.trackSelectionParameters = exoPlayer.trackSelectionParameters
            .buildUpon()
            .setMaxVideoSize(width, height)
            .build()
    }

    fun saveProgress() {
        if (released) return
        savedPosition = exoPlayer.currentPosition
    }

    fun release() {
        if (released) return
        // Set first so that any later call returns at the guard.
        released = true

        // Order matters: the loop and coroutine scope stop and the listener is removed first, then
        // the ads loader is detached from the player before both are released.
        progressJob?.cancel()
        scope.cancel()
        exoPlayer.removeListener(playerListener)
        adsLoader?.setPlayer(null)
        adsLoader?.release()
        exoPlayer.release()
    }

    internal fun reportThreshold(threshold: String, final: Boolean = false) {
        // Only the final 100 report is deduplicated here. Callers guard 25, 50 and 75 with their
        // own flags.
        if (final && hasReported100) return
        if (final) hasReported100 = true
        callbacks.onConsumptionThreshold(
            currentConfig.newsItem,
            threshold,
            exoPlayer.currentPosition,
            exoPlayer.duration.coerceAtLeast(0L)
        )
    }
}
