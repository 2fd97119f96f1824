/*
 * Renders one entry of a scrolling list of months. The lazy list calls invoke with an item index,
 * which is added to a base month, and that month is drawn with the Month composable. kind picks
 * one of two renderings. Kind 0 shows a single-date month with a focus manager and a
 * switch-to-input callback. Kind 1 shows a subhead plus a month with start, end and range
 * highlighting. focusManagerOrEndDate and listOrCallback are shared slots whose types depend on
 * kind. The private primary constructor means only the two secondary constructors can set them,
 * and each pairs its kind with matching slot types.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.Month
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.SelectedRangeInfo
import androidx.compose.material3.internal.CalendarDate
import androidx.compose.material3.internal.CalendarModel
import androidx.compose.material3.internal.CalendarMonth
import androidx.compose.material3.tokens.DatePickerModalTokens
import androidx.compose.material3.value
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager

// kind 0: item of the horizontal months list (date picker),
// kind 1: item of the vertical months list (date range picker)
class MonthsListContent private constructor(
    val kind: Int,
    val calendarModel: CalendarModel,
    val month: CalendarMonth,
    val selectedStartDate: Long?,
    val focusManagerOrEndDate: Any?,
    val onDateSelected: (selectedTimeInUtcMillis: Long?) -> Unit,
    val today: CalendarDate,
    val formatter: DatePickerFormatter,
    val selectableDates: SelectableDates,
    val colors: DatePickerColors,
    val listState: LazyListState,
    val listOrCallback: Any?,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    /**
     * Builds a kind 1 item. endDate goes into focusManagerOrEndDate and values into
     * listOrCallback, and either may be null.
     */
    constructor(
        calendarModel: CalendarModel,
        month: CalendarMonth,
        selectedStartDate: Long?,
        endDate: Long?,
        onDateSelected: (selectedTimeInUtcMillis: Long?) -> Unit,
        today: CalendarDate,
        formatter: DatePickerFormatter,
        selectableDates: SelectableDates,
        colors: DatePickerColors,
        listState: LazyListState,
        values: List<*>?,
    ) : this(
        1, calendarModel, month, selectedStartDate, endDate, onDateSelected,
        today, formatter, selectableDates, colors, listState, values,
    )

    /**
     * Builds a kind 0 item. The focus manager and callback go into the shared slots. The parameter
     * order differs from the kind 1 constructor: onDateSelected comes before today, and
     * selectedStartDate comes after it. Positional calls must follow this order.
     */
    constructor(
        calendarModel: CalendarModel,
        month: CalendarMonth,
        onDateSelected: (selectedTimeInUtcMillis: Long?) -> Unit,
        today: CalendarDate,
        selectedStartDate: Long?,
        formatter: DatePickerFormatter,
        selectableDates: SelectableDates,
        colors: DatePickerColors,
        listState: LazyListState,
        focusManager: FocusManager,
        callback: () -> Unit,
    ) : this(
        0, calendarModel, month, selectedStartDate, focusManager, onDateSelected,
        today, formatter, selectableDates, colors, listState, callback,
    )

    /**
     * Follows the Compose calling convention. item and index come from the lazy list, composer is
     * the current composer, and changed carries per-parameter change bits from the caller.
     */
    @Composable
    override operator fun invoke(
        item: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        when (kind) {
            0 -> {
                // These casts hold because only the kind 0 constructor creates kind 0, and it
                // always stores a FocusManager and a () -> Unit.
                val focusManager = focusManagerOrEndDate as FocusManager
                @Suppress("UNCHECKED_CAST")
                val callback = listOrCallback as () -> Unit
                var changed1 = changed
                // If the caller left item's change bits unset (both zero), the composer is asked,
                // and the result is recorded as 0x4 for changed or 0x2 for the same.
                if (changed1 and 0x6 == 0) {
                    changed1 =
                        changed1 or
                                if (composer.changed(item)) {
                                    0x4
                                } else 0x2
                }
                // Index uses the next bit group the same way: 0x20 for changed, 0x10 for the same.
                if (changed1 and 0x30 == 0) {
                    changed1 =
                        changed1 or
                                if (composer.changed(index)) {
                                    0x20
                                } else 0x10
                }
                // The body runs unless the masked flags match the all-unchanged pattern and the
                // composer agrees to skip. When skipped, the content composed earlier is kept.
                if (composer.shouldExecute(changed1 and 0x93 != 0x92, changed1 and 0x1)) {
                    // Trace markers bracket the body only while a trace is recording, so normal
                    // runs pay just the check.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            -600599685,
                            changed1, -1,
                            "androidx.compose.material3.HorizontalMonthsList.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DatePicker.kt:1807)"
                        )
                    }
                    // Offsets the base month by index months. Index 0 is the base month itself,
                    // and index 3 is three months after it.
                    val itemMonth = calendarModel.plusMonths(month, index)
                    // Each item fills the list's maximum width, so one month spans the full
                    // visible width.
                    Box(
                        modifier = with(item) { Modifier.fillParentMaxWidth() },
                        contentAlignment = Alignment.TopStart,
                    ) {
                        // The end date and range info are null here, so only a single start date
                        // can be highlighted.
                        Month(
                            month = itemMonth,
                            onDateSelected = onDateSelected,
                            today = today.utcTimeMillis,
                            startDateMillis = selectedStartDate,
                            endDateMillis = null,
                            rangeSelectionInfo = null,
                            formatter = formatter,
                            selectableDates = selectableDates,
                            colors = colors,
                            locale = calendarModel.locale,
                            monthsListState = listState,
                            focusManager = focusManager,
                            onRequestSwitchToInputView = callback,
                        )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    // Skipping jumps over this group so its recorded slots stay intact for the
                    // next composition.
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // endDate is nullable, and values may be null when the kind 1 constructor was
                // given null.
                val endDate = focusManagerOrEndDate as Long?
                val values = listOrCallback as List<*>?
                var changed1 = changed
                // These are the same change-bit rules as in kind 0, for item and then index.
                if (changed1 and 0x6 == 0) {
                    changed1 =
                        changed1 or
                                if (composer.changed(item)) {
                                    0x4
                                } else 0x2
                }
                if (changed1 and 0x30 == 0) {
                    changed1 =
                        changed1 or
                                if (composer.changed(index)) {
                                    0x20
                                } else 0x10
                }
                // This uses the same skip rule as kind 0: the body runs unless item and index are
                // reported unchanged and the composer allows skipping.
                if (composer.shouldExecute(changed1 and 0x93 != 0x92, changed1 and 0x1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            682334170,
                            changed1, -1,
                            "androidx.compose.material3.VerticalMonthsList.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DateRangePicker.kt:855)"
                        )
                    }
                    // Kind 0 and kind 1 share this month offset. For example, base month May with
                    // index 2 gives July.
                    val itemMonth = calendarModel.plusMonths(month, index)
                    Column(
                        modifier = with(item) { Modifier.fillParentMaxWidth() },
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The subhead content is built from PickerContent with this month, and it
                        // is drawn in the range-selection subhead font. rememberComposableLambda
                        // keeps one lambda instance across recompositions.
                        ProvideTextStyle(
                            value = DatePickerModalTokens.RangeSelectionMonthSubheadFont.value,
                            content = rememberComposableLambda(
                                -577031469,
                                true,
                                PickerContent(
                                    formatter,
                                    itemMonth,
                                    calendarModel,
                                    values,
                                    colors,
                                    4,
                                ),
                            ) as @Composable () -> Unit,
                        )

                        // Range info is computed only when both ends are set. It is remembered
                        // with the start and end dates as keys, so it is recalculated only when
                        // either date changes.
                        val rangeSelectionInfo =
                            if (selectedStartDate != null && endDate != null) {
                                remember(selectedStartDate, endDate) {
                                    SelectedRangeInfo.calculateRangeInfo(
                                        itemMonth,
                                        calendarModel.getCanonicalDate(selectedStartDate),
                                        calendarModel.getCanonicalDate(endDate),
                                    )
                                }
                            } else {
                                // If either end is missing, for example when only a start date has
                                // been picked, no range is drawn.
                                null
                            }
                        // Kind 1 passes no focus manager. Its switch-to-input callback is a
                        // remembered no-op, so the same instance is passed on each recomposition.
                        Month(
                            month = itemMonth,
                            onDateSelected = onDateSelected,
                            today = today.utcTimeMillis,
                            startDateMillis = selectedStartDate,
                            endDateMillis = endDate,
                            rangeSelectionInfo = rangeSelectionInfo,
                            formatter = formatter,
                            selectableDates = selectableDates,
                            colors = colors,
                            locale = calendarModel.locale,
                            monthsListState = listState,
                            focusManager = null,
                            onRequestSwitchToInputView = remember<() -> Unit> { { } },
                        )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
