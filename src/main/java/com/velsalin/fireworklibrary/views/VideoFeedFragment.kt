/*
 * Shows a feed of videos in a RecyclerView laid out as a horizontal list, a vertical list or a
 * grid, using settings read from XML attributes in onInflate. The SDK is initialized in
 * onActivityCreated, and the feed is observed only once two flags are both true: SDK init has
 * completed and the view has been inflated. A MediatorLiveData joins these two flags. Scroll,
 * layout and visibility callbacks then drive paging, thumbnail impression reports and the choice
 * of one auto-playing item, which is picked by badge priority. Clicking an item hands playback to
 * the SDK and keeps the session alive, and the scroll position and list are restored from the
 * saved-state bundle and from default shared preferences keyed by feedId.
 */
package com.velsalin.fireworklibrary.views

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velsalin.fireworklibrary.FireworkInitStatusListener
import com.velsalin.fireworklibrary.FireworkSDK
import com.velsalin.fireworklibrary.R
import com.velsalin.fireworklibrary.Result
import com.velsalin.fireworklibrary.Video
import com.velsalin.fireworklibrary.adapters.VideoFeedAdapter
import com.velsalin.fireworklibrary.models.UiAttributes

/**
 * Passed as `this` both to the adapter, which reports clicks and long presses, and to
 * FireworkSDK.initialize, which reports init status back through the listener methods below.
 */
class VideoFeedFragment() : Fragment(), VideoFeedAdapter.OnItemClickListener, FireworkInitStatusListener {

    /**
     * Assigned only in onActivityCreated, so any read before that throws
     * UninitializedPropertyAccessException; the lazy adapter reads it, so the adapter must not be
     * touched earlier either.
     */
    internal lateinit var fireworkSDK: FireworkSDK

    /**
     * Updated by the root view's scroll-changed listener; updateAutoPlay only selects an item
     * while this is true.
     */
    var visibleToUser: Boolean = false
    /**
     * Overwritten in onCreateView to "vertical", "horizontal" or "grid" and sent with every
     * batched thumbnail impression.
     */
    var mode: String = "horizontal"
    /**
     * Becomes true on the first onScrolled call; until then updateAutoPlay only clears, so nothing
     * auto-plays before the list has laid out or moved.
     */
    var scrolled: Boolean = false
    /**
     * onItemClicked sets this to false so onDestroy keeps the SDK session for feedId while the
     * player is open; onResume sets it back to true.
     */
    var destroySession: Boolean = true
    private var rootView: View? = null
    /**
     * Int.MIN_VALUE means no pending scroll. It is filled from saved state or preferences and
     * consumed once by feedObserver after videos arrive.
     */
    var currentPos = Int.MIN_VALUE

    /**
     * Cleared by a click so onSaveInstanceState skips storing the list while the player is shown;
     * set again in onStart.
     */
    private var saveData: Boolean = true

    /**
     * Read from the application meta-data in onInflate; onActivityCreated throws if it is still
     * null.
     */
    private var appid: String? = null
    /**
     * 2 selects vertical, 1 horizontal, and any other value a grid. This field starts at 0 (grid),
     * but onInflate defaults to 1 when the attribute is absent.
     */
    private var feedLayout: Int? = 0

    private var gridColumns = 2
    private var textStyle: Int = 0
    private var imageStyle: Int = 0
    private var titlePosition: Int = 0
    private var pageType: String = "feed"
    private var bundle_id: String = ""
    private var showTitle: Boolean = true
    private var enableShare: Boolean = true
    private var autoPlayOnComplete: Boolean = false
    var autoPlayOnFeed: Boolean = true
    /**
     * -1 means no itemLayout attribute was given; the value is passed unchanged into UiAttributes.
     */
    private var customLayout: Int = -1
    /**
     * Used as padding on the RecyclerView's outer edges, and doubled for the item decorators.
     */
    private var gutterSpace = 0
    private var progressBar: ProgressBar? = null
    private var errorView: TextView? = null
    /**
     * Set after a click so that onStart reruns auto-play selection when the user returns from the
     * player.
     */
    private var performAutoPlay = false

    /**
     * Kept so the observer can be detached on click and attached again in onStart.
     */
    private var feedLiveData: LiveData<Result>? = null

    /**
     * Lazy because resources are only available once a context is attached; it is first read
     * inside onInflate.
     */
    val defaultGutterSpace: Int by lazy { resources.getDimensionPixelSize(R.dimen.padding_4) }
    var recyclerView: RecyclerView? = null

    /**
     * Last visible position at which a next page was requested. It stops repeated loadNext calls
     * while the user stays at the same end position.
     */
    var lastRequestIndex: Int = -1

