/*
 * Shows a swipeable pager of web stories picked from the shared news list, and drives ads and
 * analytics as the reader swipes. onCreate reads the launch arguments, resolves navigation and
 * section titles from the configuration, and filters NewsManager's list into mNewsList.
 * onActivityCreated then builds the adapter, jumps to the selected story and replays
 * onPageSelected for that first page. Each page selection advances the counters that decide when
 * an interstitial is loaded and shown, pauses or resumes neighbouring videos, and records the
 * selected story on the activity. Screen views go out when a swipe settles and again on resume,
 * while onResume hides the activity's chrome and onDestroyView restores its top layout.
 */
package com.velvino.core.webstory

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.velvino.core.NdtvApplication
import com.velvino.core.R
import com.velvino.core.ads.ui.BannerAdFragment
import com.velvino.core.ads.util.AdUtils
import com.velvino.core.ads.util.InterstitialAdHelper
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.analytics.MarfeelAnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.Configuration
import com.velvino.core.config.model.Navigation
import com.velvino.core.config.model.NewsItems
import com.velvino.core.config.model.Section
import com.velvino.core.flip.utils.NewsBeepClickListener
import com.velvino.core.io.NewsManager
import com.velvino.core.moengage.MoEngageHelper
import com.velvino.core.nativedetail.ui.NativeDetailFragment
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.NativeAdFragment
import com.velvino.core.ui.NewsDetailWebFragment
import com.velvino.core.utils.ApplicationUtils
import com.velvino.core.utils.CrashlyticsHandler
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.views.NdtvViewPager
import com.velvino.core.webstory.adapter.WebStoriesDetailAdapter

class WebStoriesDetailFragment : BaseFragment(), ViewPager.OnPageChangeListener, NewsBeepClickListener {
    private val TAGWS: String = "WebStoriesDetailFragment"
    /**
     * Stories kept after filtering in onCreate; indices into this list are page positions, and
     * each item's viewPosition keeps its index in the unfiltered source list.
     */
    private var mNewsList: ArrayList<NewsItems> = ArrayList()
    /**
     * Source-list index of the selected story, copied from viewPosition in onPageSelected; for
     * example the second kept item from a source of [article, story, story] gives 2.
     */
    private var mCurViewPos = 0
    private var mPageCount = 0
    private var mPager: NdtvViewPager? = null
    private var mAdapter: WebStoriesDetailAdapter? = null
    /**
     * Fallback page from the "starting position" argument, used when the selected id is absent or
     * not found.
     */
    private var mClickedPos = 0
    private var mFromSearch = false
    private var mSelectedItemId: String? = null
    /**
     * Page index into mNewsList of the current page, set through setCurrentPosition and read when
     * a swipe settles and on resume; it stays 0 until a page is selected.
     */
    private var mCurItemPos = 0
    private var mNavPos = 0
    private var mSecPos = 0
    private var secTitle: String = ""
    private var mNavTitle: String = ""
    private var mGASecTitle: String? = ""
    private lateinit var mActivity: BaseActivity
    /**
     * Counts every page selection, including the replayed first one, and is never reset; a show is
     * requested whenever it is a multiple of the interstitial frequency.
     */
    private var mSwipteCount = 0
    private var mAdListener: BannerAdFragment.AdListener? = null

    /**
     * Load period derived in onAttach as the interstitial frequency minus two, floored at zero.
     */
    private var adLoadCount = 0
    /**
     * Selections since the last show request; it is reset to zero on each show, so the load
     * countdown restarts ahead of the next show.
     */
    private var initAdsCount = 0

    private var isPortraitStory: Boolean = false
    private var isAnyWidget: Boolean = false
    private var isFromNotification: Boolean = false
    private var isFromInline: Boolean = false

    /**
     * Fragment the adapter holds for the pager's current item, or null until onCreateView and
     * onActivityCreated have set the pager and adapter.
     */
    val currentFragment: Fragment?
        get() {
            if (mAdapter != null && mPager != null) {
                return mAdapter!!.getCurrentFragment(mPager!!.currentItem)
            }
            return null
        }

    val currentViewPosition: Int
        get() = mCurViewPos

    private var mInterstitialAd: InterstitialAd? = null
    private var isInterstitialInitialized = false

