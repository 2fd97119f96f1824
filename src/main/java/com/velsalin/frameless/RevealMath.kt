/*
 * Decides from the x and y gravity components whether the device is in landscape: if both readings
 * are near zero it returns false, otherwise atan2 of x and y must reach 60 degrees.
 */
package com.velsalin.frameless

import kotlin.math.PI
import kotlin.math.abs

object RevealMath {
    private const val ignore_gravity_cap = 0.25
    private const val rotate_threshold_landscape = 60 * PI / 180 // 60 degrees in radians

    fun becomeLandscape(sensor_x: Double, sensor_y: Double): Boolean {
        if (abs(sensor_x) < ignore_gravity_cap && abs(sensor_y) < ignore_gravity_cap) {
            return false
        } else {
            return abs(Math.atan2(sensor_x, sensor_y)) >= rotate_threshold_landscape
        }
    }
}
