package com.velvino.core.mediaplayer.ext

import android.os.SystemClock
import android.support.v4.media.session.PlaybackStateCompat

/** The current position, advanced by the time passed since the last update while playing. */
inline val PlaybackStateCompat.currentPosition
    get() = if (state == PlaybackStateCompat.STATE_PLAYING) {
        // lastPositionUpdateTime uses the elapsedRealtime clock, so the same clock must be read
        // here. For example, position 10000 ms at speed 1.0 with 2500 ms elapsed gives 12500.
        val timeDelta = SystemClock.elapsedRealtime() - lastPositionUpdateTime
        (position.toFloat() + (playbackSpeed * timeDelta)).toLong()
    } else {
        // When not playing, the stored position is returned unchanged, with no extrapolation.
        position
    }

/** Whether the player is playing */
inline val PlaybackStateCompat.isPlaying
    get() = (state == PlaybackStateCompat.STATE_BUFFERING ||
            state == PlaybackStateCompat.STATE_PLAYING)

/** Whether the player is prepared with media that is ready to play. */
inline val PlaybackStateCompat.isPrepared
    get() = (state == PlaybackStateCompat.STATE_BUFFERING ||
            state == PlaybackStateCompat.STATE_PLAYING ||
            state == PlaybackStateCompat.STATE_PAUSED)

/** Whether the play action is available, or play/pause while paused. */
inline val PlaybackStateCompat.isPlayEnabled
    get() = actions and PlaybackStateCompat.ACTION_PLAY != 0L ||
            (actions and PlaybackStateCompat.ACTION_PLAY_PAUSE) != 0L &&
            state == PlaybackStateCompat.STATE_PAUSED

/** Whether the player is in an error state. */
inline val PlaybackStateCompat.isError
    get() = state == PlaybackStateCompat.STATE_ERROR

/** Whether the player is in a stopped state. */
inline val PlaybackStateCompat.isStopped
    get() = state == PlaybackStateCompat.STATE_NONE ||
            state == PlaybackStateCompat.STATE_ERROR
