/*
 * Shows search results in a fragment that inflates the home layout, binds it to a
 * SearchFragmentViewModel and reacts to integer events the view model posts on triggerEventToView.
 * newInstance packs the query, navigation and section positions, web URL and two origin flags into
 * arguments. onCreateView copies these into fields and into the view model before it starts the
 * widget feed download. The companion's handleTriggerEvent handles each event: it drives the host
 * BaseActivity (search bar, keyboard, deep links, interaction count) and builds or refreshes the
 * results adapter. Click callbacks from the list send each tapped item to in-app content, external
 * links, deep links or detail screens, and the lifecycle methods adjust the host toolbar, status
 * bar, layout behaviour and stored search preferences.
 */
package com.velvino.core.search.ui

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.HapticFeedbackConstants
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.libraries.searchinapps.SearchInAppsService
import com.velvino.core.NdtvApplication
import com.velvino.core.R
import com.velvino.core.analytics.MarfeelAnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.FragmentHomeBinding
import com.velvino.core.provider.util.ContentProviderUtils
import com.velvino.core.search.viewmodel.SearchFragmentViewModel
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.HomeActivity
import com.velvino.core.ui.RecyclerViewFragment
import com.velvino.core.ui.adapters.NewsListAdapter
import com.velvino.core.ui.viewmodels.SearchInAppsViewModel
import com.velvino.core.utils.setAndUpdateHaptics
import com.velvino.core.utils.ApplicationUtils
import com.velvino.core.utils.LogUtils.LOGD
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.UrlUtils

/**
 * setupNewsList passes this instance to NewsListAdapter in several listener roles, so taps in the
 * results arrive at the overrides below.
 */
