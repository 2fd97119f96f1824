/*
 * Tracks playback of one video at a time and turns it into play-segment, engagement, visitor and
 * VAST tracking reports sent through FireworkSDK. setVideo resets state, starts background loads
 * of an ad VAST model and a pixel VAST model, and subscribes to playbackFlowable, so positions
 * emitted through progressEmitter reach onPlaybackPosition. When both loads signal completion,
 * playVideo turns true, resets loop counters and stores the loaded models in vastModels. From then
 * on, onPlaybackPosition reports segments about every two seconds of position, counts loops near
 * the end and fires VAST offset and quartile events on the first pass. endReporting closes the
 * session with a "stopped" segment and an engagement record.
 */
package com.velsalin.fireworklibrary.views

import android.annotation.SuppressLint
import android.content.Context
import android.view.KeyEvent
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.velsalin.fireworklibrary.FireworkSDK
import com.velsalin.fireworklibrary.utils.Util
import com.velsalin.fireworklibrary.vast.model.TRACKING_EVENTS_TYPE
import com.velsalin.fireworklibrary.vast.model.VASTModel
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import kotlin.math.min

/**
 * One instance is reused across videos: setVideo swaps in each new video and ignores a video whose
 * encoded_id matches the current one.
 */
class EventReportingHelper(private val applicationContext: Context) {
    /**
     * Assigned only by playVideo once both model loads have signalled; every reader checks
     * isInitialized first, since reading a lateinit property earlier throws.
     */
    private lateinit var vastModels: ArrayList<VASTModel>
    /**
     * Stored by playbackFlowable's create block when it is subscribed; values emitted through it
     * reach onPlaybackPosition.
     */
    var progressEmitter: FlowableEmitter<Long>? = null
    var fireworkSDK: FireworkSDK? = null
    /**
     * startTime and endTime are the millisecond bounds of the next segment; reportPlaySegment
     * sends nothing when startTime exceeds endTime.
     */
    private var startTime = 0.0
    private var endTime = 0.0
    private var progress = 0.0
    private var currentPos: Long = 0
    /**
     * Counts how often playback came within 16 ms of the end; any value above zero marks the video
     * as completed and fixes progressPercent at 100.
     */
    private var loopCount = 0
    /**
     * Last whole second handled by handleVastEvents, so each second's VAST events are sent once;
     * zeroed whenever the flowable's upstream is created.
     */
    private var lastProgress: Long = 0
    var autoPlay: Boolean = false
    /**
     * Set when the end of the video is handled so a loop is counted once, and cleared again by the
     * next periodic segment.
     */
    private var isReset: Boolean = false
    var videoDuration: Long = 0
    private var vastDisposable: Disposable? = null
    private var progressDisposable: Disposable? = null
    private var pixelDisposable: Disposable? = null
    /**
     * Position in ms where the last reported segment ended; periodic segments are measured from
     * it.
     */
    private var lastUpdateTime: Double = 0.0
    var index =  0
    private var updateFrequency = 2000
    private var adVastModel: VASTModel? = null
    /**
     * True once the ad model has loaded, failed, or is not needed; the pixel flag below plays the
     * same role for the pixel model.
     */
    private var adVastCheckLive = MutableLiveData<Boolean>()
    private var pixelVastModel: VASTModel? = null
    private var pixelVastCheckLive = MutableLiveData<Boolean>()
    private var listener: VideoView.VideoPlaybackStatusListener? = null
    private var dataMap: HashMap<String, String> = HashMap()
    private var relatedVideo: com.velsalin.fireworklibrary.Video? = null

    fun setListener(listener: VideoView.VideoPlaybackStatusListener?) {
        this.listener = listener
    }

    /**
     * Percentage of the video watched, e.g. position 30000 of 120000 ms gives 25; after any loop
     * it is 100, and a zero or negative duration gives 0.
     */
    fun progressPercent(currentPosition: Long, videoDuration: Long): Long =  if(videoDuration >= 0) { if(loopCount > 0) 100 else if (videoDuration > 0) 100 * currentPosition / videoDuration else 0 } else 0;

