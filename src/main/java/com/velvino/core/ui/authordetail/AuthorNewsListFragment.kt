/*
 * Shows one author tab as a paged news list inside a parent fragment. The tab's SectionItem comes
 * from the arguments. fetchNewsPage fills the tab URL with the author name from the parent-scoped
 * AuthorDetailViewModel and asks AuthorNewsListViewModel for page mPageNum. The observed result
 * goes to handleNewsFeed, which appends to resultsList, creates the adapter once and switches
 * between list and empty view. A scroll listener asks for the next page only after handleNewsFeed
 * has set loading again, and a click saves the loaded list in NewsManager before adding
 * DetailFragment.
 */
package com.velvino.core.ui.authordetail

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.lifecycle.ViewModelProvider
import com.velvino.core.analytics.MarfeelAnalyticsHandler
import com.velvino.core.config.model.NewsFeed
import com.velvino.core.config.model.NewsItems
import com.velvino.core.config.model.SectionItem
import com.velvino.core.databinding.FragmentAuthorNewsListBinding
import com.velvino.core.io.NewsManager
import com.velvino.core.nativedetail.ui.DetailFragment
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.RecyclerViewFragment
import com.velvino.core.ui.authordetail.viewmodel.AuthorDetailViewModel
import com.velvino.core.ui.authordetail.viewmodel.AuthorNewsListViewModel
import com.velvino.core.ui.authordetail.viewmodel.UIModelAuthorNewsFeed
import com.velvino.core.utils.FragmentHelper
import com.velvino.core.utils.UrlUtils
import com.velvino.core.utils.getFragmentContainerId

class AuthorNewsListFragment : BaseFragment(), RecyclerViewFragment.ListItemClickListner {
    private var _binding: FragmentAuthorNewsListBinding? = null
    private var tabItem: SectionItem? = null
    lateinit var linearLayoutManager: LinearLayoutManager


    var visibleItemCount: Int = 0
    var totalItemCount: Int = 0
    var pastVisibleItems: Int = 0
    /**
     * Set by handleNewsFeed after a page is shown and cleared by the scroll listener before it
     * fetches, so one scroll can start only one next-page request.
     */
    var loading: Boolean = false

