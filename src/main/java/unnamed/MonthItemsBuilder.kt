/*
 * Supplies the content block for a lazy month list in a date picker: invoked with a LazyListScope,
 * it registers one item per month of the year range, each drawn by MonthsListContent. The private
 * primary constructor is reached only through the two public constructors, which fix state to 0 or
 * 1 and store that variant's two extra values in captured and extra. invoke reads state to know
 * how to cast those two fields back, so each constructor's packing order and the matching branch
 * must change together.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.internal.CalendarDate
import androidx.compose.material3.internal.CalendarModel
import androidx.compose.material3.internal.CalendarMonth
import androidx.compose.material3.numberOfMonthsInRange
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.focus.FocusManager

// Adds one list item per month in the range; state 0 is the single date picker, state 1 the range picker.
class MonthItemsBuilder private constructor(
    val state: Int,
    val monthRange: IntRange,
    val calendarModel: CalendarModel,
    val displayedMonth: CalendarMonth,
    val selectedDate: Long?,
    val onDateSelected: (Long?) -> Unit,
    val today: CalendarDate,
    val dateFormatter: DatePickerFormatter,
    val selectableDates: SelectableDates,
    val colors: DatePickerColors,
    val listState: LazyListState,
    val captured: Any?,
    val extra: Any?,
) : (Any?) -> Any? {

    /**
     * Single-date variant: focusManager goes into captured and function into extra, and the other
     * arguments are reordered into the primary constructor.
     */
    constructor(
        listState: LazyListState,
        colors: DatePickerColors,
        dateFormatter: DatePickerFormatter,
        selectableDates: SelectableDates,
        today: CalendarDate,
        calendarModel: CalendarModel,
        displayedMonth: CalendarMonth,
        focusManager: FocusManager,
        selectedDate: Long?,
        function: () -> Unit,
        onDateSelected: (Long?) -> Unit,
        monthRange: IntRange,
    ) : this(0, monthRange, calendarModel, displayedMonth, selectedDate, onDateSelected, today, dateFormatter, selectableDates, colors, listState, focusManager, function)

    /**
     * Range variant: the second selected date goes into captured and dateRangeState into extra, so
     * captured may be null here.
     */
    constructor(
        monthRange: IntRange,
        calendarModel: CalendarModel,
        displayedMonth: CalendarMonth,
        selectedDate: Long?,
        secondSelectedDate: Long?,
        onDateSelected: (Long?) -> Unit,
        today: CalendarDate,
        dateFormatter: DatePickerFormatter,
        selectableDates: SelectableDates,
        colors: DatePickerColors,
        listState: LazyListState,
        dateRangeState: List<*>,
    ) : this(1, monthRange, calendarModel, displayedMonth, selectedDate, onDateSelected, today, dateFormatter, selectableDates, colors, listState, secondSelectedDate, dateRangeState)

    /**
     * p1 must be the LazyListScope the list builder passes in; any other argument fails the cast.
     */
    override fun invoke(p1: Any?): Any? {
        when (state) {
            0 -> {
                // These casts hold because only the first secondary constructor sets state 0, and
                // it stores a FocusManager and a () -> Unit in these fields.
                val manager = captured as FocusManager
                val function = extra as () -> Unit
                val scope = p1 as LazyListScope
                // The item count comes from numberOfMonthsInRange(monthRange), and every item
                // shares one MonthsListContent instance wrapped as a composable lambda that
                // receives the item index.
                scope.items(
                    numberOfMonthsInRange(monthRange),
                    itemContent = composableLambdaInstance(
                        -600599685,
                        true,
                        MonthsListContent(
                            calendarModel,
                            displayedMonth,
                            onDateSelected,
                            today,
                            selectedDate,
                            dateFormatter,
                            selectableDates,
                            colors,
                            listState,
                            manager,
                            function,
                        ),
                    ) as @Composable LazyItemScope.(Int) -> Unit,
                )
                return Unit
            }

            else -> {
                // Every state other than 0 lands here; captured is the nullable second selected
                // date and extra the range state list from the second constructor.
                val l1 = captured as Long?
                val list = extra as List<*>
                val scope = p1 as LazyListScope
                // Same item count as the single-date branch, but MonthsListContent takes both
                // selected dates and the range list, with its arguments in a different order.
                scope.items(
                    numberOfMonthsInRange(monthRange),
                    itemContent = composableLambdaInstance(
                        682334170,
                        true,
                        MonthsListContent(
                            calendarModel,
                            displayedMonth,
                            selectedDate,
                            l1,
                            onDateSelected,
                            today,
                            dateFormatter,
                            selectableDates,
                            colors,
                            listState,
                            list,
                        ),
                    ) as @Composable LazyItemScope.(Int) -> Unit,
                )
                return Unit
            }
        }
    }
}
