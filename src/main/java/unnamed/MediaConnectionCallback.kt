/*
 * Links the media browser session to a MediaPlayerServiceConnection. On connection it builds a
 * MediaControllerCompat from the browser's session token, registers a fresh controller callback,
 * resolves the episode now playing, replays the current playback state and then reports the
 * connection as up. A failure or suspension reports it as down. serviceConnectionCallback turns
 * true only after the controller, the callback and the current episode are all in place.
 */
package unnamed

import android.content.Context
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.session.MediaControllerCompat
import com.velvino.core.config.model.NewsItems
import com.velvino.core.mediaplayer.services.MediaPlayerServiceConnection

class MediaConnectionCallback(
    val connection: MediaPlayerServiceConnection,
    private val context: Context,
) : MediaBrowserCompat.ConnectionCallback() {

    override fun onConnected() {
        super.onConnected()
        val callback = MediaControllerCallback(connection)
        // The same callback instance stored here is the one registered on the controller below.
        connection.controllerCallback = callback
        val mediaController = MediaControllerCompat(
            context,
            connection.mediaBrowser.sessionToken
        )
        mediaController.registerCallback(callback)
        connection.mediaController = mediaController
        val currentPlaying = connection.currentPlayingEpisode
        val mediaController2 = connection.mediaController
        // Picks the first podcast episode whose id equals the metadata's media id. With no
        // metadata, or with no matching id, the current episode becomes null.
        val first: NewsItems? = if (mediaController2.metadata != null) {
            val iterator = connection.mediaSource.podcastEpisodes.iterator()
            var found: NewsItems? = null
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item.id == connection.mediaController.metadata.description?.mediaId) {
                    found = item
                    break
                }
            }
            found
        } else {
            null
        }
        currentPlaying.value = first
        // Pushes the present playback state to the callback, so it starts in step without waiting
        // for a change.
        callback.onPlaybackStateChanged(connection.mediaController.playbackState)
        connection.serviceConnectionCallback.value = true
    }

    override fun onConnectionFailed() {
        super.onConnectionFailed()
        connection.serviceConnectionCallback.value = false
    }

    override fun onConnectionSuspended() {
        super.onConnectionSuspended()
        connection.serviceConnectionCallback.value = false
    }
}
