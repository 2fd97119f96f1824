/*
 * Untyped two-argument function that asks an IntrinsicMeasurable for its minimum intrinsic height
 * at the width given as a Number, truncated to Int.
 */
package unnamed

import androidx.compose.ui.layout.IntrinsicMeasurable

object MinIntrinsicHeightReference : (Any, Any) -> Any? {

    override fun invoke(first: Any, second: Any): Any? {
        val measurable = first as IntrinsicMeasurable
        return measurable.minIntrinsicHeight((second as Number).toInt())
    }
}
