/*
 * Window insets that report, on each side, the sum of two other insets; for example, tops of 24
 * and 8 pixels give 32. Equality and hashing follow the pair in order.
 */
package unnamed

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class CombinedWindowInsets(private val first: WindowInsets, private val second: WindowInsets) : WindowInsets {
    override fun getTop(density: Density): Int =
        first.getTop(density) + second.getTop(density)

    override fun getBottom(density: Density): Int =
        first.getBottom(density) + second.getBottom(density)

    override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int =
        first.getLeft(density, layoutDirection) + second.getLeft(density, layoutDirection)

    override fun getRight(density: Density, layoutDirection: LayoutDirection): Int =
        first.getRight(density, layoutDirection) + second.getRight(density, layoutDirection)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CombinedWindowInsets) {
            return false
        }
        return other.first == this.first && other.second == this.second
    }

    /**
     * Order matters: swapping first and second changes the hash, and equals compares position by
     * position. So (a + b) equals (b + a) only when a equals b.
     */
    override fun hashCode(): Int = first.hashCode() + 31 * second.hashCode()

    override fun toString(): String = "($first + $second)"
}
