/*
 * Shows one rating card as a Compose view inside a RecyclerView row and keeps its vote totals and
 * chart current. The holder's bind reads a data-list URL and a debate id from the news item, then
 * renders RatingCard from Compose state. getCurrentData fetches a BudgetResponse, and
 * applyBudgetResponse copies the first entry's count, average and chart into that state so the
 * card recomposes. A main-thread Handler reruns the fetch on a fixed interval between
 * startRefreshing and stopRefreshing. A vote goes through submitApiCall, which records the debate
 * id in preferences, then restarts polling after one second.
 */
package com.velvino.core.ui.adapters

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import com.velvino.core.analytics.GA4AnalyticsHandler
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.BudgetResponse
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.ItemRatingBudgetBinding
import com.velvino.core.io.response.ElectionApiCall
import com.velvino.core.io.response.VoteResponse
import com.velvino.core.ui.HomeActivity
import com.velvino.core.ui.compose.budget.RatingCard
import com.velvino.core.ui.compose.shareStoryWidgetScreenshot
import com.velvino.core.ui.compose.budget.RatingItem
import com.velvino.core.utils.LogUtils
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.parseQueryToMap
import java.util.Locale
import unnamed.AdLogger

/**
 * The adapter always reports exactly one row, and onBindViewHolder has an empty body, so the row's
 * content comes from CardVH.bind, reached through setItem.
 */
