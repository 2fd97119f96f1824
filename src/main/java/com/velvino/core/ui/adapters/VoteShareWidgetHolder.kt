/*
 * Shows a vote-share line chart card in a RecyclerView, with one line per party across past years
 * plus the latest live value. bind stores the item's two URLs and starts the historic fetch. When
 * that loads, onHistoricDataLoaded fills yearList and voteShareData and starts a main-thread
 * refresh loop. Each tick fetches current data, and setUpGraph merges it as the last point of each
 * series and redraws. The toggle buttons flip isAltActive, which switches the curl and hurl
 * getters to the alternate URL pair. They then stop the loop and reload history, so the history
 * always comes first and sets the year slots that current values line up with.
 */
package com.velvino.core.ui.adapters

import com.velvino.core.ui.compose.shareStoryWidgetScreenshot
import com.velvino.core.ui.compose.StoryWidgetHeader
import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler
import com.velvino.core.R
import com.velvino.core.config.manager.ConfigManager
import com.velvino.core.config.model.Api
import com.velvino.core.config.model.CurrentVoteShare
import com.velvino.core.config.model.HistoricVoteShare
import com.velvino.core.config.model.NewsItems
import com.velvino.core.config.model.VoteSeries
import com.velvino.core.databinding.WidgetVoteShareBinding
import com.velvino.core.io.response.ElectionApiCall
import com.velvino.core.utils.PreferencesManager
import com.velvino.core.utils.applyElectionGradient
import com.velvino.core.utils.boostColorBrightness
import com.velvino.core.utils.convertTimestampToTime
import com.velvino.core.utils.createRotatedTextOverlay
import com.velvino.core.utils.getPartyColorFromConfig
import com.velvino.core.utils.getStoryBgColor
import com.velvino.core.utils.getStoryExcerptColor
import com.velvino.core.utils.getStoryGradientColor
import com.velvino.core.utils.getStoryHeaderColor
import com.velvino.core.utils.getStoryWidgetIcon
import com.velvino.core.utils.getSuffixForElectionDataKeys
import com.velvino.core.utils.isUnixTimestampMoreThan24HoursOld
import com.velvino.core.utils.onMoreTextClick
import com.velvino.core.utils.setAndUpdateHaptics
import java.util.Calendar
import java.util.Objects

