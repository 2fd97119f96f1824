/*
 * Handles a downloaded schedule by asking the fragment for upcoming programs, arming its next-show
 * timer and showing the current program name. Errors are ignored.
 */
package com.velvino.core.livetv.ui

import com.velvino.core.io.response.LiveTvUrlDetails
import com.velvino.core.livetv.dto.LiveTv

class LiveTvHomeFragmentGetLiveTvSchedule(val fragment: LiveTvHomeFragment) : LiveTvUrlDetails.LiveTvScheduleCallBacks {
    override fun onLiveTvScheduleDownloadSuccess(liveTv: LiveTv?) {
            if (liveTv != null&&liveTv.live?.Schedule!=null){
                if (liveTv.live?.Schedule?.program != null) {
                    val upComingProgramList = fragment.getUpComingProgramList(liveTv.live?.Schedule?.program!!)
                    if (upComingProgramList != null) {
                        // With two or more entries, the timer uses the second entry's timestamp
                        // and duration and passes false. A single entry uses its own values and
                        // passes true.
                        if (upComingProgramList.size > 1) {
                            val timeStamp = upComingProgramList[1]!!.timestamp!!
                            val duration = upComingProgramList[1]?.showduration!!
                            fragment.scheduleTimerForNextShow(timeStamp, duration, false)
                        } else if (upComingProgramList.size == 1) {
                            val timeStamp = upComingProgramList[0]!!.timestamp!!
                            val duration = upComingProgramList[0]?.showduration!!
                            fragment.scheduleTimerForNextShow(timeStamp, duration, true)
                        }
                        // A null list clears the name. A null schedule or program list leaves the
                        // name unchanged.
                        fragment.setProgramName(upComingProgramList[0]?.name)
                    } else {
                        fragment.setProgramName("")
                    }

                }
            }
        }

        override fun onError(throwable: Throwable?) {

        }

    }
