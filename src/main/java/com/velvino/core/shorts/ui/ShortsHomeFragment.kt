/*
 * Shows a vertically paged feed of short videos, using either a list passed in the arguments or
 * feed pages fetched through ShortsHomeViewModel. When no list is passed, the navigation's first
 * section URL is used as the feed. If the navigation has no sections, the section list is fetched
 * first, and its first URL is used instead. Each page of results is appended to mVideoList, MREC
 * ad items are spliced in, and the list is shown in a ViewPager2. Reaching the last page loads the
 * next one, and each selected page is reported to GA4AnalyticsHandler and MarfeelAnalyticsHandler.
 */
package com.velvino.core.shorts.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.velvino.core.R
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.analytics.MarfeelAnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.Navigation
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.FragmentShortsHomeBinding
import com.velvino.core.io.utils.reObserve
import com.velvino.core.shorts.ui.adapter.ShortsPagerAdapter
import com.velvino.core.shorts.viewmodel.ShortsHomeViewModel
import com.velvino.core.nativedetail.ui.viewmodel.UIModelSection
import com.velvino.core.shorts.viewmodel.UIModelShorts
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.BaseFragment
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.UrlUtils
import com.velvino.core.utils.getPublishDate

class ShortsHomeFragment : BaseFragment(), View.OnClickListener {

    /**
     * Set in onCreateView; the non-null getter below throws if binding is read before that.
     */
    private var _binding: FragmentShortsHomeBinding? = null

    private val binding: FragmentShortsHomeBinding get() = _binding!!

    private var mNavigation: Navigation? = null
    private lateinit var mShortsHomeViewModel: ShortsHomeViewModel
    /**
     * Both come from the arguments and are passed unchanged to ShortsPagerAdapter.
     */
    private var isSingleVideo = false
    private var startPositionMs = 0L

    /**
     * This holds the index of the current Navigation
     */
    private var mNavPosition = 0

    /**
     * View model factory reference
     */
    private lateinit var mViewModelFactory: ViewModelProvider.Factory

    /**
     * Keeps track of current API pagination count
     */
    var mPageNum = 1
    /**
     * Cleared while a feed request is in flight and set again on success or error, so only one
     * next-page request runs at a time.
     */
    var isReadyToLoadNextPage = false

    /**
     * Keep a reference to API response
     */
    var mVideoList: MutableList<NewsItems> = ArrayList()

    /**
     * Keeps track of API pagination total Items count
     */
    var mTotalCount = 0

    /**
     * Index of the next slot that gets an MREC item; it restarts at the configured start index on
     * each insertMrecAds call.
     */
    private var mAdPosition = 0
    private var mAdFrequency = 0

    /**
     * Counts section-list retries; error and empty results share this single retry.
     */
    private var mRetryForConfig = 0

    /**
     * -1 means no list was passed in the arguments.
     */
    private var selectedItemPos = -1
    private var selectedItemId: String? = null

    private var webUrl: String = ""

    var canSendGA = false
    var isOnPauseCalled = false

    private var selectedNewsItems: NewsItems? = null

    /**
     * Last recirculation source used; it is the fallback when no pending source is waiting.
     */
    private var marfeelRecirculationSource: String? = null
    private var hiddenNavTitle: String? = null
    private var mFeedUrl: String? = null

    private var mShortsPagerAdapter: ShortsPagerAdapter? = null


