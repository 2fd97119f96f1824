/*
 * Holds one particle's fixed angle and color, plus animatable radius and alpha values that advance
 * during the burst.
 */
package com.velvino.core.ui.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.Color

data class FireworkParticle(
    val angle: Float,
    val radius: Animatable<Float, AnimationVector1D>,
    val alpha: Animatable<Float, AnimationVector1D>,
    val color: Color
)