    /**
     * return the updated position of selected news item
     */
    fun findSelectedItemIndex(): Int {
        // Matches mSelectedItemId against each story id ignoring case and returns the first hit;
        // with a null id or no match it returns mClickedPos. For example, id "ab" over ids [x, AB]
        // gives 1.
        var i = 0
        val s = mNewsList.size
        while (i < s) {
            if (mSelectedItemId != null && mSelectedItemId
                    .equals(mNewsList.get(i).id, ignoreCase = true)
            ) {
                return i
            }
            i++
        }
        return mClickedPos
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Built here rather than in onCreate because the pager only exists after onCreateView, and
        // the adapter needs the list filtered in onCreate.
        mAdapter = WebStoriesDetailAdapter(
            this.childFragmentManager,
            mNewsList,
            mNavPos,
            mSecPos,
            mFromSearch,
            activity!!,
            this
        )
        mPager!!.adapter = mAdapter
        mPager!!.setCurrentItem(findSelectedItemIndex())
        // The listener is added after setCurrentItem, so the jump to the start page is not
        // reported through it. The call below replays onPageSelected by hand, so the first story
        // is counted, tracked and recorded.
        mPager!!.addOnPageChangeListener(this)
        //if first page
        onPageSelected(findSelectedItemIndex())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // mActivity is lateinit and set only here, so this fragment needs a BaseActivity host
            // before onResume and onNewsItemClicked read it.
            if (context is BaseActivity) {
                mActivity = context
                context.showOverflowMenu(false)
                mActivity.invalidateOptionsMenu()
                mActivity.hideIMBannerAd()
            }
            // A host that is not an AdListener makes this cast throw; the catch prints the error
            // and mAdListener stays null.
            mAdListener = activity as BannerAdFragment.AdListener
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (AdUtils.isStoriesInterstitialAdsEnabled()) {
            val adFrequency: Int = AdUtils.storiesInterstitialAdsFrequency
            // Loads are spaced two selections short of the show frequency. Frequency 5 gives
            // adLoadCount 3, while frequency 1 or 0 gives 0, which makes onPageSelected check for
            // a load on every selection.
            val initialReqNumber: Int = 2
            val loadRequestCount: Int = adFrequency - initialReqNumber
            adLoadCount = if (loadRequestCount >= 0) loadRequestCount else 0
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance, its fields and its filtered list across recreation of the host
        // activity.
        retainInstance = true

        // Missing keys fall back to defaults: 0 for the positions, except section_position, whose
        // -1 skips the section title lookup below, and false or an empty string for the flags and
        // titles.
        if (arguments != null) run {
            mSelectedItemId = arguments!!.getString("newsitem_id")
            mClickedPos = arguments!!.getInt("starting position")
            mFromSearch =
                arguments!!.getBoolean("bool_frm_search")
            mNavPos = arguments!!
                .getInt("navigation_position")
            mSecPos = arguments!!
                .getInt("section_position", -1)
            isPortraitStory =
                arguments!!.getBoolean("is_portrait_story", false)
            isAnyWidget = arguments!!
                .getBoolean("trending", false)
            mNavTitle = arguments!!.getString("nav_title", "")
            mWidgetTitle = arguments!!.getString("widget_title", "")
            isFromNotification = arguments!!.getBoolean(
                "from_deeplinked_notification",
                false
            )
            isFromInline = arguments!!
                .getBoolean("isFromInline", false)
        }
        // A configured navigation title replaces the nav_title argument; only an explicit
        // navigation_position of -1 keeps the argument's value.
        if (ConfigManager.getInstance() != null && mNavPos != -1) {
            val nav: Navigation? =
                ConfigManager.getInstance().getNavigation(mNavPos, activity)
            if (nav != null) {
                mNavTitle = nav.title
            }
            if (mSecPos != -1) {
                val sec: Section? = ConfigManager.getInstance().getSection(mSecPos, mNavPos)
                secTitle = if (sec != null) sec.getTitle() else ""
                mGASecTitle = secTitle
            }
        }
        // secTitle takes the navigation title for trending widget launches, while mGASecTitle,
        // which analytics reads, keeps the value set above.
        if (isAnyWidget) {
            secTitle = mNavTitle
        }

        if (arguments != null) {
            val temp: MutableList<NewsItems?>? =
                NewsManager.getInstance().getNewsList()
            if (temp != null) {
                var i = 0
                val s = temp.size
                while (i < s) {
                    // Search results keep only items with no contentType. Other launches keep an
                    // item if its type is story, mtype or webstories ignoring case, if its
                    // nodeType contains story, if its nodes type is mtype, or if its nodes text
                    // contains story while its applink is empty or "-".
                    if (mFromSearch) {
                        if (temp.get(i)!!.contentType == null) {
                            temp.get(i)!!.viewPosition = i
                            mNewsList.add(temp.get(i)!!)
                        }
                    } else {
                        LogUtils.LOGD(TAGWS, "Content_Type :" + temp.get(i)!!.contentType)
                        val type: String? = temp.get(i)!!.type
                        val nodes = temp.get(i)!!.nodes
                        if ((type != null && type.equals(
                                "story",
                                ignoreCase = true
                            ))
                            || (type != null && type.equals(
                                "mtype",
                                ignoreCase = true
                            ))
                            || (type != null && type.equals(
                                "webstories",
                                ignoreCase = true
                            ))
                            || (temp.get(i)!!.nodeType != null && temp.get(i)!!
                                .nodeType.contains("story"))
                            || (((nodes != null) && !TextUtils.isEmpty(nodes.type)) && nodes.type.equals(
                                "mtype",
                                ignoreCase = true
                            ))
                            || ((nodes != null) && nodes.toString().contains("story") &&
                                    (TextUtils.isEmpty(temp.get(i)!!.applink) || temp.get(i)!!.applink.equals(
                                        "-",
                                        ignoreCase = true
                                    )))
                        ) {
                            // viewPosition records the index in the source list, so a kept item
                            // keeps its original place even though mNewsList is shorter.
                            temp.get(i)!!.viewPosition = i
                            mNewsList.add(temp.get(i)!!)
                        }
                    }
                    i++
                }
                // Refreshes the pager only when the adapter already exists; on a first creation
                // the adapter is built later, in onActivityCreated, from the filled list.
                if (mAdapter != null) {
                    mAdapter!!.notifyDataSetChanged()
                    mPager!!.setCurrentItem(findSelectedItemIndex())
                }
            }
        }
        // Notification and inline launches push one list screen view for the first kept story at
        // creation, using its link or, when the link is null, its device field.
        if ((isFromNotification || isFromInline) && !mNewsList.isEmpty()) {
            val newsItem: NewsItems = mNewsList.get(0)
            val section: String = mNavTitle + " - " + mGASecTitle
            val _context: Context = requireContext()
            val webLink: String? = newsItem.link
            GA4AnalyticsHandler.pushGA4ListScreenView(
                _context,
                section,
                "WebStoriesDetailFragment",
                webLink ?: newsItem.device, newsItem.domain, false, webLink
            )
        }
        // Clears the back-from-comment flag in shared preferences whenever this fragment is
        // created.
        PreferencesManager.getInstance(activity).setIsBackFromCommentList("back_from_comment", false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.fragment_webstories_detail, container, false)
        mPager = view.findViewById<View>(R.id.detail_viewpager) as NdtvViewPager
        // Setting even a null click listener makes the root view clickable, so taps do not fall
        // through to views behind it.
        view.setOnClickListener(null)
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        LogUtils.LOGD(TAGWS, "onDestroy")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Restores the activity's top layout that onResume hid.
        if (topLayout != null) topLayout!!.visibility = View.VISIBLE
        LogUtils.LOGD(TAGWS, "onDestroyView")
    }

    override fun onDetach() {
        super.onDetach()
        LogUtils.LOGD(TAGWS, "onDetach")
    }


    override fun onNewsItemClicked(v: View?, navigationItemPosition: String, ndtvItemId: String?) {
        try {
            if ((activity != null) && !(requireActivity().isFinishing)) {
                // A news item click from any page closes this pager through the activity's back
                // handling; the check skips this while the activity is finishing.
                mActivity.onBackPressed()
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    override fun onPageScrollStateChanged(scrollPosition: Int) {
        // Analytics are sent only when a swipe settles, not while dragging, using the page index
        // stored by onPageSelected; any failure is logged to Crashlytics instead of being thrown.
        if (scrollPosition == ViewPager.SCROLL_STATE_IDLE) {
            LogUtils.LOGD(TAGWS + " onPageScrollStateChanged", "true")

            val streamPosition: Int = mCurItemPos
            val ndtvApplication: NdtvApplication = NdtvApplication.getApplication()
            try {
                if (mNewsList.size > 0) {
                    val newsItem: NewsItems = mNewsList.get(streamPosition)
                    val section: String = mNavTitle + " - " + mGASecTitle
                    val webLink: String? = newsItem.link

                    GA4AnalyticsHandler.pushGA4ListScreenView(
                        ndtvApplication,
                        section,
                        "WebStoriesDetailFragment",
                        webLink ?: newsItem.device,
                        newsItem.domain,
                        false,
                        webLink
                    )

                    trackItemAnalytics(newsItem)
                }
            } catch (e: Exception) {
                CrashlyticsHandler.getInstance().logException(e)
            }


        }
    }

    /**
     * Sends the story title as the screen and the configuration's web link for the story as the
     * page; with no configuration the link is null.
     */
    fun trackItemAnalytics(newsItem: NewsItems) {
        val title: String? = newsItem.title
        MarfeelAnalyticsHandler.trackScreen(title)
        val conf: Configuration? = ConfigManager.getInstance().configuration
        val link: String? = conf?.getWebLink(newsItem)
        MarfeelAnalyticsHandler.trackPage(activity, link)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        if (activity == null) {
            return
        }
        try {
            // Hides the soft keyboard on every scroll callback; any error is printed and ignored.
            ApplicationUtils.hideSoftKeyboard(activity)
            LogUtils.LOGD(TAGWS, " onPageScrolled")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onPageSelected(position: Int) {
        // Also reached directly from onActivityCreated for the start page, so every counter below
        // includes that first page.
        mPageCount++
        mSwipteCount++
        initAdsCount++

        setCurrentPosition(position)


        // Worked example with frequency 5, so adLoadCount is 3. Selections 1 to 5 reach
        // initAdsCount 3 on the third, which initialises the helper and loads an interstitial. The
        // fifth requests a show and resets initAdsCount. The next load check comes on the eighth
        // selection, which loads only if the helper holds no interstitial, before the show on the
        // tenth.
        if (AdUtils.isStoriesInterstitialAdsEnabled()) {
            if (initAdsCount > 0 && (adLoadCount == 0 || initAdsCount % adLoadCount == 0)) {
                // The first qualifying selection sets up the helper with the stories ids and
                // requests a load; later qualifying selections reload only when the helper holds
                // no interstitial.
                if (!isInterstitialInitialized) {
                    val storiesId: String? = AdUtils.storiesInterstitialUrl
                    val adUnitURL: String? =
                        AdUtils.storiesInterstitialPubUnitUrl

                    if (!TextUtils.isEmpty(storiesId) && !TextUtils.isEmpty(adUnitURL)) {
                        LogUtils.LOGD(TAG, "Web Interstitial Id: " + storiesId + " , " + adUnitURL)
                        LogUtils.LOGD(TAG, "Interstitial Ad initialized")

                        InterstitialAdHelper.getInstanceForDetail().initPOBInterstitial(
                            requireActivity(),
                            storiesId,
                            adUnitURL,
                            false,
                            object : InterstitialAdHelper.InterstitialAdListener {
                                override fun onInterstitialAdClosed() {
                                    LogUtils.LOGD(TAG, "Interstitial Ad closed & reinitializing")
                                }

                                override fun onInterstitialAdFailed() {
                                    LogUtils.LOGD(TAG, "Ad request failed")
                                }

                                override fun onInterstitialAdLoaded() {
                                    LogUtils.LOGD(TAG, "Ad request Loaded")
                                }
                            })
                        InterstitialAdHelper.getInstanceForDetail()
                            .loadPOBInterstitialAd(activity, false)
                        isInterstitialInitialized = true
                    }
                    LogUtils.LOGD(TAG, "Interstitial Add initializing first time")
                    isInterstitialInitialized = true
                } else if (InterstitialAdHelper.getInstanceForDetail().pobInterstitial == null) {
                    LogUtils.LOGD(TAG, "Interstitial Add initializing")
                    InterstitialAdHelper.getInstanceForDetail()
                        .loadPOBInterstitialAd(activity, false)
                }
            }
        }

        // Shows follow the total swipe count, so with frequency 5 a show is requested on
        // selections 5, 10 and 15; a frequency of zero or less never requests one.
        if (AdUtils.isStoriesInterstitialAdsEnabled()) if (mSwipteCount > 0 && AdUtils.storiesInterstitialAdsFrequency > 0 && mSwipteCount % AdUtils.storiesInterstitialAdsFrequency == 0) {
            initAdsCount = 0
            LogUtils.LOGD(TAG, "Interstitial Ads show called")
            InterstitialAdHelper.getInstanceForDetail().showPOBInterstitialAd()
        }

        if (mNewsList.size > 0) {
            LogUtils.LOGD(
                TAGWS + " onPageSelected", mNewsList.get(position).title
                    .toString()
            )
            // Records the source-list index of the new page for currentViewPosition.
            mCurViewPos = mNewsList.get(position).viewPosition
            MoEngageHelper.trackMoEngageWebStoriesEvent(
                requireActivity(),
                mNewsList.get(position).id,
                mNewsList.get(position).title,
                mNewsList.get(position).pubDate
            )
        }

        // Video pausing runs only when the current page is a native detail, native ad or web
        // detail fragment.
        val currentFragment: Fragment? = this.currentFragment
        if (currentFragment != null && (currentFragment is NativeDetailFragment || (currentFragment is NativeAdFragment) || (currentFragment is NewsDetailWebFragment))) {
            val currentItem: Int = position
            val fragmentsSize: Int = mPager!!.adapter!!.count

            // pause video on the neighbouring pages
            if (currentItem < fragmentsSize) {
                // Neighbours are looked up at the pager's current item minus one and plus one.
                // Only NativeDetailFragment pages have their video paused, and the current page
                // resumes its video if it is one.
                var frag1: Fragment? = mAdapter!!.getPreviousFragment(mPager!!.currentItem - 1)
                if (frag1 is NativeDetailFragment) {
                    (frag1 as NativeDetailFragment).onPauseVideoOnPageChange()
                }
            }
            if (currentItem < fragmentsSize) {
                val fragmentm1: Fragment? =
                    mAdapter!!.getPreviousFragment(mPager!!.currentItem + 1)
                if (fragmentm1 is NativeDetailFragment) {
                    (fragmentm1 as NativeDetailFragment).onPauseVideoOnPageChange()
                }
            }
            val isItemVisibleDetailFrag: Boolean = currentFragment is NativeDetailFragment
            if (isItemVisibleDetailFrag) {
                (currentFragment as NativeDetailFragment).onResumePausedVideo()
            }
        }

        // Publishes the selected story to the host activity and to a static field on
        // NdtvApplication.
        if (mNewsList.size > 0 && activity != null) {
            (activity as BaseActivity).setSelectedNewsId(mNewsList.get(position).id)
            NdtvApplication.newsItemsTemp = mNewsList.get(position)
        }
    }

    override fun onPause() {
        super.onPause()
        LogUtils.LOGD(TAGWS, "onPause")
    }

    private var topLayout: RelativeLayout? = null
    override fun onResume() {
        super.onResume()
        LogUtils.LOGD(TAGWS, "onResume")
        // Hides the host's banner, toolbar, bottom menu and containers, and keeps topLayout so
        // onDestroyView can show it again.
        if (!mActivity.isFinishing) {
            mActivity.hideIMBannerAd()
            mActivity.hideToolBar()
            mActivity.hideBottomMenu()
            mActivity.hideStickyFromToolBar()
            mActivity.hideBottomContainer()
            topLayout =
                mActivity.findViewById<View>(R.id.top_layout) as RelativeLayout?
            if (topLayout != null) {
                topLayout!!.visibility = View.GONE
            }
        }
        if (activity != null && activity is BaseActivity) {
            (activity as BaseActivity).hideSearchTextView()
        }

        // onResume tracks the item on the page currently showing.
        if (!mNewsList.isEmpty()) {
            trackItemAnalytics(mNewsList.get(mCurItemPos))
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    override fun onStop() {
        super.onStop()
        LogUtils.LOGD(TAGWS, "onStop")
    }

    private var mWidgetTitle: String = ""

    /**
     * Called by onPageSelected before its ad logic, so the settle handler and onResume report the
     * newly selected page.
     */
    fun setCurrentPosition(currentPos: Int) {
        mCurItemPos = currentPos
    }

    var toLaunchDragDismissOverlayActivity: Boolean = true
}
