/*
 * Shows one section's Shorts in a two-column grid, starting with page 1 and loading more pages as
 * the list scrolls. The arguments built by newInstance are read in onCreate. The view model
 * fetches pages and reports them through uiState. Each result is appended to mShortsList, which
 * the adapter shares, and the adapter is then redrawn. A tap on a Short goes to
 * onClickOfShortsVideoWidget, which hands the whole list and the tapped index to HomeActivity.
 */
package com.velvino.core.shorts.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvino.core.config.model.NewsItems
import com.velvino.core.shorts.ui.adapter.ShortsAdapter
import com.velvino.core.shorts.viewmodel.ShortsListingViewModel
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.HomeActivity
import com.velvino.core.utils.EndlessRecyclerViewScrollListener
import com.velvino.core.utils.UrlUtils

/**
 * A "shortvideo" section: its Shorts two to a row, more pages as the list scrolls. A tap opens the
 * Shorts player at that video.
 */
class ShortsListingFragment : BaseFragment(), BaseFragment.OnClickOfNewsWidget {

    private lateinit var viewModel: ShortsListingViewModel
    private var recyclerView: RecyclerView? = null
    private var mAdapter: ShortsAdapter? = null
    /**
     * Lives as long as the fragment rather than its view, so loaded Shorts survive the view being
     * rebuilt.
     */
    private val mShortsList: MutableList<NewsItems> = ArrayList()
    private var mUrl: String? = null
    private var mTitle: String? = null
    private var mSectionPos = 0
    private var mNavigationPos = 0
    private var mScreenName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, the URL and title stay null and both positions stay 0.
        arguments?.let {
            mUrl = it.getString(ARG_URL)
            mTitle = it.getString(ARG_TITLE)
            mSectionPos = it.getInt(ARG_SECTION_POS)
            mNavigationPos = it.getInt(ARG_NAV_POS)
            mScreenName = it.getString(ARG_SCREEN_NAME)
        }
        viewModel = ViewModelProvider(this).get(ShortsListingViewModel::class.java)
    }

    /**
     * The whole view is a bare RecyclerView that this fragment keeps in a field.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).also { recyclerView = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = recyclerView ?: return
        val layoutManager = GridLayoutManager(requireContext(), 2)
        list.layoutManager = layoutManager
        // The section title is passed in two argument slots, together with the screen name and a
        // false flag.
        mAdapter = ShortsAdapter(mShortsList, requireActivity(), this, mTitle, false, mScreenName, mTitle)
        list.adapter = mAdapter
        // The same page size is used for both the scroll listener's threshold and each request.
        val pageSize = UrlUtils.getDefaultPageSize()
        val scrollListener = object : EndlessRecyclerViewScrollListener(pageSize, layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                // The next page number comes from how many Shorts are loaded, not from the
                // listener's page argument. With a page size of 20 and 40 loaded it asks for page
                // 3, and with 45 loaded also page 3.
                mUrl?.let { viewModel.fetchShortsList(it, mShortsList.size / pageSize + 1, pageSize) }
            }
        }
        // The first page loads below, so scrolling asks from the second on.
        scrollListener.resetState()
        list.addOnScrollListener(scrollListener)
        // Observed with the view's lifecycle, so the observer goes away with the view. The result
        // of consume() is only applied when it returns non-null.
        viewModel.uiState.observe(viewLifecycleOwner, Observer { model ->
            model.showSuccess?.consume()?.let { feed ->
                scrollListener.setTotalCount(feed.total)
                // The feed's total is handed to the scroll listener first. A result with null
                // items appends nothing but still redraws.
                feed.results?.let { mShortsList.addAll(it) }
                mAdapter?.notifyDataSetChanged()
            }
        })
        // Page 1 is fetched only for an empty list, so rebuilding the view after returning does
        // not load and append the first page twice.
        if (mShortsList.isEmpty()) {
            mUrl?.let { viewModel.fetchShortsList(it, 1, pageSize) }
        }
    }

    /**
     * Forwards to HomeActivity with this section's and navigation's positions, three false flags
     * and -1. Outside HomeActivity the tap does nothing.
     */
    override fun onClickOfShortsVideoWidget(title: String?, shortsNewsItems: List<NewsItems>, newsItem: NewsItems?,
                                            id: String?, view: View?, index: Int) {
        (activity as? HomeActivity)?.onLaunchShortsDetail(title, shortsNewsItems, newsItem, id, view, index,
            mSectionPos, mNavigationPos, false, false, false, -1)
    }

    /**
     * The other widget callbacks have no action on this screen.
     */
    override fun onClickOfOnePlusTwo(title: String?, newsItems: List<NewsItems>?, newsItem: NewsItems?, id: String?, view: View?, index: Int, type: String?) {
    }

    override fun onClickOfNewsThreeImage(title: String?, newsItems: List<NewsItems>?, newsItem: NewsItems?, id: String?, view: View?, index: Int, type: String?) {
    }

    override fun onClickOfNewsTrending(title: String?, widgetTitle: String?, newsItems: List<NewsItems>?, newsItem: NewsItems?, id: String?,
                                       view: View?, index: Int, showMoreNewsList: List<NewsItems>?, parentWidgetType: String?) {
    }

    override fun onClickOfWebStoryWidget(title: String?, webStoriesList: List<NewsItems>?, webStoryList: NewsItems?, id: String?, view: View?, index: Int) {
    }

    override fun onClickDismiss() {
    }

    companion object {
        private const val ARG_URL = "url"
        private const val ARG_TITLE = "title"
        private const val ARG_SECTION_POS = "section_position"
        private const val ARG_NAV_POS = "navigation_position"
        private const val ARG_SCREEN_NAME = "screen_name"

        /**
         * Only the URL, title, positions, screen name and web URL go into the arguments; the
         * remaining parameters are not stored.
         */
        @JvmStatic
        fun newInstance(url: String?, sectionPos: Int, title: String?, order: String?, navigationPos: Int, type: String?,
                        sortingType: Int, isFromWidget: Boolean, adUnitId: String?, webUrl: String?, screenName: String?): ShortsListingFragment =
            ShortsListingFragment().apply {
                // Argument keys match the ones onCreate reads, apart from "web_url", which is
                // written under a literal key.
                arguments = Bundle().apply {
                    putString(ARG_URL, url)
                    putInt(ARG_SECTION_POS, sectionPos)
                    putString(ARG_TITLE, title)
                    putInt(ARG_NAV_POS, navigationPos)
                    putString(ARG_SCREEN_NAME, screenName)
                    putString("web_url", webUrl)
                }
            }
    }
}
