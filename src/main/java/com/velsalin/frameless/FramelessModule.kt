package com.velsalin.frameless

import android.content.Context
import kotlin.math.abs
import kotlin.math.atan2

/**
 * Turns accelerometer or gravity readings into the angle a frameless video is shown at: the tilt
 * of the device, smoothed by FramelessAngleStabilizer. An update answers true when the view
 * should be turned again.
 */
class FramelessModule(private val context: Context) {
    var display_rotation_degree: Double = 0.0
    var display_view_x: Double = 0.0
    var is_bending = false
    var is_bouncing = false

    private var animateListener: FramelessAnimateListener? = null
    private val stabilizer = FramelessAngleStabilizer()

    fun setFramelessAnimateListener(listener: FramelessAnimateListener?) {
        animateListener = listener
    }

    fun on_update_accelerometer_values(values: FloatArray, viewX: Float): Boolean =
        update(values, viewX, false)

    fun on_update_gravity_values(values: FloatArray, viewX: Float): Boolean =
        update(values, viewX, true)

    private fun update(values: FloatArray, viewX: Float, useGravity: Boolean): Boolean {
        val x = values[0].toDouble()
        val y = values[1].toDouble()
        // A device lying flat gives no tilt to follow.
        if (abs(x) < IGNORE_CAP && abs(y) < IGNORE_CAP) {
            return false
        }
        val degree = stabilizer.stabilize(Math.toDegrees(atan2(x, y)), useGravity)
        // Past landscape the view is bent back towards the middle of the screen.
        is_bending = RevealMath.becomeLandscape(x, y)
        display_view_x = if (is_bending) viewX / 2.0 else 0.0
        val changed = abs(degree - display_rotation_degree) >= MIN_STEP
        if (changed) {
            display_rotation_degree = degree
            animateListener?.onAnimate(display_rotation_degree)
        }
        return changed
    }

    interface FramelessAnimateListener {
        fun onAnimate(degree: Double)
    }

    private companion object {
        const val IGNORE_CAP = 0.25
        const val MIN_STEP = 0.1
    }
}
