/*
 * Gives the child a size equal to a fraction of the width and height read from two optional
 * states. Each axis is handled on its own. A known value is scaled and rounded, and the result
 * becomes an exact constraint. A null state or Int.MAX_VALUE leaves that axis with the incoming
 * minimum and maximum. The child is then placed at the origin, and the layout takes the child's
 * measured size.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.LayoutModifierNode
import androidx.compose.ui.unit.Constraints
import kotlin.math.roundToInt

class FractionSizeModifier(
    private var fraction: Float,
    private var widthState: State<Int>?,
    private var heightState: State<Int>?
) : Modifier.Node(), LayoutModifierNode {

    fun setHeightState(heightState: State<Int>?) {
        this.heightState = heightState
    }

    fun setWidthState(widthState: State<Int>?) {
        this.widthState = widthState
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {

        // Int.MAX_VALUE marks an unknown size; the incoming constraints are used for it
        val findShutter = widthState?.value
        // For example, a width state of 400 with fraction 0.5 gives 200, so the child is measured
        // with a minimum and maximum width of 200.
        val WebP = if (findShutter == null || findShutter == Int.MAX_VALUE) {
            Int.MAX_VALUE
        } else {
            (findShutter * fraction).roundToInt()
        }


        val facing = heightState?.value
        val read = if (facing == null || facing == Int.MAX_VALUE) {
            Int.MAX_VALUE
        } else {
            (facing * fraction).roundToInt()
        }

        val width = if (WebP != Int.MAX_VALUE) WebP else constraints.minWidth
        val height = if (read != Int.MAX_VALUE) read else constraints.minHeight
        val measuredSize = Constraints(
            width,
            if (WebP == Int.MAX_VALUE)  constraints.maxWidth  else WebP,

            height,
            if (read == Int.MAX_VALUE) constraints.maxHeight  else read,
        )

        // This uses the built constraints in place of the incoming ones, so a scaled axis is not
        // clamped to the parent's bounds.
        val placeable = measurable.measure(
            constraints = measuredSize
        )

        // The layout reports the child's own size, which may differ from the requested size if the
        // child does not fill its constraints.
        return layout(
            width = placeable.width,
            height = placeable.height,
            placementBlock = {
                
                    placeable.placeRelative(0, 0)
            }
        )
    }


    fun setFraction(newFraction: Float) {
        fraction=(newFraction)
    }
}
