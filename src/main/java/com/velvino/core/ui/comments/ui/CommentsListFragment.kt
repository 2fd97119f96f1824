/*
 * Shows the comments of one story as a paged, expandable list and handles votes, abuse reports and
 * new posts for it. getComments downloads one page through CommentsDownloadApi, then stores it in
 * mComments or appends it there and hands it to CommentsListAdapter. The scroll listener asks for
 * the next page when the list end is visible, gated by mDowloadingComment and mDowloadComment.
 * Like, dislike and report clicks set flags on the item, then send a Retrofit request on the io
 * scheduler and handle the result on the main thread. A successful like or dislike reloads the
 * list from page one. Arguments must come through newInstance before onCreate, and onViewCreated
 * starts the first download.
 */
package com.velvino.core.ui.comments.ui

import android.graphics.PorterDuff
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.velvino.core.R
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.Comments
import com.velvino.core.io.response.CommentsDownloadApi
import com.velvino.core.io.retrofit.ApiService
import com.velvino.core.io.retrofit.RetrofitInstance
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.adapters.CommentsListAdapter
import com.velvino.core.ui.comments.io.CommentConnectionManager
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.UiUtil
import com.velvino.core.utils.UrlUtils
import com.velvino.core.views.NdtvExpandableListView
import com.velvino.core.views.fonts.RobotoRegularTextView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.Response

class CommentsListFragment : BaseFragment() {

    /**
     * The comments downloaded so far
     */
    var mComments: Comments? = null

    /**
     * The url of the story, posted along with a comment
     */
    private var contentUrl: String? = null
    /**
     * The string containing the url of the news
     */
    private var storyWebUrl: String? = null

    /**
     * The Comments list ui component which holds the comments in UI
     */
    var mCommentsList: NdtvExpandableListView? = null

    /**
     * The identifier of the story whose comments are fetched
     */
    var storyIdentifier: String? = null

    /**
     * The title of the story.
     */
    private var title: String? = null
    /**
     * The news id of the story.
     */
    private var newsId: String? = null
    /**
     * The news category of the story.
     */
    private var newsCategory: String? = null

    /**
     * Represents the progress bar which is to be displayed while loading comments.
     */
    var mProgressBar: ProgressBar? = null

    /**
     * Represents the empty view which is shown when downloading comments fails
     */
    var mEmptyView: RobotoRegularTextView? = null

    /**
     * Represents the comments adapter instance with comments list as model
     */
    var mCommentsAdapter: CommentsListAdapter? = null

    private val TAG = "Comments"

    /**
     * Represents an integer for the current page number in the comments API
     */
    var mPageNum = 1
    /**
     * Becomes false once no more comments are available to download
     */
    var mDowloadComment = true
    /**
     * True while a page of comments is being downloaded
     */
    var mDowloadingComment = false
    /**
     * Represents the group position(on which use clicks the like/dislike/report )
     * it is used to restore the selection position of group once listview gets refreshed on click of any of the above options
     */
    var mListGroupPosition = 0

    private var mSortBy = ""
    private var mSelectedTabPos = 0

    /**
     * Holds only the latest vote or report subscription, because each request overwrites it.
     */
    private var disposable: Disposable? = null

    /**
     * Passed to the adapter. Each handler changes a group position to a comment index with integer
     * division by 2, so positions 4 and 5 both give index 2. The raw position goes to
     * mListGroupPosition so the reloaded list can select it again. The liked and disliked flags
     * are set before any request, and they stay set when the URL or id is empty and nothing is
     * sent.
     */
    val mLikeDisLikeListener: BaseFragment.CommentsLikeDislikeClickListener =
        object : BaseFragment.CommentsLikeDislikeClickListener {
            override fun onChildDisLikeClick(parentposition: Int, position: Int) {
                val groupPos = parentposition / 2
                mListGroupPosition = parentposition
                val params: MutableMap<String, String?> = HashMap()
                params["comment_id"] = mComments!!.commentsItemsList?.get(groupPos)!!.replyItems?.get(position)!!.cid

                // These flags change locally only. onResultsError does not reset them, so they
                // stay set after a failed request.
                mComments!!.commentsItemsList?.get(groupPos)!!.replyItems?.get(position)!!.liked =
                    false
                mComments!!.commentsItemsList?.get(groupPos)!!.replyItems?.get(position)!!.disliked =
                    true

                // The "UnLikeComment" config URL is what makes this a dislike. Likes and dislikes
                // both go through likeDislikeComments and differ only in this URL.
                val apiUrl: String? = ConfigManager.getInstance().getCustomApiUrl("UnLikeComment")
                val commentId: String? =
                    mComments!!.commentsItemsList?.get(groupPos)!!.replyItems?.get(position)!!.cid

                if (!TextUtils.isEmpty(apiUrl) && !TextUtils.isEmpty(commentId)) {
                    dislikeComment(apiUrl!!, commentId)
                }

            }

