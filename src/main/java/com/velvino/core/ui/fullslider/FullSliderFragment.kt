/*
 * Shows a full-screen, swipeable pager of news items loaded from one feed URL, with the system
 * bars hidden while the screen is resumed. newInstance resolves the feed URL and titles from the
 * navigation config. onViewCreated resets the list and calls downloadFeed, whose Retrofit callback
 * appends the results and calls setPagerAdapter to bind the ViewPager and its tabs. Each page
 * selection updates mCurrentPos and mSelectedItemId, posts the item to the view model shared with
 * the adapter, sends GA4 and Marfeel screen events through trackItemClick, and advances the swipe
 * counters that handleInterstitialAds uses to load and show interstitials. Clicks from inside the
 * pages arrive in onNewsItemClicked, which closes the screen, shares, moves the pager, or opens
 * the current item through onClickOfNewsTrending.
 */
package com.velvino.core.ui.fullslider

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.velvino.core.R
import com.velvino.core.ads.util.AdUtils
import com.velvino.core.ads.util.InterstitialAdHelper
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.analytics.MarfeelAnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.NewsFeed
import com.velvino.core.config.model.NewsItems
import com.velvino.core.flip.utils.NewsBeepClickListener
import com.velvino.core.io.DetachableResultReceiver
import com.velvino.core.io.NewsFeedHandler
import com.velvino.core.io.NewsManager
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.retrofit.RetrofitInstance
import com.velvino.core.shimmer.ShimmerFrameLayout
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.HomeActivity
import com.velvino.core.ui.fullslider.viewmodel.FullViewSliderViewModel
import com.velvino.core.utils.ApplicationUtils
import com.velvino.core.utils.LogUtils.LOGD
import com.velvino.core.utils.getPublishDate
import com.velvino.core.utils.resetAppBarHeight
import com.velvino.core.utils.setAndUpdateHaptics
import com.velvino.core.utils.pagerutils.CircleIndicator2
import com.velvino.core.utils.pagerutils.CubeTransformer
import java.util.Locale
import kotlin.jvm.JvmStatic
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as the pager's page-change listener and as the click listener for the pages, because
 * setPagerAdapter passes this instance to both the ViewPager and the adapter.
 */
class FullSliderFragment : BaseFragment(), ViewPager.OnPageChangeListener, NewsBeepClickListener {

