/*
 * Turns each queue window index into the description of the episode at the same position in the
 * data source's list.
 */
package com.velvino.core.mediaplayer

import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.MediaSessionCompat
import androidx.media3.common.Player

/**
 * Supplies the media description of each queue item from the [PlayerDataSource].
 * */
class MediaPlayerQueueNavigator(
    mediaSession: MediaSessionCompat,
    private val mediaSource: PlayerDataSource
): TimelineQueueNavigator(mediaSession) {

    override fun getMediaDescription(
        player: Player,
        windowIndex: Int
    ): MediaDescriptionCompat {
        // The player's items must follow this list's order; an index past its end throws.
        return mediaSource.mediaMetadataEpisodes[windowIndex].description
    }
}
