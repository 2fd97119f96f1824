package com.velvino.core.search.viewmodel

import android.content.Context
import android.text.TextUtils
import androidx.databinding.BindingAdapter
import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.velvino.core.NdtvApplication
import com.velvino.core.R
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.NewsItems
import com.velvino.core.config.model.Section
import com.velvino.core.io.DataRepository
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.retrofit.RetrofitInstance
import com.velvino.core.search.adapter.SearchSectionPagerAdapter
import com.velvino.core.utils.LogUtils
import com.velvino.core.ui.BaseActivity
import com.velvino.core.utils.PreferencesManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Collections
import java.util.WeakHashMap
import unnamed.DispatchingCallback
import unnamed.SearchResultsLoadHandler

private val setUpPagers: MutableSet<ViewPager2> = Collections.newSetFromMap(WeakHashMap<ViewPager2, Boolean>())

@BindingAdapter(
    value = ["tabs", "viewModel", "childFragmentManager", "lifeCycle", "searchText", "refreshAdapter"],
    requireAll = true
)
/**
 * requireAll means data binding calls this only when all six attributes are bound on the view.
 */
fun initSectionPagerAdapter(mViewPager: ViewPager2, mSlidingTabLayout: TabLayout,
                            viewModel: SearchFragmentViewModel,
                            childFragmentManager: FragmentManager,
                            lifecycle: Lifecycle, searchText: String,updateAdapter : Boolean) {
    LogUtils.LOGD("initSectionPagerAdapter", "searchText " + searchText + " " +updateAdapter)
    // The adapter is rebuilt only on request, then the view model flag is cleared so it stays true
    // until one adapter has been created.
    if (updateAdapter) {
        mViewPager.adapter = SearchSectionPagerAdapter(childFragmentManager, lifecycle, searchText,
            viewModel.isFromFavourites, viewModel.mWebUrl,
            viewModel.isFromSignIn,
            viewModel.sectionList,viewModel.mNavPosition)
        viewModel.updateAdapter = false
    }

    // Without a rebuild, a non-empty query only asks the view to hide the recycler view.
    if (!updateAdapter && !TextUtils.isEmpty(searchText)) {
        viewModel.triggerEventToView.postValue(viewModel.HIDE_RECYCLER_VIEW_ON_SEARCH)
    }
    // This flag is written on every binding pass, not only the first.
    PreferencesManager.getInstance(NdtvApplication.getApplication())
        .setIsSerachTabs("is_search_tabs", true)

    // page listener and tab text are set up only once per pager
    if(setUpPagers.add(mViewPager)) {
        viewModel.pageChangeListener(mViewPager)
        viewModel.setTabText(mSlidingTabLayout, mViewPager)
        viewModel.counter++
    }
}

/**
 * State of the search screen: the search tabs (news, photos, videos, or the favourites sections),
 * the search page's widget list (recent and trending searches from the config's "searchtags"
 * widget url) and the events the fragment acts on (triggerEventToView).
 */
class SearchFragmentViewModel : ViewModel(), Observable {
    @JvmField
    val TAG: String = "SearchFragmentViewModel"
    val mainContext by lazy { Dispatchers.Main }
    var newsRepository: DataRepository =
        DataRepository(RetrofitInstance.getRetrofitInstance().create(ApiService::class.java))

    /** Events for the view: 0 hide keyboard, 1 list scrolled, 2 search a tag, 3 show the query, and the three below. */
    val triggerEventToView: MutableLiveData<Int?> = MutableLiveData()
    val DATA_LIST_UPDATED = 4
    val DATA_LIST_NOTIFY = 5
    val HIDE_RECYCLER_VIEW_ON_SEARCH = 6

    var isFromFavourites = false
    var isFromSignIn = false
    var mWebUrl: String? = null
    var mNavPosition = 0
    val sectionList: List<Section>
        get() = ConfigManager.getInstance().getNavigation(mNavPosition)?.sections ?: ArrayList()
    var searchText: String = ""
    var counter = 0
    var searchTags: NewsItems? = null
    var dataList: MutableList<NewsItems> = ArrayList()
    var isHideHistory = false
    var isShowLoader = false

    private val callbacks = PropertyChangeRegistry()

