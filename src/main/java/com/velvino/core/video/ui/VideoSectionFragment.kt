/*
 * Shows a paged list of video items in a RecyclerView, loaded through VideoSectionViewModel, and
 * splices DFP list ads and a Taboola bottom widget into that same list. onCreate reads the
 * arguments and ad settings. onViewCreated wires the observer, the endless scroll listener and the
 * adapter. onResume requests the current page until a load succeeds, and later pages come from the
 * scroll listener. Every result goes through handleUiState, which appends to mNewsList (the list
 * the adapter shows), inserts ads and re-adds the widget. Clicks open in-app content for the
 * widget or are passed to a VideoDetailFragment found in the activity.
 */
package com.velvino.core.video.ui

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvino.core.NdtvApplication
import com.velvino.core.R
import com.velvino.core.ads.taboola.TaboolaDFPAdsManager
import com.velvino.core.ads.util.AdUtils
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.Api
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.FragmentNewLivetvBinding
import com.velvino.core.gcm.GcmDeeplinkingFragment
import com.velvino.core.io.utils.reObserve
import com.velvino.core.livetv.adapter.LiveTvSectionAdapter
import com.velvino.core.livetv.dto.LiveTvDetailNewResponse
import com.velvino.core.livetv.dto.Program
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.BaseFragment
import com.velvino.core.utils.EndlessRecyclerViewScrollListener
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.UiUtil
import com.velvino.core.utils.UrlUtils
import com.velvino.core.video.viewmodel.VideoSectionViewModel
import java.util.ArrayList

class VideoSectionFragment : BaseFragment(), BaseFragment.LiveTvItemClickListner {

    private var isFromDeeplink: Boolean = false
    private lateinit var videoSectionViewModel: VideoSectionViewModel
    private lateinit var mViewModelFactory: ViewModelProvider.Factory

    /**
     * Set to true when a page returns non-null results and to false on an error or null results;
     * onResume fetches again only while this is false.
     */
    private var isLoaded: Boolean = false
    /**
     * Holds feed items and ad items together, and is the list handed to the adapter, so all
     * inserts and removals here change what is shown.
     */
    private var mNewsList: MutableList<NewsItems>? = null
    private var mAdapter: LiveTvSectionAdapter? = null

    /**
     * Stays 0 if there is no arguments bundle, and becomes -1 if the bundle lacks the key; it
     * picks the navigation entry whose dfpAdsParentId chooses the ad config.
     */
    private var mNavigationPosition: Int = 0
    private var mBottomBannerEnabled = false
    private var mDFPAdsEnabled = false
    private var title: String? = null
    private var url: String? = null
    private var mVideoLink: String? = null
    private var mVideoDesc: String? = null
    private var mVideoPlayUrl: String? = null
    /**
     * When true, showInAppContent always opens links externally.
     */
    private var bIsFromSwipe: Boolean = false
    private lateinit var endLessScrollListener: EndlessRecyclerViewScrollListener
    /**
     * Page numbers start at 1; handleUiState re-attaches the adapter on page 1 and only notifies
     * it for later pages.
     */
    private var pageNum: Int = 0
    /**
     * Absolute index in mNewsList for the next DFP ad; it starts at startAt - 1 and moves forward
     * by dfpAdFrequency after each insert, carrying over across pages.
     */
    private var dfpListAdCurrentPos = 0
    /**
     * Number of DFP ads inserted so far, and also the index into the comma-separated unit and tag
     * lists; once it reaches the unit list length, no more ads are added.
     */
    private var dfpListAdsCount = 0
    private var dfpAdsKey: String? = null
    private var dfpApiData: Api? = null
    private var dfpAdFrequency = 0
    private var lastDfpAdObject: NewsItems? = null
    private var _binding: FragmentNewLivetvBinding? = null