    /**
     * Built on first access from the attribute fields as they are at that moment, so later changes
     * to those fields do not reach the adapter; first accessed in onActivityCreated, after
     * fireworkSDK is set.
     */
    val adapter: VideoFeedAdapter by lazy {
        val uiAttributes =
            UiAttributes(
                customLayout,
                showTitle,
                textStyle,
                imageStyle,
                titlePosition,
                enableShare
            )
        VideoFeedAdapter(this, uiAttributes, fireworkSDK)
    }

    /**
     * Restored in onCreate from "view_id"; Int.MIN_VALUE means there was no earlier instance.
     */
    private var savedFeedId: Int = Int.MIN_VALUE
    private var savedFeed: ArrayList<Video>? = null

    /**
     * Reusing the saved id keeps the same SDK session and preference key across recreation;
     * otherwise a fresh view id is generated. Once read, the value is fixed for this instance.
     */
    val feedId: Int by lazy {
        if (savedFeedId == Int.MIN_VALUE) View.generateViewId()
        else savedFeedId
    }

    private val initializedLiveData = MutableLiveData<Boolean>()
    private val inflatedLiveData = MutableLiveData<Boolean>()

    /**
     * Emits true only when both sources have last reported true. For example, if init completes
     * first, the value stays false until onViewCreated sets inflated; after onDestroyView it drops
     * back to false.
     */
    private val mediatorLiveData = MediatorLiveData<Boolean>().apply {
        var initialized: Boolean = false
        var inflated: Boolean = false

        fun check() {
            value = initialized && inflated
        }

        // Null emissions are ignored, so the stored flag keeps its last non-null value.
        addSource(initializedLiveData) { x ->
            if (x != null) {
                initialized = x
                check()
            }
        }
        addSource(inflatedLiveData) { y ->
            if (y != null) {
                inflated = y
                check()
            }
        }
    }

    /**
     * Set by a click so that the next Videos result after observation is resumed calls
     * notifyDataSetChanged instead of appending the same videos again through addData.
     */
    var refreshFeed: Boolean = false

    /**
     * Set once the mediator first emits true; onStart re-observes the feed only after this initial
     * fetch has happened.
     */
    private var fetchFeed: Boolean = false

    /**
     * The no-argument Handler binds to the Looper of the thread that first reads this property;
     * every reader here is a UI callback.
     */
    val handler: Handler by lazy {
        Handler()
    }

    /**
     * Detaches the feed observer and marks refreshFeed so the list is refreshed rather than
     * appended when onStart re-observes. It reports the click together with the ids from the last
     * impression pass, stops any preview, then opens the player for this position.
     */
    override fun onItemClicked(position: Int) {
        saveData = false
        feedLiveData?.removeObserver(feedObserver)
        refreshFeed = true
        val encoded_id = adapter.getData(position).encoded_id
        val variantId = adapter.getData(position).variant

        // sbThumbnail still holds the comma-joined ids from the most recent
        // reportThumbnailImpressions pass.
        val thumbnailImpression = sbThumbnail.toString()
        fireworkSDK.reportEmbedClickEvent(encoded_id, variantId, thumbnailImpression)
        adapter.getData(position).autoPlay = false
        performAutoPlay = true
        if (maxPriorityIndex >= 0) {
            // Clears the autoplay flag on the previewing item, notifies the adapter, and resets
            // maxPriorityIndex, so no preview keeps running behind the player.
            clearAutoPlay(maxPriorityIndex)
        }

        // Must be set before playVideo so that, if the fragment is destroyed while the player is
        // showing, the session for feedId survives.
        destroySession = false

        // context!! throws if the fragment is no longer attached to a host.
        fireworkSDK.playVideo(
            context!!,
            position,
            adapter.getData(position),
            feedId,
            enableShare,
            autoPlayOnComplete
        )

        val event: MutableMap<String, String> = HashMap()
        event["event_type"] = "feed:click_video"
        event["context"] = "embed"

        fireworkSDK.reportVisitorEvent(event)
    }

    /**
     * Moves auto-play to the pressed item and clears the previous one. Each delayed post reads
     * maxPriorityIndex only when it runs, so if auto-play has moved or been cleared by then, it
     * reports the newer item or nothing at all.
     */
    override fun onLongPressed(position: Int) {
        if (position != maxPriorityIndex && maxPriorityIndex >= 0) {
            clearAutoPlay(maxPriorityIndex)
        }
        maxPriorityIndex = position
        adapter.getData(position).autoPlay = true
        adapter.notifyItemChanged(maxPriorityIndex)
        handler.postDelayed({
            if (maxPriorityIndex >= 0) {
                FireworkSDK.nowPlayingDataModel?.setNowPlaying(
                    adapter.getData(
                        maxPriorityIndex
                    ).encoded_id
                )
            }
        }, 125)
        handler.postDelayed({
            if (maxPriorityIndex >= 0) {
                FireworkSDK.nowPlayingDataModel?.setNowPlaying(
                    adapter.getData(
                        maxPriorityIndex
                    ).encoded_id
                )
            }
        }, 250)
    }

