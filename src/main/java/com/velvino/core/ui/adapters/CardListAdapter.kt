/*
 * Builds the rows of a scrolling news feed: each NewsItems entry is mapped to one of the numeric
 * view types in the companion object, a holder for that type is created, and the entry's data is
 * handed to it. getItemViewType, onCreateViewHolder and onBindViewHolder must agree on those
 * numbers, because RecyclerView asks for a type, creates or reuses a holder of that type and then
 * binds it. The attach, detach and recycle callbacks start and stop media playback and periodic
 * refreshing by holder type. The adapter also keeps state shared between rows: the bound slider
 * holders, the last multi-tab live TV holder, per-row indicator and scroll positions, and per-list
 * card visibility times for analytics. Two inner holders, for horizontal card rails and the poco
 * card widget, read the adapter's titles, listeners and navigation colors.
 */
package com.velvino.core.ui.adapters

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.savedstate.SavedStateRegistryOwner
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.velvino.core.NdtvApplication
import com.velvino.core.R
import com.velvino.core.ads.dfp.CardViewDfpListAdViewHolder
import com.velvino.core.ads.taboola.TaboolaDFPAdsManager
import com.velvino.core.ads.taboola.TaboolaItemHolder
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.analytics.WidgetSwipeTracker
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.Navigation
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.CardViewDfpListAdBinding
import com.velvino.core.databinding.FeaturedCarousalWidgetBinding
import com.velvino.core.databinding.FragmentNewsCategorylistBinding
import com.velvino.core.databinding.ItemBeepsCardNativeBinding
import com.velvino.core.databinding.ItemBellwetherMainBinding
import com.velvino.core.databinding.ItemComparisonMapBinding
import com.velvino.core.databinding.ItemDemographicDivideMainBinding
import com.velvino.core.databinding.ItemDiscoveryCardMainBinding
import com.velvino.core.databinding.ItemExitPollsParentBinding
import com.velvino.core.databinding.ItemHangmanGameAdapterBinding
import com.velvino.core.databinding.ItemInlineCardVideoViewBinding
import com.velvino.core.databinding.ItemJumbleGameAdapterBinding
import com.velvino.core.databinding.ItemLiveBlogParentBinding
import com.velvino.core.databinding.ItemPartyWiseMainBinding
import com.velvino.core.databinding.ItemStrongholdParentBinding
import com.velvino.core.databinding.ItemTabtasticParentBinding
import com.velvino.core.databinding.ItemVideoCardMainBinding
import com.velvino.core.databinding.LayoutPocoWidgetBinding
import com.velvino.core.databinding.ListItemBreakingCardBinding
import com.velvino.core.databinding.ListItemBreakingVerticalCardBinding
import com.velvino.core.databinding.ListItemHorizontalCardBinding
import com.velvino.core.databinding.ListItemVerticalCardBinding
import com.velvino.core.databinding.SliderSpecialListItemBinding
import com.velvino.core.deeplinking.io.OnDeepLinkingInterface
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.BaseFragment.BeepsAudioClickListener
import com.velvino.core.ui.BaseFragment.InlineLiveTVHeadlineClickListener
import com.velvino.core.ui.BaseFragment.OnClickOfNewsWidget
import com.velvino.core.ui.BaseFragment.OnNativeInlineLinkListener
import com.velvino.core.ui.BaseFragment.OnSpecialWidgetChildViewClick
import com.velvino.core.ui.RecyclerViewFragment.ListItemClickListner
import com.velvino.core.ui.compose.WidgetHeader
import com.velvino.core.ui.compose.resolveWidgetLogoHeight
import com.velvino.core.utils.NewsPlayerManager
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.applyGradient
import com.velvino.core.utils.checkIfWidgetIsNative
import com.velvino.core.utils.getBgColorForWidget
import com.velvino.core.utils.getGradientColorForWidget
import com.velvino.core.utils.getSectionBgColor
import com.velvino.core.utils.getSectionFontColor
import com.velvino.core.utils.getTextColorForWidget
import com.velvino.core.utils.getWidgetLogo
import com.velvino.core.utils.trackWidget
import com.velvino.core.video.videoplayerutil.InfiniteInlineVideoPlayer
import com.velvino.core.video.videoplayerutil.InlineCardVideoViewHolder
import com.velvino.core.views.WrapContentLinearLayoutManager
import java.util.HashMap
import java.util.HashSet
import java.util.WeakHashMap

/**
 * Feed adapter for one navigation entry, given by mNavPosition. Every callback reads newsList
 * directly, so rows change only through that list and the notify calls made on it. The two
 * internal maps default to fresh, empty maps; a caller that passes its own keeps indicator and
 * scroll positions across adapter instances, keyed by feed row number as a string. The context
 * serves both as an activity and as the listeners it is cast to in init.
 */
