/*
 * Maps every input size to IntSize.Zero, ignoring the argument.
 */
package unnamed

import androidx.compose.ui.unit.IntSize

internal object ZeroIntSizeProvider : (IntSize) -> IntSize {
    override fun invoke(size: IntSize): IntSize = IntSize.Zero
}
