/*
 * Drives a ViewPager2 from a ProgressBar: each tick adds factor to the progress unless
 * SliderHolder reports paused, maps the progress to a page, wraps the bar back to 1 at its
 * maximum, and restarts on finish, so it repeats until cancelled.
 */
package com.velvino.core.ui.adapters

import android.os.CountDownTimer
import android.widget.ProgressBar
import androidx.viewpager2.widget.ViewPager2

internal class SliderTimer(private val mMillisInFuture:Long, countDownInterval:Long, var progressBar: ProgressBar, private val pager2: ViewPager2, val count:Int) : CountDownTimer(mMillisInFuture, countDownInterval){

    val factor:Int = 1
    override fun onTick(millisUntilFinished: Long) {
        if(!SliderHolder.isPaused()) {
            progressBar.progress = progressBar.progress + factor
            // Example: with max 100, count 5 and progress 43, integer division gives page 43 * 5 /
            // 100 = 2.
            val position = (progressBar.progress * count)/progressBar.max
            if(pager2.currentItem!=position) {
                pager2.currentItem = position
            }
        }
        if(progressBar.progress>=progressBar.max){
            progressBar.progress = 1
        }
    }
    override fun onFinish() {
        start()
    }
}