    /**
     * Navigation and section positions are written only by newInstance and are passed on to the
     * adapter, the detail screens and the deep-link handler.
     */
    private var mNavPos = 0
    private var mSecPos = 0
    private var mTabLayout: TabLayout? = null
    /**
     * Index into newsList of the page on screen, written in onPageSelected and read by
     * getCurrentNewsItem, the left/right taps and the detail click.
     */
    private var mCurrentPos: Int = 0
    /**
     * Set by newInstance to the first section's URL or to the URL given to it, then space-encoded
     * in downloadFeed.
     */
    private var mFeedUrl: String? = ""
    /**
     * Set when the detail screen is opened from tvStoryDetail and cleared at the end of onResume;
     * while it is true, a feed response does not record the initial screen view.
     */
    private var mIsBackFromDetail: Boolean = false
    /**
     * Fallback index returned by findSelectedItemPosition when no item id matches mSelectedItemId.
     */
    private var mClickedPos: Int = 0
    private var mHandler: NewsFeedHandler? = null
    private var mReciever: DetachableResultReceiver? = null
    private var mActivity: BaseActivity? = null
    private var mSecTitle: String? = ""
    private var mNavTitle: String? = ""
    private var mViewPager: ViewPager? = null
    /**
     * Id of the selected page, matched case-insensitively against item ids to recover its
     * position.
     */
    private var mSelectedItemId: String? = ""
    /**
     * True only after a page selection since the last onResume; trackItemClick sends the extra
     * story_swipe_next event only while it is set.
     */
    private var isSwipeEnabled: Boolean = false
    private var indicator: CircleIndicator2? = null
    private var pagerAdapter: FullViewSliderPagerAdapter? = null
    /**
     * Becomes true on a dragging-to-settling transition and false on a settling-to-idle
     * transition, so it marks a fling that the user started.
     */
    private var userScrollChange: Boolean = false
    /**
     * URL passed to newInstance; for the detail click, it takes precedence over the item's own
     * link in Marfeel page tracking.
     */
    private var webUrl: String? = ""
    /**
     * Set in onPause when the host activity is in the STARTED state, sent to GA4 as the paused
     * flag, and cleared at the end of onResume after tracking has used it.
     */
    private var isOnPauseCalled: Boolean = false
    private var newsList: MutableList<NewsItems> = mutableListOf()
    private var shimmerLayout: ShimmerFrameLayout? = null
    /**
     * Records that the interstitial helper was set up once, so later loads only reload the ad.
     */
    private var isInterstitialInitialized: Boolean = false
    /**
     * Page selections since the last interstitial was shown; it is reset to 0 when an ad is shown.
     */
    private var initAdsCount: Int = 0
    /**
     * Load interval derived in onAttach as the slider ad frequency minus 2, floored at 0.
     */
    private var adLoadCount: Int = 0
    /**
     * Total page selections; it is never reset, so ads are shown on each multiple of the
     * frequency.
     */
    private var mSwipeCount: Int = 0
    /**
     * Starts at -1 so the first scroll-state change cannot match either transition in
     * onPageScrollStateChanged.
     */
    private var previousState = -1
    private lateinit var mViewModelFactory: ViewModelProvider.Factory
    /**
     * Keeps the last Marfeel recirculation source; a newly consumed pending source replaces it
     * only when that source is non-null.
     */
    private var marfeelRecirculationSource: String? = null
    private lateinit var fullViewSliderViewModel: FullViewSliderViewModel
    /**
     * Requests the feed asynchronously and builds the pager only when the response has at least
     * one result; nothing runs if NewsManager has no instance.
     */
    fun downloadFeed() {
        val instance = NewsManager.getInstance()
        if (instance != null) {
            if (!TextUtils.isEmpty(mFeedUrl)) {
                // Only spaces are encoded, so "a b" becomes "a%20b"; other characters pass through
                // unchanged.
                mFeedUrl = mFeedUrl?.replace(" ", "%20")
            }

            val retrofitInstance = RetrofitInstance.getRetrofitInstance()
            val apiService = retrofitInstance.create(ApiService::class.java)
            // A null URL is sent as an empty string instead of being skipped.
            val call = apiService.getNewsList2(mFeedUrl ?: "")
            call?.enqueue(object : Callback<NewsFeed> {
                override fun onResponse(call: Call<NewsFeed>, response: Response<NewsFeed>) {
                    if (response.body() != null && response.body()!!.results != null && response.body()!!.results!!.size > 0
                    ) {
                        if (response.body()?.results != null && response.body()?.results!!.size > 0) {
                            // Results are appended, not swapped in; onViewCreated resets the list,
                            // so each new view starts empty.
                            newsList.addAll(response.body()?.results!!)
                            // Creates a fresh adapter over the same list each time a response
                            // arrives.
                            setPagerAdapter()
                            // The first page is tracked here when the selected position resolves
                            // to 0. If onResume ran before the data arrived, its tracking call
                            // would index an empty list and throw inside its catch, so this call
                            // records that page.
                            if (!mIsBackFromDetail && findSelectedItemPosition() == 0) {
                                trackItemClick(null, 0, isOnPauseCalled)
                            }
                        }
                    }
                }

                // A failure is only logged, and the pager stays without an adapter.
                override fun onFailure(call: Call<NewsFeed>, t: Throwable) {
                    Log.e(TAG, "onFailure: ${t.localizedMessage}")
                }
            })
        }
    }

    /**
     * Throws if mCurrentPos is outside newsList. An empty title is filled with the section title
     * on the shared item itself, so the pages see the change as well.
     */
    fun getCurrentNewsItem(): NewsItems {
        val currentItem = newsList[mCurrentPos]
        if (TextUtils.isEmpty(currentItem.title))
            currentItem.title = mSecTitle
        return currentItem;
    }

