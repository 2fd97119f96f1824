/*
 * Hosts an ExoPlayer-backed PlayerView, which is the layout's first child. The player loops a
 * single progressive video, streamed over OkHttp through the SDK cache, and the view can
 * optionally tilt and rescale itself from device motion sensors. setUrl must run first: it stores
 * the URL and builds the bandwidth meter and the cached data source factory that buildMediaSource
 * relies on. playWhenReady then creates the player lazily and toggles playback. releasePlayer
 * clears that factory and meter, so the next playWhenReady re-runs setUrl with the stored URL to
 * rebuild them. In frameless mode, sensor events pass through adjustSensorValues into
 * FramelessModule, and rotateView applies the resulting angle, OvalCalculator scale and horizontal
 * offset to this view.
 */
package com.velsalin.fireworklibrary.views

import android.content.Context
import android.hardware.Sensor
import android.media.AudioManager
import android.net.Uri
import android.util.AttributeSet
import android.view.Surface
import android.widget.FrameLayout
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.util.Util
import com.google.android.exoplayer2.video.VideoSize
import com.velsalin.fireworklibrary.FireworkSDK
import com.velsalin.fireworklibrary.models.NowPlayingDataModel
import com.velsalin.fireworklibrary.utils.FireworkSensorManager
import com.velsalin.frameless.FramelessModule
import com.velsalin.frameless.OvalCalculator
import io.reactivex.disposables.Disposable
import kotlin.jvm.JvmOverloads
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Listens to its own player's events and to audio focus changes; viewContext supplies the
 * application context used for the player, the sensors and the frameless module.
 */
