/*
 * A PlayerView that takes every touch itself and turns only short, still taps into performClick.
 * ACTION_DOWN records the start time and position, ACTION_MOVE cancels the tap, and ACTION_UP
 * checks how long the press lasted.
 */
package com.velvino.core.shorts.exoplayer

import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.media3.ui.PlayerView
import kotlin.math.abs

class CustomPlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    PlayerView(context, attrs, defStyleAttr) {

    companion object {
        private const val LONG_PRESS_THRESHOLD_MS = 300L
        private const val DRAG_THRESHOLD = 10f
    }

    private var tapStartTimeMs = 0L
    private var tapPositionX = 0f
    private var tapPositionY = 0f

    /**
     * Returns true for every event and never calls super, so PlayerView's own touch handling never
     * runs.
     */
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                tapStartTimeMs = SystemClock.elapsedRealtime()
                tapPositionX = ev.x
                tapPositionY = ev.y
            }
            MotionEvent.ACTION_UP -> {
                // A start time of zero means no tap is pending, because the tap was already
                // consumed or cancelled by a drag.
                if (tapStartTimeMs == 0L) return true

                val duration = SystemClock.elapsedRealtime() - tapStartTimeMs
                tapStartTimeMs = 0L

                // ignore long press or drags
                if (duration >= LONG_PRESS_THRESHOLD_MS) return true

                performClick()
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (tapStartTimeMs == 0L) return true

                val dx = abs(ev.x - tapPositionX)
                val dy = abs(ev.y - tapPositionY)

                // Moving more than 10 px on either axis clears the start time, so the coming
                // ACTION_UP does nothing.
                if (dx > DRAG_THRESHOLD || dy > DRAG_THRESHOLD) {
                    tapStartTimeMs = 0L
                }
            }
        }
        return true
    }

}
