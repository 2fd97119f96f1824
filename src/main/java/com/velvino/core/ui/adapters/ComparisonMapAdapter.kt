/*
 * Shows one comparison-map card in a RecyclerView and refreshes its data on a timer.
 * onBindViewHolder does nothing, so the card is filled by CardVH.bind, usually through setItem.
 * bind styles the card from a NewsItems config and stores the request URLs in dataListUrl,
 * historyUrl and currentUrl. startRefreshing posts a runnable that calls getCurrentData and then
 * reschedules itself every autoRefreshInterval. stopRefreshing removes that runnable and cancels
 * the running job, so each start needs a matching stop to end the loop.
 */
package com.velvino.core.ui.adapters

import com.velvino.core.ui.compose.shareStoryWidgetScreenshot
import com.velvino.core.ui.compose.StoryWidgetHeader
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.savedstate.SavedStateRegistryOwner
import com.velvino.core.R
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.ItemComparisonMapBinding
import com.velvino.core.io.response.ElectionApiCall
import com.velvino.core.utils.applyElectionGradient
import com.velvino.core.utils.boostColorBrightness
import com.velvino.core.utils.getStoryBgColor
import com.velvino.core.utils.getStoryExcerptColor
import com.velvino.core.utils.getStoryGradientColor
import com.velvino.core.utils.getStoryHeaderColor
import com.velvino.core.utils.getStoryWidgetIcon
import com.velvino.core.utils.onMoreTextClick
import com.velvino.core.utils.setAndUpdateHaptics
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import unnamed.HolderClickListener