    /** True until the tabs' pager adapter is built for the current search text. */
    var updateAdapter = true
        set(value) {
            field = value
            callbacks.notifyCallbacks(this, UPDATE_ADAPTER_FIELD_ID, null)
        }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.add(callback)
    }

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbacks.remove(callback)
    }

    /** The tab text comes from the page the tab stands for. */
    fun setTabText(tabLayout: TabLayout, viewPager: ViewPager2) {
        TabLayoutMediator(tabLayout, viewPager, DispatchingCallback(this, 0)).attach()
    }

    /** Each page change hides the keyboard. */
    fun pageChangeListener(viewPager: ViewPager2) {
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                triggerEventToView.postValue(0)
            }
        })
    }

    /** Loads the search page's widgets (recent and trending searches). */
    fun downloadWidgetFeed(context: Context?) {
        val url = ConfigManager.getInstance()?.widgetUrl
        if (context == null || TextUtils.isEmpty(url)) {
            return
        }
        isShowLoader = true
        callbacks.notifyCallbacks(this, 0, null)
        viewModelScope.launch(Dispatchers.IO) {
            val result = newsRepository.getSearchWidgetList(url!!)
            withContext(mainContext) { SearchResultsLoadHandler(result, this@SearchFragmentViewModel, context)() }
        }
    }

    fun resetDataList() {
        dataList = ArrayList()
    }

    fun addSupportedWidgetInList(results: List<NewsItems>?) {
        results?.filterNotNullTo(dataList)
    }

    /** A widget without a content type is shown as its widget type. */
    fun setContentTypeInDataList(list: List<NewsItems>) {
        for (item in list) {
            if (TextUtils.isEmpty(item.contentType)) {
                item.contentType = item.widgetType
            }
        }
    }

    /**
     * Places the searchtags widget's list ad (from its DFP key) from the ad's start position,
     * every adsFrequency items, for users who see ads.
     */
    fun insertDfpList(list: MutableList<NewsItems>, context: Context) {
        val adKey = ConfigManager.getInstance().searchTagsDfpAdKey ?: return
        val adConfig = ConfigManager.getInstance().getCustomAdsObj(adKey) ?: return
        if (PreferencesManager.getInstance(context).isSubscribedUser || adConfig.getAdsStatus() != "1") {
            return
        }
        var position = adConfig.startAt - 1
        while (position in 0..list.size && adConfig.adsFrequency > 0) {
            val adItem = NewsItems()
            adItem.contentType = "dfp_list_ad_item"
            adItem.dfpListAdUrl = adConfig.url
            adItem.pubMaticListAdUrl = adConfig.getPubUrl()
            list.add(position, adItem)
            position += adConfig.adsFrequency + 1
        }
    }

    fun sendGA(activity: BaseActivity, title: String?) {
        GA4AnalyticsHandler.ga4ClickEvent(activity, "search", "search_term", title, "", "")
    }

    /** A tapped tag becomes the search. */
    fun onItemClick(items: NewsItems, context: Context) {
        searchTags = items
        triggerEventToView.postValue(2)
    }

    /** Removes one recent search from the widget at position; an emptied widget goes too. */
    fun onClearHistoryItem(context: Context, items: NewsItems, position: Int) {
        if (position !in dataList.indices) {
            return
        }
        val widget = dataList[position]
        widget.sublist?.remove(items)
        if (widget.sublist.isNullOrEmpty()) {
            dataList.removeAt(position)
        }
        triggerEventToView.postValue(DATA_LIST_NOTIFY)
    }

    /** Removes the clearable (recent searches) widgets. */
    fun onClearAllHistory(context: Context) {
        dataList.removeAll { it.isClearVisible }
        triggerEventToView.postValue(DATA_LIST_NOTIFY)
    }

    companion object {
        const val VIEW_TYPE_TABOOLA = 2
        private const val UPDATE_ADAPTER_FIELD_ID = 9

        @JvmStatic
        fun configureTab(viewModel: SearchFragmentViewModel, tab: TabLayout.Tab, position: Int) {
            val context = tab.parent?.context ?: return
            tab.text = if (viewModel.isFromFavourites) {
                viewModel.sectionList.getOrNull(position)?.title
            } else {
                context.getString(
                    when (position) {
                        1 -> R.string.photos_title
                        2 -> R.string.videos_title
                        else -> R.string.news_title
                    }
                )
            }
        }
    }
}
