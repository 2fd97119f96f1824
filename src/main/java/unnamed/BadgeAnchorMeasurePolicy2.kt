/*
 * Measures two children tagged by layoutId, an anchor and a badge, and sizes the whole layout to
 * the anchor alone. The badge is drawn centred on the anchor's top-end corner and spills outside
 * the reported bounds. The anchor's first and last baselines are passed through, so a parent that
 * aligns on text baselines lines up with the anchor.
 */
package unnamed

import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints

object BadgeAnchorMeasurePolicy2 : MeasurePolicy {
    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints) : MeasureResult {
     // Dropping minHeight lets the badge be shorter than the anchor's minimum height, and first
     // throws if no child carries the badge id.
     val badgePlaceable = measurables.first { it.layoutId == "badge" }.measure(
                            constraints.copy(minHeight = 0)
                        )
                        val anchorPlaceable = measurables.first { it.layoutId == "anchor" }.measure(
                            constraints
                        )
                        val firstBaseline = anchorPlaceable[FirstBaseline]
                        val lastBaseline = anchorPlaceable[LastBaseline]
                        val width = anchorPlaceable.width
                        val height = anchorPlaceable.height
                        // Size and baselines come from the anchor only, so the badge never changes
                        // how the parent lays out this node.
                        return layout(
                            width,
                            height,
                            mapOf(
                                FirstBaseline to firstBaseline,
                                LastBaseline to lastBaseline
                            )
                        ) {
                            // Anchor at the origin, badge over its top-end corner.
                            anchorPlaceable.placeRelative(0, 0)
                            // Example: an anchor 48 wide and a 16 by 16 badge give x = 48 - 8 = 40
                            // and y = -8, which centres the badge on the corner.
                            badgePlaceable.placeRelative(width - badgePlaceable.width / 2, -badgePlaceable.height / 2)
                        }
    }
}