    /**
     * Retries every second until the RecyclerView's vertical centre is at or above the window
     * decor height and videos are loaded, then reports the feed view once. For example, a top of
     * 1800 plus half of a 400 height gives 2000, which is more than 1920, so it posts again. With
     * no activity, only the video count matters.
     */
    private val checkVisibility: Runnable = Runnable {
        recyclerView?.let { rv ->
            val location = IntArray(2)
            rv.getLocationOnScreen(location)

            val y = location[1] + (rv.height / 2)

            // Check if the center of the recyclerView is visible on the screen
            if (y <= (activity?.window?.decorView?.height ?: Int.MAX_VALUE) && adapter.videos.size > 0
            ) {
                reportFeedView()
            } else {
                handler.postDelayed(checkVisibility, 1000)
            }
        }
    }

    /**
     * Sends one visitor event per video. Callers pass an empty variant when the video has none.
     */
    private fun reportThumbnailImpression(encodedId: String, variant: String) {

        val thumbnailEvent: MutableMap<String, String> = HashMap()
        thumbnailEvent["event_type"] = "feed:create_thumbnail_impression"
        thumbnailEvent["context"] = "embed"
        thumbnailEvent["_publisher_client_id"] = FireworkSDK.publisherClientId
        thumbnailEvent["placement"] = "unknown"
        thumbnailEvent["_video_id"] = encodedId
        thumbnailEvent["variant"] = variant
        fireworkSDK.reportVisitorEvent(thumbnailEvent)

    }


    /**
     * getFeed("") supplies the LiveData; the observer is tied to the fragment's own lifecycle.
     */
    private fun observeFeed() {

        feedLiveData = fireworkSDK.getFeed("")
        feedLiveData?.observe(this, feedObserver)
    }

    /**
     * Loading shows the progress bar and Error only hides it. Videos either refreshes the adapter
     * or appends to it, then applies any pending scroll position exactly once.
     */
    private val feedObserver = Observer<Result> { result ->
        if (result != null) {
            when (result) {
                is Result.Loading -> {
                    progressBar?.visibility = View.VISIBLE
                }
                is Result.Error -> {
                    progressBar?.visibility = View.GONE
                }
                is Result.Videos -> {
                    progressBar?.visibility = View.GONE

                    if (refreshFeed) {
                        // In refresh mode an empty result leaves the adapter untouched but still
                        // clears the flag.
                        if (result.videos.isNotEmpty()) {
                            adapter.notifyDataSetChanged()
                        }
                        refreshFeed = false
                    } else {
                        adapter.addData(result.videos)
                    }
                    if (currentPos != Int.MIN_VALUE) {
                        recyclerView?.layoutManager?.scrollToPosition(currentPos)
                        currentPos = Int.MIN_VALUE
                    }
                }
            }
        }
    }

    private val thumbnailRunnable: Runnable = Runnable {
        recyclerView?.let {
            reportThumbnailImpressions(it)
        }

    }

    /**
     * Reports the currently visible thumbnails first, then the feed-view event, then the SDK's
     * embed impression. It is reached only through checkVisibility.
     */
    private fun reportFeedView() {

        recyclerView?.let {
            reportThumbnailImpressions(it)
        }
        val event: MutableMap<String, String> = HashMap()
        event["event_type"] = "feed:create_feed_view"
        event["_publisher_client_id"] = FireworkSDK.publisherClientId
        event["context"] = "publisher"
        event["placement"] = "unknown"
        fireworkSDK.reportVisitorEvent(event)

        fireworkSDK.reportEmbedImpression()

    }

