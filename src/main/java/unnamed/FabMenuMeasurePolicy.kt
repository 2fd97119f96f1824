/*
 * Measures a FAB menu whose first child is the toggle button and whose optional second child is
 * the menu. It writes the menu's height into a shared int state. The layout is as wide as the
 * wider child and as tall as the larger of the menu plus spacing and the toggle. Placement goes to
 * FabMenuPlacement.
 */
package unnamed

import androidx.compose.material3.FabMenuButtonPaddingBottom
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import kotlin.jvm.internal.Ref

/**
 * Measures a FAB menu's children — item 0 the toggle button, item 1 (if present) the expanded
 * menu — and records the menu's measured height in [heightState].
 */
internal class FabMenuMeasurePolicy(
    private val heightState: MutableIntState,
    private val horizontalAlignment: Alignment.Horizontal,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val toggleButtonPlaceable = measurables[0].measure(constraints)
        val spacing = FabMenuButtonPaddingBottom.roundToPx()
        // Holder for the menu placeable, which is filled only when a second child exists, so the
        // placement block can reach it; otherwise it stays unset.
        val menuPlaceable = Ref.ObjectRef<Placeable>()
        val width: Int
        val height: Int
        if (measurables.size > 1) {
            menuPlaceable.element = measurables[1].measure(constraints)
            // Written during measurement, so readers of heightState see the latest menu height;
            // with no menu child the previous value is kept.
            heightState.intValue = menuPlaceable.element.height
            width = maxOf(menuPlaceable.element.width, toggleButtonPlaceable.width)
            // Example: a 200 px menu, 16 px spacing and a 56 px toggle give max(216, 56) = 216.
            height = maxOf(
                menuPlaceable.element.height + spacing,
                toggleButtonPlaceable.height,
            )
        } else {
            width = toggleButtonPlaceable.width
            height = toggleButtonPlaceable.height
        }
        // Clamping keeps the reported size inside the constraints when the spacing pushes the
        // height past the maximum.
        val finalWidth = width.coerceAtMost(constraints.maxWidth)
        val finalHeight = height.coerceAtMost(constraints.maxHeight)
        return layout(
            finalWidth,
            finalHeight,
            placementBlock = FabMenuPlacement(
                horizontalAlignment,
                toggleButtonPlaceable,
                finalWidth,
                this,
                menuPlaceable,
                finalHeight,
                spacing,
            ),
        )
    }
}
