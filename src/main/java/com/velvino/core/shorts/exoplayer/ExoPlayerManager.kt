/*
 * Runs one short video in an ExoPlayer that is built fresh in onResume and released in onPause, so
 * a pause and resume cycle rebuilds the player. For item type 1006 with a non-empty ad URL, an IMA
 * ads loader is wired into the media source factory for client-side ad insertion. Playback,
 * buffering and ad events go to OnPlayStateChange and to Comscore analytics. The expected call
 * order is onResume (prepares but does not play), then playShorts, then onPause (saves the
 * position and returns it), and finally onDestroy. preCacheVideo and cancelPreCache fill the
 * shared cache separately through a ProgressiveDownloader.
 */
package com.velvino.core.shorts.exoplayer

import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.widget.FrameLayout
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.LoadControl
import androidx.media3.exoplayer.ima.ImaAdsLoader
import androidx.media3.exoplayer.offline.ProgressiveDownloader
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.ads.AdsLoader
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.upstream.DefaultAllocator
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdErrorEvent.AdErrorListener
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventListener
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.velvino.core.NdtvApplication
import com.velvino.core.analytics.ComscoreVideoAnalytics
import com.velvino.core.shorts.ui.listeners.OnPlayStateChange
import com.velvino.core.ui.player.AdBreakAudioController
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.addVideoAdParams
import com.velvino.core.utils.replaceParamValue
import com.velvino.core.video.videoplayerutil.InlineVideoUtils
import com.velvino.core.video.videoplayerutil.ima.player.Video
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExoPlayerManager(private val mContext: FragmentActivity, private val playerView: PlayerView, internal var mVideoUrl: String?, private var mItemType: Int, private var mAdsUrl:String?, webUrl: String?, private val duration: String?, private val onPlayStateChange: OnPlayStateChange? = null,private val videoId: String?,private val mType: String?) {
    private var adsLoader: ImaAdsLoader? = null
    /**
     * 0 means no buffering has been seen, 1 means a buffering stall came before any play report,
     * and 2 means play was reported; onPause resets it to 0.
     */
    private var bufferCount = 0
    /**
     * Set when playing stops because of buffering, so that the restart after the stall is not
     * reported again as a new play unless bufferCount is 1.
     */
    private var isFromBuffer = false
    /**
     * Not reset in onPause, so only the first reported start sends "Play"; later starts send
     * "Resume", even across player rebuilds.
     */
    private var isVideoResumed = false;
    private var exoPlayer: ExoPlayer? = null
    /**
     * Filled in onPause and used as the seek target when the next onResume builds the player.
     */
    private var mLastPosition = 0L
    private var mWebUrl = "";
    private var comscoreVideoAnalytics: ComscoreVideoAnalytics? = null

    init {
        if (webUrl != null) {
            mWebUrl = webUrl
        }
        // The [description_url] placeholder in the ad tag is replaced only when both the ad URL
        // and the web URL are non-empty.
        if (mAdsUrl != null && mAdsUrl!!.isNotEmpty() && mWebUrl.isNotEmpty()) {
            val newUrlParamValue = mWebUrl;
            mAdsUrl = replaceParamValue(mAdsUrl!!, "[description_url]", newUrlParamValue);
        }
        // The second argument is true only when InlineVideoUtils classifies mType as HLS.
        comscoreVideoAnalytics = if(Video.VideoType.HLS == InlineVideoUtils.getVideoType(mType)) {
            ComscoreVideoAnalytics(videoId?:"",true)
        } else{
            ComscoreVideoAnalytics(videoId?:"",false)
        }
    }

    /**
     * Lazy, so it binds to the value of mVideoUrl at first access; a null URL becomes an empty
     * URI.
     */
    val downloader: ProgressiveDownloader by lazy {
        ProgressiveDownloader(MediaItem.fromUri(mVideoUrl ?: ""), NdtvApplication.getCacheDataSourceFactory())
    }

     var eventListener: Player.Listener = object : Player.Listener {
        override fun onIsPlayingChanged(isPlaying: Boolean) {
            // 1006 is the ad video item type
            if(mItemType != 1006) {
                if (isPlaying) {
                    // Play is reported only for content, not for ads. A restart after a stall
                    // passes only if play was never reported (bufferCount 1); once bufferCount is
                    // 2, a resume from buffering is skipped.
                    if (!exoPlayer!!.isPlayingAd && (bufferCount == 1 || !isFromBuffer)) {
                        comscoreVideoAnalytics?.notifyPlay()
                        bufferCount = 2
                        isFromBuffer = false
                        if(isVideoResumed) {
                            onPlayStateChange?.sendGA4PlayPauseEvent("Resume")
                        }else{
                            isVideoResumed = true
                            onPlayStateChange?.sendGA4PlayPauseEvent("Play")
                        }
                    }
                } else if (exoPlayer != null && exoPlayer?.playbackState == Player.STATE_BUFFERING) {
                    isFromBuffer = true
                    if (bufferCount == 0) {
                        bufferCount = 1
                    }
                } else {
                    if (exoPlayer != null && exoPlayer?.playbackState == Player.STATE_ENDED) {
                        comscoreVideoAnalytics?.notifyEnd()
                    }

                    // Stops that happen while an ad is playing are not reported as content pauses.
                    if (!exoPlayer!!.isPlayingAd) {
                        isFromBuffer = false
                        comscoreVideoAnalytics?.notifyPause()
                    }
                }
            }
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            if(playbackState == Player.STATE_READY){
                onPlayStateChange?.onPlayerStateReady()
            }
            if (playbackState == Player.STATE_ENDED) {
                // On end, the player seeks back to the start before notifying, so a replay begins
                // at zero.
                exoPlayer?.seekTo(0)
                onPlayStateChange?.onPlayComplete()
            }
        }

         override fun onPlayerError(error: PlaybackException) {
             // On an ad item, a network connection failure ends the item through onPlayComplete,
             // the same way as ALL_ADS_COMPLETED.
             if(mItemType == 1006 && error.errorCode == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED){
                 onPlayStateChange?.onPlayComplete()
             }
         }
    }

    /**
     * Interrupts a running preCacheVideo download.
     */
    fun cancelPreCache() {
        downloader.cancel()
    }

    /**
     * Maps the extension of the last path segment, ignoring case, to a MIME type. For example,
     * "/v/clip.MP4" gives "mp4" and then "video/mp4". A null URL gives null, while an unknown
     * extension, or a segment with no dot such as "clip", gives an empty string.
     */
    fun getMimeTypeFromUrl(url: String?): String? {
        url ?: return null
        val uri = url.toUri()
        val fileExtension = uri.lastPathSegment?.substringAfterLast(".")?.lowercase()

        fileExtension?.let {
            when (it) {
                "mp4" -> return "video/mp4"
                "m3u8" -> return "application/x-mpegURL"
                "aac" -> return "audio/mp4a-latm"
                "wav" -> return "audio/wav"
                "ogg" -> return "audio/ogg"
                "flac" -> return "audio/flac"
                "webm" -> return "video/webm"
            }
        }
        return ""
    }

    fun getPlayer(): Player? = exoPlayer

    /**
     * The ads loader is detached from the player before either one is released.
     */
    fun onDestroy() {
        adsLoader?.setPlayer(null)
        exoPlayer?.release()
        if (exoPlayer != null) {
            exoPlayer = null
        }
        if (adsLoader != null) {
            adsLoader?.release()
            adsLoader = null
        }
    }

    /**
     * Resets the buffering state, captures the current position just before release, and returns
     * it so the caller can pass it to playShorts later.
     */
    fun onPause(): Long {
        bufferCount = 0
        isFromBuffer = false
        exoPlayer?.stop()
        adsLoader?.setPlayer(null)

        exoPlayer?.run {
            mLastPosition = currentPosition
            release()
            exoPlayer = null
        }
        if (adsLoader != null) {
            adsLoader?.release()
            adsLoader = null
        }
        return mLastPosition
    }

    /**
     * Builds a new player each time it is called. The media item and the media source factory
     * change depending on whether this is an ad item.
     */
    fun onResume() {
        val uri = Uri.parse(mVideoUrl)
        val defaultHttpDataSourceFactory = NdtvApplication.getCacheDataSourceFactory()
        val clientSideAdInsertionMediaSourceFactory: DefaultMediaSourceFactory =  DefaultMediaSourceFactory(defaultHttpDataSourceFactory)
        
        // The ad branch creates the IMA loader, with a PPID when the preference enables it, and
        // hides the controller and shows the ad title while the ad loads.
        val mediaItem = if ((mItemType == 1006) && !TextUtils.isEmpty(mAdsUrl)) {
            playerView.controllerAutoShow = false
            onPlayStateChange?.showAdTitle()
            val imaAdsLoader = ImaSdkFactory.getInstance()
            val imaFactory = imaAdsLoader.createImaSdkSettings()
            if(PreferencesManager.getInstance(mContext).getIsPPIDEnabled()) {
                imaFactory.setPpid(PreferencesManager.getInstance(mContext).getUniquePPID())
            }
            adsLoader = ImaAdsLoader.Builder(mContext).setImaSdkSettings(imaFactory).setAdEventListener(AdEventListener { onAdEvent(it) }).setAdErrorListener(AdErrorListener { onAdError(it) }).build()
            val adsUri = Uri.parse(addVideoAdParams(mAdsUrl?:"", false, 1))
            val adsConfiguration = MediaItem.AdsConfiguration.Builder(adsUri).build()
            val media = MediaItem.Builder().setUri(uri).setAdsConfiguration(adsConfiguration).build()
            
            // The provider returns the one loader built above, whatever configuration it is asked
            // for.
            val adsLoaderProvider = AdsLoader.Provider {
                return@Provider getAdsLoader(it)
            }
            clientSideAdInsertionMediaSourceFactory.setAdsLoaderProvider(adsLoaderProvider)
            clientSideAdInsertionMediaSourceFactory.setAdViewProvider(playerView)
            playerView.hideController() 
            val itemSize = playerView.width
            // Width is zero before layout. Once laid out, a width of 1080 makes the view a centred
            // 1080×1080 square.
            if(itemSize > 0) {
                val params = FrameLayout.LayoutParams(
                    itemSize, itemSize);
                params.gravity = Gravity.CENTER;
                playerView.layoutParams = params
            }

            media
        } else {
            MediaItem.Builder().setUri(uri).build().also {
                playerView.showController() 
            }
        }

        val playerBuilder = ExoPlayer.Builder(mContext)
        val bandwidthMeter = DefaultBandwidthMeter.Builder(mContext).build()
        // Quality steps up only with 10 s buffered and steps down below 15 s buffered. Up to 20 s
        // is kept after a discard, and only half the bandwidth estimate is used, so a 4 Mbps
        // estimate allows tracks up to about 2 Mbps.
        val adaptiveTrackSelectionFactory = AdaptiveTrackSelection.Factory(
            MIN_DURATION_FOR_QUALITY_INCREASE_MS,
            MAX_DURATION_FOR_QUALITY_DECREASE_MS,
            MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS,
            BANDWIDTH_FRACTION
        )

        val trackSelector = DefaultTrackSelector(mContext, adaptiveTrackSelectionFactory)
        // Buffers between 2 and 5 s, starts after 1.5 s, and resumes after a stall once 2 s are
        // buffered. The byte target is unset and time thresholds take priority, so only these
        // durations govern loading.
        val loadControl: LoadControl = DefaultLoadControl.Builder()
            .setAllocator(DefaultAllocator(true, 16))
            .setBufferDurationsMs(MIN_BUFFER_DURATION, MAX_BUFFER_DURATION, MIN_PLAYBACK_START_BUFFER, MIN_PLAYBACK_RESUME_BUFFER)
            .setTargetBufferBytes(C.LENGTH_UNSET)
            .setPrioritizeTimeOverSizeThresholds(true).build()

        playerBuilder.apply {
            setTrackSelector(trackSelector)
            setLoadControl(loadControl)
            setBandwidthMeter(bandwidthMeter)
            setSeekForwardIncrementMs(10000)
            setSeekBackIncrementMs(10000)
            setMediaSourceFactory(clientSideAdInsertionMediaSourceFactory)
        }

        exoPlayer = playerBuilder.build()
        val audioAttributes = AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
            .build()
        exoPlayer!!.run {
            // Passing true lets the player manage audio focus itself.
            setAudioAttributes(audioAttributes, true)
            AdBreakAudioController.attach(this, true)
            // Keeps prepare from starting playback; playShorts starts it.
            playWhenReady = false
        }
        playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
        playerView.player = exoPlayer
        // The ads loader must be given the player before prepare for ad insertion to work.
        adsLoader?.setPlayer(exoPlayer)
        playerView.useArtwork = true
        playerView.requestFocus()
        exoPlayer!!.setMediaItem(mediaItem)
        exoPlayer!!.addListener(eventListener)
        // Restores the position that onPause saved; on the first resume this is 0.
        exoPlayer!!.seekTo(mLastPosition)
        exoPlayer!!.prepare()
    }

    /**
     * Does nothing if onResume has not built a player yet.
     */
    fun playShorts(lastPosition : Long){
        exoPlayer?.seekTo(lastPosition)
        exoPlayer?.playWhenReady = true
    }

    /**
     * Runs on the IO dispatcher. download blocks until the whole file is in the cache or
     * cancelPreCache interrupts it, and failures are only logged, not rethrown.
     */
    suspend fun preCacheVideo(): Unit = withContext(Dispatchers.IO) {
        try {
            // Download the video in chunks
             downloader.download(null)
        } catch (e: Exception) {
            // Handle download exception
            Log.e(TAG, "Error caching video: ${e.message}")
        }
    }


    private fun onAdEvent(adEvent : AdEvent) {
        when (adEvent.type) {
            AdEvent.AdEventType.STARTED -> {
                onPlayStateChange?.hideAdTitle()
                // The IMA duration in seconds is converted to milliseconds, so 15.0 becomes
                // 15000.0; a missing ad gives an empty id and 0.
                comscoreVideoAnalytics?.setAdvertisementMetadata(adEvent.ad?.adId ?: "",211,(adEvent.ad?.duration ?: 0.0) * 1000)
            }
            AdEvent.AdEventType.ALL_ADS_COMPLETED -> onPlayStateChange?.onPlayComplete()
            AdEvent.AdEventType.CONTENT_RESUME_REQUESTED -> {
                // Switches analytics back to content metadata when content resumes after an ad.
                comscoreVideoAnalytics?.setContentMetaData();
            }
            else -> {}
        }
    }

    fun onAdError(adErrorEvent : AdErrorEvent) {
        // Any ad error hides the title and ends the item at once.
        onPlayStateChange?.hideAdTitle()
        onPlayStateChange?.onPlayComplete()
    }

    private fun getAdsLoader(adsConfiguration: MediaItem.AdsConfiguration): AdsLoader? {
        return adsLoader
    }

    /**
     * Sets the volume to 0 or full, only on a player that currently exists; a mute set before
     * onResume is not carried over.
     */
    fun setMute(mute: Boolean) {
        exoPlayer?.run {
            if(mute) {
                this.volume = 0f
            }else{
                this.volume = 1f
            }
        }
    }

    companion object {
        val TAG = "ExoplayerManager"
        /**
         * Buffer thresholds in milliseconds, used by the load control in onResume.
         */
        const val MIN_BUFFER_DURATION = 2000
        const val MAX_BUFFER_DURATION = 5000
        const val MIN_PLAYBACK_START_BUFFER = 1500
        const val MIN_PLAYBACK_RESUME_BUFFER = 2000
        const val MIN_DURATION_FOR_QUALITY_INCREASE_MS = 10000
        const val MAX_DURATION_FOR_QUALITY_DECREASE_MS = 15000
        const val MIN_DURATION_TO_RETAIN_AFTER_DISCARD_MS = 20000
        const val BANDWIDTH_FRACTION = 0.5f
    }
}
