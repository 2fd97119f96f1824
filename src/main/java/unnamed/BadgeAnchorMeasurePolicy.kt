/*
 * Measures two children picked by layoutId, an "anchor" and a "badge", and sizes the layout to the
 * anchor alone. The badge gets the incoming constraints with minimum height dropped to zero, and
 * the anchor gets them unchanged. Both sit at x = 0, so the badge overlaps the anchor rather than
 * widening it.
 */
package unnamed

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints

object BadgeAnchorMeasurePolicy : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        // first throws NoSuchElementException when no child has this id, so both ids must be
        // present.
        val badgePlaceable = measurables.first { it.layoutId == "badge" }.measure(
            constraints.copy(minHeight = 0)
        )
        val slotPlaceable = measurables.first { it.layoutId == "anchor" }.measure(
            constraints
        )
        val firstBaseline = slotPlaceable[FirstBaseline]
        val lastBaseline = slotPlaceable[LastBaseline]
        val width = slotPlaceable.width
        val height = slotPlaceable.height
        // Passing on the anchor's baselines lets a parent baseline-align this layout as if it were
        // the anchor.
        return layout(
            width,
            height,
            mapOf(
                FirstBaseline to firstBaseline,
                LastBaseline to lastBaseline,
            )
        ) {
            slotPlaceable.place(0, 0)
            // Badge top sits on the anchor's first baseline, or on its top when it has none.
            badgePlaceable.place(0, if (firstBaseline == AlignmentLine.Unspecified) 0 else firstBaseline)
        }
    }
}
