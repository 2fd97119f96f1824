package com.velsalin.frameless

import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * The scale of a view that shows a video fitted inside it, so that the video, turned by an
 * angle, still shows whole (fit). At angle 0 the scale is 1.
 */
class OvalCalculator {
    private var fit = true

    fun set_fit() {
        fit = true
    }

    fun get_scale(viewWidth: Int, viewHeight: Int, videoWidth: Int, videoHeight: Int, rad: Double): Double {
        if (viewWidth <= 0 || viewHeight <= 0 || videoWidth <= 0 || videoHeight <= 0) return 1.0
        // the video as it shows in the view before turning
        val k = min(viewWidth.toDouble() / videoWidth, viewHeight.toDouble() / videoHeight)
        val contentWidth = k * videoWidth
        val contentHeight = k * videoHeight
        // its bounding box once turned
        val c = abs(cos(rad))
        val s = abs(sin(rad))
        val boxWidth = contentWidth * c + contentHeight * s
        val boxHeight = contentWidth * s + contentHeight * c
        return min(viewWidth / boxWidth, viewHeight / boxHeight)
    }
}