class SearchFragment : BaseFragment(), View.OnKeyListener,
    RecyclerViewFragment.ListItemClickListner,
    BaseFragment.OnClickOfNewsWidget, RecyclerViewFragment.InLineClickListener,
    BaseFragment.InlineLiveTVHeadlineClickListener{

    /**
     * Scoped to this fragment by the viewModels delegate; its triggerEventToView drives most view
     * updates.
     */
    val viewModel: SearchFragmentViewModel by viewModels()
    /**
     * Assigned in onCreateView; getCurrentFragment and handleTriggerEvent need it set, and reading
     * a lateinit before assignment throws.
     */
    lateinit var binding: FragmentHomeBinding
    /**
     * Created only by setupNewsList; the DATA_LIST_NOTIFY event checks isInitialized before using
     * it.
     */
    private lateinit var newsListAdapter: NewsListAdapter

    /**
     * Read from arguments in onCreateView. When true, the widget feed is not downloaded, the back
     * button is disabled and the layout-behaviour changes in onResume and onPause are skipped.
     */
    private var isFromFavourites = false
    /**
     * When true, onResume shows the favourites title with a back button, and onDestroy disables
     * the back button again.
     */
    private var isFromSignIn = false
    /**
     * Starts false, so the first event 1 only arms it; each later event 1 also calls
     * setInteractionCount.
     */
    private var isSendClick = false

    var searchText =""
    /**
     * Navigation and section positions from arguments, forwarded unchanged to deep links and
     * detail launches.
     */
    private var mNavPosition = 0
    private var mSecPosition = 0
    var webUrl =""

    /**
     * Snapshot of the stored subscription flag taken in onCreateView; it decides whether the
     * host's layout behaviour is disabled while results are shown.
     */
    private var isSubscribedUser = false

    /**
     * Created in onCreate only when an activity is attached, then handed to searchViewModel, which
     * the adapter receives.
     */
    private var service: SearchInAppsService? = null
    val searchViewModel: SearchInAppsViewModel by viewModels()

    companion object {
        private const val TAG = "SearchFragment"
        @JvmStatic
        fun newInstance(searchText:String, isFromFavourites :Boolean, webUrl: String,navposition : Int,
                        sectionPosition: Int,isFromSignIn:Boolean) = SearchFragment().apply {
            // These keys must match the ones read back in onCreateView; a mismatched key yields
            // false, 0 or an empty string there.
            arguments = Bundle().apply {
                putString("SEARCH_TEXT",searchText)
                putBoolean("IS_FAVOURITE",isFromFavourites)
                putInt("navigation_position",navposition)
                putInt("section_position",sectionPosition)
                putString("web_url",webUrl)
                putBoolean("is_from_sign_in",isFromSignIn)
            }
        }

        // Acts on one event code. 1 slides up the bottom navigation, 0 hides the keyboard, 2 opens
        // the selected search tag and 3 writes the query back to the search view. The view model's
        // DATA_LIST_UPDATED, DATA_LIST_NOTIFY and HIDE_RECYCLER_VIEW_ON_SEARCH codes build,
        // refresh or hide the list. The literal codes 0 to 3 are tested first, so the named codes
        // are only reached for other values. Handled events reset the LiveData to null, and the
        // null check ignores that reset value when it is delivered.
        private fun handleTriggerEvent(
            fragment: SearchFragment,
            model: SearchFragmentViewModel,
            binding: FragmentHomeBinding,
            integer: Int?
        ) {
            if (integer != null) {
                val intValue = integer
                var applink : String? = null
                if (intValue == 1) {
                    if (fragment.activity != null && fragment.activity is BaseActivity) {
                        (fragment.activity as BaseActivity).slideUpBottomNavigation()
                        // Example: the first event 1 leaves the count alone and sets the flag; the
                        // second and each later one add one interaction.
                        if (fragment.isSendClick)
                            (fragment.activity as BaseActivity).setInteractionCount()
                        fragment.isSendClick = true
                    }
                    // Clearing the value keeps an observer that attaches later from replaying this
                    // event.
                    model.triggerEventToView.postValue(null)
                    return
                }
                if (intValue == 0) {
                    if (fragment.activity != null) {
                        try {
                            // Any exception from hiding the keyboard is swallowed, so the event is
                            // still cleared below.
                            ApplicationUtils.hideSoftKeyboard(fragment.activity)
                        } catch (ex: java.lang.Exception) {
                            // Do nothing
                        }
                    }
                    model.triggerEventToView.postValue(null)
                    return
                }
                if (intValue == 2) {
                    // Cleared before the checks, so the event is consumed even when no tag is
                    // selected or the host is not a BaseActivity.
                    model.triggerEventToView.postValue(null)
                    if (model.searchTags != null && fragment.activity != null && fragment.activity is BaseActivity) {
                        (fragment.activity as BaseActivity).hideSearchBar()
                        binding.recyclerView.visibility = View.GONE
                        // Only the tag's title is copied into the item passed to the deep-link
                        // handler.
                        val newsItems =  NewsItems()
                        newsItems.title = model.searchTags?.title
                        applink = model.searchTags?.applink
                        // With an empty applink the search bar and list are still hidden and the
                        // interaction is counted, but nothing is opened and sendGA is not called.
                        if (!TextUtils.isEmpty(applink)) {
                            (fragment.activity as BaseActivity).setmFromSearch(true)
                            (fragment.activity as BaseActivity).onHandleDeepLink(
                                newsItems, applink, fragment.mNavPosition,
                                fragment.mSecPosition, false, false, false, -1, null, -1,false,
                                false, false, null,null,"")
                            model.sendGA(
                                (fragment.activity as BaseActivity),
                                model.searchTags!!.title
                            )
                        }
                        if (fragment.activity != null && fragment.activity is BaseActivity) {
                            (fragment.activity as BaseActivity).setInteractionCount()
                        }
                    }
                    return
                }
                // When the host is not a BaseActivity, code 3 is not handled here; it falls
                // through to the named codes and, if none match, stays uncleared.
                if (fragment.activity is BaseActivity) {
                    if (intValue == 3) {
                        (fragment.activity as BaseActivity).setValueOnSearchView(model.searchText)
                        binding.recyclerView.visibility = View.GONE
                        binding.searchText = model.searchText
                        if (fragment.activity != null && fragment.activity is BaseActivity) {
                            (fragment.activity as BaseActivity).setInteractionCount()
                        }
                        model.triggerEventToView.postValue(null)
                        return
                    }
                }
                if (intValue == model.DATA_LIST_UPDATED) {
                    // Builds a fresh adapter and layout manager each time this code arrives.
                    fragment.setupNewsList()
                    model.triggerEventToView.postValue(null)
                    return
                }
                if (intValue == model.DATA_LIST_NOTIFY) {
                    // A notify that arrives before any update has built the adapter builds it
                    // instead of notifying.
                    if (fragment::newsListAdapter.isInitialized) {
                        fragment.newsListAdapter.notifyDataSetChanged()
                    } else {
                        fragment.setupNewsList()
                    }
                    model.triggerEventToView.postValue(null)
                    return
                }
                if (intValue == model.HIDE_RECYCLER_VIEW_ON_SEARCH) {
                    binding.recyclerView.visibility = View.GONE
                    model.triggerEventToView.postValue(null)
                    return
                }
            }
        }

    }

    /**
     * Looks up a child fragment by the "f<item id>" tag that FragmentStateAdapter assigns to the
     * current page. It returns null if no adapter is set or no fragment was added under that tag.
     */
    fun getCurrentFragment(): Fragment? {
        val pagerAdapter = binding.viewPager.adapter ?: return null
        return childFragmentManager.findFragmentByTag(
            "f" + pagerAdapter.getItemId(binding.viewPager.currentItem)
        )
    }

    /**
     * Hides the host's search text view. Coming from favourites, the back button is turned off;
     * otherwise it is turned on and the search bar is shown. isFromFavourites is already set
     * because onCreateView runs before this.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (activity is BaseActivity){
            (activity as BaseActivity).hideSearchTextView()
            if(isFromFavourites){
                (activity as BaseActivity).enableBackButton(false)
            }else{
                (activity as BaseActivity).enableBackButton(true)
                (activity as BaseActivity).showSearchBar()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Sets the host's mSelectedTabPos to -1 before any view exists; onCreateView later also
        // unselects the bottom menu tab.
        if(activity is BaseActivity){
            (activity as BaseActivity).mSelectedTabPos = -1
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (activity != null) {
            // The service is only created when an activity is attached, so searchViewModel.service
            // stays null otherwise.
            service = SearchInAppsService.create(activity!!)
            searchViewModel.service = service
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View{
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        binding.viewModel = viewModel
        binding.childFragmentManager = childFragmentManager
        binding.lifecycle = lifecycle
        try {
            // ViewPager2 keeps its inner RecyclerView in a private field; it is read here by its
            // declared name "mRecyclerView". If no such field exists, NoSuchFieldException is caught
            // below and the pager keeps its default swipe sensitivity.
            val recyclerViewField = ViewPager2::class.java.getDeclaredField("mRecyclerView")
            recyclerViewField.isAccessible = true
            val recyclerView = recyclerViewField[binding.viewPager] as RecyclerView

            val touchSlopField = RecyclerView::class.java.getDeclaredField("mTouchSlop")
            touchSlopField.isAccessible = true
            // The current slop is tripled, e.g. 8 px becomes 24 px, so a drag must travel three
            // times as far before the pager treats it as a swipe.
            val touchSlop = touchSlopField[recyclerView] as Int
            touchSlopField[recyclerView] = touchSlop * 3
        } catch (nfe: NoSuchFieldException) {
            nfe.printStackTrace()
        } catch (iae: IllegalAccessException) {
            iae.printStackTrace()
        }
        // Without arguments the field defaults (false, 0, empty strings) stay in place.
        if(arguments != null){
            isFromFavourites = requireArguments().getBoolean("IS_FAVOURITE")
            isFromSignIn = requireArguments().getBoolean("is_from_sign_in")
            searchText = requireArguments().getString("SEARCH_TEXT","")
            mNavPosition = requireArguments().getInt("navigation_position")
            mSecPosition = requireArguments().getInt("section_position")
            webUrl = requireArguments().getString("web_url","")
        }

        // These view model fields are copied before downloadWidgetFeed is called.
        viewModel.mWebUrl = webUrl

        viewModel.mNavPosition = mNavPosition
        viewModel.isFromSignIn = isFromSignIn

        if(!isFromFavourites){
            viewModel.downloadWidgetFeed(context)
        }

        // Host setup runs only for a BaseActivity. Only in that case are isFromFavourites and
        // searchText copied into the view model; otherwise the view model keeps its own values.
        if(activity != null && activity is BaseActivity){
            (activity as BaseActivity).unselectBototmMenuTab()

            (activity as BaseActivity).setQueryText(searchText)
            (activity as BaseActivity).setFromFavourite(isFromFavourites)
            (activity as BaseActivity).hideLangLogo()
            (activity as BaseActivity).title = "$searchText"

            viewModel.isFromFavourites = isFromFavourites
            viewModel.searchText = searchText
        }
        binding.searchText = searchText
        // Observing with viewLifecycleOwner stops delivery when the view is destroyed, and a
        // recreated view registers a new observer.
        viewModel.triggerEventToView.observe(viewLifecycleOwner) {
            handleTriggerEvent(this, viewModel, binding, it)
        }

        // Read once per view creation; a later subscription change is not seen until the view is
        // rebuilt.
        isSubscribedUser = PreferencesManager.getInstance(NdtvApplication.getApplication()).isSubscribedUser
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        if (activity != null && activity is BaseActivity && isFromSignIn) {
            (activity as BaseActivity).enableBackButton(false)
        }
    }

    /**
     * Returning false leaves every key event unconsumed, so default handling continues.
     */
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        return false
    }

    override fun onDestroyView() {
        // Before the view is torn down, resets the from-search flag set when a tag's deep link
        // opens and re-enables layout behaviour for subscribed users.
        if (activity != null && activity is BaseActivity) {
            (activity as BaseActivity).setmFromSearch(false)
        }
        if( activity != null && activity is BaseActivity && isSubscribedUser)
            (activity as BaseActivity).enableLayoutBehaviour()
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Unconditionally clears the stored search tab position, marks the next entry as coming
        // from the navigation drawer and turns off the search-tabs flag.
        PreferencesManager.getInstance(activity).setSearchTabsSectionPos("serach_tabs_pos", null)
        PreferencesManager.getInstance(activity).setIsFromNavigationDrawer("is_from_drawer", true)
        PreferencesManager.getInstance(context).setIsSerachTabs("is_search_tabs", false)
    }

    /**
     * Routes a tap on a result. position must be a valid index into viewModel.dataList, which is
     * indexed without a bounds check. Item type 1005 opens navTitle in-app if its domain is
     * supported, or externally otherwise. A 'custom' view type with dataList opens that link. Type
     * 'mtype' opens the single item in HomeActivity's detail screen. Anything else follows its
     * applink as a deep link, or else launches the detail listener.
     */
    override fun onItemClicked(position: Int, widgetType: String?, view: View?, navTitle: String?) {
        setAndUpdateHaptics(view, HapticFeedbackConstants.CONTEXT_CLICK)
        if (activity != null && activity is BaseActivity) {
            (activity as BaseActivity).setInteractionCount()
        }
        val newsItemsList: List<NewsItems> = viewModel.dataList
        if(newsItemsList[position].itemType == 1005){
            if(UrlUtils.isDomainSupported(navTitle)) {
                val section = UrlUtils.getInlineStoryAPI(navTitle)
                if (activity != null && activity is BaseActivity) {
                    (activity as BaseActivity).hideSearchBar()
                }
                LOGD(navTitle+" :TaboolaBaseFragment"," showInAppContent :"+section)
                // navTitle serves as the URL here: its domain was checked above and it is opened
                // in-app.
                showInAppContentBase(navTitle)
            }else{
                openExternalLinks(navTitle)
            }
        }else if(newsItemsList[position].itemViewType != null && newsItemsList[position].itemViewType.equals("custom",true)
            && !TextUtils.isEmpty(newsItemsList[position].dataList)){
            if(!TextUtils.isEmpty(newsItemsList[position].id)){
                // Marks the item read before leaving the screen; items without an id are not
                // marked.
                ContentProviderUtils.updateReadStatus(activity, newsItemsList[position].id)
            }
            openExternalLinks(newsItemsList[position].dataList)
        }else if(!TextUtils.isEmpty(newsItemsList[position].type)
            && newsItemsList[position].type.equals("mtype",ignoreCase = true)){

            if(!TextUtils.isEmpty(newsItemsList[position].id)){
                ContentProviderUtils.updateReadStatus(activity, newsItemsList[position].id)
            }

            // The detail screen receives a one-item list holding only the tapped item, at index 0.
            val item = newsItemsList[position]
            val nl1 = ArrayList<NewsItems?>()
            nl1.add(item)

            (activity as HomeActivity).openDetailActivity(item.title, "", nl1,
                newsItemsList[position], 0, mNavPosition, mSecPosition, false,
                false, false, mNavPosition, false,true)
        }else{
            try {
                // Re-reads the detail listener from the host on each tap. A host that does not
                // implement it throws ClassCastException, which is logged, and the previous value
                // is kept.
                mDetailActiivtyListner = activity as BaseFragment.OnAddDetailActivityListener?
            } catch (e: ClassCastException) {
                LOGD(SearchFragment::class.java.name, e.message)
            }
            // An applink of '-' counts as no applink. The deep link is only followed when
            // mDeeplinkListener is set; otherwise this tap does nothing.
            if(!TextUtils.isEmpty(newsItemsList[position].applink) && newsItemsList[position].applink != "-") {
                if (mDeeplinkListener != null) {

                    if(!TextUtils.isEmpty(newsItemsList[position].id)) {
                        ContentProviderUtils.updateReadStatus(
                            activity,
                            newsItemsList[position].id
                        )
                    }

                    val deepLinkCategory =
                        ConfigManager.getInstance().getDeeplinkCategory(navTitle)
                    val isLiveTv = !TextUtils.isEmpty(deepLinkCategory) && deepLinkCategory.equals("photo", ignoreCase = true)
                    mDeeplinkListener!!.onHandleDeepLink(newsItemsList[position], newsItemsList[position].applink, mNavPosition, mSecPosition,
                        true,false,false, position, newsItemsList[position].link,position,false,false,false,null,null,"")
                }
            }else if ((newsItemsList[position].itemViewType == null || TextUtils.isEmpty(newsItemsList[position].contentType) || !newsItemsList[position].contentType.equals("webpage_news",ignoreCase = true))
                && mDetailActiivtyListner != null) {
                // Reached for items with no view type or no 'webpage_news' content type, while the
                // detail listener is set. 'mtype' items are dropped from the copy, and
                // finalPosition shifts down once for each dropped item before the tap. Example:
                // for [A, M1, B, M2, C] with position 4, both M items lie before it, so C is
                // passed at index 2 of [A, B, C]. The tapped item itself is never 'mtype' here,
                // since that case was handled above.
                val newsItemsListFinal = ArrayList(newsItemsList)
                var finalPosition = position
                val size = newsItemsList.size
                for (i in 0 until size) {
                    if (!TextUtils.isEmpty(newsItemsList[i].type) && newsItemsList[i].type.equals(
                            "mtype",
                            ignoreCase = true
                        )
                    ) {
                        newsItemsListFinal.remove(
                            newsItemsList[i]
                        )
                        if (i < position) finalPosition--
                    }
                }

                if(!TextUtils.isEmpty(newsItemsListFinal[finalPosition].id)){
                    ContentProviderUtils.updateReadStatus(activity, newsItemsListFinal[finalPosition].id)
                }

                mDetailActiivtyListner!!.onLaunchNewsDetail(
                    newsItemsListFinal,
                    widgetType,
                    view,
                    finalPosition,
                    mNavPosition,
                    mSecPosition,
                    0,false
                )
            }
        }
    }

    override fun onClickOfShortsVideoWidget(
        widgetTitle: String?,
        sublist: List<NewsItems>?,
        newsItems: NewsItems?,
        displayTable: String?,
        view: View?,
        pos: Int
    ) {

    }

    override fun onClickOfWebStoryWidget(
        widgetTitle: String?,
        sublist: List<NewsItems>?,
        newsItems: NewsItems?,
        gaWidgetType: String?,
        view: View?,
        pos: Int
    ) {

    }

    override fun onClickDismiss() {

    }

    /**
     * A headline tap in an inline widget counts an interaction and loads navTitle in the widget
     * webkit view at position 0.
     */
    override fun onItemClicked(navTitle: String) {
        if (activity != null && activity is BaseActivity) {
            (activity as BaseActivity).setInteractionCount()
        }
        loadWidgetWebkit(navTitle, 0)
    }

    override fun onInlineHeadlineClicked(navTitle: String?, newsItems: NewsItems?) {
    }

    override fun onClickOfNewsTrending(
        widgetTitle: String?, widgetNavTitle: String?, sublist: List<NewsItems>?,
        item: NewsItems?, type: String?, view: View?, pos: Int,
        newsItemsList: List<NewsItems>?, gaWidgetType: String?
    ) {
        setAndUpdateHaptics(view, HapticFeedbackConstants.CONTEXT_CLICK)

        if (activity != null && activity is BaseActivity) {
            (activity as BaseActivity).setInteractionCount()
        }
        // Nothing opens unless mDetailActiivtyListner is set, and item must then be non-null or
        // the !! below throws.
        if (mDetailActiivtyListner != null) {
            if(!TextUtils.isEmpty(item!!.id)){
                ContentProviderUtils.updateReadStatus(activity,item.id)
            }

            if (!TextUtils.isEmpty(type) && type.equals("video", ignoreCase = true)) {
                // A video tap goes to a player only when pos indexes sublist and that entry is
                // itself a video. A webkit template with a device value loads in the webkit
                // player; anything else opens video detail. Example: pos 5 in a 3-item sublist
                // skips this and falls through to onLaunchTrendingDetail.
                if (pos < sublist!!.size && (!TextUtils.isEmpty(sublist[pos].type) && sublist[pos].type.equals("video", ignoreCase = true))) {

                    if(!TextUtils.isEmpty(sublist[pos].id)){
                        ContentProviderUtils.updateReadStatus(activity,sublist[pos].id)
                    }

                    if (!TextUtils.isEmpty(sublist[pos].template) && sublist[pos].template.equals("webkit",ignoreCase = true) && !TextUtils.isEmpty(sublist[pos].device)){
                        loadVideoWebkit(sublist[pos].device,mNavPosition,false,false,false)
                        return
                    } else {
                        openVideoDetail(sublist, pos, mSecPosition, mNavPosition)
                        return
                    }
                }
            }
            mDetailActiivtyListner!!.onLaunchTrendingDetail(
                widgetTitle, widgetNavTitle, sublist, item, type, view, pos, mNavPosition,
                mSecPosition, false, false,false,0,newsItemsList,gaWidgetType
            )

        }
    }

    override fun onClickOfNewsThreeImage(
        widgetTitle: String?,
        sublist: List<NewsItems>?,
        newsItems: NewsItems?,
        displayTable: String?,
        view: View?,
        pos: Int,
        gaWidgetType: String?
    ) {

    }

    override fun onClickOfOnePlusTwo(
        widgetTitle: String?,
        sublist: List<NewsItems>?,
        newsItems: NewsItems?,
        type: String?,
        view: View?,
        pos: Int,
        gaWidgetType: String?
    ) {
        setAndUpdateHaptics(view, HapticFeedbackConstants.CONTEXT_CLICK)
        if (activity != null && activity is BaseActivity) {
            (activity as BaseActivity).setInteractionCount()
        }
        // The one-plus-two launcher handles every tap except a video type without a usable
        // applink, which opens video detail instead; an applink of '-' counts as missing.
        // newsItems must be non-null here.
        if (mDetailActiivtyListner != null) {
            if(!TextUtils.isEmpty(newsItems!!.applink) && !"-".equals(newsItems.applink,true)) {
                mDetailActiivtyListner!!.onLaunchOnePlusTwoDetail(widgetTitle, sublist, newsItems, type, view, pos,
                    mNavPosition, mSecPosition, false, false,false,0,gaWidgetType)
            }else{
                if (!TextUtils.isEmpty(type) && type.equals("video", ignoreCase = true)) {
                    openVideoDetail(sublist, pos, mSecPosition, mNavPosition)
                }else{
                    mDetailActiivtyListner!!.onLaunchOnePlusTwoDetail(widgetTitle, sublist, newsItems, type, view, pos,
                        mNavPosition, mSecPosition, false, false,false,0,gaWidgetType)
                }
            }
        }
    }

    /**
     * To setup News List
     */
    private fun setupNewsList() {

        // Each call builds a new adapter over viewModel.dataList and a new layout manager, so
        // scroll state held by the previous ones is lost.
        newsListAdapter = NewsListAdapter(
            viewModel.dataList,
            activity, this, this, "",
            activity, binding.recyclerView,
            "", this, this,
            -1,-1, false,null,"","","",
            false,"",false,true, searchViewModel, false,false,viewLifecycleOwner, this,
            this)

        // Gives the adapter the fragment's SearchFragmentViewModel, separate from the
        // SearchInAppsViewModel passed in the constructor.
        newsListAdapter.setSearchViewModel(viewModel)

        binding.recyclerView.adapter = newsListAdapter
        val lm = LinearLayoutManager(binding.recyclerView!!.context)
        binding.recyclerView.layoutManager = lm
    }

    override fun onPause() {
        super.onPause()
        // Records 'Search Result' as the pending recirculation source with the analytics handler
        // when the screen pauses.
        MarfeelAnalyticsHandler.setPendingRecirculationSource("Search Result")
        // Undoes the onResume disable under the same conditions: subscribed and not from
        // favourites.
        if (activity != null && activity is BaseActivity && !isFromFavourites && isSubscribedUser){
            (activity as BaseActivity).enableLayoutBehaviour()
        }
    }

    override fun onResume() {
        super.onResume()
        MarfeelAnalyticsHandler.setCurrentScreenType("Search Result")
        MarfeelAnalyticsHandler.setCurrentNavTitle(null)
        MarfeelAnalyticsHandler.trackScreen("Search Screen")
        // The view model's counter restarts at zero on every resume.
        viewModel.counter = 0
        if(activity != null && activity is BaseActivity){
            if ((activity as BaseActivity).mToolbar != null) {
                (activity as BaseActivity).mToolbar.setBackgroundColor(
                    ContextCompat.getColor(
                        activity!!, R.color.colorPrimary
                    )
                )
                (activity as BaseActivity).hideLangLogo()
            }

            if (activity!!.window != null) {
                activity!!.window.statusBarColor =
                    ContextCompat.getColor(activity!!, R.color.colorPrimary)
            }

            // Coming from sign-in, the title becomes the favourites label and the search text view
            // is hidden. This runs after the toolbar and status bar have been recoloured.
            if (isFromSignIn) {
                (activity as BaseActivity?)?.apply {
                    title = getString(R.string.my_favorites)
                }
                (activity as BaseActivity?)?.hideSearchTextView()
                (activity as BaseActivity?)?.enableBackButton(true)
            }
            // Subscribed users get the host's layout behaviour disabled while this screen is
            // visible, and others get it enabled. Visits from favourites leave it unchanged.
            if (!isFromFavourites){
                if(isSubscribedUser)
                    (activity as BaseActivity).disableLayoutBehaviour()
                else
                    (activity as BaseActivity).enableLayoutBehaviour()
            }
        }
    }
}
