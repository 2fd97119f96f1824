/*
 * A LinearLayout that hosts a FireworkExoPlayer and plays one video only while the SDK's
 * now-playing stream names it and the view sits on screen. Attaching subscribes to the error and
 * now-playing streams. A setVideo call fetches or takes a Video, configures the player in
 * initPlayer and builds an EventReportingHelper, whose playVideo LiveData calls onVideoReady once
 * it turns true. setPlaying drives playWhenReady and a 16 ms progress poll that feeds duration and
 * position to the helper. Detaching runs cleanUp, which disposes the subscriptions, releases the
 * player and drops the helper.
 */
package com.velsalin.fireworklibrary.views

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.lifecycle.Observer

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.velsalin.fireworklibrary.FireworkSDK
import com.velsalin.fireworklibrary.R
import com.velsalin.fireworklibrary.Video
import com.velsalin.fireworklibrary.VideoMetaData
import com.velsalin.fireworklibrary.models.NowPlayingDataModel

import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlin.jvm.JvmOverloads

class VideoView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs) {
    private var cache: SimpleCache? = null
    private var exoPlayer: FireworkExoPlayer? = null
    /**
     * Position of this video, passed to SDK callbacks and to the event helper.
     */
    private var index: Int = 0
    private var myVideoId: String? = null
    private var mVideo: Video? = null
    var duration: Long = 0
    var currentPosition: Long = 0
    /**
     * Id from the latest now-playing emission; cleanUp empties it so no video matches until the
     * next emission.
     */
    private var nowPlayingId: String = ""
    /**
     * Set once the buffered percentage passes 65, so fireworkSDK.nowPlayed(index) fires once;
     * onVideoReady clears it when playback has not yet advanced.
     */
    private var buffered: Boolean = false
    private lateinit var nowPlayingDataModel:NowPlayingDataModel
    private lateinit var fireworkSDK:FireworkSDK
    private var eventReportingHelper: EventReportingHelper? = null
    private var view: View? = null
    /**
     * Whether this view wants playback; it gates progress polling and the player release in
     * subscribeToErrors.
     */
    private var bPlay: Boolean = false
    /**
     * Cleared by pause and set again by resume and setVideo; onVideoReady starts playback only
     * while it is true.
     */
    private var shouldPlay: Boolean = true
    /**
     * True from onVideoReady or resume until endScreenReporting, so endReporting runs once per
     * on-screen stretch.
     */
    private var onScreen: Boolean = false
    private var variant: String? = null
    private var listener: VideoPlaybackStatusListener? = null
    private var nowPlayingDisposable: Disposable? = null
    private var errorDisposable: Disposable? = null

    /**
     * Only paused, playing and buffering must be implemented; the other callbacks have empty
     * defaults.
     */
    interface VideoPlaybackStatusListener {

        fun paused()

        fun playing()

        fun buffering()

        fun loading(loading: Boolean){}

        fun completed(){}

        fun error(error:String){}

        fun duration(duration:Long){}

        fun currentPosition(currentPosition:Long){}
    }

    /**
     * The observer is removed from the old helper before its cleanUp, so a stale playVideo can no
     * longer call onVideoReady. fireworkSDK must already be set, because reading an unset lateinit
     * throws.
     */
    private fun setEventHandler(video:Video) {
        eventReportingHelper?.playVideo?.removeObserver(playVideoObserver)
        eventReportingHelper?.cleanUp()
        eventReportingHelper = EventReportingHelper(context.applicationContext)
        eventReportingHelper?.fireworkSDK = fireworkSDK
        eventReportingHelper?.playVideo?.observeForever(playVideoObserver)
        eventReportingHelper?.setVideo(video,index)
        eventReportingHelper?.setListener(listener)
    }

    /**
     * Each error emission carries a URL. Nothing happens while mVideo is null.
     */
    fun subscribeToErrors(){
        errorDisposable = nowPlayingDataModel.errorFlowable.subscribe{
            mVideo?.apply {
                if (file_url != it) {
                    // Inside apply, exoPlayer resolves to the FireworkExoPlayer's own inner
                    // player, not this view's field. So another URL's error stops and releases
                    // that inner player, but only while this view is not playing.
                    exoPlayer?.apply {
                        if (!bPlay) {
                            exoPlayer?.stop()
                            exoPlayer?.release()
                            exoPlayer = null
                        }
                    }
                } else {
                    // An error for this view's own file_url is reported as a fullscreen
                    // playback_error visitor event.
                    val eventData = mutableMapOf<String, String>(
                            Pair("event_type", "video_player:playback_error"),
                            Pair("_video_id", myVideoId ?: ""),
                            Pair("mode", "fullscreen"),
                            Pair("play_uid", "unknown"),
                            Pair("variant", variant ?: ""))
                    fireworkSDK.reportVisitorEvent(eventData)
                }
            }
        }
    }

