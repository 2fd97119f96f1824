/*
 * Shows lists of cheaper and costlier budget items in a Compose widget and keeps them current by
 * polling a URL on the main looper. bind stores the item and its data URL, sets a background
 * color, starts the refresh loop and then sets the content. Each run of the loop calls
 * getCurrentData, which fetches a CheaperCostlierModel through ElectionApiCall, and prepareData
 * refills two snapshot lists that the composable reads, so the widget recomposes. The loop keeps
 * posting itself until stopRefreshing removes it.
 */
package com.velvino.core.ui.adapters

import android.app.Activity
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView

import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.CheaperCostlierModel
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.ItemCheapcostBudgetBinding
import com.velvino.core.io.response.ElectionApiCall
import com.velvino.core.ui.BaseFragment
import com.velvino.core.ui.compose.budget.CheaperCostlierWidget
import com.velvino.core.utils.getBgColorForWidget
import com.velvino.core.utils.getSectionBgColor
import com.velvino.core.utils.LogUtils

import unnamed.AdLogger

class CheaperCostlierWidgetViewHolder(private val binding: ItemCheapcostBudgetBinding) :
    RecyclerView.ViewHolder(binding.root) {

    var newsItem: NewsItems? = null
    val electionApiCall = ElectionApiCall()
    /**
     * The config value is treated as seconds and converted to milliseconds, so a returned 30 gives
     * 30000. It is read once per holder, so later config changes do not reach an existing holder.
     */
    val autoRefreshInterval = ConfigManager.getInstance()
        .getAutoRefreshInterval(30).toLong() * 1000
    private val refreshHandler = Handler(Looper.getMainLooper()) // Handler for auto-refresh
    /**
     * The runnable posts itself again after every run, so one start keeps it going until its
     * callbacks are removed from the handler.
     */
    private val refreshRunnable = object : Runnable {
        override fun run() {
            getCurrentData()  // Fetch new data
            refreshHandler.postDelayed(this, autoRefreshInterval) // Repeat after delay
        }
    }
    /**
     * While this is empty, each tick of the loop still runs and reschedules itself, but no fetch
     * is made.
     */
    var dataListUrl = ""
    /**
     * These are snapshot state lists so that Compose recomposes when prepareData changes them; the
     * composable reads them through the holder.
     */
    val costlierList = mutableStateListOf<String>()
    val cheaperList = mutableStateListOf<String>()


    companion object {
        private const val TAG = "CheaperCostlierWidgetViewHolder"

        fun from(parent: ViewGroup): CheaperCostlierWidgetViewHolder {
            val binding = ItemCheapcostBudgetBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            return CheaperCostlierWidgetViewHolder(binding)
        }

    }

    fun bind(
        context: Activity, ni: NewsItems,
        mOnClick: BaseFragment.OnClickOfNewsWidget,
        mNavTitle: String,
        mSecTitle: String,
        mNavigationPos: Int,
        mSecPos: Int, isMorePage: Boolean = false

    ) {
        newsItem = ni
        dataListUrl = ni.dataList
        // The widget's own color takes priority, then the navigation's section color. If neither
        // is set, the background is left as it was, which on a recycled row may be the previous
        // item's color. Color.parseColor throws on a malformed string.
        val bgColor = getBgColorForWidget(newsItem, context)
        val navigation = ConfigManager.getInstance().getNavigation(mNavigationPos)
        if (!TextUtils.isEmpty(bgColor)) {
            binding.composeItem.setBackgroundColor(Color.parseColor(bgColor))
        } else {
            if (navigation != null && !TextUtils.isEmpty(navigation.sectionbgcolor)) {
                binding.composeItem.setBackgroundColor(
                    Color.parseColor(
                        getSectionBgColor(
                            navigation
                        )
                    )
                )
            }

        }
        // post queues the first fetch on the main looper, so it runs only after bind has returned
        // and the content has been set.
        startRefreshing()
        binding.composeItem.apply {

            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                composeWidget(
                    activity = context,
                    items = ni,
                    holder = this@CheaperCostlierWidgetViewHolder,
                    onClick = mOnClick,
                    secTitle = mSecTitle,
                    navTitle = mNavTitle,
                    navigationPos = mNavigationPos,
                    secPos = mSecPos,
                    isMorePage = isMorePage
                )

            }
        }
    }

    fun getCurrentData() {
        if (TextUtils.isEmpty(dataListUrl)) return
        // A null response is ignored, so the lists keep whatever they showed before.
        electionApiCall.getData(dataListUrl, CheaperCostlierModel::class.java) { data ->
            data?.let { prepareData(it) }
        }

    }

    fun prepareData(data: CheaperCostlierModel) {
        LogUtils.LOGD(TAG, "prepareData")
        // The new lists are built in full locally first, so the state lists are touched only once
        // parsing is done.
        val cList = mutableListOf<String>()
        val cheapList = mutableListOf<String>()
        // If cheapercostlier or its item list is null, both lists end up empty after the swap
        // below. For example, impacts "cheaper" A, "COSTLIER" B and "neutral" C give cheaper [A]
        // and costlier [B], and C is only logged.
        data.cheapercostlier?.item?.forEach { item ->
            when {
                item.impact.equals(
                    "Cheaper",
                    ignoreCase = true
                ) -> {
                    // Items whose title is null are skipped without being logged.
                    item.title?.let { cheapList.add(it) }
                }

                item.impact.equals(
                    "Costlier",
                    ignoreCase = true
                ) -> {
                    item.title?.let { cList.add(it) }
                }

                else -> {
                    AdLogger.logWithPrefix(
                        "no impact field for ",
                        item.impact,
                        TAG
                    )
                }
            }
        }
        cheaperList.clear()
        cheaperList.addAll(cheapList)
        costlierList.clear()
        costlierList.addAll(cList)


    }

    @Composable
    fun composeWidget(
        activity: Activity,
        items: NewsItems,
        holder: CheaperCostlierWidgetViewHolder,
        onClick: BaseFragment.OnClickOfNewsWidget,
        navTitle: String,
        secTitle: String,
        navigationPos: Int,
        secPos: Int,
        isMorePage: Boolean
    ) {
        // onSeeAllClick triggers an extra fetch straight away and does not reset the timer of the
        // polling loop.
        CheaperCostlierWidget(
            activity,
            items,
            holder.cheaperList,
            holder.costlierList,
            onClick,
            navTitle,
            secTitle,
            navigationPos,
            secPos,
            isMorePage,
            onSeeAllClick = {

                holder.getCurrentData()  // Fetch fresh data on refresh

            })


    }

    fun startRefreshing() {
        LogUtils.LOGD(TAG, "startRefreshing")
        // The first fetch happens on the next pass of the main looper, with no initial delay.
        refreshHandler.removeCallbacks(refreshRunnable) // Ensure only one instance runs
        refreshHandler.post(refreshRunnable) // Start periodic refresh
    }

    /**
     * This is the only code that ends the polling loop; until it runs, the pending runnable keeps
     * a reference to this holder.
     */
    fun stopRefreshing() {
        LogUtils.LOGD(TAG, "stopRefreshing")
        refreshHandler.removeCallbacks(refreshRunnable)
    }


}
