/*
 * Plays a swipeable video feed in a ViewPager. The app id, page type, feed id and flags come from
 * arguments, XML attributes or setParameters, and onStart creates the SDK session. The feed and ad
 * streams are observed only after both SDK initialization and view inflation have reported true
 * through mediatorLiveData. Feed results fill the PlaybackAdapter, and each page selection calls
 * playVideoAt, which marks the video viewed, tells the SDK what is playing and asks for more
 * videos near the end. The adapter's list and currentVideo are saved in onSaveInstanceState and
 * fed back to the SDK in onInitCompleted.
 */
package com.velsalin.fireworklibrary.views

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import com.velsalin.fireworklibrary.FireworkInitStatusListener
import com.velsalin.fireworklibrary.FireworkSDK
import com.velsalin.fireworklibrary.R
import com.velsalin.fireworklibrary.Result
import com.velsalin.fireworklibrary.Video
import com.velsalin.fireworklibrary.adapters.PlaybackAdapter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The fragment passes itself to FireworkSDK.initialize, so initialization reports back through
 * onInitCompleted, onInitFailed and onInitializing.
 */
class FireworkPlayerFragment : Fragment(), FireworkInitStatusListener {

    private var viewPager: FireworkViewPager? = null
    private var errorView: TextView? = null
    var disposable: Disposable? = null
    var autoPlayDisposable: Disposable? = null
    var feedId = 0
    var autoPlayOnComplete = false

    var appid: String? = null
    /**
     * Int.MIN_VALUE means no page has been selected yet, so onPageSelected tags the first
     * selection as "first" and reports no next or previous event.
     */
    var lastPosition = Int.MIN_VALUE
    var pageType = "feed"
    var bundle_id = ""
    var enableShare = true
    var currentPos = 0
    /**
     * Assigned only in initializeSdk when appid is non-null, which is why several callers check
     * this::fireworkSDK.isInitialized first.
     */
    lateinit var fireworkSDK: FireworkSDK
    var rootView: View? = null
    var savedVideoList: ArrayList<Video>? = null
    /**
     * Int.MIN_VALUE means nothing was restored; onInitCompleted copies it into currentPos only
     * when it is zero or more.
     */
    var savedPosition = Int.MIN_VALUE
    private val initializedLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private val inflatedLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Becomes true only after both initializedLiveData and inflatedLiveData have last emitted
     * true; it is built in init.
     */
    private val mediatorLiveData: MediatorLiveData<Boolean>

    /**
     * Position at which loadNext was last requested, compared against in shouldLoadNext.
     */
    var lastRequestIndex = 0
    /**
     * Created on first access rather than at construction, so childFragmentManager is read only
     * when the adapter is first used.
     */
    val adapter: PlaybackAdapter by lazy {
        return@lazy PlaybackAdapter(childFragmentManager)
    }

    var autoPlay = true
    /**
     * When false, onDestroy leaves the SDK session for feedId in place; setParameters sets it to
     * false.
     */
    var destroySession = true

