/*
 * Shows a paged list of photo albums for one configured section and mixes ad items and a feed
 * block into the same list. onCreate reads the section and navigation positions from the
 * arguments, resolves the web URL and decides from config whether list ads, a bottom banner or
 * neither apply; onActivityCreated then builds the adapter over mAllPhotoItemList and requests
 * page 1. Each downloaded page returns through onPhotoFeedDownloaded, which appends new albums,
 * inserts ad items at positions carried over from page to page, and redraws the adapter.
 * Pull-to-refresh resets the page number, ad counters and top-banner flag before clearing and
 * reloading, while lifecycle and visibility callbacks push analytics, toggle swipe-to-refresh by
 * network state, and pause or resume bottom-banner retries.
 */
package com.velvino.core.Photos.ui

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.velvino.core.Photos.dto.PhotoFeed
import com.velvino.core.Photos.dto.PhotoFeedItem
import com.velvino.core.Photos.io.PhotosManager
import com.velvino.core.Photos.ui.adapter.PhotoListAdapter
import com.velvino.core.R
import com.velvino.core.ads.taboola.TaboolaDFPAdsManager
import com.velvino.core.ads.ui.BannerAdFragment
import com.velvino.core.ads.util.AdUtils
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.analytics.MarfeelAnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.Api
import com.velvino.core.config.model.NewsItems
import com.velvino.core.config.model.Section
import com.velvino.core.moengage.MoEngageHelper
import com.velvino.core.singular.SingularEventHandler
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.HomeFragment
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.NetworkUtil
import com.velvino.core.utils.getPhotoFeedItemForTopBanner
import com.velvino.core.utils.getSectionBgColor
import java.util.Objects
import unnamed.DeviceFeature

class PhotoListingFragment : PhotoListBaseFragment(), BaseFragment.PhotoFeedDownloadListener {
    val TAG: String = "PhotoListingFragment"
    private val DFP_TAG = "DFP List Ads"
    private var mFeedUrl: String? = null
    private var mSectionForAdsTitle: String? = null
    private var mSection: Section? = null
    private var mNavTitle: String? = null
    private var mSectionType: String? = null
    /**
     * Album ids of the latest response, used to drop duplicate ids within one page; it is cleared
     * at the start of each response.
     */
    private var mAlbumIdsList: ArrayList<String?>? = null
    /**
     * Attempt counter for the bottom-banner retry in scheduleBottomBannerAd; it starts at 1 and
     * goes back to 1 once a banner load is started.
     */
    private var mCountBottomAds: Int = 1
    private var mAdapter: PhotoListAdapter? = null
    private var isTopBannerAdded = false
    private var mBottomBannerEnabled = false
    private var mDFPAdsEnabled = false
    private var dfpAdsKey: String? = null
    private var dfpApiData: Api? = null
    private var lastDfpAdObject: NewsItems? = null
    private var adCount = 0
    /**
     * Zero-based list index where the next list ad goes; it starts at startAt - 1 and grows by the
     * ad frequency, so it persists across pages until refresh.
     */
    private var dfpListAdCurrentPos: Int = 0
    /**
     * Number of list ads inserted so far, which also indexes the comma-separated ad unit and pub
     * key arrays; it is reset only by onRefreshData.
     */
    private var dfpListAdsCount: Int = 0
    private var mIsViewShown = false
    private var isViewVisible = false
    /**
     * Holds the handler only while a retry is queued, so onStop can tell whether there is a
     * callback to cancel.
     */
    private var mBottomAdsHandler: Handler? = null
    /**
     * Set by onStop when a queued retry was cancelled, so onResume can start the retry again.
     */
    private var mBottomAdsRetryPending = false

    /**
     * True when the fragment paused while its activity was still STARTED; onResume passes it to
     * the screen-view event before resetting it.
     */
    private var isOnPauseCalled: Boolean = false

