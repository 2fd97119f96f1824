/*
 * Maps a VideoFeedResult to a Result, passing the feed's video list through unchanged instead of
 * converting it.
 */
package com.velsalin.fireworklibrary

import androidx.arch.core.util.Function

internal object ResultMapper : Function<VideoFeedResult, Result> {
    override fun apply(input: VideoFeedResult?): Result {
        return when (input) {
            is VideoFeedResult.Loading -> Result.Loading
            is VideoFeedResult.Error -> Result.Error
            is VideoFeedResult.VF -> Result.Videos(input.videoFeed.videos)
            // A null input throws, since no Result fits it.
            null -> throw NoWhenBranchMatchedException()
        }
    }
}
