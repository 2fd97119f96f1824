/*
 * Draws a ring centred in the canvas that fits the shorter side, using the background colour; when
 * a colour is given, a faint halo is drawn just outside that ring.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

class CircleStrokeDrawer(
  private val strokeWidth: Dp,
  private val color: Color?,
  private val backgroundColor: Color
) : (DrawScope) -> Unit {

  override fun invoke(scope: DrawScope) {
    with(scope) {
        val strokePx = strokeWidth.toPx()
        // Half the stroke is taken off so that the ring's outer edge stays inside the canvas. For
        // example, a 100x80 px canvas with a 4 px stroke gives a radius of 38 and an outer edge at
        // 40.
        val radius = size.minDimension / 2 - strokePx / 2
        val canvasCenter = Offset(size.width / 2, size.height / 2)
        // The halo is drawn first so the main ring paints over it. Its centre line lies one stroke
        // width beyond the radius, with half the width and a quarter of the alpha.
        color?.let { redPulseColor ->
            drawCircle(
              color = redPulseColor.copy(alpha = 0.25f),
              radius = radius + strokePx,
              center = canvasCenter,
              style = Stroke(width = strokePx / 2)
            )
        }
        drawCircle(
          color = backgroundColor,
          radius = radius,
          center = canvasCenter,
          style = Stroke(width = strokePx)
        )

    }
  }

}
