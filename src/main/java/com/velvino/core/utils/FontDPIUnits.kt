/*
 * Sets a TextView's text size in pixels from a base size scaled by screen dpi over 160, clamped
 * between half the base and a dpi-dependent cap.
 */
package com.velvino.core.utils

import android.content.Context
import android.util.TypedValue
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred

/** The screen's density in dots per inch. */
fun calculateDPI(context: Context): Float = context.resources.displayMetrics.densityDpi.toFloat()

@StabilityInferred(parameters = 0)
object FontDPIUnits {

    private const val BASELINE_DPI = 160f

    // The cap is shared across calls: it becomes 0.9 below 300 dpi and 2.1 above 480 dpi, and
    // otherwise keeps its last value.
    private var MAX_SCALE = 1.55f
    private var MIN_SCALE = 0.5f

    fun TextView.setScaledTextSize(baseSizeSp: Float) {
        val context = this.context
        val dpi = calculateDPI(context).toInt()
        val scale = dpi / BASELINE_DPI
        if(dpi < 300){
            MAX_SCALE = 0.9f
        }

        if(dpi > 480){
            MAX_SCALE = 2.1f
        }

        // Apply scale with limits
        val scaledSize = (baseSizeSp * scale).coerceIn(MIN_SCALE * baseSizeSp, baseSizeSp * MAX_SCALE)
        this.setTextSize(TypedValue.COMPLEX_UNIT_PX, scaledSize) // Sets in pixels
    }
}
