/*
 * Drives a slider's auto-advance. Each tick raises the progress bar by one and shows the page
 * whose share of the range holds the new progress. When the countdown finishes it starts again, so
 * it never stops on its own.
 */
package com.velvino.core.ui

import android.os.CountDownTimer
import android.widget.ProgressBar

import androidx.viewpager2.widget.ViewPager2

class SliderTimer(millisInFuture: Long, countDownInterval: Long, progressBar: ProgressBar,
                       sliderPager: ViewPager2, itemCount: Int) : CountDownTimer(millisInFuture, countDownInterval)
 {
    private val mMillisInFuture = millisInFuture
     private val pager2 = sliderPager
     val count = itemCount
     val factor = 1
     var progressBar = progressBar

    override fun onFinish() {
        start()

    }

    /**
     * With max 2000 and 4 pages, progress 1000 gives page 2. Reaching max resets the bar to 1, and
     * this check runs even while paused.
     */
    override fun onTick(millisUntilFinished: Long) {
        if (!SliderHolder.isPaused()) {
            progressBar.progress = progressBar.progress + factor
            // The progress range is split evenly across the pages
            val page = (progressBar.progress * count) / (progressBar.max)
            if (pager2.currentItem != page) {
                pager2.currentItem = page
            }
        }
        if (progressBar.progress >= progressBar.max) {
            progressBar.progress = 1
        }
    }

    fun selectPageOfProgress() {
        // Returns early when max is zero or less, which avoids dividing by zero, and only sets
        // pages from 0 to count minus 1.
        if (progressBar.max <= 0) return
        val page = (progressBar.progress * count) / (progressBar.max)
        if (page in 0 until count && pager2.currentItem != page) {
            pager2.currentItem = page
        }
    }
}
