@file:JvmName("FireworkViewPagerKt")

package com.velsalin.fireworklibrary.views

import android.view.MotionEvent
import android.view.View

/**
 * Pages more than one page away are hidden. Visible pages cancel the horizontal slide and move
 * vertically instead.
 */
fun transformPage(view: View, position: Float) {
    when  {
        position < -1 -> {
            view.alpha = 0f
        }
        position <= 1 -> {
            view.alpha = 1f

            // Counteract the default slide transition
            view.translationX = view.width * -position

            //set Y position to swipe in from top
            view.translationY = position * view.height

        }
        else -> {
            view.alpha = 0f
        }
    }
}

/**
 * Responsible for swapping X / Y coordinates of the given touch event
 */
fun FireworkViewPager.swapXY(ev: MotionEvent): MotionEvent {
    val width = width.toFloat()
    val height = height.toFloat()
    // Coordinates are mapped proportionally across the swapped axes: on a 1080x1920 view, y=960
    // becomes x=540.
    val newX = ev.y / height * width
    val newY = ev.x / width * height
    ev.setLocation(newX, newY)
    return ev
}