    var mPageNum = 1
    /**
     * Scoped to the parent fragment, which supplies authorName for requests and the navigation
     * values passed to the detail screen.
     */
    private val mAuthorDetailsViewModel: AuthorDetailViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )
    /**
     * Holds every loaded page in order; the adapter is built on this same list, so appending here
     * and notifying shows the new rows.
     */
    private var resultsList: ArrayList<NewsItems>? = ArrayList()
    private lateinit var mViewModelFactory: ViewModelProvider.Factory
    private lateinit var mAuthorNewsListViewModel: AuthorNewsListViewModel
    private fun handleNewsFeed(feed: UIModelAuthorNewsFeed?) {

        // An event is handled only while its consumed flag is false, and it is consumed before its
        // NewsFeed is read.
        if (feed?.showSuccess != null && ((feed.showSuccess?.consumed) == false)) {
            val newsFeed = feed.showSuccess?.consume() as NewsFeed?
            if (newsFeed == null) return
            if (newsFeed.results != null) {
                // Results are appended before the size check, so an empty first page shows the
                // empty view, while an empty later page keeps earlier items visible.
                resultsList!!.addAll(newsFeed.results!!)
                if (resultsList == null || resultsList!!.size == 0) {
                    binding.emptyDataView.visibility = View.VISIBLE
                    binding.recyclerViewAuthorNews.visibility = View.GONE
                } else {
                    binding.emptyDataView.visibility = View.GONE
                    binding.recyclerViewAuthorNews.visibility = View.VISIBLE

                    if(resultsList==null){
                        resultsList= ArrayList()
                    }

                    // Re-arms the scroll listener so reaching the end can request the following
                    // page.
                    loading = true

                    // The adapter survives view recreation as a field, so it is built only on the
                    // first non-empty page.
                    if (authorNewsListingAdapter == null) {
                        authorNewsListingAdapter = AuthorNewsListingAdapter(resultsList!!, this)
                    }
                    // Page 1 attaches the layout manager and adapter; for page 2 or later the
                    // attached adapter is only told its list grew.
                    if (mPageNum == 1) {
                        binding.recyclerViewAuthorNews.setLayoutManager(linearLayoutManager)
                        binding.recyclerViewAuthorNews.adapter = authorNewsListingAdapter
                    } else {
                        authorNewsListingAdapter!!.notifyDataSetChanged()
                    }
                }
            } else {
                binding.emptyDataView.visibility = View.VISIBLE
                binding.recyclerViewAuthorNews.visibility = View.GONE
            }
        } else if (resultsList != null && resultsList!!.isEmpty()) {
            binding.emptyDataView.visibility = View.VISIBLE
            binding.recyclerViewAuthorNews.visibility = View.GONE
        }
    }

    fun fetchNewsPage() {
        if (tabItem?.url == null) return
        if (((tabItem?.url ?: "").isEmpty())) return
        var pUrl: String = tabItem?.url ?: ""
        val currentPageNumber: Int = mPageNum
        val sizeLimit: Int = UrlUtils.getDefaultPageSize()

        if(mAuthorDetailsViewModel!=null && !TextUtils.isEmpty(mAuthorDetailsViewModel?.authorName)){
            val authorName:String = mAuthorDetailsViewModel?.authorName?:""

            // Fill the author, page and size placeholders of the tab URL
            pUrl = pUrl
                .replace("@authorname",  authorName, false)
                .replace("@page", "" + currentPageNumber, false)
                .replace("@size", "" + sizeLimit, false)

           mAuthorNewsListViewModel.fetchAuthorNewsFeedData(pUrl, currentPageNumber, sizeLimit)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The tab item is read from the arguments written by getInstance; without arguments it
        // stays null and fetchNewsPage does nothing.
        mViewModelFactory = this.defaultViewModelProviderFactory
        mAuthorNewsListViewModel = ViewModelProvider(this, mViewModelFactory).get(
            AuthorNewsListViewModel::class.java
        )
        arguments?.let {
            tabItem = it.getSerializable(TAB_DETAIL) as SectionItem
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAuthorNewsListBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new layout manager is made for every view, since a RecyclerView layout manager cannot
        // be attached to two RecyclerViews.
        linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)

        // Tied to the view lifecycle so updates stop when the view is destroyed and resume on the
        // recreated view.
        mAuthorNewsListViewModel.uiAuthorNewsListFeed.observe(viewLifecycleOwner) {
            handleNewsFeed(it)
        }
        if (authorNewsListingAdapter != null) {
            // Pages loaded before the view was recreated are shown again without refetching.
            binding.emptyDataView.visibility = View.GONE
            binding.recyclerViewAuthorNews.visibility = View.VISIBLE
            binding.recyclerViewAuthorNews.setLayoutManager(linearLayoutManager)
            binding.recyclerViewAuthorNews.adapter = authorNewsListingAdapter
        } else {
            // First creation of the view loads page 1.
            fetchNewsPage()
        }



        binding.recyclerViewAuthorNews.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Only downward scrolls can trigger a load.
                if (dy > 0) {
                    visibleItemCount = linearLayoutManager.childCount
                    totalItemCount = linearLayoutManager.itemCount
                    pastVisibleItems =  linearLayoutManager.findFirstVisibleItemPosition()

                    // Load the next page once the end of the list is reached
                    if (loading) {
                        // Example: 8 rows visible, first visible position 42 and 50 items in all
                        // give 8 + 42 = 50 ≥ 50, so mPageNum goes up and the next page is fetched.
                        if ((visibleItemCount + pastVisibleItems) >= totalItemCount) {
                            loading = false
                            ++mPageNum
                            fetchNewsPage()
                        }
                    }
                }
            }
        })



    }

    var authorNewsListingAdapter: AuthorNewsListingAdapter? = null
    /**
     * Builds the detail arguments from the clicked position and id plus the parent's navigation
     * values, then adds DetailFragment to the activity's container and back stack.
     */
    override fun onItemClicked(position: Int, id: String?, view: View?, url: String?) {
        if (activity != null && activity is BaseActivity) {
            (activity as BaseActivity).setInteractionCount()
        }
        val detailfragment: Fragment = DetailFragment()
        val bundle = Bundle()
        bundle.putInt("starting position", position)
        bundle.putString("newsitem_id", id)
        bundle.putBoolean("is_news", true)
        bundle.putBoolean("bool_frm_search", false)
        bundle.putBoolean("from_swipe", false)
        bundle.putBoolean("bool_frm_search", false)
        bundle.putBoolean("from_gcm", false)
        bundle.putBoolean("from_notification", false)
        bundle.putBoolean("author_detail", true)
        if (mAuthorDetailsViewModel != null) {
            bundle.putString("nav_title", mAuthorDetailsViewModel?.navTitle)
            bundle.putInt("navigation_position", mAuthorDetailsViewModel?.mNavPos?:0)
            bundle.putInt("section_position", mAuthorDetailsViewModel!!.mSecPos)
            bundle.putBoolean("is_from_premium", mAuthorDetailsViewModel!!.isFromPremium)
        }
        if (activity is BaseActivity) {
            bundle.putInt("selected_bottom_nav_pos", (activity as BaseActivity).getActiveBottomTabPos())
        }
        detailfragment.arguments = bundle
        // The whole loaded list is saved before the detail fragment is added, so that screen can
        // read it from NewsManager.
        NewsManager.getInstance().saveNewsList(resultsList)
        if (activity != null && activity is BaseActivity) {
            val id_main = getFragmentContainerId(activity as BaseActivity?)
            // Nothing is added when the container id is -1.
            if (id_main != -1 && id_main != -1) FragmentHelper.addANDAddToBackStack(
                activity,
                id_main,
                detailfragment,
                DetailFragment::class.java.getName()
            )
        }
        MarfeelAnalyticsHandler.setPendingRecirculationSource("Author Detail")
    }

    override fun onPause() {
        super.onPause()
        // Sets the same recirculation source on pause as on an item click.
        MarfeelAnalyticsHandler.setPendingRecirculationSource("Author Detail")
    }

    override fun onResume() {
        super.onResume()
        MarfeelAnalyticsHandler.setCurrentScreenType("Author Detail")
        MarfeelAnalyticsHandler.setCurrentNavTitle(null)
        binding.getRoot().requestLayout()
    }

    /**
     * Null while no view exists, so callers can track scrolling without touching a released
     * binding.
     */
    val scrollTrackingRecyclerView: RecyclerView?
        get() {
            if (_binding != null) return binding.recyclerViewAuthorNews
            return null
        }

    companion object {
        /**
         * Stores the tab item under TAB_DETAIL; onCreate reads it back.
         */
        fun getInstance(tabItem: SectionItem): AuthorNewsListFragment {
            val authorNewsListFragment = AuthorNewsListFragment()
            val arg = Bundle()
            arg.putSerializable(TAB_DETAIL, tabItem)
            authorNewsListFragment.setArguments(arg)
            return authorNewsListFragment
        }

        private const val TAB_DETAIL: String = "tab_detail"
    }
}
