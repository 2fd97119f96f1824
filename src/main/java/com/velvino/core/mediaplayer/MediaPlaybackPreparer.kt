package com.velvino.core.mediaplayer

import android.net.Uri
import android.os.Bundle
import android.os.ResultReceiver
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.media3.common.Player

/**
 * Provides media items to a [MediaSessionConnector] when a playback request is received.
 * Instead of preparing the requested item immediately in [onPrepareFromMediaId],
 * the request is postponed until the media source is ready.
 *
 * @param mediaSource holds a list of [MediaMetadataCompat] and its structure.
 * @param playerPrepared receives the requested media item (or null if none matches) once the media source was loaded
 */
class MediaPlaybackPreparer(
    private val mediaSource: PlayerDataSource,
    private val playerPrepared: (MediaMetadataCompat?) -> Unit
): MediaSessionConnector.PlaybackPreparer {

    override fun onCommand(
        player: Player,
        command: String,
        extras: Bundle?,
        cb: ResultReceiver?
    ): Boolean = false

    /**
     * Only media-id requests are advertised; the search, URI and plain prepare callbacks below do
     * nothing.
     */
    override fun getSupportedPrepareActions(): Long =
        PlaybackStateCompat.ACTION_PREPARE_FROM_MEDIA_ID or
        PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID

    override fun onPrepare(playWhenReady: Boolean) = Unit

    override fun onPrepareFromSearch(query: String, playWhenReady: Boolean, extras: Bundle?) = Unit

    override fun onPrepareFromUri(uri: Uri, playWhenReady: Boolean, extras: Bundle?) = Unit

    /**
     * playWhenReady and extras are ignored; only the id is carried into the deferred lookup.
     */
    override fun onPrepareFromMediaId(mediaId: String, playWhenReady: Boolean, extras: Bundle?) {
        // The lookup runs only once mediaSource reports it is ready, not at request time.
        mediaSource.whenReady {
            prepareEpisodeById(mediaId)
        }
    }

    /* It will be invoked when the media source was loaded */
    private fun prepareEpisodeById(id: String) {
        // The first episode with a matching id wins. No match still calls playerPrepared, with
        // null.
        val theMedia = mediaSource.mediaMetadataEpisodes.firstOrNull { mediaMetadata ->
            mediaMetadata.description.mediaId == id
        }
        playerPrepared.invoke(theMedia)
    }
}
