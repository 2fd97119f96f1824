package com.velvino.core.ui.adapters

import android.content.Context
import android.text.TextUtils
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.compose.ui.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.savedstate.SavedStateRegistryOwner
import com.google.android.gms.ads.nativead.NativeCustomFormatAd
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.velvino.core.R
import com.velvino.core.ads.dfp.DfpListAdViewHolder
import com.velvino.core.ads.taboola.PhotoVideoAdsItemHolder
import com.velvino.core.ads.taboola.TaboolaDFPAdsManager
import com.velvino.core.ads.taboola.TaboolaItemHolder
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.Navigation
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.ViewDfpListAdBinding
import com.velvino.core.databinding.FeaturedCarousalWidgetBinding
import com.velvino.core.databinding.FragmentNewsCategorylistBinding
import com.velvino.core.databinding.ItemBeepsCardNativeBinding
import com.velvino.core.databinding.ItemDiscoveryCardMainBinding
import com.velvino.core.databinding.ItemVideoCardMainBinding
import com.velvino.core.databinding.ItemHangmanGameAdapterBinding
import com.velvino.core.databinding.ItemImageOnlyBinding
import com.velvino.core.databinding.ItemJumbleGameAdapterBinding
import com.velvino.core.databinding.ItemPartyWiseMainBinding
import com.velvino.core.databinding.ItemStrongholdParentBinding
import com.velvino.core.databinding.ItemTabtasticParentBinding
import com.velvino.core.databinding.SliderSpecialListItemBinding
import com.velvino.core.io.NewsManager
import com.velvino.core.io.response.ExternalNews
import com.velvino.core.io.response.LiveTvUrlDetails
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.RecyclerViewFragment
import com.velvino.core.ui.SliderHolder
import com.velvino.core.ui.setData
import com.velvino.core.ui.compose.WidgetHeader
import com.velvino.core.ui.compose.bindSwipeListWidget
import com.velvino.core.ui.viewmodels.SearchInAppsViewModel
import com.velvino.core.webstory.adapter.WebStoriesAdapter
import com.velvino.core.shorts.ui.adapter.ShortsAdapter
import com.velvino.core.utils.GifMpFourUtil
import com.velvino.core.utils.UiUtil
import com.velvino.core.video.videoplayerutil.InfiniteInlineVideoPlayer
import com.velvino.core.utils.getWidgetLogo
import com.velvino.core.utils.updateWidgetLogoHeight
import com.velvino.core.utils.setAndUpdateHaptics
import unnamed.ClickDispatcher
import unnamed.HapticUpdateTask
import unnamed.SwipeListHolder

/**
 * The listing's adapter: one row per feed item, laid out by NewsListHolder from the item's type
 * (headline, big image, listing row, web story, video...), with the trending widget and the bot
 * row in their own holders. Java callers reach its state through the static accessors below.
 */