class VoteShareWidgetHolder(val binding: WidgetVoteShareBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * With this strategy the header's composition is disposed only when the view tree's lifecycle
     * is destroyed, not when RecyclerView detaches the row, so it survives scrolling off screen
     * and back.
     */
    init {
        binding.widgetHeader.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
    }

    /**
     * Selects which URL pair curl and hurl return; only the toggle buttons change it.
     */
    var isAltActive = false
    /**
     * Guards createRotatedTextOverlay so the overlay is added once per holder, although setUpGraph
     * runs on every refresh tick.
     */
    var isOverlayCreated = false
    internal val lineChart = binding.chartView
    private val graphTextColor = ContextCompat.getColor(itemView.context, R.color.body_text_1)
    /**
     * Year labels for the x axis, where a label's index is the x position; the last slot is the
     * one setUpGraph fills with the current value.
     */
    internal val yearList = mutableListOf<String>()
    /**
     * Historic shares keyed by uppercased party abbreviation, one value per year the party appears
     * in; it is swapped for a sorted copy after each load.
     */
    var voteShareData: MutableMap<String, VoteSeries> = mutableMapOf()
    val electionApiCall = ElectionApiCall()

    var newsItem: NewsItems? = null
    var cUrl: String = ""
    var hUrl: String = ""
    var belowText: String = ""
    val isHindi: Boolean = PreferencesManager.getInstance(itemView.context).getLanguage()
        .equals("hi", ignoreCase = true)
    internal var lastGestureWasTap: Boolean = false

    // Auto-Refresh Support
    val autoRefreshInterval = ConfigManager.getInstance().getAutoRefreshInterval(30) * 1000L
    /**
     * Bound to the main looper, so the refresh runnable and the chart updates it triggers run on
     * the UI thread.
     */
    private val refreshHandler = Handler(Looper.getMainLooper())

    /**
     * Self-rescheduling loop: each run fetches current data and posts itself again, until
     * stopRefreshing removes it. curl is read on each run, so a toggle change takes effect on the
     * next tick.
     */
    private val refreshRunnable = object : Runnable {
        override fun run() {
            getCurrentData()
            refreshHandler.postDelayed(this, autoRefreshInterval)
        }
    }

    var altVoteShareApi: Api? = ConfigManager.getInstance().getVoteShareAlt()
    /**
     * The status must equal "1" exactly (case-sensitive); a missing API gives a null status, which
     * compares false, so the toggle stays hidden.
     */
    var altVoteShareEnabled = altVoteShareApi?.status.equals("1", ignoreCase = false)
    /**
     * Falls back to -1 when absent or not a number; setUpGraph treats any value of 0 or below as
     * no limit on plotted parties.
     */
    val maxCount = altVoteShareApi?.maxCount?.toIntOrNull() ?: -1

    var cUrlAlt: String = altVoteShareApi?.url ?: ""
    var hUrlAlt: String = altVoteShareApi?.historyUrl ?: ""

    /**
     * Custom getters are evaluated on each access rather than cached, so every fetch uses
     * whichever pair is active at that moment.
     */
    val curl: String get() = if (isAltActive) cUrlAlt else cUrl
    val hurl: String get() = if (isAltActive) hUrlAlt else hUrl

    /**
     * Inflates without attaching to the parent, since RecyclerView attaches the row itself.
     */
    constructor(parent: ViewGroup) : this(
        WidgetVoteShareBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    )

    fun bind(
        context: Activity,
        ni: NewsItems,
        mNavTitle: String,
        mSecTitle: String,
        mNavigationPos: Int,
        mSecPos: Int,
        isFromCardHp: Boolean = false,
        isFromTabtastic: Boolean
    ) {
        // churl feeds the historic fetch and dataList the live fetch; both are overwritten on each
        // bind, so a recycled holder always reads the new item's URLs.
        newsItem = ni
        hUrl = ni.churl
        cUrl = ni.dataList
        belowText = ni.dtypeBelowText?.trim().orEmpty()

        // Fired before any styling; the chart fills in later through the callback chain
        // onHistoricDataLoaded, then startRefreshing, then setUpGraph.
        fetchHistoricData(context)

        if (isFromCardHp) {
            with(binding.voteShareCard) {
                // The cast requires the card to be a direct RecyclerView child whose params are
                // RecyclerView.LayoutParams; reassigning layoutParams makes the margin change take
                // effect.
                val lp = layoutParams as RecyclerView.LayoutParams
                lp.topMargin = 0
                lp.bottomMargin = 0
                layoutParams = lp
            }
        }

        if (isFromTabtastic) {
            with(binding.voteShareCard) {
                val lp = layoutParams as RecyclerView.LayoutParams
                lp.rightMargin = 0
                lp.leftMargin = 0
                layoutParams = lp
            }
        }

        // Placeholder shown until setUpGraph assigns chart data.
        lineChart.setNoDataText("Loading")
        lineChart.setNoDataTextColor(graphTextColor)

        // An empty or null configured colour falls back to the widget_title_header resource; the
        // same rule applies to the excerpt colour below.
        val colorHeader = getStoryHeaderColor(itemView.context, ni)
        val headProperties = if (!TextUtils.isEmpty(colorHeader))
            Color(colorHeader!!.toColorInt())
        else Color(
            ContextCompat.getColor(itemView.context, R.color.widget_title_header)
        )

        val widgetTitleColor = getStoryExcerptColor(itemView.context, ni)
        val excerptProperties = if (!TextUtils.isEmpty(widgetTitleColor))
            Color(widgetTitleColor!!.toColorInt())
        else Color(
            ContextCompat.getColor(itemView.context, R.color.widget_title_header)
        )

        // These text colours are changed only when the item supplies an excerpt colour; otherwise
        // the existing view colours are left as they are.
        if (!TextUtils.isEmpty(widgetTitleColor)) {
            binding.resultsWithNDTV.setTextColor(widgetTitleColor!!.toColorInt())
            binding.pipe.setTextColor(widgetTitleColor.toColorInt())
            binding.lastUpdated.setTextColor(widgetTitleColor.toColorInt())
        }
        val icon = getStoryWidgetIcon(itemView.context, ni)

        // The header's share action screenshots the whole row view; its more-text action navigates
        // only when the item has a non-empty applink.
        binding.widgetHeader.setContent {
            StoryWidgetHeader(
                ni, isFromTabtastic, icon, headProperties, excerptProperties,
                onShareClick = { shareStoryWidgetScreenshot(itemView, mNavigationPos, "VoteShare") }
            ) {
                if (!TextUtils.isEmpty(ni.applink)) {
                    onMoreTextClick(context, ni, mNavTitle ?: "", mSecTitle ?: "", mNavigationPos, mSecPos, "votes")
                }
            }
        }


        // Three cases: with both colours, the card gets a gradient and a stroke brightened by
        // 0.20; with only a background colour, a flat fill; with neither, the background resource.
        // A gradient colour without a background colour is ignored.
        val bgColor: String = getStoryBgColor(itemView.context, ni) ?: ""
        val gradiantColor: String = getStoryGradientColor(itemView.context, ni) ?: ""
        if (!TextUtils.isEmpty(bgColor) && !TextUtils.isEmpty(gradiantColor)) {
            binding.voteShareCard.strokeColor = boostColorBrightness(gradiantColor.toColorInt(), 0.20f)
            binding.clMain.applyElectionGradient(bgColor, gradiantColor)
        } else {
            if (!TextUtils.isEmpty(bgColor)) {
                binding.clMain.setBackgroundColor(bgColor.toColorInt())
            } else {
                binding.clMain.setBackgroundColor(
                    ContextCompat.getColor(itemView.context, R.color.background)
                )
            }
        }

        // The title must split on commas into exactly two labels. Otherwise the card is shown but
        // the buttons get no text and no listeners. The left button is the primary source and the
        // right button the alternate one.
        if (altVoteShareEnabled) {
            binding.toggleCard.visibility = View.VISIBLE
            val labels = altVoteShareApi?.title?.split(",").orEmpty()
            if (labels.size == 2) {
                binding.leftButton.text = labels[0]
                binding.rightButton.text = labels[1]
                updateToggleColors()

                // Acts only on an actual switch. It stops the loop before reloading history for
                // the newly active URL, and the loop restarts only once that history loads.
                // Clearing the chart removes the other source's lines meanwhile.
                binding.leftButton.setOnClickListener {
                    if (isAltActive) {
                        isAltActive = false
                        updateToggleColors()
                        stopRefreshing()
                        fetchHistoricData(context)
                        lineChart.clear()
                        lineChart.invalidate()
                    }
                }

                binding.rightButton.setOnClickListener {
                    if (!isAltActive) {
                        isAltActive = true
                        updateToggleColors()
                        stopRefreshing()
                        fetchHistoricData(context)
                        lineChart.clear()
                        lineChart.invalidate()
                    }
                }
            }
        }

        // A null timestamp becomes 0, which hides the last-updated line until live data arrives,
        // while the below-text is still applied.
        updateLastUpdated(null)

        if (!TextUtils.isEmpty(ni.applink)) {
            binding.readButton.visibility = View.VISIBLE
            (binding.readButton.background as GradientDrawable).apply {
                setStroke(2, ContextCompat.getColor(itemView.context, R.color.widget_title_header))
                setColor(Color.Transparent.toArgb())
            }
            binding.readButton.setOnClickListener {
                openMoreText(this, context, ni, mNavTitle, mSecTitle, mNavigationPos, mSecPos)
            }
        } else {
            // INVISIBLE rather than GONE keeps the button's space in the layout.
            binding.readButton.visibility = View.INVISIBLE
        }
    }

    /**
     * The selected button gets white text on black, and the other gets the inactive text and
     * background colours; isAltActive decides which side is selected.
     */
    private fun updateToggleColors() {
        val active = ContextCompat.getColor(itemView.context, android.R.color.white)
        val inactive = ContextCompat.getColor(itemView.context, android.R.color.black)
        val inactiveText = ContextCompat.getColor(itemView.context, R.color.vote_share_inactive_text)
        val inactiveBg = ContextCompat.getColor(itemView.context, R.color.vote_share_inactive_bg)

        if (isAltActive) {
            binding.leftButton.setTextColor(inactiveText)
            binding.leftButton.setBackgroundColor(inactiveBg)
            binding.rightButton.setTextColor(active)
            binding.rightButton.setBackgroundColor(inactive)
        } else {
            binding.leftButton.setTextColor(active)
            binding.leftButton.setBackgroundColor(inactive)
            binding.rightButton.setTextColor(inactiveText)
            binding.rightButton.setBackgroundColor(inactiveBg)
        }
    }

    /**
     * Reads hurl at call time, so it loads history for whichever source is active.
     */
    private fun fetchHistoricData(context: Activity) {
        Log.d("VoteShareWidget", "fetchHistoricData called for $hurl")
        electionApiCall.getData(
            hurl, HistoricVoteShare::class.java
        ) { voteShare -> onHistoricDataLoaded(context, voteShare) }
    }

    /**
     * Called only from the refresh runnable; the response, possibly null, goes straight to
     * setUpGraph.
     */
    private fun getCurrentData() {
        Log.d("VoteShareWidget", "getCurrentData called for $curl")
        electionApiCall.getData(
            curl, CurrentVoteShare::class.java
        ) { voteShare -> setUpGraph(voteShare) }
    }

    /**
     * A null response does nothing: the old series remain and the refresh loop is not started.
     */
    private fun onHistoricDataLoaded(
        context: Context,
        voteShareHistoric: HistoricVoteShare?
    ) {
        if (voteShareHistoric != null) {
            yearList.clear()
            voteShareData.clear()

            // Years are added in the order the analysis map yields them. For example, {"2014":[A
            // 31], "2019":[A 37, B 19]} gives yearList [2014, 2019], with A→[31, 37] and B→[19].
            for (entry in voteShareHistoric.stateWrapper.analysis) {
                val year = entry.key
                val partiesList = entry.value
                if (!yearList.contains(year)) {
                    yearList.add(year)
                }
                val yearShares = mutableListOf<Double>()

                for (party in partiesList) {
                    yearShares.add(party.voteShare.toDouble())
                    val nameKey = party.a.uppercase()
                    (voteShareData[nameKey]?.values as MutableList<Double>?)?.add(party.voteShare.toDouble()) ?: run {
                        voteShareData[nameKey] = VoteSeries(
                            mutableListOf(party.voteShare.toDouble()),
                            getPartyColorFromConfig(context, party.a)
                        )
                    }
                }
            }

            // Reserves the final x slot for the live value; if the history already includes this
            // year, no extra slot is added.
            val currentYear = Calendar.getInstance().get(Calendar.YEAR).toString()
            if (currentYear !in yearList) {
                yearList.add(currentYear)
            }

            // Sorted by key in natural String order.
            voteShareData = voteShareData.toSortedMap()
            // Started only after history is in place, so the first setUpGraph already sees the
            // full year list.
            startRefreshing()
        }
    }

    /**
     * Rebuilds every dataset from scratch on each tick; x positions are indexes into yearList.
     */
    private fun setUpGraph(it: CurrentVoteShare?) {
        val currentMap = mutableMapOf<String, Double>()
        val nameToMsMap = mutableMapOf<String, String?>()

        val uts = it?.stateWrapper?.uts
        updateLastUpdated(uts)

        // The suffix picks which name field is read as the legend label, via getField with "a"
        // plus the suffix; a null result becomes an empty label.
        val key = getSuffixForElectionDataKeys(itemView.context)
        if (it != null) {
            it.stateWrapper?.parties?.let { parties ->
                for (party in parties) {
                    val name = party.a.uppercase()
                    currentMap[name] = party.voteShare.toDouble()
                    nameToMsMap[name] = party.getField("a" + key) ?: ""
                }
            }
        }

        val dataSets = mutableListOf<ILineDataSet>()

        // mutableMapOf keeps insertion order, so a positive maxCount keeps the first maxCount
        // parties in response order; for example, 3 keeps only the first three.
        val currentMapToProcess = if (maxCount > 0) {
            currentMap.entries.take(maxCount)
        } else {
            currentMap.entries
        }

        for ((name, value) in currentMapToProcess) {
            // A party with no history gets an empty series with no stored colour.
            val voteSeries = voteShareData.getOrElse(name) {
                VoteSeries(mutableListOf(), "")
            }

            // History fills yearList.size - 1 slots, padded at the front with NaN so that known
            // values sit in the latest years. For example, with three years and B→[19], one NaN
            // gives [NaN, 19]. The padding is written into the stored series, so later ticks
            // compute 0 missing and add none.
            val missingYears = (yearList.size - 1) - voteSeries.values.size
            if (missingYears > 0) {
                for (i in 1..missingYears) {
                    (voteSeries.values as MutableList<Double>).add(0, Double.NaN)
                }
            }

            // A positive live value becomes the last point. A zero or negative value with some
            // real history plots history only. With no real history, 0.0 is appended, so [NaN,
            // NaN] becomes a single point at x=2.
            val valuesToPlot: List<Double> = if (value > 0) {
                voteSeries.values + value
            } else if (!voteSeries.values.all { it.isNaN() }) {
                voteSeries.values
            } else {
                voteSeries.values + 0.0
            }

            val displayName = nameToMsMap[name].orEmpty()
            val colorHex = getPartyColorFromConfig(itemView.context, name)

            // NaN slots are dropped, but each kept point keeps its index as x, so gaps do not
            // shift later years leftward.
            val entries = valuesToPlot.mapIndexedNotNull { index, v ->
                if (v.isNaN()) null else Entry(index.toFloat(), v.toFloat())
            }
            val dataSet = LineDataSet(entries, displayName).apply {
                // An unparsable party colour falls back to gray.
                val lineColor = parseHexColor(colorHex, Color.Gray.toArgb())
                color = lineColor
                setCircleColor(lineColor)
                lineWidth = 2f
                circleRadius = 6f
                setDrawCircleHole(false)
                mode = LineDataSet.Mode.CUBIC_BEZIER
                cubicIntensity = 0.1f
                setDrawValues(false)
                setDrawHorizontalHighlightIndicator(false)
                setDrawVerticalHighlightIndicator(false)
                isHighlightEnabled = true
            }

            dataSets.add(dataSet)
        }

        val lineData = LineData(dataSets)
        lineChart.data = lineData

        // X-axis customization
        val xAxis = lineChart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        // A granularity of 1 keeps x labels on whole year indexes only.
        xAxis.granularity = 1f

        xAxis.setDrawGridLinesBehindData(true)
        xAxis.enableGridDashedLine(6f, 6f, 0f)
        xAxis.gridColor = ContextCompat.getColor(itemView.context, R.color.election_search_stroke)

        xAxis.axisLineColor = graphTextColor
        xAxis.gridLineWidth = 1f
        xAxis.axisLineWidth = 1.5f
        xAxis.textColor = graphTextColor
        xAxis.typeface = Typeface.DEFAULT_BOLD
        xAxis.textSize = 12f
        xAxis.valueFormatter = YearAxisFormatter(this@VoteShareWidgetHolder)
        xAxis.axisMinimum = 0f
        // The axis ends at the last index plus 0.30. For example, three years give a maximum of
        // 2.30; an empty list gives 0.30.
        xAxis.axisMaximum = (yearList.size - 1).coerceAtLeast(0) + 0.30f

        // Left Y-axis customization
        val leftAxis = lineChart.axisLeft
        leftAxis.axisMinimum = 0f

        leftAxis.setDrawGridLinesBehindData(true)
        leftAxis.enableGridDashedLine(6f, 6f, 0f)
        leftAxis.gridColor = ContextCompat.getColor(itemView.context, R.color.election_search_stroke)

        leftAxis.axisLineColor = graphTextColor
        leftAxis.gridLineWidth = 1f
        leftAxis.axisLineWidth = 1.5f
        leftAxis.textSize = 12f
        leftAxis.typeface = Typeface.DEFAULT_BOLD
        leftAxis.xOffset = 12f
        leftAxis.textColor = graphTextColor
        leftAxis.valueFormatter = LeftAxisFormatter()

        val dataSetMax = lineChart.data
        dataSetMax?.let {
            if (it.entryCount > 0) {
                val maxVal = it.yMax.coerceAtLeast(0f)
                // The step is 5 up to 25, 10 up to 60, and 20 above that. steps = ceil(max/step),
                // at least 1, and the top is step × steps with steps + 1 forced labels. For
                // example, a max of 37.5 gives step 10, steps 4, top 40 and labels 0 to 40. A max
                // of 0 gives top 5.
                val chosenStep = when {
                    maxVal <= 25f -> 5f
                    maxVal <= 60f -> 10f
                    else -> 20f
                }
                val steps = kotlin.math.ceil((maxVal / chosenStep).toDouble()).toFloat().toInt().coerceAtLeast(1)
                val top = chosenStep * steps
                leftAxis.axisMaximum = top
                leftAxis.granularity = chosenStep
                leftAxis.isGranularityEnabled = true
                leftAxis.setLabelCount(steps + 1, true)
                lineChart.setExtraTopOffset(8f)
            } else {
                // Without any entries, the fixed scale from an earlier tick is undone and the axis
                // returns to automatic.
                leftAxis.resetAxisMaximum()
                leftAxis.isGranularityEnabled = false
            }
        }

        // Right Y-axis hidden
        val rightAxis = lineChart.axisRight
        rightAxis.axisMinimum = 0f

        rightAxis.setDrawLabels(false)
        rightAxis.setDrawAxisLine(false)
        rightAxis.setDrawGridLines(false)

        val description = lineChart.description

        description.setEnabled(false)
        val legend = lineChart.legend
        legend.isEnabled = true
        legend.form = Legend.LegendForm.CIRCLE
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        legend.formSize = 12f
        legend.formToTextSpace = 4f
        legend.xEntrySpace = 12f
        legend.yEntrySpace = 4f
        legend.setWordWrapEnabled(true)
        legend.xOffset = 0f
        // The legend offset is given in dp and converted to pixels.
        legend.yOffset = Utils.convertDpToPixel(6f)
        legend.textColor = graphTextColor
        legend.textSize = 12f
        legend.typeface = Typeface.DEFAULT_BOLD

        lineChart.setExtraBottomOffset(20f)

        // Only tap highlighting remains; scaling, pinch zoom, double-tap zoom and drag
        // highlighting are all off.
        lineChart.setTouchEnabled(true)
        lineChart.setScaleEnabled(false)
        lineChart.setPinchZoom(false)
        lineChart.setDoubleTapToZoomEnabled(false) 
        lineChart.setHighlightPerTapEnabled(true)
        lineChart.setHighlightPerDragEnabled(false)
        lineChart.setOnChartGestureListener(ChartGestureListener(this))
        lineChart.setOnChartValueSelectedListener(ChartValueSelectionListener(this))
        lineChart.invalidate()

        lineChart.setExtraRightOffset(45f)
        // Replaces the default renderer on every setUpGraph call, built from the chart's own
        // animator and viewport handler; requireNonNull throws if either is null.
        lineChart.renderer = RightEdgeLabelRenderer(
            lineChart,
            Objects.requireNonNull<ChartAnimator?>(lineChart.animator),
            Objects.requireNonNull<ViewPortHandler?>(lineChart.viewPortHandler)
        )
        lineChart.invalidate()

        if (!isOverlayCreated) {
            isOverlayCreated = true
            createRotatedTextOverlay(binding.voteShareCard)
        }
    }

    // Shows a popup centred over the chart with a bold title and one coloured line per value
    internal fun showValuesDialog(title: String, values: List<Pair<String, Int>>) {
        // The view is inflated without a parent because PopupWindow hosts it.
        val view = LayoutInflater.from(itemView.context).inflate(R.layout.popup_layout, null)
        val popupText = view.findViewById<TextView>(R.id.popup_text)
        val header = title + "\n"
        val builder = SpannableStringBuilder(header)
        builder.setSpan(StyleSpan(Typeface.BOLD), 0, header.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(RelativeSizeSpan(1.05f), 0, header.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        values.forEachIndexed { index, (label, color) ->
            val start = builder.length
            builder.append(label)
            val end = builder.length
            builder.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // The newline is placed only between entries, so the popup has no trailing blank line.
            if (index != values.lastIndex) {
                builder.append("\n")
            }
        }
        popupText.text = builder

        // WRAP_CONTENT popup created focusable (last argument true).
        val popup = PopupWindow(
            view,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )
        // An unspecified measure gives the content's natural size before showing, since the view
        // has no size until it is laid out.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val popupWidth = view.measuredWidth
        val popupHeight = view.measuredHeight
        val location = IntArray(2)
        lineChart.getLocationOnScreen(location)
        // Centres the popup on the chart in screen coordinates. For example, a chart 1000 px wide
        // at x=40 with a 400 px popup gives x = 300 + 40 = 340. coerceAtLeast(0) keeps an
        // oversized popup from starting left of or above the chart.
        val x = ((lineChart.width - popupWidth) / 2).coerceAtLeast(0) + location[0]
        val y = ((lineChart.height - popupHeight) / 2).coerceAtLeast(0) + location[1]
        popup.showAtLocation(lineChart, Gravity.TOP or Gravity.START, x, y)
    }

    /**
     * A non-numeric or null uts becomes 0. The pipe is always hidden, and the below-text shows
     * only when non-empty. The time is hidden when the timestamp is 0, more than 24 hours old, or
     * formats to an empty string.
     */
    private fun updateLastUpdated(uts: String?) {
        val updatedTimestamp = uts?.toLongOrNull() ?: 0
        binding.pipe.visibility = View.GONE

        if (!TextUtils.isEmpty(belowText)) {
            binding.resultsWithNDTV.text = belowText
            binding.resultsWithNDTV.visibility = View.VISIBLE
        } else {
            binding.resultsWithNDTV.visibility = View.GONE
        }

        val timeStr = convertTimestampToTime(updatedTimestamp)

        if (updatedTimestamp == 0L ||
            isUnixTimestampMoreThan24HoursOld(updatedTimestamp) ||
            TextUtils.isEmpty(timeStr)
        ) {
            binding.lastUpdated.visibility = View.GONE
        } else {
            binding.lastUpdated.visibility = View.VISIBLE
            binding.lastUpdated.text =
                itemView.context.getString(R.string.text_updated) + ": " + timeStr
        }
    }

    /**
     * Removing before posting keeps a single loop running even when called again on each history
     * reload; the first run happens on the next pass of the main looper, not after a delay.
     */
    fun startRefreshing() {
        refreshHandler.removeCallbacks(refreshRunnable)
        refreshHandler.post(refreshRunnable)
    }

    fun stopRefreshing() {
        refreshHandler.removeCallbacks(refreshRunnable)
    }

    /**
     * Any exception during parsing returns the fallback, which is black by default.
     */
    fun parseHexColor(hex: String, fallback: Int = Color.Black.toArgb()): Int {
        return try {
            hex.toColorInt()
        } catch (e: Exception) {
            fallback
        }
    }

    companion object {
        /**
         * Applies the same rule as bind: visible only with a non-empty applink, otherwise
         * INVISIBLE so the space is kept.
         */
        fun setReadButtonVisibility(holder: VoteShareWidgetHolder, items: NewsItems) {
            holder.binding.readButton.visibility =
                if (!TextUtils.isEmpty(items.applink)) View.VISIBLE else View.INVISIBLE
        }

        /**
         * Plays haptic feedback on the read button before navigating, with null titles passed as
         * empty strings and the section tag "votes".
         */
        private fun openMoreText(
            holder: VoteShareWidgetHolder,
            activity: Activity,
            items: NewsItems,
            mNavTitle: String?,
            mSecTitle: String?,
            mNavigationPos: Int,
            mSecPos: Int
        ) {
            setAndUpdateHaptics(holder.binding.readButton)
            onMoreTextClick(
                activity,
                items,
                mNavTitle ?: "",
                mSecTitle ?: "",
                mNavigationPos,
                mSecPos,
                "votes"
            )
        }

        /**
         * INVISIBLE keeps the button's space in the layout.
         */
        fun hideReadButton(holder: VoteShareWidgetHolder) {
            holder.binding.readButton.visibility = View.INVISIBLE
        }
    }
}