    fun addVideoPlaybackStatusListener(listener: VideoPlaybackStatusListener?) {
        this.listener = listener

        // A helper created later receives the listener through setEventHandler.
        eventReportingHelper?.setListener(listener);
    }

    fun subscribeToNowPlaying() {
        nowPlayingDisposable = nowPlayingDataModel
                .nowPlayingFlowable
                .subscribe {
                    nowPlayingId = it
                    mVideo?.apply {
                        if (encoded_id == nowPlayingId) {
                            //Now Playing
                            FireworkSDK.videoPlaybackStatusListener?.nowPlaying(exoPlayer?.autoPlay ?: false,
                                    index,
                                    this.caption ?: "" ,
                                    encoded_id ?: "")
                            // The helper is null after cleanUp or before any setVideo; one is
                            // built here for the current video.
                            if (eventReportingHelper == null) {
                                setEventHandler(mVideo!!)
                            }
                            // If the helper already reports playVideo as true, start now;
                            // otherwise playVideoObserver calls onVideoReady when it turns true.
                            if (eventReportingHelper?.playVideo?.value == true) {
                                onVideoReady()
                            }
                        } else {
                            // Any other id means this view is no longer current. It reports paused
                            // and, if it was playing, stops playback and ends on-screen reporting.
                            listener?.paused()
                            if (bPlay) {
                                setPlaying(false)
                                endScreenReporting()
                            }
                        }
                    }
                }
    }

    private val playVideoObserver: Observer<Boolean> = object : Observer<Boolean> {

        override fun onChanged(b: Boolean) {
            // Both conditions are needed: the helper's signal alone would start a view that is not
            // the current video.
            if (b == true && myVideoId == nowPlayingId) {
                onVideoReady()
            }
        }
    }

    // Polls the player for duration and position while playing
    private val progressRunnable = object : Runnable {
        override fun run() {
            exoPlayer?.exoPlayer?.apply {
                // The player's duration is not positive until the media is prepared, so position
                // reporting waits for it.
                if (duration > 0) {
                    this@VideoView.duration = duration
                    eventReportingHelper?.videoDuration = duration
                    this@VideoView.currentPosition = currentPosition
                    eventReportingHelper?.progressEmitter?.onNext(currentPosition)
                }
                // Example: a reading of 70 percent on the first poll sets buffered and calls
                // nowPlayed. Later polls skip it until onVideoReady resets the flag.
                if (bufferedPercentage > 65 && !buffered) {
                    buffered = true
                    fireworkSDK.nowPlayed(index)
                }
            }
            // The runnable reposts itself. scheduleProgress posts only while bPlay is true, so
            // setPlaying(false) ends the loop.
            scheduleProgress()
        }
    }

    fun scheduleProgress() {
        if (bPlay) {
            handler?.apply {
                // A 16 ms delay gives about 60 polls a second. handler is null while detached, so
                // no poll is posted then.
                postDelayed(progressRunnable, 16)
            }
        }
    }

    fun cleanUp() {
        nowPlayingId = ""
        nowPlayingDisposable?.dispose()
        errorDisposable?.dispose()
        // stopPlayback reports paused and ends on-screen reporting before the player is released
        // below.
        stopPlayback()
        mVideo?.apply {
            if (!reported) {
                reported = true
            }
        }
        // As in subscribeToErrors, exoPlayer inside apply names the inner player.
        exoPlayer?.apply {
            exoPlayer?.release()
            exoPlayer = null
        }
        eventReportingHelper?.playVideo?.removeObserver(playVideoObserver)
        eventReportingHelper?.cleanUp()
        eventReportingHelper = null
    }
    fun endScreenReporting() {
        // The guard keeps repeated calls from sending endReporting twice.
        if (onScreen == false)
            return
        onScreen = false
        eventReportingHelper?.endReporting()
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // Key events reach the helper first, then the normal dispatch.
        eventReportingHelper?.handleEvent(event)
        return super.dispatchKeyEvent(event)
    }

