/*
 * Bundles everything the date picker's animated content needs into one Function3 object, so
 * Compose can invoke it later with a scope, a Composer and change flags. The constructor captures
 * thirteen values; invoke forwards all of them, in their field order, to DatePickerKt.d together
 * with the Composer and the unboxed flags. No field is ever reassigned, so each invocation sees
 * the values captured when this object was built. The state, scroll state and focus objects are
 * shared with whoever created this instance, not copied.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.SelectableDates;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.material3.internal.CalendarMonth;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.focus.FocusRequester;

import kotlin.jvm.functions.Function3;
import kotlin.ranges.IntRange;

import kotlinx.coroutines.CoroutineScope;

public final class DatePickerAnimatedContent implements Function3 {
    public final long millis;
    public final MutableState state;
    public final CoroutineScope coroutineScope;
    public final LazyListState lazyListState;
    public final IntRange yearRange;
    public final CalendarMonth calendarMonth;
    public final SelectableDates selectableDates;
    public final CalendarModel calendarModel;
    public final DatePickerColors colors;
    public final FocusRequester firstFocusRequester;
    public final FocusRequester secondFocusRequester;
    public final FocusRequester thirdFocusRequester;
    public final FocusManager focusManager;

    public DatePickerAnimatedContent(long millis, MutableState state, CoroutineScope coroutineScope, LazyListState lazyListState, IntRange yearRange, CalendarMonth calendarMonth, SelectableDates selectableDates, CalendarModel calendarModel, DatePickerColors colors, FocusRequester firstFocusRequester, FocusRequester secondFocusRequester, FocusRequester thirdFocusRequester, FocusManager focusManager) {
        this.millis = millis;
        this.state = state;
        this.coroutineScope = coroutineScope;
        this.lazyListState = lazyListState;
        this.yearRange = yearRange;
        this.calendarMonth = calendarMonth;
        this.selectableDates = selectableDates;
        this.calendarModel = calendarModel;
        this.colors = colors;
        this.firstFocusRequester = firstFocusRequester;
        this.secondFocusRequester = secondFocusRequester;
        this.thirdFocusRequester = thirdFocusRequester;
        this.focusManager = focusManager;
    }

    /**
     * The third argument arrives boxed and must be an Integer, or the cast throws
     * ClassCastException; the composer must likewise be a Composer.
     */
    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        int changedFlags = ((Integer)changed).intValue();
        return DatePickerKt.d(this.millis, this.state, this.coroutineScope, this.lazyListState, this.yearRange, this.calendarMonth, this.selectableDates, this.calendarModel, this.colors, this.firstFocusRequester, this.secondFocusRequester, this.thirdFocusRequester, this.focusManager, (Composer)composer, changedFlags);
    }
}
