/*
 * Wraps the measure-pass state in a function object that the layout's placement phase can invoke.
 * When invoked, it passes everything it captured, plus the placement scope, to
 * ItemArranger.placeItems.
 */
package unnamed

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable

import java.util.ArrayList

import kotlin.jvm.internal.Ref

class ItemPlacer(
    private val placeables: ArrayList<Placeable>,
    private val measureScope: MeasureScope,
    private val positions: IntArray,
    private val measurables: List<Measurable>,
    private val itemCount: Int,
    private val arranger: ItemArranger,
    private val sizes: IntArray,
    private val spacedItems: ArrayList<Any?>,
    private val offset: Ref.IntRef
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(it: Placeable.PlacementScope) {
        // The captured values are forwarded unchanged. offset is a shared IntRef, so any write to
        // it during placement is seen by every holder of that reference.
        ItemArranger.placeItems(placeables, measureScope, positions, measurables, itemCount, arranger, sizes, spacedItems, offset, it)
    }
}
