/*
 * Clips content to a parallelogram whose top edge starts 20 pixels in from the left and whose
 * bottom edge stops 20 pixels short of the right.
 */
package com.velvino.core.ui.compose

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class ParallelogramLeftShape : Shape {
  override fun createOutline(
    size: Size,
    layoutDirection: LayoutDirection,
    density: Density
  ): Outline {
    val path = Path().apply {
      // Raw pixels, because density is never used, so the slant is the same pixel width on every
      // screen.
      val cutWidth = 20f

      moveTo(cutWidth, 0f)                     // Top-left (start from +slant)
      lineTo(size.width, 0f)                   // Top-right
      lineTo(size.width - cutWidth, size.height) // Bottom-right (with shear)
      lineTo(0f, size.height)                  // Bottom-left
      close()
    }
    return Outline.Generic(path)
  }
}
