/*
 * Matches JSON whose top-level key "Schedule", capital S, holds the schedule.
 */
package com.velvino.auto.model

import com.google.gson.annotations.SerializedName

data class ScheduleWrapper(
    @SerializedName("Schedule")
    val schedule: Schedule
)
