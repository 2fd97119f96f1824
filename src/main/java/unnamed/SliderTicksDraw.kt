/*
 * Draws a slider track with tick marks onto a DrawScope. It draws a rounded background line across
 * the track, then a foreground line over the active fraction range, then the tick points, coloured
 * by whether each falls in that range. Fractions are measured from the layout-direction start, so
 * in RTL everything is mirrored.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.lerp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PointMode
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.LayoutDirection

class SliderTicksDraw(
    val trackStartX: Float,
    val backgroundColor: State<Color>,
    val strokeWidth: Float,
    val activeRangeEnd: Float,
    val activeRangeStart: Float,
    val foregroundColor: State<Color>,
    val tickValues: List<Float>,
    val activeTickColor: State<Color>,
    val inactiveTickColor: State<Color>,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val isRtl = drawScope.layoutDirection == LayoutDirection.Rtl
        val centerY = drawScope.center.y
        // The track is inset by trackStartX on both sides. With width 200 and trackStartX 10, it
        // spans x 10 to 190 at the vertical centre.
        val start = Offset(
            x = trackStartX,
            y = centerY,
        )
        val end = Offset(
            x = drawScope.size.width - trackStartX,
            y = centerY,
        )

        // Swapping the endpoints in RTL makes fraction 0 land on the right edge.
        val startPoint = if (isRtl) end else start
        val endPoint = if (isRtl) start else end
        drawScope.drawLine(
            color = backgroundColor.value,
            start = startPoint,
            end = endPoint,
            strokeWidth = strokeWidth,
            cap = StrokeCap.Round,
        )
        // With activeRangeStart 0.25 and activeRangeEnd 0.75, the foreground runs from x 55 to 145
        // in LTR, and from 145 to 55 in RTL because the span is then negative.
        drawScope.drawLine(
            color = foregroundColor.value,
            start = Offset(
                x = startPoint.x + (endPoint.x - startPoint.x) * activeRangeStart,
                y = centerY,
            ),
            end = Offset(
                x = startPoint.x + (endPoint.x - startPoint.x) * activeRangeEnd,
                y = centerY,
            ),
            strokeWidth = strokeWidth,
            cap = StrokeCap.Round,
        )
        tickValues.groupBy {
            // The key is true for ticks inside [activeRangeStart, activeRangeEnd]. Those take
            // activeTickColor, and the rest take inactiveTickColor.
            it <= activeRangeEnd && it >= activeRangeStart
        }.forEach { (isActive, ticks) ->
            val resolvedOffsets = ticks.map {
                // Each tick value is a fraction along the track; in the example, 0.5 maps to x
                // 100.
                Offset(
                    x = lerp(
                        start = startPoint,
                        stop = endPoint,
                        fraction = it,
                    ).x,
                    y = centerY,
                )
            }
            val resolvedColor = if (isActive) activeTickColor.value else inactiveTickColor.value
            // There are at most two drawPoints calls, one per group, each with a single colour.
            drawScope.drawPoints(
                points = resolvedOffsets,
                pointMode = PointMode.Points,
                color = resolvedColor,
                strokeWidth = strokeWidth,
                cap = StrokeCap.Round,
            )
        }
    }
}
