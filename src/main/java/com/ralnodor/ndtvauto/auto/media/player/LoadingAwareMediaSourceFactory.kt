package com.ralnodor.ndtvauto.auto.media.player

import androidx.annotation.OptIn
import androidx.media3.common.MediaItem
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy

/**
 * Wraps the real media source factory so the `voxcast-loading` placeholder scheme maps to a
 * no-op [LoadingMediaSource]: dispatch is on the structured MediaItem URI, and the underlying
 * real factory only ever sees real stream URLs.
 */
@OptIn(UnstableApi::class)
class LoadingAwareMediaSourceFactory(
    private val delegate: MediaSource.Factory,
) : MediaSource.Factory {

    override fun createMediaSource(mediaItem: MediaItem): MediaSource {
        // An item without a local configuration has a null URI and goes to the delegate.
        val uri = mediaItem.localConfiguration?.uri
        // The scheme match is exact, so a differently cased scheme is passed to the delegate.
        return if (uri?.scheme == "voxcast-loading") {
            LoadingMediaSource(mediaItem)
        } else {
            delegate.createMediaSource(mediaItem)
        }
    }

    /**
     * Supported types come only from the delegate; the placeholder adds none.
     */
    override fun getSupportedTypes(): IntArray = delegate.supportedTypes

    override fun setDrmSessionManagerProvider(
        drmSessionManagerProvider: DrmSessionManagerProvider,
    ): MediaSource.Factory {
        // Settings go only to the delegate, because LoadingMediaSource uses neither DRM nor a load
        // error policy.
        delegate.setDrmSessionManagerProvider(drmSessionManagerProvider)
        // Returns this so chained calls keep the wrapper rather than the bare delegate.
        return this
    }

    override fun setLoadErrorHandlingPolicy(
        loadErrorHandlingPolicy: LoadErrorHandlingPolicy,
    ): MediaSource.Factory {
        delegate.setLoadErrorHandlingPolicy(loadErrorHandlingPolicy)
        return this
    }
}
