package com.velvino.core.ui.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import kotlinx.coroutines.Job

/**
 * Owns the letter-tile click flight: registry of the source slots and guess
 * cells as [LayoutCoordinates], the flying letter, and the fly/land
 * animation's in-flight identity.
 *
 * A new flight implicitly [land]s the previous one, and flights are
 * identified by the generation id returned from [beginFlight]; calls made
 * with a superseded id are ignored.
 */
internal class JumbleAnimationState {
    /**
     * Slots are keyed by index, and registering an index again replaces its coordinates.
     */
    val letterSlots = mutableMapOf<Int, LayoutCoordinates>()
    val guessSlots = mutableMapOf<Int, LayoutCoordinates>()
    private var flyJob: Job? = null
    private var generation = 0
    private var pendingLanding: (() -> Unit)? = null

    var flyingLetter: Char? by mutableStateOf(null)

    val animOffset = Animatable(Offset.Zero, Offset.VectorConverter)

    /**
     * Starts a new flight for [letter], landing any previous flight first
     * (running its pending landing callback). Bumps and returns the flight's
     * generation id.
     */
    fun beginFlight(letter: Char, onLanded: () -> Unit): Int {
        // The previous flight lands first so its callback runs before pendingLanding is
        // overwritten. Otherwise that callback would be lost.
        land()
        pendingLanding = onLanded
        flyingLetter = letter
        // Pre-increment means the first flight gets id 1. The initial 0 is never handed out.
        return ++generation
    }

    /**
     * Completes the in-flight letter: runs its pending [onLanded] exactly
     * once and resets the flying state. Safe to call when nothing is in
     * flight (no-op).
     */
    fun land() {
        // A null pendingLanding means nothing is in flight.
        val pending = pendingLanding ?: return
        // The callback is cleared before it is invoked, so a land or beginFlight called from
        // inside it cannot run it again.
        pendingLanding = null
        flyingLetter = null
        // Job.cancel does not throw, so pending still runs even when land is reached from the
        // flight's own job.
        flyJob?.cancel()
        flyJob = null
        pending.invoke()
    }

    /**
     * Lands the flight **only if** [generationId] is still the current
     * generation, so a finished older flight cannot land a newer one.
     */
    fun landIfCurrent(generationId: Int) {
        if (generationId == generation) land()
    }

    /** Tracks [job] as the current flight's animation, ignoring it if its
        generation has already been superseded. */
    fun trackFlight(generationId: Int, job: Job) {
        // A job from a superseded flight is not tracked, so land will never cancel it.
        if (generationId == generation) flyJob = job
    }
}
