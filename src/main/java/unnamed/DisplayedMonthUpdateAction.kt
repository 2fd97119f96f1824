/*
 * Holds the list state, month callback, calendar model and year range, and hands them unchanged to
 * updateDisplayedMonth when the suspending perform() runs. The call suspends for as long as that
 * function does.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.internal.CalendarModel
import androidx.compose.material3.updateDisplayedMonth
import kotlin.ranges.IntRange

internal class DisplayedMonthUpdateAction(
    val listState: LazyListState,
    val onMonthChanged: (Long) -> Unit,
    val calendarModel: CalendarModel,
    val range: IntRange,
    val mode: Int
) {
    /**
     * The `mode` field plays no part here, so every instance takes the same path.
     */
    suspend fun perform() {
        updateDisplayedMonth(
            this.listState,
            this.onMonthChanged,
            this.calendarModel,
            this.range
        )
    }
}