    /**
     * requireNotNull throws IllegalArgumentException with the given message when no app id was
     * found in the manifest meta-data.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {

        super.onActivityCreated(savedInstanceState)
        val appid = requireNotNull(this.appid) { "Missing appid, Please supply a valid appid" }

        fireworkSDK =
            FireworkSDK.initialize(activity!!.applicationContext, appid, pageType, bundle_id, feedId, this)


        // The adapter is first built here, after fireworkSDK has been assigned, which the lazy
        // initializer needs.
        recyclerView?.adapter = adapter

    }

    /*
    We are not observing the videos on Attach because as soon as we observe the viewmodel and
    if we receive a list of videos it would start binding the video info to the UI components and
    these components might not have been initialized.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // When both flags become true, any restored list is handed to the SDK before the feed is
        // observed. Each later false-to-true change, such as a re-created view, runs observeFeed
        // again and replaces feedLiveData.
        mediatorLiveData.observe(this, Observer { x ->
            if (x != null) {
                if (x) {
                    fetchFeed = x
                    //set the data on the model.
                    savedFeed?.let {
                        fireworkSDK.setData(it)
                    }
                    observeFeed()
                }
            }
        })
    }

    /**
     * These keys match the ones written in onSaveInstanceState; a missing key keeps the field's
     * current value.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (savedInstanceState != null) {
            currentPos = savedInstanceState.getInt("current_position", currentPos)
            savedFeedId = savedInstanceState.getInt("view_id", savedFeedId)
            if (savedInstanceState.containsKey("video_feed")) {
                savedFeed = savedInstanceState.getParcelableArrayList("video_feed")
            }
        }

        // With retainInstance false, the fragment is re-created on configuration changes, so its
        // state comes back only through the bundle.
        retainInstance = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        super.onCreateView(inflater, container, savedInstanceState)

        rootView = inflater.inflate(R.layout.fragment_videofeed, container, false).also { v ->

            val layoutManager: LinearLayoutManager = when (this.feedLayout) {
                2 -> {
                    mode = "vertical"
                    LinearLayoutManager(activity!!, RecyclerView.VERTICAL, false)
                }
                1 -> {
                    mode = "horizontal"
                    LinearLayoutManager(activity!!, RecyclerView.HORIZONTAL, false)
                }
                else -> {
                    mode = "grid"
                    GridLayoutManager(activity!!, this.gridColumns)
                }
            }

            recyclerView = v.findViewById(R.id.recycler_view)
            progressBar = v.findViewById(R.id.progress_bar)
            errorView = v.findViewById(R.id.error_view)
            recyclerView?.layoutManager = layoutManager

            // Grid example: a gutterSpace of 8 px gives the decorator 16 and 8 px padding on the
            // left and right, with top and bottom padding left as they were.
            if (layoutManager is GridLayoutManager) {
                recyclerView?.addItemDecoration(
                    GridItemDecorator(
                        this.gridColumns,
                        gutterSpace * 2
                    )
                )

                val hPadding = gutterSpace
                recyclerView?.setPadding(
                    hPadding,
                    recyclerView!!.paddingTop,
                    hPadding,
                    recyclerView!!.paddingBottom
                )
            } else {
                val padding = gutterSpace

                // The cast holds because the layout manager assigned above is always a
                // LinearLayoutManager.
                val itemLayoutManager = recyclerView?.layoutManager as LinearLayoutManager
                if (itemLayoutManager.orientation == LinearLayoutManager.HORIZONTAL) {
                    recyclerView?.addItemDecoration(
                        HorizontalItemDecorator(gutterSpace * 2)
                    )
                    recyclerView?.setPadding(
                        padding,
                        recyclerView!!.paddingTop,
                        padding,
                        recyclerView!!.paddingBottom
                    )
                } else {
                    // Vertical lists pad the top and bottom instead of the sides.
                    recyclerView?.addItemDecoration(
                        VerticalItemDecorator(
                            gutterSpace * 2
                        )
                    )
                    recyclerView?.setPadding(
                        recyclerView!!.paddingLeft,
                        padding,
                        recyclerView!!.paddingRight,
                        padding
                    )
                }
            }


        }

        // Treats the root as visible when its global visible rect starts at x ≥ 0 and its width
        // exceeds that left edge; for example, left 300 with width 1080 counts as visible.
        // Becoming visible reruns auto-play only after a scroll, and becoming hidden reruns it,
        // which then clears playback because visibleToUser is false.
        rootView?.let { root ->
            root.viewTreeObserver.addOnScrollChangedListener(object : ViewTreeObserver.OnScrollChangedListener {
                override fun onScrollChanged() {
                    val r = Rect()
                    root.getGlobalVisibleRect(r)
                    val wasVisible = visibleToUser
                    visibleToUser = r.left >= 0 && root.width > r.left
                    if (!wasVisible && visibleToUser && scrolled)
                        recyclerView?.let {
                            updateAutoPlay(it)
                        }
                    if (wasVisible && !visibleToUser)
                        recyclerView?.let {
                            updateAutoPlay(it)
                        }
                }
            })
        }

        return rootView
    }

    /**
     * Skipped while a click has handed the session to the player, until onResume sets
     * destroySession back to true.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (destroySession) {
            fireworkSDK.destroy(feedId)
        }
    }

    /**
     * Setting inflated to false makes the mediator emit false, the pending visibility poll is
     * cancelled, and a null rootView makes onSaveInstanceState skip the view state.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        inflatedLiveData.value = false
        handler.removeCallbacks(checkVisibility)
        rootView = null
    }

    /**
     * Runs only when the fragment is declared in an XML layout; otherwise every field keeps its
     * declared default. The package name is taken from the activity, and a null activity gives the
     * string "null".
     */
    override fun onInflate(context: Context, attrs: AttributeSet, savedInstanceState: Bundle?) {
        super.onInflate(context, attrs, savedInstanceState)


        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.FireworkFeed
        )