class RateBudgetParentAdapter : RecyclerView.Adapter<RateBudgetParentAdapter.CardVH>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardVH {
        val binding = ItemRatingBudgetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CardVH(binding)
    }

    override fun onBindViewHolder(holder: CardVH, position: Int) {

    }

    override fun getItemCount(): Int {
        return 1
    }

    class CardVH(private val itemBinding: ItemRatingBudgetBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        val electionApiCall: ElectionApiCall = ElectionApiCall()
        var isOverlayCreated: Boolean = false
        // Configured refresh interval in seconds (30 by default), converted to milliseconds
        val autoRefreshInterval: Long = ConfigManager.getInstance().getAutoRefreshInterval(30) * 1000L
        private val refreshHandler: Handler = Handler(Looper.getMainLooper())
        /**
         * Each run fetches and then re-posts itself, so a single post keeps polling until the
         * callbacks are removed. With the default of 30 seconds, a fetch repeats every 30,000 ms.
         */
        private val refreshRunnable: Runnable = object : Runnable {
            override fun run() {
                getCurrentData()
                refreshHandler.postDelayed(this, autoRefreshInterval)
            }
        }
        /**
         * bind only overwrites dataListUrl and debate when the item's fields are non-empty, so a
         * rebind with blank fields keeps the earlier values. While they are empty, getCurrentData
         * and applyBudgetResponse do nothing.
         */
        var newsItem: NewsItems? = null
        var dataListUrl: String = ""
        var debate: String = ""
        /**
         * The state starts as a non-submitted item, so getCurrentData's submitted == false check
         * passes before any response arrives. If setRatingItem stores null, polling makes no
         * requests, because null == false is false, and applyBudgetResponse's copy stays null.
         */
        private val ratingItemState = mutableStateOf<RatingItem?>(RatingItem(submitted = false)
        )
        private val loadingState = mutableStateOf(false)
        private val errorState = mutableStateOf<String?>(null)

        /**
         * The card's index is sent as a string. No request is made when the item has no churl.
         */
        fun voteAt(index: Int) {
            if (!TextUtils.isEmpty(newsItem?.churl)) {
                submitApiCall(newsItem?.churl ?: "", debate, index.toString())
            }
        }

        /**
         * Only the first data entry is read, and missing or blank fields become "". A null
         * response or an empty debate leaves the state unchanged. submitted becomes true when
         * preferences hold any non-empty value for this debate.
         */
        fun applyBudgetResponse(response: BudgetResponse?) {
            if (response != null) {
                if(!TextUtils.isEmpty(debate)) {
                    val submittedID = PreferencesManager.getInstance(itemView.context).getSubmittedDebateID(debate)
                    val voteCount = if (!TextUtils.isEmpty(response.data?.firstOrNull()?.voteCount))
                        response.data?.firstOrNull()?.voteCount else ""
                    val voteAvg = if (!TextUtils.isEmpty(response.data?.firstOrNull()?.voteAvg))
                        response.data?.firstOrNull()?.voteAvg else ""

                    val chartUrl = if (!TextUtils.isEmpty(response.data?.firstOrNull()?.full))
                        response.data?.firstOrNull()?.full else ""
                    ratingItemState.value =
                        getRatingItem()?.copy(totalVotes = voteCount, averageRating = voteAvg,
                            submitted = !TextUtils.isEmpty(submittedID),
                            imageUrl = chartUrl as String?)
                }
            }
        }

        fun bind(
            mainItem: NewsItems?, mNavigationPos: Int, mSecPos: Int, mNavTitle: String?, mSecTitle: String?, activity: Activity?
        ) {
            // A null item returns before anything is set, so the holder keeps its previous item,
            // URLs and rating state.
            if (mainItem == null) return
            this.newsItem = mainItem

            if (!TextUtils.isEmpty(newsItem?.dataList)) {
                dataListUrl = newsItem?.dataList ?: ""
            }
            if (!TextUtils.isEmpty(newsItem?.link)) {
                // The debate id is the first value that parseQueryToMap gives for the "debate" key
                // of the item's link, or "" when there is none.
                debate =
                    parseQueryToMap(newsItem?.link ?: "")?.get("debate")?.firstOrNull() ?: ""
            }

            // The composition is disposed when the view tree's lifecycle owner is destroyed, not
            // when the view detaches, so scrolling the row off-screen does not discard it.
            itemBinding.composeItem.setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            // RatingCard reads ratingItemState.value during composition, so later writes from
            // applyBudgetResponse or setRatingItem recompose it without another bind. Link clicks
            // are ignored when activity is null.
            itemBinding.composeItem.setContent {
                RatingCard(
                    item = ratingItemState.value as RatingItem?,
                    items = newsItem,
                    onRatingChange = {},
                    onSubmit = { index ->
                        voteAt(index)
                    },
                    onHeaderClick = { shareStoryWidgetScreenshot(itemView, mNavigationPos, "RateBudget") },
                    onLinkClick = { url ->
                        activity?.let { onSponsoredImageClick(it, mNavigationPos, mSecPos, url) }
                    }
                )
            }

        }

        fun getCurrentData() {
            // Once the item is marked submitted, the timer keeps firing but no request is made.
            if (!TextUtils.isEmpty(dataListUrl) && getRatingItem()?.submitted == false) {
                electionApiCall.getData(dataListUrl, BudgetResponse::class.java) { response ->
                    applyBudgetResponse(response)
                }
            }
        }

        // Routes the sponsored link by scheme: app deep link, custom tab, or any app able to view it
        fun onSponsoredImageClick(mContext: Activity, mNavigationPos: Int, mSecPos: Int, url: String?) {
            if (url.isNullOrBlank()) {
                LogUtils.LOGD("CheaperCostlierWidget", "SponsoredClick ignored: URL is null or empty.")
                return
            }
            try {
                val uri = Uri.parse(url)
                // The scheme is lowercased with Locale.ROOT, so "HTTPS" takes the same branch as
                // "https". A URL with no scheme falls through to the ACTION_VIEW branch.
                when (uri.scheme?.lowercase(Locale.ROOT)) {
                    "ndtv" -> {
                        // This scheme is handled only when the activity is a HomeActivity.
                        // Otherwise the click does nothing.
                        if (mContext is HomeActivity) {
                            mContext.onHandleDeepLink(
                                null, url, mNavigationPos, mSecPos, false, false,
                                false, -1, null, -1, false, false, false, null, null, ""
                            )
                        }
                    }
                    "http", "https" -> {
                        val customTabsIntent = CustomTabsIntent.Builder().build()
                        GA4AnalyticsHandler.pushGA4CustomTabScreenView(mContext, "RateBudgetParentAdapter", url)
                        customTabsIntent.launchUrl(mContext, uri)
                    }
                    else -> {
                        val intent = Intent(Intent.ACTION_VIEW, uri)
                        // The activity is started only if some app resolves the intent. Otherwise
                        // the click is just logged.
                        if (intent.resolveActivity(mContext.packageManager) != null) {
                            mContext.startActivity(intent)
                        } else {
                            LogUtils.LOGD("SponsoredClick", "No app found to handle intent: " + intent.data)
                        }
                    }
                }
            } catch (e: Exception) {
                // Errors from parsing or launching the link are logged here instead of propagating
                // to the click handler.
                AdLogger.log("SponsoredClick Error opening link: ", e.message, "CheaperCostlierWidget")
            }
        }

        fun getRatingItem():RatingItem? {
            return ratingItemState.value
        }
        fun setRatingItem(item:RatingItem?) {
            ratingItemState.value = item

        }

        fun startRefreshing() {
            // Removing the callback first keeps a single loop alive when this method is called
            // repeatedly. The first fetch runs on the next main-thread pass.
            refreshHandler.removeCallbacks(refreshRunnable)
            refreshHandler.post(refreshRunnable)
        }

        fun stopRefreshing() {
            // This clears every pending callback on the handler, including the delayed restart
            // posted by submitApiCall if it has not run yet.
            refreshHandler.removeCallbacksAndMessages(null)
        }
        /**
         * A null response does nothing, not even a toast. On success, the previously stored value,
         * a comma and the debate id are saved, so a stored "7" with debate "9" becomes "7,9".
         * After 1000 ms it fetches once and restarts the loop.
         */
        fun submitApiCall(url: String, debateId: String, vote: String) {
            electionApiCall.postData(url, debateId, vote, VoteResponse::class.java) { response ->
                if(response != null){
                    var success = false
                    if(response.success){
                        val votes = PreferencesManager.getInstance(itemView.context).getSubmittedDebateID(debateId)
                        PreferencesManager.getInstance(itemView.context).setSubmittedDebateID("$votes," + debateId)
                        success = true
                    }
                    // The server's message is preferred. The fixed text is used only when that
                    // message is null or empty.
                    val message = if(response.message.isNullOrEmpty()){
                        if(success) "Vote Submitted Successfully" else "Error in submitting vote"
                    }else {
                        response.message
                    }
                    stopRefreshing()
                    refreshHandler.postDelayed({
                        getCurrentData()
                        startRefreshing()
                    }, 1000)

                    Toast.makeText(itemView.context,message,Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

}
