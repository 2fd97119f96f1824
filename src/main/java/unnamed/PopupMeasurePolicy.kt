/*
 * Measure policy that measures no children, ignores the constraints and reports a 0 by 0 size with
 * nothing placed. Every measure pass pushes the stored parent layout direction to the PopupLayout.
 */
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupLayout

/**
 * The direction is fixed at construction, so each pass sends the same value.
 */
internal class PopupMeasurePolicy(private val popupLayout: PopupLayout, private val initialParentLayoutDirection: LayoutDirection) : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // Forwards the parent layout direction to the popup; this node itself takes no space
        popupLayout.setParentLayoutDirection(initialParentLayoutDirection)

        return layout(0, 0) {}
    }
}
