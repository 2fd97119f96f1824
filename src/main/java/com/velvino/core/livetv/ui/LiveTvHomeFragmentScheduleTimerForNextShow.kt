/*
 * Counts down once, with one-second ticks that do nothing. When it ends, it refreshes the schedule
 * if the fragment is visible and has a schedule URL; otherwise it sets isProgramChanged.
 */
package com.velvino.core.livetv.ui

import android.os.CountDownTimer
import android.text.TextUtils

class LiveTvHomeFragmentScheduleTimerForNextShow(
        millisInFuture: Long,
        val fragment: LiveTvHomeFragment
) : CountDownTimer(millisInFuture, 1000) {

    override fun onFinish() {
        val url = fragment.mScheduleUrl
        if (fragment.isViewVisible && url != null && !TextUtils.isEmpty(url)) {
            fragment.getLiveTvSchedule(url)
        } else {
            fragment.isProgramChanged = true
        }

    }

    override fun onTick(millisUntilFinished: Long) {
    }
}