    // Only valid after onCreateView has inflated the layout.
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModel is scoped to this fragment, so fetched state outlives view recreation but
        // not the fragment.
        mViewModelFactory = defaultViewModelProviderFactory
        videoSectionViewModel = ViewModelProvider(this, mViewModelFactory)[VideoSectionViewModel::class.java]
        readArguments()
        // Ad settings are read here as well, so the adapter built in onViewCreated knows the DFP
        // status.
        extractAdsStatusData()
        // The list must exist before setupAdapter runs in onViewCreated, because the adapter is
        // built around this same list object.
        mNewsList = ArrayList()
        pageNum = 1
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentNewLivetvBinding.inflate(inflater, container, false)
        val root: View = binding.root

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not held; the binding getter throws until
        // onCreateView runs again.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        val layoutManager = LinearLayoutManager(activity)
        binding.recyclerView.layoutManager = layoutManager
        // The scroll listener is tied to this layout manager, so it is created after the manager
        // is set on the RecyclerView.
        setScrollListener(layoutManager)
        setupAdapter()
    }

    private fun extractAdsStatusData() {
        // Subscribed users get neither list ads nor banner.
        if (PreferencesManager.getInstance(NdtvApplication.getApplication().applicationContext).isSubscribedUser) {
            mBottomBannerEnabled = false
            mDFPAdsEnabled = false
        } else {
            // For DFP Ads
            val tempStr = AdUtils.getBannerDfpAdsStatusOnList()
            // "1" turns on DFP list ads, "2" turns on the bottom banner, and any other value
            // (including empty) turns both off.
            if (!TextUtils.isEmpty(tempStr) && tempStr.equals("1", ignoreCase = true)) {
                // DFP Enabled
                val navigation = ConfigManager.getInstance().getNavigation(mNavigationPosition)
                mDFPAdsEnabled = true
                mBottomBannerEnabled = false
                if (navigation != null && !TextUtils.isEmpty(navigation.dfpAdsParentId)) {
                    dfpAdsKey = navigation.dfpAdsParentId
                } else {
                    // Fallback ad key used when the navigation entry is missing or has no parent
                    // id.
                    dfpAdsKey = "Default-listing-300x250"
                }
                dfpApiData = ConfigManager.getInstance().getCustomAdsObj(dfpAdsKey)
                // startAt counts from 1, so startAt 3 gives index 2; with no config for the key,
                // the position keeps its earlier value.
                dfpApiData?.let { dfpListAdCurrentPos = it.startAt - 1 }
                setListDfpAdFrequency(dfpAdsKey)

                LogUtils.LOGD(TAG, "DFP List Ads : DFP enabled $dfpAdsKey")
            } else if (!TextUtils.isEmpty(tempStr) && tempStr.equals("2", ignoreCase = true)) {
                // Banner Enabled
                LogUtils.LOGD(TAG, "DFP List Ads : Banner enabled")
                mBottomBannerEnabled = true
                mDFPAdsEnabled = false
            } else {
                // Both disabled
                LogUtils.LOGD(TAG, "DFP List Ads : Both Disabled")
                mBottomBannerEnabled = false
                mDFPAdsEnabled = false
            }
        }
    }

    private fun readArguments() {
        val bundle = arguments
        bundle?.let {
            title = bundle.getString("title")
            url = bundle.getString("url_string")
            // A missing key gives -1, which is then passed to getNavigation in
            // extractAdsStatusData.
            mNavigationPosition = bundle.getInt("navigation_position", -1)
            mVideoPlayUrl = bundle.getString("play_url")
            mVideoLink = bundle.getString("video_item_link")
            mVideoDesc = bundle.getString("video_detail")
            bIsFromSwipe = bundle.getBoolean("from_swipe")
            isFromDeeplink = bundle.getBoolean("is_form_deep_link")
        }
    }

    /**
     * position indexes mNewsList, which includes the inserted ad items, because the adapter
     * renders that list directly.
     */
    override fun onLiveTvItemClicked(position: Int, url: String?) {
        mNewsList?.let {
            // 1003 is the Taboola widget item, whose url is opened as in-app content.
            if (it[position].itemType == 1003) {
                if (url != null) {
                    showInAppContent(url)
                }
            } else {
                // The player may sit in one of three containers; they are checked in this order
                // and the first non-null fragment is used.
                var currentFragment: Fragment? = activity?.supportFragmentManager?.findFragmentById(R.id.play_container)
                if (currentFragment == null) {
                    currentFragment = activity?.supportFragmentManager?.findFragmentById(R.id.expandedViewContainer)
                }
                if (currentFragment == null) {
                    currentFragment = activity?.supportFragmentManager?.findFragmentById(R.id.deep_link_frame_body)
                }
                if (currentFragment is VideoDetailFragment) {
                    currentFragment.onVideoItemClicked(it[position])
                } else if (currentFragment is GcmDeeplinkingFragment) {
                    // Under a deep-link host, the detail fragment is its current child, so the
                    // click is passed one level down.
                    val fragment = currentFragment.getCurrentChildFragment()
                    if (fragment is VideoDetailFragment) {
                        fragment.onVideoItemClicked(it[position])
                    }
                }
            }
        }
    }

    /**
     * Required by the listener interface; this screen does nothing for program clicks.
     */
    override fun onLiveTvItemClicked(view: View?, program: Program?, url: String?) {
    }

    override fun onLiveTvChannelClick(mLiveTVResponse: LiveTvDetailNewResponse?, index: Int) {
    }

    override fun onResume() {
        super.onResume()
        // After an error isLoaded is false again, so resuming retries whichever page pageNum
        // currently holds, not only page 1.
        if (!isLoaded) {
            val mUrl = url
            mUrl?.let {
                // Re-reading the settings resets dfpListAdCurrentPos to startAt - 1, but
                // dfpListAdsCount is kept.
                extractAdsStatusData()
                videoSectionViewModel.fetchVideoList(it,pageNum,UrlUtils.getDefaultPageSize())
            }
        }
    }

    companion object {
        /**
         * A null bundle leaves every argument field at its default.
         */
        fun getInstance(mBundle: Bundle?): Fragment {
            val fragment = VideoSectionFragment()
            fragment.arguments = mBundle
            return fragment
        }
    }

    fun setListDfpAdFrequency(adsNodeName: String?) {
        val dfpAdsApiData = ConfigManager.getInstance().getCustomAdsObj(adsNodeName)
        // A missing config for the key, or a frequency of zero or less, falls back to the default
        // listing's frequency.
        dfpAdFrequency = if (dfpAdsApiData != null) {
            if (dfpAdsApiData.adsFrequency > 0) {
                dfpAdsApiData.adsFrequency
            } else {
                ConfigManager.getInstance().getCustomAdsObj("Default-listing-300x250").adsFrequency
            }
        } else {
            ConfigManager.getInstance().getCustomAdsObj("Default-listing-300x250").adsFrequency
        }
    }

    fun setScrollListener(layoutManager: LinearLayoutManager) {
        val size = UrlUtils.getDefaultPageSize()
        // Uses the same page size as the onResume request, so the listener's page count matches
        // the server's paging.
        endLessScrollListener = object : EndlessRecyclerViewScrollListener(size, layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                // Request the next page of the video list
                pageNum = page
                url?.let {
                    videoSectionViewModel.fetchVideoList(it, pageNum, size)
                }
            }
        }
        // Clears the listener's paging state before it starts watching scrolls.
        endLessScrollListener.resetState()
        binding.recyclerView.addOnScrollListener(endLessScrollListener)
    }

    private fun observeViewModel() {
        videoSectionViewModel.uiState.reObserve(this) { uiModel ->
            handleUiState(uiModel)
        }
    }

    private fun setupAdapter() {
        activity?.let {
            mAdapter = mNewsList?.let { it1 ->
                LiveTvSectionAdapter(
                    newsList = it1,
                    // For DFP Ads
                    dfpEnabled = mDFPAdsEnabled,
                    activity = it,
                    itemClickListener = this
                )
            }
            binding.recyclerView.adapter = mAdapter
        }
    }

    private fun handleUiState(uiModel: VideoSectionViewModel.UIModel) {

        // Each event is consumed once, so re-observing after view recreation does not handle it
        // again; clearing isLoaded lets onResume retry.
        uiModel.showError?.let { event ->
            if (!event.consumed) {
                event.consume()?.let {
                    isLoaded = false
                }
            }
        }

        // Handle data fetched from network
        uiModel.showSuccess?.let { event ->
            if (!event.consumed) {
                event.consume()?.let { feed ->
                    val results = feed.results
                    // If the adapter is not yet built, the results are dropped and isLoaded keeps
                    // its value.
                    mAdapter?.let { adapter ->
                        if (results != null) {
                            isLoaded = true
                            // The total count lets the scroll listener stop asking for pages
                            // beyond the feed.
                            endLessScrollListener.setTotalCount(feed.total)
                            // The widget from the previous page is taken off the end before the
                            // new results are appended.
                            removeExistingAdAt(mNewsList!!.size - 1)
                            mNewsList?.addAll(results)
                            insertDfpListAds(mNewsList!!)
                            // Passing the current size places the widget at the end of the list,
                            // after the new results and ads.
                            insertTaboolaWidget(mNewsList!!.size)
                            if (pageNum == 1) {
                                binding.recyclerView.adapter = adapter
                            } else {
                                // A full refresh is used because DFP ads may have been inserted in
                                // the middle of the list, not only appended.
                                adapter.notifyDataSetChanged()
                            }
                        } else {
                            isLoaded = false
                        }
                    }
                }
            }
        }
    }

    // For DFP Ads
    private fun insertDfpListAds(newsList: MutableList<NewsItems>) {
        var dfpAtfItem: NewsItems? = null
        dfpApiData?.let {
            // Both the unit path list and the tag id list must be non-empty; otherwise no ads are
            // inserted.
            if (!TextUtils.isEmpty(dfpApiData?.url) && !TextUtils.isEmpty(dfpApiData?.getPubUrl())) {
                val freq: Int = dfpAdFrequency
                val dfpAdUnitPath = dfpApiData?.url
                val dfpCustomTagId = dfpApiData?.getPubUrl()
                // Entries of the two comma-separated lists are paired by index: the unit at index
                // n goes with the tag at index n.
                val dfpListAdsArr = dfpAdUnitPath!!.split(",".toRegex()).toTypedArray()
                LogUtils.LOGD(TAG, "List Ads NewsList Size Before DFP:" + mNewsList!!.size)
                val dfpListAdsTagArr = dfpCustomTagId!!.split(",".toRegex()).toTypedArray()
                // The loop length is fixed before any inserts, so positions past the original end
                // wait for the next page. Example: 10 items, startAt 3, frequency 5 puts ads at 2
                // and 7, and position 12 is left for the next call.
                val mArrSize: Int = newsList.size
                for (mArrCounter in 0 until mArrSize) {
                    if (dfpListAdsCount >= dfpListAdsArr.size) {
                        LogUtils.LOGD(TAG, "DFP List Ads Exhausted :" + dfpListAdsArr.size + " counter : " + dfpListAdsCount)
                        return
                    }

                    if (mArrCounter == dfpListAdCurrentPos) {
                        val dfpUrl1 = dfpListAdsArr[dfpListAdsCount]
                        val dfpUrl2 = dfpListAdsTagArr[dfpListAdsCount]
                        LogUtils.LOGD(TAG, "DFP List Ads pos & url :" + dfpListAdsCount + " size " + " " + dfpUrl1 + dfpUrl2)
                        var apsSlotValue: String? = null
                        // Only the first ad (at startAt - 1) gets the ATF slot; every later
                        // position is at or past startAt and gets BTF.
                        if (dfpListAdCurrentPos < (dfpApiData?.startAt ?: 0)) {
                            apsSlotValue = activity?.resources?.getString(R.string.aps_ron_300x250_atf)
                        } else {
                            apsSlotValue = activity?.resources?.getString(R.string.aps_ron_300x250_btf)
                        }
                        dfpAtfItem = TaboolaDFPAdsManager.getNewsInstance().createNewsItemForDFPListAds(dfpUrl1, dfpUrl2, apsSlotValue)
                        // If no item is created, the position is not advanced; the counter has
                        // already passed it, so it is tried again on the next page's pass.
                        if (dfpAtfItem != null) {
                            lastDfpAdObject = dfpAtfItem
                            // An item of type 1005 already at that index is replaced rather than
                            // pushed down.
                            removeBannerAdAt(dfpListAdCurrentPos)
                            newsList.add(dfpListAdCurrentPos, dfpAtfItem!!)
                            LogUtils.LOGD(TAG, "List Ads inserted at :" + dfpListAdCurrentPos)
                            dfpListAdsCount++
                            dfpListAdCurrentPos += freq
                        }
                    }
                }
            }
        }
    }

    private fun removeBannerAdAt(adPos: Int) {
        // An empty list or an out-of-range index leaves the list unchanged.
        if (!mNewsList!!.isEmpty() && adPos < mNewsList!!.size) {
            if (mNewsList?.get(adPos)?.itemType == 1005) {
                mNewsList!!.removeAt(adPos)
            }
        }
    }

    private fun insertTaboolaWidget(adPosition: Int) {
        // The widget is added only when the feature flag is on and a play url was passed in the
        // arguments.
        if (!AdUtils.isTaboolaWidgetForVideoDetailEnabled()) return
        if (TextUtils.isEmpty(mVideoPlayUrl)) return
        val newsItem = createTaboolaBottomWidgetItem()
        newsItem?.let {
            removeExistingAdAt(adPosition)
            // An empty list gets no widget.
            if (mNewsList!!.size > 0) {
                mNewsList?.add(adPosition, newsItem)
            }
        }
    }

    private fun createTaboolaBottomWidgetItem(): NewsItems {
        val newsItem = NewsItems().apply {
            type = "taboola_bottom_videodetail_widget"
            contentType = "taboola_ad_bottom"
            itemType = 1003
            // Prefers the HTML-decoded item link and falls back to the play url.
            url = if (!TextUtils.isEmpty(mVideoLink)) {
                UiUtil.getFromHtml(mVideoLink).toString()
            } else {
                mVideoPlayUrl
            }
        }
        return newsItem
    }

    /**
     * Removes the item at adPos only if its type is 1003 or 1004; other types, an empty list or an
     * index past the end leave the list unchanged.
     */
    private fun removeExistingAdAt(adPos: Int) {

        if (mNewsList != null && mNewsList!!.size > 0) {
            if (adPos < mNewsList!!.size) {
                val itemType = mNewsList!![adPos].itemType
                if (itemType == 1003) {
                    mNewsList!!.removeAt(adPos)
                } else if (itemType == 1004) {
                    mNewsList!!.removeAt(adPos)
                }
            }
        }
    }

    private fun showInAppContent(url: String) {
        // In-app display needs a supported domain, a fragment not opened from a swipe, and a
        // BaseActivity host; any other case opens the link externally.
        if (UrlUtils.isDomainSupported(url) && !bIsFromSwipe && activity is BaseActivity) {
            if (activity is VideoPlayActivity) {
                (activity as VideoPlayActivity).setInlineTitle()
            }
            // The story API URL built from the link is passed along with the original link and a
            // label to the inline link handler.
            val url1 = UrlUtils.getInlineStoryAPI(url)
            LogUtils.LOGD(TAG, "ShowInAppContent url : $url storyAPI : $url1")
            handleVideoStoryInlineLinks(url, url1, "TABOOLA OC TAP ")
        } else {
            openExternalLinks(url)
        }
    }

}
