package unnamed

import androidx.compose.ui.layout.IntrinsicMeasurable

/**
 * Unbound reference to [IntrinsicMeasurable.minIntrinsicWidth]:
 * (measurable, height) -> minimum intrinsic width.
 */
val MinIntrinsicWidthReference2: (IntrinsicMeasurable, Int) -> Int = IntrinsicMeasurable::minIntrinsicWidth
