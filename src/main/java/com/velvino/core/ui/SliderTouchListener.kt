/*
 * Passes each touch to a gesture detector and returns false, so the view still gets the event.
 */
package com.velvino.core.ui

import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class SliderTouchListener(private val detector: GestureDetector) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        detector.onTouchEvent(event)
        return false
    }
}