    /**
     * Only the left edge of the global visible rect is compared. Example: width 1080 with r.left
     * 1200 gives false, while r.left 0 gives true.
     */
    fun isVisibleOnScreen(): Boolean {
        val r = Rect()
        this.getGlobalVisibleRect(r)
        val width = this.width
        return r.left >= 0 && width > r.left
    }

    private val playerView: PlayerView
        get() = findViewById(R.id.player_view_texture)

    fun initPlayer(context: Context) {
        val inflater = LayoutInflater.from(context)

        if (view == null) {
            // The layout is inflated once per view, and the FireworkExoPlayer is taken as
            // playerView's parent.
            view = inflater.inflate(R.layout.videoview_item, this, true)
            exoPlayer = playerView.parent as FireworkExoPlayer
        }

        mVideo?.run {
            if (reveal_type != null) {
                exoPlayer?.revealType = reveal_type.toString()
            }
            // Frameless videos count as frameless only without autoplay; autoPlayFrameless covers
            // the autoplay case.
            exoPlayer?.bFrameless = video_type == "frameless" && !autoPlay
            exoPlayer?.autoPlay = autoPlay
            exoPlayer?.autoPlayFrameless = autoPlay && video_type == "frameless"
            // Example: a non-autoplay, non-frameless 720x1280 video gets ZOOM when DEVICE_TYPE is
            // 0 and FIXED_HEIGHT otherwise.
            if (FireworkSDK.DEVICE_TYPE == 0) {
                if (autoPlay) {
                    playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM)
                } else if (video_type == "frameless") {
                    playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT)
                } else if (height > width) {
                    playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM)
                } else {
                    playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT)
                }
            } else {
                if (autoPlay) {
                    playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM)
                } else if (video_type == "frameless") {
                    // Clearing video_type on the Video means a later initPlayer for the same
                    // object takes the width and height branches. bFrameless was already computed
                    // above for this call.
                    video_type = ""
                    playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH)
                } else if (height > width) {
                    playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_HEIGHT)
                } else if (width > height) {
                    playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH)
                } else {
                    playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT)
                }
            }

            // The URL is set last, after every mode and flag is in place.
            exoPlayer?.let { it.setUrl(file_url) }

        } ?:  throw IllegalStateException("Attempt os initialize VideoPlayer without before setting video. Please use one of the setVideoMethods ")
    }

    fun stopPlayback() {
        listener?.paused()
        // Only playWhenReady on the inner player is cleared. bPlay is left as is, so the progress
        // poll keeps running.
        exoPlayer?.apply{
            this.exoPlayer?.setPlayWhenReady(false)
        }
        endScreenReporting();
    }

    fun getPlaybackTracker() = eventReportingHelper

    fun setPlaying(play: Boolean){
        bPlay = play
        exoPlayer?.apply {
            playWhenReady(play)
            this@VideoView.handler?.apply {
                // Removing pending callbacks before rescheduling keeps at most one poll queued.
                // Nothing changes when exoPlayer is null.
                removeCallbacks(progressRunnable)
            }
            if(this@VideoView.bPlay) {
                scheduleProgress()
            }
        }
    }

    fun startPlayback() {
        if (!isVisibleOnScreen()) {
            return;
        }
        exoPlayer?.apply{
            // The listener hears playing only once the duration is known; setPlaying still runs
            // either way.
            if(exoPlayer?.duration ?: 0L > 0) {
                listener?.playing();
            }
        };
        setPlaying(true)
    }

    fun seekTo(pos: Long) {
        exoPlayer?.exoPlayer?.apply{
            seekTo(pos)
        }
    }

    fun onVideoReady() {

        var playing = false
        // A position past 1000 ms means playback already advanced, so it reports playing;
        // otherwise it reports buffering and resets the nowPlayed trigger.
        if(exoPlayer?.exoPlayer != null && exoPlayer?.exoPlayer?.currentPosition ?: 0L > 1000) {
            listener?.playing();
            playing = true
        }

        if (!playing) {
            buffered = false
            listener?.buffering()
        }

        if (isVisibleOnScreen()) {
            if (shouldPlay) {
                setPlaying(true)
                // Each start rewinds to the beginning, and each such call adds another rotation
                // listener.
                seekTo(0)

                exoPlayer?.addRotationListener(object : FireworkExoPlayer.RotationListener {
                    override fun rotated() {
                        fireworkSDK.reportRotated(myVideoId ?: "")
                    }
                })
            }

            onScreen = true
            setFocusableInTouchMode(true)
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        background = ColorDrawable(Color.BLACK)

        // Throws if the SDK has no now-playing model yet.
        nowPlayingDataModel = FireworkSDK.nowPlayingDataModel ?: throw NullPointerException()
        cache = FireworkSDK.cache
        eventReportingHelper?.lastPlayTime = Int.MIN_VALUE

        // The now-playing subscription comes after setPlaying(false). That way an emission it
        // triggers is not undone by the stop.
        subscribeToErrors()
        setPlaying(false)
        subscribeToNowPlaying()
    }

    override fun onDetachedFromWindow() {
        Log.v("ActivityLog","onDetachedFromWindow called")
        super.onDetachedFromWindow()
        cleanUp()
    }

    fun pause(encodedId:String){
        // Only the current video reacts, and shouldPlay stays false until resume or setVideo.
        if(mVideo != null && encodedId == nowPlayingId) {
            shouldPlay = false
            eventReportingHelper?.handlePause()
            stopPlayback()
        }
    }

    fun resume(encodedId:String){
        if(mVideo != null && nowPlayingId == encodedId) {
            shouldPlay = true
            onScreen = true
            eventReportingHelper?.handleResume()
            startPlayback()
        }
    }

    fun setVideo(index: Int,video: VideoMetaData, sdk: FireworkSDK) {
        variant = video.variant;
        // encoded_id!! throws when the metadata has no id.
        setVideo(index, video.encoded_id!!, sdk)
    }

    @SuppressLint("CheckResult")
    fun setVideo(index: Int,video: String, sdk: FireworkSDK) {
        myVideoId = video
        this.fireworkSDK = sdk
        eventReportingHelper?.fireworkSDK = sdk
        this.index = index
        shouldPlay = true
        // A different id drops the old Video, so the branch below fetches the new one.
        if (mVideo?.encoded_id != video)
            mVideo = null

        if(mVideo?.encoded_id == video) {
            setPlaying(false)
            if (video == nowPlayingId) {
                fireworkSDK.nowPlayingVideo(index,video, false)
            }
        } else {
            listener?.loading(true)

            // The fetch runs on the io scheduler and delivers on the main thread. A result for an
            // id other than myVideoId is ignored, since setVideo may have been called again
            // meantime.
            sdk.getVideoObservable(video)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        if(myVideoId == it.encoded_id) {
                            listener?.loading(false)
                            it.variant = variant
                            mVideo = it
                            initPlayer(context)
                            setEventHandler(it)
                            setPlaying(false)
                            if(it.encoded_id == nowPlayingId) {
                                fireworkSDK.nowPlayingVideo(this.index,video, false)
                            }
                        }
                    }, { e ->
                        if (myVideoId == video) {
                            listener?.loading(false)
                            listener?.error(e.message ?: "")
                        }
                    })
        }
    }

    /**
     * This overload uses the given Video without fetching and notifies the SDK through nowPlaying
     * rather than nowPlayingVideo.
     */
    fun setVideo(video: Video, index:Int, fireworkSDK: FireworkSDK) {
        myVideoId = video.encoded_id
        mVideo = video
        this.fireworkSDK = fireworkSDK
        this.index = index
        shouldPlay = true
        initPlayer(context)
        eventReportingHelper?.playVideo?.removeObserver(playVideoObserver)
        eventReportingHelper?.cleanUp()
        eventReportingHelper = EventReportingHelper(context.applicationContext)
        eventReportingHelper?.fireworkSDK = fireworkSDK
        // The observer is added only when the fresh helper's playVideo has no active observers.
        if (eventReportingHelper?.playVideo?.hasActiveObservers() == false) {
            eventReportingHelper?.playVideo?.observeForever(playVideoObserver)
        }
        eventReportingHelper?.setVideo(video,index)
        if(video.encoded_id == nowPlayingId)
            fireworkSDK.nowPlaying(index,video)

    }
}
