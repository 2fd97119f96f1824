/*
 * A touch listener that passes each event to a GestureDetector. It also asks the view's parent not
 * to intercept, so a scrolling container leaves the gesture to this view.
 */
package com.velvino.core.utils

import android.content.Context
import android.view.GestureDetector
import android.view.GestureDetector.SimpleOnGestureListener
import android.view.MotionEvent
import android.view.View

open class OnSwipeTouchListener(ctx: Context) :
    View.OnTouchListener {
    private val gestureDetector: GestureDetector

    init {
        gestureDetector = GestureDetector(ctx, GestureListener())
    }

    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        // Prevent ancestors (like RecyclerView or Scrollable Layouts) from stealing this touch
        v?.parent?.requestDisallowInterceptTouchEvent(true)
        return gestureDetector.onTouchEvent(event)
    }

    private inner class GestureListener : SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean {
            // onTouch returns this for ACTION_DOWN. Returning true keeps the following move and up
            // events coming to this listener.
            return true
        }
    }

    /**
     * Open no-op hooks for subclasses to override.
     */
    open fun onSwipeRight() {}
    open fun onSwipeLeft() {}
    open fun onSwipeTopBottom() {}

    companion object {
        private const val SWIPE_THRESHOLD = 100
        private const val SWIPE_VELOCITY_THRESHOLD = 100
    }
}
