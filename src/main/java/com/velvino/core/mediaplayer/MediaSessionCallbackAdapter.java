/*
 * Bridges MediaSessionCompat transport commands to the media3 Player and PlaybackPreparer that the
 * MediaSessionConnector currently holds. Each callback looks up its target on every call, so a
 * player or preparer swapped on the connector takes effect for the next command. Commands arriving
 * while no target is set are silently dropped. The play-from variants ask the preparer to start
 * playback once prepared, and the prepare variants do not.
 */
package com.velvino.core.mediaplayer;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.media3.common.Player;

public final class MediaSessionCallbackAdapter extends MediaSessionCompat.Callback {
    public final MediaSessionConnector connector;

    public MediaSessionCallbackAdapter(MediaSessionConnector mediaSessionConnector) {
        connector = mediaSessionConnector;
    }

    @Override
    public final void onFastForward() {
        // A null player means no player is attached yet. The command is ignored rather than
        // queued.
        Player player = connector.getPlayer();
        if (player != null) {
            player.seekForward();
        }
    }

    @Override
    public final void onPause() {
        Player player = connector.getPlayer();
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public final void onPlay() {
        Player player = connector.getPlayer();
        if (player != null) {
            player.play();
        }
    }

    @Override
    public final void onPlayFromMediaId(String mediaId, Bundle extras) {
        // getClass() on the id throws NullPointerException for a null mediaId before the preparer
        // is consulted.
        mediaId.getClass();
        MediaSessionConnector.PlaybackPreparer playbackPreparer = connector.getPlaybackPreparer();
        if (playbackPreparer != null) {
            // The true flag asks the preparer to start playing as soon as preparation is done. The
            // onPrepare* callbacks pass false for the same calls.
            playbackPreparer.onPrepareFromMediaId(mediaId, true, extras);
        }
    }

    @Override
    public final void onPlayFromUri(Uri uri, Bundle extras) {
        uri.getClass();
        MediaSessionConnector.PlaybackPreparer playbackPreparer = connector.getPlaybackPreparer();
        if (playbackPreparer != null) {
            playbackPreparer.onPrepareFromUri(uri, true, extras);
        }
    }

    @Override
    public final void onPrepare() {
        MediaSessionConnector.PlaybackPreparer playbackPreparer = connector.getPlaybackPreparer();
        if (playbackPreparer != null) {
            // Prepares whatever media the preparer already has, without starting playback.
            playbackPreparer.onPrepare(false);
        }
    }

    @Override
    public final void onPrepareFromMediaId(String mediaId, Bundle extras) {
        mediaId.getClass();
        MediaSessionConnector.PlaybackPreparer playbackPreparer = connector.getPlaybackPreparer();
        if (playbackPreparer != null) {
            playbackPreparer.onPrepareFromMediaId(mediaId, false, extras);
        }
    }

    @Override
    public final void onPrepareFromUri(Uri uri, Bundle extras) {
        uri.getClass();
        MediaSessionConnector.PlaybackPreparer playbackPreparer = connector.getPlaybackPreparer();
        if (playbackPreparer != null) {
            playbackPreparer.onPrepareFromUri(uri, false, extras);
        }
    }

    @Override
    public final void onRewind() {
        Player player = connector.getPlayer();
        if (player != null) {
            player.seekBack();
        }
    }

    @Override
    public final void onSeekTo(long pos) {
        Player player = connector.getPlayer();
        if (player != null) {
            // Player.seekTo takes a position in milliseconds within the current media item,
            // matching the session's position value.
            player.seekTo(pos);
        }
    }

    @Override
    public final void onSkipToNext() {
        Player player = connector.getPlayer();
        if (player != null) {
            // This moves to the next media item in the playlist, not to a later position within
            // the current item.
            player.seekToNextMediaItem();
        }
    }

    @Override
    public final void onSkipToPrevious() {
        Player player = connector.getPlayer();
        if (player != null) {
            player.seekToPreviousMediaItem();
        }
    }

    @Override
    public final void onStop() {
        Player player = connector.getPlayer();
        if (player != null) {
            player.stop();
        }
    }
}
