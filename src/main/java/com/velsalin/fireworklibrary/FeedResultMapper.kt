/*
 * Converts a VideoFeedResult into the FeedResult exposed to callers, keeping Loading and Error as
 * they are and turning each feed video into a VideoMetaData. The input list is copied into a fresh
 * list.
 */
package com.velsalin.fireworklibrary

import androidx.arch.core.util.Function

internal object FeedResultMapper : Function<VideoFeedResult, FeedResult> {
    override fun apply(input: VideoFeedResult?): FeedResult {
        return when (input) {
            is VideoFeedResult.Loading -> FeedResult.Loading
            is VideoFeedResult.Error -> FeedResult.Error
            is VideoFeedResult.VF -> {
                val outputVideos = arrayListOf<VideoMetaData>()
                for (vid in input.videoFeed.videos) {
                    // The frameless flag is true only for an exact match. A video_type of
                    // "frameless" gives true. A null type becomes "" and gives false, as does any
                    // other value.
                    outputVideos.add(
                        VideoMetaData(
                            vid.encoded_id,
                            vid.caption,
                            vid.creator,
                            vid.web_share_url,
                            vid.likes_count,
                            vid.views_count,
                            vid.thumbnail_url,
                            if (vid.video_type ?: "" == "frameless") true else false,
                            vid.action_type,
                            vid.badge,
                            vid.variant,
                            vid.vast_tag
                        )
                    )
                }
                FeedResult.Videos(outputVideos)
            }
            // A null input has no result to map and throws instead.
            null -> throw NoWhenBranchMatchedException()
        }
    }
}
