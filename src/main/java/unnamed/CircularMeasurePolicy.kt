/*
 * Arranges children on a ring centred in the maximum constraints, with the radius set as a
 * fraction of the max height. Children tagged with the Selector or InnerCircle layout id are kept
 * off the ring and centred instead. The ring items share the circle evenly and are drawn above the
 * inner circle.
 */
package unnamed

import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

private class CircularMeasurePolicy(
    private val radiusFraction: Float,
) : MeasurePolicy {

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // For example, a max height of 300 with a fraction of 0.4 gives a radius of 120.
        val radius = constraints.maxHeight * radiusFraction

        val looseConstraints = constraints.copy(minWidth = 0, minHeight = 0)

        // Everything except the selector and the inner circle is laid out on the ring
        val itemMeasurables = measurables.filter {
            it.layoutId != CircularLayoutId.Selector && it.layoutId != CircularLayoutId.InnerCircle
        }

        val itemPlaceables = itemMeasurables.map {
            it.measure(looseConstraints)
        }

        val selectorMeasurable = measurables.firstOrNull { it.layoutId == CircularLayoutId.Selector }
        val innerCircleMeasurable = measurables.firstOrNull { it.layoutId == CircularLayoutId.InnerCircle }

        // Each item gets an equal slice of the circle; with 12 items, each step is 2π/12, or 30
        // degrees.
        val angle = (2 * PI).toFloat() / itemPlaceables.size

        val selectorPlaceable = selectorMeasurable?.measure(looseConstraints)
        val innerCirclePlaceable = innerCircleMeasurable?.measure(looseConstraints)

        // The reported size comes from the minimum constraints, while positions are computed from
        // the centre of the maximum ones.
        return layout(constraints.minWidth, constraints.minHeight) {
            // Subtracting PI starts the first item at the left of centre (cos = -1, sin = 0).
            // Later items follow in order of increasing angle.
            itemPlaceables.forEachIndexed { index, placeable ->
                val currentAngle = (index * angle) - PI

                val x = (cos(currentAngle) * radius).roundToInt()
                val y = (sin(currentAngle) * radius).roundToInt()

                // Each item is centred on its ring point by subtracting half its size. zIndex 1
                // draws it above the inner circle, which is placed at zIndex 0.
                placeable.placeRelative(
                    x = (constraints.maxWidth / 2) + x - (placeable.width / 2),
                    y = (constraints.maxHeight / 2) + y - (placeable.height / 2),
                    zIndex = 1f,
                )
            }

            innerCirclePlaceable?.run {
                placeRelative(
                    x = (constraints.maxWidth / 2) - (width / 2),
                    y = (constraints.maxHeight / 2) - (height / 2),
                    zIndex = 0f,
                )
            }
            selectorPlaceable?.run {
                placeRelative(
                    x = (constraints.maxWidth / 2) - (width / 2),
                    y = (constraints.maxHeight / 2) - (height / 2),
                )
            }
        }
    }
}