    companion object {


        /**
         * Provides a new instance of this fragment with relevant bundle set.
         */
        fun getInstance(bundle: Bundle?): Fragment {
            // A null bundle leaves arguments null, so onCreate reads no values.
            val fragment: Fragment = ShortsHomeFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModelFactory = defaultViewModelProviderFactory
        mShortsHomeViewModel =
            ViewModelProvider(this, mViewModelFactory).get(ShortsHomeViewModel::class.java)

        // selected_pos is read only when news_list is present, and defaults to 0.
        arguments?.let {
            mNavPosition = it.getInt("navigation_position")
            hiddenNavTitle = it.getString("hidden_nav_title")
            webUrl = it.getString("web_url", "")
            selectedItemId = it.getString("item_id")

            isSingleVideo = it.getBoolean("is_single_shorts_video", false)
            startPositionMs = it.getLong("play_position", 0L)

            if (it.containsKey("news_list")) {
                mVideoList =
                    it.getParcelableArrayList("news_list")!!
                selectedItemPos = it.getInt("selected_pos", 0)
            }


        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The root is inflated without attaching, because the fragment manager attaches it.
        _binding = FragmentShortsHomeBinding.inflate(inflater, container, false)
        binding.ivNext.setOnClickListener(this)
        binding.ivPrev.setOnClickListener(this)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        setRecirculationCategory()
        // Sets the flag only while the host activity's lifecycle is at STARTED; onResume then
        // re-tracks the current screen.
        if (activity != null && requireActivity().lifecycle.currentState == Lifecycle.State.STARTED) {
            isOnPauseCalled = true
        }
    }

    fun onVideoCompleted(pos: Int) {
        // The caller supplies the target index; the pager scrolls there with animation.
        binding.viewPager.setCurrentItem(pos, true)
    }

    /**
     * Sets up observer for the feed response data.
     *
     * @param savedInstanceState saved state of the fragment
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mShortsHomeViewModel.uiState.reObserve(this) { handleShortsState(it) }
        mShortsHomeViewModel.uiStateSection.reObserve(this) { handleSectionState(it) }

        // With a passed list, no request is made and ads are inserted before the pager is built.
        // This path returns before canSendGA is set, so the first onPageSelected only sets the
        // flag and does not track.
        if (mVideoList.isNotEmpty()) {
            // The item is remembered by reference rather than index, because inserting ads can
            // shift its index.
            this.selectedNewsItems = mVideoList.getOrNull(selectedItemPos)
            insertMrecAds()
            setupPager()
            return
        } else {

            val navigation: Navigation? =
                ConfigManager.getInstance().resolveNavigation(mNavPosition, hiddenNavTitle)

            this.mNavigation = navigation
            // A navigation with no sections needs the section list first; handleSectionState then
            // supplies the feed URL.
            if (navigation == null || navigation.section == null || navigation.section.isEmpty()) {
                fetchSectionList()
            } else {
                this.mFeedUrl = navigation.section[0].url
                loadVideoPage()
            }

        }
        // Setting this before any page is selected lets the first onPageSelected track right away.
        canSendGA = true
    }

    fun showNetworkError() {
        // The error dialog appears only under a BaseActivity; other hosts get no message.
        if (activity is BaseActivity) {
            (activity as BaseActivity).showNetworkDialogue(getString(R.string.download_failure_msg))
        }
    }

    /**
     * Load the navigation section list
     */
    fun fetchSectionList() {
        binding.horizontalLoader.visibility = View.VISIBLE
        // This is also the retry path from handleSectionState; with no navigation, the loader is
        // hidden and an error is shown instead.
        if (mNavigation != null) {
            mShortsHomeViewModel.fetchSectionListData(mNavigation!!.list)
        } else {
            binding.horizontalLoader.visibility = View.GONE
            showNetworkError()
        }
    }

    /**
     * Set feed entry to list if MREC is enabled from config
     */
    fun insertMrecAds() {
        // Subscribed users get no ad items.
        if (!PreferencesManager.getInstance(requireActivity()).isSubscribedUser) {
            val adId = "shorts_mrec_300x250"
            val adObj = ConfigManager.getInstance().getCustomAdsObj(adId)
            // The ad is enabled only when its status equals "1", ignoring case.
            if (adObj != null && !TextUtils.isEmpty(adObj.status) && "1".equals(
                    adObj.status,
                    true
                )
            ) {
                val startAt = adObj.startAt
                val adFrequency = adObj.adsFrequency
                val url = adObj.url
                val pubUrl = adObj.puburl
                // Start and frequency are stored before the URL checks, so they are updated even
                // when no ad is inserted.
                mAdPosition = startAt
                mAdFrequency = adFrequency
                if (TextUtils.isEmpty(url) || TextUtils.isEmpty(pubUrl)) {
                    return
                }
                val apsSlotID =
                    requireActivity().resources.getString(R.string.aps_ron_300x250_atf)

                if (mVideoList.isEmpty()) {
                    return
                }

                // The loop range is fixed at the list size when the loop starts. Example: startAt
                // 2 and frequency 3 on 6 items inserts at 2 (next slot 5), then at 5 (next slot
                // 8). The loop ends at index 5, giving c0 c1 AD c2 c3 AD c4 c5.
                if (adFrequency > 0 && !TextUtils.isEmpty(url)) {
                    for (i in mVideoList.indices) {
                        if (i == mAdPosition) {
                            // Create Model (1007 marks an MREC ad item)
                            val mrecInfo = NewsItems()
                            mrecInfo.itemType = 1007
                            mrecInfo.dfpListAdUrl = url
                            mrecInfo.pubMaticListAdUrl =
                                pubUrl
                            mrecInfo.apsSlotID = apsSlotID
                            // On a later call after a page is appended, an ad already in this slot
                            // is replaced rather than duplicated, so each slot keeps exactly one
                            // ad.
                            if (mVideoList.size > 0 && mAdPosition < mVideoList.size &&
                                mVideoList[mAdPosition].itemType == 1007
                            ) {
                                mVideoList.removeAt(mAdPosition)
                            }
                            mVideoList.add(mAdPosition, mrecInfo)
                            // The frequency counts the ad itself, so frequency 3 leaves two
                            // content items between ads.
                            mAdPosition += mAdFrequency
                        }
                    }
                }
            }
        }
    }

    fun loadVideoPage() {
        // Needs mFeedUrl to have been set from a navigation or section result first.
        isReadyToLoadNextPage = false
        binding.horizontalLoader.visibility = View.VISIBLE
        mShortsHomeViewModel.fetchVideoData(
            mFeedUrl!!,
            mPageNum,
            UrlUtils.getDefaultPageSize()
        )
    }

    override fun onResume() {
        super.onResume()
        // Only a pause recorded in onPause triggers re-tracking; the flag is cleared so tracking
        // happens once per resume.
        if (isOnPauseCalled) {
            trackCurrentScreen()
            isOnPauseCalled = false
        }


    }

    fun handleShortsState(shorts: UIModelShorts) {
        // Events are consumed so a redelivered state does not repeat the dialog. The ready flag is
        // restored so reaching the last page can retry.
        shorts.showError?.takeIf { !it.consumed }?.consume()?.let {
            binding.horizontalLoader.visibility = View.GONE
            showNetworkError()
            isReadyToLoadNextPage = true
        }
        shorts.showSuccess?.takeIf { !it.consumed }?.consume()?.let { result ->

            binding.horizontalLoader.visibility = View.GONE

            if (!result.results.isNullOrEmpty()) {
                mTotalCount = result.total
                // The first page builds the pager. Later pages are appended in place, ads are
                // re-spliced, and the adapter is refreshed.
                if (mVideoList.isEmpty()) {
                    mVideoList = result.results as MutableList<NewsItems>
                    insertMrecAds()
                    setupPager()
                } else {
                    mVideoList.addAll(result.results!!)
                    insertMrecAds()
                    binding.viewPager.adapter?.notifyDataSetChanged()
                }
            }
            // Set even when results are empty, which allows another page request.
            isReadyToLoadNextPage = true
        }
    }

    fun handleSectionState(section: UIModelSection) {
        section.showError?.takeIf { !it.consumed }?.consume()?.let {
            // Allows one retry in total; a second failure hides the loader and shows the network
            // error.
            if (mRetryForConfig < 1) {
                mRetryForConfig++
                fetchSectionList()
            } else {
                binding.horizontalLoader.visibility = View.GONE
                showNetworkError()
            }
        }

        section.showSuccess?.takeIf { !it.consumed }?.consume()?.let {
            // Only the first section's URL is used as the feed.
            if (it.section != null && it.section.isNotEmpty()) {
                mFeedUrl = it.section[0].url
                loadVideoPage()
            } else {
                if (mRetryForConfig < 1) {
                    mRetryForConfig++
                    fetchSectionList()
                } else {
                    binding.horizontalLoader.visibility = View.GONE
                    showNetworkError()
                }
            }
        }
    }


    override fun onClick(v: View?) {

    }


    // Track Current screen in GA4 and Marfeel
    fun trackCurrentScreen() {
        // Guards the index, because tracking can run from onResume before the pager has items.
        if (mVideoList.isNotEmpty() && binding.viewPager.currentItem != -1 && binding.viewPager.currentItem < mVideoList.size) {
            val newsItem: NewsItems = mVideoList[binding.viewPager.currentItem]
            var screenName = "Vertical Video - " + newsItem.id
            // Example: category "News" and id "42" give "Vertical Video - News - 42"; without a
            // category the name is "Vertical Video - 42".
            if (!TextUtils.isEmpty(newsItem.mediaCategory)) screenName =
                "Vertical Video - " + newsItem.mediaCategory + " - " + newsItem.id
            GA4AnalyticsHandler.pushGA4ScreenView(
                requireContext(),
                screenName,
                ShortsHomeFragment::class.java.simpleName,
                newsItem.title,
                newsItem.by_line,
                getPublishDate(newsItem),
                newsItem.id,
                newsItem.mediaCategory,
                newsItem.domain,
                isOnPauseCalled,
                newsItem.link
            )
            // A pending source set by setRecirculationCategory in onPause is consumed here.
            // Without one, the previous source is reused.
            var recirculationSource =
                MarfeelAnalyticsHandler.consumePendingRecirculationSource()
            if (recirculationSource == null) {
                recirculationSource = marfeelRecirculationSource
            }
            marfeelRecirculationSource = recirculationSource
            MarfeelAnalyticsHandler.trackScreen(newsItem.title, recirculationSource)
            /** Marfeel pageview tracker  */
            MarfeelAnalyticsHandler.trackPage(
                activity,
                webUrl,
                marfeelRecirculationSource
            )
        }
    }

    /**
     * setup pager  for video list
     */
    fun setupPager() {


        // Called once per path, after the first list is ready and ads are inserted.
        mShortsPagerAdapter = ShortsPagerAdapter(
            childFragmentManager,
            lifecycle,
            mVideoList,
            webUrl,
            isSingleVideo,
            startPositionMs,
        )
        binding.viewPager.apply {
            overScrollMode = View.OVER_SCROLL_NEVER
            adapter = mShortsPagerAdapter
            // Keeps one page on each side of the current one alive.
            offscreenPageLimit = 1
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    // Ads are excluded from the loaded count. Example: total 25 with 10 videos and
                    // 3 ads gives size 13. Selecting position 12 requests page 2.
                    if (position == mVideoList.size - 1 && mTotalCount > mVideoList.count { it.itemType != 1007 } && isReadyToLoadNextPage) {
                        mPageNum++
                        loadVideoPage()
                    }

                    // A page change is a fresh view, not a return from pause, so the flag sent to
                    // GA4 is cleared.
                    isOnPauseCalled = false

                    // The first selection after a passed list only enables tracking, and later
                    // selections track.
                    if (canSendGA) {
                        //GOOGLE ANALYTICS TRACKING
                        //Marfeel analytics tracking
                        if (mVideoList[position].itemType != 1006 && mVideoList[position].itemType != 1007) {
                            trackCurrentScreen()
                        }
                    } else {
                        canSendGA = true
                    }
                    LogUtils.LOGD("onPageSelected", "onPageSelected$position")
                }
            })
            if (selectedItemPos != -1) {
                // Looks the item up after ad insertion, so a selected_pos of 3 lands on index 4 if
                // an ad was inserted at 2.
                val position = mVideoList.indexOf(selectedNewsItems)
                if (position != -1) setCurrentItem(position, false)
            }
            // An item id match is applied after the position match, so it wins when both are
            // present.
            if (!TextUtils.isEmpty(selectedItemId)) {
                var position = -1
                for (i in mVideoList.indices) {
                    if (mVideoList[i].id == selectedItemId) {
                        position = i
                        break
                    }
                }
                if (position != -1) setCurrentItem(position, false)
            }
        }
    }

    /**
     * Setting the Recirculation CATEGORY value
     */
    private fun setRecirculationCategory() {
        val configuration = ConfigManager.getInstance().configuration
        // Blank or missing navigation titles yield null, so no pending source is set.
        val category = if (configuration != null) {
            val temp = configuration.getNavTilte(mNavPosition)
            if (temp != null && temp.isNotEmpty()) {
                temp
            } else {
                null
            }
        } else {
            null
        }
        category?.let {
            MarfeelAnalyticsHandler.setPendingRecirculationSource(it)
        }
    }
}
