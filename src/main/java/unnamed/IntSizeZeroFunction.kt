/*
 * Maps any IntSize to a zero-by-zero size, ignoring its argument.
 */
package unnamed

import androidx.compose.ui.unit.IntSize

object IntSizeZeroFunction : Function1<IntSize, IntSize> {
    override fun invoke(size: IntSize): IntSize = IntSize(0, 0)
}
