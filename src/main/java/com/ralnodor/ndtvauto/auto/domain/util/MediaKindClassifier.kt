/*
 * Refines a navigation MediaKind using the stream URL: podcast and video-as-audio pass through
 * unchanged, while either audio kind becomes LIVE_AUDIO only for HLS URLs.
 */
package com.ralnodor.ndtvauto.auto.domain.util

import com.ralnodor.ndtvauto.auto.domain.model.MediaKind

object MediaKindClassifier {

    fun classify(navKind: MediaKind, mediaUrl: String): MediaKind = when (navKind) {
        MediaKind.PODCAST                   -> MediaKind.PODCAST
        MediaKind.ON_DEMAND_VIDEO_AS_AUDIO  -> MediaKind.ON_DEMAND_VIDEO_AS_AUDIO
        MediaKind.LIVE_AUDIO,
        MediaKind.ON_DEMAND_AUDIO           -> if (isHlsUrl(mediaUrl)) MediaKind.LIVE_AUDIO
        else MediaKind.ON_DEMAND_AUDIO
    }

    /**
     * Matches "m3u8" anywhere in the URL, query included, ignoring case.
     */
    fun isHlsUrl(mediaUrl: String): Boolean =
        mediaUrl.contains("m3u8", ignoreCase = true)
}