open class CardListAdapter(private val context: FragmentActivity, private val newsList: List<NewsItems>, @JvmField val mNavPosition: Int, private val isFromPremiumSection: Boolean, private val mItemClickListner: ListItemClickListner, private val onClickOfNewsWidget: OnClickOfNewsWidget, private val inlineLiveTVHeadlineClickListener: InlineLiveTVHeadlineClickListener, private val ppid: String?, private val userId: String?, val navTitle: String?, val secTitle: String?, internal val scrollStateMap: HashMap<String, Parcelable> = HashMap(), internal val indicatorPositionMap: HashMap<String, Int> = HashMap(), private val mRecyclerView: RecyclerView, private val beepsAudioClickListener: BeepsAudioClickListener, private val lifecycleOwner: LifecycleOwner, private val  viewModelStoreOwner : ViewModelStoreOwner,private val  savedStateRegistryOwner : SavedStateRegistryOwner) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), TaboolaDFPAdsManager.AdsClickListner,
    OnSpecialWidgetChildViewClick {

    /**
     * Start times, in milliseconds, of the cards currently visible in one horizontal list, keyed
     * by their index in that list. handleTimeSpentForGA replaces this reference with the map of
     * whichever list it is called for, so it points at the last list that reported.
     */
    private var visibleGATimeMap: MutableMap<Int, Long> = HashMap()
    /**
     * Per-list visibility maps. Weak keys let an entry disappear once its RecyclerView is no
     * longer referenced elsewhere, so the adapter does not keep old horizontal lists alive.
     */
    private val gaTimeMaps = WeakHashMap<RecyclerView, MutableMap<Int, Long>>()
    private var isFileChooserOpened = false
    private var currentPlayerView: PlayerView? = null
    /**
     * Slider holders that are bound and not yet recycled. onBindViewHolder adds them,
     * onViewRecycled removes them, and pauseSlider and resumeSlider walk the set. A HashSet holds
     * each holder once, even when it is bound again.
     */
    private val activeHolders = HashSet<SliderSpecialCardWidgetAdapter>()
    /**
     * Snap position of the horizontal rail that last bound or settled. This one field serves every
     * horizontal holder, so the per-row value lives in indicatorPositionMap and is copied here.
     */
    internal var activePosition = 0

    private var mInLineLinkInterface: OnNativeInlineLinkListener? = null
    /**
     * Taken from the host activity in init and passed to each web page holder when it is created.
     */
    var mDeeplinkListener: OnDeepLinkingInterface? = null

    /**
     * A fixed 0. It is passed as the second position argument to the widget setItem and bind
     * calls, and it is the start of the range reported as removed in clearNewsList.
     */
    private val defaultPosition = 0
    /**
     * Navigation config for mNavPosition, loaded once in init. It stays null when mNavPosition is
     * -1, and the header and background colors then take their non-navigation branches.
     */
    private var navigation: Navigation? = null

    /**
     * Must be set, with a non-null fragmentManagerForMultiTab, before the first multi-tab live TV
     * row is created. onCreateViewHolder dereferences it with !! and throws otherwise.
     */
    var multiTabFragmentManager: NewsListAdapter.MultiTabFragmentManager? = null
    /**
     * The most recently bound multi-tab live TV holder. pauseLiveTv and releaseLiveTv act only on
     * it, and onViewRecycled clears it when that holder is recycled.
     */
    private var activeMultiTabLiveTvHolder: MultiTabsLiveTvHolder? = null

    init {
        // Both casts throw ClassCastException during construction unless the host activity
        // implements OnDeepLinkingInterface and OnNativeInlineLinkListener.
        mDeeplinkListener = context as OnDeepLinkingInterface
        mInLineLinkInterface = context as OnNativeInlineLinkListener
        // -1 means the adapter has no navigation entry; getNavigation is skipped, so navigation
        // stays null.
        if (mNavPosition != -1) {
            navigation = ConfigManager.getInstance().getNavigation(mNavPosition, context)
        }
    }

    /**
     * Clears the passed list in place and reports positions 0 through its old size minus one as
     * removed. getItemCount reads newsList, so the notice matches the rows only when the caller
     * passes that same list. A list of 5 items gives notifyItemRangeRemoved(0, 5).
     */
    fun clearNewsList(newListItem: MutableList<NewsItems>) {
        // The size must be read before clear(), which resets it to 0 and would make the removal
        // notice empty.
        val size = newListItem.size
        newListItem.clear() // Clear the list
        notifyItemRangeRemoved(defaultPosition, size) // Notify the adapter that the data has been removed
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside newsList.
     */
    fun getItem(position: Int): NewsItems {
        return newsList[position]
    }

    override fun getItemCount(): Int {
        return newsList.size
    }

    /**
     * Chooses a row's view type by checking, in a fixed order, the item's type, template,
     * itemViewType and contentType. The first matching branch wins, so a specific type such as
     * reviews is taken before the general rule that any item with a non-empty sublist is a
     * horizontal card. An item with an empty itemViewType that matches nothing stays
     * TYPE_VERTICAL_CARD, and an unknown non-empty itemViewType becomes TYPE_WEB_PAGE. Type
     * comparisons ignore case, except for channellist, custom and vertical; itemViewType, template
     * and contentType are matched exactly.
     */
    override fun getItemViewType(position: Int): Int {
        var viewType = TYPE_VERTICAL_CARD
        // An ndtvbot item is typed before any other check, even when it carries an itemViewType.
        if ("ndtvbot".equals(newsList[position].type, true)) {
            viewType = TYPE_NDTV_BOT_WIDGET
        } else if(newsList[position].template != null&&newsList[position].template == "breaking"){
            // Any item whose template is breaking becomes a breaking card, whatever its type or
            // itemViewType.
            viewType = TYPE_BREAKING
        } else if (TextUtils.isEmpty(newsList[position].itemViewType)) {
            // An empty itemViewType means the item is typed by its type field in the checks below.
            if (newsList.isNotEmpty()) {
                // A channellist item returns at once only when it has multitabs. With none it
                // falls through the remaining checks and can end as a horizontal or vertical card.
                if (!TextUtils.isEmpty(newsList[position].type) && newsList[position].type != null&&newsList[position].type =="channellist"&&newsList[position].multitabs.isNotEmpty()){

                    viewType = TYPE_CHANNEL_LIST
                    return viewType
                }
                // Inline video needs a big_image, a mediaFilePath and a type of livetv, video or
                // live-special. A video item without big_image skips this branch and can still
                // reach isVerticalVideoItem at the end of the chain.
                if (newsList.isNotEmpty() && !TextUtils.isEmpty(newsList[position].big_image) && newsList[position].type != null && (newsList[position].type.equals(
                        "livetv",
                        true
                    ) || newsList[position].type.equals(
                        "video",
                        true
                    ) || newsList[position].type.equals(
                        "live-special",
                        true
                    )) && !TextUtils.isEmpty(newsList[position].mediaFilePath)
                ) {

                    viewType = TYPE_INLINE_VIDEO
                } else if (newsList.isNotEmpty() && !TextUtils.isEmpty(newsList[position].type) && newsList[position].type.equals(
                        "jumble",
                        true
                    )
                ) {

                    viewType = TYPE_JUMBLE_GAME
                } else if (newsList.isNotEmpty() && !TextUtils.isEmpty(newsList[position].type) && newsList[position].type.equals("hangman", true)) {

                    viewType = TYPE_HANGMAN_GAME
                } else if (newsList.isNotEmpty() && !TextUtils.isEmpty(newsList[position].type) && newsList[position].type.equals(
                        "pococard",
                        true
                    )
                ) {

                    viewType = TYPE_POCO_CARD_WIDGET
                } else if (newsList.isNotEmpty() && !TextUtils.isEmpty(newsList[position].type) && newsList[position].type.equals(
                        "sliderspecial",
                        true
                    )
                ) {

                    viewType = TYPE_SLIDER_SPECIAL
                } else if (newsList[position].type != null && newsList[position].type.equals(
                        "discoverycards", true
                    )
                ) {

                    viewType = TYPE_DISCOVERY_CARDS
                } else if (newsList[position].type != null && newsList[position].type.equals(
                        "videocardstack", true
                    )
                ) {

                    viewType = TYPE_VIDEO_CARDS_STACK
                } else if (newsList[position].type != null && newsList[position].type.equals(
                        "tabtastic", true
                    )
                ) {

                    viewType = TYPE_TABTASTIC
                } else if (newsList[position].type != null && newsList[position].type.equals(
                        "tabtasticmulti", true
                    )
                ) {

                    viewType = TYPE_TABTASTIC_MULTI
                } else if (newsList[position].type != null && newsList[position].type.equals(
                        "discoverwidget", true
                    )
                ) {

                    viewType = TYPE_DISCOVERY
                } else if (newsList[position].type != null && newsList[position].type.equals(
                        "discoveryhrtz", true
                    )
                ) {

                    viewType = TYPE_DISCOVERY_HORIZONTAL
                } else if (newsList[position].type != null && newsList[position].type.equals(
                        "minidisco", true
                    )
                ) {

                    viewType = TYPE_DISCOVERY_MINI
                } else if (newsList[position].type != null && newsList[position].type.equals(
                        "discoveryvert", true
                    )
                ) {

                    viewType = TYPE_DISCOVERY_VERTICAL
                } else if (newsList[position].type != null && newsList[position].type.equals(
                        "stronghold", true
                    )
                ) {

                    viewType = TYPE_STRONGHOLD

                } else if (newsList.isNotEmpty() && !TextUtils.isEmpty(newsList[position].type) && newsList[position].type.equals(
                        "featured",
                        true
                    ) && newsList[position].sublist.isNotEmpty()
                ) {

                    // A featured item with several sublist entries becomes a carousel, and one
                    // with a single entry becomes a single featured widget; for example 3 entries
                    // give TYPE_FEATURED_CAROUSEL and 1 gives TYPE_FEATURED_WIDGET. With an empty
                    // sublist the featured branch is skipped entirely.
                    viewType = if (newsList[position].sublist.size > 1) {
                        TYPE_FEATURED_CAROUSEL
                    } else {
                        TYPE_FEATURED_WIDGET
                    }

                } else if (newsList.isNotEmpty() && !TextUtils.isEmpty(newsList[position].type) && newsList[position].type.equals(
                        "reviews",
                        true
                    )
                ) {
                    viewType = TYPE_REVIEW
                } else if (newsList.isNotEmpty() && !TextUtils.isEmpty(newsList[position].type) && newsList[position].type.equals(
                        "multitabslivetv",
                        true
                    )
                ) {

                    viewType = TYPE_MULTI_TABS_LIVE_TV
                } else if (newsList.isNotEmpty() && !TextUtils.isEmpty(newsList[position].type) && newsList[position].type.equals(
                        "infiniteInline",
                        true
                    )
                ) {

                    viewType = TYPE_INFINITE_INLINE
                } else if (newsList.isNotEmpty() && !TextUtils.isEmpty(newsList[position].type) && newsList[position].type.equals(
                        "newsletter",
                        true
                    )
                ) {
                    viewType = TYPE_NEWSLETTER

                } else if (newsList.isNotEmpty() && !TextUtils.isEmpty(newsList[position].type) && (newsList[position].type.equals(
                        "oneplushoriz", true) || newsList[position].type.equals("oneplustwo", true)|| newsList[position].type.equals("onepluslist",true)) && newsList[position].sublist != null && newsList[position].sublist.isNotEmpty()) {
                    // The three one-plus variants share one view type and need a non-empty
                    // sublist; without one they fall through to the later checks.
                    viewType = TYPE_ONE_PLUS_CARD_VIEW
                }
                else if (newsList.isNotEmpty() && !TextUtils.isEmpty(newsList[position].type) && newsList[position].type.equals(
                        "beepcardnative",
                        true
                    )
                ) {
                        viewType = TYPE_BEEPS_CARD_NATIVE
                    }
                else if (newsList.isNotEmpty() && !TextUtils.isEmpty(newsList[position].type) && newsList[position].type.equals(
                        "eventscalendar",
                        true
                    )
                ) {
                            viewType = TYPE_EVENTS_CALENDAR
                        }
                else if (newsList.isNotEmpty() && !TextUtils.isEmpty(newsList[position].type) && newsList[position].type.equals(
                        "immersive",
                        true
                    )
                ) {
                    viewType = TYPE_IMMERSIVE_CARD
                }
                else if (newsList.isNotEmpty() && newsList[position].sublist != null && newsList[position].sublist.isNotEmpty()) {

                    // Any remaining item with a non-empty sublist is a horizontal rail. This check
                    // comes after all named types, so those keep their own layouts, and before the
                    // ad checks, so an ad item that has a sublist becomes a rail.
                    viewType = TYPE_HORIZONTAL_CARD
                } else if (newsList.isNotEmpty() && newsList[position].contentType != null && newsList[position].contentType == "dfp_list_ad_item") {

                    viewType = TYPE_DFP_LIST_AD_ITEM
                } else if (newsList[position].contentType != null && newsList[position].contentType == "taboola_ad_item") {
                    viewType = TYPE_TABOOLA_AD_ITEM
                } else if (newsList[position].type != null && newsList[position].type == "custom") {
                    viewType = TYPE_WEB_PAGE
                }
                else if(newsList[position].type != null && newsList[position].type == "vertical"){
                    viewType=TYPE_BREAKING_VERTICAL
                }else if(isVerticalVideoItem(newsList[position])){
                        // Reached only when nothing above matched. For example, a type video item
                        // with mediaFilePath and storyImage but no big_image fails the inline
                        // video branch, which needs big_image, and lands here as
                        // TYPE_INLINE_VIDEO_VERTICAL_CARD.
                        viewType= TYPE_INLINE_VIDEO_VERTICAL_CARD
                    }
            }
        } else if (newsList[position].itemViewType == "ftnr") {
            // Each named itemViewType is drawn natively only when checkIfWidgetIsNative returns
            // true for it; otherwise the same row falls back to a web page holder. So ftnr gives
            // TYPE_LIVE_BLOG when native and TYPE_WEB_PAGE when not, and the branches below follow
            // the same pattern.
            viewType = if (checkIfWidgetIsNative(newsList[position].itemViewType)) {
                TYPE_LIVE_BLOG

            } else {
                TYPE_WEB_PAGE
            }
        }
        else if (newsList[position].itemViewType == "exitpolls") {
            viewType = if (checkIfWidgetIsNative(newsList[position].itemViewType)) {
                TYPE_EXIT_POLLS

            } else {
                TYPE_WEB_PAGE
            }
        }
            else if (newsList[position].itemViewType == "votes") {
                viewType = if (checkIfWidgetIsNative(newsList[position].itemViewType)) {
                    TYPE_VOTES
                } else {
                    TYPE_WEB_PAGE
                }
            }
        else if (newsList[position].itemViewType == "partywise") {
            viewType = if (checkIfWidgetIsNative(newsList[position].itemViewType)) {
                TYPE_PARTY_WISE
            } else {
                TYPE_WEB_PAGE
            }
        }
            else if (newsList[position].itemViewType == "margins") {
                viewType = if (checkIfWidgetIsNative(newsList[position].itemViewType)) {
                    TYPE_MARGINS
                } else {
                    TYPE_WEB_PAGE
                }
            }
        else if (newsList[position].itemViewType == "regions") {
            viewType = if (checkIfWidgetIsNative(newsList[position].itemViewType)) {
                TYPE_REGIONS
            } else {
                TYPE_WEB_PAGE
            }
        }
            else if (newsList[position].itemViewType == "bellwether") {
                viewType = if (checkIfWidgetIsNative(newsList[position].itemViewType)) {
                    TYPE_BELLWETHER
                } else {
                    TYPE_WEB_PAGE
                }
            }
        else if (newsList[position].itemViewType == "directfight") {
            // directfight maps to the comparison map view type.
            viewType = if (checkIfWidgetIsNative(newsList[position].itemViewType)) {
                TYPE_COMPARISON_MAP
            } else {
                TYPE_WEB_PAGE
            }
        }
        else {
            // Any other non-empty itemViewType is shown as a web page.
            viewType = TYPE_WEB_PAGE
        }
        return viewType
    }

    /**
     * Binds by holder.itemViewType, the type the holder was created for, so each branch's cast
     * matches the holder built in onCreateViewHolder. Most branches first call trackWidget with
     * the item; the DFP ad, Taboola ad and ndtvbot rows do not. The bind runs again whenever a
     * recycled holder is reused for another row, so the holder methods called here have to
     * overwrite whatever the previous row left.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val items = newsList[position]
        when (holder.itemViewType) {
            TYPE_HORIZONTAL_CARD -> {
                trackWidget(context, newsList[position])
                val horizontalHolder = holder as HorizontalCardViewHolder
                horizontalHolder.setData(context, horizontalHolder, items, mItemClickListner)
            }

            // Ad rows receive the row position and the three slot identifiers, and no trackWidget
            // call is made for them.
            TYPE_DFP_LIST_AD_ITEM -> {
                (holder as CardViewDfpListAdViewHolder).setData(
                    position,
                    items.dfpListAdUrl,
                    items.pubMaticListAdUrl,
                    items.apsSlotID
                )
            }

            TYPE_TABOOLA_AD_ITEM -> {
                // Uses the getNavigation overload that takes no context, separately from the
                // navigation field loaded in init.
                val navigation = ConfigManager.getInstance().getNavigation(mNavPosition)
                val taboolaHolder = holder as TaboolaItemHolder
                taboolaHolder.setClassicTaboolaAdsInCardList(context, taboolaHolder, items.taboolaAdPosition, items, null, navigation)
            }

            TYPE_INLINE_VIDEO, TYPE_INLINE_VIDEO_VERTICAL_CARD -> {
                trackWidget(context, newsList[position])
                val videoHolder = holder as InlineCardVideoViewHolder
                videoHolder.newsItem = newsList[position]
                videoHolder.onVisible()
            }

            // Sets the flag on the shared item itself, so it stays set on that NewsItems object
            // after the row is recycled.
            TYPE_WEB_PAGE -> {
                items.isFromNewHomePage = true
                // Promo handling applies only to the second row (position 1) with contentType
                // promo_widget, compared ignoring case. The same item at any other position is a
                // plain web page.
                val isPromoWidget = position == 1 && !TextUtils.isEmpty(items.contentType) &&
                        items.contentType.equals("promo_widget", true)
                trackWidget(context, items)
                val webPageHolder = holder as WebPageHolder
                // Setup runs before the content is set, and both calls get the same holder,
                // position and item.
                webPageHolder.setUpWebPageAndLoadData(webPageHolder, position, mInLineLinkInterface, items, null, null)
                webPageHolder.setWebPageContent(webPageHolder, position, items, isPromoWidget, null, null)
            }

            TYPE_JUMBLE_GAME -> {
                trackWidget(context, newsList[position])
                setItem(newsList[position], holder as JumbleGameAdapter.JumbleGameViewHolder, mNavPosition, defaultPosition, navTitle, secTitle, true, context)
            }

            TYPE_POCO_CARD_WIDGET -> {
                trackWidget(context, newsList[position])
                val pocoHolder = holder as PocoCardViewHolder
                pocoHolder.setData(context, pocoHolder, items, onClickOfNewsWidget)
            }

            TYPE_SLIDER_SPECIAL -> {
                trackWidget(context, newsList[position])
                // Registered so that pauseSlider and resumeSlider reach it; onViewRecycled removes
                // it again. The holder receives the whole list and its position rather than a
                // single item.
                activeHolders.add(holder as SliderSpecialCardWidgetAdapter)
                (holder as SliderSpecialCardWidgetAdapter).setData(newsList, position)
            }

            TYPE_DISCOVERY_CARDS -> {
                trackWidget(context, newsList[position])
                setItem(items, holder as DiscoveryCardParentAdapter.CardVH, mNavPosition, defaultPosition, navTitle, secTitle, context, true, lifecycleOwner, viewModelStoreOwner, savedStateRegistryOwner)
            }

            TYPE_VIDEO_CARDS_STACK -> {
                trackWidget(context, newsList[position])
                setItem(items, holder as VideoCardParentAdapter.CardVH, mNavPosition, defaultPosition, navTitle, secTitle, context, true, lifecycleOwner, viewModelStoreOwner, savedStateRegistryOwner)
            }

            TYPE_TABTASTIC -> {
                trackWidget(context, newsList[position])
                setItem(items, holder as TabtasticParentAdapter.CardVH, mNavPosition, defaultPosition, navTitle, secTitle, context, lifecycleOwner, viewModelStoreOwner, savedStateRegistryOwner, false, true, mItemClickListner, onClickOfNewsWidget)
            }

            TYPE_TABTASTIC_MULTI -> {
                trackWidget(context, newsList[position])
                setItem(items, holder as TabtasticParentAdapter.CardVH, mNavPosition, defaultPosition, navTitle, secTitle, context, lifecycleOwner, viewModelStoreOwner, savedStateRegistryOwner, true, true, mItemClickListner, onClickOfNewsWidget)
            }

            TYPE_STRONGHOLD -> {
                trackWidget(context, newsList[position])
                setItem(newsList[position], holder as StrongHoldParentAdapter.CardVH, mNavPosition, defaultPosition, true)
            }

            TYPE_BELLWETHER -> {
                trackWidget(context, newsList[position])
                setItem(newsList[position], holder as BellwetherParentAdapter.CardVH, mNavPosition, defaultPosition, navTitle, secTitle, context, true, false)
            }

            TYPE_PARTY_WISE -> {
                trackWidget(context, newsList[position])
                setItem(newsList[position], holder as PartyCardAdapter.CardVH, mNavPosition, defaultPosition, navTitle, secTitle, context, true, false)
            }

            TYPE_VOTES -> {
                trackWidget(context, newsList[position])
                (holder as VoteShareWidgetHolder).bind(context, newsList[position], navTitle ?: "", secTitle ?: "", mNavPosition, defaultPosition, true, false)
            }

            TYPE_MARGINS -> {
                trackWidget(context, newsList[position])
                (holder as MarginsWidgetHolder).bind(context, newsList[position], navTitle ?: "", secTitle ?: "", mNavPosition, defaultPosition, true, false)
            }

            TYPE_REGIONS -> {
                trackWidget(context, newsList[position])
                setItem(newsList[position], holder as DemographicDivideAdapter.CardVH, mNavPosition, defaultPosition, navTitle, secTitle, context, true, false)
            }

            TYPE_LIVE_BLOG -> {
                trackWidget(context, newsList[position])
                setItem(newsList[position], holder as LiveBlogParentAdapter.CardVH, mNavPosition, defaultPosition, navTitle, secTitle, context, true, false)
            }

            TYPE_EXIT_POLLS -> {
                trackWidget(context, newsList[position])
                setItem(newsList[position], holder as ExitPollsParentAdapter.CardVH, mNavPosition, defaultPosition, navTitle, secTitle, context, true, false)
            }

            // The four discovery types share CategoryListVH and differ only in the label string
            // passed to setCategoryItem. getOrNull returns the item, or null instead of throwing.
            TYPE_DISCOVERY -> {
                trackWidget(context, newsList[position])
                setCategoryItem(newsList.getOrNull(position), holder as CategoryListAdapter.CategoryListVH, "Discovery-widget", navigation, navTitle, secTitle, context, onClickOfNewsWidget)
            }

            TYPE_DISCOVERY_HORIZONTAL -> {
                trackWidget(context, newsList[position])
                setCategoryItem(newsList.getOrNull(position), holder as CategoryListAdapter.CategoryListVH, "discoveryhrtz", navigation, navTitle, secTitle, context, onClickOfNewsWidget)
            }

            TYPE_DISCOVERY_VERTICAL -> {
                trackWidget(context, newsList[position])
                setCategoryItem(newsList.getOrNull(position), holder as CategoryListAdapter.CategoryListVH, "discoveryvert", navigation, navTitle, secTitle, context, onClickOfNewsWidget)
            }

            TYPE_DISCOVERY_MINI -> {
                trackWidget(context, newsList[position])
                setCategoryItem(newsList.getOrNull(position), holder as CategoryListAdapter.CategoryListVH, "minidisco", navigation, navTitle, secTitle, context, onClickOfNewsWidget)
            }

            TYPE_BREAKING_VERTICAL -> {
                trackWidget(context, items)
                val breakingVerticalHolder = holder as BreakingVerticalCardViewHolder
                breakingVerticalHolder.bind(breakingVerticalHolder, items, position, mItemClickListner, true)
            }

            TYPE_BREAKING -> {
                trackWidget(context, items)
                val breakingHolder = holder as BreakingCardViewHolder
                breakingHolder.bind(breakingHolder, items, position, mItemClickListner)
            }

            // Both featured types share one holder class and the same setItem call, which also
            // receives the row position.
            TYPE_FEATURED_WIDGET, TYPE_FEATURED_CAROUSEL -> {
                trackWidget(context, newsList[position])
                setItem(newsList[position], holder as FeaturedCarouselWidgetAdapter.FeaturedViewHolder, mNavPosition, defaultPosition, navTitle, secTitle, true, context, position, null, mItemClickListner, beepsAudioClickListener)
            }

            TYPE_NDTV_BOT_WIDGET -> {
                (holder as NdtvBotWidgetHolder).bind()
            }

            TYPE_REVIEW -> {
                trackWidget(context, items)
                (holder as ReviewComposeViewHolder).bind(context, items, mItemClickListner, navTitle, secTitle, mNavPosition, defaultPosition)
            }

            TYPE_MULTI_TABS_LIVE_TV -> {
                trackWidget(context, items)
                val multiTabsHolder = holder as MultiTabsLiveTvHolder
                // Overwrites any earlier reference. With two multi-tab rows, only the last one
                // bound is paused or released by pauseLiveTv and releaseLiveTv.
                activeMultiTabLiveTvHolder = multiTabsHolder
                multiTabsHolder.bind(items, position)
            }

            TYPE_INFINITE_INLINE -> {
                trackWidget(context, items)
                setInfiniteInlineData(holder as InfiniteInlineHolder, position)
            }

            TYPE_HANGMAN_GAME -> {
                trackWidget(context, newsList[position])
                setItem(newsList[position], holder as HangmanGameAdapter.HangmanGameViewHolder, mNavPosition, defaultPosition, navTitle, secTitle, true, context)
            }

            TYPE_COMPARISON_MAP -> {
                trackWidget(context, newsList[position])
                setItem(newsList[position], holder as ComparisonMapAdapter.CardVH, mNavPosition, defaultPosition, navTitle, secTitle, context, true, false, lifecycleOwner, viewModelStoreOwner, savedStateRegistryOwner)
            }

            TYPE_NEWSLETTER -> {
                trackWidget(context, items)
                val newsDetail = newsList[position]
                // The first sublist entry's dataList is used when it is not blank. Otherwise the
                // item's own dataList is used, including when the sublist is null or empty or the
                // first entry's dataList is null. For example, a first sub-entry whose dataList is
                // an empty string falls back to the parent's dataList.
                val contentToLoad =
                    newsDetail.sublist?.firstOrNull()?.let{ detailData ->
                        detailData.dataList?.takeIf { !it.isBlank() }
                            ?: newsDetail.dataList
                    } ?: newsDetail.dataList

                (holder as NewsletterComposeViewHolder).bind(
                    context,
                    contentToLoad,
                    getWidgetLogo(context, newsDetail),
                    newsDetail.widgetheight,
                    newsDetail.title,
                    navTitle,
                    secTitle,
                    newsDetail
                )
            }

            TYPE_ONE_PLUS_CARD_VIEW -> {
                trackWidget(context, items)
                (holder as OnePlusComposeCardViewHolder).bind(
                    context,
                    items,
                    mItemClickListner,
                    beepsAudioClickListener,
                    navTitle,
                    secTitle,
                    mNavPosition,
                    defaultPosition
                )
            }

            TYPE_CHANNEL_LIST -> {
                trackWidget(context, items)
                (holder as ChannelListViewHolder).setData(items, navTitle, secTitle)
            }

            TYPE_BEEPS_CARD_NATIVE -> {
                trackWidget(context, newsList[position])
                setItem(newsList[position], holder as BeepsCardAdapter.CardVH, mNavPosition, defaultPosition, navTitle, secTitle, context, true, lifecycleOwner, viewModelStoreOwner, savedStateRegistryOwner)
            }

            TYPE_EVENTS_CALENDAR -> {
                trackWidget(context, newsList[position])
                setEventsItem(newsList[position], holder as EventCalendarAdapter.CardVH, mNavPosition, defaultPosition, navTitle, secTitle, context, true, lifecycleOwner, viewModelStoreOwner, savedStateRegistryOwner)
            }

            TYPE_IMMERSIVE_CARD -> {
                trackWidget(context, items)
                (holder as ImmersiveComposeViewHolder).bind(context, items)
            }

            else -> {
                // Default branch, reached by TYPE_VERTICAL_CARD and by any other type without its
                // own branch. onCreateViewHolder builds a VerticalCardViewHolder for the same
                // cases, so the cast holds.
                trackWidget(context, items)
                val verticalHolder = holder as VerticalCardViewHolder
                // Index of this card among the vertical cards above it
                val realIndex = (0 until position).count { getItemViewType(it) == TYPE_VERTICAL_CARD }
                // getItemViewType is run again for every earlier row on each bind. For example,
                // with rows vertical, horizontal and vertical before this card at position 3, two
                // earlier rows count and realIndex is 2.
                verticalHolder.bind(verticalHolder, items, position, mItemClickListner, beepsAudioClickListener, realIndex)
            }
        }
    }

    /**
     * Creates the holder for a view type. Layouts are inflated with attachToRoot false because
     * RecyclerView adds the item view itself. Any type without a branch gets the same vertical
     * card holder as TYPE_VERTICAL_CARD.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HORIZONTAL_CARD-> {
                val binding: ListItemHorizontalCardBinding =
                    ListItemHorizontalCardBinding.inflate(
                        LayoutInflater.from(viewGroup.context),
                        viewGroup,
                        false
                    )
                // The compose header is disposed only when the view tree's lifecycle is destroyed,
                // not when the row detaches or returns to the pool. The header therefore survives
                // scrolling and recycling, and setData replaces its content with setContent.
                binding.widgetHeader.setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                HorizontalCardViewHolder(binding)
            }

            TYPE_VERTICAL_CARD -> {
                val binding: ListItemVerticalCardBinding = ListItemVerticalCardBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                )
                VerticalCardViewHolder(
                    context,
                    navTitle,
                    secTitle,
                    binding
                )
            }


            TYPE_BREAKING_VERTICAL -> {
                val binding: ListItemBreakingVerticalCardBinding = ListItemBreakingVerticalCardBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                )
                BreakingVerticalCardViewHolder(
                    context,
                    navTitle,
                    secTitle,
                    binding
                )
            }
            TYPE_BREAKING -> {
                val binding: ListItemBreakingCardBinding = ListItemBreakingCardBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                )
                BreakingCardViewHolder(
                    context,
                    binding
                )
            }
            TYPE_NDTV_BOT_WIDGET -> {
                NdtvBotWidgetHolder.create(viewGroup)
            }

            // Both inline video types share one layout. The last constructor argument is true only
            // for the vertical-card variant.
            TYPE_INLINE_VIDEO ,TYPE_INLINE_VIDEO_VERTICAL_CARD-> {
                val mStoryBinding: ItemInlineCardVideoViewBinding =
                    ItemInlineCardVideoViewBinding.inflate(
                        LayoutInflater.from(context),
                        viewGroup,
                        false
                    )
                InlineCardVideoViewHolder(
                    context,
                    mStoryBinding,
                    inlineLiveTVHeadlineClickListener,mNavPosition,
                    (viewType == TYPE_INLINE_VIDEO_VERTICAL_CARD)
                )

            }

            TYPE_HANGMAN_GAME -> {
                val binding: ItemHangmanGameAdapterBinding =
                    ItemHangmanGameAdapterBinding.inflate(
                        LayoutInflater.from(
                            context
                        ), viewGroup, false
                    )
                HangmanGameAdapter.HangmanGameViewHolder(binding)
            }

            TYPE_WEB_PAGE -> {
                // Web page rows inflate webpage_layout directly. The holder gets the feed
                // RecyclerView, and it gets the file-chooser flag as the value it has at creation
                // time.
                val webPageHolder = LayoutInflater.from(viewGroup.context).inflate(R.layout.webpage_layout, viewGroup, false)
                WebPageHolder(webPageHolder,
                    isFromPremiumSection,
                    mRecyclerView,
                    (context),
                    (context),
                    isFileChooserOpened,
                    mItemClickListner,
                    mDeeplinkListener,
                    mNavPosition,
                    defaultPosition,
                    navTitle,
                    secTitle,
                    true,false
                )
            }

            TYPE_POCO_CARD_WIDGET -> {
                val podcastWidgetLayoutBinding: LayoutPocoWidgetBinding =
                    LayoutPocoWidgetBinding.inflate(
                        LayoutInflater.from(viewGroup.context),
                        viewGroup,
                        false
                    )

                podcastWidgetLayoutBinding.widgetHeader.setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )

                PocoCardViewHolder(podcastWidgetLayoutBinding)
            }

            TYPE_JUMBLE_GAME -> {
                val binding: ItemJumbleGameAdapterBinding =
                    ItemJumbleGameAdapterBinding.inflate(
                        LayoutInflater.from(
                            context
                        ), viewGroup, false
                    )
                JumbleGameAdapter.JumbleGameViewHolder(binding)
            }


            // Passes this adapter, which implements OnSpecialWidgetChildViewClick, so the slider
            // can call back into it.
            TYPE_SLIDER_SPECIAL ->
                return SliderSpecialCardWidgetAdapter(
                    context,navTitle,secTitle,mNavPosition,defaultPosition,
                    SliderSpecialListItemBinding.inflate(LayoutInflater.from(context), viewGroup, false),
                    this
                )


            TYPE_DISCOVERY_CARDS -> {
                val discoveryCardParent: ItemDiscoveryCardMainBinding =
                    ItemDiscoveryCardMainBinding.inflate(
                        LayoutInflater.from(context),
                        viewGroup,
                        false
                    )
                DiscoveryCardParentAdapter.CardVH(discoveryCardParent)
            }

            TYPE_VIDEO_CARDS_STACK -> {
                val videoCardParent: ItemVideoCardMainBinding = ItemVideoCardMainBinding.inflate(
                    LayoutInflater.from(context),
                    viewGroup,
                    false
                )
                VideoCardParentAdapter.CardVH(videoCardParent)
            }

            TYPE_TABTASTIC -> {
                val tabtasticParent: ItemTabtasticParentBinding =
                    ItemTabtasticParentBinding.inflate(LayoutInflater.from(context), viewGroup, false)
                TabtasticParentAdapter.CardVH(tabtasticParent)
            }

            TYPE_TABTASTIC_MULTI -> {
                val tabtasticMultiParent: ItemTabtasticParentBinding =
                    ItemTabtasticParentBinding.inflate(LayoutInflater.from(context), viewGroup, false)
                TabtasticParentAdapter.CardVH(tabtasticMultiParent)
            }
            TYPE_CHANNEL_LIST -> {
                ChannelListViewHolder.create(viewGroup,context,mNavPosition)
            }

            // All four discovery types inflate the same layout. They remain separate view types,
            // so RecyclerView keeps a separate holder pool for each.
            TYPE_DISCOVERY, TYPE_DISCOVERY_HORIZONTAL, TYPE_DISCOVERY_MINI, TYPE_DISCOVERY_VERTICAL
            -> {
                val fragmentNewsCategoryList: FragmentNewsCategorylistBinding =
                    FragmentNewsCategorylistBinding.inflate(
                        LayoutInflater.from(context),
                        viewGroup,
                        false
                    )
                CategoryListAdapter.CategoryListVH(fragmentNewsCategoryList)
            }

            TYPE_STRONGHOLD -> {
                val strongholdParent: ItemStrongholdParentBinding =
                    ItemStrongholdParentBinding.inflate(
                        LayoutInflater.from(context),
                        viewGroup,
                        false
                    )
                StrongHoldParentAdapter.CardVH(strongholdParent)
            }

            TYPE_DFP_LIST_AD_ITEM -> CardViewDfpListAdViewHolder(
                context,
                CardViewDfpListAdBinding.inflate(LayoutInflater.from(context), viewGroup, false),
                mNavPosition
            )

            TYPE_TABOOLA_AD_ITEM -> {
                val parentLay1 = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.card_listing_taboola_ad_item, viewGroup, false)
                // Passes this adapter as the ads click listener, so ad clicks arrive at
                // onTaboolaAdClicked.
                TaboolaItemHolder(parentLay1, this)
            }

            TYPE_FEATURED_WIDGET, TYPE_FEATURED_CAROUSEL -> {
                val featuredCarousalWidgetBinding : FeaturedCarousalWidgetBinding =
                    FeaturedCarousalWidgetBinding.inflate(
                        LayoutInflater.from(context),
                        viewGroup,
                        false
                    )
                FeaturedCarouselWidgetAdapter.FeaturedViewHolder(featuredCarousalWidgetBinding)
            }

            TYPE_REVIEW -> {
                ReviewComposeViewHolder.create(viewGroup)

            }

            TYPE_MULTI_TABS_LIVE_TV -> {
               // Reads multiTabFragmentManager with !!, so it must be set before this type is
               // first created.
               MultiTabsLiveTvHolder.create(viewGroup,context,context,mNavPosition,defaultPosition,navTitle ?: "",secTitle ?: "",multiTabFragmentManager?.fragmentManagerForMultiTab!!)
            }

            // The holder only provides a container; the video player is a single shared instance
            // added to it in setInfiniteInlineData.
            TYPE_INFINITE_INLINE -> {
                val parentLay1 = LayoutInflater.from(viewGroup.context)
                    .inflate(R.layout.layout_card_infinite_inline, viewGroup, false)
                InfiniteInlineHolder(parentLay1)
            }

            TYPE_EXIT_POLLS -> {
                val exitPollsParent: ItemExitPollsParentBinding = ItemExitPollsParentBinding.inflate(LayoutInflater.from(context), viewGroup, false)
                ExitPollsParentAdapter.CardVH(exitPollsParent)
            }

            TYPE_VOTES -> {
                 VoteShareWidgetHolder(viewGroup)
            }

            TYPE_MARGINS -> {
                MarginsWidgetHolder(viewGroup)
            }

            TYPE_PARTY_WISE -> {
                val partyCardAdapter: ItemPartyWiseMainBinding = ItemPartyWiseMainBinding.inflate(LayoutInflater.from(context), viewGroup, false)
                PartyCardAdapter.CardVH(partyCardAdapter)
            }

            TYPE_REGIONS -> {
                val demographicDivideAdapter: ItemDemographicDivideMainBinding = ItemDemographicDivideMainBinding.inflate(LayoutInflater.from(context), viewGroup, false)
                DemographicDivideAdapter.CardVH(demographicDivideAdapter)
            }

            TYPE_BELLWETHER -> {
                val bellWetherParent: ItemBellwetherMainBinding = ItemBellwetherMainBinding.inflate(LayoutInflater.from(context), viewGroup, false)
                BellwetherParentAdapter.CardVH(bellWetherParent)
            }
            TYPE_NEWSLETTER -> {
                NewsletterComposeViewHolder.create(viewGroup)
            }

             TYPE_ONE_PLUS_CARD_VIEW ->{
         OnePlusComposeCardViewHolder.create(viewGroup)

                }
            TYPE_BEEPS_CARD_NATIVE ->{
                         val beepsCardAdapter: ItemBeepsCardNativeBinding =
                        ItemBeepsCardNativeBinding.inflate(LayoutInflater.from(context), viewGroup, false)
                    BeepsCardAdapter.CardVH(beepsCardAdapter)
                }

            // The events calendar row inflates the same binding class as the beeps card and wraps
            // it in EventCalendarAdapter.CardVH.
            TYPE_EVENTS_CALENDAR ->{
                        val eventCalenderCardAdapter: ItemBeepsCardNativeBinding =
                        ItemBeepsCardNativeBinding.inflate(LayoutInflater.from(context), viewGroup, false)
                    EventCalendarAdapter.CardVH(eventCalenderCardAdapter)
                }

            TYPE_IMMERSIVE_CARD->{
                ImmersiveComposeViewHolder.create(viewGroup)
            }

            TYPE_LIVE_BLOG -> {
                val liveBlogParent: ItemLiveBlogParentBinding = ItemLiveBlogParentBinding.inflate(LayoutInflater.from(context), viewGroup, false)
                LiveBlogParentAdapter.CardVH(liveBlogParent)
            }

            TYPE_COMPARISON_MAP -> {
                val comparisonMapBinding: ItemComparisonMapBinding = ItemComparisonMapBinding.inflate(LayoutInflater.from(context), viewGroup, false)
                ComparisonMapAdapter.CardVH(comparisonMapBinding)
            }

            else -> {
                val binding: ListItemVerticalCardBinding = ListItemVerticalCardBinding.inflate(
                    LayoutInflater.from(viewGroup.context),
                    viewGroup,
                    false
                )
                VerticalCardViewHolder(
                    context,
                    navTitle,
                    secTitle,
                    binding
                )
            }
        }
    }

    override fun onTaboolaAdLoaded() {

    }

    override fun onTaboolaAdFailedToLoad() {

    }

    override fun onDFBAdItemClicked(customTemplateAd: NativeCustomFormatAd?, content: String?) {
    }

    /**
     * Forwards an ad click as an item click, using the id of the feed row at itemPos and the
     * clicked url. Any exception, such as itemPos outside newsList, is printed and dropped.
     */
    override fun onTaboolaAdClicked(itemPos: Int, adPos: Int, url: String?) {
        try {
            if (!newsList.isNullOrEmpty()) {
                mItemClickListner?.onItemClicked(itemPos, newsList[itemPos].id, null, url)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Handles a tap inside a slider card. The story url is churl when present and applink
     * otherwise. A non-empty url is logged to analytics and deep linked through the host; an empty
     * one goes to onClickOfNewsWidget along with the row at adapterPos. A null newsItems records
     * only the interaction count.
     */
    override fun onTapViewClick(newsItems: NewsItems?, adapterPos: Int, clickedPos: Int) {

        if (context is BaseActivity) {
            (context as BaseActivity).setInteractionCount()
        }

        newsItems?.let { widgetItem ->
            val storyUrl = if (!TextUtils.isEmpty(widgetItem.churl)) widgetItem.churl
            else widgetItem.applink

            // Requires context to be a BaseActivity, because onHandleDeepLink is reached through a
            // direct cast.
            if (!TextUtils.isEmpty(storyUrl)) {
                // Open the story link directly
                GA4AnalyticsHandler.ga4ClickEvent(
                    context, "story_read_from_home", "feedtype", PreferencesManager.getInstance(context).homePageType,
                    "ppid", ppid, "user_id", userId, "", ""
                )
                (context as BaseActivity).onHandleDeepLink(null, storyUrl, mNavPosition, defaultPosition, false,false,false,-1,null,-1,false,false,false,null,"","")
            } else {
                // No story link: let the widget listener handle the click
                onClickOfNewsWidget.onClickOfNewsTrending(newsList[adapterPos].title,secTitle,newsList,widgetItem, newsList[adapterPos].type,null,clickedPos,null,newsList[adapterPos].type)
            }
        }
    }

   /**
    * Starts per-holder work when a row comes on screen. Every holder type that starts refreshing
    * here is stopped in onViewDetachedFromWindow, so refreshing runs only while the row is
    * attached.
    */
   override   fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        holder.let {
            super.onViewAttachedToWindow(holder)

            if (it is InlineCardVideoViewHolder) {
               // Playback starts while holding the adapter's monitor, so two attach calls from
               // different threads cannot start play at the same time.
               synchronized(this){
                   it.play()
               }
            }

            if (holder is JumbleGameAdapter.JumbleGameViewHolder) {
                // Logs a jumble_view event with the row's current adapter position as
                // feed_position. It fires on every attach, so scrolling the row out and back logs
                // it again.
                GA4AnalyticsHandler.ga4ClickEventWithPPid(NdtvApplication.getApplication().applicationContext, "jumble_view", "feed_position", holder.bindingAdapterPosition)
            }
            if(holder is VoteShareWidgetHolder){
                holder.startRefreshing()
            }
            if(holder is MarginsWidgetHolder){
                holder.startRefreshing()
            }
            if(holder is PartyCardAdapter.CardVH){
                holder.startRefreshing()
            }
            if(holder is BellwetherParentAdapter.CardVH){
                holder.startRefreshing()
            }
            if(holder is StrongHoldParentAdapter.CardVH){
                holder.startRefreshing()
            }
            if(holder is DemographicDivideAdapter.CardVH){
                holder.startRefreshing()
            }
            if(holder is ExitPollsParentAdapter.CardVH){
                holder.startRefreshing()
            }
            if(holder is LiveBlogParentAdapter.CardVH){
                holder.startRefreshing()
            }
            if(holder is ComparisonMapAdapter.CardVH){
                holder.startRefreshing()
            }
            if(holder is InfiniteInlineHolder){
               // The infinite inline player is one shared instance, and it resumes only if a bind
               // has already created it.
               InfiniteInlineHolder.infiniteInlineVideoPlayer?.let { infiniteInlineVideoPlayer ->
                   infiniteInlineVideoPlayer.play()
               }
            }
            if(holder is MultiTabsLiveTvHolder){
                 holder.resumeIfPaused()
            }
        }
    }


    /**
     * Mirrors onViewAttachedToWindow. A row leaving the screen stops refreshing and pauses its
     * media, the shared infinite player or its multi-tab live TV. Inline video holders get
     * pauseAndReleaseCodec here and release() when recycled.
     */
    override   fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        holder.let {
            super.onViewDetachedFromWindow(holder)
            if (it is InlineCardVideoViewHolder) {
                it.pauseAndReleaseCodec()
            }
            // Hands the holder's playerView to NewsPlayerManager.stopIfCurrent; holder types
            // without one are ignored.
            stopPlayerIfCurrent(holder)

            if(holder is VoteShareWidgetHolder){
                holder.stopRefreshing()
            }
            if(holder is MarginsWidgetHolder){
                holder.stopRefreshing()
            }
            if(holder is PartyCardAdapter.CardVH){
                holder.stopRefreshing()
            }
            if(holder is BellwetherParentAdapter.CardVH){
                holder.stopRefreshing()
            }
            if(holder is StrongHoldParentAdapter.CardVH){
                holder.stopRefreshing()
            }
            if(holder is DemographicDivideAdapter.CardVH){
                holder.stopRefreshing()
            }
            if(holder is ExitPollsParentAdapter.CardVH){
                holder.stopRefreshing()
            }
            if(holder is LiveBlogParentAdapter.CardVH){
                holder.stopRefreshing()
            }
            if(holder is ComparisonMapAdapter.CardVH){
                holder.stopRefreshing()
            }
            if(holder is InfiniteInlineHolder){
                InfiniteInlineHolder.infiniteInlineVideoPlayer?.let { infiniteInlineVideoPlayer ->
                    infiniteInlineVideoPlayer.pause()
                }
            }
            if(holder is MultiTabsLiveTvHolder){
                holder.pauseIfPlaying()
            }
            // Video card stacks pause on detach and release their video when recycled.
            if (holder is VideoCardParentAdapter.CardVH) {
                holder.pauseVideo()
            }
        }
    }

    /**
     * Runs when a holder goes back to the pool. It releases what a later bind for another row must
     * not inherit: players, ad views and the web view page. It also removes the holder from
     * activeHolders and activeMultiTabLiveTvHolder.
     */
    override   fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        holder.let {
            super.onViewRecycled(holder)
            if (it is InlineCardVideoViewHolder) {
                it.release()
            }
            stopPlayerIfCurrent(holder)
            if (it is WebPageHolder) {
                // Replaces the page with a bundled placeholder asset, so the recycled web view no
                // longer shows the previous row's content.
                it.webView?.loadUrl("file:///android_asset/webview_placeholder.html")
            }
            if (it is TaboolaItemHolder) {
                it.clearClassicTaboolaAdView()
            }
            if (it is MultiTabsLiveTvHolder) {
                it.release()
                // Clears the reference only if it points at this holder, so a newer bound
                // multi-tab holder stays reachable from pauseLiveTv.
                if(activeMultiTabLiveTvHolder == it){
                    activeMultiTabLiveTvHolder = null
                }

            }
            if (it is VideoCardParentAdapter.CardVH){
                it.releaseVideo()
            }
            if (it is SliderSpecialCardWidgetAdapter) {
                activeHolders.remove(it)
            }
        }
    }

    /**
     * Pauses the indicator of every slider holder still registered; an empty set does nothing.
     */
    fun pauseSlider() {
        if (!activeHolders.isNullOrEmpty()) {
            for (adapter: SliderSpecialCardWidgetAdapter in activeHolders) {
                adapter.onPauseViewPagerIndicator()
            }
        }
    }

    /**
     * Counterpart of pauseSlider, over the same set of bound slider holders.
     */
    fun resumeSlider() {
        if (!activeHolders.isNullOrEmpty()) {
            for (adapter: SliderSpecialCardWidgetAdapter in activeHolders) {
                adapter.onResumeViewPagerIndicator()
            }
        }
    }

    /**
     * Affects only the last bound multi-tab live TV holder, if there is one.
     */
    fun pauseLiveTv() {

        activeMultiTabLiveTvHolder?.pauseIfPlaying()
    }

    /**
     * Releases that holder and forgets it, so pauseLiveTv does nothing until another multi-tab row
     * is bound.
     */
    fun releaseLiveTv() {

        activeMultiTabLiveTvHolder?.release()
        activeMultiTabLiveTvHolder = null
    }

    fun releasePlayer() {
        currentPlayerView = null
    }

    /**
     * Title tap in the infinite inline header. It has the same effect as onSeeAllItemTapped, which
     * handles the logo tap.
     */
    private fun onSeeAllItemClicked(adapterPosition: Int) {
        handleSeeAllClick(newsList[adapterPosition])

    }

    private fun onSeeAllItemTapped(adapterPosition: Int) {
        handleSeeAllClick(newsList[adapterPosition])
    }

    /**
     * Builds the header of the infinite inline row and moves the single shared
     * InfiniteInlineVideoPlayer into this holder. The player is created on the first bind from
     * that row's sublist and reused by every later bind, so only one such row can show it at a
     * time.
     */
    private fun setInfiniteInlineData(holder: InfiniteInlineHolder, position: Int) {
        // Fetches navigation again with the context instead of reading the navigation field.
        val navigation = ConfigManager.getInstance().getNavigation(mNavPosition, context)
        val widgetLogo: String? = getWidgetLogo(context, newsList[position])
        val isEmptyWidgetLogo = TextUtils.isEmpty(widgetLogo)
        val hasWidgetLogo = !isEmptyWidgetLogo
        val isEmptyTitle = TextUtils.isEmpty(newsList[position].title)
        val hasTitle = !isEmptyTitle
        val hasSeeAll = !TextUtils.isEmpty(newsList[position].sectionlink)
        // Read before the player can be created below, so it is true only when no infinite inline
        // row has been bound since the shared player was last null.
        val isPlayerMissing = InfiniteInlineHolder.infiniteInlineVideoPlayer == null

        // The navigation font color is used only when the player already exists, there is no logo,
        // there is a title and navigation has both colors. On the first bind isPlayerMissing is
        // true, so the header uses widget_title_header even when navigation colors are set.
        val sectionFontColor = if (!isPlayerMissing && isEmptyWidgetLogo && !isEmptyTitle && navigation != null
            && !TextUtils.isEmpty(navigation.sectionbgcolor) && !TextUtils.isEmpty(navigation.sectionfontcolor)
        ) {
            ComposeColor(Color.parseColor(getSectionFontColor(navigation)))
        } else {
            ComposeColor(ContextCompat.getColor(context, R.color.widget_title_header))
        }

        // The title is shown only when there is no logo. With no logo, a title and a sectionlink,
        // the arrow shows and a title tap opens the section. With a logo and a sectionlink, a logo
        // tap opens it. In every other case taps do nothing, and onLogoClick is null.
        holder.widgetHeader.setContent {
            WidgetHeader(
                logoUrl = widgetLogo,
                logoHeight = resolveWidgetLogoHeight(newsList[position].widgetheight),
                title = if (hasWidgetLogo) "" else newsList[position].title ?: "",
                titleFontRes = R.font.menu_font_bold,
                descriptionFontRes = R.font.menu_font,
                titleSize = dimensionResource(id = R.dimen._20ssp).value.sp,
                descriptionSize = dimensionResource(id = R.dimen._11ssp).value.sp,
                showArrow = !hasWidgetLogo && hasTitle && hasSeeAll,
                titleColor = sectionFontColor,
                showShareIcon = false,
                values = PaddingValues(0.dp),
                onShareClick = {},
                onTitleClick = if (!hasWidgetLogo && hasTitle && hasSeeAll) {
                    { onSeeAllItemClicked(position) }
                } else {
                    {}
                },
                onLogoClick = if (hasWidgetLogo && hasSeeAll) {
                    { onSeeAllItemTapped(position) }
                } else {
                    null
                }
            )
        }

        // Stores the feed position on the row view as its tag.
        holder.itemView.tag = position
        if (isPlayerMissing) {
            // The sublist is cast to ArrayList, so it must be one; any other List type throws
            // ClassCastException here.
            InfiniteInlineHolder.infiniteInlineVideoPlayer =
                InfiniteInlineVideoPlayer(context, newsList[position].sublist as ArrayList<NewsItems>)
        } else if (navigation != null && !TextUtils.isEmpty(navigation.sectionbgcolor)) {
            holder.mDivider.setBackgroundColor(ContextCompat.getColor(context, R.color.section_bg_divider_color))
        }
        // Non-null here, because the player either existed before this call or was created just
        // above.
        val infiniteInlineVideoPlayer = InfiniteInlineHolder.infiniteInlineVideoPlayer!!
        // The shared player may still be attached to a previous holder
        if (infiniteInlineVideoPlayer.parent != null) {
            (infiniteInlineVideoPlayer.parent as ViewGroup).removeView(infiniteInlineVideoPlayer)
        }
        // The title text view is handed to the player only when getNavigation returns a value for
        // mNavPosition.
        navigation?.let { infiniteInlineVideoPlayer.setInfiniteVideoTitleTextView(holder.videoTitleTextView, it) }
        // A View can have only one parent, so addView would throw IllegalStateException without
        // the removal above.
        holder.mInfiniteInline.addView(infiniteInlineVideoPlayer)
        holder.mDivider.visibility = View.GONE
    }

    /**
     * Logs a see_all_tapped event, then deep links to item.sectionlink when it is non-empty. With
     * no sectionlink, only the event and the interaction count are recorded.
     */
    private fun handleSeeAllClick(item: NewsItems){
        /*
        * Session Manager interaction counter
        */
        if (context is BaseActivity) {
            (context as BaseActivity).setInteractionCount()
        }
        // Builds the screen name by appending each non-empty part after a dash separator. For
        // example, navTitle Home, an empty secTitle, title Top and moretext More give Home - Top -
        // More.
        var title = navTitle
        if (!TextUtils.isEmpty(secTitle))
            title = title + " - " + secTitle
        if (!TextUtils.isEmpty(item.title))
            title = title + " - " + item.title
        if (!TextUtils.isEmpty(item.moretext))
            title = title + " - " + item.moretext

        GA4AnalyticsHandler.ga4ClickEvent(
            context, "see_all_tapped", "screen_name",
            title, "widget_title", item.type,
            "screen_title", item.sectionlink,item.domain,item.link
        )
        if (!TextUtils.isEmpty(item.sectionlink)) {
            (context as BaseActivity).onHandleDeepLink(null,
                item.sectionlink, mNavPosition, defaultPosition,false,false,false,-1,null,-1,false,false,false,null,"",""
            )

        }
    }

    // Records the time each card stayed visible and reports cards that scrolled out of view
    internal fun handleTimeSpentForGA(view: RecyclerView, list: List<NewsItems>?) {
        // Positions here are indices inside the scrolled horizontal list, not feed rows.
        // visibleGATimeMap is switched to the map kept for this horizontal list, keyed by that index.
        visibleGATimeMap = gaTimeMaps.getOrPut(view) { HashMap() }
        // Assumes a LinearLayoutManager, which the horizontal rails set before adding the scroll
        // listener that calls this.
        val layoutManager = view.layoutManager as LinearLayoutManager
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
        // Wall-clock milliseconds; this one instant both stamps new cards and closes out old ones.
        val currentTime = System.currentTimeMillis()

        // First pass: cards newly inside the visible range get the current time, and cards already
        // tracked keep their original start. When the list has no children both positions are
        // NO_POSITION (-1), so -1 gets stamped and is later removed unreported because of the
        // position >= 0 test.
        for (position in firstVisiblePosition..lastVisiblePosition) {
            if (!visibleGATimeMap.containsKey(position)) {
                visibleGATimeMap[position] = currentTime
            }
        }

        // Second pass: each tracked card now outside the range is reported with its elapsed time
        // and removed. For example, card 2 stamped at 1000 and a settle at 4500 with cards 3 to 4
        // visible reports 3500 ms for card 2, while cards 3 and 4 start at 4500. Removal goes
        // through the iterator, because removing from the map inside the loop would throw
        // ConcurrentModificationException.
        val iterator = visibleGATimeMap.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            val position = entry.key
            if (position in firstVisiblePosition..lastVisiblePosition) {
                continue
            }
            val timeSpent = currentTime - entry.value
            // Nothing is sent for a negative position, a zero elapsed time or a null list, but the
            // entry is still removed below.
            if (position >= 0 && timeSpent > 0L && list != null) {
                try {
                    // An index past the end of list, or any other exception while building the
                    // event, is printed and skipped; the entry is removed either way.
                    if (list.isNotEmpty() && !TextUtils.isEmpty(list[position].id)) {
                        GA4AnalyticsHandler.sendCardTimeSpendGA(
                            context, "time_spent_on_card",
                            "articletitle", list[position].title,
                            "articleid", list[position].id,
                            "category", list[position].category,
                            "ppid", ppid,
                            "user_id", userId,
                            "timespent", timeSpent.toInt()
                        )
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            iterator.remove()
        }
    }

    /**
     * Marks the child at currentPos active and every other child inactive, and every child must be
     * an ImageView. A currentPos outside 0 to childCount - 1, such as 5 with 3 dots, leaves all
     * dots inactive.
     */
    internal fun setCurrentIndicator(currentPos: Int, sliderIndicatorView: LinearLayout) {
        val childCount = sliderIndicatorView.childCount
        for (i in 0 until childCount) {
            val imageView = sliderIndicatorView.getChildAt(i) as ImageView
            if (i == currentPos) {
                imageView.setImageResource(R.drawable.indicator_active)
            } else {
                imageView.setImageResource(R.drawable.indicator_inactive)
            }
        }
    }

    /**
     * Rebuilds the dots from scratch: the old children are removed and size inactive dots are
     * added, so a size of 0 leaves the container empty. setCurrentIndicator marks the active dot
     * afterwards.
     */
    private fun setupIndicators(
        context: Context,
        size: Int,
        sliderIndicatorView: LinearLayout
    ) {
        sliderIndicatorView.removeAllViews()
        val indicators = arrayOfNulls<ImageView>(size)
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // setMargins takes pixels, so the 8 is raw pixels on each side, not dp. All dots share
        // this one LayoutParams object.
        layoutParams.setMargins(8, 0, 8, 0)
        for (i in indicators.indices) {
            indicators[i] = ImageView(context)
            indicators[i]!!.setImageResource(R.drawable.indicator_inactive)
            indicators[i]?.layoutParams = layoutParams
            sliderIndicatorView.addView(indicators[i])
        }
    }

    /**
     * Only the three card holders that expose binding.playerView are handled; the when has no else
     * branch.
     */
    private fun stopPlayerIfCurrent(holder: RecyclerView.ViewHolder) {
        when (holder) {
            is VerticalCardViewHolder ->
                NewsPlayerManager.stopIfCurrent(holder.binding.playerView)

            is BreakingVerticalCardViewHolder ->
                NewsPlayerManager.stopIfCurrent(holder.binding.playerView)

            is BreakingCardViewHolder ->
                NewsPlayerManager.stopIfCurrent(holder.binding.playerView)
        }

    }

    /**
     * Holder for a horizontal rail of cards. As an inner class it reads the adapter's titles,
     * listeners, activePosition and the two position maps, and it calls handleTimeSpentForGA and
     * handleSeeAllClick.
     */
    inner class HorizontalCardViewHolder(val binding: ListItemHorizontalCardBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Smooth-scrolls the rail to the given index; setData calls it through post, after layout.
         */
        fun scrollRecyclerTo(index: Int) {
            binding.recyclerView.smoothScrollToPosition(index)
        }

        /**
         * Plays the first card in the visible range whose on-screen width equals its full width,
         * skipping partly clipped cards. For example, with cards 2 and 3 visible, card 2 showing
         * 180 of 300 px and card 3 showing all 300 px, card 3 plays. If no card is fully visible
         * nothing plays, and only HorizontalCardItemViewHolder instances are played.
         */
        fun playFirstVisibleItem() {
            val recyclerView = binding.recyclerView
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return

            // Get the range of visible items
            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()

            // NO_POSITION or an inverted range means there are no laid-out children, so there is
            // nothing to play.
            if (firstVisiblePosition == RecyclerView.NO_POSITION || firstVisiblePosition > lastVisiblePosition) {
                return
            }

            // Iterate over the visible items within the range
            for (position in firstVisiblePosition..lastVisiblePosition) {
                val view = layoutManager.findViewByPosition(position)
                if (view != null) {
                    val rect = Rect()
                    // getGlobalVisibleRect returns false when the view is entirely off screen, so
                    // such a view is skipped.
                    if (view.getGlobalVisibleRect(rect)) {
                        val visibleWidth = rect.width()
                        val viewWidth = view.width
                        // Check if the view is fully visible horizontally
                        if (visibleWidth >= viewWidth) {
                            val itemViewHolder = recyclerView.findViewHolderForAdapterPosition(position)
                            (itemViewHolder as? HorizontalCardItemViewHolder)?.play()
                            break // Exit the loop after the first match
                        }
                    }
                }
            }
        }

        /**
         * Entry point that runs the same visible-card autoplay as playFirstVisibleItem.
         */
        fun resumeAutoPlay() {
            playFirstVisibleItem()
        }

        /**
         * Binds one rail. The header is set first; the inner adapter and its scrolling state are
         * set up only when the rail's list changed; the swipe tracker is attached on every call.
         */
        fun setData(
            context: Context,
            holder: HorizontalCardViewHolder,
            newsItems: NewsItems,
            itemClickListener: ListItemClickListner
        ) {
            // With a null or empty sublist the method returns before touching any view, so a
            // recycled holder keeps the header and rail from its previous row.
            if (newsItems.sublist.isNullOrEmpty()) return

            val widgetLogo: String? = getWidgetLogo(context, newsItems)
            val isEmptyWidgetLogo = TextUtils.isEmpty(widgetLogo)
            // isEmptyTitle is true exactly when there is no logo and the title is non-empty. The
            // arrow needs that and a sectionlink, while a title tap opens the section whenever a
            // sectionlink exists.
            val isEmptyTitle = isEmptyWidgetLogo && !TextUtils.isEmpty(newsItems.title)
            val isSeeAll = !TextUtils.isEmpty(newsItems.sectionlink)

            holder.binding.widgetHeader.setContent {
                WidgetHeader(
                    logoUrl = widgetLogo,
                    logoHeight = resolveWidgetLogoHeight(newsItems.widgetheight),
                    title = if (!isEmptyWidgetLogo) "" else newsItems.title ?: "",
                    titleFontRes = R.font.menu_font_bold,
                    descriptionFontRes = R.font.menu_font,
                    titleSize = dimensionResource(id = R.dimen._20ssp).value.sp,
                    descriptionSize = dimensionResource(id = R.dimen._11ssp).value.sp,
                    showArrow = isEmptyTitle && isSeeAll,
                    titleColor = ComposeColor(ContextCompat.getColor(context, R.color.widget_title_header)),
                    onTitleClick = {
                        if (isSeeAll) handleSeeAllClick(newsItems)
                    },
                    showShareIcon = false,
                    onShareClick = {}
                )
            }


            var adapterToSet: HorizontalCardViewAdapter? = null
            // The rail is rebuilt only when it has no adapter or its list is not equal to the new
            // sublist. Kotlin's != compares list contents, so rebinding the same row keeps the
            // existing adapter, scroll position and listeners. The cast assumes that any adapter
            // already set is a HorizontalCardViewAdapter.
            if (holder.binding.recyclerView.adapter == null || (holder.binding.recyclerView.adapter as HorizontalCardViewAdapter).getHorizontalList() != newsItems.sublist) {

                val linearLayoutManager =
                    LinearLayoutManager(holder.itemView.context, RecyclerView.HORIZONTAL, false)
                holder.binding.recyclerView.layoutManager = linearLayoutManager
                adapterToSet = HorizontalCardViewAdapter(
                    context,
                    newsItems.sublist!!,
                    navTitle,
                    secTitle,
                    newsItems.title,
                    newsItems.type,
                    itemClickListener,
                    beepsAudioClickListener
                )

                // Drops the scroll listeners left by the previous row, so its snap and analytics
                // listener cannot update this row's indicator or report this row's cards.
                holder.binding.recyclerView.clearOnScrollListeners()
                // Clears whatever is stored under widget_swipe_tracker_tag on the rail before
                // attachToRecyclerView is called below.
                holder.binding.recyclerView.setTag(R.id.widget_swipe_tracker_tag, null)
                holder.binding.recyclerView.setHasFixedSize(true)

                holder.binding.recyclerView.itemAnimator = null // Ensure no animations cause jumps
                holder.binding.recyclerView.isNestedScrollingEnabled = false


                (holder.binding.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false

                adapterToSet.let {
                    holder.binding.recyclerView.adapter = it
                }
                // A new snap helper is created on every rebuild, and the scroll listener below
                // uses this instance to find the snapped card.
                val snapHelper = LinearSnapHelper()
                // attachToRecyclerView throws IllegalStateException if another fling listener is
                // already set, so the helper is attached only to a rail that has none.
                if (holder.binding.recyclerView.onFlingListener == null) {
                    snapHelper.attachToRecyclerView(holder.binding.recyclerView)
                }

                // Restores the rail's last settled card, saved under the feed row position as a
                // string. A row that was never scrolled defaults to 0.
                activePosition = indicatorPositionMap[holder.bindingAdapterPosition.toString()] ?: 0
                val targetPosition = activePosition
                val totalItems = newsItems.sublist.size
                // The dots are rebuilt for the new list size before the saved position is marked
                // active.
                setupIndicators(context, totalItems, holder.binding.indicatorLayout)

                // Applies this row's saved layout manager state, if there is one, to the new
                // layout manager before the posted scroll runs.
                scrollStateMap[holder.bindingAdapterPosition.toString()]?.let {
                    linearLayoutManager.onRestoreInstanceState(it)
                }
                setCurrentIndicator(targetPosition, holder.binding.indicatorLayout)

                // Both posts run after the current layout pass and in this order: autoplay first,
                // then a smooth scroll to the saved card.
                holder.binding.recyclerView.post { playFirstVisibleItem() }

                holder.binding.recyclerView.post { holder.scrollRecyclerTo(targetPosition) }

                holder.binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)

                        when (newState) {
                            // On settle, the snapped card becomes the active dot and is saved for
                            // this row, so a later rebuild of the row restores it. The time spent
                            // on cards that left the screen is then reported.
                            RecyclerView.SCROLL_STATE_IDLE -> {
                                val layoutManager = recyclerView.layoutManager ?: return
                                val snapView = snapHelper.findSnapView(layoutManager)
                                if (snapView != null) {
                                    val newPosition = layoutManager.getPosition(snapView)
                                    activePosition = newPosition
                                    indicatorPositionMap[holder.bindingAdapterPosition.toString()] = activePosition
                                    setCurrentIndicator(newPosition, holder.binding.indicatorLayout)
                                }
                                handleTimeSpentForGA(recyclerView, newsItems.sublist)
                            }
                        }
                    }
                })
            }
                // Runs on every bind, including when the adapter was kept, with snapHelper null.
                WidgetSwipeTracker.attachToRecyclerView(
                    recyclerView = holder.binding.recyclerView,
                    snapHelper = null,
                    navTitle = navTitle,
                    secTitle = secTitle,
                    widgetTitle = newsItems.title,
                    type = newsItems.type,
                    items = newsItems.sublist
                )
            }
        }

    //For card Container View.
    inner class PocoCardViewHolder(val binding: LayoutPocoWidgetBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Binds the poco widget. It sets the adapter when the list changed and the swipe tracker
         * on every call, then the header color, the background and the more label.
         */
        fun setData(
            context: Context,
            holder: PocoCardViewHolder,
            newsItems: NewsItems,
            onClickOfNewsWidget: OnClickOfNewsWidget
        ) {
            // A null or empty sublist returns before any view changes, so the previous row's
            // content stays.
            if (newsItems.sublist.isNullOrEmpty()) return
            var adapterToSet: PocoCardWidgetAdapter? = null

            // The adapter is rebuilt only when there is none or its list differs by content. The
            // cast assumes that an existing adapter is a PocoCardWidgetAdapter.
            if (holder.binding.podcastWidgetRecyclerView.adapter == null || (holder.binding.podcastWidgetRecyclerView.adapter as PocoCardWidgetAdapter).getPodcastList() != newsItems.sublist) {
                val linearLayoutManager = WrapContentLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                holder.binding.podcastWidgetRecyclerView.layoutManager = linearLayoutManager

                adapterToSet = PocoCardWidgetAdapter(context, navTitle, secTitle, newsItems.sublist, newsItems.title,newsItems.widgetType, newsItems.type, onClickOfNewsWidget,
                    3)

                adapterToSet.let {
                    holder.binding.podcastWidgetRecyclerView.adapter = it
                }
            }
            WidgetSwipeTracker.attachToRecyclerView(
                recyclerView = holder.binding.podcastWidgetRecyclerView,
                snapHelper = null,
                navTitle = navTitle,
                secTitle = secTitle,
                widgetTitle = newsItems.title,
                type = newsItems.type,
                items = newsItems.sublist
            )

            //Widget Logo
            val widgetLogo: String? = getWidgetLogo(context, newsItems)
            val isEmptyWidgetLogo = TextUtils.isEmpty(widgetLogo)
            val isEmptyTitle = isEmptyWidgetLogo && !TextUtils.isEmpty(newsItems.title)
            val isSeeAll = !TextUtils.isEmpty(newsItems.sectionlink)

            // The separator gets the section divider color only when there is no logo, there is a
            // title and navigation has a background color. Otherwise it keeps its current color,
            // which may come from an earlier row.
            if (isEmptyTitle) {
                if (navigation != null) {
                    if (!TextUtils.isEmpty(navigation!!.sectionbgcolor)) {
                        holder.binding.viewSeparator.setBackgroundColor(ContextCompat.getColor(context, R.color.section_bg_divider_color))
                    }
                }
            }

                val widgetTextColor = getTextColorForWidget(newsItems, context)
                // Title color order: the navigation font color when navigation has both a
                // background and a font color, then the widget's own text color if set, then
                // widget_title_header. For example, navigation with a background but no font
                // color, plus a widget text color, gives the widget color. Each string goes
                // through Color.parseColor, which throws IllegalArgumentException on a malformed
                // value.
                val sectionFontColor = if (navigation != null) {
                    if (!TextUtils.isEmpty(navigation!!.sectionbgcolor)) {
                        if (!TextUtils.isEmpty(navigation!!.sectionfontcolor)) {
                            ComposeColor(Color.parseColor(getSectionFontColor(navigation!!)))
                        } else {
                            if(!TextUtils.isEmpty(widgetTextColor))
                                ComposeColor(Color.parseColor(widgetTextColor))
                            else ComposeColor(ContextCompat.getColor(context, R.color.widget_title_header))
                        }
                    } else {
                        if(!TextUtils.isEmpty(widgetTextColor))
                            ComposeColor(Color.parseColor(widgetTextColor))
                        else ComposeColor(ContextCompat.getColor(context, R.color.widget_title_header))
                    }
                } else {
                    if(!TextUtils.isEmpty(widgetTextColor))
                        ComposeColor(Color.parseColor(widgetTextColor))
                    else ComposeColor(ContextCompat.getColor(context, R.color.widget_title_header))
                }
                holder.binding.widgetHeader.setContent {
                    WidgetHeader(
                        logoUrl = widgetLogo,
                        logoHeight = resolveWidgetLogoHeight(newsItems.widgetheight),
                        title = if (!isEmptyWidgetLogo) "" else newsItems.title ?: "",
                        titleFontRes = R.font.menu_font_bold,
                        descriptionFontRes = R.font.menu_font,
                        titleSize = dimensionResource(id = R.dimen._20ssp).value.sp,
                        descriptionSize = dimensionResource(id = R.dimen._11ssp).value.sp,
                        showArrow = isEmptyTitle && isSeeAll,
                        titleColor = sectionFontColor,
                        onTitleClick = {
                            if (isSeeAll) handleSeeAllClick(newsItems)
                        },
                        showShareIcon = false,
                        onShareClick = {}
                    )
                }



            //Widget Background Color
            val bgColor = getBgColorForWidget(newsItems, context)
            // Background order: the navigation background color first, then a gradient when both
            // widget colors exist, then the solid widget color, then the background resource. A
            // widget with only bgColor and no gradient gets that solid color.
            val gradientColor = getGradientColorForWidget(newsItems, context)
            if (navigation != null) {
                if (!TextUtils.isEmpty(navigation!!.sectionbgcolor)) {
                    holder.binding.rootLayout.setBackgroundColor(Color.parseColor(getSectionBgColor(navigation!!)))
                } else if (!TextUtils.isEmpty(bgColor) && !TextUtils.isEmpty(gradientColor)) {
                    applyGradient(holder.binding.rootLayout, bgColor!!, gradientColor!!)
                } else {
                    if (!TextUtils.isEmpty(bgColor)) {
                        holder.binding.rootLayout.setBackgroundColor(Color.parseColor(bgColor))
                    } else {
                        holder.binding.rootLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.background))
                    }
                }
            } else {
                if (!TextUtils.isEmpty(bgColor) && !TextUtils.isEmpty(gradientColor)) {
                    applyGradient(holder.binding.rootLayout, bgColor!!, gradientColor!!)
                } else {
                    if (!TextUtils.isEmpty(bgColor)) {
                        holder.binding.rootLayout.setBackgroundColor(Color.parseColor(bgColor))
                    } else {
                        holder.binding.rootLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.background))
                    }
                }
            }

            // With no sectionlink, widgetMore is hidden.
            if (!TextUtils.isEmpty(newsItems.sectionlink)) {
                // The more label shows only when there is both a sectionlink and moretext. It is
                // set to GONE in every other case, so a recycled holder never keeps a stale label.
                if (!TextUtils.isEmpty(newsItems.moretext)) {
                    holder.binding.widgetMore.visibility = View.VISIBLE
                    holder.binding.widgetMore.text = newsItems.moretext
                } else {
                    holder.binding.widgetMore.visibility = View.GONE
                }
            } else {
                holder.binding.widgetMore.visibility = View.GONE
            }
        }
    }

    /**
     * View type ids. Each value must be unique, because RecyclerView keeps one holder pool per id
     * and onBindViewHolder casts by it. A new type needs a branch in getItemViewType,
     * onCreateViewHolder and onBindViewHolder, or it is rendered as a vertical card.
     */
    companion object {

        const val TYPE_VERTICAL_CARD: Int = 1
        const val TYPE_HORIZONTAL_CARD: Int = 2
        const val TYPE_DFP_LIST_AD_ITEM: Int = 3
        const val TYPE_TABOOLA_AD_ITEM: Int = 4
        const val TYPE_INLINE_VIDEO: Int = 5

        const val TYPE_WEB_PAGE: Int = 6
        const val TYPE_JUMBLE_GAME: Int = 7
        const val TYPE_POCO_CARD_WIDGET: Int = 8
        const val TYPE_SLIDER_SPECIAL: Int = 9
        const val TYPE_DISCOVERY_CARDS: Int = 10
        const val TYPE_VIDEO_CARDS_STACK: Int = 11
        const val TYPE_TABTASTIC: Int = 12
        const val TYPE_TABTASTIC_MULTI: Int = 13
        const val TYPE_STRONGHOLD:Int=14
        const val TYPE_BELLWETHER:Int=15
        const val TYPE_PARTY_WISE:Int=16
        const val TYPE_VOTES:Int=17
        const val TYPE_MARGINS:Int=18
        const val TYPE_REGIONS:Int=19
        const val TYPE_LIVE_BLOG:Int=20
        const val TYPE_EXIT_POLLS:Int=21
        const val TYPE_DISCOVERY:Int=22
        const val TYPE_DISCOVERY_HORIZONTAL:Int=23
        const val TYPE_DISCOVERY_VERTICAL:Int=24
        const val TYPE_DISCOVERY_MINI:Int=25
        const val TYPE_BREAKING_VERTICAL:Int=26
        const val TYPE_BREAKING:Int=27

        const val TYPE_FEATURED_WIDGET:Int=28
        const val TYPE_FEATURED_CAROUSEL:Int=29
        const val TYPE_NDTV_BOT_WIDGET:Int=30
        const val TYPE_REVIEW:Int=31

        const val TYPE_MULTI_TABS_LIVE_TV:Int=32
        const val TYPE_INFINITE_INLINE:Int=33
        const val TYPE_HANGMAN_GAME:Int=34
        const val TYPE_COMPARISON_MAP:Int=35
        const val TYPE_NEWSLETTER:Int=36
        const val TYPE_ONE_PLUS_CARD_VIEW:Int=37
        const val TYPE_CHANNEL_LIST:Int=38
        const val TYPE_BEEPS_CARD_NATIVE:Int=39
        const val TYPE_EVENTS_CALENDAR:Int=40
        const val TYPE_IMMERSIVE_CARD:Int=41
        const val TYPE_INLINE_VIDEO_VERTICAL_CARD:Int=42

        private const val PORTRAIT_ASPECT_RATIO_THRESHOLD = 1.0f

        /**
         * True when the item, or its nodes, has type video (ignoring case) and both mediaFilePath
         * and storyImage are non-empty. getItemViewType calls it only after every other check has
         * failed.
         */
        private fun isVerticalVideoItem(item: NewsItems): Boolean {
            val isVideo = item.type?.equals("video", ignoreCase = true) == true ||
                    item.nodes?.type?.equals("video", ignoreCase = true) == true
            if (!isVideo || item.mediaFilePath.isNullOrEmpty() || item.storyImage.isNullOrEmpty()) return false
            return true
        }

    }


}
