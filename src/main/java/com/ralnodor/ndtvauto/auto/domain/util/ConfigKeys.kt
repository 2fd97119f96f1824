/*
 * Section-type strings that SectionKind compares against lowercased input, so they must stay
 * lowercase, plus one custom API name.
 */
package com.ralnodor.ndtvauto.auto.domain.util

object ConfigKeys {

    object SectionType {
        const val PODCAST = "podcast"
        const val NEWS = "news"
        const val AUDIO = "audio"
        const val VIDEO = "video"
        const val NEW_VIDEO = "newvideo"
        const val SHOWS = "shows"
    }

    object CustomApi {
        const val AUDIO_STORY = "audiostory"
    }
}
