/*
 * Picks the corner shape for the beam's border: a fixed radius or fully rounded ends.
 */
package com.velvino.core.ui.compose

import androidx.compose.ui.unit.Dp

sealed class BeamCorner {
        data class Fixed(val radius: Dp) : BeamCorner()
        object Capsule : BeamCorner()
}
