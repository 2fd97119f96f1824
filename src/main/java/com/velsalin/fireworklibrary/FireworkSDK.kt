/*
 * Runs the client side of a short-video embed, one instance per integer id kept in singletonMap:
 * it opens a session, stores the token in shared headers, then serves video feeds, tracks
 * playback, loads ads and sends analytics events. Construction registers the instance as a process
 * lifecycle observer and starts initSession on an IO thread. onTokenReceived then builds the
 * repository, fills the default event fields, notifies and drops the waiting listeners, and loads
 * the ad configuration. Feed requests go through LiveData, where a parameter set by getFeed or
 * getVideoFeed is turned by switchMap into a repository call and mapped to Result or FeedResult.
 * Much of the state, such as headers, session and visitor ids, the media cache, the cache service
 * binding and videoMap, lives in the companion object and is shared by every instance.
 */
package com.velsalin.fireworklibrary

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.preference.PreferenceManager
import android.provider.Settings
import android.util.Base64
import android.util.Log
import android.view.View

import androidx.annotation.MainThread
import androidx.arch.core.util.Function
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.map
import androidx.lifecycle.switchMap

import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.doubleclick.PublisherAdRequest
import com.google.android.gms.ads.formats.NativeAdOptions
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.velsalin.fireworklibrary.adapters.VideoFeedAdapter
import com.velsalin.fireworklibrary.api.FireworkRepository
import com.velsalin.fireworklibrary.api.PixelWebService
import com.velsalin.fireworklibrary.api.VisitorEventWebService
import com.velsalin.fireworklibrary.models.InterstitialAdModel
import com.velsalin.fireworklibrary.models.NowPlayingDataModel
import com.velsalin.fireworklibrary.utils.Util
import com.velsalin.fireworklibrary.vast.VASTProcessor
import com.velsalin.fireworklibrary.vast.model.VASTModel
import com.velsalin.fireworklibrary.views.CacheService
import com.velsalin.fireworklibrary.views.FireworkWebClientActivity

import io.reactivex.Emitter
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.HashMap
import java.util.HashSet
import java.util.Hashtable
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

import org.json.JSONArray
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Built only through initialize, which stores the instance in singletonMap under id; listener is
 * the first of possibly several waiters told when the session is ready or has failed.
 */
open class FireworkSDK internal constructor(private val applicationContext: Context, private val appid: String, private val mode: String, private val bundle_id: String, private val id: Int, private val listener: FireworkInitStatusListener) : LifecycleObserver {

    /**
     * Assigned only in onTokenReceived, so any feed, paging or reporting path that reads it before
     * the session token arrives throws UninitializedPropertyAccessException; setData checks
     * isInitialized for that reason.
     */
    private lateinit var fireworkRepository: FireworkRepository

    /**
     * App version read at the end of initSession and sent as publisher_client_version, or as "Not
     * Available" when the lookup failed.
     */
    private var versionName: String? = null

    /**
     * Wall-clock millis of the last ON_STOP; 0 means no background period is pending, and
     * onAppForegrounded then never refreshes the session.
     */
    private var idleTime: Long = 0

    /**
     * Reused body for thumbnailImpression: the shared keys are written once, and only video_ids
     * and the display times change per call.
     */
    private val jsonObject = JSONObject()

    /**
     * Every assignment, even of the same value or of 0, reports a milestone when the value matches
     * one and counts one more video toward the native ad cadence in checkNativeAdDue.
     */
    var playbackCount: Int = 0
        set(value) {
            field = value
            reportPlaybackMilestone(value)
            checkNativeAdDue()
        }

    var uuid: String? = null

    /**
     * Default visitor-event fields, rebuilt in onTokenReceived; reportVisitorEvent and
     * withDefaultFields copy them first so that per-event fields can override them.
     */
    private val fieldMap =  HashMap<String, String>()

    /**
     * Copy of fieldMap plus app_context_type embed_player, rebuilt together with fieldMap.
     */
    private val segmentFieldMap = HashMap<String, String>()

    @AppClickLink
    var nav = CLICK_ACTION_POP

    /**
     * Limits feed:view_page to one event per instance in reportActivation.
     */
    var viewPageReported = false

    /**
     * Playbacks between ad attempts; replaced by the admob_native frequency from the ad
     * configuration, which defaults to 4 when the entry has none.
     */
    private var nativeAdFrequency = 3

    private var nativeAdUnit: String? = null

    private var interstitialAdFrequency = 5

    /**
     * Replaced by the admob_interstitial unit id when the ad configuration contains one.
     */
    private var interstitialAdUnit: String? = "/00000000000/interstitial_ad_unit_placeholder"

    /**
     * Set true in onTokenReceived and false in destroy. initialize uses it to choose between
     * notifying a new listener at once and queueing it, and loadNativeAd destroys ads that arrive
     * while it is false.
     */
    var tokenReceived = false

    /**
     * Rebuilt on each loadNativeAd call that has a non-null unit.
     */
    lateinit var adLoader: AdLoader

    /**
     * Filled from the admob_banner entry of the ad configuration, with loop defaulting to 1.
     */
    var bannerAdUnit: String? = null

    var bannerAdLoop: Int = 1

    private var adObject: JSONObject? = null

    /**
     * Maps encoded_id to the playlist index it was placed at. preparePlayableList and
     * mergeVideoList skip any id already here, so each id is inserted at most once until destroy
     * clears the map.
     */
    private var map: HashMap<String, Int> = HashMap()

    /**
     * Waiters for session setup; the list is drained and cleared after onInitCompleted or
     * onInitFailed, so each listener is notified once.
     */
    private val listeners: MutableList<FireworkInitStatusListener> = ArrayList()

    /**
     * Position at which the last next-page load started; the nowPlaying methods measure the
     * current position against it.
     */
    private var lastRequestIndex: Int = 0

    /**
     * Playbacks since the last ad attempt; checkNativeAdDue resets it to 0, and a failed native ad
     * load sets it part way.
     */
    var videoSinceAd: Int = 0

    val videoWatchedSet = HashSet<String>()

    /**
     * Created by DisplayAdFlowableProvider on first access. loadVideoAd and loadNativeAd push
     * InterstitialAdModel values into displayAdEmitter and push nothing while it is null.
     */
    val displayAdObservable: Flowable<InterstitialAdModel> by lazy(DisplayAdFlowableProvider(this))

    var displayAdEmitter: Emitter<InterstitialAdModel>? = null

    /**
     * Current search query; each value set re-runs the feed switchMap below. serverParameterLive
     * only acts as a trigger, because its switchMap ignores the value.
     */
    private val searchParameterLive = MutableLiveData<String?>()
    private val serverParameterLive = MutableLiveData<String?>()
    /**
     * Maps encoded_id to a CTA link. It is filled when a video with an action_url is fetched or
     * its CTA is tapped, and handleCta reads it to open the link.
     */
    private val actionUrlMap = HashMap<String, String>()

    /**
     * Maps encoded_id to a VAST click-through URL, which is hit as a pixel on CTA click.
     */
    val clickThroughMap = HashMap<String, String>()

    /**
     * Maps encoded_id to VAST click-tracking URLs, each reported on CTA click.
     */
    val clickTrackingMap = HashMap<String, List<String>>()

    /**
     * playVideo changes this to clickplay.
     */
    var playTrigger: String = "launchplay"
    /**
     * Replaced in onTokenReceived by a fresh random id; until then, events carry "unknown".
     */
    var embedInstanceId: String = "unknown"

    /**
     * Built once, at the first foreground, from the launch event and the default fields, then sent
     * once per process by reportActivation.
     */
    private var appLaunchFieldMap: HashMap<String, String>? = null

    /**
     * Kept so abandonAudioFocus releases the same request or listener that requestAudioFocus
     * registered; which of the two is set depends on the API level.
     */
    private var heldAudioFocusRequest: AudioFocusRequest? = null

    private var heldAudioFocusListener: AudioManager.OnAudioFocusChangeListener? = null

    /**
     * Registers for process start and stop events, queues the creating listener, then starts the
     * session request. The result is posted to the main thread, so onTokenReceived runs only after
     * the constructor, including the LiveData properties declared below, has finished.
     */
    init {
        val lifecycle = ProcessLifecycleOwner.get()

        lifecycle.lifecycle.addObserver(this)
        listeners.add(listener)
        initSession()
    }

