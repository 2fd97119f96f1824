/*
 * Exposes maxIntrinsicWidth as a plain function that takes the measurable and a height.
 */
package unnamed

import androidx.compose.ui.layout.IntrinsicMeasurable

val MaxIntrinsicWidthReference:
                (IntrinsicMeasurable, Int) -> Int =
                IntrinsicMeasurable::maxIntrinsicWidth