class FireworkExoPlayer @JvmOverloads constructor(val viewContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(viewContext, attrs, defStyleAttr), Player.Listener, AudioManager.OnAudioFocusChangeListener {
    private lateinit var playerView: PlayerView
    lateinit var nowPlayingDataModel: NowPlayingDataModel

    /**
     * autoPlay mutes the player when it is prepared, and both autoplay flags keep it muted when
     * audio focus returns; autoPlayFrameless, like bFrameless, also makes the view rescale to the
     * video size. bFrameless enables sensor tilting while playing.
     */
    var autoPlay: Boolean = false
    var autoPlayFrameless: Boolean = false
    var bFrameless: Boolean = false
    /**
     * Requested play state; it is applied whenever the player becomes ready and decides whether a
     * decoder failure is retried or the player released.
     */
    var bPlay: Boolean = false
    private var audioVolume: Float = 1f
    /**
     * Surface rotation captured when frameless mode starts; adjustSensorValues uses it to remap
     * sensor axes.
     */
    var displayRotation: Int = 0
    /**
     * The degree in which the layer is twisted, used to adjust scale correctly.
     */
    var degree: Float = 0f
    /**
     * When a video is played, this would be the source url.
     */
    var srcUrl: String? = null
    var revealType: String = ""
    /**
     * The scale applied to this view when it was created.
     */
    var originalScaleX: Float = 0.0f
    var originalScaleY: Float = 0.0f
    var originalAngel: Float = 0.0f

    /**
     * Non-null only while frameless mode runs: startFrameless creates it and releaseFrameless
     * drops it.
     */
    var framelessModule: FramelessModule? = null
    var exoPlayer: SimpleExoPlayer? = null
    var lockTime: Long = 0

    /**
     * Buffer durations in milliseconds, read once when this view's loadControl is first built in
     * preparePlayer; later changes don't reach an already built loadControl.
     */
    companion object {
        @JvmStatic
        var minBufferMs = 3000
        var maxBufferMs = 5000
        var bufferForPlaybackMs = 3000
        var bufferForPlaybackAfterRebufferMs = 3000
    }

    private val loadControl by lazy {
        DefaultLoadControl.Builder()
            .setAllocator(DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE))
            .setBufferDurationsMs(
                minBufferMs, maxBufferMs,
                bufferForPlaybackMs, bufferForPlaybackAfterRebufferMs
            )
            .build()
    }
    private var dataSourceFactory: DataSource.Factory? = null
    private var bandwidthMeter: DefaultBandwidthMeter? = null

    /**
     * Falls back to 1920x1080 while there is no player or no known video format.
     */
    private val videoWidth: Int
        get() = exoPlayer?.videoFormat?.width ?: 1920
    private val videoHeight: Int
        get() = exoPlayer?.videoFormat?.height ?: 1080

    private var rotationListener: RotationListener? = null
    /**
     * URL of the last decoder-failure retry; it blocks a second retry for the same URL until
     * playback reaches READY.
     */
    private var replayedUrl: String? = null
    private var disposable : Disposable? = null
    val cal = OvalCalculator()
    /**
     * Last scale computed by updateScale.
     */
    var defaultScale: Double = 1.0

    /**
     * Captures the inflated scale and rotation so setUrl can restore them after frameless tilting
     * has changed the view.
     */
    init {
        originalScaleX = scaleX
        originalScaleY = scaleY
        originalAngel = rotation
    }

    fun addRotationListener(listener: RotationListener?) {
        this.rotationListener = listener
    }

     /**
      * Stops sensor delivery and detaches the module's listener; if frameless mode isn't running,
      * it only clears fields that are already null.
      */
     fun releaseFrameless() {
         disposable?.dispose()
         framelessModule?.setFramelessAnimateListener(null)
        framelessModule = null
    }

    /**
     * Does nothing if a module already exists, so repeated calls keep a single sensor
     * subscription. Each accelerometer or gravity event is remapped for the display rotation and
     * passed with the current translationX. When the module returns true, rotateView applies the
     * module's angle and x offset.
     */
    fun startFrameless() {
        if (framelessModule == null) {
            framelessModule = FramelessModule(viewContext.applicationContext)
            framelessModule?.let { module ->
                viewContext.applicationContext?.let {applicationContext->
                    disposable = FireworkSensorManager.getInstance().getFlowable(applicationContext)
                        .subscribe {
                            when (it.sensor.type) {
                                Sensor.TYPE_ACCELEROMETER ->
                                    if (module.on_update_accelerometer_values(
                                            adjustSensorValues(it.values),
                                            translationX
                                        )
                                    ) {
                                        rotateView(
                                            module.display_rotation_degree.toFloat(),
                                            module.display_view_x.toFloat()
                                        )
                                    }
                                Sensor.TYPE_GRAVITY ->
                                    if (module.on_update_gravity_values(
                                            adjustSensorValues(it.values),
                                            translationX
                                        )
                                    ) {
                                        rotateView(
                                            module.display_rotation_degree.toFloat(),
                                            module.display_view_x.toFloat()
                                        )
                                    }
                            }
                        }
                }
            }

            // Display rotation is read only here, so rotating the device later isn't reflected
            // until frameless mode restarts.
            if (display != null) {
                displayRotation = display.rotation
            }

            // The initial fill scale assumes a 1920x1080 video until onPlayerStateChanged knows
            // the real size.
            updateScale(1920, 1080)
        }
    }

    /**
     * Expects at least three values. Remaps x and y from the device's natural axes to the screen's
     * current orientation and leaves z untouched; for ROTATION_90 an input of (3, 4) becomes (-4,
     * 3). Without an attached display the copy is returned unchanged.
     */
    fun adjustSensorValues(values: FloatArray): FloatArray {
        val true_values: FloatArray = floatArrayOf(0f, 0f, 0f)
        true_values[0] = values[0]
        true_values[1] = values[1]
        true_values[2] = values[2]

        if (display == null) {
            return true_values
        }

        when (displayRotation) {
            Surface.ROTATION_0 -> {  //ROTATION_0
            }
            Surface.ROTATION_270 -> {  //ROTATION_270  ROTATION_LANDSCAPE
                true_values[0] = values[1]
                true_values[1] = -values[0]
            }
            Surface.ROTATION_90 -> {  //ROTATION_90   ROTATION_LANDSCAPE_REVERSE
                true_values[0] = -values[1]
                true_values[1] = values[0]
            }
            Surface.ROTATION_180 -> {  //ROTATION_180   ROTATION_PORTRAIT_REVERSE
                true_values[0] = -values[0]
                true_values[1] = -values[1]
            }
        }

        return true_values
    }

    fun rotateView(degree: Float, translateX: Float) {
        // Past 75 degrees either way the listener fires once and is then dropped, so later tilts
        // don't notify again until addRotationListener is called.
        if (Math.abs(degree) > 75) {
            if (rotationListener != null) {
                rotationListener!!.rotated()
                rotationListener = null
            }
        }

        this.degree = degree

        cal.set_fit()
        // The angle is converted to radians, and the calculator returns the scale at which the
        // video, turned by that angle, fits the view. Results outside (0, 100) are ignored,
        // leaving the previous scale.
        val scale = cal.get_scale(
            width,
            height,
            videoWidth,
            videoHeight,
            degree.toDouble() / 180 * Math.PI
        ).toFloat()

        if ((0 < scale) && (scale < 100)) {
            scaleX = scale
            scaleY = scale
        }


        rotation = degree

        // The module's horizontal offset is applied only during its bending or bouncing phases;
        // otherwise translationX is left as it is.
        if (framelessModule != null) {
            if (framelessModule!!.is_bending || framelessModule!!.is_bouncing) {
                translationX = translateX
            }
        }
    }

    /**
     * Same fit calculation as rotateView, but for a given video size at the current degree; unset
     * original scales are filled in here for setUrl to restore.
     */
    fun updateScale(w: Int, h: Int) {
        if (originalScaleX == 0.0f) originalScaleX = scaleX
        if (originalScaleY == 0.0f) originalScaleY = scaleY

        cal.set_fit()
        defaultScale = cal.get_scale(width, height, w, h, degree.toDouble() * Math.PI / 180)

        if ((0 < defaultScale) && (defaultScale < 100)) {
            scaleX = defaultScale.toFloat()
            scaleY = defaultScale.toFloat()
        }
    }

    /**
     * Ducking halves the volume. Regaining focus mutes the player again in either autoplay mode
     * and restores full volume otherwise. Other focus changes leave the volume untouched.
     */
    override fun onAudioFocusChange(focusChange: Int) {
        exoPlayer?.let {
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK) {
                it.volume = 0.5f * audioVolume
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                if (autoPlay || autoPlayFrameless) {
                    it.volume = 0F * audioVolume
                } else {
                    it.volume = 1 * audioVolume
                }
            }

        }
    }

    fun buildUserAgent(context: Context): String {
        return Util.getUserAgent(context.applicationContext, "AndroidSdkVideoPlayback")
    }

    /**
     * The client is limited to HTTP/1.1; the bandwidth meter passed in receives transfer events
     * from the returned factory.
     */
    fun buildHttpDataSourceFactory(applicationContext: Context, bandwidthMeter: DefaultBandwidthMeter?) : HttpDataSource.Factory {
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC)
        val okHttpClient: OkHttpClient = OkHttpClient.Builder()
            .protocols(listOf(Protocol.HTTP_1_1))
            .build()
        return OkHttpDataSourceFactory(okHttpClient, this.buildUserAgent(applicationContext), bandwidthMeter)
    }

    /**
     * Only content inferred as C.TYPE_OTHER (progressive files) is accepted, and DASH, HLS and
     * SmoothStreaming throw. Requires the dataSourceFactory from setUrl, otherwise the !! throws.
     */
    fun buildMediaSource(uri: Uri, overrideExtension: String?): MediaSource {
        val type = Util.inferContentType(uri, overrideExtension)
        return if (type == C.TYPE_OTHER) {
                ProgressiveMediaSource.Factory(dataSourceFactory!!).createMediaSource(MediaItem.fromUri(uri))
        } else {
            throw IllegalStateException("Unsupported type: $type")
        }
    }

    /**
     * Builds a new player on every call; playWhenReady calls it only when exoPlayer is null, so no
     * earlier player is left running.
     */
    fun preparePlayer(srcUri: Uri) {
        val context = viewContext.applicationContext
        val renderFactory = DefaultRenderersFactory(viewContext.applicationContext)
        val trackSelectionFactory = AdaptiveTrackSelection.Factory()
        val trackSelector =  DefaultTrackSelector(context, trackSelectionFactory)

        exoPlayer = SimpleExoPlayer.Builder(context, renderFactory)
            .setTrackSelector(trackSelector)
            .setLoadControl(loadControl)
            .setBandwidthMeter(bandwidthMeter ?: DefaultBandwidthMeter.Builder(context).build())
            .build().apply {
            // Loops the single item indefinitely.
            repeatMode = Player.REPEAT_MODE_ONE
            addListener(this@FireworkExoPlayer)
            playerView.player = this
            // exoPlayer isn't assigned until apply returns, so this scale uses the 1920x1080
            // fallback; it is corrected on READY.
            if (bFrameless || autoPlayFrameless) {
                updateScale(videoWidth, videoHeight)
            }
            prepare(buildMediaSource(srcUri, null))
            // Autoplay starts muted.
            if (autoPlay) {
                volume = 0f
            }
        }
    }

    /**
     * Clearing dataSourceFactory and bandwidthMeter makes the next playWhenReady rebuild them
     * through setUrl. The rotation listener is cleared too and must be added again.
     */
    fun releasePlayer() {
        exoPlayer?.removeListener(this)
        exoPlayer?.stop()
        exoPlayer?.release()
        exoPlayer = null
        playerView.player = null
        dataSourceFactory = null
        bandwidthMeter = null
        rotationListener = null
    }

    /**
     * Full teardown, then a rebuild from the stored srcUrl that starts playing.
     */
    fun replay() {
        releasePlayer()

        playWhenReady(true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        releaseFrameless()

        releasePlayer()

    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // The first child must be a PlayerView, or the cast throws. Keeping content on reset
        // leaves the last frame visible across release and replay.
        playerView = getChildAt(0) as PlayerView
        playerView.setKeepContentOnPlayerReset(true)
        playerView.setShowBuffering(PlayerView.SHOW_BUFFERING_NEVER)
        playerView.setUseController(false)
    }

    override fun onPlayerError(error: PlaybackException) {
        // Every ExoPlaybackException is reported to the SDK status listener. Only decoder
        // initialisation failures get more: while playing, the URL is reported and one replay is
        // posted to run after this callback; when not playing, the player is released.
        if (error !is ExoPlaybackException) return
        FireworkSDK.videoPlaybackStatusListener?.let {
            it.error(error.toString())
        }

        when (error.type) {
            ExoPlaybackException.TYPE_RENDERER -> {
                val cause: Exception = error.rendererException
                if (cause is MediaCodecRenderer.DecoderInitializationException) {
                    if (bPlay) {
                        val srcUrl = this.srcUrl
                        if (srcUrl != null && srcUrl != replayedUrl) {
                            nowPlayingDataModel.reportVideoPlaybackError(srcUrl)
                            replayedUrl = srcUrl
                            this.post { replay() }
                        }
                    } else {
                        releasePlayer()
                    }
                }
            }
        }
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        when (playbackState) {
            // On readiness, the requested play state is applied, the decoder-failure retry is
            // re-armed, and frameless modes rescale to the now known video size.
            Player.STATE_READY -> {
                exoPlayer?.playWhenReady = bPlay
                replayedUrl = null
                if (bFrameless || autoPlayFrameless) {
                    updateScale(videoWidth, videoHeight)
                }
            }
        }
    }


    override fun onVideoSizeChanged(videoSize: VideoSize) {

    }

    /**
     * Frameless tilting runs only when bFrameless and play are both true. An existing player just
     * gets the new flag. Otherwise a null meter means the player was released, so setUrl rebuilds
     * the factories from srcUrl, ignoring a null or empty one, and a non-empty URL gets a new
     * player.
     */
    fun playWhenReady(play: Boolean) {
        bPlay = play

        if (bFrameless) {
            if (play) {
                startFrameless()
            } else {
                releaseFrameless()
            }
        } else {
            releaseFrameless()
        }

        if (exoPlayer != null) {
            exoPlayer?.playWhenReady = bPlay

            return
        } else {
            if (bandwidthMeter == null)
                setUrl(srcUrl ?: "")
            if (srcUrl != null && srcUrl!!.isNotEmpty()) {
                val uri = Uri.parse(srcUrl)
                preparePlayer(uri)
            }

            exoPlayer?.playWhenReady = bPlay
        }
    }

    /**
     * Null or empty URLs are ignored, and a different URL releases the current player. The tilt
     * state is then reset, the original scale restored, rotation zeroed, and a new meter and
     * cache-backed data source built. FireworkSDK.cache and nowPlayingDataModel must be set
     * beforehand, or the !! throws.
     */
    fun setUrl(url: String?) {
        if (url.isNullOrEmpty()) return

        if (url != srcUrl) {
            if (srcUrl != null) {
                releasePlayer()
            }
        }

        srcUrl = url

        releaseFrameless()

        if (originalScaleX != 0f) {
            scaleX = originalScaleX
        }
        if (originalScaleY != 0f) {
            scaleY = originalScaleY
        }

         rotation = 0f

        bandwidthMeter = DefaultBandwidthMeter.Builder(context).build()

        // FLAG_IGNORE_CACHE_ON_ERROR makes reads bypass the cache and use the network when a cache
        // error occurs.
        this.dataSourceFactory = CacheDataSource.Factory().setCache(FireworkSDK.cache!!).setUpstreamDataSourceFactory(this.buildHttpDataSourceFactory(context.applicationContext, bandwidthMeter)).setFlags(CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR);

        this.nowPlayingDataModel = FireworkSDK.nowPlayingDataModel!!

    }


    /**
     * Notified once when the view tilts beyond 75 degrees.
     */
    interface RotationListener {
        fun rotated()
    }

}
