/*
 * Shows one party-wise results card in a RecyclerView whose adapter always reports a single row
 * and leaves binding to callers. Callers bind the holder through CardVH.bind, which styles the
 * card, wires the read-more actions and stores the data URL. startRefreshing then runs a
 * main-thread loop that fetches PartyWiseData from that URL and redraws the party list and
 * timestamp. stopRefreshing cancels that loop, so a started holder needs it called to stop further
 * fetches.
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
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvino.core.R
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.NewsItems
import com.velvino.core.config.model.PartyWiseData
import com.velvino.core.databinding.ItemPartyWiseMainBinding
import com.velvino.core.io.response.ElectionApiCall
import com.velvino.core.utils.boostColorBrightness
import com.velvino.core.utils.applyElectionGradient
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

/**
 * The adapter holds no data of its own for display; onBindViewHolder does nothing, so a holder
 * shows content only after bind is called on it from outside.
 */
class PartyCardAdapter() : RecyclerView.Adapter<PartyCardAdapter.CardVH>() {

    private var item: NewsItems? = null

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): CardVH {
        val binding = ItemPartyWiseMainBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // The Compose header is disposed only when the view tree's lifecycle is destroyed, not
        // when the view detaches, so recycling or scrolling off screen does not tear it down.
        binding.widgetHeader.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        return CardVH(binding)
    }

    override fun onBindViewHolder(
        holder: CardVH, position: Int
    ) {
    }

    /**
     * Always one row, whatever has been bound.
     */
    override fun getItemCount(): Int = 1

    class CardVH(private val itemBinding: ItemPartyWiseMainBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        /**
         * Replaced with a fresh PartyAdapter on every data update; it is null only until the first
         * update, which is how updatePartyData tells the first load apart.
         */
        var partyAdapter: PartyAdapter? = null
        var newsItem: NewsItems? = null

        /**
         * Set once the rotated text overlay has been added to the card, so later updates don't add
         * it again.
         */
        var isOverlayCreated = false
        val electionApiCall = ElectionApiCall()
        /**
         * The configured value is multiplied by 1000 to give the postDelayed delay in
         * milliseconds; for example 30 becomes 30000 ms between fetches.
         */
        val autoRefreshInterval = ConfigManager.getInstance().getAutoRefreshInterval(30) * 1000L
        private val refreshHandler = Handler(Looper.getMainLooper())
        // Reloads the data and schedules the next refresh
        private val refreshRunnable: Runnable = object : Runnable {
            override fun run() {
                getCurrentData()
                // Reposting itself keeps the loop going until stopRefreshing removes it; the next
                // run is scheduled whether or not the current request has returned.
                refreshHandler.postDelayed(this, autoRefreshInterval)
            }
        }
        /**
         * Empty until bind sets it; while empty, getCurrentData does nothing, though the loop
         * keeps rescheduling.
         */
        var dataListUrl = ""

        fun bind(mainItem: NewsItems?, mNavigationPos: Int
                 , mSecPos: Int, mNavTitle: String?, mSecTitle: String?,
                 activity: Activity?, isFromCardHp: Boolean, isFromTabtastic: Boolean) {
            // A null item leaves the holder exactly as it was, including any earlier URL.
            if (mainItem == null) return

            // Margins are only ever set to zero here; nothing restores them when a flag is false
            // on a later bind.
            if(isFromCardHp) {
                val lp = itemBinding.cardViewParty.layoutParams as RecyclerView.LayoutParams
                lp.topMargin = 0
                lp.bottomMargin = 0
                itemBinding.cardViewParty.layoutParams = lp
            }

            if(isFromTabtastic){
                val lp = itemBinding.cardViewParty.layoutParams as RecyclerView.LayoutParams
                lp.leftMargin = 0
                lp.rightMargin = 0
                itemBinding.cardViewParty.layoutParams = lp
            }

            val headerColor = getStoryHeaderColor(itemView.context, mainItem)
            // An empty color falls back to the widget_title_header resource; a non-empty value
            // must be a string Color.parseColor accepts, or it throws.
            val headerColorCompose = if (!TextUtils.isEmpty(headerColor)) {
                ComposeColor(Color.parseColor(headerColor))
            }else {
                ComposeColor(ContextCompat.getColor(itemView.context, R.color.widget_title_header))
            }

            val excerptColor = getStoryExcerptColor(itemView.context, mainItem)
            val excerptColorCompose = if (!TextUtils.isEmpty(excerptColor)) {
                ComposeColor(Color.parseColor(excerptColor))
            }else {
                ComposeColor(ContextCompat.getColor(itemView.context, R.color.widget_title_header))
            }

            // Without an excerpt color these three texts keep whatever color they already had.
            if(!TextUtils.isEmpty(excerptColor)) {
                itemBinding.resultsWithNDTV.setTextColor(Color.parseColor(excerptColor))
                itemBinding.pipe.setTextColor(Color.parseColor(excerptColor))
                itemBinding.lastUpdated.setTextColor(Color.parseColor(excerptColor))
            }

            val widgetIcon = getStoryWidgetIcon(itemView.context, mainItem)

            // The trailing lambda is the header's read-more action and only navigates when the
            // item has an applink.
            itemBinding.widgetHeader.setContent {
                StoryWidgetHeader(
                    mainItem, isFromTabtastic, widgetIcon, headerColorCompose, excerptColorCompose,
                    onShareClick = { shareStoryWidgetScreenshot(itemView, mNavigationPos, "PartyWise") }
                ) {
                    if (!TextUtils.isEmpty(mainItem.applink)) {
                        onReadMoreClicked(mainItem, mNavigationPos, mSecPos, mNavTitle, mSecTitle, activity)
                    }
                }
            }

            var bgColor = (getStoryBgColor(itemView.context, mainItem)).orEmpty()
            val gradientColor = (getStoryGradientColor(itemView.context, mainItem)).orEmpty()

            // With both colors the card gets a gradient and a border from the gradient color
            // brightened by factor 0.2; a background color alone gives a flat fill, and neither
            // gives the background resource.
            if (!TextUtils.isEmpty(bgColor) && !TextUtils.isEmpty(gradientColor)) {
                val strokeColor = Color.parseColor(gradientColor)
                val adjustedBroderColor = strokeColor.boostColorBrightness(boostFactor = 0.2f)
                itemBinding.cardViewParty.strokeColor = adjustedBroderColor
                itemBinding.clMain.applyElectionGradient(startColor = bgColor, endColor = gradientColor)
            }else if (!TextUtils.isEmpty(bgColor)) {
                itemBinding.clMain.setBackgroundColor(Color.parseColor(bgColor))
            }else {
                itemBinding.clMain.setBackgroundColor(
                    ContextCompat.getColor(itemView.context, R.color.background)
                )
            }

            // Stored for getCurrentData; bind itself fetches nothing.
            this.dataListUrl = mainItem.dataList

            if (!TextUtils.isEmpty(mainItem.dtypeBelowText)) {
                itemBinding.resultsWithNDTV.visibility = View.VISIBLE
                itemBinding.resultsWithNDTV.text = mainItem.dtypeBelowText
            }else {
                itemBinding.resultsWithNDTV.visibility = View.GONE
            }

            if (!TextUtils.isEmpty(mainItem.applink)) {
                itemBinding.readButton.visibility = View.VISIBLE

                // The button's background must be a GradientDrawable for this cast; it is restyled
                // to a transparent fill with a 2px widget_title_header outline.
                val gradientDrawable = itemBinding.readButton.background as GradientDrawable

                gradientDrawable.setStroke(2, ContextCompat.getColor(itemView.context, R.color.widget_title_header)) // 2px border width

                gradientDrawable.setColor(Color.TRANSPARENT)
                itemBinding.readButton.setOnClickListener {
                    setAndUpdateHaptics(itemBinding.readButton)
                    onReadMoreClicked(mainItem, mNavigationPos, mSecPos, mNavTitle, mSecTitle, activity)
                }
            }else {
                // INVISIBLE keeps the button's space in the layout, unlike GONE.
                hideReadButton()
            }
        }

        private fun onReadMoreClicked(mainItem: NewsItems?, mNavigationPos: Int,
                                      mSecPos: Int, mNavTitle: String?, mSecTitle: String?,
                                      activity: Activity?) {
            // Null titles become empty strings, and the fixed label "partywise" is passed along
            // with the positions.
            onMoreTextClick(
                activity,
            mainItem,
                mNavTitle ?: "",
                mSecTitle ?: "",
                mNavigationPos,
                mSecPos,
                "partywise"
            )
        }

        private fun showReadButton() {
            itemBinding.readButton.visibility = View.VISIBLE
        }

        private fun hideReadButton() {
            itemBinding.readButton.visibility = View.INVISIBLE
        }

        private fun updatePartyData(data: PartyWiseData?) {
            // A null response leaves the previous list and timestamp on screen.
            if (data == null) return

            // A new layout manager and a new PartyAdapter are attached on every update;
            // initialLoad is true only for the first one and goes to setItems with at most the
            // first 10 parties.
            itemBinding.rvParties.layoutManager = LinearLayoutManager(itemBinding.rvParties.context, RecyclerView.VERTICAL, false)
            val initialLoad = partyAdapter == null
            partyAdapter = PartyAdapter(data.PS?.t ?: "")
            itemBinding.rvParties.adapter = partyAdapter
            partyAdapter?.setItems(data.PS?.p?.take(10), initialLoad)

            if (!TextUtils.isEmpty(data.PS?.uts)) {
                // A missing or non-numeric uts becomes 0, which the check below treats as no
                // timestamp.
                var timestamp: Long = data.PS?.uts?.toLongOrNull() ?: 0
                val convertModifiedDate = timestamp.convertTimestampToTime()
                // The label shows only for a nonzero timestamp no more than 24 hours old that
                // formats to non-empty text; the pipe stays hidden in every branch.
                if (timestamp != 0L && !timestamp.isUnixTimestampMoreThan24HoursOld() && !TextUtils.isEmpty(convertModifiedDate)) {
                    val updatedLabel = itemView.context.getString(R.string.text_updated)
                    itemBinding.lastUpdated.text = "$updatedLabel: $convertModifiedDate"
                    itemBinding.pipe.visibility = View.GONE
                    itemBinding.lastUpdated.visibility = View.VISIBLE
                } else {
                    itemBinding.pipe.visibility = View.GONE
                    itemBinding.lastUpdated.visibility = View.GONE
                }
            } else {
                itemBinding.pipe.visibility = View.GONE
                itemBinding.lastUpdated.visibility = View.GONE
            }

            if (!isOverlayCreated) {
                isOverlayCreated = true

                // The overlay appears only once data first arrives, not at bind.
                itemBinding.cardViewParty.createRotatedTextOverlay()
            }
        }

        fun getCurrentData(){
            if(!TextUtils.isEmpty(dataListUrl)) {
                // Each call issues a new request and hands the result straight to updatePartyData.
                electionApiCall.getData(dataListUrl, PartyWiseData::class.java) { data ->
                    updatePartyData(data)
                }
            }
        }

        fun startRefreshing() {
            // Removing first means repeated calls restart a single chain instead of stacking
            // several.
            refreshHandler.removeCallbacks(refreshRunnable) // Prevent duplicate posts
            // post runs the first fetch on the next main-loop pass rather than after a full
            // interval.
            refreshHandler.post(refreshRunnable)
        }

        fun stopRefreshing() {
            // Only stops future runs; a request already in flight can still deliver and update the
            // views.
            refreshHandler.removeCallbacks(refreshRunnable)
        }
    }
}