    /**
     * Runs in two phases. Loading happens when initAdsCount is positive and divisible by
     * adLoadCount, or on every count when adLoadCount is 0. Showing happens when mSwipeCount is a
     * multiple of the frequency. With frequency 5 and adLoadCount 3, the ad loads at swipe 3, is
     * shown at swipe 5, and then reloads at swipe 8 because the count restarts after the show.
     */
    fun handleInterstitialAds() {
        if (AdUtils.isSliderInterstitialAdsEnabled()) {
            if (initAdsCount > 0 && (adLoadCount <= 0 || initAdsCount % adLoadCount == 0)) {
                if (!isInterstitialInitialized) {
                    val interstitialAdUnitId = AdUtils.getSliderInterstitialUrl()
                    val interstitialPublisherId = AdUtils.getSliderInterstitialPubUnitUrl()
                    LOGD(TAG, "Full Slider Interstitial Id: $interstitialAdUnitId , $interstitialPublisherId")
                    LOGD(TAG, "Slider Interstitial Ad initialized")

                    // The helper is set up only on the first load; its listener only logs the load
                    // result.
                    InterstitialAdHelper.getInstanceForDetail().initPOBInterstitial(
                        requireActivity(),
                        interstitialAdUnitId,
                        interstitialPublisherId,
                        false,object :
                            InterstitialAdHelper.InterstitialAdListener {
                            override fun onInterstitialAdFailed() {
                                LOGD(TAG, "Ad request failed")
                            }

                            override fun onInterstitialAdLoaded() {
                                LOGD(TAG, "Ad request Loaded")
                            }

                            override fun onInterstitialAdClosed() {
                            }
                        }
                    )
                    // A load starts right after setup, and the flag routes later passes to the
                    // reload branch.
                    InterstitialAdHelper.getInstanceForDetail().loadPOBInterstitialAd(activity, false)
                    isInterstitialInitialized = true
                    LOGD(TAG, "Interstitial Add initializing first time")
                    isInterstitialInitialized = true
                } else if (InterstitialAdHelper.getInstanceForDetail().pobInterstitial == null) {
                    LOGD(TAG, "Interstitial Add initializing")
                    InterstitialAdHelper.getInstanceForDetail().loadPOBInterstitialAd(activity, false)
                }
            }
        }


        if (AdUtils.isSliderInterstitialAdsEnabled() && mSwipeCount > 0 && mSwipeCount % AdUtils.getSliderInterstitialAdsFrequency() == 0) {
            LOGD(TAG, "Interstitial Ads show called")
            // Resetting the count makes the next load interval start from this show.
            initAdsCount = 0
            InterstitialAdHelper.getInstanceForDetail().showPOBInterstitialAd()
        }
    }

    /**
     * Returns the first index whose id equals mSelectedItemId ignoring case; ids [a, B, c] with
     * "b" give 1. With no match, or a null id, it returns mClickedPos, so duplicate ids always
     * resolve to the earliest item.
     */
    fun findSelectedItemPosition(): Int {
        if (newsList == null) {
            return mClickedPos
        }

        val count = newsList.size
        for (i in 0..<count) {
            if (mSelectedItemId != null && mSelectedItemId.equals(newsList[i].id, ignoreCase = true)) {
                return i
            }
        }

        return mClickedPos
    }