        feedLayout = a.getInt(R.styleable.FireworkFeed_feedLayout, 1)
        gridColumns = a.getInteger(R.styleable.FireworkFeed_columns, gridColumns)
        showTitle = a.getBoolean(R.styleable.FireworkFeed_showTitle, showTitle)
        enableShare = a.getBoolean(R.styleable.FireworkFeed_enableShare, enableShare)
        autoPlayOnComplete =
            a.getBoolean(R.styleable.FireworkFeed_autoPlayOnComplete, autoPlayOnComplete)
        autoPlayOnFeed = a.getBoolean(R.styleable.FireworkFeed_autoPlayOnFeed, autoPlayOnFeed)
        pageType = a.getString(R.styleable.FireworkFeed_page_type) ?: pageType
        bundle_id = activity?.packageName.toString()
        titlePosition = a.getInteger(R.styleable.FireworkFeed_titlePosition, 1)
        customLayout = a.getResourceId(R.styleable.FireworkFeed_itemLayout, customLayout)
        gutterSpace =
            a.getDimensionPixelSize(R.styleable.FireworkFeed_gutterSpace, defaultGutterSpace)
        textStyle = a.getResourceId(R.styleable.FireworkFeed_textStyle, R.style.DefaultTextStyle)
        imageStyle = a.getResourceId(R.styleable.FireworkFeed_imageStyle, R.style.DefaultImageStyle)

        // TypedArray instances are pooled, so the array is recycled once all values have been
        // read.
        a.recycle()

        // A missing key or missing metaData leaves appid null; a non-String value under that key
        // throws ClassCastException from the cast.
        val ai = context.packageManager.getApplicationInfo(
            context.packageName,
            PackageManager.GET_META_DATA
        )

