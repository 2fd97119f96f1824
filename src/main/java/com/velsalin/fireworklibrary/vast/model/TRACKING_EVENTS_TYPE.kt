package com.velsalin.fireworklibrary.vast.model

/**
 * The VAST tracking events the player reports; names as the event attribute spells them.
 */
@Suppress("EnumEntryName")
enum class TRACKING_EVENTS_TYPE {
    creativeView, start, firstQuartile, midpoint, thirdQuartile, complete, mute, unmute, pause, resume, progress
}
