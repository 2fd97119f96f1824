/*
 * Holds one nullable, reassignable live schedule, so a missing schedule is represented as null.
 */
package com.velvino.core.livetv.dto

data class LiveTv(
    var live: LiveTvSchedule?
)
