/*
 * Shows the stories of one listing URL taken from the arguments or, for a by-line opened without a
 * URL, of an author feed URL built from the config. onCreate reads the arguments, onViewCreated
 * sets the title and starts the download, and pull-to-refresh repeats it. A successful download
 * replaces mNewsList and the adapter. The click handler reads mNewsList and opens the tapped story
 * through the host's detail listener, or else by adding a DetailFragment to the activity's
 * container. One disposable field holds the request, so a new download or the end of the view
 * cancels the previous one.
 */
package com.velvino.core.deeplinking.ui

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.velvino.core.R
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.NewsFeed
import com.velvino.core.config.model.NewsItems
import com.velvino.core.deeplinking.adapter.CategoryDeeplinkAdapter
import com.velvino.core.io.NewsManager
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.retrofit.RetrofitInstance
import com.velvino.core.nativedetail.ui.DetailFragment
import com.velvino.core.ui.BaseActivity
import com.velvino.core.ui.RecyclerViewFragment
import com.velvino.core.utils.FragmentHelper
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.UrlUtils
import com.velvino.core.utils.getFragmentContainerId
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import unnamed.SectionFeedConsumer

/**
 * The story list of one category (or of one author, from a by-line) that a deep link or a story's
 * category opens: the listing URL's feed in CategoryDeeplinkAdapter; a tap opens the story in the
 * detail pager.
 */
class CategoryDeeplinkFragment : RecyclerViewFragment(), RecyclerViewFragment.ListItemClickListner {

