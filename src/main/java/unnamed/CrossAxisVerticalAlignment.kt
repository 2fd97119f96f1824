/*
 * Adapts a Compose vertical alignment into a cross-axis alignment, so a vertical Alignment can
 * position children across a row's cross axis.
 */
package unnamed

import androidx.compose.foundation.layout.CrossAxisAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.LayoutDirection

internal data class CrossAxisVerticalAlignment(
    val vertical: Alignment.Vertical,
) : CrossAxisAlignment() {
    /**
     * Only size and space matter: layout direction, the placeable and its index are ignored, so
     * every child gets the same offset.
     */
    override fun align(size: Int, space: Int, layoutDirection: LayoutDirection, placeable: Placeable, placeableIndex: Int): Int {
        return vertical.align(size, space)
    }

    override fun toString(): String {
        return "VerticalCrossAxisAlignment(vertical=$vertical)"
    }
}
