package com.velsalin.fireworklibrary.vast.model

/**
 * What the player reports of one VAST document: impression URLs, tracking URLs by event, and the
 * progress URLs with their offsets ("HH:MM:SS" or "HH:MM:SS.mmm").
 */
class VASTModel {
    var impressions: MutableList<String>? = null
    val trackingUrls = HashMap<TRACKING_EVENTS_TYPE, MutableList<String>>()
    val progressOffsets = ArrayList<Pair<String, String>>()

    /** Progress URLs by offset in whole-second milliseconds, filled by prepareProgressData. */
    val htOffsetDurations = HashMap<Long, String>()

    fun prepareProgressData() {
        htOffsetDurations.clear()
        for ((offset, url) in progressOffsets) {
            val parts = offset.split(":")
            if (parts.size != 3) continue
            val seconds = (parts[0].toLongOrNull() ?: continue) * 3600 +
                    (parts[1].toLongOrNull() ?: continue) * 60 +
                    (parts[2].substringBefore('.').toLongOrNull() ?: continue)
            htOffsetDurations[seconds * 1000] = url
        }
    }
}
