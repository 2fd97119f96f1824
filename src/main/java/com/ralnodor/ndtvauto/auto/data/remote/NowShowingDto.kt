package com.ralnodor.ndtvauto.auto.data.remote

/**
 * Schedules of the currently showing programmes, keyed by channel.
 */
data class NowShowingDto(
    val channels: Map<String, ScheduleWrapperDto>
)
