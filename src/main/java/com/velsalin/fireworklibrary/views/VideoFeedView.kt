/*
 * Shows a video feed from FireworkSDK in a RecyclerView laid out as a horizontal list, a vertical
 * list or a grid, and reports impressions, scrolls and clicks back to the SDK. The constructor
 * reads XML attributes and subscribes to the host Activity's lifecycle. onAttachedToWindow
 * initializes the SDK and inflates the views. Once both the SDK init callback and inflation have
 * reported true, the mediator calls loadFeed, and feedObserver fills the adapter. Scroll and
 * visibility listeners drive autoplay selection and thumbnail reporting through delayed handler
 * posts, guarded by attachedToWindow, which onDetachedFromWindow cancels or removes.
 */
package com.velsalin.fireworklibrary.views

import android.app.Activity
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velsalin.fireworklibrary.FireworkInitStatusListener
import com.velsalin.fireworklibrary.FireworkSDK
import com.velsalin.fireworklibrary.R
import com.velsalin.fireworklibrary.Result
import com.velsalin.fireworklibrary.SdkStatus
import com.velsalin.fireworklibrary.Video
import com.velsalin.fireworklibrary.adapters.VideoFeedAdapter
import com.velsalin.fireworklibrary.models.UiAttributes
import kotlin.math.max

class VideoFeedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), VideoFeedAdapter.OnItemClickListener,
    FireworkInitStatusListener, LifecycleObserver {

    /**
     * Lazy so that resources are read only when readAttributes first uses this value as the
     * default for gutterSpace.
     */
    private val defaultGutterSpace by lazy { resources.getDimensionPixelSize(R.dimen.padding_4) }
    /**
     * readAttributes forces this to 1 for the two list layouts. reportThumbnails uses it to decide
     * how many leading and trailing positions need a visibility check.
     */
    private var gridColumns = 2
    // 1 = horizontal, 2 = vertical, anything else = grid
    private var layout: Int? = 0
    private var showTitle = true
    private var enableShare = true
    private var autoPlayOnComplete = false
    private var autoPlayOnFeed = false
    /**
     * Pixel gap: item decorators receive twice this value, and the RecyclerView padding on the
     * scroll-cross sides receives it once.
     */
    private var gutterSpace = 0
    /**
     * Read from the manifest meta-data in readAttributes. onAttachedToWindow throws when it is
     * still null.
     */
    private var appid: String? = null
    private var photoStyle = 0
    private var polyStyle = 0
    private var titlePosition = 0
    private var customLayout = -1
    private var myRootView: View? = null
    private var recyclerView: RecyclerView? = null
    private var progressBar: ProgressBar? = null
    private var errorView: TextView? = null
    private var fireworkSDK: FireworkSDK? = null
    private var category: String? = null
    /**
     * Set by inflateLayout from the chosen layout manager and sent with each thumbnail impression
     * batch.
     */
    private var mode = "horizontal"
    /**
     * Evaluated on first access and then fixed. While savedFeedId still holds Int.MIN_VALUE, a
     * newly generated view id is used, so initialize, playVideo and destroy all receive the same
     * id.
     */
    private val feedId by lazy { if (savedFeedId == Int.MIN_VALUE) View.generateViewId() else savedFeedId }
    /**
     * While true, onScrolled reruns selectAutoPlay on every scroll callback, and the first
     * selection change skips notifying the newly chosen row. It turns false only inside that
     * delayed post.
     */
    var firstTime = true
    /**
     * Consumed by thumbnailRunnable: true means report on its next run. Any scroll state other
     * than idle clears it.
     */
    var reportThumbnailImpressionEvent = true
    /**
     * Gates both the mediator-triggered load and the refresh in start(). The feed attribute can
     * set it, and loadContent(String) sets it to true.
     */
    private var loadContent = true
    /**
     * Becomes true only once the mediator has emitted true. Until then, loadContent(String) stores
     * the category but does not load.
     */
    private var fetchFeed = false
    /**
     * When true, ON_DESTROY tears down the SDK session for feedId. onItemClicked clears it before
     * starting playback, and resume and onAttachedToWindow set it again.
     */
    private var destroySession = false
    /**
     * Derived in the scroll-change listener from the global visible rect. selectAutoPlay clears
     * the current autoplay item whenever this is false.
     */
    private var visibleToUser = false
    /**
     * Stays false until the first onScrolled. Until then, selectAutoPlay only clears any existing
     * selection.
     */
    private var scrolled = false
    /**
     * When not Int.MIN_VALUE, the next Videos result scrolls to this position and then resets it.
     */
    private var currentPos = Int.MIN_VALUE
    private var saveData = true
    private var savedFeedId = Int.MIN_VALUE
    /**
     * Set by a click. On the next ON_START the feed is reloaded, and the observer then replaces
     * the adapter data instead of appending to it.
     */
    private var refreshFeed = false
    /**
     * When non-null, handed to the SDK with setData right before each mediator-triggered loadFeed.
     */
    private var savedFeed: ArrayList<Video>? = null
    /**
     * Kept so onItemClicked can detach feedObserver from the LiveData that loadFeed last observed.
     */
    private var feedLiveData: LiveData<Result>? = null

    // Adaptor
    val adapter: VideoFeedAdapter by lazy {
        // Built on first access with the attribute values read by then. fireworkSDK!! requires
        // initialize to have run first, which is why onAttachedToWindow initializes the SDK before
        // inflateLayout assigns the adapter.
        VideoFeedAdapter(
            this,
            UiAttributes(
                customLayout,
                showTitle,
                polyStyle,
                photoStyle,
                titlePosition,
                enableShare
            ), fireworkSDK!!
        )
    }

    private val initializedLiveData = MutableLiveData<Boolean>()
    private val inflatedLiveData = MutableLiveData<Boolean>()
    /**
     * Guards every delayed runnable and the loadNext request. It is cleared in
     * onDetachedFromWindow so that reposting loops stop.
     */
    private var attachedToWindow = true
    /**
     * Emits true only when the latest values from both sources are true; null values are ignored.
     * For example, init true followed by a detach (inflated false) emits false, and the next
     * attach emits true again, so the feed is loaded again on each re-attach while loadContent
     * holds.
     */
    private val mediatorLiveData = MediatorLiveData<Boolean>().apply {

        var initialized = false
        var inflated = false

        fun check() {
            value = initialized && inflated
        }

        addSource(initializedLiveData) {
            if (it != null) {
                initialized = it
                check()
            }
        }
        addSource(inflatedLiveData) {
            if (it != null) {
                inflated = it
                check()
            }
        }
    }

    /**
     * The context must be an Activity that also implements LifecycleOwner. The init block,
     * inflateLayout and the attach and detach methods all cast or dereference it, and
     * lifecycleOwner stays uninitialized otherwise.
     */
    private var activity: Activity? = context as? Activity
    private lateinit var lifecycleOwner: LifecycleOwner

    /**
     * Registering here lets start, stop, destroy and resume receive the host Activity's lifecycle
     * events. Attributes are read afterwards, before any attach.
     */
    init {
        activity?.let {
            lifecycleOwner = it as LifecycleOwner
            lifecycleOwner.lifecycle.addObserver(this)
        }

        readAttributes(attrs)
    }

    /**
     * On return from a clicked video, refreshFeed is set. The feed is then reloaded only if the
     * SDK was ready and loading is enabled, and autoplay selection restarts because the click set
     * performAutoPlay.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun start() {

        saveData = true

        if (refreshFeed && fetchFeed && loadContent) {
            loadFeed(category)
        }

        if (performAutoPlay && autoPlayOnFeed) {
            recyclerView?.let { selectAutoPlay(it) }
        }

    }

    /**
     * Clears the autoplay flag on the current item, if any, so nothing stays marked for playing
     * while stopped.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stop() {

        if (maxPriorityIndex >= 0) {
            stopAutoPlayAt(maxPriorityIndex)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun destroy() {

        if (destroySession) {
            fireworkSDK?.destroy(feedId)
        }
    }

    /**
     * Re-arms session teardown after onItemClicked disabled it for playback.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun resume() {
        destroySession = true
    }

    /**
     * scrollListener is lazy and reads recyclerView's layout manager when created, so this must
     * run after inflateLayout has set one.
     */
    fun addScrollListener() {
        recyclerView?.addOnScrollListener(scrollListener)
    }
    /**
     * Last visible position that triggered fireworkSDK.loadNext; loadNext compares against it to
     * space out page requests.
     */
    private var lastRequestIndex = RecyclerView.NO_POSITION

    /**
     * A null category requests the feed for "". Each call observes the returned LiveData with
     * feedObserver under the Activity's lifecycle.
     */
    fun loadFeed(category: String?) {

        feedLiveData = category?.let { fireworkSDK?.getFeed(it) } ?: fireworkSDK?.getFeed("")
        feedLiveData?.observe(lifecycleOwner, feedObserver)

    }

    /**
     * Larger value wins the autoplay slot: ad 4, featured 3, demo 2, no badge 1, any other badge
     * 0. selectAutoPlay lifts 0 to 1 for an item already flagged autoPlay.
     */
    fun badgePriority(badge: String?): Int {
        return when (badge) {
            null -> 1
            "featured" -> 3
            "demo" -> 2
            "ad" -> 4
            else -> 0
        }
    }

    /**
     * Index of the item currently flagged autoPlay, or Int.MIN_VALUE when none. Every check uses
     * >= 0 before indexing the adapter.
     */
    private var maxPriorityIndex = Int.MIN_VALUE
    private var maxPriority = Int.MIN_VALUE

    /**
     * Returns false when the position has no laid-out view. Otherwise it is true when the view's
     * laid-out width and height are each at least half of its measured size.
     */
    fun isItemMostlyVisible(
        layoutManager: LinearLayoutManager,
        recyclerView: RecyclerView,
        position: Int
    ): Boolean {
        var result = false; // Default to false

        var view = layoutManager.findViewByPosition(position)
        if (view != null) {
            val viewLocation = IntArray(2)
            view.getLocationOnScreen(viewLocation)
            val rvLocation = IntArray(2)
            recyclerView.getLocationOnScreen(rvLocation)
            val heightVisible =
                (view.bottom - view.top) >= view.measuredHeight / 2
            val widthVisible =
                (view.right - view.left) >= view.measuredWidth / 2

            return (widthVisible && heightVisible)

        }
        return result
    }

    private var performAutoPlay = false

    fun selectAutoPlay(recyclerView: RecyclerView) {

        // Not yet scrolled, not visible or empty: the current item is unflagged and rebound, and
        // the selection is reset.
        if (!scrolled || !visibleToUser || adapter.itemCount == 0) {
            if (maxPriorityIndex >= 0) {
                adapter.getData(maxPriorityIndex).autoPlay = false
                adapter.notifyItemChanged(maxPriorityIndex)
                maxPriorityIndex = Int.MIN_VALUE
            }

            return
        }

        // A GridLayoutManager is a LinearLayoutManager, so the cast holds for all three layouts.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val lastPriorityIndex = maxPriorityIndex

        // findFirstCompletelyVisibleItemPosition returns NO_POSITION (-1) when no item is fully
        // visible, so it is clamped to 0 to keep getData in range. When last is -1, no item is
        // fully visible and the current autoplay item is cleared.
        val first = max(0, layoutManager.findFirstCompletelyVisibleItemPosition())
        val last = layoutManager.findLastCompletelyVisibleItemPosition()
        if (last < first) {
            if (lastPriorityIndex >= 0) {
                stopAutoPlayAt(lastPriorityIndex)
            }
            return
        }
        // The scan starts with the first fully visible item flagged, and maxPriority at
        // Int.MIN_VALUE, so the first mostly visible item always wins initially. Ties keep the
        // earlier index because the comparison is strict. For example, with first=2 and last=4 and
        // badges null, ad and featured, the priorities are 1, 4 and 3, so index 3 is chosen.
        maxPriorityIndex = first
        maxPriority = Int.MIN_VALUE
        adapter.getData(maxPriorityIndex).autoPlay = true

        for (i in first..last) {
            if (isItemMostlyVisible(layoutManager, recyclerView, i)) {
                val video = adapter.getData(i)
                val autoPlay = video.autoPlay

                val p = badgePriority(video.badge)
                val priority = if (autoPlay) max(p, 1) else p

                if (priority > maxPriority) {
                    adapter.getData(maxPriorityIndex).autoPlay = false
                    maxPriorityIndex = i
                    maxPriority = priority
                    adapter.getData(maxPriorityIndex).autoPlay = true
                }
            }
        }

        // The selection moved to an item with positive priority, so the old item is unflagged now.
        // After 75 ms both rows are rebound, except that on the very first change the new row is
        // not rebound and firstTime flips to false.
        if (maxPriorityIndex != lastPriorityIndex && maxPriority > 0) {

            if (lastPriorityIndex >= 0) {
                adapter.getData(lastPriorityIndex).autoPlay = false
            }

            handler.postDelayed({
                if (lastPriorityIndex >= 0) {
                    adapter.notifyItemChanged(lastPriorityIndex)
                }

                if (!firstTime) {
                    adapter.notifyItemChanged(maxPriorityIndex)
                } else {
                    firstTime = false
                }
            }, 75)
        }

        // After 100 ms, publishes the id of whatever maxPriorityIndex holds by then, which a later
        // selection or a stop may have changed.
        if (maxPriority > 0) {

            handler.postDelayed({

                if (maxPriorityIndex >= 0) {
                    FireworkSDK.nowPlayingDataModel?.setNowPlaying(
                        adapter.getData(maxPriorityIndex).encoded_id
                    )
                }
            }, 100)

        }
    }

    // reports the feed impression once the middle of the list is on screen and videos are loaded
    private val checkVisibility: Runnable by lazy {
        // Reports once the RecyclerView's vertical midpoint is within the decor view height and
        // videos exist. For example, a top of 1800 plus half of a height of 600 gives 2100, which
        // exceeds a decor height of 1920, so the check is reposted every 500 ms while attached.
        // After a report it does not repost.
        object : Runnable {
            override fun run() {
                recyclerView?.let { recyclerView ->
                    val pos = IntArray(2)
                    recyclerView.getLocationOnScreen(pos)
                    val middleScreen = pos[1] + recyclerView.height / 2
                    val activity = activity
                    val screenBottom =
                        if (activity != null) activity.window?.decorView?.height
                            ?: Int.MAX_VALUE else Int.MAX_VALUE
                    if (middleScreen <= screenBottom && adapter.videos.isNotEmpty()) {
                        reportFeedImpression()
                    } else if (attachedToWindow) {
                        handler.postDelayed(this, 500)
                    }
                }

            }
        }
    }

    /**
     * One-shot: it removes itself on the first layout pass and then schedules the visibility check
     * 500 ms later.
     */
    private val viewTreeGlobalLayoutListener by lazy {
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                myRootView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                handler.postDelayed(checkVisibility, 500)
            }
        }
    }
    /**
     * Visibility here is judged only horizontally, from the left edge of the global visible rect
     * against this view's width. Only transitions matter: becoming visible reselects if already
     * scrolled, and becoming hidden reselects, which clears the item because visibleToUser is now
     * false.
     */
    private val viewTreeScrollChangeListener = object : ViewTreeObserver.OnScrollChangedListener {
        override fun onScrollChanged() {
            val scrollBounds = Rect()
            getGlobalVisibleRect(scrollBounds)
            val prev: Boolean = visibleToUser
            visibleToUser = scrollBounds.left >= 0 && this@VideoFeedView.width > scrollBounds.left
            if (!prev && visibleToUser) {
                if (scrolled) {
                    if (autoPlayOnFeed) {
                        recyclerView?.let { selectAutoPlay(it) }
                    }
                }
            }

            if (prev && !visibleToUser) {

                if (autoPlayOnFeed) {
                    recyclerView?.let { selectAutoPlay(it) }
                }
            }
        }

    }

    /**
     * Captures the layout manager once when the listener is created, so a layout manager set later
     * on the RecyclerView is not seen here.
     */
    private val scrollListener by lazy {
        object : RecyclerView.OnScrollListener() {

            var layoutManager = recyclerView?.layoutManager as LinearLayoutManager

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                //if stopped scrolling show thumbnail impressions
                val last = layoutManager.findLastVisibleItemPosition()
                // Paging is checked on every scroll-state change, not only when idle, and is
                // requested only while attached.
                if (loadNext(last, lastRequestIndex, adapter)) {
                    lastRequestIndex = last
                    if (attachedToWindow) {
                        fireworkSDK?.loadNext()
                    }
                }

                // When idle: pick autoplay, report the end of the scroll, and arm a thumbnail
                // report one second later. Any other state cancels a pending report and clears the
                // flag.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    if (autoPlayOnFeed) {
                        selectAutoPlay(recyclerView)
                    }

                    reportScroll(layoutManager, false)
                    reportThumbnailImpressionEvent = true
                    if (attachedToWindow) {
                        handler.postDelayed(
                            thumbnailRunnable,
                            1000
                        )
                    }


                } else {
                    handler.removeCallbacks(thumbnailRunnable)
                    reportThumbnailImpressionEvent = false
                }
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    reportScroll(layoutManager, true)
                }

            }

            /**
             * Marks that the user has scrolled, which selectAutoPlay needs before it picks
             * anything.
             */
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                scrolled = true

                if (autoPlayOnFeed && firstTime) {
                    selectAutoPlay(recyclerView)
                }
                super.onScrolled(recyclerView, dx, dy)
            }
        }
    }

    /**
     * Loading shows the progress bar only while the adapter is empty. Error only hides it. Videos
     * either replaces the adapter data on a refresh (an empty result keeps the old list but still
     * ends the refresh) or appends and pushes the whole list to the SDK.
     */
    private val feedObserver: Observer<Result> by lazy {

        object : Observer<Result> {
            override fun onChanged(result: Result) {
                if (result != null) {
                    when (result) {
                        is Result.Loading -> {
                            FireworkSDK.updateSdkStatus(SdkStatus.LoadingCotent, "")
                            if (adapter.videos.size == 0) {
                                progressBar?.visibility = View.VISIBLE
                            }
                        }

                        is Result.Error -> {
                            FireworkSDK.updateSdkStatus(
                                SdkStatus.ErrorLoadingContent,
                                "Unexpected Error"
                            )
                            progressBar?.visibility = View.GONE

                        }

                        is Result.Videos -> {
                            FireworkSDK.updateSdkStatus(SdkStatus.VideoFeedOk, "")
                            progressBar?.visibility = View.GONE
                            if (refreshFeed) {
                                if (result.videos.isNotEmpty()) {
                                    adapter.setData(result.videos)
                                    adapter.notifyDataSetChanged()
                                }
                                refreshFeed = false
                            } else {
                                adapter.addData(result.videos)
                                fireworkSDK?.setData(adapter.videos)
                            }

                            // get current item
                            if (currentPos != Int.MIN_VALUE) {
                                recyclerView?.layoutManager?.scrollToPosition(currentPos)
                                currentPos = Int.MIN_VALUE
                            }

                        }
                    }
                }
            }
        }
    }

    // Impression for visible thumbnails
    private val thumbnailImpressions = HashSet<String>()
    /**
     * While attached and with a RecyclerView, it either reports once (consuming the flag) or
     * reposts itself every second through postThumbnailCheck until the flag is set again.
     */
    private val thumbnailRunnable = object : Runnable {
        override fun run() {

            if (attachedToWindow) {
                recyclerView?.let {
                    if (reportThumbnailImpressionEvent) {
                        reportThumbnailImpressionEvent = false
                        reportThumbnails(it)
                    } else {
                        postThumbnailCheck()
                    }
                }
            }
        }
    }

    /**
     * Layout code 1 gives a horizontal list, 2 a vertical list, and anything else a grid. Grids
     * and horizontal lists pad left and right, and vertical lists pad top and bottom. For example,
     * a gutterSpace of 8 px gives decorators 16 and padding 8.
     */
    fun inflateLayout(context: Context) {
        myRootView =
            LayoutInflater.from(context).inflate(R.layout.fragment_videofeed, this, true)
        myRootView?.apply {
            val layoutManager = when (layout) {
                1 -> {
                    mode = "horizontal"
                    LinearLayoutManager(activity!!, LinearLayoutManager.HORIZONTAL, false)
                }
                2 -> {
                    mode = "vertical"
                    LinearLayoutManager(activity!!, LinearLayoutManager.VERTICAL, false)
                }
                else -> {
                    mode = "grid"
                    GridLayoutManager(activity!!, gridColumns)
                }
            }

            recyclerView = findViewById(R.id.recycler_view)
            progressBar = findViewById(R.id.progress_bar)
            errorView = findViewById(R.id.error_view)
            recyclerView?.layoutManager = layoutManager
            recyclerView?.setHasFixedSize(true)

            if (layoutManager is GridLayoutManager) {
                recyclerView?.addItemDecoration(
                    GridItemDecorator(
                        gridColumns, gutterSpace * 2
                    )
                )
                val padding = gutterSpace
                recyclerView?.let {
                    it.setPadding(
                        padding,
                        it.paddingTop,
                        padding,
                        it.paddingBottom
                    )
                }
            } else {
                val padding = gutterSpace
                // This branch only runs for LinearLayoutManager, so the cast holds.
                if ((recyclerView?.layoutManager as LinearLayoutManager).orientation == LinearLayoutManager.HORIZONTAL) {
                    recyclerView?.let {
                        it.addItemDecoration(HorizontalItemDecorator(gutterSpace * 2))
                        it.setPadding(
                            padding,
                            it.paddingTop,
                            padding,
                            it.paddingBottom
                        )
                    }
                } else {
                    recyclerView?.let {
                        it.addItemDecoration(VerticalItemDecorator(gutterSpace * 2))
                        it.setPadding(
                            it.paddingLeft,
                            padding,
                            it.paddingRight,
                            padding
                        )
                    }
                }
            }

            // Assigned last; this is normally the first access of the lazy adapter, after the SDK
            // has been initialized.
            recyclerView?.adapter = adapter
        }

    }

    /**
     * The layout defaults to 1 (horizontal) here, regardless of the field's initial value.
     * Category and loadContent are overwritten only when the attribute is present.
     */
    fun readAttributes(attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.FireworkFeed
        )
        layout = typedArray.getInt(R.styleable.FireworkFeed_feedLayout, 1)
        gridColumns = typedArray.getInteger(R.styleable.FireworkFeed_columns, gridColumns)
        showTitle = typedArray.getBoolean(R.styleable.FireworkFeed_showTitle, showTitle)
        enableShare = typedArray.getBoolean(R.styleable.FireworkFeed_enableShare, enableShare)
        autoPlayOnComplete =
            typedArray.getBoolean(R.styleable.FireworkFeed_autoPlayOnComplete, autoPlayOnComplete)
        autoPlayOnFeed = typedArray.getBoolean(R.styleable.FireworkFeed_autoPlayOnFeed, autoPlayOnFeed)
        titlePosition =
            typedArray.getInteger(R.styleable.FireworkFeed_titlePosition, 1)
        customLayout = typedArray.getResourceId(R.styleable.FireworkFeed_itemLayout, customLayout)
        gutterSpace = typedArray.getDimensionPixelSize(R.styleable.FireworkFeed_gutterSpace, defaultGutterSpace)

        polyStyle = typedArray.getResourceId(R.styleable.FireworkFeed_textStyle, R.style.DefaultTextStyle)
        photoStyle = typedArray.getResourceId(R.styleable.FireworkFeed_imageStyle, R.style.DefaultImageStyle)

        if (typedArray.hasValue(R.styleable.FireworkFeed_category))
            category = typedArray.getString(R.styleable.FireworkFeed_category)

        if (typedArray.hasValue(R.styleable.FireworkFeed_loadContent))
            loadContent = typedArray.getBoolean(R.styleable.FireworkFeed_loadContent, true)

        typedArray.recycle()

        val packageManager: PackageManager = context!!.packageManager
        val applicationInfo: ApplicationInfo = packageManager.getApplicationInfo(
            context!!.packageName,
            PackageManager.GET_META_DATA
        )
        // Null when the manifest has no such meta-data entry, which later makes onAttachedToWindow
        // throw.
        appid = applicationInfo.metaData?.get("Firework:AppID") as String?

        with(layout) {
            // Lists always use one column. In reportThumbnails, with start=3 and end=8, a grid of
            // 2 treats only position 5 as certainly visible, while one column treats 4 to 6 that
            // way.
            gridColumns = when (layout) {
                1 -> 1
                2 -> 1
                else -> gridColumns
            }
        }

    }

    /**
     * Returns false without loading when the SDK is not ready. The stored category and loadContent
     * flag make the later mediator trigger load it.
     */
    fun loadContent(category: String): Boolean {
        loadContent = true
        this.category = category
        if (fetchFeed) {
            loadFeed(category)
        } else {
            // init was not executed
            return false
        }
        return true
    }

    // request the next page once the list gets close to its end
    fun loadNext(position: Int, lastRequestIndex: Int, feedAdapter: VideoFeedAdapter): Boolean {
        // With 20 videos, the position must exceed 15, and either be more than 4 past the last
        // request or be the final index 19. From NO_POSITION (-1), position 16 qualifies. After
        // that, 18 does not qualify but 19 does.
        return position > feedAdapter.videos.size - 5 && ((position - lastRequestIndex > 4) || position == feedAdapter.videos.size - 1)
    }
    /**
     * Comma-separated ids from the latest thumbnail pass. onItemClicked sends it as the viewport
     * ids. It is cleared at the start of each pass.
     */
    val sbThumbnail = StringBuffer()
    /**
     * Aborts the whole pass when any visible thumbnail has not finished loading, and re-arms the
     * runnable 500 ms later. Inner positions are reported without measuring, while edge positions
     * must show at least half along the scroll axis (grids count as vertical).
     */
    fun reportThumbnails(recyclerView: RecyclerView) {
        if (!attachedToWindow) {
            return
        }
        sbThumbnail.setLength(0)
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val start = layoutManager.findFirstVisibleItemPosition()
        val end = layoutManager.findLastVisibleItemPosition()

        for (i in start..end) {
            val view: View? = layoutManager.findViewByPosition(i)
            if (view != null) {
                val imageView =
                    view.findViewById<FireworkImageView>(R.id.thumbnail)
                if (imageView != null) {
                    // check if the image was fully loaded
                    if (!imageView.imageLoaded) {
                        // recheck again later
                        reportThumbnailImpressionEvent = true
                        imageView.handler.postDelayed(thumbnailRunnable, 500)
                        return
                    }
                }
            }
            // report middle positions as visible
            if (i >= start + gridColumns && i < end - gridColumns) {
                sbThumbnail.append(adapter.getData(i).encoded_id).append(",")
                reportThumbnailImpression(
                    adapter.getData(i).encoded_id,
                    adapter.getData(i).variant ?: ""
                )
            } else {
                // check by view
                if (view != null) {
                    val viewRect = Rect(0, 0, view.width, view.height)
                    recyclerView.getChildVisibleRect(view, viewRect, null)
                    val orientation = if (layoutManager is GridLayoutManager) LinearLayoutManager.VERTICAL else layoutManager.orientation
                    // vertical
                    if (orientation == LinearLayoutManager.VERTICAL) {
                        // report only items filled at least 50%
                        if (viewRect.height() >= view.height / 2) {
                            sbThumbnail.append(adapter.getData(i).encoded_id).append(",")
                            reportThumbnailImpression(adapter.getData(i).encoded_id, adapter.getData(i).variant ?: "")
                        }
                    } else {
                        if (viewRect.width() >= view.width / 2) {
                            sbThumbnail.append(adapter.getData(i).encoded_id).append(",")
                            reportThumbnailImpression(adapter.getData(i).encoded_id, adapter.getData(i).variant ?: "")
                        }
                    }
                }
            }

        }
        // Drops the trailing comma before sending. The batch includes ids already reported
        // individually, because reportThumbnailImpression only deduplicates its own event.
        if (sbThumbnail.length > 0) {
            sbThumbnail.setLength(sbThumbnail.length - 1)
            fireworkSDK?.thumbnailImpression(sbThumbnail.toString(), mode)
        }
    }

    /**
     * Each id produces at most one event per view instance, since the set is only ever added to.
     */
    fun reportThumbnailImpression(encoded_id: String, variant: String?) {

        if (thumbnailImpressions.contains(encoded_id)) {
            return
        }

        val map = mutableMapOf<String, String>(
            "event_type" to "feed:create_thumbnail_impression",
            "context" to "publisher",
            "_publisher_client_id" to FireworkSDK.publisherClientId,
            "placement" to "unknown",
            "_video_id" to encoded_id,
            "variant" to (variant ?: "")
        )
        thumbnailImpressions.add(encoded_id)
        fireworkSDK?.reportVisitorEvent(map)
    }


    /**
     * Sends the feed impression and the embed impression, then runs a thumbnail pass right away.
     */
    fun reportFeedImpression() {

        val map = mutableMapOf<String, String>(
            "event_type" to "feed:create_feed_impression",
            "_publisher_client_id" to FireworkSDK.publisherClientId,
            "context" to "publisher",
            "placement" to "unknown"
        )
        fireworkSDK?.reportVisitorEvent(map)
        fireworkSDK?.reportEmbedImpression()

        recyclerView?.let {
            reportThumbnails(it)
        }
    }

    /**
     * Covers only completely visible items, with the start clamped to 0. When nothing is fully
     * visible, the end is -1 and the range is empty, so no event is sent.
     */
    fun reportScroll(layoutManager: LinearLayoutManager, begin: Boolean) {

        val map = mutableMapOf<String, String>(
            "context" to "publisher"
        )

        val sb = StringBuffer()
        val start = layoutManager.findFirstCompletelyVisibleItemPosition()
        val end = layoutManager.findLastCompletelyVisibleItemPosition()

        for (i in max(0, start)..end) {
            sb.append(adapter.getData(i).encoded_id).append(",")
        }
        if (sb.isNotEmpty()) {
            sb.setLength(sb.length - 1)
            fireworkSDK?.scrollVideosRecord(sb.toString(), begin)
            map["_viewport_video_ids"] = sb.toString()
            if (begin) {
                map["event_type"] = "feed:scroll_videos"
            } else {
                map["event_type"] = "feed:scroll_end_videos"
            }
            fireworkSDK?.reportVisitorEvent(map)
        }
    }

    fun postThumbnailCheck() {
        handler.postDelayed(thumbnailRunnable, 1000)
    }


    /**
     * The order matters: the mediator observer is added first, then the appid is checked, then the
     * SDK is initialized with this view as listener, then the layout is inflated once, then
     * listeners are attached. Inflated=true comes last, so a load triggered by the mediator finds
     * the adapter and RecyclerView ready.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        attachedToWindow = true
        // A new observer is added on each attach; onDetachedFromWindow removes all observers the
        // Activity holds on the mediator.
        mediatorLiveData.observe(activity as LifecycleOwner, object : Observer<Boolean> {
            override fun onChanged(b: Boolean) {
                if (b != null) {
                    if (b && loadContent) {
                        fetchFeed = b
                        savedFeed?.let { fireworkSDK?.setData(it) }
                        loadFeed(category)
                    }
                }
            }
        })

        val appid = this.appid ?: throw IllegalArgumentException("Missing appid, Please supply a valid appid")

        fireworkSDK = FireworkSDK.initialize(
            activity!!.applicationContext, appid, mode,
            activity?.packageName.toString(), feedId, this
        )

        destroySession = true // we have registered sessions

        // Views are inflated only on the first attach; later attaches reuse them and re-add the
        // listeners.
        if (myRootView == null) {
            inflateLayout(context)
        }

        myRootView?.let {

            it.viewTreeObserver.addOnScrollChangedListener(viewTreeScrollChangeListener)
            it.viewTreeObserver.addOnGlobalLayoutListener(viewTreeGlobalLayoutListener)

            addScrollListener()

        }

        inflatedLiveData.setValue(true)

    }

    /**
     * Removing this view's pending visibility and thumbnail checks stops them. visibleToUser is
     * cleared first so selectAutoPlay clears the current autoplay item.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(checkVisibility)
        removeCallbacks(thumbnailRunnable)
        attachedToWindow = false
        myRootView?.let {

            it.viewTreeObserver.removeOnScrollChangedListener(viewTreeScrollChangeListener)
            it.viewTreeObserver.removeOnGlobalLayoutListener(viewTreeGlobalLayoutListener)

        }
        visibleToUser = false
        recyclerView?.let {

            it.removeOnScrollListener(scrollListener)
            if (autoPlayOnFeed) {
                selectAutoPlay(it)
            }

        }

        // Setting inflated to false drives the mediator to false, so the next attach emits true
        // and loads again.
        inflatedLiveData.setValue(false)
        mediatorLiveData.removeObservers(activity as LifecycleOwner)
    }

    override fun onInitializing() {
    }

    /**
     * Marks init as done, which triggers the feed load through the mediator if inflation has
     * already reported true.
     */
    override fun onInitCompleted() {
        initializedLiveData.value = true
        recyclerView?.visibility = View.VISIBLE
        errorView?.visibility = View.GONE
        FireworkSDK.updateSdkStatus(SdkStatus.Ok, "Sdk Instance Initialized")

    }

    override fun onInitCompleted(s: String) {
        super.onInitCompleted(s)
    }

    /**
     * initializedLiveData is not set here, so no feed load is triggered; only the error view is
     * shown.
     */
    override fun onInitFailed(error: String) {
        FireworkSDK.updateSdkStatus(SdkStatus.Error, error)

        progressBar?.visibility = View.GONE
        errorView?.visibility = View.VISIBLE
    }

    override fun onItemClicked(
        position: Int,
        title: String,
        id: String,
        aspect: Float
    ) {
        super.onItemClicked(position, title, id, aspect)
    }

    /**
     * Stops observing so that the feed is refreshed on ON_START, and reports the click with the
     * last thumbnail batch as viewport. It also clears autoplay and arms autoplay for the return,
     * and disables session teardown before handing playback to the SDK.
     */
    override fun onItemClicked(position: Int) {

        saveData = false

        feedLiveData?.removeObserver(feedObserver)

        refreshFeed = true
        fireworkSDK?.reportEmbedClickEvent(adapter.getData(position).encoded_id, adapter.getData(position).variant, sbThumbnail.toString())

        adapter.getData(position).autoPlay = false
        performAutoPlay = true
        if (maxPriorityIndex >= 0) {
            stopAutoPlayAt(maxPriorityIndex)
        }

        destroySession = false
        fireworkSDK?.playVideo(context!!, position, adapter.getData(position), feedId, enableShare, autoPlayOnComplete)
        val map = mutableMapOf<String, String>(
            "event_type" to "feed:click_video",
            "_video_id" to adapter.getData(position).encoded_id,
            "_viewport_video_ids" to sbThumbnail.toString()
        )
        fireworkSDK?.reportVisitorEvent(map)
    }

    /**
     * The parameter shadows the field, so the reset goes through this.maxPriorityIndex.
     */
    fun stopAutoPlayAt(maxPriorityIndex: Int) {
        adapter.getData(maxPriorityIndex).autoPlay = false
        adapter.notifyItemChanged(maxPriorityIndex)
        this.maxPriorityIndex = Int.MIN_VALUE
    }

    override fun onLongPressed(position: Int) {
        super.onLongPressed(position)
    }
}
