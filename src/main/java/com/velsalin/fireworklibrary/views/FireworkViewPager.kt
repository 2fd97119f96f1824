/*
 * A ViewPager that can be locked and turned vertical. In vertical mode each touch event reaches
 * the horizontal ViewPager logic with its coordinates swapped and scaled by swapXY, so vertical
 * drags drive paging, and a VerticalPageTransformer places the pages. When swipeEnabled is false,
 * both touch methods return false, so the pager neither intercepts nor handles touches.
 */
package com.velsalin.fireworklibrary.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

/**
 * Custom ViewPager implementation using custom VerticalPageTransformer, with added:
 * - method to turn on/off swiping (setPagingEnabled)
 * - method to change orientation (setOrientation)
 */
class FireworkViewPager(context: Context, attrs: AttributeSet) : ViewPager(context, attrs) {
    private var vertical = false
    var swipeEnabled = true

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (swipeEnabled) {
            if (vertical) {
                val intercepted = super.onInterceptTouchEvent(swapXY(event))
                // Swaps back, because the same event object continues on to the child views after
                // interception.
                swapXY(event)
                intercepted
            } else super.onInterceptTouchEvent(event)
        } else false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (swipeEnabled) {
            if (vertical) super.onTouchEvent(swapXY(event)) else super.onTouchEvent(event)
        } else false
    }

    fun setOrientation(orientation: Int) {
        // 1 selects horizontal and 2 vertical; any other value leaves the mode unchanged.
        if (orientation == 1) {
            vertical = false
        } else if (orientation == 2) {
            vertical = true
            setPageTransformer(true, VerticalPageTransformer())
        }
    }

    fun setPagingEnabled(enabled: Boolean) {
        swipeEnabled = enabled
    }

    fun isVertical(): Boolean {
        return vertical
    }
}
