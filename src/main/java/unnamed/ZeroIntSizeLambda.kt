/*
 * Maps any size to a zero size, ignoring its input.
 */
package unnamed

import androidx.compose.ui.unit.IntSize

val ZeroIntSizeLambda: (IntSize) -> IntSize = { _ ->
    IntSize.Zero
}
