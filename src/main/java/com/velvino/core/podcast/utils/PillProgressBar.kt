/*
 * Draws a pill-shaped outline whose stroke fills clockwise from the left end of the top edge, in
 * step with a 0–100 progress value. onSizeChanged builds the outline and its PathMeasure, onDraw
 * cuts a matching share of that path, and setProgress stores the fraction and redraws.
 */
package com.velvino.core.podcast.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.velvino.core.R
import kotlin.math.min

class PillProgressBar @JvmOverloads constructor(
    context: Context,attrs: AttributeSet? = null,defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The track colour is fully transparent, so only the progress segment shows.
     */
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = Color.parseColor("#00000000")
        strokeWidth = context.resources.getDimension(R.dimen.default_circle_indicator_stroke_width)
        strokeCap = Paint.Cap.ROUND
    }

    private val progressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        color = context.getColor(R.color.podcast_more_text_color)
        strokeWidth = context.resources.getDimension(R.dimen.default_circle_indicator_stroke_width)
        strokeCap = Paint.Cap.ROUND
    }

    private var progress = 0f

    private val path = Path()
    private val dst = Path()
    private val pathMeasure = PathMeasure()
    private val rect = RectF()

    override fun onDraw(canvas: Canvas){
        super.onDraw(canvas)

        canvas.drawPath(path, trackPaint)
        // Reset each frame so old segments don't pile up. Before the first size change the path
        // length is zero, so nothing is drawn.
        dst.reset()
        val length = pathMeasure.length * progress
        pathMeasure.getSegment(0f,length,dst,true)
        canvas.drawPath(dst, progressPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w,h,oldw,oldh)

        val stroke = trackPaint.strokeWidth
        val padding = stroke / 2
        // The inset of half the stroke width keeps the stroke inside the view.
        rect.set(padding, padding, w - padding, h - padding)

        // For example, a 200×40 rect gives a radius of 20, which makes both ends fully round.
        val radius = min(rect.height() / 2, rect.width() / 2)

        // Left arc
        val left = RectF(rect.left, rect.top, rect.left + radius * 2, rect.bottom)

        // Right arc
        val right = RectF(rect.right - radius * 2, rect.top, rect.right, rect.bottom)

        path.apply {
            reset()
            moveTo(rect.left + radius, rect.top)
            lineTo(rect.right - radius, rect.top)
            arcTo(right, -90f,180f,false)
            lineTo(rect.left + radius, rect.bottom)
            arcTo(left, 90f, 180f, false)
            close()
        }
        pathMeasure.setPath(path,true)
    }

    fun setProgress(progress: Float){
        // Positive values are read as percent, so 50 fills half the outline. The result is clamped
        // to the range 0 to 1.
        this.progress = (if (progress > 0f) progress / 100f else progress).coerceIn(0f, 1f)
        invalidate()
    }

}
