/*
 * Shows a section's card feed in a RecyclerView filled from CardListingViewModel, and routes card
 * taps to detail screens, deep links or the beeps audio player. Feed responses arrive through the
 * view model's UI state. From there, supported card types are kept, duplicate stories are dropped,
 * and a bot card and DFP/Taboola ad items are placed into the shared mNewsList before
 * CardListAdapter is built or told to redraw. The scroll listener installed by
 * setupNewsListAdapter sends GA screen-view, story-view and pagination events and measures time
 * per card. Near the end of the list it posts the gathered time to a recommendation endpoint,
 * whose answer is appended through the same success path. onPause and onResume flush the time
 * counters and stop or restart inline video, and onDestroy releases players and the listeners
 * registered with the hosting BaseActivity.
 */
package com.velvino.core.ui

import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.TypedValue
import android.view.HapticFeedbackConstants
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.velvino.core.NdtvApplication
import com.velvino.core.R
import com.velvino.core.ads.taboola.TaboolaDFPAdsManager
import com.velvino.core.analytics.ClarityAnalyticsHandler
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.analytics.MarfeelAnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.Api
import com.velvino.core.config.model.BeepsTimeRequest
import com.velvino.core.config.model.NewsItems
import com.velvino.core.config.model.SeedArticle
import com.velvino.core.io.response.BeepsAudioApiCall
import com.velvino.core.io.utils.reObserve
import com.velvino.core.provider.util.ContentProviderUtils
import com.velvino.core.ui.adapters.BeepsAudioListAdapter
import com.velvino.core.ui.adapters.CardListAdapter
import com.velvino.core.ui.adapters.InfiniteInlineHolder
import com.velvino.core.ui.adapters.NewsListAdapter
import com.velvino.core.ui.adapters.VerticalCardViewHolder
import com.velvino.core.ui.viewmodels.BeepsAudioUiState
import com.velvino.core.ui.viewmodels.CardListingViewModel
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.NewsPlayerManager
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.UiUtil
import com.velvino.core.video.videoplayerutil.InlineCardVideoViewHolder
import com.velvino.core.views.SpaceItemDecorator
import com.velvino.core.views.WrapContentLinearLayoutManager
import unnamed.AdsHelper
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.Locale
import java.util.Objects

/**
 * Also serves as the listener for list items, inline live TV headlines, news widgets and beeps
 * audio; setupNewsListAdapter passes this instance to CardListAdapter several times.
 */