    /**
     * Each ad model is stored on the adapter, and if it carries a video, that video is merged into
     * the playable list around currentVideo before the pages are refreshed. The subscription is
     * kept in disposable, which onAttach checks so that it subscribes only once.
     */
    fun subscribeToInterstitialAds() {
        disposable = fireworkSDK.displayAdObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe { adModel ->
                with(adapter) {
                    setAd(adModel)
                    adModel.adVideo?.let { adVoideo ->
                        run {
                            Log.v(
                                "AdLog",
                                " insert at position ${viewPager?.currentItem
                                    ?: 3}  url ${adVoideo.file_url} "
                            )
                            fireworkSDK.updatePlayableList(
                                videoList,
                                arrayListOf(adVoideo),
                                currentVideo,
                                1
                            )
                            notifyDataSetChanged()
                        }
                    }
                }

            }
    }

    /**
     * The two local flags hold the latest value from each source, and every update recomputes
     * their AND. Example: init true while inflation is still pending gives false; inflation true
     * then gives true.
     */
    init {
        val mediator = MediatorLiveData<Boolean>()
        var sdkInited = false
        var layoutInflated = false

        val mediatorObserver = {
            mediator.value = sdkInited && layoutInflated
        }

        mediator.addSource(initializedLiveData) {
            // Null emissions are ignored, so they never reset a flag that is already set.
            if (it != null) {
                sdkInited = it
                mediatorObserver()
            }
        }

        mediator.addSource(inflatedLiveData) {
            if (it != null) {
                layoutInflated = it
                mediatorObserver()
            }
        }

        mediatorLiveData = mediator

    }


    /* 1.
    Setup SDK instance
     */
    fun initializeSdk() {
        // Without an appid, the host activity is finished and no SDK is created.
        if (appid != null) {
            fireworkSDK = FireworkSDK.initialize(
                activity!!.applicationContext,
                appid!!, pageType, bundle_id, feedId, this
            )
        } else
            activity?.finish()
        // Hands the SDK to the adapter only if the branch above assigned it.
        if (this::fireworkSDK.isInitialized) adapter.setSDK(fireworkSDK)
    }

    /* 2.
   Subscribe to autoplay on complete on video
    */
    fun subscribeToPlaybackCompleted() {
        // Subscribes only when the auto-play flag is set. If nowPlayingDataModel is null, nothing
        // is subscribed and autoPlayDisposable stays null.
        if (autoPlayOnComplete) {
            autoPlayDisposable =
                FireworkSDK.nowPlayingDataModel?.playbackCompletedFlowable
                    ?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())?.subscribe() {
                        // Returns when the activity is null or is both destroyed and finishing.
                        if ((activity == null || activity?.isDestroyed == true) && (activity == null || activity?.isFinishing == true)) {
                            return@subscribe
                        }
                        // Moves one page forward with animation. A page change also triggers
                        // onPageSelected, which calls playVideoAt itself.
                        viewPager?.setCurrentItem(viewPager?.currentItem?.plus(1) ?: 0, true)
                        // After 100 ms the current item is played again, and the activity check is
                        // repeated because the activity may have gone away in the meantime.
                        Handler().postDelayed({
                            if ((activity == null || activity?.isDestroyed == true) && (activity == null || activity?.isFinishing == true)) {
                                return@postDelayed
                            }
                            playVideoAt(viewPager?.currentItem ?: 0)
                        }, 100)
                    }
        }
    }

    /* 4.
            Check if more videos should be requested for this position
     */
    fun shouldLoadNext(position: Int, lastRequestAt: Int, adapter: PlaybackAdapter): Boolean {
        // True after moving more than two positions past the last request, or on the final item.
        // Example: with lastRequestAt 5, position 8 gives 3 > 2, so true; position 7 is true only
        // if it is the last index.
        return position - lastRequestAt > 2 || position == adapter.videoList.size - 1
    }

    /* 5.
          Play Video on this position
   */
    fun playVideoAt(position: Int) {
        // A negative position means pause, and pausePlayback passes -1 for this.
        if (position < 0) {
            FireworkSDK.nowPlayingDataModel?.emitPause()
            return
        }

        // position must be a valid index into videoList.
        fireworkSDK.markVideoViewed(adapter.videoList[position].encoded_id)
        adapter.currentVideo = position
        fireworkSDK.nowPlaying(position, adapter.videoList[position])
        if (shouldLoadNext(position, lastRequestIndex, adapter)) {
            fireworkSDK.loadNext()
            // The next request then waits until the position is more than two past this one.
            lastRequestIndex = position
        }
    }

    fun observeFeed() {
        fireworkSDK.getFeed(fireworkSDK.getSearchParam()).observe(this, Observer {
            // Loading and error results leave the list as it is.
            if (it == null || it is Result.Loading || it is Result.Error) return@Observer
            when (it) {

                is Result.Videos -> {
                    // Once the list has videos, new pages are merged around currentVideo instead
                    // of being appended.
                    if (adapter.videoList.size > 0) {
                        fireworkSDK.updatePlayableList(
                            adapter.videoList,
                            it.videos,
                            adapter.currentVideo,
                            1
                        )
                        adapter.notifyDataSetChanged()
                    } else {
                        // Start playing only when nothing is playing yet
                        if (it.videos.isNotEmpty() && adapter.currentVideo == -1) {
                            fireworkSDK.addVideos(it.videos)
                            adapter.addData(it.videos)
                            adapter.notifyDataSetChanged()
                            // The same select-and-play step is posted at 16 ms and again at 48 ms.
                            // Both use currentPos, which onInitCompleted may have set from a
                            // restored position.
                            Handler().postDelayed({
                                viewPager?.setCurrentItem(currentPos, false)
                                playVideoAt(currentPos)
                            }, 16)
                            Handler().postDelayed({
                                viewPager?.setCurrentItem(currentPos, false)
                                playVideoAt(currentPos)
                            }, 48)
                        }
                    }
                    // After every Videos result, the adapter's list is pushed back to the SDK.
                    fireworkSDK.setData(adapter.videoList)
                }
                else -> {}
            }
        })
    }

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // DEVICE_TYPE 1 forces landscape, and any other value forces portrait.
        if (FireworkSDK.DEVICE_TYPE == 1) {
            activity!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            activity!!.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // disposable?.isDisposed != false is true when disposable is null or already disposed.
        // After the first subscription it is live, so later true emissions do not observe the feed
        // again.
        mediatorLiveData.observe(this, Observer {
            if (it != null && it && disposable?.isDisposed != false) {
                observeFeed()
                subscribeToInterstitialAds()
            }
        })
    }


    fun onBackPressed() {
        // Reports nothing when currentVideo is out of range, for example -1.
        val video = adapter.videoList.getOrNull(adapter.currentVideo) ?: return
        val map: MutableMap<String, String> = mutableMapOf(
            "event_type" to "video_player:dismiss",
            "context" to "publisher",
            "_publisher_client_id" to FireworkSDK.publisherClientId,
            "placement" to "unknown",
            "_video_id" to video.encoded_id,
            "variant" to (video.variant
                ?: ""),
            "dismiss_action" to "back"
        )
        fireworkSDK.reportVisitorEvent(map)

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The saved state is not handed to super. The list, position and feed id are read from it
        // by hand below.
        super.onCreate(null)
        retainInstance = false
        savedVideoList = savedInstanceState?.getParcelableArrayList("play_feed")
        // When a key is absent, the current field value is kept.
        savedPosition = savedInstanceState?.getInt("current_position", savedPosition) ?: savedPosition
        feedId = savedInstanceState?.getInt("feed_id", feedId) ?: feedId
        // Arguments are read after the restored values, so a feed_id argument overrides the
        // restored one.
        arguments?.also { bundle ->
            appid = bundle.getString("app_id", appid)
            pageType = bundle.getString("page_type", pageType)
            bundle_id = activity?.packageName.toString()
            feedId = bundle.getInt("feed_id", feedId)
            enableShare = bundle.getBoolean("enable_share", enableShare)
            adapter.enableShare = enableShare
            autoPlayOnComplete =
                bundle.getBoolean("auto_play_next_video", autoPlayOnComplete)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        rootView = inflater.inflate(R.layout.fragment_firework_player, container, false)
        rootView?.apply {
            errorView = findViewById(R.id.error_view)
            viewPager = findViewById(R.id.view_pager)
        }

        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        // The session is destroyed only when this fragment is meant to own it and the SDK was
        // actually created.
        if (destroySession && this::fireworkSDK.isInitialized) {
            fireworkSDK.destroy(feedId)
        }
        autoPlayDisposable?.dispose()
        disposable?.dispose()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        rootView = null
        // The adapter is detached from the pager before cleanUp runs on it.
        viewPager?.adapter = null
        adapter.cleanUp()
    }

    override fun onInflate(context: Context, attrs: AttributeSet, savedInstanceState: Bundle?) {
        super.onInflate(context, attrs, savedInstanceState)
        // Reads the FireworkFeed attributes when the fragment is declared in a layout. The
        // TypedArray must be recycled once reading is done.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FireworkFeed)
        appid = typedArray.getString(R.styleable.FireworkFeed_appid)
        pageType = typedArray.getString(R.styleable.FireworkFeed_page_type) ?: pageType
        bundle_id = activity?.packageName.toString()
        enableShare = typedArray.getBoolean(R.styleable.FireworkFeed_enableShare, enableShare)
        autoPlayOnComplete = typedArray.getBoolean(R.styleable.FireworkFeed_autoPlayOnComplete, autoPlayOnComplete)
        typedArray.recycle()
    }

    /**
     * Restores any saved list into the SDK and the saved position into currentPos. It then flips
     * initializedLiveData, which starts the feed once the view is also inflated.
     */
    override fun onInitCompleted() {
        errorView?.visibility = View.GONE
        savedVideoList?.let {
            fireworkSDK.setData(it)
        }
        if (savedPosition >= 0) {
            currentPos = savedPosition
        }
        // LiveData.setValue must run on the main thread, so this callback has to arrive there.
        initializedLiveData.value = true
        subscribeToPlaybackCompleted()
    }

    override fun onInitFailed(error: String) {
        errorView?.visibility = View.VISIBLE
    }

    override fun onInitializing() {
    }


    override fun onPause() {
        super.onPause()
        // Keeps the SDK's copy of the list in step with the adapter whenever the fragment is
        // paused.
        if (this::fireworkSDK.isInitialized) fireworkSDK.setData(adapter.videoList)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelableArrayList("play_feed", adapter.videoList)
        // currentVideo is read back in onCreate as savedPosition. A value of -1, meaning nothing
        // played yet, is ignored by the >= 0 check in onInitCompleted.
        outState.putInt("current_position", adapter.currentVideo)
        outState.putInt("feed_id", feedId)
    }

    override fun onStart() {
        super.onStart()

        // Initializes at most once per instance, since setParameters may already have created the
        // SDK.
        if (!this::fireworkSDK.isInitialized) {
            if (feedId == 0) {
                // A feedId of 0 means unset, and generateViewId supplies a unique non-zero id.
                feedId = View.generateViewId()
            } else {
                feedId = feedId
            }
            if (appid != null) {
                initializeSdk()
            }
        }
    }

    /*
    Bind UI
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewPager?.setPagingEnabled(true)
        // The pager saves no state of its own; the position it starts at comes from currentPos.
        viewPager?.isSaveEnabled = false
        viewPager?.offscreenPageLimit = 1
        // With autoPlay false, the adapter is attached later by startPlayback.
        if (autoPlay)
            viewPager?.adapter = adapter
        viewPager?.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {

                super.onPageSelected(position)
                // Compares the new page with the previous one and reports a next or previous event
                // for the video being left.
                if (lastPosition != Int.MIN_VALUE) {
                    if (position > lastPosition) {
                        fireworkSDK.nav = "next"
                        reportVideoEvent(
                            "video_player:next_video", lastPosition
                        )
                    } else {
                        fireworkSDK.nav = "prev"
                        reportVideoEvent(
                            "video_player:previous_video", lastPosition
                        )
                    }

                    // Plays after the first selection are marked as triggered by a swipe.
                    fireworkSDK.playTrigger = "swipeplay"
                } else {
                    fireworkSDK.nav = "first"
                }
                lastPosition = position
                playVideoAt(position)
            }
        })

        // Signals inflation; together with SDK init, this releases mediatorLiveData.
        inflatedLiveData.value = true
    }

    fun reportVideoEvent(eventType: String, pos: Int) {
        val map = HashMap<String, String>()
        map["event_type"] = eventType
        // pos must be a valid index; it is the page that was just left.
        map["_video_id"] = adapter.videoList[pos].encoded_id
        map["variant"] = adapter.videoList[pos].variant ?: ""
        fireworkSDK.reportVisitorEvent(map)
    }

    fun setParameters(
        appid: String?,
        pageType: String?,
        bundle_id: String?,
        feedId: Int,
        enableShare: Boolean,
        autoPlayOnComplete:Boolean
    ) {
        // Sessions set up through this method survive onDestroy.
        destroySession = false
        if (appid != null)
            this.appid = appid
        if (pageType != null)
            this.pageType = pageType
        if (bundle_id != null)
            this.bundle_id = bundle_id
        // As in onStart, 0 means a fresh feed id is generated.
        if (feedId == 0) {
            this.feedId = View.generateViewId()
        } else {
            this.feedId = feedId
        }
        this.autoPlayOnComplete = autoPlayOnComplete

        adapter.autoPlayOnComplete = autoPlayOnComplete
        adapter.enableShare = enableShare
        initializeSdk()
    }

    /**
     * The position startPlayback resumes at; it is set to -1 after each resume.
     */
    private var lastPlayingPosition = 0

    fun pausePlayback() {
        // Stores the current index, then pauses through the negative-position branch of
        // playVideoAt.
        lastPlayingPosition = adapter.currentVideo
        playVideoAt(-1)
    }

    fun startPlayback() {
        if (viewPager?.adapter == null) {
            viewPager?.adapter = adapter
        }

        // With an empty list there is nothing to resume.
        if (adapter.videoList.size <= 0)
            return
        // If startPlayback runs twice without a pausePlayback in between, lastPlayingPosition is
        // -1, so this call pauses playback instead of playing.
        playVideoAt(lastPlayingPosition)
        lastPlayingPosition = -1
    }
}