    /**
     * A null or blank query loads the main feed, and anything else loads that category. Each new
     * searchParameterLive value switches to the LiveData returned by the new repository call.
     */
    private val feedLiveData =
        searchParameterLive.switchMap(
            (object : Function<String?, LiveData<VideoFeedResult>> {
                override fun apply(input: String?): LiveData<VideoFeedResult>? {
                    return if (input == null || input.isBlank()) {
                        fireworkRepository.getFeed(headers, fireworkWebService,embedInstanceId)
                    } else {
                        fireworkRepository.getFeedForCategory(input, headers, fireworkWebService,embedInstanceId)
                    }
                }
            })::apply
        )

    /**
     * Maps each feed result through ResultMapper; getFeed returns this.
     */
    private val liveResult: LiveData<Result> = feedLiveData.map(ResultMapper::apply)

    /**
     * Requests the server feed for appid again on every value set, whatever the value.
     */
    private val serverFeedLiveData =
        serverParameterLive.switchMap(
            (object : Function<String?, LiveData<VideoFeedResult>> {
                override fun apply(input: String?): LiveData<VideoFeedResult>? {
                    return fireworkRepository.getServerFeed(appid, headers, fireworkWebService)
                }
            })::apply
        )

    private val videoFeedIdLive: LiveData<FeedResult> = serverFeedLiveData.map(FeedResultMapper::apply)

    /**
     * Records each video's position in the given list: [a, b, c] gives a→0, b→1, c→2. An id
     * already present is overwritten with its new position.
     */
    fun addToPlaylist(videos: MutableList<VideoMetaData>){
        var index = 0
        for (video in videos) {
            map[video.encoded_id] = index++
        }
    }

    /**
     * Same as addToPlaylist, for Video items.
     */
    fun addVideos(videos: List<Video>) {
        var index = 0
        for (video in videos) {
            map[video.encoded_id] = index++
        }
    }

    /**
     * Runs on each playbackCount assignment. With nativeAdFrequency 3, the third assignment after
     * a reset starts loadVideoAd and sets the counter back to 0.
     */
    private fun checkNativeAdDue() {
        videoSinceAd++
        if (videoSinceAd == nativeAdFrequency) {
            loadVideoAd()
            videoSinceAd = 0
        }
    }

    // Lower-cased, 25-character Base64 form of a random UUID without dashes
    private fun generateEmbedInstanceId(): String {
        // 32 hex characters become 32 UTF-8 bytes, which Base64 encodes as 44 characters. Cutting
        // at 25 therefore always stays inside the text and before the line break that
        // Base64.DEFAULT appends.
        val raw = UUID.randomUUID().toString().replace("-", "")
        return Base64.encodeToString(raw.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
            .substring(0, 25)
            .lowercase(Locale.ENGLISH)
    }

    /**
     * Fetches the ad unit configuration and stores the native, banner and interstitial unit ids
     * with their frequency or loop. It returns early once adObject is set, and a failed request
     * changes nothing.
     */
    private fun fetchAdConfiguration() {
        if (adObject != null) {
            return
        }
        fireworkWebService.getAdConfiguration(appid, headers).apply {
            enqueue (object : Callback<String> {
                override fun onFailure(call: Call<String>, t: Throwable) {
                }

                override fun onResponse(call: Call<String>, response: Response<String>) {
                    response.body()?.run {
                        val result = JSONObject(this)
                        // A body without an ad_units array leaves all ad settings as they were.
                        var adUnitArray: JSONArray = result.optJSONArray("ad_units") ?: return@run
                        for (i in 0 until adUnitArray.length()) {
                            val adUnitJsonObject: JSONObject? = adUnitArray.optJSONObject(i)
                            val adType: String? = adUnitJsonObject?.optString("type", "")
                            val adUnitId: String? = adUnitJsonObject?.optString("id")
                            // Unknown types are skipped, and when a type appears twice the later
                            // entry wins. Example: {"type":"admob_native","id":"u1","frequency":6}
                            // sets nativeAdUnit to u1 and nativeAdFrequency to 6.
                            when(adType) {
                                "admob_native" -> {
                                    val adFrequency = adUnitJsonObject?.optInt("frequency", 4) ?: 4
                                    nativeAdUnit = adUnitId
                                    nativeAdFrequency = adFrequency
                                }
                                "admob_banner" -> {
                                    val loop = adUnitJsonObject?.optInt("loop", 1) ?: 1
                                    bannerAdUnit = adUnitId
                                    bannerAdLoop = loop
                                }
                                "admob_interstitial" -> {
                                    val adFrequency = adUnitJsonObject?.optInt("frequency", 5) ?: 5
                                    interstitialAdUnit = adUnitId
                                    interstitialAdFrequency = adFrequency
                                }
                            }
                        }
                    }
                }



            })
        }
    }

    /**
     * Returns a cold Observable. Each subscription runs the pixel request synchronously with
     * execute() on the subscribing thread, so callers subscribe on a background scheduler. An
     * empty body, or a document VASTProcessor cannot turn into a model, ends in onError; the
     * trailing onComplete is then dropped, because an emitter delivers only its first terminal
     * event.
     */
    fun getPixelModelObservable(encodedId: String, dataMap: Map<String, String>): Observable<VASTModel> {
        return Observable.create(ObservableOnSubscribe<VASTModel> {
            val response = fireworkWebService.getVideoPixelFile(encodedId, dataMap).execute()
            val contentAsString = response.body()
            if (contentAsString == null) {
                it.onError(Throwable("failed to get vast info"))
            } else {
                val vastProcessor = VASTProcessor()
                vastProcessor.process(contentAsString)
                val vastModel = vastProcessor.getModel()
                if (vastModel != null) {
                    it.onNext(vastModel)
                } else {
                    it.onError(Throwable("failed to get vast info"))
                }
            }
            it.onComplete()
        })
    }

    @MainThread
    fun getSearchParam(): String {
        // Returns an empty string before any query has been set.
        return searchParameterLive.value ?: ""
    }

    /**
     * Same flow as getPixelModelObservable, but fetches the VAST document from the given URL.
     */
    fun getVastModelObservable(url: String): Observable<VASTModel> {
        return Observable.create(ObservableOnSubscribe<VASTModel> {
            val response = fireworkWebService.getVastFile(url).execute()
            val contentAsString = response.body()
            if (contentAsString == null) {
                it.onError(Throwable("failed to get vast info"))
            } else {
                val vastProcessor = VASTProcessor()
                vastProcessor.process(contentAsString)
                val vastModel = vastProcessor.getModel()
                if (vastModel != null) {
                    it.onNext(vastModel)
                } else {
                    it.onError(Throwable("failed to get vast info"))
                }
            }
            it.onComplete()
        })
    }

    /**
     * Resets the search query to empty and sets the server parameter, which starts a fresh server
     * feed request; the returned LiveData maps the result to FeedResult. getFeed's looper check
     * makes this a main-thread-only call.
     */
    @MainThread
    fun getVideoFeed(): LiveData<FeedResult> {
        getFeed("")
        serverParameterLive.setValue("")
        return videoFeedIdLive
    }


    /**
     * The looper check applies when the Observable is built, while the body runs on the
     * subscribing thread. A video cached in videoMap is served without a request; otherwise
     * getVideo runs synchronously and the encoded id is written onto the result. In both cases a
     * non-null action_url is recorded in actionUrlMap for handleCta.
     */
    fun getVideoObservable(encodedId: String): Observable<Video> {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw IllegalThreadStateException("getVideo method must be called on main   thread")
        }
        return Observable.create(
            ObservableOnSubscribe<Video> { emitter ->
                if (videoMap.containsKey(encodedId)) {
                    videoMap[encodedId]?.let { video ->
                        video.action_url?.let {
                            actionUrlMap[video.encoded_id] = it
                        }
                        emitter.onNext(video)
                    } ?: emitter.onError(Throwable("failed to get video info"))
                    emitter.onComplete()
                } else {
                    val video =
                        fireworkWebService.getVideo(encodedId, headers).execute()
                            .body()
                    video?.let {
                        it.encoded_id = encodedId
                        it.action_url?.let { link ->
                            actionUrlMap[it.encoded_id] = link
                        }
                        emitter.onNext(it)
                    } ?: emitter.onError(Throwable("failed to get video info"))
                    emitter.onComplete()
                }
            })
    }

