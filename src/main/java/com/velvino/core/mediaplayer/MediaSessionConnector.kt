/*
 * Publishes a Media3 player's state and current item to a MediaSessionCompat. Assigning player
 * moves the listener to the new player and pushes metadata and playback state at once. Both update
 * methods can be called again later to refresh the session. Metadata needs both a player and a
 * queue navigator. Playback state turns the player's status into compat state codes plus an action
 * mask.
 */
package com.velvino.core.mediaplayer

import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.ResultReceiver
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import unnamed.PlayerEventListener

/**
 * Helper that bridges Media3 [Player] with a [MediaSessionCompat].
 */
@UnstableApi
class MediaSessionConnector(

    private val mediaSession: MediaSessionCompat,
) {

    var player: Player? = null
        set(value) {
            // Detaching first keeps the listener off a player that has been replaced.
            field?.removeListener(playerListener)
            field = value
            field?.addListener(playerListener)
            // The refresh is immediate, so the session matches the new player without waiting for
            // an event; for null, both updates return early and change nothing.
            updatePlaybackState()
            updateSessionMetadata()
        }

    /**
     * Assigning this does not refresh metadata; while it is null, updateSessionMetadata publishes
     * nothing.
     */
    var queueNavigator: QueueNavigator? = null
    var playbackPreparer: PlaybackPreparer? = null

    private val playerListener = PlayerEventListener(this)
    private val sessionCallback = MediaSessionCallbackAdapter(this)

    init {
        mediaSession.setCallback(sessionCallback)
    }

    fun updateSessionMetadata() {
        val player = this.player ?: return
        val navigator = this.queueNavigator ?: return
        val idx = player.currentMediaItemIndex
        // A negative index or an empty playlist leaves the previously published metadata
        // unchanged.
        if (idx < 0 || player.mediaItemCount == 0) {
            return
        }

        // A navigator that throws, for example on an index past its list, counts as having no
        // description and skips the update.
        val description = runCatching { navigator.getMediaDescription(player, idx) }.getOrNull() ?: return
        // Unknown durations (C.TIME_UNSET is negative) are published as 0.
        val duration = if (player.duration > 0) player.duration else 0L

        val builder = MediaMetadataCompat.Builder()
            .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, description.mediaId ?: "")
            .putString(MediaMetadataCompat.METADATA_KEY_TITLE, description.title?.toString() ?: "")
            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, description.subtitle?.toString() ?: "")
            .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, description.description?.toString() ?: "")
            .also { meta ->
                description.iconUri?.let { icon ->
                    meta.putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, icon.toString())
                }
                // The same bitmap serves as both album art and display icon.
                description.iconBitmap?.let { bitmap ->
                    meta.putBitmap(MediaMetadataCompat.METADATA_KEY_ALBUM_ART, bitmap)
                    meta.putBitmap(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON, bitmap)
                }
            }

        // Extras are copied under their own keys, but only String, Long and Bitmap values; others,
        // such as Int, are dropped. A key equal to a standard key overwrites it, except duration,
        // which is written afterwards.
        description.extras?.let { extras ->
            for (key in extras.keySet()) {
                when (val value = extras.get(key)) {
                    is String -> builder.putString(key, value)
                    is Long -> builder.putLong(key, value)
                    is Bitmap -> builder.putBitmap(key, value)
                }
            }
        }

        builder.putLong(MediaMetadataCompat.METADATA_KEY_DURATION, duration)
        mediaSession.setMetadata(builder.build())
    }

    fun updatePlaybackState() {
        val player = this.player ?: return

        // Order matters: an error wins over any playbackState, so an idle player with an error
        // reports STATE_ERROR. Buffering or ready with playWhenReady false both show as paused.
        val state = when {
            player.playerError != null -> PlaybackStateCompat.STATE_ERROR
            player.playbackState == Player.STATE_IDLE -> PlaybackStateCompat.STATE_NONE
            player.playbackState == Player.STATE_BUFFERING -> {
                if (player.playWhenReady) PlaybackStateCompat.STATE_BUFFERING else PlaybackStateCompat.STATE_PAUSED
            }
            player.playbackState == Player.STATE_READY -> {
                if (player.playWhenReady) PlaybackStateCompat.STATE_PLAYING else PlaybackStateCompat.STATE_PAUSED
            }
            player.playbackState == Player.STATE_ENDED -> PlaybackStateCompat.STATE_STOPPED
            else -> PlaybackStateCompat.STATE_NONE
        }

        // These actions are always advertised, whatever the state and whether or not a
        // playbackPreparer is set.
        var actions = (
            PlaybackStateCompat.ACTION_PLAY or
                PlaybackStateCompat.ACTION_PAUSE or
                PlaybackStateCompat.ACTION_PLAY_PAUSE or
                PlaybackStateCompat.ACTION_STOP or
                PlaybackStateCompat.ACTION_SEEK_TO or
                PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID or
                PlaybackStateCompat.ACTION_PREPARE_FROM_MEDIA_ID
            )

        if (player.hasNextMediaItem()) {
            actions = actions or PlaybackStateCompat.ACTION_SKIP_TO_NEXT
        }
        if (player.hasPreviousMediaItem()) {
            actions = actions or PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS
        }
        // Fast forward and rewind are offered only for non-live items whose duration is known.
        if (!player.isCurrentMediaItemLive && player.duration != C.TIME_UNSET) {
            actions = actions or PlaybackStateCompat.ACTION_FAST_FORWARD or PlaybackStateCompat.ACTION_REWIND
        }

        // Controllers use the speed to extrapolate the position from the time of this snapshot.
        val playbackState = PlaybackStateCompat.Builder()
            .setState(state, player.currentPosition, player.playbackParameters.speed)
            .setActions(actions)
            .build()

        mediaSession.setPlaybackState(playbackState)
    }


    /**
     * With the defaults, a preparer advertises prepare and play by media ID but ignores every
     * request and handles no custom command.
     */
    interface PlaybackPreparer {
        fun getSupportedPrepareActions(): Long =
            PlaybackStateCompat.ACTION_PREPARE_FROM_MEDIA_ID or
            PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID
        fun onPrepare(playWhenReady: Boolean) = Unit
        fun onPrepareFromUri(uri: Uri, playWhenReady: Boolean, extras: Bundle?) = Unit
        fun onPrepareFromMediaId(mediaId: String, playWhenReady: Boolean, extras: Bundle?) = Unit
        fun onPrepareFromSearch(query: String, playWhenReady: Boolean, extras: Bundle?) = Unit
        fun onCommand(player: Player, command: String, extras: Bundle?, cb: ResultReceiver?)
                : Boolean = false
    }

    /**
     * updateSessionMetadata tolerates exceptions thrown here and treats them as having no
     * description.
     */
    interface QueueNavigator {
        fun getMediaDescription(player: Player, windowIndex: Int): MediaDescriptionCompat
    }
}
