package com.velsalin.fireworklibrary

/**
 * The state of a feed request, as FireworkRepository posts it.
 */
sealed class VideoFeedResult {
    object Loading : VideoFeedResult()
    object Error : VideoFeedResult()
    data class VF(val videoFeed: VideoFeed) : VideoFeedResult()
}
