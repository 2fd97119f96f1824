/*
 * Shows one section of a live-TV screen as a list: a paged news feed, the now-playing line-up of
 * channels, or the upcoming shows of a schedule, chosen by the "type" argument. When isLoaded is
 * false, onResume starts the matching RxJava request. Its result handler fills mNewsList or a
 * Program list, splices in DFP list ads and a trailing Taboola widget item, and installs a fresh
 * adapter on mRecyclerView. DFP placement is driven by two cursor fields, which are reset and then
 * seeded by extractAdsStatusData before each ad-bearing load. A CountDownTimer, set from the start
 * and duration of the show on air, clears isLoaded and re-runs onResume when that show ends. Taps
 * are routed either to link handling or to the parent fragment's VideoItemClickListener.
 */
package com.velvino.core.livetv.ui

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.velvino.core.NdtvApplication
import com.velvino.core.R
import com.velvino.core.ads.taboola.TaboolaDFPAdsManager
import com.velvino.core.ads.util.AdUtils.getBannerDfpAdsStatusOnList
import com.velvino.core.ads.util.AdUtils.isTaboolaWidgetEnabledForLiveTV
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.Api
import com.velvino.core.config.model.NewsFeed
import com.velvino.core.config.model.NewsItems
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.retrofit.RetrofitInstance
import com.velvino.core.livetv.adapter.LiveTvScheduleAdapter
import com.velvino.core.livetv.adapter.LiveTvSectionAdapter
import com.velvino.core.livetv.dto.LiveTv
import com.velvino.core.livetv.dto.LiveTvDetailNewResponse
import com.velvino.core.livetv.dto.Program
import com.velvino.core.ui.BaseFragment
import com.velvino.core.utils.ApplicationUtils
import com.velvino.core.utils.LogUtils.LOGD
import com.velvino.core.utils.LogUtils.LOGE
import com.velvino.core.utils.NetworkUtil
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.UiUtil
import com.velvino.core.utils.UrlUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import org.json.JSONObject
import retrofit2.Response

/**
 * Implements the base fragment's click callbacks, so both list adapters, which receive this
 * fragment as their listener, report taps back here.
 */
class LiveTvFragment : BaseFragment(), BaseFragment.LiveTvItemClickListner {
    private var rootLayout: ConstraintLayout? = null
    private lateinit var mRecyclerView: RecyclerView
    /**
     * Holds only the latest request; each load disposes the previous one, so a slower old response
     * cannot overwrite the list, and onDestroy disposes it.
     */
    private var disposable: Disposable? = null
    private var mSectionType: String? = null
    /**
     * Created in onCreate and kept for the fragment's life; the section adapter wraps this same
     * object, so each load clears and refills it in place.
     */
    private var mNewsList: MutableList<NewsItems>? = null
    private var mScheduleUrl: String? = null
    private var mPlayUrl: String? = null
    private var mChannelName: String? = null
    /**
     * Firebase Performance trace for the request in flight, started by the load methods and
     * stopped by whichever result or error handler runs.
     */
    private var myTrace: Trace? = null
    private var mAdapter: LiveTvSectionAdapter? = null
    private var mDFPAdsEnabled = false
    private var feedUrl: String? = ""
    private var pageNum = 0
    private var dfpAdsKey: String? = ""
    private var mBottomBannerEnabled = false
    private var dfpAdFrequency = 0
    /**
     * Reread from the navigation item on every Taboola insertion; while it is empty no widget item
     * is created and the PiP redraw in onResume is skipped.
     */
    private var taboolaFeedKey: String? = ""
    /**
     * List index where the next DFP ad goes; extractAdsStatusData seeds it from startAt and each
     * insertion advances it by the ads frequency.
     */
    private var dfpListAdCurrentPos = 0
    /**
     * Number of comma-separated DFP units already placed; once it reaches the unit count, the
     * insert loops stop.
     */
    private var dfpListAdsCount = 0
    private var mNavigationPosition = 0
    private var mSectionPosition = 0
    /**
     * Ads config node picked in extractAdsStatusData; both DFP insert methods read its urls,
     * sizes, frequency and startAt.
     */
    private var dfpApiData: Api? = null
    private var lastDfpAdObject: NewsItems? = null
    /**
     * Captured in onPause and onResume from the config's PiP flag, so a resume can tell that
     * picture-in-picture was enabled when the fragment left.
     */
    private var isFromPip = false
    /**
     * At most one pending end-of-show countdown; every new schedule cancels the old one first.
     */
    private var timer: CountDownTimer? = null
    /**
     * Kept so a PiP return can redraw it; each schedule or now-playing load replaces it.
     */
    private var mScheduleAdapter: LiveTvScheduleAdapter? = null
    private var mVideoItemClickListener: VideoItemClickListener? = null

    /** The live-TV screen holding this list, told what plays now and which item was tapped. */
    interface VideoItemClickListener {
        fun onVideoItemClicked(item: NewsItems)
        fun onNowPlayingItemClick(program: Program)
        /**
         * Receives the name and image of the show on this fragment's own channel when now-playing
         * data arrives.
         */
        fun nowPlayingVideo(name: String?, image: String?)
    }

