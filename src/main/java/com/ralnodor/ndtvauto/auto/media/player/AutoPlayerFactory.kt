/*
 * Builds the ExoPlayer the media service plays through, set up for audio. Media sources go through
 * LoadingAwareMediaSourceFactory over a default HTTP data source, so placeholder items get a no-op
 * source and other items load normally. Buffering, disabled video tracks, audio attributes and
 * noisy-output handling are all applied before the player is returned.
 */
package com.ralnodor.ndtvauto.auto.media.player

import android.content.Context
import androidx.annotation.OptIn
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.util.UnstableApi
import androidx.media3.datasource.DefaultHttpDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/** Builds the audio-only ExoPlayer used by the media service. */
class AutoPlayerFactory @Inject constructor(@ApplicationContext private val context: Context) {

    @OptIn(UnstableApi::class)
    fun create(): ExoPlayer {
        val httpFactory = DefaultHttpDataSource.Factory()

        // The player aims to hold 15 to 30 s of buffered media. Playback starts once 1.5 s is
        // buffered, or 3 s after a rebuffer. A zero back buffer keeps nothing already played.
        val loadControl = DefaultLoadControl.Builder()
            .setBufferDurationsMs(
                15000,
                30000,
                1500,
                3000,
            )
            .setBackBuffer(0, false)
            .build()

        val player = ExoPlayer.Builder(context)
            .setLoadControl(loadControl)
            .setMediaSourceFactory(
                LoadingAwareMediaSourceFactory(DefaultMediaSourceFactory(httpFactory))
            )
            .build()

        player.trackSelectionParameters = player.trackSelectionParameters
            .buildUpon()
            .setTrackTypeDisabled(C.TRACK_TYPE_VIDEO, true)
            .build()

        val attrs = AudioAttributes.Builder()
            .setUsage(C.USAGE_MEDIA)
            .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
            .build()
        // Passing true lets the player manage audio focus itself, using these media/music
        // attributes.
        player.setAudioAttributes(attrs, true)

        player.setHandleAudioBecomingNoisy(true)
        return player
    }
}
