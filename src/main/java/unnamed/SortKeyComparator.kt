package unnamed

import com.velvino.core.cricket.dto.MatchItemModel

import java.util.Comparator

/**
 * Each kind fixes the element type and ordering; comparing elements of another type throws
 * ClassCastException.
 */
class SortKeyComparator(val kind: Int) : Comparator<Any?> {
	override fun compare(first: Any?, second: Any?): Int {
		when (kind) {
			7 -> {
				val a = first as MatchItemModel
				val b = second as MatchItemModel
				// Priorities are compared when both are set; items without a priority are placed
				// last.
				if (a.event_priority != null && b.event_priority != null) {
					return a.event_priority.compareTo(b.event_priority)
				}
				if (a.event_priority == null && b.event_priority == null) return 0
				return if (a.event_priority == null) 1 else -1
			}

			8 -> {
				val a = first as MatchItemModel
				val b = second as MatchItemModel
				// Same ordering as kind 7.
				if (a.event_priority != null && b.event_priority != null) {
					return a.event_priority.compareTo(b.event_priority)
				}
				if (a.event_priority == null && b.event_priority == null) return 0
				return if (a.event_priority == null) 1 else -1
			}

			// A kind without a branch orders nothing. (The library kinds that shared this class
			// come from their own libraries.)
			else -> return 0
		}
	}
}