class NewsListAdapter(
    private var newsList: MutableList<NewsItems>,
    context: Context?,
    private val mItemClickListner: RecyclerViewFragment.ListItemClickListner,
    @JvmField val mOnClickOfNewsWidget_trending: BaseFragment.OnClickOfNewsWidget,
    private val mNavTitle: String?,
    private val mActivity: FragmentActivity?,
    private val mRecyclerView: RecyclerView,
    private val mSecTitle: String?,
    private val mInLineClickListener: RecyclerViewFragment.InLineClickListener?,
    private val mInlineLiveTVHeadlineClickListener: BaseFragment.InlineLiveTVHeadlineClickListener?,
    @JvmField val mNavigationPos: Int,
    @JvmField val mSecPos: Int,
    private val isFromMultiTab: Boolean,
    private val templateType: String?,
    private val mMultiTabWidgetType: String?,
    private val mMultiTabWidgetTitle: String?,
    private val mMultiTabWidgetSecTitle: String?,
    private val isRestrictClick: Boolean,
    private val mType: String?,
    private val isFromPremiumSection: Boolean,
    private val isRecommendationWidget: Boolean,
    private val searchInAppsViewModel: SearchInAppsViewModel?,
    private val isFromCardHp: Boolean,
    private val isFromTabtastic: Boolean,
    private val lifecycleOwner: LifecycleOwner,
    private val viewModelStoreOwner: ViewModelStoreOwner,
    private val savedStateRegistryOwner: SavedStateRegistryOwner
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), TaboolaDFPAdsManager.AdsClickListner {

    @JvmField
    val mContext: Context? = context

    @JvmField
    var multiTabFragmentManager: MultiTabFragmentManager? = null

    private var isVisible = false
    private var gcmListener: BaseFragment.GCMListener? = null
    private var isTopAdVisible = true

    /** Gives the multi-tab widgets the fragment manager their pages are added to. */
    interface MultiTabFragmentManager {
        val fragmentManagerForMultiTab: FragmentManager?
    }

    fun setMultiTabFragmentManager(manager: MultiTabFragmentManager?) {
        multiTabFragmentManager = manager
    }

    fun setIsVisible(visible: Boolean) {
        isVisible = visible
    }

    fun setGcmListener(listener: BaseFragment.GCMListener?) {
        gcmListener = listener
    }

    /** Shows the given list (the listing passes the one it keeps adding pages to). */
    fun updateNewsList(list: MutableList<NewsItems>) {
        newsList = list
        notifyDataSetChanged()
    }

    fun clearNewsList(list: MutableList<NewsItems>) {
        list.clear()
        newsList = list
        notifyDataSetChanged()
    }

    fun setTopAdVisibility(visible: Boolean) {
        isTopAdVisible = visible
    }

    /** Hides the top ad row: the listing asks this when its top ad did not load. */
    fun shouldHideTopAd() {
        setTopAdVisibility(false)
    }

    /** The special slider rows made so far: their page indicators run while the listing shows. */
    private val sliderSpecialHolders = HashSet<SliderSpecialWidgetAdapter>()

    /**
     * Special slider rows stop their page indicator's auto advance while the listing is paused and
     * start it again on resume (the slider row's own timer the listing stops itself).
     */
    fun pauseSlider() {
        sliderSpecialHolders.forEach { it.onPauseViewPagerIndicator() }
    }

    fun resumeSlider() {
        sliderSpecialHolders.forEach { it.onResumeViewPagerIndicator() }
    }

    override fun getItemCount(): Int = newsList.size

    /** The bot row that the listing puts first, each widget type's own row, or a story row. */
    override fun getItemViewType(position: Int): Int = when {
        "ndtvbot".equals(newsList[position].type, true) -> TYPE_NDTV_BOT_WIDGET
        "dfp_list_ad_item" == newsList[position].contentType -> TYPE_DFP_LIST_AD_ITEM
        "taboola_ad_item" == newsList[position].contentType -> TYPE_TABOOLA_AD_ITEM
        "taboola_ad_bottom" == newsList[position].contentType -> TYPE_TABOOLA_BOTTOM
        "trending" == newsList[position].contentType -> TYPE_TRENDING
        "bgtrending" == newsList[position].contentType -> TYPE_BG_TRENDING
        "opinion" == newsList[position].contentType -> TYPE_OPINION
        "bigannounce" == newsList[position].contentType -> TYPE_BIG_ANNOUNCEMENT
        "breakingWidget" == newsList[position].contentType -> TYPE_BREAKING
        "notificationmanager" == newsList[position].contentType -> TYPE_NOTIFICATION_MANAGER
        "numberlist" == newsList[position].contentType -> TYPE_NUMBER_LIST
        "categorylist" == newsList[position].contentType -> TYPE_CATEGORY_LIST
        "storylist" == newsList[position].contentType -> TYPE_STORY_LIST
        "slidertype" == newsList[position].contentType -> TYPE_SLIDER
        "sliderspecial" == newsList[position].contentType -> TYPE_SLIDER_SPECIAL
        "threeimage" == newsList[position].contentType -> TYPE_THREE_IMAGE
        "onepluslist" == newsList[position].contentType -> TYPE_ONE_PLUS_LIST
        "oneplushoriz" == newsList[position].contentType -> TYPE_ONE_PLUS_TWO_HORIZONTAL
        "shortvideo" == newsList[position].contentType -> TYPE_SHORTS
        "webstories" == newsList[position].contentType -> TYPE_WEB_STORIES
        "slide3sets" == newsList[position].contentType -> TYPE_SWIPE_LIST
        "twoimage" == newsList[position].contentType -> TYPE_TWO_IMAGE
        "twonhalfverticalvideo" == newsList[position].contentType -> TYPE_TWO_N_HALF
        "threeandhalf" == newsList[position].contentType -> TYPE_THREE_N_HALF
        "discoverwidget" == newsList[position].contentType -> TYPE_DISCOVERY
        "discoveryhrtz" == newsList[position].contentType -> TYPE_DISCOVERY_HORIZONTAL
        "minidisco" == newsList[position].contentType -> TYPE_DISCOVERY_MINI
        "discoveryvert" == newsList[position].contentType -> TYPE_DISCOVERY_VERTICAL
        "discoverycards" == newsList[position].contentType -> TYPE_DISCOVERY_CARDS
        "videocardstack" == newsList[position].contentType -> TYPE_VIDEO_CARDS_STACK
        "featured" == newsList[position].contentType && !newsList[position].sublist.isNullOrEmpty() -> TYPE_FEATURED
        "eventscalendar" == newsList[position].contentType -> TYPE_EVENTS_CALENDAR
        "beepcardnative" == newsList[position].contentType -> TYPE_BEEPS_CARD_NATIVE
        "immersive" == newsList[position].contentType -> TYPE_IMMERSIVE
        "imgonly" == newsList[position].contentType -> TYPE_IMAGE_ONLY
        "infiniteInline" == newsList[position].contentType -> TYPE_INFINITE_INLINE
        "multitabs" == newsList[position].contentType -> TYPE_MULTITABS
        "multitabslivetv" == newsList[position].contentType -> TYPE_MULTITABS_LIVE_TV
        "pococard" == newsList[position].contentType -> TYPE_POCO_CARD
        "oneplustwo" == newsList[position].contentType -> TYPE_ONE_PLUS_TWO
        "channellist" == newsList[position].contentType -> TYPE_CHANNEL_LIST
        "hangman" == newsList[position].contentType -> TYPE_HANGMAN
        "jumble" == newsList[position].contentType -> TYPE_JUMBLE
        "stronghold" == newsList[position].contentType -> TYPE_STRONGHOLD
        "partywise" == newsList[position].contentType -> TYPE_PARTY_WISE
        "tabtastic" == newsList[position].contentType -> TYPE_TABTASTIC
        "tabtasticmulti" == newsList[position].contentType -> TYPE_TABTASTIC_MULTI
        "searchtags" == newsList[position].contentType -> TYPE_SEARCH_TAGS
        "gsearches" == newsList[position].contentType -> TYPE_G_SEARCHES
        "cheapcost" == newsList[position].contentType -> TYPE_CHEAP_COST
        "reviews" == newsList[position].contentType -> TYPE_REVIEWS
        "newsletter" == newsList[position].contentType -> TYPE_NEWSLETTER
        "opinionverti" == newsList[position].contentType -> TYPE_OPINION_VERTI
        else -> TYPE_NEWS
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TYPE_NDTV_BOT_WIDGET) return NdtvBotWidgetHolder.create(parent)
        if (viewType == TYPE_DFP_LIST_AD_ITEM) {
            return DfpListAdViewHolder(mActivity ?: parent.context,
                    ViewDfpListAdBinding.inflate(LayoutInflater.from(parent.context), parent, false), mNavigationPos, isFromCardHp)
        }
        if (viewType == TYPE_TABOOLA_AD_ITEM) {
            return TaboolaItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.taboola_ad_item, parent, false), this)
        }
        if (viewType == TYPE_TABOOLA_BOTTOM) {
            return PhotoVideoAdsItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.taboola_dfp_ads_in_photo_video_list, parent, false), this)
        }
        if (viewType == TYPE_TRENDING) {
            return TrendingWidgetHolder(this, LayoutInflater.from(parent.context).inflate(R.layout.fragment_news_trending, parent, false))
        }
        if (viewType == TYPE_OPINION) {
            return OpinionWidgetHolder(LayoutInflater.from(parent.context).inflate(R.layout.widget_opinion, parent, false))
        }
        if (viewType == TYPE_BIG_ANNOUNCEMENT) {
            return BigAnnouncementHolder(mActivity ?: parent.context, LayoutInflater.from(parent.context).inflate(R.layout.big_announcement_layout,
                    parent, false), mNavigationPos, mSecPos, mNavTitle ?: "", mSecTitle ?: "")
        }
        if (viewType == TYPE_BG_TRENDING) {
            return BgTrendingWidgetHolder(this, LayoutInflater.from(parent.context).inflate(R.layout.layout_bg_trending_list, parent, false))
        }
        if (viewType == TYPE_BREAKING) {
            return BreakingWidgetHolder(this, LayoutInflater.from(parent.context).inflate(R.layout.fragment_news_widget, parent, false))
        }
        if (viewType == TYPE_NOTIFICATION_MANAGER) {
            return NotificationWidgetHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_notification_widget, parent, false))
        }
        if (viewType == TYPE_NUMBER_LIST) {
            return NumberListHolder(this, LayoutInflater.from(parent.context).inflate(R.layout.fragment_news_numberlist, parent, false))
        }
        if (viewType == TYPE_CATEGORY_LIST) {
            return CategoryListWidgetHolder(this, "CategoryList-widget",
                    LayoutInflater.from(parent.context).inflate(R.layout.fragment_news_categorylist, parent, false))
        }
        if (viewType == TYPE_STORY_LIST) {
            return StoryListWidgetHolder(this, LayoutInflater.from(parent.context).inflate(R.layout.layout_story_list, parent, false))
        }
        if (viewType == TYPE_SLIDER) return SliderHolder(parent)
        if (viewType == TYPE_SLIDER_SPECIAL) {
            return SliderSpecialWidgetAdapter(parent.context, mNavTitle, mSecTitle, mNavigationPos, mSecPos,
                    SliderSpecialListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    BaseFragment.OnSpecialWidgetChildViewClick { item, index, clickedPos -> onSliderSpecialItemClick(item, index, clickedPos) })
                    .also { sliderSpecialHolders.add(it) }
        }
        if (viewType == TYPE_THREE_IMAGE) {
            return ThreeImageWidgetHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_widget_threeimage, parent, false))
        }
        if (viewType == TYPE_ONE_PLUS_LIST) {
            return OnePlusViewHolder(this, LayoutInflater.from(parent.context).inflate(R.layout.fragment_one_plus_main, parent, false))
        }
        if (viewType == TYPE_ONE_PLUS_TWO_HORIZONTAL) {
            return OnePlusTwoWidgetHolder(LayoutInflater.from(parent.context).inflate(R.layout.new_item_1_plus_2, parent, false))
        }
        if (viewType == TYPE_SHORTS) {
            return ShortsVideoHolder(this, LayoutInflater.from(parent.context).inflate(R.layout.layout_shorts_widget, parent, false))
        }
        if (viewType == TYPE_WEB_STORIES) {
            return WebStoriesViewHolder(this, LayoutInflater.from(parent.context).inflate(R.layout.layout_web_stories_widget, parent, false))
        }
        if (viewType == TYPE_SWIPE_LIST) {
            return SwipeListHolder(this, LayoutInflater.from(parent.context).inflate(R.layout.item_swipe_list, parent, false))
        }
        if (viewType == TYPE_TWO_IMAGE) {
            return TwoImageViewHolder(this, LayoutInflater.from(parent.context).inflate(R.layout.fragment_news_twoimage, parent, false))
        }
        if (viewType == TYPE_TWO_N_HALF) {
            return TwoNHalfViewHolder(this, LayoutInflater.from(parent.context).inflate(R.layout.fragment_news_twonhalfimage, parent, false))
        }
        if (viewType == TYPE_THREE_N_HALF) {
            return ThreeNHalfViewHolder(this, LayoutInflater.from(parent.context).inflate(R.layout.fragment_news_twonhalfimage, parent, false))
        }
        // The discovery, card and video widgets use the cards home's holders (CardListAdapter).
        if (viewType in TYPE_DISCOVERY..TYPE_DISCOVERY_VERTICAL) {
            return CategoryListAdapter.CategoryListVH(FragmentNewsCategorylistBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
        if (viewType == TYPE_DISCOVERY_CARDS) {
            return DiscoveryCardParentAdapter.CardVH(ItemDiscoveryCardMainBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
        if (viewType == TYPE_VIDEO_CARDS_STACK) {
            return VideoCardParentAdapter.CardVH(ItemVideoCardMainBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
        if (viewType == TYPE_FEATURED) {
            return FeaturedCarouselWidgetAdapter.FeaturedViewHolder(FeaturedCarousalWidgetBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
        if (viewType == TYPE_EVENTS_CALENDAR) {
            return EventCalendarAdapter.CardVH(ItemBeepsCardNativeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
        if (viewType == TYPE_BEEPS_CARD_NATIVE) {
            return BeepsCardAdapter.CardVH(ItemBeepsCardNativeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
        if (viewType == TYPE_IMMERSIVE) return ImmersiveComposeViewHolder.create(parent)
        if (viewType == TYPE_IMAGE_ONLY) {
            return ImageOnlyWidgetHolder(ItemImageOnlyBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
        if (viewType == TYPE_INFINITE_INLINE) {
            return InfiniteInlineHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_card_infinite_inline, parent, false))
        }
        if (viewType == TYPE_MULTITABS) {
            return MultitabsHolder(LayoutInflater.from(parent.context).inflate(R.layout.widget_multitabs, parent, false))
        }
        if (viewType == TYPE_MULTITABS_LIVE_TV) {
            return MultitabsLiveTvHolder(LayoutInflater.from(parent.context).inflate(R.layout.widget_multitab_live_tv, parent, false))
        }
        if (viewType == TYPE_POCO_CARD) {
            return PocoCardWidgetHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_poco_widget, parent, false))
        }
        if (viewType == TYPE_ONE_PLUS_TWO) {
            return OnePlusTwoWidgetHolder(LayoutInflater.from(parent.context).inflate(R.layout.new_item_1_plus_2, parent, false))
        }
        if (viewType == TYPE_CHANNEL_LIST) {
            return ChannelListWidgetHolder(this, LayoutInflater.from(parent.context).inflate(R.layout.fragment_channel_list, parent, false))
        }
        // The game, election, tab and newsletter widgets use the cards home's holders, the others their own.
        if (viewType == TYPE_HANGMAN) {
            return HangmanGameAdapter.HangmanGameViewHolder(ItemHangmanGameAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
        if (viewType == TYPE_JUMBLE) {
            return JumbleGameAdapter.JumbleGameViewHolder(ItemJumbleGameAdapterBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
        if (viewType == TYPE_STRONGHOLD) {
            return StrongHoldParentAdapter.CardVH(ItemStrongholdParentBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
        if (viewType == TYPE_PARTY_WISE) {
            return PartyCardAdapter.CardVH(ItemPartyWiseMainBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
        if (viewType == TYPE_TABTASTIC || viewType == TYPE_TABTASTIC_MULTI) {
            return TabtasticParentAdapter.CardVH(ItemTabtasticParentBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }
        if (viewType == TYPE_SEARCH_TAGS) {
            return SearchHistoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_search_main, parent, false),
                    newsList, searchFragmentViewModel)
        }
        if (viewType == TYPE_G_SEARCHES) {
            return GSearchWidgetViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.widget_g_search, parent, false))
        }
        if (viewType == TYPE_CHEAP_COST) {
            return CheaperCostlierWidgetViewHolder.from(parent)
        }
        if (viewType == TYPE_REVIEWS) {
            return ReviewWidgetHolder(parent)
        }
        if (viewType == TYPE_NEWSLETTER) {
            return NewsletterComposeViewHolder.create(parent)
        }
        if (viewType == TYPE_OPINION_VERTI) {
            return OpinionVertiWidgetHolder(LayoutInflater.from(parent.context).inflate(R.layout.widget_opinion, parent, false))
        }
        val view = LayoutInflater.from(parent.context).inflate(R.layout.news_list_item, parent, false)
        // The holder reports to the widget listener when it has one: only a multi-tab widget's rows
        // go there; the listing's own rows go to its item listener (NewsListingFragment.onItemClicked).
        return NewsListHolder(view, newsList, mNavTitle, mSecTitle, mMultiTabWidgetType, mMultiTabWidgetTitle,
                if (isFromMultiTab) mOnClickOfNewsWidget_trending else null, mItemClickListner, isFromMultiTab, false,
                mMultiTabWidgetType, mMultiTabWidgetTitle, mMultiTabWidgetSecTitle, isRestrictClick,
                isRecommendationWidget)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is NewsListHolder -> holder.setNewsItem(holder, position, newsList[position])
            is DfpListAdViewHolder -> bindDfpListAdHolder(holder, position)
            is TaboolaItemHolder -> bindTaboolaAdHolder(holder, position)
            is PhotoVideoAdsItemHolder -> holder.setTaboolaAds(holder.itemView.context, newsList[position], position)
            is NdtvBotWidgetHolder -> holder.bind()
            is TrendingWidgetHolder -> bindTrendingHolder(holder, position)
            is BgTrendingWidgetHolder -> bindBgTrendingHolder(holder, position)
            is OpinionWidgetHolder -> bindOpinionHolder(holder, position)
            is BreakingWidgetHolder -> bindBreakingWidget(holder, position)
            is NumberListHolder -> bindNumberListHolder(holder, position)
            is CategoryListWidgetHolder -> bindCategoryListHolder(holder, position)
            is StoryListWidgetHolder -> bindStoryListHolder(holder, position)
            is SliderHolder -> holder.setData(newsList[position], mOnClickOfNewsWidget_trending)
            is SliderSpecialWidgetAdapter -> holder.setData(newsList, position)
            is ThreeImageWidgetHolder -> bindThreeImageHolder(holder, position)
            is OnePlusViewHolder -> bindOnePlusListHolder(holder, position)
            is ShortsVideoHolder -> bindShortsHolder(holder, position)
            is WebStoriesViewHolder -> bindWebStoriesHolder(holder, position)
            is SwipeListHolder -> bindSwipeListHolder(holder, position)
            is TwoImageViewHolder -> bindTwoImageHolder(holder, position)
            is TwoNHalfViewHolder -> bindTwoNHalfHolder(holder, position)
            is ThreeNHalfViewHolder -> bindThreeNHalfHolder(holder, position)
            is CategoryListAdapter.CategoryListVH -> bindDiscoveryHolder(holder, position)
            is DiscoveryCardParentAdapter.CardVH -> mActivity?.let { setItem(newsList[position], holder, mNavigationPos, mSecPos, mNavTitle,
                    mSecTitle, it, isFromCardHp, lifecycleOwner, viewModelStoreOwner, savedStateRegistryOwner) }
            is VideoCardParentAdapter.CardVH -> mActivity?.let { setItem(newsList[position], holder, mNavigationPos, mSecPos, mNavTitle,
                    mSecTitle, it, isFromCardHp, lifecycleOwner, viewModelStoreOwner, savedStateRegistryOwner) }
            is FeaturedCarouselWidgetAdapter.FeaturedViewHolder -> setItem(newsList[position], holder, mNavigationPos, mSecPos, mNavTitle,
                    mSecTitle, isFromCardHp, mActivity, position, mOnClickOfNewsWidget_trending, mItemClickListner, null)
            is EventCalendarAdapter.CardVH -> setEventsItem(newsList[position], holder, mNavigationPos, mSecPos, mNavTitle, mSecTitle,
                    mActivity, isFromCardHp, lifecycleOwner, viewModelStoreOwner, savedStateRegistryOwner)
            is BeepsCardAdapter.CardVH -> setItem(newsList[position], holder, mNavigationPos, mSecPos, mNavTitle, mSecTitle,
                    mActivity, isFromCardHp, lifecycleOwner, viewModelStoreOwner, savedStateRegistryOwner)
            is ImmersiveComposeViewHolder -> mActivity?.let { holder.bind(it, newsList[position]) }
            is ImageOnlyWidgetHolder -> bindImageOnlyHolder(holder, position)
            is InfiniteInlineHolder -> bindInfiniteInlineHolder(holder, position)
            is MultitabsHolder -> bindMultitabsHolder(holder, position)
            is NotificationWidgetHolder -> bindNotificationWidgetHolder(holder, position)
            is MultitabsLiveTvHolder -> bindMultitabsLiveTvHolder(holder, position)
            is PocoCardWidgetHolder -> bindPocoCardHolder(holder, position)
            is OnePlusTwoWidgetHolder -> bindOnePlusTwoHolder(holder, position, getItemViewType(position) != TYPE_ONE_PLUS_TWO_HORIZONTAL)
            is ChannelListWidgetHolder -> bindChannelListHolder(holder, position)
            is HangmanGameAdapter.HangmanGameViewHolder ->
                setItem(newsList[position], holder, mNavigationPos, mSecPos, mNavTitle, mSecTitle, isFromCardHp, mActivity)
            is JumbleGameAdapter.JumbleGameViewHolder ->
                setItem(newsList[position], holder, mNavigationPos, mSecPos, mNavTitle, mSecTitle, isFromCardHp, mActivity)
            is StrongHoldParentAdapter.CardVH -> setItem(newsList[position], holder, mNavigationPos, mSecPos, isFromCardHp, isFromTabtastic)
            is PartyCardAdapter.CardVH ->
                setItem(newsList[position], holder, mNavigationPos, mSecPos, mNavTitle, mSecTitle, mActivity, isFromCardHp, isFromTabtastic)
            is TabtasticParentAdapter.CardVH -> setItem(newsList[position], holder, mNavigationPos, mSecPos, mNavTitle, mSecTitle, mActivity,
                    lifecycleOwner, viewModelStoreOwner, savedStateRegistryOwner, getItemViewType(position) == TYPE_TABTASTIC_MULTI,
                    isFromCardHp, mItemClickListner, mOnClickOfNewsWidget_trending)
            is SearchHistoryViewHolder -> holder.setSearchHistory(holder.itemView.context, holder, position)
            is GSearchWidgetViewHolder -> mActivity?.let { holder.getTrendingSearchesData(searchInAppsViewModel, it, searchFragmentViewModel != null) }
            is CheaperCostlierWidgetViewHolder -> mActivity?.let {
                holder.bind(it, newsList[position], mOnClickOfNewsWidget_trending, mNavTitle ?: "", mSecTitle ?: "", mNavigationPos, mSecPos)
            }
            is ReviewWidgetHolder -> bind(holder.itemView.context, holder, newsList[position], mOnClickOfNewsWidget_trending, mNavTitle ?: "",
                    mSecTitle ?: "", mNavigationPos, mSecPos)
            is NewsletterComposeViewHolder -> bindNewsletterHolder(holder, position)
            is BigAnnouncementHolder -> holder.setBigAnnouncementWidget(holder, position, newsList[position], mNavTitle ?: "", mSecTitle ?: "")
            is OpinionVertiWidgetHolder -> bindOpinionVertiHolder(holder, position)
        }
    }

    /** A DFP list ad row: the item's Ad Manager and OpenWrap units; a premium section's row takes its colours. */
    fun bindDfpListAdHolder(holder: DfpListAdViewHolder, position: Int) {
        val item = newsList[position]
        holder.setData(position, item.dfpListAdUrl, item.pubMaticListAdUrl, item.apsSlotID, isFromPremiumSection,
                if (position > 0) getItemViewType(position - 1) else -1)
    }

    /** A Taboola list ad row: the listing placement's unit at its ad position; its tag is the row a click reports. */
    fun bindTaboolaAdHolder(holder: TaboolaItemHolder, position: Int) {
        val item = newsList[position]
        holder.itemView.tag = position
        holder.setClassicTaboolaAdsInList(holder.itemView.context, holder, item.taboolaAdPosition, item, null, getNavigation(this))
    }

    /** An organic Taboola item opens as the listing's own row click at itemPos (NewsListingFragment.onItemClicked). */
    override fun onTaboolaAdClicked(itemPos: Int, adPos: Int, url: String?) {
        if (itemPos in newsList.indices) {
            mItemClickListner.onItemClicked(itemPos, newsList[itemPos].id, null, url)
        }
    }

    override fun onTaboolaAdLoaded() {
    }

    override fun onTaboolaAdFailedToLoad() {
    }

    override fun onDFBAdItemClicked(ad: NativeCustomFormatAd?, s: String?) {
    }

    /**
     * The story list widget: its title over its stories. A widget with a more link and no stories
     * fetches them first; StoryListNewsCallback binds it again once they arrive.
     */
    fun bindStoryListHolder(holder: StoryListWidgetHolder, position: Int) {
        val item = newsList[position]
        if (!TextUtils.isEmpty(item.morelink) && item.sublist.isNullOrEmpty()) {
            ExternalNews().getExternalNews(item.morelink, 1, 10, StoryListNewsCallback(this, position, holder))
            return
        }
        val activity = mActivity ?: return
        showTitleHeader(holder.widgetHeader, item.title)
        holder.mStoryRecyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.VERTICAL, false)
        holder.mStoryRecyclerView.adapter = StoryListWidgetAdapter(item.sublist, item.morelink, WidgetItemClickListener(holder, 3),
                activity, item.widgetType, mSecTitle, mItemClickListner, item, false, mNavigationPos, false)
    }

    /**
     * A tap on a special slider's page: a story with its own link opens that link, any other
     * opens as a widget story.
     */
    fun onSliderSpecialItemClick(item: NewsItems?, position: Int, clickedPos: Int) {
        val widget = newsList.getOrNull(position) ?: return
        (mActivity as? BaseActivity)?.setInteractionCount()
        item ?: return
        val storyUrl = if (!TextUtils.isEmpty(item.churl)) item.churl else item.applink
        if (!TextUtils.isEmpty(storyUrl) && mActivity is BaseActivity) {
            mActivity.onHandleDeepLink(null, storyUrl, mNavigationPos, mSecPos, false, false, false, -1, null, -1,
                    false, false, false, null, "", "")
        } else {
            mOnClickOfNewsWidget_trending.onClickOfNewsTrending(widget.title, mSecTitle, widget.sublist, item, widget.type,
                    null, clickedPos, null, widget.type)
        }
    }

    /** The three-image widget: its stories' pictures in a row of three. */
    fun bindThreeImageHolder(holder: ThreeImageWidgetHolder, position: Int) {
        val item = newsList[position]
        holder.mRecyclerView.layoutManager = GridLayoutManager(holder.itemView.context, 3)
        holder.mRecyclerView.adapter = ThreeImageWidgetAdapter(holder.itemView.context, mNavTitle, mSecTitle, item.sublist,
                item.title, item.widgetType, item.type, mOnClickOfNewsWidget_trending)
    }

    /** The one-plus list widget: its lead story's picture, the others as listing rows below it. */
    fun bindOnePlusListHolder(holder: OnePlusViewHolder, position: Int) {
        val item = newsList[position]
        val context = mActivity ?: return
        showTitleHeader(OnePlusViewHolder.getWidgetHeader(holder), item.title)
        OnePlusViewHolder.getOnePlusRecyclerView(holder).adapter = OnePlusListAdapter(item.sublist, context, mNavTitle, mSecTitle, item.title, item.widgetType,
                mOnClickOfNewsWidget_trending, position, isFromMultiTab, mMultiTabWidgetType, mMultiTabWidgetTitle,
                mMultiTabWidgetSecTitle, item.contentType, true, mItemClickListner, item,
                isRecommendationWidget, mNavigationPos)
    }

    /**
     * The shorts widget: its title over its shorts in a horizontal list; a tap plays the short. A
     * widget with a more link and no shorts fetches them first; ShortsNewsCallback binds it again.
     * The title of a widget with a section link opens that section ("see all").
     */
    fun bindShortsHolder(holder: ShortsVideoHolder, position: Int) {
        val item = newsList[position]
        if (!TextUtils.isEmpty(item.morelink) && item.sublist.isNullOrEmpty()) {
            ExternalNews().getExternalNews(item.morelink, 1, 10, ShortsNewsCallback(holder, position, holder))
            return
        }
        val activity = mActivity ?: return
        showSeeAllHeader(holder.widgetHeader, holder.itemView, position)
        holder.mRecyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        holder.mRecyclerView.adapter = ShortsAdapter(item.sublist, activity, mOnClickOfNewsWidget_trending, item.title, true,
                mNavTitle, mSecTitle)
    }

    /**
     * The web stories widget: its title over its stories in a horizontal list; a tap opens the
     * story. A widget with a more link and no stories fetches them first; WebStoriesNewsCallback
     * binds it again. The title of a widget with a section link opens that section ("see all").
     */
    fun bindWebStoriesHolder(holder: WebStoriesViewHolder, position: Int) {
        val item = newsList[position]
        if (!TextUtils.isEmpty(item.morelink) && item.sublist.isNullOrEmpty()) {
            ExternalNews().getExternalNews(item.morelink, 1, 10, WebStoriesNewsCallback(holder, position, holder))
            return
        }
        val activity = mActivity ?: return
        showSeeAllHeader(holder.widgetHeader, holder.itemView, position)
        holder.mRecyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        holder.mRecyclerView.adapter = WebStoriesAdapter(item.sublist, activity, mOnClickOfNewsWidget_trending, mNavTitle,
                activity, holder.mRecyclerView, mSecTitle, item.title)
    }

    /** The swipe list widget: its stories three to a page; its title and "see all" open its section link. */
    fun bindSwipeListHolder(holder: SwipeListHolder, position: Int) {
        bindSwipeListWidget(holder.itemView.findViewById(R.id.swipeListWidget), newsList[position], getNavigation(this),
                isFromPremiumSection, { onSeeAllClick(position) }, { onSeeAllClick(position) }, WidgetItemClickListener(holder, 4))
    }

    /**
     * The image-only widget: its title over its picture (the widget logo of the theme, at its widget
     * height); a gif clip in its video url plays in the picture's place. A tap opens the item.
     */
    fun bindImageOnlyHolder(holder: ImageOnlyWidgetHolder, position: Int) {
        val item = newsList[position]
        val binding = holder.binding
        showTitleHeader(binding.widgetHeader, item.title)
        val image = getWidgetLogo(holder.itemView.context, item) ?: ""
        updateWidgetLogoHeight(binding.widgetLogo, item.widgetheight)
        binding.thumbVideoLayout.visibility = View.GONE
        if (!TextUtils.isEmpty(item.videourl) && (item.videourl.contains(".mp4") || item.videourl.contains(".m3u8"))) {
            GifMpFourUtil.createVideoPlayer(item.videourl, image, binding.widgetLogo, binding.thumbVideoLayout)
        } else {
            NewsManager.getInstance().downloadImageGlideWithoutCorner(binding.widgetLogo, image, holder.itemView.context)
        }
        holder.itemView.setOnClickListener { handleImageOnlyClick(this, holder, holder.adapterPosition) }
    }

    /** The two-image widget: its title over its stories two to a row. */
    fun bindTwoImageHolder(holder: TwoImageViewHolder, position: Int) {
        val item = newsList[position]
        val activity = mActivity ?: return
        TwoImageViewHolder.getWidgetHeader(holder).setContent {
            WidgetHeader(title = item.title ?: "", showShareIcon = false, onShareClick = {},
                    titleColor = TwoImageViewHolder.getWidgetTitleColor(holder)?.let { Color(it) } ?: colorResource(R.color.widget_title_header))
        }
        TwoImageViewHolder.getTwoImageRecyclerView(holder).adapter = TwoImageWidgetAdapter(item.sublist, item.morelink,
                TwoImageViewHolder.getTwoNHalfClickListener(holder), activity, item)
    }

    /** The two-and-a-half widget: its title over its stories in one row. */
    fun bindTwoNHalfHolder(holder: TwoNHalfViewHolder, position: Int) {
        val item = newsList[position]
        val activity = mActivity ?: return
        showTitleHeader(TwoNHalfViewHolder.getWidgetHeader(holder), item.title)
        TwoNHalfViewHolder.getTwoNHalfRecyclerView(holder).adapter = TwoNHalfImageWidgetAdapter(item.sublist, item.morelink,
                TwoNHalfViewHolder.getClickListener(holder), activity)
    }

    /** The three-and-a-half widget: its title over its stories in a horizontal strip. */
    fun bindThreeNHalfHolder(holder: ThreeNHalfViewHolder, position: Int) {
        val item = newsList[position]
        val activity = mActivity ?: return
        showTitleHeader(ThreeNHalfViewHolder.getWidgetHeader(holder), item.title)
        ThreeNHalfViewHolder.getThreeNHalfRecyclerView(holder).adapter = ThreeNHalfImageWidgetAdapter(item.sublist,
                ThreeNHalfViewHolder.getClickListener(holder), activity)
    }

    /**
     * The discovery widgets, as the cards home draws them: their tiles in a grid (discoverwidget),
     * two scrolling rows (discoveryhrtz, discoveryvert) or four columns (minidisco).
     */
    fun bindDiscoveryHolder(holder: CategoryListAdapter.CategoryListVH, position: Int) {
        val item = newsList[position]
        val widgetName = if (holder.itemViewType == TYPE_DISCOVERY) "Discovery-widget" else item.contentType
        setCategoryItem(item, holder, widgetName, getNavigation(this), mNavTitle, mSecTitle, mActivity, mOnClickOfNewsWidget_trending)
    }

    /**
     * The infinite inline widget: its videos one after another in the one shared player, which
     * moves into the row bound last (InfiniteInlineHolder keeps it).
     */
    fun bindInfiniteInlineHolder(holder: InfiniteInlineHolder, position: Int) {
        val item = newsList[position]
        val activity = mActivity ?: return
        val navigation = getNavigation(this) ?: return
        showTitleHeader(holder.widgetHeader, item.title)
        val player = InfiniteInlineHolder.infiniteInlineVideoPlayer
                ?: InfiniteInlineVideoPlayer(activity, ArrayList(item.sublist)).also { InfiniteInlineHolder.infiniteInlineVideoPlayer = it }
        (player.parent as? ViewGroup)?.removeView(player)
        player.setInfiniteVideoTitleTextView(holder.videoTitleTextView, navigation)
        holder.mInfiniteInline.addView(player)
    }

    /**
     * The multi-tab widget: one tab per entry of its multitabs, each page a listing of that tab's
     * stories (MultiTabPagerAdapter), added to the listing's own fragment manager.
     */
    fun bindMultitabsHolder(holder: MultitabsHolder, position: Int) {
        val item = newsList[position]
        val fragmentManager = multiTabFragmentManager?.fragmentManagerForMultiTab ?: return
        showTitleHeader(holder.widgetHeader, item.title)
        if ((holder.mViewPager.adapter as? MultiTabPagerAdapter)?.multiTabList === item.multitabs) return
        holder.mediator?.detach()
        holder.tabListener?.let { holder.mTabLayout.removeOnTabSelectedListener(it) }
        holder.pageCallback?.let { holder.mViewPager.unregisterOnPageChangeCallback(it) }
        holder.mViewPager.adapter = MultiTabPagerAdapter(getNavigation(this), fragmentManager, lifecycleOwner.lifecycle,
                item.multitabs, mSecTitle, mNavigationPos, mNavigationPos, item.title, mSecPos, item.widgetType, item.title, false)
        holder.mediator = TabLayoutMediator(holder.mTabLayout, holder.mViewPager) { tab, i -> tab.text = item.multitabs[i].title }
                .also { it.attach() }
        holder.tabListener = MultitabTabSelectedListener(this, holder).also { holder.mTabLayout.addOnTabSelectedListener(it) }
        holder.pageCallback = MultitabPageChangeCallback(this, holder, item.multitabs, holder.mViewPager)
                .also { holder.mViewPager.registerOnPageChangeCallback(it) }
    }

    /** A tab chosen by the reader: the page change it brings counts as an interaction. */
    fun onMultitabTabSelected(holder: MultitabsHolder) {
        holder.pendingSelection = true
    }

    /**
     * The multi-tab live TV widget: one tab per channel of its sublist; LiveTvTabsCallback builds
     * the tabs and pages once the "livetv-stream" feed gives the channels' streams.
     */
    fun bindMultitabsLiveTvHolder(holder: MultitabsLiveTvHolder, position: Int) {
        val item = newsList[position]
        showTitleHeader(holder.widgetHeader, item.title)
        val liveTvApi = ConfigManager.getInstance().getCustomApiObj("livetv-stream")
        if (holder.mViewPager.adapter != null || liveTvApi == null || TextUtils.isEmpty(liveTvApi.url)) return
        LiveTvUrlDetails().getLiveTvChannelList(liveTvApi.url, LiveTvTabsCallback(this, listOf(item), "", holder, item.title, "Live TV"))
    }

    /**
     * The poco card widget: its cards in a horizontal list. A widget with a more link and no cards
     * fetches them first; PocoCardCallback binds it again once they arrive.
     */
    fun bindPocoCardHolder(holder: PocoCardWidgetHolder, position: Int) {
        val item = newsList[position]
        if (!TextUtils.isEmpty(item.morelink) && item.sublist.isNullOrEmpty()) {
            ExternalNews().getExternalNews(item.morelink, 1, 10, PocoCardCallback(this, position, holder))
            return
        }
        showTitleHeader(holder.widgetHeader, item.title)
        holder.mRecyclerView.layoutManager = LinearLayoutManager(holder.itemView.context, RecyclerView.HORIZONTAL, false)
        holder.mRecyclerView.adapter = PocoCardWidgetAdapter(holder.itemView.context, mNavTitle, mSecTitle, item.sublist,
                item.title, item.widgetType, item.type, mOnClickOfNewsWidget_trending)
    }

    /**
     * The one-plus-two widget: its first story as the lead (with its inline video when it has
     * one), the others below it, in two columns (isPlusTwo) or one row (oneplushoriz). A widget
     * with a more link and no stories fetches them first; ExternalNewsOnePlusTwoCallback binds it
     * again.
     */
    fun bindOnePlusTwoHolder(holder: OnePlusTwoWidgetHolder, position: Int, isPlusTwo: Boolean) {
        val item = newsList[position]
        if (!TextUtils.isEmpty(item.morelink) && item.sublist.isNullOrEmpty()) {
            ExternalNews().getExternalNews(item.morelink, 1, 10, ExternalNewsOnePlusTwoCallback(this, position, holder, isPlusTwo))
            return
        }
        val lead = item.sublist.firstOrNull() ?: return
        val context = holder.itemView.context
        showTitleHeader(holder.widgetHeader, item.title)
        holder.tvMainTitle.text = UiUtil.getFromHtml(lead.title)
        val image = if (!TextUtils.isEmpty(lead.story_image)) lead.story_image else lead.thumb_image
        val playerView = OnePlusTwoWidgetHolder.accessPlayerView(holder)
        if (!TextUtils.isEmpty(lead.videourl) && (lead.videourl.contains(".mp4") || lead.videourl.contains(".m3u8"))) {
            holder.isMute = true
            holder.btnUnmute.visibility = View.VISIBLE
            holder.btnUnmute.setOnClickListener(ClickDispatcher(holder, 25))
            GifMpFourUtil.createVideoPlayer(lead.videourl, image ?: "", holder.ivMain, playerView)
        } else {
            holder.btnUnmute.visibility = View.GONE
            playerView.visibility = View.GONE
            NewsManager.getInstance().downloadImageGlide(holder.ivMain, image, context, 0)
        }
        val openLead = View.OnClickListener {
            mOnClickOfNewsWidget_trending.onClickOfOnePlusTwo(item.title ?: "", item.sublist, lead, item.widgetType ?: "", it, 0, item.type ?: "")
        }
        holder.ivMain.setOnClickListener(openLead)
        holder.tvMainTitle.setOnClickListener(openLead)
        holder.mRecyclerView.layoutManager = if (isPlusTwo) GridLayoutManager(context, 2)
                else LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        holder.mRecyclerView.adapter = OnePlusTwoListAdapter(context, mNavTitle, mSecTitle, item.sublist,
                item.sublist.drop(1), item.title, item.widgetType, item.type, mOnClickOfNewsWidget_trending, item,
                isRecommendationWidget, !isPlusTwo)
    }

    /**
     * The channel list widget: one page per channel of its multitabs (ChannelListAdapter), each
     * with its logo over its stories; the page shown is kept in the holder's selectPos.
     */
    fun bindChannelListHolder(holder: ChannelListWidgetHolder, position: Int) {
        val item = newsList[position]
        val activity = mActivity ?: return
        val navigation = getNavigation(this) ?: return
        showTitleHeader(holder.widgetHeader, item.title)
        holder.mViewPager.adapter = ChannelListAdapter(item.multitabs, holder, activity, item.widgetType, mSecTitle,
                mItemClickListner, navigation)
    }

    /**
     * The newsletter widget: the newsletters of its first item's data list, or of its own, as the
     * cards home shows them; a tap on one opens the widget's section link.
     */
    fun bindNewsletterHolder(holder: NewsletterComposeViewHolder, position: Int) {
        val item = newsList[position]
        val feedUrl = item.sublist?.firstOrNull()?.dataList?.takeIf { it.isNotBlank() } ?: item.dataList
        holder.bind(holder.itemView.context, feedUrl, getWidgetLogo(holder.itemView.context, item), item.widgetheight, item.title,
                mNavTitle, mSecTitle, item)
    }

    /** The vertical opinion widget: its columns one under another below its title; a tap opens the column. */
    fun bindOpinionVertiHolder(holder: OpinionVertiWidgetHolder, position: Int) {
        val item = newsList[position]
        showTitleHeader(holder.widgetHeader, item.title)
        holder.mOpinionRecyclerView.layoutManager = LinearLayoutManager(holder.itemView.context)
        holder.mOpinionRecyclerView.adapter = OpinionVerticalWidgetAdapter(holder.itemView.context, mNavTitle, mSecTitle, item.sublist,
                item.title, item.widgetType, item.type, true, mOnClickOfNewsWidget_trending, item, mNavigationPos)
    }

    /** The election widgets fetch their results while they are on screen, as on the cards home. */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is StrongHoldParentAdapter.CardVH) holder.startRefreshing()
        if (holder is PartyCardAdapter.CardVH) holder.startRefreshing()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if (holder is StrongHoldParentAdapter.CardVH) holder.stopRefreshing()
        if (holder is PartyCardAdapter.CardVH) holder.stopRefreshing()
        if (holder is CheaperCostlierWidgetViewHolder) holder.stopRefreshing()
    }

    /**
     * The breaking widget: its cards in a horizontal list. A widget with a more link and no cards
     * fetches them first; BreakingNewsCallback binds it again once they arrive.
     */
    fun bindBreakingWidget(holder: BreakingWidgetHolder, position: Int) {
        val item = newsList[position]
        if (!TextUtils.isEmpty(item.morelink) && item.sublist.isNullOrEmpty()) {
            ExternalNews().getExternalNews(item.morelink, 1, 10, BreakingNewsCallback(this, position, holder))
            return
        }
        holder.mRecyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        holder.mRecyclerView.adapter = BreakingWidgetAdapter(item.sublist, WidgetItemClickListener(holder, 0), mActivity,
                newsList, holder.mRecyclerView, getNavigation(this))
    }

    /** The number list widget: its title over its numbered stories. */
    fun bindNumberListHolder(holder: NumberListHolder, position: Int) {
        val item = newsList[position]
        showTitleHeader(NumberListHolder.getWidgetHeader(holder), item.title)
        NumberListHolder.getNumberListRecyclerView(holder).adapter = NumberListWidgetAdapter(item.sublist, item.morelink,
                NumberListHolder.getNumberListClickListener(holder), mActivity, item, mNavigationPos)
    }

    /** The category list widget: its title over its categories. */
    fun bindCategoryListHolder(holder: CategoryListWidgetHolder, position: Int) {
        val item = newsList[position]
        showTitleHeader(CategoryListWidgetHolder.getWidgetHeader(holder), item.title)
        CategoryListWidgetHolder.getCategoryListRecyclerView(holder).adapter = CategoryListWidgetAdapter(item.sublist,
                item.morelink, CategoryListWidgetHolder.getCategoryListClickListener(holder), mActivity, getNavigation(this))
    }

    /**
     * The trending widget: its title over its stories in a horizontal list. A widget with a more
     * link and no stories fetches them first; TrendingNewsCallback binds it again once they arrive.
     */
    fun bindTrendingHolder(holder: TrendingWidgetHolder, position: Int) {
        val item = newsList[position]
        if (!TextUtils.isEmpty(item.morelink) && item.sublist.isNullOrEmpty()) {
            ExternalNews().getExternalNews(item.morelink, 1, 10, TrendingNewsCallback(this, position, holder))
            return
        }
        showTitleHeader(holder.widgetHeader, item.title)
        holder.mTrendingRecyclerView.layoutManager = LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        holder.mTrendingRecyclerView.adapter = TrendingWidgetAdapter(item.sublist, item.morelink, holder, mActivity,
                item.title, null, isFromMultiTab, item.widgetType, item)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is NewsListHolder) {
            holder.pauseVideo()
        }
        if (holder is BigAnnouncementHolder) {
            holder.stopRefreshing()
        }
        super.onViewRecycled(holder)
    }

    /**
     * The opinion widget: its columns in a horizontal list under its title; the title of a widget
     * with a section link opens that section.
     */
    fun bindOpinionHolder(holder: OpinionWidgetHolder, position: Int) {
        val item = newsList[position]
        val hasSeeAll = !TextUtils.isEmpty(item.sectionlink)
        holder.widgetHeader.setContent {
            WidgetHeader(title = item.title ?: "", showArrow = hasSeeAll, showShareIcon = false, onShareClick = {},
                    onTitleClick = { if (hasSeeAll) holder.itemView.post(HapticUpdateTask(this, holder, position, 0)) })
        }
        holder.mOpinionRecyclerView.layoutManager = LinearLayoutManager(holder.itemView.context, RecyclerView.HORIZONTAL, false)
        holder.mOpinionRecyclerView.adapter = OpinionWidgetAdapter(holder.itemView.context, mNavTitle, mSecTitle, item.sublist,
                item.title, item.widgetType, item.type, false, mOnClickOfNewsWidget_trending)
    }

    /** A widget's header showing its title. */
    private fun showTitleHeader(header: ComposeView, title: String?) {
        header.setContent { WidgetHeader(title = title ?: "", showShareIcon = false, onShareClick = {}) }
    }

    /**
     * The header of the widget at position: when the widget has a section link, its title opens
     * that section ("see all") after a haptic tap on view.
     */
    private fun showSeeAllHeader(header: ComposeView, view: View, position: Int) {
        val item = newsList[position]
        val hasSeeAll = !TextUtils.isEmpty(item.sectionlink)
        header.setContent {
            WidgetHeader(title = item.title ?: "", showArrow = hasSeeAll, showShareIcon = false, onShareClick = {},
                    onTitleClick = { if (hasSeeAll) { setAndUpdateHaptics(view, HapticFeedbackConstants.CONTEXT_CLICK); onSeeAllClick(position) } })
        }
    }

    /** "See all" of the widget at position: opens its section link. */
    fun onSeeAllClick(position: Int) {
        val sectionLink = newsList.getOrNull(position)?.sectionlink
        if (!TextUtils.isEmpty(sectionLink) && mActivity is BaseActivity) {
            mActivity.onHandleDeepLink(null, sectionLink, mNavigationPos, mSecPos, false, false, false, -1, null, -1,
                    false, false, false, null, "", "")
        }
    }

    /** The trending widget on a background: its title over its stories in a horizontal list. */
    fun bindBgTrendingHolder(holder: BgTrendingWidgetHolder, position: Int) {
        val item = newsList[position]
        showTitleHeader(holder.widgetHeader, item.title)
        holder.mBgWidgetRecyclerView.layoutManager = LinearLayoutManager(holder.itemView.context, RecyclerView.HORIZONTAL, false)
        holder.mBgWidgetRecyclerView.adapter = BgWidgetAdapter(holder.itemView.context, mNavTitle, mSecTitle, item.sublist,
                item.title, item.widgetType, item.type, holder, item)
    }

    /**
     * The notification widget: its topics, each with its switch, on as the reader chose them or as the
     * config's defaults pick them; a switch subscribes to its topic or unsubscribes
     * (NotificationManagerWidgetAdapter). The title of a widget with a section link opens that section.
     */
    fun bindNotificationWidgetHolder(holder: NotificationWidgetHolder, position: Int) {
        val item = newsList[position]
        showSeeAllHeader(holder.widgetHeader, holder.itemView, position)
        val activity = mActivity ?: return
        val listener = gcmListener ?: return
        ConfigManager.getInstance().modifyNotificationList(activity, item.sublist)
        holder.mRecyclerView.layoutManager = LinearLayoutManager(activity)
        holder.mRecyclerView.adapter = NotificationManagerWidgetAdapter(activity, mNavTitle, mSecTitle, item.sublist,
                item.title, item.widgetType, item.type, mOnClickOfNewsWidget_trending, listener)
    }

    /** The trending widget (fragment_news_trending): its stories in a horizontal list; a tap opens the story. */
    class TrendingWidgetHolder(@JvmField val adapter: NewsListAdapter, itemView: View) : RecyclerView.ViewHolder(itemView),
            BaseFragment.OnTrendingItemClickListner {
        @JvmField
        val mTrendingRecyclerView: RecyclerView = itemView.findViewById(R.id.recycler_view)
        val widgetHeader: ComposeView = itemView.findViewById(R.id.widgetHeader)

        override fun onTrendingItemClciked(index: Int, trendingList: List<NewsItems>?) {
            onTrendingItemClick(adapter, index, trendingList, adapterPosition)
        }
    }

    /** The opinion widget (widget_opinion): its columns in a horizontal list. */
    class OpinionWidgetHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mOpinionRecyclerView: RecyclerView = itemView.findViewById(R.id.opinion_widget_recycler_view)
        val widgetHeader: ComposeView = itemView.findViewById(R.id.widgetHeader)
    }

    /** The trending widget on a background image (layout_bg_trending_list); a tap opens the story. */
    class BgTrendingWidgetHolder(@JvmField val adapter: NewsListAdapter, itemView: View) : RecyclerView.ViewHolder(itemView),
            BaseFragment.OnTrendingItemClickListner {
        @JvmField
        val mBgWidgetRecyclerView: RecyclerView = itemView.findViewById(R.id.story_recycler_view)
        val widgetHeader: ComposeView = itemView.findViewById(R.id.widgetHeader)

        override fun onTrendingItemClciked(index: Int, trendingList: List<NewsItems>?) {
            onTrendingItemClick(adapter, index, trendingList, adapterPosition)
        }
    }

    /** The breaking-news widget: its cards in a list. */
    class BreakingWidgetHolder(@JvmField val newsListAdapter: NewsListAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
        @JvmField
        val mRecyclerView: RecyclerView = itemView.findViewById(R.id.recycler_view)
    }

    /** The story list widget (layout_story_list): its stories in a vertical list. */
    class StoryListWidgetHolder(@JvmField val newsListAdapter: NewsListAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mStoryRecyclerView: RecyclerView = itemView.findViewById(R.id.story_recycler_view)
        val widgetHeader: ComposeView = itemView.findViewById(R.id.widgetHeader)
    }

    /** The three-image widget (item_widget_threeimage): its stories' pictures. */
    class ThreeImageWidgetHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mRecyclerView: RecyclerView = itemView.findViewById(R.id.threeImageRecyclerView)
    }

    /** The shorts widget (layout_shorts_widget): its shorts in a horizontal list. */
    class ShortsVideoHolder(@JvmField val newsListAdapter: NewsListAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mRecyclerView: RecyclerView = itemView.findViewById(R.id.recycler_view)
        val widgetHeader: ComposeView = itemView.findViewById(R.id.widgetHeader)

        /** Binds the widget at position again (ShortsNewsCallback, once its shorts have arrived). */
        fun bindShorts(holder: ShortsVideoHolder, position: Int) = newsListAdapter.bindShortsHolder(holder, position)
    }

    /** The web stories widget (layout_web_stories_widget): its stories in a horizontal list. */
    class WebStoriesViewHolder(@JvmField val newsListAdapter: NewsListAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mRecyclerView: RecyclerView = itemView.findViewById(R.id.recycler_view)
        val widgetHeader: ComposeView = itemView.findViewById(R.id.widgetHeader)

        /** Binds the widget at position again (WebStoriesNewsCallback, once its stories have arrived). */
        fun bindWebStories(holder: WebStoriesViewHolder, position: Int) = newsListAdapter.bindWebStoriesHolder(holder, position)
    }

    /** The multi-tab widget (widget_multitabs): its tabs over a pager of their listings. */
    class MultitabsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mTabLayout: TabLayout = itemView.findViewById(R.id.sliding_tab)
        val mViewPager: ViewPager2 = itemView.findViewById(R.id.view_pager)
        val widgetHeader: ComposeView = itemView.findViewById(R.id.widgetHeader)

        /** False until the first page shown; a later page change is the reader's. */
        @JvmField
        var pendingSelection = false

        /** The title of the tab last reported to analytics. */
        @JvmField
        var sectionTitle = ""

        /** The mediator and listeners attached for the widget bound last. */
        var mediator: TabLayoutMediator? = null
        var tabListener: MultitabTabSelectedListener? = null
        var pageCallback: MultitabPageChangeCallback? = null
    }

    /** The notification widget (layout_notification_widget): its topics in a list, each with its switch. */
    class NotificationWidgetHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mRecyclerView: RecyclerView = itemView.findViewById(R.id.recycler_view)
        val widgetHeader: ComposeView = itemView.findViewById(R.id.widgetHeader)
    }

    /** The multi-tab live TV widget (widget_multitab_live_tv): channel tabs over a pager of live TV pages. */
    class MultitabsLiveTvHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val mSlidingTab: TabLayout = itemView.findViewById(R.id.sliding_tab)
        val mViewPager: ViewPager2 = itemView.findViewById(R.id.view_pager)
        val widgetHeader: ComposeView = itemView.findViewById(R.id.widgetHeader)

        /** The title of the channel last reported to analytics. */
        @JvmField
        var lastReportedTitle = ""

        companion object {
            @JvmStatic
            fun getViewPager(holder: MultitabsLiveTvHolder): ViewPager2 = holder.mViewPager

            @JvmStatic
            fun getSlidingTab(holder: MultitabsLiveTvHolder): TabLayout = holder.mSlidingTab
        }
    }

    /** The image-only widget (item_image_only): its title, its picture and the gif clip played in its place. */
    class ImageOnlyWidgetHolder(@JvmField val binding: ItemImageOnlyBinding) : RecyclerView.ViewHolder(binding.root)

    /** The poco card widget (layout_poco_widget): its cards in a horizontal list. */
    class PocoCardWidgetHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mRecyclerView: RecyclerView = itemView.findViewById(R.id.podcast_widget_recycler_view)
        val widgetHeader: ComposeView = itemView.findViewById(R.id.widgetHeader)
    }

    /**
     * The channel widget (fragment_channel_list): one page per channel; selectPos is the page shown.
     * A tap on a channel's story opens it.
     */
    class ChannelListWidgetHolder(@JvmField val adapter: NewsListAdapter, itemView: View) : RecyclerView.ViewHolder(itemView),
            BaseFragment.OnTrendingItemClickListner {
        @JvmField
        val mViewPager: ViewPager2 = itemView.findViewById(R.id.view_pager)
        val widgetHeader: ComposeView = itemView.findViewById(R.id.widgetHeader)

        init {
            mViewPager.registerOnPageChangeCallback(ChannelListPageChangeCallback(this))
        }

        override fun onTrendingItemClciked(index: Int, trendingList: List<NewsItems>?) {
            val widget = adapter.newsList.getOrNull(adapterPosition) ?: return
            val channel = widget.multitabs.getOrNull(mViewPager.currentItem) ?: return
            val tapped = channel.sublist.getOrNull(index) ?: return
            adapter.mOnClickOfNewsWidget_trending.onClickOfNewsTrending(widget.title, channel.title, channel.sublist, tapped,
                    widget.widgetType, null, index, trendingList, widget.type)
        }

        @JvmField
        var selectPos = 0
    }

    /** The vertical opinion widget (widget_opinion): its columns in a vertical list. */
    class OpinionVertiWidgetHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mOpinionRecyclerView: RecyclerView = itemView.findViewById(R.id.opinion_widget_recycler_view)
        val widgetHeader: ComposeView = itemView.findViewById(R.id.widgetHeader)
    }

    /** The one-plus-two widget (new_item_1_plus_2): a lead story with its inline video, two more below. */
    class OnePlusTwoWidgetHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @JvmField
        val btnUnmute: ImageButton = itemView.findViewById(R.id.unmute)
        private val playerView: PlayerView = itemView.findViewById(R.id.thumb_video_layout)
        val ivMain: ImageView = itemView.findViewById(R.id.iv_main)
        val tvMainTitle: TextView = itemView.findViewById(R.id.tv_main_title)
        val mRecyclerView: RecyclerView = itemView.findViewById(R.id.onePlusTwoRecyclerView)
        val widgetHeader: ComposeView = itemView.findViewById(R.id.widgetHeader)

        @JvmField
        var isMute = false

        /** Muting also stops play-when-ready; unmuting sets it. Nothing changes without a player. */
        fun setMuteUnmute(imageButton: ImageButton, playerView: PlayerView, muted: Boolean) {
            val player = playerView.player ?: return
            player.volume = if (muted) 0f else 1.0f
            player.playWhenReady = !muted
            imageButton.setImageResource(if (muted) R.drawable.ic_volume_off_black_24dp else R.drawable.ic_volume_up_black_24dp)
        }

        fun pauseVideo() {
            val player = playerView.player ?: return
            isMute = true
            setMuteUnmute(btnUnmute, playerView, true)
            player.playWhenReady = false
            player.pause()
        }

        companion object {
            @JvmStatic
            fun accessPlayerView(holder: OnePlusTwoWidgetHolder): PlayerView = holder.playerView
        }
    }

    companion object {
        const val TYPE_NEWS = 0
        /** The ad rows' view types are their items' itemType (TaboolaDFPAdsManager). */
        const val TYPE_TABOOLA_AD_ITEM = 1003
        /** The section's Taboola feed that the listing appends after its last page ("taboola_ad_bottom"). */
        const val TYPE_TABOOLA_BOTTOM = 16
        const val TYPE_DFP_LIST_AD_ITEM = 1005
        const val TYPE_TRENDING = 1
        const val TYPE_NDTV_BOT_WIDGET = 2
        const val TYPE_BG_TRENDING = 3
        const val TYPE_OPINION = 4
        const val TYPE_BREAKING = 5
        const val TYPE_NUMBER_LIST = 6
        const val TYPE_CATEGORY_LIST = 7
        const val TYPE_STORY_LIST = 8
        const val TYPE_SLIDER = 40
        const val TYPE_SLIDER_SPECIAL = 41
        const val TYPE_THREE_IMAGE = 43
        const val TYPE_ONE_PLUS_LIST = 45
        /** The one-plus-two widget laid out in one row ("oneplushoriz"): the same holder as TYPE_ONE_PLUS_TWO. */
        const val TYPE_ONE_PLUS_TWO_HORIZONTAL = 46
        const val TYPE_SHORTS = 30
        const val TYPE_WEB_STORIES = 31
        const val TYPE_SWIPE_LIST = 32
        const val TYPE_TWO_IMAGE = 33
        const val TYPE_TWO_N_HALF = 34
        const val TYPE_THREE_N_HALF = 35
        const val TYPE_DISCOVERY = 50
        const val TYPE_DISCOVERY_HORIZONTAL = 51
        const val TYPE_DISCOVERY_MINI = 52
        const val TYPE_DISCOVERY_VERTICAL = 53
        const val TYPE_DISCOVERY_CARDS = 54
        const val TYPE_VIDEO_CARDS_STACK = 55
        const val TYPE_FEATURED = 56
        const val TYPE_EVENTS_CALENDAR = 57
        const val TYPE_BEEPS_CARD_NATIVE = 58
        const val TYPE_IMMERSIVE = 59
        const val TYPE_INFINITE_INLINE = 60
        const val TYPE_IMAGE_ONLY = 61
        const val TYPE_MULTITABS = 20
        const val TYPE_MULTITABS_LIVE_TV = 21
        const val TYPE_POCO_CARD = 22
        const val TYPE_ONE_PLUS_TWO = 23
        const val TYPE_CHANNEL_LIST = 24
        const val TYPE_NOTIFICATION_MANAGER = 25
        const val TYPE_HANGMAN = 70
        const val TYPE_JUMBLE = 71
        const val TYPE_STRONGHOLD = 72
        const val TYPE_PARTY_WISE = 73
        const val TYPE_TABTASTIC = 74
        const val TYPE_TABTASTIC_MULTI = 75
        const val TYPE_SEARCH_TAGS = 76
        const val TYPE_G_SEARCHES = 77
        const val TYPE_CHEAP_COST = 78
        const val TYPE_REVIEWS = 79
        const val TYPE_NEWSLETTER = 80
        const val TYPE_OPINION_VERTI = 81
        const val TYPE_BIG_ANNOUNCEMENT = 82

        /**
         * A tap on the index-th story of the widget at position: an index past its stories is the
         * "more" tile, which opens the widget's more link.
         */
        @JvmStatic
        fun onTrendingItemClick(adapter: NewsListAdapter, index: Int, list: List<NewsItems>?, position: Int) {
            if (position < 0 || position >= adapter.newsList.size) return
            val widget = adapter.newsList[position]
            val tapped = if (index < widget.sublist.size) widget.sublist[index] else NewsItems().apply {
                if (!TextUtils.isEmpty(widget.morelink)) morelink = widget.morelink
            }
            NewsManager.getInstance().setIsTrendingMoreClicked(index >= widget.sublist.size)
            adapter.mOnClickOfNewsWidget_trending.onClickOfNewsTrending(widget.title, widget.title, widget.sublist, tapped,
                    widget.widgetType, null, index, list, widget.type)
        }

        @JvmStatic
        fun getNewsList(adapter: NewsListAdapter): MutableList<NewsItems> = adapter.newsList

        @JvmStatic
        fun getNavTitle(adapter: NewsListAdapter): String? = adapter.mNavTitle

        @JvmStatic
        fun getSecTitle(adapter: NewsListAdapter): String? = adapter.mSecTitle

        @JvmStatic
        fun getActivity(adapter: NewsListAdapter): FragmentActivity? = adapter.mActivity

        /** A tap on the image-only widget at position: opens its item as a tap on a listing row does. */
        @JvmStatic
        fun handleImageOnlyClick(adapter: NewsListAdapter, holder: ImageOnlyWidgetHolder, position: Int) {
            val item = adapter.newsList.getOrNull(position) ?: return
            adapter.mItemClickListner.onItemClicked(position, item.id, holder.itemView, item.link)
        }

        /** The navigation of the listing, whose section colours the widgets use. */
        @JvmStatic
        fun getNavigation(adapter: NewsListAdapter): Navigation? =
                ConfigManager.getInstance()?.getNavigation(adapter.mNavigationPos)
    }

    /** The search screen's view model: the search page's recent-search rows report their taps to it. */
    var searchFragmentViewModel: com.velvino.core.search.viewmodel.SearchFragmentViewModel? = null
        private set

    fun setSearchViewModel(viewModel: com.velvino.core.search.viewmodel.SearchFragmentViewModel?) {
        searchFragmentViewModel = viewModel
    }
}
