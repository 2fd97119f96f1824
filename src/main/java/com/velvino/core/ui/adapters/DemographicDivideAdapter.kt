/*
 * Displays a single demographic-divide election card whose content is filled outside the normal
 * RecyclerView bind path. Callers pass a NewsItems to setItem, which forwards to CardVH.bind to
 * style the card, build its Compose header and store the data URL. Once startRefreshing is called,
 * CardVH polls that URL on the main thread through a Handler runnable that reposts itself. Each
 * response goes to updatePartyCard, which redraws the region list and the last-updated label. bind
 * must store dataListUrl before any fetch can happen, and stopRefreshing ends the loop.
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
import androidx.recyclerview.widget.RecyclerView
import com.velvino.core.R
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.NewsItems
import com.velvino.core.config.model.RegionWiseDataWrapper
import com.velvino.core.databinding.ItemDemographicDivideMainBinding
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
import com.velvino.core.ui.compose.DemographicDataList

/**
 * getItemCount always reports exactly one item, so this adapter only ever creates one holder for
 * the single card.
 */
class DemographicDivideAdapter() :
    RecyclerView.Adapter<DemographicDivideAdapter.CardVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardVH {
        val binding = ItemDemographicDivideMainBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        // Keeps the header composition alive while the view is detached or recycled, and disposes
        // it only when the view tree's lifecycle owner is destroyed.
        binding.widgetHeader.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )

        return CardVH(binding)
    }

    override fun getItemCount(): Int {
        return 1
    }

    /**
     * Does nothing; the holder is populated only through bind.
     */
    override fun onBindViewHolder(holder: CardVH, position: Int) {
    }

    class CardVH(private val itemBinding: ItemDemographicDivideMainBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {

        var demographicAdapter: DemographicDataAdapter? = null

        /**
         * Set on the first non-null response in updatePartyCard, so the rotated text overlay is
         * added once per holder however many refreshes arrive.
         */
        var isOverlayCreated = false
        val electionApiCall = ElectionApiCall()
        var newsItem: NewsItems? = null

        /**
         * Refresh period in milliseconds: the config value is multiplied by 1000, so a value of 30
         * gives a 30000 ms delay between fetches.
         */
        val autoRefreshInterval = ConfigManager.getInstance().getAutoRefreshInterval(30) * 1000L
        private val refreshHandler = Handler(Looper.getMainLooper())
        /**
         * Fetches first, then schedules itself again, so each run queues the next and the loop
         * continues until stopRefreshing removes it.
         */
        private val refreshRunnable = object : Runnable {
            override fun run() {
                getCurrentData()  // Reloads the region-wise data
                refreshHandler.postDelayed(this, autoRefreshInterval)
            }
        }
        /**
         * Issues a request only when bind has stored a non-empty URL, so calls made before bind,
         * or for items without dataList, do nothing. The parsed RegionWiseDataWrapper is handed to
         * updatePartyCard.
         */
        fun getCurrentData() {
            if (!TextUtils.isEmpty(dataListUrl)) {
                electionApiCall.getData(
                    dataListUrl, RegionWiseDataWrapper::class.java, ::updatePartyCard)
            }
        }

        fun startRefreshing() {
            // Removing pending runs first keeps repeated calls from stacking two loops; the post
            // then runs the first fetch right away rather than after a full interval.
            refreshHandler.removeCallbacks(refreshRunnable)
            refreshHandler.post(refreshRunnable)
        }

        fun stopRefreshing() {
            refreshHandler.removeCallbacks(refreshRunnable)
        }

        /**
         * Overwritten in bind only when the item has a non-empty dataList, so an item without one
         * keeps the URL of the item bound before it.
         */
        var dataListUrl = ""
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
            // A null item leaves the card, its listeners and the stored URL untouched.
            if (mainItem != null) {
                newsItem = mainItem

                if (isFromCardHp) {
                    // When isFromCardHp is set, vertical margins are zeroed; the cast requires the
                    // card's layout params to be RecyclerView.LayoutParams or it throws
                    // ClassCastException.
                    val params =
                        itemBinding.cardViewParty.layoutParams as RecyclerView.LayoutParams
                    params.topMargin = 0
                    params.bottomMargin = 0
                    itemBinding.cardViewParty.layoutParams = params
                }

                if (isFromTabtastic) {
                    val params1 =
                        itemBinding.cardViewParty.layoutParams as RecyclerView.LayoutParams
                    params1.rightMargin = 0
                    params1.leftMargin = 0
                    itemBinding.cardViewParty.layoutParams = params1

                    // Horizontal padding is set to 20 raw pixels, not dp, while the existing top
                    // and bottom padding are kept.
                    itemBinding.clMain.setPadding(
                        20,
                        itemBinding.clMain.paddingTop,
                        20,
                        itemBinding.clMain.paddingBottom
                    )
                }
                val headerColor = getStoryHeaderColor(itemView.context, mainItem)

                // A non-empty value is passed straight to Color.parseColor, so it must be a form
                // that method accepts, such as #RRGGBB; an empty value falls back to the
                // widget_title_header resource.
                val headerTextColor = if (!TextUtils.isEmpty(headerColor)){
                    androidx.compose.ui.graphics.Color(Color.parseColor(headerColor))
                } else {
                    androidx.compose.ui.graphics.Color(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.widget_title_header
                        )
                    )
                }

                val excerptColor = getStoryExcerptColor(itemView.context, mainItem)

                val excerptTextColor = if (!TextUtils.isEmpty(excerptColor)){
                    androidx.compose.ui.graphics.Color(Color.parseColor(excerptColor))
                } else {
                    androidx.compose.ui.graphics.Color(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.widget_title_header
                        )
                    )
                }

                // The three footer texts are recolored only when an excerpt color exists;
                // otherwise they keep their current color.
                if (!TextUtils.isEmpty(excerptColor)){
                    itemBinding.resultsWithNDTV.setTextColor(Color.parseColor(excerptColor))
                    itemBinding.pipe.setTextColor(Color.parseColor(excerptColor))
                    itemBinding.lastUpdated.setTextColor(Color.parseColor(excerptColor))
                }

                val storyIcon = getStoryWidgetIcon(itemView.context, mainItem)

                // Share hands itemView and the navigation position to shareStoryWidgetScreenshot.
                // The trailing lambda calls onMoreTextClick only when the item has an applink,
                // replacing null titles with empty strings.
                itemBinding.widgetHeader.setContent {
                    StoryWidgetHeader(
                        mainItem, isFromTabtastic, storyIcon, headerTextColor, excerptTextColor,
                        onShareClick = { shareStoryWidgetScreenshot(itemView, mNavigationPos, "DemographicDivide") }
                    ) {
                        if (!TextUtils.isEmpty(mainItem.applink)) {
                            onMoreTextClick(activity, mainItem, mNavTitle ?: "", mSecTitle ?: "", mNavigationPos, mSecPos, "regions")
                        }
                    }
                }

                val colorCodeFrom = getStoryBgColor(itemView.context, mainItem) ?: ""
                val colorCodeTo = getStoryGradientColor(itemView.context, mainItem) ?: ""

                // There are three cases. With both colors, the card gets a gradient plus a stroke
                // made from the end color brightened by 0.2. With only a start color, it gets a
                // solid background. Otherwise, including when only the end color is set, the
                // default background resource is used.
                if (!TextUtils.isEmpty(colorCodeFrom) && !TextUtils.isEmpty(colorCodeTo)) {
                    val strokeColor = boostColorBrightness(Color.parseColor(colorCodeTo), 0.2f)
                    itemBinding.cardViewParty.setStrokeColor(strokeColor)
                    applyElectionGradient(itemBinding.clMain, colorCodeFrom, colorCodeTo)
                } else if (!TextUtils.isEmpty(colorCodeFrom)) {
                    itemBinding.clMain.setBackgroundColor(Color.parseColor(colorCodeFrom))
                } else {
                    itemBinding.clMain.setBackgroundColor(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.background
                        )
                    )
                }

                if (!TextUtils.isEmpty(mainItem.dataList)){
                    dataListUrl = mainItem.dataList!!
                }

                if (!TextUtils.isEmpty(mainItem.dtypeBelowText)){
                    itemBinding.resultsWithNDTV.visibility = View.VISIBLE
                    itemBinding.resultsWithNDTV.text = mainItem.dtypeBelowText
                } else {
                    itemBinding.resultsWithNDTV.visibility = View.GONE
                }

                if (!TextUtils.isEmpty(mainItem.applink)){
                    itemBinding.readButton.visibility = View.VISIBLE

                    // The cast requires the button background to be a GradientDrawable; on every
                    // bind it gets a 2 px stroke in widget_title_header and a transparent fill.
                    val drawable = itemBinding.readButton.background as GradientDrawable
                    drawable.setStroke(2, ContextCompat.getColor(itemView.context, R.color.widget_title_header))
                    drawable.setColor(Color.TRANSPARENT)

                    itemBinding.readButton.setOnClickListener {
                        onReadMoreClicked(activity, mainItem, mNavTitle, mSecTitle, mNavigationPos, mSecPos, "regions")
                    }
                } else {
                    // INVISIBLE rather than GONE keeps the button's space in the layout, the same
                    // state hideReadButton produces.
                    itemBinding.readButton.visibility = View.INVISIBLE
                }
            }
        }

        fun showReadButton() {
            itemBinding.readButton.visibility = View.VISIBLE
        }

        fun hideReadButton() {
            itemBinding.readButton.visibility = View.INVISIBLE
        }

        /**
         * Plays the button's haptic feedback before navigating, and replaces null titles with
         * empty strings for onMoreTextClick.
         */
        fun onReadMoreClicked(
            activity: Activity?,
            item: NewsItems,
            mNavTitle: String?,
            mSecTitle: String?,
            mNavigationPos: Int,
            mSecPos: Int,
            storyType: String
        ) {
            itemBinding.readButton.setAndUpdateHaptics()
            onMoreTextClick(activity, item, mNavTitle?:"", mSecTitle?:"", mNavigationPos, mSecPos, storyType)
        }

        private fun updatePartyCard(data: RegionWiseDataWrapper?) {
            // A null response is ignored, leaving the previous list, label and overlay state as
            // they were.
            data?.let { electionData ->
                if (electionData.regionwise?.region?.isNotEmpty() == true) {
                    // Runs only when the region list is non-empty; a missing or empty list leaves
                    // whatever the compose view showed before.
                    itemBinding.composeParties.setContent {
                        DemographicDataList(electionData.regionwise?.region)
                    }
                }

                // "uts" holds the unix timestamp of the last data update
                if (!TextUtils.isEmpty(electionData.regionwise?.uts)){
                    // A non-numeric uts parses to 0, which the check below treats as no timestamp.
                    // For example, "abc" hides the label, while a numeric value within the last 24
                    // hours with a non-empty formatted time shows text_updated, a colon and that
                    // time.
                    val unixTimestamp = electionData.regionwise?.uts?.toLongOrNull() ?: 0L
                    val formattedDate = convertTimestampToTime(unixTimestamp)

                    if (unixTimestamp != 0L && !isUnixTimestampMoreThan24HoursOld(unixTimestamp) && !TextUtils.isEmpty(formattedDate)) {
                        itemBinding.lastUpdated.text = itemView.context.getString(R.string.text_updated) + ": " + formattedDate
                        // The pipe separator is hidden in every branch, so only lastUpdated ever
                        // changes visibility here.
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
                    itemBinding.cardViewParty.createRotatedTextOverlay()
                }
            }
        }
    }
}

/**
 * Top-level entry point for filling the card that forwards to CardVH.bind; isFromCardHp defaults
 * to false, but isFromTabtastic must always be passed.
 */
fun setItem(mainItem: NewsItems?, cardVH: DemographicDivideAdapter.CardVH,
            mNavigationPos: Int, mSecPos: Int,  mNavTitle: String?, mSecTitle: String?, activity: Activity?, isFromCardHp: Boolean = false, isFromTabtastic: Boolean){
    return cardVH.bind(mainItem, mNavigationPos, mSecPos, mNavTitle, mSecTitle, activity, isFromCardHp, isFromTabtastic)
}
