/*
 * Shows full stories in a vertical list, one after another, and keeps the host activity, analytics
 * and ad content URL in step with whichever story is at the top. The list comes from one of two
 * sources. If onCreate's filtering of the shared NewsManager list leaves it non-empty, it is used
 * directly. Otherwise onViewCreated loads it through EndlessStoryDetailViewModel: a section feed
 * URL is taken from ConfigManager or fetched first, and then the story feed is loaded. setAdapter
 * builds the RecyclerView and a scroll listener that keeps currentItemPos, the index read by
 * almost every other member, and computes a read percentage. Link callbacks go to listeners cast
 * from the host activity in onAttach, and video calls reach the view holder at currentItemPos.
 */
package com.velvino.core.nativedetail.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvino.core.R
import com.velvino.core.ads.util.ApsContentUrl
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.analytics.MarfeelAnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.Albums
import com.velvino.core.config.model.Navigation
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.FragmentEndlessStoryBinding
import com.velvino.core.deeplinking.io.OnDeepLinkingInterface
import com.velvino.core.deeplinking.ui.CategoryDeeplinkFragment
import com.velvino.core.io.NewsManager
import com.velvino.core.io.utils.reObserve
import com.velvino.core.moengage.MoEngageHelper
import com.velvino.core.nativedetail.ui.adapter.EndlessNativeStoryDetailHolder
import com.velvino.core.nativedetail.ui.adapter.EndlessStoryAdapter
import com.velvino.core.nativedetail.ui.viewmodel.EndlessStoryDetailViewModel
import com.velvino.core.nativedetail.ui.viewmodel.UIModelEndlessStory
import com.velvino.core.nativedetail.ui.viewmodel.UIModelSection
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.DeeplinkingNewsDetailFragment
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.UiUtil
import com.velvino.core.video.dto.Videos

/**
 * Acts as its own inline-link, native-link, deep-link and endless-story listener, and passes
 * itself three times to EndlessStoryAdapter.
 */
