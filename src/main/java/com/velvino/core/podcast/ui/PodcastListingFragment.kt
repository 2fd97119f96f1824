/*
 * Shows a paged list of podcast episodes, mixes list ads and a "Continue Watching" row into that
 * list, and drives the podcast player owned by the host activity. A PodcastListingViewModel fetch
 * posts a UIModel, and handleUiModel appends the results to mPodcastList, inserts ads and builds
 * or refreshes the adapter. The same list holds real episodes, ad rows and the continue row at
 * index CONTINUE_LISTENING_POS, so every position-based method works on the mixed list. Playback
 * state and episode changes come back through the ViewModel's LiveData and update the adapter's
 * playing row, the seek bar and the play/pause icons in BaseActivity. Before starting a new
 * episode, the code saves the current episode's estimated position.
 */
package com.velvino.core.podcast.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.support.v4.media.session.PlaybackStateCompat
import android.text.TextUtils
import android.view.View
import android.widget.SeekBar

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.common.eventbus.Subscribe
import com.velvino.core.R
import com.velvino.core.ads.taboola.TaboolaDFPAdsManager
import com.velvino.core.ads.util.AdUtils
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.analytics.MarfeelAnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.Api
import com.velvino.core.config.model.Navigation
import com.velvino.core.config.model.NewsItems
import com.velvino.core.config.model.Section
import com.velvino.core.io.NewsManager
import com.velvino.core.io.utils.reObserve
import com.velvino.core.mediaplayer.services.MediaPlayerServiceConnection
import com.velvino.core.moengage.MoEngageHelper
import com.velvino.core.podcast.adapter.PodcastListingAdapter
import com.velvino.core.podcast.viewmodel.PodcastListingViewModel
import com.velvino.core.podcast.viewmodel.UIModel
import com.velvino.core.singular.SingularEventHandler
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.HomeActivity
import com.velvino.core.ui.HomeFragment
import com.velvino.core.ui.RecyclerViewFragment
import com.velvino.core.utils.EventBusFactory
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.MediaPlayerUtils
import com.velvino.core.utils.NetworkUtil
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.UiUtil
import com.velvino.core.utils.UpdateContinueWatchingEvent
import com.velvino.core.utils.UrlUtils
import com.velvino.core.utils.timestampToMSS

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import unnamed.AdSettings

/**
 * The companion's private helpers take this fragment as a parameter named activity and reach its
 * private state through it. Every cast to BaseActivity assumes the host activity is a
 * BaseActivity.
 */
class PodcastListingFragment : RecyclerViewFragment(), TaboolaDFPAdsManager.NewsListAdListener, RecyclerViewFragment.ListItemClickListner, RecyclerViewFragment.ContinueListeningItemClickListener, CoroutineScope {
    private val TAGS: String = "PodcastListing"
    /**
     * Set by fetchPodcastPage. When a view is recreated on the same instance, onViewCreated reuses
     * the retained mPodcastList instead of fetching again.
     */
    private var mIsAlreadyLoaded = false
    private var mPodcastListingAdapter: PodcastListingAdapter? = null

    //DFP
    private var mDFPAdsEnabled = false
    /**
     * Only one of this and mDFPAdsEnabled is ever set true. onCreate picks which one from the
     * config status "1" or "2".
     */
    private var mBottomBannerEnabled = false
    private var dfpAdsKey: String? = null
    /**
     * Counts DFP list ads placed so far. It also indexes the comma-separated ad units, so
     * placement stops once it reaches the number of units.
     */
    private var dfpListAdsCount = 0
    /**
     * The list index where the next DFP ad goes. It starts at startAt - 1, moves forward by
     * adsFrequency after each insert, and is recomputed from lastDfpAdObject after each page
     * arrives.
     */
    private var dfpListAdCurrentPos = 0
    private var dfpApiData: Api? = null
    /**
     * The mixed list that the adapter is built on: episodes, ad items and the continue row. It is
     * mutated in place, so every insert or removal must be followed by an adapter notify.
     */
    var mPodcastList = ArrayList<NewsItems>()
    private var mNavPosition:Int = 0
    private var mFeedUrl:String? = null
    var mNavigationTitle:String? = null
    var mSectionTitle:String? = null
    private var mSectionPos = 0
    private var webUrl:String? = null
    private lateinit var mViewModelFactory: ViewModelProvider.Factory
    lateinit var mPodcastListingViewModel: PodcastListingViewModel
    /**
     * The last episode reported by the ViewModel. Its id drives which adapter row is marked as
     * playing, and it is the episode whose progress gets saved.
     */
    private var currentPlayingEpisode: NewsItems? = null
    private var mCurrentPlayingItemId: String? = null
    private var serviceConnection: MediaPlayerServiceConnection? = null
    /**
     * The estimated playback position of the current episode, recomputed from the latest
     * PlaybackStateCompat before progress is saved.
     */
    private var mCurrentDuration: Long = 0

    /**
     * A running counter passed to createTaboolaAdItem. It is incremented before each request and
     * reset to 0 on refresh.
     */
    private var taboolaAdPos = 0
    /**
     * The last DFP ad inserted. After new results are appended, its index plus the frequency gives
     * the next DFP position.
     */
    private var lastDfpAdObject: NewsItems? = null
    /**
     * Set true only after results arrive for a non-subscribed user. It gates all later ad
     * insertion, including the ads added in onResume.
     */
    private var withAdsBool = false

    /**
     * Counts both DFP and Taboola ads inserted. onResume adds Taboola ads only while this is still
     * 0.
     */
    private var adCount = 0

    /**
     * Cancelled in onDestroy, which ends any coroutine launched in this fragment's scope on the
     * main dispatcher.
     */
    private val job = Job()
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    /**
     * Binds the ViewModel to the activity's shared podcast service connection and observes the
     * episode and state with the view lifecycle. It needs a view to exist, so callers check view
     * or run it from view-bound paths.
     */
    private fun initServiceConnection() {
        serviceConnection = (requireActivity() as BaseActivity).podcastServiceConnection
        (requireActivity() as BaseActivity).setPodcastDrivenByFeed(false)
        mPodcastListingViewModel.initializeServiceConnection(serviceConnection!!)
        mPodcastListingViewModel.currentPlayingEpisode.observe(viewLifecycleOwner, Observer { episode: NewsItems? ->
            onCurrentEpisodeChanged(this, episode)
        })
        mPodcastListingViewModel.playbackState.observe(viewLifecycleOwner, Observer { state: PlaybackStateCompat? ->
            onPlaybackStateChanged(this, state)
        })
    }