            override fun onChildLikeClick(parentPosition: Int, position: Int) {
                val groupPos = parentPosition / 2
                mListGroupPosition = parentPosition
                val params: MutableMap<String, String?> = HashMap()
                params["comment_id"] = mComments!!.commentsItemsList?.get(groupPos)!!.replyItems?.get(position)!!.cid

                mComments!!.commentsItemsList?.get(groupPos)!!.replyItems?.get(position)!!.liked =
                    true
                mComments!!.commentsItemsList?.get(groupPos)!!.replyItems?.get(position)!!.disliked =
                    false

                val apiUrl: String? = ConfigManager.getInstance().getCustomApiUrl("LikeComment")
                val commentId: String? =
                    mComments!!.commentsItemsList?.get(groupPos)!!.replyItems?.get(position)!!.cid

                if (!TextUtils.isEmpty(apiUrl) && !TextUtils.isEmpty(commentId)) {
                    likeComment(apiUrl!!, commentId)
                }

            }

            override fun onChildReportClick(parentposition: Int, position: Int) {
                val groupPos = parentposition / 2
                mListGroupPosition = parentposition
                val commentId: String? =
                    mComments!!.commentsItemsList?.get(groupPos)!!.replyItems?.get(position)!!.cid

                val apiUrl: String = ConfigManager.getInstance().getCustomApiUrl("reportAbuse")

                if (!TextUtils.isEmpty(apiUrl) && !TextUtils.isEmpty(commentId)) {
                    reportAbuse(apiUrl, commentId)
                }
            }

            override fun onDisLikeClick(position: Int) {
                val params: MutableMap<String, String?> = HashMap()
                val groupPos = position / 2
                mListGroupPosition = position
                params["comment_id"] = mComments!!.commentsItemsList!![groupPos]!!.cid
                mComments!!.commentsItemsList!![groupPos]!!.liked = false
                mComments!!.commentsItemsList!![groupPos]!!.disliked = true

                val apiUrl: String? = ConfigManager.getInstance().getCustomApiUrl("UnLikeComment")
                val commentId: String? = mComments!!.commentsItemsList!![groupPos]!!.cid

                if (!TextUtils.isEmpty(apiUrl) && !TextUtils.isEmpty(commentId)) {
                    dislikeComment(apiUrl!!, commentId)
                }
            }

            override fun onLikeClick(position: Int) {
                val groupPos = position / 2
                mListGroupPosition = position
                val params: MutableMap<String, String?> = HashMap()
                params["comment_id"] = mComments!!.commentsItemsList!![groupPos]!!.uid
                mComments!!.commentsItemsList!![groupPos]!!.liked = true
                mComments!!.commentsItemsList!![groupPos]!!.disliked = false

                val apiUrl: String? = ConfigManager.getInstance().getCustomApiUrl("LikeComment")
                val commentId: String? = mComments!!.commentsItemsList!![groupPos]!!.cid

                if (!TextUtils.isEmpty(apiUrl) && !TextUtils.isEmpty(commentId)) {
                    likeComment(apiUrl!!, commentId)
                }
            }