    /**
     * With a null view it sends a screen view for the item at position. With the tvStoryDetail
     * view it sends a click event. Any other view sends nothing. It returns early when the
     * fragment is not added, and throws when position is outside newsList because the null check
     * indexes the list first.
     */
    fun trackItemClick(view: View?, position: Int, paused: Boolean) {
        var fullWebUrl: String?
        if (newsList == null || newsList[position] == null || !isAdded) {
            return
        }
        fullWebUrl = newsList[position].link
        val title: String? = newsList[position].title
        // Items without a link use the config's default web URL for Marfeel page tracking.
        if (TextUtils.isEmpty(fullWebUrl)) {
            fullWebUrl = ConfigManager.getInstance().defaultWebUrl
        }
        var type: String? = ""
        if (view == null) {
            val post = newsList[position]
            if (!TextUtils.isEmpty(post.type)) {
                // Trimming every char up to a space and then lowercasing lets " Story " match
                // "story".
                type = post.type.trim { it <= ' ' }.lowercase(Locale.getDefault())
            }
            // An item without a type records no GA4 or Marfeel event at all.
            if (!TextUtils.isEmpty(type)) {
                var screenName: String? = null
                var uniqueScreenName: String? = null

                when (type) {
                    "story" -> {
                        // For nav "Home", position 2, no identifier and id "123", this gives "Home
                        // - 2 - Article - 123". The unique name appends the position without a
                        // separator, giving "Home - Article - 1232".
                        screenName = mNavTitle + " - " + position + " - Article - " + (post.identifier ?: post.id)
                        GA4AnalyticsHandler.pushGA4ScreenView(getActivity(), screenName,
                            "FullSliderFragment", post.title, post.by_line, getPublishDate(post),
                            post.id, post.category, post.domain, paused, post.link)
                        uniqueScreenName = mNavTitle + " - Article - " + (post.identifier ?: post.id) + position
                    }

                    "photo" -> {
                        // The category is inserted only when present: "Home - 0 - Photo - Sports -
                        // 9" with a category, "Home - 0 - Photo - 9" without one.
                        screenName = mNavTitle + " - " + position + " - " +
                                (if (!TextUtils.isEmpty(post.category)) "Photo - " + post.category + " - " + post.id else "Photo - " + post.id)
                        GA4AnalyticsHandler.pushGA4ScreenView(getActivity(), screenName,
                            "FullSliderFragment", post.title, null, post.pubDate, post.id, post.category, post.domain, paused,
                            post.link
                        )
                        uniqueScreenName = mNavTitle + " - Photo - " + post.id
                    }

                    "livetv" -> {
                        screenName = mNavTitle + " - " + position + " - " + post.title
                        // Live TV uses the list screen view, which reports the applink, or the
                        // device value when the applink is null.
                        GA4AnalyticsHandler.pushGA4ListScreenView(getActivity(), screenName, "FullSliderFragment",
                            post.applink ?: post.device, // default screen name or device
                            post.domain, paused, post.link
                        )
                        uniqueScreenName = mNavTitle + " - Live TV - " + post.id
                    }

                    "mtype" -> {
                        screenName = mNavTitle + " - " + position + " - " + post.title
                        GA4AnalyticsHandler.pushGA4ListScreenView(getActivity(), screenName, "FullSliderFragment",
                            post.link ?: post.device, // default screen name or device
                            post.domain, paused, post.link
                        )
                        uniqueScreenName = mNavTitle + " - mtype - " + post.id
                    }

                    "video" -> {
                        // A video's media category replaces the general category both in the
                        // screen name and in the GA4 payload.
                        screenName = mNavTitle + " - " + position + " - " +
                                (if (TextUtils.isEmpty(post.media_category)) "Video - " + post.id else "Video - " + post.media_category + " - " + post.id)
                        GA4AnalyticsHandler.pushGA4ScreenView(
                            getActivity(),
                            screenName,
                            "FullSliderFragment",
                            post.title,
                            "",
                            post.pubDate,
                            post.id,
                            post.media_category,
                            post.domain,
                            paused,
                            post.link
                        )
                        uniqueScreenName = mNavTitle + " - Video - " + post.id
                    }

                    else -> {
                        // Any unrecognised type is tracked as custom under its title.
                        screenName = mNavTitle + " - " + position + " - custom - " + post.title
                        GA4AnalyticsHandler.pushGA4ListScreenView(getActivity(), screenName, "FullSliderFragment",
                            post.applink ?: post.device, // default screen name or device
                            post.domain, paused, post.link
                        )
                        uniqueScreenName = mNavTitle + " - custom - " + post.id
                    }
                }

                // Marfeel Integration
                val pendingRecirculationSource =
                    MarfeelAnalyticsHandler.consumePendingRecirculationSource()
                // The pending source is consumed once, so only the first screen tracked after it
                // was set gets it as a fresh value; later screens reuse the retained one.
                marfeelRecirculationSource = pendingRecirculationSource ?: marfeelRecirculationSource
                MarfeelAnalyticsHandler.trackScreen(screenName, marfeelRecirculationSource)
                MarfeelAnalyticsHandler.trackPage(
                    getActivity(),
                    fullWebUrl,
                    marfeelRecirculationSource
                )
                // The swipe event reuses the type-specific unique name, so it is sent only for
                // page changes and not for resume or initial loads.
                if (isSwipeEnabled) {
                    GA4AnalyticsHandler.swipeStoryEvent(
                        mActivity, "story_swipe_next", newsList[position].title,
                        uniqueScreenName, getPublishDate(post), newsList[position].id,
                        newsList[position].by_line, newsList[position].domain, newsList[position].link
                    )
                }
            }
        } else if (view.id == R.id.tvStoryDetail) {
            // Only the detail button counts as an interaction on the host activity.
            if (getActivity() != null && getActivity() is BaseActivity) {
                (getActivity() as BaseActivity).setInteractionCount()
            }
            val postBottomNav: NewsItems? = newsList[position]
            if (!TextUtils.isEmpty(newsList[position].type)) {
                type = newsList[position].type.trim { it <= ' ' }.lowercase(Locale.getDefault())
            }
            // The click label follows the same type normalisation; an empty type sends no click
            // event.
            if (!TextUtils.isEmpty(type)) {
                var label: String? = null
                // Perform action on click
                when (type) {
                    "story" -> {
                        label = postBottomNav!!.title + " - " + postBottomNav.id

                        // GA4 Click Story Detail
                        GA4AnalyticsHandler.ga4ClickEvent(requireContext(),
                            "btnclick", "click", label, postBottomNav.domain, postBottomNav.link)
                    }

                    "photo" -> {
                        label = postBottomNav!!.title + " - " + postBottomNav.id

                        // GA4 Click Photo Detail
                        GA4AnalyticsHandler.ga4ClickEvent(requireContext(),
                            "btnclick", "click", label, postBottomNav.domain, postBottomNav.link)
                    }

                    "livetv" -> {
                        // Live TV labels prefer the applink and fall back to device.
                        label = postBottomNav!!.applink ?: postBottomNav.device

                        // GA4 Click Live Detail
                        GA4AnalyticsHandler.ga4ClickEvent(requireContext(),
                            "btnclick", "click", label, postBottomNav.domain, postBottomNav.link)
                    }

                    "mtype" -> {
                        // Mtype labels prefer the item link and fall back to device.
                        label = postBottomNav!!.link ?: postBottomNav.device

                        // GA4 Click mtype Detail
                        GA4AnalyticsHandler.ga4ClickEvent(requireContext(),
                            "btnclick", "click", label, postBottomNav.domain, postBottomNav.link)
                    }

                    "video" -> {
                        label = postBottomNav!!.title + " - " + postBottomNav.id

                        // GA4 Click Video Detail
                        GA4AnalyticsHandler.ga4ClickEvent(requireContext(),
                            "btnclick", "click", label, postBottomNav.domain, postBottomNav.link)
                    }

                    else -> {
                        // Custom labels check device before applink, the reverse of the live TV
                        // order.
                        label = postBottomNav!!.device ?: postBottomNav.applink

                        // GA4 Click Custom Detail
                        GA4AnalyticsHandler.ga4ClickEvent(requireContext(),
                            "btnclick", "click", label, postBottomNav.domain, postBottomNav.link)
                    }
                }
            }
        }
    }

