/*
 * Wraps one of two callbacks, and the constructor used sets kind. Kind 0 updates a visibility flag
 * from how much of a layout lies inside a window rectangle. Kind 1 places a Placeable at a clamped
 * horizontal offset. The fields are read differently per kind, so invoke casts target, state and
 * its argument to match, and an argument of the wrong type throws ClassCastException.
 */
package unnamed

import android.graphics.Rect
import androidx.compose.material3.ShapeWithHorizontalCenterOptically
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.boundsInWindow
import kotlin.math.max
import kotlin.math.min

internal class VisibilityAction : (Any) -> Unit {
    val kind: Int
    val target: Any
    val state: Any
    val minRatio: Float
    val maxRatio: Float

    constructor(rel: Rect, visible: MutableState<Boolean>, minVisibleRatio: Float, maxVisibleRatio: Float) {
        kind = 0
        target = rel
        state = visible
        minRatio = minVisibleRatio
        maxRatio = maxVisibleRatio
    }

    /**
     * Here minRatio and maxRatio hold offset bounds, not ratios.
     */
    constructor(rel: ShapeWithHorizontalCenterOptically, minOffset: Float, maxOffset: Float, placeable: Placeable) {
        kind = 1
        target = rel
        minRatio = minOffset
        maxRatio = maxOffset
        state = placeable
    }

    override fun invoke(coords: Any) {
        when (kind) {
            0 -> {
                val rel = target as Rect
                val visible = state as MutableState<Boolean>
                val coords = coords as LayoutCoordinates
                if (!coords.isAttached) return
                val size = coords.size
                val totalArea = size.width.toFloat() * size.height
                // A zero-sized layout returns early, which also keeps the division below from
                // dividing by zero.
                if (totalArea <= 0f) return
                val wb = coords.boundsInWindow()
                // This is the overlap with rel on each axis. For example, bounds 0 to 100 against
                // rel 50 to 200 give 50, and negative overlaps become zero area.
                val visibleWidth = min(wb.right, rel.right.toFloat()) - max(wb.left, rel.left.toFloat())
                val visibleHeight = min(wb.bottom, rel.bottom.toFloat()) - max(wb.top, rel.top.toFloat())
                val visibleArea = visibleWidth.coerceAtLeast(0f) * visibleHeight.coerceAtLeast(0f)
                val visibleRatio = (visibleArea / totalArea).coerceIn(0f, 1f)
                val current = visible.value
                // Shown once the ratio reaches maxRatio, hidden again only when it drops below minRatio.
                val shouldShow = when {
                    // For example, with minRatio 0.2 and maxRatio 0.5, a ratio of 0.3 leaves
                    // either state unchanged.
                    current -> visibleRatio >= minRatio
                    else -> visibleRatio >= maxRatio
                }
                if (shouldShow == current) return
                visible.value = shouldShow
            }
            else -> {
                val align = target as ShapeWithHorizontalCenterOptically
                val some = state as Placeable
                // The offset is clamped before rounding, and coerceIn throws if minRatio exceeds
                // maxRatio.
                val offSet = align.offset().coerceIn(minRatio, maxRatio)
                val targetOffsetX = FloatRounder.roundToInt(offSet)
                // Here the argument is the placement scope, and the vertical position is always 0.
                with(coords as Placeable.PlacementScope) { some.placeRelative(targetOffsetX, 0) }
            }
        }
    }

}