    @SuppressLint("CheckResult")
    fun loadAdVastModel(uri: String) {
        // Both the success and error callbacks post true, so a failed ad fetch still lets
        // playVideo proceed; postValue is used because the callbacks run on an io thread.
        vastDisposable = fireworkSDK?.getVastModelObservable(
            uri
        )?.subscribeOn(Schedulers.io())
            ?.observeOn(Schedulers.io())
            ?.subscribe({ model ->
                adVastModel = model.apply {
                    this.prepareProgressData()
                }
                adVastCheckLive.postValue(true)
            }, {err ->
                adVastCheckLive.postValue(true)
            })

    }


    /**
     * Puts the pixel model first, then the ad model; if neither loaded, the list is empty and
     * every VAST reporting loop sends nothing.
     */
    fun collectVastModels(): ArrayList<VASTModel> {
        val collector = ArrayList<VASTModel>()
        pixelVastModel?.let {
            collector.add(it)
        }
        adVastModel?.let {
            collector.add(it)
        }
        return collector
    }

    /**
     * Cancels pending model loads so their callbacks no longer post; the playback subscription in
     * progressDisposable is left running.
     */
    fun cleanUp() {
        vastDisposable?.dispose();
        vastDisposable = null;
        pixelDisposable?.dispose();
        pixelDisposable = null
    }

    @SuppressLint("CheckResult")
    fun loadPixelVastModel(encodedId: String?, dataMap: MutableMap<String, String>) {
         // A null encodedId is sent as an empty string; success and failure both post true, as in
         // loadAdVastModel.
         pixelDisposable = fireworkSDK?.getPixelModelObservable(
             encodedId ?: "",
             dataMap
        )?.subscribeOn(Schedulers.io())
            ?.observeOn(Schedulers.io())
            ?.subscribe({model ->
            pixelVastModel = model.apply {
                this.prepareProgressData()
            }
            pixelVastCheckLive.postValue(true)
        }, {err ->
            pixelVastCheckLive.postValue(true)
        })
    }