    /**
     * Does nothing until both the list and adapter exist, which is only after onActivityCreated;
     * it drops cached item views along with the data.
     */
    fun clearPhotoList() {
        if (mAllPhotoItemList != null && mAdapter != null) {
            mAllPhotoItemList!!.clear()
            mRecyclerView?.recycledViewPool?.clear()
            mAdapter?.notifyDataSetChanged()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The navigation's section colour, when set, tints the whole list background.
        val navigationItem = ConfigManager.getInstance().getNavigation(mNavPos, activity)
        if (navigationItem != null && !TextUtils.isEmpty(navigationItem.sectionbgcolor)) {
            mParentLayout.setBackgroundColor(Color.parseColor(navigationItem.getSectionBgColor()))
        }
        // The adapter is built over mAllPhotoItemList, so the later code mutates that list and
        // then calls notifyDataSetChanged rather than handing the adapter new data.
        mAdapter = PhotoListAdapter(
            mAllPhotoItemList,
            mSecTitle,
            activity,
            this,
            mNavPos,
            mSecPos,
            mNavTitle,
            activity, Objects.requireNonNull<RecyclerView?>(mRecyclerView)
        )

        mRecyclerView.setAdapter(mAdapter)
        enableSwipeToRefresh(true)
        // mDownloadData decides whether this view creation fetches page 1 from scratch; setting it
        // true afterwards makes every later view creation reload.
        if (mDownloadData) {
            clearPhotoList()
            mPageNum = 1
            downloadPhotoList()
        } else {
            hideHorizontalLoader()
        }
        mDownloadData = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mBundle = arguments
        if (mBundle != null) {
            // These keys must match the ones written in newInstance, or the fields keep their
            // defaults.
            mFeedUrl = mBundle.getString("com.ralnodor.ndtv.EXTRA_FEED_SLUG")
            mSecPos = mBundle.getInt("section_position")
            mSecTitle = mBundle.getString("section_name")
            mNavPos = mBundle.getInt("navigation_position")
            isFromMicroTab = mBundle.getBoolean("is_from_micro_tab")
            webUrl = mBundle.getString("web_url")
        }

        if (ConfigManager.getInstance() != null) {
            mNavTitle = ConfigManager.getInstance().configuration.getNavTilte(mNavPos)
            mSection = ConfigManager.getInstance().getSection(mSecPos, mNavPos)

            if (mSection != null) {
                mSectionType = mSection!!.type
                mSectionForAdsTitle = mSection!!.title
            }
        }

        // Web URL fallback order: the argument, then the section's own URL, then the navigation's
        // URL, then the config default; each step runs only while the value is still null or
        // empty.
        if (webUrl.isNullOrEmpty() && !mSection?.webUrl.isNullOrEmpty()) {
            webUrl = mSection?.webUrl
        }
        if (webUrl.isNullOrEmpty()) {
            webUrl = ConfigManager.getInstance().configuration?.getWebUrl(mNavPos)
        }
        if (webUrl.isNullOrEmpty()) {
            webUrl = ConfigManager.getInstance().defaultWebUrl
        }

        mAllPhotoItemList = ArrayList<PhotoFeedItem>()
        mAlbumIdsList = ArrayList<String?>()
        // When DeviceFeature.isL() returns true, both ad kinds stay off and the ad config is not
        // read.
        if (DeviceFeature.isL()) {
            mBottomBannerEnabled = false
            mDFPAdsEnabled = false
        } else {
            val adStatus: String? = AdUtils.getBannerDfpAdsStatusOnList()
            // Ad status "1" selects list ads, "2" selects the bottom banner, and any other value
            // or an empty one turns both off.
            if (!TextUtils.isEmpty(adStatus) && adStatus.equals("1", ignoreCase = true)) {
                mDFPAdsEnabled = true
                mBottomBannerEnabled = false
                dfpAdsKey = if (mSection != null) {
                    val currentNavPos: Int = mNavPos
                    // Section ad id first, then the navigation's, then the default key
                    var tempDfpAdKey: String? = mSection!!.dfpAdsChildId
                    if (TextUtils.isEmpty(tempDfpAdKey)) {
                        tempDfpAdKey = ConfigManager.getInstance()
                            .getNavigation(currentNavPos).dfpAdsParentId
                    }
                    if (TextUtils.isEmpty(tempDfpAdKey)) {
                        tempDfpAdKey = "Default-listing-300x250"
                    }
                    tempDfpAdKey
                } else {
                    "Default-listing-300x250"
                }

                dfpApiData = ConfigManager.getInstance().getCustomAdsObj(dfpAdsKey)
                // List ads stay enabled only when the custom ad object for the chosen key exists
                // and its own status is exactly "1"; with startAt 3 the first ad index becomes 2.
                if (dfpApiData != null && !TextUtils.isEmpty(dfpApiData!!.getAdsStatus())) {
                    val adsStatusOnOff = dfpApiData!!.getAdsStatus()
                    if (TextUtils.equals(adsStatusOnOff, "1")) {
                        dfpListAdCurrentPos = dfpApiData!!.startAt - 1
                        setListDfpAdFrequency(dfpAdsKey)
                    } else {
                        mDFPAdsEnabled = false
                    }
                } else {
                    mDFPAdsEnabled = false
                }
                LogUtils.LOGD(DFP_TAG, "DFP List Ads : DFP enabled " + dfpAdsKey)
            } else if (!TextUtils.isEmpty(adStatus) && adStatus.equals(
                    "2",
                    ignoreCase = true
                )
            ) {
                LogUtils.LOGD(DFP_TAG, "DFP List Ads : Banner enabled")
                mBottomBannerEnabled = true
                mDFPAdsEnabled = false
            } else {
                LogUtils.LOGD(DFP_TAG, "DFP List Ads : Both Disabled")
                mBottomBannerEnabled = false
                mDFPAdsEnabled = false
            }
        }


        // Section events are sent only when the fragment is not hosted in a micro tab.
        if (!isFromMicroTab) {
            MoEngageHelper.trackMoEngageSectionEvents(
                activity,
                "photo_listing",
                mSectionType,
                mNavTitle,
                mSecTitle,
                ""
            )
            SingularEventHandler.singularSectionEvent(mNavTitle, mSecTitle, "")
        }

        try {
            // If the activity does not implement the listener, the cast throws ClassCastException,
            // which is swallowed and leaves mAdUpdateListener unchanged.
            mAdUpdateListener = activity as BannerAdFragment.AdListener?
        } catch (e: Exception) {
        }
    }

    override fun onPause() {
        super.onPause()
        val fragment = parentFragment
        // The recirculation source is recorded unless the parent is a HomeFragment whose pager
        // swipe is in progress; a blank nav title falls back to "Photos".
        if (fragment !is HomeFragment || !fragment.isPagerSwipeInProgress) {
            val sourceType = if (!TextUtils.isEmpty(mNavTitle)) mNavTitle else "Photos"
            MarfeelAnalyticsHandler.setPendingRecirculationSource(sourceType)
        }

        mIsViewShown = false
        // The activity is still STARTED only when this fragment alone is pausing, which is what
        // isOnPauseCalled records.
        if (activity != null && requireActivity().lifecycle
                .currentState == Lifecycle.State.STARTED
        ) {
            isOnPauseCalled = true
        }
    }

    override fun onPhotoFeedDownloaded(feed: PhotoFeed) {
        // The refresh spinner is turned off as soon as any response arrives.
        if (isRefreshing()) {
            disableSwipeToRefresh()
        }
        if (mAllPhotoItemList != null && mAdapter != null) {
            // The total is parsed as a decimal and then truncated, so "12.0" gives 12, while null
            // or non-numeric text gives 0.
            mTotalPageCount = (feed.total?.toDoubleOrNull() ?: 0.0).toInt()
            val feedResults = feed.results
            if (feedResults != null) {
                addTopDFPAd(mAdapter, this.fragmentUiVisibleHint)
                if (mAlbumIdsList != null && mAlbumIdsList!!.size > 0) mAlbumIdsList!!.clear()

                // The top banner item is placed ahead of the first page's albums once;
                // onRefreshData clears the flag so a reload can add it again.
                if (mPageNum == 1) {
                    val bannerPhoto =
                        getPhotoFeedItemForTopBanner(mSecPos, mNavPos)
                    if (!isTopBannerAdded && bannerPhoto != null) {
                        mAllPhotoItemList!!.add(bannerPhoto)
                        isTopBannerAdded = true
                    }
                }
                var totalItemSize = feedResults.size
                // Every result is marked as item type 2, and an album is added only if its id has
                // not appeared earlier in this same response.
                for (i in 0..<totalItemSize) {
                    feedResults[i].itemType = 2

                    if (!mAlbumIdsList!!.contains(feedResults[i].id)) {
                        mAlbumIdsList!!.add(feedResults[i].id)
                        mAllPhotoItemList!!.add(feedResults[i])
                    }
                }
                if (!DeviceFeature.isL()) {
                    // The ad loop scans indexes up to the list size measured before any ad is
                    // inserted in this pass.
                    totalItemSize = mAllPhotoItemList!!.size
                    if (mDFPAdsEnabled) {
                        // The scan and insertion run while holding the fragment's monitor.
                        synchronized(this) {
                            LogUtils.LOGD(DFP_TAG, "PhotoListingFragment DFP List Ads Section")
                            var listAdCurrentPos = dfpListAdCurrentPos

                            if (dfpApiData != null && !TextUtils.isEmpty(dfpApiData!!.url)) {
                                val frequency: Int = dfpApiData!!.adsFrequency
                                val mUrl: String = dfpApiData!!.url!!
                                val mPubUrl: String? = dfpApiData!!.getPubUrl()
                                if (!TextUtils.isEmpty(mUrl) && !TextUtils.isEmpty(mPubUrl)) {
                                    // Ad unit i is paired with pub key i, so "a,b" with "x,y,z"
                                    // allows at most two list ads until the next refresh.
                                    val adUnits = mUrl.split(",").toTypedArray()
                                    val pubKeys = mPubUrl!!.split(",").toTypedArray()
                                    LogUtils.LOGD(
                                        DFP_TAG,
                                        "List Ads NewsList Size Before DFP:" + mAllPhotoItemList!!.size
                                    )
                                    for (i in 0..<totalItemSize) {
                                        // Once every configured pair is used, no more list ads are
                                        // added on this page or later pages.
                                        if (dfpListAdsCount >= adUnits.size || dfpListAdsCount >= pubKeys.size) {
                                            LogUtils.LOGD(
                                                DFP_TAG, "DFP List Ads Exhausted :" + adUnits.size +
                                                        " counter : " + dfpListAdsCount
                                            )
                                            break
                                        }
                                        // Only the index that equals the next ad slot receives an
                                        // ad; with start 2 and frequency 5, ads land at 2, 7 and
                                        // 12 as the list grows.
                                        if (i == listAdCurrentPos) {
                                            LogUtils.LOGD(
                                                DFP_TAG,
                                                ("DFP List Ads pos & url :" + dfpListAdsCount + " size  "
                                                        + adUnits[dfpListAdsCount] + " , "
                                                        + pubKeys[dfpListAdsCount])
                                            )

                                            // A slot before startAt gets the above-the-fold slot
                                            // string and later slots get the below-the-fold one;
                                            // with startAt 3, index 2 is above the fold and index
                                            // 7 is below.
                                            val adsSlots =
                                                if (listAdCurrentPos < (dfpApiData?.startAt ?: 0)) activity?.resources?.getString(
                                                    R.string.aps_ron_300x250_atf
                                                ) else activity?.resources?.getString(R.string.aps_ron_300x250_btf)
                                            val mAds: PhotoFeedItem? = TaboolaDFPAdsManager.getNewsInstance()
                                                .createPhotoFeedItemForDFPListAds(
                                                    adUnits[dfpListAdsCount],
                                                    pubKeys[dfpListAdsCount], adsSlots
                                                )
                                            if (mAds != null) {
                                                if (mAllPhotoItemList!!.size > 0) {
                                                    if (listAdCurrentPos < mAllPhotoItemList!!.size
                                                    ) {
                                                        val photoFeedItem =
                                                            mAllPhotoItemList!![listAdCurrentPos]
                                                        // An item of type 1005 already at the slot is
                                                        // replaced by the ad, while any other item is pushed
                                                        // one place down.
                                                        if (photoFeedItem!!.itemType == 1005) {
                                                            mAllPhotoItemList!!.removeAt(
                                                                listAdCurrentPos
                                                            )
                                                        }
                                                    }
                                                }
                                                mAllPhotoItemList!!.add(listAdCurrentPos, mAds)
                                                LogUtils.LOGD(
                                                    DFP_TAG,
                                                    ("DFP List Ads inserted at :"
                                                            + listAdCurrentPos)
                                                )
                                                // The counter, the next slot and the stored position
                                                // are advanced only when an ad item was actually
                                                // created, so a null result lets a later index retry
                                                // nothing and the slot is skipped.
                                                dfpListAdsCount++
                                                listAdCurrentPos += frequency
                                                dfpListAdCurrentPos = listAdCurrentPos
                                                adCount++
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else if (mBottomBannerEnabled && this.uiVisibleHint) {
                        // The bottom banner is scheduled only when list ads are off and the
                        // fragment is currently visible to the user.
                        LogUtils.LOGD("PHOTO LIST BANNER ADS", "Banner Ads load initiated ")
                        scheduleBottomBannerAd()
                    }
                    // When the section has a configured and enabled feed id, an item of type 0
                    // carrying the config type is appended after this response's items.
                    if (mAllPhotoItemList!!.size > 0 && !TextUtils.isEmpty(
                            AdUtils.getTaboolaFeedId(
                                mSection
                            )
                        )
                    ) {
                        val apiObj = ConfigManager.getInstance()
                            .getCustomAdsObj(AdUtils.getTaboolaFeedId(mSection))
                        if (AdUtils.isTaboolaFeedEnabled(apiObj)) {
                            val taboolaFeedObj = PhotoFeedItem()
                            taboolaFeedObj.itemType = 0
                            taboolaFeedObj.type = apiObj.type
                            mAllPhotoItemList!!.add(taboolaFeedObj)
                        }
                    }
                }
                if (mAdapter != null) {
                    // Cached views are cleared before the full redraw, since ads and inserts shift
                    // item positions and types.
                    mRecyclerView?.recycledViewPool?.clear()
                    mAdapter?.notifyDataSetChanged()
                }
            }
        }
        // Loading state and the horizontal loader are cleared even when the list, adapter or
        // results were null.
        mIsLoading = false
        hideHorizontalLoader()
    }

    fun scheduleBottomBannerAd() {
        // Nothing happens while the custom ad "top_dfp_ad_photo_listing" is enabled.
        if (!AdUtils.isCustomAdsEnabled("top_dfp_ad_photo_listing")) {
            if (mAllPhotoItemList != null && mAllPhotoItemList!!.size > 0) {
                mBottomAdsHandler = null
                loadBannerAd(
                    mNavPos,
                    mSecPos,
                    AD_BANNER_CONTENT_URL,
                    true,
                    -1,
                    false,
                    false,
                    false
                )
                mCountBottomAds = 1
            } else {
                // While the list is empty it retries with delays of 1, 2, 3 and 4 seconds; the
                // post-increment then reaches 5 and retries stop.
                if (mCountBottomAds < 5) {
                    // List still empty: retry later with a growing delay
                    mBottomAdsHandler = Handler()
                    mBottomAdsHandler?.postDelayed(
                        { scheduleBottomBannerAd() },
                        (mCountBottomAds++ * 1000).toLong()
                    )
                }
            }
        }
    }

    override fun onRefreshData() {
        sendToAnalytics(" - Pull to Refresh")
        isTopBannerAdded = false
        mPageNum = 1
        // The ad counter and next slot go back to their first values so the reloaded list gets ads
        // from the start again.
        dfpListAdsCount = 0
        if (dfpApiData != null) {
            dfpListAdCurrentPos = dfpApiData!!.startAt - 1
        }
        clearPhotoList()
        hideBannerIf()

        downloadPhotoList()
    }

    /**
     * Nothing is requested while the fragment is detached or the manager is absent; mFeedUrl must
     * be set by the arguments, since a null value throws here.
     */
    fun downloadPhotoList() {
        if (PhotosManager.getsInstance() != null && activity != null) {
            mIsLoading = true
            val mURL = mFeedUrl
            PhotosManager.getsInstance()!!.downloadPhotosList(
                mURL!!,
                mPageNum,
                requireActivity(),
                this,
                this
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // A blank nav title falls back to "Photos" as the screen type.
        val sourceType = if (!TextUtils.isEmpty(mNavTitle)) mNavTitle else "Photos"
        MarfeelAnalyticsHandler.setCurrentScreenType(sourceType)
        MarfeelAnalyticsHandler.setCurrentNavTitle(this.mNavTitle)

        if (activity != null && activity is BaseActivity) {
            val navigationItem = ConfigManager.getInstance().getNavigation(mNavPos)
            if (navigationItem != null && !TextUtils.isEmpty(navigationItem.sectionbgcolor)) {
                if (activity != null)
                    (activity as BaseActivity?)?.setToolbarSectionColor(navigationItem.getSectionBgColor())
            }
        }
        // The screen view is sent before isOnPauseCalled is reset, so returning from a
        // fragment-only pause reports the flag as true.
        sendToAnalytics("")
        isOnPauseCalled = false
        val baseActivity = activity as BaseActivity
        baseActivity.enableBackButton(false)
        // The top list ad is requested only when the view exists and the fragment is marked
        // visible.
        if (view != null && this.uiVisibleHint) {
            mIsViewShown = true
            addTopDFPAd(mAdapter, true)
        } else {
            mIsViewShown = false
        }
        LogUtils.LOGD(TAG, "onResume Called")
        // A bottom-banner retry cancelled in onStop is restarted with the attempt counter where it
        // was left.
        if (mBottomAdsRetryPending) {
            mBottomAdsRetryPending = false
            scheduleBottomBannerAd()
        }
        // Swipe-to-refresh is available only while the network is on.
        if (!NetworkUtil.isInternetOn(activity)) {
            disableSwipeToRefresh()
        } else {
            enableSwipeToRefresh(true)
        }
    }

    override fun onStop() {
        super.onStop()
        hideBannerIf()
        // Pending retries are cancelled here so they do not run while stopped; the retry flag lets
        // onResume resume them.
        if (mBottomAdsHandler != null) {
            mBottomAdsHandler?.removeCallbacksAndMessages(null)
            mBottomAdsRetryPending = true
            mBottomAdsHandler = null
        }
    }

    fun sendToAnalytics(tag: String) {
        if (activity != null) {
            // The screen name joins nav title, section title and the suffix, so a refresh sends
            // "Nav - Section - Pull to Refresh".
            val screenName = this.mNavTitle + " - " + mSecTitle + tag
            if (!isFromMicroTab) {
                GA4AnalyticsHandler.pushGA4ListScreenView(
                    activity, screenName, TAG, this.mNavTitle, webUrl, isOnPauseCalled, webUrl
                )
            }
            MarfeelAnalyticsHandler.trackScreen(screenName, mRecyclerView)
            MarfeelAnalyticsHandler.trackPage(activity, webUrl, mRecyclerView)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The pager calls this on visibility changes, which may happen before the view exists, so
        // ad insertion waits for a view.
        if (view != null && this.userVisibleHint) {
            mIsViewShown = true
            addTopDFPAd(mAdapter, true)
        } else {
            mIsViewShown = false
        }
        LogUtils.LOGD(TAG, "SetUserVisibility Called")
        if (!NetworkUtil.isInternetOn(activity)) {
            disableSwipeToRefresh()
        } else {
            enableSwipeToRefresh(true)
        }
        this.isViewVisible = isVisibleToUser
    }

    companion object {
        private const val TAG = "PhotoListing "
        private const val AD_BANNER_CONTENT_URL = "http://www.news.example/photos"
        private const val MAX_COUNT = 30

        fun newInstance(
            slug: String?, position: Int, secName: String?, navPos: Int,
            isFromMicroTab: Boolean, webUrl: String?
        ): Fragment {
            // The bundle keys written here are the ones onCreate reads back.
            val galleryListFragment: Fragment = PhotoListingFragment()
            val bundle = Bundle()
            bundle.putString("com.ralnodor.ndtv.EXTRA_FEED_SLUG", slug)
            bundle.putInt("section_position", position)
            bundle.putString("section_name", secName)
            bundle.putInt("navigation_position", navPos)
            bundle.putBoolean("is_from_micro_tab", isFromMicroTab)
            bundle.putString("web_url", webUrl)

            galleryListFragment.arguments = bundle

            return galleryListFragment
        }
    }
}
