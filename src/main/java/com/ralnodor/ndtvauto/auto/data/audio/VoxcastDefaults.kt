package com.ralnodor.ndtvauto.auto.data.audio

/**
 * Voxcast audio settings: poll every [POLL_INTERVAL_SECONDS]s up to [POLL_MAX_ATTEMPTS] times,
 * cache each resolved URL for [URL_TTL_SECONDS]s, and prefetch up to [PREFETCH_COUNT] articles.
 */
object VoxcastDefaults {
    /** The voices list's host: the content server on this machine, as the app's other endpoints. */
    val BASE_URL = "http://localhost:8765/"
    val AUDIO_URL_TEMPLATE = "https://analytics.newsportal.example/voxcast/api/v1/audio/@storyid"
    /**
     * Polling waits at most five 5-second intervals, 25 seconds in total.
     */
    val POLL_INTERVAL_SECONDS = 5L
    val POLL_MAX_ATTEMPTS = 6
    /**
     * 300 seconds, so a resolved URL is reused for five minutes.
     */
    val URL_TTL_SECONDS = 300L
    val PREFETCH_COUNT = 3
    val TIMEOUT_SECONDS = 90L
}
