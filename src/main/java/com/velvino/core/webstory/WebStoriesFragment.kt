/*
 * Shows a grid of web stories loaded from the URL in the fragment arguments. onCreate reads the
 * arguments and creates the view model, and onViewCreated subscribes to its feed and error events
 * before it asks for the first page. A feed event hides the progress bar and passes the results to
 * showStories, which builds the adapter once and updates it afterwards. An error event shows the
 * host activity's network dialog. Of the widget callbacks, only the web story click does anything:
 * it forwards the tap to the detail listener along with the stored navigation and section
 * positions.
 */
package com.velvino.core.webstory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.velvino.core.R
import com.velvino.core.config.model.NewsItems
import com.velvino.core.io.viewmodel.WebStoriesViewModel
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.BaseFragment
import com.velvino.core.webstory.adapter.WebStoriesAdapter

/**
 * The web stories section: a two-column grid of story cards; a tap opens the story through the
 * host's OnAddDetailActivityListener.
 */
class WebStoriesFragment : BaseFragment(), BaseFragment.OnClickOfNewsWidget {
    private var mUrl: String? = null
    private var mTitle: String? = null
    /**
     * Both positions default to 0 when an argument is missing, and they are passed on unchanged
     * with each story tap.
     */
    private var mNavigationPos = 0
    private var mSectionPos = 0
    private lateinit var viewModel: WebStoriesViewModel
    private var mRecyclerView: RecyclerView? = null
    private var mProgressBar: ProgressBar? = null
    private var mAdapter: WebStoriesAdapter? = null

    companion object {
        /**
         * Only page 1 is requested, so the grid holds at most this many stories per fetch.
         */
        private const val PAGE_SIZE = 20

        /**
         * Delegates to the full builder with webUrl set to null.
         */
        @JvmStatic
        fun newInstance(
            url: String?, position: Int, title: String?, order: String?, navPos: Int, type: String?,
            drawerPos: Int, isHome: Boolean, adUnitId: String?
        ): WebStoriesFragment = newInstance(url, position, title, order, navPos, type, drawerPos, isHome, adUnitId, null)

        @JvmStatic
        fun newInstance(
            url: String?, position: Int, title: String?, order: String?, navPos: Int, type: String?,
            sortingType: Int, isHome: Boolean, adUnitId: String?, webUrl: String?
        ): WebStoriesFragment {
            val fragment = WebStoriesFragment()
            val args = Bundle()
            // These keys must match the ones read in onCreate, because a mismatch silently leaves
            // that field null or 0.
            args.putString("url", url)
            args.putInt("section_position", position)
            args.putString("title", title)
            args.putInt("navigation_position", navPos)
            args.putString("type", type)
            args.putString("web_url", webUrl)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, mUrl stays null, so onViewCreated starts no fetch and the progress
        // bar never shows.
        arguments?.let {
            mUrl = it.getString("url")
            mTitle = it.getString("title")
            mNavigationPos = it.getInt("navigation_position", 0)
            mSectionPos = it.getInt("section_position", 0)
        }
        // ViewModelProvider(this) scopes the view model to the fragment, so the same instance
        // survives a rebuilt view.
        viewModel = ViewModelProvider(this)[WebStoriesViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_web_stories, container, false)
        mRecyclerView = view.findViewById(R.id.web_stories_list)
        mProgressBar = view.findViewById(R.id.web_stories_progress)
        // Two vertical columns. In a staggered grid, cards of different heights do not leave gaps
        // in either column.
        mRecyclerView?.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to the view's lifecycle, so it is removed when the view is
        // destroyed and added again in the next onViewCreated. Only a non-null result from
        // consume() is handled.
        viewModel.feed.observe(viewLifecycleOwner) { event ->
            event.consume()?.let { feed ->
                mProgressBar?.visibility = View.GONE
                // Null results become an empty list, so the adapter is still built and the grid
                // shows empty rather than stale.
                showStories(feed.results ?: emptyList())
            }
        }
        // Both observers hide the progress bar, so it clears on either outcome.
        viewModel.error.observe(viewLifecycleOwner) { event ->
            event.consume()?.let {
                mProgressBar?.visibility = View.GONE
                showNetworkError()
            }
        }
        // Observers are registered before the fetch starts, so an answer posted right away is not
        // missed.
        mUrl?.let {
            mProgressBar?.visibility = View.VISIBLE
            viewModel.fetchWebStories(it, 1, PAGE_SIZE)
        }
    }

    fun showNetworkError() {
        // A host that is not a BaseActivity gets no dialog, and the error passes silently.
        if (activity is BaseActivity) {
            (activity as BaseActivity).showNetworkDialogue(getString(R.string.download_failure_msg))
        }
    }

    private fun showStories(stories: List<NewsItems>) {
        // Returns if the view is not created yet, since there is no list to fill.
        val recyclerView = mRecyclerView ?: return
        val adapter = mAdapter
        // A new adapter is needed the first time, and also after the view is recreated: the new
        // RecyclerView holds no adapter, so the old one is not reused.
        if (adapter == null || recyclerView.adapter !== adapter) {
            // The stories are copied into a fresh ArrayList that the adapter holds.
            mAdapter = WebStoriesAdapter(
                ArrayList<NewsItems?>(stories), requireActivity(), this, mTitle, requireActivity(), recyclerView, mTitle, null
            )
            recyclerView.adapter = mAdapter
        } else {
            // The same adapter is kept attached, so its list is refreshed in place instead of
            // being replaced.
            adapter.updateNewsList(stories)
        }
    }

    override fun onClickOfWebStoryWidget(title: String?, webStoriesList: List<NewsItems>?, webStoryList: NewsItems?, id: String?, view: View?, index: Int) {
        // If the host never set the detail listener, the tap does nothing. The fragment's title is
        // passed as the section title along with the stored positions.
        mDetailActiivtyListner?.onLaunchWebStoryDetail(title, mTitle, webStoriesList, webStoryList, id, view, index,
            mNavigationPos, mSectionPos, false, false, false, -1)
    }

    override fun onClickOfOnePlusTwo(title: String?, newsItems: List<NewsItems>?, newsItem: NewsItems?, id: String?, view: View?, index: Int, type: String?) {
    }

    override fun onClickOfNewsThreeImage(title: String?, newsItems: List<NewsItems>?, newsItem: NewsItems?, id: String?, view: View?, index: Int, type: String?) {
    }

    override fun onClickOfNewsTrending(title: String?, widgetTitle: String?, newsItems: List<NewsItems>?, newsItem: NewsItems?, id: String?,
                                       view: View?, index: Int, showMoreNewsList: List<NewsItems>?, parentWidgetType: String?) {
    }

    override fun onClickOfShortsVideoWidget(title: String?, shortsNewsItems: List<NewsItems>, newsItem: NewsItems?, id: String?, view: View?, index: Int) {
    }

    override fun onClickDismiss() {
    }
}