    /**
     * Posts the CTA click body for this video, using the session fields from the companion object;
     * ActionClickedCallback handles the response.
     */
    fun reportActionClicked(encoded_id: String) {
        val clickJsonObject = JSONObject()
        clickJsonObject.put("app_context_type", "embed_player")
        clickJsonObject.put("context",CONTEXT)
        clickJsonObject.put("publisher_client_id",publisherClientId)
        clickJsonObject.put("embed_instance_id",embedInstanceId)
        clickJsonObject.put("placement","unknown")
        clickJsonObject.put("mode","fullscreen")
        clickJsonObject.put("locale", Util.currentLanguage)
        clickJsonObject.put("os", Util.os)
        clickJsonObject.put("os_version", Build.VERSION.RELEASE)
        clickJsonObject.put("platform", Util.os)
        clickJsonObject.put("product", Util.productName)
        clickJsonObject.put("product_version", Util.version)
        clickJsonObject.put("play_uid", playUid)
        clickJsonObject.put("track_version", Util.trackVersion)

        fireworkWebService.actionClicked(encoded_id, clickJsonObject.toString(), headers).enqueue(
            ActionClickedCallback()
        )
    }

    /**
     * Reads the action type from the view's tag. A view without a String tag, a tag ActionType
     * does not recognise, or a video without action_url does nothing.
     */
    fun handleCta(v: View, video: Video) {
        val actionTypeTag = v.tag
        if (actionTypeTag is String) {
            val actionType = ActionType.getActionType(actionTypeTag)
            if (actionType == null) return
            video.action_url?.let {
                actionUrlMap[video.encoded_id] = it
                handleCta(v.context, video.encoded_id, actionType)
            }
        }
    }

    /**
     * Effects run in this order: click report, every VAST click-tracking URL, the click-through
     * URL, the engagement:click_cta visitor event, and last the in-app web page for link actions.
     * Action types other than the four listed are reported but open nothing, and a missing
     * actionUrlMap entry also opens nothing.
     */
    fun handleCta(context: Context, encodedId: String, actionType: ActionType) {
        reportActionClicked(encodedId)
        val actionTypeName = actionType.name
        val trackingLink = clickTrackingMap[encodedId]
        trackingLink?.forEach {
            reportVastEvent(it)
        }

        val clickThrough = clickThroughMap[encodedId]
        if (clickThrough != null) {
            reportVastEvent(clickThrough)
        }

        val fieldMap = HashMap<String, String>()
        fieldMap["event_type"] = CTA_CLICK_EVENT
        fieldMap["embed_instance_id"] = this.embedInstanceId
        fieldMap["_video_id"] = encodedId
        fieldMap["play_uid"] = playUid
        fieldMap["mode"] = "fullscreen"
        // The variant comes from the video cached in videoMap; a video that was never cached gets
        // an empty variant.
        videoMap[encodedId]?.let {

            it.variant?.let {
                fieldMap["variant"] = it
            }
        }
        if (fieldMap["variant"] == null)
            fieldMap["variant"] = ""

        reportVisitorEvent(fieldMap)
        when (actionTypeName) {
            ActionType.Buy.name, ActionType.View.name, ActionType.JoinCommunity.name -> {
                actionUrlMap[encodedId]?.let { actionLink ->
                    openActionUrl(context, actionLink)
                }
            }
            ActionType.Download.name  -> {
                actionUrlMap[encodedId]?.let { actionLink ->
                    openActionUrl(context, actionLink)
                }
            }
        }
    }

    private fun currentNativeAdUnit(): String? {
        return nativeAdUnit
    }

    /**
     * Asks the server for a video ad and falls back to a native ad when the request fails, the
     * body is empty or the ads array is empty. Only the first ad is used. encoded_id and duration
     * are read with throwing getters, so they are required, while the other keys default to empty
     * strings.
     */
    private fun loadVideoAd() {
        fireworkWebService.getVideoAd(publisherClientId, headers).apply {
            enqueue(object : Callback<String> {
                override fun onFailure(call: Call<String>, t: Throwable) {
                    loadNativeAd(currentNativeAdUnit())
                }

                override fun onResponse(call: Call<String>, response: Response<String>) {
                    if (response.body() == null) {
                        loadNativeAd(currentNativeAdUnit())
                        return
                    }
                    response.body()?.run {
                        val jsonObject = JSONObject(this)

                        val adArray = jsonObject.getJSONArray("ads")
                        if (adArray.length() > 0) {
                            val item = adArray.get(0) as JSONObject
                            val variation = item.optString("id")
                            val badge = item.optString("badge")
                            val fileUrl = item.optString("file_url")
                            val videoTag = item.optString("vast_tag")
                            val engageUrl = item.optString("engagements_url")
                            val url = item.optString("url")
                            val encodedId = item.getString("encoded_id")
                            val videoType = item.optString("video_type")
                            val variant = item.optString("variant")
                            val duration = item.getInt("duration").toFloat()
                            val thumbnail = item.optString("thumbnail_url")
                            val actionType = item.optString("action_type")
                            val actionUrl = item.optString("action_url")
                            // Wraps the server ad in a Video with zero counts and nulls for fields
                            // the ad response lacks. The constructor is positional, so the
                            // argument order must match Video's parameters.
                            val video = Video(
                                variation, badge, fileUrl, videoTag,
                                engageUrl, url, encodedId, videoType, "", variant,
                                null, null, 0,
                                0, duration, 0,
                                0, thumbnail, 0, null,
                                null, actionType, actionUrl,
                                false
                            )
                            // A server video ad is pushed with a null native ad; loadNativeAd does
                            // the reverse.
                            displayAdEmitter?.onNext(
                                InterstitialAdModel(
                                    null,
                                    null, video,
                                    false
                                )
                            )
                        } else {
                            loadNativeAd(currentNativeAdUnit())
                        }
                    }
                }
            })
        }
    }

    /**
     * Binds only while there is no service handle and no live connection. bindingHeld records
     * whether bindService accepted the request, and destroy uses it to unbind even before
     * onServiceConnected has run.
     */
    private fun bindCacheService() {

        if (mCacheService == null && !bound) {
            val i = Intent(applicationContext, CacheService::class.java)
            bindingHeld = applicationContext.bindService(i, mCacheServiceConnection, Context.BIND_AUTO_CREATE)
        }

    }

    /**
     * Creates the shared now-playing model and media cache the first time and does nothing
     * afterwards. The cache sits in the fwmedia folder of the app cache directory, and its evictor
     * drops least recently used entries beyond 26214400 bytes (25 MiB). The global RxJava error
     * handler only prints, so errors delivered after a stream has ended are logged instead of
     * crashing the process.
     */
    private fun initCache() {

        if (nowPlayingDataModel == null) {
            nowPlayingDataModel = NowPlayingDataModel()
        }
        if (cache == null) {
            val cacheDir = File(applicationContext.cacheDir, "fwmedia")
            val lruCacheEvictor = LeastRecentlyUsedCacheEvictor(26214400)
            cache = SimpleCache(cacheDir, lruCacheEvictor, ExoDatabaseProvider(applicationContext))
            RxJavaPlugins.setErrorHandler(object : Consumer<Throwable>{
                override fun accept(t: Throwable) {
                    t.printStackTrace()
                }
            })
            if (!bound) {
                bindCacheService()
            }
        }
    }

    /**
     * Loads the next page of whatever is showing: the main feed when no search is set, otherwise
     * the current category, passing true to getFeedForCategory.
     */
    @MainThread
    fun loadNext() {
        val isUI = Looper.myLooper() == Looper.getMainLooper()
        if (!isUI) {
            throw IllegalThreadStateException("getFeed method must be called on the main (UI) thread")
        }
        val searchParam = searchParameterLive.value
        if (searchParam.isNullOrEmpty()) {
            fireworkRepository.loadNext(headers, fireworkWebService, embedInstanceId)
        } else {
            fireworkRepository.getFeedForCategory(
                searchParam,
                true,
                headers,
                fireworkWebService,
                embedInstanceId
            )
        }
    }

    /**
     * A null unit does nothing, and ads that arrive while tokenReceived is false are destroyed
     * instead of emitted. On failure, videoSinceAd becomes the frequency minus half of it rounded
     * down, so the retry comes sooner than a full cycle. Frequency 4 gives 2, leaving two more
     * playbacks; frequency 3 gives 2, leaving one.
     */
    fun loadNativeAd(adUnit: String?) {
        adUnit?.let {
            adLoader = AdLoader.Builder(applicationContext, it).forUnifiedNativeAd { nativeAd: UnifiedNativeAd ->
                if (!tokenReceived) {
                    nativeAd.destroy()
                    return@forUnifiedNativeAd
                }
                Log.v("AdLog", " ad loaded ")
                displayAdEmitter?.onNext(
                    InterstitialAdModel(
                        null,
                        nativeAd,
                        null, true
                    )
                )
            }.withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(errorCode: Int) {

                    videoSinceAd = nativeAdFrequency - (nativeAdFrequency / 2)
                    Log.v("AdLog", " Failed to load the ad : $errorCode")
                }
            })
                    .withNativeAdOptions(NativeAdOptions.Builder()
                            .setVideoOptions(VideoOptions.Builder()
                                    .setStartMuted(false)
                                    .build())
                            .setRequestMultipleImages(true)
                            .build())
                    .build()

