/*
 * Draws equal-width rounded segments across its bounds, separated by a gap as wide as the bounds
 * are high. It turns the drawable level (0 to 10000) into a fill across them, so the segment where
 * the fill ends is drawn part-filled over its unselected background.
 */
package com.velvino.core.utils

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * A progress bar drawn as one rounded segment per slide: segments up to the progress level in
 * the selected colour, the rest in the unselected one.
 */
class SliderProgressDrawable(
    private val selectedColor: Int,
    private val unselectedColor: Int,
    private val segments: Int
) : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    override fun draw(canvas: Canvas) {
        // With no segments nothing is drawn, and the width division below never runs.
        if (segments <= 0) return
        val b = bounds
        val gap = b.height().toFloat()
        // E.g. 300px wide, 4px high, 5 segments: (300 - 4 × 4) / 5 = 56.8px each.
        val width = (b.width() - gap * (segments - 1)) / segments
        val radius = b.height() / 2f
        // E.g. level 5000 with 5 segments gives 2.5: segments 0 and 1 are full and segment 2 is
        // half filled.
        val filled = level / 10000f * segments
        for (i in 0 until segments) {
            val left = b.left + i * (width + gap)
            rect.set(left, b.top.toFloat(), left + width, b.bottom.toFloat())
            paint.color = unselectedColor
            canvas.drawRoundRect(rect, radius, radius, paint)
            val part = (filled - i).coerceIn(0f, 1f)
            if (part > 0f) {
                // Only the right edge moves, so the fill keeps the segment's rounded left end.
                rect.right = left + width * part
                paint.color = selectedColor
                canvas.drawRoundRect(rect, radius, radius, paint)
            }
        }
    }

    override fun onLevelChange(level: Int): Boolean {
        invalidateSelf()
        return true
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
