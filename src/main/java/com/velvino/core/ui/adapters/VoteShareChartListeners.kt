package com.velvino.core.ui.adapters

import android.view.MotionEvent
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartGestureListener
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import kotlin.math.roundToInt

/**
 * The vote share chart's x axis: each whole x is an index into the holder's years, shown as the
 * year; anything else shows no label.
 */
class YearAxisFormatter(private val holder: VoteShareWidgetHolder) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        val index = value.roundToInt()
        return if (value == index.toFloat()) holder.yearList.getOrNull(index).orEmpty() else ""
    }
}

/** The vote share chart's y axis, in percent. */
class LeftAxisFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = "${value.roundToInt()}%"
}

/**
 * Taps on the vote share chart: a tap on a point reaches ChartValueSelectionListener, which shows
 * that year's shares, so a plain tap needs nothing more here.
 */
class ChartGestureListener(private val holder: VoteShareWidgetHolder) : OnChartGestureListener {
    override fun onChartSingleTapped(me: MotionEvent) {
    }
}

/**
 * A tapped point of the vote share chart: a popup titled with that year lists every party's share
 * in that year, each in its line's colour.
 */
class ChartValueSelectionListener(private val holder: VoteShareWidgetHolder) : OnChartValueSelectedListener {
    override fun onValueSelected(e: Entry, h: Highlight) {
        val data = holder.lineChart.data ?: return
        val x = e.x
        val title = holder.yearList.getOrNull(x.roundToInt()).orEmpty()
        val values = (0 until data.dataSetCount).mapNotNull { i ->
            val set = data.getDataSetByIndex(i)
            val entry = (0 until set.entryCount).map { set.getEntryForIndex(it) }.firstOrNull { it.x == x }
            entry?.let { Pair("${set.label}: ${"%.1f".format(it.y)}%", set.color) }
        }
        if (values.isNotEmpty()) {
            holder.showValuesDialog(title, values)
        }
    }

    override fun onNothingSelected() {
    }
}
