/*
 * Stands in as a MediaSource for placeholder loading items. It reports its media item but prepares
 * nothing and never publishes a timeline.
 */
package com.ralnodor.ndtvauto.auto.media.player

import androidx.annotation.OptIn
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.TransferListener
import androidx.media3.exoplayer.source.BaseMediaSource
import androidx.media3.exoplayer.source.MediaPeriod
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.upstream.Allocator

/** No-op source for the loading placeholder; it never publishes a timeline. */
@OptIn(UnstableApi::class)
class LoadingMediaSource(private val mediaItem: MediaItem) : BaseMediaSource() {
    override fun getMediaItem(): MediaItem = mediaItem

    /**
     * Nothing is prepared and no timeline is published, so the player never gets a period to
     * create for this item.
     */
    override fun prepareSourceInternal(mediaTransferListener: TransferListener?) {}

    override fun maybeThrowSourceInfoRefreshError() {}

    /**
     * Any call here fails at once with an IllegalStateException from error().
     */
    override fun createPeriod(
        id: MediaSource.MediaPeriodId,
        allocator: Allocator,
        startPositionUs: Long,
    ): MediaPeriod = error("LoadingMediaSource publishes no timeline; createPeriod must not be called")

    override fun releasePeriod(mediaPeriod: MediaPeriod) {}

    override fun releaseSourceInternal() {}
}
