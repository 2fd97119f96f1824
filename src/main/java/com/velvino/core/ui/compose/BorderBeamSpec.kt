package com.velvino.core.ui.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A chromatic border beam: a few short, bright comet streaks orbiting the rect
 * perimeter.
 *
 * @property lapDurationMs Time (ms) for the head to travel the full perimeter.
 * @property stopFraction   Fraction of the nominal lap the head actually moves per
 *   shot before holding, so a shot is `stopFraction * lapDurationMs` long followed
 *   by a hold. `1f` (default) = streaks chase continuously around. Lower values make
 *   each streak stop on the border partway through its run — e.g. `0.75f` moves for
 *   75% of the lap then waits for 25% before starting again.
 * @property beamLengthFraction Chord length of each fading streak as a fraction of
 *   the full perimeter.
 * @property corner Corner style; defaults to [BeamCorner.Capsule].
 */
data class BorderBeamSpec(
    val lapDurationMs: Long = 2_000L,
    val stopFraction: Float = 1f,
    val beamLengthFraction: Float = 0.25f,
    val coreStrokeWidth: Dp = 1.5.dp,
    val visibilityThreshold: Float = 0.5f,
    val corner: BeamCorner = BeamCorner.Capsule,
    val colors: List<Color> = listOf(
        Color(0xFF7C3AED),
        Color(0xFF06B6D4),
        Color(0xFFEC4899)
    )
)
