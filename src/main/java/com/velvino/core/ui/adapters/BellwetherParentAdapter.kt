/*
 * Shows one bellwether election card in a RecyclerView: the adapter always reports a single item
 * and leaves onBindViewHolder empty, so callers fill the holder through bind or the top-level
 * setItem. bind styles the card from the NewsItems colors, sets the Compose header, rebuilds the
 * column header row and stores the data URL. getCurrentData then fetches BellwetherData from that
 * URL, and applyBellwetherData fills the inner party list and the last-updated label.
 * startRefreshing and stopRefreshing repeat getCurrentData on the main looper at the configured
 * interval, so bind has to set dataListUrl before a refresh fetches anything.
 */
package com.velvino.core.ui.adapters

import com.velvino.core.ui.compose.shareStoryWidgetScreenshot
import com.velvino.core.ui.compose.StoryWidgetHeader
import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvino.core.R
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.BellwetherData
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.ItemBellwetherMainBinding
import com.velvino.core.io.response.ElectionApiCall
import com.velvino.core.utils.applyElectionGradient
import com.velvino.core.utils.boostColorBrightness
import com.velvino.core.utils.convertTimestampToTime
import com.velvino.core.utils.createRotatedTextOverlay
import com.velvino.core.utils.getStoryBgColor
import com.velvino.core.utils.getStoryExcerptColor
import com.velvino.core.utils.getStoryGradientColor
import com.velvino.core.utils.getStoryHeaderColor
import com.velvino.core.utils.getStoryWidgetIcon
import com.velvino.core.utils.isUnixTimestampMoreThan24HoursOld
import com.velvino.core.utils.onMoreTextClick
import com.velvino.core.utils.setAndUpdateHaptics

