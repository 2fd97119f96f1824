/*
 * Re-runs the material3 date picker's Month composable with one fixed set of arguments each time
 * it is invoked with a Composer, as a Function2 that Compose can call again to recompose that
 * month. Every field is captured once in the constructor and passed through unchanged, except the
 * two flag words, which are adjusted before the call.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.SelectableDates;
import androidx.compose.material3.SelectedRangeInfo;
import androidx.compose.material3.internal.CalendarMonth;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.focus.FocusManager;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DatePickerMonthContent implements Function2 {
    public final CalendarMonth month;
    public final Function1 onDateSelected;
    public final long selectedDateMillis;
    /**
     * Boxed, so unlike selectedDateMillis these two may be null.
     */
    public final Long startDateMillis;
    public final Long endDateMillis;
    public final SelectedRangeInfo rangeInfo;
    public final DatePickerFormatter formatter;
    public final SelectableDates selectableDates;
    public final DatePickerColors colors;
    public final Locale locale;
    public final LazyListState listState;
    public final FocusManager focusManager;
    public final Function0 onDispose;
    /**
     * Changed-flags mask of the first call; invoke sets its lowest bit before passing it through
     * updateChangedFlags, so a stored 6 goes in as 7.
     */
    public final int changedFlags;
    /**
     * Second flag word, passed through updateChangedFlags without setting any bit.
     */
    public final int extraFlags;

    public DatePickerMonthContent(CalendarMonth month, Function1 onDateSelected, long selectedDateMillis, Long startDateMillis, Long endDateMillis, SelectedRangeInfo rangeInfo, DatePickerFormatter formatter, SelectableDates selectableDates, DatePickerColors colors, Locale locale, LazyListState listState, FocusManager focusManager, Function0 onDispose, int changedFlags, int extraFlags) {
        this.month = month;
        this.onDateSelected = onDateSelected;
        this.selectedDateMillis = selectedDateMillis;
        this.startDateMillis = startDateMillis;
        this.endDateMillis = endDateMillis;
        this.rangeInfo = rangeInfo;
        this.formatter = formatter;
        this.selectableDates = selectableDates;
        this.colors = colors;
        this.locale = locale;
        this.listState = listState;
        this.focusManager = focusManager;
        this.onDispose = onDispose;
        this.changedFlags = changedFlags;
        this.extraFlags = extraFlags;
    }

    /**
     * The Integer argument is only unboxed, which throws NullPointerException if it is null, and
     * its value is not used; the result is always Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object composer, Object intValue) {
        Composer c = (Composer) composer;
        ((Integer) intValue).intValue();
        DatePickerKt.Month(this.month, this.onDateSelected, this.selectedDateMillis, this.startDateMillis, this.endDateMillis, this.rangeInfo, this.formatter, this.selectableDates, this.colors, this.locale, this.listState, this.focusManager, this.onDispose, c, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.extraFlags));
        return Unit.INSTANCE;
    }
}