class CardListingFragment : RecyclerViewFragment(), RecyclerViewFragment.ListItemClickListner,
    BaseFragment.InlineLiveTVHeadlineClickListener,
    BaseFragment.OnClickOfNewsWidget,
    BaseFragment.BeepsAudioClickListener {

    /**
     * Queue adapter that onAudioClick puts on the activity's audio RecyclerView; while it is
     * non-null, every feed success appends newly loaded playable stories to it.
     */
    private var beepsQueueAdapter: BeepsAudioListAdapter? = null
    /**
     * Built by setupNewsListAdapter over mNewsList itself, so changes made to that list elsewhere
     * show up once notifyDataSetChanged runs.
     */
    private var mCardListAdapter: CardListAdapter? = null

    private var mNavTitle: String? = null
    /**
     * Set true by fetchNewsList, so onViewCreated reuses mNewsList instead of fetching again.
     * onItemClicked clears it for photo deep links, which makes the next view creation reload the
     * feed.
     */
    private var mIsAlreadyLoaded = false // to check if the same list made during orientation changed

    /**
     * Navigation, section and drawer positions come from the fragment arguments in onCreate and
     * are used to look up navigation and section config.
     */
    private var mNavPosition: Int = 0
    private var mSectionPos: Int = 0
    private var mSelectedDrawerPos: Int = 0

    /**
     * Item spacing in pixels, converted from 24dp in onCreate and handed to SpaceItemDecorator.
     */
    private var space: Int = 0

    // Listing screen ads configuration
    private var isDfpEnabled = false
    /**
     * Both ad flags are recomputed from config on every feed success and choose the branch of the
     * ad-insertion loop.
     */
    private var isTaboolaEnabled = false

    /**
     * Identifiers sent with GA events and with feed and recommendation requests; they stay null
     * when preferences hold none.
     */
    private var ppid: String? = null
    private var userId: String? = null
    /**
     * Resolved in onCreate through a chain of fallbacks and used as the page URL for GA and
     * Marfeel.
     */
    private var webUrl: String? = null
    /**
     * Last position that fired a cardpagination event; it only ever stores 20, 40, 60 or 80 and is
     * reset to 0 on refresh.
     */
    private var prevPos = 0
    /**
     * Set when the navigation config marks this tab premium, then passed to the adapter.
     */
    private var isFromPremiumSection = false
    /**
     * The one backing list of the adapter, holding feed cards plus inserted ad and bot items;
     * every successful response appends to it.
     */
    private var mNewsList: MutableList<NewsItems> = ArrayList()
    /**
     * Lets handlePaginationGA return early while the first visible position stays the same; -1
     * means no position has been seen yet.
     */
    private var lastFirstVisibleItem = -1


    /**
     * Types kept by the success handler as individual cards; items of any other type are dropped.
     * This list also filters widget sublists and flattened container items.
     */
    private val supportedIndividualTypes = listOf<String>("video",
        "story",
        "photo",
        "collage",
        "headline",
        "vertical",
        "livetv",
        "custom",
        "jumble",
        "pococard",
        "sliderspecial",
        "discoverycards",
        "videocardstack",
        "live-special",
        "newsletter",
        "directfight",
        "stronghold",
        "tabtastic",
        "tabtasticmulti",
        "discoverwidget",
        "minidisco",
        "discoveryvert",
        "discoveryhrtz",
        "tabtasticmulti",
        "featured",
        "multitabslivetv",
        "infiniteInline",
        "hangman",
        "oneplushoriz",
        "oneplustwo",
        "onepluslist",
        "channellist",
        "beepcardnative",
        "eventscalendar",
        "immersive")

    /**
     * Widget types kept as a single card whose sublist is narrowed to supportedIndividualTypes.
     */
    private val supportedWidgetTypes =
        listOf<String>("trending", "numberlist", "slidertype", "bgtrending",
            "reviews", "opinion", "opinionverti", "twoimage",
            "slide3sets")
    /**
     * Container types that are flattened: each supported sublist item becomes a separate top-level
     * card.
     */
    private val supportedTypesOpenList = listOf<String>("storylist", "breakingWidget")

    /**
     * Feed endpoint taken from the arguments; fetchNewsList asserts that it is non-null.
     */
    private var mFeedUrl: String? = null
    /**
     * Obtained in onCreate from the fragment-scoped ViewModelProvider, so the same view model is
     * reused when the view is recreated.
     */
    private lateinit var cardListingViewModel: CardListingViewModel
    private lateinit var mViewModelFactory: ViewModelProvider.Factory

    // Story ids already sent to the recommendation API
    private var storyIdsList: MutableList<String> = ArrayList()
    /**
     * Maps a story id to the wall-clock ms when it became visible. An entry moves into
     * timeSpentMap when the card leaves the screen, when scrolling goes idle, or in onPause.
     */
    val visibleStartMap: HashMap<String, Long> = HashMap()
    /**
     * Maps a story id to visible time in ms that has not been reported yet; these entries become
     * the SeedArticle values of the recommendation request.
     */
    val timeSpentMap: HashMap<String, Long> = HashMap()
    /**
     * Maps an adapter position to the ms when it was first seen; used only for the per-card GA
     * time event and kept apart from the id-keyed maps.
     */
    private var visibleGATimeMap: MutableMap<Int, Long> = HashMap<Int, Long>()
    // Story ids whose time was included in the pending recommendation request
    private val sentTimeSpentIds: MutableSet<String> = HashSet()
    /**
     * Held so that setupNewsListAdapter can detach the previous listener before adding a new one;
     * otherwise every adapter rebuild would add another listener and fire events more than once.
     */
    private var paginationScrollListener: RecyclerView.OnScrollListener? = null


    /**
     * This map and the next are passed to CardListAdapter, so per-card scroll state and indicator
     * positions live in the fragment across adapter rebuilds.
     */
    private val scrollStateMap: HashMap<String, Parcelable> = HashMap()
    private val indicatorPositionMap: HashMap<String, Int> = HashMap()

    // Last position reported as a card story view
    private var storyViewPos = -1
    /**
     * Blocks overlapping calls in callRecommendationApi and tells the success handler that a
     * response answers a recommendation request. It is cleared on success, on error and on
     * refresh.
     */
    private var isRecommendationApiLoading = false
    /**
     * Passed as a flag to the GA screen-view call. onPause sets it when the activity reads
     * STARTED, and onResume or refresh clear it after sending a screen view.
     */
    private var isOnPauseCalled = false
    private var lastScreenViewPage = 1 // To track screen view only once per page
    /**
     * Page of the current first visible card, so onResume can report " - Page N" for any N above
     * 1.
     */
    private var currentScreenViewPage = 1 // Current active pagination page

    /**
     * Sequence number given to each Taboola item created. It is reset to 1 on refresh and
     * decremented for every Taboola item removed before re-insertion, so rebuilt ads start again
     * from the numbers the removed ones had.
     */
    private var taboolaAdCounter = 1

    private var isMrecPreferred = true
    /**
     * Defaults used when the CardsHPAds config is absent or not positive. With 3 and 3, the first
     * ad goes at index 3 and each later ad 4 positions after the one before.
     */
    private var adStartPos = 3
    private var adFrequency = 3

    /**
     * Section title from the arguments, used in GA screen names of the form "nav - section".
     */
    private var mSectionTitle: String? = null

    // Story ids already added to the beeps audio queue
    private val beepsQueueSeenIds = mutableSetOf<String>()

    /**
     * Kept as a field so the same instance registered in onAudioClick can be passed to clear in
     * onDestroy.
     */
    private val beepsAudioCancelListener = BaseActivity.BeepsAudioCancelListener {
        cardListingViewModel.cancelBeepsAudio()
    }

    /**
     * Registered with the activity on every onResume and removed in onDestroy; it handles the
     * toolbar audio, voice host and search icons.
     */
    private val topNavIconClickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.toolbar_audio, R.id.tvVoiceHost -> {
                // Outside CategoryContainerFragment, the audio and voice-host icons do nothing
                // when the activity's checkIsOnSubscribedState returns true.
                if (parentFragment !is CategoryContainerFragment &&
                    (activity as? BaseActivity)?.checkIsOnSubscribedState() == true) {
                    return@OnClickListener
                }
                FragmentRouter.navigateToBeepsAudio(activity, false)
            }
            R.id.iv_search -> {
                FragmentRouter.navigateToSearch(activity, false)
            }

        }
    }

    /**
     * Runs only when a "consumption_data" API with a non-empty URL is configured and no request is
     * pending. The current timeSpentMap keys are copied into sentTimeSpentIds first, so the
     * success handler drops exactly those ids' time. Time gathered after this point stays for the
     * next request.
     */
    private fun callRecommendationApi(request: BeepsTimeRequest) {
        val consumptionApi = ConfigManager.getInstance().getCustomApiObj("consumption_data")
        if (consumptionApi != null && !TextUtils.isEmpty(consumptionApi.url) && !isRecommendationApiLoading) {
            isRecommendationApiLoading = true
            sentTimeSpentIds.clear()
            sentTimeSpentIds.addAll(timeSpentMap.keys)
            mIsLoading = true
            showHorizontalLoader()
            cardListingViewModel.callRecommendationItems(consumptionApi.url!!, ppid, userId, request)
        }
    }

    /**
     * Called on every scroll callback, but does work only when the first visible position changes.
     * It emits list screen views per page, a cardstoryview for each new forward-most non-ad card,
     * and cardpagination events at fixed positions.
     */
    private fun handlePaginationGA(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager as WrapContentLinearLayoutManager
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        if (firstVisible == lastFirstVisibleItem) return
        lastFirstVisibleItem = firstVisible

        // Page number is counted over news cards only, ads are skipped
        val page: Int? = if (firstVisible >= 0 && firstVisible < mNewsList.size) {
            var cardCount = 0
            for (i in 0..firstVisible) {
                val item = mNewsList[i]
                if (item.contentType != "taboola_ad_item" && item.contentType != "dfp_list_ad_item") {
                    cardCount++
                }
            }
            // Ads up to and including the first visible position are not counted. For example,
            // first visible 12 with one ad above it gives 12 cards, so the page is (12-1)/10+1 =
            // 2. A position outside the list gives no page.
            if (cardCount == 0) 1 else (cardCount - 1) / CARDS_PER_SCREEN_VIEW_PAGE + 1
        } else {
            null
        }
        if (page != null) {
            currentScreenViewPage = page
            // Sends one screen view for every page crossed since the last report, so a fling from
            // page 1 to page 3 reports Page 2 and Page 3. lastScreenViewPage never goes down, so
            // scrolling back sends nothing.
            while (lastScreenViewPage < page) {
                lastScreenViewPage++
                activity?.let {
                    GA4AnalyticsHandler.pushGA4ListScreenView(
                        it, "$mNavTitle - $mSectionTitle - Page $lastScreenViewPage",
                        "CardListingFragment", mNavTitle, webUrl, false, webUrl
                    )
                }
            }
        }

        // Only forward movement past the furthest reported position fires a story view; an ad item
        // still moves storyViewPos forward but sends no event.
        if (storyViewPos != firstVisible && firstVisible > storyViewPos) {
            storyViewPos = firstVisible
            if (firstVisible != -1 && firstVisible <= mNewsList.size &&
                mNewsList[storyViewPos].contentType != "taboola_ad_item" &&
                mNewsList[storyViewPos].contentType != "dfp_list_ad_item"
            ) {
                val item = mNewsList[firstVisible]
                var screenTitle = firstVisible.toString()
                if (!TextUtils.isEmpty(item.title)) {
                    screenTitle = "$screenTitle - ${item.title}"
                }
                activity?.let {
                    GA4AnalyticsHandler.ga4ClickEvent(
                        it, "cardstoryview", "screen_title", screenTitle,
                        "articleid", item.id, "feedtype",
                        PreferencesManager.getInstance(it).getHomePageType(), "ppid", ppid,
                        "user_id", userId, item.domain, item.link
                    )
                }
            }
        }

        // Each milestone fires once per forward crossing, because prevPos must be smaller than the
        // new position; a refresh resets it to 0.
        if (prevPos != firstVisible && firstVisible > prevPos &&
            (firstVisible == 20 || firstVisible == 40 || firstVisible == 60 || firstVisible == 80)
        ) {
            prevPos = firstVisible
            activity?.let {
                GA4AnalyticsHandler.ga4ClickEvent(
                    it, "cardpagination", "position", "position$prevPos", "feedtype",
                    PreferencesManager.getInstance(it).getHomePageType(), "ppid", ppid,
                    "user_id", userId, "", ""
                )
            }
        }
    }

    /**
     * Runs when scrolling goes idle. Each visible position gets a start time once. Every tracked
     * position that is no longer in the visible range is reported with its whole seconds on screen
     * and then dropped.
     */
    private fun handleTimeSpentForGA(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager as WrapContentLinearLayoutManager
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        val currentTime = System.currentTimeMillis()
        for (i in firstVisible..lastVisible) {
            if (!visibleGATimeMap.containsKey(i)) {
                visibleGATimeMap[i] = currentTime
            }
        }
        // Report cards that left the screen and stop tracking them
        val iterator = visibleGATimeMap.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val position = entry.key
            if (position in firstVisible..lastVisible) continue
            // Integer division: 1999 ms gives 1 second, and anything under 1000 ms gives 0, so no
            // event is sent for it.
            val seconds = (currentTime - entry.value) / 1000L
            try {
                val currentActivity = activity
                // position >= 0 skips the -1 entry that is stored when the layout manager reports
                // no visible item. An out-of-range index throws into the catch below.
                if (currentActivity != null && position >= 0 && seconds > 0L &&
                    !TextUtils.isEmpty(mNewsList[position].id)
                ) {
                    val item = mNewsList[position]
                    GA4AnalyticsHandler.sendCardTimeSpendGA(
                        currentActivity, "time_spent_on_card", "articletitle", item.title,
                        "articleid", item.id, "category", item.category, "ppid", ppid,
                        "user_id", userId, "timespent", seconds.toInt(), "ppid", ppid,
                        "user_id", userId
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Removal happens after the try, so a failed report still stops tracking that
            // position.
            iterator.remove()
        }
    }

    /**
     * Called on each scroll state change. It starts timers for visible story ids not yet sent to
     * the recommendation API and moves the elapsed time of ids that left the screen into
     * timeSpentMap. Example: an id visible from 1000 ms and gone at 4500 ms, with 2000 ms already
     * stored, ends at 5500 ms.
     */
    fun handleTimeSpentOnEachItem() {
        val layoutManager = mRecyclerView.layoutManager as WrapContentLinearLayoutManager
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        val currentTime = System.currentTimeMillis()
        if (firstVisible != RecyclerView.NO_POSITION) {

            // --- Mark all visible items ---
            val currentlyVisibleIds = HashSet<String>()
            for (i in firstVisible..lastVisible) {
                val item = mCardListAdapter?.getItem(i)
                val itemId = item?.id
                if (itemId != null && !storyIdsList.contains(itemId)) {
                    currentlyVisibleIds.add(itemId)
                }
                // Items without an id fall through the let. Ids already in storyIdsList never
                // start a timer again.
                if (!visibleStartMap.containsKey(itemId) && !storyIdsList.contains(itemId)) {
                    itemId?.let {
                        visibleStartMap[it] = currentTime
                    }
                }
            }
            // --- Finalize all items no longer visible ---
            val iterator = visibleStartMap.entries.iterator()
            while (iterator.hasNext()) {
                val (id, startTime) = iterator.next()
                if (id !in currentlyVisibleIds) {
                    timeSpentMap[id] =
                        currentTime - startTime + (timeSpentMap[id] ?: 0L)
                    iterator.remove()
                }
            }
        }

    }

    /**
     * True only when the config section at these positions exists and is flagged as the home page;
     * passed when telling the activity whether the listing is active.
     */
    fun isHomePage(): Boolean {
        return ConfigManager.getInstance().getSection(mSectionPos, mNavPosition)?.isHomePage == true
    }

    /**
     * Adds a story to the beeps queue if it hasn't been added before.
     */
    fun addToBeepsQueue(newsItems: NewsItems, accumulator: ArrayList<NewsItems>) {
        // Items with no id are skipped. Only stories with a numeric id that are not yet queued are
        // appended, and the id is recorded first, so a later response cannot queue the same story
        // twice.
        val id = newsItems.id ?: return
        if (id in beepsQueueSeenIds || isBeepsExcluded(newsItems) || !isStoryWithNumericId(newsItems)) return
        beepsQueueSeenIds.add(id)
        accumulator.add(newsItems)
    }

    /**
     * Inserts at index i using the j-th ad unit and publisher URL. The slot at adStartPos gets the
     * above-the-fold name and every other slot the below-the-fold name. Nothing is inserted when
     * the manager returns null, while the caller still advances its counters.
     */
    fun insertDfpAd(i: Int, j: Int, adUnitList: List<String>, puburlList: List<String>) {
        val adName = if (i == adStartPos) {
            resources.getString(R.string.aps_ron_300x250_atf)
        } else {
            resources.getString(R.string.aps_ron_300x250_btf)
        }
        TaboolaDFPAdsManager.getNewsInstance()
            .createNewsItemForDFPListAds(adUnitList[j], puburlList[j], adName)
            ?.let {
                mNewsList.add(i, it)
                LogUtils.LOGD("DFP_TAG", "Inserted at $i")
            }
    }

    /**
     * The counter is post-incremented on every call, even when no item is created.
     */
    fun insertTaboolaAd(i: Int, api: Api?) {
        TaboolaDFPAdsManager.getNewsInstance()
            .createTaboolaListAdItem(taboolaAdCounter++, context, api)?.let {
                mNewsList.add(i, it)
                LogUtils.LOGD("TABOOLA_TAG", "Inserted at $i")
            }
    }

    /**
     * The playable snapshot fixes the queue order shown to the user. The seen-id set is reset to
     * that snapshot, so later feed pages append only new stories. The audio URL is requested only
     * after the voice hosts load, using the voice the activity has selected.
     */
    override fun onAudioClick(newsItems: NewsItems?, position: Int) {
        val activity = activity as BaseActivity

        // ── 1. Snapshot the playable stories ──
        val snapshotList = filterStoriesFromList(position)
        // coerceAtLeast(0) turns a not-found -1 into 0, so playback then starts at the first story
        // of the snapshot.
        val playIndex = snapshotList.indexOfFirst {
            it === newsItems || it.id == newsItems?.id
        }.coerceAtLeast(0)

        // ── 2. Build the queue adapter from the snapshot ──
        beepsQueueSeenIds.clear()
        snapshotList.forEach { it.id?.let { id -> beepsQueueSeenIds.add(id) } }

        activity.audioRecyclerView?.let {
            val adapter = BeepsAudioListAdapter(
                activity, playIndex, snapshotList,
                mNavPosition, mNavTitle, mSectionTitle,
                object : BeepsAudioListAdapter.OnQueueItemClickListener {
                    override fun onQueueItemClick(adapterPosition: Int) {
                        activity.playBeepsAudioAtIndex(adapterPosition)
                    }
                })
            it.adapter = adapter
            beepsQueueAdapter = adapter
        }

        // ── 3. Now change activity state ──
        activity.setBeepsAudioCancelListener(beepsAudioCancelListener)
        activity.setBeepsAudioPlayerData(newsItems, null, snapshotList)
        activity.showBeepsAudioPlayer()
        activity.showMiniPlayerLoading()

        // ── 4. Fire API ──
        BeepsAudioApiCall().getVoiceList { voiceHosts ->
            activity.setVoiceHosts(voiceHosts)
            cardListingViewModel.generateBeepsAudioUrl(newsItems!!, position, activity.selectedVoiceId)
        }
    }

    /**
     * Stories that can be played as beeps audio, skipping templates configured as unsupported.
     */
    fun filterStoriesFromList(position: Int): List<NewsItems> {
        // The "audiostory" config lists unsupported templates or iTypes, separated by commas; "
        // Live , " becomes ["live"] after trimming, lowercasing and dropping blanks. A missing
        // config gives an empty list, so nothing is excluded by template.
        val unsupportedTypes = ConfigManager.getInstance()?.getCustomApiObj("audiostory")
            ?.unsupportedAudioBeeps
            ?.split(",")
            ?.map { it.trim().lowercase(Locale.ROOT) }
            ?.filter { it.isNotEmpty() }
            ?: emptyList()
        val stories = ArrayList<NewsItems>()
        // Top-level items and their sublist entries are checked on their own, so a widget's
        // stories can be queued even when the widget itself is not a story; the order follows
        // mNewsList.
        for (items in mNewsList) {
            if (isStoryWithNumericId(items) && !isUnsupportedForAudio(unsupportedTypes, items) &&
                !isBeepsExcluded(items)
            ) {
                stories.add(items)
            }
            items.sublist?.forEach { sub ->
                if (isStoryWithNumericId(sub) && !isUnsupportedForAudio(unsupportedTypes, sub) &&
                    !isBeepsExcluded(sub)
                ) {
                    stories.add(sub)
                }
            }
        }
        return stories
    }

    /**
     * Stories with a numeric id are never excluded. Other items are excluded when their type is
     * pococard, breakingWidget, vertical or collage, or their template is breaking, all compared
     * ignoring case.
     */
    fun isBeepsExcluded(newsItems: NewsItems): Boolean {
        if (!isStoryWithNumericId(newsItems)) {
            val type = newsItems.type
            val template = newsItems.template
            if (type != null && type.equals("pococard", ignoreCase = true) ||
                type != null && type.equals("breakingWidget", ignoreCase = true) ||
                type != null && type.equals("vertical", ignoreCase = true) ||
                type != null && type.equals("collage", ignoreCase = true) ||
                template != null && template.equals("breaking", ignoreCase = true)
            ) {
                return true
            }
        }
        return false
    }

    /**
     * "123" passes; "abc", or a number outside the Int range, fails toIntOrNull.
     */
    fun isStoryWithNumericId(newsItems: NewsItems): Boolean {
        return isStory(newsItems) && newsItems.id?.toIntOrNull() != null
    }

    /**
     * Matches "story" exactly, with case, on either the item type or its nodes type.
     */
    fun isStory(newsItems: NewsItems): Boolean {
        val type = newsItems.type
        val nodeType = newsItems.nodes?.type
        return !TextUtils.isEmpty(type) && type == "story" ||
                !TextUtils.isEmpty(nodeType) && nodeType == "story"
    }

    /**
     * Compares the trimmed, lowercased template and iType against a list already normalised the
     * same way; null or blank values never match.
     */
    fun isUnsupportedForAudio(unsupportedTypes: List<String>, newsItems: NewsItems): Boolean {
        val template = newsItems.template?.trim()?.lowercase(Locale.ROOT)
        val iType = newsItems.iType?.trim()?.lowercase(Locale.ROOT)
        return !template.isNullOrEmpty() && unsupportedTypes.contains(template) ||
                !iType.isNullOrEmpty() && unsupportedTypes.contains(iType)
    }

    /**
     * Routes a tap on a widget card. A video item opens the webkit player when its template is
     * webkit and device is set, and the video detail otherwise. That holds in multi-tab mode, for
     * video widgets, and for onepluslist items without an applink. Mtype items open HomeActivity's
     * detail screen with a one-item list, and everything else goes to mDetailActiivtyListner. Each
     * branch first marks the item read when it has an id.
     */
    override fun onClickOfNewsTrending(
        widget_title: String?, nav_title: String?,
        newsItemList: List<NewsItems?>, item: NewsItems?,
        widget_type: String?, headerView: View?,
        position: Int, list: List<NewsItems?>,
        oneplus_type: String?,
    ) {
        val currentActivity = activity
        if (currentActivity != null && currentActivity is BaseActivity) {
            currentActivity.setInteractionCount()
        }

        if (activity != null)   //GA Tracking
            activity?.let { act ->
                GA4AnalyticsHandler.ga4ClickEvent(
                    act, "story_read_from_home", "feedtype",
                    PreferencesManager.getInstance(act).getHomePageType(),
                    "ppid", ppid, "user_id",
                    userId, "", ""
                )
            }

        // Multi-tab video taps are fully handled here and return before any widget_type check.
        if (isFromMultiTab && !TextUtils.isEmpty(newsItemList!![position]!!.type) && newsItemList[position]!!.type.equals("video", ignoreCase = true)) {
            if (!TextUtils.isEmpty(newsItemList[position]?.id)) ContentProviderUtils.updateReadStatus(
                activity,
                newsItemList[position]!!.id
            )
            if (!TextUtils.isEmpty(newsItemList[position]?.template) && newsItemList[position]!!.template.equals("webkit", ignoreCase = true)
                && !TextUtils.isEmpty(newsItemList[position]?.device)
            ) {
                loadVideoWebkit(
                    newsItemList[position]?.device,
                    mNavPosition, false, false, false
                )
            } else {
                openVideoDetail(newsItemList, position, mSectionPos, mNavPosition)
            }
            return
        }
        if (!TextUtils.isEmpty(widget_type) && widget_type.equals("video", ignoreCase = true)) {
            // A position past the end of this list skips the video branch and falls through to the
            // generic handling below.
            if (position < newsItemList.size && !TextUtils.isEmpty(newsItemList[position]!!.type) && newsItemList[position]!!.type.equals("video", ignoreCase = true)) {
                if (!TextUtils.isEmpty(newsItemList[position]?.id)) ContentProviderUtils.updateReadStatus(
                    activity,
                    newsItemList[position]!!.id
                )
                if (!TextUtils.isEmpty(newsItemList[position]?.template) && newsItemList[position]!!.template.equals("webkit", ignoreCase = true)
                    && !TextUtils.isEmpty(newsItemList[position]?.device)
                ) {
                    loadVideoWebkit(
                        newsItemList[position]?.device,
                        mNavPosition, false, false, false
                    )
                } else {
                    openVideoDetail(newsItemList, position, mSectionPos, mNavPosition)
                }
                return
            }
        }

        // One plus one dont open detail page for video and all type of onepluslist
        if (!TextUtils.isEmpty(widget_type) && widget_type.equals("onepluslist", ignoreCase = true)) {
            // onepluslist items that have an applink, or that are not videos, fall through to the
            // generic handling.
            if (TextUtils.isEmpty(newsItemList[position]!!.applink)) {
                if (!TextUtils.isEmpty(newsItemList[position]!!.type) && newsItemList[position]!!.type.equals("video", ignoreCase = true)) {
                    if (!TextUtils.isEmpty(newsItemList[position]?.id)) ContentProviderUtils.updateReadStatus(
                        activity,
                        newsItemList[position]!!.id
                    )
                    if (!TextUtils.isEmpty(newsItemList[position]?.template) && newsItemList[position]!!.template.equals("webkit", ignoreCase = true) && !TextUtils.isEmpty(
                            newsItemList[position]?.device
                        )
                    ) {
                        loadVideoWebkit(
                            newsItemList[position]?.device,
                            mNavPosition, false, false, false
                        )
                    } else {
                        openVideoDetail(newsItemList, position, mSectionPos, mNavPosition)
                    }
                    return
                }
            }
        }


        /**
         *  Mtype items open the detail activity directly, everything else uses the trending detail flow
         */
        if ((!TextUtils.isEmpty(item?.type) && item!!.type.equals("mtype", true)) || (item?.nodes != null && !TextUtils.isEmpty(
                item.nodes.type
            ) && item.nodes.type.equals("mtype", true)) && TextUtils.isEmpty(item.applink)
        ) {

            // Reached when the item type is mtype, or when the nodes type is mtype and applink is
            // empty, because && binds tighter than || in the condition above.
            val dummyList = ArrayList<NewsItems?>()
            dummyList.add(item)
            if (!TextUtils.isEmpty(item.id)) ContentProviderUtils.updateReadStatus(
                activity,
                item.id
            )
            (activity as HomeActivity).openDetailActivity(
                widget_title, nav_title, dummyList,
                item, 0, mNavPosition, mSectionPos,
                false,
                false,
                false,
                mSelectedDrawerPos,
                true,
                false
            )

        } else {
            // Without a detail listener, the tap does nothing beyond the read-status and GA steps
            // above.
            if (mDetailActiivtyListner != null) {
                if (!TextUtils.isEmpty(item!!.id)) {
                    ContentProviderUtils.updateReadStatus(
                        activity,
                        item.id
                    )
                }
                mDetailActiivtyListner.onLaunchTrendingDetail(
                    widget_title, nav_title, newsItemList, item,
                    widget_type, headerView, position, mNavPosition, mSectionPos,
                    false, false, false, mSelectedDrawerPos, list, oneplus_type
                )
            }
        }
    }

    /**
     * Reads the arguments written by newInstance and resolves the nav title and premium flag.
     * webUrl is then taken from the arguments, the section, the per-navigation configuration and
     * the default URL, in that order, stopping at the first non-empty value. For space, a screen
     * with density 2.0 turns 24dp into 48 px.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mViewModelFactory = defaultViewModelProviderFactory
        cardListingViewModel =
            ViewModelProvider(this, mViewModelFactory).get(CardListingViewModel::class.java)

        if (arguments != null) {
            mNavPosition = requireArguments().getInt("navigation_position")
            mFeedUrl = requireArguments().getString("url_string", "")
            mSectionTitle = requireArguments().getString("title")
            mSectionPos = requireArguments().getInt("section_position")
            webUrl = requireArguments().getString("web_url")
            mSelectedDrawerPos = requireArguments().getInt("current_drawer_pos")
        }
        val navigation = ConfigManager.getInstance().getNavigation(mNavPosition, activity)
        if (navigation != null) {
            mNavTitle = navigation.title
            if (navigation.isPremium) {
                isFromPremiumSection = true
            }
        }

        // Fetching webUrl from SectionLevel
        if (webUrl == null || webUrl!!.isEmpty()) {
            val section = ConfigManager.getInstance().getSection(mSectionPos, mNavPosition)
            if (section != null) if (section.webUrl != null && section.webUrl.isNotEmpty()) {
                webUrl = section.webUrl
            }
        }
        // Fetching webUrl from DefaultLevel
        if (webUrl == null || webUrl!!.isEmpty()) {
            val configuration = ConfigManager.getInstance().getConfiguration()
            webUrl = configuration?.getWebUrl(mNavPosition)
        }
        if (webUrl == null || webUrl!!.isEmpty()) {
            webUrl = ConfigManager.getInstance().defaultWebUrl
        }

        // ppid and userId stay null unless preferences hold them.
        if (PreferencesManager.getInstance(context).uniquePPID != null) ppid =
            PreferencesManager.getInstance(context).uniquePPID

        val userAuthDetail = PreferencesManager.getInstance(context).userAuthDetail
        if (userAuthDetail?.user?.userId != null) {
            userId = userAuthDetail!!.user.userId
        }
        val metrics = context?.resources?.displayMetrics
        space = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24f, metrics).toInt()
    }

    /**
     * Releases the shared inline, news and infinite-inline players and live TV, forgets the beeps
     * queue, and removes listeners from the activity by passing the same field instances that were
     * registered.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Release whichever player the VH may hold
        InlineCardVideoViewHolder.releaseCurrentPlayer()
        NewsPlayerManager.release()
        InfiniteInlineHolder.infiniteInlineVideoPlayer?.let {
            InfiniteInlineHolder.releaseInfinitePlayer()
            InfiniteInlineHolder.infiniteInlineVideoPlayer = null
        }
        mCardListAdapter?.releaseLiveTv()
        beepsQueueAdapter = null
        beepsQueueSeenIds.clear()
        (activity as? BaseActivity)?.clearBeepsAudioCancelListener(beepsAudioCancelListener)
        (activity as? BaseActivity)?.clearTopNavIconClickListener(topNavIconClickListener)
    }

    /**
     * Live TV tied to the destroyed view is released here; onDestroy repeats the call when the
     * fragment itself ends.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mCardListAdapter?.releaseLiveTv()
    }

    /**
     * Acts only when a deep-link listener is set; marks the item as coming from the new home page
     * before handing it and the target URL over.
     */
    override fun onInlineHeadlineClicked(targetURL: String?, newsItems: NewsItems?) {
        if (mDeeplinkListener != null) {
            newsItems?.isFromNewHomePage = true
            activity?.let {
                GA4AnalyticsHandler.ga4ClickEvent(
                    it, "story_read_from_home", "feedtype",
                    PreferencesManager.getInstance(it).getHomePageType(),
                    "ppid", ppid, "user_id",
                    userId, "", ""
                )
            }
            mDeeplinkListener.onHandleDeepLink(
                newsItems, targetURL, mNavPosition, mSectionPos,
                false, false, true, -1, null, -1, false, false, false, null, null, ""
            )
        }
    }

    /**
     * A custom card whose applink is set and is not "-" deep-links with the card itself and its
     * position; any other tap deep-links the tab URL with no item. A photo deep-link category
     * clears mIsAlreadyLoaded, so the list is fetched again the next time the view is created.
     */
    override fun onItemClicked(
        pos: Int, itemType: String?, viewToAnimate: View?,
        tabUrl: String?,
    ) {
        viewToAnimate?.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)

        activity?.let { GA4AnalyticsHandler.ga4ClickEvent(
                    it, "story_read_from_home", "feedtype",
                    PreferencesManager.getInstance(it).getHomePageType(),
                    "ppid", ppid, "user_id",
                    userId, "", ""
                ) }

        if (pos != -1 && !TextUtils.isEmpty(mNewsList[pos]!!.type) && mNewsList[pos]!!.type == "custom" && !TextUtils.isEmpty(
                mNewsList[pos]!!.applink
            ) && mNewsList[pos]!!.applink != "-"
        ) {
            if (mDeeplinkListener != null) {
                val category = ConfigManager.getInstance().getDeeplinkCategory(tabUrl)
                if (!TextUtils.isEmpty(category) && category!!
                        .equals("photo", ignoreCase = true)
                ) {
                    mIsAlreadyLoaded = false
                }
                mDeeplinkListener.onHandleDeepLink(
                    mNewsList[pos], mNewsList[pos]!!.applink, mNavPosition,
                    mSectionPos, true, false, false, pos,
                    mNewsList[pos]!!.link, "$pos".toInt(), false,false, false, null, null, ""
                )

            }
        } else {
            if (mDeeplinkListener != null && !TextUtils.isEmpty(tabUrl)) {
                mDeeplinkListener.onHandleDeepLink(
                    null, tabUrl, mNavPosition, mSectionPos,
                    false, false, false, -1, null, -1, false,false, false, null, "", ""
                )
                (activity as? BaseActivity)?.let { activity ->
                    activity.hideLoader()
                    activity.setInteractionCount()
                }

            }
        }
    }

    /**
     * Marks the listing inactive and sets Marfeel's pending recirculation source unless the home
     * pager is mid-swipe. It then flushes the running id timers into timeSpentMap, clears both
     * timer maps, and stops inline video holders, shared players, sliders and live TV.
     */
    override fun onPause() {
        super.onPause()
        (activity as? BaseActivity)?.setCardListingActive(false, isHomePage())
        // Skipped while the home pager is swiping between tabs
        val isSwipeInProgress = (parentFragment as? HomeFragment)?.isPagerSwipeInProgress == true
        if (!isSwipeInProgress) {
            val pendingTab = if (!TextUtils.isEmpty(mNavTitle)) mNavTitle else "Home"
            MarfeelAnalyticsHandler.setPendingRecirculationSource(pendingTab)
        }

        // The flag is set only when the activity's lifecycle reads STARTED rather than RESUMED at
        // this point.
        if (activity != null && requireActivity().lifecycle.currentState == Lifecycle.State.STARTED) {
            isOnPauseCalled = true
        }

        // Finalize actual time spent on screen before reset
        val currentTime = System.currentTimeMillis()
        // Example: an id visible since 10,000 ms, with 3,000 ms stored and paused at 15,000 ms,
        // stores 8,000 ms. After the clear, no timer runs again until the next scroll state
        // change.
        for ((id, startTime) in visibleStartMap) {
            timeSpentMap[id] = currentTime - startTime + (timeSpentMap[id] ?: 0L)
        }
        visibleStartMap.clear()
        visibleGATimeMap.clear()

        // Stop inline video players of the visible items
        val startItem = (mRecyclerView.layoutManager as WrapContentLinearLayoutManager).findFirstVisibleItemPosition()
        val endItem = (mRecyclerView.layoutManager as WrapContentLinearLayoutManager).findLastVisibleItemPosition()
        for (i in startItem..endItem) {
            val vh = mRecyclerView.findViewHolderForAdapterPosition(i)
            if (vh is InlineCardVideoViewHolder) {
                vh.stop()
            }
        }
        InlineCardVideoViewHolder.stopCurrentPlayer()
        InfiniteInlineHolder.stopInfinitePlayer()
        NewsPlayerManager.stop()
        mCardListAdapter?.pauseSlider()
        mCardListAdapter?.pauseLiveTv()
    }

    /**
     * Resets every pagination, GA and time-tracking counter, so the reloaded feed reports from
     * page 1, and re-reads the ad config. It asks the adapter to clear the list and detaches it,
     * so the success path builds a fresh adapter. It then sends a "Pull to Refresh" screen view
     * and fetches again.
     */
    override fun onRefreshData() {
        prevPos = 0
        lastFirstVisibleItem = -1
        storyViewPos = -1
        lastScreenViewPage = 1
        currentScreenViewPage = 1
        taboolaAdCounter = 1
        storyIdsList.clear()
        visibleStartMap.clear()
        timeSpentMap.clear()
        isRecommendationApiLoading = false
        loadAdConfig()
        if (mNewsList.isNotEmpty() && mCardListAdapter != null) {
            mCardListAdapter!!.clearNewsList(mNewsList)
            mRecyclerView.adapter = null
        }
        isOnPauseCalled = false
        sendToAnalytics(" - Pull to Refresh")

        fetchNewsList()
    }


    /**
     * Marks the listing active before super.onResume and updates the Marfeel and Clarity screen
     * names. Screen views are sent only for sections without a tab list. It then registers the
     * toolbar listener, adopts podcast playback if active, and resumes media.
     */
    override fun onResume() {
        val parentActivity = activity
        (parentActivity as? BaseActivity)?.setCardListingActive(true, isHomePage())
        super.onResume()
        val screenName = if (!TextUtils.isEmpty(mNavTitle)) mNavTitle else "Home"
        MarfeelAnalyticsHandler.setCurrentScreenType(screenName)

        MarfeelAnalyticsHandler.setCurrentNavTitle(mNavTitle)
        ClarityAnalyticsHandler.setCurrentScreenName(if (!TextUtils.isEmpty(mNavTitle)) mNavTitle else "Home")
        if (ConfigManager.getInstance().getSection(mSectionPos, mNavPosition) != null) {
            val section = ConfigManager.getInstance().getSection(mSectionPos, mNavPosition)
            if (section != null && section.tabList == null) {
                val screen = "$mNavTitle - $mSectionTitle"
                pushScreenViewForMarfeelAnalytic(screen)
                val pageSuffix = if (currentScreenViewPage > 1) " - Page $currentScreenViewPage" else ""
                sendToAnalytics(pageSuffix)
                isOnPauseCalled = false
            }
        }

        if (parentActivity != null && parentActivity is BaseActivity) {
            val activity = parentActivity as BaseActivity
            activity.hideSearchBar()
            activity.hideSearchTextView()
            activity.setTopNavIconClickListener(topNavIconClickListener)
            if (activity.isPodcastActive()) {
                activity.adoptPodcastPlayback()
            }
        }

        NewsPlayerManager.resume()
        mCardListAdapter?.resumeSlider()
        val layoutManager = mRecyclerView.layoutManager as WrapContentLinearLayoutManager
        val firstCompletelyVisible = layoutManager.findFirstCompletelyVisibleItemPosition()
        val lastCompletelyVisible = layoutManager.findLastCompletelyVisibleItemPosition()
        // The first completely visible inline video holder is played and the method returns at
        // once. Horizontal and vertical holders before it are resumed, but none after it.
        for (index in firstCompletelyVisible..lastCompletelyVisible) {
            val vh = mRecyclerView.findViewHolderForAdapterPosition(index)
            if (vh is InlineCardVideoViewHolder) {
                vh.play()
                return
            }
            if (vh is CardListAdapter.HorizontalCardViewHolder) {
                vh.resumeAutoPlay()
            }
            if (vh is VerticalCardViewHolder) {
                vh.play()
            }
        }
        val firstPartial = layoutManager.findFirstVisibleItemPosition()
        val lastPartial = layoutManager.findLastVisibleItemPosition()
        // Reached only when no completely visible inline video exists; the first partly visible
        // one is played instead.
        for (index in firstPartial..lastPartial) {
            val vh = mRecyclerView.findViewHolderForAdapterPosition(index)
            if (vh is InlineCardVideoViewHolder) {
                vh.play()
                return
            }
        }
    }

    /**
     * Installs the observers every time the view is created, then either fetches the feed or, when
     * a list is already loaded, rebuilds the adapter over it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mIsLoading = true
        enableSwipeToRefresh(true)
        // The decoration is added only once; a repeated onViewCreated on the same RecyclerView
        // would otherwise double the spacing.
        if (mRecyclerView.itemDecorationCount == 0) {
            mRecyclerView.addItemDecoration(SpaceItemDecorator(space, space))
        }
        NewsPlayerManager.init(requireContext())

        // Maps beeps audio states to the mini player. Ready hands the response to the player for
        // the view model's current item. NotAvailable and Error dismiss the player, and Error also
        // shows a toast.
        cardListingViewModel.beepsAudioState.reObserve(this) { state ->
            val activity = activity as? BaseActivity ?: return@reObserve
            when (state) {
                is BeepsAudioUiState.Ready -> {
                    val mainItem = cardListingViewModel.newsItem
                    if (mainItem != null) {
                        activity.setBeepsAudioPlayerData(mainItem, state.response, null)
                    }
                    activity.hideMiniPlayerLoading()
                }
                BeepsAudioUiState.Processing -> {
                    activity.showMiniPlayerLoading()
                }
                BeepsAudioUiState.NotAvailable -> {
                    activity.hideMiniPlayerLoading()
                    activity.dismissBeepsAudioPlayer()
                }
                BeepsAudioUiState.Error -> {
                    activity.hideMiniPlayerLoading()
                    activity.dismissBeepsAudioPlayer()
                    Toast.makeText(activity, "Audio not available, please try again", Toast.LENGTH_SHORT).show()
                }
                null -> {
                    // state was reset after being handled
                }
            }
            // The state is reset to null after handling, so a later observer does not act on the
            // same state again; the null branch ignores that reset.
            if (state != null) {
                cardListingViewModel.beepsAudioState.value = null
            }
        }

        cardListingViewModel.getUiState().reObserve(this) { state ->
            if (state.showProgress) enableSwipeToRefresh() else disableSwipeToRefresh()

            val showError = state.showError
            // Each error event is handled once: the loader is hidden, the recommendation guard is
            // released so the next idle near the end can retry, and a toast is shown.
            if (showError != null && !showError.consumed && showError.consume() != null) {
                hideHorizontalLoader()
                isRecommendationApiLoading = false
                UiUtil.showToastS(getString(R.string.download_failure_msg))
            }

            val showSuccess = state.showSuccess
            if (showSuccess != null && !showSuccess.consumed) showSuccess.consume()?.let { newsFeed ->
                val wasRecommendationApiLoading = isRecommendationApiLoading
                // Remember the stories already reported to the recommendation API
                if (wasRecommendationApiLoading) {
                    // Example: with sent ids {1, 2}, both join storyIdsList and their running
                    // timers stop, so they are neither timed nor sent again.
                    for (pId in sentTimeSpentIds) {
                        if (!(storyIdsList.contains(pId))) {
                            storyIdsList.add(pId)

                            if (visibleStartMap.containsKey(pId)) {
                                visibleStartMap.remove(pId) // Remove if it's in visibleStartMap
                            }
                        }
                    }
                    // Time is reported once per request. Whatever accumulated after the request
                    // was sent belongs to the next request.
                    timeSpentMap.keys.removeAll(sentTimeSpentIds)
                    sentTimeSpentIds.clear()
                }

                // The flag is read into wasRecommendationApiLoading before this reset, so the
                // handler still knows whether the response answers a recommendation request.
                isRecommendationApiLoading = false
                hideHorizontalLoader()

                // A recommendation response is treated as an append and skips duplicate filtering;
                // a feed response is deduplicated against the list built so far.
                val isNewList = !wasRecommendationApiLoading

                // results is preferred over data. When both are null or empty, nothing is added
                // and the adapter is left untouched.
                val news = when {
                    !newsFeed.results.isNullOrEmpty() -> newsFeed.results
                    !newsFeed.data.isNullOrEmpty() -> newsFeed.data
                    else -> null
                }
                if (news != null) {
                    news.forEach { items ->
                        val type = items.type ?: return@forEach
                        when {
                            // Example: a trending widget whose sublist holds a story and an
                            // unknown type keeps only the story. The widget is added only if
                            // deduplication leaves its sublist non-empty.
                            type in supportedWidgetTypes -> {
                                val sublist = items.sublist
                                if (sublist != null) {
                                    val sublistItems = sublist.mapNotNull { item ->
                                        val itemType = item.type ?: return@mapNotNull null
                                        if (itemType in supportedIndividualTypes) item else null
                                    }
                                    if (sublistItems.isNotEmpty()) {
                                        items.sublist = sublistItems
                                        if (!removeDuplicateStories(items, isNewList)) {
                                            val finalSublist = items.sublist
                                            if (finalSublist != null && finalSublist.isNotEmpty()) {
                                                mNewsList.add(items)
                                            }
                                        }
                                    }
                                }
                                return@forEach
                            }
                            type in supportedTypesOpenList -> {
                                items.sublist?.forEach { subItem ->
                                    val subItemType = subItem.type
                                    if (subItemType != null && subItemType in supportedIndividualTypes &&
                                        !removeDuplicateStories(subItem, isNewList)
                                    ) {
                                        mNewsList.add(subItem)
                                    }
                                }
                            }
                            type in supportedIndividualTypes -> {
                                // In infinite jumble mode, the stored question list, when
                                // non-empty, replaces the card's sublist before the card is added.
                                if (!TextUtils.isEmpty(items.type) && items.type == "jumble") {
                                    val gameMode = PreferencesManager.getInstance(activity)
                                        .getJumbleGameMode()
                                    if (!TextUtils.isEmpty(gameMode) && gameMode
                                            .equals("infinite", ignoreCase = true)
                                    ) {
                                        val questionList =
                                            PreferencesManager.getInstance(activity)
                                                .getJumbleGameQuesList()

                                        if (questionList != null && questionList.isNotEmpty()) {
                                            items.sublist.clear()
                                            items.sublist.addAll(questionList)
                                        }
                                        if (!removeDuplicateStories(items, isNewList)) {
                                            mNewsList.add(items)
                                        }
                                    } else {
                                        if (!removeDuplicateStories(items, isNewList)) {
                                            mNewsList.add(items)
                                        }
                                    }
                                } else {
                                    if (!removeDuplicateStories(items, isNewList)) {
                                        mNewsList.add(items)
                                    }
                                }
                            }
                        }
                    }

                    // NDTV bot widget logic
                    val mNdtvBotApi = ConfigManager.getInstance().getCustomApiObj("ndtvbot")
                    // A single bot card is placed at index 0 when status is "1", position is
                    // "top", the url is set and the sections string contains the nav title. A bot
                    // card already at index 0 prevents a second one.
                    if (mNdtvBotApi != null) {
                        val sectionString = mNdtvBotApi.sections ?: ""
                        mNavTitle?.let { currentNavTitle ->
                            val isSectionMatched = "1".equals(mNdtvBotApi.status, ignoreCase = true) &&
                                    "top".equals(mNdtvBotApi.position, ignoreCase = true) &&
                                    currentNavTitle.isNotEmpty() &&
                                    sectionString.contains(currentNavTitle)

                            if (isSectionMatched && !TextUtils.isEmpty(mNdtvBotApi.url)) {
                                val firstItem = if (mNewsList.isNotEmpty()) mNewsList[0] else null
                                val firstItemType = firstItem?.type

                                if (firstItem == null || firstItemType == null || !firstItemType.equals("ndtvbot", ignoreCase = true)) {
                                    val ndtvBotItem = NewsItems().apply {
                                        type = "ndtvbot"
                                    }
                                    mNewsList.add(0, ndtvBotItem)
                                }
                            }
                        }
                    }

                    // The ad config is read again, so changes to start and frequency apply; ads
                    // are left out entirely for subscribed users.
                    loadAdConfig()
                    if (!PreferencesManager.getInstance(
                            NdtvApplication.getApplication().applicationContext
                        )
                            .isSubscribedUser
                    ) {
                            val lDfpAd = ConfigManager.getInstance()
                                .getCustomAdsObj("CardsHP-listing-300x250")
                            val lTaboolaAd = ConfigManager.getInstance()
                                .getCustomAdsObj("cards-taboola-Listing")
                            // A null config, or a status other than "1", leaves that ad type
                            // disabled; DFP also needs both comma lists to be non-empty.
                            isDfpEnabled = lDfpAd?.getAdsStatus().equals("1", ignoreCase = true)
                            isTaboolaEnabled = lTaboolaAd?.getAdsStatus().equals("1", ignoreCase = true)

                            val adUnitList = lDfpAd?.url?.split(",") ?: emptyList()
                            val puburlList = lDfpAd?.puburl?.split(",") ?: emptyList()

                            if (isDfpEnabled && (adUnitList.isEmpty() || puburlList.isEmpty())) {
                                isDfpEnabled = false
                            }

                            if (isDfpEnabled || isTaboolaEnabled) {
                                if (mNewsList.isNotEmpty()) {
                                    // Ad items from earlier passes are removed from the end
                                    // backwards, so a removal does not shift indices still to be
                                    // visited; all ads are then laid out again over the grown
                                    // list.
                                    for (i in mNewsList.size - 1 downTo 0) {
                                        val item = mNewsList[i]
                                        if (!TextUtils.isEmpty(item.contentType) &&
                                            item.contentType == "dfp_list_ad_item"
                                        ) {
                                            mNewsList.removeAt(i)
                                        }
                                    }
                                }

                                if (mNewsList.isNotEmpty()) {
                                    for (i in mNewsList.size - 1 downTo 0) {
                                        if (!TextUtils.isEmpty(mNewsList[i].contentType) &&
                                            mNewsList[i].contentType == "taboola_ad_item"
                                        ) {
                                            taboolaAdCounter--
                                            mNewsList.removeAt(i)
                                        }
                                    }
                                }

                                // lastItem indexes the next DFP unit; mrecInserted and
                                // preferTaboola switch between networks when both are enabled.
                                var adPosition = adStartPos
                                var lastItem = 0
                                var mrecInserted = false
                                var preferTaboola = true
                                // The list grows while ads are inserted, so its size is read on every pass
                                var index = 0
                                while (index < mNewsList.size) {
                                    // Inserting at this index shifts the current card down, so the
                                    // ad sits at adPosition with the card after it. Example with
                                    // start 3 and frequency 3, DFP only: ads land at 3, 7 and 11
                                    // until the units run out, leaving three cards between ads.
                                    if (index == adPosition) {
                                        when {
                                            // BOTH Dfp and taboola enabled
                                            isDfpEnabled && isTaboolaEnabled -> {
                                                // When MREC is preferred, DFP and Taboola take turns
                                                // starting with DFP; once the DFP units are used up,
                                                // every slot gets Taboola.
                                                if (isMrecPreferred) {
                                                    if (!mrecInserted && lastItem < adUnitList.size) {
                                                        val adName =
                                                            if (adPosition == adStartPos)
                                                                resources.getString(R.string.aps_ron_300x250_atf)
                                                            else
                                                                resources.getString(R.string.aps_ron_300x250_btf)
                                                        TaboolaDFPAdsManager.getNewsInstance()
                                                            .createNewsItemForDFPListAds(
                                                                adUnitList[lastItem],
                                                                puburlList[lastItem],
                                                                adName
                                                            )?.let {
                                                                mNewsList.add(adPosition, it)
                                                                lastItem++
                                                                adPosition += 1 + adFrequency
                                                                mrecInserted = true
                                                            }
                                                    } else {
                                                        insertTaboolaAd(adPosition, lTaboolaAd)
                                                        adPosition += adFrequency + 1
                                                        mrecInserted = false
                                                    }
                                                } else  // alternate DFP and taboola
                                                {
                                                    // Otherwise Taboola comes first and then DFP, in
                                                    // turn; a DFP slot with no unit left gets Taboola
                                                    // instead.
                                                    if (preferTaboola) {
                                                        lTaboolaAd?.let {
                                                            insertTaboolaAd(adPosition, lTaboolaAd)
                                                        }
                                                        preferTaboola = false
                                                    } else {
                                                        if (lastItem < adUnitList.size) {
                                                            insertDfpAd(
                                                                adPosition,
                                                                lastItem,
                                                                adUnitList,
                                                                puburlList
                                                            )
                                                            lastItem += 1
                                                        } else {
                                                            lTaboolaAd?.let {
                                                                insertTaboolaAd(
                                                                    adPosition,
                                                                    lTaboolaAd
                                                                )
                                                            }
                                                        }
                                                        preferTaboola = true
                                                    }
                                                    adPosition += adFrequency + 1
                                                }
                                            }

                                            // Dfp enabled
                                            isDfpEnabled -> {
                                                // DFP only: once the units are exhausted, adPosition
                                                // stops advancing, so no further ads are placed.
                                                if (lastItem < adUnitList.size) {
                                                    insertDfpAd(
                                                        adPosition,
                                                        lastItem,
                                                        adUnitList,
                                                        puburlList
                                                    )
                                                    lastItem += 1
                                                    adPosition += adFrequency + 1
                                                }
                                            }

                                            // Taboola enabled
                                            isTaboolaEnabled -> {
                                                insertTaboolaAd(adPosition, lTaboolaAd)
                                                adPosition += adFrequency + 1
                                            }
                                        }

                                    }
                                    index++
                                }
                            }
                        }

                    // When there is no adapter (first load, refresh or a recreated view), a new
                    // one is built; otherwise the existing adapter redraws the whole list.
                    val adapter = mCardListAdapter
                    if (mRecyclerView.adapter == null || adapter == null) {
                        setupNewsListAdapter()
                    } else {
                        adapter.notifyDataSetChanged()
                    }
                }

                // Only while a beeps queue is open: newly loaded playable stories, both top-level
                // and in the sublists of non-excluded items, are appended in list order.
                beepsQueueAdapter?.let { queueAdapter ->
                    val newEntries = ArrayList<NewsItems>()
                    mNewsList.forEach { top ->
                        if (!isBeepsExcluded(top)) {
                            addToBeepsQueue(top, newEntries)
                            top.sublist?.forEach { sub -> addToBeepsQueue(sub, newEntries) }
                        }
                    }
                    if (newEntries.isNotEmpty()) queueAdapter.appendItems(newEntries)
                }
            }
        }

        // The first view creation fetches the feed; a recreated view reuses the list the fragment
        // already holds.
        if (!mIsAlreadyLoaded) {
            bIsListLoading = true
            fetchNewsList()
        } else if (mNewsList.isNotEmpty()) {
            hideHorizontalLoader()
            setupNewsListAdapter()
        }
    }

    /**
     * Marfeel screen and page tracking need the activity and are skipped while the fragment is
     * detached.
     */
    fun pushScreenViewForMarfeelAnalytic(pageView: String?) {
        if (activity != null) {
            MarfeelAnalyticsHandler.trackScreen(pageView, mRecyclerView)
            MarfeelAnalyticsHandler.trackPage(activity, webUrl, mRecyclerView)
        }
    }

    /**
     * Returns true when the item should be dropped. It collects the ids of stories already in
     * mNewsList and in their sublists, drops the item if it is a story already seen, and filters
     * its sublist to keep the first occurrence of each story id. Example: the list holds story
     * 101, so a widget with sublist 101, 102, 102 is trimmed to 102 and kept; if every entry had
     * been seen, it returns true.
     */
    fun removeDuplicateStories(item: NewsItems, isNewList: Boolean): Boolean {
        if (!isNewList) return false

        val seenIds = HashSet<String>()
        mNewsList.forEach { newsItem ->
            if (isStory(newsItem)) {
                val id = newsItem.id?.takeIf { it.isNotBlank() }
                if (id != null) seenIds.add(id)
            }
            newsItem.sublist?.forEach { sub ->
                if (isStory(sub)) {
                    val id = sub.id?.takeIf { it.isNotBlank() }
                    if (id != null) seenIds.add(id)
                }
            }
        }

        val itemId = item.id
        if (isStory(item) && itemId != null && itemId.isNotBlank() && seenIds.contains(itemId)) {
            return true
        }

        val sublist = item.sublist ?: return false
        if (sublist.isEmpty()) {
            return false
        }

        val filteredSublist = sublist.filter { sub ->
            val subId = sub.id
            // add returns false for an id already seen, which filters that entry out; entries that
            // are not stories or have blank ids are always kept.
            if (isStory(sub) && subId != null && subId.isNotBlank()) {
                seenIds.add(subId)
            } else {
                true
            }
        }

        if (filteredSublist.size != sublist.size) {
            item.sublist = filteredSublist
        }

        return filteredSublist.isEmpty()
    }

    /**
     * The screen name is "nav - section" followed by the suffix, for example "nav - section - Page
     * 3".
     */
    fun sendToAnalytics(pageSuffix: String?) {
        val currentActivity = activity
        if (currentActivity != null) {
            val screenName = "$mNavTitle - $mSectionTitle$pageSuffix"
            GA4AnalyticsHandler.pushGA4ListScreenView(currentActivity, screenName, "CardListingFragment", mNavTitle, webUrl, isOnPauseCalled, webUrl)
        }
    }

    /**
     * Marks the list as loaded before the request, so a recreated view does not fetch again;
     * results arrive through the UI state observer.
     */
    fun fetchNewsList() {
        mIsLoading = true
        mIsAlreadyLoaded = true
        showHorizontalLoader()
        cardListingViewModel.fetchNewsList(url = mFeedUrl!!, ppid, userId)
    }

    /**
     * Skipped entirely when ads are disabled. Only a positive start or frequency replaces the
     * current value, while mrecPreferred is set from the config whenever the config exists.
     */
    fun loadAdConfig() {
        if (!AdsHelper.isAdsDisabled()) {
            val cardsHPAds = ConfigManager.getInstance().getCustomAdsObj("CardsHPAds")
            if (cardsHPAds != null) {
                if (cardsHPAds.startAt > 0) adStartPos = cardsHPAds.startAt
                if (cardsHPAds.adsFrequency > 0) adFrequency = cardsHPAds.adsFrequency
                isMrecPreferred = (cardsHPAds.mrecPreferred == 1)
            }
        }
    }

    /**
     * Builds the adapter over mNewsList and the shared state maps, and gives it
     * childFragmentManager for multi-tab cards.
     */
    fun setupNewsListAdapter() {
        mCardListAdapter = CardListAdapter(
            Objects.requireNonNull(requireActivity()),
            mNewsList,
            mNavPosition,
            isFromPremiumSection,
            this,
            this,
            this,
            ppid,
            userId,
            mNavTitle,
            mSectionTitle,
            scrollStateMap,
            indicatorPositionMap,
            Objects.requireNonNull(mRecyclerView),
            this,
            Objects.requireNonNull(viewLifecycleOwner),
            this,
            this
        ).apply {
            multiTabFragmentManager = object : NewsListAdapter.MultiTabFragmentManager {
                override val fragmentManagerForMultiTab get() = childFragmentManager
            }
        }

        mRecyclerView.adapter = mCardListAdapter

        mRecyclerView.itemAnimator = null
        // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size, so it
        // skips a full relayout of itself on item changes.
        mRecyclerView.setHasFixedSize(true)

        // On scrolled listener for pagination
        paginationScrollListener?.let { mRecyclerView.removeOnScrollListener(it) }
        // onScrolled drives GA pagination on every movement; time tracking, per-card GA time and
        // the recommendation trigger run on state changes.
        paginationScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                handlePaginationGA(recyclerView)
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                handleTimeSpentOnEachItem()

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val currentTime = System.currentTimeMillis()
                    // Finalize time for current visible items and RESET the start time.
                    // This prevents overcounting when the user scrolls the list.
                    val iterator = visibleStartMap.iterator()
                    // Example: a card visible since 2,000 ms when scrolling stops at 5,000 ms adds
                    // 3,000 ms and restarts its timer at 5,000 ms, so the next flush counts only
                    // later time.
                    while (iterator.hasNext()) {
                        val entry = iterator.next()
                        val p = entry.key
                        val startTime = entry.value
                        val duration = currentTime - startTime
                        timeSpentMap[p] = duration + (timeSpentMap[p] ?: 0L)
                        visibleStartMap[p] = currentTime
                    }
                }

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    handleTimeSpentForGA(recyclerView)
                    val layoutManager =
                        recyclerView.layoutManager as WrapContentLinearLayoutManager
                    val totalItemCount: Int = layoutManager.getItemCount()
                    val lastVisibleItem: Int = layoutManager.findLastVisibleItemPosition()


                    val currentWebUiStories: MutableList<SeedArticle> = ArrayList<SeedArticle>()
                    // Handle sending Beeps time request
                    if (totalItemCount - lastVisibleItem <= 2) {
                        // Triggered when 2 or fewer positions remain after the last visible one;
                        // for example, 30 items with last visible 28 triggers, but 27 does not.
                        // Only ids that parse as Long are sent, and callRecommendationApi drops
                        // the call while one is still pending.
                        for ((articleId, value) in timeSpentMap) {
                            currentWebUiStories.add(SeedArticle(articleId, value.toString()))
                        }
                        val numericStories = currentWebUiStories.filter { p ->
                            p.article_id?.toLongOrNull() != null
                        }
                        callRecommendationApi(
                            BeepsTimeRequest(
                                "recommended", numericStories
                            )
                        )
                    }
                }
            }
        }
        mRecyclerView.addOnScrollListener(paginationScrollListener!!)
    }

    /**
     * This and the following empty overrides satisfy the listener interfaces; these clicks have no
     * effect here.
     */
    override fun onClickDismiss() {}

    override fun onClickOfNewsThreeImage(
        widgetTitle: String?, sublist: List<NewsItems?>, newsItems: NewsItems?,
        widgetType: String?, view: View?, pos: Int, title: String?,
    ) {}

    override fun onClickOfOnePlusTwo(
        widgetTitle: String?, sublist: List<NewsItems?>, newsItems: NewsItems?,
        widgetType: String?, view: View?, pos: Int, gaWidgetType: String?,
    ) {}

    override fun onClickOfShortsVideoWidget(
        widgetTitle: String?, sublist: List<NewsItems?>, newsItems: NewsItems?,
        widgetType: String?, view: View?, pos: Int,
    ) {}

    override fun onClickOfWebStoryWidget(
        widgetTitle: String?, sublist: List<NewsItems?>, newsItems: NewsItems?,
        widgetType: String?, view: View?, pos: Int,
    ) {}

    /**
     * Always true for this listing.
     */
    override fun shouldShowEditionMenu(): Boolean {
        return true
    }

    companion object {
        /**
         * Number of news cards per GA screen-view page in handlePaginationGA.
         */
        private const val CARDS_PER_SCREEN_VIEW_PAGE = 10

        /**
         * Builds the fragment with the same argument keys that onCreate reads back.
         */
        fun newInstance(
            title: String?, url: String?, navigationPos: Int, sectionPos: Int,
            webUrl: String?, selectedDrawerPos: Int,
        ): Fragment {
            val fragment: Fragment = CardListingFragment()
            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putString("url_string", url)
            bundle.putInt("navigation_position", navigationPos)
            bundle.putInt("section_position", sectionPos)
            bundle.putString("web_url", webUrl)
            bundle.putInt("current_drawer_pos", selectedDrawerPos)
            fragment.arguments = bundle
            return fragment
        }
    }
}