class BellwetherParentAdapter : RecyclerView.Adapter<BellwetherParentAdapter.CardVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardVH {
        val binding = ItemBellwetherMainBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // Disposes the header composition when the view tree's lifecycle is destroyed rather than
        // when the view detaches, so a row scrolled off and recycled keeps its composed header.
        binding.widgetHeader.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        return CardVH(binding)
    }

    override fun onBindViewHolder(holder: CardVH, position: Int) {

    }

    /**
     * Fixed at one row; all of its content comes from the single NewsItems passed to bind.
     */
    override fun getItemCount() = 1

    class CardVH(private val itemBinding: ItemBellwetherMainBinding) : RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Lets applyBellwetherData add the rotated text overlay to the card only once per holder,
         * however often the data refreshes.
         */
        var isOverlayCreated = false
        /**
         * Last item given to bind; applyBellwetherData passes it to each new BellwetherDataAdapter
         * it creates.
         */
        var newsItem: NewsItems? = null
        val electionApiCall: ElectionApiCall = ElectionApiCall()
        /**
         * The config value is multiplied by 1000 to get milliseconds for postDelayed, so a value
         * of 30 gives 30000 ms; it is read once, when the holder is constructed.
         */
        val autoRefreshInterval = ConfigManager.getInstance().getAutoRefreshInterval(30) * 1000L
        private val refreshHandler = Handler(Looper.getMainLooper())
        /**
         * Fetches at once, then reposts itself, so once posted it repeats every
         * autoRefreshInterval until stopRefreshing removes it.
         */
        private val refreshRunnable = object : Runnable {
            override fun run() {
                getCurrentData()
                refreshHandler.postDelayed(this, autoRefreshInterval)
            }
        }
        /**
         * Empty until bind runs, and getCurrentData skips the fetch while it is empty.
         */
        var dataListUrl = ""
        /**
         * Views this holder added to clHeader, kept so the next bind removes exactly these and
         * leaves the layout's own views alone.
         */
        private val headerViews = mutableListOf<View>()


        fun bind(
            mainItem: NewsItems?,
            mNavigationPos: Int,
            mSecPos: Int,
            mNavTitle: String?,
            mSecTitle: String?,
            activity: Activity?,
            isFromCardHp: Boolean,
            isFromTabtastic: Boolean
        ) {
            // A null item returns without touching the views, so whatever an earlier bind showed
            // stays.
            if (mainItem != null) {
                newsItem = mainItem
                // The cast requires the card's params to be RecyclerView.LayoutParams; assigning
                // them back makes the view lay out again with the new margins.
                if (isFromCardHp) {
                    (itemBinding.cardViewParty.layoutParams as RecyclerView.LayoutParams).apply {
                        topMargin = 0
                        bottomMargin = 0
                        itemBinding.cardViewParty.layoutParams = this
                    }
                }
                if (isFromTabtastic) {
                    (itemBinding.cardViewParty.layoutParams as RecyclerView.LayoutParams).apply {
                        rightMargin = 0
                        leftMargin = 0
                        itemBinding.cardViewParty.layoutParams = this
                    }
                }

                // Both colors fall back to widget_title_header when the story color is null or
                // empty; a nonempty string that is not a valid color makes toColorInt throw.
                val headerColor =
                    getStoryHeaderColor(itemView.context, mainItem)?.takeIf { it.isNotEmpty() }
                        ?.let { Color(it.toColorInt()) } ?: Color(
                        ContextCompat.getColor(
                            itemView.context, R.color.widget_title_header
                        )
                    )

                val storyExcerptColor = getStoryExcerptColor(itemView.context, mainItem)
                val excerptColor =
                    storyExcerptColor?.takeIf { it.isNotEmpty() }
                        ?.let { Color(it.toColorInt()) } ?: Color(
                        ContextCompat.getColor(
                            itemView.context, R.color.widget_title_header
                        )
                    )


                // The footer texts are recolored only when an excerpt color exists; otherwise they
                // keep their current color.
                if (!storyExcerptColor.isNullOrEmpty()) {
                    itemBinding.resultsWithNDTV.setTextColor(storyExcerptColor.toColorInt())
                    itemBinding.pipe.setTextColor(storyExcerptColor.toColorInt())
                    itemBinding.lastUpdated.setTextColor(storyExcerptColor.toColorInt())
                }

                val storyWidgetIcon = getStoryWidgetIcon(itemView.context, mainItem)

                // The trailing lambda is the header's more-text action and goes through the same
                // openMoreText as the read button, with this bind's arguments captured.
                itemBinding.widgetHeader.setContent {
                    StoryWidgetHeader(
                        mainItem, isFromTabtastic, storyWidgetIcon, headerColor, excerptColor,
                        onShareClick = { shareStoryWidgetScreenshot(itemView, mNavigationPos, "Bellwether") }
                    ) {
                        openMoreText(
                            this@CardVH,
                            activity,
                            mainItem,
                            mNavTitle,
                            mSecTitle,
                            mNavigationPos,
                            mSecPos
                        )
                    }
                }
                var storyBgColor = getStoryBgColor(itemView.context, mainItem) ?: ""
                var storyGradientColor = getStoryGradientColor(itemView.context, mainItem) ?: ""

                // Both colors give a gradient background and a card stroke from the gradient color
                // brightened by 0.2f; only a background color gives a flat fill; neither gives the
                // theme background.
                if (!TextUtils.isEmpty(storyBgColor) && !TextUtils.isEmpty(storyGradientColor)) {
                    itemBinding.cardViewParty.setStrokeColor(storyGradientColor.toColorInt().boostColorBrightness(0.2f))
                    applyElectionGradient(
                        itemBinding.clMain, storyBgColor, storyGradientColor
                    )
                } else {
                    if (!TextUtils.isEmpty(storyBgColor)) {
                        itemBinding.clMain.setBackgroundColor(storyBgColor.toColorInt())
                    } else {
                        itemBinding.clMain.setBackgroundColor(
                            ContextCompat.getColor(
                                itemView.context, R.color.background
                            )
                        )
                    }
                }

                // Only stored here for getCurrentData; bind itself starts no fetch.
                dataListUrl = mainItem.dataList
                if (!TextUtils.isEmpty(mainItem.dtypeBelowText)) {
                    itemBinding.resultsWithNDTV.text = mainItem.dtypeBelowText
                    itemBinding.resultsWithNDTV.visibility = View.VISIBLE
                } else {
                    itemBinding.resultsWithNDTV.visibility = View.GONE
                }

                // Removes the columns and divider from the previous bind first, so binding again
                // does not stack a second header row.
                headerViews.forEach { itemBinding.clHeader.removeView(it) }
                headerViews.clear()
                // Splitting on commas, "Seat,Party,Result" gives three columns with widths 0.4,
                // 0.3 and 0.3 of clHeader; a null colnames gives no columns, and the weights for
                // size 1 go unused.
                val colNames = mainItem.colnames?.split(",")
                val weights = calculateSmartPercentages(colNames?.size ?: 1)
                var previousId = -1
                colNames?.forEachIndexed { index, name ->
                    val textView = AppCompatTextView(itemView.context).apply {
                        id = View.generateViewId()
                        val params = ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT)
                            .apply {
                                matchConstraintPercentWidth = weights[index]
                                // The first column pins to the parent start, the last to the
                                // parent end, and middle ones to the end of the previous column.
                                // With two columns, index 1 equals size - 1, so the second pins to
                                // the end; a single column takes only the first branch.
                                when (index) {
                                    0 -> startToStart = itemBinding.clHeader.id // Align to Parent Start
                                    colNames.size - 1 -> endToEnd = itemBinding.clHeader.id // Align to Parent End
                                    else -> startToEnd = previousId // Link to previous sibling
                                }
                            }

                        setPadding(
                            resources.getDimensionPixelSize(R.dimen._0dp),
                            resources.getDimensionPixelSize(R.dimen._4sdp),
                            resources.getDimensionPixelSize(R.dimen._2sdp),
                            resources.getDimensionPixelSize(R.dimen._4sdp)
                        )
                        params.topToTop = itemBinding.clHeader.id
                        layoutParams = params
                        text = name
                        setTextColor(ContextCompat.getColor(context, R.color.widget_title_header))
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen._11ssp))
                        // If the font fails to load, the error is ignored and the default typeface
                        // stays.
                        try {
                            typeface = ResourcesCompat.getFont(context, R.font.inter_semibold)
                        } catch (_: Exception) {

                        }
                        // Text alignment follows the same first, last and middle split as the
                        // constraints.
                        gravity = when (index) {
                            0 -> Gravity.START
                            colNames.size - 1 -> Gravity.END
                            else -> Gravity.CENTER_HORIZONTAL
                        }
                        itemBinding.clHeader.addView(this)
                    }

                    previousId = textView.id
                    headerViews.add(textView)
                }

                val divider = View(itemView.context).apply {
                    layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                            2)

                        .apply {
                            topToBottom = previousId
                            startToStart = itemBinding.clHeader.id
                            endToEnd = itemBinding.clHeader.id
                            topMargin = resources.getDimensionPixelSize(R.dimen._2sdp)
                        }
                    setBackgroundColor(
                        ContextCompat.getColor(
                            context, R.color.stories_separator_color_redesign
                        )
                    )
                }
                itemBinding.clHeader.addView(divider)
                headerViews.add(divider)

                // Without an applink the button becomes INVISIBLE rather than GONE, so it still
                // takes up its space in the layout.
                if (!TextUtils.isEmpty(mainItem.applink)) {
                    itemBinding.readButton.visibility = View.VISIBLE
                    // The cast requires the button background to be a GradientDrawable; each bind
                    // gives it a 2 px stroke in the header color and a transparent fill.
                    val shape = itemBinding.readButton.background as GradientDrawable
                    shape.setStroke(2, ContextCompat.getColor(itemView.context, R.color.widget_title_header))
                    shape.setColor(android.graphics.Color.TRANSPARENT)
                    itemBinding.readButton.setOnClickListener {
                        openMoreText(
                            this@CardVH,
                            activity,
                            mainItem,
                            mNavTitle,
                            mSecTitle,
                            mNavigationPos,
                            mSecPos
                        )
                    }
                } else {
                    itemBinding.readButton.visibility = View.INVISIBLE
                }
            }
        }

        /**
         * Asynchronous: the result reaches the card only through the callback, which passes it to
         * applyBellwetherData.
         */
        fun getCurrentData() {
            if (!TextUtils.isEmpty(dataListUrl)) {
                electionApiCall.getData(dataListUrl, BellwetherData::class.java) { data ->
                    applyBellwetherData(this, data)
                }
            }

        }

        /**
         * Removing any pending run first keeps repeated calls from running two loops; post runs
         * the first fetch right away, not after one interval.
         */
        fun startRefreshing() {
            stopRefreshing()
            refreshHandler.post(refreshRunnable)
        }

        /**
         * Must be called when the row goes away, because the runnable otherwise keeps reposting
         * itself on the main looper.
         */
        fun stopRefreshing() {
            refreshHandler.removeCallbacks(refreshRunnable)
        }

        companion object {
            /**
             * Only visibility changes; the click listener and stroke are set in bind.
             */
            fun showReadButton(vh: CardVH) {
                vh.itemBinding.readButton.visibility = View.VISIBLE
            }

            fun hideReadButton(vh: CardVH) {
                vh.itemBinding.readButton.visibility = View.INVISIBLE
            }

            fun openMoreText(
                vh: CardVH,
                activity: Activity?,
                newsItems: NewsItems,
                navTitle: String?,
                secTitle: String?,
                navigationPos: Int,
                secPos: Int
            ) {
                // Haptics come from the read button even when the header is what was tapped; null
                // titles are passed on as empty strings, with "bellwether" as the source.
                vh.itemBinding.readButton.setAndUpdateHaptics()
                onMoreTextClick(activity, newsItems, navTitle ?: "", secTitle ?: "", navigationPos, secPos, "bellwether")
            }

            /**
             * Null data leaves the card unchanged. Each call makes a new layout manager and
             * adapter, so every refresh rebuilds the list instead of updating it; a missing cs
             * gives an empty list.
             */
            fun applyBellwetherData(vh: CardVH, data: BellwetherData?) {
                data?.let { bellwetherData ->
                    vh.itemBinding.rvParties.apply {
                        layoutManager = LinearLayoutManager(vh.itemBinding.rvParties.context, RecyclerView.VERTICAL, false)
                        val bellwetherDataAdapter = BellwetherDataAdapter(vh.newsItem)
                        vh.itemBinding.rvParties.adapter = bellwetherDataAdapter
                        bellwetherDataAdapter.setItems(bellwetherData.data?.cs ?: ArrayList())

                        if (!vh.isOverlayCreated) {
                            vh.isOverlayCreated = true
                            createRotatedTextOverlay(vh.itemBinding.cardViewParty)
                        }

                        // uts holds epoch seconds as text. A value that is not numeric parses to 0
                        // and hides the label, and so do a timestamp older than 24 hours and an
                        // empty formatted time. For example, "abc" becomes 0 and lastUpdated is
                        // GONE.
                        if (!TextUtils.isEmpty(bellwetherData.data?.uts)) {
                            val epochSeconds = bellwetherData.data?.uts?.toLongOrNull() ?: 0L
                            val formattedDate = convertTimestampToTime(epochSeconds)

                            if (epochSeconds == 0L || epochSeconds.isUnixTimestampMoreThan24HoursOld() || TextUtils.isEmpty(formattedDate)) {
                                vh.itemBinding.lastUpdated.visibility = View.GONE
                            } else {
                                vh.itemBinding.lastUpdated.text =
                                    vh.itemView.context.getString(R.string.text_updated) + ": " + formattedDate
                                vh.itemBinding.lastUpdated.visibility = View.VISIBLE
                            }
                        } else {
                            vh.itemBinding.lastUpdated.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }
}