        appid = ai.metaData?.get("Firework:AppID") as String?

    }

    override fun onInitializing() {
        // initialization in progress
    }

    /**
     * Marks init as done, which starts feed observation if the view is already inflated. It also
     * shows the list, hides the error view and reports a feed impression.
     */
    override fun onInitCompleted() {
        // initialization done
        initializedLiveData.value = true
        recyclerView?.visibility = View.VISIBLE
        errorView?.visibility = View.GONE

        val event: MutableMap<String, String> = HashMap()
        event["event_type"] = "feed:create_feed_impression"
        event["context"] = "publisher"
        event["_publisher_client_id"] = FireworkSDK.publisherClientId
        event["position"] = "unknown"
        fireworkSDK.reportVisitorEvent(event)
    }

    /**
     * Only delegates to the interface's own implementation.
     */
    override fun onInitCompleted(s: String) {
        super.onInitCompleted(s)
    }

    /**
     * initializedLiveData is never set on failure, so the mediator never emits true and the feed
     * is not observed.
     */
    override fun onInitFailed(error: String) {
        // initialization failed
        progressBar?.visibility = View.GONE
        errorView?.visibility = View.VISIBLE
    }

    /**
     * After returning from the player, a later destruction ends the SDK session again.
     */
    override fun onResume() {
        super.onResume()
        destroySession = true
    }

    /*
    Save the instance data into outState. When the activity or the fragment gets recreated
    this information is read back in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        /*
        If the video feed had been never loaded before, obtaining the recyclerView layout manager would
        result in a null pointer exception.
         */
        outState.remove("video_feed")
        if (rootView != null) {
            if (saveData) {
                outState.putParcelableArrayList("video_feed", adapter.videos)
            }
            // findFirstVisibleItemPosition returns -1 when there are no items, and that value is
            // then stored as the position.
            val layoutManager = recyclerView?.layoutManager as LinearLayoutManager
            outState.putInt("current_position", layoutManager.findFirstVisibleItemPosition())
            outState.putInt("view_id", feedId)
        }
    }

    /**
     * After a click and a completed first fetch, it re-attaches the observer and asks for the feed
     * again. A position stored in preferences under the feedId key is applied once and then
     * removed. Auto-play is re-evaluated when returning from the player.
     */
    override fun onStart() {
        saveData = true
        if (refreshFeed && fetchFeed) {
            feedLiveData?.observe(this, feedObserver)
            fireworkSDK.getFeed("")
        }

        val pref = PreferenceManager.getDefaultSharedPreferences(activity!!)
        if (pref.contains(feedId.toString())) {
            currentPos = pref.getInt(feedId.toString(), currentPos)
            pref.edit().remove(feedId.toString()).apply()
        }
        // `and` evaluates both sides; the result is true only when a click happened and feed
        // autoplay is enabled.
        if (performAutoPlay and autoPlayOnFeed) {
            recyclerView?.let {
                updateAutoPlay(it)
            }
        }
        super.onStart()
    }

    /**
     * Stops any preview whenever the fragment stops being visible.
     */
    override fun onStop() {
        super.onStop()
        if (maxPriorityIndex >= 0) {
            clearAutoPlay(maxPriorityIndex)
        }
    }

    /**
     * Lets onScrolled trigger auto-play selection only once; after that, idle scroll states handle
     * it.
     */
    var firstTime = true

    /**
     * Captures the layout manager when the listener is created, so it must run after onCreateView
     * has assigned one. onViewCreated calls it once for each new RecyclerView.
     */
    fun addScrollListener() {

        recyclerView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            var layoutManager: LinearLayoutManager = recyclerView!!.layoutManager as LinearLayoutManager


            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)

                // Paging example: with 20 videos and the last visible position at 19 while
                // lastRequestIndex is -1, a load is posted after 1 s and 19 is stored, so further
                // idle events at 19 do nothing until the list grows.
                val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
                if (loadNext(lastVisibleItemPosition, lastRequestIndex, adapter)) {
                    lastRequestIndex = lastVisibleItemPosition
                    handler.postDelayed({
                        fireworkSDK.loadNext()
                    }, 1000L)
                }

                // Only the dragging and idle states set event_type; in the settling state the map
                // reaches reportVisitorEvent with only its context entry.
                val event: MutableMap<String, String> = HashMap()
                event["context"] = "publisher"

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    reportThumbnailImpressions(recyclerView)
                    if (autoPlayOnFeed)
                        updateAutoPlay(recyclerView)
                    event["event_type"] = "feed:scroll_end_videos"
                    recordScrolledVideos(layoutManager, false)
                }
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    event["event_type"] = "feed:scroll_videos"
                    recordScrolledVideos(layoutManager, true)
                }

                fireworkSDK.reportVisitorEvent(event)
            }

            // Also fires after layout changes, not just after user gestures, so `scrolled` can
            // become true without a drag.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrolled = true
                if (autoPlayOnFeed && firstTime) {
                    updateAutoPlay(recyclerView)
                    firstTime = false
                }
                super.onScrolled(recyclerView, dx, dy)
            }
        })
    }

    /**
     * True only when position is the adapter's last index and differs from lastRequestIndex. With
     * an empty adapter and no visible item, -1 equals size - 1 but also the initial
     * lastRequestIndex, so no request is made.
     */
    fun loadNext(
        position: Int,
        lastRequestAt: Int,
        feedAdapter: VideoFeedAdapter
    ) = position == feedAdapter.videos.size - 1 && position != lastRequestIndex

    /**
     * Runs once: it removes itself on the first layout pass, then starts the visibility polling
     * one second later.
     */
    private val viewTreeGlobalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            recyclerView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
            recyclerView?.let {
                handler.postDelayed(checkVisibility, 1000)
            }
        }
    }

    /**
     * Shared between the impression pass, which rebuilds it each time, and onItemClicked, which
     * reads the last result.
     */
    val sbThumbnail = StringBuffer()

    /**
     * Grid mode walks positions two at a time and treats idx and idx + 1 as a pair. Only edge
     * pairs are checked for at least half their height being visible. For example, with first 4
     * and last 9, pair 4 is checked, pair 6 is counted directly, and pair 8 is checked because 9 ≥
     * 9. Linear modes check only the first and last items, by half width or half height. The ids
     * are joined with commas and sent together with mode.
     */
    private fun reportThumbnailImpressions(rv: RecyclerView) {
        sbThumbnail.setLength(0)
        val lm = rv.layoutManager as LinearLayoutManager
        val firstVisibleItemPosition = lm.findFirstVisibleItemPosition()
        val lastVisibleItemPosition = lm.findLastVisibleItemPosition()

        if (lm is GridLayoutManager) {
            (firstVisibleItemPosition..lastVisibleItemPosition step 2).let { i ->
                for (idx in i) {
                    if (idx == firstVisibleItemPosition || idx + 1 >= lastVisibleItemPosition) {
                        lm.findViewByPosition(idx)?.let { v ->
                            val r = Rect(0, 0, v.width, v.height)
                            rv.getChildVisibleRect(v, r, null)
                            if (r.height() >= (v.height / 2)) {
                                sbThumbnail.append(adapter.getData(idx).encoded_id)
                                sbThumbnail.append(",")
                                val encodedId = adapter.getData(idx).encoded_id
                                val variant = adapter.getData(idx).variant ?: ""

                                reportThumbnailImpression(encodedId, variant)
                            }

                        }
                        lm.findViewByPosition(idx + 1)?.let { v ->
                            val r = Rect(0, 0, v.width, v.height)
                            rv.getChildVisibleRect(v, r, null)
                            if (r.height() >= (v.height / 2)) {
                                sbThumbnail.append(adapter.getData(idx + 1).encoded_id)
                                sbThumbnail.append(",")
                                reportThumbnailImpression(
                                    adapter.getData(idx + 1).encoded_id,
                                    adapter.getData(idx + 1).variant ?: ""
                                )
                            }
                        }
                    } else {
                        sbThumbnail.append(adapter.getData(idx).encoded_id)
                        sbThumbnail.append(",")
                        reportThumbnailImpression(
                            adapter.getData(idx).encoded_id,
                            adapter.getData(idx).variant ?: ""
                        )
                        // Inner grid pairs may end on an odd count, so the second id is added only
                        // if that position exists.
                        if (adapter.videos.size > idx + 1) {
                            sbThumbnail.append(adapter.getData(idx + 1).encoded_id)
                            sbThumbnail.append(",")
                            reportThumbnailImpression(
                                adapter.getData(idx + 1).encoded_id,
                                adapter.getData(idx + 1).variant ?: ""
                            )
                        }
                    }
                }
            }
        } else {
            if (lm.orientation == RecyclerView.HORIZONTAL) {
                //horizontal
                for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
                    if (i == firstVisibleItemPosition || i == lastVisibleItemPosition) {
                        lm.findViewByPosition(i)?.let { v ->
                            val r = Rect(0, 0, v.width, v.height)
                            rv.getChildVisibleRect(v, r, null)
                            if (r.width() >= (v.width / 2)) {
                                sbThumbnail.append(adapter.getData(i).encoded_id)
                                sbThumbnail.append(",")
                                val encodedId = adapter.getData(i).encoded_id
                                val variant = adapter.getData(i).variant ?: ""
                                reportThumbnailImpression(encodedId, variant)
                            }
                        }
                    } else {
                        // log impression
                        val encodedId = adapter.getData(i).encoded_id
                        val variant = adapter.getData(i).variant ?: ""
                        reportThumbnailImpression(encodedId, variant)
                        sbThumbnail.append(adapter.getData(i).encoded_id)
                        sbThumbnail.append(",")
                    }
                }
            } else {
                //vertical
                for (i in firstVisibleItemPosition..lastVisibleItemPosition) {
                    if (i == firstVisibleItemPosition || i == lastVisibleItemPosition) {

                        lm.findViewByPosition(i)?.let { v ->
                            val r = Rect(0, 0, v.width, v.height)
                            rv.getChildVisibleRect(v, r, null)
                            if (r.height() >= (v.height / 2)) {
                                val encodedId = adapter.getData(i).encoded_id
                                val variant = adapter.getData(i).variant ?: ""
                                reportThumbnailImpression(encodedId, variant)
                                sbThumbnail.append(adapter.getData(i).encoded_id)
                                sbThumbnail.append(",")
                            }

                        }
                    } else {
                        // log impression
                        val encodedId = adapter.getData(i).encoded_id
                        val variant = adapter.getData(i).variant ?: ""
                        reportThumbnailImpression(encodedId, variant)
                        sbThumbnail.append(adapter.getData(i).encoded_id)
                        sbThumbnail.append(",")
                    }
                }
            }
        }

        // Drops the trailing comma; if nothing qualified, no batched event is sent.
        if (sbThumbnail.length > 0) {
            sbThumbnail.setLength(sbThumbnail.length - 1)
            val thumbnailImpressionEvent: String = sbThumbnail.toString()
            fireworkSDK.thumbnailImpression(thumbnailImpressionEvent, mode)
        }

    }

    /**
     * Int.MIN_VALUE means no item is auto-playing; every clearing path resets it to that value.
     */
    var maxPriorityIndex: Int = Int.MIN_VALUE
    var maxPriority: Int = Int.MIN_VALUE

    /**
     * Looks only at completely visible items and scores each half-visible one by its badge. An
     * item that was already playing scores at least 1, and a strictly higher score wins, so ties
     * keep the earlier item. For example, items 3 to 5 with badges null, "featured" and "ad" score
     * 1, 3 and 4, so item 5 wins. Redraws and the now-playing update happen only when the best
     * score is above 0.
     */
    private fun updateAutoPlay(rv: RecyclerView) {
        if (scrolled && visibleToUser && adapter.itemCount != 0) {
            val lm = rv.layoutManager as LinearLayoutManager
            // findFirstCompletelyVisibleItemPosition returns -1 when no item fits. Last is then
            // also -1, and the playing item is cleared.
            val first = lm.findFirstCompletelyVisibleItemPosition().coerceAtLeast(0)
            val last = lm.findLastCompletelyVisibleItemPosition()
            if (last < 0) {
                if (maxPriorityIndex >= 0) clearAutoPlay(maxPriorityIndex)
                return
            }
            val prevMaxPriorityIndex = maxPriorityIndex
            maxPriorityIndex = first
            maxPriority = Int.MIN_VALUE
            // Flags the first candidate before the loop, so it keeps the flag when no item passes
            // isHalfVisible, leaving maxPriority at Int.MIN_VALUE.
            adapter.getData(maxPriorityIndex).autoPlay = true
            for (i in first..last) {
                if (!isHalfVisible(lm, rv, i)) continue
                val data = adapter.getData(i)
                val wasPlaying = data.autoPlay
                val priority = getBadgePriority(data.badge).let {
                    if (wasPlaying) it.coerceAtLeast(1)
                    else it
                }
                if (priority > maxPriority) {
                    adapter.getData(maxPriorityIndex).autoPlay = false
                    maxPriorityIndex = i
                    maxPriority = priority
                    adapter.getData(maxPriorityIndex).autoPlay = true
                }
            }
            // The previous and new rows are redrawn together 75 ms later; when every candidate
            // scores 0, the flags change but nothing is redrawn.
            if (maxPriorityIndex != prevMaxPriorityIndex && maxPriority > 0) {
                if (prevMaxPriorityIndex >= 0)
                    adapter.getData(prevMaxPriorityIndex).autoPlay = false
                handler.postDelayed({
                    if (prevMaxPriorityIndex >= 0) adapter.notifyItemChanged(prevMaxPriorityIndex)
                    adapter.notifyItemChanged(maxPriorityIndex)
                }, 75)
            }
            if (maxPriority > 0)
                handler.postDelayed({
                    if (maxPriorityIndex >= 0) {
                        FireworkSDK.nowPlayingDataModel?.setNowPlaying(
                            adapter.getData(
                                maxPriorityIndex
                            ).encoded_id
                        )
                    }
                }, 125)
        } else {
            // The list is not yet scrolled, hidden, or empty, so any current preview is cleared.
            if (maxPriorityIndex >= 0) {
                adapter.getData(maxPriorityIndex).autoPlay = false
                adapter.notifyItemChanged(maxPriorityIndex)
                maxPriorityIndex = Int.MIN_VALUE
            }
        }
    }

    /**
     * Known badges rank "ad" above "featured" above "demo" above none, and any other badge string
     * scores 0.
     */
    private fun getBadgePriority(badge: String?): Int =
        when (badge) {
            null -> 1
            "demo" -> 2
            "featured" -> 3
            "ad" -> 4
            else -> 0
        }

    /**
     * The result depends only on the view's laid-out width and height compared with half its
     * measured size; the screen locations read here do not change the outcome. It returns false
     * when the position has no laid-out view.
     */
    private fun isHalfVisible(
        lm: LinearLayoutManager,
        rv: RecyclerView,
        index: Int
    ): Boolean {
        val v = lm.findViewByPosition(index)
        return if (v != null) {
            val _location = IntArray(2)
            v.getLocationOnScreen(_location)
            val rv_location = IntArray(2)
            rv.getLocationOnScreen(rv_location)
            val verticallyVisible = if (_location[1] < 0) {
                (v.bottom - v.top) >= (v.measuredHeight / 2)
            } else {
                (v.bottom - v.top) >= (v.measuredHeight / 2)
            }
            val horizontallyVisible = if (_location[0] < 0) {
                (v.right - v.left) >= (v.measuredWidth / 2)
            } else {
                (v.right - v.left) >= (v.measuredWidth / 2)
            }
            horizontallyVisible && verticallyVisible
        } else {
            false
        }
    }

    /**
     * The parameter shadows the field, so `this.` is needed to reset the field itself.
     */
    private fun clearAutoPlay(maxPriorityIndex: Int) {
        adapter.getData(maxPriorityIndex).autoPlay = false
        adapter.notifyItemChanged(maxPriorityIndex)
        this.maxPriorityIndex = Int.MIN_VALUE

    }

    /**
     * Joins the ids of completely visible items, for example positions 2 to 4 giving "a,b,c". When
     * nothing is completely visible, the first position -1 is coerced to 0 while the last stays
     * -1, so the range is empty and nothing is sent.
     */
    private fun recordScrolledVideos(layoutManager: LinearLayoutManager, is_started: Boolean) {
        val sb = java.lang.StringBuilder()
        val first = layoutManager.findFirstCompletelyVisibleItemPosition()
        val last = layoutManager.findLastCompletelyVisibleItemPosition()

        for (i in first.coerceAtLeast(0)..last) {
            sb.append(adapter.getData(i).encoded_id)
            sb.append(",")
        }

        if (sb.isNotEmpty()) {
            sb.setLength(sb.length - 1)
            val scrolledVideos = sb.toString()

            fireworkSDK.scrollVideosRecord(scrolledVideos, is_started)
        }


    }

    /**
     * rootView was set in onCreateView, so the scroll listener is attached. Marking the view as
     * inflated may start feed observation, and the layout listener starts the visibility polling.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView?.let {
            addScrollListener()
        }
        inflatedLiveData.value = true
        recyclerView?.viewTreeObserver?.addOnGlobalLayoutListener(viewTreeGlobalLayoutListener)
    }

}
