/*
 * Paints an animated backdrop: a full-size gradient rectangle, then three soft radial orbs whose
 * centers sway with the looping phase t. Because the Canvas reads t, the drawing repeats as the
 * phase advances. Colors and intensity all come from AskColors.
 */
package com.velvino.core.ask

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import kotlin.math.sin

@Composable
fun AskAuroraBackground(colors: AskColors, modifier: Modifier = Modifier) {
    val infinite = rememberInfiniteTransition(label = "aurora")
    // Phase that loops through a full turn every 28 seconds.
    val t by infinite.animateFloat(
        initialValue = 0f,
        targetValue = (Math.PI.toFloat() * 2f),
        animationSpec = infiniteRepeatable(
            animation = tween(28_000, easing = LinearEasing),
        ),
        label = "auroraPhase",
    )

    Canvas(modifier = modifier) {
        val w = size.width
        val h = size.height
        drawRect(brush = backgroundGradient(colors))

        // Each orb is an anchor point, a color and a radius. Radii of 1.1 to 1.3 times the width
        // let the glows spill past the canvas edges.
        val orbs = listOf(
            Triple(Offset(w * 0.20f, h * 0.12f), colors.aurora1Color(), w * 1.20f),
            Triple(Offset(w * 0.95f, h * 0.45f), colors.aurora2Color(), w * 1.10f),
            Triple(Offset(w * 0.30f, h * 0.95f), colors.aurora3Color(), w * 1.30f),
        )
        for (i in orbs.indices) {
            val (base, color, radius) = orbs[i]
            // Offsetting the phase by 1.7 per index keeps the orbs out of step. The sine swings
            // each center ±30 px sideways and ±9 px vertically.
            val drift = (sin(t + i * 1.7f) * 30f)
            val center = Offset(base.x + drift, base.y + drift * 0.3f)
            // An intensity of 1 gives alpha 0.45, while 2.5 would give 1.125, which is clamped to
            // 1.
            val alpha = (0.45f * colors.auroraIntensity).coerceIn(0f, 1f)
            val brush = Brush.radialGradient(
                colors = listOf(color.copy(alpha = alpha), color.copy(alpha = 0f)),
                center = center,
                radius = radius,
            )
            drawCircle(brush = brush, radius = radius, center = center)
        }
    }
}