class EndlessStoryDetailFragment : BaseFragment(), BaseFragment.OnInlinelinkClickListner,
    BaseFragment.OnNativeInlineLinkListener, OnDeepLinkingInterface, BaseFragment.EndlessStoryDetailListeners {

    /**
     * Set in onCreateView. The binding getter throws while this is null, so every method that
     * touches views must run while the view exists.
     */
    private var _binding: FragmentEndlessStoryBinding? = null
    private val binding: FragmentEndlessStoryBinding
        get() = _binding!!
    /**
     * Id from the "newsitem_id" argument, matched without case against the filtered list in
     * onCreate to choose the first story shown.
     */
    private var mSelectedItemId: String? = null
    /**
     * Navigation index used to read sections from ConfigManager and passed on in deep-link and
     * by-line arguments.
     */
    private var mNavPos: Int = 0
    private var mSecPos: Int = 0
    /**
     * Counts section-list retries: one failed or empty fetch is retried, and the next one shows
     * the network error.
     */
    private var mRetryForConfig: Int = 0
    /**
     * Start index from the "starting position" argument, used when mSelectedItemId matches no
     * story.
     */
    private var mClcikedPos = 0
    /**
     * Host activity as a deep-link handler, set in onAttach; it stays null if the cast fails.
     */
    private var mDeeplinkListner: OnDeepLinkingInterface? = null
    /**
     * Host activity as a native inline-link handler; video, album, web and inline story clicks go
     * through it.
     */
    private var mNativeInlineListner: OnNativeInlineLinkListener? = null
    private var mFromNotificationHub: Boolean = false
    private var mFromGcm: Boolean = false
    private var mFromSearch: Boolean = false
    private var isPortraitStory: Boolean = false
    private var bIsFromSwipe: Boolean = false
    private var bIsFromByLine: Boolean = false
    private var bIsFromNotificationHub: Boolean = false
    private var isAnyWidget: Boolean = false
    private var mWidgetTitle = ""
    private var mTitle = ""
    var mNavigation: Navigation? = null
    private var mFeedUrl: String? = null
    private lateinit var mViewModelFactory: ViewModelProvider.Factory
    private lateinit var endlessStoryDetailViewModel: EndlessStoryDetailViewModel
    private var mStoryAdapter: EndlessStoryAdapter? = null
    private var mWapLinkListener: WapLinkClickedListener? = null
    /**
     * Stories backing the adapter. onCreate may replace it with a subList starting at the selected
     * story, and a successful story fetch replaces it.
     */
    var mNewsList: MutableList<NewsItems> = mutableListOf()
    /**
     * Set in onPause only when the activity's state reads STARTED. onResume then resends the
     * screen view and clears it.
     */
    private var isOnPauseCalled: Boolean = false
    /**
     * True when the last scroll delta was positive, i.e. the list moved toward later stories.
     */
    var isScrollUp: Boolean = false
    /**
     * Read percentage (0 to 100) of the first visible story, recomputed at the end of each
     * onScrolled call.
     */
    var scrollPercentage = 0
    /**
     * Position whose story change was last handled. A difference from currentItemPos means a new
     * story reached the top.
     */
    var prevSelectedItemPos = 0
    /**
     * Adapter position of the first visible story. Getters, title, analytics, ad URL and video
     * calls all index with it.
     */
    var currentItemPos = 0
    private var isVerticalStoryDirectDetailPage = false
    /**
     * Highest story position reached so far, only ever raised.
     */
    var maxPosition = 0
    var totalItemCount = 0
    private var webUrl: String? = ""
    /**
     * Makes the first screen view and Marfeel screen event in setAdapter run only once per
     * fragment instance.
     */
    private var isFirstGA4Call: Boolean = true

    /**
     * Subscribes to both view-model states, then chooses a data path: an existing list, a
     * configured section feed, or a section-list fetch first.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        endlessStoryDetailViewModel.uiState.reObserve(this, ::onStoryStateChanged)
        endlessStoryDetailViewModel.uiStateSection.reObserve(this, ::onSectionStateChanged)

        // A list already built from NewsManager in onCreate is shown without any network call.
        if (mNewsList.isNotEmpty()) {
            setAdapter()
        } else {
            // If the navigation entry at mNavPos has sections, the first section's URL is the
            // feed. Otherwise the section list must be fetched to find one.
            val navigation = ConfigManager.getInstance().getNavigation(mNavPos)
            if (!navigation?.section.isNullOrEmpty()) {
                mFeedUrl = navigation!!.section[0].url
                webUrl = navigation.webUrl
                loadStoryData()
            } else {
                loadSectionList()
            }
        }
    }

    /**
     * Reads events through consume(), so each block acts only when consume() yields a value. An
     * error hides the loader and shows the network dialog. A success with null or empty results
     * hides the loader but keeps the current list and adapter.
     */
    private fun onStoryStateChanged(story: UIModelEndlessStory) {
        story.showError?.consume()?.let {
            binding.horizontalLoader.visibility = View.GONE
            showNetworkError()
        }
        story.showSuccess?.consume()?.let {
            binding.horizontalLoader.visibility = View.GONE

            val results = it.results
            if (!results.isNullOrEmpty()) {
                mNewsList = results.toMutableList()
                setAdapter()
            }
        }
    }

    /**
     * Handles both failure and an empty section list the same way. The first time, mRetryForConfig
     * goes from 0 to 1 and the fetch is repeated. The second time, the loader is hidden and the
     * network dialog shown.
     */
    private fun onSectionStateChanged(section: UIModelSection) {
        section.showError?.consume()?.let {
            if (this.mRetryForConfig < 1) {
                this.mRetryForConfig++
                loadSectionList()
            } else {
                binding.horizontalLoader.visibility = View.GONE
                showNetworkError()
            }
        }
        section.showSuccess?.consume()?.let {
            if (!it.section.isNullOrEmpty()) {
                mFeedUrl = it.section[0].url
                loadStoryData()
            } else if (this.mRetryForConfig < 1) {
                this.mRetryForConfig++
                loadSectionList()
            } else {
                binding.horizontalLoader.visibility = View.GONE
                showNetworkError()
            }
        }
    }

    /**
     * Shows the loader, then fetches using mNavigation's list. When mNavigation is null no fetch
     * starts.
     */
    fun loadSectionList() {
        binding.horizontalLoader.visibility = View.VISIBLE
        mNavigation?.let {
            endlessStoryDetailViewModel.fetchSectionListData(it.list)
        }
    }

    /**
     * Any failure, such as no holder at currentItemPos, another holder type, or a missing view, is
     * printed and ignored.
     */
    fun pauseCurrentVideo() {
        try {
            val holder =
                binding.storyDetailRecyclerView.findViewHolderForAdapterPosition(currentItemPos)!!
            (holder as EndlessNativeStoryDetailHolder).pauseVideo()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Uses the story link, or the device URL when the link is null or empty. Example: link "" and
     * device "x" sets "x". If both are null or empty, nothing is set.
     */
    fun updateScreenContentUrl() {
        // set url to be passed in aps ad call for native detail screen
        (mNewsList.getOrNull(currentItemPos)?.let { newsItem ->
            newsItem.link?.let { if (it.isNotEmpty()) it else null } ?: newsItem.device
        })?.let { if (it.isNotEmpty()) it else null }?.let { screenContentUrl ->
            ApsContentUrl.setScreenContentUrl(
                screenContentUrl
            )
        }
    }

    /**
     * These getters read the story at currentItemPos when it is in range. Out of range, newsItem
     * returns null and the others return an empty string.
     */
    val newsItem: NewsItems?
        get() {
            if (mNewsList.isNotEmpty() && mNewsList.size > currentItemPos) {
                return mNewsList[currentItemPos]
            }
            return null
        }

    val newsItemCategory: String?
        get() {
            if (mNewsList.isNotEmpty() && mNewsList.size > currentItemPos) {
                return mNewsList[currentItemPos].category
            }
            return ""
        }
    val newsItemId: String?
        get() {
            if (mNewsList.isNotEmpty() && mNewsList.size > currentItemPos) {
                return mNewsList[currentItemPos].id
            }
            return ""
        }
    val newsItemIdentifier: String?
        get() {
            if (mNewsList.isNotEmpty() && mNewsList.size > currentItemPos) {
                return mNewsList[currentItemPos].identifier
            }
            return ""
        }
    val newsItemLink: String?
        get() {
            if (mNewsList.isNotEmpty() && mNewsList.size > currentItemPos) {
                return mNewsList[currentItemPos].link
            }
            return ""
        }
    val newsItemTitle: String?
        get() {
            if (mNewsList.isNotEmpty() && mNewsList.size > currentItemPos) {
                return mNewsList[currentItemPos].title
            }
            return ""
        }

    /**
     * Requires mFeedUrl to be set. Both callers assign it just before calling.
     */
    fun loadStoryData() {
        binding.horizontalLoader.visibility = View.VISIBLE
        endlessStoryDetailViewModel.fetchStoryData(mFeedUrl!!)
    }

    /**
     * Rebuilds the layout manager and adapter over mNewsList and does nothing when the list is
     * empty. It also syncs the activity and sends the first analytics events for the story at
     * currentItemPos.
     */
    fun setAdapter() {
        if (mNewsList.isNotEmpty()) {
            val layoutManager = LinearLayoutManager(
                activity,
                RecyclerView.VERTICAL, false
            )
            binding.storyDetailRecyclerView.layoutManager = layoutManager
            binding.storyDetailRecyclerView.itemAnimator = null
            binding.storyDetailRecyclerView.isNestedScrollingEnabled = false
            binding.storyDetailRecyclerView.setHasFixedSize(true)
            // Used as the reading indicator's maximum and the denominator in the "n/total" text.
            totalItemCount = mNewsList.size
            // Publishes the first story's URL for the ad call before the user scrolls.
            updateScreenContentUrl()
            mStoryAdapter = EndlessStoryAdapter(
                activity,
                mNewsList,
                this,
                this, this, parentFragmentManager
            )
            binding.storyDetailRecyclerView.adapter = mStoryAdapter

            // Tells the host which story is current so its favourite icon matches it.
            val activity: BaseActivity? = activity as? BaseActivity
            if (activity != null) {
                activity.setSelectedNewsId(newsItemId)
                activity.updateFavIcon()
            }
            // The title stays empty at the start and is set once the first story is scrolled at
            // least 1%.
            resetActivityTitle()

            if (isFirstGA4Call) {
                sendGA4ScreenView()
                if (mNewsList.isNotEmpty() && mNewsList.size > currentItemPos) {
                    val newsItem=mNewsList[currentItemPos]
                    MarfeelAnalyticsHandler.trackScreen(newsItem.title)
                }
                isFirstGA4Call = false
            }
            binding.storyDetailRecyclerView.addOnScrollListener(object :
                RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // dy greater than 0 means the list is moving toward later stories.
                    isScrollUp = dy > 0
                    val layoutManager =
                        recyclerView.layoutManager as LinearLayoutManager?
                    val firstPos = layoutManager!!.findFirstVisibleItemPosition()
                    val itemView1: View? = layoutManager.findViewByPosition(firstPos)
                    currentItemPos = firstPos

                    // On a story change, scrollPercentage still holds the previous story's value,
                    // because it is recomputed below. It is reported only when moving forward and
                    // when above 0.
                    if (currentItemPos != prevSelectedItemPos) {
                        val activity: BaseActivity? = activity as? BaseActivity
                        if (activity != null) {
                            // track read percentage of the previous story
                            if (isScrollUp) {
                                // Bounds check on prevSelectedItemPos before indexing the list.
                                if (mNewsList.isNotEmpty() && prevSelectedItemPos >= 0 && mNewsList.size > prevSelectedItemPos) {
                                    if (scrollPercentage > 0) {
                                        MoEngageHelper.trackMoEngageStoryEvent(
                                            activity,
                                            mNewsList[prevSelectedItemPos],
                                            scrollPercentage,
                                            false
                                        )
                                    }
                                }
                            }

                            // Records this change so later scroll events on the same story take
                            // the else branch.
                            prevSelectedItemPos = currentItemPos
                            if (maxPosition < currentItemPos) {
                                maxPosition = currentItemPos
                            }
                            // Switches activity state, title, GA4 and Marfeel screen events, and
                            // the ad content URL to the new story.
                            activity.setSelectedNewsId(newsItemId)
                            activity.updateFavIcon()
                            updateTitle()
                            sendGA4ScreenView()
                            MarfeelAnalyticsHandler.trackScreen(mNewsList[currentItemPos].title)
                            updateScreenContentUrl()
                        }
                    } else {
                        // Still on the first story. Once it is scrolled at least 1%, the title is
                        // filled in if the activity title is still empty.
                        if (currentItemPos == 0 && scrollPercentage >= 1) {
                            val activity: BaseActivity? = activity as? BaseActivity
                            if (activity != null && TextUtils.isEmpty(activity.title)) {
                                updateTitle()
                            }
                        }
                    }

                    // calculate story read percentage
                    itemView1?.let { item ->
                        val itemHeight = item.height
                        val readPercentage: Float

                        // With a btnComments view inside the item whose y lies between 0 and the
                        // item height, that position counts as 100%. Otherwise the full item
                        // height does.
                        val shareUtilBtn: AppCompatButton? = item.findViewById(R.id.btnComments)

                        if (shareUtilBtn == null) {
                            // |item.y| is how far the item's top has moved above the list's top.
                            // Example: item.y -600 with height 3000 gives 20%.
                            readPercentage = Math.abs(item.y) / item.height * 100f
                        } else {
                            val shareUtilBtnTop = shareUtilBtn.y
                            if ((shareUtilBtnTop > 0f) && shareUtilBtnTop < itemHeight) {
                                // Example: item.y -600 with the button at 1200 gives 50%, so a
                                // story counts as read on reaching its comments button rather than
                                // its bottom.
                                readPercentage = Math.abs(item.y) / shareUtilBtnTop * 100f
                            } else {
                                readPercentage = Math.abs(item.y) / item.height * 100f
                            }
                        }

                        // Rounds up, so any scroll past 0 counts as at least 1. Example: 49.2
                        // becomes 50, and values past 100 are capped below.
                        var percentageInt = Math.ceil(readPercentage.toDouble()).toFloat().toInt()

                        if (percentageInt > 100) {
                            percentageInt = 100
                        }
                        scrollPercentage = percentageInt

                        // Indicator is position based. Example: currentItemPos 2 of 10 stories
                        // shows progress 3 and "3/10".
                        binding.readingIndicator.max = totalItemCount
                        binding.readingIndicator.progress = currentItemPos + 1
                        binding.readingPercentage.text = "${currentItemPos + 1}/$totalItemCount"

                        // Below 1% the indicator is hidden and the title cleared, so the top of a
                        // story shows neither.
                        if (percentageInt >= 1) {
                            binding.indicatorLayout.visibility = View.VISIBLE
                        } else {
                            binding.indicatorLayout.visibility = View.GONE
                            resetActivityTitle()
                        }
                    }

                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                }
            })
        }
    }

    /**
     * Has an empty body; nothing is sent.
     */
    fun sendStoryReadPercentageToGA() {
    }


    override fun onHandleDeepLink(
        newsItems: NewsItems?, url: String?, navigationPos: Int,
        sectionPos: Int, isHighlight: Boolean, isNotificationHub: Boolean,
        isFromInline: Boolean, position: Int, link: String?,
        clickedPos: Int, isFromBreaking: Boolean,
        isFromTrending: Boolean,
        bannerAdClick: Boolean,
        sublist: List<NewsItems>?,
        gaWidgetType: String?,
        widgetTitle: String?,
    ) {

    }

    /**
     * Forwards the video to the host activity, if it implements the interface.
     */
    override fun onVideoInlineLinkClicked(video: Videos?) {
        LogUtils.LOGD(TAG, "Inline link of the Video Clicked")
        mNativeInlineListner?.onVideoInlineLinkClicked(video)

    }

    override fun onWapStoryLinkClicked(url: String?) {
    }


    /**
     * Forwards the album to the host activity, if it implements the interface.
     */
    override fun onAlbumInlineLinkClicked(albums: Albums?) {
        LogUtils.LOGD(TAG, "Album link Clcked : ")
        mNativeInlineListner?.onAlbumInlineLinkClicked(albums)
    }

    override fun onLoadNativeInlineStory(item: NewsItems?) {

    }

    override fun onLoadNativeInlineVideoStory(item: NewsItems?, tag: String?) {

    }

    /**
     * Acts only on by-line clicks with an inline-link listener set. It builds
     * CategoryDeeplinkFragment arguments with the author name, empty title and URL, and this
     * fragment's positions and flags, then hands the fragment to mInlineLinkListner.
     */
    override fun onCategoryClickStory(
        fragment: Fragment?,
        name: String?,
        isFromByLink: Boolean,
        isFromSearch: Boolean,
        bIsFromNotification: Boolean,
        bIsFromVerticalStory: Boolean
    ) {
        if (isFromByLink) {
            if (mInlineLinkListner != null) {
                // When opened from a swipe, the activity's bottom sheet is hidden before the
                // category page opens. This cast throws if the host is not a BaseActivity.
                if (bIsFromSwipe) {
                    val baseActtivity: BaseActivity = activity as BaseActivity
                    baseActtivity.hideBottomSheet()
                }
                val args = Bundle()
                args.putString("title", "")
                args.putString("url_string", "")
                args.putInt("navigation_position", mNavPos)
                args.putInt("section_position", mSecPos)
                args.putBoolean("from_swipe", bIsFromSwipe)
                args.putBoolean("from_by_line", isFromByLink)
                args.putString("author_name", name)
                args.putBoolean("bool_frm_search", isFromSearch)
                args.putBoolean("from_gcm", bIsFromNotification)
                args.putBoolean("from_notification", mFromNotificationHub)
                val fragment1 = CategoryDeeplinkFragment.newInstance(args)
                mInlineLinkListner?.onCategoryClickStory(
                    fragment1,
                    CategoryDeeplinkFragment::class.java.getName(),
                    true,
                    isFromSearch,
                    bIsFromNotification,
                    true
                )
            }
        }


    }

    /**
     * The casts run in order inside one try. If the activity lacks an interface, the
     * ClassCastException stops the remaining casts, and listeners not yet assigned stay null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            mWapLinkListener = getActivity() as WapLinkClickedListener?
            mNativeInlineListner = activity as OnNativeInlineLinkListener?
            mDeeplinkListner = activity as OnDeepLinkingInterface?
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onLoadTaboolaClickStory(fragment: Fragment?, tag: String?) {
    }

    override fun onLoadTaboolaClickVideoStory(fragment: Fragment?, tag: String?) {
    }

    /**
     * Delegates to handleStoryInlineLinks with the URL, API and pv values unchanged.
     */
    override fun onClickStoryInlineLinks(url: String, storyAPI: String, pv: String) {
        handleStoryInlineLinks(url, storyAPI, pv)
    }

    override fun onHandleNewsBeepsInOffline(
        newsItems: NewsItems?,
        navigationPos: Int,
        sectionPos: Int,
        isHighlight: Boolean
    ) {

    }

    /**
     * Opens the device and web URLs in a DeeplinkingNewsDetailFragment through the host, tagged
     * with this class name.
     */
    override fun onDeviceLinkClicked(deviceUrl: String?, wapUrl: String?, item: NewsItems?) {
        LogUtils.LOGD(
            TAG,
            "Native Page link Clickeddevice:" + deviceUrl + "Web url:" + wapUrl
        )
        mNativeInlineListner?.onLoadNativeWebStory(
            DeeplinkingNewsDetailFragment.newInstance(deviceUrl, wapUrl, item, true),
            EndlessStoryDetailFragment::class.java.getName()
        )

    }

    override fun onLoadNativeWebStory(fragment: Fragment?, tag: String?) {

    }

    override fun onLoadNativeVideoWebStory(fragment: Fragment?, tag: String?) {

    }

    /**
     * Returns false, so back presses are never consumed here.
     */
    fun handelBackPress(): Boolean {
        return false
    }

    /**
     * Pauses the current story's video before the host opens the inline story. Nothing happens
     * when no host listener is set.
     */
    override fun onNativeInlineLinkClicked(item: NewsItems?) {
        LogUtils.LOGD(TAG, "Native Page link Clicked" + item?.title)
        mNativeInlineListner?.let {
            pauseCurrentVideo()
            it.onLoadNativeInlineStory(item)
        }
    }

    /**
     * Null URLs are ignored. Others open through openExternalLinks.
     */
    override fun onEmbedLinkClicked(url: String?) {
        LogUtils.LOGD(TAG, "Inline link of the Embed Clicked")

        url?.let {
            openExternalLinks(it)
        }
    }

    /**
     * Forwards with no item, this fragment's positions, isFromInline true, the position arguments
     * -1, and every other flag false.
     */
    override fun onDeeplinkStoryClicked(url: String?) {
        LogUtils.LOGD(TAG, "Inline link of the Deeplinked story Clicked")
        mDeeplinkListner?.onHandleDeepLink(
            null,
            url,
            mNavPos,
            mSecPos,
            false,
            false,
            true,
            -1,
            null,
            -1,
            false,
            false,
            false,
            null,
            null,
            ""
        )
    }

    /**
     * Forwards only the URL and the caller's navigation and section positions. The item, flags,
     * sublist and widget values passed in are replaced by the same fixed values as
     * onDeeplinkStoryClicked.
     */
    override fun onHandleDeepLinkClick(
        newsItems: NewsItems?,
        url: String?,
        navigationPos: Int,
        sectionPos: Int,
        isHighlight: Boolean,
        isNotificationHub: Boolean,
        isFromInline: Boolean,
        position: Int,
        link: String?,
        clickedPos: Int,
        isFromBreaking: Boolean,
        isFromTrending: Boolean,
        bannerAdClick: Boolean,
        sublist: List<NewsItems?>?,
        gaWidgetType: String?,
        widgetTitle: String?,
    ) {
        mDeeplinkListner?.onHandleDeepLink(
            null,
            url,
            navigationPos,
            sectionPos,
            false,
            false,
            true,
            -1,
            null,
            -1,
            false,
            false,
            false,
            null,
            null,
            ""
        )
    }

    /**
     * Creates the fragment-scoped view model and reads the arguments. Unless this is a
     * direct-detail page, it builds mNewsList from the shared NewsManager list and cuts it to
     * start at the selected story.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModelFactory = defaultViewModelProviderFactory
        endlessStoryDetailViewModel =
            ViewModelProvider(this, mViewModelFactory)[EndlessStoryDetailViewModel::class.java]

        val bundle = arguments
        if (bundle != null) {
            isVerticalStoryDirectDetailPage =
                bundle.getBoolean("is_vertical_story_direct_detail", false)
            mSelectedItemId = bundle.getString("newsitem_id")
            mClcikedPos = bundle.getInt("starting position")
            mFromSearch = bundle.getBoolean("bool_frm_search")
            mFromNotificationHub = bundle.getBoolean("from_notification")
            mFromGcm = bundle.getBoolean("from_gcm")
            mNavPos = bundle.getInt("navigation_position")
            mSecPos = bundle.getInt("section_position")
            isPortraitStory = bundle.getBoolean("is_portrait_story", false)
            isAnyWidget = bundle.getBoolean("trending", false)
            mWidgetTitle = bundle.getString("nav_title", "")
            bIsFromByLine = bundle.getBoolean("from_by_line", false)
            mTitle = bundle.getString("title", "")
        }

        // Without arguments, or for a direct-detail page, the list stays empty and onViewCreated
        // loads it from the network.
        if (!isVerticalStoryDirectDetailPage && bundle != null) {
            val newsItems = NewsManager.getInstance().newsList
            val storysubitems: MutableList<NewsItems> = ArrayList<NewsItems>()
            if (newsItems != null) {

                Log.d(TAG, "Size----- before filter" + newsItems.size)
                for (i in newsItems.indices) {
                    // From search, every item with a null contentType is kept, and its index in
                    // the source list is stored in viewPosition.
                    if (mFromSearch) {
                        if (newsItems[i].contentType == null) {
                            newsItems[i].viewPosition = i
                            mNewsList.add(newsItems[i])
                        }
                    } else {
                        // Otherwise an item qualifies by type (contains "story", or equals
                        // storylist, breakingWidget or mtype ignoring case) or by nodeType
                        // (contains "story" or "mtype"). It must also have an empty or "-"
                        // applink.
                        if (newsItems[i].type != null) {
                            if (newsItems[i].type.contains("story") || newsItems[i].type.equals(
                                    "storylist",
                                    true
                                ) ||
                                newsItems[i].type.equals(
                                    "breakingWidget",
                                    true
                                ) || newsItems[i].type.equals("mtype", true)
                            ) {
                                // A qualifying item adds its sublist entries whose nodes text or
                                // type contains "story". With no sublist, it adds itself, but only
                                // if it has no big_image.
                                if (TextUtils.isEmpty(newsItems[i].applink) || newsItems[i].applink.equals(
                                        "-", true
                                    )
                                ) {
                                    if (newsItems[i].sublist != null && newsItems[i].sublist.size > 0) {
                                        for (j in newsItems[i].sublist.indices) {
                                            if ((newsItems[i].sublist[j].nodes != null && newsItems[i].sublist[j].nodes.toString()
                                                    .contains("story")) || (newsItems[i].sublist[j].type != null && newsItems[i].sublist[j].type.contains(
                                                    "story"
                                                ))
                                            ) {
                                                storysubitems.add(newsItems[i].sublist[j])
                                            }
                                        }
                                    } else {

                                        if (TextUtils.isEmpty(newsItems[i].big_image)) {
                                            newsItems[i].viewPosition = i
                                            storysubitems.add(newsItems[i])
                                        }
                                    }
                                    // mNewsList is rebuilt from the running storysubitems after
                                    // each qualifying item, so it ends up holding all of them in
                                    // source order.
                                    mNewsList.clear()
                                    mNewsList.addAll(storysubitems)
                                }
                            } else if ((newsItems[i].nodeType != null) && (newsItems[i].nodeType.contains(
                                    "story"
                                ) || newsItems[i].nodeType.contains(
                                    "mtype"
                                ))
                            ) {
                                // Same rules as above, applied to items that qualify by nodeType
                                // instead of type.
                                if (TextUtils.isEmpty(newsItems[i].applink) || newsItems[i].applink.equals(
                                        "-", true
                                    )
                                ) {
                                    if (newsItems[i].sublist != null && newsItems[i].sublist.size > 0) {
                                        for (j in newsItems[i].sublist.indices) {
                                            if ((newsItems[i].sublist[j].nodes != null && newsItems[i].sublist[j].nodes.toString()
                                                    .contains("story")) || (newsItems[i].sublist[j].type != null && newsItems[i].sublist[j].type.contains(
                                                    "story"
                                                ))
                                            ) {
                                                storysubitems.add(newsItems[i].sublist[j])
                                            }
                                        }
                                    } else {

                                        if (TextUtils.isEmpty(newsItems[i].big_image)) {
                                            newsItems[i].viewPosition = i
                                            storysubitems.add(newsItems[i])
                                        }
                                    }
                                    mNewsList.clear()
                                    mNewsList.addAll(storysubitems)
                                }
                            }
                        }
                    }
                }

                LogUtils.LOGD(TAG, "Size----- after filter" + mNewsList.size)
                var position = 0
                // Picks the index of the first story whose id equals mSelectedItemId ignoring
                // case. If none matches, it uses mClcikedPos. An empty list leaves 0.
                for (i in mNewsList.indices) {
                    if (mSelectedItemId != null && mSelectedItemId.equals(
                            mNewsList[i].id, true
                        )
                    ) {
                        position = i
                        break
                    } else {
                        position = mClcikedPos
                    }
                }

                // start the list at the selected story
                if (position > 0 && mNewsList.isNotEmpty() && mNewsList.size > 1 && position < mNewsList.size) {
                    // Drops the stories before the selected one. Example: 10 stories and position
                    // 3 leave 7, and the indicator starts at "1/7".
                    mNewsList = mNewsList.subList(position, mNewsList.size)
                }
            }
        }
    }

    /**
     * Releases the video player of the story at currentItemPos. Failures are printed and ignored.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            val holder =
                binding.storyDetailRecyclerView.findViewHolderForAdapterPosition(currentItemPos)!!
            (holder as EndlessNativeStoryDetailHolder).releaseVideoPlayer()
        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }


    /**
     * Only results with request code 999 and RESULT_OK are handled. They are passed to every
     * player in the current story's holder.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            try {
                val holder =
                    binding.storyDetailRecyclerView.findViewHolderForAdapterPosition(currentItemPos)!!
                val exoPlayers = (holder as EndlessNativeStoryDetailHolder).playerArray
                if (exoPlayers == null || exoPlayers.isEmpty()) {
                    return
                }
                for (exoPLayer in exoPlayers) {
                    exoPLayer.onActivityResult(requestCode, resultCode, data)
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }

        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached to the container here. The fragment manager adds the returned root.
        _binding = FragmentEndlessStoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Sets the Marfeel recirculation source, restores the activity's layout behaviour, flags the
     * pause for onResume, and pauses the current video.
     */
    override fun onPause() {
        super.onPause()
        MarfeelAnalyticsHandler.setPendingRecirculationSource("Detail")
        if (activity is BaseActivity)
            (activity as BaseActivity).enableLayoutBehaviour()

        if (activity != null && requireActivity().lifecycle.currentState == Lifecycle.State.STARTED) {
            isOnPauseCalled = true
        }

        // pause story video if any
        pauseCurrentVideo()
    }

    /**
     * Enables the back button and turns off the activity's layout behaviour while this fragment is
     * shown.
     */
    override fun onResume() {
        super.onResume()
        if (activity is BaseActivity) {
            (activity as BaseActivity).enableBackButton(true)
            (activity as BaseActivity).disableLayoutBehaviour()
        }
        updateScreenContentUrl()
        // At the first story with at most 1% read the title stays empty. Otherwise it shows the
        // current story.
        if (currentItemPos == 0 && scrollPercentage <= 1) resetActivityTitle()
        else
            updateTitle()

        // After a flagged pause the screen view is resent. sendGA4ScreenView still sees
        // isOnPauseCalled as true here, because the flag is cleared afterward.
        if (isOnPauseCalled) {
            sendGA4ScreenView()
            if (mNewsList.isNotEmpty() && mNewsList.size > currentItemPos) {
                val newsItem=mNewsList[currentItemPos]
                MarfeelAnalyticsHandler.trackScreen(newsItem.title)
            }

            isOnPauseCalled = false
        }
    }

    /**
     * Uses full_title, falling back to title, then to an empty string. The text is converted from
     * HTML before being set.
     */
    fun updateTitle() {
        if (activity is BaseActivity) {
            var title = ""
            if (mNewsList.isNotEmpty() && mNewsList.size > currentItemPos) {
                if (!TextUtils.isEmpty(mNewsList[currentItemPos].full_title)) {
                    title = mNewsList[currentItemPos].full_title
                } else if (!TextUtils.isEmpty(mNewsList[currentItemPos].title)) {
                    title = mNewsList[currentItemPos].title
                }
            }
            (activity as BaseActivity).title = UiUtil.getFromHtml(title)
        }
    }

    /**
     * Only a BaseActivity host gets its title cleared.
     */
    fun resetActivityTitle() {
        if (activity is BaseActivity) {
            (activity as BaseActivity).title = ""
        }
    }

    /**
     * Only a BaseActivity host can show the download failure dialog.
     */
    fun showNetworkError() {
        if (activity is BaseActivity) {
            val baseActivity: BaseActivity = activity as BaseActivity
            baseActivity.showNetworkDialogue(getString(R.string.download_failure_msg))
        }
    }

    /**
     * Skipped when currentItemPos is out of range. Otherwise it sends the current story, this
     * class's simple name and the pause flag.
     */
    fun sendGA4ScreenView() {
        if (mNewsList.isNotEmpty() && mNewsList.size > currentItemPos) {
            GA4AnalyticsHandler.logGA4ScreenView(
                activity, mNewsList[currentItemPos], this::class.java.simpleName, isOnPauseCalled
            )
        }
    }

    /**
     * Pauses the current video, then forwards the item to mInlineLinkListner.
     */
    override fun onLoadNativeInline(item: NewsItems?) {
        pauseCurrentVideo()
        mInlineLinkListner?.onLoadNativeInlineStory(item)
    }


    // starts a fully visible, not yet playing video in each visible story
    fun playVideos(newState: Int) {
        // Runs only once scrolling has stopped. It scans every visible position from the first to
        // the last.
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val layoutManager =
                binding.storyDetailRecyclerView.layoutManager as LinearLayoutManager?
            var firstCompletelyVisiblePosition =
                layoutManager!!.findFirstVisibleItemPosition()
            val lastCompletelyVisibleItemPosition =
                layoutManager.findLastVisibleItemPosition()

            // A negative first position means no visible items, so there is nothing to play.
            if (firstCompletelyVisiblePosition < 0) {
                return
            }

            val recyclerViewRect = Rect()
            // Both this rect and the player bounds below are in screen coordinates, so containment
            // means the player is fully inside the list's visible area.
            binding.storyDetailRecyclerView.getGlobalVisibleRect(recyclerViewRect)

            while (firstCompletelyVisiblePosition <= lastCompletelyVisibleItemPosition) {
                val holder =
                    binding.storyDetailRecyclerView.findViewHolderForAdapterPosition(
                        firstCompletelyVisiblePosition
                    )
                try {
                    if (holder is EndlessNativeStoryDetailHolder) {
                        if (firstCompletelyVisiblePosition < 0 || null == holder) continue
                        val location = IntArray(2)

                        val exoPlayers = holder.playerArray
                        if (exoPlayers != null && exoPlayers.isNotEmpty()) {
                            // Within one story, the first fully visible player is started if not
                            // already playing. A player out of view resets played, so the next
                            // fully visible one can start too. Example: players in, in, out, in
                            // start the first and the fourth.
                            var played = false
                            for (pLayer in exoPlayers) {
                                pLayer.playerView.getLocationOnScreen(location)
                                val visibleBounds = Rect(
                                    location[0],
                                    location[1],
                                    location[0] + pLayer.playerView.width,
                                    location[1] + pLayer.playerView.height
                                )

                                if (recyclerViewRect.contains(visibleBounds)) {
                                    if (!played) {
                                        if (!pLayer.isPlaying) {
                                            pLayer.initializePlayer()
                                        }
                                        played = true
                                    }
                                } else {
                                    played = false
                                    continue
                                }
                            }
                        }

                    }
                } catch (ex: Exception) {
                    // Any exception skips to the next position instead of stopping the loop. A
                    // missing holder at this position is skipped by the type check above.
                    if (firstCompletelyVisiblePosition == lastCompletelyVisibleItemPosition) {
                        break
                    } else firstCompletelyVisiblePosition += 1
                    continue
                }
                // Advances to the next position until the last visible one has been handled.
                if (firstCompletelyVisiblePosition == lastCompletelyVisibleItemPosition) {
                    break
                } else firstCompletelyVisiblePosition += 1
            }
        }
    }
}
