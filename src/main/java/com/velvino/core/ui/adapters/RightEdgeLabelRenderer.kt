package com.velvino.core.ui.adapters

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import com.github.mikephil.charting.renderer.LineChartRenderer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * A line chart renderer that also draws a percentage label beside the last entry of each data set,
 * coloured like its line.
 */
class RightEdgeLabelRenderer(
    chart: LineDataProvider,
    animator: ChartAnimator,
    viewPortHandler: ViewPortHandler
) : LineChartRenderer(chart, animator, viewPortHandler) {

    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        textSize = Utils.convertDpToPixel(12f)
        textAlign = Paint.Align.LEFT
        typeface = Typeface.DEFAULT_BOLD
        style = Paint.Style.FILL
    }

    override fun drawValues(canvas: Canvas) {
        // The default value labels are drawn first, so these labels paint over them.
        super.drawValues(canvas) // Draw the default values first (if any)

        val data = mChart.lineData ?: return
        val viewPortHandler = mViewPortHandler
        // Before layout the viewport has no dimensions, and pixel positions would be meaningless.
        if (!viewPortHandler.hasChartDimens()) return

        // Get the content area of the chart
        val chartContentTop = viewPortHandler.contentTop()
        val chartContentBottom = viewPortHandler.contentBottom()
        val chartContentHeight = chartContentBottom - chartContentTop

        if (chartContentHeight <= 0f) return // No content area to draw into

        for (i in 0 until data.dataSetCount) {
            val dataSet = data.getDataSetByIndex(i) as ILineDataSet

            if (!shouldDrawValues(dataSet) || dataSet.entryCount == 0) continue

            // Only the last entry of each data set is labelled.
            val entry = dataSet.getEntryForIndex(dataSet.entryCount - 1)

            if (entry == null || entry.y.isNaN()) continue // Skip if entry is null or y is NaN

            val pixel = mChart.getTransformer(dataSet.axisDependency)
                .getPixelForValues(entry.x, entry.y)

            // 12.345 becomes "12.3%". String.format uses the default locale, so the decimal
            // separator may be a comma.
            val label = String.format("%.1f%%", entry.y.toDouble())

            val fm = labelPaint.fontMetrics
            val labelTextHeight = fm.bottom - fm.top
            val halfTextHeight = labelTextHeight / 2f

            val textYBaseline: Float

            // When the content area is no taller than the label, the label is centred half a label
            // height below the top and may run past the bottom.
            if (chartContentHeight <= labelTextHeight) {
                // If the chart's content height is too small for the label, pin it to the top
                textYBaseline =
                    chartContentTop + halfTextHeight - (fm.ascent + fm.descent) / 2f
            } else {
                // Otherwise, constrain Y to the chart's content bounds, adjusted for baseline
                val minLabelY = chartContentTop + halfTextHeight
                val maxLabelY = chartContentBottom - halfTextHeight

                val desiredLabelCenterY = if (minLabelY <= maxLabelY) {
                    // The label centre is clamped so the text stays inside the content area. With
                    // content from 0 to 200 px and a 20 px label, the centre is held between 10
                    // and 190.
                    pixel.y.toFloat().coerceIn(minLabelY, maxLabelY)
                } else {
                    minLabelY
                }

                // This converts the centre to a baseline. With ascent -28 and descent 8, the
                // baseline sits 10 px below the centre.
                textYBaseline = desiredLabelCenterY - (fm.ascent + fm.descent) / 2f
            }

            // Label X position: Always on the right of the data point's X-coordinate
            val labelX = pixel.x.toFloat() + Utils.convertDpToPixel(dataSet.circleRadius)

            // Set label color to match the line color
            labelPaint.color = dataSet.color

            canvas.drawText(label, labelX, textYBaseline, labelPaint)
        }
    }
}