    /**
     * Routes an item to its detail screen. Videos go to the web view or the video detail, mtype
     * items go to the home activity's detail screen, and every other item is opened as a deep link
     * built from its applink.
     */
    fun onClickOfNewsTrending(
        newsItems: NewsItems,
        widgetType: String?,
        view: View?,
        pos: Int,
        newsItemsList: List<NewsItems>?,
        gaWidgetType: String?
    ) {
        // Single-item list handed to the detail screens
        val nList = mutableListOf<NewsItems?>()
        // The detail screens receive this single-item list with start index 0.
        nList.add(newsItems)

        if (getActivity() != null && getActivity() is BaseActivity) {
            (getActivity() as BaseActivity).setInteractionCount()
        }

        // Videos open in the video detail
        if (!TextUtils.isEmpty(newsItems.type) && newsItems.type.equals("video", ignoreCase = true)) {
            // Webkit-template videos load in a web view
            if (!TextUtils.isEmpty(newsItems.template) && newsItems.template.equals(
                    "webkit", ignoreCase = true
                ) && !TextUtils.isEmpty(newsItems.device)
            ) {
                // Webkit videos with a device value open that value in a web view and skip the
                // video detail.
                loadVideoWebkit(newsItems.device, mNavPos, false, false, false)
                return
            }
            openVideoDetail(nList, 0, mSecPos, mNavPos)
        } else if (!TextUtils.isEmpty(widgetType) && widgetType.equals("onepluslist", ignoreCase = true) && TextUtils.isEmpty(
                newsItems.applink
            ) && !TextUtils.isEmpty(newsItems.type) && newsItems.type.equals("video", ignoreCase = true)
        ) {
            // Webkit-template videos load in a web view
            if (!TextUtils.isEmpty(newsItems.template) && newsItems.template.equals(
                    "webkit", ignoreCase = true
                ) && !TextUtils.isEmpty(newsItems.device)
            ) {
                loadVideoWebkit(newsItems.device, mNavPos, false, false, false)
                return
            }
            openVideoDetail(nList, 0, mSecPos, mNavPos)
        } else if (!TextUtils.isEmpty(newsItems.type) && newsItems.type.equals("mtype", ignoreCase = true)) {
            (getActivity() as HomeActivity).openDetailActivity(
                "",
                mNavTitle,
                nList,
                newsItems,
                0,
                mNavPos,
                mSecPos,
                false,
                false,
                false,
                mNavPos,
                false,
                true
            )
        } else {
            // The deep link is built from the item's applink together with the current navigation
            // and section positions.
            mActivity!!.onHandleDeepLink(
                null,
                newsItems.applink,
                mNavPos,
                mSecPos,
                false,
                false,
                false,
                -1,
                null,
                -1,
                false,
                false,
                false,
                null,
                "",
                ""
            )
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
    }

    /**
     * Runs on each settled page change. It marks only the selected item as notified, records its
     * id, posts it to the view model and tracks it. It then counts the swipe and lets
     * handleInterstitialAds decide on ads. The catch covers only the marking loop and the id
     * lookup.
     */
    override fun onPageSelected(position: Int) {
        try {
            if (position != -1) {
                for (i in newsList.indices) {
                    newsList[i].isNotified = i == position
                }
            }
            mSelectedItemId = newsList[position].id
        }
        catch (e: Exception){
            e.printStackTrace()
        }
        // Position is stored before tracking so that the detail click and the arrows act on this
        // page.
        mCurrentPos = position
        fullViewSliderViewModel.currentItem.postValue(newsList[position])
        // Set before tracking so this call also sends the swipe event.
        isSwipeEnabled = true
        // Tracking resolves the index through the id, so when two items share an id the first one
        // is reported.
        trackItemClick(null, findSelectedItemPosition(), isOnPauseCalled)
        initAdsCount++
        mSwipeCount++
        handleInterstitialAds()

    }

    override fun onPageScrollStateChanged(state: Int) {
        // A drag followed by settling is a user fling; settling followed by idle ends it.
        if (previousState == ViewPager.SCROLL_STATE_DRAGGING && state == ViewPager.SCROLL_STATE_SETTLING) {
            userScrollChange = true
        }
        else if (previousState == ViewPager.SCROLL_STATE_SETTLING && state == ViewPager.SCROLL_STATE_IDLE) {
            userScrollChange = false
        }
        previousState = state
    }

    /**
     * Hides the host's overflow menu and banner ad while this screen is attached, and derives the
     * interstitial load interval.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity) {
            mActivity = context
            mActivity!!.showOverflowMenu(false)
            if (mActivity != null) {
                mActivity?.invalidateOptionsMenu()
            }
            mActivity!!.hideIMBannerAd()
        }

        if (AdUtils.isSliderInterstitialAdsEnabled()) {
            // Frequency 5 gives a load every 3 selections; any frequency of 2 or less gives 0,
            // which loads on every selection.
            adLoadCount = if (AdUtils.getSliderInterstitialAdsFrequency() - 2 > 0) AdUtils.getSliderInterstitialAdsFrequency() - 2 else 0
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModelFactory = defaultViewModelProviderFactory
        // The view model is scoped to this fragment and shared with the pages through the adapter.
        fullViewSliderViewModel = ViewModelProvider(this, mViewModelFactory)[FullViewSliderViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_full_slider_layout, container, false)
    }

    /**
     * Shows the system bars again and restores the host's bottom menu and toolbar that onResume
     * hid, unless the activity is finishing.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        activity?.window?.let { window ->
            val insetsController =
                WindowCompat.getInsetsController(window, window.decorView)

            insetsController.show(WindowInsetsCompat.Type.systemBars())
        }
        if (mActivity != null && !mActivity!!.isFinishing) {
            mActivity!!.showBottomMenu()
            mActivity!!.showToolBar()
        }
    }

    /**
     * Repeats the restore from onDestroyView, so the chrome comes back even when the fragment
     * detaches without a view teardown.
     */
    override fun onDetach() {
        super.onDetach()
        activity?.window?.let { window ->
            val insetsController =
                WindowCompat.getInsetsController(window, window.decorView)

            insetsController.show(WindowInsetsCompat.Type.systemBars())
        }
        if (mActivity != null && !mActivity!!.isFinishing) {
            mActivity!!.showBottomMenu()
            mActivity!!.showToolBar()
        }
    }

    /**
     * Dispatches taps raised inside the pages. Haptics run first, and nothing happens once the
     * fragment has no activity.
     */
    override fun onNewsItemClicked(view: View?, number: String?, url: String?) {
        if (getActivity() == null) return
        setAndUpdateHaptics(view)
        when (view?.id) {
            R.id.imageViewClose -> {
                if (mActivity != null && getActivity() != null && !this.requireActivity().isFinishing) mActivity!!.onBackPressed()
            }
            R.id.imageViewShare -> {
                //starting share
                val f = mActivity?.supportFragmentManager?.findFragmentById(R.id.container)
                mActivity?.startSocialShare(f)
            }
            // The arrows move one page with smooth scrolling; ViewPager clamps the index, so a tap
            // on the first or last page stays put.
            R.id.viewLeft -> mViewPager!!.setCurrentItem(mCurrentPos - 1, true)
            R.id.viewRight -> mViewPager!!.setCurrentItem(mCurrentPos + 1, true)
            R.id.tvStoryDetail -> {
                // Tracking runs before navigation, while mCurrentPos still names the tapped item.
                trackItemClick(view, mCurrentPos, isOnPauseCalled)
                if (mCurrentPos < newsList.size && mCurrentPos >= 0 && newsList != null) {
                    // Marking the return and saving the position let onResume and
                    // findSelectedItemPosition restore tracking to this item afterwards.
                    mIsBackFromDetail = true
                    mClickedPos = mCurrentPos
                    val currentItem = newsList[mCurrentPos]
                    if (currentItem == null) {
                        return
                    }
                    onClickOfNewsTrending(
                        currentItem,
                        currentItem.widgetType,
                        null,
                        mClickedPos,
                        null,
                        currentItem.type
                    )
                    // A URL given to newInstance takes precedence over the item's link.
                    val pageUrl = if (TextUtils.isEmpty(webUrl)) currentItem.link else webUrl

                    // Marfeel Integration
                    val pendingRecirculationSource =
                        MarfeelAnalyticsHandler.consumePendingRecirculationSource()
                    marfeelRecirculationSource = pendingRecirculationSource ?: marfeelRecirculationSource
                    // Detail clicks report the section title as the screen, unlike page views,
                    // which use the built screen names.
                    MarfeelAnalyticsHandler.trackScreen(mSecTitle, marfeelRecirculationSource)
                    MarfeelAnalyticsHandler.trackPage(
                        getActivity(),
                        pageUrl,
                        marfeelRecirculationSource
                    )
                }
            }

            else -> {}
        }
    }

    /**
     * The paused flag is set only when the activity itself is STARTED, which separates a real
     * background from a fragment-only pause.
     */
    override fun onPause() {
        super.onPause()
        if (mActivity?.lifecycle?.currentState == Lifecycle.State.STARTED) {
            isOnPauseCalled = true
        }
        resetAppBarHeight(activity, false)
    }

    /**
     * Hides the host chrome, re-tracks the selected item without a swipe event, and makes the
     * system bars immersive. The paused flag is cleared last, so the tracking call still reports
     * the preceding pause.
     */
    override fun onResume() {
        super.onResume()
        if (mActivity != null && !mActivity!!.isFinishing) {

            mActivity!!.hideIMBannerAd()
            mActivity!!.hideToolBar()
            mActivity!!.hideBottomMenu()
            mActivity!!.hideStickyFromToolBar()
            mActivity!!.hideBottomContainer()
            if (getActivity() != null) {
                try {
                    isSwipeEnabled = false
                    // A thrown index error here, for example from an empty list before the feed
                    // arrives, is caught so resuming continues.
                    trackItemClick(null, findSelectedItemPosition(), isOnPauseCalled)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                mIsBackFromDetail = false
            }
        }
        // Only a HomeActivity host has the latest-story pill to hide.
        if (context is HomeActivity) {
            (activity as HomeActivity).hideLatestStoryPill()
        }
        resetAppBarHeight(activity, true)

        activity?.window?.let { window ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // On Android Q and later this drops the contrast scrim that would otherwise stay
                // behind a transparent navigation bar.
                window.isNavigationBarContrastEnforced = false
            }

            window.decorView.let { decorView ->
                val insetsController =
                    WindowCompat.getInsetsController(window, decorView)

                // Configure system bars startup
                insetsController.systemBarsBehavior =
                    WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

                // Hide bars upon the screen opening
                insetsController.hide(WindowInsetsCompat.Type.systemBars())
            }
        }
        isOnPauseCalled = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A fresh list stops a recreated view from appending feed results to the items of the old
        // one.
        newsList = mutableListOf()
        mViewPager = view.findViewById(R.id.viewpager)
        mTabLayout = view.findViewById(R.id.tab_layout)
        mViewPager?.setPageTransformer(false, CubeTransformer())
        shimmerLayout = view.findViewById(R.id.shimmer_view_container)

        // Converts 2dp to pixels; at density 3 this is 6 px.
        val tabLayoutMargin = (2 * resources.displayMetrics.density).toInt()
        val statusBarHeight = ApplicationUtils.getStatusBarHeight(requireContext())

        val layoutParams = mTabLayout?.layoutParams as? ViewGroup.MarginLayoutParams
        layoutParams?.let {
            // The tabs are pushed below the status bar because the system bars are hidden over the
            // content.
            it.topMargin = statusBarHeight + tabLayoutMargin
            mTabLayout?.layoutParams = it
        }

        downloadFeed()
    }

    /**
     * Binds a new adapter over newsList, creates tabs for its pages and lays them out, and does
     * nothing once the fragment is detached.
     */
    fun setPagerAdapter() {
        if (!isAdded) return

        // Keeping two pages on each side alive means neighbouring pages are already built when the
        // cube transform reveals them.
        mViewPager?.offscreenPageLimit = 2
        pagerAdapter = FullViewSliderPagerAdapter(
            childFragmentManager,
            newsList,
            mNavPos,
            mSecPos,
            this,
            fullViewSliderViewModel
        )

        mViewPager?.adapter = pagerAdapter
        // The listener is added on every call, so each rebind registers this fragment once more.
        mViewPager!!.addOnPageChangeListener(this)
        pagerAdapter?.notifyDataSetChanged()
        mTabLayout?.setupWithViewPager(mViewPager)

        // The first child of a TabLayout is the strip holding one view per tab.
        val slidingTabStrip = mTabLayout?.getChildAt(0) as ViewGroup
        val tabsCount = slidingTabStrip.childCount
        for (i in 0..<tabsCount) {
            val tab = slidingTabStrip.getChildAt(i)
            if (tab != null) {
                val params = tab.layoutParams as LinearLayout.LayoutParams

                // Margins and padding are raw pixels, not dp, so their size on screen varies with
                // density.
                params.setMargins(10, 0, 10, 0)
                tab.setPadding(10, 0, 0, 10)
                tab.layoutParams = params
            }

        }
        mTabLayout?.requestLayout()
        // Called with the counters unchanged, so on the first bind it neither loads nor shows an
        // ad.
        handleInterstitialAds()
    }


    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param navigationPosition NavigationPosition.
         * @param sectionPosition    SectionPosition
         * @param mWebUrl            URL of the feed, used when the navigation has no section
         * @return A new instance of fragment FullSliderFragment.
         */
        @JvmStatic
        fun newInstance(
            navigationPosition: Int,
            sectionPosition: Int,
            mWebUrl: String?
        ): FullSliderFragment {
            // Values are written straight into fields. The feed comes from the navigation's first
            // section when it has one, otherwise from mWebUrl with an empty section title; a null
            // config takes the same fallback.
            val fragment = FullSliderFragment()
            fragment.mSecPos = sectionPosition
            fragment.mNavPos = navigationPosition
            fragment.webUrl = mWebUrl
            val config = ConfigManager.getInstance().getNavigation(fragment.mNavPos)
            if (config != null) {
                fragment.mNavTitle = config.title
                if (config.section != null && config.section.isNotEmpty()) {
                    fragment.mSecTitle = config.section[0].title
                    fragment.mFeedUrl = config.section[0].url
                } else {
                    fragment.mSecTitle = ""
                    fragment.mFeedUrl = mWebUrl
                }
            } else {
                fragment.mSecTitle = ""
                fragment.mFeedUrl = mWebUrl
            }
            return fragment
        }
    }
}