    /**
     * The create block runs when the shared upstream gets its first subscriber. It stores the
     * emitter and restarts VAST second tracking. LATEST keeps only the newest position when the
     * consumer lags.
     */
    val playbackFlowable: Flowable<Long> = Flowable.create<Long>({ emitter ->
        progressEmitter = emitter
        lastProgress = 0
    }, BackpressureStrategy.LATEST).share().publish().refCount().filter {
        true
    }
    /**
     * True only when both load flags are true; each update of either source re-runs the check. The
     * check runs resetPlayback and snapshots the models just as loading finishes. LiveData only
     * forwards source changes while playVideo itself has an active observer.
     */
    val playVideo: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        var adOk = false
        var pixelOk = false
        var checkIfOk = {
            if(adOk && pixelOk) {
                resetPlayback()
                vastModels = collectVastModels()
            }
            value = adOk && pixelOk
        }
        addSource(adVastCheckLive) {
            adOk = it
            checkIfOk()
        }
        addSource(pixelVastCheckLive) {
            pixelOk = it
            checkIfOk();
        }
    }

    /**
     * Positions are in ms. With updateFrequency 2000, a segment is sent only when position minus
     * lastUpdateTime is at least 2000 and below 4000. For example, lastUpdateTime 2000 and
     * position 4100 reports 2000 to 4100, while a jump to 9000 reports nothing.
     */
    fun onPlaybackPosition(currentPosition: Long) {
        startTime = lastUpdateTime

        // Runs once after each resetPlayback, because lastPlayTime then holds the Int.MIN_VALUE
        // sentinel: the listener gets the duration and a playing call, and the sentinel is
        // replaced.
        if(currentPosition > lastPlayTime && lastPlayTime == Int.MIN_VALUE) {
            listener?.duration(videoDuration)
            listener?.playing()
            lastPlayTime = currentPosition.toInt();
            endTime = currentPosition.toDouble()
            if (endTime > lastPlayTime) {
                reportPlaySegment("playing")
            }
            lastUpdateTime = endTime
        }
        listener?.currentPosition(currentPosition)
        progress = currentPosition.toDouble()
        currentPos = currentPosition
        if(progress - lastUpdateTime >= updateFrequency && progress - startTime < 2 * updateFrequency) {
            // Capped at videoDuration so a segment never ends past the video.
            endTime = min(
                progress,
                videoDuration.toDouble()
            )
            reportPlaySegment("playing")
            lastUpdateTime = endTime
            isReset = false
        }

        // Within 16 ms of the end, e.g. position 14990 of 15000: sends a final segment up to the
        // duration, restarts lastUpdateTime at 0 for the next loop and counts the loop. isReset
        // keeps later positions in the same window from repeating this.
        if(videoDuration - currentPosition <= 16 && !isReset) {
            startTime = lastUpdateTime
            endTime = videoDuration.toDouble()
            reportPlaySegment("playing")
            lastUpdateTime = 0.0
            endTime = 0.0
            loopCount++
            isReset = true
            listener?.completed()
        }
        // VAST events start only after playVideo has stored the models; the returned second is
        // kept for the next call.
        if (::vastModels.isInitialized) {
            lastProgress = handleVastEvents(
                videoDuration = videoDuration,
                lastProgress = lastProgress,
                currentPosition = currentPosition,
                vastModels = vastModels,
                loopCount = loopCount
            )
        }
    }

    /**
     * Removing session_type makes the next reportPlaySegment rebuild all session fields, so a
     * later playback starts a fresh session block.
     */
    fun endReporting() {
        endTime = currentPos.toDouble()
        reportPlaySegment("stopped")
        segmentObject.remove("session_type")
        reportEngagement()
    }

    /**
     * One object is reused for every segment: session fields are written once, per-segment fields
     * are overwritten on each call.
     */
    private val segmentObject = JSONObject()
    fun isMuted(applicationContext: Context) = Util.getCurrentVolume(applicationContext) == 0;

    fun reportPlaySegment(isPlaying: String) {
        // Duration converted to seconds, e.g. 15000 ms gives 15.0.
        val duration = videoDuration * 0.001f
        if(duration < 0) return
        if(startTime > endTime ) {
            return
        }
        // session_type doubles as the marker that the session fields are present; only
        // endReporting removes it.
        if(segmentObject.isNull("session_type")){
            segmentObject.apply {
                put("app_context_type", if (autoPlay) "embed_grid" else "embed_player")
                put("play_trigger", if (autoPlay) "autoplay" else fireworkSDK?.playTrigger);
                put("context", "publisher")
                put("locale", Util.getCurrentLanguage())
                put("placement", if (autoPlay) "unknown" else "fullscreen")
                put(
                    "_publisher_client_id",
                    FireworkSDK.publisherClientId
                )
                put("embed_instance_id", fireworkSDK?.embedInstanceId)
                put("session_type", "sdk_session")
                put("session_id", FireworkSDK.sessionId)
                put("resolution", "540p")
                put("product_version", Util.getVersion())
                put("product", Util.getProductName())
                put("play_uid", Util.getPlayUid())
                put("platform", Util.getOS())
                put("os", Util.getOS())
                put("autoplay", if (autoPlay) "true" else "false")
                put("os_version", Util.getAndroidVersion())
                put("duration", Util.format(duration))
                put("track_version", Util.getTrackVersion());
                put("visitor_id", FireworkSDK.visitorId);
                put("user_id", FireworkSDK.visitorId)
                put("variant", relatedVideo?.variant ?: "");
                put("rec_id", FireworkSDK.rec_id)
            }
            // The play_uid generated for this session is also stored globally on FireworkSDK.
            FireworkSDK.playUid = (segmentObject["play_uid"] as String)
        }
        segmentObject.apply {
            // Counts completed loops, e.g. 2 loops of a 15 s video at position 5000 ms gives 35.0.
            put("continuous_seconds_watched", Util.format(currentPos * 0.001 + loopCount * duration))
            put("seconds_watched",Util.format(currentPos * 0.001))
            put("loop_count",loopCount);
            put("triggered_at",Util.getNowTimeISO());
            put("triggered_at_local",Util.getNowTimeISOLocal());
            put("state",isPlaying);
            put("volume",Util.getCurrentVolume(applicationContext));
            put("muted",false); // this is a constant for now
            put("start_time",Util.format(startTime.toFloat() / 1000f) );
            put("end_time",Util.format(endTime.toFloat() / 1000f ));
            // The first send uses underscore-prefixed id keys; after it, the keys are swapped for
            // plain video_id and publisher_client_id before the string form is posted. The same
            // object is mutated, so this order matters.
            put("_video_id",relatedVideo?.encoded_id ?: "");
            put("_publisher_client_id",FireworkSDK.publisherClientId)
            remove("video_id");
            remove("publisher_client_id");
        }
        fireworkSDK?.reportPlaySegmentEvent(segmentObject)
        segmentObject.apply {
            remove("_publisher_client_id")
            remove("_video_id");
        }
        segmentObject.put("video_id", relatedVideo?.encoded_id ?: "");
        segmentObject.put("publisher_client_id", FireworkSDK.publisherClientId);
        fireworkSDK?.postPlaySegment(segmentObject.toString())
        // A stopped segment moves the periodic baseline to where it ended.
        if(isPlaying == "stopped") lastUpdateTime = endTime;
    }

    /**
     * Fills only a map without a video_id key, so an already filled map is left as is; setVideo
     * always passes a fresh map.
     */
    fun fillDataMap(video: com.velsalin.fireworklibrary.Video, dataMap: HashMap<String, String>) {
        if(!dataMap.containsKey("video_id")) {
            dataMap.also {
                it.put("embed_instance_id", fireworkSDK?.embedInstanceId  ?: "")
                it.put("format", "vast")
                it.put("video_id", video.encoded_id ?: "")
                it.put("context","publisher")
                it.put("external","false")
                it.put("publisher_client_id",FireworkSDK.publisherClientId)
                it.put("session_id",FireworkSDK.sessionId)
                it.put("variant",video.variant ?: "")
                it.put("duration",video.duration.toString())
                it.put("user_id",FireworkSDK.visitorId)
                it.put("product",Util.getProductName())
                it.put("os_version",Util.getAndroidVersion())
                it.put("visitor_id",FireworkSDK.visitorId)
                it.put("app_context_type",if (video.autoPlay) "embed_grid" else "embed_player")
                it.put("autoplay",if(video.autoPlay) "true" else "false")
                it.put("play_trigger",  if(video.autoPlay) "autoplay" else fireworkSDK?.playTrigger ?: "unknown")
            }
        }
    }


    /**
     * Int.MIN_VALUE is the sentinel for "no position seen since the last reset".
     */
    var lastPlayTime = Int.MIN_VALUE;


    companion object {
        /**
         * Shared by all instances; captured from the volume in setVideo and read when second 1
         * sends its mute or unmute event.
         */
        var isMute: Boolean = true
    }

    /**
     * A null event or any other key does nothing; mute or unmute is chosen from the volume at the
     * time of the key, where volume 0 means mute.
     */
    fun handleEvent(event: KeyEvent?) {
        when (event?.keyCode) {
            // Volume keys report only once vastModels is set. Reading it earlier throws for a
            // lateinit property.
            KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN -> if (::vastModels.isInitialized) reportVastEvent(
                if (isMuted(applicationContext)) TRACKING_EVENTS_TYPE.mute else
                    TRACKING_EVENTS_TYPE.unmute,
                vastModels,
                fireworkSDK
            )
        }

    }


    /**
     * Before the models are stored, neither the VAST pause nor the visitor event is sent;
     * handleResume follows the same rule.
     */
    fun handlePause() {
        if (::vastModels.isInitialized) {
            reportVastEvent(TRACKING_EVENTS_TYPE.pause, vastModels, fireworkSDK)
            reportEvent("video_player:pause")
        }
    }

    fun handleResume() {
        if (::vastModels.isInitialized) {
            reportVastEvent(TRACKING_EVENTS_TYPE.resume, vastModels, fireworkSDK)
            reportEvent("video_player:resume")
        }
    }


    /**
     * Acts only on the first pass (loopCount 0) and returns the new last-handled second, or the
     * old one if nothing was handled. For a 20000 ms video, firstQuartile, midpoint, thirdQuartile
     * and complete fall on seconds 5, 10, 15 and 20. Second 1 is matched first, so for a 4000 ms
     * video its quartile value of 1 sends the start events instead.
     */
    fun handleVastEvents(
        videoDuration: Long,
        currentPosition: Long,
        lastProgress: Long,
        loopCount: Int,
        vastModels: ArrayList<VASTModel>
    ): Long {
        if (loopCount == 0) {
            val seconds = currentPosition / 1000
            if (seconds > lastProgress) {
                val progressInMill = seconds * 1000
                vastModels.forEach {
                    // Offsets are looked up by whole-second milliseconds, e.g. 3000 for second 3.
                    if (it.htOffsetDurations.containsKey(progressInMill))
                        reportVastUrl(it.htOffsetDurations[progressInMill], fireworkSDK)
                }
                when (seconds.toInt()) {
                    1 -> {
                        reportVastEvent(
                            TRACKING_EVENTS_TYPE.creativeView,
                            vastModels,
                            fireworkSDK
                        )
                        reportImpressions(vastModels, fireworkSDK)
                        reportVastEvent(TRACKING_EVENTS_TYPE.start, vastModels, fireworkSDK)
                        reportVastEvent(
                            if (isMute) TRACKING_EVENTS_TYPE.mute else
                                TRACKING_EVENTS_TYPE.unmute,
                            vastModels,
                            fireworkSDK
                        )
                    }
                    (0.00025 * videoDuration).toInt() -> reportVastEvent(
                        TRACKING_EVENTS_TYPE.firstQuartile,
                        vastModels,
                        fireworkSDK
                    )
                    (0.0005 * videoDuration).toInt() -> reportVastEvent(
                        TRACKING_EVENTS_TYPE.midpoint,
                        vastModels,
                        fireworkSDK
                    )
                    (0.00075 * videoDuration).toInt() -> reportVastEvent(
                        TRACKING_EVENTS_TYPE.thirdQuartile,
                        vastModels,
                        fireworkSDK
                    )
                    (0.001 * videoDuration).toInt() -> {
                        reportVastEvent(TRACKING_EVENTS_TYPE.complete, vastModels, fireworkSDK)
                    }
                }
                return seconds
            }
        }
        return lastProgress
    }

    /**
     * Models whose impressions list is null are skipped.
     */
    fun reportImpressions(vastModels: java.util.ArrayList<VASTModel>, fireworkSDK: FireworkSDK?) {
        vastModels.forEach { vastModel ->
            vastModel.impressions?.forEach { report ->
                fireworkSDK?.reportVastEvent(report)
            }
        }
    }

    /**
     * Does nothing until a video is set; count is sent only when positive, and autoplay only for
     * watch_video events.
     */
    public fun reportEvent(eventType: String, count: Int = 0) {
        relatedVideo?.let { video ->
            var data = HashMap<String, String>().apply {
                put("event_type", eventType);
                put("_video_id", video.encoded_id ?: "");
                put("variant", video.variant ?: "")
                if(eventType == "engagement:watch_video") {
                    put("autoplay", if (autoPlay) "true" else "false")
                }
                if(count > 0) {
                    put("count", count.toString())
                }
            };
            fireworkSDK?.reportVisitorEvent(data);
        }
    }

    /**
     * A null url sends nothing.
     */
    fun reportVastUrl(url: String?, fireworkSDK: FireworkSDK?) {
        url?.let {
            fireworkSDK?.reportVastEvent(it)
        }
    }


    /**
     * Event types with no tracking urls in a model are skipped.
     */
    fun reportVastEvent(
        type: TRACKING_EVENTS_TYPE,
        models: ArrayList<VASTModel>,
        fireworkSDK: FireworkSDK?
    ) {
        models.forEach {
            it.trackingUrls[type]?.let { events ->
                events.forEach { event ->
                    fireworkSDK?.reportVastEvent(event)
                }
            }
        }
    }

    /**
     * Does nothing until a video is set; completed becomes true once any loop has been counted.
     */
    fun reportEngagement() {
        relatedVideo?.let { video ->
            val jsonObj = JSONObject()
            jsonObj.apply {
                put("video_id", video.encoded_id)
                put("completed", loopCount > 0)
                put("duration", Util.format((videoDuration * 0.001 )))
                put("engaged_at", Util.getNowTimeISO())
                put("engaged_at_local", Util.getNowTimeISOLocal())
                put("progress", progressPercent(currentPos, videoDuration))
                put("variant", video.variant ?: "")
                put("context", "publisher")
                put("loop_count", loopCount)
                put("product", Util.getProductName())
                put("product_version", Util.getVersion())
                put("os", Util.getOS())
                put("seconds_watched", Util.format(currentPos * 0.001))
                if (video.video_type == "frameless") {
                    put("video_type", "frameless");
                }
                if (autoPlay) {
                    put("autoplay", true)
                    put("app_context_type", "embed_grid")
                } else {
                    put("app_context_type", "embed_player")
                    put("autoplay", false)
                    put("nav", fireworkSDK?.nav ?: "pop")
                }
            }

            // update watch history here. Only for embed_players.
            if (!autoPlay) {
                fireworkSDK?.apply {
                    // Watched time in ms, e.g. 2 loops of 15000 plus position 5000 gives 35000.
                    videoWatched(
                        video?.caption ?: "Not Available",
                        video?.encoded_id ?: "",
                        loopCount * videoDuration + currentPos
                    )
                    // playbackCount grows once per distinct encoded_id, however often the same
                    // video is engaged.
                    if (!videoWatchedSet.contains(video.encoded_id)) {
                        videoWatchedSet.add(video.encoded_id)
                        playbackCount++
                    }
                }
            }
            fireworkSDK?.postEngageVideo(video.encoded_id, jsonObj)
            reportEvent("engagement:watch_video", loopCount)
        }
    }

    /**
     * The restored sentinel makes the next position notify the listener again.
     */
    fun resetPlayback() {
        lastPlayTime = Int.MIN_VALUE
        loopCount = 0
    }


    /**
     * Returns false and changes nothing when the same video is set again. LiveData setValue must
     * run on the main thread, so this must too. The ad flag becomes false only when a vast_tag
     * exists, so playVideo waits on the ad load only then, and always on the pixel load.
     */
    @Synchronized
    fun setVideo(video: com.velsalin.fireworklibrary.Video, index: Int): Boolean {
        val current = this.relatedVideo
        if (current != null && current.encoded_id == video.encoded_id) {
            return false
        }
        loopCount = 0
        this.relatedVideo = video
        adVastCheckLive.setValue(true);
        pixelVastCheckLive.setValue(false)
        adVastModel = null
        pixelVastModel = null
        autoPlay = video.autoPlay
        videoDuration = video.duration.toLong()
        this.index  = index
        listener?.buffering()
        progressDisposable?.dispose()
        progressDisposable = null
        adVastCheckLive.setValue(true);
        pixelVastCheckLive.setValue(false);
        // Skips the ad load for a null or empty tag.
        if (!video.vast_tag.isNullOrEmpty() && video.vast_tag != "") {
            video.vast_tag?.let {
                adVastCheckLive.setValue(false)
                loadAdVastModel(it)
            }
        }
        dataMap = HashMap()
        fillDataMap(video, dataMap)
        loadPixelVastModel(video.encoded_id, dataMap)
        // The volume is read once per video to decide between mute and unmute at second 1.
        isMute = isMuted(applicationContext)
        // progressDisposable was disposed and cleared above, so a new subscription is always made
        // here; if no other subscriber remains, this recreates the upstream with a new emitter.
        if (progressDisposable == null) {
            progressDisposable =  playbackFlowable.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(
                    { onPlaybackPosition(it)
                    }
                ) {
                    // playback errors are ignored
                }
        }
        return true;
    }
}