    /**
     * Rebuilds the continue row at index 5, and only when the list already has at least 6 entries.
     * An existing row is recognised by contentType "trending" or the title "Continue Watching". It
     * is removed first so it is never duplicated, and it is re-added only if recently played
     * podcasts exist.
     */
    private fun updateContinueWatchingItem() {
        if (!mPodcastList.isEmpty() && mPodcastList.size - 1 >= CONTINUE_LISTENING_POS) {
            val recentlyPlayedPodcast = MediaPlayerUtils.getRecentlyPlayedPodcast(requireContext())
            val continueItem = mPodcastList[CONTINUE_LISTENING_POS]
            // A stale row is dropped even when no recent podcasts remain, which is how deleting
            // the last item empties the row.
            if (continueItem.contentType == "trending" || continueItem.title == "Continue Watching") {
                mPodcastList.remove(continueItem)
                mPodcastListingAdapter?.notifyDataSetChanged()
            }
            if (!recentlyPlayedPodcast.isNullOrEmpty()) {
                val continueWatchProducts = NewsItems()
                continueWatchProducts.contentType = "trending"
                continueWatchProducts.title = "Continue Watching"
                continueWatchProducts.sublist = recentlyPlayedPodcast
                mPodcastList.add(CONTINUE_LISTENING_POS, continueWatchProducts)
                mPodcastListingAdapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Plays an item from the continue row, using that row's own list as the queue instead of
     * mPodcastList.
     */
    override fun onContinueListeningItemClick(position: Int, list: MutableList<NewsItems>, mainList: MutableList<NewsItems>) {
        // While the service isn't ready, a check runs after 1000 ms and then every 500 ms. Once
        // ready, it re-enters this method and clears the handler's pending callbacks.
        if (mPodcastListingViewModel.isServiceReadyToPlay == false) {
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed(object : Runnable {
                override fun run() {
                    if (mPodcastListingViewModel.isServiceReadyToPlay) {
                        onContinueListeningItemClick(position, list, mainList)
                        handler.removeCallbacksAndMessages(null)
                    } else {
                        handler.postDelayed(this, 500)
                    }
                }
            }, 1000)
        } else {
            // Saves the progress of the episode being replaced before the new one starts, then
            // refreshes the continue row so it shows that progress.
            if (mPodcastListingViewModel.podcastIsPlaying) {
                val state = mPodcastListingViewModel.playbackState.value!!
                // Estimates the live position. Example: position 60000 ms, last update 2000 ms
                // ago, speed 1.5 gives 1.5 × 2000 + 60000 = 63000 ms. When not playing, the stored
                // position is used as is.
                mCurrentDuration = if (state.state == PlaybackStateCompat.STATE_PLAYING) {
                    val timeDelta = SystemClock.elapsedRealtime() - state.lastPositionUpdateTime
                    (state.playbackSpeed * timeDelta + state.position).toLong()
                } else {
                    state.position
                }
                // Save current podcast progress
                if (mCurrentDuration > 0 && currentPlayingEpisode != null) {
                    MediaPlayerUtils.savePlayedPodcastInfo(requireContext(), currentPlayingEpisode!!, mCurrentDuration, false, mPodcastListingViewModel.isRadio)
                    updateContinueWatchingItem()
                }
            }

            // The audio progress calculation runs only when switching to a different episode while
            // something is playing.
            if (list[position].id != currentPlayingEpisode?.id) {
                if (mPodcastListingViewModel.podcastIsPlaying) {
                    MediaPlayerUtils.calculateAudioProgress(requireContext(), currentPlayingEpisode, mCurrentDuration)
                }
            }

            // If nothing is playing, the sheet is fully expanded. Otherwise expandPlayerSheet only
            // lifts it from hidden to collapsed.
            if (mPodcastListingViewModel.podcastIsPlaying == false) {
                showPlayerSheet()
            } else {
                expandPlayerSheet()
            }
            mPodcastListingViewModel.playPodcast(list, list[position], mNavigationTitle, mSectionTitle, "Continue Listening")
            updatePlayPauseButtons()
        }
    }

    override fun onContinueListeningItemDelete() {
        updateContinueWatchingItem()
    }

    /**
     * Reads the newInstance arguments, then chooses between list DFP ads, a bottom banner or no
     * ads, and fires the section tracking events.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewModelFactory = defaultViewModelProviderFactory
        mPodcastListingViewModel = ViewModelProvider(this, mViewModelFactory)[PodcastListingViewModel::class.java]
        // The keys here must match those written in newInstance. If the "url_string" key is
        // missing, mFeedUrl defaults to "".
        if (arguments != null) {
            mNavPosition = requireArguments().getInt("navigation_position")
            mFeedUrl = requireArguments().getString("url_string", "")
            mSectionTitle = requireArguments().getString("title")
            mSectionPos = requireArguments().getInt("section_position")
            webUrl = requireArguments().getString("web_url")
        }

        // When ads are globally disabled, neither ad mode is set, regardless of the section
        // config.
        if (AdSettings.isAdsDisabled()) {
            mDFPAdsEnabled = false
            mBottomBannerEnabled = false
        } else {
            val section: Section? = ConfigManager.getInstance().getSection(mSectionPos, mNavPosition)
            val bannerDFPAdsStatusOnSection = AdUtils.getBannerDfpAdsStatusOnList()
            // Status "1" with a resolvable section turns on list ads. They stay on only if the
            // section's custom ad object also reports status "1".
            if (!TextUtils.isEmpty(bannerDFPAdsStatusOnSection) && bannerDFPAdsStatusOnSection.equals("1", ignoreCase = true) && section != null) {
                mDFPAdsEnabled = true
                mBottomBannerEnabled = false
                // Get DFP section key
                dfpAdsKey = ConfigManager.getInstance().getDfpAdsKey(mNavPosition, section)
                dfpApiData = ConfigManager.getInstance().getCustomAdsObj(dfpAdsKey)
                if (dfpApiData != null && !TextUtils.isEmpty(dfpApiData?.getAdsStatus())) {
                    if (TextUtils.equals(dfpApiData?.getAdsStatus(), "1")) {
                        // Initialize with start at -1
                        dfpListAdCurrentPos = dfpApiData?.startAt!! -1
                        setListDfpAdFrequency(dfpAdsKey)
                        LogUtils.LOGD(TAGS, "DFP List Ads : DFP enabled $dfpAdsKey")
                    } else {
                        mDFPAdsEnabled = false
                    }
                } else {
                    mDFPAdsEnabled = false
                }
            } else if (!TextUtils.isEmpty(bannerDFPAdsStatusOnSection) && bannerDFPAdsStatusOnSection.equals("2", ignoreCase = true)) {
                LogUtils.LOGD(TAGS, "DFP List Ads : Banner enabled")
                mDFPAdsEnabled = false
                mBottomBannerEnabled = true
            } else {
                LogUtils.LOGD(TAGS, "DFP List Ads : Both Disabled")
                mDFPAdsEnabled = false
                mBottomBannerEnabled = false
            }
        }
        // mNavigationTitle stays null when no navigation exists at this position, and the screen
        // names built from it then contain "null".
        val mNavigation: Navigation? = ConfigManager.getInstance().getNavigation(mNavPosition)
        if (mNavigation != null) {
            mNavigationTitle = mNavigation.title
        }

        MoEngageHelper.trackMoEngageSectionEvents(activity, "podcast_listing", "podcast", mNavigationTitle, mSectionTitle, "")
        SingularEventHandler.singularSectionEvent(mNavigationTitle, mSectionTitle, "")
    }

    /**
     * Unregisters from the event bus and clears any pending deep link id so it can't be reused. It
     * also hides the shared player unless the activity reports a podcast as active.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            EventBusFactory.getEventBus().unregister(this)
        } catch (ignored: Exception) {
        }
        NewsManager.getInstance().podcastDeepLinkedId = null
        if (activity != null) {
            // Called after super.onDestroy, so activity may already be null and is checked first.
            if (!(activity as BaseActivity).isPodcastActive) {
                (activity as BaseActivity).hidePodcastPlayer()
            }
        }
        job.cancel()
    }

    /**
     * Items with itemType 1003 or 1005 open their url in-app, so url must be non-null for them.
     * Every other row is handed to playPodcastAt with the adapter position.
     */
    override fun onItemClicked(position: Int, id: String?, view: View?, url: String?) {
        if (activity != null && requireActivity() is BaseActivity) {
            (activity as BaseActivity).setInteractionCount()
        }
        when (mPodcastList[position].itemType) {
            1003 -> showInAppContentBase(url!!)
            1005 -> showInAppContentBase(url!!)
            else -> playPodcastAt(position)
        }
    }

    /**
     * Sets a pending recirculation source for analytics, but not while the parent HomeFragment is
     * in the middle of a pager swipe.
     */
    override fun onPause() {
        super.onPause()
        val parent = parentFragment
        val isSwiping = parent is HomeFragment
                && parent.isPagerSwipeInProgress
        if (!isSwiping) {
            val screenName = if (!TextUtils.isEmpty(mNavigationTitle)) mNavigationTitle else "Podcasts"
            MarfeelAnalyticsHandler.setPendingRecirculationSource(screenName)
        }

        if (activity != null) {
            // Records that this pause happened while the activity was STARTED. onResume passes
            // this flag into sendToAnalytics before resetting it.
            if (requireActivity().lifecycle.currentState == Lifecycle.State.STARTED) {
                isOnPauseCalled = true
            }
        }
    }

    /**
     * Offline, it only stops the refresh spinner and shows a toast. Online, it resets paging and
     * all ad counters to their initial state and reloads page 1.
     */
    override fun onRefreshData() {
        if (NetworkUtil.isInternetOn(activity)) {
            sendToAnalytics(" - Pull to Refresh")
            taboolaAdPos = 0
            mPageNum = 1
            dfpListAdsCount = 0
            lastDfpAdObject = null
            // The DFP position goes back to startAt - 1, as in onCreate, so ads restart at the
            // same slots.
            if (dfpApiData != null) {
                dfpListAdCurrentPos = dfpApiData?.startAt!! -1
            }
            adCount = 0
            // mTempList is the same object as mPodcastList, not a copy. handleUiModel takes the
            // first-page path only if the list is empty when results arrive.
            val mTempList = mPodcastList
            if (mPodcastListingAdapter != null) {
                mPodcastListingAdapter!!.clearNewsList(mTempList as MutableList<NewsItems?>)
                mRecyclerView.adapter = null
            }
            hideBannerIf()
            setAdRecurringPosition()
            showHorizontalLoader()
            // Setting this blocks the scroll listener from requesting another page during the
            // refresh.
            bIsListLoading = true
            if (!TextUtils.isEmpty(dfpAdsKey)) {
                setListDfpAdFrequency(dfpAdsKey)
            }
            fetchPodcastPage()
        } else {
            disableSwipeToRefresh()
            UiUtil.showToastS(getString(R.string.no_network_message))
        }
    }

    private var isOnPauseCalled = false
    /**
     * Restores analytics screen state, re-syncs the service connection and the continue row, tops
     * up ads for the existing list, and registers for UpdateContinueWatchingEvent.
     */
    override fun onResume() {
        super.onResume()
        val screenName = if (!TextUtils.isEmpty(mNavigationTitle)) mNavigationTitle else "Podcasts"
        MarfeelAnalyticsHandler.setCurrentScreenType(screenName)
        MarfeelAnalyticsHandler.setCurrentNavTitle(mNavigationTitle)
        if (activity != null && requireActivity() is BaseActivity) {
            (activity as BaseActivity?)!!.enableBackButton(false)
        }
        // Rebinds at once only if the activity's connection object changed since the last bind. A
        // delayed bind follows below in every case.
        if (serviceConnection != null && view != null && activity is BaseActivity
            && serviceConnection != (activity as BaseActivity).podcastServiceConnection) {
            initServiceConnection()
        }
        // The same size > 5 condition that updateContinueWatchingItem checks internally.
        if (mPodcastList.size > CONTINUE_LISTENING_POS) {
            updateContinueWatchingItem()
        }
        // Places further DFP ads into the already loaded list. Passing true makes loadDfpListAds
        // notify the adapter itself.
        if (mPodcastList.size > 0 && withAdsBool && mDFPAdsEnabled) {
            loadDfpListAds(mPodcastList, true)
        }
        // Taboola ads are added here only when none have been placed yet, and never while a page
        // is loading.
        if (mPodcastList.size > 0 && adCount == 0 && withAdsBool && AdUtils.isTaboolaListWidgetEnabled()) {
            synchronized(this) {
                if (!mIsLoading && !mPodcastList.isEmpty()) {
                    var hasAdInserted = false
                    // Fills ad slots from mAdPosition in steps of mAdFrequency. Example: 20 items,
                    // mAdPosition 4 and frequency 6 insert at 4, 10, 16 and 22 (the list grows to
                    // 24), then stop at 28. It also stops when the library returns no ad.
                    while (mAdPosition < mPodcastList.size) {
                        LogUtils.LOGD(TAGS, "existing list" + mSectionTitle + mPodcastList[mAdPosition].title + "Size:" + mPodcastList.size)
                        taboolaAdPos = taboolaAdPos + 1
                        val item = TaboolaDFPAdsManager.getNewsInstance().createTaboolaAdItem(taboolaAdPos, context)

                        //If ad is not returned by the library, break it
                        if (item == null) {
                            break
                        }
                        // Any item with itemType 1003 or 1004 at the slot is replaced rather than
                        // pushed down.
                        removeAdAt(mAdPosition)
                        mPodcastList.add(mAdPosition, item)
                        LogUtils.LOGD(TAGS, "Ad inserted at position:$mAdPosition")
                        adCount++
                        mAdPosition += mAdFrequency
                        hasAdInserted = true
                    }
                    // The recycled view pool is cleared before the full notify, so rows are
                    // rebound to the shifted item types.
                    if (hasAdInserted) {
                        if (mRecyclerView != null && mPodcastListingAdapter != null) {
                            mRecyclerView.recycledViewPool.clear()
                            mPodcastListingAdapter!!.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
        if (activity != null) {
            MarfeelAnalyticsHandler.trackScreen(mNavigationTitle + " - " + mSectionTitle, mRecyclerView)
            MarfeelAnalyticsHandler.trackPage(activity, webUrl, mRecyclerView)
            sendToAnalytics("")
        }

        // Reset after sendToAnalytics has already read it above. Moving this line earlier would
        // change what the analytics call receives.
        isOnPauseCalled = false
        if (activity != null && requireActivity() is HomeActivity) {
            (activity as HomeActivity).hideLatestStoryPill()
        }
        // Binds the service 500 ms later, skipped if the view is gone by then.
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            if (view != null) {
                initServiceConnection()
            }
        }, 500)
        // Registration happens on every resume, and unregistration only in onDestroy. Failures
        // from the bus are swallowed.
        try {
            EventBusFactory.getEventBus().register(this)
        } catch (ignored: Exception) {
        }
    }

    /**
     * An event that asks for an update refreshes the continue row after 100 ms on the main thread.
     */
    @Subscribe
    fun onShowPopupEvent(event: UpdateContinueWatchingEvent?) {
        if (activity != null && event != null && event.shouldUpdateContinueEvent()) {
            val h5 = Handler(Looper.getMainLooper())
            h5.postDelayed({ updateContinueWatchingItem() }, 100)
        }
    }

    /**
     * Starts the first fetch or reuses retained data, sets up endless paging, and wires the
     * activity's shared player controls to this fragment.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mRootLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.live_tv_bottom_bg))
        mIsLoading = true
        mPageNum = 1
        enableSwipeToRefresh(true)
        // reObserve is used because this can run again for a new view on the same fragment.
        mPodcastListingViewModel.uiState.reObserve(this, Observer { handleUiModel(this, it) })

        // Fetch podcasts
        if (!mIsAlreadyLoaded) {
            // Set before the fetch so the scroll listener can't request page 2 before page 1
            // arrives.
            bIsListLoading = true
            fetchPodcastPage()
        } else if (mPodcastList.isNotEmpty() && mPodcastList.size > 0) {
            hideHorizontalLoader()
            setupAdapter()
        }
        // Computes the Taboola start slot and frequency in the base class before any results
        // arrive.
        setAdRecurringPosition()
        mRecyclerView.isNestedScrollingEnabled = false
        mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Load the next page once the end of the list is reached
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollVertically(1)
                    && !bIsListLoading && mPageNum * UrlUtils.getDefaultPageSize() < mTotalPageCount) {
                    // The next page is requested only at rest at the bottom, with no load in
                    // flight, and while pageNum × page size < mTotalPageCount, which is set from
                    // the feed's total. Example: page 2 with size 20 gives 40 < 55, so page 3 is
                    // fetched.
                    mPageNum = mPageNum + 1
                    mIsLoading = true
                    bIsListLoading = true
                    fetchPodcastPage()
                }
            }
        })
        // These listeners are attached to controls owned by the activity, so the most recently
        // created listing view replaces earlier handlers.
        if (activity != null) {
            (activity as BaseActivity)
                .rewind
                ?.setOnClickListener { rewindPodcast(this) }
            (activity as BaseActivity)
                .fastFwd
                ?.setOnClickListener { fastForwardPodcast(this) }
            (activity as BaseActivity)
                .mPodcastShow
                ?.setOnClickListener { openPodcastShow(this) }
            (activity as BaseActivity)
                .playPause
                ?.setOnClickListener { togglePlayPause(this) }
            (activity as BaseActivity)
                .play_pause_detail
                ?.setOnClickListener { togglePlayPause(this) }
            (activity as BaseActivity)
                .mPodcastSeekBar
                ?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

                    override fun onStartTrackingTouch(seekBar: SeekBar) {}

                    // Seeks only when the drag ends, using the bar's progress value as the target
                    // position.
                    override fun onStopTrackingTouch(seekBar: SeekBar) {
                        mPodcastListingViewModel.seekTo(seekBar.progress.toLong())
                    }
                })
        }
    }

    /**
     * Plays the tapped row with the episode rows of mPodcastList as the queue. It waits for the
     * service in the same 1000 ms then 500 ms way as onContinueListeningItemClick.
     */
    fun playPodcastAt(position: Int) {
        if(isAdded && context != null) {
            if (mPodcastListingViewModel.isServiceReadyToPlay == false) {
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed(object : Runnable {
                    override fun run() {
                        if (mPodcastListingViewModel.isServiceReadyToPlay) {
                            playPodcastAt(position)
                            handler.removeCallbacksAndMessages(null)
                        } else {
                            handler.postDelayed(this, 500)
                        }
                    }
                }, 1000)
            } else {
                // Saves the replaced episode's estimated position, but only if it has a podcast
                // URL and the position is above 0.
                if (mPodcastListingViewModel.podcastIsPlaying) {
                    val state = mPodcastListingViewModel.playbackState.value!!
                    mCurrentDuration = if (state.state == PlaybackStateCompat.STATE_PLAYING) {
                        val timeDelta = SystemClock.elapsedRealtime() - state.lastPositionUpdateTime
                        (state.playbackSpeed * timeDelta + state.position).toLong()
                    } else {
                        state.position
                    }
                    // Save current podcast progress
                    if (mCurrentDuration > 0 && currentPlayingEpisode != null && currentPlayingEpisode!!.podcastUrl != null) {
                        MediaPlayerUtils.savePlayedPodcastInfo(
                            requireContext(),
                            currentPlayingEpisode!!,
                            mCurrentDuration,
                            false,
                            mPodcastListingViewModel.isRadio
                        )
                        updateContinueWatchingItem()
                    }
                }
                val item = mPodcastList[position]
                // Excludes items with itemType 1003 or 1005 and the continue row, so the player
                // queue holds only episodes.
                val realListItems = mPodcastList.filter {
                    it.itemType != 1005 &&
                            it.itemType != 1003 &&
                            it.contentType != "trending"
                }
                // Maps the adapter position into the filtered queue. Example: if an ad sits at
                // index 2, a tap at index 4 becomes index 3. A tapped item that isn't in the queue
                // does nothing.
                val position = realListItems.indexOf(item)
                if (position != -1) {
                    if (realListItems[position].id != currentPlayingEpisode?.id) {
                        if (mPodcastListingViewModel.podcastIsPlaying) {
                            MediaPlayerUtils.calculateAudioProgress(requireContext(), currentPlayingEpisode, mCurrentDuration)
                        }
                    }
                    if (mPodcastListingViewModel.podcastIsPlaying == false) {
                        showPlayerSheet()
                    } else {
                        expandPlayerSheet()
                    }
                    // The queue passed is the whole filtered list, not only the tapped item,
                    // tagged with the source label "Podcast".
                    mPodcastListingViewModel.playPodcast(realListItems, realListItems[position], mNavigationTitle, mSectionTitle, "Podcast")
                    updatePlayPauseButtons()
                }
            }
        }
    }

    /**
     * Runs while a page result is handled. It adds DFP ads first and then Taboola ads, both only
     * for non-subscribed users and only when the fragment's UI is visible.
     */
    private fun insertAdsIntoList(mainResults: ArrayList<NewsItems>) {
        synchronized(this) {

            // Insert DFP and Taboola list ads
            if (withAdsBool) {
                if (mDFPAdsEnabled && getFragmentUiVisibleHint()) {
                    LogUtils.LOGD(TAGS, "DFP List Ads load initiated ")
                    loadDfpListAds(mainResults, false)
                }
                if (AdUtils.isTaboolaListWidgetEnabled() && getFragmentUiVisibleHint()) {
                    while (mAdPosition < mainResults.size) {
                        taboolaAdPos = taboolaAdPos + 1
                        val item = TaboolaDFPAdsManager.getNewsInstance().createTaboolaAdItem(taboolaAdPos, context)
                        // A null item means the library has no ad ready. The loop stops, and later
                        // slots stay empty until a later pass.
                        if (item == null) {
                            break
                        }
                        removeAdAt(mAdPosition)
                        mainResults.add(mAdPosition, item)
                        adCount++
                        mAdPosition += mAdFrequency
                    }
                }
            }
        }
    }

    /**
     * Builds "navigation - section" plus the suffix. Example: the suffix " - Pull to Refresh"
     * gives "Nav - Sec - Pull to Refresh". It sends a GA4 list screen view carrying
     * isOnPauseCalled.
     */
    fun sendToAnalytics(s: String) {
        if (activity != null) {
            val fullScreenName: String
            fullScreenName = mNavigationTitle + " - " + mSectionTitle + s

                GA4AnalyticsHandler.pushGA4ListScreenView(
                    requireContext(),
                    fullScreenName,
                    "PodcastListingFragment",
                    mNavigationTitle,
                    webUrl,
                    isOnPauseCalled,
                    webUrl
                )

        }
    }

    /**
     * Inserts a DFP ad at each index of newsList equal to dfpListAdCurrentPos. The i-th ad uses
     * the i-th comma-separated unit and size. Inserts go into mPodcastList, so it must be the same
     * list as newsList or an earlier part of it.
     */
    private fun loadDfpListAds(newsList: List<NewsItems>, isLoadMore: Boolean) {
        if (dfpApiData != null && !TextUtils.isEmpty(dfpApiData!!.url)) {
            val dfpAdsFrequency = dfpApiData!!.adsFrequency
            val gamUnit = dfpApiData?.url
            val gamUnitSize = dfpApiData?.getPubUrl()
            if (!TextUtils.isEmpty(gamUnit) && !TextUtils.isEmpty(gamUnitSize)) {
                // Example: a url of "a,b" allows at most two DFP ads until a refresh resets
                // dfpListAdsCount.
                val gamUnits = Regex(",").split(gamUnit!!, 0).toTypedArray()
                LogUtils.LOGD(TAGS, "List Ads NewsList Size Before DFP:" + mPodcastList.size)
                val gamUnitSizes = Regex(",").split(gamUnitSize!!, 0).toTypedArray()
                var hasAdInserted = false
                // The indices are scanned in increasing order while the target moves ahead by the
                // frequency, so several ads can be placed in one pass.
                for (j in newsList.indices) {
                    if (dfpListAdsCount >= gamUnits.size) {
                        LogUtils.LOGD(TAGS, "DFP List Ads Exhausted :" + gamUnits.size + " counter : " + dfpListAdsCount)
                        break
                    }
                    if (j == dfpListAdCurrentPos) {
                        LogUtils.LOGD(TAGS, "DFP List Ads pos & url :" + dfpListAdsCount + " size  " + gamUnits[dfpListAdsCount] + gamUnitSizes[dfpListAdsCount])
                        var mdpUrl: String? = null
                        // Positions before startAt get one resource string and later ones get
                        // another. Example: startAt 3 and frequency 5 give index 2 the first
                        // string and index 7 the second.
                        if (dfpListAdCurrentPos < (dfpApiData?.startAt ?: 0)) {
                            if (activity != null) {
                                if (activity!!.resources != null) {
                                    mdpUrl = activity!!.resources.getString(R.string.aps_ron_300x250_atf)
                                }
                            }
                        } else {
                            if (activity != null) {
                                if (activity!!.resources != null) {
                                    mdpUrl = activity!!.resources.getString(R.string.aps_ron_300x250_btf)
                                }
                            }
                        }
                        val dfpListAds = TaboolaDFPAdsManager.getNewsInstance().createNewsItemForDFPListAds(gamUnits[dfpListAdsCount], gamUnitSizes[dfpListAdsCount], mdpUrl)
                        if (dfpListAds != null) {
                            lastDfpAdObject = dfpListAds
                            val adInsertPos = dfpListAdCurrentPos
                            if (mPodcastList.isNotEmpty() && adInsertPos < mPodcastList.size) {
                                val newsItem = mPodcastList[adInsertPos]
                                // An item with itemType 1005 at the slot is replaced instead of
                                // shifted down.
                                if (newsItem.itemType == 1005) {
                                    mPodcastList.removeAt(adInsertPos)
                                }
                            }
                            mPodcastList.add(dfpListAdCurrentPos, dfpListAds)
                            LogUtils.LOGE(TAGS, "List Ads inserted at :$dfpListAdCurrentPos")
                            dfpListAdsCount++
                            adCount++
                            hasAdInserted = true
                            // This position advances only when the ad manager returned an item, so
                            // a failed ad is retried at the same index on a later pass.
                            dfpListAdCurrentPos = dfpListAdCurrentPos + dfpAdsFrequency
                        }
                    }
                }
                // Loads of new results leave notifying to handleUiModel, and only calls with
                // isLoadMore true notify here.
                if (hasAdInserted && isLoadMore) {
                    if (mRecyclerView != null && mPodcastListingAdapter != null) {
                        mRecyclerView.recycledViewPool.clear()
                        mPodcastListingAdapter!!.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Removes the item at the slot only if its itemType is 1003 or 1004, so inserting an ad there
     * replaces it instead of stacking.
     */
    private fun removeAdAt(mAdPosition: Int) {
        if (mPodcastList.isNotEmpty() && mAdPosition < mPodcastList.size) {
            val newsItem = mPodcastList[mAdPosition]
            if (newsItem.itemType == 1003 || newsItem.itemType == 1004) {
                mPodcastList.removeAt(mAdPosition)
            }
        }
    }

    override fun onTaboolaAdsDownloaded() {}
    override fun onDFPAdDownloaded() {}
    /**
     * Marks the fragment as loaded before the request, so a recreated view won't fetch again even
     * if this request fails. mFeedUrl must be non-null.
     */
    fun fetchPodcastPage() {
        mIsLoading = true
        mIsAlreadyLoaded = true

        showHorizontalLoader()
        mPodcastListingViewModel.fetchPodcastList(mFeedUrl!!, mPageNum, UrlUtils.getDefaultPageSize())
    }

    /**
     * Chooses the icon from podcastIsPlaying, so it re-syncs whatever togglePlayPause set
     * directly.
     */
    private fun updatePlayPauseButtons() {
        if (activity != null) {
            if (mPodcastListingViewModel.podcastIsPlaying == false) {
                (activity as BaseActivity).playPause.setImageResource(R.drawable.ic_large_play)
                (activity as BaseActivity).play_pause_detail.setImageResource(R.drawable.ic_large_play)
            } else {
                (activity as BaseActivity).playPause.setImageResource(R.drawable.ic_large_pause)
                (activity as BaseActivity).play_pause_detail.setImageResource(R.drawable.ic_large_pause)
            }
        }
    }

    /**
     * Creates a new adapter over mPodcastList, so it is called for the first page or when no
     * adapter exists, and appends only notify. It then observes playback and handles a pending
     * deep link.
     */
    private fun setupAdapter() {
        // The first page binds the service here. Later pages rely on the bind made in onResume.
        if (mPageNum == 1) {
            initServiceConnection()
        }
        mPodcastListingAdapter = PodcastListingAdapter(requireActivity(), mSectionTitle, mPodcastList, this, this)
        mRecyclerView.adapter = mPodcastListingAdapter
        if (activity != null) {
            // Adds 50 dp of bottom padding to the list.
            mRecyclerView.setPadding(0,0,0, UiUtil.dpToPx(50, requireActivity()))
        }
        mPodcastListingViewModel.playbackState.reObserve(this, Observer {
            onPlaybackStateChanged(this, it)
        })
        mPodcastListingViewModel.mCurrentPodcastProgress.reObserve(this, Observer {
            updatePlaybackPosition(this, it)
        })
        // The deep link id is cleared before the search, so it is handled at most once even if the
        // episode isn't found.
        if (!TextUtils.isEmpty(NewsManager.getInstance().podcastDeepLinkedId)) {
            val podcastId: String = NewsManager.getInstance().podcastDeepLinkedId!!
            NewsManager.getInstance().podcastDeepLinkedId = null
            if (mPodcastList.isNotEmpty()) {
                for (i in mPodcastList.indices) {
                    val item = mPodcastList[i]
                    if (item.id == podcastId) {
                        // A matching id in the loaded list is played after 1000 ms, and the method
                        // returns without the detail fetch.
                        val h = Handler(Looper.getMainLooper())
                        h.postDelayed(object : Runnable {
                            override fun run() {
                                playPodcastAt(i)
                                h.removeCallbacksAndMessages(null)
                            }
                        }, 1000)
                        return
                    }
                }
                // With no match, the episode is fetched from the "podcastDetailAPI" endpoint, and
                // handleUiModel plays it on showDetailApiSuccess. An empty list skips both paths.
                if (ConfigManager.getInstance() != null) {
                    val podcastDetailApiObj = ConfigManager.getInstance().getCustomApiObj("podcastDetailAPI")
                    if (podcastDetailApiObj != null && !TextUtils.isEmpty(podcastDetailApiObj.url)) {
                        showHorizontalLoader()
                        mPodcastListingViewModel.fetchPodcastDetail(podcastDetailApiObj.url!!, podcastId)
                    }
                }
            }
        }
    }

    /**
     * Fully expands the activity's player sheet and shows its container, but only when the
     * activity has the behaviour.
     */
    fun showPlayerSheet() {
        if (activity != null) {
            if ((activity as BaseActivity).mPodcastBottomSheetBehaviour != null) {
                (activity as BaseActivity).mPodcastBottomSheetBehaviour?.state = BottomSheetBehavior.STATE_EXPANDED
                (activity as BaseActivity).mPodcastPlayerContainer?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Only moves a hidden sheet to collapsed, and only for an episode with an id and a
     * media_duration above 0. An expanded or collapsed sheet is left alone.
     */
    private fun expandPlayerSheet() {
        if (activity != null) {
            if (!TextUtils.isEmpty(currentPlayingEpisode?.id) && currentPlayingEpisode?.media_duration?.isNotEmpty() == true
                && currentPlayingEpisode?.media_duration!!.toLong() > 0) {
                if ((activity as BaseActivity).mPodcastBottomSheetBehaviour != null && (activity as BaseActivity).mPodcastBottomSheetBehaviour?.state == BottomSheetBehavior.STATE_HIDDEN) {
                    (activity as BaseActivity).mPodcastBottomSheetBehaviour?.state = BottomSheetBehavior.STATE_COLLAPSED
                    (activity as BaseActivity).mPodcastPlayerContainer?.visibility = View.VISIBLE
                }
            }
        }
    }

    companion object {
        /**
         * Packs the arguments under the keys that onCreate reads.
         */
        fun newInstance(title: String?, url:String?, navigationPos:Int, sectionPos:Int, webUrl:String?): Fragment {
            val fragment: Fragment = PodcastListingFragment()
            val args = Bundle()
            args.putString("title", title)
            args.putString("url_string", url)
            args.putInt("navigation_position", navigationPos)
            args.putInt("section_position", sectionPos)
            args.putString("web_url", webUrl)
            fragment.arguments = args
            return fragment
        }
        /**
         * The list index of the continue row. It is used both when building the first page and in
         * updateContinueWatchingItem.
         */
        const val CONTINUE_LISTENING_POS = 5

        /**
         * Handles each UIModel emission. Consuming each event guards against handling it twice
         * when the LiveData is observed again.
         */
        private fun handleUiModel(activity: PodcastListingFragment, uiModel: UIModel) {
            // Calls enableSwipeToRefresh when showProgress is set and disableSwipeToRefresh
            // otherwise.
            if (uiModel.showProgress) {
                activity.enableSwipeToRefresh()
            } else {
                activity.disableSwipeToRefresh()
            }
            val showError = uiModel.showError
            // On a failed load, paging rolls back one page. Example: a failed page 3 sets mPageNum
            // back to 2, so the next scroll retries page 3. Both loading flags are also cleared.
            if (showError != null && !showError.consumed && showError.consume() != null) {
                activity.hideHorizontalLoader()
                if (activity.bIsListLoading && activity.mPageNum > 1) {
                    activity.mPageNum = activity.mPageNum - 1
                }
                activity.mIsLoading = false
                activity.bIsListLoading = false
                UiUtil.showToastS(activity.getString(R.string.download_failure_msg))
            }
            val showSuccess = uiModel.showSuccess
            // An empty result list still clears the loading flags but changes nothing else.
            if (showSuccess != null && !showSuccess.consumed) {
                val newsFeed = showSuccess.consume()
                if (newsFeed != null) {
                    activity.hideHorizontalLoader()
                    val results = newsFeed.results
                    if (!results.isNullOrEmpty()) {
                        activity.mTotalPageCount = newsFeed.total
                        // An empty list means a first load or a refresh: ads go in, then the
                        // continue row, then a new adapter.
                        if (activity.mPodcastList.isEmpty()) {
                            activity.mPodcastList.addAll(results)
                            if (!PreferencesManager.getInstance(activity.requireContext()).isSubscribedUser && activity.mPodcastList.size > 0) {
                                activity.withAdsBool = true
                                activity.insertAdsIntoList(activity.mPodcastList)
                            }
                            // Add the continue listening row
                            val continueItems = MediaPlayerUtils.getRecentlyPlayedPodcast(activity.requireContext())
                            // Requires more than 4 items. With exactly 5, add(5) puts the row at
                            // the end.
                            if (!continueItems.isNullOrEmpty() && activity.mPodcastList.size > 4) {
                                val continueWatchProducts = NewsItems()
                                continueWatchProducts.contentType = "trending"
                                continueWatchProducts.title = "Continue Watching"
                                continueWatchProducts.sublist = continueItems
                                activity.mPodcastList.add(CONTINUE_LISTENING_POS, continueWatchProducts)
                            }
                            // Ads are inserted before the continue row, so the row is the only
                            // element shifted by its own insert.
                            activity.setupAdapter()
                        } else {
                            activity.mPodcastList.addAll(results)
                            if (!PreferencesManager.getInstance(activity.requireContext()).isSubscribedUser && activity.mPodcastList.size > 0) {
                                activity.withAdsBool = true
                                activity.insertAdsIntoList(activity.mPodcastList)
                            }
                            // Appends extend the same list. Only the adapter is notified, with a
                            // new one built if none exists yet.
                            activity.mPodcastListingAdapter?.notifyDataSetChanged() ?: activity.setupAdapter()
                        }
                        // Points the next DFP slot one frequency past the last placed ad, counting
                        // positions in the list as it stands after the append.
                        if (activity.mPodcastList.size > 0 && activity.lastDfpAdObject != null) {
                            val dfpAdNewsListPosition = activity.findItemPositionInNewsList(activity.mPodcastList, activity.lastDfpAdObject)
                            activity.dfpListAdCurrentPos = dfpAdNewsListPosition + activity.dfpAdFrequency
                        }
                    }
                    activity.mIsLoading = false
                    activity.bIsListLoading = false
                }
            }
            val showDetailApiSuccess = uiModel.showDetailApiSuccess
            if (showDetailApiSuccess != null && !showDetailApiSuccess.consumed) {
                val newsFeed = showDetailApiSuccess.consume()
                if (newsFeed != null) {
                    activity.hideHorizontalLoader()
                    val detailResults = newsFeed.results
                    if (!detailResults.isNullOrEmpty()) {
                        // Save progress of the podcast that is currently playing
                        if (activity.mPodcastListingViewModel.podcastIsPlaying) {
                            // Before a deep-linked detail plays, the current episode's estimated
                            // position is saved the same way as in playPodcastAt.
                            val state = activity.mPodcastListingViewModel.playbackState.value!!
                            activity.mCurrentDuration = if (state.state == PlaybackStateCompat.STATE_PLAYING) {
                                val timeDelta = SystemClock.elapsedRealtime() - state.lastPositionUpdateTime
                                (state.playbackSpeed * timeDelta + state.position).toLong()
                            } else {
                                state.position
                            }
                            if (activity.mCurrentDuration > 0L && activity.currentPlayingEpisode != null && activity.currentPlayingEpisode!!.podcastUrl != null) {
                                MediaPlayerUtils.savePlayedPodcastInfo(
                                    activity.requireContext(),
                                    activity.currentPlayingEpisode!!,
                                    activity.mCurrentDuration,
                                    false,
                                    activity.mPodcastListingViewModel.isRadio
                                )
                                activity.updateContinueWatchingItem()
                            }
                            if (activity.mPodcastListingViewModel.podcastIsPlaying) {
                                MediaPlayerUtils.calculateAudioProgress(activity.requireContext(), activity.currentPlayingEpisode, activity.mCurrentDuration)
                            }
                        }
                        // Waits for the service as elsewhere, then plays the first detail result
                        // with the detail list as the queue.
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed(object : Runnable {
                            override fun run() {
                                if (activity.mPodcastListingViewModel.isServiceReadyToPlay) {
                                    activity.mPodcastListingViewModel.playPodcast(detailResults!!, detailResults[0], activity.mNavigationTitle, activity.mSectionTitle, "Viewing Detail Fragment")
                                    activity.updatePlayPauseButtons()
                                    handler.removeCallbacksAndMessages(null)
                                } else {
                                    handler.postDelayed(this, 500)
                                }
                            }
                        }, 1000)
                    }
                }
            }
        }

        /**
         * Moves the playing row's progress, the activity's seek bar and its elapsed-time label. It
         * does nothing until an episode id is known, and it requires a non-null value.
         */
        private fun updatePlaybackPosition(activity: PodcastListingFragment, it: Long?) {
            if (activity.mCurrentPlayingItemId != null) {
                if (activity.mPodcastListingAdapter != null) {
                    activity.mPodcastListingAdapter!!.updateCurrentPlaybackPosition(activity.mCurrentPlayingItemId!!, it!!)
                }
                (activity.activity as BaseActivity).mPodcastSeekBar.progress = it!!.toInt()
                if ((activity.activity as BaseActivity).currentDur != null) {
                    (activity.activity as BaseActivity).currentDur!!.text = timestampToMSS(activity.requireContext(), it)
                }
            }
        }

        /**
         * Delegates to the ViewModel's fastForward.
         */
        private fun fastForwardPodcast(activity: PodcastListingFragment) {
            activity.mPodcastListingViewModel.fastForward()
        }

        /**
         * Records the new episode and id, updates the sheet, marks the adapter row as playing or
         * not, and passes the estimated position to the activity's player. A null episode changes
         * nothing.
         */
        private fun onCurrentEpisodeChanged(activity: PodcastListingFragment, episode: NewsItems?) {
            if (episode != null) {
                activity.currentPlayingEpisode = episode
                activity.mCurrentPlayingItemId = activity.currentPlayingEpisode!!.id
                if (!TextUtils.isEmpty(activity.mCurrentPlayingItemId)) {
                    // For a hidden sheet, this shows the collapsed player for an episode with a
                    // positive duration.
                    activity.expandPlayerSheet()
                    if (activity.mPodcastListingViewModel.podcastIsPlaying) {
                        if (activity.mPodcastListingAdapter != null) {
                            activity.mPodcastListingAdapter!!.setCurrentPlayingItemId(activity.mCurrentPlayingItemId!!, true)
                        }
                        if (activity.activity != null) {
                            val state = activity.mPodcastListingViewModel.playbackState.value
                            // The same live position estimate as elsewhere, with 0 when no state
                            // has arrived yet.
                            val progress =
                                if (state != null) {
                                    if (state.state == PlaybackStateCompat.STATE_PLAYING) {
                                        val timeDelta = SystemClock.elapsedRealtime() - state.lastPositionUpdateTime
                                        (state.playbackSpeed * timeDelta + state.position).toLong()
                                    } else {
                                        state.position
                                    }
                                } else {0L}
                            (activity.activity as BaseActivity).setPlayerData(activity.currentPlayingEpisode!!, progress.toInt())
                            activity.updatePlayPauseButtons()
                        }
                    } else {
                        if (activity.mPodcastListingAdapter != null) {
                            activity.mPodcastListingAdapter!!
                                .setCurrentPlayingItemId(activity.mCurrentPlayingItemId!!, false)
                        }
                        val state = activity.mPodcastListingViewModel.playbackState.value
                        val progress =
                            if (state != null) {
                                if (state.state == PlaybackStateCompat.STATE_PLAYING) {
                                    val timeDelta = SystemClock.elapsedRealtime() - state.lastPositionUpdateTime
                                    (state.playbackSpeed * timeDelta + state.position).toLong()
                                } else {
                                    state.position
                                }
                            } else {0L}
                        if (activity.activity != null) {
                            (activity.activity as BaseActivity).setPlayerData(activity.currentPlayingEpisode!!, progress.toInt())
                            activity.updatePlayPauseButtons()
                        }
                    }
                }
            }
        }

        /**
         * Plays unless the state is buffering or playing, in which case it pauses. The icons are
         * set at once and later re-synced by updatePlayPauseButtons from the state callback. The
         * playback state must already exist.
         */
        private fun togglePlayPause(activity: PodcastListingFragment) {
            if (activity.activity != null) {
                if (activity.activity != null && activity.requireActivity() is BaseActivity) {
                    (activity.activity as BaseActivity?)!!.setInteractionCount()
                }
                val state = activity.mPodcastListingViewModel.playbackState.value!!
                // Buffering counts as playing here, so a tap while buffering pauses.
                if (state.state != PlaybackStateCompat.STATE_BUFFERING && state.state != PlaybackStateCompat.STATE_PLAYING) {
                    activity.mPodcastListingViewModel.play()
                    (activity.activity as BaseActivity).playPause.setImageResource(R.drawable.ic_large_pause)
                    (activity.activity as BaseActivity).play_pause_detail.setImageResource(R.drawable.ic_large_pause)
                } else {
                    activity.mPodcastListingViewModel.pause()
                    (activity.activity as BaseActivity).playPause.setImageResource(R.drawable.ic_large_play)
                    (activity.activity as BaseActivity).play_pause_detail.setImageResource(R.drawable.ic_large_play)
                }
            }
        }

        /**
         * Keeps mCurrentDuration current on every state change. It marks the adapter row as
         * playing for buffering or playing, or saves progress and unmarks it when the second
         * condition holds.
         */
        private fun onPlaybackStateChanged(activity: PodcastListingFragment, state: PlaybackStateCompat?) {
            if (state != null) {
                activity.mCurrentDuration = if (state.state == PlaybackStateCompat.STATE_PLAYING) {
                    val timeDelta = SystemClock.elapsedRealtime() - state.lastPositionUpdateTime
                    (state.playbackSpeed * timeDelta + state.position).toLong()
                } else {
                    state.position
                }
                // Needs a known item id, since the adapter row is found by that id.
                if ((state.state == PlaybackStateCompat.STATE_BUFFERING
                            || state.state == PlaybackStateCompat.STATE_PLAYING)
                    && !TextUtils.isEmpty(activity.mCurrentPlayingItemId)) {
                    //Something is currently playing
                    if (activity.mPodcastListingAdapter != null) {
                        activity.mPodcastListingAdapter!!.setCurrentPlayingItemId(activity.mCurrentPlayingItemId!!, true)
                    }
                    activity.updatePlayPauseButtons()
                    activity.launch {
                    }
                    return
                }
                // Saves progress when the state's play actions and paused state meet this
                // condition, then refreshes the continue row so it shows the new position.
                if (((state.actions and PlaybackStateCompat.ACTION_PLAY) != 0L
                            || (state.actions and PlaybackStateCompat.ACTION_PLAY_PAUSE) != 0L
                            && state.state == PlaybackStateCompat.STATE_PAUSED)
                    && !TextUtils.isEmpty(activity.mCurrentPlayingItemId)) {
                    if (activity.mCurrentDuration > 0L && activity.currentPlayingEpisode != null
                        && activity.currentPlayingEpisode!!.podcastUrl != null) {
                        MediaPlayerUtils.savePlayedPodcastInfo(
                            activity.requireContext(),
                            activity.currentPlayingEpisode!!,
                            activity.mCurrentDuration,
                            false,
                            activity.mPodcastListingViewModel.isRadio
                        )
                        activity.updateContinueWatchingItem()
                    }
                    if (activity.mPodcastListingAdapter != null) {
                        activity.mPodcastListingAdapter!!.setCurrentPlayingItemId(activity.mCurrentPlayingItemId!!, false)
                    }
                    activity.updatePlayPauseButtons()
                }
            }
        }

        /**
         * Collapses the player and asks the activity to open the show, passing the navigation
         * title.
         */
        private fun openPodcastShow(activity: PodcastListingFragment) {
            if (activity.activity != null) {
                (activity.activity as BaseActivity).collapsePodcastPlayer()
                (activity.activity as BaseActivity).onPodcastShowNameClick(activity.mNavigationTitle)
            }
        }

        /**
         * Delegates to the ViewModel's rewind.
         */
        private fun rewindPodcast(activity: PodcastListingFragment) {
            activity.mPodcastListingViewModel.rewind()
        }
    }
}