    companion object {
        /**
         * Packs the arguments under the keys that readArguments reads back, so both sides must use
         * the same keys. navigationPosition selects the navigation config item that supplies the
         * ad settings.
         */
        fun newInstance(
            type: String, url: String?, scheduleUrl: String?,
            channelName: String?, mPlayUrl: String?, navigationPosition: Int, sectionPosition: Int
        ): Fragment {
            val mLiveTvFragment: Fragment = LiveTvFragment()
            val args = Bundle()
            args.putString("type", type)
            args.putString("url_string", url)
            args.putString("schedule_url", scheduleUrl)
            args.putString("channel_name", channelName)
            args.putString("play_url", mPlayUrl)
            args.putInt("navigation_position", navigationPosition)
            args.putInt("section_position", sectionPosition)
            mLiveTvFragment.arguments = args
            return mLiveTvFragment
        }

        /**
         * Lives in the companion, so one value is shared by every instance. A news tap sets it,
         * and onResume passes it as the excluded id when loading the section feed.
         */
        var clickedItemId: String = ""
    }

    /**
     * Removes the Taboola or DFP ad item at the given position, if there is one.
     */
    private fun removeNewsAdAt(adPos: Int) {
        // Checks emptiness and bounds first, so a position equal to the list size, as passed when
        // appending, removes nothing. Only an item of type 1003 or 1004 is removed, so real
        // content at that index stays.
        if (mNewsList?.isNotEmpty() == true) {
            if (adPos < mNewsList!!.size) {
                if (mNewsList!![adPos].itemType == 1003 || mNewsList!![adPos].itemType == 1004) {
                    mNewsList?.removeAt(adPos)
                }
            }
        }
    }

    /**
     * Drops a type-1005 item at adPos, so a DFP ad inserted at the same index replaces it instead
     * of stacking a second one. Other items and out-of-range positions are left alone.
     */
    private fun removeDfpNewsAdAt(adPos: Int) {
        if (mNewsList!!.isNotEmpty()) {
            if (adPos < mNewsList!!.size) {
                if (mNewsList!![adPos].itemType == 1005) {
                    mNewsList?.removeAt(adPos)
                }
            }
        }
    }

    /**
     * Starts empty and is replaced by the result of filterUpcomingPrograms, which is null when no
     * show lies ahead. When not null it is a subList view, so adds through it go into the backing
     * schedule list.
     */
    var upComingProgramList: MutableList<Program>? = ArrayList()