            override fun onReportClick(position: Int) {
                val groupPos = position / 2
                mListGroupPosition = position
                val commentId: String? = mComments!!.commentsItemsList!![groupPos]!!.cid

                val apiUrl: String = ConfigManager.getInstance().getCustomApiUrl("reportAbuse")

                if (!TextUtils.isEmpty(apiUrl) && !TextUtils.isEmpty(commentId)) {
                    reportAbuse(apiUrl, commentId)
                }
            }
        }

    /**
     * The request runs on the io scheduler and the result is handled on the main thread. A
     * transport error goes to onResultsError, while an HTTP error response still reaches the
     * success handler.
     */
    private fun dislikeComment(apiUrl: String, commentId: String?) {
        disposable = RetrofitInstance.getRetrofitInstance().create(ApiService::class.java)
            .likeDislikeComments(apiUrl, commentId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { response -> response }
            .subscribe(
                { response -> onDisLikeCommentSuccess(response) },
                { e -> onResultsError(e) }
            )
    }

    private fun likeComment(apiUrl: String, commentId: String?) {
        disposable = RetrofitInstance.getRetrofitInstance().create(ApiService::class.java)
            .likeDislikeComments(apiUrl, commentId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map { response -> response }
            .subscribe(
                { response -> onLikeCommentSuccess(response) },
                { e -> onResultsError(e) }
            )
    }

    private fun reportAbuse(apiUrl: String, commentId: String?) {
        disposable =
            RetrofitInstance.getRetrofitInstance().create(ApiService::class.java)
                .reportComment(apiUrl, commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map { response -> response }
                .subscribe(
                    { response -> onReportAbuseSuccess(response) },
                    { e -> onResultsError(e) }
                )
    }

    /**
     * Runs on the main thread. It reloads the comments only while the fragment is attached to an
     * activity.
     */
    private fun onDisLikeCommentSuccess(response: Response<*>?) {
        if (activity != null && response != null && response.isSuccessful) {
            UiUtil.showToastS(resources.getString(R.string.comment_disliked_msg))
            reloadComments()
        }
    }

    /**
     * A non-2xx response shows nothing and does not reload, because only isSuccessful responses
     * pass this check.
     */
    private fun onLikeCommentSuccess(response: Response<*>?) {
        if (activity != null && response != null && response.isSuccessful) {
            UiUtil.showToastS(resources.getString(R.string.comment_liked_msg))
            reloadComments()
        }
    }

    /**
     * Drops the loaded comments and downloads the list again from the first page.
     */
    private fun reloadComments() {
        // Clearing the adapter makes getComments build a new one and call setAdapter, which
        // restores mListGroupPosition. Clearing mComments makes the first page replace the old
        // list instead of being appended to it.
        mComments = null
        mCommentsAdapter = null
        mPageNum = 1
        // Throws if storyIdentifier is null, even though onViewCreated loads only when it is
        // non-empty.
        getComments(mPageNum, storyIdentifier!!)
    }

    /**
     * Reports never reload the list. The toast text comes from config, and an empty message shows
     * nothing.
     */
    private fun onReportAbuseSuccess(response: Response<*>?) {
        if (response != null && response.isSuccessful) {
            val reportAbuseMsg: String = ConfigManager.getInstance().getReportAbuseMsg("reportAbuse")
            if (!TextUtils.isEmpty(reportAbuseMsg)) {
                UiUtil.showToastS(reportAbuseMsg)
            }
        }
    }

    /**
     * Errors without a message show no feedback at all.
     */
    private fun onResultsError(e: Throwable?) {
        if (e != null && !TextUtils.isEmpty(e.message)) {
            UiUtil.showToastS(e.message)
        }
    }

    /**
     * Loads one page and merges it into the list. Setting the flag first stops the scroll listener
     * from asking for the same page twice while this request is running.
     */
    fun getComments(pageNum: Int, identifier: String) {

        mDowloadingComment = true

        var url: String =
            ConfigManager.getInstance().getCustomApiUrl("GetComments")

        // The sort order is put into the URL template here. UrlUtils then replaces "@identifier"
        // and is given the page number as a string.
        url = url.replace("@sortby", mSortBy)

        val finalUrl: String = UrlUtils.getFinalUrl(
            arrayOf("@identifier"), arrayOf(
                identifier
            ), url, activity, "" + pageNum
        )

        LogUtils.LOGD("comment_url =", "comment_url = " + finalUrl)

        mProgressBar!!.visibility = View.VISIBLE

        // This download does not use the disposable, so onStop does not cancel it. The callbacks
        // check activity instead.
        val commentsDownloader: CommentsDownloadApi = CommentsDownloadApi()
        commentsDownloader.getCommentsCount(finalUrl, object : CommentsDownloadApi.CommentsDownloadListener {
            override fun onDownloadComplete(comments: Comments?) {
                // Returning here leaves mDowloadingComment true, so the scroll listener asks for
                // no more pages from this fragment.
                if (activity == null) {
                    return
                }
                mDowloadingComment = false
                // A non-empty page turns paging back on. The first page becomes mComments itself,
                // and later pages are appended. For example, 10 items on page 1 and 10 on page 2
                // leave 20 items in mComments.
                if (comments?.commentsItemsList != null && !comments.commentsItemsList!!.isEmpty()) {
                    mDowloadComment = true
                    if (mComments == null) {
                        mComments = comments
                    } else if(mComments?.commentsItemsList!=null){
                        mComments?.commentsItemsList?.addAll(comments?.commentsItemsList!!)
                    }

                    // Check if there is already an adapter set for this comments list
                    if (mCommentsAdapter == null) {
                        mCommentsAdapter = CommentsListAdapter(
                            activity,
                            mComments,
                            mLikeDisLikeListener
                        )

                        // Adds a blank footer that cannot be selected, and only when the list has
                        // no footer. This keeps reloads from stacking footers.
                        if (mCommentsList!!.footerViewsCount == 0) {
                            if (mCommentsList != null) {
                                mCommentsList!!.addFooterView(
                                    View(
                                        activity!!.applicationContext
                                    ), null, false
                                )
                            }
                        }
                        mCommentsList?.setAdapter(mCommentsAdapter)
                        mCommentsList?.setSelectedGroup(mListGroupPosition)

                    } else {

                        mCommentsAdapter!!.addCommentItemsToList(comments)

                        mCommentsAdapter!!.notifyDataSetChanged()
                    }
                    mProgressBar!!.visibility = View.GONE
                    return
                } else {
                    // A null or empty page counts as the end of the comments. Paging stops until a
                    // later successful page turns it back on.
                    mDowloadComment = false
                    if (mCommentsAdapter != null) {
                        mCommentsAdapter!!.notifyDataSetChanged()
                    }
                    mProgressBar!!.visibility = View.GONE
                    return
                }
            }

            // Failure also turns paging off, and scrolling cannot turn it back on. Only a load
            // started elsewhere, such as the reload after a vote, can bring back a non-empty page.
            override fun onDownloadFailed() {
                mDowloadingComment = false
                mDowloadComment = false
                if (activity != null) {
                    // After the view is destroyed the widgets are not touched, so the progress bar
                    // is left as it is.
                    if (view == null) {
                        return
                    }
                    if (mEmptyView != null) {
                        mEmptyView!!.visibility = View.VISIBLE
                    }
                    // The empty view appears only on failure. An empty page just hides the
                    // progress bar.
                    mProgressBar!!.visibility = View.GONE
                    return
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            contentUrl = bundle.getString("CONTENT_URL")
            storyWebUrl = bundle.getString("STORYWEB_URL")
            title = bundle.getString("CONTENT_TITLE")
            newsId = bundle.getString("NEWS_ID")
            newsCategory = bundle.getString("NEWS_CATEGORY")
            storyIdentifier = bundle.getString("IDENTIFIER")
            mSelectedTabPos = bundle.getInt("selected_pos")
            // Tab position 1 means "oldest" and 2 means "likes". Any other value means "newest",
            // including a missing key, because getInt then returns 0.
            mSortBy =
                if (mSelectedTabPos == 1) "oldest" else if (mSelectedTabPos == 2) "likes" else "newest"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.comments_list_fragment, container, false)

        mCommentsList = rootView.findViewById(R.id.comments_list_view)
        mProgressBar = rootView.findViewById(R.id.progress_bar)

        // SRC_IN tints the spinner with the accent colour and keeps its shape.
        val pb = mProgressBar!!.indeterminateDrawable
        pb?.setColorFilter(
            ContextCompat.getColor(rootView.context, R.color.colorAccent),
            PorterDuff.Mode.SRC_IN
        )

        mEmptyView = rootView.findViewById(R.id.empty_view)

        // Paging trigger. The last row is visible when the first visible row plus the visible
        // count equals the total. For example, 24 + 6 = 30 fires on a 30-row list, and the footer
        // counts in that total. The zero check stops it from firing on an empty list.
        mCommentsList!!.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScroll(
                view: AbsListView,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int
            ) {
                // Load the next page once the end of the list is visible
                if (totalItemCount != 0 && totalItemCount == firstVisibleItem + visibleItemCount) {
                    if (mDowloadingComment || !mDowloadComment) {
                        return
                    }
                    // The page number goes up before the request and is not reduced on failure, so
                    // a failed page is not asked for again by scrolling.
                    mPageNum = mPageNum + 1
                    getComments(mPageNum, storyIdentifier!!)
                    LogUtils.LOGD("TEST", "PAQGINATION:" + mPageNum)
                }
            }

            override fun onScrollStateChanged(
                view: AbsListView,
                scrollState: Int
            ) {
            }
        })

        return rootView
    }

    override fun onStop() {
        super.onStop()

        // Disposes only the most recent vote or report request. Earlier ones were dropped from the
        // field when it was overwritten.
        if (disposable?.isDisposed == false) {
            disposable!!.dispose()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing loads without an identifier. The progress bar then stays as the layout defines
        // it.
        if (!TextUtils.isEmpty(storyIdentifier)) {
            getComments(mPageNum, storyIdentifier!!)
        }
    }

    /**
     * Sends a new comment or a reply through the given connection manager and returns whatever
     * HttpPostRequest returns. It returns null when contentUrl or title is missing or no manager
     * is given. The comment text is read from the static BaseCommentsDialog.commentEditText.
     */
    fun postComment(
        url: String,
        userid: String?,
        mCommentConManager: CommentConnectionManager?
    ): String? {

        // "0" is sent as parent_id for a top-level comment.
        var comment: String? = "0"
        if (mComments != null) {

            val pos: Int
            if (mCommentsAdapter != null) {
                // 999 means no reply target. Any other replyPosition is a group position halved
                // like in the click handlers, so 6 replies to comment index 3. The target is reset
                // to 999 even when the post is not sent below.
                if (mCommentsAdapter!!.replyPosition != 999) {
                    pos = mCommentsAdapter!!.replyPosition / 2
                    comment = mComments!!.commentsItemsList?.get(pos)!!.cid.toString()
                    mCommentsAdapter!!.replyPosition = 999
                }
            }
        }
        // Both come from arguments in onCreate. Without them no request is made and null is
        // returned.
        if (contentUrl != null && title != null) {

            val name = title
            val identifier = storyIdentifier
            val params = Bundle()
            params.putString("uid", userid)
            params.putString("page_title", name)
            params.putString("page_url", contentUrl)
            params.putString("ctype", "story")
            params.putString("identifier", identifier)
            params.putString("comment", BaseCommentsDialog.commentEditText.getText().toString())
            params.putString("parent_id", comment)

            LogUtils.LOGD(
                TAG, "params = " + userid + "," + name + ","
                        + contentUrl + "," + "story" + "," + identifier + "," + BaseCommentsDialog.commentEditText.getText()
                    .toString() + "," + comment
            )

            if (mCommentConManager != null) {
                return mCommentConManager.HttpPostRequest(url, params, "Post")
            }

        }
        return null
    }

    companion object {
        /**
         * The bundle keys read in onCreate are "CONTENT_URL", "STORYWEB_URL", "CONTENT_TITLE",
         * "NEWS_ID", "NEWS_CATEGORY", "IDENTIFIER" and "selected_pos".
         */
        fun newInstance(args: Bundle): Fragment {
            val fragment = CommentsListFragment()
            fragment.setArguments(args)
            return fragment
        }
    }
}
