/*
 * Lambda giving a measurable's minimum intrinsic height for a given width.
 */
package unnamed

import androidx.compose.ui.layout.IntrinsicMeasurable

val IntrinsicMinHeightFunction = { measurable: IntrinsicMeasurable, width: Int -> measurable.minIntrinsicHeight(width) }
