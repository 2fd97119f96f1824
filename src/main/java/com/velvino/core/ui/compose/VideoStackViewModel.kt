/*
 * Holds one ExoPlayer that plays a single video URL at a time through a CacheDataSource factory
 * from VideoCacheManager, and exposes readiness, play intent, mute state and progress as flows for
 * the UI. The UI switches videos with playVideo, onPageChanged and togglePlayPause; each switch
 * first saves the outgoing position through saveCurrentProgress into VideoProgressStore, and
 * startPlayback later resumes from the stored position. The player listener clears readiness on
 * new items, publishes ended URLs and sends Marfeel media events, while toggleMute and
 * togglePlayPause send GA4 events. Unmuting pauses the MediaPlayerService player, which is resumed
 * on re-mute or in onCleared.
 */
package com.velvino.core.ui.compose

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.analytics.MarfeelAnalyticsHandler
import com.velvino.core.config.model.NewsItems
import com.velvino.core.mediaplayer.services.MediaPlayerService
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.VideoCacheManager
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@UnstableApi
class VideoStackViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Built in init and reused for every URL; released only in onCleared, so it must not be used
     * after that.
     */
    val exoPlayer: ExoPlayer

    private val _isVideoReady = MutableStateFlow(false)
    val isVideoReady: StateFlow<Boolean> = _isVideoReady.asStateFlow()

    /**
     * With no replay, late collectors miss past endings; one slot plus DROP_OLDEST lets tryEmit
     * from the listener succeed without suspending.
     */
    private val _videoEnded = MutableSharedFlow<String>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val videoEnded: SharedFlow<String> = _videoEnded.asSharedFlow()

    /**
     * URL the player is loaded with; saveCurrentProgress reads it, so it must still name the
     * outgoing video when progress is saved, and it is null after releaseCurrent.
     */
    var currentUrl: String? = null
    var widgetType: String? = "videocardstack"
    var isVertical: Boolean? = false
    var parent: NewsItems? = null
    // Set when the background media service player was paused because this player got unmuted
    private var pausedBeepsForUnmute = false
    private val cacheDataSourceFactory: CacheDataSource.Factory =
        VideoCacheManager.buildCacheDataSourceFactory()

    /**
     * Play intent chosen by the user, seeded from the autoplay preference; it can differ from
     * exoPlayer.isPlaying and decides whether playVideo starts a new URL.
     */
    private val _isPlaying = MutableStateFlow(PreferencesManager.getInstance(application).autoplay)
    val isPlaying: StateFlow<Boolean> = _isPlaying.asStateFlow()

    /**
     * Starts muted; startPlayback turns this into volume 0 or 1 before each play.
     */
    private val _isMuted = MutableStateFlow(true)
    val isMuted: StateFlow<Boolean> = _isMuted.asStateFlow()

    internal val _videoProgress = MutableStateFlow(0f)
    val videoProgress: StateFlow<Float> = _videoProgress.asStateFlow()

    /**
     * Media id that already got its mute event on play start, so resuming the same muted video
     * does not report mute again.
     */
    private var marfeelMutedTrackedForId = ""
    var currentMarfeelMediaId: String = ""

    private val playerListener = object : Player.Listener {

        override fun onRenderedFirstFrame() {
            // Readiness is set inside a viewModelScope coroutine rather than directly in the
            // callback.
            viewModelScope.launch {
                _isVideoReady.value = true
            }
        }

        override fun onPlaybackStateChanged(state: Int) {
            // A finished video gets position 0 stored, so the next startPlayback for that URL
            // begins at the start; the URL is emitted afterwards.
            if (state == Player.STATE_ENDED) {
                currentUrl?.let { endedUrl ->
                    saveCurrentProgress(isCompleted = true)
                    _videoEnded.tryEmit(endedUrl)
                }
                if (widgetType == "videocardstack" && currentMarfeelMediaId.isNotEmpty()) {
                    // Positions go to Marfeel in whole seconds, e.g. 12345 ms becomes 12.
                    MarfeelAnalyticsHandler.trackMediaEnd(currentMarfeelMediaId, (exoPlayer.currentPosition / 1000).toInt())
                }
            }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            if (widgetType == "videocardstack" && currentMarfeelMediaId.isNotEmpty()) {
                val positionSec = (exoPlayer.currentPosition / 1000).toInt()
                if (isPlaying) {
                    MarfeelAnalyticsHandler.trackMediaPlay(currentMarfeelMediaId, positionSec)
                    if (_isMuted.value && marfeelMutedTrackedForId != currentMarfeelMediaId) {
                        MarfeelAnalyticsHandler.trackMediaMute(currentMarfeelMediaId, positionSec)
                        marfeelMutedTrackedForId = currentMarfeelMediaId
                    }
                } else if (exoPlayer.playbackState != Player.STATE_ENDED) {
                    MarfeelAnalyticsHandler.trackMediaPause(currentMarfeelMediaId, positionSec)
                }
            }
        }

        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
            // A repeat shows the same video again, so readiness stays true; any other transition
            // hides the video until onRenderedFirstFrame fires.
            if (reason != Player.MEDIA_ITEM_TRANSITION_REASON_REPEAT) {
                _isVideoReady.value = false
            }
        }
    }

    init {
        exoPlayer = ExoPlayer.Builder(application)
            .setMediaSourceFactory(DefaultMediaSourceFactory(cacheDataSourceFactory))
            .build().apply {
                repeatMode = Player.REPEAT_MODE_OFF
                playWhenReady = true
                // Passing false means the player does not handle audio focus itself; toggleMute
                // pauses the service player by hand instead.
                setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(C.USAGE_MEDIA)
                        .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                        .build(),
                    false
                )
            }
        exoPlayer.addListener(playerListener)
        // Periodically publishes the playback progress as a fraction of the duration
        viewModelScope.launch {
            // Runs every 200 ms until viewModelScope is cancelled on clear; progress only updates
            // while both intent and player are playing, e.g. 3000 ms of 12000 ms gives 0.25.
            while (true) {
                val player = exoPlayer
                if (_isPlaying.value && player.isPlaying) {
                    // Duration is not positive until it is known, so 1 is used to keep the divisor
                    // positive.
                    val duration = player.duration.takeIf { it > 0 } ?: 1L
                    _videoProgress.value = player.currentPosition.toFloat() /
                            duration.toFloat()
                }
                delay(200)
            }
        }
    }

    /**
     * Loads url at its stored resume position and plays it; discoverycards loops the single item,
     * other widgets play once.
     */
    fun startPlayback(url: String) {
        if (url.isBlank()) return

        exoPlayer.repeatMode =
            if ("discoverycards".equals(widgetType)) Player.REPEAT_MODE_ONE else Player.REPEAT_MODE_OFF

        val resumePosition = VideoProgressStore.get(getApplication(), url)

        exoPlayer.setMediaItem(MediaItem.fromUri(url), resumePosition)
        exoPlayer.prepare()
        if (_isMuted.value) {
            exoPlayer.volume = 0f
        } else {
            exoPlayer.volume = 1f
        }
        exoPlayer.play()
    }

    /**
     * A blank URL unloads the player; the same URL is only restarted when play is intended but the
     * player is not playing.
     */
    fun playVideo(
        url: String,
        isVertical: Boolean,
        parent: NewsItems?,
        widgetType: String? = "videocardstack"
    ) {
        if (url.isBlank()) {
            releaseCurrent()
            return
        }

        if (currentUrl == url) {
            if (_isPlaying.value && !exoPlayer.isPlaying) {
                // Idle and ended players need a fresh setMediaItem and prepare; a buffering or
                // paused one only needs play.
                if (exoPlayer.playbackState == Player.STATE_IDLE ||
                    exoPlayer.playbackState == Player.STATE_ENDED
                ) {
                    startPlayback(url)
                } else {
                    exoPlayer.play()
                }
            }
            return
        }

        // Saving comes before currentUrl is replaced, otherwise the old position would be stored
        // under the new URL.
        saveCurrentProgress()
        currentUrl = url
        this.isVertical = isVertical
        this.widgetType = widgetType
        this.parent = parent

        if (_isPlaying.value) {
            startPlayback(url)
        } else {
            // With play not intended the new video is not loaded; a later togglePlayPause finds
            // the player idle and calls startPlayback.
            exoPlayer.stop()
            exoPlayer.clearMediaItems()
        }
    }


    fun releaseCurrent() {
        // Nothing loaded and no URL means there is no progress to save.
        if (currentUrl == null && exoPlayer.mediaItemCount == 0) return
        saveCurrentProgress()
        exoPlayer.stop()
        exoPlayer.clearMediaItems()
        currentUrl = null
    }

    fun saveCurrentProgress(isCompleted: Boolean? = false) {
        // Looping discoverycards videos never store progress, so they always start from position 0
        // via the store lookup.
        if ("discoverycards".equals(widgetType)) return
        val url = currentUrl ?: return
        if (isCompleted == true) {
            VideoProgressStore.save(getApplication(), url, 0)
        } else if (exoPlayer.playbackState != Player.STATE_ENDED) {
            val pos = exoPlayer.currentPosition
            if (pos > 0) VideoProgressStore.save(getApplication(), url, pos)
        }
    }

    /**
     * Flips mute and volume together, then keeps the service player from playing over this video
     * while unmuted.
     */
    fun toggleMute() {
        _isMuted.value = !_isMuted.value
        exoPlayer.volume = if (_isMuted.value) 0f else 1f
        val mediaPlayer = MediaPlayerService.exoPlayer
        val beepActive = mediaPlayer != null && mediaPlayer.playWhenReady
        if (_isMuted.value) {
            // On re-mute the service player resumes only if this model paused it; the flag is
            // cleared either way.
            if (pausedBeepsForUnmute && mediaPlayer != null) mediaPlayer.playWhenReady = true
            pausedBeepsForUnmute = false
        } else if (beepActive) {
            pausedBeepsForUnmute = true
            mediaPlayer!!.playWhenReady = false
        }
        // GA4 and Marfeel events are sent only for videocardstack; Marfeel is skipped while no
        // media id is set.
        if (widgetType == "videocardstack") {
            val interactionType = if (_isMuted.value) "mute" else "unmute"
            val videoType = if (isVertical == true) "Vertical Videos" else "video"
            val source = "videocardstack"
            val eventParams = mapOf(
                "interaction_type" to interactionType,
                "type" to videoType,
                "source" to source,
                "headline_identifier" to parent?.title.orEmpty()
            )
            GA4AnalyticsHandler.ga4ClickEvent(
                getApplication<Application>(),
                "video_interaction",
                parent?.domain,
                eventParams,
                parent?.link
            )
            if (currentMarfeelMediaId.isNotEmpty()) {
                val positionSec = (exoPlayer.currentPosition / 1000).toInt()
                if (_isMuted.value) {
                    MarfeelAnalyticsHandler.trackMediaMute(currentMarfeelMediaId, positionSec)
                } else {
                    MarfeelAnalyticsHandler.trackMediaUnmute(currentMarfeelMediaId, positionSec)
                }
            }
        }
    }

    /**
     * Pauses the player when the visible page is not the current URL but leaves the play intent
     * unchanged, so the next playVideo for that page can start it.
     */
    fun onPageChanged(pageUrl: String?) {
        if (pageUrl.isNullOrBlank()) {
            releaseCurrent()
            return
        }
        if (currentUrl != pageUrl) {
            if (exoPlayer.playWhenReady) {
                saveCurrentProgress()
                exoPlayer.pause()
            }
        }
    }

    /**
     * Without a URL, or with the current one, it flips play and pause; a different URL saves the
     * old progress, switches and forces play.
     */
    fun togglePlayPause(url: String? = currentUrl) {
        if (url.isNullOrBlank()) {
            if (exoPlayer.isPlaying) {
                exoPlayer.pause()
                _isPlaying.value = false
            } else {
                _isPlaying.value = true
                if (exoPlayer.playbackState == Player.STATE_IDLE) {
                    // An idle player is reloaded from currentUrl when one exists, otherwise play
                    // is called on whatever is loaded.
                    currentUrl?.let { startPlayback(it) } ?: exoPlayer.play()
                } else {
                    exoPlayer.play()
                }
            }
        } else if (url == currentUrl) {
            if (exoPlayer.isPlaying) {
                exoPlayer.pause()
                _isPlaying.value = false
            } else {
                _isPlaying.value = true
                if (exoPlayer.playbackState == Player.STATE_IDLE) {
                    startPlayback(url)
                } else {
                    exoPlayer.play()
                }
            }
        } else {
            saveCurrentProgress()
            currentUrl = url
            _isPlaying.value = true
            startPlayback(url)
        }
        // The Resume event follows any call that ends with play intended, including a switch to a
        // new URL.
        if (_isPlaying.value && widgetType == "videocardstack") {
            val interactionType = "Resume"
            val videoType = if (isVertical == true) "Vertical Videos" else "Video"
            val source = "videocardstack"
            val eventParams = mapOf(
                "interaction_type" to interactionType,
                "type" to videoType,
                "source" to source,
                "headline_identifier" to parent?.title.orEmpty()
            )
            GA4AnalyticsHandler.ga4ClickEvent(
                getApplication<Application>(),
                "video_interaction",
                parent?.domain,
                eventParams,
                parent?.link
            )
        }
    }

    /**
     * Resumes the service player if this model paused it, then detaches the listener before
     * releasing the player.
     */
    override fun onCleared() {
        super.onCleared()
        if (pausedBeepsForUnmute) {
            MediaPlayerService.exoPlayer?.playWhenReady = true
            pausedBeepsForUnmute = false
        }
        exoPlayer.removeListener(playerListener)
        exoPlayer.release()
    }

    /**
     * Each non-empty URL is precached in its own coroutine, cancelled with viewModelScope when the
     * model is cleared.
     */
    fun precacheVideos(urls: List<String>) {
        for (url in urls) {
            if (!TextUtils.isEmpty(url)) {
                viewModelScope.launch {
                    VideoCacheManager.precache(getApplication(), url)
                }
            }
        }
    }
}
