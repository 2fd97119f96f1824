/*
 * Feed state: loading, an error with no detail, or loaded videos.
 */
package com.velsalin.fireworklibrary

sealed class FeedResult {
    object Loading : FeedResult()
    object Error : FeedResult()
    data class Videos(val videos: List<VideoMetaData>) : FeedResult()
}
