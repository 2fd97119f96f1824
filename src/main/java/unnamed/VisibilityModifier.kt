/*
 * Acts as a layout modifier that either reports its child's measured size or collapses to zero
 * size, depending on `visible`. Inspector metadata comes from the given block.
 */
package unnamed

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.unit.Constraints

class VisibilityModifier(
    private val visible: Boolean,
    inspectorInfo: InspectorInfo.() -> Unit
) : InspectorValueInfo(inspectorInfo), LayoutModifier {

    /**
     * Equality and the hash use only `visible`, so two instances with different inspector blocks
     * compare equal. This lets the modifier chain treat them as unchanged.
     */
    override fun equals(other: Any?): Boolean {
        val enc1 = other as? VisibilityModifier
        return enc1 != null && this.visible == enc1.visible
    }

    override fun hashCode(): Int {
        return this.visible.hashCode()
    }

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val placeable = measurable.measure(constraints)
        // Hidden content still gets measured but takes no space
        if (!this.visible) {
            // A zero-by-zero size means parent layouts reserve no room, while the child's
            // constraints were still applied above.
            return layout(0, 0, placementBlock = VectorValueConverter(27))
        }
        // The reported size equals the child's measured size, so the modifier adds no padding or
        // offset.
        return layout(
            placeable.width,
            placeable.height,
            placementBlock = PlaceableLayoutLambda(placeable, 5)
        )
    }
}