class ComparisonMapAdapter() : RecyclerView.Adapter<ComparisonMapAdapter.CardVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardVH =
         CardVH(ItemComparisonMapBinding.inflate(LayoutInflater.from(parent.context), parent, false).apply {
            // The header composition survives detach and reattach during recycling, and is
            // disposed only when the view tree's lifecycle owner is destroyed.
            widgetHeader.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
         })

    /**
     * Left empty because content comes from CardVH.bind, which needs navigation and lifecycle data
     * that the adapter does not hold.
     */
    override fun onBindViewHolder(holder: CardVH, position: Int) {}
    /**
     * Always reports one item, so the list shows exactly one card whatever the data.
     */
    override fun getItemCount(): Int = 1

    class CardVH(val itemBinding: ItemComparisonMapBinding) : RecyclerView.ViewHolder(itemBinding.root) {
        var isFromTabtastic = false
        var isOverlayCreated = false
        var newsItem : NewsItems? = null
        val electionApiCall: ElectionApiCall = ElectionApiCall()
        /**
         * SupervisorJob keeps one failed load from cancelling the scope, and Main.immediate runs
         * without redispatch when already on the main thread. The empty handler swallows uncaught
         * exceptions from launched loads.
         */
        private val vhScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate + CoroutineExceptionHandler { _, _ -> })

        /**
         * Holds the most recent load so that the next refresh or stopRefreshing can cancel it.
         */
        private var inFlightJob: Job? = null
        private val refreshHandler = Handler(Looper.getMainLooper())
        /**
         * The configured value is in seconds and is turned into milliseconds, so a returned 30
         * gives 30000 ms between refreshes.
         */
        val autoRefreshInterval = ConfigManager.getInstance().getAutoRefreshInterval(30) * 1000L
        private val refreshRunnable = object : Runnable {
            override fun run() {
                getCurrentData()
                // The runnable reposts itself, so the loop continues until removeCallbacks runs in
                // startRefreshing or stopRefreshing.
                refreshHandler.postDelayed(this, autoRefreshInterval)
            }
        }

        fun bind(
            mainItem: NewsItems?,
            mNavigationPos: Int,
            mSecPos: Int,
            mNavTitle: String?,
            mSecTitle: String?,
            activity: Activity?,
            isFromCardHp: Boolean,
            isFromTabtastic: Boolean,
            lifecycleOwner: LifecycleOwner,
            viewModelStoreOwner: ViewModelStoreOwner,
            savedStateRegistryOwner: SavedStateRegistryOwner,

            )
        {
            // A null item returns before any view is touched, so the card keeps whatever the
            // previous bind set.
            mainItem ?: return

            this.newsItem = mainItem
            this.isFromTabtastic = isFromTabtastic

           if(isFromCardHp){
               // Home-page cards drop their vertical margins, and the params are assigned back so
               // the change takes effect.
               val params = itemBinding.cardViewParty.layoutParams as RecyclerView.LayoutParams
               params.topMargin = 0
               params.bottomMargin = 0
                itemBinding.cardViewParty.layoutParams = params
           }

            if(isFromTabtastic){
                val params = itemBinding.cardViewParty.layoutParams as RecyclerView.LayoutParams
                params.rightMargin = 0
                params.leftMargin = 0
                itemBinding.cardViewParty.layoutParams = params

                // Sets 20 raw pixels of horizontal padding, not dp, and keeps the existing
                // vertical padding.
                itemBinding.clMain.setPadding(20,
                    itemBinding.clMain.paddingTop,
                    20,
                    itemBinding.clMain.paddingBottom)
            }

            val storyHeaderColor: String? = getStoryHeaderColor(itemView.context, mainItem)
            // Uses the configured header colour, or the widget_title_header resource when it is
            // empty. A non-empty malformed value makes Color.parseColor throw.
            val storyHeaderColorX = if (!TextUtils.isEmpty(storyHeaderColor)) {
                androidx.compose.ui.graphics.Color(Color.parseColor(storyHeaderColor))
            } else {
                androidx.compose.ui.graphics.Color(ContextCompat.getColor(itemView.context, R.color.widget_title_header))
            }

            val storyExcerptColor = getStoryExcerptColor(itemView.context, mainItem)
            // The excerpt colour falls back to the same widget_title_header resource as the
            // header.
            val storyExcerptColorX = if (!TextUtils.isEmpty(storyExcerptColor)) {
                androidx.compose.ui.graphics.Color(Color.parseColor(storyExcerptColor))
            } else {
                androidx.compose.ui.graphics.Color(ContextCompat.getColor(itemView.context, R.color.widget_title_header))
            }

            // The status texts are recoloured only when an excerpt colour is configured, and
            // otherwise keep their layout colours.
            if (!TextUtils.isEmpty(storyExcerptColor)) {
                itemBinding.resultsWithNDTV.setTextColor(Color.parseColor(storyExcerptColor))
                itemBinding.pipe.setTextColor(Color.parseColor(storyExcerptColor))
                itemBinding.lastUpdated.setTextColor(Color.parseColor(storyExcerptColor))
            }

            val storyWidgetIcon = getStoryWidgetIcon(itemView.context, mainItem)
            // setContent replaces the composition on every bind. The trailing lambda opens the
            // regions page only when the item has an applink.
            itemBinding.widgetHeader.setContent {
                StoryWidgetHeader(
                    mainItem, isFromTabtastic, storyWidgetIcon, storyHeaderColorX, storyExcerptColorX,
                    onShareClick = { shareStoryWidgetScreenshot(itemView, mNavigationPos, "ComparisonMap") }
                ) {
                    if (!TextUtils.isEmpty(mainItem.applink)) {
                        onMoreTextClick(activity, mainItem, mNavTitle ?: "", mSecTitle ?: "", mNavigationPos, mSecPos, "regions")
                    }
                }
            }

            // Apply card background and border colors
            val storyBgColor = getStoryBgColor(itemView.context, mainItem) ?: ""
            val storyGradientColor = getStoryGradientColor(itemView.context, mainItem) ?: ""

            // Both colours set gives a gradient background and a stroke from the brightened
            // gradient colour. Only a background colour gives a solid fill with a brightened
            // separator stroke. A gradient colour without a background colour falls to the last
            // branch and uses the theme background.
            if (!TextUtils.isEmpty(storyBgColor) && !TextUtils.isEmpty(storyGradientColor)) {
                itemBinding.cardViewParty.strokeColor = boostColorBrightness(Color.parseColor(storyGradientColor), 0.2f)
                applyElectionGradient(itemBinding.clMain, storyBgColor, storyGradientColor)
            } else if (!TextUtils.isEmpty(storyBgColor)) {
                itemBinding.cardViewParty.strokeColor = boostColorBrightness(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.stories_separator_color_redesign
                    ), 0.2f
                )
                itemBinding.clMain.setBackgroundColor(Color.parseColor(storyBgColor))
            } else {
                itemBinding.cardViewParty.strokeColor = boostColorBrightness(
                    ContextCompat.getColor(
                        itemView.context,
                        R.color.stories_separator_color_redesign
                    ), 0.2f
                )
                itemBinding.clMain.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.background))
            }

            // Api request URLs
            if (!TextUtils.isEmpty(mainItem.dataList)) dataListUrl = mainItem.dataList
            if (!TextUtils.isEmpty(mainItem.churl)) {
                // Expects "history,current": "a,b" gives historyUrl "a" and currentUrl "b". Parts
                // after the second are ignored, and a value without a comma gives an empty currentUrl.
                val parts = mainItem.churl?.split(",")
                historyUrl = parts?.get(0) ?: ""
                currentUrl = parts?.getOrNull(1) ?: ""
            }

            // Text Update
            if (!TextUtils.isEmpty(mainItem.dtypeBelowText)) {
                itemBinding.resultsWithNDTV.visibility = View.VISIBLE
                itemBinding.resultsWithNDTV.text = mainItem.dtypeBelowText
            } else itemBinding.resultsWithNDTV.visibility = View.GONE

            if (!TextUtils.isEmpty(mainItem.applink)) {
                itemBinding.readButton.apply {

                    visibility = View.VISIBLE
                    // The button background must be a GradientDrawable, or this cast throws. The 2
                    // px stroke is applied to that drawable.
                    val shape = background as GradientDrawable
                    shape.setStroke(2, ContextCompat.getColor(itemView.context, R.color.widget_title_header))
                    setOnClickListener(
                        HolderClickListener(
                            mNavigationPos, mSecPos, 1, activity, this@CardVH, mainItem, mNavTitle, mSecTitle
                        )
                    )
                }
            } else itemBinding.readButton.visibility = View.INVISIBLE

        }

        // Suspends until the API call delivers its result
        internal suspend fun <T> getDataAwait(call: ElectionApiCall, url: String, clazz: Class<T>): T? =
            suspendCancellableCoroutine<T?> { continuation ->
                call.getData(url, clazz, DataAwaitCallback(continuation))
            }

        /**
         * Cancels the previous load before launching the next one, so at most one load job is
         * active in vhScope.
         */
        fun getCurrentData() {
            inFlightJob?.cancel()
            inFlightJob = vhScope.launch {
                ComparisonLoadLambda(this@CardVH).invoke(this)
            }
        }

        fun startRefreshing() {
            // Removing first means repeated calls do not stack parallel loops. The post runs the
            // first refresh right away.
            refreshHandler.removeCallbacks(refreshRunnable)
            refreshHandler.post(refreshRunnable)
        }

        fun stopRefreshing() {
            // Cancelling the job as well stops a load that is already in progress, not just future
            // ticks.
            refreshHandler.removeCallbacks(refreshRunnable)
            inFlightJob?.cancel()
        }

        /**
         * Request URLs are written by bind and default to empty strings.
         */
        var dataListUrl: String = ""
        var historyUrl: String? = ""
        var currentUrl: String? = ""


        companion object {
            /**
             * Applies the same visibility rule as bind: the button is hidden but keeps its space
             * when applink is empty.
             */
            fun updateReadButtonVisibility(newsItem: NewsItems, vh: CardVH) {
                val shouldHide = TextUtils.isEmpty(newsItem.applink)

                if (shouldHide) {
                    hideReadButton(vh)
                } else {
                    vh.itemBinding.readButton.visibility = View.VISIBLE
                }
            }

            fun hideReadButton(vh: CardVH) {
                vh.itemBinding.readButton.visibility = View.INVISIBLE
            }

            // Click handling for the read button
            fun onRegionsMoreClick(
                vh: CardVH,
                activity: Activity,
                item: NewsItems,
                mNavTitle: String?,
                mSecTitle: String?,
                mNavigationPos: Int,
                mSecPos: Int
            ) {
                // Triggers haptic feedback, then opens the regions page. Null titles are passed on
                // as empty strings.
                setAndUpdateHaptics(vh.itemBinding.readButton)
                onMoreTextClick(
                    activity,
                    item,
                    mNavTitle.orEmpty(),
                    mSecTitle.orEmpty(),
                    mNavigationPos,
                    mSecPos,
                    "regions"
                )
            }
        }

    }
}