    /**
     * Works out the minutes until the running show ends, using only the time of day. Example:
     * start "21:30", duration "45" and a clock of 21:50 give an end of 22:15 and a 25-minute diff,
     * so a reload fires in 25 minutes. Dates are dropped, so an end past midnight yields a
     * negative diff and no timer; a diff under one minute also sets none. Parse and number-format
     * errors are caught and printed.
     */
    private fun scheduleNextShowTimer(currentShowTime: String, mShowDuration: String) {
        try {
            val convertingFormat = "HH:mm"
            val sdf = SimpleDateFormat(convertingFormat)
            val date: Date = sdf.parse(currentShowTime)
            val c: Calendar = Calendar.getInstance()
            c.time = date
            c.add(Calendar.MINUTE, mShowDuration.toInt())
            val nextShowTime = sdf.format(c.time)
            val currentTime = sdf.format(Date(System.currentTimeMillis()))
            val diff: Long = sdf.parse(nextShowTime).time - sdf.parse(currentTime).time
            val diffMinutes = diff / 1000 / 60
            LOGD(TAG, "LiveTvnextShowTime =$nextShowTime" + "currentShowTime=$currentTime")
            LOGD(TAG, "LiveTv time difference in minutes $diffMinutes")
            if (diffMinutes > 0) {
                // Cancels the earlier countdown so only one reload is pending.
                timer?.cancel()
                timer = object : CountDownTimer(diff, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                    }

                    // Marks the data stale and re-runs onResume only while the fragment is on
                    // screen; when it is hidden, the next real onResume does the reload.
                    override fun onFinish() {
                        isLoaded = false
                        if (isViewVisible) {
                            onResume()
                        }
                    }
                }
                timer?.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a new adapter over mNewsList on every load instead of notifying the old one. Nothing
     * is set when the fragment has no activity, because the adapter is given the activity.
     */
    private fun updateSectionAdapter() {
        val activity = activity
        if (activity != null) {
            mAdapter = if (mNewsList != null) {
                LiveTvSectionAdapter(mNewsList!!, mDFPAdsEnabled, activity, this)
            } else {
                null
            }
            mRecyclerView.adapter = mAdapter
        }
    }

    private fun initViews(rootView: View) {
        rootLayout = rootView.findViewById<View>(R.id.rootLayout) as ConstraintLayout?
        mRecyclerView = rootView.findViewById<View>(R.id.recycler_view) as RecyclerView
        // Plain vertical linear layout for every section type; only the adapter changes between
        // them.
        val mLayoutManager: RecyclerView.LayoutManager = LinearLayoutManager(activity)
        mRecyclerView.layoutManager = mLayoutManager
    }

    /**
     * Leaves the fields at their defaults when no arguments were set.
     */
    private fun readArguments() {
        val mBundle = arguments
        if (mBundle != null) {
            mSectionType = mBundle.getString("type")
            feedUrl = mBundle.getString("url_string")
            mScheduleUrl = mBundle.getString("schedule_url")
            mChannelName = mBundle.getString("channel_name")
            mPlayUrl = mBundle.getString("play_url")
            mNavigationPosition = mBundle.getInt("navigation_position")
            mSectionPosition = mBundle.getInt("section_position")
        }
    }

    /**
     * Builds the trailing widget item with the key in type and itemType 1003, the value the click
     * handlers test to send a tap to link handling. Returns null when the key is empty.
     */
    private fun createTaboolaNewsItem(): NewsItems? {
        return if (!TextUtils.isEmpty(taboolaFeedKey)) {
            val mNewsItems = NewsItems()
            mNewsItems.type = taboolaFeedKey
            mNewsItems.contentType = "taboola_ad_bottom"
            mNewsItems.itemType = 1003
            mNewsItems
        } else {
            null
        }
    }

    /**
     * Launch InApp Story Collection feature
     *
     * @param urlString inline Url
     */
    private fun showInAppContent(urlString: String?) {
        if (UrlUtils.isDomainSupported(urlString)) {
            val inlineStoryAPIURL = UrlUtils.getInlineStoryAPI(urlString)
            LOGD(TAG, "$urlString : showInAppContent :$inlineStoryAPIURL")
            // Clears isLoaded before handing off, so coming back to this fragment triggers a fresh
            // load in onResume.
            isLoaded = false
            handleStoryInlineLinks(urlString, inlineStoryAPIURL, "TABOOLA OC TAP ")
        } else {
            openExternalLinks(urlString)
        }
    }

    /**
     * Walks the original indices of the list; wherever the index equals the cursor, it inserts the
     * next DFP unit there, pairing the n-th comma-separated url with the n-th size. Example:
     * startAt 3 (cursor 2), adsFrequency 4 and two units on a 10-item list put the first ad at
     * index 2, move the cursor to 6 and put the second ad at index 6. That leaves three items
     * between the ads, and at index 7 the unit count is reached and the loop ends.
     */
    private fun insertDfpNewsAds(responseList: MutableList<NewsItems>) {
        var dfpAdsUnits: Array<String>
        var dfpAdSizeUnits: Array<String>
        if (dfpApiData != null && mDFPAdsEnabled) {
            if (TextUtils.isEmpty(dfpApiData?.url)) {
                return
            }
            // The step here comes from the ads object's own adsFrequency, not from the
            // dfpAdFrequency field set by setListDfpAdFrequency.
            val dfpAdFrequency = dfpApiData?.adsFrequency
            val dfpAdUrl = dfpApiData?.url
            val dfpAdsSize = dfpApiData?.getPubUrl()
            // Both lists are required and are read by the same index, so each url needs a size
            // entry at the same place.
            if (TextUtils.isEmpty(dfpAdUrl) || TextUtils.isEmpty(dfpAdsSize)) return
            dfpAdsUnits = dfpAdUrl?.split(",")!!.toTypedArray()
            LOGD(TAG, "List Ads NewsList Size Before DFP:" + mNewsList!!.size)
            dfpAdSizeUnits = dfpAdsSize?.split(",")!!.toTypedArray()
            val size: Int = responseList.size
            for (i in 0 until size) {
                //adding ads from the beginning till last item of the array.
                if (dfpListAdsCount >= dfpAdsUnits.size) {
                    LOGD(
                        TAG,
                        "DFP List Ads Exhausted :" + dfpAdsUnits.size + " counter : " + dfpListAdsCount
                    )
                    break
                }

                if (i == dfpListAdCurrentPos) {
                    LOGD(
                        TAG,
                        "DFP List Ads pos & url :" + dfpListAdsCount + " size  " + dfpAdsUnits[dfpListAdsCount] + dfpAdSizeUnits[dfpListAdsCount]
                    )
                    var dfpAdID: String? = ""
                    // An ad whose index is below startAt gets the _atf string resource and later
                    // ones get the _btf resource; with startAt 3, only indices 0 to 2 count as
                    // below it.
                    dfpAdID = if (dfpListAdCurrentPos < (dfpApiData?.startAt ?: 0)) {
                        activity?.resources?.getString(R.string.aps_ron_300x250_atf)
                    } else {
                        activity?.resources?.getString(R.string.aps_ron_300x250_btf)
                    }
                    val mNewsInstance: TaboolaDFPAdsManager = TaboolaDFPAdsManager.getNewsInstance()
                    val newsItem: NewsItems? = mNewsInstance.createNewsItemForDFPListAds(
                        dfpAdsUnits[dfpListAdsCount],
                        dfpAdSizeUnits[dfpListAdsCount],
                        dfpAdID
                    )
                    // A null item leaves the cursor where it is, so the loop index passes it and
                    // no further ad is placed in this pass.
                    if (newsItem != null) {
                        lastDfpAdObject = newsItem
                        // Removes an older DFP item at this index first, so a reload replaces it
                        // rather than doubling it.
                        removeDfpNewsAdAt(dfpListAdCurrentPos)
                        responseList.add(dfpListAdCurrentPos, newsItem)
                        LOGD(TAG, "List Ads inserted at :" + dfpListAdCurrentPos)
                        dfpListAdsCount += 1
                        //as the list size is growing so always add add the next position w.r.t previous position
                        dfpListAdCurrentPos += dfpAdFrequency!!
                    }
                }
            }
        }
    }

    /**
     * Inserts the Taboola ad widget at the given position of the news list
     *
     * @param adPosition position to be insert taboola ad
     */
    private fun insertTaboolaNewsAd(adPosition: Int) {
        // Takes the bottom widget key from this section's navigation item and keeps the previous
        // key when that item is missing. The item is added only when the list already has content,
        // so an empty feed shows no widget on its own.
        val mNavigationItem = ConfigManager.getInstance().getNavigation(mNavigationPosition)
        if (mNavigationItem != null) {
            taboolaFeedKey = mNavigationItem.taboolaBottomId
        }
        if (!TextUtils.isEmpty(taboolaFeedKey) && isTaboolaWidgetEnabledForLiveTV(taboolaFeedKey)) {
            val taboolaNewsItem = createTaboolaNewsItem()
            if (taboolaNewsItem != null) {
                removeNewsAdAt(adPosition)
                if (mNewsList!!.isNotEmpty()) {
                    //add or update ad
                    mNewsList!!.add(adPosition, taboolaNewsItem)
                }
            }
        }
    }

    /**
     * Clears isLoaded so the next onResume retries the same load; the list and adapter keep what
     * they showed.
     */
    private fun onFeedError(mError: Throwable?) {
        isLoaded = false
        LOGE(TAG, "Downloading Failure " + mError?.localizedMessage)
        if (myTrace != null)
            myTrace?.stop()
    }

    /**
     * Keeps only the shows still ahead, then adds DFP ads, appends the Taboola item and installs
     * the schedule adapter. isLoaded becomes true only when at least one upcoming show remains, so
     * an empty schedule is fetched again on the next resume. The trace stops in every case.
     */
    private fun onScheduleLoaded(mLiveTvItem: LiveTv?) {
        if (mLiveTvItem != null && mLiveTvItem.live?.Schedule != null && mLiveTvItem.live != null && mLiveTvItem.live?.Schedule != null && mLiveTvItem.live?.Schedule!!.program != null
        ) {
            upComingProgramList?.clear()
            // filterUpcomingPrograms also arms the end-of-show timer from the show that precedes
            // the first upcoming one.
            upComingProgramList = filterUpcomingPrograms(mLiveTvItem.live?.Schedule!!.program as MutableList<Program>?)
            if (!upComingProgramList.isNullOrEmpty()) {
                insertDfpUpcomingAds()
                // Passing the list size appends the widget after the DFP pass, so it always lands
                // last.
                insertTaboolaProgramAd(upComingProgramList!!, (upComingProgramList?.size!!))
                setupScheduleAdapter()
                isLoaded = true
            }
        }
        if (myTrace != null)
            myTrace?.stop()
    }

    private fun onNewsFeedLoaded(mLiveTvItem: NewsFeed?) {
        if (mLiveTvItem != null && mLiveTvItem.results != null) {
            // Marked loaded only when the response carries results; a null body leaves isLoaded as
            // it was.
            isLoaded = true
            if (mNewsList != null && mNewsList?.isNotEmpty() == true) mNewsList?.clear()
            mNewsList?.addAll(mLiveTvItem.results!!)
            insertDfpNewsAds(mNewsList!!)
            // Runs after the DFP pass, so the size already counts the inserted ads and the widget
            // becomes the last row.
            insertTaboolaNewsAd(mNewsList?.size!!)
            updateSectionAdapter()
        }
        if (myTrace != null)
            myTrace?.stop()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stays null when the parent fragment does not implement VideoItemClickListener, and every
        // call on it is then skipped.
        mVideoItemClickListener = parentFragment as? VideoItemClickListener
        readArguments()
        mNewsList = ArrayList()
        // The feed always loads page 1; this fragment never changes pageNum after this.
        pageNum = 1
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val rootView: View = inflater.inflate(R.layout.fragment_new_livetv, container, false)
        initViews(rootView)
        return rootView
    }

    override fun onDestroy() {
        // Cancels the pending reload and the running request, so neither calls back into the
        // fragment after it is destroyed.
        timer?.cancel()
        disposable?.dispose()
        super.onDestroy()
    }

    /**
     * Handles taps in the schedule lists. A type-1003 item with a url opens in-app when its domain
     * is supported and the activity was not opened from a deeplink, and externally otherwise; the
     * cast expects the host to be LiveTvActivity. Any other program is passed to the parent only
     * in the now-playing section and is ignored elsewhere.
     */
    override fun onLiveTvItemClicked(view: View?, mProgram: Program?, url: String?) {
        if (mProgram != null && mProgram.itemType == 1003 && !TextUtils.isEmpty(url)) {
            val urlString = url
            val isFromDeeplink = (activity as LiveTvActivity).isFromDeeplink
            if (UrlUtils.isDomainSupported(urlString) && !isFromDeeplink) {
                showInAppContent(urlString)
            } else {
                openExternalLinks(urlString)
            }
        } else if (mSectionType != null && mSectionType.equals("nowplaying", true) && mProgram != null) {
            mVideoItemClickListener?.onNowPlayingItemClick(mProgram)
        }
    }

    override fun onPause() {
        super.onPause()
        isViewVisible = false
        // Records whether PiP was enabled when leaving, for the redraw branch in onResume.
        isFromPip = ConfigManager.getInstance().isPipEnabled
    }

    /**
     * Loads when isLoaded is false, matching mSectionType ignoring case: "nowplaying" fetches
     * feedUrl, "upcomingshow" fetches mScheduleUrl, and any other value loads the news feed
     * without clickedItemId. The ad-bearing loads zero both DFP counters before
     * extractAdsStatusData seeds the cursor, because a leftover count would stop the insert loops
     * at once. When already loaded, a return with PiP enabled and an active widget key only
     * redraws the adapters.
     */
    override fun onResume() {
        super.onResume()
        isViewVisible = true
        rootLayout?.requestLayout()
        if (!isLoaded) {
            if (mSectionType != null && mSectionType.equals("nowplaying", ignoreCase = true)) {
                // The now-playing parse arms a new countdown from fresh data, so the old one is
                // dropped here.
                timer?.cancel()
                loadNowPlaying(feedUrl)
            } else if (mSectionType != null && mSectionType.equals("upcomingshow", ignoreCase = true)) {
                timer?.cancel()
                dfpListAdsCount = 0
                dfpListAdCurrentPos = 0
                extractAdsStatusData()
                loadUpcomingSchedule(mScheduleUrl)
            } else {
                dfpListAdsCount = 0
                dfpListAdCurrentPos = 0
                extractAdsStatusData()
                loadSectionFeed(pageNum, clickedItemId)
            }
        } else {
            //reload ad item
            if (isFromPip && !TextUtils.isEmpty(taboolaFeedKey)) {
                if (isTaboolaWidgetEnabledForLiveTV(taboolaFeedKey)) {
                    mScheduleAdapter?.notifyDataSetChanged()
                    if (mAdapter != null && mNewsList?.isNotEmpty() == true) {
                        if (mNewsList!!.size > 0) {
                            mAdapter?.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
        isFromPip = ConfigManager.getInstance().isPipEnabled
        // Redraws the news list on every resume, loaded or not.
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Program counterpart of createTaboolaNewsItem with the same three fields, returning null when
     * no widget key is known. insertTaboolaProgramAd calls it after refreshing the key.
     */
    fun createTaboolaProgram(): Program? {
        return if (!TextUtils.isEmpty(taboolaFeedKey)) {
            val mNewsItems = Program()
            mNewsItems.type = taboolaFeedKey
            mNewsItems.contentType = "taboola_ad_bottom"
            mNewsItems.itemType = 1003
            mNewsItems
        } else {
            null
        }
    }

    /**
     * Returns the programs from the first one whose time, as given by
     * ApplicationUtils.getProgramTime, is later than now, through to the end of the list; programs
     * with no time are skipped. Example: program times 20:00, 21:00 and 22:00 with the clock at
     * 21:15 return the 22:00 show onward, and the 21:00 show's timestamp and duration arm the
     * reload timer. Returns null when no show lies ahead. The result is a view of the input, not a
     * copy.
     */
    fun filterUpcomingPrograms(mPrograms: MutableList<Program>?): MutableList<Program>? {
        for (i in mPrograms!!.indices) {
            val mProgram: Program = mPrograms[i]
            val mCurrentDate: Date = Calendar.getInstance().time
            val programTime: Date? = ApplicationUtils.getProgramTime(mProgram)
            if (programTime != null) {
                if (mCurrentDate.time < programTime.time) {
                    // A timer is armed only when a show precedes the first upcoming one, since
                    // that earlier show is taken as the one on air.
                    if (i > 0) {
                        val mProgram1: Program = mPrograms[i - 1]
                        if (!TextUtils.isEmpty(mProgram1.timestamp)) {
                            if (!TextUtils.isEmpty(mProgram1.showduration)) {
                                scheduleNextShowTimer(
                                        mProgram1.timestamp!!,
                                        mProgram1.showduration!!
                                )
                            }
                        }
                    }
                    return mPrograms.subList(i, mPrograms.size)
                }
            }
        }
        return null
    }

    /**
     * Uses the given node's frequency when it is positive; otherwise it falls back to the
     * "Default-listing-300x250" node, as it also does when the node is missing.
     */
    fun setListDfpAdFrequency(adsNodeName: String?) {
        val customAdsObj = ConfigManager.getInstance().getCustomAdsObj(adsNodeName)
        dfpAdFrequency = if (customAdsObj != null) {
            if (customAdsObj.adsFrequency > 0) {
                customAdsObj.adsFrequency
            } else {
                ConfigManager.getInstance().getCustomAdsObj("Default-listing-300x250").adsFrequency
            }
        } else {
            ConfigManager.getInstance().getCustomAdsObj("Default-listing-300x250").adsFrequency
        }
    }

    /**
     * Same cursor walk as insertDfpNewsAds, but over upComingProgramList and without the ad id
     * string. The cursor and count carry over from extractAdsStatusData and earlier passes, so
     * onResume resets them before each schedule load. A null program from the manager skips the
     * slot through continue without moving the cursor.
     */
    fun insertDfpUpcomingAds() {
        val dfpAdsUnits: Array<String>
        val dfpAdSizeUnits: Array<String>
        if (dfpApiData != null && mDFPAdsEnabled) {
            if (TextUtils.isEmpty(dfpApiData?.url)) {
                return
            }
            val dfpAdFrequency = dfpApiData?.adsFrequency
            val dfpAdUrl = dfpApiData?.url
            val dfpAdsSize = dfpApiData?.getPubUrl()
            if (TextUtils.isEmpty(dfpAdUrl) || TextUtils.isEmpty(dfpAdsSize)) return
            dfpAdsUnits = dfpAdUrl?.split(",")!!.toTypedArray()
            LOGD(TAG, "List Ads NewsList Size Before DFP:" + mNewsList!!.size)
            dfpAdSizeUnits = dfpAdsSize?.split(",")!!.toTypedArray()
            val size: Int = upComingProgramList?.size!!
            for (i in 0 until size) {
                //adding ads from the beginning till last item of the array.
                if (dfpListAdsCount >= dfpAdsUnits.size) {
                    LOGD(
                        TAG,
                        "DFP List Ads Exhausted :" + dfpAdsUnits.size + " counter : " + dfpListAdsCount
                    )
                    break
                }

                if (i == dfpListAdCurrentPos) {
                    LOGD(
                        TAG,
                        "DFP List Ads pos & url :" + dfpListAdsCount + " size  " + dfpAdsUnits[dfpListAdsCount] + dfpAdSizeUnits[dfpListAdsCount]
                    )
                    val mLiveTvInstance: TaboolaDFPAdsManager = TaboolaDFPAdsManager.getNewsInstance()
                    val mProgram: Program = mLiveTvInstance.createUpcomingProgramItemForDFPListAds(dfpAdsUnits[dfpListAdsCount], dfpAdSizeUnits[dfpListAdsCount]) ?: continue
                    removeDfpProgramAt(dfpListAdCurrentPos)
                    upComingProgramList!!.add(dfpListAdCurrentPos, mProgram)
                    LOGD(TAG, "List Ads inserted at :" + dfpListAdCurrentPos)
                    dfpListAdsCount += 1
                    //as the list size is growing so always add add the next position w.r.t previous position
                    dfpListAdCurrentPos += dfpAdFrequency!!
                }
            }
        }
    }

    /**
     * Removes the Taboola or DFP ad program at the given position, if there is one.
     */
    fun removeAdProgramAt(mPrograms: MutableList<Program>, adPos: Int) {
        // An index equal to the list size, as used when appending, removes nothing.
        if (mPrograms.isNotEmpty()) {
            if (adPos < mPrograms.size) {
                val mProgram: Program? = mPrograms[adPos]
                if ((mProgram != null && mProgram.itemType == 1003) || (mProgram != null
                            && mProgram.itemType == 1004)
                ) {
                    mPrograms.removeAt(adPos)
                }
            }
        }
    }

    /**
     * Removes a type-1005 program at adPos, so a DFP ad re-inserted there replaces the old one;
     * upComingProgramList must not be null here.
     */
    fun removeDfpProgramAt(adPos: Int) {
        if (upComingProgramList!!.isNotEmpty()) {
            if (adPos < upComingProgramList!!.size) {
                val mProgram: Program? = upComingProgramList!![adPos]
                if (mProgram != null && mProgram.itemType == 1005) {
                    upComingProgramList!!.removeAt(adPos)
                }
            }
        }
    }

    /**
     * Inserts the Taboola program widget at the given position of the schedule list
     */
    fun insertTaboolaProgramAd(mPrograms: MutableList<Program>, adPosition: Int) {
        // Refreshes the widget key from the navigation item before building the program, and adds
        // it only to a non-empty list. Called with the list size, it appends, because
        // removeAdProgramAt finds nothing at that index.
        val mNavigationItem = ConfigManager.getInstance().getNavigation(mNavigationPosition)
        if (mNavigationItem != null) {
            taboolaFeedKey = mNavigationItem.taboolaBottomId
        }
        if (!TextUtils.isEmpty(taboolaFeedKey) && isTaboolaWidgetEnabledForLiveTV(taboolaFeedKey)) {
            val taboolaProgram = createTaboolaProgram()
            if (taboolaProgram != null) {
                removeAdProgramAt(mPrograms, adPosition)
                if (mPrograms.isNotEmpty()) {
                    mPrograms.add(adPosition, taboolaProgram)
                }
            }
        }
    }

    /**
     * Reorders the programs in place by the comma-separated channelorder of the "livetv-stream"
     * api, with this fragment's channel moved to the front. Each listed channel keeps only its
     * first program with that exact, case-sensitive channelName, and programs on unlisted channels
     * are dropped. Example: order "A,B,C", own channel "C" and programs [B1, C1, D1] give [C1,
     * B1]. A missing or empty order leaves the list unchanged.
     */
    fun sortProgramsByChannelOrder(mPrograms: MutableList<Program>) {
        val mApi: Api? = ConfigManager.getInstance().getCustomApiObj("livetv-stream")
        val channelorder: String? = mApi?.channelorder
        if (!TextUtils.isEmpty(channelorder)) {
            var channel: MutableList<String> = channelorder!!.split(",").toMutableList()
            if (channel.isNotEmpty()) {
                run {
                    var i = 0
                    val size: Int = channel.size
                    while (i < size) {
                        if (channel[i] == mChannelName) {
                            channel.removeAt(i)
                            channel.add(0, mChannelName!!)
                            break
                        }
                        i++
                    }
                }
                // A copy is taken because mPrograms is cleared and refilled in the new order;
                // matched entries are removed from the copy, so each program is used at most once.
                val originalList: MutableList<Program> = mPrograms.toMutableList()
                mPrograms.clear()
                var count = 0
                run {
                    var i = 0
                    val size: Int = channel.size
                    while (i < size) {
                        var j = 0
                        val size1: Int = originalList.size
                        while (j < size1) {
                            if (channel[i] == originalList[j].channelName) {
                                mPrograms.add(count, originalList.get(j))
                                originalList.removeAt(j)
                                count++
                                break
                            }
                            j++
                        }
                        i++
                    }
                }
            }
        }
    }

    /**
     * Builds the schedule adapter over upComingProgramList and returns early when detached. An
     * exception is logged and the previous adapter stays.
     */
    fun setupScheduleAdapter() {
        try {
            if (activity == null) {
                return
            }
            mScheduleAdapter = LiveTvScheduleAdapter(activity, upComingProgramList, mChannelName, "", mDFPAdsEnabled, this)
            mRecyclerView.adapter = mScheduleAdapter
        } catch (e: Exception) {
            LOGD("NewsListAdapter Error", e.message)
        }
    }

    /**
     * Channel taps are not handled in this list.
     */
    override fun onLiveTvChannelClick(mLiveTVResponse: LiveTvDetailNewResponse?, index: Int) {
    }

    /**
     * Handles news-list taps by position. A type-1003 item goes to link handling as in the program
     * overload. Any other item is stored in clickedItemId and passed to the parent; in a plain
     * news section the feed is then reloaded with that item excluded, after the DFP cursor is
     * reset.
     */
    override fun onLiveTvItemClicked(position: Int, url: String) {
        if (mNewsList != null) {
            if (mNewsList!![position].itemType == 1003) {
                val isFromDeeplink = (activity as LiveTvActivity).isFromDeeplink
                if (UrlUtils.isDomainSupported(url) && !isFromDeeplink) {
                    showInAppContent(url)
                } else {
                    openExternalLinks(url)
                }
            } else {
                if (mNewsList != null) {
                    if (mNewsList!!.size > 0) {
                        clickedItemId = mNewsList!![position].id
                        mVideoItemClickListener?.onVideoItemClicked(mNewsList!![position])
                        if (mSectionType != "upcomingshow" && mSectionType != "nowplaying") {
                            dfpListAdsCount = 0
                            dfpListAdCurrentPos = 0
                            extractAdsStatusData()
                            loadSectionFeed(pageNum, mNewsList!![position].id)
                        }
                    }
                }
            }
        }
    }

    /***
     *
     * PARSING NOW PLAYING RESPONSE
     *
     * **/
    fun parseNowPlayingResponse(result: Response<String>?) {
        // The body is a JSON object keyed by channel name, each value holding Schedule.program,
        // and one Program is built per channel with channelName set to the key. Fields read with
        // optString become empty strings when missing, while showduration is read with getString,
        // which throws when it is absent.
        if (result != null && result.isSuccessful) {
            val jsonObject = JSONObject(result.body())
            val stationName = jsonObject.keys()
            val mPrograms: MutableList<Program> = ArrayList()
            while (stationName.hasNext()) {
                val key: String = stationName.next()
                var channelObj: JSONObject? = jsonObject.optJSONObject(key)
                if (channelObj != null) {
                    val mProgramObj = channelObj.optJSONObject("Schedule").getJSONObject("program")
                    val program = Program()
                    program.progid = mProgramObj.optString("progid")
                    program.name = mProgramObj.optString("name")
                    program.desc = mProgramObj.optString("desc")
                    program.timestamp = mProgramObj.optString("timestamp")
                    program.image = mProgramObj.optString("image")
                    program.thumb = mProgramObj.optString("thumb")
                    program.showduration = mProgramObj.getString("showduration")
                    program.channelName = key
                    // Every channel is added; the one matching mChannelName, ignoring case, also
                    // sends its show name and image to the parent and arms the end-of-show timer.
                    if (!TextUtils.isEmpty(mChannelName)) {
                        if (key.equals(mChannelName, ignoreCase = true)) {
                            mPrograms.add(program)
                            mVideoItemClickListener?.nowPlayingVideo(program.name, program.image)
                            if (!TextUtils.isEmpty(program.timestamp)) {
                                if (!TextUtils.isEmpty(program.showduration)) {
                                    scheduleNextShowTimer(program.timestamp!!, program.showduration!!)
                                }
                            }
                        } else {
                            mPrograms.add(program)
                        }
                    } else {
                        mPrograms.add(program)
                    }
                }
            }
            // Sorting and the trailing widget apply only to a non-empty list, but the adapter is
            // replaced even when no channel was parsed.
            if (mPrograms.size > 0) {
                sortProgramsByChannelOrder(mPrograms)
                insertTaboolaProgramAd(mPrograms, mPrograms.size)
            }
            mScheduleAdapter = LiveTvScheduleAdapter(
                    activity,
                    mPrograms,
                    mChannelName,
                    "",
                    mDFPAdsEnabled,
                    this
            )
            mRecyclerView.adapter = mScheduleAdapter
            isLoaded = true
        }
        if (myTrace != null)
        {
            myTrace?.stop()
        }
    }

    /***
     *
     * Extract Ads Status Data
     *
     * **/
    fun extractAdsStatusData() {
        //Subscribed users get neither banner nor dfp ads
        if (PreferencesManager.getInstance(NdtvApplication.getApplication().applicationContext).isSubscribedUser) {
            mBottomBannerEnabled = false
            mDFPAdsEnabled = false
            return
        }
        // The navigation item is needed for the DFP branch; without it, status "1" falls through
        // to the later branches.
        val mNavigationItem = ConfigManager.getInstance().getNavigation(
                mNavigationPosition
        )
        val bannerDfpAdsStatus = getBannerDfpAdsStatusOnList()
        // "1" enables dfp list ads, "2" enables the bottom banner, anything else disables both
        if (!TextUtils.isEmpty(bannerDfpAdsStatus) && bannerDfpAdsStatus.equals(
                        "1",
                        ignoreCase = true
                ) && mNavigationItem != null
        ) {
            mDFPAdsEnabled = true
            mBottomBannerEnabled = false
            // The navigation item's dfpAdsParentId names the ads config node, with
            // "Default-listing-300x250" used when it is empty.
            dfpAdsKey = if (!TextUtils.isEmpty(mNavigationItem.dfpAdsParentId)) {
                mNavigationItem.dfpAdsParentId
            } else {
                "Default-listing-300x250"
            }
            dfpApiData = ConfigManager.getInstance().getCustomAdsObj(dfpAdsKey)
            if (dfpApiData != null) {
                if (!TextUtils.isEmpty(dfpApiData?.getAdsStatus())) {
                    if (TextUtils.equals(dfpApiData?.getAdsStatus(), "1")) {
                        //set initial dfp position and  frequency from API
                        dfpListAdCurrentPos = dfpApiData!!.startAt - 1
                        setListDfpAdFrequency(dfpAdsKey)
                        LOGD(TAG, "DFP List Ads : DFP enabled $dfpAdsKey")
                    } else {
                        // ignore if its inactive here
                        mDFPAdsEnabled = false
                    }
                } else {
                    mDFPAdsEnabled = false
                }
            } else {
                mDFPAdsEnabled = false
            }
        } else if (!TextUtils.isEmpty(bannerDfpAdsStatus) && bannerDfpAdsStatus.equals("2", ignoreCase = true)) {
            LOGD(TAG, "DFP List Ads : Banner enabled")
            mBottomBannerEnabled = true
            mDFPAdsEnabled = false
        } else {
            LOGD(TAG, "DFP List Ads : Both Disabled")
            mBottomBannerEnabled = false
            mDFPAdsEnabled = false
        }
    }

    /***
     *
     * Live Tv Section Feed
     *
     * **/
    fun loadSectionFeed(mPageNum: Int, excludedId: String?) {
        // Builds the page url from feedUrl, the page number, the configured default page size and
        // the excluded id, runs the request on the io scheduler and delivers results on the main
        // thread. Offline it only shows a toast; an empty feedUrl does nothing and leaves isLoaded
        // false.
        if (NetworkUtil.isInternetOn(activity)) {
            if (!TextUtils.isEmpty(feedUrl)) {
                val urlString = UrlUtils.buildUrlLiveTv(
                        feedUrl,
                        mPageNum,
                        ConfigManager.getInstance().deafaultPageSize.toString(),
                        excludedId
                )
                LOGD(TAG, "Mapping URL = $mPageNum")
                myTrace = FirebasePerformance.getInstance().newTrace("belowLiveTvDetail_feed_time_start")
                if (myTrace != null) {
                    myTrace?.start()
                    // The metric is named after the feed url and incremented by the current time
                    // in milliseconds.
                    myTrace?.incrementMetric(feedUrl!!, System.currentTimeMillis())
                }
                // Dropping the previous subscription means only this request's result reaches
                // onNewsFeedLoaded.
                disposable?.dispose()
                disposable = RetrofitInstance.getRetrofitInstance().create(ApiService::class.java).getSectionFeedObservable(urlString!!)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer { mMainFeed: NewsFeed? ->
                        onNewsFeedLoaded(
                            mMainFeed,
                        )
                    }, Consumer { mError: Throwable? -> onFeedError(mError) })
            }
        } else {
            UiUtil.showToastS(getString(R.string.no_network_message))
        }
    }

    /***
     *
     *
     * LOAD UPCOMING SHOW DATA
     *
     *
     * **/
    fun loadUpcomingSchedule(mUrl: String?) {
        // Unlike the other loaders, this one returns silently, with no toast, when offline or when
        // the url is empty.
        if (NetworkUtil.isInternetOn(activity) && !TextUtils.isEmpty(mUrl)) {
            myTrace = FirebasePerformance.getInstance().newTrace("live_tv_upcoming_schedule_time_start")
            if (myTrace != null) {
                myTrace?.start()
                myTrace?.incrementMetric(mUrl!!, System.currentTimeMillis())
            }
            disposable?.dispose()
            disposable = RetrofitInstance.getRetrofitInstance().create(ApiService::class.java).getLiveTvScheduleData(mUrl!!)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer { mMainFeed: LiveTv? ->
                        onScheduleLoaded(
                                mMainFeed
                        )
                    }, Consumer { mError: Throwable? -> onFeedError(mError) })
        }
    }

    /**
     * Guards onResume: while it is true, resuming only redraws. Errors, the end-of-show timer,
     * in-app link opening and setIsLoaded set it back to false.
     */
    private var isLoaded = false

    /**
     * Lets the host force a reload on the next onResume by passing false, or suppress one by
     * passing true.
     */
    fun setIsLoaded(isLoaded: Boolean) {
        this.isLoaded = isLoaded
    }

    /***
     *
     * LOAD LIVE SCHEDULE
     *
     * **/
    fun loadNowPlaying(mUrl: String?) {
        // Call the task to get the event list
        if (NetworkUtil.isInternetOn(activity)) {
            // The response arrives as a raw string, and parseNowPlayingResponse walks its
            // channel-name keys itself.
            myTrace = FirebasePerformance.getInstance().newTrace("live_tv_now_playing_schedule_time_start")
            if (myTrace != null) {
                myTrace?.start()
                myTrace?.incrementMetric(mUrl!!, System.currentTimeMillis())
            }
            disposable?.dispose()
            disposable = RetrofitInstance.getRetrofitInstance().create(ApiService::class.java).getNowPlayingData(mUrl!!)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { mMainFeed: Response<String>? ->
                    parseNowPlayingResponse(
                        mMainFeed
                    )
                }, Consumer { mError: Throwable? -> onFeedError(mError) })
        } else {
            UiUtil.showToastS(getString(R.string.no_network_message))
        }
    }

    /**
     * True between onResume and onPause; the end-of-show timer reloads at once only while this is
     * true.
     */
    var isViewVisible = false
}