    private var mTitle: String? = null
    private var mUrl: String? = null
    private var mAuthorName: String? = null
    private var mNavPos = 0
    private var mSecPos = 0
    /**
     * Starts empty, so taps before the first feed are rejected by the index check in
     * onItemClicked. Each download replaces it with a new list.
     */
    private var mNewsList: List<NewsItems> = emptyList()
    /**
     * The single in-flight feed request. It is disposed before a new one starts and in
     * onDestroyView, so a late response cannot rebuild a list whose view is gone.
     */
    private var disposable: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            mTitle = it.getString(ARG_TITLE)
            mUrl = it.getString(ARG_URL)
            mAuthorName = it.getString(ARG_AUTHOR_NAME)
            mNavPos = it.getInt(ARG_NAV_POS)
            mSecPos = it.getInt(ARG_SEC_POS)
            // Only a by-line opened without its own URL derives the author feed; a by-line that
            // brings a URL keeps it unchanged.
            if (it.getBoolean(ARG_FROM_BY_LINE) && TextUtils.isEmpty(mUrl)) setAuthorFeed()
        }
    }

    /**
     * From a by-line, author_name holds the tapped link, which names the author as
     * AuthorDetailFragment shares it ("…/authors/Meera-Nair-301": the name's words, then the id).
     * The stories come from the "authordetail" config's news tab, its @authorname filled as
     * AuthorNewsListFragment fills it.
     */
    private fun setAuthorFeed() {
        // A segment such as "First-Last-301" loses its trailing "-301" and becomes "First Last".
        // With no path segment (a null or empty author_name) it returns early, leaving mUrl empty,
        // so downloadFeed only stops the refresh spinner.
        val name = Uri.parse(mAuthorName.orEmpty()).lastPathSegment?.replace(Regex("-\\d+$"), "")?.replace("-", " ") ?: return
        mAuthorName = name
        // Without an authordetail object or a tab of type news, mUrl becomes null and nothing is
        // downloaded, though the cleaned name still serves as the title.
        val tab = ConfigManager.getInstance().getCustomApiObj("authordetail")?.tabs?.firstOrNull { it.type == "news" }
        mUrl = tab?.url?.replace("@authorname", name)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolBarTitle()
        downloadFeed()
    }

    override fun onRefreshData() {
        downloadFeed()
    }

    private fun downloadFeed() {
        val url = mUrl
        // With no URL no request is made: the pull-to-refresh spinner is stopped and the progress
        // bar is never shown.
        if (TextUtils.isEmpty(url)) {
            mSwipeRefreshView?.isRefreshing = false
            return
        }
        mProgressBar?.visibility = View.VISIBLE
        // Cancel the previous request first, so two responses cannot race to set the adapter.
        disposable?.dispose()
        // Requests page 1 at the configured page size on the IO scheduler and delivers on the main
        // thread; the first consumer receives the feed and the second the error.
        disposable = RetrofitInstance.getRetrofitInstance().create(ApiService::class.java)
            .getSectionFeedObservable(UrlUtils.buildUrl(url, 1, ConfigManager.getInstance().getDeafaultPageSize().toString()))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(SectionFeedConsumer(this, 0), SectionFeedConsumer(this, 1))
    }

    private fun onSectionFeedDownloaded(feed: NewsFeed?) {
        mProgressBar?.visibility = View.GONE
        mSwipeRefreshView?.isRefreshing = false
        // Without an attached activity no adapter is built and mNewsList keeps its old list.
        val activity = activity ?: return
        // A null feed or null results gives an empty list, so the new adapter shows nothing
        // instead of the old rows.
        mNewsList = feed?.results ?: emptyList()
        // A new adapter on each download. It gets mAuthorName, which by now may be the cleaned
        // name from setAuthorFeed.
        mRecyclerView.adapter = CategoryDeeplinkAdapter(mNewsList, activity, this, mAuthorName)
    }

    private fun onSectionFeedDownloadError(throwable: Throwable?) {
        mProgressBar?.visibility = View.GONE
        mSwipeRefreshView?.isRefreshing = false
        LogUtils.LOGD(LOG_TAG, "Category feed failed: " + throwable?.message)
    }

    override fun onItemClicked(itemPos: Int, strDeeplinkUrl: String?, sharedImgView: View?, strHpTitle: String?) {
        // Positions outside the current list, such as a stale row after a refresh shrank it, are
        // ignored.
        if (itemPos !in mNewsList.indices) return
        mDetailActiivtyListner?.let {
            it.onLaunchNewsDetail(mNewsList, mTitle, sharedImgView, itemPos, itemPos, mSecPos, -1, false)
            return
        }
        // A host without the listener (Detailactiivity, under a by-line) opens the story in its own
        // container, as AuthorNewsListFragment does; this list's arguments carry DetailFragment's keys.
        val detailFragment = DetailFragment()
        // Copies this list's own arguments and adds the start position, the story id and the
        // flags.
        detailFragment.arguments = Bundle(requireArguments()).apply {
            putInt("starting position", itemPos)
            putString("newsitem_id", strDeeplinkUrl)
            putBoolean("is_news", true)
            putBoolean("author_detail", true)
        }
        NewsManager.getInstance().saveNewsList(mNewsList)
        val containerId = getFragmentContainerId(activity)
        // -1 means the activity offers no container, and the tap then does nothing.
        if (containerId != -1) FragmentHelper.addANDAddToBackStack(activity, containerId, detailFragment, DetailFragment::class.java.name)
    }

    fun setToolBarTitle() {
        // A null or empty title falls back to the author name, then to an empty string.
        activity?.title = if (!TextUtils.isEmpty(mTitle)) mTitle else mAuthorName ?: ""
    }

    fun setBackButtonColor() {
        (activity as? BaseActivity)?.changeBackArrowColor(R.color.theme_primary)
    }

    override fun onDestroyView() {
        // Disposing before super stops a response from reaching views that are being torn down.
        disposable?.dispose()
        super.onDestroyView()
    }

    companion object {
        private const val LOG_TAG = "CategoryDeeplinkFragment"
        const val ARG_TITLE = "title"
        const val ARG_URL = "url_string"
        const val ARG_NAV_POS = "navigation_position"
        const val ARG_SEC_POS = "section_position"
        const val ARG_FROM_SWIPE = "from_swipe"
        const val ARG_FROM_BY_LINE = "from_by_line"
        const val ARG_AUTHOR_NAME = "author_name"
        const val ARG_FROM_NOTIFICATION = "from_notification"

        @JvmStatic
        fun newInstance(bundle: Bundle): CategoryDeeplinkFragment {
            val fragment = CategoryDeeplinkFragment()
            fragment.arguments = bundle
            return fragment
        }

        /**
         * Puts no author name, so a by-line opened this way with an empty URL finds no path
         * segment and gets no author feed.
         */
        @JvmStatic
        fun newInstance(
            listingUrl: String?, categoryName: String?, navPos: Int, secPos: Int,
            fromSwipe: Boolean, fromByLine: Boolean, fromNotification: Boolean
        ): CategoryDeeplinkFragment {
            val args = Bundle()
            args.putString(ARG_TITLE, categoryName)
            args.putString(ARG_URL, listingUrl)
            args.putInt(ARG_NAV_POS, navPos)
            args.putInt(ARG_SEC_POS, secPos)
            args.putBoolean(ARG_FROM_SWIPE, fromSwipe)
            args.putBoolean(ARG_FROM_BY_LINE, fromByLine)
            args.putBoolean(ARG_FROM_NOTIFICATION, fromNotification)
            return newInstance(args)
        }

        /**
         * These give code outside the class a way to reach the private success and error handlers.
         */
        @JvmStatic
        fun dispatchSectionFeedDownloaded(fragment: CategoryDeeplinkFragment, feed: NewsFeed?) =
            fragment.onSectionFeedDownloaded(feed)

        @JvmStatic
        fun dispatchSectionFeedDownloadError(fragment: CategoryDeeplinkFragment, throwable: Throwable?) =
            fragment.onSectionFeedDownloadError(throwable)
    }
}
