/*
 * A RecyclerView holder that shows a margins table, with a row of filter labels, for one news
 * item. bind styles the card from the item's theme colours and stores its data URL. fetchData
 * loads a Margins response through ElectionApiCall, and applyMarginData stores it, rebuilds the
 * labels and calls setUpView to fill the table and label adapters. Once startRefreshing is called,
 * a main-looper Handler repeats fetchData until stopRefreshing removes it. selectedLabel carries
 * the user's filter across rebinds of the same item and is cleared when a different item is bound.
 */
package com.velvino.core.ui.adapters

import com.velvino.core.ui.compose.shareStoryWidgetScreenshot
import com.velvino.core.ui.compose.StoryWidgetHeader
import android.app.Activity
import android.content.Context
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
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.divider.MaterialDividerItemDecoration
import com.velvino.core.R
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.MarginData
import com.velvino.core.config.model.Margins
import com.velvino.core.config.model.NewsItems
import com.velvino.core.databinding.WidgetMarginsBinding
import com.velvino.core.io.response.ElectionApiCall
import com.velvino.core.utils.PreferencesManager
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

class MarginsWidgetHolder(val binding: WidgetMarginsBinding) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * Created on the first setUpView and reused afterwards; onLabelSelected reads it directly, so
     * label clicks can only come after setUpView has run.
     */
    private lateinit var marginAdapter: MarginAdapter
    private lateinit var labelAdapter: LabelAdapter
    /**
     * Null means no explicit choice, so setUpView falls back to the item's defaultFilter or the
     * first label; label clicks overwrite it.
     */
    private var selectedLabel: String? = null
    private lateinit var recyclerView: RecyclerView
    /**
     * Set the first time data is applied, so createRotatedTextOverlay runs at most once per
     * holder.
     */
    var isOverlayCreated: Boolean = false
    val electionApiCall = ElectionApiCall()
    /**
     * Left empty when the item has no dataList, which makes fetchData a no-op.
     */
    var dataUrl = ""
    /**
     * The most recently applied response; starts as an empty Margins, and showLastUpdated and
     * setUpView read it.
     */
    var marginData: Margins = Margins()
    /**
     * Non-null labels of marginData.cs, in response order; filled by applyMarginData before
     * setUpView runs.
     */
    var labels: List<String> = emptyList()
    var newsItem: NewsItems? = null
    /**
     * The Compose header is disposed only when the view tree's lifecycle owner is destroyed.
     */
    init {
        binding.widgetHeader.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
    }
    // Auto-refresh functionality
    val autoRefreshInterval: Long = ConfigManager.getInstance().getAutoRefreshInterval(30) * 1000L
    /**
     * autoRefreshInterval multiplies the configured value by 1000 for postDelayed, so a value of
     * 30 gives a 30000 ms delay.
     */
    private val refreshHandler = Handler(Looper.getMainLooper())
    /**
     * Fetches and then reschedules itself, so once posted it loops until removeCallbacks. getData
     * returns through a callback, so the next run is timed from the request start and does not
     * wait for the response.
     */
    private val refreshRunnable = object : Runnable {
        override fun run() {
            fetchData(itemView.context)
            refreshHandler.postDelayed(this, autoRefreshInterval)
        }
    }
    /**
     * Inflates without attaching, because RecyclerView attaches the holder's root itself.
     */
    constructor(parent: ViewGroup) : this(
        WidgetMarginsBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )
    /**
     * Binding only styles the card and records dataUrl; table data arrives later through fetchData
     * and applyMarginData.
     */
    fun bind(
        context: Activity,
        ni: NewsItems,
        mNavTitle: String,
        mSecTitle: String,
        mNavigationPos: Int,
        mSecPos: Int,
        isFromCardHp: Boolean = false,
        isFromTabtastic: Boolean,
    ) {
        itemView.apply {
            // Compared with equals, so rebinding an equal item keeps the user's label choice,
            // while a different item starts over from its default filter.
            if (newsItem != ni) selectedLabel = null
            newsItem = ni
            dataUrl = ni.dataList ?: ""

            if(isFromCardHp){
                // The cast requires the card's layout params to be RecyclerView.LayoutParams.
                val params = binding.voteShareCard.layoutParams as RecyclerView.LayoutParams
                params.topMargin = 0
                params.bottomMargin = 0
                binding.voteShareCard.layoutParams = params
            }
            if(isFromTabtastic){
                val params = binding.voteShareCard.layoutParams as RecyclerView.LayoutParams
                params.rightMargin = 0
                params.leftMargin = 0
                binding.voteShareCard.layoutParams = params
            }
            // Header color
            val headerColorHex = getStoryHeaderColor(itemView.context, ni)
            // Empty hex strings fall back to the widget_title_header colour; a non-empty but
            // malformed string makes Color.parseColor throw IllegalArgumentException.
            val headerColor = if (!TextUtils.isEmpty(headerColorHex)) {
                ComposeColor(Color.parseColor(headerColorHex))
            } else {
                ComposeColor(ContextCompat.getColor(itemView.context, R.color.widget_title_header))
            }

            // Excerpt color
            val excerptColorHex = getStoryExcerptColor(itemView.context, ni)
            val excerptColor = if (!TextUtils.isEmpty(excerptColorHex)) {
                ComposeColor(Color.parseColor(excerptColorHex))
            } else {
                ComposeColor(ContextCompat.getColor(itemView.context, R.color.widget_title_header))
            }
            // Apply theme colors if provided
            if (!TextUtils.isEmpty(excerptColorHex)) {
                binding.resultsWithNDTV.setTextColor(Color.parseColor(excerptColorHex))
                binding.pipe.setTextColor(Color.parseColor(excerptColorHex))
                binding.lastUpdated.setTextColor(Color.parseColor(excerptColorHex))
            }
            // Header
            val headerIcon = getStoryWidgetIcon(itemView.context, ni)
            // The header's own click reaches onReadMoreClick only when the item has an applink.
            binding.widgetHeader.setContent {
                StoryWidgetHeader(
                    ni, isFromTabtastic, headerIcon, headerColor, excerptColor,
                    onShareClick = { shareStoryWidgetScreenshot(itemView, mNavigationPos, "Margins") }
                ) {
                    if (!TextUtils.isEmpty(ni.applink)) {
                        onReadMoreClick(this@MarginsWidgetHolder, context, ni, mNavTitle, mSecTitle, mNavigationPos, mSecPos)
                    }
                }
            }
            // Background colors
            val bgColorHex = getStoryBgColor(itemView.context, ni) ?: ""
            val gradientColorHex = getStoryGradientColor(itemView.context, ni) ?: ""

            // Both colours give a gradient plus a stroke brightened by 0.2f from the gradient
            // colour; a background colour alone gives a flat fill; neither gives the background
            // resource.
            if (bgColorHex.isNotEmpty() && gradientColorHex.isNotEmpty()) {
                val boostedStrokeColor = boostColorBrightness(gradientColorHex.toColorInt(), 0.2f)
                binding.voteShareCard.setStrokeColor(boostedStrokeColor)
                applyElectionGradient(binding.clMain, bgColorHex, gradientColorHex)
            } else if (bgColorHex.isNotEmpty()) {
                binding.clMain.setBackgroundColor(bgColorHex.toColorInt())
            } else {
                binding.clMain.setBackgroundColor(ContextCompat.getColor(itemView.context, R.color.background))
            }
            val dType = ni.dtypeBelowText ?: ""
            val resultTxt = dType.trim()
            binding.pipe.visibility = View.GONE
            if(!TextUtils.isEmpty(resultTxt)){
                binding.resultsWithNDTV.text = resultTxt
                binding.resultsWithNDTV.visibility = View.VISIBLE
            }else{
                binding.resultsWithNDTV.visibility = View.GONE
            }
            // Reads marginData, so until the next response arrives it shows the time from the
            // previously applied data.
            showLastUpdated(itemView.context)
            if(!TextUtils.isEmpty(ni.applink)) {
                binding.readButton.visibility = View.VISIBLE
                (binding.readButton.background as GradientDrawable).apply {
                    setStroke(2, ContextCompat.getColor(itemView.context, R.color.widget_title_header))
                    setColor(Color.TRANSPARENT)
                }
                binding.readButton.setOnClickListener {
                    onReadMoreClick(this@MarginsWidgetHolder, context, ni, mNavTitle, mSecTitle, mNavigationPos, mSecPos)
                }
            }else{
                // INVISIBLE rather than GONE keeps the button's space in the layout.
                binding.readButton.visibility = View.INVISIBLE
            }
        }
    }
    private fun showLastUpdated(context: Context) {
        // The timestamp comes from the last applied marginData, not from newsItem; a missing or
        // non-numeric uts gives 0, which hides lastUpdated below.
        val timestamp = marginData.uts?.toLongOrNull()?:0L
        val timeText = convertTimestampToTime(timestamp)
        // Hidden when there is no timestamp, when it is more than 24 hours old, or when formatting
        // yields an empty string.
        if (timestamp == 0L || timestamp.isUnixTimestampMoreThan24HoursOld() || timeText.isEmpty()) {
            binding.lastUpdated.visibility = View.GONE
        }else{
            binding.lastUpdated.visibility = View.VISIBLE
            binding.lastUpdated.text = context.getString(R.string.text_updated) +": " + timeText
        }
    }
    /**
     * Without a URL, nothing is requested and the current table stays as it is.
     */
    fun fetchData(context: Context) {
        if(dataUrl.isEmpty()){
            return
        }
        electionApiCall.getData(dataUrl, Margins::class.java) { response ->
            applyMarginData(this, context, response)
        }
    }
    /**
     * Exact label match; callers take only the first matching entry.
     */
    fun getMarginDataByLabel(targetLabel: String): List<MarginData> =
         marginData.cs.filter { it.label == targetLabel }
    /**
     * Expects labels and marginData to be set already; applyMarginData calls it only when labels
     * is non-empty.
     */
    fun setUpView(context: Context) {
        // Header
        val hStr = newsItem?.colnames?:""
        if (hStr.isEmpty()) {
            binding.headerRow.visibility = View.GONE
            binding.headerDivider.visibility = View.GONE
        }else{
            // The header row needs exactly three comma-separated names: "Seat,Leader,Margin" fills
            // h1 to h3, while "Seat,Leader" hides the row and its divider.
            val split = hStr.split(",")
            if(split.size!=3){
                binding.headerRow.visibility = View.GONE
                binding.headerDivider.visibility = View.GONE
            }else{
                binding.headerRow.visibility = View.VISIBLE
                binding.headerDivider.visibility = View.VISIBLE
                binding.h1.text = split[0]
                binding.h2.text = split[1]
                binding.h3.text = split[2]
            }
        }

        // Null when the item has no datakeys; MarginAdapter receives the split list as it is.
        val dataKey = newsItem?.datakeys?.split(",")
        // Hindi layout when the selected app language is "hi"
        val language = PreferencesManager.getInstance(itemView.context).getLanguage();
        val isHindi = language.equals("hi", ignoreCase = true)
        // Default label
        if (selectedLabel == null && !(newsItem?.defaultFilter).isNullOrEmpty()) {
            selectedLabel = newsItem?.defaultFilter ?: labels.firstOrNull()
        }
        val currentLabel = selectedLabel ?: labels.firstOrNull()

        // The label's first matching entry supplies the rows; with no match, or no label, the
        // first cs entry is used, and an empty cs gives an empty table. With cs labelled A and B
        // and label C selected, the rows of A are shown.
        val items = currentLabel?.let { getMarginDataByLabel(it).firstOrNull()?.items ?: marginData.cs.firstOrNull()?.items }?: marginData.cs.firstOrNull()?.items ?: emptyList()
        // Row
        if (!::marginAdapter.isInitialized) {
            marginAdapter = MarginAdapter(items,dataKey,isHindi)
            binding.rvMarginTable.layoutManager = LinearLayoutManager(context)
            binding.rvMarginTable.adapter = marginAdapter
            // The divider is added only when none exists, so dividers do not stack on the table.
            if (binding.rvMarginTable.itemDecorationCount == 0) {
                val divider = MaterialDividerItemDecoration(context,LinearLayoutManager.VERTICAL)
                divider.isLastItemDecorated = (false)
                divider.setDividerColorResource(context, R.color.stories_separator_color_redesign)
                divider.dividerThickness = (2)
                binding.rvMarginTable.addItemDecoration(divider)
            }
        } else {
            items.let { marginAdapter.updateData(it) }
        }
        // Label
        if (!::labelAdapter.isInitialized) {
            labelAdapter = LabelAdapter(labels) { itemValue ->
                onLabelSelected(this@MarginsWidgetHolder,itemValue)
            }
            binding.rwLabels.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.rwLabels.adapter = labelAdapter
            currentLabel?.let { selectedLabel = it }
            labelAdapter.updateLabels(labels,currentLabel)
        }else{
            labelAdapter.updateLabels(labels,(selectedLabel?:labels.firstOrNull()))
        }
    }
    fun startRefreshing() {
        // Removing first means repeated calls never start a second loop; the first fetch runs on
        // the next looper pass without delay.
        refreshHandler.removeCallbacks(refreshRunnable)
        refreshHandler.post(refreshRunnable)
    }
    fun stopRefreshing() {
        refreshHandler.removeCallbacks(refreshRunnable)
    }
    companion object{
        /**
         * Unlike setUpView, this has no fallback to the first entry, so a label with no entry
         * empties the table.
         */
        fun onLabelSelected(voteHolder: MarginsWidgetHolder, selected:String){
            voteHolder.selectedLabel = selected
            val items = voteHolder.getMarginDataByLabel(selected).firstOrNull()?.items?:emptyList()
            voteHolder.marginAdapter.updateData(items)
        }
        /**
         * A null response is ignored and the previous data stays in place. The data is stored
         * before showLastUpdated and labels are built before setUpView, since both read the
         * holder's fields. An empty label list leaves the table with its old rows.
         */
        fun applyMarginData(voteHolder: MarginsWidgetHolder,context: Context, marginData: Margins?){
            marginData?.let { it ->
                voteHolder.marginData = it
                voteHolder.showLastUpdated(context)
                voteHolder.labels = it.cs.mapNotNull {it.label  }
                if (voteHolder.labels.isNotEmpty()) {
                    voteHolder.setUpView(context)
                }
                if(!voteHolder.isOverlayCreated){
                    voteHolder.isOverlayCreated = true
                    createRotatedTextOverlay(voteHolder.binding.voteShareCard)
                }
            }
        }
        /**
         * Haptics always fire on readButton, even when the header triggered the click; null titles
         * are passed on as empty strings, with the fixed "margins" tag.
         */
        fun onReadMoreClick(
            holder: MarginsWidgetHolder,
            activity: Activity,
            items: NewsItems,
            navTitle: String?,
            secTitle: String?,
            navPos: Int,
            secPos: Int,
        ) {
            holder.binding.readButton.setAndUpdateHaptics()
            onMoreTextClick(activity,items,navTitle ?: "",secTitle ?: "",navPos,secPos,"margins")
        }
        /**
         * Uses INVISIBLE, so the button keeps its space; showReadButton reverses it.
         */
        fun hideReadButton(holder: MarginsWidgetHolder){
            holder.binding.readButton.visibility = View.INVISIBLE
        }
        fun showReadButton(holder: MarginsWidgetHolder){
            holder.binding.readButton.visibility = View.VISIBLE
        }
    }
}
