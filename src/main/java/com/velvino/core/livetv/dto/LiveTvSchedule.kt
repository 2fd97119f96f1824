/*
 * Holds one nullable, reassignable Schedule; the data class supplies equality and copy.
 */
package com.velvino.core.livetv.dto

data class LiveTvSchedule(
    var Schedule: Schedule?
)