            // the request is passed to the loader
            adLoader.loadAd(PublisherAdRequest.Builder().build())
        }
    }

    /**
     * Fire-and-forget view report, sent for each video that becomes current.
     */
    fun markVideoViewed(encodedId: String) {
        val jsonObject = JSONObject()
        jsonObject.put("publisher_client_id", publisherClientId)
        jsonObject.put("embed_instance_id", embedInstanceId)
        jsonObject.put("placement", "unknown")
        jsonObject.put("mode", "fullscreen")
        fireworkWebService.markVideoViewed(encodedId, jsonObject.toString(), headers).enqueue(MarkVideoViewedCallback())
    }

    fun nowPlayingVideo(position: Int, encodedId: String) {
        handleNowPlaying(position, encodedId)
    }

    /**
     * A negative position means nothing is showing, so the call only pauses. Otherwise the view is
     * reported, and the next page is requested once the position is more than two past the last
     * request. With lastRequestIndex 0, position 3 calls loadNext and moves the mark to 3, so the
     * next load comes at 6.
     */
    private fun handleNowPlaying(position: Int, encoded_id: String) {

        if (position < 0) {
            nowPlayingDataModel?.emitPause()
            return
        }

        markVideoViewed(encoded_id)

        nowPlayingDataModel?.setNowPlaying(encoded_id)
        if (position - lastRequestIndex > 2) {
            loadNext()
            lastRequestIndex = position
        }
    }

    /**
     * Forwarded only while the cache service is bound.
     */
    fun nowPlayed(position: Int) {

        mCacheService?.nowPlayed(position)
    }

    /**
     * Same rules as handleNowPlaying for a full Video, plus the cache service, the playback
     * tracker and a view report after the paging check. The tracker gets the duration in
     * milliseconds, so 12.5 s becomes 12500. A null video does nothing, not even pause.
     */
    internal fun nowPlaying(position: Int, video: Video?) {
    video?.let {
        if (position < 0) {
            nowPlayingDataModel?.emitPause()
            return
        }
        nowPlayingDataModel?.setNowPlaying(video)
        mCacheService?.nowPlaying(position)
        if (position - lastRequestIndex > 2) {
            loadNext()
            lastRequestIndex = position
        }
        videoPlaybackTracker?.nowPlaying(video.caption ?: "Not Applicalbe", video.encoded_id, (video.duration * 1000).toLong())
        markVideoViewed(video.encoded_id)
    }
    }

    /**
     * Paging goes to getServerFeed rather than loadNext, and only when bLoadData is set. The
     * threshold here is two or more positions, so with lastRequestIndex 0, position 2 already
     * sends a request.
     */
    fun nowPlayingVideo(position: Int, encodedId: String, bLoadData: Boolean) {
        if (position < 0) {
            nowPlayingDataModel?.emitPause()
            return
        }

        nowPlayingDataModel?.setNowPlaying(encodedId)
        mCacheService?.nowPlaying(position)

        markVideoViewed(encodedId)

        if (bLoadData) {
            val last = lastRequestIndex
            if (position - last >= 2) {
                fireworkRepository.getServerFeed(appid, headers, fireworkWebService)
                lastRequestIndex = position
            }
        }

    }

    /**
     * Opens the link in FireworkWebClientActivity; SINGLE_TOP reuses that activity when it is
     * already on top.
     */
    fun openActionUrl(context: Context, actionUrl: String) {
        val intent = Intent(context, FireworkWebClientActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.putExtra("action_url", actionUrl)
        context.startActivity(intent)
    }
    /**
     * Event fields win over the defaults, and both timestamps are then set to the current local
     * time, overriding either.
     */
    fun withDefaultFields(eventFieldMap: HashMap<String, String>): HashMap<String, String> {
        val fieldMap = HashMap<String, String>()
        fieldMap.putAll(this.fieldMap)
        fieldMap.putAll(eventFieldMap)
        fieldMap.put("client_event_time", Util.nowTimeISOLocal)
        fieldMap.put("client_upload_time", Util.nowTimeISOLocal)

        return fieldMap
    }

    /**
     * Adds the publisher and embed instance ids to the caller's own JSONObject before posting it.
     */
    fun postEngageVideo(video_id: String, body: JSONObject) {
        body.put("publisher_client_id",publisherClientId)
        body.put("embed_instance_id",embedInstanceId)
        fireworkRepository.postEngageVideo(video_id,body.toString(),headers,fireworkWebService)
    }

    /**
     * Sends through the repository only when PLAY_SEGMENTS_URL is empty; reportPlaySegmentEvent
     * uses the opposite condition and posts only when it is set.
     */
    @Suppress("unused")
    fun postPlaySegment(url: String) {
        if (Key.PLAY_SEGMENTS_URL.isEmpty()) {
            fireworkRepository.reportPlaySegment(url, headers, fireworkWebService)
        }
    }

    /**
     * Hands the ids to the now-playing model for prefetch; before initCache has created the model,
     * nothing happens.
     */
    @Suppress("unused")
    @MainThread
    fun prefetchContent(videos: ArrayList<String>) {
        nowPlayingDataModel?.setNowPlayingVideoList(videos)
    }

    /**
     * Copies videoList, then places each video whose id is not in map at currentVideo +
     * offscreenPageLimit + 1 + its index in videos. It overwrites the entry there, or appends when
     * that index is past the end. Skipped videos still count toward the index. Example:
     * currentVideo 4, offscreenPageLimit 1, videos [a, b] with a already mapped: a is skipped and
     * b goes to slot 7. The result replaces videoList's contents in place.
     */
    fun preparePlayableList(videoList: ArrayList<VideoMetaData>, videos: MutableList<VideoMetaData>, currentVideo: Int, offscreenPageLimit: Int) {
        val expandedList = ArrayList<VideoMetaData>(videoList.size + videos.size)
        expandedList.addAll(videoList)

        var index = 0
        for (video in videos) {
            if (!map.containsKey(video.encoded_id)) {
                val playableIndex = currentVideo + offscreenPageLimit + 1 + index
                if (playableIndex >= expandedList.size) {
                    expandedList.ensureCapacity(playableIndex)
                    expandedList.add(video)
                } else {
                    expandedList[playableIndex] = video
                }
                map[video.encoded_id] = playableIndex

            }
            index++
        }
        videoList.clear()
        videoList.addAll(expandedList)
        expandedList.clear()
    }


    /**
     * Creates a new session on an IO thread after clearing FireworkRepository's cached response. A
     * missing session object makes getJSONObject throw inside subscribe, which becomes onError.
     * Every error is ignored, and the old token stays in use. On success, the new token and
     * session id go into the headers, the milestone for the current count is reported, and the
     * count is reset. The reset goes through the setter, so it also counts one playback toward the
     * ad cadence, before the refresh event is sent.
     */
    fun refreshSession() {
        Observable.create(object : ObservableOnSubscribe<Pair<String, String>> {
            override fun subscribe(emitter: ObservableEmitter<Pair<String, String>>) {
                FireworkRepository.cachedResponse = null
                val json = FireworkRepository.createSession(baseUrl() + "embed/sessions/refresh", deviceId, appid, bundle_id,applicationContext.applicationContext, true)
                if (json == null) {
                    emitter.onError(Throwable("failed to initialize"))
                } else {

                    val sessionObj = json.getJSONObject("session");
                    if (sessionObj != null) {
                        val token = sessionObj.getString("token");
                        sessionId = sessionObj.getString("id");
                        emitter.onNext(Pair(token, sessionId))
                    }
                    emitter.onComplete()
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Pair<String, String>> {
                override fun accept(pair: Pair<String, String>) {
                    applyToken(pair)
                    reportPlaybackMilestone(playbackCount)
                    playbackCount = 0
                    val fieldMap = HashMap<String, String>()
                    fieldMap[EVENT_TYPE_KEY] = REFRESH_SESSION;
                    fieldMap["session_id"] = headers.get("session_id") ?: ""
                    reportVisitorEvent(fieldMap)
                }
            }, object : Consumer<Throwable> {
                override fun accept(t: Throwable?) {
                    //ignore
                }
            })
    }

    /**
     * Sends a field map that withDefaultFields completed at the first foreground, without the
     * session fields that reportVisitorEvent adds; the event type fills the URL in the same way.
     */
    internal fun reportAppLaunchEvent(eventFieldMap: HashMap<String, String>) {
        if (visitorEventWebService == null) {
            return
        }

        val url = Key.VISITOR_EVENTS_URL + "trk/<event_type>"
        var url2 =
            url.replace("<event_type>", eventFieldMap[EVENT_TYPE_KEY] ?: "", true)
        visitorEventWebService?.visitorEvent(url2, eventFieldMap, headers)?.enqueue(AppLaunchEventCallback())

    }

    /**
     * A null id sends nothing, and duration is always reported as 7.
     */
    fun reportCtaImpression(encodedId: String?) {
        encodedId?.let {

            val jsonObject = JSONObject()
            jsonObject.put("publisher_client_id", publisherClientId)
            jsonObject.put("embed_instance_id",embedInstanceId)
            jsonObject.put("video_id", encodedId)
            jsonObject.put("mode", "fullscreen")
            jsonObject.put("app_context_type","embed_player")
            jsonObject.put("context",CONTEXT)
            jsonObject.put("placement","unknown")
            jsonObject.put("displayed_at", Util.nowTimeISO)
            jsonObject.put("displayed_at_local",Util.nowTimeISOLocal)
            jsonObject.put("country",Util.countryCode)
            jsonObject.put("locale",Util.currentLanguage)
            jsonObject.put("os", Util.os)
            jsonObject.put("os_version", Build.VERSION.RELEASE)
            jsonObject.put("platform", Util.os)
            jsonObject.put("product", Util.productName)
            jsonObject.put("product_version", Util.version)
            jsonObject.put("play_uid", playUid)
            jsonObject.put("track_version", Util.trackVersion)
            jsonObject.put("duration",7)


            fireworkRepository.reportEmbedCtaImpression(jsonObject.toString(),headers,fireworkWebService)
        }
    }

    /**
     * viewport_video_ids carries whatever string the caller passes.
     */
    fun reportEmbedClickEvent(id: String, variant: String?, visibleThumbnails: String) {
        val jsonObject = JSONObject()
        jsonObject.put("variant", variant ?: "")
        jsonObject.put("viewport_video_ids",visibleThumbnails)
        jsonObject.put("publisher_client_id",publisherClientId)
        jsonObject.put("embed_instance_id",embedInstanceId)
        jsonObject.put("mode",mode)
        fireworkRepository.reportEmbedClickEvent(id,jsonObject.toString(),headers,fireworkWebService)
    }

    /**
     * Grid impression with device, locale and display times; unlike thumbnailImpression, it builds
     * a fresh body on each call.
     */
    fun reportEmbedImpression() {
        val jsonObject = JSONObject()
        jsonObject.put("app_context_type","embed_grid")
        jsonObject.put("context",CONTEXT)
        jsonObject.put("publisher_client_id",publisherClientId)
        jsonObject.put("embed_instance_id",embedInstanceId)
        jsonObject.put("placement","unknown")
        jsonObject.put("mode",mode)
        jsonObject.put("displayed_at", Util.nowTimeISO)
        jsonObject.put("displayed_at_local",Util.nowTimeISOLocal)
        jsonObject.put("country",Util.countryCode)
        jsonObject.put("locale",Util.currentLanguage)
        jsonObject.put("os", Util.os)
        jsonObject.put("os_version", Build.VERSION.RELEASE)
        jsonObject.put("platform", Util.os)
        jsonObject.put("product", Util.productName)
        jsonObject.put("product_version", Util.version)
        jsonObject.put("track_version", Util.trackVersion)
        fireworkRepository.reportEmbedImpression(jsonObject.toString(),headers,fireworkWebService)
    }

    /**
     * Stamps both times onto the caller's object, then posts only when setUrls left play segments
     * enabled.
     */
    fun reportPlaySegmentEvent(segmentObject: JSONObject) {
        segmentObject.put("client_event_time", Util.nowTimeISOLocal)
        segmentObject.put("client_upload_time", Util.nowTimeISOLocal)
        if (Key.PLAY_SEGMENTS_URL.length > 0) {
            pixelWebService?.playSegments(segmentObject.toString(), headers)?.enqueue(PlaySegmentEventCallback())
        }
    }

    /**
     * Only exact counts of 10, 20, 30 and 40 send an event; 15 or 41 send nothing, and a null
     * count is ignored.
     */
    private fun reportPlaybackMilestone(playbackCount: Int?) {
        playbackCount?.let {
            val eventType = when(it) {
                10 -> "engagement:watch_10_videos_reached"
                20 -> "engagement:watch_20_videos_reached"
                30 -> "engagement:watch_30_videos_reached"
                40 -> "engagement:watch_40_videos_reached"
                else -> ""
            }
            if (eventType.isNotEmpty()) {
                val milestoneEventFieldMap = HashMap<String, String>()
                milestoneEventFieldMap["event_type"] = eventType
                reportVisitorEvent(milestoneEventFieldMap)
            }
        }
    }

    /**
     * Builds the rotate event the way handleCta builds its click event, with the variant taken
     * from videoMap or left empty.
     */
    fun reportRotated(encodedId: String) {
        val fieldMap = HashMap<String, String>()
        fieldMap["event_type"] = ROTATE_EVENT
        fieldMap["embed_instance_id"] = this.embedInstanceId
        fieldMap["_video_id"] = encodedId
        fieldMap["mode"] = "fullscreen"
        fieldMap["play_uid"] = playUid

        videoMap[encodedId]?.let {

            it.variant?.let {
                fieldMap["variant"] = it
            }
        }
        if (fieldMap["variant"] == null)
            fieldMap["variant"] = ""
        reportVisitorEvent(fieldMap)
    }

    /**
     * Hits a tracking URL as given and does nothing while the pixel service is null; open, so
     * subclasses can override it.
     */
    open fun reportVastEvent(url: String) {
        pixelWebService?.reportVastEvent(url)?.enqueue(VastEventCallback())

    }

    /**
     * Merges the defaults, then the event's fields, then the session, visitor, publisher, embed
     * and time fields, so the caller cannot override that last group. The event type fills the
     * URL: system:activate_app gives VISITOR_EVENTS_URL + "trk/system:activate_app", and a missing
     * type leaves just "trk/".
     */
    fun reportVisitorEvent(eventFieldMap: Map<String, String>) {
        if (visitorEventWebService == null) {
            return
        }
        val fieldMap = HashMap<String, String>()
        val url = Key.VISITOR_EVENTS_URL + "trk/<event_type>"
        fieldMap.putAll(this.fieldMap)

        fieldMap.putAll(eventFieldMap)
        fieldMap["session_id"] = sessionId
        fieldMap["_publisher_client_id"] = publisherClientId
        fieldMap["embed_instance_id"] = embedInstanceId
        fieldMap["visitor_id"] = visitorId
        fieldMap["uuid"] = appid
        fieldMap["client_event_time"] = Util.nowTimeISOLocal
        fieldMap["client_upload_time"] = Util.nowTimeISOLocal
        fieldMap["position"] = "unknown"

        val url2 =
            url.replace("<event_type>", fieldMap[EVENT_TYPE_KEY] ?: "", true)

        visitorEventWebService?.visitorEvent(url2, fieldMap, headers)?.enqueue(VisitorEventCallback())
    }

    /**
     * Registers the newly generated embed instance id; onTokenReceived calls this once per token.
     */
    fun reportEmbedInstanceId(embedInstance: String) {

        val jsonObject = JSONObject()
        jsonObject.put("locale",Util.currentLanguage)
        jsonObject.put("product", Util.productName)
        jsonObject.put("product_version", Util.version)
        jsonObject.put("app_context_type","embed_grid")
        jsonObject.put("context",CONTEXT)
        jsonObject.put("embed_instance_id",embedInstance)
        jsonObject.put("keywords","")
        jsonObject.put("mode",mode)
        jsonObject.put("placement","unknown")
        jsonObject.put("publisher_client_id",publisherClientId)

        fireworkWebService.reportEmbedInstanceId(jsonObject.toString(), headers).enqueue(EmbedInstanceIdCallback())
    }

    /**
     * Only begin true sends; with false, the body is built and then dropped.
     */
    fun scrollVideosRecord(videos: String, begin:Boolean) {

        val jsonObject = JSONObject()

        jsonObject.put("viewport_video_ids",videos)
        jsonObject.put("publisher_client_id",publisherClientId)
        jsonObject.put("embed_instance_id",embedInstanceId)
        jsonObject.put("placement","unknown")
        jsonObject.put("mode",mode)

        if(begin) {

            FireworkRepository.reportViewPortVideos(
                jsonObject.toString(),
                headers,
                fireworkWebService,
                begin
            )
        }

    }

    fun setCurrent(video: Video) {
        nowPlayingDataModel?.setNowPlaying(video)
    }

    /**
     * Ignored before the session token arrives, because the repository does not exist yet.
     * Otherwise it replaces the feed and hands the encoded ids to prefetchContent.
     */
    @MainThread
    fun setData(videos: ArrayList<Video>) {
        if (!::fireworkRepository.isInitialized) {
            return
        }
        fireworkRepository.setFeed(videos)
        val encodedIds: ArrayList<String> = ArrayList(videos.size)
        for (video in videos) {
            encodedIds.add(video.encoded_id)
        }
        prefetchContent(encodedIds)
    }

   /**
    * The first call fills the shared body, since it has no context key yet. Later calls only
    * replace video_ids and the display times, so mode and the other fields keep their first values
    * even when a different mode is passed.
    */
   fun thumbnailImpression(videos: String, mode: String) {
        val util = Util
        if(jsonObject.isNull("context")) {
            jsonObject.put("publisher_client_id",publisherClientId)
            jsonObject.put("embed_instance_id",embedInstanceId)
            jsonObject.put("placement","unknown")
            jsonObject.put("mode",mode)
            jsonObject.put("context",CONTEXT)
            jsonObject.put("app_context_type","embed_grid")
            jsonObject.put("placement","unknown")
            jsonObject.put("country",util.countryCode)
            jsonObject.put("locale",util.currentLanguage)
            jsonObject.put("product",util.productName)
            jsonObject.put("product_version",util.version)
            jsonObject.put("os",util.os)
            jsonObject.put("os_version",Build.VERSION.RELEASE)
            jsonObject.put("track_version",util.trackVersion)
            jsonObject.put("platform",util.os)
            jsonObject.put("mode",mode)
        }

        jsonObject.put("video_ids", videos)
        jsonObject.put("displayed_at", util.nowTimeISO)
        jsonObject.put("displayed_at_local",util.nowTimeISOLocal)

        fireworkRepository.reportThumbnailImpression(jsonObject.toString(),headers,fireworkWebService)
    }

    /**
     * Starts ResumeSessionRunnable on a new plain thread on each call, both after the token
     * arrives and on each foreground within the 30-minute window.
     */
    fun startBackgroundTask() {
        Thread(ResumeSessionRunnable).start()
    }

   /**
    * Same placement as preparePlayableList for Video, using this instance's map.
    */
   internal fun updatePlayableList(videos: ArrayList<Video>, moreData: List<Video>, position: Int, additional: Int) {
        mergeVideoList(videos, moreData, position, additional, map)
    }

    /**
     * Reads the DeviceType meta-data from the app manifest. The string tv in any letter case sets
     * DEVICE_TYPE to 1, any other string sets 0, and a missing or non-string value leaves it
     * unchanged.
     */
    private fun readDeviceType(applicationContext: Context) {
        val ai = applicationContext.getPackageManager().getApplicationInfo(
            applicationContext.getPackageName(),
            PackageManager.GET_META_DATA
        )
        val deviceType = ai.metaData?.get("DeviceType")
        if (deviceType != null && deviceType is String) {
            val lowercase = deviceType.lowercase()
            DEVICE_TYPE = if (lowercase == "tv") {
                1
            } else {
                0
            }
        }
    }

    /**
     * Writes the token and identity into the shared headers map that every request sends.
     * sessionId and visitorId must already be set from the session JSON, which both session paths
     * do before emitting.
     */
    private fun applyToken(pair: Pair<String, String>) {
        token = pair.first
        headers["Authorization"] = "bearer: " + pair.first
        headers["session_id"] = sessionId
        headers["publisher_client_id"] = publisherClientId
        headers["visitor_id"] = visitorId
        headers["uuid"] = appid
        uuid = appid
        headers["User-Agent"] = Util.getUserAgentInfo(applicationContext, bundle_id)
    }


    /**
     * Called after login and on every foreground. The launch event goes out once per process, and
     * only after onAppForegrounded has built its field map. activate is sent on every call, and
     * view_page once per instance.
     */
    fun reportActivation() {
        if (!appLaunchReported) {
            appLaunchFieldMap?.let {
                reportAppLaunchEvent(it)
                appLaunchReported = true
            }
        }
        val fieldMap =  HashMap<String, String>()
        fieldMap.clear()
        fieldMap[EVENT_TYPE_KEY] = ACTIVATE_EVENT
        reportVisitorEvent(fieldMap)
        if (!viewPageReported) {
            fieldMap.clear()
            fieldMap[EVENT_TYPE_KEY] = VIEW_PAGE
            reportVisitorEvent(fieldMap)
            viewPageReported = true
        }

    }


    /**
     * Uses the ids stored by overWriteApp in place of the constructor's when present. The
     * publisher client id and pixel switches are read only if present, but the session token, id
     * and visitor_id are required: a missing one throws inside subscribe and ends as onError. On
     * error, each waiting listener gets onInitFailed with the error text, and the list is cleared.
     */
    private fun initSession() {

        Observable.create(object : ObservableOnSubscribe<Pair<String, String>> {
            override fun subscribe(emitter: ObservableEmitter<Pair<String, String>>) {
                val appId = trojanAppId ?: appid
                val bundleId = trojanBundleId ?: bundle_id
                val json = FireworkRepository.createSession(baseUrl() + "embed/sessions", deviceId, appId, bundleId,applicationContext.applicationContext, false)
                if (json == null) {
                    emitter.onError(Throwable("failed to initialize"))
                } else {
                    val embedInstance = json.optJSONObject("embed_instance")
                    if (embedInstance != null) {
                        val publisherClient = embedInstance.optJSONObject("publisher_client")
                        if(publisherClient != null) {
                            publisherClientId = publisherClient.getString("id")
                            val appConstants = publisherClient.optJSONObject("config")
                            if(appConstants != null) {
                                val pixelObj = appConstants.optJSONObject("pixel")
                                if(pixelObj != null) {
                                    val playSegmentStatus =
                                        pixelObj.optBoolean("play_segments", true)
                                    val videoEventStatus =
                                        pixelObj.optBoolean("video_events", true)
                                    // Turns the pixel flags into endpoint URLs; setUrls acts only
                                    // on play_segments.
                                    setUrls(
                                        hashMapOf(
                                            "play_segments" to playSegmentStatus,
                                            "video_events" to videoEventStatus
                                        )
                                    )
                                }

                            }
                        }
                    }

                    val sessionObj = json.getJSONObject("session");
                    if (sessionObj != null) {
                        val token = sessionObj.getString("token");
                        sessionId = sessionObj.getString("id");
                        visitorId = sessionObj.getString("visitor_id")
                        emitter.onNext(Pair(token, sessionId))
                    }
                    emitter.onComplete()
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Pair<String, String>> {
                override fun accept(pair: Pair<String, String>) {
                    onTokenReceived(pair)
                }
            }, object : Consumer<Throwable> {
                override fun accept(t: Throwable?) {
                    for (item in listeners) {
                        item.onInitFailed(t.toString())
                    }
                    listeners.clear()
                }
            })

        //init app info
        try {
            // Runs on the calling thread right after the session request starts; a failure leaves
            // versionName null.
            val packageManager = applicationContext.packageManager
            val packageInfo = packageManager.getPackageInfo(applicationContext.packageName, 0)
            versionName = packageInfo?.versionName
        } catch (e: Exception) {

        }
    }


    fun pausePlayback() {
        nowPlayingDataModel?.emitPause()
    }



    fun pauseVideo() {
        nowPlayingDataModel?.emitPause()
    }

    /**
     * Notifies the click listener, marks the play as clickplay and opens PlaybackActivity. The
     * extra keys, including "poisition", must match what the activity reads.
     */
    @MainThread
    internal fun playVideo(context: Context, pos: Int, currentVideo: Video, id: Int, enableShare: Boolean, autoPlayOnComplete: Boolean) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw IllegalThreadStateException("getFeed method must be called on the main (UI) thread")
        }
        itemClickListener?.onItemClicked(pos)
        itemClickListener?.onItemClicked(pos, currentVideo.caption ?: "Not Available", currentVideo.encoded_id, currentVideo.duration * 1000)

        playTrigger = "clickplay"

        val intent = Intent(context, PlaybackActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
        intent.putExtra("poisition", pos)
        intent.putExtra("app_id", appid)
        intent.putExtra("page_type", "")
        intent.putExtra("bundle_id", bundle_id)
        intent.putExtra("feed_id", id)
        intent.putExtra("enable_share",enableShare)
        intent.putExtra("auto_play_next_video",autoPlayOnComplete)
        context.startActivity(intent)
    }

    @MainThread
    internal fun getFeed(): LiveData<Result> {
        return getFeed("")
    }

    /**
     * Setting the value, even to the same query, makes switchMap call the repository again; null
     * and blank queries load the main feed.
     */
    @MainThread
    internal fun getFeed(query: String?): LiveData<Result> {
        val isUI = Looper.myLooper() == Looper.getMainLooper()
        if (!isUI) {
            throw IllegalThreadStateException("getFeed method must be called on the main (UI) thread")
        }

        searchParameterLive.value = query
        return liveResult
    }

    /**
     * Releases whatever requestAudioFocus registered. On API 26 and up with a held request, it
     * abandons that request; otherwise it abandons the held listener, or a fresh listener when
     * none is held.
     */
    fun abandonAudioFocus(context: Context) {
        val afChangeListener = AbandonAudioFocusChangeListener()
        val mAudioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && heldAudioFocusRequest != null) {
            mAudioManager.abandonAudioFocusRequest(heldAudioFocusRequest!!)
            heldAudioFocusRequest = null
        } else {
            mAudioManager.abandonAudioFocus(heldAudioFocusListener ?: afChangeListener)
            heldAudioFocusListener = null
        }
    }

    /**
     * Requests lasting media focus. On API 26 and up the built AudioFocusRequest is kept, and
     * below that the listener is kept, so abandonAudioFocus can release the same object.
     */
    fun requestAudioFocus(context: Context) {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            var audioFocusRequest = AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
            val attributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build()
            audioFocusRequest.setAudioAttributes(attributes)
            val focusRequest = audioFocusRequest.build()
            heldAudioFocusRequest = focusRequest
            audioManager.requestAudioFocus(focusRequest)
        } else {
            val focusListener = GetAudioFocusChangeListener()
            heldAudioFocusListener = focusListener
            audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN)
        }
    }

    /**
     * Removes this instance and stops its lifecycle callbacks. The cache service binding and the
     * media cache are shared by all instances, so they are released only when the last instance is
     * destroyed.
     */
    fun destroy(id: Int) {
        singletonMap.remove(id)
        val lifecycle = ProcessLifecycleOwner.get()
        lifecycle.lifecycle.removeObserver(this)
        listeners.clear()
        map.clear()
        tokenReceived = false
        if (singletonMap.size == 0) {
            if (bound || bindingHeld) {
                applicationContext.unbindService(mCacheServiceConnection)
                bound = false
                bindingHeld = false
                mCacheService = null
            }
            releaseCache()
        }
    }

    internal fun videoWatched(videoName: String, videoId: String, duration: Long) {
        videoPlaybackTracker?.videoWatched(videoName, videoId, duration)
    }

    /**
     * Drops the shared now-playing model and releases the media cache, so a later initCache builds
     * new ones.
     */
    internal fun releaseCache() {
        nowPlayingDataModel = null
        if (cache != null) {
            cache!!.release()
            cache = null
        }
    }


    /**
     * Runs on the main thread once a session exists. Headers are set before the repository is
     * built or any event is sent, and embedInstanceId exists before any event carries it. The
     * guest login event goes out once per process. Each waiting listener is notified with and
     * without the token and then dropped. initCache runs once per listener, but its null checks
     * make repeats no-ops, and with no listeners it does not run.
     */
    fun onTokenReceived(pair: Pair<String, String>) {
        readDeviceType(applicationContext)
        aid = FireworkRepository.aid

        applyToken(pair)
        fireworkRepository = FireworkRepository()
        tokenReceived = true
        embedInstanceId = generateEmbedInstanceId()
        reportEmbedInstanceId(embedInstanceId)

        fieldMap.clear()
        // An absent advertising id is sent as the text null.
        fieldMap["advertising_id"] = aid ?: "null"
        fieldMap["platform"] = Util.os
        fieldMap["product"] = Util.productName
        fieldMap["product_version"] = Util.fireowrkSDKVersion
        fieldMap["publisher_client_source"] = this.applicationContext.packageName
        fieldMap["publisher_client_version"] = versionName ?: "Not Available"
        fieldMap["device_id"] = deviceId
        fieldMap["session_id"] = headers["session_id"] ?: ""
        fieldMap["context"] = CONTEXT
        fieldMap["_publisher_client_id"] = publisherClientId
        fieldMap["visitor_id"] = visitorId

        segmentFieldMap.clear()
        segmentFieldMap.putAll(fieldMap)
        segmentFieldMap["app_context_type"] = "embed_player"

        val fieldMap = HashMap<String, String>()
        fieldMap[EVENT_TYPE_KEY] = "session:login"
        fieldMap["login_type"] = "guest"
        fieldMap["user_type"] = "guest"
        fieldMap["session_id"] = headers.get("session_id") ?: ""
        if (!loginReported) {
            loginReported = true
            reportVisitorEvent(fieldMap)
        }


        reportActivation()

        for (item in listeners) {
            item.onInitCompleted(pair.first)
            item.onInitCompleted()
            initCache()
        }
        listeners.clear()
        startBackgroundTask()
        fetchAdConfiguration()
    }

    /**
     * Both times are cut to whole minutes before subtracting. Stopped at minute 100 and started at
     * 131 gives 31, which refreshes the session; 130 gives 30, which runs the background task
     * instead. idleTime 0 never refreshes.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppForegrounded() {

        if (idleTime > 0 && TimeUnit.MINUTES.convert(
                System.currentTimeMillis(),
                TimeUnit.MILLISECONDS
            ) - TimeUnit.MINUTES.convert(idleTime, TimeUnit.MILLISECONDS) > 30
        ) {
            refreshSession()
        } else {
            startBackgroundTask()
        }
        idleTime = 0
        // Built once, at the first foreground, with the defaults present at that moment;
        // reportActivation sends it.
        if (appLaunchFieldMap == null) {
            appLaunchFieldMap = HashMap()
            appLaunchFieldMap!![EVENT_TYPE_KEY] = APP_LAUNCH_EVENT
            appLaunchFieldMap = withDefaultFields(appLaunchFieldMap!!)
        }

        requestAudioFocus(applicationContext)
        reportActivation()

    }



    /**
     * Records when the app left the foreground for the idle check in onAppForegrounded, reports
     * deactivation and gives up audio focus.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppBackgrounded() {
        idleTime = System.currentTimeMillis()
        val map = HashMap<String, String>()
        map[EVENT_TYPE_KEY] =DEACTIVATE_EVENT
        reportVisitorEvent(map)
        abandonAudioFocus(applicationContext)
    }

    /**
     * Process-wide state shared by every FireworkSDK instance: session identity, headers, web
     * services, the media cache and the cache service binding.
     */
    companion object {
        /**
         * Created by initCache and cleared by releaseCache; every now-playing call is skipped
         * while it is null.
         */
        @JvmStatic
        var nowPlayingDataModel: NowPlayingDataModel? = null

        @JvmStatic
        var deviceId: String = ""

        var visitorId: String = "unknown"

        var sessionId: String = "unknown"


        var publisherClientId: String = "unknown"


        var rec_id: String = ""

        /**
         * Single media cache for all instances, created by initCache and released when the last
         * instance is destroyed.
         */
        @JvmStatic
        var cache: SimpleCache? = null

        var playUid: String = ""

        var token: String? = null

        /**
         * Reread from preferences on each initialize; when set, initSession sends these instead of
         * the constructor's ids.
         */
        var trojanAppId: String? = null

        var trojanBundleId: String? = null

        private var aid: String? = null

        private val labels = hashMapOf("cs_ucfr" to "")

        /**
         * Created on first use and shared by every request; applyToken fills it.
         */
        private val headersDelegate = lazy(HeadersProvider)

        /**
         * 0 by default, 1 when the manifest DeviceType is tv.
         */
        var DEVICE_TYPE = 0



        private val visitorEventWebServiceDelegate = lazy(VisitorEventWebServiceFactory)

        private val pixelWebServiceDelegate = lazy(PixelWebServiceFactory)

        private val fireworkWebServiceDelegate = lazy(FireworkWebServiceFactory)

        /**
         * Cache service handle and binding flags, shared because the binding outlives single
         * instances; bound follows the connection callbacks, and bindingHeld follows bindService's
         * result.
         */
        private var mCacheService: ICacheService? = null
        private var bound = false
        private var bindingHeld = false

        /**
         * onServiceConnected turns the binder into an ICacheService proxy; after a disconnect,
         * playback calls skip the service until it connects again.
         */
        private val mCacheServiceConnection: ServiceConnection = object : ServiceConnection {
            override fun onServiceConnected(name: ComponentName, service: IBinder) {
                mCacheService = ICacheService.Stub.asInterface(service)
                bound = true
            }

            override fun onServiceDisconnected(name: ComponentName) {
                bound = false
                mCacheService = null
            }
        }

        /**
         * Maps encoded_id to Video for getVideoObservable, handleCta and reportRotated; Hashtable
         * synchronizes each single operation.
         */
        val videoMap = Hashtable<String, Video>()
        @Suppress("unused")
        const val CONTEXT = "publisher"
        var videoPlaybackStatusListener: VideoPlaybackStatusListener? = null
        /**
         * Process-wide once-only flags for the login and launch events; destroy does not reset
         * them.
         */
        var loginReported: Boolean = false
        var appLaunchReported: Boolean = false
        private var itemClickListener: VideoFeedAdapter.OnItemClickListener? = null
        private var sdkStatusListener: SdkStatusListener? = null
        /**
         * One instance per id; initialize adds entries and destroy removes them.
         */
        private var singletonMap = HashMap<Int, FireworkSDK>()



        /**
         * Stores the bundle and app ids that initSession uses, from the next initialize on, in
         * place of the ones passed in.
         */
        @Suppress("unused")
        @JvmStatic
        fun overWriteApp(applicationContext: Context, bundleId: String?, appId: String?) {
            PreferenceManager.getDefaultSharedPreferences(applicationContext).edit().putString("Firework:BundleId", bundleId).putString("Firework:AppId", appId).apply()
        }

        val headers: HashMap<String, String>
            get() = headersDelegate.value

        val visitorEventWebService: VisitorEventWebService?
            get() = visitorEventWebServiceDelegate.value

        val pixelWebService: PixelWebService?
            get() = pixelWebServiceDelegate.value

        val fireworkWebService: FireworkWebService
            get() = fireworkWebServiceDelegate.value

        @Suppress("unused")
        @JvmStatic
        fun addOnItemClickListener(listener: VideoFeedAdapter.OnItemClickListener?) {
            itemClickListener = listener
        }

        @Suppress("unused")
        @JvmStatic
        fun addSdkStatusListener(l: SdkStatusListener) {
            sdkStatusListener = l
        }



        @Suppress("unused")
        @JvmStatic
        fun addVideoPlaybackStatusListener(l: VideoPlaybackStatusListener) {
            videoPlaybackStatusListener = l
        }

        private var videoPlaybackTracker: VideoPlaybackTracker? = null

        @JvmStatic
        fun addVideoPlaybackTracker(l: VideoPlaybackTracker) {
            videoPlaybackTracker = l
        }

        // The video and pixel servers, set from the firework_base_url and firework_pixel_url settings
        private var serverUrl = "https://prod.video-sdk.example/"
        private var pixelUrl = "https://p2.pixel-tracker.example/"

        /**
         * Returns the server URL, which initialize replaces with the firework_base_url string.
         */
        fun baseUrl(): String {
            return serverUrl

        }

        @Suppress("unused")
        internal const val CTA_CLICK_EVENT = "engagement:click_cta"

        @Suppress("unused")
        internal const val ROTATE_EVENT = "engagement:rotate_reveal_video"

        private const val DEACTIVATE_EVENT = "system:deactivate_app"

        private const val REFRESH_SESSION = "session:new_session_for_logged_in_user"

        @Suppress("unused")
        internal const val CLICK_ACTION_POP = "pop"

        @Suppress("unused")
        internal const val EVENT_TYPE_KEY = "event_type"

        private const val APP_LAUNCH_EVENT = "system:launch_app"

        private const val ACTIVATE_EVENT = "system:activate_app"

        private const val VIEW_PAGE = "feed:view_page"

        @JvmStatic
        fun debug(s: String) {
        }

        @JvmStatic
        fun getSingleton(id: Int): FireworkSDK? {
            return singletonMap[id]
        }

        /**
         * Synchronized, so concurrent callers with the same id share one instance. Each call
         * rereads the server URLs and override ids, but deviceId is read from ANDROID_ID only
         * once. A ready instance has the listener notified after 25 ms on the calling thread's
         * looper. An instance still starting queues the listener, and an unknown id creates and
         * registers a new instance.
         */
        @JvmStatic
        @Synchronized
        fun initialize(applicationContext: Context, appid: String, mode: String, bundle_id: String, id: Int, listener: FireworkInitStatusListener): FireworkSDK {

            val preferences = PreferenceManager.getDefaultSharedPreferences(applicationContext)
            serverUrl = applicationContext.getString(R.string.firework_base_url)
            pixelUrl = applicationContext.getString(R.string.firework_pixel_url)
            deviceId = if (deviceId.isEmpty()) Settings.Secure.getString(applicationContext.contentResolver, Settings.Secure.ANDROID_ID) else deviceId

            trojanBundleId = preferences.getString("Firework:BundleId", null)
            trojanAppId = preferences.getString("Firework:AppId", null)

            if (initialized(id) && singletonMap[id]!!.tokenReceived) {
                Handler().postDelayed(InitCompletedRunnable(listener), 25)

            } else if (initialized(id)) {
                singletonMap[id]!!.listeners.add(listener)

            } else {
                singletonMap[id] = FireworkSDK(applicationContext, appid, mode, bundle_id, id, listener)
            }
            return singletonMap[id]!!
        }

        @Suppress("unused")
        @JvmStatic
        fun initialized(id: Int): Boolean {
            return singletonMap.containsKey(id)
        }

        /**
         * Static form of preparePlayableList for Video, changing both map and videoList in place.
         * Example: currentPosition 2, offscreenPageLimit 1, a videoList of 10 and two unseen
         * videos: they overwrite slots 4 and 5 and are recorded at those indexes.
         */
        @JvmStatic
        fun mergeVideoList(videoList: ArrayList<Video>, videos: List<Video>, currentPosition: Int, offscreenPageLimit: Int, map: HashMap<String, Int>) {
            val expandedList = ArrayList<Video>(videoList.size + videos.size)
            expandedList.addAll(videoList)

            var index = 0
            for (video in videos) {
                if (!map.containsKey(video.encoded_id)) {
                    val playableIndex = currentPosition + offscreenPageLimit + index + 1
                    if (playableIndex >= expandedList.size) {
                        expandedList.ensureCapacity(playableIndex)
                        expandedList.add(video)
                    } else {
                        expandedList[playableIndex] = video
                    }
                    map[video.encoded_id] = playableIndex

                }
                index++
            }
            videoList.clear()
            videoList.addAll(expandedList)
            expandedList.clear()
        }

        /**
         * A play_segments value of false turns play segment posting off by clearing
         * PLAY_SEGMENTS_URL, while true or missing sets it to pixelUrl. Visitor events always go
         * to pixelUrl.
         */
        @JvmStatic
        fun setUrls(map: HashMap<String, Boolean>) {
            val sValue = map["play_segments"];
            Key.PLAY_SEGMENTS_URL = if (sValue == false) "" else pixelUrl;
            Key.VISITOR_EVENTS_URL = pixelUrl;

        }

        /**
         * Forwards the status to the single registered SdkStatusListener, if there is one.
         */
        @JvmStatic
        fun updateSdkStatus(status: SdkStatus, extra: String) {
            sdkStatusListener?.currentStatus(status, extra)
        }
    }

    /**
     * Receives the status values passed to updateSdkStatus.
     */
    interface SdkStatusListener {
        fun currentStatus(status: SdkStatus, extra: String)
    }

    /**
     * Single app-wide listener, stored by addVideoPlaybackStatusListener, for the player's
     * playback state.
     */
    interface VideoPlaybackStatusListener {

        fun nowPlaying(autoPlay: Boolean, index: Int, title: String, encodedId: String)

        fun playing()

        fun buffering()

        fun currentPosition(currentPosition: Long)

        fun duration(duration: Long)

        fun completed()

        fun error(error: String)

    }

    /**
     * Optional app hook: nowPlaying receives the duration in milliseconds from the internal
     * nowPlaying method, and videoWatched is forwarded from videoWatched.
     */
    interface VideoPlaybackTracker {
        fun videoWatched(title: String, id: String, totalDuration: Long)

        fun nowPlaying(title: String, id: String, duration: Long)

    }
}
