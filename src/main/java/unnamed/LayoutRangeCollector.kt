/*
 * Runs one of two jobs chosen by kind. Kind 0 takes a list of numbers and scans it once for the
 * minimum and once for the maximum. It then appends a RangeEntry of that list and min..max to the
 * mutable list held at list[index]. Any other kind places every Placeable in list within the given
 * placement scope.
 */
package unnamed

import androidx.compose.ui.layout.Placeable
import kotlin.ranges.IntRange

/**
 * kind 0: adds an entry with the min..max range of the given numbers to the list at index.
 * Other kinds: places every placeable of the list relative to the placement scope.
 */
class LayoutRangeCollector(
    private val list: java.util.ArrayList<Any>,
    private val index: Int,
    private val kind: Int
) : Function1<Any, Any?> {
    override fun invoke(obj: Any): Any? {
        if (kind == 0) {
            val iterator = (obj as List<*>).iterator()
            // An empty list reaches NoSuchElementExceptionThrower, so no entry is added.
            if (!iterator.hasNext()) {
                NoSuchElementExceptionThrower.throwNoSuchElement()
                return null
            }
            // For [4, 1, 9] the first pass gives 1 and the second gives 9, so the entry holds
            // 1..9.
            var minVal = (iterator.next() as Number).toInt()
            while (iterator.hasNext()) {
                val next = (iterator.next() as Number).toInt()
                if (minVal > next) {
                    minVal = next
                }
            }
            val iterator2 = obj.iterator()
            if (!iterator2.hasNext()) {
                NoSuchElementExceptionThrower.throwNoSuchElement()
                return null
            }
            var maxVal = (iterator2.next() as Number).toInt()
            while (iterator2.hasNext()) {
                val next2 = (iterator2.next() as Number).toInt()
                if (maxVal < next2) {
                    maxVal = next2
                }
            }
            val arr = list[index] as MutableList<RangeEntry>
            arr.add(RangeEntry(obj, IntRange(minVal, maxVal)))
            return Unit
        }

        val placementScope = obj as Placeable.PlacementScope
        val size = list.size
        for (i in 0 until size) {
            val placeable = list[i] as Placeable
            // x stays 0; the y offset comes from verticalCenterOffset with index and 2.
            val offset = GeneralUtils.verticalCenterOffset(placeable, index, 2)
            with(placementScope) { placeable.placeRelative(0, offset) }
        }
        return Unit
    }
}
