package com.velvino.core.ui.player

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

/**
 * Handles the player's audio around ad breaks.
 *
 * On `isPlayingAd` flipping `false → true` it captures the content volume,
 * re-asserts the player's audio attributes with audio-focus handling enabled
 * and sets the volume to [AD_VOLUME]. At `true → false` the captured volume
 * is restored and audio-focus handling goes back to `contentHandlesAudioFocus`.
 *
 * `pendingSelfVolume` marks our own volume writes: every write that changes the
 * volume dispatches an `onVolumeChanged` back to listeners, and a matching callback
 * is dropped in [onVolumeChanged] instead of being cached as the content volume.
 */
class AdBreakAudioController private constructor(
    private val player: ExoPlayer,
    private val contentHandlesAudioFocus: Boolean,
) : Player.Listener {

    private var contentVolume: Float? = null
    private var pendingSelfVolume: Float? = null
    private var wasPlayingAd: Boolean = false

    override fun onEvents(player: Player, events: Player.Events) {
        val inAd = player.isPlayingAd
        // Only isPlayingAd transitions matter; every other event batch returns here.
        if (inAd == wasPlayingAd) return
        // Set before the early returns below, so a skipped transition still counts as seen.
        wasPlayingAd = inAd

        if (inAd) {
            // A content volume is already captured; keep it.
            if (contentVolume != null) return
            // Read before the AD_VOLUME write below changes it.
            contentVolume = this.player.volume
            this.player.setAudioAttributes(this.player.audioAttributes, /* handleAudioFocus = */ true)
            // Set before the write so its callback can be matched in onVolumeChanged. A write of
            // the volume the player already has dispatches no callback, so nothing is marked then.
            pendingSelfVolume = if (contentVolume == AD_VOLUME) null else AD_VOLUME
            this.player.volume = AD_VOLUME
        } else {
            if (contentVolume == null) return
            val restore = contentVolume!!
            // Cleared before the restore write, so onVolumeChanged drops that callback at its
            // first check.
            contentVolume = null
            // Mark this write so its volume callback is not cached.
            pendingSelfVolume = restore
            this.player.volume = restore
            this.player.setAudioAttributes(this.player.audioAttributes, contentHandlesAudioFocus)
        }
    }

    override fun onVolumeChanged(volume: Float) {
        // Only track volume changes during an ad break.
        if (contentVolume == null) return
        // Drop the callback caused by our own volume write.
        if (pendingSelfVolume == volume) {
            pendingSelfVolume = null
            return
        }
        // Any other volume change during the ad replaces the captured value and is restored when
        // the ad ends.
        contentVolume = volume
    }

    companion object {
        // Volume used while an ad is playing.
        private const val AD_VOLUME = 1.0f

        fun attach(player: ExoPlayer, contentHandlesAudioFocus: Boolean): AdBreakAudioController =
            AdBreakAudioController(player, contentHandlesAudioFocus).also(player::addListener)
    }
}
