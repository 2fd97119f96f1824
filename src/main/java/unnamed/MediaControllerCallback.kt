package unnamed

import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import com.velvino.core.mediaplayer.services.MediaPlayerServiceConnection

/**
 * Passes the media session's playback state and current episode on to the connection's live
 * data, where the podcast and radio screens observe them.
 */
class MediaControllerCallback(val connection: MediaPlayerServiceConnection) : MediaControllerCompat.Callback() {

    override fun onPlaybackStateChanged(state: PlaybackStateCompat?) {
        connection.playbackState.postValue(state)
    }

    override fun onMetadataChanged(metadata: MediaMetadataCompat?) {
        val mediaId = metadata?.description?.mediaId
        connection.currentPlayingEpisode.postValue(
            connection.mediaSource.podcastEpisodes.firstOrNull { it.id == mediaId }
        )
    }

    override fun onSessionDestroyed() {
        connection.serviceConnectionCallback.postValue(false)
    }
}
